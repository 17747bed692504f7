/*
 * Exposes CapsuleService as a singleton object whose every member forwards unchanged to one
 * delegate, so callers can use CapsuleServiceApi directly without looking the service up
 * themselves. The delegate is chosen once, when the object is first touched. It is the
 * implementation ServiceLocator returns if it returns one, otherwise an instance from
 * ServiceFallbackFactory. No member here adds logic, checks or caching of its own, so behavior,
 * nullability and threading all come from the delegate.
 */
package com.zebra.biz.capsule

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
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
import unnamed.ServiceFallbackFactory
import unnamed.ServiceLocator
import unnamed.ToyGuideStorage

object CapsuleServiceApi : CapsuleService {

    /**
     * Kotlin initializes an object lazily and only once, so this lookup runs on the first access
     * to CapsuleServiceApi. An implementation registered with ServiceLocator after that point is
     * never picked up, and the fallback stays in use for the life of the process.
     */
    private val delegate: CapsuleService =
        ServiceLocator.get(CapsuleService::class.java)
            ?: ServiceFallbackFactory.createFallback(CapsuleService::class.java)

    /**
     * init comes from IProvider; forwarding it hands the delegate whatever context is passed to
     * this object's init.
     */
    override fun init(context: Context?) = delegate.init(context)

    override fun getCapsuleDataBase(): ICapsuleDataBase? = delegate.getCapsuleDataBase()

    override fun getCapsuleApiCaller(): ICapsuleApiCaller = delegate.getCapsuleApiCaller()

    override fun getCapsuleCarpHelper(): CapsuleCarpHelper = delegate.getCapsuleCarpHelper()

    override fun getCapsulePreloadManager(): CapsulePreloadManager = delegate.getCapsulePreloadManager()

    override fun getCapsuleToyHatManager(): CapsuleToyHatManager = delegate.getCapsuleToyHatManager()

    override fun getCapsuleToyResRepo(): CapsuleToyResRepo = delegate.getCapsuleToyResRepo()

    override fun getCapsuleWebFragment(): BaseFragment? = delegate.getCapsuleWebFragment()

    override fun getToyGuideStorage(): ToyGuideStorage = delegate.getToyGuideStorage()

    override fun createCapsuleToyMallShowFragment(params: JSONObject): BaseFragment =
        delegate.createCapsuleToyMallShowFragment(params)

    override fun createCapsuleToyMallShowPreloadFragment(): BaseFragment =
        delegate.createCapsuleToyMallShowPreloadFragment()

    override fun getCapsuleToy3DViewModel(activity: FragmentActivity): CapsuleToy3DViewModel =
        delegate.getCapsuleToy3DViewModel(activity)

    override fun createCapsuleToyShelfV5Bridge(
        activity: FragmentActivity,
        assistContainerProvider: () -> ViewGroup?,
        lifecycle: Lifecycle
    ): CapsuleToyShelfV5Bridge = delegate.createCapsuleToyShelfV5Bridge(activity, assistContainerProvider, lifecycle)

    override fun getCapsuleToyShelfActivityName(): String =
        delegate.getCapsuleToyShelfActivityName()

    /**
     * Suspends for as long as the delegate does, so it must be called from a coroutine; all six
     * arguments pass through unchanged.
     */
    override suspend fun toEpisodeNewReportWithCapsule(
        activityZB: YtkActivity,
        url: String?,
        subject: Int,
        missionId: Int,
        chapterIndex: Int,
        noCapsule: Boolean
    ) = delegate.toEpisodeNewReportWithCapsule(activityZB, url, subject, missionId, chapterIndex, noCapsule)

    override fun showCapsule2DDialog(
        contextDelegate: BroadcastFragmentHelper,
        capsuleInfo: CapsuleToyDrawResultVo
    ) = delegate.showCapsule2DDialog(contextDelegate, capsuleInfo)

    override fun updateCarpHelperTagInCocosContainer(carpTag: String) =
        delegate.updateCarpHelperTagInCocosContainer(carpTag)

    override fun interceptOnBackPressed(iBackPressed: IBackPressed) =
        delegate.interceptOnBackPressed(iBackPressed)
}
