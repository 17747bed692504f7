/*
 * Collects what a ZBVideoPlayerView needs and hands it to the view's setup in build: player, both
 * lifecycle owners, video data, an optional statistics listener and a map of feature instances.
 * Features enter the map by key through addFeature, which creates a default instance for each
 * known key, or ready-made through putFeature. The map keeps first-insertion order, and a repeated
 * key replaces the instance in place. Setters return this for chaining. Call setVideoData before
 * adding DefaultProvider.instance, because that feature reads the data when it is created.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.zebra.android.service.zebraVideoPlayer.ZebraVideoPlayerConfigManager;
import com.zebra.service.mediaplayer.compatibility.IZBCommonPlayer;
import com.zebra.video.player.VideoPlayData;
import com.zebra.video.player.ZBVideoPlayerException;
import com.zebra.video.player.features.control.ControlFeature;
import com.zebra.video.player.features.control.DisplayMode;
import com.zebra.video.player.features.eyeprotect.EyeProtectFeature;
import com.zebra.video.player.features.netdiagno.NetDiagnosisFeature;
import com.zebra.video.player.features.projection.mirror.MirrorProjectionFeature;
import com.zebra.video.player.features.quality.QualityFeature;
import com.zebra.video.player.features.quality.QualityLanguageFeature;
import com.zebra.video.player.features.speed.ISpeedFeature;
import com.zebra.video.player.features.speed.SpeedFeature;
import com.zebra.video.player.features.subtitle.SubtitleFeature;
import com.zebra.video.player.videoview.ZBVideoPlayerView;

import java.util.LinkedHashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VideoPlayerBuilder implements VideoPlayerBuilderContract {
    @Nullable
    public VideoPlayData videoData;
    @NotNull
    public final LinkedHashMap featureMap = new LinkedHashMap<>();
    @Nullable
    public IZBCommonPlayer player;
    /**
     * Typed as Object. build casts it and viewLifecycleOwner back to LifecycleOwner, so any other
     * object stored in these public fields fails there with a ClassCastException.
     */
    @Nullable
    public Object lifecycleOwner;
    @Nullable
    public Object viewLifecycleOwner;
    /**
     * Optional: build passes it to setup even when it is null.
     */
    @Nullable
    public VideoStatisticsReporter stateListener;


    @Override
    public final @Nullable VideoPlayData getVideoData() {
        return videoData;
    }

    @Override
    public final void setVideoData(@Nullable VideoPlayData videoData) {
        this.videoData = videoData;
    }

    @Override
    public final @Nullable VideoStatisticsReporter getStateListener() {
        return stateListener;
    }

    @Override
    public final void setStateListener(@Nullable VideoStatisticsReporter stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public final VideoPlayerBuilder setPlayer(IZBCommonPlayer player) {
        this.player = player;
        return this;
    }

    /**
     * Creates the default instance for a known key. An unknown key throws ZBVideoPlayerException
     * without a throws clause and leaves the map unchanged.
     */
    @Override
    public final VideoPlayerBuilder addFeature(DefaultProviderContract feature) {
        Object instance;
        // Keys are compared with equals in this order, and the first match decides the instance.
        if (feature.equals(ControlFeatureKey.INSTANCE)) {
            instance =  new ControlFeature(DisplayMode.DEFAULT, true, false, false, true, null);
        } else if (feature.equals(NetDiagnoFeatureKey.INSTANCE)) {
            instance =  new NetDiagnosisFeature();
        } else if (feature.equals(NoOpHandler.INSTANCE)) {
            // NoOpHandler.INSTANCE is the key that selects SpeedFeature, built here with 100 as
            // its first argument.
            instance =  new SpeedFeature(100, new ISpeedFeature.SpeedUIConfig(), null);
        } else if (feature.equals(QualityFeatureKey.INSTANCE)) {
            instance =  new QualityFeature();
        } else if (feature.equals(DefaultProvider.instance)) {
            // Reads videoData at call time. With no data, or a hint of null or false, the flag is
            // false; for example, a null hint gives Boolean.TRUE.equals(null) == false. Setting
            // data afterwards does not change an instance already made.
            boolean isHighFPS = videoData != null && Boolean.TRUE.equals(videoData.getEnableHighQualityHint());
            // courseId stays null when no video data has been set yet.
            Long courseId = videoData != null ? videoData.getCourseId() : null;
            instance =  new QualityLanguageFeature(
                    DimensionUtils.dpToPx(122),
                    isHighFPS,
                    courseId,
                    false,null,null,null);
        } else if (feature.equals(EyeProtectFeatureKey.INSTANCE)) {
            instance =  new EyeProtectFeature();
        } else if (feature.equals(ControlFeatureKey.PLAYER_STATE)) {
            instance =  new PlayerStateFeature(false);
        } else if (feature.equals(SubtitleFeatureKey.INSTANCE)) {
            instance =  new SubtitleFeature();
        } else if (feature.equals(HideControlFeatureKey.INSTANCE)) {
            instance =  new TvProjectionFeatureImpl(true);
        } else if (feature.equals(FeatureKey.INSTANCE)) {
            instance =  new MirrorProjectionFeature(true, null);
        } else if (feature.equals(VolumeBrightnessKey.INSTANCE)) {
            instance =  new VolumeBrightnessController();
        } else if (feature.equals(CdnFeatureKey.INSTANCE)) {
            // The CDN group list is read from the player config when the feature is added, not
            // when the view is built.
            List<List<String>> data = ZebraVideoPlayerConfigManager.INSTANCE.getConfig().getDefaultCdnGroupList();
            instance =  new EngineAdvancedFeatureImpl(true, data);
        } else if (feature.equals(ViewerControllerKey.INSTANCE)) {
            instance =  new ViewerController();
        } else {
            throw rethrowUnchecked(new ZBVideoPlayerException("un support feature type " + feature));
        }
        // Adding the same key twice puts a fresh instance in the first one's position.
        featureMap.put(feature, instance);
        return this;
    }

    @Override
    public final VideoPlayerBuilder putFeature(DefaultProviderContract type, LifecycleAware feature) {
        // Not checked against the known keys: any key and instance go in, replacing an existing
        // entry with the same key.
        this.featureMap.put(type, feature);
        return this;
    }

    /**
     * Throws on the first missing piece, checked in this order: player, lifecycle owner, view
     * lifecycle owner, data. The view is created before the checks, so a failed build discards it.
     */
    @Override
    public final @NotNull ZBVideoPlayerView build(@NotNull Context context) {
        ZBVideoPlayerView videoPlayerView = new ZBVideoPlayerView(context);
        IZBCommonPlayer iZBCommonPlayer = this.player;
        if (iZBCommonPlayer==null) {
            throw rethrowUnchecked(new ZBVideoPlayerException("build but player is null"));
        }
        Object owner = lifecycleOwner;
        if (owner==null) {
            throw rethrowUnchecked(new ZBVideoPlayerException("build but lifecycleOwner is null"));
        }
        Object viewOwner = viewLifecycleOwner;
        if (viewOwner==null) {
            throw rethrowUnchecked(new ZBVideoPlayerException("build but viewLifecycleOwner is null"));
        }
        VideoPlayData videoPlayData = this.videoData;
        if (videoPlayData==null) {
            throw rethrowUnchecked(new ZBVideoPlayerException("build but data is null"));
        }
        videoPlayerView.setup(iZBCommonPlayer, null, (LifecycleOwner) owner,  (LifecycleOwner) viewOwner, this.featureMap, videoPlayData, this.stateListener, null);
        return videoPlayerView;
    }

    @Override
    public final @NotNull VideoPlayerBuilder setLifecycleOwners(@NotNull LifecycleOwner lifecycleOwner, @NotNull LifecycleOwner viewLifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        this.viewLifecycleOwner = viewLifecycleOwner;
        return this;
    }

    // ZBVideoPlayerException is checked; this throws it without a throws clause
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the exception is thrown as it is.
        // The RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
