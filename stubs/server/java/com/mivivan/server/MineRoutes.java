// Backend replacement: the endpoints of the Mine tab, settings, collections, coupons, wallet.
package com.mivivan.server;

final class MineRoutes {
    private MineRoutes() {
    }

    static void register(BackendServer s) {
    }
}
