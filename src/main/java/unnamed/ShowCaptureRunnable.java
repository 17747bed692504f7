/*
 * Renders the capture view off screen when run: it is measured at exactly the display's width,
 * laid out at its measured size, drawn onto a new ARGB_8888 bitmap, and the bitmap goes to the
 * function.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.vallenix.android.zebraenglish.web.ui.CaptureWithQRCodeView;

import kotlin.jvm.functions.Function1;

/**
 * Draws the capture-with-QR-code view, laid out at the screen's width, into a bitmap and hands it to the
 * function (if any).
 */
public final class ShowCaptureRunnable implements Runnable {
    private final CaptureWithQRCodeView view;
    private final Function1<Bitmap, ?> function;

    public ShowCaptureRunnable(CaptureWithQRCodeView view, Function1<Bitmap, ?> function) {
        this.view = view;
        this.function = function;
    }

    @Override
    public void run() {
        // With no function there is nothing to receive a bitmap, so measuring and drawing are
        // skipped.
        if (function == null) {
            return;
        }
        int width = view.getResources().getDisplayMetrics().widthPixels;
        // Height is UNSPECIFIED, so the view takes the full height its content needs; a 1080 px
        // wide display gives a 1080 px wide bitmap.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = null;
        // Bitmap.createBitmap throws on a zero width or height, so a view that measures empty
        // hands null to the function.
        if (view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0) {
            bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
        }
        function.invoke(bitmap);
    }
}
