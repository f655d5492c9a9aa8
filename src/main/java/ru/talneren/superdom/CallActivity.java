/*
 * The call screen that a push starts: it builds the SIP identity from the push's extras, starts
 * CustomSipManager with it and shows the call's state. Its buttons answer, hang up and send DTMF.
 */
package ru.talneren.superdom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import talneren.sip.core.SipActionListener;
import talneren.sip.core.SipErrorListener;
import talneren.sip.core.SipIdentity;
import talneren.sip.core.SipUser;
import talneren.sip.on.CustomSipManager;

public class CallActivity extends Activity implements SipActionListener, SipErrorListener {

    /**
     * Package-private so CallActivityTest, in the same package, can read it and reach its core
     * field by reflection.
     */
    CustomSipManager sipManager;
    private TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call);
        status = findViewById(R.id.status);
        EditText dtmf = findViewById(R.id.dtmf);
        sipManager = new CustomSipManager(getApplicationContext(), this);
        sipManager.setErrorListener(this);
        sipManager.setVideoView(findViewById(R.id.video));
        // A null target answers the pending call. The tests expect a press made before the INVITE
        // to accept the call when it arrives.
        findViewById(R.id.answer).setOnClickListener(v -> sipManager.answer(null));
        findViewById(R.id.hang_up).setOnClickListener(v -> sipManager.dismiss());
        // The whole text goes as one string. The tests expect nothing to be sent for empty text or
        // while no call is ongoing.
        findViewById(R.id.send).setOnClickListener(v -> sipManager.sendDtmf(dtmf.getText().toString()));
        Intent push = getIntent();
        SipIdentity identity = new SipIdentity(
                new SipUser(push.getStringExtra("login"), push.getStringExtra("password")),
                push.getStringExtra("server"), push.getStringExtra("targetId"),
                push.getStringExtra("placeId"), push.getStringExtra("buildingId"));
        // The tests expect init to register and then relaunch this activity single-top with action
        // answer, so the push's ids arrive again in onNewIntent.
        sipManager.init(identity, CallActivity.class);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The place line is filled only here, never in onCreate. In the tests, ids 12 and 3 read
        // Place 12, building 3.
        TextView place = findViewById(R.id.place);
        place.setText(getString(R.string.place, intent.getStringExtra("placeId"), intent.getStringExtra("buildingId")));
    }

    @Override
    public void sipCallIncoming() {
        status.setText(R.string.incoming);
    }

    @Override
    public void sipCallStarted() {
        status.setText(R.string.started);
    }

    @Override
    public void sipCallFinished() {
        finish();
    }

    @Override
    public void onError(String message) {
        status.setText(message);
    }
}
