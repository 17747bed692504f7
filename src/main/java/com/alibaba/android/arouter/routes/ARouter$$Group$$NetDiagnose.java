/*
 * Registers NetDiagnoseServiceCurryImpl as a provider in the route map passed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zebra.service.net.diagnose.NetDiagnoseServiceCurryImpl;

import java.util.Map;

/** The route group of the network diagnosis service (its @Route path, /NetDiagnose/NetDiagnoseReport). */
public class ARouter$$Group$$NetDiagnose implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group "NetDiagnose" is the first path segment, while the second segment,
    // "NetDiagnoseReport", differs from the class name. The key and the stored path are the same
    // string.
    atlas.put("/NetDiagnose/NetDiagnoseReport", RouteMeta.build(RouteType.PROVIDER, NetDiagnoseServiceCurryImpl.class, "/NetDiagnose/NetDiagnoseReport", "NetDiagnose", null, -1, -2147483648));
  }
}
