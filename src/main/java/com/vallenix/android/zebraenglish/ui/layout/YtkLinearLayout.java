package com.vallenix.android.zebraenglish.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

/**
 * A LinearLayout that builds its content when it is created: subclasses inflate their layout in
 * {@link #initView} (or {@link #init}, {@link #inflateViews} or {@link #initLayout}; each hands on to the next).
 */
public class YtkLinearLayout extends LinearLayout {

    public YtkLinearLayout(Context context) {
        this(context, null);
    }

    public YtkLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YtkLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, LayoutInflater.from(context), attrs);
    }

    public void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        init(context, inflater, attrs);
    }

    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        inflateViews(context, inflater, attrs);
    }

    public void inflateViews(Context context, LayoutInflater inflater, AttributeSet attrs) {
        initLayout(context, inflater, attrs);
    }

    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
    }
}
