/*
 * Works out where voice clips are stored, under an "audio" folder in the app's storage directory,
 * and downloads a clip when its file is missing. The ResourceMeta for each clip comes from
 * resourceMetas, which is keyed by local path. downloadVoiceIfNeeded builds a callback that
 * streams the response body to that path and updates the item view's downloading and failed flags.
 * On completion the callback also stores the path as true in a preference store, then queues the
 * request.
 */
package com.zensazo.android.common.media.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zensazo.android.common.ape.api.ApeGalleryApi;
import com.zensazo.android.common.ape.data.ResourceMeta;
import com.zensazo.android.common.media.ui.VoiceRecordItemView;
import com.zensazo.android.common.network.data.ApiCall;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;

import okhttp3.ResponseBody;

import unnamed.AppInfo;
import unnamed.BaseCallback;
import unnamed.CommonHelper3;
import unnamed.NullSafeFileUtils;
import unnamed.IntParser;
import unnamed.PrefStore;
import unnamed.ServiceRegistry;
import unnamed.StringConcat;
import unnamed.VoiceCache;

public final class VoiceHelper {

    /**
     * Filled lazily by getVoiceFilePath and kept for the process. It is static, so every instance
     * shares it, and it ends with a slash so that prefixes can be appended directly.
     */
    public static String audioDir;
    /**
     * Raw map from a local clip path to its ResourceMeta, filled by the caller. A path with no
     * entry is never downloaded.
     */
    public HashMap resourceMetas;
    public VoiceDownloadListener listener;
    
    /**
     * Builds the path as audioDir + "voice_" + s; for example, a store directory /x and s = "42"
     * give "/x/audio/voice_42". There is no locking, but a second computation produces the same
     * string.
     */
    public static String getVoiceFilePath(String s) {
        if (CommonHelper3.isBlank(audioDir)) {
            audioDir = AppInfo.getStoreDir().getAbsolutePath() + "/audio/";
        }
        return StringConcat.concat3(audioDir, "voice_", s);
    }
    
    public final void downloadVoiceIfNeeded(final String path, final VoiceRecordItemView itemView) {
        
        // Does nothing for a blank path, unmounted external storage or a null item view.
        if (!CommonHelper3.isBlank(path) && AppInfo.isExternalStorageMounted()) {
            if (itemView != null) {
                File file = new File(path);
                // An existing file counts as already downloaded, so no request is made for it.
                if (file.exists()) {
                    // The listener must be set before this call, because it is dereferenced here
                    // and a null listener throws NullPointerException.
                    this.listener.getClass();
                    return;
                }
                final ResourceMeta resourceMeta = (ResourceMeta)this.resourceMetas.get(path);
                if (resourceMeta == null) {
                    return;
                }
                // downloadedFile is written by onSuccess and read back in onComplete.
                BaseCallback callback = new BaseCallback() {
                    public File downloadedFile;
                    
                    @Override
                    public final void onError(@Nullable Throwable t) {
                        // Marks the item view as failed; the listener must be non-null here as
                        // well.
                        VoiceHelper.this.listener.getClass();
                        itemView.setDownloadFailed(true);
                    }
                    
                    @Override
                    public final void onStart() {
                        itemView.setDownloading(false);
                    }
                    
                    @Override
                    public final void onPrepare() {
                        itemView.setDownloading(true);
                        itemView.setDownloadFailed(false);
                    }
                    
                    @Override
                    public final void onComplete(@Nullable Object object) {
                        ResponseBody res = (ResponseBody)object;
                        // Double-checked creation of the VoiceCache singleton: the class lock is
                        // taken only while the instance is still null, and the second check inside
                        // stops two threads from both creating one.
                        if (VoiceCache.instance == null) {
                            synchronized (VoiceCache.class) {
                                if (VoiceCache.instance == null) {
                                    VoiceCache.instance = new VoiceCache();
                                }
                            }
                        }
                        // Same double-checked creation for ServiceRegistry, which must exist
                        // before getStore is called below.
                        if (ServiceRegistry.instance == null) {
                            synchronized (ServiceRegistry.class) {
                                if (ServiceRegistry.instance == null) {
                                    ServiceRegistry.instance = new ServiceRegistry();
                                }
                            }
                        }
                        // remember that this voice file has been downloaded
                        PrefStore prefStore = (PrefStore) ServiceRegistry.instance.getStore(PrefStore.class, "table_pref_userid");
                        prefStore.ensureEditor();
                        PrefStore.Editor editor = prefStore.editor;
                        editor.mode = 0;
                        editor.putBoolean(path, true);
                        // Persists the path-to-true entry written above.
                        editor.commit();
                        VoiceDownloadListener voiceDownloadListener = VoiceHelper.this.listener;
                        File downloadedFile = this.downloadedFile;
                        if (downloadedFile != null) {
                            downloadedFile.exists();
                        }
                        voiceDownloadListener.getClass();
                    }
                    
                    @Override
                    public final void onSuccess(@NonNull Object object) {
                        ResponseBody res = (ResponseBody)object;
                        try {
                            InputStream inputStream = res.byteStream();
                            File file = null;
                            // With a blank path or a null stream, file stays null, so
                            // downloadedFile ends up null.
                            if (CommonHelper3.isNotBlank(path) && inputStream != null) {
                                // Any old file is deleted and recreated, so the copy always starts
                                // from an empty file.
                                NullSafeFileUtils.deleteFile(new File(path));
                                file = new File(path);
                                NullSafeFileUtils.createFile(file);
                                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                                    byte[] buffer = new byte[1024];
                                    int read;
                                    // Copies in chunks of up to 1024 bytes until read returns -1;
                                    // for example, a 2500-byte body is written in pieces of 1024,
                                    // 1024 and 452 bytes.
                                    while ((read = inputStream.read(buffer)) != -1) {
                                        fileOutputStream.write(buffer, 0, read);
                                    }
                                }
                            }
                            downloadedFile = file;
                        }
                        catch (Exception t) {
                            IntParser.logException(VoiceHelper.class, t);
                            new File(path).delete();
                        }
                    }
                };
                // The request is keyed by the meta's resource id and is handed to the item view
                // before being enqueued with the callback.
                ApiCall<ResponseBody> call = ApeGalleryApi.buildGetPublicResourceCall(resourceMeta.getResourceId());
                itemView.setDownloadPublicResourceApi(call);
                call.enqueue(null, callback);
            }
        }
    }
    
    public interface VoiceDownloadListener {
    }
}
