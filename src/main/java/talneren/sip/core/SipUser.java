/*
 * Pairs a SIP login with its password, both fixed at construction; SipIdentity builds the user
 * address from the login.
 */
package talneren.sip.core;

/**
 * The SIP account's login and password.
 */
public class SipUser {

    private final String login;
    private final String password;

    public SipUser(String login, String password) {
        this.login = login;
        this.password = password;
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }
}
