/*
 * Adds RecognizeServiceImpl as a provider in the route map given to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zebra.service.recognize.RecognizeServiceImpl;

import java.util.Map;

public class ARouter$$Group$$Recognize implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Here the path is lower-cased but the group "Recognize" keeps the key's capitals. So the
    // group and the path's first segment differ in case.
    atlas.put("/Recognize/RecognizeService", RouteMeta.build(RouteType.PROVIDER, RecognizeServiceImpl.class, "/recognize/recognizeservice", "Recognize", null, -1, -2147483648));
  }
}
