/*
 * Stand-in for the Linphone SDK (org.linphone.core), which no registry here serves: written from its
 * callers, it holds no network or media. One SIP account of a core and its registration state.
 */
package org.linphone.core;

import java.util.ArrayList;
import java.util.List;

public class Account {

    final List<AccountListener> listeners = new ArrayList<>();
    private final Core core;
    private AccountParams params;
    private RegistrationState state = RegistrationState.None;

    Account(Core core, AccountParams params) {
        this.core = core;
        this.params = params;
    }

    public AccountParams getParams() {
        return params;
    }

    /** Params with register disabled unregister an Ok account: it goes Cleared. */
    public void setParams(AccountParams params) {
        this.params = params;
        if (state == RegistrationState.Ok && !params.isRegisterEnabled()) {
            setState(RegistrationState.Cleared, "Unregistration done");
        }
    }

    public RegistrationState getState() {
        return state;
    }

    public void addListener(AccountListener listener) {
        listeners.add(listener);
    }

    void setState(RegistrationState state, String message) {
        this.state = state;
        core.registrationStateChanged(this, state, message);
    }
}
