/*
 * Maps the NetDiagnoseReportService interface name to the provider NetDiagnoseServiceCurryImpl.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.zebra.service.net.diagnose.NetDiagnoseServiceCurryImpl;

import java.util.Map;

/** The network diagnosis module's provider, found by its interface. */
public class ARouter$$Providers$$netDiagnose implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The implementation class name differs from the interface name, so a lookup has to use the
    // key string; the group "NetDiagnose" matches ARouter$$Root$$netDiagnose.
    providers.put("com.zebra.service.net.diagnose.NetDiagnoseReportService", RouteMeta.build(RouteType.PROVIDER, NetDiagnoseServiceCurryImpl.class, "/NetDiagnose/NetDiagnoseReport", "NetDiagnose", null, -1, -2147483648));
  }
}
