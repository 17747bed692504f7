package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zebra.pedia.api.border.strategy.BizAccountStrategyImplPhone;

import java.util.Map;

/** Route group bizAccountStrategy of the border module's root table, in the form the route processor writes. */
public class ARouter$$Group$$bizAccountStrategy implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/bizAccountStrategy/strategy", RouteMeta.build(RouteType.PROVIDER, BizAccountStrategyImplPhone.class, "/bizaccountstrategy/strategy", "bizaccountstrategy", null, -1, -2147483648));
  }
}
