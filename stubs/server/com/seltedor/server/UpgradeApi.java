// Stand-in of the shop's server (which can't be had), for the tests and the launcher: the
// upgrade host's version check (https://platform.upgrade-host.example/upgrade/get), answered on
// the server's HTTPS port, where pom.xml's settings lead the app (ShopServer.start).
package com.seltedor.server;

import static com.seltedor.server.ShopServer.map;
import static com.seltedor.server.ShopServer.ok;

/**
 * upgrade/get (CheckVersionModel): offers ShopState.latest when it is newer than the app's appVer;
 * appUrl stays empty otherwise, so the app shows no dialog.
 */
public class UpgradeApi implements ShopServer.Endpoints {

    @Override
    public void register(ShopServer server) {
        server.signed("upgrade/get", r -> {
            ShopState.Version latest = r.state().latest;
            boolean newer = latest.code > r.getInt("appVer", 0);
            return ok(map("versionName", latest.name, "versionCode", latest.code, "versionUpdate", latest.update,
                    "versionDescription", newer ? latest.description : "", "appUrl", newer ? latest.url : ""));
        });
    }
}
