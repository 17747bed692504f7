/*
 * Queues requests for home-screen dialogs and shows them one at a time, by priority, only while
 * the home activity is in front and able to show them. requestShow filters out repeats and
 * duplicates, adds a DialogShowTask to pendingRequests, sorts the list and then calls
 * dismissCurrent. dismissCurrent checks the activity, the current tab and the showing flag before
 * running the first matching task. When a dialog closes, DismissHandler clears dialogShowing and
 * calls dismissCurrent again a second later, so the queue drains without outside help. The pending
 * list and the showing flag are summed up in idleState, which is true only when nothing is queued
 * or showing.
 */
package com.zebra.pedia.home.service.internal

import android.os.SystemClock
import com.vallenix.android.zebra.viewmodel.SharedFlowEmitter
import com.vallenix.android.zebraenglish.activity.portal.HomePageTab
import com.vallenix.android.zebraenglish.aioral.home.notice.dialog.ServiceImproveNoticeDialog
import com.vallenix.android.zebraenglish.aioral.home.redeem.dialog.RedeemCodeDialog
import com.vallenix.android.zebraenglish.dialog.BaseHomeDialogFragment
import com.vallenix.android.zebraenglish.dialog.ConflictStrategy
import com.vallenix.android.zebraenglish.dialog.DialogPriority
import com.vallenix.android.zebraenglish.dialog.DialogType
import com.vallenix.android.zebraenglish.dialog.OldActivityDialogScene
import com.vallenix.android.zebraenglish.dialog.ShareQueueScheduler
import com.vallenix.android.zebraenglish.mqtt.MqttLogoutDialog
import com.vallenix.android.zebraenglish.zebralifeycle.activitylifecycle.ActivityLifecycleTracker
import com.zebra.pedia.home.frame.dialog.AccountBlockLogoutDialog
import com.zebra.service.upgrade.UpgradeServiceApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.ActivityStack
import unnamed.DebugConfig
import unnamed.DialogConfig
import unnamed.HomePageTabProvider
import unnamed.TreeLogger
import unnamed.UiThread
import unnamed.WebAppStackOwner

/**
 * Being an object, one instance holds the queue, history and flags for the whole process, so every
 * caller shares them; the lists are plain ArrayLists with no locking.
 */
@Suppress("NAME_SHADOWING")
internal object HomeDialogHelper : ShareQueueScheduler, SharedFlowEmitter {

    /**
     * Main-dispatcher scope used only to emit idle state updates.
     */
    private val scope = MainScope()

    /**
     * Dialog Type 配置。配置 Dialog.class
     */
    private val dialogConfigs: HashMap<DialogType, DialogConfig> = hashMapOf(
        DialogType.UPDATE to DialogConfig(UpgradeServiceApi.upgradeDialogClass as Class<out BaseHomeDialogFragment>, DialogPriority.HIGH),
        DialogType.MqttLogout to DialogConfig(MqttLogoutDialog::class.java, DialogPriority.HIGH),
        DialogType.AccountBlockLogout to DialogConfig(AccountBlockLogoutDialog::class.java, DialogPriority.HIGH),
        DialogType.RedeemCode to DialogConfig(RedeemCodeDialog::class.java, DialogPriority.MEDIUM),
        DialogType.ServiceImproveNotice to DialogConfig(ServiceImproveNoticeDialog::class.java, DialogPriority.LOW),
    )

    /**
     * 可重复展示的 Dialog Type（每次展示完后，允许后续再次展示）
     */
    private val repeatableDialogTypes: List<DialogType> = listOf(DialogType.RedeemCode)

    /**
     * 已展示的 Dialog Type 列表
     */
    @JvmField
    val shownDialogTypes = ArrayList<DialogType>()

    /**
     * 当前是否有 Dialog 正在展示(展示中，动画中都为 true，可用于判断是否能展示新 Dialog)
     */
    @JvmField
    var dialogShowing: Boolean = false

    /**
     * 等待展示的 Dialog 请求：包含 DialogType 和 Dialog 构造参数
     */
    private val pendingRequests = ArrayList<Triple<DialogType, DialogConfig, DialogShowTask>>()

    /**
     * 展示历史
     */
    private val shownHistory = ArrayList<Triple<DialogType, HomePageTab, Long>>()

    /**
     * 当前 HomeDialogHelper 状态是否空闲
     */
    private val idleState = MutableStateFlow(true)

    /**
     * 展示下一Dialog
     * 逻辑：
     *  1.判断 Home 是否适合展示 Dialog
     *  2.判断 当前是否已经有 Dialog 展示中（有则等待当前 Dialog Dismiss 时再执行）
     *  3.当前 tab 是否有 Dialog 需要展示，是则 invoke
     */
    override fun dismissCurrent() {
        // Each early return below leaves pendingRequests untouched, so the request waits for a
        // later call, such as the one DismissHandler schedules.
        logDialog("invokeDialogIfPossible")
        // 判断当前前台 Activity
        val currentActivity = ActivityStack.stack().currentActivity()
        if (currentActivity !is HomePageTabProvider) {
            // 如果不是HomeActivity，则跳过
            return
        }
        if (currentActivity.isDestroyed || currentActivity.isPaused()) {
            // 如果 HomeActivity 已经被 destroyed 或 pause，跳过
            return
        }
        // A null or empty web app stack lets this check pass; only a non-empty stack blocks.
        if (currentActivity is WebAppStackOwner && currentActivity.webAppStack?.isEmpty() == false) {
            // 如果正在展示 WebApp，则跳过
            return
        }
        // This flag is cleared by DismissHandler and clear(); while it is true nothing new is
        // shown.
        if (dialogShowing) {
            // 当前已经有弹窗展示，跳过
            logDialog("try invoke dialog but a dialog is already showing")
            return
        }
        // 获取当前 TAB
        val currentTab = currentActivity.getHomePageTab2()
        // The list is already sorted by priority, so the first match wins; for example, with a
        // HIGH request tied to tab A and a MEDIUM one with no tab, on tab B the MEDIUM one is
        // shown and the HIGH one keeps waiting.
        logDialog("currentTab: $currentTab")
        // 获取满足条件的一个 Dialog
        val request = pendingRequests.firstOrNull {
            // 业务要求展示 Dialog 时必须处于某个 Tab，但现在不处于该 Tab，跳过
            (it.second.tab == null) || (currentTab == it.second.tab)
        }
        if (request != null) {
            // Requests with ignoreHotStart set skip this check. Otherwise a call within 100 ms of
            // ActivityLifecycleTracker.lastStartTime counts as a hot start: with a start at 5000
            // ms and this call at 5060, the gap of 60 is under 100, so we return and the request
            // stays queued; at 5150 it would be shown.
            if (!request.second.ignoreHotStart) {
                // 如果是热启动(从后台恢复 App)场景，跳过(避免每次回到 App，都要强制弹出一个弹窗)
                val invokedByHotStart = SystemClock.elapsedRealtime() - ActivityLifecycleTracker.lastStartTime < 100L
                if (invokedByHotStart) {
                    logDialog("skip show dialog: ${request.first.name} because invoked by hot start")
                    return
                }
            }
            // 可以展示弹窗
            // 从请求列表中移除该 Dialog
            pendingRequests.remove(request)
            // 调用 show 展示弹窗
            request.third.run()
            // 添加展示记录
            shownHistory.add(Triple(request.first, currentTab, System.currentTimeMillis()))
        } else {
            logDialog("no matched dialogType")
        }
    }

    /**
     * 更新 Home 的 Idle 状态
     *
     * @see idleState
     */
    private fun updateIdleState() = scope.launch(Dispatchers.Main.immediate) {
        // 当前没有需要展示的 Dialog && 没有正在展示的 Dialog
        val state = (pendingRequests.isEmpty()) && (dialogShowing == false)
        // Idle only when no request is pending and no dialog is showing; because the work runs on
        // Dispatchers.Main.immediate, a call already on the main thread updates it at once rather
        // than after a post.
        idleState.emitState(state)
    }

    /**
     * 某地是否可以展示 Dialog
     * 逻辑：
     * 1.该场景没有记录最近请求时间时才可以展示
     */
    override fun canShowIn(scene: OldActivityDialogScene): Boolean {
        // The scene can show only when nothing is stored under its key; any non-empty string,
        // whatever it holds, blocks it.
        val sceneTime = DebugConfig.getString("HomeDialogHelper.latestRequestTime@Scene.$scene")
        return sceneTime.isNullOrEmpty()
    }

    /**
     * 请求展示 Dialog
     *
     * @param dialogType 请求展示的 DialogType
     * @param arguments  Dialog 展示时的参数
     * @param conflictStrategy 遇到重复的 DialogType 时应该按照哪种策略冲突
     * @param onShow 监听 Dialog 展示回调
     * @param onDismiss 监听 Dialog 隐藏回调
     */
    override fun requestShow(
        dialogType: DialogType,
        arguments: Array<out Pair<String, *>>,
        conflictStrategy: ConflictStrategy,
        onShow: (BaseHomeDialogFragment) -> Unit,
        onDismiss: (BaseHomeDialogFragment) -> Unit,
    ) {
        logDialog("requestShowDialog dialogType=$dialogType")
        // Repeatable types (only RedeemCode here) skip both this check and the duplicate check
        // below, so several of them can be queued at once.
        val showed = shownDialogTypes.contains(dialogType)
        if (showed && !repeatableDialogTypes.contains(dialogType)) {
            // 已经展示过，不需要再展示
            logDialog("show dialog request ignored because dialogType:$dialogType has shown")
            return
        }
        if (!repeatableDialogTypes.contains(dialogType)) {
            // 正处于等待列表中
            val inList = pendingRequests.firstOrNull { it.first == dialogType }
            if (inList != null) {
                // ABORT keeps the queued request and drops the new one; REPLACE drops the queued
                // one and adds the new one at the end before sorting.
                when (conflictStrategy) {
                    ConflictStrategy.ABORT -> {
                        logDialog("show dialog request ignored because dialogType:$dialogType already in request list")
                        return
                    }

                    ConflictStrategy.REPLACE -> {
                        logDialog("dialogType:$dialogType already in request list, replace it")
                        // 移除旧的
                        pendingRequests.remove(inList)
                    }
                }
            }
        }
        // A type with no entry in dialogConfigs is dropped here without a log line.
        val dialogConfig = dialogConfigs[dialogType] ?: return
        val invokeDialog = DialogShowTask(dialogType, dialogConfig.dialogClass, arguments, onShow, onDismiss)
        // 添加到等待列表
        pendingRequests.add(Triple(dialogType, dialogConfig, invokeDialog))
        // 排序
        if (pendingRequests.size > 1) {
            // sortWith is stable, so two requests of the same priority keep their arrival order.
            pendingRequests.sortWith(DialogPriorityComparator())
        }
        // Tries to show right away; if any check fails, the request simply waits in the list.
        dismissCurrent()
        // Recomputes idleState now that the list has changed.
        updateIdleState()
    }

    fun logDialog(msg: String) {
        // The tag is set on the shared logger before every message, so each line is tagged
        // HomeDialogHelper.
        val logger = TreeLogger.logTag
        logger.setTag("HomeDialogHelper")
        logger.log(msg)
    }

    /**
     * 读取 App 安装时间，缺失或无效时返回 -1
     */
    override fun getLastShownTime(): Long {
        // Null, blank and non-numeric values all give -1; for example "abc" gives -1 and "1700"
        // gives 1700.
        return DebugConfig.getString("key_app_install_time")?.let {
            if (it.isBlank()) {
                -1L
            } else {
                it.toLongOrNull() ?: -1
            }
        } ?: -1
    }

    /**
     * 清空当前展示队列
     */
    override fun clear() {
        logDialog("clear")
        // Clearing the shown types lets non-repeatable dialogs be requested again.
        shownDialogTypes.clear()
        pendingRequests.clear()
        shownHistory.clear()
        dialogShowing = false
        // With the list emptied and the flag false, this emits idle as true.
        updateIdleState()
    }

    /**
     * Compares o2 with o1 to reverse the natural order of priority, so the larger priority sorts
     * first.
     */
    private class DialogPriorityComparator : Comparator<Triple<DialogType, DialogConfig, DialogShowTask>> {

        override fun compare(
            o1: Triple<DialogType, DialogConfig, DialogShowTask>,
            o2: Triple<DialogType, DialogConfig, DialogShowTask>
        ): Int {
            // 优先级降序
            return compareValues(o2.second.priority, o1.second.priority)
        }
    }

    /**
     * Dialog 隐藏时：重置展示状态，回调 onDismiss，并在 1 秒后尝试展示下一个 Dialog
     */
    internal class DismissHandler(
        private val dialogType: DialogType,
        private val onDismiss: (BaseHomeDialogFragment) -> Unit,
        private val thisApply: BaseHomeDialogFragment
    ) : (BaseHomeDialogFragment) -> Unit {

        /**
         * The dialog argument is not used; onDismiss gets the fragment held in thisApply.
         * dialogShowing is cleared before the delayed dismissCurrent, since that call returns
         * early while the flag is true, and the delay means the next dialog appears no sooner than
         * one second after this one closes.
         */
        override fun invoke(dialog: BaseHomeDialogFragment) {
            logDialog("dialogType: $dialogType dismiss")
            dialogShowing = false
            onDismiss.invoke(thisApply)
            updateIdleState()
            UiThread.runDelayed(1000L) {
                dismissCurrent()
            }
        }

    }
}
