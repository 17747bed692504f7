/*
 * Maps /IZebraUiConfig/IZebraUiConfig to the provider ZebraUiConfig in this group's part of the
 * route table.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.vallenix.android.zebraenglish.module.config.ZebraUiConfig;

import java.util.Map;

public class ARouter$$Group$$IZebraUiConfig implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map.put overwrites any entry already under this key; otherwise the map only grows.
    atlas.put("/IZebraUiConfig/IZebraUiConfig", RouteMeta.build(RouteType.PROVIDER, ZebraUiConfig.class, "/izebrauiconfig/izebrauiconfig", "izebrauiconfig", null, -1, -2147483648));
  }
}
