package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The groups of the home module's root table (ARouter$$Root$$bizHome) whose classes are in the
 * build, for as long as that table waits for the rest; delete this once it is in the build.
 */
public class ARouter$$Root$$bizHomeInBuild implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("bizHome", ARouter$$Group$$bizHome.class);
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("homeSupport", ARouter$$Group$$homeSupport.class);
  }
}
