/*
 * Forwards each error callback from the engine player to a ZBYLPlayer by wrapping both error codes
 * in a ZBYLPlayerErrorAction and launching it on that player's mainThreadExecutor.
 */
package com.vallenix.android.zenglish.mediaplayer.ylplayer;

import com.vallenix.engine.playerv2.YLPlayerInterface;

import unnamed.DownloadEventFlowImpl;

public final class ZBYLPlayerErrorListener implements YLPlayerInterface.OnErrorListener {
    public final ZBYLPlayer player;

    public ZBYLPlayerErrorListener(ZBYLPlayer player) {
        this.player = player;
    }

    @Override
    public final void OnError(YLPlayerInterface player, int err, int errCode) {
        ZBYLPlayer this_ = this.player;
        DownloadEventFlowImpl.launch(this_.mainThreadExecutor, new ZBYLPlayerErrorAction(err, errCode, this_));
    }
}
