package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallenix.android.network.data.ApiCall;
import com.vallenix.android.zebraenglish.account.data.Profile;
import com.vallenix.android.zebraenglish.errorreport.AnswerProcessErrorLevel;
import com.vallenix.android.zebraenglish.login.country.data.CountryRegionData;
import com.vallenix.android.zebraenglish.share.data.ShareInfo;
import com.vallenix.android.zebraenglish.web.VallenixWebAppApi;
import com.vallenix.android.zebraenglish.web.GeneralShareWebAppActivity;
import com.vallenix.android.zebraenglish.web.commonweb.CommonWebAppHandler;
import com.vallenix.android.zebraenglish.web.data.Position;
import com.zebra.android.common.base.YtkActivity;
import com.zebra.service.share.IShareAgent;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * What the share-able web page asks of the app (its ability): the page's bridges, the user, sharing,
 * coins, payment answers, routes and error reports.
 */
public interface ShareService {
    @NotNull
    /** The page's share agent: it builds the share URL from the share info, and fetches the info from the server. */
    IShareAgent createShareAgent(@NotNull Function1<ShareInfo, String> buildShareUrl,
                                 @NotNull Function1<YtkActivity, ShareInfo> getShareInfoFromServer);

    /** Opens a native:// route (or web URL) through the app's router. */
    boolean openRoute(@Nullable String url);

    /** The capturer of the page's web view (screenshots for sharing). */
    @NotNull
    WebAppDelegateHolder createCapturer(@NotNull WebAppDelegate delegate);

    /** The page's "CommonWebView" JavaScript object. */
    @NotNull
    CommonWebAppHandler createCommonWebApi(@NotNull WebAppHost webAppHost, @NotNull GeneralShareWebAppActivity shareWebAppActivity);

    /** The page's legacy "WebView" JavaScript object. */
    @NotNull
    VallenixWebAppApi createJsBridge(@NotNull GeneralShareWebAppActivity activity,
                                   @NotNull WebView webView);

    /** The login page, for a page that asks for the user. */
    void tryInvokeAuthLoginPage(@NotNull YtkActivity activity, int channelId);

    boolean getAllowWebappShare();

    /** What the page is told when a payment failed. */
    @NotNull
    String getPayFailMessage();

    /** What the page is told while a payment is being confirmed. */
    @NotNull
    String getPayPendingCode();

    /**
     * comment may be null. activity and bitmap must not be.
     */
    void shareImageToWeChat(@NotNull YtkActivity activity, @NotNull Bitmap bitmap, @Nullable String comment);

    void saveImageToGallery(@NotNull YtkActivity activity, @NotNull Bitmap bitmap,
                           @NotNull String sourceInfo, @NotNull SaveImageCallback callback);

    int getEnableWebHttp();

    /**
     * May return null instead of an ApiCall, so callers must check before using it.
     */
    @Nullable
    ApiCall<ShareInfo> requestShareInfo(@Nullable String type);

    int getUserId();

    void errorBridge(@NotNull String message, @NotNull AnswerProcessErrorLevel level);

    /**
     * May return null. Callers must check.
     */
    @Nullable
    Profile getProfile();

    boolean isUserLoaded();

    /**
     * May return null. Callers must check.
     */
    @Nullable
    CountryRegionData getCountryRegion();

    boolean isLogin();

    boolean isFreeLessonTipsShown(int courseId);

    void errorTryCatch(@NotNull String message, @NotNull AnswerProcessErrorLevel level);

    /** Shows the user's coins in the text view. */
    void bindCoinCount(@NotNull TextView textView);

    void errorCase(@NotNull String message, @NotNull AnswerProcessErrorLevel level);

    void shareImageToMoments(@NotNull YtkActivity activity, @NotNull Bitmap bitmap, @Nullable String comment);

    /**
     * Coins flying from the page's position to the coin count; listener may be null.
     */
    void showCoinAnimation(@NotNull GeneralShareWebAppActivity activity, @NotNull TextView coinsText,
                      int count,
                      @NotNull Position centerPositionInDp,
                      @NotNull ImageView coinExceedToastImage,
                      @NotNull ImageView coinExceedTriangleImage,
                      int mode,
                      @Nullable CoinAnimationListener listener);

    void errorLogic(@NotNull String message, @NotNull AnswerProcessErrorLevel level);

    boolean isChildMode();

    int getUserLevel();

    /**
     * context may be null.
     */
    void openPointTopUp(@Nullable Context context);

    /** Logs the user out (the page's logout command). */
    void logout();

    /** Whether the user is a member (the page is told with the user's profile). */
    boolean isVip();

    /** The class of the page's share sheet. */
    @NotNull
    Class<? extends ShareDialogBase> getShareDialogConfig();

    /** The share sheet's types of a WeChat chat, WeChat Moments and saving the image. */
    int getWeChatShareType();

    int getMomentsShareType();

    int getDownloadShareType();
}
