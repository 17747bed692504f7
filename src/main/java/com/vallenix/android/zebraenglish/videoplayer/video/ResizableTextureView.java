package com.vallenix.android.zebraenglish.videoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * A texture view that keeps the video's aspect: once videoWidth and videoHeight are known it
 * measures to the largest size of that shape that fits what its parent allows.
 */
public class ResizableTextureView extends TextureView {
    protected int videoWidth;
    protected int videoHeight;

    public ResizableTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0) {
            if ((long) videoWidth * height > (long) width * videoHeight) {
                height = (int) ((long) width * videoHeight / videoWidth);
            } else {
                width = (int) ((long) height * videoWidth / videoHeight);
            }
        }
        setMeasuredDimension(width, height);
    }
}
