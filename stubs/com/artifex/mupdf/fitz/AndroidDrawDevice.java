package com.artifex.mupdf.fitz;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Stand-in for MuPDF's bitmap device (see Document): a plain renderer that paints the page white
 * with its frame and number, scaled as the app asks.
 */
public class AndroidDrawDevice {
    private final Bitmap bitmap;

    public AndroidDrawDevice(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    void drawPage(int pageNumber, Rect bounds, Matrix ctm) {
        Canvas canvas = new Canvas(bitmap);
        float width = (bounds.x1 - bounds.x0) * ctm.a;
        float height = (bounds.y1 - bounds.y0) * ctm.d;
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, width, height, paint);
        paint.setColor(Color.DKGRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        canvas.drawRect(1, 1, width - 1, height - 1, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(height / 10);
        canvas.drawText(String.valueOf(pageNumber + 1), width / 2, height / 2, paint);
    }

    public void close() {
    }
}
