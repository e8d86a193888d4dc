package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.codec.Encodable;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

/**
 * This software version stores the version number of the application SW. The
 * version number consists of the following parts: major version, minor version,
 * bugfix version, build version.
 *
 * For example, a version number of 1.0.0.4713 has the following meaning: major
 * version = 1 minor version = 0 bugfix version = 0 buildversion = 4713.
 *
 */
public interface Version extends Encodable, Comparable {

    /**
     * Obtains the major version. For example, the version number 1.0.0.4713 has the
     * major version = 1.
     *
     * @return The major version.
     */
    public int getMajorVersion();

    /**
     * Obtains the minor version. For example, the version number 1.0.0.4713 has the
     * minor version = 0.
     *
     * @return The minor version.
     */
    public int getMinorVersion();

    /**
     * Obtains the bugfix version. For example, the version number 1.0.0.4713 has the
     * bugfix version = 0.
     *
     * @return The bugfix version.
     */
    public int getBugfixVersion();

    /**
     * Obtains the build version. For example, the version number 1.0.0.4713 has the
     * build version = 4713.
     *
     * @return The build version.
     */
    public String getBuildVersion();

   /**
     * Obtains the version as a string.
     *
     * @return The version as a string.
     */
    public String toString();

    /**
     * Encodes a memory version object.
     *
     * @param ed
     *            encode data holder
     * @throws EncodeDataException
     *             the exception to be thrown
     */
    public void encode(final EncodeData ed) throws EncodeDataException;
}
