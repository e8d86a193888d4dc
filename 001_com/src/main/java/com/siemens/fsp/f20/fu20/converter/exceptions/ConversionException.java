package com.siemens.fsp.f20.fu20.converter.exceptions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.converter.plugin.ConverterPlugin;

import java.util.Map;

/**
 * Base exception for all types of conversion exceptions.
 * 
 * 
 */
public class ConversionException extends ToolBaseException {

    /**
     * Internationalized message for indicating that the element could not be converted.
     */
    public static final String CANNOT_CONVERT_ELEMENT = ConverterPlugin.getDefault().getFullKey(
        "base.problems.elementnotconverted"); //$NON-NLS-1$

    /**
     * Internationalized message for indicating that the a feature could not be converted.
     */
    public static final String CANNOT_CONVERT_FEATURE = ConverterPlugin.getDefault().getFullKey(
        "base.problems.feature.notconverted"); //$NON-NLS-1$

    /**
     * Message indicating that a converter could not be created.
     */
    public static final String CONVERTER_CANNOT_BE_CREATED = ConverterPlugin.getDefault().getFullKey(
        "exceptions.conversionexception.convertercannotbecreated"); //$NON-NLS-1$

    /**
     * Message indicating that the converter table does not exist.
     */
    public static final String CONVERTER_TABLE_MISSING = ConverterPlugin.getDefault().getFullKey(
        "exceptions.conversionexception.convertertablemissing"); //$NON-NLS-1$

    /**
     * Message indicating that a default value for a property does not exist.
     */
    public static final String DEFAULT_VALUE_NOT_FOUND = ConverterPlugin.getDefault().getFullKey(
        "exceptions.conversionexception.defaultvaluenotfound"); //$NON-NLS-1$

    /**
     * Message indicating that the element type does not exist.
     */
    public static final String ELEMENT_TYPE_DOES_NOT_EXIST = ConverterPlugin.getDefault().getFullKey(
        "exceptions.conversionexception.elementtypedoesnotexist"); //$NON-NLS-1$

    /**
     * Message indicating that the element type of the feature does not match.
     */
    public static final String FEATURE_ELEMENT_TYPE_DOES_NOT_MATCH = ConverterPlugin.getDefault().getFullKey(
        "exceptions.conversionexception.featureelementtypedoesnotmatch"); //$NON-NLS-1$

    /**
     * Message indicating that a feature could not be found for an elementtype.
     */
    public static final String FEATURE_MISSING = ConverterPlugin.getDefault().getFullKey(
        "exceptions.conversionexception.featuremissing"); //$NON-NLS-1$

    /**
     * Error message indicating that the BDV conversion is not possible.
     */
    public static final String IMPOSSIBLE_BDV_CONVERSION = ConverterPlugin.getDefault().getFullKey(
        "exceptions.conversionexception.impossiblebdvconversion"); //$NON-NLS-1$

    /**
     * Internationalized message for indicating that the a feature is not valid.
     */
    public static final String INVALID_FEATURE = ConverterPlugin.getDefault().getFullKey(
        "base.problems.feature.notvalid"); //$NON-NLS-1$

    /**
     * Message indicating that no template was found for an element.
     */
    public static final String NO_TEMPLATE_FOUND = ConverterPlugin.getDefault().getFullKey(
        "exceptions.conversionexception.notemplatefound"); //$NON-NLS-1$

    /**
     * Internationalized message for indicating that the a xpath element could not be found.
     */
    public static final String NO_XPATH_FOUND = ConverterPlugin.getDefault().getFullKey(
        "base.problems.xpathelement.notfound");

    /**
     * Error message indicating that the upper bound is violated.
     */
    public static final String UPPER_BOUND_VIOLATION = ConverterPlugin.getDefault().getFullKey(
        "exceptions.conversionexception.upperboundviolation"); //$NON-NLS-1$


    /**
     * Error message indicating that action script feature is not a property path.
     */
    public static final String ACTION_SCRIPT_FEATURE_IS_NOT_A_PROPERTY = ConverterPlugin.getDefault().getFullKey(
        "exceptions.conversionexception.actionscript.notapropertypath"); //$NON-NLS-1$

    /**
     * Serial Version UID
     */
    private static final long serialVersionUID = 1L;

    /**
     * Creates a new {@link ConversionException}.
     * 
     * @param aInternationalMessageKey
     *            the full international message key
     */
    public ConversionException(final String aInternationalMessageKey) {
        // Each key is a full key from ConverterPlugin.getFullKey, as in the constants above, and
        // not a bare resource name.
        super(aInternationalMessageKey);
    }

    /**
     * Creates a new {@link ConversionException}.
     * 
     * @param aInternationalMessageKey
     *            the full international message key
     * @param aInternationalMessageProperties
     *            the properties to be used in the international message
     */
    public ConversionException(final String aInternationalMessageKey,
        final Map<String, ?> aInternationalMessageProperties) {
        // The raw Map cast is needed because the base constructor's parameter type does not accept
        // Map<String, ?> directly.
        super(aInternationalMessageKey, (Map) aInternationalMessageProperties);
    }

    /**
     * Creates a new {@link ConversionException}.
     * 
     * @param aCause
     *            the root cause of the exception
     */
    public ConversionException(final Throwable aCause) {
        // With no message key, the message comes only from the cause, if the base class supplies
        // one.
        super(aCause);
    }

    /**
     * Creates a new {@link ConversionException}.
     * 
     * @param aCause
     *            the root cause of the exception
     * @param aInternationalMessageKey
     *            the full international message key
     */
    public ConversionException(final Throwable aCause, final String aInternationalMessageKey) {
        // Keeps the root cause while showing a localized message.
        super(aCause, aInternationalMessageKey);
    }

    /**
     * Creates a new {@link ConversionException}.
     * 
     * @param aCause
     *            the root cause of the exception
     * @param aInternationalMessageKey
     *            the full international message key
     * @param aInternationalMessageProperties
     *            the properties to be used in the international message
     */
    public ConversionException(final Throwable aCause, final String aInternationalMessageKey,
        final Map<String, ?> aInternationalMessageProperties) {
        // The raw Map cast serves the same purpose as in the key and properties constructor.
        super(aCause, aInternationalMessageKey, (Map) aInternationalMessageProperties);
    }
}
