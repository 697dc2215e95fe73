/*
 * Final screen of the flow. It clears RAM through boostHelper on every resume and again before
 * launching a fixed target package. A rating dialog is requested on creation, and its positive
 * callback decides whether to open the app's rating page. The launch button starts the target
 * package's launch intent, or shows a toast when none exists.
 */
package com.soltezo.new202.gfxtool;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltezo.new202.BaseActivity;
import com.soltezo.new202.R;
import com.soltezo.new202.util.AppPreferences;
import com.soltezo.new202.util.AppUtils;
import com.stepstone.apprating.listener.RatingDialogListener;

public class CompleteGFXActivity extends BaseActivity implements View.OnClickListener, RatingDialogListener {

    private TextView titleText, contentText;
    private ImageView backButton;
    private Button launchButton;
    /**
     * The package started by the launch button.
     */
    private String targetPackage = "com.dts.freefireth";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gfx_complete);
        titleText = findViewById(R.id.actionBarTitle);
        contentText = findViewById(R.id.contentText);
        backButton = findViewById(R.id.backBtn);
        launchButton = findViewById(R.id.launchAppBtn);

        backButton.setOnClickListener(this);
        launchButton.setOnClickListener(this);
        showRateDialog();
    }

    void launchTargetApp() {
        boostHelper.clearRam();
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launch activity. In that case the toast is shown and this screen stays open.
        Intent intent = getPackageManager().getLaunchIntentForPackage(targetPackage);
        if (intent != null) {
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(this, R.string.app_boosted_error, Toast.LENGTH_SHORT).show();
        }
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
        // Only the back and launch buttons are handled. Clicks from any other view id fall through
        // and do nothing.
        switch (view.getId()) {
            case R.id.backBtn:
                onBackPressed();
                break;
            case R.id.launchAppBtn:
                launchTargetApp();
                break;
        }
    }

    /**
     * Negative and neutral answers leave the usage count untouched. Only the positive callback
     * resets it.
     */
    @Override
    public void onNegativeButtonClicked() {

    }

    @Override
    public void onNeutralButtonClicked() {

    }

    @Override
    public void onPositiveButtonClicked(int rate, String s) {
        // A rating of 4 or 5 opens the rating flow, while 3 or less does not. The usage count is
        // set to -1 for every positive answer regardless of the rating.
        if (rate >= 4)
            AppUtils.rateApp(this);
        AppPreferences.getInstance(this).setRateAppUsageCount(-1);
    }
}
