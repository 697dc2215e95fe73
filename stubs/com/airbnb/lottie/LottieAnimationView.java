// Stand-in (stubs/) for Lottie's animation view under the name the app calls: reads the asset's
// frame range into a d_2, plays it through the first commit's f.c animator and draws a plain
// filled circle (growing with the progress) once an animation is set, instead of rendering it.
package com.airbnb.lottie;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.airbnb.lottie.f.c;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class LottieAnimationView extends View {

    private final c a = new c();
    private final Paint b = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        b.setColor(0xFF3949AB);
        a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                invalidate();
            }
        });
    }

    public void setAnimation(String assetName) {
        try (InputStream in = getContext().getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            a.a(new d_2(new JSONObject(out.toString("UTF-8"))));
        } catch (Exception e) {
            throw new IllegalStateException("Unable to read animation " + assetName, e);
        }
    }

    public void b() {
        a.i();
    }

    @Override
    protected void onDetachedFromWindow() {
        a.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (a.getDuration() == 0) {
            return;
        }
        float radius = Math.min(getWidth(), getHeight()) / 2f * (0.5f + 0.5f * a.getAnimatedFraction());
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, b);
    }
}
