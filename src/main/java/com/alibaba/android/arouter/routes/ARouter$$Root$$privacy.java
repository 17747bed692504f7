/*
 * Maps two group names to their group classes: "privacy", which is ARouter$$Group$$privacy, and
 * "IZebraPrivacyConfig".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$privacy implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("privacy", ARouter$$Group$$privacy.class);
    // The key differs from "privacy", so both entries stay in routes.
    routes.put("IZebraPrivacyConfig", ARouter$$Group$$IZebraPrivacyConfig.class);
  }
}
