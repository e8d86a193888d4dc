package com.siemens.fsp.f20.fu20.mergelines.commands.processors.rules;

import java.util.Collection;

/**
 * Holds the elements and parameter set IDs that the rule shall affect
 * and the result.
 * 
 * Part of 'MergeRules'.
 */
public final class InteractiveEntry
{
    /**
     * Creates a new instance of the class.
     * @param elementTypes
     *     the element types
     * @param parameterSetIDs
     *     the parameter set IDs
     * @param result
     *     the result
     */
    public InteractiveEntry( Collection<String> elementTypes,
                             Collection<Integer> parameterSetIDs,
                             RuleResult result )
    {
        // The collections are kept as given, not copied. A rule matches only when the element type
        // and the parameter set ID are both contained.
        _elementTypes = elementTypes;
        _parameterSetIDs = parameterSetIDs;
        _result = result;
    }
    
    /**
     * Gets the element types.
     * @return
     *     the element types
     */
    public Collection<String> getElementTypes()
    {
        // Matched with contains(), so the strings must equal the element type names exactly.
        return _elementTypes;
    }
    
    /**
     * Gets the parameterset IDs.
     * @return
     *     the parameterset IDs
     */
    public Collection<Integer> getParameterSetIDs()
    {
        // The IDs are boxed Integers, so contains() compares them by value.
        return _parameterSetIDs;
    }
    
    /**
     * Gets the result.
     * @return
     *     the result
     */
    public RuleResult getResult()
    {
        return _result;
    }
    
    /** the element types. */
    private Collection<String> _elementTypes;
    /** the result.*/
    private RuleResult _result;
    /** the parameter set IDs. */
    private Collection<Integer>   _parameterSetIDs;
}
