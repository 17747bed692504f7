/*
 * Puts the "zebraVideoPlayer" group's one provider route, ZebraVideoPlayerServiceImpl, into the
 * caller's atlas map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zebra.video.player.ZebraVideoPlayerServiceImpl;

import java.util.Map;

public class ARouter$$Group$$zebraVideoPlayer implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group string here is lowercase; ARouter$$Providers$$zebraVideoPlayer registers the same
    // class with the mixed-case group "zebraVideoPlayer".
    atlas.put("/zebraVideoPlayer/ZebraVideoPlayerService", RouteMeta.build(RouteType.PROVIDER, ZebraVideoPlayerServiceImpl.class, "/zebravideoplayer/zebravideoplayerservice", "zebravideoplayer", null, -1, -2147483648));
  }
}
