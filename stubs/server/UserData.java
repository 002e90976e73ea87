// Stand-in for the app server's per-user store: favourites, watch history, followed matches,
// imported and self-built channel groups, kept in memory per account while the server runs.
package server;

class UserData {

    static void register(ApiServer s) {
    }
}
