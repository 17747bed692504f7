package unnamed

/** True unless this object, or an element or map entry of it, reports itself invalid. */
val Any?.isAllValid: Boolean
    get() = ValidationUtil.isAllValid(this)
