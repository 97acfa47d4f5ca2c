/*
 * Callback contract: showProfile takes a nickname; onApply and onCancel take no arguments.
 */
package com.evvofen.WarThunderCompanion.contacts.manager;

public interface IContactManagerViewListener {
    void showProfile(String nick);
    void onApply();
    void onCancel();
}
