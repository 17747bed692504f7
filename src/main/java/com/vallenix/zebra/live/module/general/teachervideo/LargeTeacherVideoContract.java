package com.vallenix.zebra.live.module.general.teachervideo;

import android.view.View;

/**
 * What the teacher video modules of the rooms share.
 */
public interface LargeTeacherVideoContract {

    /**
     * Opens the teacher's video in a view of the attached module view, and closes it.
     */
    interface VideoConnector<V> {
        void open(V v, View targetView);

        void close(V v);
    }
}
