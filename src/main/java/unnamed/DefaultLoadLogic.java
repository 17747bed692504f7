/*
 * Logs each call through a prefixed logger and passes it on to an optional WebViewCallback
 * delegate. execute closes the delegate, and load hands it the URL and the flag unchanged. Until
 * setLoadLogicDelegate has been called, both calls only log.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.zebra.lib.log.tags.CommonBizTag;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DefaultLoadLogic implements WebAppLoadable
{
    @NotNull
    public final LogFactory.PrefixedLogger logger;
    @Nullable
    public WebViewCallback loadLogicDelegate;

    public DefaultLoadLogic()
    {
        // The root tree is tagged with the common tag's value, and every message is prefixed with
        // "DefaultLoadLogicUseCase".
        final LogTag jalteLixInternal = CommonBizTag.JalteLixInternal;
        Intrinsics.checkNotNullParameter(jalteLixInternal, "commonTag");
        final Forest tree = TreeLogger.root;
        tree.tag(jalteLixInternal.getTag());
        this.logger = new LogFactory.PrefixedLogger(tree, "DefaultLoadLogicUseCase");
    }

    @Override
    public void execute()
    {
        this.logger.info("execute");
        // The field is read into a local once, so the null check and the call use the same
        // reference.
        final WebViewCallback loadLogicDelegate = this.loadLogicDelegate;
        if (loadLogicDelegate != null) {
            loadLogicDelegate.onClose();
        }
    }

    @Override
    public void load(@Nullable final String s, final boolean b) {
        this.logger.info("load url: " + s);
        final WebViewCallback loadLogicDelegate = this.loadLogicDelegate;
        if (loadLogicDelegate != null) {
            loadLogicDelegate.loadUrl(s, b);
        }
    }

    @Override
    public void setLoadLogicDelegate(@NotNull final WebViewCallback loadLogicDelegate) {
        Intrinsics.checkNotNullParameter(loadLogicDelegate, "delegate");
        this.loadLogicDelegate = loadLogicDelegate;
    }
}
