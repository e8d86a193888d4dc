package com.siemens.fsp.f20.fu20.mergelines.commands.processors.rules;

import java.util.Collection;

/**
 * Holds the elements in that the rule shall apply
 * and the result.
 * 
 * Part of 'MergeRules'.
 */
public final class AnalogEntry
{
    /**
     * Creates a new instance of the class.
     * @param elementTypes
     *     the element types that shall be affected by this rule
     * @param result
     *     the result of the rule
     */
    public AnalogEntry( Collection<String> elementTypes,
                        RuleResult result )
    {
        // The collection is kept as given, not copied, so changes the caller makes to it later
        // show up in this rule.
        _elementTypes = elementTypes;
        _result = result;
    }
    
    /**
     * Gets the element types that shall be affected by this rule.
     * @return
     *     the element types
     */
    public Collection<String> getElementTypes()
    {
        // Returns the stored collection itself; MergeRules matches element types against it with
        // contains().
        return _elementTypes;
    }
    
    /**
     * Gets the result of the rule.
     * @return
     *     the result of the rule
     */
    public RuleResult getResult()
    {
        // The result is shared by every lookup that matches this entry.
        return _result;
    }
    
    /** The element types. */
    private Collection<String> _elementTypes;
    /** The result. */
    private RuleResult _result;
}
