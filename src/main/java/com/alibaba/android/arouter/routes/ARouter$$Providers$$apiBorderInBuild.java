package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.vallenix.android.aioral.service.impl.ProjectionServiceImpl;
import com.zebra.pedia.api.border.strategy.BizAccountStrategyImplPhone;
import com.zebra.pedia.api.border.strategy.BizLaunchStrategyImplMain;

import java.util.Map;

/**
 * The providers of the border module's table (ARouter$$Providers$$apiBorder) whose classes are in
 * the build, for as long as that table waits for the rest; delete this once it is in the build.
 */
public class ARouter$$Providers$$apiBorderInBuild implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.zebra.biz.launch.BizLaunchStrategy", RouteMeta.build(RouteType.PROVIDER, BizLaunchStrategyImplMain.class, "/BizLaunchStrategy/BizLaunchStrategy", "BizLaunchStrategy", null, -1, -2147483648));
    providers.put("com.vallenix.android.zebraenglish.BizAccountStrategy", RouteMeta.build(RouteType.PROVIDER, BizAccountStrategyImplPhone.class, "/bizAccountStrategy/strategy", "bizAccountStrategy", null, -1, -2147483648));
    providers.put("com.zebra.service.projection.ProjectionService", RouteMeta.build(RouteType.PROVIDER, ProjectionServiceImpl.class, "/ProjectionService/ProjectionService", "ProjectionService", null, -1, -2147483648));
  }
}
