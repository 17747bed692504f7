/*
 * Registers ZebraConfigConfig as a provider in the route map that loadInto receives.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zebra.android.service.zebraConfig.config.ZebraConfigConfig;

import java.util.Map;

public class ARouter$$Group$$IZebraConfigConfig implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // As in the other config groups, the key is mixed-case and the stored path is lower-case.
    // Map.put overwrites any value already mapped to this key.
    atlas.put("/IZebraConfigConfig/IZebraConfigConfig", RouteMeta.build(RouteType.PROVIDER, ZebraConfigConfig.class, "/izebraconfigconfig/izebraconfigconfig", "izebraconfigconfig", null, -1, -2147483648));
  }
}
