package unnamed

import com.google.gson.reflect.TypeToken

/** The stored list of random names, as Gson reads it back. */
class RandomNameListTypeToken : TypeToken<List<String>>()
