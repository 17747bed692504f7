/*
 * An image view that plays an audio file when tapped and animates while playing. On click it uses
 * the assigned AudioPlayHelper to stop any current audio, register this view's listener and play
 * audioPath. It also starts an AnimateHandler over animateResourceIds. The inner PlayAudioListener
 * receives the helper's prepared, stopped and complete events. On stop or complete it removes the
 * handler, restores the inactive image and forwards to playAudioCallback. Frame and inactive
 * drawables come from XML attributes, with trumpet drawables as fallbacks. audioPath and
 * audioPlayHelper must be set before a tap has any effect.
 */
package com.vallenix.android.zebraenglish.record.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.vallenix.android.zebraenglish.audioplayer.util.AudioPlayHelper;

import java.util.ArrayList;

import unnamed.AnimateHandler;
import unnamed.AudioPlaybackListener;
import unnamed.DimensionUtils;
import unnamed.Drawables;
import unnamed.PlayAudioViewDetachListener;
import unnamed.Styleables;

public class PlayAudioView extends AppCompatImageView {
    /**
     * Animation frames. Null or empty means unset, and init then fills in three defaults.
     */
    public int[] animateResourceIds;
    /**
     * 0 means unset, and init then picks the last default trumpet frame.
     */
    public int inactiveResourceId;
    @Nullable
    public AudioPlayHelper audioPlayHelper;
    @Nullable
    public AnimateHandler animateHandler;
    public String audioPath;
    @Nullable
    public PlayAudioCallback playAudioCallback;
    @Nullable
    public OnPlayStartCallback onPlayStartCallback;

    /**
     * This constructor reads no attributes, so init always applies both defaults here.
     */
    public PlayAudioView(Context context) {
        super(context);
        init();
    }

    public PlayAudioView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before init so that XML values are already present and are not
        // replaced by the defaults.
        readAttributes(context, attrs);
        init();
    }

    public PlayAudioView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        init();
    }

    public final void init() {
        // For example, XML that sets none of the five active attributes yields a zero-length
        // array, which is replaced by the three default frames.
        if (animateResourceIds == null || !(animateResourceIds.length > 0)) {
            animateResourceIds = new int[]{Drawables.chinese_episode_trumpet_1, Drawables.chinese_episode_trumpet_2, Drawables.chinese_episode_trumpet_3};
        }

        if (inactiveResourceId == 0) {
            inactiveResourceId = Drawables.chinese_episode_trumpet_3;
        }

        setImageResource(inactiveResourceId);
        // Clicks go through the static onViewClicked bridge into startPlayback.
        setOnClickListener(view -> onViewClicked(this, view));
        this.addOnAttachStateChangeListener(new PlayAudioViewDetachListener(this));
    }

    /**
     * Swaps in the HD frames and sizes the view to 39dp square. The view must already have layout
     * params, as it does after inflation, or getLayoutParams() returns null.
     */
    public void setResourceForHd() {
        animateResourceIds = new int[]{Drawables.chinese_episode_trumpet_hd_1, Drawables.chinese_episode_trumpet_hd_2, Drawables.chinese_episode_trumpet_hd_3};
        inactiveResourceId = Drawables.chinese_episode_trumpet_hd_3;
        setImageResource(inactiveResourceId);
        getLayoutParams().height = DimensionUtils.dpToPx(39.0f);
        getLayoutParams().width = DimensionUtils.dpToPx(39.0f);
    }

    public final void readAttributes(Context context, @Nullable AttributeSet attributeSet) {

        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, Styleables.PlayAudioView);
        this.inactiveResourceId = typedArray.getResourceId(Styleables.PlayAudioView_inactiveResourceId, 0);
        ArrayList<Integer> resourceIdList = new ArrayList<>();
        addResourceId(resourceIdList, Styleables.PlayAudioView_activeResourceId1, typedArray);
        addResourceId(resourceIdList, Styleables.PlayAudioView_activeResourceId2, typedArray);
        addResourceId(resourceIdList, Styleables.PlayAudioView_activeResourceId3, typedArray);
        addResourceId(resourceIdList, Styleables.PlayAudioView_activeResourceId4, typedArray);
        addResourceId(resourceIdList, Styleables.PlayAudioView_activeResourceId5, typedArray);
        typedArray.recycle();
        // Slots that are not set are skipped, so the array keeps attribute order without gaps. For
        // example, setting only attributes 1 and 3 gives a two-element array.
        this.animateResourceIds = new int[resourceIdList.size()];
        int index = 0;

        for (int length = this.animateResourceIds.length; index < length; ++index) {
            this.animateResourceIds[index] = resourceIdList.get(index);
        }

    }

    /**
     * Appends only resource IDs that are actually set, since getResourceId returns the 0 default
     * when the attribute is absent.
     */
    public static void addResourceId(ArrayList<Integer> list, int attrIndex, TypedArray typedArray) {
        int resourceId = typedArray.getResourceId(attrIndex, 0);
        if (resourceId != 0) {
            list.add(resourceId);
        }

    }

    public void setAudioPlayHelper(@Nullable AudioPlayHelper helper) {
        this.audioPlayHelper = helper;
    }

    public void setAudioPath(@Nullable String path) {
        this.audioPath = path;
    }

    public void setPlayAudioCallback(@Nullable PlayAudioCallback callback) {
        this.playAudioCallback = callback;
    }

    /**
     * Does nothing unless both audioPath and audioPlayHelper are set. Earlier playback is stopped
     * before the listener is re-registered, and onPlayStartCallback fires before playAudio.
     */
    private void startPlayback(View view) {
        if (this.audioPath != null) {
            AudioPlayHelper aphlcPlayHelper = audioPlayHelper;
            if (aphlcPlayHelper != null) {
                aphlcPlayHelper.stop();
                aphlcPlayHelper.setListener(playHelperListener);
                OnPlayStartCallback startMethodCurrent = this.onPlayStartCallback;
                if (startMethodCurrent != null) {
                    startMethodCurrent.onStart();
                }
                aphlcPlayHelper.playAudio(this.audioPath);
                // A new handler is created only when none is running, so repeated taps during
                // playback do not stack animations.
                if (this.animateHandler == null) {
                    // Cycles through the animation frames while the audio plays
                    AnimateHandler ahThisField = new AnimateHandler();
                    // The first message is sent after 500 ms, matching delayMillis.
                    ahThisField.delayMillis = 500L;
                    ahThisField.playAudioView = this;
                    ahThisField.resourceIds = this.animateResourceIds;
                    ahThisField.sendEmptyMessageDelayed(0, 500L);
                    ahThisField.running = true;
                    this.animateHandler = ahThisField;
                }
            }
        }
    }

    public void setAnimateResourceIds(int[] resourceIds) {
        this.animateResourceIds = resourceIds;
    }

    public void setInactiveResourceId(int inactiveResId) {
        this.inactiveResourceId = inactiveResId;
        this.setImageResource(inactiveResId);
    }

    public void setOnPlayStartCallback(OnPlayStartCallback onPlayStartCallback) {
        this.onPlayStartCallback = onPlayStartCallback;
    }


    /**
     * Static bridge called from the click lambda, with the view passed in explicitly.
     */
    public static void onViewClicked(PlayAudioView this$0, View it) {
        this$0.startPlayback(it);
    }

    /**
     * One listener instance per view, registered again on every tap.
     */
    public final PlayAudioListener playHelperListener = new PlayAudioView.PlayAudioListener();

    /**
     * Receives the helper's events for this view. Both stop and complete tear down the animation
     * the same way, and each then notifies a different callback.
     */
    public final class PlayAudioListener implements AudioPlayHelper.PlaybackStopCallback {

        @Override
        public final void onPrepared(int duration) {
            PlayAudioCallback autoCallback = playAudioCallback;
            if (autoCallback != null) {
                autoCallback.onPrepared();
            }
        }

        @Override
        public final void onPlaybackStopped() {
            // Removes pending message 0, resets the frame index and clears the field, so the next
            // tap builds a fresh handler. The inactive image is restored only when an animation
            // was running.
            AnimateHandler immCurrent = animateHandler;
            if (immCurrent != null) {
                immCurrent.removeMessages(0);
                immCurrent.currentIndex = 0;
                immCurrent.running = false;
                animateHandler = null;
                PlayAudioView pavThis = PlayAudioView.this;
                pavThis.setImageResource(pavThis.inactiveResourceId);
            }

            PlayAudioCallback pacCallback = playAudioCallback;
            // Only a callback that also implements AudioPlaybackListener hears about a stop. A
            // plain PlayAudioCallback gets no stop event.
            if (pacCallback != null && pacCallback instanceof AudioPlaybackListener) {
                ((AudioPlaybackListener) pacCallback).onStopPlayback();
            }

        }

        @Override
        public final void onComplete() {
            // The same teardown as onPlaybackStopped, followed by onComplete on the callback.
            AnimateHandler immCurrent = animateHandler;
            if (immCurrent != null) {
                immCurrent.removeMessages(0);
                immCurrent.currentIndex = 0;
                immCurrent.running = false;
                animateHandler = null;
                PlayAudioView pavThis = PlayAudioView.this;
                pavThis.setImageResource(pavThis.inactiveResourceId);
            }

            PlayAudioCallback pacCallback = playAudioCallback;
            if (pacCallback != null) {
                pacCallback.onComplete();
            }

        }
    }
}
