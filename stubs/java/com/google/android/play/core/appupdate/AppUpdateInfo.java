// Stand-in for Google Play In-App Updates (com.google.android.play:app-update), which needs the Play Store: what Play reports about an update.
package com.google.android.play.core.appupdate;

public final class AppUpdateInfo {
    private final int updateAvailability;
    private final int installStatus;
    private final int availableVersionCode;

    public AppUpdateInfo(int updateAvailability, int installStatus, int availableVersionCode) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
        this.availableVersionCode = availableVersionCode;
    }

    public int updateAvailability() { return updateAvailability; }

    public int installStatus() { return installStatus; }

    public int availableVersionCode() { return availableVersionCode; }

    public boolean isUpdateTypeAllowed(AppUpdateOptions options) {
        // Ignores options; Play decides per update type, but here any type passes when an update
        // is available.
        return updateAvailability == com.google.android.play.core.install.model.UpdateAvailability.UPDATE_AVAILABLE;
    }
}
