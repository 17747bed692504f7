/*
 * Adds this group's one provider route, ZebraPreDownloaderConfig, to the map given to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zebra.android.service.zebraPreDownloader.config.ZebraPreDownloaderConfig;

import java.util.Map;

public class ARouter$$Group$$IZebraPreDownloaderConfig implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key is mixed-case; the stored path and group are lower-case. If an earlier group put the
    // same key, this entry replaces it, because Map.put overwrites.
    atlas.put("/IZebraPreDownloaderConfig/IZebraPreDownloaderConfig", RouteMeta.build(RouteType.PROVIDER, ZebraPreDownloaderConfig.class, "/izebrapredownloaderconfig/izebrapredownloaderconfig", "izebrapredownloaderconfig", null, -1, -2147483648));
  }
}
