package app.ads3;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public static WeakReference<Activity> currentActivity;
    public int activityCount;
    public ActivityTracker(@NonNull Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }


    public final boolean isInBackground() {
        return this.activityCount <= 0;
    }

    public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
    }

    public final void onActivityDestroyed(@NonNull Activity activity) {
    }

    public final void onActivityPaused(@NonNull Activity activity) {
        this.activityCount--;
    }

    public final void onActivityResumed(@NonNull Activity activity) {
        currentActivity = new WeakReference<>(activity);
        this.activityCount++;
    }

    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    public final void onActivityStarted(@NonNull Activity activity) {
    }

    public final void onActivityStopped(@NonNull Activity activity) {
    }
}
