/*
 * Menu button states for the squad screen.
 */
package com.evvofen.WarThunderCompanion.squads;

public  enum SquadsMenuState{
    HIDE_MENU, SHOW_MENU, SHOW_EDIT, SHOW_REFRESH;
}
