// Stand-in of the shop's server (which can't be had), for the tests and the launcher: the
// members' delivery addresses.
package com.seltedor.server;

import com.seltedor.server.ShopState.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.seltedor.server.ShopServer.fail;
import static com.seltedor.server.ShopServer.map;
import static com.seltedor.server.ShopServer.member;
import static com.seltedor.server.ShopServer.ok;

/**
 * region/addresslist (UserAddressBean, the default first), region/addaddress,
 * region/updateaddress and region/deladdress. A user has at most one default address.
 */
public class AddressApi implements ShopServer.Endpoints {

    /** The addresses of every user, kept with ShopState.part. */
    public static class AddressBook {
        public final List<Address> addresses = new ArrayList<>();
        private int lastId;

        AddressBook(ShopState state) {
        }

        public List<Address> of(User user) {
            List<Address> mine = new ArrayList<>();
            for (Address a : addresses) {
                if (a.user == user) {
                    mine.add(a.isDefault ? 0 : mine.size(), a);
                }
            }
            return mine;
        }

        /** A new, empty address of the user. */
        public Address add(User user) {
            Address a = new Address(++lastId, user);
            addresses.add(a);
            return a;
        }

        /** The user's default address; null when none is marked. */
        public Address defaultOf(User user) {
            List<Address> mine = of(user);
            return mine.isEmpty() || !mine.get(0).isDefault ? null : mine.get(0);
        }
    }

    public static class Address {
        public final int id;
        public final User user;
        public String consignee, tel, province, city, district, address;
        public boolean isDefault;

        Address(int id, User user) {
            this.id = id;
            this.user = user;
        }

        /** As UserAddressItemBean reads it. */
        public Map<String, Object> toJson() {
            return map("address_id", String.valueOf(id), "consignee", consignee, "tel", tel, "province", province,
                    "city", city, "district", district, "address", address, "is_default", isDefault ? "1" : "0");
        }
    }

    @Override
    public void register(ShopServer server) {
        server.route("region/addresslist", member((r, user) -> {
            List<Object> list = new ArrayList<>();
            for (Address a : r.state().part(AddressBook.class).of(user)) {
                list.add(a.toJson());
            }
            return ok(map("list", list));
        }));
        server.route("region/addaddress", member((r, user) -> save(r, user, false)));
        server.route("region/updateaddress", member((r, user) -> save(r, user, true)));
        server.route("region/deladdress", member((r, user) -> {
            Address a = find(r, user);
            if (a == null) {
                return fail("地址不存在");
            }
            r.state().part(AddressBook.class).addresses.remove(a);
            return ok("删除成功", map());
        }));
    }

    private static Object save(ShopRequest r, User user, boolean update) {
        for (String key : new String[]{"consignee", "tel", "province", "city", "district", "address"}) {
            if (r.get(key).isEmpty()) {
                return fail("请填写完整的收货地址");
            }
        }
        AddressBook book = r.state().part(AddressBook.class);
        Address a = update ? find(r, user) : book.add(user);
        if (a == null) {
            return fail("地址不存在");
        }
        a.consignee = r.get("consignee");
        a.tel = r.get("tel");
        a.province = r.get("province");
        a.city = r.get("city");
        a.district = r.get("district");
        a.address = r.get("address");
        a.isDefault = "1".equals(r.get("is_default"));
        if (a.isDefault) {
            for (Address other : book.of(user)) {
                other.isDefault = other == a;
            }
        }
        return ok("保存成功", map("address_id", String.valueOf(a.id)));
    }

    private static Address find(ShopRequest r, User user) {
        for (Address a : r.state().part(AddressBook.class).of(user)) {
            if (String.valueOf(a.id).equals(r.get("address_id"))) {
                return a;
            }
        }
        return null;
    }
}
