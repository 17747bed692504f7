/*
 * Gives callers one fixed object that forwards every home-service call to an implementation found
 * by route path. The delegate is resolved once, when the object is first touched. Every method and
 * the isGuideLogin property then pass arguments and results straight through to it, with no logic
 * of their own.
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

object HomeAutoServiceApi : HomeService {

    // Looked up by route path; falls back to a stand-in implementation when no provider is registered.
    private val delegate: HomeService = run {
        var delegate: Any? = ServiceLocator.findServiceByPath("/homeService___device_auto/HomeService")
        // Only a null lookup result leads to the fallback factory. A found object of the wrong
        // type fails at the cast below instead.
        if (delegate == null) {
            delegate = ServiceFallbackFactory.create(HomeService::class.java)
        }
        // The cast throws if the resulting object does not implement HomeService, which makes
        // first access to this object fail.
        delegate as HomeService
    }


    override fun init(context: Context?) {
        delegate.init(context)
    }

    override fun createHomeMissionLifecycleCallbacks(): ActivityObserver {
        return delegate.createHomeMissionLifecycleCallbacks()
    }




    override fun doColdBootJobs() {
        delegate.doColdBootJobs()
    }




























    /**
     * There is no backing field here: each read and write goes to the delegate, so the value is
     * whatever the delegate stores.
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
     * Returns the Retrofit Call unexecuted; the caller must execute or enqueue it, and one Call
     * can run only once.
     */
    override fun getVersionInfo(): Call<VersionInfo> {
        return delegate.getVersionInfo()
    }



    override fun getRemarkAddPointHelperExt(): RemarkAddPointHelperExt {
        return delegate.getRemarkAddPointHelperExt()
    }

    override fun getPlaygroundInfoViewNewTag(): PlaygroundInfoViewNewTag {
        return delegate.getPlaygroundInfoViewNewTag()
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

    override fun createParentLiveTimeHelper(status: Int?, startTime: Long?, context: Context): ParentLiveTimeHelper {
        return delegate.createParentLiveTimeHelper(status, startTime, context)
    }

    override fun getGrowthEntryManager(): GrowthEntryManager {
        return delegate.getGrowthEntryManager()
    }

    override fun createVerticalImageSpan(drawable: Drawable): CharacterStyle {
        return delegate.createVerticalImageSpan(drawable)
    }

}
