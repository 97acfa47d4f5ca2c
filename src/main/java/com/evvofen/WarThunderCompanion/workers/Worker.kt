/*
 * Contract for components that refresh data and report a name.
 */
package com.evvofen.WarThunderCompanion.workers

interface Worker {
    fun updateData()
    fun onUpdate()

    fun getWorkerName(): String?
}
