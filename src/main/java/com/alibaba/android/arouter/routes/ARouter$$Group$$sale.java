/*
 * Registers the "sale" group's one activity route, ConanSaleLiveActivity, in the caller's atlas;
 * ARouter$$Root$$live maps "sale" to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.vallenix.zebra.live.conan.sale.ConanSaleLiveActivity;
import java.util.Map;

public class ARouter$$Group$$sale implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteType.ACTIVITY marks this route as a screen to start, not a provider instance to return.
    atlas.put("/sale/ConanSaleLiveActivity", RouteMeta.build(RouteType.ACTIVITY, ConanSaleLiveActivity.class, "/sale/conansaleliveactivity", "sale", null, -1, -2147483648));
  }
}
