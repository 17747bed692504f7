/*
 * Static helpers plus a service setup routine and an interpolator, with behavior chosen by a type
 * code. initService builds either the logout or the verifier service through ServiceFactory, using
 * the host its registry currently reports, and stores it in that API's static field. Type 3
 * selects logout and any other type selects verifier. getInterpolation passes its input straight
 * to Transition.c.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.internal.InlineClassHelperKt;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.vallenix.android.network.api.ServiceGenerator;
import com.vallenix.android.zebraenglish.account.LogoutApi;
import com.vallenix.android.zebraenglish.account.VerifierApi;
import com.vallenix.engine.sdk.impl.EngineManager;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function2;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ServiceInitializer implements ServiceRegistry.RegistryCodec, Interpolator {

    /**
     * Chosen when the object is constructed; only initService reads it.
     */
    public final int serviceType;

    public ServiceInitializer(int i) {
        this.serviceType = i;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * The helper throws an IllegalStateException for the failed null check. The returned exception
     * only gives the call a result type where a Nothing-typed value is expected.
     */
    public static KotlinNothingValueException nullCheckFailure(String message) {
        InlineClassHelperKt.throwIllegalStateExceptionForNullCheck(message);
        return new KotlinNothingValueException();
    }

    /**
     * Callers must already hold the read lock taken from the same EngineManager instance before
     * calling this.
     */
    public static void unlockEngineReadLock() {
        EngineManager.getInstance().getRwLock().readLock().unlock();
    }

    /**
     * Restores the canvas state saved earlier and then puts back the draw size, which is passed as
     * a packed long.
     */
    public static void restoreCanvasAndSize(DrawContext drawContext, long size) {
        drawContext.getCanvas().restore();
        drawContext.setSize_uvyYCjk(size);
    }

    /**
     * Runs the composable content, closes the current node, and then reports whether composition
     * tracing is in progress.
     */
    public static boolean invokeAndEndNode(Composer composer, int changed, Function2 content) {
        content.invoke(composer, changed);
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }

    @Override
    public final float getInterpolation(float f) {
        return Transition.c(f);
    }

    @Override
    public final void initService(String str) {
        switch (this.serviceType) {
            case 3:
                {
                    LazyValue<GsonConverterFactory> converterFactory = ServiceGenerator.gsonConverterFactory;
                    HostRegistry registry = LogoutApi.hostRegistry;
                    // The base URL is built from the https scheme, the host the registry reports
                    // for Once.HOST, and the logout path, so a change of host takes effect only
                    // when this runs again.
                    String host = "https://" + LogoutApi.hostRegistry.getConfig().getUrl(Once.HOST);
                    LogoutApi.LogoutService service = (LogoutApi.LogoutService) ServiceFactory.create(host + "/accounts/android/", null, LogoutApi.LogoutService.class);
                    // Replaces any earlier logout service, so later callers use the service built
                    // for the current host.
                    LogoutApi.logoutService = service;
                    return;
                }
            default:
                {
                    LazyValue<GsonConverterFactory> converterFactory = ServiceGenerator.gsonConverterFactory;
                    HostRegistry registry = VerifierApi.hostRegistry;
                    String host = "https://" + VerifierApi.hostRegistry.getConfig().getUrl(Once.HOST);
                    // Same steps as the logout case, but with the verifier registry, the verifier
                    // path and the verifier service field.
                    VerifierApi.VerifierService service = (VerifierApi.VerifierService) ServiceFactory.create(host + "/verifier/android/", null, VerifierApi.VerifierService.class);
                    VerifierApi.verifierService = service;
                    return;
                }
        }
    }
}
