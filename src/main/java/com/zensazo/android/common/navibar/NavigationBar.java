/*
 * Abstract RelativeLayout bar with left, right and title slots. readAttributes reads the slot view
 * ids, the theme colour ids and the divider flag from the YtkNavigationBar styleable. inflateViews
 * inflates the subclass's layout and looks up each slot by those ids. It then pins left and right
 * to the parent edges and the title to the horizontal centre, adds the optional bottom divider,
 * and only then calls setupButtons. applyTheme paints the background, the title text and the
 * divider through the theme plugin.
 */
package com.zensazo.android.common.navibar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensazo.android.common.layout.YtkRelativeLayout;

import unnamed.DimenRes;
import unnamed.DimensionUtils;
import unnamed.IdRes;
import unnamed.StyleableRes;
import unnamed.ThemeRes;

public abstract class NavigationBar extends YtkRelativeLayout {

    /**
     * A theme resource id handed to the theme plugin, not a colour value; it defaults to
     * ThemeRes.ytknavibar_bg.
     */
    public int backgroundColorId;
    public int titleColorId;
    public View leftView;
    public View rightView;
    public View titleView;
    /**
     * Id of the slot view inside the inflated layout; 0 skips the lookup and leaves that slot's
     * view null.
     */
    public int leftId;
    public int rightId;
    public int titleId;
    /**
     * False by default; bottomDividerView is created only when this is true.
     */
    public boolean showBottomDivider;
    public View bottomDividerView;

    public NavigationBar(Context context, AttributeSet set, int n) {
        super(context, set, n);
    }

    public NavigationBar(Context context, AttributeSet set) {
        super(context, set);
    }

    public NavigationBar(Context context) {
        super(context);
    }

    @Override
    public void applyTheme() {
        // The background is always applied; title colour is applied only when the title slot is a
        // TextView, and divider colour only once the divider exists.
        this.getThemePlugin().applyBackground(this.backgroundColorId, this);
        if (this.titleView instanceof TextView) {
            this.getThemePlugin().applyTextColor((TextView) this.titleView, this.titleColorId);
        }
        if (bottomDividerView != null) {
            this.getThemePlugin().applyBackground(ThemeRes.ytkui_border_section, bottomDividerView);
        }
    }

    @Override
    public final void inflateViews(Context context, LayoutInflater layoutInflater, AttributeSet set) {
        super.inflateViews(context, layoutInflater, set);
        // Passing true adds the inflated content to this bar itself, so the findViewById calls
        // below search it.
        layoutInflater.inflate(this.getLayoutId(), this, true);
        if (this.leftId != 0) {
            this.leftView = this.findViewById(this.leftId);
            // If the layout lacks the id, the slot stays null and later code must cope with a null
            // view.
            if (this.leftView != null) {
                // The cast requires the slot to be a direct child of this RelativeLayout; layout
                // params of another type would throw ClassCastException.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.leftView.getLayoutParams();
                // A value of -1 simply turns the rule on.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
                this.leftView.setLayoutParams(layoutParams);
            }
        }
        if (this.rightId != 0) {
            this.rightView = this.findViewById(this.rightId);
            if (this.rightView != null) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.rightView.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
                this.rightView.setLayoutParams(layoutParams);
            }
        }
        if (this.titleId != 0) {
            this.titleView = this.findViewById(this.titleId);
            if (this.titleView != null) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.titleView.getLayoutParams();
                // The title is only centred horizontally; vertical placement comes from the
                // layout.
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
                this.titleView.setLayoutParams(layoutParams);
            }
        }
        if (showBottomDivider) {
            // Created in code after inflation, so it is added last and lies above earlier children
            // in drawing order at the bottom edge.
            bottomDividerView = new View(getContext());
            RelativeLayout.LayoutParams lpDivider =
                    new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, DimensionUtils.getDimenPx(DimenRes.ytkui_divider_height));
            lpDivider.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
            bottomDividerView.setLayoutParams(lpDivider);
            addView(bottomDividerView);
        }
        // Runs last so that subclasses see the slot views found above.
        setupButtons();
    }

    public abstract int getLayoutId();

    public abstract void setupButtons();

    @Override
    public void readAttributes(AttributeSet set) {
        TypedArray typedArray = this.getContext().obtainStyledAttributes(set, StyleableRes.YtkNavigationBar, 0, 0);
        // Each id falls back to the standard ytknavibar_left, ytknavibar_right or ytknavibar_title
        // id when XML gives none.
        this.leftId = typedArray.getResourceId(StyleableRes.YtkNavigationBar_ytknavibarLeft, IdRes.ytknavibar_left);
        this.rightId = typedArray.getResourceId(StyleableRes.YtkNavigationBar_ytknavibarRight, IdRes.ytknavibar_right);
        this.titleId = typedArray.getResourceId(StyleableRes.YtkNavigationBar_ytknavibarTitle, IdRes.ytknavibar_title);
        this.backgroundColorId =
                typedArray.getResourceId(StyleableRes.YtkNavigationBar_ytknavibarBackgroundColor, ThemeRes.ytknavibar_bg);
        this.titleColorId =
                typedArray.getResourceId(StyleableRes.YtkNavigationBar_ytknavibarTitleColor, ThemeRes.ytknavibar_text_title);
        showBottomDivider = typedArray.getBoolean(StyleableRes.YtkNavigationBar_ytknavibarShowBottomDivider, false);
        // The array must not be read after recycle, so every value is copied into fields first.
        typedArray.recycle();
    }
}
