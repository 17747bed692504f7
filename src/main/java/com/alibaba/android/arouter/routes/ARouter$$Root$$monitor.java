/*
 * Maps six group names to their group classes. Each key has to equal the first path segment of its
 * routes; for example, "/crashClean/CrashCleanService" belongs to "crashClean".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The monitoring part's groups (developer tools and screen, memory monitor, network diagnosis, crash-loop cleanup, monitors).
 */
public class ARouter$$Root$$monitor implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("devService", ARouter$$Group$$devService.class);
    routes.put("devTools", ARouter$$Group$$devTools.class);
    routes.put("MemoryMonitorService", ARouter$$Group$$MemoryMonitorService.class);
    routes.put("Diagno", ARouter$$Group$$Diagno.class);
    routes.put("crashClean", ARouter$$Group$$crashClean.class);
    // "monitor" points at ARouter$$Group$$monitor, which holds both monitor provider routes; all
    // six keys are distinct, so no put replaces another.
    routes.put("monitor", ARouter$$Group$$monitor.class);
  }
}
