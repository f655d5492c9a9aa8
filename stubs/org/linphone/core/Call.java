/*
 * Stand-in for the Linphone SDK (org.linphone.core), which no registry here serves: written from its
 * callers, it holds no network or media. One call of a core, with the far end's
 * entries (remoteAccept, remoteTerminate, remoteUpdate, remoteDecline) for runs and tests.
 */
package org.linphone.core;

import java.util.ArrayList;
import java.util.List;

public class Call {

    public enum State {
        Idle, IncomingReceived, OutgoingInit, OutgoingProgress, OutgoingRinging, Connected,
        StreamsRunning, Updating, UpdatedByRemote, End, Error, Released
    }

    private final Core core;
    private final Address remoteAddress;
    private final List<String> sentDtmfs = new ArrayList<>();
    private State state = State.Idle;
    private CallParams params;
    private CallParams remoteParams;
    private AudioDevice outputAudioDevice;

    Call(Core core, Address remoteAddress, CallParams params, CallParams remoteParams) {
        this.core = core;
        this.remoteAddress = remoteAddress;
        this.params = new CallParams(params);
        this.remoteParams = remoteParams;
    }

    public State getState() {
        return state;
    }

    public CallParams getParams() {
        return new CallParams(params);
    }

    public CallParams getRemoteParams() {
        return remoteParams;
    }

    public Address getRemoteAddress() {
        return remoteAddress;
    }

    /** Each DTMF tone or sequence sent, in order. */
    public List<String> getSentDtmfs() {
        return sentDtmfs;
    }

    public AudioDevice getOutputAudioDevice() {
        return outputAudioDevice;
    }

    public void setOutputAudioDevice(AudioDevice outputAudioDevice) {
        this.outputAudioDevice = outputAudioDevice;
    }

    public void accept() {
        setState(State.Connected, "Connected");
        setState(State.StreamsRunning, "Streams running");
    }

    /**
     * Here Updating and StreamsRunning come at once with the new params. A real call waits for the
     * far end to answer the re-INVITE.
     */
    public void update(CallParams params) {
        setState(State.Updating, "Updating");
        acceptUpdate(params);
    }

    public void acceptUpdate(CallParams params) {
        this.params = new CallParams(params);
        setState(State.StreamsRunning, "Streams running");
    }

    public void terminate() {
        setState(State.End, "Call ended");
        setState(State.Released, "Call released");
    }

    public void sendDtmf(char dtmf) {
        sentDtmfs.add(String.valueOf(dtmf));
    }

    public void sendDtmfs(String dtmfs) {
        sentDtmfs.add(dtmfs);
    }

    public void remoteAccept() {
        accept();
    }

    public void remoteTerminate() {
        terminate();
    }

    public void remoteUpdate(CallParams params) {
        remoteParams = params;
        // Nothing accepts this here until acceptUpdate is called. The real core accepts it by
        // itself unless deferUpdate is called in the state callback.
        setState(State.UpdatedByRemote, "Updated by remote");
    }

    public void remoteDecline() {
        setState(State.Error, "Call declined");
        setState(State.Released, "Call released");
    }

    void setState(State state, String message) {
        this.state = state;
        core.callStateChanged(this, state, message);
    }
}
