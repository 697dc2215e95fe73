// Stand-in (stubs/) for Lottie's animation view: reads the asset's frame range into a d_2, plays
// it through the app's own f.c animator and draws a plain filled circle (growing with the
// progress) once an animation is set, instead of rendering it.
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

/**
 * Extends plain View; Lottie's own view is an ImageView, so image methods and attributes are
 * absent here.
 */
public class LottieAnimationView extends View {

    private final c animator = new c();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF3949AB);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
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
            animator.a(new d_2(new JSONObject(out.toString("UTF-8"))));
        } catch (Exception e) {
            throw new IllegalStateException("Unable to read animation " + assetName, e);
        }
    }

    public void playAnimation() {
        animator.i();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (animator.getDuration() == 0) {
            return;
        }
        float radius = Math.min(getWidth(), getHeight()) / 2f * (0.5f + 0.5f * animator.getAnimatedFraction());
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
