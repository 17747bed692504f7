/*
 * Adds the route for MemoryMonitorServiceImpl, a provider, to the map that loadInto is given.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zebra.service.memory.monitor.MemoryMonitorServiceImpl;

import java.util.Map;

/**
 * The monitoring part's MemoryMonitorService group: its one provider.
 */
public class ARouter$$Group$$MemoryMonitorService implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key, the stored path and the group keep the same mixed case, with no lower-cased form.
    // Map.put replaces any value an earlier group stored under this key.
    atlas.put("/MemoryMonitorService/MemoryMonitorService", RouteMeta.build(RouteType.PROVIDER, MemoryMonitorServiceImpl.class, "/MemoryMonitorService/MemoryMonitorService", "MemoryMonitorService", null, -1, -2147483648));
  }
}
