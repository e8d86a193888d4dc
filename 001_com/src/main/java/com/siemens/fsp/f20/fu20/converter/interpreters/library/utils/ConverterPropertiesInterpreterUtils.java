package com.siemens.fsp.f20.fu20.converter.interpreters.library.utils;

import com.siemens.fsp.f20.fu20.converter.base.ConverterContext;
import com.siemens.fsp.f20.fu20.converter.interpreters.interfaces.FeatureProperties;
import com.siemens.fsp.f20.fu20.converter.scripts.ActionContext;
import com.siemens.fsp.f20.fu20.converter.scripts.ActionMethodDefinition;
import com.siemens.fsp.f20.fu20.converter.scripts.FilterContext;
import com.siemens.fsp.f20.fu20.converter.scripts.FilterMethodDefinition;
import com.siemens.fsp.f20.fu20.converter.scripts.factory.ConverterScriptFactory;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionTarget;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionUtils;
import com.siemens.fsp.f20.fu20.models.converter.ActionMethod;
import com.siemens.fsp.f20.fu20.models.converter.ElementInstanceFilter;
import com.siemens.fsp.f20.fu20.models.converter.ElementInstanceFilterList;
import com.siemens.fsp.f20.fu20.models.converter.ExecutionOrder;
import com.siemens.fsp.f20.fu20.models.converter.FilterMethod;
import com.siemens.fsp.f20.fu20.models.converter.FilterType;
import com.siemens.fsp.f20.fu20.models.converter.Parameter;
import com.siemens.fsp.f20.fu20.models.converter.PropertyOrPathValue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The utility class for the interpretation of the general converter properties concerning the usage of filter
 * expressions and the invocation of action scripts.
 */
public final class ConverterPropertiesInterpreterUtils
{
    /**
     * The class is final, so this protected constructor can be reached only from inside the class
     * or its package.
     */
    protected ConverterPropertiesInterpreterUtils()
    {
        //  a default constructor
    }

    /**
     * The converter context is required in order to be able to evaluate the filter script invocation.
     */
    private static ConverterContext _currentContext = null;

    /**
     * Get actual ConverterContext.
     * @return actual converter context
     */
    public static synchronized ConverterContext getConverterContext()
    {
        // Synchronized only guards the read; a context swapped by another thread mid-run is still
        // picked up by the next filter evaluation.
        return _currentContext;
    }

    /**
     * Set actual ConverterContext.
     * @param context actual context
     */
    public static synchronized void setConverterContext(ConverterContext context)
    {
        ConverterPropertiesInterpreterUtils._currentContext = context;
    }

    /**
     * For a given configuration data element, the method evaluates whether it is included or not
     * based on the given filter list and FeatureProperties.
     * @param element The config data element for which the filter applicability is determined.
     * @param filters A given filter configuration containing the list of filters to be applied on the element.
     * @param featureProperties FeatureProperties, to check which features are activated or not.
     * @return TRUE if the element (passed to be filtered) can be included,
     *          FALSE if not.
     *
     */
    public static boolean isElementIncludedByFilters(ConfigElement element,
                                                     ElementInstanceFilterList filters,
                                                     FeatureProperties featureProperties)
    {
        // define default output
        boolean elementIncludedByFilters = true;

        // check if any filters are available at all
        if (filters != null)
        {
            // A null list or null filter container both leave the element included, meaning no
            // filters include everything.
            List<ElementInstanceFilter> filterList = filters.getInstanceFilters();

            if (filterList != null)
            {
                // get the converter-script-factory
                ConverterScriptFactory scriptFactory = ConverterScriptFactory.getInstance();
                // prepare update context required for script invocation
                ConverterContext cvtContext = getConverterContext();

                // determine grouped-filter-evaluation result set and reset them.
                boolean hasIncludeFilter = false;
                // isOnInclude and isOnExclude record whether any INCLUDE or EXCLUDE filter fully
                // matched the element.
                boolean isOnInclude = false;
                boolean isOnExclude = false;

                // iterate filters
                String propertyOrPath;
                for (ElementInstanceFilter filter : filterList)
                {
                    // check if the filter is an include-filter or at least not an exclude-filter ..
                    if (filter.getFilterType().equals(FilterType.INCLUDE))
                    {
                        // Set before any script or parameter check, so an INCLUDE filter that
                        // never matches still makes inclusion depend on another INCLUDE matching.
                        hasIncludeFilter = true;
                    }

                    // check for a filter-script, if there is the script has to match before the parameters of this
                    // filter are evaluated
                    FilterMethod filterMethod = filter.getFilterMethod();
                    if (filterMethod != null)
                    {
                        // A scripted filter is skipped entirely without a context; it neither
                        // includes nor excludes, but an INCLUDE type has already set
                        // hasIncludeFilter above.
                        if (cvtContext == null)
                        {
                            // If the converter-context is missing, no script-evaluation is possible!
                            // -> Then the using of filters is also needless!
                            continue;
                        }

                        // extract filter method from global filter list, or method from line filter
                        String filterMethodName = filterMethod.getName();
                        FilterMethodDefinition scriptDefinition = scriptFactory.getFilterScript(filterMethodName);
                        if (scriptDefinition == null)
                        {
                            // An unknown script name aborts the whole evaluation instead of being
                            // treated as non-matching.
                            throw new IllegalArgumentException(String.format("Undefined filter script: '%s'",
                                                                             filterMethodName));
                        }

                        // get all parameters (line specific + global filter if defined in global list) as map
                        Map<String, String> params = processParameters(filterMethod.getParameters());

                        // invoke filter
                        if (!scriptDefinition.isMatching(new FilterContext(element, cvtContext), params))
                        {
                            // continue with the next filter
                            continue;
                        }

                    }

                    // iterate parameters of the property-node
                    boolean allParametersMatching = true;
                    // A filter with no instance parameters matches as soon as its script, if any,
                    // matches.
                    for (PropertyOrPathValue instanceParameter : filter.getInstanceParameters())
                    {
                        // extract property or absolutePath depending on what is set
                        String eAttribute = null;
                        // A non-empty path takes precedence over the property name.
                        if ((instanceParameter.getPath() != null) && (!instanceParameter.getPath().isEmpty()))
                        {
                            eAttribute = instanceParameter.getPath();
                        }
                        else
                        {
                            eAttribute = instanceParameter.getProperty();
                        }

                        // Determine feature name from property or path.
                        // if a property is provided, the generic search will be executed and returns a path used for
                        // the quick search.
                        propertyOrPath = (featureProperties != null)
                                             ? featureProperties.determineFeatureName(null, eAttribute)
                                             : eAttribute;
                        // do a quick search based on given path and get edata (Property/Feature/Generic)
                        PathExpressionTarget target = PathExpressionUtils.searchPathExpressionTarget(element,
                                                                                                     propertyOrPath);

                        // if the target is not found or its value differs from the filter parameter,
                        // the filter does not match
                        if (target == null || !String.valueOf(target.getValue()).equals(String
                                                                                            .valueOf(instanceParameter
                                    .getPropertyValue())))
                        {
                            // checking the next parameters would not change the output.
                            // Therefore skip proceeding with other parameters
                            allParametersMatching = false;
                            // One mismatched parameter is enough to fail the filter, since all
                            // parameters must match.
                            break;
                        }
                        // else, continue checking with other Target Nodes from the filter
                    }

                    // only if all parameters are matching, the entity matches the filter ...
                    // handle grouped-filter evaluation
                    if (allParametersMatching)
                    {
                        if (filter.getFilterType().equals(FilterType.INCLUDE))
                        {
                            isOnInclude = true;
                        }
                        else if (filter.getFilterType().equals(FilterType.EXCLUDE))
                        {
                            isOnExclude = true;
                        }
                    }
                    // continue with next filter
                }

                // evaluate grouped filter results
                elementIncludedByFilters = !isOnExclude && (isOnInclude || !hasIncludeFilter);
            }
        }

        return elementIncludedByFilters;
    }

    /**
     * Executes a certain scripted action on a given converted-element/converted-property using given action parameters.
     * @param type the MatchType of the element (property or entity) to be processed.
     * @param object the ChangeEntry-Object containing case specific data updated in case of an action.
     * @param source the current source element to be converted.
     * @param actionMethod the action method information (i.e. name and optional parameters).
     * @param context the general update context of the current converter run.
     */
    public static void invokeActionScriptForElement(ActionContext.MatchType type,
                                                   Object object,
                                                   ConfigElement source,
                                                   ActionMethod actionMethod,
                                                   ConverterContext context)
    {
        // get the converter-script-factory
        ConverterScriptFactory scriptFactory = ConverterScriptFactory.getInstance();

        // extract action-name
        String actionMethodName = actionMethod.getName();

        // extract action script
        ActionMethodDefinition scriptDefinition = scriptFactory.getActionScript(actionMethodName);
        if (scriptDefinition == null)
        {
            // The message says filter script although this looks up an action script.
            throw new IllegalArgumentException(String.format("Undefined filter script: '%s'", actionMethodName));
        }

        // look up the element the source element was converted to, if available
        ConfigElement target = (source != null)
                                   ? context.getPostProcessingData().getElementMap().get(source)
                                   : null;

        // process script with all parameters as map, including the execution order
        scriptDefinition.invoke(new ActionContext(type, object, source, target, context),
                                processParameters(actionMethod.getParameters(), actionMethod.getExecutionOrder()));

    }

    /**
     * Processes script parameters into map where each parameter name is put into key in lower case.
     * @param params list of {@link Parameter} objects
     * @return Map having parameter name as the key (in lower case)
     */
    private static Map<String, String> processParameters(List<Parameter> params)
    {
        // Names are lower-cased, so two parameters differing only in case collapse, and the later
        // one overwrites the earlier.
        Map<String, String> actualParams = new HashMap<String, String>();

        if (params != null)
        {
            for (Parameter p : params)
            {
                actualParams.put(p.getName().toLowerCase(), p.getValue());
            }
            return actualParams;
        }
        return actualParams;
    }


    /**
     * Processes script parameters into map where each parameter name is put into key in lower case.
     * Additionally, execution order is put under parameter '@EXECUTION_ORDER'
     * @param params list of {@link Parameter} objects
     * @param order the execution order of the action currently converted.
     * @return Map having parameter name as the key (in lower case)
     */
    private static Map<String, String> processParameters(List<Parameter> params, ExecutionOrder order)
    {
        Map<String, String> actualParams = processParameters(params);

        // Put after the user parameters, so this key overrides a parameter of the same name; the
        // key contains '@' and upper case, which lower-cased user names cannot produce unless the
        // name itself starts with '@'.
        actualParams.put("@EXECUTION_ORDER", order.getName());

        return actualParams;
    }

}
