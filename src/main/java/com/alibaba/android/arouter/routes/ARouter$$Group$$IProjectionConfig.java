/*
 * Fills the route map with one provider entry for ProjectionConfig.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zebra.android.service.projection.config.ProjectionConfig;

import java.util.Map;

public class ARouter$$Group$$IProjectionConfig implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key "/IProjectionConfig/IProjectionConfig" and the stored path
    // "/iprojectionconfig/iprojectionconfig" differ only in case. Map.put replaces any entry an
    // earlier group stored under the same key.
    atlas.put("/IProjectionConfig/IProjectionConfig", RouteMeta.build(RouteType.PROVIDER, ProjectionConfig.class, "/iprojectionconfig/iprojectionconfig", "iprojectionconfig", null, -1, -2147483648));
  }
}
