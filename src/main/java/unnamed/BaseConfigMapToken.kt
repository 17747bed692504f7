/*
 * Captures the generic type HashMap<String, BaseConfig> for Gson deserialization.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.bramenia.android.appconfig.data.BaseConfig

class BaseConfigMapToken: TypeToken<HashMap<String, BaseConfig>>()
