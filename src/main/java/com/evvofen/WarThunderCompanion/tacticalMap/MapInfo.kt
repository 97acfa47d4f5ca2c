/*
 * Copies the map info values into plain int pairs, [0] horizontal and [1] vertical, and works out
 * how many grid steps fit on each axis. If either input is null, every array stays zero, url is
 * null and the generation is 0.
 */
package com.evvofen.WarThunderCompanion.tacticalMap

import com.evvofen.WarThunderCompanion.tacticalMap.pojo.MapInfoPojo
import com.evvofen.WarThunderCompanion.tacticalMap.pojo.MapObjectPojo

/**
 * Wrap a MapObjectPojo list and a MapInfoPojo info together and summarize some stuff from it
 */
class MapInfo(mapInfoPojo: MapInfoPojo?, mapObjects: List<MapObjectPojo>?, rootUrl: String) {
    val objects: ArrayList<MapObjectPojo>? = if (mapInfoPojo != null && mapObjects != null) ArrayList(mapObjects) else null
    val gridSteps: IntArray = IntArray(2)

    val gridZero: IntArray = IntArray(2)

    val mapMin: IntArray = IntArray(2)

    val mapMax: IntArray = IntArray(2)

    val url: String?

    val mapGeneration: Int

    init {
        if (mapInfoPojo != null && mapObjects != null) {
            for (i in 0..1) {
                // Each pojo array needs at least two non-null entries, otherwise the !! throws.
                gridSteps[i] = mapInfoPojo.gridSteps[i]!!.toInt()
                gridZero[i] = mapInfoPojo.gridZero[i]!!.toInt()
                mapMin[i] = mapInfoPojo.mapMin[i]!!.toInt()
                mapMax[i] = mapInfoPojo.mapMax[i]!!.toInt()
            }
            // The stored vertical zero has its sign flipped here, before isInvertV and
            // getStepsCountV read it.
            gridZero[1] = -gridZero[1]
            mapGeneration = mapInfoPojo.mapGeneration.toInt()
            url = "$rootUrl/map.img"
        } else {
            url = null
            mapGeneration = 0
        }
    }

    /**
     * For example, mapMax 1000, gridZero 0 and step 200 give 5 steps; gridZero 500, mapMin 0 and
     * step 100 give 5 steps the inverted way. A zero step returns 0 and avoids dividing by zero.
     */
    fun getStepsCountH() : Int {
        if (gridSteps[0] == 0) {
            return 0
        }

        return if (isInvertH())
            (gridZero[0] - mapMin[0]) / gridSteps[0]
        else
            (mapMax[0] - gridZero[0]) / gridSteps[0]
    }

    fun getStepsCountV() : Int {
        if (gridSteps[1] == 0) {
            return 0
        }

        return if (isInvertV())
            (gridZero[1] - mapMin[1]) / gridSteps[1]
        else
            (mapMax[1] - gridZero[1]) / gridSteps[1]
    }

    fun isInvertH(): Boolean {
        return gridZero[0] > 0
    }

    fun isInvertV(): Boolean {
        return gridZero[1] > 0
    }
}
