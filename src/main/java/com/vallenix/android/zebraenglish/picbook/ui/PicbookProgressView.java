package com.vallenix.android.zebraenglish.picbook.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.vallenix.android.zebraenglish.ui.layout.YtkFrameLayout;
import com.vallenix.android.zebraenglish.ui.progress.ArcProgressView;
import com.zensazo.android.common.injector.Injector;
import com.zensazo.android.common.injector.ViewId;

import unnamed.ArcPaint;
import com.vallenix.android.zebraenglish.R;
import unnamed.DialogButtonDrawables;
import unnamed.DimensionUtils;
import unnamed.LessonLayouts;
import unnamed.LessonStyleables;
import unnamed.TrackPaint;

/**
 * Download progress indicator that inflates a status image and an arc progress view, styled by the
 * useNewUI attribute. setProgress moves the shown value toward the highest target seen so far, 5
 * units per step. A runnable posted every 100 ms feeds the current value back in until the view
 * finishes at 100. At that point ticking stops and the image switches to the finish drawable.
 * Detaching cancels the pending step, and reattaching restarts it if it was still running.
 */
public class PicbookProgressView extends YtkFrameLayout {

    /**
     * Both views are filled by Injector from their resource names in init, and they stay null
     * until then.
     */
    @ViewId(resName = "image_downloading")
    private ImageView downloadingImage;
    @ViewId(resName = "arc_progress_view")
    private ArcProgressView progressView;

    public float progress;
    /**
     * The highest target ever passed in. It never decreases, so a lower later value cannot pull
     * the arc back.
     */
    public float maxProgress;
    public ProgressViewStyle style;

    /**
     * Passes the shown value back in, which advances one step without changing the target.
     */
    private final Runnable progressTick = new Runnable() {
        @Override
        public final void run() {
            setProgress(PicbookProgressView.this.progress);
        }
    };
    /**
     * True while steps should keep running, so onAttachedToWindow knows whether to resume them.
     */
    private boolean ticking;

    public PicbookProgressView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public PicbookProgressView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PicbookProgressView(final Context context) {
        super(context);
    }

    @Override
    public final void init(final Context context, final LayoutInflater inflater, final AttributeSet attrs) {
        // Inflation must come before injection, and both must come before any use of the injected
        // views below.
        inflater.inflate(LessonLayouts.picbook_view_progress, this);
        Injector.inject(this, this);

        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, LessonStyleables.PicbookProgressView);
            final boolean useNewUI = a.getBoolean(LessonStyleables.PicbookProgressView_useNewUI, false);
            a.recycle();

            style = useNewUI ? ProgressViewStyle.NEW : ProgressViewStyle.DEFAULT;
        } else {
            style = ProgressViewStyle.DEFAULT;
        }

        downloadingImage.setImageResource(style.downloadingDrawableId);
        // dpToPx converts the style's dp width, and both strokes share the result.
        final int strokeWidth = DimensionUtils.dpToPx(style.progressViewWidth);
        progressView.backgroundColorId = style.grayColorId;
        progressView.progressColorId = style.greenColorId;
        progressView.progressEndColorId = style.greenColorId;
        progressView.backgroundStrokeWidth = strokeWidth;
        progressView.progressStrokeWidth = strokeWidth;

        final ArcPaint arcPaint = new ArcPaint();
        arcPaint.setDither(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.BUTT);
        arcPaint.setStrokeJoin(Paint.Join.BEVEL);
        arcPaint.setAntiAlias(true);
        progressView.backgroundPaint = arcPaint;
        arcPaint.setStrokeWidth(progressView.backgroundStrokeWidth);

        final TrackPaint trackPaint = new TrackPaint();
        trackPaint.setDither(true);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.BUTT);
        trackPaint.setStrokeJoin(Paint.Join.BEVEL);
        trackPaint.setAntiAlias(true);
        progressView.progressPaint = trackPaint;
        trackPaint.setStrokeWidth(progressView.progressStrokeWidth);

        progressView.arcInset = progressView.backgroundStrokeWidth / 2.0F;
        progressView.startOffset = 20.0F;
        progressView.startAngle = 270;
        progressView.sweepScale = 3.05F;
        progressView.initialized = true;
    }

    public void setProgress(final float progress) {
        // True only if the shown value had already reached 100 before this call.
        final boolean fromFinish = Float.compare(this.progress, 100f) >= 0;

        if (maxProgress < progress) {
            maxProgress = progress;
        }

        // For example, with shown value 0 and target 30, successive steps give 5, 10 and so on up
        // to 30. From 27 toward 30, the step stops at 30 rather than 32.
        this.progress = this.progress + 5f < maxProgress ? this.progress + 5f : maxProgress;

        progressView.setData(this.progress, 100f);

        // Removing the pending step before posting keeps outside calls from stacking extra ticks.
        progressView.removeCallbacks(progressTick);
        // Ticking stops only on a step that starts at 100 and stays at 100. From 95 toward 100 the
        // view shows 100, and the next tick swaps in the finish image. Below 100 it keeps
        // reposting every 100 ms, even when it is already at the target.
        if (!fromFinish || Float.compare(this.progress, 100f) < 0) {
            ticking = true;
            progressView.postDelayed(progressTick, 100L);
        } else {
            ticking = false;
            downloadingImage.setImageResource(style.downloadFinishDrawableId);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (ticking) {
            progressView.removeCallbacks(progressTick);
            progressView.postDelayed(progressTick, 100L);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // ticking keeps its value, so a view that is attached again resumes from where it was.
        progressView.removeCallbacks(progressTick);
        super.onDetachedFromWindow();
    }

    /**
     * Both styles share the 4 dp stroke and the two colors, and differ only in their downloading
     * and finished drawables.
     */
    public enum ProgressViewStyle {
        DEFAULT(4, R.color.bg_200, R.color.global_zebra,
                DialogButtonDrawables.picbook_downloading, DialogButtonDrawables.picbook_download_finish),
        NEW(4, R.color.bg_200, R.color.global_zebra,
                DialogButtonDrawables.ic_downloading, DialogButtonDrawables.ic_download_finish);

        private final int progressViewWidth;
        @ColorRes
        private final int grayColorId;
        @ColorRes
        private final int greenColorId;
        @DrawableRes
        private final int downloadingDrawableId;
        @DrawableRes
        private final int downloadFinishDrawableId;

        ProgressViewStyle(int progressViewWidth, @ColorRes int grayColorId, @ColorRes int greenColorId, @DrawableRes int downloadingDrawableId, @DrawableRes int downloadFinishDrawableId) {
            this.progressViewWidth = progressViewWidth;
            this.grayColorId = grayColorId;
            this.greenColorId = greenColorId;
            this.downloadingDrawableId = downloadingDrawableId;
            this.downloadFinishDrawableId = downloadFinishDrawableId;
        }
    }
}
