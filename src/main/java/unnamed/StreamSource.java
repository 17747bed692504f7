package unnamed;

import java.io.InputStream;

/**
 * Opens the content that a URI string names, or returns null when there is none.
 */
public interface StreamSource {
    InputStream openStream(String uriString);
}
