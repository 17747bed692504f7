/*
 * Provides the localized uploading text, looked up through LangUtils on each getText call.
 */
package unnamed;

import com.zebra.curry.resources.LangUtils;

public class UploadingTextProvider extends LocalizedStringProvider {
    @Override
    public final String getText() {
        return LangUtils.getString(ZebraStrings.zebra_common_uploading);
    }
}
