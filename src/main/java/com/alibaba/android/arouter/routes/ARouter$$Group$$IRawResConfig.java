/*
 * Registers RawResConfig under /IRawResConfig/IRawResConfig so the router can hand out that
 * provider once this group is loaded.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.vallenix.android.zebraenglish.module.config.RawResConfig;

import java.util.Map;

public class ARouter$$Group$$IRawResConfig implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The type is PROVIDER, so a lookup yields a service object rather than starting a screen.
    atlas.put("/IRawResConfig/IRawResConfig", RouteMeta.build(RouteType.PROVIDER, RawResConfig.class, "/irawresconfig/irawresconfig", "irawresconfig", null, -1, -2147483648));
  }
}
