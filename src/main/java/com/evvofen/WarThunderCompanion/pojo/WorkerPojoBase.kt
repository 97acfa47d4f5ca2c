/*
 * Base model whose optional error stays null when none is set.
 */
package com.evvofen.WarThunderCompanion.pojo

open class WorkerPojoBase(
    var error: WorkerErrorPojo? = null
)
