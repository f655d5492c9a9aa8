/*
 * Holds what a push gives one call and joins SIP URIs from it by plain string concatenation, using
 * the server as given: a host with an optional port. The user address and a target's address share
 * the form sip:name@server, and the server address is sip:server.
 */
package talneren.sip.core;

/**
 * What a push carries for one call: the SIP user, the SIP server as host[:port], and the ids of
 * the call's target, place and building.
 */
public class SipIdentity {

    private final SipUser user;
    private final String server;
    private final String targetId;
    private final String placeId;
    private final String buildingId;

    public SipIdentity(SipUser user, String server, String targetId, String placeId, String buildingId) {
        this.user = user;
        this.server = server;
        this.targetId = targetId;
        this.placeId = placeId;
        this.buildingId = buildingId;
    }

    public SipUser getUser() {
        return user;
    }

    public String getUserString() {
        // Throws NullPointerException when the user is null.
        return getCustomAddress(user.getLogin());
    }

    public String getServerString() {
        return "sip:" + server;
    }

    public String getCustomAddress(String target) {
        return "sip:" + target + "@" + server;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getBuildingId() {
        return buildingId;
    }

    @Override
    public String toString() {
        return "SipIdentity{login=" + user.getLogin() + ", server=" + server + ", targetId=" + targetId
                + ", placeId=" + placeId + ", buildingId=" + buildingId + "}";
    }
}
