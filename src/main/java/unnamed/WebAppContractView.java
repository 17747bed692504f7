package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vallenix.android.zebraenglish.web.data.Position;
import com.vallenix.android.zebraenglish.webapp.kernel.WebAppKernelContract;
import com.zebra.android.common.base.YtkActivity;
import com.zensazo.android.common.navibar.BackAndTwoButtonBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The views of one web app page: the web view (or combine web view), its title bar, status bar
 * holder, loading and failed views, coin view and containers for full-screen and projected views.
 */
public interface WebAppContractView {
    @NotNull
    WebAppKernelContract.ContractView.WebAppLoadingView getLoadingView();

    @NotNull
    WebAppKernelContract.ContractView.FailedView getFailedView();

    @NotNull
    View getStatusBarHolder();

    @NotNull
    FrameLayout getCustomViewContainer();

    void resetTitleBar();

    @NotNull
    BackAndTwoButtonBar getTitleBar();

    @NotNull
    ViewGroup getWebContainerRootView();

    @NotNull
    ViewGroup getWebContainer();

    @Nullable
    WebViewBridge getWebViewProxy();

    @NotNull
    WebView getWebView();

    @Nullable
    View getFullScreenContainer();

    @Nullable
    FrameLayout getProjectionContainer();

    @NotNull
    TextView getCoinTv();

    void showAddZebraCoinAnimation(@NotNull YtkActivity activity, @NotNull Position position, int count,
            @NotNull Function0<Unit> onEnd);

    /** Pads the page to the middle of a tablet screen; bgColor ("RRGGBB") fills the sides. */
    void enableHDFeature(@Nullable String bgColor);

    void setPresenter(@NotNull TitleBarListener presenter);

    void setTranslucentBlockBackgroundColor(@Nullable String color);

    void onViewCreated();

    void onActivityCreated();
}
