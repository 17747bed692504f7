/*
 * Maps the ZebraVideoPlayerService interface name to ZebraVideoPlayerServiceImpl in the caller's
 * providers map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.zebra.video.player.ZebraVideoPlayerServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$zebraVideoPlayer implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key's package ends in "api", unlike the implementation's package; this entry's
    // mixed-case group differs from the lowercase group in ARouter$$Group$$zebraVideoPlayer.
    providers.put("com.zebra.video.player.api.ZebraVideoPlayerService", RouteMeta.build(RouteType.PROVIDER, ZebraVideoPlayerServiceImpl.class, "/zebraVideoPlayer/ZebraVideoPlayerService", "zebraVideoPlayer", null, -1, -2147483648));
  }
}
