/*
 * Implements the share service registered with ARouter under the route path. It hands out concrete
 * share views, dialogs, agents and helpers: some are shared instances, and some are built fresh on
 * each call. Two methods carry real logic. commonOpenWXMiniProgram checks that WeChat is
 * installed, then runs a mini-program task either at once or through AppTransitionAlert.
 * generateIntent turns a CommonShareInfo into an ACTION_SEND intent with an optional file Uri and
 * an optional target package.
 */
package com.zebra.service.share

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.alibaba.android.arouter.facade.annotation.Route
import com.vallenix.android.zebraenglish.R
import com.vallenix.android.zebraenglish.data.CommonShareInfo
import com.vallenix.android.zebraenglish.data.FBShareInfo
import com.vallenix.android.zebraenglish.data.MimeType
import com.vallenix.android.zebraenglish.episode.dialog.CertificateDialog
import com.vallenix.android.zebraenglish.newshare.ShareFragment
import com.vallenix.android.zebraenglish.picbook.util.ShareServiceProvider
import com.vallenix.android.zebraenglish.share.ShareInfoCallFactory
import com.vallenix.android.zebraenglish.share.data.ShareInfo
import com.vallenix.android.zebraenglish.share.fb.IFacebookShare
import com.vallenix.android.zebraenglish.util.showDefaultDialogToast
import com.zebra.android.common.base.YtkActivity
import com.zebra.android.service.zebraShare.ZebraShareConfigManager
import unnamed.AppInfoProvider
import unnamed.AppContextUtils
import unnamed.BaseDialogFragment2
import unnamed.CertificateHelperWrapper
import unnamed.DouyinAuthTool
import unnamed.DouyinUtils
import unnamed.AppFileUtils
import unnamed.FloatConstantInitializer
import unnamed.HdAwareShareDialog
import unnamed.ImageSaver
import unnamed.KakaoShare
import unnamed.MiniProgramOpenTask
import unnamed.PopupAnimationListener
import unnamed.PopupAnimationListenerImpl
import unnamed.ResourceFactory
import unnamed.ScreenUtils
import unnamed.ShareAgentBase
import unnamed.ShareAgentCaller
import unnamed.ShareApi
import unnamed.ShareCertificateHelper
import unnamed.ShareDialogDelegate
import unnamed.ShareGridDataCreator
import unnamed.ShareUiHelperImpl
import unnamed.ShareVideoDialogView
import unnamed.ShareViewDelegate
import unnamed.WeChatApiHolder
import unnamed.WeChatShare
import unnamed.WeChatShareUtils

/**
 * ShareService的实现类, 不推荐直接引用该类
 *
 * 请使用[ShareServiceApi]
 */
@Route(path = "/ShareService/ShareService")
class ShareServiceImpl : ShareService {
    /**
     * The concrete agent handed out by createShareAgent. All sharing behaviour comes from
     * ShareAgentBase; this subclass only supplies the cache.
     */
    class ShareAgentImpl(private val buildShareUrlImpl: (ShareInfo) -> String, private val getShareInfoFromServerImpl: (YtkActivity) -> ShareInfo) :
        ShareAgentBase(buildShareUrlImpl, getShareInfoFromServerImpl)  {
        init {
            // Each agent gets its own empty HashSet, so nothing one agent caches is seen by
            // another.
            this.cache = HashSet()
        }
    }

    override fun createShareCertificateHelper(): ShareCertificateHelper {
        val scertificate = FloatConstantInitializer()
        CertificateHelperWrapper(scertificate)
        return scertificate
    }

    override fun createDefaultShareFragmentViewSupplier(dim: Boolean, hideCancelButton: Boolean): ShareViewDelegate {
        return ShareDialogDelegate(dim, hideCancelButton)
    }

    override fun createVideoShareFragmentViewSupplier(dim: Boolean, hasBg: Boolean): ShareViewDelegate {
        return ShareVideoDialogView(dim, hasBg)
    }

    override fun createShareFragmentBuilder(): ShareFragmentContract.ShareFragmentFactory {
        // Returns a new builder on each call, with no share items and the cancel button shown;
        // callers set the items they want.
        val builder = ShareFragment.Builder()
        builder.shareItems = listOf()
        builder.showCancelButton = true
        return builder
    }

    override fun createShareAgent(buildShareUrlImpl: (ShareInfo) -> String,
                                  getShareInfoFromServerImpl: (YtkActivity) -> ShareInfo): IShareAgent {
        return ShareAgentImpl(buildShareUrlImpl, getShareInfoFromServerImpl);
    }

    /**
     * Returns a new performer on each call, unlike getShareHelperCompanion, which returns the
     * shared defaultService.
     */
    override fun createShareHelper(): TopicConversationSharePerformer {
        return ShareServiceProvider()
    }

    override fun getShareHelperCompanion(): TopicConversationSharePerformer.Companion {
        return ShareServiceProvider.defaultService
    }

    override fun getShareUiHelper(): AppInfoProvider {
        return ShareUiHelperImpl
    }

    override fun getHdCompatShareDialogClass(): Class<out BaseDialogFragment2> {
        return HdAwareShareDialog::class.java
    }

    override fun getShareFragmentViewUtil(): PopupAnimationListener {
        return PopupAnimationListenerImpl
    }

    override fun getShareLogoImage(): Bitmap {
        // Decodes the drawable on every call, so each caller receives its own Bitmap.
        return BitmapFactory.decodeResource(AppContextUtils.getAppResources(), R.drawable.share_logo);
    }

    override fun getCertificateDialogClass(): Class<out BaseDialogFragment2> {
        return CertificateDialog::class.java
    }

    override fun getShareGridDataCreator(): ResourceFactory {
        return ShareGridDataCreator.SHARED_INSTANCE
    }

    override fun getShareApiCaller(): ShareApi {
        return ShareInfoCallFactory.INSTANCE
    }

    override fun getWeChatUtils(): WeChatShare {
        return WeChatShareUtils.DEFAULT
    }

    override fun commonOpenWXMiniProgram(
        miniProgramUserName: String?,
        miniProgramPath: String?,
        miniProgramType: Int,
        ignoreCheck: Boolean
    ) {
        val wxapi = WeChatApiHolder.getApi()
        // Without WeChat, the user sees the not-installed toast and no task is created.
        if (!wxapi.isWXAppInstalled) {
            showDefaultDialogToast(WeChatApiHolder.notInstalledMessage)
            return
        }
        val r = MiniProgramOpenTask(miniProgramUserName, miniProgramPath, miniProgramType, wxapi)
        // ignoreCheck skips AppTransitionAlert and runs the task right away on the calling thread.
        // Otherwise the task runs later on the main scope, and it is dropped if the config blocks
        // the transition.
        if (ignoreCheck) {
            r.run();
            return;
        }

        AppTransitionAlert.confirmAppTransition(r)
    }

    override fun getDouyinUtils(): DouyinUtils? {
        ZebraShareConfigManager.getConfig().douyinShareConfig
        return null
    }

    override fun getKakaoShare(): KakaoShare? {
        ZebraShareConfigManager.getConfig().overseaShareConfig
        return null
    }

    override fun getShareCaptureHelper(): ImageSaver {
        return ImageSaver()
    }

    override fun getShareAgentCaller(): ShareAgentCaller {
        return ScreenUtils.shareAgentCaller;
    }

    override fun generateIntent(context: Context, shareInfo: CommonShareInfo): Intent? {
        // Stays null unless type is 1 or 3 and the helper for that type returns a file.
        var data: Uri? = null
        val mimeType = shareInfo.mimeType
        when(shareInfo.type) {
            1 -> {
                // Type 1 resolves imageUrl to a File; a null result leaves data null.
                val file = AppFileUtils.decodeExistingFile(shareInfo.imageUrl)
                if (file != null) {
                    data = AppFileUtils.getFileUri(file)
                }
            }
            3 -> {
                // Type 3 turns the base64 imageData into a file with the given context; a null
                // result again leaves data null.
                val file = AppFileUtils.base64ToFile(context, shareInfo.imageData)
                if (file != null) {
                    data = AppFileUtils.getFileUri(file)
                }
            }
        }

        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        // The same mimeType also picks the branch below.
        intent.type = mimeType.typeName
        when(mimeType) {
            MimeType.TEXT_PLAIN -> {
                // Plain text sends only the title, even when the title is null or empty.
                intent.putExtra(Intent.EXTRA_TEXT, shareInfo.title)
            }
            MimeType.IMAGE_JPEG -> {
                // Unlike the else branch, JPEG puts EXTRA_STREAM even when data is null.
                intent.putExtra(Intent.EXTRA_STREAM, data)
                // An empty title is sent as null rather than as an empty string.
                intent.putExtra(Intent.EXTRA_TEXT, if(shareInfo.title.isNullOrEmpty()) null else shareInfo.title)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            else -> {
                data?.apply {
                    intent.putExtra(Intent.EXTRA_STREAM, this)
                }
                intent.putExtra(Intent.EXTRA_TEXT, if(shareInfo.title.isNullOrEmpty()) null else shareInfo.title)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        }
        // With a targetApp such as "com.example.app", the send is limited to that package and
        // wrapped in a chooser with no title. With a null or empty targetApp, the package is
        // cleared and the bare intent is returned.
        intent.setPackage(if(shareInfo.targetApp.isNullOrEmpty()) null else shareInfo.targetApp)
        return if (!shareInfo.targetApp.isNullOrEmpty()) Intent.createChooser(intent, null) else intent
    }

    override fun getDouyinAuthTool(): DouyinAuthTool? {
        ZebraShareConfigManager.getConfig().douyinShareConfig
        return null
    }

    override fun getFacebookShare(context: YtkActivity, shareInfo: FBShareInfo): IFacebookShare? {
        ZebraShareConfigManager.getConfig().overseaShareConfig
        return null
    }

    override fun initDouyin() {
        ZebraShareConfigManager.getConfig().douyinShareConfig
    }

    /**
     * This is ARouter's IProvider hook; this implementation does nothing with the Context.
     */
    override fun init(context: Context?) {

    }
}
