package com.siemens.fsp.f20.fu20.ui.perspectives.searchandreplace;

/**
 * This interface provides the comparison between a value and a ConfigElement it
 * does not support replace
 * 
 */
public interface ISearchComparator
{
    /***************************************************************************
     * Instance interface
     **************************************************************************/
    /**
     * Init values for comparison and replacement
     * 
     * @param newValue
     *            the value to compare or set
     * @return whether <code>newValue</code> is set (i.e. is not null)
     */
    boolean setSearchedValue(Object newValue);

    /**
     * Get values for comparison and replacement
     * 
     * @return the value to compare or set
     */
    Object getSearchedValue();

    /**
     * Get the searched feature name
     * 
     * @return the searched feature
     */
    String getSearchedFeature();

    /**
     * Compares the a given element attribute (copy from the comparator) with
     * the original element attribute
     * 
     * @param obj
     *            object to compare to
     * @return true if obj matches
     * 
     */
    boolean compare(Object obj);

    /**
     * Whether the condition tests for containing a substring
     * 
     * @param isSubWord
     *            whether the test is a substring condition
     */
    void setSubWordCondition(boolean isSubWord);

    /**
     * Whether the condition tests for containing a substring
     * 
     * @return whether the test is a substring condition
     */
    boolean getSubWordCondition();

    /**
     * @param value the value to translate
     * @return the translated value - especially translated for additional representation
     */
    Object translateValue(Object value);
}
