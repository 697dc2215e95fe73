/*
 * Shows the result of a boost for the package named in the "BOOSTING_APP_PACKAGE_NAME" extra. It
 * displays that app's icon and label and, when RAM boost is on in AppPreferences, the value
 * returned by boostHelper.clearRam() formatted into ram_cleaned. One click listener serves both
 * buttons. Back leaves the screen. Launch starts the app's launcher intent and finishes this
 * screen, or shows a toast when the app has no launch intent.
 */
package com.soltezo.new202.boostcompleted;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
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

/**
 * Last screen of a boost: the boosted app, the RAM figure after the clean-up and a button that
 * launches the app.
 */
public class BoostCompletedActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backButton, appIcon;
    private TextView appName, ramText;
    private Button launchButton;
    /**
     * Set once in onCreate and read again by launchBoostedApp when the launch button is clicked.
     */
    private String packageName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boost_completed);
        backButton = findViewById(R.id.backBtn);
        appIcon = findViewById(R.id.appIcon);
        appName = findViewById(R.id.appName);
        ramText = findViewById(R.id.ramText);
        launchButton = findViewById(R.id.launchAppBtn);

        backButton.setOnClickListener(this);
        launchButton.setOnClickListener(this);

        packageName = getIntent().getStringExtra("BOOSTING_APP_PACKAGE_NAME");
        Drawable icon = AppUtils.getAppIcon(this, packageName);
        // A null icon leaves the image the layout gives appIcon.
        if (icon != null) {
            appIcon.setImageDrawable(icon);
        }
        // An unknown package gets the generic game label, as on the boost screen.
        PackageManager packageManager = getPackageManager();
        try {
            appName.setText(packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)));
        } catch (PackageManager.NameNotFoundException e) {
            appName.setText(R.string.game_app);
        }

        // When RAM boost is off, ramText keeps its layout text, which BoostCompletedActivityTest
        // expects to be empty.
        if (AppPreferences.getInstance(this).isRamBoost()) {
            // boostHelper is not declared here, so it comes from BaseActivity; its clearRam result
            // fills the ram_cleaned format, for example "RAM in use: 512 MB".
            ramText.setText(getString(R.string.ram_cleaned, boostHelper.clearRam()));
        }
    }

    /**
     * getLaunchIntentForPackage returns null for a package without a launcher activity or one that
     * is not installed. The screen finishes only after a successful start, so a failed launch can
     * be retried.
     */
    void launchBoostedApp() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(this, R.string.app_boosted_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        // Both buttons share this listener, so the view id decides which action runs.
        if (view.getId() == R.id.backBtn) {
            onBackPressed();
        } else if (view.getId() == R.id.launchAppBtn) {
            launchBoostedApp();
        }
    }
}
