package unnamed

/** What a web app stack asks of the app's edition before it pushes a page. */
interface WebAppStackAbility {
    /** Whether the first page of a web app screen is shown in place, without the slide-in. */
    fun isAbilityEnabled(): Boolean = true

    /** Follows the window's insets for a pushed page; this edition lays pages out once. */
    fun observeWindowInsetChanged() {}
}
