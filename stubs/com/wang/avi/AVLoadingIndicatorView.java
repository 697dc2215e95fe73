// Stand-in (stubs/) for the AVLoadingIndicatorView loading widget under the name the app calls:
// a plain view drawing one filled circle.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {

    private final Paint a = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        a.setColor(0xFFFB8C00);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // One still circle, where the real widget animates.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, a);
    }
}
