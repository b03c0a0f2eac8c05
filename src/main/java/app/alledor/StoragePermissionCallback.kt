package app.alledor

/** With storage permission granted, the picture is copied out to Pictures; a denial does nothing. */
class StoragePermissionCallback(private val fragment: AlleDorFragment) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) SavePictureLambda(fragment).invoke(true)
    }
}
