/*
 * A vertical, centred empty-state view with an image, an optional title and a bottom text.
 * `initView` inflates `getLayout()` into this view, and `showTip` fills the three views, hiding
 * the title when it is blank. `setText` shows only a message with a fixed picture.
 * `setTitleAndClickableText` restyles both texts, adds a right arrow and sends bottom-text clicks
 * to `bottomTextClickDelegate`.
 */
package com.vallenix.android.zebraenglish.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.zebraenglish.ui.layout.YtkLinearLayout;
import com.zensazo.android.common.injector.Injector;
import com.zensazo.android.common.injector.ViewId;

import unnamed.DialogButtonDrawables;
import unnamed.LessonLayouts;
import unnamed.CommonHelper3;
import unnamed.DimensionUtils;
import com.vallenix.android.zebraenglish.R;

public class EmptyTipView extends YtkLinearLayout {
    public interface BottomTextClickDelegate {
        void run();
    }
    /**
     * The delegate is read only when the bottom text is clicked, so it may be set before or after
     * `setTitleAndClickableText`, but must be non-null by the first click.
     */
    public BottomTextClickDelegate bottomTextClickDelegate;

    @ViewId(resName = "empty_tip_image")
    protected ImageView image;

    @ViewId(resName = "empty_tip_title")
    protected TextView textTitle;

    @ViewId(resName = "empty_tip_bottom")
    protected TextView textBottom;

    public EmptyTipView(Context context) {
        super(context);
    }

    public EmptyTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        // The layout is inflated with `attachToRoot` true, so its views become direct children of
        // this layout.
        inflater.inflate(getLayout(), this, true);
        Injector.b(this, this);
        textBottom.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
    }

    public final void showTip(int imageRes, String title, String bottom) {
        image.setImageResource(imageRes);

        // `title` must be non-null, since `toString` is called on it. A blank title, such as the
        // empty string `setText` passes, is set to GONE so it takes no vertical space.
        if (CommonHelper3.isNotBlank(title.toString())) {
            textTitle.setVisibility(View.VISIBLE);
            textTitle.setText(title);
        } else {
            textTitle.setVisibility(View.GONE);
        }

        textBottom.setText(bottom);
    }

    public int getLayout() {
        return LessonLayouts.view_empty_tip;
    }

    public void setBottomTextClickDelegate(BottomTextClickDelegate bottomTextClickDelegate) {
        this.bottomTextClickDelegate = bottomTextClickDelegate;
    }

    public void setText(String text){
        showTip(DialogButtonDrawables.picbook_empty,"", text);
    }

    public void setTitleAndClickableText(String title, String text) {
        // Sizes here are in pixels converted from dp, so 15 and 14 match dp sizes on any screen
        // density.
        textTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionUtils.dp2px(15));
        textTitle.setTextColor(getResources().getColor(R.color.text_101));
        textBottom.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionUtils.dp2px(14));
        textBottom.setTextColor(getResources().getColor(R.color.text_101));
        textBottom.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getResources().getDrawable(DialogButtonDrawables.icon_right_arrow), null);
        textBottom.setCompoundDrawablePadding(DimensionUtils.dp2px(2.0F));
        // A click with no delegate set throws `NullPointerException` here.
        textBottom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomTextClickDelegate.run();
            }
        });
        showTip(DialogButtonDrawables.picbook_empty,title, text);
    }
}
