package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The groups of the border module's root table (ARouter$$Root$$apiBorder) whose classes are in the
 * build, for as long as that table waits for the rest; delete this once it is in the build.
 */
public class ARouter$$Root$$apiBorderInBuild implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("BizLaunchStrategy", ARouter$$Group$$BizLaunchStrategy.class);
    routes.put("ProjectionService", ARouter$$Group$$ProjectionService.class);
    routes.put("bizAccountStrategy", ARouter$$Group$$bizAccountStrategy.class);
  }
}
