package edu.lorviza.travelregistry.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import edu.lorviza.travelregistry.BuildConfig;

/*
* VersionCheck
*
* Represents a version check request sent to the server.
*
*/
public class VersionCheck {

    @SerializedName("version_check")
    @Expose
    private VersionCheckData versionCheck;

    /**
     * Instances come only from getVersionInfo, which always fills the client and version fields.
     */
    private VersionCheck() {
        versionCheck = new VersionCheckData();
    }

    public static VersionCheck getVersionInfo() {
        return new VersionCheck();
    }

    public class VersionCheckData {

        /**
         * The client making the version check request. Should always be "android".
         */
        @SerializedName("client")
        @Expose
        private String client;

        /**
         * The client version.
         */
        @SerializedName("version")
        @Expose
        private int version;

        /**
         * The response from the server telling whether or not an upgrade is required.
         */
        @SerializedName("upgrade_required")
        @Expose(serialize = false)
        private boolean upgradeRequired;

        public VersionCheckData() {
            client = "android";
            // upgradeRequired is never serialized, so it only holds a value after a server reply
            // is read into this object.
            version = BuildConfig.VERSION_CODE;
        }

        public boolean isUpgradeRequired() {
            return upgradeRequired;
        }
    }
}
