/*
 * Gson type token that captures the nullable List<AIOralTabContent> type.
 */
package unnamed

import com.vallenix.android.zebraenglish.aioral.home.sale.api.AIOralTabContent
import com.google.gson.reflect.TypeToken

class AIOralTabContentListType : TypeToken<List<AIOralTabContent>?>()
