package com.zebra.android.ai.oral.repo

import unnamed.DownloaderWrapper
import unnamed.ResourcePreloadRequest

/** Starts a built easy request (ZBEasyRequestBuilder.build) on the downloader. */
internal fun DownloaderWrapper.download(request: ResourcePreloadRequest) = applyState(request)
