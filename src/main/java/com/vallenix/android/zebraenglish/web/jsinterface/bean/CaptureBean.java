package com.vallenix.android.zebraenglish.web.jsinterface.bean;

/** A page's request to capture part of it: the rectangle as ratios of the web view (left, top, width, height). */
public class CaptureBean extends BaseBean {
    private float[] rectRatios;

    public float[] getRectRatios() {
        return rectRatios;
    }

    public void setRectRatios(float[] rectRatios) {
        this.rectRatios = rectRatios;
    }
}
