// Backend replacement: the endpoints of goods detail, companies, shops, opening a shop.
package com.mivivan.server;

final class GoodsRoutes {
    private GoodsRoutes() {
    }

    static void register(BackendServer s) {
    }
}
