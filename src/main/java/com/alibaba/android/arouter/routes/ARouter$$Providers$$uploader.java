/*
 * Maps the UploaderService interface name to UploaderServiceImpl in the caller's providers map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.zebra.service.uploader.UploaderServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$uploader implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The group "uploader" matches ARouter$$Root$$uploader, whose group class stores this class
    // under a lowercase path.
    providers.put("com.zebra.service.uploader.UploaderService", RouteMeta.build(RouteType.PROVIDER, UploaderServiceImpl.class, "/uploader/UploaderService", "uploader", null, -1, -2147483648));
  }
}
