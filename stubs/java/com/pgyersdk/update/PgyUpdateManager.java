package com.pgyersdk.update;

/**
 * Stand-in for the Pgyer update SDK (a third-party update service, not served): it keeps the
 * options and reports no update.
 */
public class PgyUpdateManager {

    public static class Builder {

        private boolean forced;
        private boolean userCanRetry;
        private boolean deleteHistroyApk;

        public Builder setForced(boolean forced) {
            this.forced = forced;
            return this;
        }

        public Builder setUserCanRetry(boolean userCanRetry) {
            this.userCanRetry = userCanRetry;
            return this;
        }

        public Builder setDeleteHistroyApk(boolean deleteHistroyApk) {
            this.deleteHistroyApk = deleteHistroyApk;
            return this;
        }

        public void register() {
            System.out.println("PgyUpdateManager stand-in: no update (forced=" + forced
                    + ", userCanRetry=" + userCanRetry + ", deleteHistroyApk=" + deleteHistroyApk + ")");
        }
    }
}
