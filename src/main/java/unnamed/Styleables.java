/*
 * Gathers the recorder views' styleable arrays and attribute indices so both can be read from one
 * place when a view parses its XML attributes.
 */
package unnamed;

import com.vallenix.android.zebraenglish.R;

/**
 * The XML attributes of the recorder's views (PlayAudioView, WaitingView), as R declares them.
 */
public final class Styleables {
    /**
     * This array is the attrs argument to obtainStyledAttributes; the PlayAudioView_ ints below
     * are positions in it and in the TypedArray that call returns.
     */
    public static final int[] PlayAudioView = R.styleable.PlayAudioView;
    public static final int PlayAudioView_inactiveResourceId = R.styleable.PlayAudioView_inactiveResourceId;
    /**
     * Read as typedArray.getResourceId(Styleables.PlayAudioView_activeResourceId1, 0); the five
     * active ids are read the same way, each with its own index.
     */
    public static final int PlayAudioView_activeResourceId1 = R.styleable.PlayAudioView_activeResourceId1;
    public static final int PlayAudioView_activeResourceId2 = R.styleable.PlayAudioView_activeResourceId2;
    public static final int PlayAudioView_activeResourceId3 = R.styleable.PlayAudioView_activeResourceId3;
    public static final int PlayAudioView_activeResourceId4 = R.styleable.PlayAudioView_activeResourceId4;
    public static final int PlayAudioView_activeResourceId5 = R.styleable.PlayAudioView_activeResourceId5;
    /**
     * The WaitingView_ indices apply only to this array; using them on a PlayAudioView TypedArray
     * reads the wrong attributes.
     */
    public static final int[] WaitingView = R.styleable.WaitingView;
    public static final int WaitingView_waitingDotDrawable = R.styleable.WaitingView_waitingDotDrawable;
    public static final int WaitingView_waitingDotSize = R.styleable.WaitingView_waitingDotSize;
    public static final int WaitingView_waitingDotMargin = R.styleable.WaitingView_waitingDotMargin;

    private Styleables() {
    }
}
