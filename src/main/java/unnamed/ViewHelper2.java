/*
 * Collects small bridging helpers: two functional interface methods that forward to library
 * members, an Anko view factory call with a themed context, string concatenation with a JSON
 * object, and a Compose vertical spacer.
 */
package unnamed;

import android.view.ViewManager;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.unit.Dp;

import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

import kotlin.jvm.functions.Function1;

import org.jetbrains.anko.internals.AnkoInternals;
import org.json.JSONObject;

public final class ViewHelper2 implements ShapeAppearanceModel.CornerSizeUnaryOperator, DoubleFunction {

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public double invoke(double value) {
        return ColorSpaces.b(value);
    }

    @Override // com.google.android.material.shape.ShapeAppearanceModel.CornerSizeUnaryOperator
    public CornerSize apply(CornerSize cornerSize) {
        return MaskableFrameLayout.a(cornerSize);
    }

    /**
     * Gets the context from the view manager, lets Anko wrap it with the theme when needed, and
     * returns what the factory builds from it.
     */
    public static Object invokeWithWrappedContext(AnkoInternals ankoInternals, ViewManager viewManager, int theme, Function1 factory) {
        return factory.invoke(ankoInternals.wrapContextIfNeeded(ankoInternals.getContext(viewManager), theme));
    }

    /**
     * The JSON object is added through its string form, and a null object adds the text "null".
     */
    public static String joinWithJson(String prefix, JSONObject json) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(json);
        return sb.toString();
    }

    /**
     * Converts the height to Dp and emits a Spacer of that fixed height, passing the composer and
     * change flags through.
     */
    public static void addVerticalSpacer(float height, Modifier.Companion companion, Composer composer, int changed) {
        SpacerKt.Spacer(SizeKt.height_3ABfNKs(companion, Dp.constructor_impl(height)), composer, changed);
    }
}
