package com.siemens.fsp.f20.fu20.core.ui.interfaces;

import java.util.HashMap;

/**
 * TreeFilterBehaviorData is a datatype used for storing the current strategy, the available strategies, the default strategy key's value.
 * 
 */
public interface TreeFilterBehaviorData
{
	/**
	 * Assigns the filtering strategy for elements. 
	 * 
	 * @param strategyKey is the key representing a filtering strategy.
	 */
    public void setStrategy (String strategyKey);
    
    /**
     * Returns an HashMap having as key the filter strategy internal name key and as value the filter strategy i18n name.
     * 
     * @return the HashMap with all registered filtering strategies
     */
    public HashMap<String, String> getStrategyKeySet();
    
    /**
     * Returns the default strategy for an element
     * 
     * @return the default strategy key
     */
    public String getDefaultStrategyKey();
}
