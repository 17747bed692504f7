/*
 * Declares the capsule feature's contract as an ARouter IProvider, so every implementation also
 * carries the inherited init(context). Callers reach shared helpers, repositories and storage
 * through the getters. They build fragments and a shelf bridge through the factory methods. The
 * remaining members handle dialogs, navigation to the report and back-press interception.
 */
package com.zebra.biz.capsule

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.template.IProvider
import com.vallenix.android.zebraenglish.capsule.ICapsuleApiCaller
import com.vallenix.android.zebraenglish.capsule.ICapsuleDataBase
import com.vallenix.android.zebraenglish.capsule.gashpon.CapsuleToyDrawResultVo
import com.zebra.android.common.base.BaseFragment
import com.zebra.android.common.base.YtkActivity
import org.json.JSONObject
import unnamed.BroadcastFragmentHelper
import unnamed.CapsuleCarpHelper
import unnamed.CapsulePreloadManager
import unnamed.CapsuleToy3DViewModel
import unnamed.CapsuleToyHatManager
import unnamed.CapsuleToyResRepo
import unnamed.CapsuleToyShelfV5Bridge
import unnamed.IBackPressed
import unnamed.ToyGuideStorage

/**
 * 扭蛋相关业务服务
 */
interface CapsuleService : IProvider {
    /**
     * Returns a nullable database, so callers must handle the case where none is provided.
     */
    fun getCapsuleDataBase(): ICapsuleDataBase?
    fun getCapsuleApiCaller(): ICapsuleApiCaller
    fun getCapsuleCarpHelper(): CapsuleCarpHelper
    fun getCapsulePreloadManager(): CapsulePreloadManager
    fun getCapsuleToyHatManager(): CapsuleToyHatManager
    fun getCapsuleToyResRepo(): CapsuleToyResRepo
    fun getCapsuleWebFragment(): BaseFragment?
    fun getToyGuideStorage(): ToyGuideStorage
    fun createCapsuleToyMallShowFragment(params: JSONObject): BaseFragment
    fun createCapsuleToyMallShowPreloadFragment(): BaseFragment
    fun getCapsuleToy3DViewModel(activity: FragmentActivity): CapsuleToy3DViewModel
    /**
     * The assist container is passed as a function returning a nullable ViewGroup rather than as a
     * view, so the implementation can look it up when it needs it and must cope with it being
     * absent.
     */
    fun createCapsuleToyShelfV5Bridge(
        activity: FragmentActivity,
        assistContainerProvider: () -> ViewGroup?,
        lifecycle: Lifecycle
    ): CapsuleToyShelfV5Bridge
    fun getCapsuleToyShelfActivityName(): String
    suspend fun toEpisodeNewReportWithCapsule(activityZB: YtkActivity, url: String?, subject: Int, missionId: Int, chapterIndex: Int, noCapsule: Boolean)
    fun showCapsule2DDialog(contextDelegate: BroadcastFragmentHelper, capsuleInfo: CapsuleToyDrawResultVo)
    fun updateCarpHelperTagInCocosContainer(carpTag: String)
    fun interceptOnBackPressed(iBackPressed: IBackPressed)
}
