/*
 * Registers CrashCleanServiceImpl as a provider in the map passed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import zebra.service.crash.clean.CrashCleanServiceImpl;

import java.util.Map;

/**
 * The monitoring part's crashClean group: the crash-loop cleanup service.
 */
public class ARouter$$Group$$crashClean implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the stored path are the same mixed-case string, "/crashClean/CrashCleanService",
    // and the group "crashClean" is its first segment. Map.put replaces any earlier value under
    // that key.
    atlas.put("/crashClean/CrashCleanService", RouteMeta.build(RouteType.PROVIDER, CrashCleanServiceImpl.class, "/crashClean/CrashCleanService", "crashClean", null, -1, -2147483648));
  }
}
