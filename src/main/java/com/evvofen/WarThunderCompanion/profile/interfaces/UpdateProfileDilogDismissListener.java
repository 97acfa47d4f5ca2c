/*
 * Callback that ProfileUpdateProgressDialog invokes from onDismiss when it closes.
 */
package com.evvofen.WarThunderCompanion.profile.interfaces;

public interface UpdateProfileDilogDismissListener
{
    public void onDialogDismiss();
}
