package unnamed;

import java.util.Map;

/** The app's name and the header parameters that every request carries. */
public interface NamedAttributes {
    String getName();

    Map<String, String> getAttributes();

    default String getAppName() {
        return getName();
    }
}
