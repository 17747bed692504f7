/*
 * Maps the DownloaderService interface name to the provider DownloaderServiceImpl in the caller's
 * providers map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.vallenix.android.zebra.downloadcomponent.DownloaderServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$downloadService implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The path ends in "ZBEasyDownloader", not the interface name; a lookup by interface goes only
    // by the key, and the group "downloadService" matches ARouter$$Root$$downloadService.
    providers.put("com.zebra.service.download.DownloaderService", RouteMeta.build(RouteType.PROVIDER, DownloaderServiceImpl.class, "/downloadService/ZBEasyDownloader", "downloadService", null, -1, -2147483648));
  }
}
