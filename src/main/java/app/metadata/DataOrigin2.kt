package app.metadata

/**
 * Identifies the application that data came from.
 *
 * @param packageName The package name of the originating application.
 */
data class DataOrigin(val packageName: String) {
    /**
     * Replaces the generated toString to quote the package name.
     */
    override fun toString(): String {
        return "DataOrigin(packageName='$packageName')"
    }
}
