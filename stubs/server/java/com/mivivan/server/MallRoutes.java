// Backend replacement: the endpoints of rent and buy homes, categories, search, markets, events, news.
package com.mivivan.server;

final class MallRoutes {
    private MallRoutes() {
    }

    static void register(BackendServer s) {
    }
}
