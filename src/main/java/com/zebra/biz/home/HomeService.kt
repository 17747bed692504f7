/*
 * Declares the ARouter provider contract for the home module. It covers accessors for home helpers
 * and the home activity, factories for lifecycle callbacks and text spans, a cold-boot hook, a
 * guide-login flag and a version request.
 */
package com.zebra.biz.home

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.style.CharacterStyle

import com.alibaba.android.arouter.facade.template.IProvider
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

interface HomeService: IProvider {
    fun getGrowthEntryManager(): GrowthEntryManager
    fun getPlaygroundInfoViewNewTag(): PlaygroundInfoViewNewTag
    fun getMissionUtils(): MissionUtils
    fun getParentsClassRoomUtil(): ParentsClassRoomUtil
    fun getVoiceCommentMonitor(): VoiceCommentMonitor
    fun getInvitationCodeDialogClass(): Class<*>
    fun getRemarkAddPointHelperExt(): RemarkAddPointHelperExt
    fun getHomeActivityName(): String
    fun getHomeActivitySimpleName(): String
    fun getHomeActivityClass(): Class<*>
    /**
     * status and startTime may be null while context may not; the interface leaves the meaning of
     * null to each implementation.
     */
    fun createParentLiveTimeHelper(status: Int?, startTime: Long?, context: Context): ParentLiveTimeHelper

    fun createHomeMissionLifecycleCallbacks(): ActivityObserver
    fun createMissionManagerCallback(): FragmentLifecycleCallbacks
    fun clearMissionTopTabStore()



    fun doColdBootJobs()






    /**
     * Declared as a var, so every implementation must supply both a getter and a setter.
     */
    var isGuideLogin: Boolean




    /**
     * The Retrofit Call is returned unexecuted, and callers run it themselves.
     */
    fun getVersionInfo(): Call<VersionInfo>

    fun createVerticalImageSpan(drawable: Drawable): CharacterStyle
}
