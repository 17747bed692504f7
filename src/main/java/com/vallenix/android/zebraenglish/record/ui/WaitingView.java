/*
 * A horizontal LinearLayout showing three dot images from PicbookViewWaitingBinding. initView
 * inflates the dots into the view itself and keeps them in dotViews. When XML attributes are
 * present it applies an optional drawable, square size and margin through the three setters, which
 * callers may also use later. Each setter acts on the binding, so it needs initView to have run
 * first.
 */
package com.vallenix.android.zebraenglish.record.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.vallenix.android.zebraenglish.recognize.api.databinding.PicbookViewWaitingBinding;
import com.vallenix.android.zebraenglish.ui.layout.YtkLinearLayout;

import unnamed.Styleables;

public class WaitingView extends YtkLinearLayout implements Handler.Callback {

    public View[] dotViews;

    public PicbookViewWaitingBinding binding;

    public WaitingView(Context context) {
        super(context);
    }

    public WaitingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WaitingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        // The view itself is the parent, so the dots become its direct children and their layout
        // params are LinearLayout.LayoutParams.
        binding = PicbookViewWaitingBinding.inflate(inflater, this);
        setOrientation(LinearLayout.HORIZONTAL);
        dotViews = new View[]{binding.dot1, binding.dot2, binding.dot3};
        // With no attributes, as from the single-argument constructor, the dots keep the layout's
        // own drawable, size and margins.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, Styleables.WaitingView, 0, 0);
            int drawableId = typedArray.getResourceId(Styleables.WaitingView_waitingDotDrawable, 0);
            int waitingDotSize = typedArray.getDimensionPixelSize(Styleables.WaitingView_waitingDotSize, 0);
            int dotMargin = typedArray.getDimensionPixelSize(Styleables.WaitingView_waitingDotMargin, 0);
            typedArray.recycle();
            // 0 is the default for all three lookups, so only values that are set override the
            // layout.
            if (drawableId != 0) {
                setDotImageResource(drawableId);
            }
            if (waitingDotSize != 0) {
                setDotSize(waitingDotSize);
            }
            if (dotMargin != 0) {
                setDotMargin(dotMargin);
            }

        }

        new Handler(this);
    }

    @Override
    public final boolean handleMessage(Message msg) {
        return true;
    }

    public void setDotImageResource(int resId) {
        binding.dot1.setImageResource(resId);
        binding.dot2.setImageResource(resId);
        binding.dot3.setImageResource(resId);
    }

    /**
     * Sets each dot to a square of dotSize pixels by editing its existing layout params in place.
     */
    public void setDotSize(int dotSize) {
        binding.dot1.getLayoutParams().width = dotSize;
        binding.dot1.getLayoutParams().height = dotSize;
        binding.dot2.getLayoutParams().width = dotSize;
        binding.dot2.getLayoutParams().height = dotSize;
        binding.dot3.getLayoutParams().width = dotSize;
        binding.dot3.getLayoutParams().height = dotSize;
    }

    /**
     * Only the middle dot gets margins, which places one gap between each pair of neighbours and
     * none at the row's ends. For example, 8 gives 8 px between dot1 and dot2 and 8 px between
     * dot2 and dot3.
     */
    public void setDotMargin(int dotMargin) {
        ((LinearLayout.LayoutParams) binding.dot2.getLayoutParams()).leftMargin = dotMargin;
        ((LinearLayout.LayoutParams) binding.dot2.getLayoutParams()).rightMargin = dotMargin;
    }

}
