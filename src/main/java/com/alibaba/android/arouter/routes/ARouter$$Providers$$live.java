/*
 * Adds two provider entries, LiveWrapperServiceImpl and CommerceServiceImpl, each keyed by its
 * interface name, to the caller's providers map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.zebra.biz.live.commerce.CommerceServiceImpl;
import com.zebra.biz.live.wrapper.LiveWrapperServiceImpl;
import java.util.Map;

public class ARouter$$Providers$$live implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The group "liveWrapper" is mapped to its group class by ARouter$$Root$$live.
    providers.put("com.zebra.biz.live.wrapper.LiveWrapperService", RouteMeta.build(RouteType.PROVIDER, LiveWrapperServiceImpl.class, "/liveWrapper/LiveWrapperService", "liveWrapper", null, -1, -2147483648));
    // This entry's group, "CommerceService", also has its own entry in ARouter$$Root$$live; the
    // two keys differ, so neither put replaces the other.
    providers.put("com.zebra.biz.live.commerce.CommerceService", RouteMeta.build(RouteType.PROVIDER, CommerceServiceImpl.class, "/CommerceService/CommerceService", "CommerceService", null, -1, -2147483648));
  }
}
