/*
 * Registers ZebraPrivacyConfig as a provider in the route map passed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zebra.android.service.zebraPrivacy.config.ZebraPrivacyConfig;

import java.util.Map;

public class ARouter$$Group$$IZebraPrivacyConfig implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group "izebraprivacyconfig" equals the first segment of the lower-cased path. The key
    // keeps its capitals, so the key and the path differ only in case.
    atlas.put("/IZebraPrivacyConfig/IZebraPrivacyConfig", RouteMeta.build(RouteType.PROVIDER, ZebraPrivacyConfig.class, "/izebraprivacyconfig/izebraprivacyconfig", "izebraprivacyconfig", null, -1, -2147483648));
  }
}
