/*
 * Waiting screen shown between the option screens and CompleteGFXActivity. It clears RAM through
 * boostHelper on each resume and uses a Handler to open the completion screen after a fixed delay.
 * Back navigation is swallowed, and the on-screen back button routes into that same empty handler.
 */
package com.soltezo.new202.gfxtool;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltezo.new202.BaseActivity;
import com.soltezo.new202.R;

public class GFXBoostActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleText, contentText;
    private ImageView backButton;
    /**
     * Created in onCreate with no explicit Looper, so it uses the main thread's looper and the
     * runnable runs on the UI thread.
     */
    private Handler handler;
    private Runnable openComplete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gfx_boost);
        titleText = findViewById(R.id.actionBarTitle);
        contentText = findViewById(R.id.contentText);
        backButton = findViewById(R.id.backBtn);
        backButton.setOnClickListener(this);
        handler = new Handler();
        // After 7000 ms the completion screen is started and this one finishes; leaving the screen
        // cancels the wait and coming back starts it again.
        openComplete = new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(GFXBoostActivity.this, CompleteGFXActivity.class));
                finish();
            }
        };
        handler.postDelayed(openComplete, 7000);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-posting in onRestart, rather than onStart, avoids a second post on first launch,
        // where onCreate already posted. A restart waits the full 7000 ms again, not the time that
        // remained.
        handler.postDelayed(openComplete, 7000);
    }

    @Override
    protected void onStop() {
        // Removing the callback on stop keeps the completion screen from opening while this one is
        // in the background.
        handler.removeCallbacks(openComplete);
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (boostHelper != null) {
            boostHelper.clearRam();
        }
    }

    @Override
    public void onClick(View view) {
        // onBackPressed is overridden empty, so this button currently has no effect.
        switch (view.getId()) {
            case R.id.backBtn:
                onBackPressed();
                break;

        }
    }

    // Back navigation is ignored while the boost is running.
    @Override
    public void onBackPressed() {
    }
}
