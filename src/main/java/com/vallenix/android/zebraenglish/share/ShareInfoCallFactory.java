/*
 * Adapts the Retrofit share service to the `unnamed.ShareApi` interface as a stateless singleton.
 * It wraps each Retrofit `Call` in an `ApiCall`. The fully qualified name on the return line is
 * needed because the simple name `ShareApi` here refers to the imported interface.
 */
package com.vallenix.android.zebraenglish.share;

import com.vallenix.android.network.data.ApiCall;
import com.vallenix.android.zebraenglish.share.data.ShareInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ShareApi;

public final class ShareInfoCallFactory implements ShareApi {
    @NotNull
    public static final ShareInfoCallFactory INSTANCE = new ShareInfoCallFactory();

    @Nullable
    @Override
    public final ApiCall<ShareInfo> getShareInfo(@Nullable String pageId) {
        // This needs `shareService` to have been assigned by the host callback first, and `pageId`
        // becomes the request URL.
        return new ApiCall<>(com.vallenix.android.zebraenglish.share.ShareApi.shareService.getShareInfo(pageId));
    }
}
