/*
 * Fills the provider index, which is keyed by fully qualified type names rather than route paths,
 * so a service can be found by its type alone. Each of the four entries points a type name at one
 * implementation and records that implementation's route path and group. Unlike the group tables,
 * these paths and groups keep their mixed case.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.vallenix.android.aioral.service.impl.ProjectionServiceImpl;
import com.zebra.pedia.api.border.strategy.BizAccountStrategyImplPhone;
import com.zebra.pedia.api.border.strategy.BizLaunchStrategyImplMain;
import com.zebra.pedia.api.border.strategy.PraiseGuideStrategyImplMain;

import java.util.Map;

public class ARouter$$Providers$$apiBorder implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.zebra.android.praiseguide.PraiseGuideStrategy", RouteMeta.build(RouteType.PROVIDER, PraiseGuideStrategyImplMain.class, "/bizPraiseGuideStrategy/praiseGuide", "bizPraiseGuideStrategy", null, -1, -2147483648));
    // This entry has the same implementation and path as the ProjectionService group table, which
    // stores them lower-cased.
    providers.put("com.zebra.service.projection.ProjectionService", RouteMeta.build(RouteType.PROVIDER, ProjectionServiceImpl.class, "/ProjectionService/ProjectionService", "ProjectionService", null, -1, -2147483648));
    providers.put("com.zebra.biz.launch.BizLaunchStrategy", RouteMeta.build(RouteType.PROVIDER, BizLaunchStrategyImplMain.class, "/BizLaunchStrategy/BizLaunchStrategy", "BizLaunchStrategy", null, -1, -2147483648));
    // The Phone implementation is the one registered here for BizAccountStrategy.
    providers.put("com.vallenix.android.zebraenglish.BizAccountStrategy", RouteMeta.build(RouteType.PROVIDER, BizAccountStrategyImplPhone.class, "/bizAccountStrategy/strategy", "bizAccountStrategy", null, -1, -2147483648));
  }
}
