/*
 * Loads one provider route, binding /ILibCommonConfig/ILibCommonConfig to LibCommonConfig in the
 * map the router fills for this group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.vallenix.android.zebraenglish.module.config.LibCommonConfig;

import java.util.Map;

public class ARouter$$Group$$ILibCommonConfig implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The last argument is Integer.MIN_VALUE, written as its literal value, and the group is the
    // lower-cased first path segment.
    atlas.put("/ILibCommonConfig/ILibCommonConfig", RouteMeta.build(RouteType.PROVIDER, LibCommonConfig.class, "/ilibcommonconfig/ilibcommonconfig", "ilibcommonconfig", null, -1, -2147483648));
  }
}
