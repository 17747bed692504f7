package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zebra.pedia.home.service.HomeServiceImpl;

import java.util.Map;

/** Route group homeService___device_phone of the home module's root table, in the form the route processor writes. */
public class ARouter$$Group$$homeService___device_phone implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/homeService___device_phone/HomeService", RouteMeta.build(RouteType.PROVIDER, HomeServiceImpl.class, "/homeservice___device_phone/homeservice", "homeservice___device_phone", null, -1, -2147483648));
  }
}
