// Stand-in for the app server's pay and points services: goods, pay types, orders that are never
// paid, activation codes and points exchange that refuse, points earned by task reports.
package server;

class Shop {

    static void register(ApiServer s) {
    }
}
