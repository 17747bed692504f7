/*
 * Puts WebConfig into the route map as a provider, under a single key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zebra.android.service.web.config.WebConfig;

import java.util.Map;

public class ARouter$$Group$$IWebConfig implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The RouteMeta keeps a lower-cased copy of the key as its path. The group is that path's
    // first segment, "iwebconfig".
    atlas.put("/IWebConfig/IWebConfig", RouteMeta.build(RouteType.PROVIDER, WebConfig.class, "/iwebconfig/iwebconfig", "iwebconfig", null, -1, -2147483648));
  }
}
