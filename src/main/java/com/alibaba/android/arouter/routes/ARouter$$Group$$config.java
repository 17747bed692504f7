/*
 * Adds ConfigServiceImpl to the route map as this group's one provider.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zebra.service.config.ConfigServiceImpl;

import java.util.Map;

public class ARouter$$Group$$config implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group "config" matches the key's first segment. Only the second segment changes case in
    // the stored path, from "ConfigService" to "configservice".
    atlas.put("/config/ConfigService", RouteMeta.build(RouteType.PROVIDER, ConfigServiceImpl.class, "/config/configservice", "config", null, -1, -2147483648));
  }
}
