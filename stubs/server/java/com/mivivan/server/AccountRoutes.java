// Backend replacement: the endpoints of account: login, SMS codes, register, password, third-party sign-in.
package com.mivivan.server;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(BackendServer s) {
    }
}
