/*
 * Base for performance samples: subclasses supply a bean and a type name. buildSample stamps the
 * bean with the current time, page and type, and toString renders a bean as JSON.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.bramenia.android.apm.lifecycle.PerformanceActivityLifecycleManager;
import com.bramenia.android.apm.model.BaseSampleBean;

import java.text.DecimalFormat;

import org.jetbrains.annotations.NotNull;

public abstract class SampleEvent {

    @NotNull
    public static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.##");

    @NotNull
    public final BaseSampleBean buildSample() {
        BaseSampleBean bean = createBean();
        bean.setTimestamp(TimeSource.now());
        bean.setPage(PerformanceActivityLifecycleManager.getCurrentPage());
        bean.setType(getType());
        return bean;
    }

    @Override
    @NotNull
    public final String toString() {
        createBean();
        AppLogger appLogger;
        Gson gson;
        // Serializes a bean taken straight from createBean, so it lacks the timestamp, page and
        // type that buildSample sets; a JsonIOException is logged under the subclass name and
        // yields an empty string.
        try {
            gson = new Gson();
            String json = gson.toJson(createBean());
            return json;
        } catch (JsonIOException e) {
            appLogger = AppLogger.APM;
            String simpleName = getClass().getSimpleName();
            appLogger.error(simpleName, "SampleEvent toString failed", e);
            return "";
        }
    }

    @NotNull
    public abstract BaseSampleBean createBean();

    @NotNull
    public abstract String getType();
}
