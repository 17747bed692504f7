/*
 * Declares a single lookup of ShareInfo by id, returning a possibly null ApiCall.
 */
package unnamed;

import com.vallenix.android.network.data.ApiCall;
import com.vallenix.android.zebraenglish.share.data.ShareInfo;

import org.jetbrains.annotations.Nullable;

public interface ShareApi {
    @Nullable
    ApiCall<ShareInfo> getShareInfo(@Nullable String id);
}
