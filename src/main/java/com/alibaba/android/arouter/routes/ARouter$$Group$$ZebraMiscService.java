/*
 * Puts the route for ZebraMiscServiceImpl, a provider, into the map given to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zebra.service.misc.ZebraMiscServiceImpl;

import java.util.Map;

/** The route group of the misc service (its @Route path, /ZebraMiscService/ZebraMiscService). */
public class ARouter$$Group$$ZebraMiscService implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key, the stored path and the group keep the same mixed case. The null argument leaves
    // the route without a parameter-type map, and Map.put replaces any earlier entry under this
    // key.
    atlas.put("/ZebraMiscService/ZebraMiscService", RouteMeta.build(RouteType.PROVIDER, ZebraMiscServiceImpl.class, "/ZebraMiscService/ZebraMiscService", "ZebraMiscService", null, -1, -2147483648));
  }
}
