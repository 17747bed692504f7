package unnamed;

import android.net.Uri;

/** Routes ("native://h5?...") that open a web page in the app's web page (see WebRouteHandler). */
public final class WebUrlBuilder {
    private WebUrlBuilder() {
    }

    public static String buildWebPageUrl(String webUrl, String title, boolean hideNavigation) {
        return builder(webUrl, title, hideNavigation).build().toString();
    }

    public static String buildWebPageUrlWithBackground(String webUrl, String title, boolean hideNavigation,
                                                       boolean landscape, String backgroundColor) {
        Uri.Builder builder = builder(webUrl, title, hideNavigation)
                .appendQueryParameter("is_landscape", String.valueOf(landscape));
        if (backgroundColor != null) {
            // A null color leaves the parameter out instead of writing "null".
            builder.appendQueryParameter("background_color", backgroundColor);
        }
        return builder.build().toString();
    }

    private static Uri.Builder builder(String webUrl, String title, boolean hideNavigation) {
        // A null url or title becomes an empty value. Uri.Builder encodes each value, so a web URL
        // with its own query stays one parameter.
        return new Uri.Builder().scheme("native").authority("h5")
                .appendQueryParameter("url", webUrl == null ? "" : webUrl)
                .appendQueryParameter("title", title == null ? "" : title)
                .appendQueryParameter("hideNavigation", String.valueOf(hideNavigation));
    }
}
