package server;

import java.io.IOException;

/** The stand-in server for the screen tests: one per test run, and the codes it "mailed". */
public final class TestServer {
    private static ApiServer server;

    private TestServer() {
    }

    public static synchronized String start() throws IOException {
        if (server == null) {
            server = ApiServer.start();
        }
        System.setProperty(ApiServer.PROPERTY, server.getBaseUrl());
        return server.getBaseUrl();
    }

    /** The last verification code sent to an e-mail (what the user reads in the mail). */
    public static String codeFor(String email) {
        return server.accounts.codeFor(email);
    }

    /** The account's VIP as a paid order leaves it on the real server: valid for the given days from now. */
    public static void paidVip(String email, int days) {
        server.accounts.byEmail.get(email).expireTime = System.currentTimeMillis() / 1000 + days * 86_400L;
    }

    /** The server's IP check answers as for a region the service is not offered in (true), or as usual (false). */
    public static void blockedIp(boolean blocked) {
        server.data.misc.getAsJsonObject("ip").addProperty("isChina", blocked);
    }
}
