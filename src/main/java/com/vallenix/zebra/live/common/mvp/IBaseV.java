package com.vallenix.zebra.live.common.mvp;

/**
 * A room module's view.
 */
public interface IBaseV {
}
