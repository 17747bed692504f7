/*
 * Fills the route map with the provider route for ZebraDownloaderConfig.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zebra.android.service.zebraDownloader.config.ZebraDownloaderConfig;

import java.util.Map;

public class ARouter$$Group$$IZebraDownloaderConfig implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key "/IZebraDownloaderConfig/IZebraDownloaderConfig" and the stored path spell the same
    // route in different case; the path is all lower case. The null argument gives the route no
    // parameter-type map.
    atlas.put("/IZebraDownloaderConfig/IZebraDownloaderConfig", RouteMeta.build(RouteType.PROVIDER, ZebraDownloaderConfig.class, "/izebradownloaderconfig/izebradownloaderconfig", "izebradownloaderconfig", null, -1, -2147483648));
  }
}
