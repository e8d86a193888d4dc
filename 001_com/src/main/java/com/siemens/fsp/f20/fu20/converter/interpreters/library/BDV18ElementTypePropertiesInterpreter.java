package com.siemens.fsp.f20.fu20.converter.interpreters.library;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.converter.ConverterRoot;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * The BDV18ElementTypePropertiesInterpreter extends the single element type interpretation by the BDV18 specific
 * handling of elements from station.
 */
public class BDV18ElementTypePropertiesInterpreter extends SingleElementTypePropertiesInterpreter
{
    /**
     * Cache of the resolved fromStation value per element; null until first use and reset to null
     * by clearCaches.
     */
    private Map<ConfigElement, Boolean> _fromStationMapping = null;

    /**
     * Creator.
     * 
     */
    public BDV18ElementTypePropertiesInterpreter(ConverterRoot converterTable)
    {
        super(converterTable);
        return;
    }

    protected BDV18ElementTypePropertiesInterpreter()
    {
        return;
    }

    @Override
    public void clearCaches()
    {
        // Goes through the getter so clearing works even when the map was never created; the
        // getter may allocate an empty map just to clear it.
        getFromStationMapping().clear();
        setFromStationMapping(null);

        // The local mapping is dropped before the superclass caches so the next lookup rebuilds
        // both from scratch.
        super.clearCaches();

        return;
    }

    /**
     * Determines the configuration path to perform searches in a configuration by adding elements for search.
     * 
     * @param childElement
     *            a element whose parenthood should be added to this list
     * @param rootElement
     *            a parenthood whose parent should not be added to this list; can be null
     * @return returns a list that contains a configuration path
     */
    private List<ConfigElement> getConfigurationPath(final ConfigElement childElement, final ConfigElement rootElement)
    {
        List<ConfigElement> configurationPath = new LinkedList<ConfigElement>();

        //
        // Create a map from a given element to the root element.
        //

        ConfigElement iterationElement = childElement;
        // Compared by identity; if rootElement is not an ancestor of childElement, the walk runs
        // until getParent returns null, so a null root yields the full path from the top ancestor.
        while (iterationElement != rootElement)
        {
            // Inserting at the front keeps the path ordered from the top ancestor down to
            // childElement, e.g. root A, child C under B gives [A, B, C].
            configurationPath.add(0, iterationElement);
            iterationElement = iterationElement.getParent();
        }
        // Add the root element itself only, if the root element exists.
        //
        if (rootElement != null)
        {
            configurationPath.add(0, rootElement);
        }

        return configurationPath;
    }

    /**
     * Returns the fromStation extension mapping with its configuration elements and its Boolean values of the BDV18 features.
     * 
     * @return a Map of the fromStation extension mapping
     */
    private Map<ConfigElement, Boolean> getFromStationMapping()
    {
        if (_fromStationMapping == null)
        {
            _fromStationMapping = new HashMap<ConfigElement, Boolean>();
        }

        return _fromStationMapping;
    }

    /**
     * Checks whether the given configuration element is a KeyStandardElem or LedElem.
     * 
     * @param element
     *            the element to check
     * @return true - if the element is KeyStandardElem or LedElem,
     *         false - else
     */
    private boolean isElementForCheckSpecialParameters(ConfigElement element)
    {
        // Only these two type names get the special-parameter treatment; every other type uses the
        // superclass rules.
        if (element.getElementType().getTypeName().equals("KeyStandardElem")
                || element.getElementType().getTypeName().equals("LedElem"))
            return true;
        else
            return false;
    }

    /**
     * Checks if the given value is one of the given options
     * 
     * @param value the value to check
     * @param options the options to check for equality
     * @return true - if the value equals one of the options
     */
    private static boolean isValueOneOf(final Object value, final String... options)
    {
        if (value == null)
            return false;

        // Compared through toString, so enum values and strings with the same text both match.
        final String svalue = value.toString();

        for (final String s : options)
        {
            if (svalue.equals(s))
                return true;
        }

        return false;
    }

    /**
     * Checks whether the given element is a KeyStandardElem or LedElem with one of the user specific ids.
     * 
     * @param element
     *            the element to check
     * @return true - if the element has special parameters
     */
    private boolean isElementWithSpecialParameters(ConfigElement element)
    {
        boolean specialParameters = false;

        //
        // Checks KeyStandardElem
        //

        if (element.getElementType().getTypeName().equals("KeyStandardElem"))
        {
            Property property = element.getElementType().getProperty("keyId");
            if (property != null)
            {
                Object value = element.get(property.getName());
                // A keyId or ledId that is absent or null makes the element non-special.
                if (isValueOneOf(value, "USER_1",
                        "USER_2"))
                {
                    specialParameters = true;
                }
            }
        }
        //
        // Checks LED
        //
        else if (element.getElementType().getTypeName().equals("LedElem"))
        {
            Property property = element.getElementType().getProperty("ledId");
            if (property != null)
            {
                Object value = element.get(property.getName());
                if (isValueOneOf(value, "USER_1",
                        "USER_2",
                        "USER_3",
                        "USER_4",
                        "USER_5",
                        "USER_6"))
                {
                    specialParameters = true;
                }
            }
        }

        return specialParameters;
    }

    /**
     * Checks if the given element is converted.
     * 
     * @param element
     *            the element to check
     * @return true - if the given element is converted.
     */
    private boolean isElementWithSpecialParametersConverted(final ConfigElement element)
    {
        return isElementWithSpecialParameters(element);
    }

    /**
     * Checks if the given element is from station.
     * 
     * @param element
     *            the element to check
     * @return true - if the given element is from station.
     */
    private boolean isElementWithSpecialParametersFromStation(final ConfigElement element)
    {
        // Special elements are never counted as from station; all other checked elements are.
        return !isElementWithSpecialParameters(element);
    }

    /**
     * Checks whether the configuration node is from the station itself. This does not mean that initially a node of this type was created by
     * the station, as the node could be a part of the reference if a node or a parent of the node was created by the station. The LED and
     * key standard special parameters are an exception to this rule.
     * 
     * @param element
     *            node to be answered
     * @param configurationContext the configuration type to use for check
     * @return true if node is from station. false if node is not from station
     */
    private boolean isNodeFromStationCore(final ConfigElement element, final ConfigurationType configurationContext)
    {
        boolean nodeFromStation = super.isConfigurationElementFromStation(element, configurationContext);

        if (isElementForCheckSpecialParameters(element))
        {
            // Special parameters can only downgrade the base result to false, never turn a
            // non-station node into one.
            nodeFromStation = isElementWithSpecialParametersFromStation(element) && nodeFromStation;
        }

        return nodeFromStation;
    }

    /**
     * Propagates a given boolean value to all child nodes of a node.
     * 
     * @param element a node and the parent of child nodes whose values should be changed
     * @param fromStationValue a value to propagate to all children
     */
    private void propagateValueToAllChildren(final ConfigElement element, final boolean fromStationValue)
    {
        // getAllContents is expected to return all descendants, so the whole subtree gets the same
        // value, overwriting any values cached earlier.
        Iterator<ConfigElement> contentIterator = element.getAllContents();
        while (contentIterator.hasNext())
        {
            ConfigElement childElement = contentIterator.next();
            getFromStationMapping().put(childElement, fromStationValue);
        }
    }

    /**
     * Sets the fromStation mapping of the BDV18 features.
     * 
     * @param fromStationMapping - the fromStation mapping of the BDV18 features
     */
    private void setFromStationMapping(final Map<ConfigElement, Boolean> fromStationMapping)
    {
        _fromStationMapping = fromStationMapping;
    }

    //
    //
    // Implements ElementTypeProperties
    //

    @Override
    protected boolean isConfigurationElementConverted(final ConfigElement element, final ConfigurationType configurationContext)
    {
        // For KeyStandardElem and LedElem the converted flag depends only on the user id, ignoring
        // the superclass rules and the configuration context.
        return isElementForCheckSpecialParameters(element) ? isElementWithSpecialParametersConverted(element)
                : super.isConfigurationElementConverted(element, configurationContext);
    }

    /**
     * The result is memoized per element and shared across configuration contexts; a value
     * computed for one context is returned for the other until clearCaches runs.
     */
    @Override
    protected boolean isConfigurationElementFromStation(ConfigElement element, ConfigurationType configurationContext)
    {
        // If element is not registered so far, then ...
        if (!getFromStationMapping().containsKey(element))
        {
            // Core evaluation of the element itself.
            boolean elementFromStation = isNodeFromStationCore(element, configurationContext);

            // Check, whether there are some exceptions and check above elements in the configuration hierarchy
            ElementType iet = element.getConfigMetadata().getElementType("IncidentElem");

            // Set, once a non incident parent has determined the value.
            boolean parentEvaluated = false;

            // Check, whether the current element is an IncidentElem.
            if (iet.isAssignableFrom(element.getElementType()))
            {
                // Yes. Step back to get non incident element and continue with that.
                ConfigElement p = element.getParent();
                // An IncidentElem takes its value from the nearest ancestor that is not an
                // IncidentElem; if every ancestor is an IncidentElem, the path check below
                // decides.
                while (p != null)
                {
                    if (!iet.isAssignableFrom(p.getElementType()))
                    {
                        // Recursive call caches the ancestor's value too.
                        elementFromStation = isConfigurationElementFromStation(p, configurationContext);
                        parentEvaluated = true;
                        // Break out here, as done...
                        break;
                    }
                    else
                    {
                        p = p.getParent();
                    }
                }
            }

            if (!parentEvaluated)
            {
                //
                // No non incident parent determined the value, so check the configuration path
                //

                // Determine the configuration path to find the appropriate element.
                List<ConfigElement> configurationPath = getConfigurationPath(element, null);
                // The element itself is excluded so that only its ancestors can override the core
                // evaluation.
                configurationPath.remove(element);

                ElementType ket = element.getConfigMetadata().getElementType("KeyElem");

                // Path runs top-down, so the outermost special or KeyElem ancestor wins and its
                // value replaces the element's own core result.
                for (ConfigElement pathElement : configurationPath)
                {
                    //
                    // Check special parameter.
                    //
                    if (isElementForCheckSpecialParameters(pathElement) || ket.isAssignableFrom(pathElement.getElementType()))
                    {
                        //
                        // If parent element was processed then use its value for extension.
                        //
                        if (getFromStationMapping().containsKey(pathElement))
                        {
                            elementFromStation = getFromStationMapping().get(pathElement);
                        }
                        //
                        // Else evaluate the element itself.
                        //
                        else
                        {
                            elementFromStation = isNodeFromStationCore(pathElement, configurationContext);
                        }
                        // The whole subtree of that ancestor is filled at once, so siblings later
                        // find their value in the cache without walking the path again.
                        propagateValueToAllChildren(pathElement, elementFromStation); // Update the sub-tree.

                        // Now, nothing is allowed to be set to others nodes...
                        // Parent element is a special element and it updated its childeren.
                        break;
                    }
                }
            }

            // Store and forget.
            getFromStationMapping().put(element, elementFromStation);
        }
        // in any case...

        Assert.isLegal(getFromStationMapping().containsKey(element));
        //
        // Return its value (incident - it was evaluated by parent (KeyStandardElem).
        //
        return getFromStationMapping().get(element);
    }

}
