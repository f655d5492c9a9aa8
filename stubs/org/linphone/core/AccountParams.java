/*
 * Stand-in for the Linphone SDK (org.linphone.core), which no registry here serves: written from its
 * callers, it holds no network or media. What an account registers as, and where.
 */
package org.linphone.core;

public class AccountParams {

    private Address identityAddress;
    private Address serverAddress;
    private boolean registerEnabled;
    private int expires;

    public AccountParams clone() {
        AccountParams copy = new AccountParams();
        copy.identityAddress = identityAddress;
        copy.serverAddress = serverAddress;
        copy.registerEnabled = registerEnabled;
        copy.expires = expires;
        return copy;
    }

    public Address getIdentityAddress() {
        return identityAddress;
    }

    public void setIdentityAddress(Address identityAddress) {
        this.identityAddress = identityAddress;
    }

    public Address getServerAddress() {
        return serverAddress;
    }

    public void setServerAddress(Address serverAddress) {
        this.serverAddress = serverAddress;
    }

    public boolean isRegisterEnabled() {
        return registerEnabled;
    }

    public void setRegisterEnabled(boolean registerEnabled) {
        this.registerEnabled = registerEnabled;
    }

    public void setExpires(int expires) {
        this.expires = expires;
    }
}
