/*
 * Registers ZebraMediaServiceImpl under one provider key in the map that loadInto fills.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zebra.service.media.ZebraMediaServiceImpl;

import java.util.Map;

public class ARouter$$Group$$ZebraMediaService implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The RouteMeta stores the path "/zebramediaservice/zebramediaservice" and the group
    // "zebramediaservice", both lower-case forms of the mixed-case key. The priority passed is -1.
    atlas.put("/ZebraMediaService/ZebraMediaService", RouteMeta.build(RouteType.PROVIDER, ZebraMediaServiceImpl.class, "/zebramediaservice/zebramediaservice", "zebramediaservice", null, -1, -2147483648));
  }
}
