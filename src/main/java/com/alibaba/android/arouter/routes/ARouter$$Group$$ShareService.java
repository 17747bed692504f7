/*
 * Registers ShareServiceImpl as the provider of this group, in the map passed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zebra.service.share.ShareServiceImpl;

import java.util.Map;

/** The route group of the share service (its @Route path, /ShareService/ShareService). */
public class ARouter$$Group$$ShareService implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key, the stored path and the group all keep mixed case. Map.put overwrites any entry an
    // earlier group stored under "/ShareService/ShareService".
    atlas.put("/ShareService/ShareService", RouteMeta.build(RouteType.PROVIDER, ShareServiceImpl.class, "/ShareService/ShareService", "ShareService", null, -1, -2147483648));
  }
}
