package com.soltezo.new202;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.soltezo.new202.model.AppGroup;
import com.soltezo.new202.model.AppKey;
import com.soltezo.new202.util.AppPreferences;
import com.soltezo.new202.util.AppUtils;
import com.github.florent37.viewanimator.ViewAnimator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * This is a reusable screen
 */
public class Step2Activity extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;
    private TextView titleView;
    private TextView processText;
    private ImageView appIconView;
    private LottieAnimationView animationView;

    private AppGroup step2Data;
    private Disposable scanSubscription;

    private List<AppKey> appList = new ArrayList<>();
    private List<AppKey> pendingApps = new ArrayList<>();

    private ViewAnimator scanAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step2);

        titleView = findViewById(R.id.actionBarTitle);
        backButton = findViewById(R.id.backBtn);
        processText = findViewById(R.id.processDataText);
        appIconView = findViewById(R.id.appIcon);
        animationView = findViewById(R.id.step2AnimationView);

        backButton.setOnClickListener(this);

        Intent intent = getIntent();

        // This expects a STEP2_DATA_KEY extra with a non-null name, and the name decides the scan
        // list.
        if(intent != null) {
            step2Data = intent.getParcelableExtra("STEP2_DATA_KEY");
            String title = step2Data.getName();
            titleView.setText(title);
            pendingApps = AppPreferences.getInstance(this).getAppNameList();

            // Only the internet boost screen fills appList. On any other screen it stays empty.
            if(title.equals(getString(R.string.internet_boost))) {
                appList.clear();
                appList.addAll(step2Data.getApps());
                appList.addAll(pendingApps);

                // The final entry carries only the "good" label and is shown as the last scan
                // line.
                appList.add(new AppKey("", getString(R.string.good)));

                animationView.setAlpha(1f);
                animationView.setAnimation("antivirus.json");
                animationView.playAnimation();
            }
        }

        startScanAnimation();
    }

    private void startScanAnimation() {
        scanAnimator = ViewAnimator.animate(processText)
                .flash()
                .repeatMode(ValueAnimator.REVERSE)
                .repeatCount(999)
                .start();

        scanSubscription = Observable
                .intervalRange(0L, appList.size(), 0L, 500L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        // The emitted value indexes appList, so it must stay below appList.size().
                        int index = aLong.intValue();
                        String appName = appList.get(index).getAppName();
                        String appPackage = appList.get(index).getPackageName();
                        Drawable icon = AppUtils.getAppIcon(Step2Activity.this, appPackage);
                        String text = getString(R.string.scanning) + ": " + appName;
                        processText.setText(text);
                        // The icon lookup can return null, and then the icon is hidden.
                        if(icon != null) {
                            appIconView.setVisibility(View.VISIBLE);
                            appIconView.setImageDrawable(icon);
                        } else {
                            appIconView.setVisibility(View.GONE);
                        }

                        // The internet boost screen always hides the icon, whatever the lookup
                        // returned.
                        if(!TextUtils.isEmpty(step2Data.getName()) && step2Data.getName().equals(getString(R.string.internet_boost))) {
                            appIconView.setVisibility(View.GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                }, new Action() {
                    @Override
                    public void run() {
                        finishScan();
                    }
                });

        disposables.add(scanSubscription);
    }

    private void finishScan() {
        // This screen finishes before the completed screen starts, so back from there skips it.
        finish();
        startBoostCompleted("abcdjaslkdjsalkdjlksa");
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.backBtn) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This stops the text animator that startScanAnimation created.
        if(scanAnimator != null) {
            scanAnimator.cancel();
        }
    }
}
