package com.siemens.fsp.f20.fu20.ui.findandreplace.model.collector.impl;

import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.collector.ElementMatcher;

import java.util.List;
import java.util.Locale;

/**
 * Matches elements whose type has a feature and whose value of the feature is the searched value (compared as text,
 * exactly or as a part ignoring case), is defined at all, is not defined, or names the searched parameter set.
 */
public class FeatureMatcher implements ElementMatcher
{
    private enum Mode
    {
        VALUE, ANY_VALUE, NOT_DEFINED, PARAMETER_SET
    }

    private static final String EMPTY_STRING = ""; //$NON-NLS-1$

    private final String _featureName;

    private final Object _searchedValue;

    private final String _searchedText;

    private final boolean _exact;

    private final Mode _mode;

    /**
     * Matches the parameter set of the value: the part of the searched text before the first dot.
     *
     * @param featureName the feature
     * @param parameterSet the searched parameter set value
     */
    public FeatureMatcher(final String featureName, final Object parameterSet)
    {
        this(featureName, parameterSet, true, Mode.PARAMETER_SET);
    }

    /**
     * @param featureName the feature
     * @param notDefined <code>true</code> to match elements without a value, <code>false</code> for any value
     */
    public FeatureMatcher(final String featureName, final boolean notDefined)
    {
        this(featureName, null, true, notDefined ? Mode.NOT_DEFINED : Mode.ANY_VALUE);
    }

    /**
     * @param featureName the feature
     * @param searchedValue the searched value
     * @param exact <code>true</code> for the whole value, <code>false</code> for a part of it ignoring case
     */
    public FeatureMatcher(final String featureName, final Object searchedValue, final boolean exact)
    {
        this(featureName, searchedValue, exact, Mode.VALUE);
    }

    private FeatureMatcher(final String featureName, final Object searchedValue, final boolean exact, final Mode mode)
    {
        _featureName = featureName;
        _searchedValue = searchedValue;
        _exact = exact;
        _mode = mode;
        // List values keep no searched text; they match only by equals on the whole list.
        String text = searchedValue instanceof List<?> ? null : toText(searchedValue);
        if (Mode.PARAMETER_SET.equals(mode) && text != null)
        {
            final int dot = text.indexOf('.');
            // Example: searching "A.b" for a parameter set matches elements whose value reads "A".
            text = dot < 0 ? text : text.substring(0, dot);
        }
        _searchedText = text;
    }

    @Override
    public boolean matches(final ConfigElement element)
    {
        // Elements whose type lacks the feature never match, in any mode, including NOT_DEFINED.
        if (element == null || element.getElementType() == null || _featureName == null
            || element.getElementType().getFeature(_featureName) == null)
        {
            return false;
        }
        final Object value = element.get(_featureName);
        final String text = value instanceof List<?> ? null : toText(value);
        switch (_mode)
        {
            case NOT_DEFINED:
                // Not defined means null, an empty list or empty text; a value that cannot be
                // converted to text counts neither as defined nor as not defined.
                return value == null || value instanceof List<?> && ((List<?>) value).isEmpty()
                    || EMPTY_STRING.equals(text);
            case ANY_VALUE:
                return value instanceof List<?> ? !((List<?>) value).isEmpty() : text != null && !text.isEmpty();
            case PARAMETER_SET:
                return text != null && text.equals(_searchedText);
            default:
                if (value instanceof List<?>)
                {
                    return value.equals(_searchedValue);
                }
                if (text == null || _searchedText == null)
                {
                    return false;
                }
                // An empty searched text only matches an empty value, because contains("") would
                // be true for every value.
                if (_exact || _searchedText.isEmpty())
                {
                    return text.equals(_searchedText);
                }
                // Both sides are lower-cased in the default locale, so "door" is found in "Front
                // DOOR".
                return text.toLowerCase(Locale.getDefault()).contains(_searchedText.toLowerCase(Locale.getDefault()));
        }
    }

    /**
     * @return the value as text, <code>null</code> for none or if it cannot be converted
     */
    private static String toText(final Object value)
    {
        if (value == null)
        {
            return null;
        }
        if (value instanceof String)
        {
            return (String) value;
        }
        try
        {
            // The empty string serves as the target of the conversion, asking for a String.
            final Object text = TypeConverterService.getInstance().convertToType(value, EMPTY_STRING);
            return text instanceof String ? (String) text : null;
        }
        catch (final ConvertException e)
        {
            // A value that cannot be converted simply does not match.
            return null;
        }
    }
}
