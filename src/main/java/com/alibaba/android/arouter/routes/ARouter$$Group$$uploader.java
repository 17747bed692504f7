/*
 * Puts the "uploader" group's one provider route into the caller's atlas; ARouter$$Root$$uploader
 * maps "uploader" to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zebra.service.uploader.UploaderServiceImpl;

import java.util.Map;

public class ARouter$$Group$$uploader implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // ARouter$$Providers$$uploader points at the same class but records the path
    // "/uploader/UploaderService" with mixed case.
    atlas.put("/uploader/UploaderService", RouteMeta.build(RouteType.PROVIDER, UploaderServiceImpl.class, "/uploader/uploaderservice", "uploader", null, -1, -2147483648));
  }
}
