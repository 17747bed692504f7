/*
 * Reacts to the engine player's first rendered video frame. It logs the ZBYLPlayer's autoStart
 * flag at debug level under the ZBYLPlayer tag, then launches a ZBYLPlayerFirstFrameAction on that
 * player's mainThreadExecutor.
 */
package com.vallenix.android.zenglish.mediaplayer.ylplayer;

import com.vallenix.engine.playerv2.YLPlayerInterface;
import com.zebra.lib.log.tags.CommonBizTag;

import unnamed.DownloadEventFlowImpl;
import unnamed.LogTag;
import unnamed.LoggerFacade;

public final class ZBYLPlayerFirstFrameListener implements YLPlayerInterface.OnFirstVideoFrameRenderedListener {
    public final ZBYLPlayer player;

    public ZBYLPlayerFirstFrameListener(ZBYLPlayer player) {
        this.player = player;
    }

    @Override
    public final void OnFirstVideoFrameRendered(YLPlayerInterface player) {
        // The callback's own player argument is ignored; the ZBYLPlayer passed to the constructor
        // receives the action.
        ZBYLPlayer this_ = this.player;
        String sb = new StringBuilder("OnFirstVideoFrameRendered, autoStart=").append(this_.autoStart).toString();
        Object[] args = {new Object[0]};
        LogTag commonBizTag = CommonBizTag.ZBYLPlayer;
        LoggerFacade.TagLogger logger = LoggerFacade.logger;
        logger.tag(commonBizTag.getTag());
        logger.debug(sb, args);
        DownloadEventFlowImpl.launch(this_.mainThreadExecutor, new ZBYLPlayerFirstFrameAction(this_));
    }
}
