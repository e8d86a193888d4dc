package com.siemens.fsp.f20.fu20.ui.findandreplace;

import com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionSelector;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.Presentable;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.Selector;

/**
 * The find and replace view: its selectors (criterion, modifiers, values, element) and functions.
 */
public interface FindView
{
    /** @return the selector of the search criterion */
    Selector getCriteriaSelector();

    /** @return the selector of the criteria modifiers (scope, exact match, depth, category) */
    Selector getCriteriaModifierSelector();

    /** @return the selector of the searched and replacing values */
    Selector getValuesSelector();

    /** @return the selector of the element the search starts at, showing the found elements */
    Selector getElementSelector();

    /** @return the functions (find, find all, replace) of the view */
    Presentable getFunctionSelector();

    /** @return the action selector of the view */
    ActionSelector getActionSelector();

    /** Lays the view out again after its content changed. */
    void updateSize();

    /** Closes the view. */
    void close();
}
