/*
 * Routes a WebView's file-input requests to a photo-source dialog or the device gallery, then
 * hands the picked Uri back to the page. Both chooser entry points store their callback in a field
 * and then either show the dialog or, when the page URL asks for gallery only, start a gallery
 * intent directly. Subclasses supply the context, the permissions and the way an intent is started
 * for a result. The host must pass activity results to onActivityResult, which turns request codes
 * 233 and 234 into one Uri and gives it to every pending callback, clearing each afterwards.
 */
package unnamed;

import static android.app.Activity.RESULT_OK;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.vallenix.android.zebraenglish.dialog.SelectPhotoSourceDialog;
import com.vallenix.android.zebraenglish.util.RxTipPermissions;
import com.vallenix.android.zebraenglish.web.utils.SelectPhotoSourceListener;
import com.zebra.android.common.base.YtkActivity;

import java.util.Arrays;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class FileChooserHandler implements WebViewImageChooser, BizLoggable {

    /**
     * Set by the single-file entry point; it gets the bare Uri or null and is cleared after each
     * delivery.
     */
    @Nullable
    public ValueCallback<Uri> mSingleFileCallback;
    /**
     * Set by onShowFileChooser; it gets a one-element array or null and is cleared after each
     * delivery, so a second delivery does nothing.
     */
    @Nullable
    public ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Uri delivered for request code 234; nothing in this class assigns it, so whoever starts that
     * request must set it before the result arrives.
     */
    @Nullable
    public Uri cameraImageUri;

    /**
     * Always shows the source dialog with no MIME filter; acceptType and capture are only logged.
     */
    @Override
    public void openFileChooser(@NotNull ValueCallback uploadFile, @NotNull String acceptType,
            @NotNull String capture) {
        mSingleFileCallback = uploadFile;
        showSourceDialog(null);
        getLogger().verbose("openFileChooser acceptType:" + acceptType + " capture:" + capture);
    }

    @Override
    public void onShowFileChooser(@NotNull Object webView, @NotNull ValueCallback filePathCallback,
            @NotNull Object fileChooserParams) {
        WebView view = (WebView) webView;
        WebChromeClient.FileChooserParams params = (WebChromeClient.FileChooserParams) fileChooserParams;
        mFilePathCallback = filePathCallback;
        getLogger().verbose("onShowFileChooser");
        // Accept types are used only when the page URL has useAcceptType=true; for example, a page
        // with ?useAcceptType=true and accept "image/png" passes {"image/png"} on, and any other
        // page leaves types null.
        String[] types = null;
        try {
            String url = ((WebView) webView).getUrl();
            Uri uri = url == null ? null : Uri.parse(url);
            String useAcceptType = (uri == null) ? null : uri.getQueryParameter("useAcceptType");
            if (Intrinsics.areEqual(useAcceptType, "true")) {
                String[] acceptTypes = ((WebChromeClient.FileChooserParams) fileChooserParams).getAcceptTypes();
                // Null entries are dropped so the extra MIME list holds only real strings.
                types = ArraysKt.filterNotNull(acceptTypes).toArray(new String[0]);
            }
        } catch (Throwable th) {
            // Any failure while reading the URL or the params falls back to no filter instead of
            // aborting the chooser.
            types = null;
        }
        // With onlyGallery=true in the page URL the dialog is skipped and the gallery opens at
        // once; a missing, different or unreadable value keeps the dialog.
        boolean onlyGallery = false;
        try {
            String url = ((WebView) webView).getUrl();
            Uri uri = url == null ? null : Uri.parse(url);
            String queryParameter = uri == null ? null : uri.getQueryParameter("onlyGallery");
            onlyGallery = Intrinsics.areEqual(queryParameter, "true");
        } catch (Throwable th) {
            onlyGallery = false;
        }
        if (onlyGallery) {
            launchGalleryIntent(types);
        } else {
            showSourceDialog(types);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results for request codes this handler did not start are ignored, so other activity
        // results pass by untouched.
        if (!Arrays.asList(new Integer[]{233, 234}).contains(requestCode)) {
            return;
        }
        // A cancelled or failed pick still delivers null, which releases the pending chooser
        // callback.
        if (resultCode != RESULT_OK) {
            deliverResult(null);
        } else {
            // Code 233 takes the Uri from the returned Intent, or null if none came back, while
            // 234 uses the stored cameraImageUri instead.
            if (requestCode == 233) {
                deliverResult(data != null ? data.getData() : null);
            } else if (requestCode == 234) {
                deliverResult(cameraImageUri);
            }
        }
    }

    /**
     * Answers whichever callbacks are pending, in array form for the multi-file one and as a bare
     * Uri for the single-file one, then clears both.
     */
    public final void deliverResult(Uri uri) {
        ValueCallback<Uri[]> valueCallback = mFilePathCallback;
        if (valueCallback != null) {
            valueCallback.onReceiveValue(uri != null ? new Uri[]{uri} : null);
        }
        mFilePathCallback = null;
        if (mSingleFileCallback != null) {
            mSingleFileCallback.onReceiveValue(uri);
        }
        mSingleFileCallback = null;
        getLogger().verbose(Intrinsics.stringPlus("invokeValueCallback uri:", uri));
    }

    @NotNull
    @Override
    public BizTag getBizTag() {
        return new X5ImageChooserBizTag();
    }

    /**
     * A dialog appears only when getContext() is a YtkActivity; in any other case nothing is shown
     * and only the log line runs.
     */
    public final void showSourceDialog(String[] types) {
        YtkActivity ytkActivity = null;
        Context context = getContext();
        if (context instanceof YtkActivity) {
            ytkActivity = (YtkActivity) context;
        }
        if (ytkActivity != null) {
            SelectPhotoSourceDialog showDialogFragment = ytkActivity.getContextDelegate().showDialogFragment(SelectPhotoSourceDialog.class, null);
            // The dialog reports the user's choice through a listener built from this handler and
            // the same accept types.
            if (showDialogFragment != null) {
                showDialogFragment.listener = new SelectPhotoSourceListener(this, types);
            }
        }
        getLogger().verbose("showSelectGalleryOrCameraDialog");
    }

    @Nullable
    public abstract Context getContext();

    @Nullable
    public abstract RxTipPermissions getPermissions();

    /**
     * Implementations must start the intent so that its result reaches onActivityResult with the
     * same request code.
     */
    public abstract void startIntentForResult(@NotNull Intent intent, int requestCode);

    public final void launchGalleryIntent(String[] types) {
        // True only when the ROM check matches and its version, with "V" removed, parses below 10:
        // "V9" gives 9 and true, "V12" gives false, and a version that won't parse is logged and
        // stays false.
        boolean isMiuiPre10 = false;
        if (RouterLogUtils.isRom("MIUI")) {
            try {
                String version = RouterLogUtils.getRomVersion();
                isMiuiPre10 = Integer.parseInt(KotlinStringUtils.replace(version, "V", "", false)) < 10;
            } catch (Throwable th) {
                getLogger().logError(th, "miui version is not number");
            }
        }
        if (isMiuiPre10) {
            Intent intent;
            if (types == null) {
                intent = new Intent("android.intent.action.GET_CONTENT");
                intent.setType("image/*");
                intent.setPackage("com.miui.gallery");
            } else {
                intent = new Intent("android.intent.action.GET_CONTENT");
                intent.setType("*/*");
                intent.putExtra("android.intent.extra.MIME_TYPES", types);
                intent.setPackage("com.miui.gallery");
            }
            // If the pinned intent cannot be started, null is delivered so the page's chooser is
            // not left waiting.
            try {
                startIntentForResult(intent, 233);
            } catch (Throwable th2) {
                deliverResult(null);
                getLogger().logThrowable(th2);
            }
            getLogger().verbose("openGalleryOnMiui");
        } else {
            Intent intentTypes;
            if (types == null) {
                intentTypes = new Intent("android.intent.action.PICK");
                intentTypes.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            } else {
                intentTypes = new Intent("android.intent.action.GET_CONTENT");
                intentTypes.setType("*/*");
                intentTypes.putExtra("android.intent.extra.MIME_TYPES", types);
            }
            startIntentForResult(intentTypes, 233);
            getLogger().verbose("openGallery");
        }
    }

    /**
     * Builds a new logger tree on each call, tagged with the image-chooser biz tag.
     */
    public static TreeLogger.LogTree getLogger() {
        return LogFactory.createBizTree(LogFactory.instance, new X5ImageChooserBizTag(), null, 6);
    }
}
