package com.vallenix.zebra.live.service.impl;

/**
 * The stickers shown on the courseware pages.
 */
public interface StickerService {
    void dontShowSticker();

    void applySticker();
}
