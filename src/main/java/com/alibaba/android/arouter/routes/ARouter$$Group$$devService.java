/*
 * Puts the route for DevToolsServiceImpl, a provider, into the map given to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.vallenix.android.zebraenglish.service.DevToolsServiceImpl;

import java.util.Map;

/**
 * The monitoring part's devService group: its one provider.
 */
public class ARouter$$Group$$devService implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key, the stored path and the group keep mixed case. The second segment,
    // "devToolsService", starts with a lower-case letter, and the key and path match it exactly.
    atlas.put("/devService/devToolsService", RouteMeta.build(RouteType.PROVIDER, DevToolsServiceImpl.class, "/devService/devToolsService", "devService", null, -1, -2147483648));
  }
}
