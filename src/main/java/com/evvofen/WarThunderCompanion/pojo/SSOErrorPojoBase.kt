/*
 * Adds a message string to the auth base, forwarding status and error.
 */
package com.evvofen.WarThunderCompanion.pojo

open class SSOErrorPojoBase (
    status: String = "",
    error: String = "",

    var message: String = "",
): AuthPojoBase(status, error) {
}
