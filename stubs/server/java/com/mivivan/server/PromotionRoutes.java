// Backend replacement: the endpoints of team, ranking, tasks, the promotion mall.
package com.mivivan.server;

final class PromotionRoutes {
    private PromotionRoutes() {
    }

    static void register(BackendServer s) {
    }
}
