package com.vallenix.zebra.live.engine;

/**
 * Video control of the sale and broadcast rooms beyond IVideoCtrl.
 */
public interface ISaleTvVideoCtrl {
}
