/*
 * Gesture listener that keeps every SimpleOnGestureListener callback unchanged.
 */
package unnamed;

import android.view.GestureDetector;

public class GestureListener extends GestureDetector.SimpleOnGestureListener {
}
