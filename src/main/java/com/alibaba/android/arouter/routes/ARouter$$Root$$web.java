/*
 * Fills the caller's map with three route group names, each mapped to its group class; put
 * replaces any class already stored under one of these names.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.util.Map;

/** The web part's route groups. */
public class ARouter$$Root$$web implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("webAppApi", ARouter$$Group$$webAppApi.class);
    routes.put("webApi", ARouter$$Group$$webApi.class);
    routes.put("web", ARouter$$Group$$web.class);
  }
}
