/*
 * Relays video size changes from the engine player to a ZBYLPlayer. Each change is logged at debug
 * level with the autoStart flag and all four values. The same width, height and sample aspect
 * ratio numerator and denominator then travel in a ZBYLPlayerVideoSizeAction launched on the
 * player's mainThreadExecutor.
 */
package com.vallenix.android.zenglish.mediaplayer.ylplayer;

import com.vallenix.engine.playerv2.YLPlayerInterface;
import com.zebra.lib.log.tags.CommonBizTag;

import unnamed.DownloadEventFlowImpl;
import unnamed.LogTag;
import unnamed.LoggerFacade;

public final class ZBYLPlayerVideoSizeListener implements YLPlayerInterface.OnVideoSizeChangedListener {
    public final ZBYLPlayer player;

    public ZBYLPlayerVideoSizeListener(ZBYLPlayer player) {
        this.player = player;
    }

    @Override
    public final void OnVideoSizeChanged(YLPlayerInterface player, int width, int height, int sarNum, int sarDen) {
        ZBYLPlayer this_ = this.player;
        StringBuilder sb = new StringBuilder();
        sb.append("OnVideoSizeChanged, autoStart=");
        sb.append(this_.autoStart);
        sb.append(" width=");
        sb.append(width);
        sb.append(" height=");
        sb.append(height);
        sb.append(" sarNum=");
        sb.append(sarNum);
        sb.append(" sarDen=");
        sb.append(sarDen);
        String sb2 = sb.toString();
        Object[] args = {new Object[0]};
        LogTag commonBizTag = CommonBizTag.ZBYLPlayer;
        LoggerFacade.TagLogger logger = LoggerFacade.logger;
        logger.tag(commonBizTag.getTag());
        logger.debug(sb2, args);
        // The values are handed on exactly as received, so a change reading width=1280 height=720
        // sarNum=1 sarDen=1 reaches the action with those same four numbers.
        DownloadEventFlowImpl.launch(this_.mainThreadExecutor, new ZBYLPlayerVideoSizeAction(this_, width, height, sarNum, sarDen));
    }
}
