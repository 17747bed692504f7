/*
 * Maps six interface names to their provider RouteMetas in the caller's providers map. Each
 * entry's group, the first path segment, is one that ARouter$$Root$$monitor also maps to a group
 * class. The keys are all distinct, so every put adds a new entry, but a later table that writes
 * one of these keys into the same map replaces it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.vallenix.android.zebraenglish.service.DevToolsServiceImpl;
import com.zebra.service.memory.monitor.MemoryMonitorServiceImpl;
import com.zebra.service.diagno.ZebraDiagnoServiceImpl;
import zebra.service.crash.clean.CrashCleanServiceImpl;
import com.vallenix.android.zebraenglish.zebramonitor.MonitorService;
import com.vallenix.android.zebraenglish.zebramonitor.pageloadspeed.PageLoadMonitorService;

import java.util.Map;

/**
 * The monitoring part's providers, each under the name of the interface it serves.
 */
public class ARouter$$Providers$$monitor implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Group "devService"; the path segments keep their mixed case.
    providers.put("com.zebra.biz.devtools.DevToolsService", RouteMeta.build(RouteType.PROVIDER, DevToolsServiceImpl.class, "/devService/devToolsService", "devService", null, -1, -2147483648));
    // The path and group both repeat "MemoryMonitorService".
    providers.put("com.zebra.service.memory.monitor.MemoryMonitorService", RouteMeta.build(RouteType.PROVIDER, MemoryMonitorServiceImpl.class, "/MemoryMonitorService/MemoryMonitorService", "MemoryMonitorService", null, -1, -2147483648));
    // The group "Diagno" is shorter than the interface name.
    providers.put("com.zebra.service.diagno.ZebraDiagnoService", RouteMeta.build(RouteType.PROVIDER, ZebraDiagnoServiceImpl.class, "/Diagno/DiagnoService", "Diagno", null, -1, -2147483648));
    // This class and path also appear in ARouter$$Group$$monitor, so the interface lookup and the
    // path lookup describe the same provider.
    providers.put("com.vallenix.android.zebraenglish.monitor.api.IMonitorService", RouteMeta.build(RouteType.PROVIDER, MonitorService.class, "/monitor/monitorService", "monitor", null, -1, -2147483648));
    // This entry is the interface-name counterpart of the "/monitor/pageLoadService" route in
    // ARouter$$Group$$monitor.
    providers.put("com.vallenix.android.zebraenglish.monitor.api.pageload.IPageLoadMonitorService", RouteMeta.build(RouteType.PROVIDER, PageLoadMonitorService.class, "/monitor/pageLoadService", "monitor", null, -1, -2147483648));
    // Group "crashClean"; the key's package differs from the package of the imported
    // implementation class.
    providers.put("com.zebra.service.crash.clean.CrashCleanService", RouteMeta.build(RouteType.PROVIDER, CrashCleanServiceImpl.class, "/crashClean/CrashCleanService", "crashClean", null, -1, -2147483648));
  }
}
