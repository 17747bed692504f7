/*
 * Registers the "web" group's one activity route, ZebraChannelWebAppActivity, in the caller's
 * atlas map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.vallenix.android.zebraenglish.web.ZebraChannelWebAppActivity;

import java.util.Map;

/** The channel web page's route. */
public class ARouter$$Group$$web implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Navigation by path has to match this key exactly; its first segment, "web", is the group
    // name, and the RouteMeta stores a lowercase copy of the path.
    atlas.put("/web/ZebraChannelWebAppActivity", RouteMeta.build(RouteType.ACTIVITY, ZebraChannelWebAppActivity.class, "/web/zebrachannelwebappactivity", "web", null, -1, -2147483648));
  }
}
