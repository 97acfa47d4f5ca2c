package com.evvofen.WarThunderCompanion.request

/**
 * isSuccess is true only for exactly 200, so 201 or 204 count as failure.
 */
class FastResponse<T>(val status: Int, val data: T) {
    val isSuccess: Boolean
        /**
         * if answer is 200 return true
         */
        get() = status == 200

}
