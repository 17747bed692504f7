/*
 * Adds HomeHDServiceImpl as the provider route /homeService___device_hd/HomeService for the group
 * named homeService___device_hd.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.vallenix.android.aioral.hd.service.HomeHDServiceImpl;

import java.util.Map;

public class ARouter$$Group$$homeService___device_hd implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group string is the whole first path segment, underscores and suffix included,
    // lower-cased to homeservice___device_hd.
    atlas.put("/homeService___device_hd/HomeService", RouteMeta.build(RouteType.PROVIDER, HomeHDServiceImpl.class, "/homeservice___device_hd/homeservice", "homeservice___device_hd", null, -1, -2147483648));
  }
}
