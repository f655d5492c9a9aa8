/*
 * Stand-in for the Linphone SDK (org.linphone.core), which no registry here serves: written from its
 * callers, it holds no network or media. The credentials of one user name.
 */
package org.linphone.core;

public class AuthInfo {

    private final String username;
    private final String password;

    AuthInfo(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
