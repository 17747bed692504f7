package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.zebra.pedia.home.service.HomeSupportServiceImpl;

import java.util.Map;

/**
 * The home module's services, found by their interface, whose classes are in the build: the table
 * that the route group homeSupport's provider needs; delete this once the module's own table is in.
 */
public class ARouter$$Providers$$bizHomeInBuild implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.zebra.biz.home.support.HomeSupportService", RouteMeta.build(RouteType.PROVIDER, HomeSupportServiceImpl.class, "/homeSupport/HomeSupportService", "homeSupport", null, -1, -2147483648));
  }
}
