/*
 * Adds a single provider route, MediaplayerConfig, to the map that loadInto fills.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zebra.android.service.mediaplayer.config.MediaplayerConfig;

import java.util.Map;

public class ARouter$$Group$$IMediaplayerConfig implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Only the map key is mixed-case. The RouteMeta's path and group are its lower-case forms, and
    // the priority -1 is passed as given.
    atlas.put("/IMediaplayerConfig/IMediaplayerConfig", RouteMeta.build(RouteType.PROVIDER, MediaplayerConfig.class, "/imediaplayerconfig/imediaplayerconfig", "imediaplayerconfig", null, -1, -2147483648));
  }
}
