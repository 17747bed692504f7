package com.vallenix.zebra.live.service.impl;

/**
 * The teacher's strokes on the courseware pages.
 */
public interface StrokeService {
    void setShouldShowCurrentStroke(boolean shouldShowCurrentStroke);

    void applyPageStrokes(int pageId);
}
