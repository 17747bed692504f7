/*
 * Puts one provider entry for ZebraPushConfig into the route map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zebra.android.service.zebraPush.config.ZebraPushConfig;

import java.util.Map;

public class ARouter$$Group$$IZebraPushConfig implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The mixed-case key maps to a RouteMeta whose path and group are lower-case. The null
    // argument means no parameter-type map, and -1 is the priority.
    atlas.put("/IZebraPushConfig/IZebraPushConfig", RouteMeta.build(RouteType.PROVIDER, ZebraPushConfig.class, "/izebrapushconfig/izebrapushconfig", "izebrapushconfig", null, -1, -2147483648));
  }
}
