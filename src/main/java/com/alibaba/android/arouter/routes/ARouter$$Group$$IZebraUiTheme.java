/*
 * Adds ZebraUiTheme to the route map as a provider rather than a screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zebra.android.theme.ZebraUiTheme;

import java.util.Map;

public class ARouter$$Group$$IZebraUiTheme implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its mixed case while the path and group are lower-case. This is the only entry
    // the group writes.
    atlas.put("/IZebraUiTheme/IZebraUiTheme", RouteMeta.build(RouteType.PROVIDER, ZebraUiTheme.class, "/izebrauitheme/izebrauitheme", "izebrauitheme", null, -1, -2147483648));
  }
}
