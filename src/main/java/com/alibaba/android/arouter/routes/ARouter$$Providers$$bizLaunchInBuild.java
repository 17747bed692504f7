package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.vallenix.android.zebraenglish.module.config.BizCommonConfig;
import com.vallenix.android.zebraenglish.module.config.FrogConfig;
import com.vallenix.android.zebraenglish.module.config.InitYtkConfig;
import com.vallenix.android.zebraenglish.module.config.LibCommonConfig;
import com.vallenix.android.zebraenglish.module.config.LibComposeConfig;
import com.vallenix.android.zebraenglish.module.config.LibRouterConfig;
import com.vallenix.android.zebraenglish.module.config.LiveBaseConfig;
import com.vallenix.android.zebraenglish.module.config.LogConfig;
import com.vallenix.android.zebraenglish.module.config.NetConfig;
import com.vallenix.android.zebraenglish.module.config.RawResConfig;
import com.vallenix.android.zebraenglish.module.config.StorageConfig;
import com.vallenix.android.zebraenglish.module.config.VideoCacheConfig;
import com.vallenix.android.zebraenglish.module.config.ZebraPaymentConfig;
import com.vallenix.android.zebraenglish.module.config.ZebraUiConfig;
import com.zebra.android.service.account.config.AccountConfig;
import com.zebra.android.service.mediaplayer.config.MediaplayerConfig;
import com.zebra.android.service.projection.config.ProjectionConfig;
import com.zebra.android.service.servCommon.config.ServCommonConfig;
import com.zebra.android.service.web.config.WebConfig;
import com.zebra.android.service.webApp.config.WebAppConfig;
import com.zebra.android.service.zebraConfig.config.ZebraConfigConfig;
import com.zebra.android.service.zebraDataReport.config.ZebraDataReportConfig;
import com.zebra.android.service.zebraDownloader.config.ZebraDownloaderConfig;
import com.zebra.android.service.zebraMediaPlayer.config.ZebraMediaPlayerConfig;
import com.zebra.android.service.zebraPreDownloader.config.ZebraPreDownloaderConfig;
import com.zebra.android.service.zebraPrivacy.config.ZebraPrivacyConfig;
import com.zebra.android.service.zebraPush.config.ZebraPushConfig;
import com.zebra.android.service.zebraRouter.config.ZebraRouterConfig;
import com.zebra.android.service.zebraShare.config.ZebraShareConfig;
import com.zebra.android.service.zebraUpgrade.config.ZebraUpgradeConfig;
import com.zebra.android.service.zebraUploader.config.ZebraUploaderConfig;
import com.zebra.android.theme.ZebraComposeTheme;
import com.zebra.android.theme.ZebraUiTheme;
import com.zebra.biz.launch.LaunchServiceImpl;

import java.util.Map;

/**
 * The entries of the launch module's provider table (ARouter$$Providers$$bizLaunch) whose classes are
 * in the build, for as long as that table waits for the rest; delete this once it is in the build.
 */
public class ARouter$$Providers$$bizLaunchInBuild implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.zebra.android.lib.frog.config.IFrogConfig", RouteMeta.build(RouteType.PROVIDER, FrogConfig.class, "/IFrogConfig/IFrogConfig", "IFrogConfig", null, -1, -2147483648));
    providers.put("com.zebra.android.lib.rawRes.config.IRawResConfig", RouteMeta.build(RouteType.PROVIDER, RawResConfig.class, "/IRawResConfig/IRawResConfig", "IRawResConfig", null, -1, -2147483648));
    providers.put("com.zebra.android.service.servCommon.config.IServCommonConfig", RouteMeta.build(RouteType.PROVIDER, ServCommonConfig.class, "/IServCommonConfig/IServCommonConfig", "IServCommonConfig", null, -1, -2147483648));
    providers.put("com.zebra.android.lib.storage.config.IStorageConfig", RouteMeta.build(RouteType.PROVIDER, StorageConfig.class, "/IStorageConfig/IStorageConfig", "IStorageConfig", null, -1, -2147483648));
    providers.put("com.zebra.android.service.zebraShare.config.IZebraShareConfig", RouteMeta.build(RouteType.PROVIDER, ZebraShareConfig.class, "/IZebraShareConfig/IZebraShareConfig", "IZebraShareConfig", null, -1, -2147483648));
    providers.put("com.zebra.android.lib.libRouter.config.ILibRouterConfig", RouteMeta.build(RouteType.PROVIDER, LibRouterConfig.class, "/ILibRouterConfig/ILibRouterConfig", "ILibRouterConfig", null, -1, -2147483648));
    providers.put("com.zebra.android.service.zebraUpgrade.config.IZebraUpgradeConfig", RouteMeta.build(RouteType.PROVIDER, ZebraUpgradeConfig.class, "/IZebraUpgradeConfig/IZebraUpgradeConfig", "IZebraUpgradeConfig", null, -1, -2147483648));
    providers.put("com.zebra.android.service.zebraPrivacy.config.IZebraPrivacyConfig", RouteMeta.build(RouteType.PROVIDER, ZebraPrivacyConfig.class, "/IZebraPrivacyConfig/IZebraPrivacyConfig", "IZebraPrivacyConfig", null, -1, -2147483648));
    providers.put("com.zebra.android.lib.libCommon.config.ILibCommonConfig", RouteMeta.build(RouteType.PROVIDER, LibCommonConfig.class, "/ILibCommonConfig/ILibCommonConfig", "ILibCommonConfig", null, -1, -2147483648));
    providers.put("com.zebra.android.lib.libCompose.config.ILibComposeConfig", RouteMeta.build(RouteType.PROVIDER, LibComposeConfig.class, "/ILibComposeConfig/ILibComposeConfig", "ILibComposeConfig", null, -1, -2147483648));
    providers.put("com.zebra.android.service.projection.config.IProjectionConfig", RouteMeta.build(RouteType.PROVIDER, ProjectionConfig.class, "/IProjectionConfig/IProjectionConfig", "IProjectionConfig", null, -1, -2147483648));
    providers.put("com.zebra.android.biz.bizCommon.config.IBizCommonConfig", RouteMeta.build(RouteType.PROVIDER, BizCommonConfig.class, "/IBizCommonConfig/IBizCommonConfig", "IBizCommonConfig", null, -1, -2147483648));
    providers.put("com.zebra.android.service.zebraRouter.config.IZebraRouterConfig", RouteMeta.build(RouteType.PROVIDER, ZebraRouterConfig.class, "/IZebraRouterConfig/IZebraRouterConfig", "IZebraRouterConfig", null, -1, -2147483648));
    providers.put("com.zebra.android.service.zebraConfig.config.IZebraConfigConfig", RouteMeta.build(RouteType.PROVIDER, ZebraConfigConfig.class, "/IZebraConfigConfig/IZebraConfigConfig", "IZebraConfigConfig", null, -1, -2147483648));
    providers.put("com.zebra.android.biz.liveBase.config.ILiveBaseConfig", RouteMeta.build(RouteType.PROVIDER, LiveBaseConfig.class, "/ILiveBaseConfig/ILiveBaseConfig", "ILiveBaseConfig", null, -1, -2147483648));
    providers.put("com.zebra.biz.launch.LaunchService", RouteMeta.build(RouteType.PROVIDER, LaunchServiceImpl.class, "/launch/LaunchService", "launch", null, -1, -2147483648));
    providers.put("com.zebra.android.service.mediaplayer.config.IMediaplayerConfig", RouteMeta.build(RouteType.PROVIDER, MediaplayerConfig.class, "/IMediaplayerConfig/IMediaplayerConfig", "IMediaplayerConfig", null, -1, -2147483648));
    providers.put("com.zebra.android.service.zebraPush.config.IZebraPushConfig", RouteMeta.build(RouteType.PROVIDER, ZebraPushConfig.class, "/IZebraPushConfig/IZebraPushConfig", "IZebraPushConfig", null, -1, -2147483648));
    providers.put("com.zebra.android.service.webApp.config.IWebAppConfig", RouteMeta.build(RouteType.PROVIDER, WebAppConfig.class, "/IWebAppConfig/IWebAppConfig", "IWebAppConfig", null, -1, -2147483648));
    providers.put("com.vallenix.android.zebraenglish.module.config.IInitYtkConfig", RouteMeta.build(RouteType.PROVIDER, InitYtkConfig.class, "/IInitYtkConfig/IInitYtkConfig", "IInitYtkConfig", null, -1, -2147483648));
    providers.put("com.zebra.android.service.zebraPreDownloader.config.IZebraPreDownloaderConfig", RouteMeta.build(RouteType.PROVIDER, ZebraPreDownloaderConfig.class, "/IZebraPreDownloaderConfig/IZebraPreDownloaderConfig", "IZebraPreDownloaderConfig", null, -1, -2147483648));
    providers.put("com.zebra.android.lib.net.config.INetConfig", RouteMeta.build(RouteType.PROVIDER, NetConfig.class, "/INetConfig/INetConfig", "INetConfig", null, -1, -2147483648));
    providers.put("com.zebra.android.service.zebraUploader.config.IZebraUploaderConfig", RouteMeta.build(RouteType.PROVIDER, ZebraUploaderConfig.class, "/IZebraUploaderConfig/IZebraUploaderConfig", "IZebraUploaderConfig", null, -1, -2147483648));
    providers.put("com.zebra.android.service.zebraMediaPlayer.config.IZebraMediaPlayerConfig", RouteMeta.build(RouteType.PROVIDER, ZebraMediaPlayerConfig.class, "/IZebraMediaPlayerConfig/IZebraMediaPlayerConfig", "IZebraMediaPlayerConfig", null, -1, -2147483648));
    providers.put("com.zebra.android.service.zebraDownloader.config.IZebraDownloaderConfig", RouteMeta.build(RouteType.PROVIDER, ZebraDownloaderConfig.class, "/IZebraDownloaderConfig/IZebraDownloaderConfig", "IZebraDownloaderConfig", null, -1, -2147483648));
    providers.put("com.zebra.android.lib.videoCache.config.IVideoCacheConfig", RouteMeta.build(RouteType.PROVIDER, VideoCacheConfig.class, "/IVideoCacheConfig/IVideoCacheConfig", "IVideoCacheConfig", null, -1, -2147483648));
    providers.put("com.vallenix.android.zebraenglish.compose.ui.theme.ZComposeTheme", RouteMeta.build(RouteType.PROVIDER, ZebraComposeTheme.class, "/ZComposeTheme/ZComposeTheme", "ZComposeTheme", null, -1, -2147483648));
    providers.put("com.zebra.android.lib.log.config.ILogConfig", RouteMeta.build(RouteType.PROVIDER, LogConfig.class, "/ILogConfig/ILogConfig", "ILogConfig", null, -1, -2147483648));
    providers.put("com.zebra.android.service.account.config.IAccountConfig", RouteMeta.build(RouteType.PROVIDER, AccountConfig.class, "/IAccountConfig/IAccountConfig", "IAccountConfig", null, -1, -2147483648));
    providers.put("com.zebra.android.lib.zebraUi.config.IZebraUiConfig", RouteMeta.build(RouteType.PROVIDER, ZebraUiConfig.class, "/IZebraUiConfig/IZebraUiConfig", "IZebraUiConfig", null, -1, -2147483648));
    providers.put("com.zebra.android.lib.zebraPayment.config.IZebraPaymentConfig", RouteMeta.build(RouteType.PROVIDER, ZebraPaymentConfig.class, "/IZebraPaymentConfig/IZebraPaymentConfig", "IZebraPaymentConfig", null, -1, -2147483648));
    providers.put("com.zebra.android.lib.zebraUi.theme.IZebraUiTheme", RouteMeta.build(RouteType.PROVIDER, ZebraUiTheme.class, "/IZebraUiTheme/IZebraUiTheme", "IZebraUiTheme", null, -1, -2147483648));
    providers.put("com.zebra.android.service.web.config.IWebConfig", RouteMeta.build(RouteType.PROVIDER, WebConfig.class, "/IWebConfig/IWebConfig", "IWebConfig", null, -1, -2147483648));
    providers.put("com.zebra.android.service.zebraDataReport.config.IZebraDataReportConfig", RouteMeta.build(RouteType.PROVIDER, ZebraDataReportConfig.class, "/IZebraDataReportConfig/IZebraDataReportConfig", "IZebraDataReportConfig", null, -1, -2147483648));
  }
}
