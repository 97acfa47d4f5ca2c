/*
 * Holds one float reading and a flag telling whether the source actually supplied it.
 */
package com.evvofen.WarThunderCompanion.tacticalMap;

public class DashboardItem {

    float value;
    boolean valid;

    public DashboardItem(float value, boolean valid) {
        this.value = value;
        this.valid = valid;
    }

    public float getValue() {
        return value;
    }

    public boolean isValid() {
        return valid;
    }
}
