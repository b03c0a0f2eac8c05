// Stand-in for Google Play In-App Updates (com.google.android.play:app-update), which needs the Play Store: an install state report.
package com.google.android.play.core.install;

public final class InstallState {
    private final int installStatus;

    public InstallState(int installStatus) {
        this.installStatus = installStatus;
    }

    public int installStatus() {
        return installStatus;
    }
}
