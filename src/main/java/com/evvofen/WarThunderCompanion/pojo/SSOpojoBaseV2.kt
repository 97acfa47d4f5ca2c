/*
 * Auth response base that adds a nullable reason, defaulting to empty.
 */
package com.evvofen.WarThunderCompanion.pojo

open class SSOpojoBaseV2(
        status: String = "",
        error: String = "",
        var reason: String? = ""
) : AuthPojoBase(status, error)
