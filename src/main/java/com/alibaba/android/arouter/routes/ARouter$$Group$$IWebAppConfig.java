/*
 * Adds one provider route for WebAppConfig to the map given to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zebra.android.service.webApp.config.WebAppConfig;

import java.util.Map;

public class ARouter$$Group$$IWebAppConfig implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key is mixed-case while the stored path and group are lower-case. The last two
    // arguments, -1 and Integer.MIN_VALUE, go into the RouteMeta unchanged.
    atlas.put("/IWebAppConfig/IWebAppConfig", RouteMeta.build(RouteType.PROVIDER, WebAppConfig.class, "/iwebappconfig/iwebappconfig", "iwebappconfig", null, -1, -2147483648));
  }
}
