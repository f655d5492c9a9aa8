package talneren.sip.core;

/**
 * Told when a call comes in, when its media starts and when it is over.
 */
public interface SipActionListener {

    void sipCallIncoming();

    void sipCallStarted();

    void sipCallFinished();
}
