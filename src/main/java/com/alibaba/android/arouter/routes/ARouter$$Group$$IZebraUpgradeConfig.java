package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zebra.android.service.zebraUpgrade.config.ZebraUpgradeConfig;

import java.util.Map;

/** The route group that the launch module's root table names for the upgrade config. */
public class ARouter$$Group$$IZebraUpgradeConfig implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/IZebraUpgradeConfig/IZebraUpgradeConfig", RouteMeta.build(RouteType.PROVIDER, ZebraUpgradeConfig.class, "/izebraupgradeconfig/izebraupgradeconfig", "izebraupgradeconfig", null, -1, -2147483648));
  }
}
