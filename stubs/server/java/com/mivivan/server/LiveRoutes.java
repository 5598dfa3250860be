// Backend replacement: the endpoints of live streaming and the message center.
package com.mivivan.server;

final class LiveRoutes {
    private LiveRoutes() {
    }

    static void register(BackendServer s) {
    }
}
