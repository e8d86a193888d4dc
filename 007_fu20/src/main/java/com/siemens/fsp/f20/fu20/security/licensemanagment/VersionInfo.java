/*
 * Immutable pair of license release and version strings, set once in the constructor and read
 * through getters, with no format or null checks.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment;

public class VersionInfo {

    private String licenseRelease = null;
    private String licenseVersion = null;

    public VersionInfo(String licenseRelease, String licenseVersion) {
        super();
        this.licenseRelease = licenseRelease;
        this.licenseVersion = licenseVersion;
    }



    public String getLicenseRelease() {
        return licenseRelease;
    }

    public String getLicenseVersion() {
        return licenseVersion;
    }

}
