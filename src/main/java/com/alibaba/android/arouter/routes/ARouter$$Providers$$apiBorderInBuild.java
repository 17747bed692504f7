package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.vallenix.android.aioral.service.impl.ProjectionServiceImpl;

import java.util.Map;

/**
 * The providers of the border module's table (ARouter$$Providers$$apiBorder) whose classes are in
 * the build, for as long as that table waits for the rest; delete this once it is in the build.
 */
public class ARouter$$Providers$$apiBorderInBuild implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.zebra.service.projection.ProjectionService", RouteMeta.build(RouteType.PROVIDER, ProjectionServiceImpl.class, "/ProjectionService/ProjectionService", "ProjectionService", null, -1, -2147483648));
  }
}
