package unnamed;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WebViewChooserFactory {

  /**
   * url may be null, so implementations must answer for null.
   */
  boolean handlesUrl(@Nullable String url);

  boolean supportsFileChooser();

  /** Creates a {@link WebViewImageChooser} for the given fragment. */
  @NotNull
  WebViewImageChooser createFragmentWebViewImageChooser(
      @NotNull Fragment fragment, boolean multiple);
}
