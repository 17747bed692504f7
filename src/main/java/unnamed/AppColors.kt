package unnamed

/** Colour resources of the home screens, read by id. */
object AppColors {
    @JvmField val home_tab_selected_color = R.color.home_tab_selected_color
    @JvmField val home_tab_unselected_color = R.color.home_tab_unselected_color
    @JvmField val home_background_color = R.color.home_background_color
}
