/*
 * Adds ZebraComposeTheme to the route map as a provider.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zebra.android.theme.ZebraComposeTheme;

import java.util.Map;

public class ARouter$$Group$$ZComposeTheme implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group name "ZComposeTheme" differs from the class name ZebraComposeTheme. The path and
    // group are stored in lower case, while the key keeps its capitals.
    atlas.put("/ZComposeTheme/ZComposeTheme", RouteMeta.build(RouteType.PROVIDER, ZebraComposeTheme.class, "/zcomposetheme/zcomposetheme", "zcomposetheme", null, -1, -2147483648));
  }
}
