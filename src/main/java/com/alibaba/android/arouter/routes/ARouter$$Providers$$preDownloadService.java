/*
 * Maps the PreDownloadService interface name to PreDownloadServiceImpl in the caller's providers
 * map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.vallenix.android.zebraenglish.predownloader.predownload.PreDownloadServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$preDownloadService implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Here the path and group keep mixed case, while ARouter$$Group$$preDownloadService stores a
    // lowercase path and group for the same class.
    providers.put("com.zebra.service.predownload.PreDownloadService", RouteMeta.build(RouteType.PROVIDER, PreDownloadServiceImpl.class, "/preDownloadService/preDownloadService", "preDownloadService", null, -1, -2147483648));
  }
}
