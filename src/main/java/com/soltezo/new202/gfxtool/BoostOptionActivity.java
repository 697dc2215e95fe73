/*
 * Settings screen with three check boxes, each tied to one boolean in AppPreferences: CPU turbo,
 * GPU turbo and speed-up-internet. Box labels come from the first three entries of boostOptions.
 * Saved states are loaded into the boxes first, and only then are change listeners attached. After
 * that, every toggle is written to preferences at once. The Next button opens GFXBoostActivity and
 * finishes this screen, and an optional settings button opens SettingActivity.
 */
package com.soltezo.new202.gfxtool;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.soltezo.new202.BaseActivity;
import com.soltezo.new202.R;
import com.soltezo.new202.setting.SettingActivity;
import com.soltezo.new202.util.AppPreferences;

public class BoostOptionActivity extends BaseActivity implements View.OnClickListener {

    private Button nextButton;
    /**
     * Order matters: first, second and third map to CPU turbo, GPU turbo and speed-up-internet,
     * both when loading and when saving.
     */
    private AppCompatCheckBox firstOption, secondOption, thirdOption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boost_option);
        nextButton = findViewById(R.id.nextBtn);

        firstOption = findViewById(R.id.radioButton1);
        secondOption = findViewById(R.id.radioButton2);
        thirdOption = findViewById(R.id.radioButton3);

        // boostOptions needs at least three entries, otherwise get throws
        // IndexOutOfBoundsException before the screen is shown.
        firstOption.setText(boostOptions.get(0));
        secondOption.setText(boostOptions.get(1));
        thirdOption.setText(boostOptions.get(2));

        // Loading before binding means the initial setChecked calls run with no listener attached,
        // so restoring the state does not write the same values back.
        loadOptionStates();
        bindOptionListeners();

        nextButton.setOnClickListener(this);

        // The settings button is optional in the layout, so the click handler is attached only
        // when findViewById finds it.
        rootView = findViewById(R.id.settingBtn);
        if (rootView != null)
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(BoostOptionActivity.this, SettingActivity.class);
                    startActivity(intent);
                }
            });
    }

    private void loadOptionStates() {
        boolean isFirstOptionEnabled = AppPreferences.getInstance(this).isCpuTurbo();
        boolean isSecondOptionEnabled = AppPreferences.getInstance(this).isGpuTurbo();
        boolean isThirdOptionEnabled = AppPreferences.getInstance(this).isSpeedUpInternet();

        firstOption.setChecked(isFirstOptionEnabled);
        secondOption.setChecked(isSecondOptionEnabled);
        thirdOption.setChecked(isThirdOptionEnabled);
    }

    /**
     * There is no separate save step. Each toggle persists immediately, so leaving through Next or
     * any other route keeps the last state.
     */
    private void bindOptionListeners() {
        firstOption.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                AppPreferences.getInstance(BoostOptionActivity.this).setCpuTurbo(isChecked);
            }
        });

        secondOption.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                AppPreferences.getInstance(BoostOptionActivity.this).setGpuTurbo(isChecked);
            }
        });

        thirdOption.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                AppPreferences.getInstance(BoostOptionActivity.this).setSpeedUpInternet(isChecked);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Finishing drops this screen from the back stack, so the boost screen is not stacked on
        // top of it.
        Intent intent = new Intent(this, GFXBoostActivity.class);
        startActivity(intent);
        finish();
    }
}
