/*
 * Keeps a clamped volume and redraws on each change; the green bar fills the view's full height
 * and the volume's share of its width.
 */
package com.vallenix.zebra.live.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A member's voice level (0-100) as a bar.
 */
public class OralVoiceView extends View {

    private final Paint paint = new Paint();
    private int volume;

    public OralVoiceView(Context context) {
        this(context, null);
    }

    public OralVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0x60, 0xC1, 0x5B));
    }

    public void setVolume(int volume) {
        // Out-of-range input is clamped: 130 draws a full bar, -5 an empty one.
        this.volume = Math.max(0, Math.min(100, volume));
        invalidate();
    }

    public int getVolume() {
        return volume;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Volume 40 on a 200-pixel-wide view fills 80 pixels.
        canvas.drawRect(0, 0, getWidth() * volume / 100f, getHeight(), paint);
    }
}
