/*
 * Holds each style property of one button in its own observable LiveValue slot, so each property
 * can be set and watched apart from the others. Every slot is final and is created with the
 * object, so a slot reference read once stays the one that later values arrive through. Nothing
 * here sets a value or links slots to each other.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import com.bramenia.lottie.LottieAnimationView;
import com.zebra.android.ui.util.IconPosition;

import org.jetbrains.annotations.NotNull;

public final class ButtonStyleLiveData {
    @NotNull
    public final LiveValue<Integer> backgroundRes = new LiveValue<>();
    @NotNull
    public final LiveValue<Integer> cornerRes = new LiveValue<>();
    @NotNull
    public final LiveValue<Integer> strokeRes = new LiveValue<>();
    @NotNull
    public final LiveValue<Integer> elevationRes = new LiveValue<>();
    @NotNull
    public final LiveValue<Integer> textRes = new LiveValue<>();
    @NotNull
    public final LiveValue<Integer> textColorRes = new LiveValue<>();
    @NotNull
    public final LiveValue<Integer> lineHeightRes = new LiveValue<>();
    /**
     * textSize carries a Float, unlike the Integer slots around it, and iconAlpha below does too.
     */
    @NotNull
    public final LiveValue<Float> textSize = new LiveValue<>();
    @NotNull
    public final LiveValue<Integer> iconRes = new LiveValue<>();
    /**
     * Text color has two slots, the Integer textColorRes and this ColorStateList. This class does
     * not decide which one wins when both are set.
     */
    @NotNull
    public final LiveValue<ColorStateList> textColorStateList = new LiveValue<>();
    @NotNull
    public final LiveValue<Integer> iconPaddingRes = new LiveValue<>();
    @NotNull
    public final LiveValue<Integer> iconSizeRes = new LiveValue<>();
    @NotNull
    public final LiveValue<IconPosition> iconPosition = new LiveValue<>();
    @NotNull
    public final LiveValue<Integer> iconTintRes = new LiveValue<>();
    @NotNull
    public final LiveValue<Integer> paddingRes = new LiveValue<>();
    @NotNull
    public final LiveValue<Integer> marginRes = new LiveValue<>();
    @NotNull
    public final LiveValue<Integer> minHeightRes = new LiveValue<>();
    @NotNull
    public final LiveValue<Integer> minWidthRes = new LiveValue<>();
    /**
     * leftIcon, rightIcon and loadingIcon carry Drawable objects, each paired with its own Integer
     * tint slot.
     */
    @NotNull
    public final LiveValue<Drawable> leftIcon = new LiveValue<>();
    @NotNull
    public final LiveValue<Integer> leftIconTintRes = new LiveValue<>();
    @NotNull
    public final LiveValue<Drawable> rightIcon = new LiveValue<>();
    @NotNull
    public final LiveValue<Integer> rightIconTintRes = new LiveValue<>();
    @NotNull
    public final LiveValue<Float> iconAlpha = new LiveValue<>();
    @NotNull
    public final LiveValue<Integer> rippleRes = new LiveValue<>();
    @NotNull
    public final LiveValue<Drawable> loadingIcon = new LiveValue<>();
    @NotNull
    public final LiveValue<Integer> loadingTintRes = new LiveValue<>();
    /**
     * Holds a view instance rather than a plain value.
     */
    @NotNull
    public final LiveValue<LottieAnimationView> animationView = new LiveValue<>();
    @NotNull
    public final LiveValue<Boolean> enabled = new LiveValue<>();
}
