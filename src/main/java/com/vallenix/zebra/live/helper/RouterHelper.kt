/*
 * Resolves a room or oral deep-link URI to a class id and route code, fetches that class and the
 * remote config in parallel, then opens the matching live or replay activity or hands the class to
 * a callback. launchByUri resets the shared state in this object, queues a delayed progress dialog
 * and starts both requests. Each request's callback sets its own flag and calls onRequestSuccess
 * or onRequestError, and only the call that finds both flags set goes on. That call clears
 * isLoading, cancels or dismisses the dialog, then either shows an error toast or applies the
 * config, and passes to onEpisodeSuccessGot, which checks admin replay status before
 * gotoTargetActivity picks the activity class. Because all results live in fields of this single
 * object, a second launch is ignored while one is loading.
 */
package com.vallenix.zebra.live.helper

import android.app.Activity
import android.app.Dialog
import android.content.ContentUris
import android.content.DialogInterface
import android.content.Intent
import android.content.UriMatcher
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message

import androidx.fragment.app.Fragment

import com.vallenix.android.zebraenglish.log.SlsClog
import com.vallenix.zebra.live.R
import com.vallenix.zebra.live.common.data.course.Episode
import com.vallenix.zebra.live.common.data.course.LargeEpisode
import com.vallenix.zebra.live.common.data.course.OralEpisode
import com.vallenix.zebra.live.common.data.course.OralEpisodeResponse
import com.vallenix.zebra.live.common.data.episode.Config
import com.vallenix.zebra.live.common.helper.DialogHelper
import com.vallenix.zebra.live.conan.ClassType
import com.vallenix.zebra.live.conan.large.ConanLargeLiveActivity
import com.vallenix.zebra.live.conan.large.ConanLargeReplayActivity
import com.vallenix.zebra.live.conan.oral.ConanOralLiveActivity
import com.vallenix.zebra.live.conan.oral.ConanOralReplayActivity
import com.vallenix.zebra.live.engine.lecture.common.Role
import com.vallenix.zebra.live.frog.LiveClogFactory
import com.vallenix.zebra.live.network.ApiCallback
import com.vallenix.zebra.live.network.ApiError
import com.vallenix.zebra.live.network.api.EpisodesApi
import com.vallenix.zebra.live.ui.utils.LiveLangUtils
import com.google.gson.JsonObject
import com.zebra.android.common.util.DeviceUtils
import com.zebra.android.ui.ZToast

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import unnamed.DialogCancelListener
import unnamed.JsonDecoder
import unnamed.JsonUtils
import unnamed.ToastUtils

/**
 * 根据uri拉取课程信息，并跳转到对应的直播或回放页面
 */
object RouterHelper {

    /**
     * The progress dialog's cancel handler (DialogCancelListener): cancelling leaves the launch
     * running.
     */
    @JvmStatic
    fun onDialogCancel(dialog: DialogInterface) {
    }

    /**
     * Route codes returned by URIMATCHER and passed through every step as match; the admin codes
     * pick large or oral activities by the class's liveC rather than by path.
     */
    private const val ADMIN = 3
    private const val REPLAY_ADMIN = 6

    private const val LIVE = 1
    private const val REPLAY = 2

    private const val ORAL_LIVE = 4
    private const val ORAL_REPLAY = 5

    /**
     * Values of episode.replayStatus that stop an adminReplay launch with a toast; any other value
     * lets it launch.
     */
    private const val REPLAY_STATUS_BUILDING = 1
    private const val REPLAY_STATUS_NO_REPLAY = 3
    /**
     * An error with this response code on an admin route shows the no-study-content toast instead
     * of the generic fetch-failure toast.
     */
    private const val RESPONSE_CODE_NO_CLASS = 404
    /**
     * Milliseconds before the progress dialog is shown; if both requests finish sooner, the queued
     * message is removed and the dialog never appears.
     */
    private const val DELAY_TIME = 500
    private const val MSG_DIALOG_SHOW = 10000
    /**
     * Key sent to getConfig to fetch this app's remote config.
     */
    const val MD5_DIFF_CONFIG = "zebra-live-android"
    private val URIMATCHER: UriMatcher = UriMatcher(UriMatcher.NO_MATCH)
    /**
     * Set for the whole of one launch and cleared only once both requests have finished; while
     * set, launchByUri returns at once, so overlapping calls are dropped, not queued.
     */
    private var isLoading: Boolean = false
    /**
     * Each flag is set true when its request ends, whether it succeeded or failed; together they
     * decide which callback is the last one.
     */
    private var episodeGot = false
    private var configGot = false
    /**
     * Results of the current launch, cleared by resetParams; apiError holds only a class-request
     * failure, never a config failure.
     */
    private var apiError: ApiError? = null
    private var sEpisode: Episode? = null
    private var sConfig: Config? = null

    /**
     * Main-looper handler that shows the progress dialog when the delayed message fires, unless it
     * is already showing.
     */
    private val sHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_DIALOG_SHOW -> {
                    val dialog = msg.obj as Dialog
                    if (!dialog.isShowing) {
                        dialog.show()
                    }
                }
            }
        }
    }

    init {
        URIMATCHER.addURI("room", "live/#", LIVE)
        URIMATCHER.addURI("room", "replay/#", REPLAY)
        URIMATCHER.addURI("room", "admin/#", ADMIN)
        URIMATCHER.addURI("room", "adminReplay/#", REPLAY_ADMIN)
        URIMATCHER.addURI("oral", "live/#", ORAL_LIVE)
        URIMATCHER.addURI("oral", "replay/#", ORAL_REPLAY)
    }

    /**
     *
     * @param starter Activity or Fragment, 用于Intent发起
     * @param uri 外链解析的uri
     */
    fun launchByUri(starter: Any?, uri: Uri, bundle: Bundle?, requestCode: Int) {
        // Navigation entry: needLauch is true and there is no callback, so the outcome is reported
        // by launching or by toast, never through a callback.
        launchByUri(starter, uri, bundle, requestCode, true, null)
    }

    /**
     * Shared worker for launchByUri and fetchEpisode; needLauch selects between starting an
     * activity and reporting the class to callback.
     */
    private fun launchByUri(starter: Any?, uri: Uri, bundle: Bundle?, requestCode: Int, needLauch: Boolean, callback: LaunchCallback?) {
        // Drops the call while a previous launch is still waiting on its requests.
        if (isLoading) return
        val fragment: Fragment?
        val activity: Activity?
        when (starter) {
            is Fragment -> {
                fragment = starter
                activity = fragment.activity
            }
            is Activity -> {
                activity = starter
                fragment = null
            }
            else -> {
                // Any other starter, null included, throws.
                throw IllegalArgumentException("starter should be fragment or activity")
            }
        }
        // A fragment not attached to an activity yields null here, and the launch is skipped
        // silently.
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        // parseId reads the last path segment, so room/live/123 gives 123; a non-numeric segment
        // throws NumberFormatException, and the Long is narrowed to Int.
        val episodeId = ContentUris.parseId(uri).toInt()
        //3是admin模式
        val match = URIMATCHER.match(uri)
        // The dialog is created even when needLauch is false, but it is only queued for display
        // and later dismissed when needLauch is true.
        val progressDialog = DialogHelper.createProgressDialog(activity, null, null)
        if (needLauch) {
            if (progressDialog != null) {
                progressDialog.setOnCancelListener(DialogCancelListener())
            }
            val message = Message()
            message.what = MSG_DIALOG_SHOW
            message.obj = progressDialog
            // Delayed so that a dialog appears only for launches whose requests take longer than
            // 500 ms.
            sHandler.sendMessageDelayed(message, DELAY_TIME.toLong())
        }
        val api = EpisodesApi()
        // Must run before both requests: the unmatched-route branch of getRoomInfo sets episodeGot
        // synchronously, and stale results from the previous launch would otherwise be read as
        // this launch's.
        resetParams()
        isLoading = true
        // The two requests run in parallel and may finish in either order.
        getRoomInfo(progressDialog, api, episodeId, match, fragment, activity, bundle, requestCode, needLauch, callback)
        getConfig(progressDialog, api, match, fragment, activity, bundle, requestCode, needLauch, callback)
    }

    private fun getConfig(progressDialog: Dialog?, api: EpisodesApi, match: Int, fragment: Fragment?, activity: Activity?, bundle: Bundle?, requestCode: Int, needLauch: Boolean, callback: LaunchCallback?) {
        api.getConfig(MD5_DIFF_CONFIG).enqueue(object : Callback<Config> {
            // A config failure does not set apiError, so when the class request succeeded the
            // launch still goes ahead, but through onRequestError, which skips applying config.
            override fun onFailure(call: Call<Config>, t: Throwable) {
                // MD5未开启
                configGot = true
                onRequestError(progressDialog, match, fragment, activity, bundle, requestCode, needLauch, callback)
            }

            override fun onResponse(call: Call<Config>, response: Response<Config>) {
                configGot = true
                // A response with no body leaves sConfig null; onRequestSuccess then launches
                // without config.
                response.body()?.let {
                    sConfig = it
                }
                onRequestSuccess(progressDialog, match, fragment, activity, bundle, requestCode, needLauch, callback)
            }
        })
    }

    private fun getRoomInfo(progressDialog: Dialog?, episodesApi: EpisodesApi, episodeId: Int, match: Int, fragment: Fragment?, activity: Activity?, bundle: Bundle?, requestCode: Int, needLauch: Boolean, callback: LaunchCallback?) {
        // Shared handlers for every route; postGot is applied to the episode before it is stored.
        val onEpisodeFetchSuccess = fun(episode: Episode) {
            episodeGot = true
            sEpisode = episode.postGot()
            onRequestSuccess(progressDialog, match, fragment, activity, bundle, requestCode, needLauch, callback)
        }
        val onEpisodeFetchError = fun(error: ApiError) {
            apiError = error
            episodeGot = true
            onRequestError(progressDialog, match, fragment, activity, bundle, requestCode, needLauch, callback)
            // Logged after onRequestError has already run; isReplay here is true only for the
            // large-class replay route.
            SlsClog.ClogHelper.clogPathAndRecord(
                "/1vn/download",
                "success" to 0.toString(),
                "reason" to error.errorMsg,
                "stage" to 1.toString(),
                "apiFailedStage" to 1.toString(),
                "roomId" to episodeId.toString(),
                "isReplay" to (REPLAY == match).toString()
            )
        }
        when (match) {
            LIVE -> {
                episodesApi.getEpisode(episodeId).enqueue(object : ApiCallback<LargeEpisode>() {
                    override fun onResult(call: Call<LargeEpisode>, episode: LargeEpisode) {
                        onEpisodeFetchSuccess(episode)
                    }

                    override fun onError(call: Call<LargeEpisode>, error: ApiError) {
                        onEpisodeFetchError(error)
                    }
                })
            }
            REPLAY -> {
                episodesApi.getEpisodeReplay(episodeId).enqueue(object : ApiCallback<LargeEpisode>() {
                    override fun onResult(call: Call<LargeEpisode>, episode: LargeEpisode) {
                        onEpisodeFetchSuccess(episode)
                    }

                    override fun onError(call: Call<LargeEpisode>, error: ApiError) {
                        onEpisodeFetchError(error)
                    }
                })
            }
            ADMIN, REPLAY_ADMIN -> {
                episodesApi.getEpisodeAdmin(episodeId).enqueue(object : ApiCallback<JsonObject>() {
                    override fun onResult(call: Call<JsonObject>, episode: JsonObject) {
                        // Wrapped so that a payload that fails to decode becomes an ApiError and
                        // takes the same error path as a failed request.
                        val episodeResult = runCatching {
                            // Any liveCategory other than the oral type decodes as LargeEpisode.
                            if (JsonUtils.getString(episode, "liveCategory", null).equals(ClassType.ORAL.typeString)) {
                                JsonDecoder.fromJson(episode, OralEpisode::class.java) as Episode
                            } else {
                                JsonDecoder.fromJson(episode, LargeEpisode::class.java) as Episode
                            }
                        }
                        episodeResult.exceptionOrNull()?.also {
                            onEpisodeFetchError(ApiError.responseFailError(it))
                        } ?: run {
                            onEpisodeFetchSuccess(episodeResult.getOrThrow())
                        }
                    }

                    override fun onError(call: Call<JsonObject>, error: ApiError) {
                        onEpisodeFetchError(error)
                    }
                })
            }
            ORAL_LIVE -> {
                episodesApi.getEpisodeOralLive(episodeId).enqueue(object : ApiCallback<OralEpisodeResponse>() {
                    override fun onResult(call: Call<OralEpisodeResponse>, episode: OralEpisodeResponse) {
                        onEpisodeFetchSuccess(episode)
                    }

                    override fun onError(call: Call<OralEpisodeResponse>, error: ApiError) {
                        onEpisodeFetchError(error)
                    }
                })
            }
            ORAL_REPLAY -> {
                episodesApi.getEpisodeOralReplay(episodeId).enqueue(object : ApiCallback<OralEpisodeResponse>() {
                    override fun onResult(call: Call<OralEpisodeResponse>, episode: OralEpisodeResponse) {
                        onEpisodeFetchSuccess(episode)
                    }

                    override fun onError(call: Call<OralEpisodeResponse>, error: ApiError) {
                        onEpisodeFetchError(error)
                    }
                })
            }
            else -> {
                // bad request 情况: no episode request runs, so this one counts as finished
                episodeGot = true
                // Config is still in flight, so this call stops at its flag check; the config
                // callback then finishes with no episode, and an unmatched URI ends with no toast,
                // launch or callback.
                onRequestError(progressDialog, match, fragment, activity, bundle, requestCode, needLauch, callback)
            }
        }
    }

    /**
     * Covers both admin routes; used only to choose the 404 toast.
     */
    private fun isAdmin(match: Int): Boolean {
        return ADMIN == match || REPLAY_ADMIN == match
    }

    private fun isAdminReplay(match: Int): Boolean {
        return REPLAY_ADMIN == match
    }

    /**
     * Final step after both requests; the status checks apply only to adminReplay, so every other
     * route launches whatever replayStatus says.
     */
    private fun onEpisodeSuccessGot(progressDialog: Dialog?, match: Int, fragment: Fragment?, activity: Activity?, bundle: Bundle?, requestCode: Int, needLauch: Boolean, callback: LaunchCallback?) {
        val episode = sEpisode ?: return
        // Example: an adminReplay class with replayStatus 1 shows the wait-for-playback toast and
        // calls onError, and with 3 it shows the no-playback toast; any other value goes on.
        if (isAdminReplay(match) && episode.replayStatus == REPLAY_STATUS_BUILDING) {
            ToastUtils.show(LiveLangUtils.getString(R.string.conanlive_live_wait_playback))
            callback?.onError()
        } else if (isAdminReplay(match) && episode.replayStatus == REPLAY_STATUS_NO_REPLAY) {
            ToastUtils.show(LiveLangUtils.getString(R.string.conanlive_live_no_playback))
            callback?.onError()
        } else if (needLauch) {
            gotoTargetActivity(episode, match, fragment, activity, bundle, requestCode)
        } else {
            // 仅获取参数
            callback?.onGotEpisode(episode, match)
        }
    }

    /**
     * Called by whichever request fails, and by onRequestSuccess when the class request had
     * failed; nothing happens until both flags are set.
     */
    fun onRequestError(progressDialog: Dialog?, match: Int, fragment: Fragment?, activity: Activity?, bundle: Bundle?, requestCode: Int, needLauch: Boolean, callback: LaunchCallback?) {
        if (episodeGot && configGot) {
            isLoading = false
            // Removing the queued message keeps a dialog from appearing after the launch has
            // ended.
            sHandler.removeMessages(MSG_DIALOG_SHOW)
            // isLoading is already cleared above, so a missing activity still leaves the helper
            // ready for the next launch.
            activity ?: return
            if (!activity.isFinishing && needLauch && progressDialog != null && progressDialog.isShowing) {
                progressDialog.dismiss()
            }
            // With no class error, only config failed, and the flow continues to the class without
            // applying any config.
            apiError?.also {
                if (isAdmin(match) && it.responseCode == RESPONSE_CODE_NO_CLASS) {
                    ToastUtils.show(LiveLangUtils.getString(R.string.conanlive_live_no_study_content))
                } else {
                    ToastUtils.show(LiveLangUtils.getString(R.string.conanlive_live_fetch_content_fail))
                }
                callback?.onError()
            } ?: run {
                onEpisodeSuccessGot(progressDialog, match, fragment, activity, bundle, requestCode, needLauch, callback)
            }
        }
    }

    fun onRequestSuccess(progressDialog: Dialog?, match: Int, fragment: Fragment?, activity: Activity?, bundle: Bundle?, requestCode: Int, needLauch: Boolean, callback: LaunchCallback?) {
        // Same two-flag rule as onRequestError: only the second request to finish gets past this
        // check; a class request that failed first takes onRequestError's error branch.
        if (configGot && episodeGot) {
            // Example: the class request failed first and config succeeds second; this line hands
            // over to the error branch and its toasts.
            if (apiError != null) return onRequestError(progressDialog, match, fragment, activity, bundle, requestCode, needLauch, callback)
            isLoading = false
            sHandler.removeMessages(MSG_DIALOG_SHOW)
            activity ?: return
            if (!activity.isFinishing && needLauch && progressDialog != null && progressDialog.isShowing) {
                progressDialog.dismiss()
            }
            val episode = sEpisode
            // Reached with no class when the route was unmatched; nothing is launched, and
            // callback.onError fires only when needLauch is true.
            if (episode == null) {
                if (needLauch) callback?.onError()
                return
            }
            // Applied only on this path: sets the class's MD5 check flag, raises clogReportTimes
            // to at least 90 (30 becomes 90, 120 stays 120) and puts Config into the bundle that
            // gotoTargetActivity copies into the Intent; with fetchEpisode the bundle is null, so
            // Config is not stored.
            sConfig?.let {
                episode?.isMd5On = it.verifyContentMd5
                LiveClogFactory.clogReportTimes = Math.max(it.clogReportTimes, 90)
                bundle?.putSerializable("config", it)
            }
            onEpisodeSuccessGot(progressDialog, match, fragment, activity, bundle, requestCode, needLauch, callback)
        }
    }

    /**
     * Clears the results of the last launch; isLoading is set by the caller.
     */
    private fun resetParams() {
        sEpisode = null
        sConfig = null
        episodeGot = false
        configGot = false
        apiError = null
    }

    /**
     * Fetch-only entry: needLauch is false, so no dialog is shown and the class reaches
     * callback.onGotEpisode instead of an activity; requestCode 0 is never used.
     */
    fun fetchEpisode(starter: Any?, uri: Uri, callback: LaunchCallback?) {
        this.launchByUri(starter, uri, null, 0, false, callback)
    }

    /**
     * Falls back to the fragment's activity when no activity is given, and returns without
     * launching if neither yields one or the class is null.
     */
    fun gotoTargetActivity(episode: Episode?, match: Int, fragment: Fragment?, activity: Activity?, bundle: Bundle?, requestCode: Int) {
        var activity = activity
        if (activity == null && fragment != null && fragment.activity != null) {
            activity = fragment.activity
        }
        if (activity == null) return
        if (episode == null) return
        // Recorded before the Intent is built, so it is set even if the route below returns
        // without launching.
        LiveDataHolder.episodeId = episode.id
        val intent = Intent()
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        intent.putExtra("liveEpisode", episode)

        var clazz: Class<*> = ConanLargeLiveActivity::class.java
        var replayClaz: Class<*> = ConanLargeReplayActivity::class.java
        // Defaults to replay; only LIVE, ADMIN and ORAL_LIVE clear it, and the value travels as
        // replayMode.
        var isReplay: Boolean = true
        when (match) {
            LIVE -> {
                clazz = ConanLargeLiveActivity::class.java
                intent.setClass(activity, clazz)
                isReplay = false
            }
            REPLAY -> {
                intent.setClass(activity, ConanLargeReplayActivity::class.java)
            }
            // Example: ADMIN with the oral type opens ConanOralLiveActivity with Role.ADMIN, while
            // the large type opens ConanLargeLiveActivity.
            ADMIN -> {
                intent.putExtra("role", Role.ADMIN)
                when (episode.liveC) {
                    ClassType.LARGE.typeString -> {
                        clazz = ConanLargeLiveActivity::class.java
                        intent.setClass(activity, clazz)
                    }
                    ClassType.ORAL.typeString -> {
                        clazz = ConanOralLiveActivity::class.java
                        intent.setClass(activity, clazz)
                    }
                    else -> {
                        // An unknown category ends the launch; the toast is shown only when the
                        // device reports it is not online.
                        if (DeviceUtils.getInstance().network.isNotOnline()) {
                            ZToast.showFast("ADMIN Unknown episode liveCategory: ${episode.liveC}")
                        }
                        return
                    }
                }
                isReplay = false
            }
            REPLAY_ADMIN -> {
                intent.putExtra("role", Role.ADMIN)
                when (episode.liveC) {
                    ClassType.LARGE.typeString -> {
                        replayClaz = ConanLargeReplayActivity::class.java
                        intent.setClass(activity, replayClaz)
                    }
                    ClassType.ORAL.typeString -> {
                        replayClaz = ConanOralReplayActivity::class.java
                        intent.setClass(activity, replayClaz)
                    }
                    else -> {
                        if (DeviceUtils.getInstance().network.isNotOnline()) {
                            ZToast.showFast("REPLAY_ADMIN Unknown episode liveCategory: ${episode.liveC}")
                        }
                        return
                    }
                }
            }
            ORAL_LIVE -> {
                clazz = ConanOralLiveActivity::class.java
                intent.setClass(activity, clazz)
                isReplay = false
            }
            ORAL_REPLAY -> {
                replayClaz = ConanOralReplayActivity::class.java
                intent.setClass(activity, replayClaz)
            }
            else -> return
        }
        intent.putExtra("replayMode", isReplay)
        // With both flags, an existing instance of the target in the task has the activities above
        // it finished and receives this Intent in onNewIntent instead of being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startIntent(activity, fragment, intent, requestCode)
    }

    /**
     * gotoTargetActivity passes a non-null activity, so the result is delivered to the activity,
     * not to a starting fragment.
     */
    private fun startIntent(activity: Activity?, fragment: Fragment?, intent: Intent, requestCode: Int) {
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode)
        } else if (fragment != null && fragment.activity != null) {
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Receives results only from fetchEpisode: onGotEpisode gets the class and route code after
     * config is applied, and onError reports request errors and adminReplay status stops.
     */
    interface LaunchCallback {
        fun onError()
        fun onGotEpisode(episode: Episode?, match: Int)
    }
}
