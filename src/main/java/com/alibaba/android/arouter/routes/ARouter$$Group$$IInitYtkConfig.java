/*
 * Registers InitYtkConfig as a provider in the route map given to loadInto; it writes no other
 * entries.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.vallenix.android.zebraenglish.module.config.InitYtkConfig;

import java.util.Map;

public class ARouter$$Group$$IInitYtkConfig implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its mixed case, but the path and group stored in the RouteMeta are lower-case.
    // The null argument means no parameter-type map.
    atlas.put("/IInitYtkConfig/IInitYtkConfig", RouteMeta.build(RouteType.PROVIDER, InitYtkConfig.class, "/iinitytkconfig/iinitytkconfig", "iinitytkconfig", null, -1, -2147483648));
  }
}
