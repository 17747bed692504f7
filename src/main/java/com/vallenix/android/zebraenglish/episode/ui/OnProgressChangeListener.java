/*
 * Callback for seek positions that VideoProgress reports from touches.
 */
package com.vallenix.android.zebraenglish.episode.ui;

public interface OnProgressChangeListener {
    void onProgressChanged(long progress, boolean isDragging);

    void onProgressFinish(long progress);
}
