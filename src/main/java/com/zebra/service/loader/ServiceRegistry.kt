/*
 * Holds the table of service implementations that the loader functions read, keyed first by
 * service class and then by entry key, plus the shared singleton cache. Entries come from two
 * sources: the init block registers built-in entries with callables on first access of the object,
 * and loadConfig reads META-INF/services files the first time a service class with no entries is
 * requested. register is the single write path for both, and a later registration under the same
 * service and key replaces the earlier one.
 */
package com.zebra.service.loader

import com.vallenix.zebra.live.conan.sale.intro.replay.ProductIntroReplayPageNativeRouterHandler_Creator
import com.vallenix.zebra.live.conan.sale.router.LiveCommerceNativeRouterHandler_Creator

import java.io.InputStreamReader
import java.util.ServiceConfigurationError
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap

import unnamed.AccountHandlerCreator
import unnamed.ActiveInfoTask
import unnamed.AiOralLiveCreator
import unnamed.AiOralPreviewCreator
import unnamed.AnalyticsEventListener
import unnamed.ClearLastUserService
import unnamed.CommodityListCreator
import unnamed.CouponSettingsCreator
import unnamed.DefaultInstanceCallable
import unnamed.InstanceCallable
import unnamed.InstanceFactory
import unnamed.InvitingFriendCreator
import unnamed.LiveLoginCallback
import unnamed.TreeLogger
import unnamed.LoginPracticeCreator
import unnamed.UserLogoutListener
import unnamed.MiniProgramCreator
import unnamed.MqttMessageProcessor
import unnamed.NativeRouteHandler
import unnamed.NetworkDiagnoseCreator
import unnamed.NewInstanceCallable
import unnamed.ObjectCallable
import unnamed.ObjectFactory
import unnamed.ObjectFactory2
import unnamed.OneToManyClassroomCreator
import unnamed.OneToOneRoomCreator
import unnamed.PreLoadRawResService
import unnamed.RefreshUserCreator
import unnamed.ServiceEntry
import unnamed.SystemLessonManageCreator
import unnamed.ThemeTopicListCreator
import unnamed.UserLogoutCreator
import unnamed.WebAndMqttCreator
import unnamed.WebAppCreator

/**
 * The init block runs once, on the first access of the object. So the built-in entries exist
 * before the first loadConfig check reads configs.
 */
object ServiceRegistry {

    // 作为config的保存
    val configs = ConcurrentHashMap<Class<*>, ConcurrentHashMap<String, ServiceEntry>>()

    // 单例缓存
    val singletons = ConcurrentHashMap<String, Any>()

    /**
     * Every access sets the tag "ZSPI" on TreeLogger.LogTag before returning it, so all loader
     * messages carry that tag.
     */
    val logger: TreeLogger.LogTag
        get() {
            val logger = TreeLogger.LogTag
            logger.setTag("ZSPI")
            return logger
        }

    /**
     * Synchronized on the object, so two threads asking for the same new service do not read its
     * files twice. The second thread waits and then returns at the containsKey check.
     */
    @Synchronized
    fun loadConfig(service: Class<*>, loader: ClassLoader?) {
        // A service already present is never read from files again, whether it came from init, an
        // earlier file read or the empty map that single and load add after calling this. So the
        // META-INF files of any service class registered in init are not consulted.
        if (configs.containsKey(service)) {
            return
        }
        logger.info("loadConfig. service:$service;loader:$loader")
        runCatching {
            // For example, unnamed.NativeRouteHandler maps to
            // META-INF/services/unnamed.NativeRouteHandler. Every matching resource on the class
            // path is read, not just the first.
            val resourceName = "META-INF/services/${service.name}"
            // Without a loader, the system class loader's resources are searched.
            val urls = if (loader == null) ClassLoader.getSystemResources(resourceName) else loader.getResources(resourceName)
            val urlList = urls?.toList() ?: emptyList()
            logger.info("configs : " + urlList.joinToString(" , ") { it.toString() })
            urlList.forEach { url ->
                var lineNum = 1
                // Each URL has its own runCatching, so an error in one file stops reading that
                // file at the bad line and the loop moves on to the next URL. This includes the
                // format and boolean errors thrown below. Entries registered from earlier lines
                // stay.
                runCatching {
                    val inputStream = url.openStream()
                    // forEachLine closes the reader when done, which also closes the stream.
                    InputStreamReader(inputStream, Charsets.UTF_8).forEachLine { string ->
                        val text = string.substringBefore('#').trim()
                        if (text.isNotEmpty()) {
                            // "a.Impl;;h5;;true" splits into class name "a.Impl", key "h5" and
                            // singleton flag "true". Fields after the third are ignored.
                            val config = text.split(";;")
                            if (config.size >= 3) {
                                val clsName = config[0]
                                val key = config[1]
                                // The flag must be exactly "true" or "false". "True" or "1" throws
                                // and ends this file's reading.
                                val singleton = when (config[2]) {
                                    "true" -> true
                                    "false" -> false
                                    else -> throw IllegalArgumentException("The string doesn't represent a boolean value: ${config[2]}")
                                }
                                register(service, clsName, key, singleton)
                                // lineNum starts at 1 and grows only after a registered line. So
                                // blank, comment-only and skipped lines are not counted in the
                                // position reported below.
                                ++lineNum
                            } else {
                                val msg = "格式错误: $text"
                                // The message joins the service name, URL, lineNum and the
                                // offending text with colons.
                                throw ServiceConfigurationError(
                                    service.name + ":" + "$url:$lineNum:$msg"
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * service: ClassName;;Key;;singleton
     */
    fun register(
        service: Class<*>,
        clsName: String,
        key: String,
        singleton: Boolean,
        callable: Callable<*>? = null
    ) {
        // Creates the per-service map on first use. put replaces an entry with the same key, while
        // any instance cached in singletons under that service and key is left as it is.
        logger.info("register. service:$service; clsName:$clsName; key:$key; singleton:$singleton; ")
        configs.getOrPut(service) { ConcurrentHashMap<String, ServiceEntry>() }
            .put(key, ServiceEntry(clsName, key, singleton, callable))
    }

    init {
        // Each built-in entry carries a callable, so single and load take the instance from it and
        // use the class name only when the callable returns null.
        register(NativeRouteHandler::class.java, "com.zebra.service.web.H5NativeRouterHandler", "h5", true, ObjectFactory(0))
        register(NativeRouteHandler::class.java, "com.zebra.service.web.OpenWebViewNativeRouterHandler", "openWebView", true, WebAndMqttCreator(2))
        register(NativeRouteHandler::class.java, "com.zebra.service.web.WebCommonNativeRouterHandler", "webCommon", true, DefaultInstanceCallable())
        register(NativeRouteHandler::class.java, "com.zebra.android.LaunchThemeNativeRouterHandler", "launchTheme", true, ThemeTopicListCreator(0))
        // ClearLastUserService has three keys in this block and UserLogoutListener has four, so
        // load on either class returns that many instances.
        register(ClearLastUserService::class.java, "com.zebra.android.user.LaunchClearLastUser", "/Launch/IClearLastUser", true, WebAndMqttCreator(0))
        register(ActiveInfoTask::class.java, "com.zebra.android.user.LaunchRefreshUser", "/Launch/IRefreshUser", true, RefreshUserCreator())
        register(LiveLoginCallback::class.java, "com.zebra.android.user.LaunchUserLogin", "/Launch/IUserLogin", true, LoginPracticeCreator(1))
        register(UserLogoutListener::class.java, "com.zebra.android.user.LaunchUserLogout", "/Launch/IUserLogout", true, UserLogoutCreator())
        register(NativeRouteHandler::class.java, "com.zebra.android.ai.oral.mission.router.AiOralMissionListNativeRouterHandler", "aiOralMissionList", true, ObjectCallable())
        register(NativeRouteHandler::class.java, "com.zebra.service.webapp.CommodityDetailNativeRouterHandler", "commodityDetail", true, InstanceCallable())
        register(NativeRouteHandler::class.java, "com.zebra.service.webapp.CommodityListNativeRouterHandler", "commodityList", true, CommodityListCreator(0))
        register(NativeRouteHandler::class.java, "com.zebra.service.webapp.CouponListNativeRouterHandler", "couponList", true, CouponSettingsCreator(0))
        register(NativeRouteHandler::class.java, "com.zebra.service.webapp.InvitingFriendNativeRouterHandler", "invitingFriend", true, InvitingFriendCreator(1))
        register(NativeRouteHandler::class.java, "com.zebra.service.webapp.SystemLessonManageListNativeRouterHandler", "systemLessonManageList", true, SystemLessonManageCreator())
        register(NativeRouteHandler::class.java, "com.vallenix.zebra.live.conan.sale.intro.replay.ProductIntroReplayPageNativeRouterHandler", "productIntroReplayPage", true, ProductIntroReplayPageNativeRouterHandler_Creator())
        register(NativeRouteHandler::class.java, "com.zebra.service.webapp.WebAppRouteHandler", "webApp", true, WebAppCreator(1))
        register(NativeRouteHandler::class.java, "com.vallenix.zebra.live.conan.sale.router.LiveCommerceNativeRouterHandler", "liveCommerce", true, LiveCommerceNativeRouterHandler_Creator())
        register(NativeRouteHandler::class.java, "com.zebra.service.router.ThirdPartSchemeNativeRouterHandler", "thirdPartScheme", true, ObjectFactory(2))
        register(NativeRouteHandler::class.java, "com.zebra.android.ai.oral.preview.router.AiOralPreviewNativeRouterHandler", "aiOralPreview", true, AiOralPreviewCreator())
        register(AnalyticsEventListener::class.java, "com.zebra.android.user.BizAccountUserLoginOTP", "/BizAccount/IUserLoginOTP", true, AccountHandlerCreator(0))
        register(NativeRouteHandler::class.java, "com.zebra.biz.account.EditProfileNativeRouterHandler", "editProfile", true, ObjectFactory2(0))
        register(NativeRouteHandler::class.java, "com.zebra.service.share.MiniProgramNativeRouterHandler", "miniProgram", true, MiniProgramCreator(1))
        register(NativeRouteHandler::class.java, "com.zebra.biz.account.InnerChangeUserNativeRouterHandler", "innerChangeUser", true, WebAppCreator(0))
        register(NativeRouteHandler::class.java, "com.zebra.biz.account.LoginNativeRouterHandler", "login", true, AccountHandlerCreator(3))
        register(NativeRouteHandler::class.java, "com.zebra.biz.account.ManageKidsNativeRouterHandler", "manageKids", true, NewInstanceCallable())
        register(MqttMessageProcessor::class.java, "com.vallenix.android.zebraenglish.mqtt.UploadLogMqttMessageProcessor", "/mqtt/bizType/1/action/102", true, WebAndMqttCreator(3))
        register(MqttMessageProcessor::class.java, "com.vallenix.android.zebraenglish.mqtt.LogoutMqttMessageProcessor", "/mqtt/bizType/1/action/101", true, WebAndMqttCreator(1))
        register(NativeRouteHandler::class.java, "com.zebra.biz.gallery.ImageNativeRouterHandler", "image", true, AccountHandlerCreator(2))
        register(NativeRouteHandler::class.java, "com.zebra.android.ai.oral.replay.router.AiOralReplayNativeRouterHandler", "aiOralReplay", true, InstanceFactory(0))
        register(NativeRouteHandler::class.java, "com.zebra.android.ai.oral.router.AiOralLiveNativeRouterHandler", "aiOralLive", true, AiOralLiveCreator())
        register(NativeRouteHandler::class.java, "com.zebra.android.ai.oral.topic.conversation.TopicConversationNativeRouterHandler", "topicConversation", true, LoginPracticeCreator(2))
        register(ClearLastUserService::class.java, "com.zebra.android.user.LiveClassClearLastUser", "/LiveClass/IClearLastUser", true, InstanceFactory(2))
        register(ActiveInfoTask::class.java, "com.zebra.android.user.LiveClassRefreshUser", "/LiveClass/IRefreshUser", true, ObjectFactory(1))
        register(LiveLoginCallback::class.java, "com.zebra.android.user.LiveClassUserLogin", "/LiveClass/IUserLogin", true, ObjectFactory2(1))
        register(UserLogoutListener::class.java, "com.zebra.android.user.LiveClassUserLogout", "/LiveClass/IUserLogout", true, CommodityListCreator(1))
        register(NativeRouteHandler::class.java, "com.zebra.service.liveClasses.LiveClassesNativeRouterHandler", "oneToManyLiveClassroom", true, OneToManyClassroomCreator())
        register(NativeRouteHandler::class.java, "com.zebra.service.oneone.OneToOneLiveRoomNativeRouterHandler", "oneToOneLiveRoom", true, OneToOneRoomCreator())
        // The only built-in entry with singleton false. Each single or load call for this key
        // builds a new instance instead of reading the singletons cache.
        register(PreLoadRawResService::class.java, "com.zebra.serv.common.ServCommonPreLoadRawResProvider", "/servCommon/ServCommonPreLoadRawResProvider", false, ObjectFactory2(2))
        register(NativeRouteHandler::class.java, "com.zebra.biz.home.support.HomeTabNativeRouterHandler", "homeTab", true, AccountHandlerCreator(1))
        register(NativeRouteHandler::class.java, "com.zebra.biz.home.support.KetPracticeNativeRouterHandler", "ketPracticeList", true, LoginPracticeCreator(0))
        register(NativeRouteHandler::class.java, "com.zebra.biz.home.support.NetworkDiagnoseNativeRouterHandler", "networkDiagnose", true, NetworkDiagnoseCreator())
        register(NativeRouteHandler::class.java, "com.zebra.biz.home.support.SettingsNativeRouterHandler", "settings", true, CouponSettingsCreator(1))
        register(NativeRouteHandler::class.java, "com.zebra.biz.home.support.TopicConversationListNativeRouterHandler", "topicConversationList", true, ThemeTopicListCreator(1))
        register(UserLogoutListener::class.java, "com.zebra.pedia.home.service.internal.HomeDialogUserLogout", "/HomeDialog/IUserLogout", true, InvitingFriendCreator(0))
        register(ClearLastUserService::class.java, "com.zebra.pedia.home.service.internal.HomeSupportClearLastUser", "/HomeSupport/IClearLastUser", true, MiniProgramCreator(0))
        register(UserLogoutListener::class.java, "com.zebra.pedia.home.service.internal.HomeSupportUserLogout", "/HomeSupport/IUserLogout", true, InstanceFactory(1))
        // Logs every service with its key-to-entry pairs once registration in init finishes, using
        // ServiceEntry's own string form for each entry.
        logger.info(
            buildString {
                append("logAfterLoadAll:\n")
                for ((key, value) in configs) {
                    append("  class : ${key.canonicalName}")
                    append('\n')
                    // The inner key and value shadow the outer pair, so inside this loop they
                    // refer to the entry key and its ServiceEntry.
                    value.forEach { (key, value) ->
                        append("    $key:${value}")
                        append('\n')
                    }
                }
            }
        )
    }
}
