/*
 * Exposes HomeService as a single object that looks the implementation up by interface type and
 * forwards every method and the isGuideLogin property to it unchanged. The lookup happens once,
 * when the object is first accessed, so the same delegate serves every later call.
 */
package com.zebra.biz.home

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.style.CharacterStyle

import com.zebra.android.common.model.VersionInfo

import retrofit2.Call

import unnamed.ParentLiveTimeHelper
import unnamed.ParentsClassRoomUtil
import unnamed.RemarkAddPointHelperExt
import unnamed.VoiceCommentMonitor
import unnamed.MissionUtils
import unnamed.GrowthEntryManager
import unnamed.PlaygroundInfoViewNewTag
import unnamed.ActivityObserver
import unnamed.FragmentLifecycleCallbacks
import unnamed.ServiceFallbackFactory
import unnamed.ServiceLocator

object HomeServiceApi: HomeService {


    // Falls back to a stand-in implementation when no provider is registered.
    private val delegate: HomeService = run {
        var delegate: Any? = ServiceLocator.findService(HomeService::class.java)
        if (delegate == null) {
            delegate = ServiceFallbackFactory.create(HomeService::class.java)
        }
        delegate as HomeService
    }


    /**
     * Forwards context exactly as given, including null.
     */
    override fun init(context: Context?) {
        delegate.init(context)
    }



    override fun getHomeActivityName(): String {
        return delegate.getHomeActivityName()
    }

    override fun getHomeActivitySimpleName(): String {
        return delegate.getHomeActivitySimpleName()
    }

    override fun getHomeActivityClass(): Class<*> {
        return delegate.getHomeActivityClass()
    }

    /**
     * Nullable status and startTime are passed on as they are; any defaulting happens in the
     * delegate.
     */
    override fun createParentLiveTimeHelper(status: Int?, startTime: Long?, context: Context): ParentLiveTimeHelper {
        return delegate.createParentLiveTimeHelper(status, startTime, context)
    }

    override fun getGrowthEntryManager(): GrowthEntryManager {
        return delegate.getGrowthEntryManager()
    }

    override fun getPlaygroundInfoViewNewTag(): PlaygroundInfoViewNewTag {
        return delegate.getPlaygroundInfoViewNewTag()
    }

    override fun getMissionUtils(): MissionUtils {
        return delegate.getMissionUtils()
    }

    override fun getParentsClassRoomUtil(): ParentsClassRoomUtil {
        return delegate.getParentsClassRoomUtil()
    }

    override fun getVoiceCommentMonitor(): VoiceCommentMonitor {
        return delegate.getVoiceCommentMonitor()
    }

    override fun getInvitationCodeDialogClass(): Class<*> {
        return delegate.getInvitationCodeDialogClass()
    }

    override fun getRemarkAddPointHelperExt(): RemarkAddPointHelperExt {
        return delegate.getRemarkAddPointHelperExt()
    }

    override fun createVerticalImageSpan(drawable: Drawable): CharacterStyle {
        return delegate.createVerticalImageSpan(drawable)
    }

    override fun createHomeMissionLifecycleCallbacks(): ActivityObserver {
        return delegate.createHomeMissionLifecycleCallbacks()
    }

    override fun doColdBootJobs() {
        delegate.doColdBootJobs()
    }


























    /**
     * Holds no state itself, so a write followed by a read returns whatever the delegate stored.
     */
    override var isGuideLogin: Boolean
        get() = delegate.isGuideLogin
        set(value) {
            delegate.isGuideLogin = value
        }



    override fun createMissionManagerCallback(): FragmentLifecycleCallbacks {
        return delegate.createMissionManagerCallback()
    }

    override fun clearMissionTopTabStore() {
        delegate.clearMissionTopTabStore()
    }





    /**
     * The returned Call is not yet executed and can be executed or enqueued only once.
     */
    override fun getVersionInfo(): Call<VersionInfo> {
        return delegate.getVersionInfo()
    }
}
