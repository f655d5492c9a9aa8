package talneren.sip.core;

import android.view.TextureView;

/**
 * One SIP call module: init opens the call screen for a push and registers, answer accepts the
 * pending call or calls a target, and dismiss ends the call.
 */
public interface MySipManager {

    void init(SipIdentity sipIdentity, Class<?> targetActivity);

    void setVideoView(TextureView videoView);

    boolean hasIncomingCall();

    boolean hasOngoingCall();

    void setErrorListener(SipErrorListener errorListener);

    void sendErrorLog();

    void sendErrorLog(String customMessage);

    void sendDtmf(String number);

    void answer(String target);

    void dismiss();
}
