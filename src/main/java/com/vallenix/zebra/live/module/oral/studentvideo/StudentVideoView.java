/*
 * Drives the student video tile. It finds its child views under a root view, shows a status image
 * overlay for mask states, switches the name bar and voice indicator between transparent and dark
 * backgrounds, and forwards volume and nickname. updateStudentVideoStatus records in
 * isPlayingVideo whether status 101 is active, and updateMaskStatus later reads that flag for the
 * NULL mask, so the two calls share it. Both updates end by raising the name bar, the voice view
 * and, when present, the coin animation in z-order.
 */
package com.vallenix.zebra.live.module.oral.studentvideo;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallenix.android.zebralottie.SafeLottieAnimationView;
import com.vallenix.zebra.live.R;
import com.vallenix.zebra.live.engine.conan.basic.StudentInfo;
import com.vallenix.zebra.live.ui.OralVoiceView;

import org.jetbrains.annotations.Nullable;

public class StudentVideoView implements StudentVideoContract.View {

    /**
     * Height-to-width factor for the reference view: a width of 400 gives a height of 300, and 401
     * also gives 300 because the product is truncated.
     */
    private static final float H_W_RATIO = 0.75f;

    private final View rootView;

    @Nullable
    private final View videoNormalRef;

    /**
     * True only after the last updateStudentVideoStatus call passed 101; updateMaskStatus reads it
     * but does not change it.
     */
    private boolean isPlayingVideo = false;

    private final View containerView;
    private StudentInnerVideoViewContainer studentInnerVideoViewContainer;
    private View statusImageContainer;
    private ImageView statusImage;
    private OralVoiceView oralVoiceView;
    private TextView liveVideoStudentName;
    private final View liveStudentNameContainer;
    private View coinContainer;
    private SafeLottieAnimationView coinAnimation;

    private View.OnClickListener switchVideoSizeListener;

    public StudentVideoView(View rootView, @Nullable View videoNormalRef,
                            @Nullable SafeLottieAnimationView coinAnimate) {
        this.rootView = rootView;
        this.containerView = rootView.findViewById(R.id.live_student_video_container);
        this.studentInnerVideoViewContainer = rootView.findViewById(R.id.live_student_video_view_inner_video_view_container);
        this.statusImageContainer = rootView.findViewById(R.id.live_student_video_view_status_image_container);
        this.statusImage = rootView.findViewById(R.id.live_student_video_view_status_image);
        this.videoNormalRef = videoNormalRef;
        this.oralVoiceView = rootView.findViewById(R.id.live_oral_voice_view_student);
        this.liveVideoStudentName = rootView.findViewById(R.id.live_video_student_name);
        this.liveStudentNameContainer = rootView.findViewById(R.id.live_video_student_name_container);
        this.coinContainer = rootView.findViewById(R.id.live_video_student_coin_container);
        this.coinAnimation = coinAnimate;
        // Starts with the status overlay hidden, so no mask image shows before the first update.
        hideStatusImage();
    }

    /**
     * Hides the overlay container and clears its image by passing resource id 0.
     */
    private void hideStatusImage() {
        statusImageContainer.setVisibility(View.GONE);
        statusImage.setImageResource(0);
    }

    /**
     * Resets both bars to a fully transparent colour. Callers do this first so the dark background
     * is applied only when its conditions still hold.
     */
    private void setTopAndBottomTransparent() {
        liveStudentNameContainer.setBackgroundColor(Color.parseColor("#00000000"));
        oralVoiceView.setBackgroundColor(Color.parseColor("#00000000"));
    }

    /**
     * Applies the dark name and voice backgrounds only while status 101 is recorded and the inner
     * container holds at least one child view. Otherwise the bars keep the transparent background
     * the callers have just set.
     */
    private void judgeAndShowTopAndBottomBlackBg() {
        boolean isShowingVideo = studentInnerVideoViewContainer.getChildCount() > 0;
        if (isPlayingVideo && isShowingVideo) {
            liveStudentNameContainer.setBackgroundResource(R.drawable.conanlive_teacher_name_bg);
            oralVoiceView.setBackgroundResource(R.drawable.conanlive_teacher_voice_bg);
        }
    }

    private void showStatusImageWithResId(int resId) {
        statusImageContainer.setVisibility(View.VISIBLE);
        statusImage.setImageResource(resId);
    }

    @Override
    public void updateStudentVideoStatus(int streamStatus) {
        // Stored before the branches so that a later updateMaskStatus with the NULL mask sees the
        // same flag.
        isPlayingVideo = streamStatus == 101;
        coinContainer.setVisibility(View.VISIBLE);
        oralVoiceView.setVisibility(View.VISIBLE);
        setTopAndBottomTransparent();
        // Status 101 may darken the bars, and 109 hides the voice view while keeping its space.
        // Any other value leaves both bars transparent and visible.
        if (streamStatus == 101) {
            judgeAndShowTopAndBottomBlackBg();
        } else if (streamStatus == 109) {
            oralVoiceView.setVisibility(View.INVISIBLE);
        }
        // Each bringToFront raises its view within its parent, so when these views share a parent
        // the coin animation, raised last, ends on top.
        liveStudentNameContainer.bringToFront();
        oralVoiceView.bringToFront();
        if (coinAnimation != null) {
            coinAnimation.bringToFront();
        }
    }

    @Override
    public void updateMaskStatus(StudentVideoContract.StudentVideoMaskType maskType) {
        coinContainer.setVisibility(View.VISIBLE);
        oralVoiceView.setVisibility(View.VISIBLE);
        setTopAndBottomTransparent();
        // Clears any previous mask image first, so the NULL mask and unmatched values leave no
        // overlay.
        hideStatusImage();
        switch (maskType) {
            case NULL:
                // Darkening still depends on the flag set by the last stream status update.
                judgeAndShowTopAndBottomBlackBg();
                break;
            case INTERACTION:
                showStatusImageWithResId(R.drawable.conanlive_teacher_video_interaction);
                break;
            case IN_PRESENTATION:
                showStatusImageWithResId(R.drawable.conanlive_teacher_video_in_presentation);
                break;
            case PHOTOGRAPH:
                showStatusImageWithResId(R.drawable.conanlive_teacher_video_photograph);
                break;
            case REWARDING:
                showStatusImageWithResId(R.drawable.conanlive_teacher_video_rewarding);
                // Rewarding is the one mask that hides the coin container, undoing the visible
                // reset above.
                coinContainer.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
        liveStudentNameContainer.bringToFront();
        oralVoiceView.bringToFront();
        if (coinAnimation != null) {
            coinAnimation.bringToFront();
        }
    }

    @Override
    public void addStudentInnerVideoView(StudentInnerVideoView studentInnerVideoView) {
        studentInnerVideoViewContainer.addView(studentInnerVideoView);
    }

    @Override
    public StudentInnerVideoViewContainer getInnerVideoViewContainer() {
        return studentInnerVideoViewContainer;
    }

    @Override
    public void setStudentInfo(StudentInfo studentInfo) {
        liveVideoStudentName.setText(studentInfo.nickname);
    }

    public void setupVideoNormalRefView(int videoNormalPadding) {
        // Does nothing when no reference view was passed in. Otherwise the width equals the given
        // value and the height is three quarters of it.
        if (videoNormalRef == null) {
            return;
        }
        ViewGroup.LayoutParams params = videoNormalRef.getLayoutParams();
        final int w = videoNormalPadding;
        final int h = (int) ((float) videoNormalPadding * H_W_RATIO);
        params.width = w;
        params.height = h;
        videoNormalRef.setLayoutParams(params);
    }

    @Override
    public void updateVolume(int volume) {
        oralVoiceView.setVolume(volume);
    }

    public void setVideoToggleListener(View.OnClickListener onClickListener) {
        this.switchVideoSizeListener = onClickListener;
        // The same listener goes on both the outer and inner containers, so a tap on either one
        // triggers it.
        containerView.setOnClickListener(switchVideoSizeListener);
        studentInnerVideoViewContainer.setOnClickListener(switchVideoSizeListener);
    }

    @Override
    public Activity getContext() {
        // Assumes the root view's context is an Activity; any other context makes this cast throw
        // ClassCastException.
        return (Activity) rootView.getContext();
    }

}
