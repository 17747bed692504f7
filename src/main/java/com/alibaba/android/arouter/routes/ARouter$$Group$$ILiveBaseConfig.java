/*
 * Registers LiveBaseConfig as the one provider route of its group, keyed by
 * /ILiveBaseConfig/ILiveBaseConfig.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.vallenix.android.zebraenglish.module.config.LiveBaseConfig;

import java.util.Map;

public class ARouter$$Group$$ILiveBaseConfig implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map.put replaces the value on a duplicate key, so whichever loader writes this key last
    // decides its target.
    atlas.put("/ILiveBaseConfig/ILiveBaseConfig", RouteMeta.build(RouteType.PROVIDER, LiveBaseConfig.class, "/ilivebaseconfig/ilivebaseconfig", "ilivebaseconfig", null, -1, -2147483648));
  }
}
