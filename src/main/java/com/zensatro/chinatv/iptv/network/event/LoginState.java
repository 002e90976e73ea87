/*
 * Carries a login flag fixed in the constructor and read by getLoggedIn; registered starts false
 * and changes only through setRegistered.
 */
package com.zensatro.chinatv.iptv.network.event;

public class LoginState {

    private boolean registered;
    private boolean loggedIn;

    public LoginState(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public boolean getLoggedIn() {
        return loggedIn;
    }

    public void setRegistered(boolean registered) {
        this.registered = registered;
    }
}
