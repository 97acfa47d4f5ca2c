/*
 * Declares nothing, so an instance is distinguishable only by its type.
 */
package com.evvofen.WarThunderCompanion.events;

public class ManualUpdateProfile {
}
