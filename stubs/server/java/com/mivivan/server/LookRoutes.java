// Backend replacement: the endpoints of short videos.
package com.mivivan.server;

final class LookRoutes {
    private LookRoutes() {
    }

    static void register(BackendServer s) {
    }
}
