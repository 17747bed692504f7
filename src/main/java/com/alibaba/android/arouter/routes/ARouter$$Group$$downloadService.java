/*
 * Adds DownloaderServiceImpl to the route map as this group's provider.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.vallenix.android.zebra.downloadcomponent.DownloaderServiceImpl;

import java.util.Map;

public class ARouter$$Group$$downloadService implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key's second segment, "ZBEasyDownloader", differs from the class name. The path and
    // group are stored in lower case, while the key keeps its capitals.
    atlas.put("/downloadService/ZBEasyDownloader", RouteMeta.build(RouteType.PROVIDER, DownloaderServiceImpl.class, "/downloadservice/zbeasydownloader", "downloadservice", null, -1, -2147483648));
  }
}
