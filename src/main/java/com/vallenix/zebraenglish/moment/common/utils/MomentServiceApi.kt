/*
 * Gathers eleven moment service interfaces behind one Kotlin object, so callers keep a single
 * reference instead of looking each service up. On first access the object initializes its
 * properties in declaration order, so every interface is looked up twice: once into a public field
 * that keeps the raw result, then into a private delegate that falls back to
 * ServiceFallbackFactory. Every override except init passes its arguments straight to the matching
 * delegate and returns its result unchanged. It adds no checks, caching or thread switching. The
 * delegates are vals, so the outcome of the first lookup holds for the life of the process.
 */
package com.vallenix.zebraenglish.moment.common.utils

import android.content.Context
import com.vallenix.android.zebraenglish.moment.data.clipBoard.ClipBoardData
import com.vallenix.zebraenglish.moment.common.IMomentRecordPageRouterAbility
import com.vallenix.zebraenglish.moment.common.data.ZebraMoment
import com.vallenix.zebraenglish.moment.common.data.ZebraMomentInfo
import com.vallenix.zebraenglish.moment.common.data.ZebraMomentTimeConfig
import org.json.JSONArray
import unnamed.ActivityLifecycleAdapter
import unnamed.ServiceFallbackFactory
import unnamed.RouterServiceLocator

/**
 * Single entry point for the moment services. Each override forwards to a delegate that is
 * resolved once through RouterServiceLocator, so callers need not check whether an implementation
 * exists.
 */
object MomentServiceApi :
    IZebraMomentDBHelper,
    IZebraVideoChildrenProtectUtil,
    IMomentRecordPageRouterAbility,
    IZebraVideoRecordServiceHelper,
    IZebraVideoShareHelper,
    IZebraVideoPermissionDialogHelper,
    IZebraVideoPushUtil,
    IZebraVideoConsumeDurationLifecycleCallbackGetter,
    IZebraVideoResultLifecycleCallbackGetter,
    IZebraVideoChildrenProtectLifecycleCallbackGetter,
    IZebraVideoEntryOpenHelper
{
    // Raw lookup with no fallback, so unlike the private delegate of the same interface it may
    // hold no implementation. The overrides never read it.
    val zebraMomentDBHelper = RouterServiceLocator.requestFlow(IZebraMomentDBHelper::class.java)

    val zebraVideoChildrenProtectUtil = RouterServiceLocator.requestFlow(IZebraVideoChildrenProtectUtil::class.java)

    val momentRecordPageRouterAbility = RouterServiceLocator.requestFlow(IMomentRecordPageRouterAbility::class.java)

    val zebraVideoRecordServiceHelper = RouterServiceLocator.requestFlow(IZebraVideoRecordServiceHelper::class.java)

    val zebraVideoShareHelper = RouterServiceLocator.requestFlow(IZebraVideoShareHelper::class.java)

    val zebraVideoPermissionDialogHelper = RouterServiceLocator.requestFlow(IZebraVideoPermissionDialogHelper::class.java)

    val zebraVideoPushUtil = RouterServiceLocator.requestFlow(IZebraVideoPushUtil::class.java)

    val zebraVideoConsumeDurationLifecycleCallbackGetter =
        RouterServiceLocator.requestFlow(IZebraVideoConsumeDurationLifecycleCallbackGetter::class.java)

    val zebraVideoResultLifecycleCallbackGetter =
        RouterServiceLocator.requestFlow(IZebraVideoResultLifecycleCallbackGetter::class.java)

    val zebraVideoChildrenProtectLifecycleCallbackGetter =
        RouterServiceLocator.requestFlow(IZebraVideoChildrenProtectLifecycleCallbackGetter::class.java)

    val zebraVideoEntryOpenHelper = RouterServiceLocator.requestFlow(IZebraVideoEntryOpenHelper::class.java)

    // If the locator finds nothing, ServiceFallbackFactory supplies an object of the same
    // interface. The overrides therefore call methods on it without any null check.
    private val zebraMomentDBHelperDelegate =
        RouterServiceLocator.requestFlow(IZebraMomentDBHelper::class.java)
            ?: ServiceFallbackFactory.createFallback(IZebraMomentDBHelper::class.java)

    private val zebraVideoChildrenProtectUtilDelegate =
        RouterServiceLocator.requestFlow(IZebraVideoChildrenProtectUtil::class.java)
            ?: ServiceFallbackFactory.createFallback(IZebraVideoChildrenProtectUtil::class.java)

    // Like the others, this field uses the fallback when the router ability is missing.
    private val momentRecordPageRouterAbilityDelegate =
        RouterServiceLocator.requestFlow(IMomentRecordPageRouterAbility::class.java)
            ?: ServiceFallbackFactory.createFallback(IMomentRecordPageRouterAbility::class.java)

    private val zebraVideoRecordServiceHelperDelegate =
        RouterServiceLocator.requestFlow(IZebraVideoRecordServiceHelper::class.java)
            ?: ServiceFallbackFactory.createFallback(IZebraVideoRecordServiceHelper::class.java)

    private val zebraVideoShareHelperDelegate =
        RouterServiceLocator.requestFlow(IZebraVideoShareHelper::class.java)
            ?: ServiceFallbackFactory.createFallback(IZebraVideoShareHelper::class.java)

    private val zebraVideoPermissionDialogHelperDelegate =
        RouterServiceLocator.requestFlow(IZebraVideoPermissionDialogHelper::class.java)
            ?: ServiceFallbackFactory.createFallback(IZebraVideoPermissionDialogHelper::class.java)

    private val zebraVideoPushUtilDelegate =
        RouterServiceLocator.requestFlow(IZebraVideoPushUtil::class.java)
            ?: ServiceFallbackFactory.createFallback(IZebraVideoPushUtil::class.java)

    private val zebraVideoConsumeDurationLifecycleCallbackGetterDelegate =
        RouterServiceLocator.requestFlow(IZebraVideoConsumeDurationLifecycleCallbackGetter::class.java)
            ?: ServiceFallbackFactory.createFallback(IZebraVideoConsumeDurationLifecycleCallbackGetter::class.java)

    private val zebraVideoResultLifecycleCallbackGetterDelegate =
        RouterServiceLocator.requestFlow(IZebraVideoResultLifecycleCallbackGetter::class.java)
            ?: ServiceFallbackFactory.createFallback(IZebraVideoResultLifecycleCallbackGetter::class.java)

    private val zebraVideoChildrenProtectLifecycleCallbackGetterDelegate =
        RouterServiceLocator.requestFlow(IZebraVideoChildrenProtectLifecycleCallbackGetter::class.java)
            ?: ServiceFallbackFactory.createFallback(IZebraVideoChildrenProtectLifecycleCallbackGetter::class.java)

    private val zebraVideoEntryOpenHelperDelegate =
        RouterServiceLocator.requestFlow(IZebraVideoEntryOpenHelper::class.java)
            ?: ServiceFallbackFactory.createFallback(IZebraVideoEntryOpenHelper::class.java)

    // The key is forwarded as given. What happens for an empty or unknown key is decided by the
    // helper, not here.
    override fun deleteMomentsForKey(key: String) {
        zebraMomentDBHelperDelegate.deleteMomentsForKey(key)
    }

    // start and count pass through unchanged, so start 20 with count 10 asks the helper for
    // exactly that window. A null list from the helper reaches the caller as is.
    override fun getMoments(key: String, start: Int, count: Int): List<ZebraMoment>? {
        return zebraMomentDBHelperDelegate.getMoments(key, start, count)
    }

    // The JSONArray is handed over as the same reference. This object makes no copy of it.
    override fun insertMoments(key: String, momentList: JSONArray) {
        zebraMomentDBHelperDelegate.insertMoments(key, momentList)
    }

    // Does nothing with the Context. The delegates do not depend on it, because they are resolved
    // when the object is first accessed.
    override fun init(context: Context?) {}

    // A null config from the delegate is returned to the caller unchanged.
    override fun getTimeConfig(): ZebraMomentTimeConfig? {
        return zebraVideoChildrenProtectUtilDelegate.getTimeConfig()
    }

    override fun getZebraVideoChildrenProtectTimeConfig() {
        zebraVideoChildrenProtectUtilDelegate.getZebraVideoChildrenProtectTimeConfig()
    }

    override fun setChildrenProtectData(duration: Long) {
        zebraVideoChildrenProtectUtilDelegate.setChildrenProtectData(duration)
    }

    // The lock decision comes only from the delegate. When the delegate is a fallback, the value
    // is whatever that fallback returns.
    override fun isNeeLock(): Boolean {
        return zebraVideoChildrenProtectUtilDelegate.isNeeLock()
    }

    // When the router ability is absent, this call reaches its fallback like the others.
    override fun getVideoRecordProcessEnable(): Boolean {
        return momentRecordPageRouterAbilityDelegate.getVideoRecordProcessEnable()
    }

    // Start and exit-stop go to the same delegate. Nothing in this object tracks whether a service
    // was started, so pairing the two calls is left to that helper.
    override fun startRecordService() {
        zebraVideoRecordServiceHelperDelegate.startRecordService()
    }

    override fun checkIfExitStopRecordService() {
        zebraVideoRecordServiceHelperDelegate.checkIfExitStopRecordService()
    }

    // No check is made on the ids or on coverImageUrl. An empty URL is forwarded like any other.
    override fun share(momentId: Long, sourceId: Long, coverImageUrl: String) {
        zebraVideoShareHelperDelegate.share(momentId, sourceId, coverImageUrl)
    }

    // Both nullable arguments are forwarded unchanged with tag. The return type of
    // getCreateMomentConfig below matches the config parameter.
    override fun showPermissionDialog(interceptType: Int?, createMomentDialogConfig: ZebraMomentInfo.CreateMomentDialogConfig?, tag: String) {
        zebraVideoPermissionDialogHelperDelegate.showPermissionDialog(interceptType, createMomentDialogConfig, tag)
    }

    override fun canShowInnerPush(): Boolean {
        return zebraVideoPushUtilDelegate.canShowInnerPush()
    }

    // Returns whatever adapter the delegate builds. This object keeps no reference to it.
    override fun createConsumeDurationLifecycleCallback(): ActivityLifecycleAdapter {
        return zebraVideoConsumeDurationLifecycleCallbackGetterDelegate.createConsumeDurationLifecycleCallback()
    }

    override fun createResultLifecycleCallback(): ActivityLifecycleAdapter {
        return zebraVideoResultLifecycleCallbackGetterDelegate.createResultLifecycleCallback()
    }

    override fun createChildrenProtectLifecycleCallback(): ActivityLifecycleAdapter {
        return zebraVideoChildrenProtectLifecycleCallbackGetterDelegate.createChildrenProtectLifecycleCallback()
    }

    // Synchronous read from the delegate, which may be null. The suspend getZebraMomentInfo below
    // is the call that can wait.
    override fun getMomentInfo(): ZebraMomentInfo? {
        return zebraVideoEntryOpenHelperDelegate.getMomentInfo()
    }

    override fun getZebraMomentInfoAtInit() {
        zebraVideoEntryOpenHelperDelegate.getZebraMomentInfoAtInit()
    }

    // Any suspension happens inside the delegate on the caller's coroutine context, since no
    // dispatcher is chosen here. The caller gets null or Unit exactly as the delegate returns it.
    override suspend fun getZebraMomentInfo(): Unit? {
        return zebraVideoEntryOpenHelperDelegate.getZebraMomentInfo()
    }

    // The command is passed as given. A null result from the delegate reaches the caller
    // unchanged.
    override suspend fun getClipBoardMessage(command: String): ClipBoardData? {
        return zebraVideoEntryOpenHelperDelegate.getClipBoardMessage(command)
    }

    override suspend fun getCreateMomentConfig(momentId: Long, interceptType: Int): ZebraMomentInfo.CreateMomentDialogConfig? {
        return zebraVideoEntryOpenHelperDelegate.getCreateMomentConfig(momentId, interceptType)
    }
}
