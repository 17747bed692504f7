package com.vallenix.zebra.live.service.impl;

/**
 * The video stickers shown on the courseware pages.
 */
public interface VideoStickerService {
    void dontShowPdfSticker();

    void applyPdfSticker();
}
