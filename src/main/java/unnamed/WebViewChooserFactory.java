/*
 * A contract for WebView-hosting code that decides how URLs are handled, whether to use an empty
 * video poster, and how to create an image chooser bound to a fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WebViewChooserFactory {

  /**
   * The url may be null, so implementations must accept it.
   */
  boolean handleUrl(@Nullable String url);

  boolean useEmptyVideoPoster();

  /** Creates a {@link WebViewImageChooser} for the given fragment. */
  @NotNull
  WebViewImageChooser createFragmentWebViewImageChooser(
      @NotNull Fragment fragment, boolean multiple);
}
