package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zebra.android.service.zebraVideoPlayer.config.ZebraVideoPlayerConfig;

import java.util.Map;

/**
 * The route group of the video player's config (the launch module's root table names it).
 */
public class ARouter$$Group$$IZebraVideoPlayerConfig implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/IZebraVideoPlayerConfig/IZebraVideoPlayerConfig", RouteMeta.build(RouteType.PROVIDER, ZebraVideoPlayerConfig.class, "/izebravideoplayerconfig/izebravideoplayerconfig", "izebravideoplayerconfig", null, -1, -2147483648));
  }
}
