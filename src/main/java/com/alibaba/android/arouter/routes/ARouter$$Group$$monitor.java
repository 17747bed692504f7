/*
 * Adds the "monitor" group's two provider routes, keyed by path, to the caller's atlas map;
 * ARouter$$Root$$monitor maps the group name "monitor" to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.vallenix.android.zebraenglish.zebramonitor.MonitorService;
import com.vallenix.android.zebraenglish.zebramonitor.pageloadspeed.PageLoadMonitorService;

import java.util.Map;

/**
 * The monitoring part's monitor group: the monitor service and the page-load service.
 */
public class ARouter$$Group$$monitor implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // ARouter$$Providers$$monitor also lists this class and path, under an interface name, so a
    // lookup by path and a lookup by interface both reach the same provider.
    atlas.put("/monitor/monitorService", RouteMeta.build(RouteType.PROVIDER, MonitorService.class, "/monitor/monitorService", "monitor", null, -1, -2147483648));
    // The keys here differ, so the two puts never replace each other in atlas.
    atlas.put("/monitor/pageLoadService", RouteMeta.build(RouteType.PROVIDER, PageLoadMonitorService.class, "/monitor/pageLoadService", "monitor", null, -1, -2147483648));
  }
}
