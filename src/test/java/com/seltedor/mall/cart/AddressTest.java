package com.seltedor.mall.cart;

import android.app.Activity;
import android.content.Intent;

import com.seltedor.mall.AppTestCase;
import com.seltedor.mall.R;
import com.seltedor.mall.ui.activity.AddressEditActivity;
import com.seltedor.mall.ui.activity.AddressManagerActivity;
import com.seltedor.server.AddressApi;
import com.seltedor.server.ShopState;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The address list and the address form: add, edit, delete, one default; a form without a phone. */
public class AddressTest extends AppTestCase {

    @Test
    public void addEditAndDeleteAddressesWithOneDefaultAtATime() {
        ShopState.User user = signIn("13800138201");
        AddressManagerActivity manager = start(AddressManagerActivity.class, null);
        save(manager, R.id.textViewAdd, "张三", "13900000001");
        save(manager, R.id.textViewAdd, "李四", "13900000002");
        List<AddressApi.Address> mine = state().part(AddressApi.AddressBook.class).of(user);
        // The address added last comes first and is the default.
        assertEquals("李四", mine.get(0).consignee);
        // The city comes from the wheel's first district, which fill picks, not from anything
        // typed.
        assertEquals("北京市东城区", mine.get(0).city + mine.get(0).district);
        assertTrue(mine.get(0).isDefault);
        assertFalse(mine.get(1).isDefault);
        assertEquals(2, manager.list.size());

        // Edits the list's second row, the first address.
        save(manager, R.id.textViewAddressEdit, "张三", "13900000003");
        mine = state().part(AddressApi.AddressBook.class).of(user);
        // The edited address now comes first and is the default; the other one is not.
        assertEquals("13900000003", mine.get(0).tel);
        assertTrue(mine.get(0).isDefault);
        assertFalse(mine.get(1).isDefault);

        // With no name the form deletes the address instead of saving it.
        save(manager, R.id.textViewAddressEdit, null, null);
        assertEquals(1, state().part(AddressApi.AddressBook.class).of(user).size());
        assertEquals(1, manager.list.size());
    }

    @Test
    public void anAddressWithoutAPhoneIsRefusedWithoutARequest() {
        signIn("13800138202");
        AddressEditActivity edit = start(AddressEditActivity.class, null);
        fill(edit, "张三", "");
        assertEquals("请填写收货人电话!", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        // Nothing reached the address book.
        assertTrue(state().part(AddressApi.AddressBook.class).addresses.isEmpty());
    }

    /**
     * Opens the form from the list (add, or edit of the second row), saves it with the name and
     * phone (deletes the address when they are null) and brings the list back up to date.
     */
    private void save(AddressManagerActivity manager, int button, String name, String phone) {
        // Add sits on the screen itself, while edit sits in the row at position 1.
        click(button == R.id.textViewAdd ? manager.findViewById(button) : row(manager.findViewById(R.id.RecyclerView), 1).findViewById(button));
        Intent form = shadowOf(manager).getNextStartedActivity();
        AddressEditActivity edit = start(AddressEditActivity.class, form);
        if (name == null) {
            click(edit, R.id.imgSearch);
        } else {
            fill(edit, name, phone);
        }
        assertTrue(edit.isFinishing());
        // The form's result goes back to the list as the system would return it, so the list
        // reloads.
        shadowOf(manager).receiveResult(form, Activity.RESULT_OK, null);
        settle();
    }

    /** Types the name, phone and street, picks the first district of the city wheel and saves. */
    private void fill(AddressEditActivity edit, String name, String phone) {
        type(edit, R.id.editTextUserName, name);
        type(edit, R.id.editTextUserPhone, phone);
        type(edit, R.id.editTextUserAddressInfo, "体育西路1号");
        click(edit, R.id.relCityChoice);
        // Saving the city dialog without turning the wheel keeps its first entry.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.textViewSave));
        click(edit, R.id.textViewSave);
    }
}
