/*
 * Drives one SIP video call through the Linphone core for a push-started incoming call. init opens
 * the call screen, posts a 30-second timeout and registers an account. The core's call-state
 * callbacks then update the public flags, notify the SipActionListener and re-apply the video
 * window. answer either accepts the pending call or places an outgoing call to a target. dismiss,
 * a Released or Error state, or the timeout ends the call, and the last two also unregister the
 * account. The timeout Handler runs its task on the looper of the thread that built the instance.
 */
package talneren.sip.on;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.TextureView;

import talneren.sip.core.MySipManager;
import talneren.sip.core.SipActionListener;
import talneren.sip.core.SipErrorListener;
import talneren.sip.core.SipIdentity;
import talneren.sip.on.common.SipCoreListener;

import org.linphone.core.Account;
import org.linphone.core.AccountParams;
import org.linphone.core.Address;
import org.linphone.core.AudioDevice;
import org.linphone.core.AuthInfo;
import org.linphone.core.Call;
import org.linphone.core.CallParams;
import org.linphone.core.Core;
import org.linphone.core.Factory;
import org.linphone.core.MediaDirection;
import org.linphone.core.MediaEncryption;
import org.linphone.core.ProxyConfig;
import org.linphone.core.RegistrationState;
import org.linphone.core.TransportType;

public class CustomSipManager implements MySipManager {

    private static final String TAG = "FINAL-SIP";
    /**
     * Milliseconds that init waits for an IncomingReceived state before it treats the call as
     * finished and unregisters.
     */
    private static final int INCOMING_CALL_TIMEOUT_MS = 30000;
    private static final int DTMF_INDEX = 0;
    /**
     * A number longer than this many characters is sent as a DTMF sequence, and a shorter one as a
     * single tone.
     */
    private static final int MULTIPLE_DTMF_MIN_COUNT = 1;
    private final Context context;
    public boolean hasOngoingCall = false;
    public boolean hasIncomingCall = false;
    private final Core core;
    private SipIdentity sipIdentity;
    private final SipActionListener sipActionListener;
    private Call incomingCall;
    /**
     * Set when answer runs before any call exists. While it is set, a later IncomingReceived
     * accepts the call instead of notifying sipCallIncoming again, and StreamsRunning clears it.
     */
    private boolean needAnswer = false;
    /**
     * Reset by every initCore so that the first StreamsRunning of each registration sends one
     * video re-INVITE.
     */
    private boolean isNeedUpdateVideo = true;
    /**
     * Lets the timeout task see that a call arrived, even if the task was already queued when the
     * call came in.
     */
    private boolean hasHandlerIncomingCall = false;
    private SipErrorListener sipErrorListener = null;
    private TextureView textureView = null;

    private final Handler incomingCallHandler = new Handler();

    public CustomSipManager(Context context, SipActionListener sipActionListener) {
        this.context = context;
        this.sipActionListener = sipActionListener;
        // The core is built with no config or factory-config paths, so its settings come from the
        // calls below.
        this.core = Factory.instance().createCore(null, null, context);
        core.setUseRfc2833ForDtmf(true);
        // Registered once here rather than in init, so repeated init calls do not stack listeners
        // on the same core.
        setCoreActionListener();
    }

    @Override
    public void init(SipIdentity sipIdentity, Class<?> targetActivity) {
        Log.i(TAG, sipIdentity.toString());
        this.sipIdentity = sipIdentity;
        // Marked as incoming before registration starts, so the UI can ask hasIncomingCall while
        // the INVITE is still on its way.
        this.hasIncomingCall = true;
        showCallPush(sipIdentity, targetActivity);
        sipActionListener.sipCallIncoming();
        // These policies make the core offer and accept video on its own, so the later update with
        // video enabled is not rejected.
        core.getVideoActivationPolicy().setAutomaticallyInitiate(true);
        core.getVideoActivationPolicy().setAutomaticallyAccept(true);
        core.enableVideoAdaptiveJittcomp(true);
        core.enableVideoDisplay(true);
        initProfile(sipIdentity);
    }

    private void initCore(SipIdentity sipIdentity) {
        isNeedUpdateVideo = true;
        // The auth username is taken from the parsed identity address, so it matches the user part
        // that the account registers.
        Address identityAddress = Factory.instance().createAddress(sipIdentity.getUserString());
        AuthInfo authInfo = Factory.instance().createAuthInfo(
                identityAddress.getUsername(), "", sipIdentity.getUser().getPassword(), "", "", "");
        Address serverAddress = Factory.instance().createAddress(sipIdentity.getServerString());
        if (serverAddress != null) {
            serverAddress.setTransport(TransportType.Udp);
        }
        AccountParams accountParams = core.createAccountParams();
        accountParams.setIdentityAddress(identityAddress);
        accountParams.setServerAddress(serverAddress);
        accountParams.setRegisterEnabled(true);
        // Registration expiry in seconds. The core refreshes the registration before it runs out.
        accountParams.setExpires(180);
        final Account account = core.createAccount(accountParams);
        core.addAuthInfo(authInfo);
        core.addAccount(account);
        core.setDefaultAccount(account);
        // start runs after the account is added and set as default, so the first REGISTER uses
        // these params.
        core.start();

        account.addListener((changedAccount, state, message) -> {
            switch (state) {
                case Failed:
                    onStateFailed(message);
                    break;
                // A cleared registration, for example after closeConnection disables it, also
                // drops the account and all credentials.
                case Cleared:
                    onStateCleared(changedAccount);
                    break;
                case None:
                case Ok:
                case Progress:
                case Refreshing:
                default:
                    break;
            }
        });
        // Android resource URI of the raw ring tone, built from the app package name and the
        // resource id.
        String ring = "android.resource://" + context.getPackageName()
                + "/" + talneren.sip.core.R.raw.sipcall;
        core.setRing(ring);
    }

    private void setCoreActionListener() {
        SipCoreListener coreListener = new SipCoreListener();
        coreListener.setActionListener(new SipCoreListener.ActionListener() {
            @Override
            public void onCallStateChanged(Core core, Call call, Call.State state, String message) {
                CustomSipManager.this.onCallStateChanged(core, call, state, message);
            }

            @Override
            public void onRegistrationStateChanged(Core core, ProxyConfig proxyConfig, RegistrationState state, String message) {
                Log.i(TAG, "registration: " + message);
            }
        });
        core.addListener(coreListener);
    }

    private void onCallStateChanged(Core core, Call call, Call.State state, String message) {
        Log.i(TAG, "call: " + state.name());
        // Receiving the call cancels the init timeout and stores the call, so later answer, DTMF
        // and dismiss calls act on it.
        if (state == Call.State.IncomingReceived) {
            incomingCall = call;
            hasHandlerIncomingCall = true;
            incomingCallHandler.removeCallbacksAndMessages(null);
            updateVideoView();
            if (!needAnswer) {
                sipActionListener.sipCallIncoming();
            } else {
                handleIncomingCall();
            }
        } else if (state == Call.State.Released || state == Call.State.Error) {
            hasIncomingCall = false;
            hasOngoingCall = false;
            incomingCallHandler.removeCallbacksAndMessages(null);
            // A call that dismiss or an earlier Error has already ended is not reported again.
            if (incomingCall != null) {
                sipActionListener.sipCallFinished();
            }
            incomingCall = null;
            closeConnection();
            if (state == Call.State.Error) {
                Log.i(TAG, "error: " + message);
            }
        } else if (state == Call.State.StreamsRunning) {
            needAnswer = false;
            hasIncomingCall = false;
            hasOngoingCall = true;
            sipActionListener.sipCallStarted();
            // Only the first StreamsRunning since initCore sends the update. Without the flag, the
            // StreamsRunning that the update itself leads to would trigger another update.
            if (this.isNeedUpdateVideo) {
                updateCallWithVideo(call);
                this.isNeedUpdateVideo = false;
            }
            updateVideoView();
        } else if (state == Call.State.UpdatedByRemote) {
            // Any change the remote side proposes, such as adding video, is accepted with the
            // remote's own params.
            call.acceptUpdate(call.getRemoteParams());
        } else if (state == Call.State.Updating) {
            updateVideoView();
        }
    }

    @Override
    public void setVideoView(TextureView videoView) {
        // The view is stored only when the core exists, so updateVideoView can re-apply it after
        // later call-state changes.
        if (null != core) {
            this.textureView = videoView;
            core.setNativeVideoWindowId(videoView);
        }
    }

    private void updateVideoView() {
        if (textureView != null) {
            setVideoView(textureView);
        }
    }

    @Override
    public boolean hasIncomingCall() {
        return hasIncomingCall;
    }

    @Override
    public boolean hasOngoingCall() {
        return hasOngoingCall;
    }

    @Override
    public void setErrorListener(SipErrorListener errorListener) {
        this.sipErrorListener = errorListener;
    }

    private void initProfile(SipIdentity sipIdentity) {
        hasHandlerIncomingCall = false;
        // Finish the call if no incoming call arrives within the timeout
        incomingCallHandler.postDelayed(() -> {
            if (!hasHandlerIncomingCall) {
                hasIncomingCall = false;
                hasOngoingCall = false;
                sipActionListener.sipCallFinished();
                closeConnection();
            }
        }, INCOMING_CALL_TIMEOUT_MS);
        try {
            initCore(sipIdentity);
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the account and auth info are cleared here. The proxy config is cleared in
     * closeConnection.
     */
    private void onStateCleared(Account account) {
        core.removeAccount(account);
        core.clearAccounts();
        core.clearAllAuthInfo();
    }

    private void onStateFailed(String message) {
        if (this.sipErrorListener != null) {
            this.sipErrorListener.onError(message);
        }
    }

    private void closeConnection() {
        if (core == null) {
            Log.i(TAG, "failed to close connection, core is null");
            return;
        }
        Account account = core.getDefaultAccount();
        if (account == null) {
            return;
        }
        // The account's params are edited through a clone and set back. Turning off registration
        // before removal lets the core unregister the account.
        AccountParams params = account.getParams().clone();
        params.setRegisterEnabled(false);
        account.setParams(params);
        core.removeAccount(account);
        core.clearAccounts();
        core.clearAllAuthInfo();
        core.clearProxyConfig();
    }

    /**
     * The outgoing call is stored in incomingCall, so sendDtmf and dismiss handle it the same way
     * as an accepted call. Video is receive-only and media is unencrypted.
     */
    private void invite(String target) {
        String inviteAddress = sipIdentity.getCustomAddress(target);
        Address remoteAddress = Factory.instance().createAddress(inviteAddress);
        CallParams params = core.createCallParams(null);
        params.setMediaEncryption(MediaEncryption.None);
        params.enableVideo(true);
        params.setVideoDirection(MediaDirection.RecvOnly);
        incomingCall = core.inviteAddressWithParams(remoteAddress, params);
    }

    @Override
    public void answer(String target) {
        // The speaker is chosen before accepting, and any call that already exists is routed to it
        // as well.
        configureAudioDevice();
        incomingCallHandler.removeCallbacksAndMessages(null);
        this.hasHandlerIncomingCall = false;
        this.hasIncomingCall = false;
        // A non-null target places a new outgoing call. A null target accepts the pending call, or
        // sets needAnswer if none has arrived.
        if (target != null) {
            invite(target);
        } else {
            handleIncomingCall();
        }
    }

    // Routes audio to the first speaker device found
    private void configureAudioDevice() {
        AudioDevice[] audioDevices = core.getAudioDevices();
        boolean isStop = false;
        // Stops after the first device of type Speaker. If there is none, the output device stays
        // as it was.
        for (AudioDevice audioDevice : audioDevices) {
            if (isStop) {
                break;
            }
            if (audioDevice.getType() == AudioDevice.Type.Speaker) {
                core.setOutputAudioDevice(audioDevice);
                if (incomingCall != null) {
                    incomingCall.setOutputAudioDevice(audioDevice);
                }
                isStop = true;
            }
        }
    }

    private void updateCallWithVideo(Call call) {
        if (call == null) {
            return;
        }
        // Asks for receive-only, unencrypted video on the running call through a re-INVITE built
        // from its current params.
        CallParams callParams = call.getParams();
        callParams.setMediaEncryption(MediaEncryption.None);
        callParams.enableVideo(true);
        callParams.setVideoDirection(MediaDirection.RecvOnly);
        call.update(callParams);
    }

    private void handleIncomingCall() {
        if (incomingCall != null) {
            this.hasOngoingCall = true;
            incomingCall.accept();
        } else {
            needAnswer = true;
        }
    }

    @Override
    public void dismiss() {
        this.hasIncomingCall = false;
        this.hasOngoingCall = false;
        incomingCallHandler.removeCallbacksAndMessages(null);
        if (incomingCall != null) {
            incomingCall.terminate();
            incomingCall = null;
        }
        // The listener is notified here directly, without waiting for the core's Released state,
        // which then does not notify it again.
        sipActionListener.sipCallFinished();
    }

    @Override
    public void sendErrorLog() {
        sendErrorLog(null);
    }

    @Override
    public void sendErrorLog(String customMessage) {
    }

    @Override
    public void sendDtmf(String number) {
        // number must be non-null. Nothing is sent unless a call is stored and marked ongoing.
        if (core == null || incomingCall == null || !hasOngoingCall) {
            return;
        }
        // For example, "12#" (length 3) goes out as one sequence, "5" is sent as the tone '5', and
        // an empty string sends nothing.
        if (number.length() > MULTIPLE_DTMF_MIN_COUNT) {
            incomingCall.sendDtmfs(number);
            return;
        }
        char[] dtmf = number.toCharArray();
        if (dtmf.length > DTMF_INDEX) {
            incomingCall.sendDtmf(dtmf[DTMF_INDEX]);
        }
    }

    private void showCallPush(SipIdentity sipIdentity, Class<?> activityClass) {
        Log.i(TAG, "showing call screen");
        Intent intent = new Intent();
        intent.setClass(context, activityClass);
        // These extras pass the call's identifiers to the call screen under the keys targetId,
        // placeId and buildingId.
        intent.putExtra("targetId", sipIdentity.getTargetId());
        intent.putExtra("placeId", sipIdentity.getPlaceId());
        intent.putExtra("buildingId", sipIdentity.getBuildingId());
        intent.setAction("answer");
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // NEW_TASK is needed because the context may not be an Activity. SINGLE_TOP hands the
        // intent to an existing top instance of the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
