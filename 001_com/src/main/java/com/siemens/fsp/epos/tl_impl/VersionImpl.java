package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.tl.Version;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.types.HashCodeUtil;
import com.siemens.fsp.quickstep.types.Util;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/** Implementation of the interface <TT>Version</TT>. */
public class VersionImpl implements Version {
    /**
     * Holds the first number of the dotted form; the constructors that skip the sign check leave
     * it unchecked.
     */
    private int majorVersion;
    private int minorVersion;
    private int bugfixVersion;
    private String buildVersion;

    /**
     * Wire tags for the optional fields; encode and decode must use these values and keep this
     * order, since decode only peeks forward.
     */
    static final int TAG_MAJOR = 0;
    static final int TAG_MINOR = 1;
    static final int TAG_BUGFIX = 2;
    static final int TAG_BUILD = 3;

    /**
     * Computed once by setHashCode; every constructor and path that changes a field must refresh
     * it, or equal versions can hash apart.
     */
    private int hashCode;

    /**
     * Creates a Version object from the given arguments.
     *
     * @param majorVersion version number of a major release, starts with 0
     * @param minorVersion version number of a minor release, starts with 0
     * @param bugfixVersion version number of a bugfix release, starts with 0
     * @throws IllegalArgumentException if any argument is less than 0
     */
    public VersionImpl (int majorVersion, int minorVersion, int bugfixVersion) {
        if (majorVersion < 0 || minorVersion < 0 || bugfixVersion < 0)
            throw new IllegalArgumentException("Version numbers cannot be signed!");
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.bugfixVersion = bugfixVersion;
        setHashCode();
    }

    /**
     * Creates a Version object from the given arguments.
     *
     * @param majorVersion version number of a major release, starts with 0
     * @param minorVersion version number of a minor release, starts with 0
     */
    public VersionImpl (int majorVersion, int minorVersion) {
        // Neither this constructor nor the next checks for negative numbers, and here bugfix stays
        // 0 and build stays null.
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        setHashCode();
    }

    /**
     * Creates a Version object from the given arguments.
     *
     * @param majorVersion version number of a major release, starts with 0
     * @param minorVersion version number of a minor release, starts with 0
     * @param bugfixVersion version number of a bugfix release, starts with 0
     * @param buildVersion arbitrary String
     */
    public VersionImpl (int majorVersion, int minorVersion, int bugfixVersion, String buildVersion) {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.bugfixVersion = bugfixVersion;
        this.buildVersion = buildVersion;
        setHashCode();
    }

    /**
     * Creates a Version object from the given argument.
     *
     * @param string String in the format <major>.<minor>.<bugfix>[_<build>]
     */
    public VersionImpl (String string) {
        // "1.2.3_b7" gives major 1, minor 2, bugfix 3, build "b7"; "1.2" leaves bugfix 0 and build
        // null. Too few tokens before the minor number throws NoSuchElementException, and a
        // non-numeric part throws NumberFormatException.
        StringTokenizer tokenizer = new StringTokenizer(string, ".");
        majorVersion = Integer.parseInt(tokenizer.nextToken());
        minorVersion = Integer.parseInt(tokenizer.nextToken());
        // A missing bugfix or build token is swallowed here, so the fields already read are kept
        // and the rest keep their defaults.
        try {
            String rest = tokenizer.nextToken();
            // Only the first underscore splits the bugfix from the build, so "3_a_b" yields build
            // "a" and drops "_b".
            tokenizer = new StringTokenizer(rest, "_");
            bugfixVersion = Integer.parseInt(tokenizer.nextToken());
            buildVersion = tokenizer.nextToken();
        } catch (NoSuchElementException nse) {}
        setHashCode();
    }

    /** Constructs a VersionImpl instance parsing the given <tt>DecodeData</tt> parameter. */
    public VersionImpl (DecodeData buffer) throws DecodeDataException {
        // Decode fills the fields before the hash is taken, so this order must stay.
        this.decode(buffer);
        setHashCode();
    }

   /**
     * Returns
     * <ul>
     * <li> true if obj is a VersionImpl and all members are equal, </li>
     * <li> false if obj is null or no VersionImpl or the members are not all equal. </li>
     * </ul>
     */
    public boolean equals(Object obj) {
        if (obj instanceof VersionImpl) {
            VersionImpl v = (VersionImpl)obj;
            // A null build equals only a null build; a bugfix of 0 also matches a version made
            // without one.
            return majorVersion==v.majorVersion &&
            minorVersion==v.minorVersion &&
            bugfixVersion==v.bugfixVersion &&
            Util.compare(buildVersion, v.buildVersion);
        }
        return false;
    }

    public int hashCode() {
        return hashCode;
    }

    /**
     * Starts from 23 and folds in each field in a fixed order, so equal fields give an equal hash.
     */
    private void setHashCode() {
        hashCode = 23;
        hashCode = HashCodeUtil.hash(hashCode, majorVersion);
        hashCode = HashCodeUtil.hash(hashCode, minorVersion);
        hashCode = HashCodeUtil.hash(hashCode, bugfixVersion);
        hashCode = HashCodeUtil.hash(hashCode, buildVersion);
    }

    /** Implements toString so that the format is &lt;major&gt;.&lt;minor&gt;.&lt;bugfix&gt;[_&lt;build&gt;]. */
    public String toString() {
        String version;
        // The bugfix number is always printed, so a version made from "1.2" prints as "1.2.0".
        version = new StringBuffer().append(majorVersion).append(".").append(minorVersion).append(".").append(bugfixVersion).toString();
        if (buildVersion!=null) {
            version = new StringBuffer().append(version).append("_").append(buildVersion).toString();
        }
        return version;
    }

    /** Returns <tt>int</tt> representing the major version number. */
    public int getMajorVersion() { return majorVersion; }

    /** Returns <tt>int</tt> representing the minor version number. */
    public int getMinorVersion() { return minorVersion; }

    /** Returns <tt>int</tt> representing the bugfix version. */
    public int getBugfixVersion() { return bugfixVersion; }

    /** Returns <tt>String</tt> representing the build version. */
    public String getBuildVersion() { return buildVersion; }

    /**
     * Zero numbers and a null build are left out of the stream; decode then keeps the default 0 or
     * null, so the round trip still holds.
     */
    public void encode(EncodeData buffer) throws EncodeDataException {
        if (majorVersion>0) buffer.encodeUnsigned(TAG_MAJOR, majorVersion);
        if (minorVersion>0) buffer.encodeUnsigned(TAG_MINOR, minorVersion);
        if (bugfixVersion>0) buffer.encodeUnsigned(TAG_BUGFIX, bugfixVersion);
        if (buildVersion!=null) buffer.encodeUTF8String(TAG_BUILD, buildVersion);
    }

    public void decode(DecodeData buffer) throws DecodeDataException {
        // Each field is read only when its tag comes next, so the tags must arrive in rising
        // order; a field out of order is not read here.
        if (buffer.peekTag()==TAG_MAJOR) {
            // The unsigned value is narrowed to int, so values above Integer.MAX_VALUE wrap.
            majorVersion = (int)(buffer.decodeUnsigned());
        }
        if (buffer.peekTag()==TAG_MINOR) {
            minorVersion = (int)(buffer.decodeUnsigned());
        }
        if (buffer.peekTag()==TAG_BUGFIX) {
            bugfixVersion = (int)(buffer.decodeUnsigned());
        }
        if (buffer.peekTag()==TAG_BUILD) {
            buildVersion = buffer.decodeUTF8String();
        }
    }

    /**
     * returns -1 if this version is 'smaller' than the passed version.
     * returns 0 if this both versions are equals
     * returns 1 if this version is 'bigger' than the passed version
     */

    public int compareTo(Object o) {
        // Throws ClassCastException for anything that is not a VersionImpl, and
        // NullPointerException for null.
        VersionImpl vers = (VersionImpl)o;

        if (majorVersion == vers.getMajorVersion()) {
            if (minorVersion == vers.getMinorVersion()) {
                if (bugfixVersion == vers.getBugfixVersion()) {
                    // With equal numbers, a version with a build sorts above one without; two
                    // builds compare as strings, so "10" sorts before "9".
                    if (buildVersion != null && vers.buildVersion != null && (buildVersion.equals(vers.buildVersion))) {
                        return 0;
                    }

                    if (buildVersion == null && vers.buildVersion == null) {
                        return 0;
                    }

                    if (buildVersion != null && vers.buildVersion == null) {
                        return 1;
                    }

                    if (buildVersion == null && vers.buildVersion != null) {
                        return -1;
                    }

                    // Returns the raw String.compareTo difference, which may lie outside -1..1
                    // despite the note above.
                    return buildVersion.compareTo(vers.buildVersion);

                } else {
                    if (bugfixVersion < vers.getBugfixVersion()) {
                        return -1;
                    } else {
                        return 1;
                    }
                }
            } else {
                if (minorVersion < vers.getMinorVersion()) {
                    return -1;
                } else {
                    return 1;
                }
            }
        } else {
            if (majorVersion < vers.getMajorVersion()) {
                return -1;
            } else {
                return 1;
            }
        }
    }

}
