package unnamed

import com.google.gson.reflect.TypeToken
import com.vallenix.android.zebraenglish.sale.data.SaleTab

/** The sale tab list's Gson type, as RefreshTabListUseCase reads it from its store. */
class TabListReadTypeToken : TypeToken<List<SaleTab>?>()

/** The sale tab list's Gson type, as RefreshTabListUseCase writes it to its store. */
class TabListWriteTypeToken : TypeToken<List<SaleTab>>()
