// Backend replacement: the endpoints of rent orders, after-sale services, addresses.
package com.mivivan.server;

final class RentOrderRoutes {
    private RentOrderRoutes() {
    }

    static void register(BackendServer s) {
    }
}
