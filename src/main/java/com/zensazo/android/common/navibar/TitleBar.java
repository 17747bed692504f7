/*
 * Concrete navigation bar driven by XML modes. readAttributes reads the mode strings, drawable
 * ids, texts and text button colour, then lets subclasses force values through applyDefaults. It
 * then fills any modes still null and picks the layout from the mode combination. setupButtons
 * writes texts and attaches the left, right and title toggle listeners, which report to delegate.
 * applyTheme gives each slot its drawable when one is set, and otherwise text colouring for text
 * modes.
 */
package com.zensazo.android.common.navibar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

import unnamed.DrawableRes;
import unnamed.LayoutRes;
import unnamed.StyleableRes;
import unnamed.ThemeRes;

public class TitleBar extends NavigationBar {
    
    /**
     * Used when no mode combination in readAttributes selects a layout.
     */
    public static final int defaultLayoutId = LayoutRes.ytknavibar_view_title_bar;
    /** The back arrow that a back bar shows when its layout names no left drawable. */
    public static final int defaultLeftDrawableId = DrawableRes.ytknavibar_selector_back;
    /**
     * Modes tested in the code are "drawable", "text" and, for the title, "toggle"; subclasses may
     * also set "layout". After readAttributes none of them is null, which matters because they are
     * compared with equals.
     */
    public String leftMode;
    public String rightMode;
    public String titleMode;
    /**
     * Read by the listeners on each click, so it can be set or replaced at any time; while it is
     * null, clicks reach nobody, though a toggle title still flips.
     */
    public TitleBarDelegate delegate;
    /**
     * Zero until readAttributes picks a layout, and replaced by defaultLayoutId if it is still
     * zero afterwards.
     */
    public int layoutId;
    /**
     * Zero means no drawable; a nonzero id takes precedence over text colouring in applyTheme.
     */
    public int leftDrawableId;
    public int rightDrawableId;
    public int titleDrawableId;
    /**
     * Defaults to ThemeRes.ytknavibar_selector_text when XML sets no text button colour.
     */
    public int textButtonColorId;
    public String leftText;
    public String rightText;
    public String titleText;
    
    public interface TitleBarDelegate {
        void onLeftClick();
        
        void onRightClick();
        
        void onTitleToggle();
    }
    
    public TitleBar(Context context, AttributeSet set, int n) {
        super(context, set, n);
    }
    
    public TitleBar(Context context, AttributeSet set) {
        super(context, set);
    }
    
    public TitleBar(Context context) {
        super(context);
    }
    
    @Override
    public final void applyTheme() {
        super.applyTheme();
        if (this.leftView != null) {
            // A slot with both a drawable id and text mode receives only the drawable.
            if (this.leftDrawableId != 0) {
                super.getThemePlugin().applyDrawable(this.leftDrawableId, this.leftView);
            }
            else if (this.leftMode.equals("text")) {
                // In text mode the slot must be a CheckedTextView, or the cast throws.
                this.getThemePlugin().applyTextColor((CheckedTextView) this.leftView, this.textButtonColorId);
            }
        }
        if (this.rightView != null) {
            if (this.rightDrawableId != 0) {
                super.getThemePlugin().applyDrawable(this.rightDrawableId, this.rightView);
            }
            else if (this.rightMode.equals("text")) {
                this.getThemePlugin().applyTextColor((CheckedTextView) this.rightView, this.textButtonColorId);
            }
        }
        if (this.titleView != null) {
            if (this.titleDrawableId != 0) {
                super.getThemePlugin().applyDrawable(this.titleDrawableId, this.titleView);
                return;
            }
            if (this.titleMode.equals("text")) {
                this.getThemePlugin().applyTextColor((CheckedTextView) this.titleView, super.titleColorId);
            }
        }
    }
    
    @Override
    public final void readAttributes(AttributeSet set) {
        // super fills the slot ids and colour ids first; the same styleable is then read again for
        // the attributes TitleBar adds.
        super.readAttributes(set);
        TypedArray typedArray = this.getContext().obtainStyledAttributes(set, StyleableRes.YtkNavigationBar, 0, 0);
        this.leftMode =
                typedArray.getString(StyleableRes.YtkNavigationBar_ytknavibarLeftMode);
        this.rightMode =
                typedArray.getString(StyleableRes.YtkNavigationBar_ytknavibarRightMode);
        this.titleMode =
                typedArray.getString(StyleableRes.YtkNavigationBar_ytknavibarTitleMode);
        this.leftDrawableId =
                typedArray.getResourceId(StyleableRes.YtkNavigationBar_ytknavibarLeftDrawable, 0);
        this.rightDrawableId =
                typedArray.getResourceId(StyleableRes.YtkNavigationBar_ytknavibarRightDrawable, 0);
        this.titleDrawableId =
                typedArray.getResourceId(StyleableRes.YtkNavigationBar_ytknavibarTitleDrawable, 0);
        this.textButtonColorId =
                typedArray.getResourceId(StyleableRes.YtkNavigationBar_ytknavibarTextBtnColor, ThemeRes.ytknavibar_selector_text);
        this.leftText =
                typedArray.getString(StyleableRes.YtkNavigationBar_ytknavibarLeftText);
        this.rightText =
                typedArray.getString(StyleableRes.YtkNavigationBar_ytknavibarRightText);
        this.titleText =
                typedArray.getString(StyleableRes.YtkNavigationBar_ytknavibarTitleText);
        typedArray.recycle();
        // Runs after the XML values, so subclass settings override them, as in TextBackBar, but
        // before the null defaults, so modes a subclass leaves alone still get "drawable" or
        // "text".
        this.applyDefaults();
        if (this.leftMode == null) {
            this.leftMode = "drawable";
        }
        if (this.rightMode == null) {
            this.rightMode = "drawable";
        }
        if (this.titleMode == null) {
            this.titleMode = "text";
        }
        // Layout choice for left/right/title modes: drawable/text/text gives right_text and
        // drawable/text/toggle gives toggle_bar_right_text. A non-drawable left with text/text
        // gives left_right_text. Anything else, for example drawable/drawable/text, leaves 0 and
        // gets the default.
        if (this.leftMode.equals("drawable")) {
            if (this.rightMode.equals("text")) {
                if (titleMode.equals("text")) {
                    layoutId = LayoutRes.ytknavibar_view_title_bar_right_text;
                } else if (titleMode.equals("toggle")) {
                    layoutId = LayoutRes.ytknavibar_view_toggle_bar_right_text;
                }
            }
        }
        else if (this.rightMode.equals("text") && this.titleMode.equals("text")) {
            this.layoutId = LayoutRes.ytknavibar_view_title_bar_left_right_text;
        }
        if (this.layoutId == 0) {
            this.layoutId = defaultLayoutId;
        }
    }
    
    @Override
    public void setupButtons() {
        if (leftView != null) {
            // In text mode the XML text is written even when it is null, which leaves the slot
            // showing no text.
            if (this.leftMode.equals("text")) {
                ((CheckedTextView) leftView).setText(this.leftText);
            }
            // BackBar, CloseBar and TextBackBar replace this listener after calling super.
            leftView.setOnClickListener(new LeftClickListener(this));
        }
        if (rightView != null) {
            if (rightMode.equals("text")) {
                ((CheckedTextView) rightView).setText(this.rightText);
            }
            rightView.setOnClickListener(new RightClickListener(this));
        }
        if (titleView != null) {
            // In toggle mode titleText is not applied; the title keeps its layout text until
            // setTitle is called.
            if (this.titleMode.equals("toggle")) {
                this.titleView.setOnClickListener(new TitleToggleListener(this));
                return;
            }
            this.setTitle(this.titleText);
        }
    }
    
    @Override
    public int getLayoutId() {
        return this.layoutId;
    }
    
    /**
     * Empty hook called from readAttributes between the XML reads and the null defaults;
     * subclasses override it to force modes or drawables.
     */
    public void applyDefaults() {}
    
    public void setDelegate(TitleBarDelegate delegate) {
        this.delegate = delegate;
    }
    
    /**
     * Stores the id, so later applyTheme calls reuse it, and applies it at once.
     */
    public void setLeftDrawableId(int leftDrawableId) {
        this.leftDrawableId = leftDrawableId;
        getThemePlugin().applyDrawable(leftDrawableId, leftView);
    }
    
    /**
     * This setter and those below cast their slot to CheckedTextView, so they need a slot of that
     * type.
     */
    public void setLeftText(CharSequence text) {
        ((CheckedTextView) leftView).setText(text);
    }
    
    public void setLeftVisibility(int visibility) {
        ((CheckedTextView) leftView).setVisibility(visibility);
    }
    
    public void setRightDrawableId(int rightDrawableId) {
        this.rightDrawableId = rightDrawableId;
        getThemePlugin().applyDrawable(rightDrawableId, rightView);
    }
    
    public void setRightEnabled(boolean bl) {
        ((CheckedTextView) rightView).setEnabled(bl);
    }
    
    public void setRightText(CharSequence text) {
        ((CheckedTextView) rightView).setText(text);
    }
    
    public void setRightVisibility(int visibility) {
        ((CheckedTextView) rightView).setVisibility(visibility);
    }
    
    public void setTitle(int n) {
        ((CheckedTextView) titleView).setText(n);
    }
    
    public void setTitle(CharSequence text) {
        ((CheckedTextView) this.titleView).setText(text);
    }
    
    public void setTitleChecked(boolean bl) {
        ((CheckedTextView) this.titleView).setChecked(bl);
    }
    
    /**
     * Stores the id for later applyTheme calls and applies it at once through applyBackground.
     */
    public void setTitleDrawableId(int titleDrawableId) {
        this.titleDrawableId = titleDrawableId;
        this.getThemePlugin().applyBackground(titleDrawableId, this.titleView);
    }
}
