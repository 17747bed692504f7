/*
 * Connects the projection service's TV view model and views to the video player's feature system.
 * init stores the player delegate and looks up sibling features. It then builds and attaches two
 * projection views, hands listener objects back to this instance and reports the feature as
 * available. Most state lives in the view model's LiveData (playing, connect, error, request,
 * overlay), which the getters return directly. View-related methods do nothing until init has
 * created the views, and the playing view is shown or released only while playingState is true.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import kotlin.jvm.internal.Intrinsics;
import android.widget.FrameLayout;

import androidx.lifecycle.MutableLiveData;

import com.vallenix.android.projection.ProjectionPlayState;
import com.vallenix.android.projection.tv.AbsTVProjectionPlayingView;
import com.vallenix.android.projection.tv.AbsTVProjectionView;
import com.vallenix.android.projection.tv.AbsTVProjectionViewModel;
import com.zebra.service.projection.ProjectionServiceApi;
import com.zebra.video.player.FeatureState;
import com.zebra.video.player.TvProjectionVideoUrls;
import com.zebra.video.player.VideoPlayData;
import com.zebra.video.player.features.control.ControlFeature;
import com.zebra.video.player.features.netdiagno.NetDiagnoFeature;
import com.zebra.video.player.features.projection.tv.TvNetDiagnosisListener;
import com.zebra.video.player.features.projection.tv.TvProjectionControlViewListener;
import com.zebra.video.player.features.speed.ISpeedFeature;
import com.zebra.video.player.videoview.VideoViewDelegate;
import com.zebra.video.player.videoview.ZebraVideoPlayController;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TvProjectionFeatureImpl implements ProjectionFeature, TVProjectionDelegate {
    /**
     * Set by init; the guards in init throw UninitializedPropertyAccessException if it is unset,
     * so init must run first.
     */
    public VideoViewDelegate videoViewDelegate;
    public ZebraVideoPlayController playController;
    @NotNull
    public final AbsTVProjectionViewModel viewModel;
    /**
     * Filled from the delegate's features manager in init. Each stays null when no feature is
     * registered under its key, and later steps skip it in that case.
     */
    @Nullable
    public VideoControlView projectionControl;
    @Nullable
    public ISpeedFeature speedFeature;
    @Nullable
    public ControlFeature controlFeature;
    @Nullable
    public NetDiagnoFeature netDiagnoFeature;
    @Nullable
    public AbsTVProjectionView tvProjectionView;
    @Nullable
    public AbsTVProjectionPlayingView tvProjectionPlayingView;
    public final boolean tvMode;
    @NotNull
    public final MutableLiveData<Boolean> liveData;

    public TvProjectionFeatureImpl(boolean tvMode) {
        this.tvMode = tvMode;
        // Passes this instance as the delegate the view model reports back to; that one view model
        // serves every getter below.
        this.viewModel = ProjectionServiceApi.INSTANCE.createTVProjectionViewModel(this, false);
        this.liveData = new MutableLiveData<>();
    }

    @Override
    public final void setPlaying() {
        AbsTVProjectionViewModel viewModel = this.viewModel;
        // LiveData.setValue must run on the main thread. A true value here is what lets
        // refreshProjectionView and release act on the playing view.
        viewModel.playingState.setValue(Boolean.TRUE);
    }

    @Override
    @NotNull
    public final MutableLiveData getPlayingState() {
        return this.viewModel.playingState;
    }

    @Override
    public final boolean isProjectionConnected() {
        AbsTVProjectionView absTVProjectionView = this.tvProjectionView;
        // Reports false before init has created the view.
        return absTVProjectionView != null && absTVProjectionView.isConnected();
    }

    @Override
    public final void onProjectionReset() {
        this.viewModel.getClass();
    }

    @Override
    @NotNull
    public final MutableLiveData getConnectState() {
        return this.viewModel.connectState;
    }

    public final boolean isPlaying() {
        Boolean value = this.viewModel.playingState.getValue();
        // An unset playingState counts as not playing, so a fresh instance is idle for isReady,
        // refreshProjectionView and release.
        return value == null ? false : value.booleanValue();
    }

    @Override
    public final MutableLiveData getAvailableState() {
        return this.liveData;
    }

    @Override
    public final boolean isTvMode() {
        return this.tvMode;
    }

    @Override
    @NotNull
    public final MutableLiveData getErrorState() {
        return this.viewModel.errorState;
    }

    @Override
    @NotNull
    public final Flow<FeatureState> init(@NotNull VideoViewDelegate videoDelegate) {
        Intrinsics.checkNotNullParameter(videoDelegate, "videoDelegate");
        this.videoViewDelegate = videoDelegate;
        this.playController = videoDelegate.getPlayerController();
        // projectionControl and controlFeature are both looked up with ControlFeatureKey. The
        // feature registered there must therefore be castable to both VideoControlView and
        // ControlFeature, or a cast throws ClassCastException.
        this.projectionControl = (VideoControlView) videoDelegate.getFeaturesManager().findFeature(ControlFeatureKey.INSTANCE);
        this.speedFeature = (ISpeedFeature) videoDelegate.getFeaturesManager().findFeature(NoOpHandler.INSTANCE);
        this.controlFeature = (ControlFeature) videoDelegate.getFeaturesManager().findFeature(ControlFeatureKey.INSTANCE);
        this.netDiagnoFeature = (NetDiagnoFeature) videoDelegate.getFeaturesManager().findFeature(NetDiagnoFeatureKey.INSTANCE);

        VideoViewDelegate videoViewDelegate = this.videoViewDelegate;
        // The delegate was null-checked and stored above, so this guard and the repeated ones
        // below cannot fire inside init.
        if (videoViewDelegate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoViewDelegate");
            throw null;
        }
        VideoPlayData videoPlayData = videoViewDelegate.getVideoPlayData();
        if (videoPlayData != null) {
            TvProjectionVideoUrls tvProjectionVideoUrls = videoPlayData.getTvProjectionVideoUrls();
            if (tvProjectionVideoUrls != null) {
                tvProjectionVideoUrls.getOriginVideoUrlHd();
            }
        }
        VideoViewDelegate videoViewDelegate2 = this.videoViewDelegate;
        if (videoViewDelegate2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoViewDelegate");
            throw null;
        }
        VideoPlayData videoPlayData2 = videoViewDelegate2.getVideoPlayData();
        if (videoPlayData2 != null) {
            TvProjectionVideoUrls tvProjectionVideoUrls = videoPlayData2.getTvProjectionVideoUrls();
            if (tvProjectionVideoUrls != null) {
                tvProjectionVideoUrls.getOriginVideoUrlHd();
            }
        }

        ProjectionServiceApi api = ProjectionServiceApi.INSTANCE;
        VideoViewDelegate delegate = this.videoViewDelegate;
        if (delegate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoViewDelegate");
            throw null;
        }
        // The projection view is created from the player's view context and runs initView before
        // it is attached under ProjectionViewKey.
        AbsTVProjectionView projectionView = api.createTvProjectionView(delegate.getViewContext());
        this.tvProjectionView = projectionView;
        VideoViewDelegate delegate1 = this.videoViewDelegate;
        if (delegate1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoViewDelegate");
            throw null;
        }
        delegate1.getViewLifecycleOwner();
        VideoControlView videoControlView = this.projectionControl;
        if (videoControlView != null) {
            videoControlView.getProjectionImage();
        }
        projectionView.initView();
        VideoViewDelegate delegate2 = this.videoViewDelegate;
        if (delegate2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoViewDelegate");
            throw null;
        }
        // The view docks to the end edge at full height.
        delegate2.attachView(ProjectionViewKey.INSTANCE, projectionView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));

        VideoViewDelegate delegate3 = this.videoViewDelegate;
        if (delegate3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoViewDelegate");
            throw null;
        }
        // The playing view follows the same create, initView and attach order, and fills the
        // player in both dimensions under PlayingViewKey.
        AbsTVProjectionPlayingView playingView = api.createTvProjectionPlayingView(delegate3.getViewContext());
        this.tvProjectionPlayingView = playingView;
        VideoViewDelegate delegate4 = this.videoViewDelegate;
        if (delegate4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoViewDelegate");
            throw null;
        }
        delegate4.getViewLifecycleOwner();
        VideoControlView videoControlView2 = this.projectionControl;
        if (videoControlView2 != null) {
            videoControlView2.getProjectionImage();
        }
        playingView.initView();
        VideoViewDelegate delegate5 = this.videoViewDelegate;
        if (delegate5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoViewDelegate");
            throw null;
        }
        delegate5.attachView(PlayingViewKey.INSTANCE, playingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The listeners receive this instance so that diagnosis and control events call back into
        // the feature. Each listener is added only when its feature was found.
        NetDiagnoFeature netDiagnoFeature = this.netDiagnoFeature;
        if (netDiagnoFeature != null) {
            netDiagnoFeature.addListener(new TvNetDiagnosisListener(this));
        }
        VideoControlView videoControlView3 = this.projectionControl;
        if (videoControlView3 != null) {
            videoControlView3.registerControlViewListener(new TvProjectionControlViewListener(this));
        }

        // Emits Available once and completes, whichever optional features were found.
        return FlowKt.flowOf(FeatureState.Available);
    }

    /**
     * Starts false and is flipped only by togglePlayback, independently of the view model's
     * playingState.
     */
    private boolean tvPaused;

    @Override
    public final void togglePlayback() {
        // From a fresh instance, the first call sets tvPaused to true and reports PLAYING_PAUSE,
        // the second reports PLAYING, and the calls alternate from then on.
        this.tvPaused = !this.tvPaused;
        onPlayStateChanged(this.tvPaused ? ProjectionPlayState.PLAYING_PAUSE : ProjectionPlayState.PLAYING);
    }

    @Override
    public final void connect() {
        // Signals a connection request through requestState; like setPlaying, it must run on the
        // main thread.
        this.viewModel.requestState.setValue(Boolean.TRUE);
    }

    @Override
    public final boolean isProjectionViewShowing() {
        // False before init, and also when the view exists but is INVISIBLE or GONE.
        return this.tvProjectionView != null && this.tvProjectionView.getVisibility() == android.view.View.VISIBLE;
    }

    @Override
    public final void refreshProjectionView() {
        // Only makes the playing view visible; nothing here hides it.
        if (isPlaying() && this.tvProjectionPlayingView != null) {
            this.tvProjectionPlayingView.setVisibility(android.view.View.VISIBLE);
        }
    }

    public final boolean isReady() {
        return isPlaying();
    }

    @Override
    public final void onPlayStateChanged(@NotNull ProjectionPlayState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.viewModel.getClass();
    }

    @Override
    public final void release() {
        // The playing view is released only while playingState is true, and neither view is
        // detached here.
        if (isPlaying()) {
            AbsTVProjectionPlayingView tVProjectionPlayingView = this.tvProjectionPlayingView;
            if (tVProjectionPlayingView != null) {
                tVProjectionPlayingView.release();
            }
        }
    }

    @Override
    public final void onShow() {
        AbsTVProjectionView absTVProjectionView = this.tvProjectionView;
        if (absTVProjectionView != null) {
            // Has no effect before init has created the view.
            absTVProjectionView.show();
        }
    }

    @Override
    @NotNull
    public final MutableLiveData getOverlayLiveData() {
        // The overlay LiveData is the view model's overlayLiveData value, made empty when unset.
        MutableLiveData<Boolean> overlay = this.viewModel.overlayLiveData.getValue();
        // The first call finds no value, then creates an inner LiveData and stores it, so later
        // calls return that same instance for as long as the view model keeps it.
        if (overlay == null) {
            overlay = new MutableLiveData<>();
            this.viewModel.overlayLiveData.setValue(overlay);
        }
        return overlay;
    }
}
