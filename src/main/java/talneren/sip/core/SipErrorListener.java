package talneren.sip.core;

/**
 * Told the message of a failed registration.
 */
public interface SipErrorListener {

    void onError(String message);
}
