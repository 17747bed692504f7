/*
 * Looks up an app string resource by name, either in the current configuration or in one built for
 * a given locale tag. It returns null when the name matches no string resource.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

public final class LocalizedStringResolver {
    public final LocaleMethodHandler handler;

    public LocalizedStringResolver(LocaleMethodHandler localeMethodHandler) {
        this.handler = localeMethodHandler;
    }

    @Nullable
    public final String getLocalizedString(@NonNull String str, @Nullable String localeTag) {
        LocaleMethodHandler localeMethodHandler = this.handler;
        Context context = localeMethodHandler.context;
        if (localeTag != null) {
            Locale parseLocale = LocaleMethodHandler.parseLocale(localeTag);
            // The configuration is copied, so changing its locale leaves the app's own resources
            // untouched.
            Configuration configuration = new Configuration(localeMethodHandler.context.getResources().getConfiguration());
            configuration.setLocale(parseLocale);
            context = localeMethodHandler.context.createConfigurationContext(configuration);
        }
        // The lookup always uses the app's own package name. Identifier 0 means no string with
        // that name exists.
        int identifier = context.getResources().getIdentifier(str, "string", this.handler.context.getPackageName());
        if (identifier != 0) {
            return context.getResources().getString(identifier);
        }
        return null;
    }
}
