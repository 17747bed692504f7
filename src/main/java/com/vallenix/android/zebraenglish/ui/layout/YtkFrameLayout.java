package com.vallenix.android.zebraenglish.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * A FrameLayout that builds its content when it is created: subclasses inflate their layout in
 * {@link #initView} (or {@link #init}, {@link #inflateViews}, {@link #inflateContent}, {@link #createViews} or
 * {@link #inflateView}; each hands on to the next).
 */
public class YtkFrameLayout extends FrameLayout {

    public YtkFrameLayout(Context context) {
        this(context, null);
    }

    public YtkFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YtkFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
        inflateContent(context, inflater, attrs);
    }

    public void inflateContent(Context context, LayoutInflater inflater, AttributeSet attrs) {
        createViews(context, inflater, attrs);
    }

    public void createViews(Context context, LayoutInflater inflater, AttributeSet attrs) {
        inflateView(context, inflater, attrs);
    }

    public void inflateView(Context context, LayoutInflater inflater, AttributeSet attrs) {
    }
}
