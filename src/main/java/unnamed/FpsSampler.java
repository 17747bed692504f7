/*
 * Sample event of type "fps" whose bean carries fpsSum as its average frame rate.
 */
package unnamed;

import com.bramenia.android.apm.model.BaseSampleBean;
import com.bramenia.android.apm.model.FpsSampleBean;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
public final class FpsSampler extends SampleEvent {

    public double fpsSum;
    public boolean ignored;

    @Override
    @NotNull
    public final String getType() {
        return "fps";
    }

    @Override
    @NotNull
    public final BaseSampleBean createBean() {
        FpsSampleBean bean = new FpsSampleBean(0.0F, 1, null);
        // The value goes through the shared decimalFormat as text and is parsed back, so the
        // bean's precision is whatever that format keeps.
        String formatted = SampleEvent.decimalFormat.format(this.fpsSum);
        Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
        bean.setAvgFps(Float.parseFloat(formatted));
        return bean;
    }
}
