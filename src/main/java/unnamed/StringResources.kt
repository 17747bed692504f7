package unnamed

/** The app's string resource ids, under the name the AI-oral screens use. */
typealias StringResources = StringResourceIds
