package app.cloud

/** Cloud API environment picked in the support tools; [Custom] uses the stored custom URL. */
enum class CloudTarget(val index: Int, val url: String?) {
    Production(0, "https://cloud.example/"),
    Staging(1, "https://staging.cloud.example/"),
    Test(2, "http://test.cloud.example/TestEnv/"),
    Dev(3, "https://dev.cloud.example/"),
    Custom(4, null);

    companion object {
        /**
         * An index that matches no entry falls back to Production, e.g. 7.
         */
        @JvmStatic
        fun fromIndex(index: Int): CloudTarget = entries.firstOrNull { it.index == index } ?: Production
    }
}
