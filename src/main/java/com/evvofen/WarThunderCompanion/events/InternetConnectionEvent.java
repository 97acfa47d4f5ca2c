/*
 * Has no fields or methods, so an instance conveys meaning only through its type.
 */
package com.evvofen.WarThunderCompanion.events;

public class InternetConnectionEvent {}
