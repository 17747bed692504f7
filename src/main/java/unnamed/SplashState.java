package unnamed;

import com.google.gson.reflect.TypeToken;
import com.vallenix.android.zebraenglish.splash.data.Splash;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Whether this process may still show a splash (at most once), and the type of the stored splash
 * list.
 */
public final class SplashState {
    public static boolean shouldShowSplash = true;

    public static final Type splashListType = new TypeToken<List<Splash>>() {
    }.getType();

    private SplashState() {
    }
}
