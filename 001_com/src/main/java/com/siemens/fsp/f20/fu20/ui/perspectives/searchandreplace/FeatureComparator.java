/*
 * Matches a ConfigElement against a search value for one named feature. setSearchedValue stores
 * the raw value and, for anything but a List, also keeps a String copy from TypeConverterService.
 * compare then reads the element's value for that feature, converts it the same way and picks a
 * test by its type: equality for lists, and for strings either exact equality or a
 * case-insensitive substring test when the sub-word condition is set. equals and hashCode use the
 * feature name, and equals also uses the searched value and the sub-word flag, so comparators with
 * the same setup count as equal.
 */
package com.siemens.fsp.f20.fu20.ui.perspectives.searchandreplace;

import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.services.presentation.descriptors.DetailsDescriptor;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * 
 * Implementation of ISearchComparator to search within a feature defined by
 * configmetadata. Use lower case to search with a sub string condition
 * 
 * @see ISearchComparator
 * 
 */
public class FeatureComparator implements ISearchComparator
{
    /**
     * Passed as the second argument of every convertToType call here, whose results are then
     * handled as strings; it is also the initial searched value and the empty-search marker in
     * compare.
     */
    private static final String EMPTY_STRING              = ""; //$NON-NLS-1$

    /***************************************************************************
     * Instance fields
     **************************************************************************/
    private static final Log    LOGGER                    = LogFactory
                                                                  .getLog(
                                                                          UIPlugin
                                                                                  .getDefault(),
                                                                          FeatureComparator.class);

    /** the name of the searched feature */
    private String              _searchedFeatureName      = EMPTY_STRING;

    /** the searched value */
    private Object              _searchedValue            = EMPTY_STRING;

    /** the converted single searched value */
    private String              _convertedSingleSearchedValue            = null;

    /**
     * Set only through setSubWordCondition; compare reads it to choose between substring and exact
     * matching of string values.
     */
    private boolean             _isSetSubWordCondition    = false;

    /***************************************************************************
     * Instance interface
     **************************************************************************/

    /**
     * Default constructor
     * 
     * @param aSearchedFeatureName
     *            the name of the searched feature
     */
    public FeatureComparator(String aSearchedFeatureName)
    {
        super();
        // The feature name has no setter, so it stays fixed for the comparator's lifetime; this
        // keeps hashCode stable.
        _searchedFeatureName = aSearchedFeatureName;
    }

    /**
     * @see com.siemens.fsp.f20.fu20.ui.perspectives.searchandreplace.ISearchComparator#setSearchedValue(Object)
     */
    @Override
    public boolean setSearchedValue(Object newValue)
    {
        // Eclipse Assert throws an AssertionFailedException on null, so a null search value never
        // reaches the fields below.
        Assert.isNotNull(newValue);
        if (LOGGER.isTraceEnabled())
        {
            LOGGER.trace(".setSearchedValue - newValue: <" + newValue + ">"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        // check for modification
        boolean result = !_searchedValue.equals(newValue);
        // The change flag was computed against the old value before it is overwritten here, so the
        // method returns true when the value differs, e.g. "abc" replaced by "abd".
        _searchedValue = newValue;
        // Cleared first so that a list value or a failed conversion leaves no stale string from an
        // earlier call.
        _convertedSingleSearchedValue = null;

        // List values are kept only in raw form, and compare tests them with equals against the
        // element's list.
        if (!(_searchedValue instanceof List<?>))
        {
            try
            {
                _convertedSingleSearchedValue = (String) TypeConverterService.getInstance()
                        .convertToType(newValue, EMPTY_STRING);
            }
            catch (ConvertException convertException)
            {
                // After a handled conversion failure the string copy stays null, so string values
                // in compare never match: exact equality with null is false and the substring
                // branch is skipped.
                ExceptionHandlerService.getInstance().handleException(convertException);
            }
        }
        return result;
    }

    /**
     * @see com.siemens.fsp.f20.fu20.ui.perspectives.searchandreplace.ISearchComparator#compare(Object)
     */
    @Override
    public boolean compare(Object obj)
    {
        // Stays false for non-ConfigElement input, for a missing feature, and for a null or failed
        // conversion.
        boolean result = false;

        // check whether the element has the feature
        if (obj instanceof ConfigElement)
        {
            ConfigElement configElement = (ConfigElement) obj;
            Feature feature = configElement.getElementType().getFeature(
                    _searchedFeatureName);
            // Both the descriptor lookup and the locale used for lowercasing come from this shared
            // model holder.
            ModelHolder modelHolder = ModelHolder.getInstance();
            DetailsDescriptor detailsDescriptor = modelHolder.getDescriptorFactory().getDetailsDescriptor(
                    Collections.singletonList(configElement));

            // The feature must exist on the element type and also appear among the details
            // descriptor's feature names; otherwise the element is not searched.
            if (feature != null
                    && detailsDescriptor != null
                    && detailsDescriptor.getAllFeaturesNames().contains(_searchedFeatureName))
            {
                // get the value to be searched in
                Object configFeatureValue = configElement.get(feature
                        .getName());
                if (configFeatureValue != null)
                {
                    // convert to a String value that can be compared in a very
                    // easy way
                    Object object = null;

                    try
                    {
                        object = TypeConverterService.getInstance()
                                .convertToType(configFeatureValue,
                                        EMPTY_STRING);
                    }
                    catch (ConvertException convertException)
                    {
                        ExceptionHandlerService.getInstance().handleException(convertException);
                    }

                    // A null here comes from a handled ConvertException or a null conversion
                    // result; it is logged and the element does not match.
                    if (object == null)
                    {
                        LOGGER.error(".compare - null value"); //$NON-NLS-1$
                    }
                    // List -> compare list values
                    else if (object instanceof List<?>)
                    {
                        // Warning: We check equality BUT the Search comes from the GUI where compare elements can be swapped 
                        // => a subcondition does not work in this case! 
                        result = _searchedValue.equals(object);
                    }
                    // String -> compare string values
                    else if (object instanceof String)
                    {
                        // The substring test runs only with a non-null, non-empty searched string;
                        // an empty search with the flag set falls back to exact equality, which
                        // matches only empty values.
                        if (_isSetSubWordCondition && getSingleConvertedSearchedValue() != null
                                && !EMPTY_STRING.equals(getSingleConvertedSearchedValue()))
                        {
                            // Both sides are lowercased with the current locale before the search,
                            // e.g. value "Pump_Main" and search "MAIN" give
                            // "pump_main".indexOf("main") = 5, so the element matches.
                            String configValue = ((String) object).toLowerCase(modelHolder.getCurrentBDV().getResourceManager().getCurrentLocale() );
                            String searchedValue = getSingleConvertedSearchedValue().toLowerCase(modelHolder.getCurrentBDV().getResourceManager().getCurrentLocale());
                            result = configValue.indexOf(searchedValue) > -1;
                        }
                        else
                        {
                            // Goes through getSingleConvertedSearchedValue, not the field, so
                            // subclasses can transform the searched string first, as
                            // ParameterSetFeatureComparator does.
                            result = ((String) object).equals(getSingleConvertedSearchedValue());
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj)
    {
        // Object.equals is identity, so the field-by-field checks run only for distinct instances.
        boolean result = super.equals(obj);
        if (!result && (obj instanceof FeatureComparator))
        {
            FeatureComparator other = (FeatureComparator) obj;
            // Field order matters here: the feature names are compared first and the searched
            // values next, and getSearchedValue is called on this instance, which setSearchedValue
            // keeps non-null.
            result = getSearchedFeature().compareTo(other.getSearchedFeature()) == 0;
            result = result && getSearchedValue().equals(other.getSearchedValue());
            result = result && getSubWordCondition() == other.getSubWordCondition();
        }
        return result;
    }

    /**
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        // Only the feature name goes into the hash; equal comparators share a feature name, so
        // they hash alike.
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ((_searchedFeatureName == null) ? 0 : _searchedFeatureName.hashCode());
        return result;
    }

    /**
     * @return the converted single searched value
     */
    protected String getSingleConvertedSearchedValue()
    {
        // Null until setSearchedValue has converted a non-list value.
        return _convertedSingleSearchedValue;
    }

    /**
     * @see com.siemens.fsp.f20.fu20.ui.perspectives.searchandreplace.ISearchComparator#getSearchedValue()
     */
    @Override
    public Object getSearchedValue() {
        return _searchedValue;
    }
    
    /**
     * Returns the name set at construction.
     */
    @Override
    public String getSearchedFeature() {
        return _searchedFeatureName;
    }

    /**
     * Affects only string values in compare; list values are always compared by equality.
     */
    @Override
    public void setSubWordCondition(boolean isSubWord)
    {
        _isSetSubWordCondition = isSubWord;
    }

    /**
     * @see com.siemens.fsp.f20.fu20.ui.perspectives.searchandreplace.ISearchComparator#getSubWordCondition()
     */
    @Override
    public boolean getSubWordCondition()
    {
        return _isSetSubWordCondition;
    }
    
    /**
     * @see com.siemens.fsp.f20.fu20.ui.perspectives.searchandreplace.ISearchComparator#translateValue(java.lang.Object)
     */
    @Override
    public Object translateValue(Object value)
    {
        // Values pass through unchanged here; ParameterSetFeatureComparator overrides this.
        return value;
    }

}
