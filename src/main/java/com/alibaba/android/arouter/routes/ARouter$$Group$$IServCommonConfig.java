/*
 * Registers ServCommonConfig as the one provider of this route group, in the map passed to
 * loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zebra.android.service.servCommon.config.ServCommonConfig;

import java.util.Map;

public class ARouter$$Group$$IServCommonConfig implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group string is the key's first segment in lower case. The null argument leaves the
    // route with no parameter-type map.
    atlas.put("/IServCommonConfig/IServCommonConfig", RouteMeta.build(RouteType.PROVIDER, ServCommonConfig.class, "/iservcommonconfig/iservcommonconfig", "iservcommonconfig", null, -1, -2147483648));
  }
}
