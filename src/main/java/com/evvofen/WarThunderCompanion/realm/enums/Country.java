/*
 * Fixed set of five country constants; their ordinals run from BRITAIN at 0 to USA at 4 in
 * declaration order.
 */
package com.evvofen.WarThunderCompanion.realm.enums;

public enum Country {
    BRITAIN(),
    GERMANY(),
    JAPAN(),
    USSR(),
    USA(),
}
