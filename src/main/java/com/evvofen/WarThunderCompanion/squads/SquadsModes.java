/*
 * Game modes used when loading squad lists.
 */
package com.evvofen.WarThunderCompanion.squads;

public enum SquadsModes {
    ARCADE, HISTORICAL, SIMULATOR
}
