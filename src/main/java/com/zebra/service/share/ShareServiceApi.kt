/*
 * Gives callers one static entry point to the share service. The object resolves an implementation
 * once, when it is first touched, and most methods pass their arguments to it unchanged and return
 * its result. Resolution goes through the router locator. When that finds nothing, an instance
 * from the fallback factory takes its place, so svc is never null after init. Because the lookup
 * runs in the object's initializer, whatever it gets on first use is kept for the life of the
 * process.
 */
package com.zebra.service.share

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import com.vallenix.android.zebraenglish.data.CommonShareInfo
import com.vallenix.android.zebraenglish.data.FBShareInfo
import com.vallenix.android.zebraenglish.share.data.ShareInfo
import com.vallenix.android.zebraenglish.share.fb.IFacebookShare
import com.zebra.android.common.base.YtkActivity
import unnamed.AppInfoProvider
import unnamed.BaseDialogFragment2
import unnamed.DouyinAuthTool
import unnamed.DouyinUtils
import unnamed.ImageSaver
import unnamed.KakaoShare
import unnamed.PopupAnimationListener
import unnamed.ResourceFactory
import unnamed.ServiceFallbackFactory
import unnamed.RouterServiceLocator
import unnamed.ShareAgentCaller
import unnamed.ShareApi
import unnamed.ShareCertificateHelper
import unnamed.ShareViewDelegate
import unnamed.WeChatShare

object ShareServiceApi : ShareService {
    /**
     * Set exactly once in init below; every method of this object reads it.
     */
    private val svc: ShareService
    init {
        // A null from the locator is handled below instead of failing here.
        val mysvc = RouterServiceLocator.find(ShareService::class.java)
        svc = if(mysvc == null) {
            // The fallback keeps callers and the forwarding methods from needing a null check on
            // svc.
            ServiceFallbackFactory.create(ShareService::class.java)
        } else {
            // The cast is checked at runtime. A found object that is not a ShareService would
            // throw during object initialization, which makes the first use of ShareServiceApi
            // fail.
            mysvc as ShareService
        }
    }

    override fun commonOpenWXMiniProgram(miniProgramUserName: String?, miniProgramPath: String?, miniProgramType: Int, ignoreCheck: Boolean) {
        svc.commonOpenWXMiniProgram(miniProgramUserName, miniProgramPath, miniProgramType, ignoreCheck)
    }

    override fun createDefaultShareFragmentViewSupplier(dim: Boolean, hideCancelButton: Boolean): ShareViewDelegate {
        return svc.createDefaultShareFragmentViewSupplier(dim, hideCancelButton)
    }

    /**
     * Forwards both lambdas as given; the proxy adds no wrapping or caching of the agent it
     * returns.
     */
    override fun createShareAgent(
        buildShareUrlImpl: (ShareInfo) -> String,
        getShareInfoFromServerImpl: (YtkActivity) -> ShareInfo
    ): IShareAgent {
        return svc.createShareAgent(buildShareUrlImpl, getShareInfoFromServerImpl)
    }

    override fun createShareCertificateHelper(): ShareCertificateHelper {
        return svc.createShareCertificateHelper()
    }

    override fun createShareFragmentBuilder(): ShareFragmentContract.ShareFragmentFactory {
        return svc.createShareFragmentBuilder()
    }

    override fun createShareHelper(): TopicConversationSharePerformer {
        return svc.createShareHelper()
    }

    override fun createVideoShareFragmentViewSupplier(dim: Boolean, hasBg: Boolean): ShareViewDelegate {
        return svc.createVideoShareFragmentViewSupplier(dim, hasBg)
    }

    override fun generateIntent(context: Context, commonShareInfo: CommonShareInfo): Intent? {
        return svc.generateIntent(context, commonShareInfo)
    }

    override fun getCertificateDialogClass(): Class<out BaseDialogFragment2> {
        return svc.getCertificateDialogClass()
    }

    override fun getDouyinAuthTool(): DouyinAuthTool? {
        svc.getDouyinAuthTool()
        return null
    }

    override fun getDouyinUtils(): DouyinUtils? {
        svc.getDouyinUtils()
        return null
    }

    override fun getFacebookShare(context: YtkActivity, shareInfo: FBShareInfo): IFacebookShare? {
        svc.getFacebookShare(context, shareInfo)
        return null
    }

    override fun getHdCompatShareDialogClass(): Class<out BaseDialogFragment2> {
        return svc.getHdCompatShareDialogClass()
    }

    override fun getKakaoShare(): KakaoShare? {
        svc.getKakaoShare()
        return null
    }

    override fun getShareAgentCaller(): ShareAgentCaller {
        return svc.getShareAgentCaller()
    }

    override fun getShareApiCaller(): ShareApi {
        return svc.getShareApiCaller()
    }

    override fun getShareCaptureHelper(): ImageSaver {
        return svc.getShareCaptureHelper()
    }

    override fun getShareFragmentViewUtil(): PopupAnimationListener {
        return svc.getShareFragmentViewUtil()
    }

    override fun getShareGridDataCreator(): ResourceFactory {
        return svc.getShareGridDataCreator()
    }

    override fun getShareHelperCompanion(): TopicConversationSharePerformer.Companion {
        return svc.getShareHelperCompanion()
    }

    override fun getShareLogoImage(): Bitmap {
        return svc.getShareLogoImage()
    }

    override fun getShareUiHelper(): AppInfoProvider {
        return svc.getShareUiHelper()
    }

    override fun getWeChatUtils(): WeChatShare {
        return svc.getWeChatUtils()
    }

    /**
     * This is the IProvider hook. It is forwarded so the resolved service receives the same
     * Context, which may be null.
     */
    override fun init(context: Context?) {
        svc.init(context)
    }

    override fun initDouyin() {
        svc.initDouyin()
    }
}
