/*
 * Puts one provider route, PushServiceImpl, into the map that loadInto fills.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zebra.service.push.PushServiceImpl;

import java.util.Map;

/**
 * The PushService group: the push service.
 */
public class ARouter$$Group$$PushService implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the stored path are the same mixed-case string, and the group is its first
    // segment. The arguments null, -1 and Integer.MIN_VALUE are passed unchanged.
    atlas.put("/PushService/PushService", RouteMeta.build(RouteType.PROVIDER, PushServiceImpl.class, "/PushService/PushService", "PushService", null, -1, -2147483648));
  }
}
