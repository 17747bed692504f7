/*
 * Maps four route group names to the classes holding their routes; the router records these and
 * loads a group's class only when a path in that group is first requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$apiBorder implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("BizLaunchStrategy", ARouter$$Group$$BizLaunchStrategy.class);
    routes.put("ProjectionService", ARouter$$Group$$ProjectionService.class);
    routes.put("bizAccountStrategy", ARouter$$Group$$bizAccountStrategy.class);
    routes.put("bizPraiseGuideStrategy", ARouter$$Group$$bizPraiseGuideStrategy.class);
  }
}
