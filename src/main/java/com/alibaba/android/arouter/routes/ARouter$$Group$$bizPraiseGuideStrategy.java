package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zebra.pedia.api.border.strategy.PraiseGuideStrategyImplMain;

import java.util.Map;

/** Route group bizPraiseGuideStrategy of the border module's root table, in the form the route processor writes. */
public class ARouter$$Group$$bizPraiseGuideStrategy implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/bizPraiseGuideStrategy/praiseGuide", RouteMeta.build(RouteType.PROVIDER, PraiseGuideStrategyImplMain.class, "/bizpraiseguidestrategy/praiseguide", "bizpraiseguidestrategy", null, -1, -2147483648));
  }
}
