package com.siemens.fsp.epos.tl;

/**
 * SoftwareInfo interface which announces version specific data
 * through interface methods.
 *
 */
public interface SoftwareInfo {

    /**
     * Obtains the release version of the software.
     *
     * @return the version
     */
    public Version getVersion();
}
