// Stand-in for Google Play In-App Updates (com.google.android.play:app-update), which needs the Play Store: reports no update; registered listeners are kept and never called.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager() {
            private final List<InstallStateUpdatedListener> listeners = new ArrayList<>();

            @Override
            public Task<AppUpdateInfo> getAppUpdateInfo() {
                // Always reports that no update is available, with install status UNKNOWN.
                return new Task<>(new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE, InstallStatus.UNKNOWN, 0));
            }

            @Override
            public void registerListener(InstallStateUpdatedListener listener) {
                // Listeners are kept but never called, so no install state ever arrives.
                listeners.add(listener);
            }

            @Override
            public void unregisterListener(InstallStateUpdatedListener listener) {
                listeners.remove(listener);
            }

            @Override
            public Task<Void> completeUpdate() {
                return new Task<>(null);
            }

            @Override
            public Task<Integer> startUpdateFlow(AppUpdateInfo info, Activity activity, AppUpdateOptions options) {
                // Answers cancelled at once, without showing Play's update screen.
                return new Task<>(Activity.RESULT_CANCELED);
            }
        };
    }
}
