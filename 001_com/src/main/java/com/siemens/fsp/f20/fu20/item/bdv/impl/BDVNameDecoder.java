package com.siemens.fsp.f20.fu20.item.bdv.impl;

import com.siemens.fsp.f20.fu20.item.plugin.ItemPlugin;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.NamingException;

/**
 * Helper class which provides decoding of BDV filenames according to the BDV naming convention.<br>
 * <br>
 * The supported filename is: <b>F-FXS2004-[Country Codes]_[Language Codes]_[Distribution channel]-[Metadata Version]_[Version][Variant]</b>
 * <br>
 * <br>
 * <b>[Country Codes]</b>: one or more codes of at least two upper letters, each followed by an underscore. Several countries
 * can be combined in one BDV.
 * <br>
 * <br>
 * <b>[Language Codes]</b>: one or more codes of at least two lower letters, each followed by an underscore. Several languages
 * can be combined in one BDV.
 * <br>
 * <br>
 * <b>[Distribution channel]</b>: is supposed to be only a number 1 - 4<br>
 * Missing of such code will result in an invalid BDV filename
 * <br>
 * <br>
 * <b>[Metadata Version]</b>: three groups of digits separated by points
 * <br>
 * <br>
 * <b>[Version]</b>: it will be checked that this string consists of at least two digits
 * <br>
 * <br>
 * <b>[Variant]</b>: can contain one optional upper letter to mark out the variant of the BDV.
 */
public class BDVNameDecoder {

    private static final Log LOGGER = LogFactory.getLog(ItemPlugin.getDefault(), BDVNameDecoder.class);

    private static final String DOT_SIGN = ".";
    private static final String UNDERSCORE_SIGN = "_";
    private static final String PREFIX = "F-FXS2004";
    private static final String COUNTRY_CODE_PATTERN = "[A-Z]{2,}";
    private static final String COUNTRY_CODE_SUBPATTERN = "-([A-Z]{2,}_)+";
    private static final String LANGUAGE_CODE_PATTERN = "[a-z]{2,}";
    private static final String LANGUAGE_CODE_SUBPATTERN = "([a-z]{2,}_)+";
    private static final String DISTRIBUTION_CHANEL_PATTERN = "[1-4]";
    private static final String METADATA_VERSION_PATTERN = "[0-9]+[.][0-9]+[.][0-9]+";
    private static final String VERSION_PATTERN = "[0-9]{2,}";
    private static final String VERSION_SUBSEARCH_PATTERN = "_" + VERSION_PATTERN;
    private static final String VERSION_PATTERN_WITH_OPTIONAL_VARIANT = "[0-9]{2,}([A-Z]?)";
    private static final String VERSION_WITH_OPTIONAL_VARIANT_SUBPATTERN = "_" + VERSION_PATTERN_WITH_OPTIONAL_VARIANT;
    private static final String DISTRIBUTION_CHANEL_SUBSEARCH_PATTERN = "_" + DISTRIBUTION_CHANEL_PATTERN;

    // complete ID it is just helpful reaching the different versions
    private static final String ID_PATTERN_STRING = PREFIX + COUNTRY_CODE_SUBPATTERN + LANGUAGE_CODE_SUBPATTERN
            + DISTRIBUTION_CHANEL_PATTERN + "-" + METADATA_VERSION_PATTERN + VERSION_WITH_OPTIONAL_VARIANT_SUBPATTERN;

    /**
     * The original BDV extension
     */
    private static final String BDV_EXTENSION = ".BDV".replace(DOT_SIGN, "");
    /**
     * The protected BDV extension
     */
    private static final String BDV_PROTECTED_EXTENSION = ".eBDV".replace(DOT_SIGN, "");
    /**
     * Both alternatives are plain text; the "(?i)" placed before them in the full pattern makes
     * only the extension match case-insensitively, so ".bdv" and ".EBDV" are accepted too.
     */
    private static final String BDV_EXTENSION_PATTERN = BDV_EXTENSION + "|" + BDV_PROTECTED_EXTENSION;

    /**
     * The dot is inserted unescaped, so in the regex it matches any single character before the
     * extension, not only a literal dot.
     */
    private static final String DIRECTORY_PATTERN_STRING = ID_PATTERN_STRING + DOT_SIGN
            + "(?i)(" + BDV_EXTENSION_PATTERN + ")";

    private static final Pattern DIRECTORY_PATTERN = Pattern.compile(DIRECTORY_PATTERN_STRING);

    private static final Pattern ID_PATTERN = Pattern.compile(ID_PATTERN_STRING);
    private final String _directoryName;
    private String _id = null;
    private Version _metadataVersion = null;

    // Compile once
    private static Pattern _metadataVersionPatternCache = Pattern.compile(METADATA_VERSION_PATTERN);


    /**
     * Constructor
     * 
     * @param bdvName name of the BDV. A missing extension is added.<br>
     *            In addition a tmp name starting with <i>.tmp</i> will be accepted; the real name
     *            is taken between its first and last underscore.
     * @throws NamingException if the name does not match the naming conventions
     */
    public BDVNameDecoder(final String bdvName) throws NamingException {
        this._directoryName = resolveBDVName(bdvName);

        final Matcher idMatcher = ID_PATTERN.matcher(_directoryName);

        // The full-name check anchors the whole string while find() extracts the ID part; both
        // must succeed, and the ID is what every getter parses afterwards.
        if (checkDirectoryName(_directoryName) && idMatcher.find()) {
            this._id = idMatcher.group();
        }
        else {
            final String warnString =
                    "Directory name " + this._directoryName + " does not match with naming conventions for BDV. The valid pattern is: "
                            + DIRECTORY_PATTERN_STRING;
            LOGGER.debug(".BDVNameDecoder: " + warnString);
            throw new NamingException(warnString);
        }

    }

    /**
     * Check if the name of given bdv name it valid
     * 
     * @param name
     *            bdv name
     * @return
     */
    public static boolean checkDirectoryName(final String name) {
        // The name is normalised the same way as in the constructor, so a name without extension
        // or a ".tmp" name is checked in its resolved form.
        return DIRECTORY_PATTERN.matcher(resolveBDVName(name)).matches();
    }

    private static String resolveBDVName(String bdvName) {
        // Check if it is a tmp file, get real name of bdv upon the first and last underscore in the name
        if (bdvName.startsWith(".tmp")) {
            // For ".tmp" names the text between the first and last underscore is kept, e.g.
            // ".tmpX_F-FXS2004-DE_de_1-1.2.3_05_Y" gives "F-FXS2004-DE_de_1-1.2.3_05". With fewer
            // than two underscores the substring bounds are invalid and an exception is thrown.
            bdvName = bdvName.substring(bdvName.indexOf(UNDERSCORE_SIGN) + 1, bdvName.lastIndexOf(UNDERSCORE_SIGN));
        }

        // The suffix test ignores case like the pattern, so "name.bdv" is kept as it is. A name
        // ending in the protected extension "eBDV" also ends in "BDV", so one test covers both.
        if (!bdvName.regionMatches(true, bdvName.length() - BDV_EXTENSION.length(), BDV_EXTENSION, 0,
                BDV_EXTENSION.length())) {
            bdvName += DOT_SIGN + BDV_EXTENSION;
        }
        return bdvName;
    }

    /**
     * Get the languages defined within the directory name
     * 
     * @return Collection of <code>java.util.Locale</code>
     */
    public Collection<Locale> getLanguages() {

        // The first run of lowercase codes each followed by an underscore is taken; in a valid ID
        // this is the language block, since the prefix and country codes are uppercase.
        final Pattern allLanguagePattern = Pattern.compile(LANGUAGE_CODE_SUBPATTERN);
        final Matcher allLanguageMatcher = allLanguagePattern.matcher(this._id);
        String allLanguageCodeString = null;
        if (allLanguageMatcher.find()) {
            allLanguageCodeString = allLanguageMatcher.group();
        }

        final Pattern oneLanguagePattern = Pattern.compile(LANGUAGE_CODE_PATTERN);
        final Matcher oneLanguageMatcher = oneLanguagePattern.matcher(allLanguageCodeString);

        final ArrayList<Locale> locales = new ArrayList<Locale>();

        // Only the first country code is used, even when the name lists several countries.
        final String countryCode = getCountryCode();
        while (oneLanguageMatcher.find()) {
            // Country codes starting with "X" produce language-only locales; all others pair every
            // language with the first country code.
            if (countryCode.startsWith("X")) {
                locales.add(new Locale(oneLanguageMatcher.group()));
            }
            else {
                locales.add(new Locale(oneLanguageMatcher.group(), countryCode));
            }
        }
        return locales;
    }

    /**
     * Get the country code defined within the directory name
     * 
     * @return Country Code as string
     * 
     */
    public String getCountryCode() {

        // The sub-pattern requires a leading dash, so it can only match the country block right
        // after the prefix; within it the first code is returned.
        final Pattern coutrySubPattern = Pattern.compile(COUNTRY_CODE_SUBPATTERN);
        final Matcher countrySubMatcher = coutrySubPattern.matcher(this._id);
        String countryCodeSubString = null;
        if (countrySubMatcher.find()) {
            countryCodeSubString = countrySubMatcher.group();
        }

        final Pattern coutryPattern = Pattern.compile(COUNTRY_CODE_PATTERN);
        final Matcher countryMatcher = coutryPattern.matcher(countryCodeSubString);
        String countryCodeString = null;
        if (countryMatcher.find()) {
            countryCodeString = countryMatcher.group();
        }

        return countryCodeString;
    }

    /**
     * Get the directory name that was given to the constructor
     * 
     * @return
     */
    public String getDirectoryName() {
        return this._directoryName;
    }

    /**
     * Get the distribution channel defined within the directory name
     * 
     * @return distribution channel as string
     */
    public String getDistributionChanel() {

        // distribution channel is one digit -> find "_" subsequents by one digit

        final Pattern subPattern = Pattern.compile(DISTRIBUTION_CHANEL_SUBSEARCH_PATTERN);
        // Searching for an underscore followed by 1-4 finds the distribution channel, the digit
        // after the last language code; earlier underscores are followed by letters.
        Matcher matcher = subPattern.matcher(this._id);
        String subString = null;
        if (matcher.find()) {
            subString = matcher.group();
        }

        final Pattern pattern = Pattern.compile(DISTRIBUTION_CHANEL_PATTERN);
        matcher = pattern.matcher(subString);
        String returnValue = null;
        if (matcher.find()) {
            returnValue = matcher.group();
        }

        return returnValue;
    }

    /**
     * Get the id
     * 
     * @return
     */
    public String getId() {
        return this._id;
    }

    /**
     * Get the metadata version
     * 
     * @return
     */
    public Version getMetadataVersion() {
        if (this._metadataVersion == null) {

            // version of metadata has different number of digits of version (bdv) -> union groups by regexp delimit

            final Matcher matcher = _metadataVersionPatternCache.matcher(this._id);
            String versionString = null;
            if (matcher.find()) {
                versionString = matcher.group();
            }

            if (versionString != null) {
                this._metadataVersion = new Version(versionString);
            }
        }
        return this._metadataVersion;
    }

    /**
     * Get the version
     * 
     * @return
     */
    public int getVersion() {

        // version has at least two digits -> find "_" subsequents by two digits

        final Pattern subPattern = Pattern.compile(VERSION_SUBSEARCH_PATTERN);
        // The first underscore followed by two or more digits is the version, because the
        // distribution channel has a single digit followed by a dash, e.g. "_05" gives 5.
        Matcher matcher = subPattern.matcher(this._id);
        String subString = null;
        if (matcher.find()) {
            subString = matcher.group();
        }

        final Pattern pattern = Pattern.compile(VERSION_PATTERN);
        matcher = pattern.matcher(subString);
        if (matcher.find()) {
            final String returnValue = matcher.group();
            return Integer.parseInt(returnValue);
        }
        // Reached only if no version is found, which cannot happen for an ID built by the
        // constructor.
        throw new NumberFormatException("Could not get version for " + this._id);
    }

    /**
     * Get the variant of the version.
     * 
     * @return
     */
    public String getVariant() {

        // version has one optional upper letter -> find "_" subsequents of version extended by one upper letter

        final Pattern variantSubPattern = Pattern.compile(VERSION_WITH_OPTIONAL_VARIANT_SUBPATTERN);
        final Matcher variantSubMatcher = variantSubPattern.matcher(this._id);
        String variantSubString = null;
        if (variantSubMatcher.find()) {
            variantSubString = variantSubMatcher.group();
        }

        // The sub-match ends with the optional variant letter and otherwise has only "_" and
        // digits, so any uppercase letter found is the variant; otherwise an empty string is
        // returned.
        final Pattern pattern = Pattern.compile("[A-Z]");
        final Matcher matcher = pattern.matcher(variantSubString);
        String variantString = "";
        if (matcher.find()) {
            variantString = matcher.group();
        }

        return variantString;
    }

    /**
     * Is this newer than the given filename?
     * 
     * @return true if the metadata and bdv version of this is newer than the given one
     *         false on errors
     */
    public boolean isNewer(final String bdvName) {
        try {
            final BDVNameDecoder decoder = new BDVNameDecoder(bdvName);
            // The metadata version decides first; the file version is compared only when the
            // metadata versions are equal. An invalid name yields false.
            if (getMetadataVersion().isGreaterThan(decoder.getMetadataVersion())
                    || (getMetadataVersion().equals(decoder.getMetadataVersion()) && getVersion() > decoder.getVersion())) {
                return true;
            }
        }
        catch (final NamingException e) {
            LOGGER.debug(".isNewer: ", e);
        }
        return false;
    }

    /**
     * Check if given is the same version
     * 
     * @return true if given name has same version, false on not or errors
     */
    public boolean isSameVersion(final String bdvName) {
        try {
            final BDVNameDecoder decoder = new BDVNameDecoder(bdvName);
            // The variant letter is ignored, so "_05A" and "_05B" count as the same version.
            if (getMetadataVersion().equals(decoder.getMetadataVersion()) && getVersion() == decoder.getVersion()) {
                return true;
            }
        }
        catch (final NamingException e) {
            LOGGER.debug(".isSameVersion : ", e);
        }
        return false;
    }

    /**
     * Is the given directory name equal?
     * 
     * @param bdvName
     *            to compare
     * @return true if given, this have same id
     */
    public boolean isEqual(final String bdvName) {
        // The argument is compared with the bare ID, so a name with extension or ".tmp" wrapper
        // never equals.
        return this._id.equals(bdvName);
    }

    /**
     * Check compatibility. {@code Version 1.2.3.A} is compatible with
     * {@code Version 1.2.3.B}, but it is not compatible with {@code Version 1.23}.
     * 
     * Only the first two components of a metadata version have to equal
     * and the complete distribution chennel.
     * Example: This defined compatibility method allowes as compatible version {@code Version 1.2.3.B - Country Code CN} and
     * {@code Version 1.2.3.B - Country Code DE}, {@code Version 1.2.3.B - Country Code CN,DE}
     * 
     * @return true if given, this are compatible
     *         false on not compatible or errors
     */
    public boolean isCompatible(final String bdvName) {
        try {
            final BDVNameDecoder decoder = new BDVNameDecoder(bdvName);
            // Only major and minor metadata components and the channel are compared; countries,
            // languages, patch component and file version do not matter.
            if (getMetadataVersion().getMajorComponent() == decoder.getMetadataVersion().getMajorComponent()
                    && getMetadataVersion().getMinorComponent() == decoder.getMetadataVersion().getMinorComponent()
                    && getDistributionChanel().equals(decoder.getDistributionChanel())) {
                return true;
            }
        }
        catch (final NamingException e) {
            LOGGER.debug(".isCompatible: ", e);
        }
        return false;
    }

    /**
     * Check downgradable or upgradable
     * 
     * @param bdvName
     *            the name
     * @return true when convertable, else false
     */
    boolean isConvertable(final String bdvName) {
        try {
            final BDVNameDecoder decoder = new BDVNameDecoder(bdvName);

            // return true if versions are equal or the given version is newer than this
            if (getMetadataVersion().equals(decoder.getMetadataVersion())
                    || !getMetadataVersion().isGreaterThan(decoder.getMetadataVersion())) {
                return true;
            }

            // if this is newer than given, convert is not allowed
            return false;
        }
        catch (NamingException e) {
            LOGGER.debug(".isConvertable: ", e);
        }
        return false;
    }

    /**
     * Get the filename for Plain text editor
     * 
     * @return <PLAIN NAME>.<EXTENSION FOR PLAIN TEXT EDITOR>
     */
    public String getPlainFilename() {
        // The extension is always the plain ".BDV", even when this decoder was built from a
        // protected ".eBDV" name.
        return this._id + DOT_SIGN + BDV_EXTENSION;
    }

}
