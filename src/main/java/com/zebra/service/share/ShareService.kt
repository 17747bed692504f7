/*
 * Declares the share feature's service contract, which ARouter can provide because it extends
 * IProvider. Through one object, callers get share view delegates, dialog classes, a share agent,
 * and helpers for WeChat, Douyin, Kakao, Facebook and image capture. It also builds a send intent
 * and opens a WeChat mini program. The nullable getters let an implementation report a platform
 * tool as absent.
 */
package com.zebra.service.share

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import com.alibaba.android.arouter.facade.template.IProvider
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
import unnamed.ShareAgentCaller
import unnamed.ShareApi
import unnamed.ShareCertificateHelper
import unnamed.ShareViewDelegate
import unnamed.WeChatShare

interface ShareService : IProvider {
    fun createShareCertificateHelper(): ShareCertificateHelper
    fun createDefaultShareFragmentViewSupplier(dim: Boolean, hideCancelButton: Boolean): ShareViewDelegate
    fun createVideoShareFragmentViewSupplier(dim: Boolean, hasBg: Boolean): ShareViewDelegate
    fun createShareFragmentBuilder(): ShareFragmentContract.ShareFragmentFactory
    /**
     * The agent gets its share URL and its server-side share info only through these two
     * functions, so each caller decides how both are built.
     */
    fun createShareAgent(
        buildShareUrlImpl: (ShareInfo) -> String,
        getShareInfoFromServerImpl: (YtkActivity) -> ShareInfo
    ): IShareAgent

    fun createShareHelper(): TopicConversationSharePerformer
    fun getShareHelperCompanion(): TopicConversationSharePerformer.Companion
    fun getShareUiHelper(): AppInfoProvider
    fun getHdCompatShareDialogClass(): Class<out BaseDialogFragment2>
    fun getShareFragmentViewUtil(): PopupAnimationListener
    fun getShareLogoImage(): Bitmap
    fun getCertificateDialogClass(): Class<out BaseDialogFragment2>
    fun getShareGridDataCreator(): ResourceFactory
    fun getShareApiCaller(): ShareApi
    fun getWeChatUtils(): WeChatShare
    /**
     * This getter and the Douyin, Kakao and Facebook getters below are nullable, so callers must
     * handle an absent tool.
     */
    fun getDouyinUtils(): DouyinUtils?
    fun getKakaoShare(): KakaoShare?
    fun getShareCaptureHelper(): ImageSaver
    fun getShareAgentCaller(): ShareAgentCaller
    /**
     * Nullable, so callers must check the result before starting an activity with it.
     */
    fun generateIntent(context: Context, commonShareInfo: CommonShareInfo): Intent?
    fun getDouyinAuthTool(): DouyinAuthTool?
    fun initDouyin()
    fun getFacebookShare(context: YtkActivity, shareInfo: FBShareInfo): IFacebookShare?
    fun commonOpenWXMiniProgram(miniProgramUserName: String?, miniProgramPath: String?, miniProgramType: Int, ignoreCheck: Boolean)
}
