/*
 * Tests the cart screen with goods put in the user's server-side cart. Totals are read from the
 * screen and counts from the server state.
 */
package com.seltedor.mall.cart;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.seltedor.mall.AppTestCase;
import com.seltedor.mall.R;
import com.seltedor.mall.ui.activity.ShopCarActivity;
import com.seltedor.server.ShopState;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/**
 * The cart: counts, delete, selection and the total of the selected, and the stock cap on a typed
 * count.
 */
public class CartTest extends AppTestCase {

    @Test
    public void countsChangeADeletedGoodsGoesAndTheTotalFollowsTheSelection() {
        // Goods 1 costs 128.0 and goods 5 costs 39.9, giving row 0 and row 1.
        ShopState.User user = signIn("13800138101");
        put(user, "1", "5");
        Activity cart = start(ShopCarActivity.class, null);
        RecyclerView rows = cart.findViewById(R.id.recyclerViewShopCar);
        // Nothing is selected at first, so the total is zero.
        assertEquals("￥0.0", text(cart, R.id.textViewTotalPrice));
        click(cart, R.id.checkBoxAll);
        // Selecting all gives 128.0 + 39.9 = 167.9.
        assertEquals("￥167.9", text(cart, R.id.textViewTotalPrice));

        click(row(rows, 0).findViewById(R.id.textViewAdd));
        assertEquals(2, user.cart.get(0).number);
        // Two of goods 1 plus one of goods 5 gives 256.0 + 39.9 = 295.9.
        assertEquals("￥295.9", text(cart, R.id.textViewTotalPrice));

        click(row(rows, 1).findViewById(R.id.textViewDel));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(1, user.cart.size());
        assertEquals(1, rows.getAdapter().getItemCount());
        // Only the two pieces of goods 1 remain, giving 256.0.
        assertEquals("￥256.0", text(cart, R.id.textViewTotalPrice));

        // Unchecking the one remaining row leaves nothing selected, so the total drops back to
        // zero.
        click(row(rows, 0).findViewById(R.id.checkBoxProduct));
        assertEquals("￥0.0", text(cart, R.id.textViewTotalPrice));
    }

    @Test
    public void aTypedCountOverTheStockIsClampedToTheStock() {
        ShopState.User user = signIn("13800138102");
        put(user, "12");
        Activity cart = start(ShopCarActivity.class, null);
        RecyclerView rows = cart.findViewById(R.id.recyclerViewShopCar);
        // Tapping the count opens the count editor, where a number can be typed.
        click(row(rows, 0).findViewById(R.id.textViewCount));
        type(cart, R.id.editTextCount, "50");
        click(cart, R.id.tv_confirm);
        // 50 is typed, but the count is capped at 20, the stock of goods 12.
        assertEquals(20, user.cart.get(0).number);
        assertEquals("20", text(row(rows, 0), R.id.textViewCount));
    }
}
