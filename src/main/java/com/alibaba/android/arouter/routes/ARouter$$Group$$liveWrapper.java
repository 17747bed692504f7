/*
 * Registers LiveWrapperServiceImpl as a provider in the route map that loadInto receives.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zebra.biz.live.wrapper.LiveWrapperServiceImpl;
import java.util.Map;

public class ARouter$$Group$$liveWrapper implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The stored path is lower-cased, yet the group "liveWrapper" keeps the key's capital W. So
    // the group and the path's first segment differ in case.
    atlas.put("/liveWrapper/LiveWrapperService", RouteMeta.build(RouteType.PROVIDER, LiveWrapperServiceImpl.class, "/livewrapper/livewrapperservice", "liveWrapper", null, -1, -2147483648));
  }
}
