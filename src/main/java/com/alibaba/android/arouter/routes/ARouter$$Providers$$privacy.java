/*
 * Maps the PrivacyService interface name to PrivacyServiceImpl in the caller's providers map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.zebra.service.privacy.PrivacyServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$privacy implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The path's mixed case differs from the lowercase copy in ARouter$$Group$$privacy.
    providers.put("com.zebra.service.privacy.PrivacyService", RouteMeta.build(RouteType.PROVIDER, PrivacyServiceImpl.class, "/privacy/privacyService", "privacy", null, -1, -2147483648));
  }
}
