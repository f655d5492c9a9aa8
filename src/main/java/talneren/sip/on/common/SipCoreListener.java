/*
 * Added to the Linphone core as its CoreListener, it forwards call and registration state changes,
 * with their arguments unchanged, to the ActionListener set last. With none set, events are
 * dropped, not queued.
 */
package talneren.sip.on.common;

import org.linphone.core.Call;
import org.linphone.core.Core;
import org.linphone.core.CoreListener;
import org.linphone.core.ProxyConfig;
import org.linphone.core.RegistrationState;

/**
 * The core's listener: hands its call and registration state changes on to the ActionListener.
 */
public class SipCoreListener implements CoreListener {

    private ActionListener actionListener;

    /**
     * Replaces any earlier receiver; null stops forwarding.
     */
    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public void onCallStateChanged(Core core, Call call, Call.State state, String message) {
        if (actionListener != null) {
            actionListener.onCallStateChanged(core, call, state, message);
        }
    }

    @Override
    public void onRegistrationStateChanged(Core core, ProxyConfig proxyConfig, RegistrationState state, String message) {
        if (actionListener != null) {
            actionListener.onRegistrationStateChanged(core, proxyConfig, state, message);
        }
    }

    /**
     * Mirrors the two CoreListener methods overridden here, so a receiver handles only call and
     * registration changes.
     */
    public interface ActionListener {

        void onCallStateChanged(Core core, Call call, Call.State state, String message);

        void onRegistrationStateChanged(Core core, ProxyConfig proxyConfig, RegistrationState state, String message);
    }
}
