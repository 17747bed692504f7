package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The groups of the launch module's root table (ARouter$$Root$$bizLaunch) whose classes are in the
 * build, for as long as that table waits for the rest; delete this once it is in the build.
 */
public class ARouter$$Root$$bizLaunchInBuild implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("IAccountConfig", ARouter$$Group$$IAccountConfig.class);
    routes.put("IBizCommonConfig", ARouter$$Group$$IBizCommonConfig.class);
    routes.put("IFrogConfig", ARouter$$Group$$IFrogConfig.class);
    routes.put("IInitYtkConfig", ARouter$$Group$$IInitYtkConfig.class);
    routes.put("ILibCommonConfig", ARouter$$Group$$ILibCommonConfig.class);
    routes.put("ILibComposeConfig", ARouter$$Group$$ILibComposeConfig.class);
    routes.put("ILibRouterConfig", ARouter$$Group$$ILibRouterConfig.class);
    routes.put("ILiveBaseConfig", ARouter$$Group$$ILiveBaseConfig.class);
    routes.put("ILogConfig", ARouter$$Group$$ILogConfig.class);
    routes.put("IMediaplayerConfig", ARouter$$Group$$IMediaplayerConfig.class);
    routes.put("INetConfig", ARouter$$Group$$INetConfig.class);
    routes.put("IProjectionConfig", ARouter$$Group$$IProjectionConfig.class);
    routes.put("IRawResConfig", ARouter$$Group$$IRawResConfig.class);
    routes.put("IServCommonConfig", ARouter$$Group$$IServCommonConfig.class);
    routes.put("IStorageConfig", ARouter$$Group$$IStorageConfig.class);
    routes.put("IVideoCacheConfig", ARouter$$Group$$IVideoCacheConfig.class);
    routes.put("IWebAppConfig", ARouter$$Group$$IWebAppConfig.class);
    routes.put("IWebConfig", ARouter$$Group$$IWebConfig.class);
    routes.put("IZebraConfigConfig", ARouter$$Group$$IZebraConfigConfig.class);
    routes.put("IZebraDataReportConfig", ARouter$$Group$$IZebraDataReportConfig.class);
    routes.put("IZebraDownloaderConfig", ARouter$$Group$$IZebraDownloaderConfig.class);
    routes.put("IZebraMediaPlayerConfig", ARouter$$Group$$IZebraMediaPlayerConfig.class);
    routes.put("IZebraPaymentConfig", ARouter$$Group$$IZebraPaymentConfig.class);
    routes.put("IZebraPreDownloaderConfig", ARouter$$Group$$IZebraPreDownloaderConfig.class);
    routes.put("IZebraPrivacyConfig", ARouter$$Group$$IZebraPrivacyConfig.class);
    routes.put("IZebraPushConfig", ARouter$$Group$$IZebraPushConfig.class);
    routes.put("IZebraRouterConfig", ARouter$$Group$$IZebraRouterConfig.class);
    routes.put("IZebraShareConfig", ARouter$$Group$$IZebraShareConfig.class);
    routes.put("IZebraUiConfig", ARouter$$Group$$IZebraUiConfig.class);
    routes.put("IZebraUiTheme", ARouter$$Group$$IZebraUiTheme.class);
    routes.put("IZebraUpgradeConfig", ARouter$$Group$$IZebraUpgradeConfig.class);
    routes.put("IZebraUploaderConfig", ARouter$$Group$$IZebraUploaderConfig.class);
    routes.put("LaunchThemeActivity", ARouter$$Group$$LaunchThemeActivity.class);
    routes.put("ZComposeTheme", ARouter$$Group$$ZComposeTheme.class);
    routes.put("launch", ARouter$$Group$$launch.class);
  }
}
