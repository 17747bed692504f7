/*
 * Registers ProjectionServiceImpl as the provider at /ProjectionService/ProjectionService, the
 * same path that the apiBorder provider table records for it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.vallenix.android.aioral.service.impl.ProjectionServiceImpl;

import java.util.Map;

public class ARouter$$Group$$ProjectionService implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Here the path and group are lower-cased, whereas the apiBorder entry keeps ProjectionService
    // in mixed case.
    atlas.put("/ProjectionService/ProjectionService", RouteMeta.build(RouteType.PROVIDER, ProjectionServiceImpl.class, "/projectionservice/projectionservice", "projectionservice", null, -1, -2147483648));
  }
}
