/*
 * Back bar whose right side is a pair of checkable buttons taken from its own fixed layout.
 * setupButtons runs the inherited wiring first, then finds both buttons and attaches
 * Button1ClickListener and Button2ClickListener, each given this bar. delegate2 holds the
 * two-button callbacks separately from TitleBar's delegate.
 */
package com.zensazo.android.common.navibar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

import unnamed.LayoutRes;
import unnamed.IdRes;

public class BackAndTwoButtonBar extends BackBar {
    
    public BackAndTwoButtonBarDelegate delegate2;
    
    public CheckedTextView button1View;
    
    public CheckedTextView button2View;
    
    public interface BackAndTwoButtonBarDelegate {
        void onButton1Click();
        
        void onButton2Click();
    }
    
    public BackAndTwoButtonBar(Context context, AttributeSet set, int n) {
        super(context, set, n);
    }
    
    public BackAndTwoButtonBar(Context context, AttributeSet set) {
        super(context, set);
    }
    
    public BackAndTwoButtonBar(Context context) {
        super(context);
    }
    
    @Override
    public final void setupButtons() {
        // The super call runs TitleBar's and BackBar's wiring first, so the left view already has
        // its back listener.
        super.setupButtons();
        // Both ids must exist in the layout below; a missing button leaves null here, and
        // setOnClickListener then throws.
        this.button1View = (CheckedTextView)findViewById(IdRes.ytknavibar_right_button1);
        this.button1View.setOnClickListener(new Button1ClickListener(this));
        this.button2View = (CheckedTextView)findViewById(IdRes.ytknavibar_right_button2);
        this.button2View.setOnClickListener(new Button2ClickListener(this));
    }
    
    @Override
    public final int getLayoutId() {
        // Overrides TitleBar's getter, so the layoutId that readAttributes chose from the modes is
        // never inflated.
        return LayoutRes.ytknavibar_view_title_bar_right_two_button;
    }
    
    @Override
    public final void applyDefaults() {
        super.applyDefaults();
        // "layout" matches none of TitleBar's "text" checks, so the right slot gets neither text
        // nor text colouring.
        this.rightMode = "layout";
    }
    
    public CheckedTextView getButton1View() {
        return this.button1View;
    }
    
    public CheckedTextView getButton2View() {
        return this.button2View;
    }
    
    /**
     * This overloads rather than overrides TitleBar.setDelegate because the parameter type
     * differs, so the TitleBarDelegate setter stays available alongside it.
     */
    public void setDelegate(BackAndTwoButtonBarDelegate delegate2) {
        this.delegate2 = delegate2;
    }
}
