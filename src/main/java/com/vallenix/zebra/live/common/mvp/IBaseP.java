package com.vallenix.zebra.live.common.mvp;

import androidx.lifecycle.LifecycleObserver;

/**
 * A room module's presenter: it follows the room activity's lifecycle and drives one view.
 */
public interface IBaseP<V extends IBaseV> extends LifecycleObserver {

    void attach(V view);

    void detach();
}
