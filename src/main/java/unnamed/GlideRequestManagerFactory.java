/*
 * Factory that creates a new AppRequestManager on every build call, passing all four arguments
 * through unchanged.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public final class GlideRequestManagerFactory implements RequestManagerProvider.RequestManagerFactory {
    @Override
    @NonNull
    public final RequestManager build(@NonNull com.bumptech.glide.a glide, @NonNull RequestLifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        return new AppRequestManager(glide, lifecycle, treeNode, context);
    }
}
