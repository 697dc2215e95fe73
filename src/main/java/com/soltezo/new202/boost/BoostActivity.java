/*
 * Shows a staged boost screen for the app whose package arrives in the BOOSTING_APP_PACKAGE_NAME
 * extra. It loads that app's icon and label, pulses the icon, and plays three timed steps (four in
 * ultra mode); each step shows a spinner for a random time and then a check mark. When the last
 * step ends, the completed screen opens and this activity finishes, either at once or after the
 * interstitial prepared by loadAd is closed. The ultra-mode preference is read while the animation
 * is built in onCreate and reset to false in onResume, so a true value lasts for one boost. Back
 * presses are ignored, and onDestroy cancels both animations.
 */
package com.soltezo.new202.boost;

import android.animation.ValueAnimator;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.new202.BaseActivity;
import com.soltezo.new202.R;
import com.soltezo.new202.util.AppPreferences;
import com.github.florent37.viewanimator.AnimationBuilder;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Random;

import logging.debug.DebugLog;

public class BoostActivity extends BaseActivity {
    /**
     * Each step N has a container that fades in, a loading spinner shown while the step waits, and
     * a check mark shown afterwards; the step-4 views appear only in ultra mode.
     */
    LinearLayout step1Container, step2Container, step3Container, step4Container;
    AVLoadingIndicatorView step1Loading, step2Loading, step3Loading, step4Loading;
    ImageView step1Checked, step2Checked, step3Checked, step4Checked;
    TextView titleText;
    ImageView appIcon;
    private String packageName;
    private InterstitialAd interstitialAd;
    /**
     * Kept so onDestroy can cancel the endless icon pulse and a boost chain that is still running.
     */
    private ViewAnimator iconPulse, boostAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boost);
        // The ad request starts before the animation, so the interstitial has the whole boost, at
        // least 9000 ms for three steps, to load before the last step checks isLoaded.
        loadAd();
        appIcon = findViewById(R.id.boosterIcon);
        step1Container = findViewById(R.id.boosterContainerStep1);
        step1Loading = findViewById(R.id.boosterLoadingStep1);
        step1Checked = findViewById(R.id.boosterCheckedStep1);
        step2Container = findViewById(R.id.boosterContainerStep2);
        step2Loading = findViewById(R.id.boosterLoadingStep2);
        step2Checked = findViewById(R.id.boosterCheckedStep2);
        step3Container = findViewById(R.id.boosterContainerStep3);
        step3Loading = findViewById(R.id.boosterLoadingStep3);
        step3Checked = findViewById(R.id.boosterCheckedStep3);
        step4Container = findViewById(R.id.boosterContainerStep4);
        step4Loading = findViewById(R.id.boosterLoadingStep4);
        step4Checked = findViewById(R.id.boosterCheckedStep4);
        // The title view is the one with the step-2 id; it receives the composed boost headline
        // below.
        titleText = findViewById(R.id.boosterTitleStep2);
        packageName = getIntent().getStringExtra("BOOSTING_APP_PACKAGE_NAME");
        // If the package is not installed, the exception is only printed and the icon keeps
        // whatever the layout defines.
        try {
            Drawable drawable = getPackageManager().getApplicationIcon(packageName);
            appIcon.setImageDrawable(drawable);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        PackageManager packageManager = getApplicationContext().getPackageManager();
        ApplicationInfo applicationInfo;
        // A second lookup supplies the label; an unknown package leaves applicationInfo null, so
        // the name falls back to the game_app string and the title still reads boost, name, then
        // the performance text.
        try {
            applicationInfo = packageManager.getApplicationInfo(packageName, 0);
        } catch (final PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }
        final String applicationName = (String) (applicationInfo != null ? packageManager.getApplicationLabel(applicationInfo) : getString(R.string.game_app));

        titleText.setText(getString(R.string.boost) + " " + applicationName + " " + getString(R.string.boost_device_to_max_performance));
        // The pulse runs on its own; only the end of the boost chain triggers the completion
        // logic.
        startIconPulse();
        boostAnimation = startBoostAnimation();
    }

    /**
     * A new interstitial is created on every call, but the unit id is set and an ad requested only
     * when the remote flag show_after_boosting_fullscreen_ad is true. With the flag off, the ad
     * never loads, isLoaded stays false, and the boost ends without an ad. remoteConfig is
     * inherited from BaseActivity.
     */
    private void loadAd() {
        interstitialAd = new InterstitialAd(this);
        boolean showBoostCompletedInterstitialAd = remoteConfig.getBoolean("show_after_boosting_fullscreen_ad");
        if (showBoostCompletedInterstitialAd) {
            String boostCompletedInterstitialId = remoteConfig.getString("after_boosting_fullscreen_ad_id");
            interstitialAd.setAdUnitId(boostCompletedInterstitialId);
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            // Only onAdClosed adds behaviour; the other overrides just call the default
            // implementations.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                // When an ad was shown, the completed screen opens here, because the end-of-boost
                // handler returns right after show().
                @Override
                public void onAdClosed() {
                    startBoostCompleted(packageName);
                    finish();
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Prevent pressing back button
        // Can't go back while boosting game
    }

    /**
     * startBoostAnimation hiệu ứng boosting
     * @return animator đã được khởi chạy
     */
    private ViewAnimator startBoostAnimation() {
        // Builds one sequential chain: each thenAnimate queues a segment that runs after the
        // previous one ends, and each onStart or onStop hook fires at the edge of the segment it
        // follows. Per step, the container fades in for 1000 ms, the spinner is held for a random
        // 1000 to 2999 ms, then the check mark fades in for 1000 ms, so three steps take 9000 to
        // 14997 ms.
        AnimationBuilder animationBuilder = ViewAnimator.animate(step1Container).fadeIn().duration(1000L).onStart(new AnimationListener.Start() {
            @Override
            public void onStart() {
                // The first segment's start hides steps 2 to 4 so they can fade in one by one
                // later; step 1's spinner is shown and its check is hidden.
                step1Loading.setVisibility(View.VISIBLE);
                step1Checked.setVisibility(View.GONE);
                step2Container.setVisibility(View.GONE);
                step3Container.setVisibility(View.GONE);
                step4Container.setVisibility(View.GONE);
            }
        }).thenAnimate(step1Loading).alpha(1f, 1f).duration(getRandomDelay()).onStop(new AnimationListener.Stop() {
            @Override
            public void onStop() {
                // alpha(1f, 1f) changes nothing visible, so this segment only acts as a timer of
                // random length; when it ends, the spinner is removed before the check mark fades
                // in.
                step1Loading.setVisibility(View.GONE);
            }
        }).thenAnimate(step1Checked).alpha(0f, 1f).duration(1000L).onStart(new AnimationListener.Start() {
            @Override
            public void onStart() {
                // The check is made visible at segment start because a GONE view is not drawn
                // whatever its alpha.
                step1Checked.setVisibility(View.VISIBLE);
            }
        }).thenAnimate(step2Container).fadeIn().duration(1000L).onStart(new AnimationListener.Start() {
            @Override
            public void onStart() {
                // Each later step repeats the step-1 pattern: show the container and spinner, hide
                // the check, wait out the timer, then fade the check in.
                step2Container.setVisibility(View.VISIBLE);
                step2Loading.setVisibility(View.VISIBLE);
                step2Checked.setVisibility(View.GONE);
            }
        }).thenAnimate(step2Loading).alpha(1f, 1f).duration(getRandomDelay()).onStop(new AnimationListener.Stop() {
            @Override
            public void onStop() {
                step2Loading.setVisibility(View.GONE);
            }
        }).thenAnimate(step2Checked).alpha(0f, 1f).duration(1000L).onStart(new AnimationListener.Start() {
            @Override
            public void onStart() {
                step2Checked.setVisibility(View.VISIBLE);
            }
        }).thenAnimate(step3Container).fadeIn().duration(1000L).onStart(new AnimationListener.Start() {
            @Override
            public void onStart() {
                step3Container.setVisibility(View.VISIBLE);
                step3Loading.setVisibility(View.VISIBLE);
                step3Checked.setVisibility(View.GONE);
            }
        }).thenAnimate(step3Loading).alpha(1f, 1f).duration(getRandomDelay()).onStop(new AnimationListener.Stop() {
            @Override
            public void onStop() {
                step3Loading.setVisibility(View.GONE);
            }
        }).thenAnimate(step3Checked).alpha(0f, 1f).duration(1000L).onStart(new AnimationListener.Start() {
            @Override
            public void onStart() {
                step3Checked.setVisibility(View.VISIBLE);
            }
        });

        // The flag is read here, during onCreate and before onResume resets it; with ultra mode
        // on, a fourth step is appended, adding 3000 to 4999 ms.
        if (AppPreferences.getInstance(this).isUltraMode()) {
            // Ultra mode adds the fourth boost step
            animationBuilder.thenAnimate(step4Container).fadeIn().duration(1000L).onStart(new AnimationListener.Start() {
                @Override
                public void onStart() {
                    step4Container.setVisibility(View.VISIBLE);
                    step4Loading.setVisibility(View.VISIBLE);
                    step4Checked.setVisibility(View.GONE);
                }
            }).thenAnimate(step4Loading).alpha(1f, 1f).duration(getRandomDelay()).onStop(new AnimationListener.Stop() {
                @Override
                public void onStop() {
                    step4Loading.setVisibility(View.GONE);
                }
            }).thenAnimate(step4Checked).alpha(0f, 1f).duration(1000L).onStart(new AnimationListener.Start() {
                @Override
                public void onStart() {
                    step4Checked.setVisibility(View.VISIBLE);
                }
            }).onStop(new AnimationListener.Stop() {
                @Override
                public void onStop() {
                    // Completion has three outcomes. A VIP member goes straight to the completed
                    // screen. Otherwise a loaded interstitial is shown, and the completed screen
                    // waits for onAdClosed. Otherwise, when the ad is disabled or not loaded yet,
                    // it goes straight on. finish() follows each direct start so this screen
                    // leaves the back stack. isVipMember is not declared in this class.
                    if (isVipMember()) {
                        // Is a VIP member, no ad
                        startBoostCompleted(packageName);
                        finish();
                    } else if (interstitialAd != null && interstitialAd.isLoaded()) {
                        // Not a VIP member, show Ad first
                        interstitialAd.show();
                    } else {
                        // Ad is not load or disabled
                        startBoostCompleted(packageName);
                        finish();
                    }
                }
            });
        } else {
            // Same completion logic as the ultra branch, attached after the third step's check
            // mark.
            animationBuilder.onStop(new AnimationListener.Stop() {
                @Override
                public void onStop() {
                    if (isVipMember()) {
                        // Is a VIP member, no ad
                        startBoostCompleted(packageName);
                        finish();
                    } else if (interstitialAd != null && interstitialAd.isLoaded()) {
                        // Not a VIP member, show Ad first
                        interstitialAd.show();
                    } else {
                        // Ad is not load or disabled
                        startBoostCompleted(packageName);
                        finish();
                    }
                }
            });
        }
        // start() runs the whole queued chain; the returned animator is stored so onDestroy can
        // cancel it.
        return animationBuilder.start();
    }

    private void startIconPulse() {
        // A 2000 ms pulse repeating forever in reverse mode, so the icon grows and shrinks
        // continuously until onDestroy cancels it.
        iconPulse = ViewAnimator.animate(appIcon).pulse().duration(2000L).repeatCount(ValueAnimator.INFINITE).repeatMode(ValueAnimator.REVERSE).start();
    }

    /**
     * nextInt(2000) yields 0 to 1999, so the delay is 1000 to 2999 ms; for example, a draw of 1500
     * gives 2500 ms. Each call creates a new Random and logs the value.
     */
    private int getRandomDelay() {
        Random randomGenerator = new Random();
        int randomInt = randomGenerator.nextInt(2000) + 1000;
        DebugLog.log("getRandomInt = " + randomInt);
        return randomInt;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag here limits ultra mode to the boost already built, since onResume runs
        // after onCreate has read the value.
        AppPreferences.getInstance(this.getApplicationContext()).setUltraMode(false);
    }

    @Override
    protected void onDestroy() {
        // The endless pulse and an unfinished boost must not outlive this screen.
        iconPulse.cancel();
        boostAnimation.cancel();
        super.onDestroy();
    }
}
