package com.seltedor.mall.cart;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltedor.mall.AppTestCase;
import com.seltedor.server.AddressApi;
import com.seltedor.server.ShopState;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertNotNull;

/** What the cart area's tests share: goods put in a cart, addresses, screens started, clicks and rows. */
abstract class CartTestCase extends AppTestCase {

    /** One piece of each goods in the user's cart. */
    void put(ShopState.User user, String... goodsIds) {
        for (String id : goodsIds) {
            state().addToCart(user, state().goods(id));
        }
    }

    /** An address of the user in Guangzhou, as one saved through the address screens. */
    AddressApi.Address address(ShopState.User user, String consignee, boolean isDefault) {
        AddressApi.Address a = state().part(AddressApi.AddressBook.class).add(user);
        a.consignee = consignee;
        a.tel = "13900000000";
        a.province = "广东省";
        a.city = "广州市";
        a.district = "天河区";
        a.address = "体育西路1号";
        a.isDefault = isDefault;
        return a;
    }

    <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    void click(View view) {
        view.performClick();
        settle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The row view at a position, laid out as the screen would. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }
}
