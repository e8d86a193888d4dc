package com.siemens.fsp.f20.fu20.models.common.datatypes;

/**
 * Describes a version ID.
 */
public class Version implements Comparable<Version> {   
    /**
     * Highest index into the four-slot split result (major, minor, micro, qualifier); splitVersion
     * sizes its array as this plus one.
     */
    private static final int MAX_VERSION_PARTS_INDEX = 3;
    
    public static final Version MAX_VERSION = new Version(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);
    public static final Version EMPTY_VERSION = new Version(0, 0, 0);
    
    private static final char NON_LETTER_AND_DIGIT_REPLACEMENT = '-'; 
    private static final char SEPARATOR = '.';
    
    /**
     * Two separators in a row mean an empty component, so "1..2" is rejected before splitting.
     */
    private static final String DOUBLE_SEPARATOR = String.valueOf (new char[]{ SEPARATOR, SEPARATOR });
    
    private static final String EMPTY_VERSION_PART = ""; // NON-NLS-1$
    
    // --------------------------------------------------------------------------------------------

    private final int _major;
    private final int _minor;
    private final int _micro;

    private final String _qualifier;

    // ============================================================================================
    // API
    // ============================================================================================
    
    /*
     * Initializes this with the given Version.
     */
    public Version (final Version version) {
        _major = version._major;
        _minor = version._minor;
        _micro = version._micro;
        
        _qualifier = version._qualifier;
    }
    
    /*
     * Initializes this with the given components and no qualifier.
     */
    public Version (final int major, final int minor, final int micro) {
        this (major, minor, micro, EMPTY_VERSION_PART);
    }
    
    /*
     * Initializes this with the given components.
     * 
     * @param major the major component of the version identifier
     * @param minor the minor component of the version identifier
     * @param micro the micro component of the version identifier
     * @param qualifier the qualifier component of the version identifier (<code>null</code> allowed; is exchanged with empty String and encoded, a non-empty String must start with a letter and can contain digits)
     *
     * @throws IllegalArgumentException for negative major, minor, or micro components
     */
    public Version (final int major, final int minor, final int micro, final String qualifier) {
        if (major < 0) {
            throw new IllegalArgumentException(String.format(
                    "Version must not contain a negative major component <%s>", major));// NON-NLS-1$
        }
        if (minor < 0) {
            throw new IllegalArgumentException(String.format(
                    "Version must not contain a negative minor component <%s>", minor));// NON-NLS-1$
        }
        if (micro < 0) {
            throw new IllegalArgumentException(String.format(
                    "Version must not contain a negative micro component <%s>", micro));// NON-NLS-1$
        }
        
        // A null qualifier is stored as the empty string, so the later isEmpty and compareTo calls
        // on _qualifier never see null.
        String tQualifier = qualifier;
        if (tQualifier == null) {
            tQualifier = EMPTY_VERSION_PART;
        }
        
        _major = major;
        _minor = minor;
        _micro = micro;
        
        // A non-empty qualifier is trimmed and any char that is neither letter nor digit becomes
        // '-', e.g. "rc 1" gives "rc-1"; an empty one is kept as is.
        _qualifier = tQualifier.isEmpty() ? tQualifier : replaceNonLettersAndDigitsInQualifier (tQualifier);
    }
    
    /*
     * Initializes this with a version id in the format <code>Major[.Minor[.Micro[.Qualifier]]]</code>.
     * 
     * @param versionId the version id of this
     * 
     * @throws IllegalArgumentException if the version id cannot be parsed
     */
    public Version (final String versionId) {
        // Null or empty input yields 0.0.0 with no qualifier, equal to EMPTY_VERSION; other input
        // goes through parseVersion and may throw.
        if ((versionId == null) || versionId.isEmpty()) {
            _major = 0;
            _minor = 0;
            _micro = 0;
            
            _qualifier = EMPTY_VERSION_PART;
        } else {
            final Object[] parts = parseVersion (versionId);
    
            _major = (int) parts[0];
            _minor = (int) parts[1];
            _micro = (int) parts[2];
            
            _qualifier = (String) parts[3];
        }
    }

    /*
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    @SuppressWarnings("nls")
    @Override
    public int compareTo (final Version o) {
        // Ordering is built from equals and isGreaterThan, so those two must agree; a null
        // argument falls through to isGreaterThan, which treats null as 0.0.0.
        if (equals (o)) {
            return 0;
        } else if (isGreaterThan (o)) {
            return 1;
        } else {
            return -1;
        }
    }
    
    /*
     * Gets the major component in this.
     */
    public int getMajorComponent() {
        return _major;
    }
    
    /*
     * Gets the micro component in this.
     */
    public int getMicroComponent() {
        return _micro;
    }
    
    /*
     * Gets the minor component in this.
     */
    public int getMinorComponent() {
        return _minor;
    }

    /*
     * Gets the qualifier component in this.
     */
    public String getQualifierComponent() {
        return _qualifier;
    }
    
    /*
     * Checks whether this is greater than the given version; a null version counts as the empty version.
     */
    @SuppressWarnings("nls")
    public boolean isGreaterThan (final Version id) {
        if (id == null) {
            // Only the all-zero version without qualifier is not greater than null; any other
            // version is.
            if ((_major == 0) && (_minor == 0) && (_micro == 0) && _qualifier.isEmpty()) {
                return false;
            } else {
                return true;
            }
        } else {
            if (_major > id.getMajorComponent()) {
                return true;
            } else if (_major < id.getMajorComponent()) {
                return false;
            } else if (_minor > id.getMinorComponent()) {
                return true;
            } else if (_minor < id.getMinorComponent()) {
                return false;
            } else if (_micro > id.getMicroComponent()) {
                return true;
            } else if (_micro < id.getMicroComponent()) {
                return false;
            } else if (_qualifier.compareTo (id.getQualifierComponent()) > 0) {
                return true;
            } else {
                return false;
            }
        }
    }
    
    /*
     * Check if this Version is between the given lower and greater version.
     * 
     * @param lowerVersion the lower bound (included; can be null)
     * @param higherVersion the higher bound (included; can be null)
     * 
     * @return <code>true</code> if the given condition if fulfilled, otherwise <code>false</code>
     */
    public boolean isBetween (final Version lowerVersion, final Version higherVersion) {
        // A missing bound leaves that side open; with both null every version counts as between.
        boolean between = true;
        
        if ((lowerVersion != null) && (higherVersion != null)) {
            // Both bounds are inclusive: a version equal to either bound passes, since neither
            // comparison is strictly greater.
            between = (!lowerVersion.isGreaterThan (this)) && (!isGreaterThan (higherVersion));
        } else if (lowerVersion != null) {
            between = !lowerVersion.isGreaterThan (this);
        } else if (higherVersion != null) {
            between = !isGreaterThan (higherVersion);
        }
        
        return between;
    }
    
    /*
     * @see java.lang.Object#toString()
     */
    @SuppressWarnings("nls")
    @Override
    public String toString() {
        // Minor and micro are always written, so "1" parses and prints back as "1.0.0".
        final StringBuilder base = new StringBuilder().append (_major).append (SEPARATOR).append (_minor).append (SEPARATOR).append (_micro);
        
        if (! _qualifier.isEmpty()) {
            base.append (SEPARATOR).append (_qualifier);
        }
        
        return base.toString();
    }
    
    // ============================================================================================
    // Internal API
    // ============================================================================================
    
    /*
     * Replaces all non letter and digit characters in the given qualifier by <code>-</code>.
     */    
    private String replaceNonLettersAndDigitsInQualifier (final String s) {
        // Trimming first means surrounding blanks are dropped instead of turned into '-'.
        final char[] chars = s.trim().toCharArray();
        
        boolean replacement = false;
        for (int i = 0; i < chars.length; ++i) {
            final char c = chars[i];
            
            // Character.isLetter and isDigit accept Unicode letters and digits, not only ASCII.
            if ((! Character.isLetter(c)) && (! Character.isDigit ( c))) {
                chars[i] = NON_LETTER_AND_DIGIT_REPLACEMENT;
                replacement = true;
            }
        }
 
        // Without any replacement the trimmed original is returned, so the result matches the char
        // array content either way.
        return replacement ? String.valueOf(chars) : s.trim();
    }
    
    /*
     * Parses the version component of the given version ID
     * 
     * @param versionId the version ID to be parsed
     * 
     * @return an array of the form <code>[major, minor, micro, qualifier]</code>
     * 
     * @throws IllegalArgumentException if the version ID cannot be parsed
     */    
    @SuppressWarnings("nls")
    private Object[] parseVersion (final String versionId) {
        // Leading and trailing blanks around the whole id are dropped before the separator checks.
        final String s = versionId.trim();
        
        if (s.isEmpty()) {
            throw new IllegalArgumentException ("Version must not be an empty string");
        } else if (s.charAt (0) == SEPARATOR) {
            throw new IllegalArgumentException (String.format (
                    "Invalid version <%s> must not start with a separator", versionId));
        } else if (s.charAt (s.length() - 1) == SEPARATOR) {
            throw new IllegalArgumentException (String.format (
                    "Invalid version <%s> must not end with a separator", versionId));
        } else if (s.indexOf (DOUBLE_SEPARATOR) != -1) {
            throw new IllegalArgumentException (String.format (
                    "Invalid version <%s> has missing components", versionId));
        }
        
        final String[] versionIdParts = splitVersion (s);
        final Object[] result = new Object[4];
        
        try {
            // Integer.parseInt rejects values beyond int range and non-digits as
            // NumberFormatException, reported as IllegalArgumentException; a leading '-' parses
            // and is caught by the negative check.
            final int parsedMajor = Integer.parseInt (versionIdParts[0]);
            
            if (parsedMajor < 0) {
                throw new IllegalArgumentException (String.format (
                        "Invalid version <%s> must not contain a negative major component <%d>", versionId, parsedMajor));
            } else {
                result[0] = parsedMajor;
            }
        } catch (final NumberFormatException e) {
            throw new IllegalArgumentException (String.format (
                    "Invalid version <%s> is invalid due to an unparsable major component", versionId));
        }
        
        // A missing minor or micro defaults to 0, e.g. "2" gives 2.0.0 and "2.5" gives 2.5.0.
        if (versionIdParts[1] != null) {
            try {
                final int parsedMinor = Integer.parseInt (versionIdParts[1]);
                
                if (parsedMinor < 0) {
                    throw new IllegalArgumentException (String.format (
                            "Invalid version <%s> must not contain a negative minor component <%d>", versionId, parsedMinor));
                } else {
                    result[1] = parsedMinor;
                }
            } catch (final NumberFormatException e) {
                throw new IllegalArgumentException (String.format (
                        "Invalid version <%s> is invalid due to an unparsable minor component", versionId));
            }
        } else {
            result[1] = 0;
        }
        
        if (versionIdParts[2] != null) {
            try {
                final int parsedMicro = Integer.parseInt (versionIdParts[2]);
                
                if (parsedMicro < 0) {
                    throw new IllegalArgumentException (String.format (
                            "Invalid version <%s> must not contain a negative micro component <%d>", versionId, parsedMicro));
                } else {
                    result[2] = parsedMicro;
                }
            } catch (final NumberFormatException e) {
                throw new IllegalArgumentException (String.format (
                        "Invalid version <%s> is invalid due to an unparsable micro component", versionId));
            }
        } else {
            result[2] = 0;
        }
        
        if (versionIdParts[3] != null) {
            // The qualifier is taken as the text after the third separator and normalised like the
            // constructor does; it is not required to start with a letter here.
            result[3] = replaceNonLettersAndDigitsInQualifier (versionIdParts[3]);
        } else {
            result[3] = EMPTY_VERSION_PART;
        }
        
        return result;
    }
    
    /*
     * Splits the given version id according our fixed version id format.
     * 
     * @param version the version id which should be parsed
     * 
     * @return <code>4</code> version elements (<code>null</code> if not set)
     * 
     * @throws IllegalArgumentException in case of more than 3 separators in given version
     */
    private String[] splitVersion (final String version) {
        // Slots for absent components stay null, which parseVersion reads as "not given".
        final String [] versionElements = new String [MAX_VERSION_PARTS_INDEX + 1];
        
        int start = 0;
        int index = 0;
        for (int end = 0; end < version.length(); ++end) {
            final char p = version.charAt (end);
            if (p == '.') {
                versionElements[index++] = version.substring (start, end);
                
                // A fourth separator would need a fifth slot, e.g. "1.2.3.a.b" is rejected, so a
                // qualifier can never contain '.'.
                if (index == versionElements.length) {
                    throw new IllegalArgumentException (new StringBuilder ("Version <")
                            .append (version).append ("> must not contain more than three separators").toString());
                }
                start = end + 1;
            }
        }
        
        // Text after the last separator fills the next slot; a trailing separator, if ever passed,
        // leaves it null.
        if (start < version.length()) {
            versionElements [index] = version.substring (start);
        }
        
        return versionElements;
    }
    
    // --------------------------------------------------------------------------------------------

    /*
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Uses the same fields as equals so equal versions share a hash; the order of minor and
        // micro here differs from the constructor but only needs to be consistent.
        result = (prime * result) + _major;
        result = (prime * result) + _micro;
        result = (prime * result) + _minor;
        result = (prime * result) + ((_qualifier == null) ? 0 : _qualifier.hashCode());
        return result;
    }

    /*
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals (final Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (getClass() != obj.getClass()) {
            return false;
        }

        final Version other = (Version) obj;

        if (_major != other._major) {
            return false;
        } else if (_micro != other._micro) {
            return false;
        } else if (_minor != other._minor) {
            return false;
        } else if (_qualifier == null) {
            if (other._qualifier != null) {
                return false;
            }
        } else if (!_qualifier.equals (other._qualifier)) {
            return false;
        }

        return true;
    }
}
