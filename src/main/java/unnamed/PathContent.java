/*
 * Lottie content that can produce an Android Path for drawing.
 */
package unnamed;

import android.graphics.Path;
import com.airbnb.lottie.animation.content.Content;

public interface PathContent extends Content {
    Path getPath();
}
