package unnamed

/** Picks images for a web app page. */
interface ImagePicker {
    /** Hears the picked images' file ids, or that picking failed. */
    interface ImagePickerCallback {
        fun onSuccess(fileIds: Array<String?>?)

        fun onFailure()
    }
}
