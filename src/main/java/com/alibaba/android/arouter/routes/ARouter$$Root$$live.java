/*
 * Maps three group names to their group classes: the two live providers' groups and "sale".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.util.Map;

public class ARouter$$Root$$live implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("liveWrapper", ARouter$$Group$$liveWrapper.class);
    routes.put("CommerceService", ARouter$$Group$$CommerceService.class);
    // "sale" points at ARouter$$Group$$sale, which holds the route "/sale/ConanSaleLiveActivity".
    routes.put("sale", ARouter$$Group$$sale.class);
  }
}
