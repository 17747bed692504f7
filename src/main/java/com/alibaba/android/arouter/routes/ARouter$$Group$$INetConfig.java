/*
 * Binds the path /INetConfig/INetConfig to the provider NetConfig when the router loads this
 * group's routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.vallenix.android.zebraenglish.module.config.NetConfig;

import java.util.Map;

public class ARouter$$Group$$INetConfig implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Only the key keeps capital letters; the path and group strings are lower-case.
    atlas.put("/INetConfig/INetConfig", RouteMeta.build(RouteType.PROVIDER, NetConfig.class, "/inetconfig/inetconfig", "inetconfig", null, -1, -2147483648));
  }
}
