/*
 * A text view that the player drives by calling updateProgress with each playback position. It
 * asks the TimedTextObject from setSubtitle for the caption at that time, optionally rewrites the
 * text with textProcessor, and shows it. It hides itself whenever there is no subtitle, no caption
 * at that moment, or showing is off. The setters at the end pass styling straight to TextView.
 */
package com.vallenix.android.zebraenglish.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.functions.Function1;

import subtitleFile.Caption;
import subtitleFile.TimedTextObject;

/**
 * Shows the subtitle caption of the current playback position, when subtitles are on.
 */
public class VideoSubtitleView extends AppCompatTextView {
    /**
     * Null until setSubtitle; while null, every updateProgress hides the view.
     */
    private TimedTextObject subtitle;
    private boolean showSubtitle = true;
    private Function1<String, ? extends CharSequence> textProcessor;

    public VideoSubtitleView(Context context) {
        this(context, null);
    }

    public VideoSubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts hidden and draws its text at the bottom centre, so nothing shows before the first
        // matched caption.
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        setVisibility(View.GONE);
    }

    public void setSubtitle(TimedTextObject subtitle) {
        this.subtitle = subtitle;
        // Clears the previous track's text so that a new subtitle shows nothing until
        // updateProgress finds a caption in it.
        setText("");
        setVisibility(View.GONE);
    }

    public boolean isShowSubtitle() {
        return showSubtitle;
    }

    public void setShowSubtitle(boolean show) {
        showSubtitle = show;
        // Turning subtitles back on shows nothing by itself; the view stays hidden until the next
        // updateProgress.
        if (!show) setVisibility(View.GONE);
    }

    /**
     * Lets the caller rewrite each caption's text before it shows.
     */
    public void setTextProcessor(Function1<String, ? extends CharSequence> processor) {
        textProcessor = processor;
    }

    /**
     * Shows the caption at the playback position, in milliseconds.
     */
    public void updateProgress(int positionMs) {
        Caption caption = subtitle == null ? null : subtitle.captionAt(positionMs);
        if (!showSubtitle || caption == null) {
            setVisibility(View.GONE);
            return;
        }
        String text = caption.content;
        // The processor returns a CharSequence, so it may add styling spans, not just change the
        // words.
        setText(textProcessor == null ? text : textProcessor.invoke(text));
        setVisibility(View.VISIBLE);
    }

    public void setTextSize(int sp) {
        // An int argument picks this overload, so setTextSize(16) means 16 sp.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setSubtitleTypeface(Typeface typeface) {
        setTypeface(typeface);
    }

    public void setMaxLineNum(int lines) {
        setMaxLines(lines);
    }
}
