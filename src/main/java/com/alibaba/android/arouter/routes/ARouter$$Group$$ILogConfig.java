/*
 * Adds LogConfig to the route map as the provider for /ILogConfig/ILogConfig.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.vallenix.android.zebraenglish.module.config.LogConfig;

import java.util.Map;

public class ARouter$$Group$$ILogConfig implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The null parameter map, priority -1 and extra Integer.MIN_VALUE are the same settings that
    // every other route in these files uses.
    atlas.put("/ILogConfig/ILogConfig", RouteMeta.build(RouteType.PROVIDER, LogConfig.class, "/ilogconfig/ilogconfig", "ilogconfig", null, -1, -2147483648));
  }
}
