/*
 * Registers ZebraMediaPlayerConfig as a provider, under one key, in the map that loadInto fills.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zebra.android.service.zebraMediaPlayer.config.ZebraMediaPlayerConfig;

import java.util.Map;

public class ARouter$$Group$$IZebraMediaPlayerConfig implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The RouteMeta carries the lower-cased path and the group "izebramediaplayerconfig", while
    // the key keeps the mixed-case form. The priority -1 and Integer.MIN_VALUE are passed
    // unchanged.
    atlas.put("/IZebraMediaPlayerConfig/IZebraMediaPlayerConfig", RouteMeta.build(RouteType.PROVIDER, ZebraMediaPlayerConfig.class, "/izebramediaplayerconfig/izebramediaplayerconfig", "izebramediaplayerconfig", null, -1, -2147483648));
  }
}
