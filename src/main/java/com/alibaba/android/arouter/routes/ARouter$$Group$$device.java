/*
 * Registers PhonePadPathReplaceServiceImpl as a provider in the map that loadInto fills.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.vallenix.android.arouter.replace.PhonePadPathReplaceServiceImpl;

import java.util.Map;

public class ARouter$$Group$$device implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key has three segments, and only the first, "device", becomes the group. The stored path
    // is the whole key in lower case.
    atlas.put("/device/PathReplaceService/phonePadSegment", RouteMeta.build(RouteType.PROVIDER, PhonePadPathReplaceServiceImpl.class, "/device/pathreplaceservice/phonepadsegment", "device", null, -1, -2147483648));
  }
}
