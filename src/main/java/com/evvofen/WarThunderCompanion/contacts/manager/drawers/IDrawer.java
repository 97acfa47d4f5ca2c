/*
 * Single-method contract that applies a ContactAction to the ViewGroup passed in, which holds a
 * contact's displayed info.
 */
package com.evvofen.WarThunderCompanion.contacts.manager.drawers;

import android.view.ViewGroup;

import com.evvofen.WarThunderCompanion.contacts.manager.ContactActionHandler;

public interface IDrawer {

   void makeAction(ContactActionHandler.ContactAction action, ViewGroup contactInfo);

}
