package com.soltezo.new202;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.soltezo.new202.gametray.GameTrayActivity;
import com.soltezo.new202.model.AppInfo;
import com.soltezo.new202.model.AppKey;
import com.soltezo.new202.util.AppPreferences;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Launch screen: it plays intro animations and refreshes the stored installed-app list. It then
 * opens the game tray, optionally after an interstitial ad.
 */
public class SplashActivity extends BaseActivity {

    private ImageView appIcon;
    private TextView appName;
    private TextView shortDescText;
    private LinearLayout container;
    private AVLoadingIndicatorView loadingView;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // This is called before loadInterstitialAd, which reads keys from the same remoteConfig.
        fetchRemoteConfig();
        appIcon = findViewById(R.id.appIcon);
        appName = findViewById(R.id.appName);
        container = findViewById(R.id.container);
        loadingView = findViewById(R.id.loading);
        shortDescText = findViewById(R.id.shortDesText);

        loadInterstitialAd();

        startAnimations();

        loadInstalledApps();
    }

    private void loadInterstitialAd() {
        String adId = remoteConfig.getString("start_app_fullscreen_ad_id");
        boolean isShowAd = remoteConfig.getBoolean("show_start_app_fullscreen_ad");

        // The ad is created even when ads are off. The end-of-animation check then sees a non-null
        // ad that never loads and goes straight to the tray.
        interstitialAd = new InterstitialAd(this);
        if(!isShowAd) {
            return;
        }

        interstitialAd.setAdUnitId(adId);
        interstitialAd.loadAd(new AdRequest.Builder().build());

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {}

            @Override
            public void onAdFailedToLoad(int i) {}

            @Override
            public void onAdOpened() {}

            @Override
            public void onAdLeftApplication() {}

            // Closing the ad is the only ad event that navigates. A failed load leaves isLoaded
            // false, so the animation callback opens the tray instead.
            @Override
            public void onAdClosed() {
                openGameTray();
            }
        });
    }

    private void startAnimations() {
        appIcon.setVisibility(View.INVISIBLE);
        shortDescText.setAlpha(0f);

        ViewAnimator.animate(appIcon)
                .alpha(0, 1)
                .duration(7000L)
                .onStart(new AnimationListener.Start() {
                    @Override
                    public void onStart() {
                        appIcon.setVisibility(View.VISIBLE);
                    }
                })
                .thenAnimate(appIcon)
                .pulse()
                .repeatCount(ValueAnimator.INFINITE)
                .repeatMode(ValueAnimator.REVERSE)
                .start();

        ViewAnimator.animate(shortDescText)
                .alpha(0, 1)
                .duration(7000L)
                .start();

        ViewAnimator.animate(container)
                .fadeIn()
                .duration(2000L)
                .onStart(new AnimationListener.Start() {
                    @Override
                    public void onStart() {
                        loadingView.setAlpha(0);
                    }
                })
                .thenAnimate(loadingView)
                .alpha(0, 1)
                .duration(2000L)
                .thenAnimate(loadingView)
                .alpha(1, 1)
                .duration(2000L)
                .onStop(new AnimationListener.Stop() {
                  @Override
                  public void onStop() {
                      // VIP members skip the ad. Others see it only if it has finished loading by
                      // now.
                      if(isVipMember()) {
                          openGameTray();
                      } else {
                          if(interstitialAd != null && interstitialAd.isLoaded()) {
                              interstitialAd.show();
                          } else {
                              openGameTray();
                          }
                      }
                  }
                })
                .start();
    }

    protected void loadInstalledApps() {
        Observable<Boolean> observable = Observable.just(true);

        final Disposable disposable = observable
                .subscribeOn(Schedulers.io())
                .map(new Function<Boolean, List<AppInfo>>() {
                    @Override
                    public List<AppInfo> apply(Boolean isFirstTimeLaunch) throws Exception {
                        PackageManager packageManager = getPackageManager();
                        List<AppInfo> list = new ArrayList<>();

                        List<ApplicationInfo> installedPackages = packageManager.getInstalledApplications(0);

                        List<AppKey> appNameList = new ArrayList<>();
                        String label;
                        String pkgName;
                        Drawable icon;

                        // Only non-system apps are collected.
                        for (ApplicationInfo info : installedPackages) {

                            // Collect label and icon of every non-system app
                            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {

                                label = packageManager.getApplicationLabel(info).toString();
                                pkgName = info.packageName;

                                icon = info.loadIcon(packageManager);

                                AppInfo appInfo = new AppInfo();
                                appInfo.setAppName(label);
                                appInfo.setPackageName(pkgName);
                                appInfo.setIcon(icon);
                                appInfo.setGameTraySelected(false);

                                AppKey appKey = new AppKey(pkgName, label);
                                appNameList.add(appKey);

                                // This keeps the tray selection already stored for the package,
                                // since each fresh entry starts with selection false.
                                AppInfo existApp = appDao.getAppInfo(pkgName);

                                if(existApp != null) {
                                    appInfo.setGameTraySelected(existApp.getGameTraySelected());
                                }

                                list.add(appInfo);
                            }
                        }

                        //insert to db
                        appDao.insertAll(list);

                        // Step2Activity later reads these package and label pairs as its scan
                        // list.
                        AppPreferences.getInstance(SplashActivity.this).saveAppNameList(appNameList);

                        return list;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<AppInfo>>() {
                    @Override
                    public void accept(List<AppInfo> list) {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Failures are only reported by toast; navigation does not depend on this
                        // result.
                        Toast.makeText(SplashActivity.this, "error: " + throwable.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    }
                });

        disposables.add(disposable);
    }

    private void openGameTray() {
        Intent intent = new Intent(SplashActivity.this, GameTrayActivity.class);
        startActivity(intent);
        // Finishing keeps back navigation from returning to the splash.
        finish();
    }

    /**
     * Back is ignored, so the splash cannot be left before it navigates.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen clears ultra mode.
        AppPreferences.getInstance(getApplicationContext()).setUltraMode(false);
    }

}
