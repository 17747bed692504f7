/*
 * Keeps an ordered list of page names and a map from page to string parameters. Both are loaded
 * from the default MMKV store as JSON when the object is first accessed. findPageParam searches
 * the parameters with the most recently added pages first. Changes to either collection stay in
 * memory until savePages writes both back as JSON.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

object PagePoolStore {
    val mmkv: MMKV = MMKV.defaultMMKV()

    /**
     * Maps a page name to its parameters. Pages missing from pageList are never searched.
     */
    val pageParams = HashMap<String, Map<String, String>>()
    val pageList = ArrayList<String>()

    init {
        // 获取页面列表数据
        val pageListJson = mmkv.decodeString(PAGE_LIST)
        // Missing or unparsable JSON leaves the list empty instead of failing initialisation.
        val loadedPageList: List<String> = JsonUtils.fromJsonList(pageListJson, object : TypeToken<List<String>>() {}) ?: emptyList()
        pageList.addAll(loadedPageList)

        // 获取页面参数数据
        val pageParamsJson = mmkv.decodeString(PAGE_PARAMS_MAP)
        val loadedPageParams = JsonUtils.fromJsonMap(pageParamsJson, object : TypeToken<Map<String, Map<String, String>>>() {})
        pageParams.putAll(loadedPageParams ?: emptyMap())
    }

    /**
     * 从页面参数池里查找 [key] 对应的值，从页面列表末尾往前查找，后加入页面的参数优先
     */
    fun findPageParam(key: String): String? {
        // Pages without parameters are skipped. For example, with pageList [A, B] where A has k=1
        // and B has k=2, the reversed walk returns "2".
        val paramList = pageList.mapNotNull { pageParams[it] }

        for (params in paramList.reversed()) {
            if (params.containsKey(key)) {
                return params[key]
            }
        }

        return null
    }

    /**
     * The list and the map are written separately, so a crash between the two encodes leaves them
     * out of step.
     */
    fun savePages() {
        // 保存pageList到mmkv
        val pageListJson = JsonUtils.toJson(pageList, object : TypeToken<List<String>>() {})
        mmkv.encode(PAGE_LIST, pageListJson)

        // 保存pageParams到mmkv
        val paramsJson = JsonUtils.gson().toJson(pageParams, object : TypeToken<Map<String, Map<String, String>>>() {}.type)
        mmkv.encode(PAGE_PARAMS_MAP, paramsJson)
    }

    /**
     * These key names are what the init block reads back, so changing them loses previously saved
     * pages.
     */
    private const val PAGE_LIST = "FrogResourcePool.pageList"
    private const val PAGE_PARAMS_MAP = "FrogResourcePool.pageParamsMap"
}
