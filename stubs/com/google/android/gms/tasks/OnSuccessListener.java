// Stand-in for Google Play services tasks (com.google.android.gms:play-services-tasks): not served
// as a jar here.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
