/*
 * Stand-in for the Linphone SDK (org.linphone.core), which no registry here serves: written from its
 * callers, it holds no network or media. It keeps what it is set and registers its
 * accounts at once. Like the real core's iterate(), every listener callback is posted to the main
 * looper, never made inside the call that caused it. receiveCall is the far end's INVITE.
 */
package org.linphone.core;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Core {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<CoreListener> listeners = new ArrayList<>();
    private final List<AuthInfo> authInfos = new ArrayList<>();
    private final List<Account> accounts = new ArrayList<>();
    private final VideoActivationPolicy videoActivationPolicy = new VideoActivationPolicy();
    private final AudioDevice[] audioDevices = {new AudioDevice(AudioDevice.Type.Earpiece),
            new AudioDevice(AudioDevice.Type.Speaker), new AudioDevice(AudioDevice.Type.Microphone)};
    private Account defaultAccount;
    /**
     * These flags and ring are only stored here; the real core acts on them.
     */
    private boolean useRfc2833ForDtmf;
    private boolean videoAdaptiveJittcomp;
    private boolean videoDisplay;
    private String ring;
    private Object nativeVideoWindowId;
    private AudioDevice outputAudioDevice;
    private Call currentCall;

    Core() {
    }

    public void addListener(CoreListener listener) {
        listeners.add(listener);
    }

    public void setUseRfc2833ForDtmf(boolean use) {
        this.useRfc2833ForDtmf = use;
    }

    public VideoActivationPolicy getVideoActivationPolicy() {
        return videoActivationPolicy;
    }

    public void enableVideoAdaptiveJittcomp(boolean enable) {
        this.videoAdaptiveJittcomp = enable;
    }

    public void enableVideoDisplay(boolean enable) {
        this.videoDisplay = enable;
    }

    public AccountParams createAccountParams() {
        return new AccountParams();
    }

    public Account createAccount(AccountParams params) {
        return new Account(this, params);
    }

    public void addAuthInfo(AuthInfo authInfo) {
        authInfos.add(authInfo);
    }

    public AuthInfo[] getAuthInfoList() {
        return authInfos.toArray(new AuthInfo[0]);
    }

    public void clearAllAuthInfo() {
        authInfos.clear();
    }

    public void addAccount(Account account) {
        accounts.add(account);
    }

    /**
     * Only forgets the account here; the real core also unregisters it.
     */
    public void removeAccount(Account account) {
        accounts.remove(account);
        if (defaultAccount == account) {
            defaultAccount = null;
        }
    }

    public void clearAccounts() {
        accounts.clear();
        defaultAccount = null;
    }

    /** No proxy configs are kept here: accounts stand for them. */
    public void clearProxyConfig() {
    }

    public Account getDefaultAccount() {
        return defaultAccount;
    }

    public void setDefaultAccount(Account account) {
        this.defaultAccount = account;
    }

    /** Registers each account whose params have register enabled. */
    public void start() {
        for (Account account : accounts) {
            if (account.getParams().isRegisterEnabled()) {
                account.setState(RegistrationState.Progress, "Registration in progress");
                String missing = missingForRegistration(account.getParams());
                if (missing == null) {
                    account.setState(RegistrationState.Ok, "Registration successful");
                } else {
                    account.setState(RegistrationState.Failed, "Registration failed: " + missing);
                }
            }
        }
    }

    /**
     * Registration succeeds or fails by this local check of params and stored AuthInfo. The real
     * core sends a REGISTER and learns the outcome from the server.
     */
    private String missingForRegistration(AccountParams params) {
        Address identity = params.getIdentityAddress();
        if (identity == null || identity.getUsername() == null) {
            return "no user name";
        }
        if (params.getServerAddress() == null) {
            return "no server address";
        }
        for (AuthInfo authInfo : authInfos) {
            if (identity.getUsername().equals(authInfo.getUsername())
                    && authInfo.getPassword() != null && !authInfo.getPassword().isEmpty()) {
                return null;
            }
        }
        return "no password for " + identity.getUsername();
    }

    public void setRing(String ring) {
        this.ring = ring;
    }

    public Object getNativeVideoWindowId() {
        return nativeVideoWindowId;
    }

    public void setNativeVideoWindowId(Object windowId) {
        this.nativeVideoWindowId = windowId;
    }

    public AudioDevice[] getAudioDevices() {
        return audioDevices.clone();
    }

    public AudioDevice getOutputAudioDevice() {
        return outputAudioDevice;
    }

    public void setOutputAudioDevice(AudioDevice audioDevice) {
        this.outputAudioDevice = audioDevice;
    }

    /**
     * The argument is ignored and plain defaults come back, with video off. The real core fills
     * params from the call, or from its own settings when the call is null.
     */
    public CallParams createCallParams(Call call) {
        return new CallParams();
    }

    /**
     * The three outgoing states come at once, and the far end never answers by itself. A real call
     * moves through them as responses arrive.
     */
    public Call inviteAddressWithParams(Address address, CallParams params) {
        currentCall = new Call(this, address, params, null);
        currentCall.setState(Call.State.OutgoingInit, "Starting outgoing call");
        currentCall.setState(Call.State.OutgoingProgress, "Outgoing call in progress");
        currentCall.setState(Call.State.OutgoingRinging, "Remote ringing");
        return currentCall;
    }

    public Call getCurrentCall() {
        return currentCall;
    }

    /**
     * The far end's INVITE from the given address, offering audio and video: it reaches this core
     * only while its default account is registered, as a call in IncomingReceived; else null.
     */
    public Call receiveCall(String from) {
        if (defaultAccount == null || defaultAccount.getState() != RegistrationState.Ok) {
            return null;
        }
        CallParams offer = new CallParams();
        offer.enableVideo(true);
        currentCall = new Call(this, Factory.instance().createAddress(from), offer, offer);
        currentCall.setState(Call.State.IncomingReceived, "Incoming call");
        return currentCall;
    }

    void callStateChanged(Call call, Call.State state, String message) {
        if (state == Call.State.Released && currentCall == call) {
            currentCall = null;
        }
        handler.post(() -> {
            for (CoreListener listener : new ArrayList<>(listeners)) {
                listener.onCallStateChanged(this, call, state, message);
            }
        });
    }

    void registrationStateChanged(Account account, RegistrationState state, String message) {
        handler.post(() -> {
            for (AccountListener listener : new ArrayList<>(account.listeners)) {
                listener.onRegistrationStateChanged(account, state, message);
            }
            for (CoreListener listener : new ArrayList<>(listeners)) {
                listener.onRegistrationStateChanged(this, null, state, message);
            }
        });
    }
}
