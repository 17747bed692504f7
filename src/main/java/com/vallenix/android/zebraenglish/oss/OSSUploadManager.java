/*
 * Singleton upload entry point that logs each request and hands it to one shared
 * OSSUploadHelperImpl. General uploads and object keys always use the NORMAL service type, and log
 * files go through the helper's own log upload. The two static maps track the running task per
 * upload key and its final outcome. markTaskSucceeded and markTaskFailed move a key out of the
 * running map and into the results map. In the static initializer, INSTANCE is created first and
 * passed to the helper, and the maps are assigned after the helper is built, so they are still
 * null while its constructor runs.
 */
package com.vallenix.android.zebraenglish.oss;

import android.app.Application;
import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.MainThread;
import androidx.annotation.WorkerThread;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zebra.service.uploader.FileType;
import com.zebra.service.uploader.FileUploader;
import com.zebra.service.uploader.IOSSHelper;
import com.zebra.service.uploader.IUploadManager;
import com.zebra.service.uploader.data.OSSStsToken;

import java.util.Collections;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import unnamed.TreeLogger;
import unnamed.UploadCallback;

public final class OSSUploadManager implements FileUploader, IUploadManager {

    @NotNull
    public static final OSSUploadHelperImpl helper;

    /**
     * 上传任务上传key，开始上传时加入，上传回调后remove
     */
    public static final Map<String, OSSAsyncTask<PutObjectResult>> uploadTasks;

    /**
     * 上传结果
     */
    public static final Map<String, Boolean> uploadResults;

    @NotNull
    public static final OSSUploadManager INSTANCE;

    /**
     * Synchronized on the singleton, so a result write and its task removal are never split by a
     * concurrent mark call. A key with no running task still gets a result, and repeated calls
     * overwrite the earlier result.
     */
    public final synchronized void markTaskSucceeded(@NotNull String taskKey) {
        Intrinsics.checkNotNullParameter(taskKey, "taskKey");
        uploadResults.put(taskKey, true);
        uploadTasks.remove(taskKey);
        TreeLogger.LogTree log = TreeLogger.tree;
        log.tag("UploadManager");
        log.info("uploadTaskSuccess " + taskKey);
    }

    /**
     * Mirror of markTaskSucceeded that stores false. Whichever mark call comes last for a key
     * decides its recorded result.
     */
    public final synchronized void markTaskFailed(@NotNull String taskKey) {
        Intrinsics.checkNotNullParameter(taskKey, "taskKey");
        uploadResults.put(taskKey, false);
        uploadTasks.remove(taskKey);
        TreeLogger.LogTree log = TreeLogger.tree;
        log.tag("UploadManager");
        log.info("uploadTaskFail " + taskKey);
    }

    @WorkerThread
    @NotNull
    public static void uploadLogFile(@NotNull Application application, @NotNull String path, @NotNull String key, @Nullable UploadCallback onUploadCallback) {
        Intrinsics.checkNotNullParameter(key, "key");
        TreeLogger.LogTree log = TreeLogger.tree;
        log.tag("UploadManager");
        // String.concat throws on a null argument, so a null path fails here before the helper is
        // reached.
        log.info("start Upload Log File, path = ".concat(path));
        helper.uploadLogFile(application, path, key, onUploadCallback);
    }

    @NotNull
    @Override
    public final String getObjectUrl(@Nullable String objectKey) {
        // The STS token cache is keyed by object key, and the token's host is returned.
        // String.valueOf turns a missing entry into the text "null", not a null reference.
        OSSStsToken token = OSSUploadHelperImpl.stsTokenCache.get(objectKey);
        return String.valueOf(token != null ? token.getHost() : null);
    }

    @NotNull
    @Override
    @WorkerThread
    public final String uploadFile(@NotNull Context context, @NotNull String localPath, @NotNull String key, @NotNull FileType fileType, boolean fullAccess, boolean uploadOnlyWhenFullAccess, @MainThread @Nullable Function1<? super Pair<String, String>, Unit> onSuccess, @MainThread @Nullable Function1<? super Pair<String, String>, Unit> onFailure, @Nullable OSSProgressCallback<PutObjectRequest> progressCallback) {
        Intrinsics.checkNotNullParameter(localPath, "localPath");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(fileType, "fileType");
        TreeLogger.LogTree log = TreeLogger.tree;
        log.tag("UploadManager");
        log.info("start Upload File path = " + localPath);
        // The NORMAL service type is fixed here, and the helper's returned string is passed
        // straight back to the caller.
        return helper.uploadFile(context, localPath, key, fileType, fullAccess, uploadOnlyWhenFullAccess, IOSSHelper.OssServiceType.NORMAL, onSuccess, onFailure, progressCallback);
    }

    @NotNull
    @Override
    public final String buildObjectKey(@Nullable String fileName) {
        return helper.buildObjectKey(fileName, IOSSHelper.OssServiceType.NORMAL);
    }

    static {
        INSTANCE = new OSSUploadManager();
        helper = new OSSUploadHelperImpl(INSTANCE);
        // ArrayMap is not thread-safe, so both maps are wrapped in synchronizedMap for access from
        // upload callbacks on other threads.
        uploadTasks = Collections.synchronizedMap(new ArrayMap<>());
        uploadResults = Collections.synchronizedMap(new ArrayMap<>());
    }
}
