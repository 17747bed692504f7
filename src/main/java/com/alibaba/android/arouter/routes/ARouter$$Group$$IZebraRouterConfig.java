/*
 * Adds ZebraRouterConfig, the group's single provider, to the map given to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zebra.android.service.zebraRouter.config.ZebraRouterConfig;

import java.util.Map;

public class ARouter$$Group$$IZebraRouterConfig implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Only the key keeps capitals; the path and group inside the RouteMeta are its lower-case
    // forms. Map.put replaces any previous value under this key.
    atlas.put("/IZebraRouterConfig/IZebraRouterConfig", RouteMeta.build(RouteType.PROVIDER, ZebraRouterConfig.class, "/izebrarouterconfig/izebrarouterconfig", "izebrarouterconfig", null, -1, -2147483648));
  }
}
