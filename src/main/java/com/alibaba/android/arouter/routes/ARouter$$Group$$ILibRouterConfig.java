/*
 * Maps /ILibRouterConfig/ILibRouterConfig to the provider class LibRouterConfig in the route table
 * filled for this one-entry group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.vallenix.android.zebraenglish.module.config.LibRouterConfig;

import java.util.Map;

public class ARouter$$Group$$ILibRouterConfig implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group ilibrouterconfig is the lower-cased first path segment, matching the lower-cased
    // path stored beside it.
    atlas.put("/ILibRouterConfig/ILibRouterConfig", RouteMeta.build(RouteType.PROVIDER, LibRouterConfig.class, "/ilibrouterconfig/ilibrouterconfig", "ilibrouterconfig", null, -1, -2147483648));
  }
}
