/*
 * Resolution step of the flow. It is followed by QualityActivity, then BoostOptionActivity,
 * GFXBoostActivity and CompleteGFXActivity. One seek bar starts at the stored resolution progress
 * and saves each new value to AppPreferences as it changes. Next opens the quality screen and
 * finishes this one, and an optional settings button opens SettingActivity.
 */
package com.soltezo.new202.gfxtool;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.soltezo.new202.BaseActivity;
import com.soltezo.new202.R;
import com.soltezo.new202.setting.SettingActivity;
import com.soltezo.new202.util.AppPreferences;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

public class SelectResolutionActivity extends BaseActivity implements View.OnClickListener {

    private IndicatorSeekBar seekBar;
    private Button nextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_resolution);
        seekBar = findViewById(R.id.seekBar);
        nextButton = findViewById(R.id.nextBtn);
        nextButton.setOnClickListener(this);

        rootView = findViewById(R.id.settingBtn);
        if (rootView != null)
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(SelectResolutionActivity.this, SettingActivity.class);
                    startActivity(intent);
                }
            });

        int resolutionProgress = AppPreferences.getInstance(this).getResolutionProgress();
        // The saved progress is restored before the listener is attached, so the restore is not
        // written back.
        seekBar.setProgress(resolutionProgress);
        seekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onSeeking(SeekParams seekParams) {
                int progress = seekParams.progress;
                AppPreferences.getInstance(SelectResolutionActivity.this).setResolutionProgress(progress);
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Finishing removes this screen from the back stack once the user moves on to quality
        // settings.
        Intent intent = new Intent(this, QualityActivity.class);
        startActivity(intent);
        finish();
    }
}
