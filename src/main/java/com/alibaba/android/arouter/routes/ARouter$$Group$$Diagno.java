/*
 * Adds the route for ZebraDiagnoServiceImpl, a provider, to the map that loadInto is given.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zebra.service.diagno.ZebraDiagnoServiceImpl;

import java.util.Map;

/**
 * The monitoring part's Diagno group: its one provider.
 */
public class ARouter$$Group$$Diagno implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the stored path are the same mixed-case string, and the group "Diagno" is its
    // first segment. Map.put replaces any entry already under this key.
    atlas.put("/Diagno/DiagnoService", RouteMeta.build(RouteType.PROVIDER, ZebraDiagnoServiceImpl.class, "/Diagno/DiagnoService", "Diagno", null, -1, -2147483648));
  }
}
