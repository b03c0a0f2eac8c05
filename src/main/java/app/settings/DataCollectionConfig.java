/*
 * Decides once, at construction, whether data collection is enabled for one app id. It reads a
 * per-app SharedPreferences file, taken from device-protected storage on API 24 and later, and
 * uses the flag stored there when present. Otherwise it uses the manifest meta-data entry of the
 * same name. It defaults to true when neither source has the key or the package lookup fails. The
 * result is stored in a final field, so an existing instance does not see later preference
 * changes.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import app.events.Publisher;

public final class DataCollectionConfig {

    private static final String DATA_COLLECTION_DEFAULT_ENABLED = "firebase_data_collection_default_enabled";

    public final Publisher delegate;
    public final Context context;
    public final boolean dataCollectionEnabled;

    public DataCollectionConfig(Context context, String firebaseAppId, Publisher delegate) {

        Context contextUpdated;
        // Device-protected storage is readable before the user unlocks the device, and exists only
        // from API 24.
        if (Build.VERSION.SDK_INT >= 24) {
            contextUpdated = ContextCompat.createDeviceProtectedStorageContext(context);
        } else {
            contextUpdated = context;
        }
        this.context = contextUpdated;
        SharedPreferences preferences =
                contextUpdated.getSharedPreferences(
                        "com.google.firebase.common.prefs:" + firebaseAppId, Context.MODE_PRIVATE);
        this.delegate = delegate;

        // A stored preference takes precedence over the manifest meta-data.
        boolean mode = true;
        if (preferences.contains(DATA_COLLECTION_DEFAULT_ENABLED)) {
            mode = preferences.getBoolean(DATA_COLLECTION_DEFAULT_ENABLED, true);
        } else {
            try {
                PackageManager pm = contextUpdated.getPackageManager();
                if (pm != null) {
                    ApplicationInfo appInfo =
                            pm.getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
                    if (appInfo != null
                            && appInfo.metaData != null
                            && appInfo.metaData.containsKey(DATA_COLLECTION_DEFAULT_ENABLED)) {
                        // Bundle.getBoolean returns false when the meta-data value under this key
                        // is not a boolean.
                        mode = appInfo.metaData.getBoolean(DATA_COLLECTION_DEFAULT_ENABLED);
                    }
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        dataCollectionEnabled = mode;
    }
}
