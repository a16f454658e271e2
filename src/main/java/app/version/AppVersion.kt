/*
 * Holds the library version string as a compile-time constant.
 */
package app.version

object AppVersion {
    const val version = "0.0.4"
}
