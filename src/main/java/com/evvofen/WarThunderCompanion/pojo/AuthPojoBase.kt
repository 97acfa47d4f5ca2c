/*
 * Base response model holding status and error strings, empty by default.
 */
package com.evvofen.WarThunderCompanion.pojo

open class AuthPojoBase (
    var status: String = "",
    var error: String = ""
)
