/*
 * Registers the ZebraShareConfig provider in the route map that loadInto fills.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zebra.android.service.zebraShare.config.ZebraShareConfig;

import java.util.Map;

public class ARouter$$Group$$IZebraShareConfig implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The stored path "/izebrashareconfig/izebrashareconfig" is the key in lower case, and the
    // group is its first segment. The other arguments, null, -1 and Integer.MIN_VALUE, are passed
    // as given.
    atlas.put("/IZebraShareConfig/IZebraShareConfig", RouteMeta.build(RouteType.PROVIDER, ZebraShareConfig.class, "/izebrashareconfig/izebrashareconfig", "izebrashareconfig", null, -1, -2147483648));
  }
}
