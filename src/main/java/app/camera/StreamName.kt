package app.camera

/** Recorder stream names, best first for each quality (used when streams are picked by name). */
object StreamName {
    const val Undefined = ""

    @JvmField
    val lowQualityNames = arrayOf("sub", "third", "main")

    @JvmField
    val midQualityNames = arrayOf("second", "sub", "main")

    @JvmField
    val highQualityNames = arrayOf("main", "second", "sub")
}
