/*
 * Adds one provider entry, ZebraDataReportConfig, to the map passed to loadInto; it writes nothing
 * else.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zebra.android.service.zebraDataReport.config.ZebraDataReportConfig;

import java.util.Map;

public class ARouter$$Group$$IZebraDataReportConfig implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group "izebradatareportconfig" is the path's first segment in lower case.
    // RouteType.PROVIDER marks the target as a provider rather than an activity.
    atlas.put("/IZebraDataReportConfig/IZebraDataReportConfig", RouteMeta.build(RouteType.PROVIDER, ZebraDataReportConfig.class, "/izebradatareportconfig/izebradatareportconfig", "izebradatareportconfig", null, -1, -2147483648));
  }
}
