/*
 * Defines callbacks for before and after the app is shown, each receiving the keyboard height.
 */
package com.vallenix.zebra.live.module.oral.pronunciation;

public interface NativeAppDelegate {
    // 在显示app前
    void beforeAppShow(int keyboardHeight);

    void afterAppShow(int keyboardHeight);
}
