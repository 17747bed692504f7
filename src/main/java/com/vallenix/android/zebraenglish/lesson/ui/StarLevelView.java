/*
 * Builds a horizontal row of three checkable star views from a layout and lets callers restyle all
 * of them together. `init` inflates the layout into this view and then binds the
 * `level_1`…`level_3` fields, so the stars exist before any XML attribute is applied. The optional
 * drawable, size and margin attributes are passed through the same public setters that callers can
 * use later, and a value of 0 leaves the layout's own setting in place.
 */
package com.vallenix.android.zebraenglish.lesson.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.vallenix.android.zebraenglish.ui.layout.YtkLinearLayout;
import com.zensazo.android.common.injector.Injector;
import com.zensazo.android.common.injector.ViewId;

import unnamed.LessonLayouts;
import unnamed.LessonStyleables;

public class StarLevelView extends YtkLinearLayout {
    /**
     * Resource id read from the `starViewDrawable` attribute; stays 0 when the attribute is
     * absent.
     */
    public int starDrawableRes;
    public int starViewSize;
    public int starViewMargin;

    @ViewId(resName = "level_1")
    protected CheckedTextView level1View;

    @ViewId(resName = "level_2")
    protected CheckedTextView level2View;

    @ViewId(resName = "level_3")
    protected CheckedTextView level3View;

    @Override
    public final void init(Context context, LayoutInflater layoutInflater, AttributeSet attrs) {
        // Inflation has to come first because injection looks up the star views by resource name
        // inside the inflated children.
        layoutInflater.inflate(getLayoutId(), this);
        Injector.inject(this, this);
        setOrientation(LinearLayout.HORIZONTAL);
        if(attrs != null) {
            TypedArray typedArray =
                    getContext().obtainStyledAttributes(attrs, LessonStyleables.StarLevelView, 0, 0);
            starDrawableRes =
                    typedArray.getResourceId(LessonStyleables.StarLevelView_starViewDrawable, 0);
            starViewSize =
                    typedArray.getDimensionPixelSize(LessonStyleables.StarLevelView_starViewSize, 0);
            starViewMargin =
                    typedArray.getDimensionPixelSize(LessonStyleables.StarLevelView_starViewMargin, 0);
            // The typed array is recycled once all three values are copied into fields, before any
            // setter runs.
            typedArray.recycle();
            if(starDrawableRes != 0) {
                setStarDrawableResource(starDrawableRes);
            }
            if(starViewSize != 0) {
                // One attribute sets both dimensions, so a size of 24px gives each of the three
                // stars a 24×24 box.
                setStarViewSize(starViewSize, starViewSize);
            }
            if(starViewMargin != 0) {
                // With no `attrs`, none of the setters run and the layout's defaults are kept.
                setStarMargin(starViewMargin);
            }
        }
    }

    /**
     * Public and not final, so a subclass can supply a different layout, as long as it still has
     * the three `level_*` ids.
     */
    public int getLayoutId() {
        return LessonLayouts.lesson_view_default_star_level;
    }

    public StarLevelView(Context context) {
        super(context);
    }

    public StarLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StarLevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStarDrawableResource(int starDrawableResId) {
        level1View.setBackgroundResource(starDrawableResId);
        level2View.setBackgroundResource(starDrawableResId);
        level3View.setBackgroundResource(starDrawableResId);
    }

    public void setStarViewSize(int width, int height, int index) {
        LinearLayout.LayoutParams params =
                ((LinearLayout.LayoutParams)(index == 0 ? level1View : index == 1 ? level2View : level3View).getLayoutParams());
        params.width = width;
        params.height = height;
    }

    public void setStarViewSize(int newWidth, int newHeight) {
        // Applies the same size to indexes 0, 1 and 2, which covers every star.
        for(int i = 0; i < 3; i++) {
            setStarViewSize(newWidth, newHeight, i);
        }
    }

    public void setStarMargin(int newMargin) {
        // Only the middle star gets margins, which spaces it from both neighbours; the outer stars
        // keep their own parameters.
        LinearLayout.LayoutParams params =
                (LinearLayout.LayoutParams)level2View.getLayoutParams();
        params.leftMargin = newMargin;
        params.rightMargin = newMargin;
    }
}
