// Backend replacement: the endpoints of cart, buy orders, payment.
package com.mivivan.server;

final class OrderRoutes {
    private OrderRoutes() {
    }

    static void register(BackendServer s) {
    }
}
