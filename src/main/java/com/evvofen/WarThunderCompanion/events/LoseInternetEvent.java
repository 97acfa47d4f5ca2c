/*
 * Empty type whose instances carry no data beyond their class.
 */
package com.evvofen.WarThunderCompanion.events;

public class LoseInternetEvent {}
