/*
 * Screen with two seek bars, one for FPS and one for rendering quality. Each bar starts at its
 * stored progress from AppPreferences and writes every new value back as it moves. Next opens
 * BoostOptionActivity and finishes this screen, and an optional settings button opens
 * SettingActivity.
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

public class QualityActivity extends BaseActivity implements View.OnClickListener {

    private IndicatorSeekBar fpsSeekBar, renderingSeekBar;
    private Button nextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quality);
        fpsSeekBar = findViewById(R.id.fpsSeekBar);
        renderingSeekBar = findViewById(R.id.renderingQualitySeekBar);
        nextButton = findViewById(R.id.nextBtn);
        nextButton.setOnClickListener(this);


        // The settings button is optional in the layout, hence the null check before attaching its
        // handler.
        rootView = findViewById(R.id.settingBtn);
        if (rootView != null)
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(QualityActivity.this, SettingActivity.class);
                    startActivity(intent);
                }
            });

        int fpsProgress = AppPreferences.getInstance(this).getFpsProgress();
        // The stored value is applied before the listener is attached, so the restore does not
        // pass through the save path.
        fpsSeekBar.setProgress(fpsProgress);
        fpsSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onSeeking(SeekParams seekParams) {
                int progress = seekParams.progress;
                AppPreferences.getInstance(QualityActivity.this).setFpsProgress(progress);
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });

        int renderingQualityProgress = AppPreferences.getInstance(this).getRenderingQualityProgress();
        // Same restore-then-listen order as the FPS bar, storing through the rendering-quality
        // preference instead.
        renderingSeekBar.setProgress(renderingQualityProgress);
        renderingSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onSeeking(SeekParams seekParams) {
                int progress = seekParams.progress;
                AppPreferences.getInstance(QualityActivity.this).setRenderingQualityProgress(progress);
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });

    }

    @Override
    public void onClick(View view) {
        // Finishing here means Back from the next screen does not return to this one.
        Intent intent = new Intent(this, BoostOptionActivity.class);
        startActivity(intent);
        finish();
    }
}
