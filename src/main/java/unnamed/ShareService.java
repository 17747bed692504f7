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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ShareService {
    @NotNull
    IShareAgent createShareAgent(@NotNull ShareParams shareParams, @NotNull ShareCallbacks callbacks);

    /**
     * Accepts a null shareType, and the implementation decides the result for it.
     */
    boolean canShareTo(@Nullable String shareType);

    @NotNull
    ShareView createShareView(@NotNull ShareViewDelegate delegate);

    @NotNull
    CommonWebAppHandler createWebShareApi(@NotNull WebAppHost webAppHost, @NotNull GeneralShareWebAppActivity shareWebAppActivity);

    @NotNull
    VallenixWebAppApi createWebAppApi(@NotNull GeneralShareWebAppActivity activity,
                                   @NotNull WebView webView);

    void shareFromActivity(@NotNull YtkActivity activity, int scene);

    boolean getAllowWebappShare();

    @NotNull
    String getShareUrl();

    @NotNull
    String getShareTitle();

    /**
     * comment may be null. activity and bitmap must not be.
     */
    void shareBitmap(@NotNull YtkActivity activity, @NotNull Bitmap bitmap, @Nullable String comment);

    void shareWithCallback(@NotNull YtkActivity activity, @NotNull Bitmap bitmap,
                           @NotNull String shareType, @NotNull ShareResultCallback callback);

    int getEnableWebHttp();

    /**
     * May return null instead of an ApiCall, so callers must check before using it.
     */
    @Nullable
    ApiCall<ShareInfo> requestShareInfo(@Nullable String type);

    int getUserId();

    void reportShareError(@NotNull String type, @NotNull AnswerProcessErrorLevel level);

    /**
     * May return null. Callers must check.
     */
    @Nullable
    Profile getProfile();

    boolean isWebappShareAllowed();

    /**
     * May return null. Callers must check.
     */
    @Nullable
    CountryRegionData getCountryRegion2();

    boolean isShareEnabled();

    boolean isFreeLessonTipsShown(int courseId);

    void reportError(@NotNull String type, @NotNull AnswerProcessErrorLevel level);

    void setupShareView(@NotNull TextView textView);

    void logShareError(@NotNull String type, @NotNull AnswerProcessErrorLevel level);

    void shareImage(@NotNull YtkActivity activity, @NotNull Bitmap bitmap, @Nullable String comment);

    /**
     * pickable and defaultShareType are plain ints. scene is the only nullable argument.
     */
    void bindWebShare(@NotNull GeneralShareWebAppActivity activity, @NotNull TextView pickContentTextView,
                      int pickable,
                      @NotNull Position sharePosition,
                      @NotNull ImageView shareButton,
                      @NotNull ImageView selectAllButton,
                      int defaultShareType,
                      @Nullable ShareScene scene);

    void trackShareError(@NotNull String type, @NotNull AnswerProcessErrorLevel level);

    boolean isShareOpen();

    int getShareMode();

    /**
     * context may be null.
     */
    void prepareShare(@Nullable Context context);

    void clearShareState();
}
