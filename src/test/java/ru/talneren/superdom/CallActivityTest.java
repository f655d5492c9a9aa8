/*
 * Drives CallActivity under Robolectric. Each test starts it from a push intent, reads the
 * Linphone core out of its CustomSipManager by reflection, and plays the far end through
 * receiveCall and the call's remote methods. Core posts every listener callback to the main
 * looper, so each step is followed by idle() before anything is asserted. Together the tests cover
 * registration, answering before or after the INVITE, outgoing calls, DTMF, hang-up, far-end
 * endings, the thirty-second wait and far-end re-INVITEs.
 */
package ru.talneren.superdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.linphone.core.Account;
import org.linphone.core.AudioDevice;
import org.linphone.core.Call;
import org.linphone.core.CallParams;
import org.linphone.core.Core;
import org.linphone.core.CoreListener;
import org.linphone.core.MediaDirection;
import org.linphone.core.ProxyConfig;
import org.linphone.core.RegistrationState;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import talneren.sip.core.SipIdentity;
import talneren.sip.core.SipUser;
import talneren.sip.on.CustomSipManager;

@RunWith(RobolectricTestRunner.class)
public class CallActivityTest {

    private ActivityController<CallActivity> controller;
    private CallActivity activity;
    private Core core;

    /** Starts the call screen as a push does, and lets the core register. */
    private void start(String password) throws ReflectiveOperationException {
        Intent push = new Intent(RuntimeEnvironment.getApplication(), CallActivity.class)
                .putExtra("login", "1001").putExtra("password", password)
                .putExtra("server", "door.test:5060").putExtra("targetId", "7")
                .putExtra("placeId", "12").putExtra("buildingId", "3");
        // setup() runs onCreate through onResume, so init has run by the time it returns.
        controller = Robolectric.buildActivity(CallActivity.class, push).setup();
        activity = controller.get();
        // core is private in CustomSipManager, so it is read by reflection. Renaming or retyping
        // that field breaks every test.
        java.lang.reflect.Field field = CustomSipManager.class.getDeclaredField("core");
        field.setAccessible(true);
        core = (Core) field.get(activity.sipManager);
        idle();
    }

    private static void idle() {
        // Runs all main-looper tasks that are due, which is where Core delivers listener
        // callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private Call invite() {
        // receiveCall gives null unless the default account is registered Ok, so this needs a
        // start with a non-empty password.
        Call call = core.receiveCall("sip:panel@door.test");
        idle();
        return call;
    }

    private void sendDtmf(String text) {
        ((TextView) activity.findViewById(R.id.dtmf)).setText(text);
        click(R.id.send);
    }

    private TextView status() {
        return activity.findViewById(R.id.status);
    }

    @Test
    public void pushRegistersAndOpensTheAnswerScreen() throws ReflectiveOperationException {
        start("secret");
        assertEquals(RegistrationState.Ok, core.getDefaultAccount().getState());
        // No INVITE has arrived yet, but the status and hasIncomingCall already report an incoming
        // call: the push alone counts as one.
        assertEquals("Incoming call", status().getText().toString());
        assertTrue(activity.sipManager.hasIncomingCall());
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("answer", answer.getAction());
        assertEquals(CallActivity.class.getName(), answer.getComponent().getClassName());
        assertTrue((answer.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        assertEquals("7", answer.getStringExtra("targetId"));
        // Delivers the relaunch by hand, as single-top does, running onNewIntent on the same
        // instance.
        controller.newIntent(answer);
        assertEquals("Place 12, building 3", ((TextView) activity.findViewById(R.id.place)).getText().toString());
    }

    @Test
    public void answerAcceptsOnTheSpeakerAndAddsVideoOnce() throws ReflectiveOperationException {
        start("secret");
        int[] updates = {0};
        core.addListener(new CoreListener() {
            @Override
            public void onCallStateChanged(Core core, Call call, Call.State state, String message) {
                updates[0] += state == Call.State.Updating ? 1 : 0;
            }

            @Override
            public void onRegistrationStateChanged(Core core, ProxyConfig proxyConfig, RegistrationState state, String message) {
            }
        });
        Call call = invite();
        click(R.id.answer);
        assertEquals(Call.State.StreamsRunning, call.getState());
        assertEquals(AudioDevice.Type.Speaker, call.getOutputAudioDevice().getType());
        // Exactly one Updating: answering turns video on with one call update, not more.
        assertEquals(1, updates[0]);
        assertTrue(call.getParams().isVideoEnabled());
        assertEquals(MediaDirection.RecvOnly, call.getParams().getVideoDirection());
        assertEquals("Call started", status().getText().toString());
        assertTrue(activity.sipManager.hasOngoingCall());
        assertFalse(activity.sipManager.hasIncomingCall());
    }

    @Test
    public void answerBeforeTheInviteAcceptsItOnArrival() throws ReflectiveOperationException {
        start("secret");
        // Pressed before any INVITE; the call that arrives next is accepted at once.
        click(R.id.answer);
        Call call = invite();
        assertEquals(Call.State.StreamsRunning, call.getState());
        assertEquals("Call started", status().getText().toString());

        call.remoteTerminate();
        idle();
        // A second push's init and a second early press: the next call is also accepted on
        // arrival, while the first stays Released.
        activity.sipManager.init(new SipIdentity(new SipUser("1001", "secret"), "door.test:5060", "7", "12", "3"), CallActivity.class);
        idle();
        click(R.id.answer);
        Call next = invite();
        assertEquals(Call.State.StreamsRunning, next.getState());
        assertEquals(Call.State.Released, call.getState());
    }

    @Test
    public void outgoingCallReachesTheTargetWithReceiveOnlyVideo() throws ReflectiveOperationException {
        start("secret");
        activity.sipManager.answer("42");
        idle();
        Call call = core.getCurrentCall();
        assertEquals("sip:42@door.test:5060", call.getRemoteAddress().asString());
        assertEquals(MediaDirection.RecvOnly, call.getParams().getVideoDirection());
        // Only once the far end picks up does the status read Call started.
        call.remoteAccept();
        idle();
        assertEquals(Call.State.StreamsRunning, call.getState());
        assertEquals("Call started", status().getText().toString());
    }

    @Test
    public void dtmfGoesOnlyToAnOngoingCall() throws ReflectiveOperationException {
        start("secret");
        Call call = invite();
        // Sent while the call only rings, so it must not be recorded.
        sendDtmf("9");
        click(R.id.answer);
        sendDtmf("12#");
        sendDtmf("5");
        // Empty text sends nothing either, so the expected list holds just 12# and 5.
        sendDtmf("");
        assertEquals(Arrays.asList("12#", "5"), call.getSentDtmfs());
    }

    @Test
    public void hangUpTerminatesTheCallAndFinishes() throws ReflectiveOperationException {
        start("secret");
        Call call = invite();
        click(R.id.answer);
        click(R.id.hang_up);
        assertEquals(Call.State.Released, call.getState());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void farEndEndingFinishesAndUnregisters() throws ReflectiveOperationException {
        // Each ending gets a fresh start and the same checks. remoteTerminate goes End then
        // Released; remoteDecline goes Error then Released.
        List<Consumer<Call>> endings = Arrays.asList(Call::remoteTerminate, Call::remoteDecline);
        for (Consumer<Call> ending : endings) {
            start("secret");
            // Kept before the call ends, since afterwards the core has no default account to ask.
            Account account = core.getDefaultAccount();
            Call call = invite();
            click(R.id.answer);
            ending.accept(call);
            idle();
            assertTrue(activity.isFinishing());
            assertEquals(RegistrationState.Cleared, account.getState());
            assertNull(core.getDefaultAccount());
            assertEquals(0, core.getAuthInfoList().length);
        }
    }

    @Test
    public void noInviteInThirtySecondsFinishesAndUnregisters() throws ReflectiveOperationException {
        start("secret");
        Account account = core.getDefaultAccount();
        // Moves the looper clock thirty seconds on and runs whatever falls due. With no INVITE,
        // the screen finishes and unregisters.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(activity.isFinishing());
        assertEquals(RegistrationState.Cleared, account.getState());

        // This time an INVITE comes first, so the same wait leaves the call ringing and the screen
        // open.
        start("secret");
        Call call = invite();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertFalse(activity.isFinishing());
        assertEquals(Call.State.IncomingReceived, call.getState());
    }

    @Test
    public void failedRegistrationShowsItsMessage() throws ReflectiveOperationException {
        // Core reports Registration failed: no password for 1001, which onError puts in the
        // status.
        start("");
        assertEquals(RegistrationState.Failed, core.getDefaultAccount().getState());
        assertTrue(status().getText().toString().startsWith("Registration failed"));
    }

    @Test
    public void farEndReInviteIsAcceptedWithItsParams() throws ReflectiveOperationException {
        start("secret");
        Call call = invite();
        click(R.id.answer);
        // createCallParams gives video off, so this far-end re-INVITE asks for audio only.
        CallParams audioOnly = core.createCallParams(null);
        call.remoteUpdate(audioOnly);
        idle();
        assertEquals(Call.State.StreamsRunning, call.getState());
        // The far end's params are kept, not replaced by this side's receive-only video.
        assertFalse(call.getParams().isVideoEnabled());
        // The video view given in onCreate stays the core's video window through the update.
        assertSame(activity.findViewById(R.id.video), core.getNativeVideoWindowId());
    }
}
