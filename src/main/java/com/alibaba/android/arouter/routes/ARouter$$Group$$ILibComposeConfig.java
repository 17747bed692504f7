/*
 * Puts the provider route for LibComposeConfig under /ILibComposeConfig/ILibComposeConfig into the
 * router's map whenever this group is loaded.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.vallenix.android.zebraenglish.module.config.LibComposeConfig;

import java.util.Map;

public class ARouter$$Group$$ILibComposeConfig implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteType.PROVIDER marks LibComposeConfig as a service to be obtained, not an activity to
    // start.
    atlas.put("/ILibComposeConfig/ILibComposeConfig", RouteMeta.build(RouteType.PROVIDER, LibComposeConfig.class, "/ilibcomposeconfig/ilibcomposeconfig", "ilibcomposeconfig", null, -1, -2147483648));
  }
}
