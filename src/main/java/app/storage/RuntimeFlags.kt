/*
 * Holds two process-wide Boolean flags that start false and that any caller can change.
 */
package app.storage

object RuntimeFlags {
    var ready = false

    var enabled = false
}
