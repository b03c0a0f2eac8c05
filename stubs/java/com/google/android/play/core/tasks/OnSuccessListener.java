// Stand-in for Google Play In-App Updates (com.google.android.play:app-update), which needs the Play Store: success callback of a Task.
package com.google.android.play.core.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
