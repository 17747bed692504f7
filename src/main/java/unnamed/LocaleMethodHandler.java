/*
 * Links the app's locale settings to a method channel. It sends the configuration's locale list in
 * flattened form through "setLocale", and installs a resolver on the channel so string lookups
 * come back through this handler's context. It also parses dash- or underscore-separated locale
 * tags into Locale objects.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.LocaleList;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Locale;

public final class LocaleMethodHandler {

    @NonNull
    public final LocalizationChannel channel;
    @NonNull
    public final Context context;

    public LocaleMethodHandler(@NonNull Context context, @NonNull LocalizationChannel channel) {
        LocalizedStringResolver localizedStringResolver = new LocalizedStringResolver(this);
        this.context = context;
        this.channel = channel;
        // The resolver keeps a reference to this handler and reads its context on each lookup.
        channel.stringResolver = localizedStringResolver;
    }

    @NonNull
    public static Locale parseLocale(@NonNull String str) {
        // Limit -1 keeps trailing empties, so "en-" gives ["en", ""], and the empty part then
        // fails the region length check.
        String[] split = str.replace('_', '-').split("-", -1);
        String language = split[0];
        String country = "";
        int i = 1;
        String script = split.length > 1 && split[1].length() == 4 ? split[1] : "";
        if (split.length > 1 && split[1].length() == 4) {
            i = 2;
        }
        if (split.length > i && split[i].length() >= 2 && split[i].length() <= 3) {
            country = split[i];
        }
        return new Locale.Builder().setLanguage(language).setRegion(country).setScript(script).build();
    }

    public final void pushLocales(@NonNull Configuration configuration) {
        ArrayList<Locale> arrayList = new ArrayList<>();
        LocaleList locales = configuration.getLocales();
        int size = locales.size();
        for (int i = 0; i < size; i++) {
            arrayList.add(locales.get(i));
        }
        LocalizationChannel localizationChannel = this.channel;
        ArrayList data = new ArrayList();
        for (Locale locale : arrayList) {
            locale.getLanguage();
            locale.getCountry();
            locale.getVariant();
            // Each locale adds four entries in this fixed order, e.g. en-US adds "en", "US", "",
            // "".
            data.add(locale.getLanguage());
            data.add(locale.getCountry());
            data.add(locale.getScript());
            data.add(locale.getVariant());
        }
        // With a null result callback, any reply to this call is ignored.
        localizationChannel.methodChannel.invokeMethod("setLocale", data, null);
    }
}
