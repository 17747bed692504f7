package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zebra.pedia.api.border.strategy.BizLaunchStrategyImplMain;

import java.util.Map;

/** Route group BizLaunchStrategy of the border module's root table, in the form the route processor writes. */
public class ARouter$$Group$$BizLaunchStrategy implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/BizLaunchStrategy/BizLaunchStrategy", RouteMeta.build(RouteType.PROVIDER, BizLaunchStrategyImplMain.class, "/bizlaunchstrategy/bizlaunchstrategy", "bizlaunchstrategy", null, -1, -2147483648));
  }
}
