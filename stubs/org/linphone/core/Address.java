/*
 * Stand-in for the Linphone SDK (org.linphone.core), which no registry here serves: written from its
 * callers, it holds no network or media. A parsed SIP address.
 */
package org.linphone.core;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Address {

    private static final Pattern SIP_URI = Pattern.compile("sip:(?:([^@:;\\s]+)@)?([^@:;\\s]+)(?::(\\d+))?");
    private final String uri;
    private final String username;
    private TransportType transport;

    private Address(String uri, String username) {
        this.uri = uri;
        this.username = username;
    }

    static Address parse(String uri) {
        Matcher matcher = uri == null ? null : SIP_URI.matcher(uri);
        return matcher != null && matcher.matches() ? new Address(uri, matcher.group(1)) : null;
    }

    public String getUsername() {
        return username;
    }

    public void setTransport(TransportType transport) {
        this.transport = transport;
    }

    public String asString() {
        return uri;
    }
}
