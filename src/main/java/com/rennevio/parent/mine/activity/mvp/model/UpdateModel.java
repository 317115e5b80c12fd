/*
 * Holds the version check reply: status and message as text, and context with the client's current
 * version, the latest version, a download URL for it and the upgrade description. Only getters
 * exist, so deserialization fills every field.
 */
package com.rennevio.parent.mine.activity.mvp.model;

/**
 * Reply of GET /api/user/common/checkClientVersion.
 */
public class UpdateModel {
    private String status;
    private String message;
    private ContextBean context;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ContextBean getContext() {
        return context;
    }

    public static class ContextBean {
        private String currentVersion;
        private String latestVersion;
        private String latestClientUrl;
        private String upgradeDescription;

        public String getCurrentVersion() {
            return currentVersion;
        }

        public String getLatestVersion() {
            return latestVersion;
        }

        public String getLatestClientUrl() {
            return latestClientUrl;
        }

        public String getUpgradeDescription() {
            return upgradeDescription;
        }
    }
}
