/*
 * Fills the "webAppApi" group with two activity routes, WebAppActivity and
 * LandscapeWebAppActivity, so loading this one group makes both paths resolvable.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.vallenix.android.zebraenglish.webapp.activity.LandscapeWebAppActivity;
import com.vallenix.android.zebraenglish.webapp.activity.WebAppActivity;

import java.util.Map;

/** The web app screens' routes (WebAppActivityEndAction and LandscapeWebAppEndAction open them). */
public class ARouter$$Group$$webAppApi implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both entries carry the group "webAppApi" and have distinct keys, so the second put adds a
    // route rather than replacing the first.
    atlas.put("/webAppApi/WebAppActivity", RouteMeta.build(RouteType.ACTIVITY, WebAppActivity.class, "/webappapi/webappactivity", "webAppApi", null, -1, -2147483648));
    // Like the first entry, the RouteMeta path is a lowercase copy of the mixed-case key.
    atlas.put("/webAppApi/LandscapeWebAppActivity", RouteMeta.build(RouteType.ACTIVITY, LandscapeWebAppActivity.class, "/webappapi/landscapewebappactivity", "webAppApi", null, -1, -2147483648));
  }
}
