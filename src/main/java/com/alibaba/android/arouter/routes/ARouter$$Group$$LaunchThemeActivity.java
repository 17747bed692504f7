/*
 * Registers LaunchThemeActivity as an activity route, not a provider, in the map that loadInto
 * fills.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zebra.android.LaunchThemeActivity;

import java.util.Map;

public class ARouter$$Group$$LaunchThemeActivity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteType.ACTIVITY marks the target as a screen. As in the config groups, the key keeps its
    // mixed case while the stored path and group are lower-case.
    atlas.put("/LaunchThemeActivity/LaunchThemeActivity", RouteMeta.build(RouteType.ACTIVITY, LaunchThemeActivity.class, "/launchthemeactivity/launchthemeactivity", "launchthemeactivity", null, -1, -2147483648));
  }
}
