package com.vallenix.zebra.live.engine;

import android.view.View;

/**
 * Opens and closes a member's video track (eid = the member, groupId = the track type) in a view.
 */
public interface IVideoCtrl {

    boolean openVideo(int eid, int groupId, View videoView);

    void closeVideo(int eid, int groupId);
}
