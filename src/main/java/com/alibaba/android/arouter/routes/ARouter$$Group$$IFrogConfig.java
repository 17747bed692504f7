/*
 * Registers FrogConfig as the provider behind /IFrogConfig/IFrogConfig in the route map filled
 * when this group loads.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.vallenix.android.zebraenglish.module.config.FrogConfig;

import java.util.Map;

public class ARouter$$Group$$IFrogConfig implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No parameter types are declared (null) and the priority is -1. A repeated key would
    // overwrite this entry.
    atlas.put("/IFrogConfig/IFrogConfig", RouteMeta.build(RouteType.PROVIDER, FrogConfig.class, "/ifrogconfig/ifrogconfig", "ifrogconfig", null, -1, -2147483648));
  }
}
