/*
 * Adds one provider route to the router's lookup map, so the path
 * /IBizCommonConfig/IBizCommonConfig resolves to BizCommonConfig once this group is loaded.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.vallenix.android.zebraenglish.module.config.BizCommonConfig;

import java.util.Map;

public class ARouter$$Group$$IBizCommonConfig implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the mixed-case path, while the stored path and group are lower-cased.
    atlas.put("/IBizCommonConfig/IBizCommonConfig", RouteMeta.build(RouteType.PROVIDER, BizCommonConfig.class, "/ibizcommonconfig/ibizcommonconfig", "ibizcommonconfig", null, -1, -2147483648));
  }
}
