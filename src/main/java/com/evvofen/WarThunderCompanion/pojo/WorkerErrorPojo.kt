/*
 * Error model pairing a numeric status with a message text.
 */
package com.evvofen.WarThunderCompanion.pojo

class WorkerErrorPojo (
    var status: Int = 0,
    var message: String = ""
)
