/*
 * Registers ZebraPaymentConfig as the provider for /IZebraPaymentConfig/IZebraPaymentConfig in the
 * map filled when this group loads.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.vallenix.android.zebraenglish.module.config.ZebraPaymentConfig;

import java.util.Map;

public class ARouter$$Group$$IZebraPaymentConfig implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group string izebrapaymentconfig is the first path segment in lower case. No parameter
    // types are set, and the priority is -1.
    atlas.put("/IZebraPaymentConfig/IZebraPaymentConfig", RouteMeta.build(RouteType.PROVIDER, ZebraPaymentConfig.class, "/izebrapaymentconfig/izebrapaymentconfig", "izebrapaymentconfig", null, -1, -2147483648));
  }
}
