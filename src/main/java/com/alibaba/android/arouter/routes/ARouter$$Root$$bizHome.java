/*
 * Maps four group names, each the first segment of its routes' paths, to the classes that register
 * those routes when the router first needs that group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$bizHome implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("bizHome", ARouter$$Group$$bizHome.class);
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("homeService___device_phone", ARouter$$Group$$homeService___device_phone.class);
    routes.put("homeSupport", ARouter$$Group$$homeSupport.class);
  }
}
