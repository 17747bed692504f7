/*
 * Creates one APMCatalytic when the class initializes and shares it through a static final field.
 */
package unnamed;

import com.bramenia.android.apm.catalytic.APMCatalytic;

public final class ApmCatalyticHolder {
    public static final APMCatalytic apmCatalytic = new APMCatalytic();
}
