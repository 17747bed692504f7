/*
 * Puts LaunchServiceImpl into the route map as this group's one provider.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zebra.biz.launch.LaunchServiceImpl;

import java.util.Map;

public class ARouter$$Group$$launch implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group "launch" is already lower-case, so only "LaunchService" changes case in the stored
    // path "/launch/launchservice".
    atlas.put("/launch/LaunchService", RouteMeta.build(RouteType.PROVIDER, LaunchServiceImpl.class, "/launch/launchservice", "launch", null, -1, -2147483648));
  }
}
