/*
 * Fills the "preDownloadService" group with its one provider route;
 * ARouter$$Root$$preDownloadService maps that mixed-case group name to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.vallenix.android.zebraenglish.predownloader.predownload.PreDownloadServiceImpl;

import java.util.Map;

public class ARouter$$Group$$preDownloadService implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key is mixed case, while the path and group strings inside the RouteMeta are lowercase;
    // ARouter$$Providers$$preDownloadService records the mixed-case path and group instead.
    atlas.put("/preDownloadService/preDownloadService", RouteMeta.build(RouteType.PROVIDER, PreDownloadServiceImpl.class, "/predownloadservice/predownloadservice", "predownloadservice", null, -1, -2147483648));
  }
}
