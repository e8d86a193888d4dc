/*
 * Contract between the create-container view and its users: set the title text, reach the action,
 * APT-element and element selectors, and close the view.
 */
package com.siemens.fsp.f20.fu20.applicationtemplates.ui.createview.view;

import com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionSelector;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.ExtendedSelector;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.Selector;

public interface APTCreateContainerView
{
    void setName(String contextChanging);
    
    ActionSelector getActionSelector();

    ExtendedSelector getAPTElementSelector();
    
    Selector getElementSelector();
    
    void close();
}
