/*
 * Registers one provider, CommerceServiceImpl, in the route map that loadInto fills, under the key
 * "/CommerceService/CommerceService".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zebra.biz.live.commerce.CommerceServiceImpl;
import java.util.Map;

public class ARouter$$Group$$CommerceService implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key, the stored path and the group all keep their mixed case. Map.put replaces any value
    // an earlier group stored under the same key.
    atlas.put("/CommerceService/CommerceService", RouteMeta.build(RouteType.PROVIDER, CommerceServiceImpl.class, "/CommerceService/CommerceService", "CommerceService", null, -1, -2147483648));
  }
}
