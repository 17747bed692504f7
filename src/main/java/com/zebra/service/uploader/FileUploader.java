/*
 * Declares the contract for uploading a local file to an OSS folder from a worker thread, with
 * success, failure and progress callbacks, and for resolving an object key to its URL.
 * UploadDefaults fills omitted uploadFile arguments from a bitmask.
 */
package com.zebra.service.uploader;

import android.content.Context;

import androidx.annotation.WorkerThread;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

/**
 * 上传文件
 *
 */
public interface FileUploader {
    /**
     * 上传文件
     *
     * @param context  上下文
     * @param filePath 文件路径
     * @param folder   OSS 上对应的目录
     * @param fileType 文件上传类型，默认是 FileType.NORMAL_FILE
     * @return 返回上传结果
     */
    @WorkerThread
    @NotNull
    String uploadFile(
            @NotNull Context context, @NotNull String filePath, @NotNull String folder,
            @NotNull FileType fileType, boolean isCompress, boolean resizeImageToCompress,
            @Nullable Function1<? super Pair<String, String>, Unit> onUploadSuccess,
            @Nullable Function1<? super Pair<String, String>, Unit> onUploadFail,
            @Nullable OSSProgressCallback<PutObjectRequest> listener
    );


    /**
     * Runs on a worker thread like uploadFile and accepts a null key.
     */
    @WorkerThread
    @NotNull
    String getObjectUrl(@Nullable String objectKey);

    public final class UploadDefaults {
        public static String uploadFile(FileUploader fileUploader, Context context, String filePath, String folder, FileType fileType, boolean resizeImageToCompress, Function1 onUploadSuccess, Function1 onUploadFail, OSSProgressCallback listener, int i) {
            // Each set bit in i replaces one argument with its default: 4 gives an empty folder, 8
            // gives FileType.NORMAL_FILE, 32 gives false for resizing and 256 a null listener.
            // isCompress is always passed as false, and both callbacks are passed as given. For
            // example, i = 12 uploads to folder "" as a normal file.
            return fileUploader.uploadFile(context, filePath, (i & 4) != 0 ? "" : folder, (i & 8) != 0 ? FileType.NORMAL_FILE : fileType, false, (i & 32) != 0 ? false : resizeImageToCompress, onUploadSuccess, onUploadFail, (i & 256) != 0 ? null : listener);
        }
    }
}
