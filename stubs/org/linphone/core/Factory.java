/*
 * Stand-in for the Linphone SDK (org.linphone.core), which no registry here serves: written from its
 * callers, it holds no network or media. The one shared factory of cores, addresses and auth infos.
 */
package org.linphone.core;

public final class Factory {

    private static final Factory INSTANCE = new Factory();

    private Factory() {
    }

    public static Factory instance() {
        return INSTANCE;
    }

    public Core createCore(String config, String factoryConfig, Object context) {
        return new Core();
    }

    /** Parses sip:user@host[:port] or sip:host[:port]; null for anything else. */
    public Address createAddress(String address) {
        return Address.parse(address);
    }

    public AuthInfo createAuthInfo(String username, String userid, String password, String ha1,
                                   String realm, String domain) {
        return new AuthInfo(username, password);
    }
}
