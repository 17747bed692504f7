package com.vallenix.android.zebraenglish.web;

/** What a page that asked to be told of its visibility gets: whether it is now shown. */
public final class OnVisibilityChangedData {
    public final boolean visible;

    public OnVisibilityChangedData(boolean visible) {
        this.visible = visible;
    }
}
