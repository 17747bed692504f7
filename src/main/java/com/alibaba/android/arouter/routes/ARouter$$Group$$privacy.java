/*
 * Puts the privacy provider's route, keyed by its path, into the caller's atlas;
 * ARouter$$Root$$privacy maps the group "privacy" to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zebra.service.privacy.PrivacyServiceImpl;

import java.util.Map;

public class ARouter$$Group$$privacy implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // ARouter$$Providers$$privacy lists the same class with the path "/privacy/privacyService".
    atlas.put("/privacy/privacyService", RouteMeta.build(RouteType.PROVIDER, PrivacyServiceImpl.class, "/privacy/privacyservice", "privacy", null, -1, -2147483648));
  }
}
