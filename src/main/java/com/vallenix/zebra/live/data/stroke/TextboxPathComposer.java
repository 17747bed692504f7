package com.vallenix.zebra.live.data.stroke;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.vallenix.zebra.live.data.stroke.textbox.Textbox;

/**
 * Draws a text box's text on the page. Its position, size and font size are fractions of the page,
 * like the points of a stroke, and are multiplied by the scale size; lines break at '\n'.
 */
public class TextboxPathComposer extends BasePathComposer {

    @NonNull
    private final Textbox textbox;

    public TextboxPathComposer(@NonNull Textbox textbox) {
        this.textbox = textbox;
    }

    @Override
    public boolean isComplete() {
        return true;
    }

    @Override
    public boolean isEmpty() {
        String text = textbox.getText();
        return text == null || text.isEmpty();
    }

    @Override
    public void draw(@NonNull Canvas canvas, @NonNull Paint paint) {
        if (isEmpty()) {
            return;
        }
        Paint textPaint = new Paint(paint);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textbox.getColor());
        textPaint.setTextSize(textbox.getFontSize() * getScaleHeight());
        float x = textbox.getX() * getScaleWidth();
        float y = textbox.getY() * getScaleHeight();
        for (String line : textbox.getText().split("\n")) {
            y += textPaint.getTextSize();
            canvas.drawText(line, x, y, textPaint);
        }
    }
}
