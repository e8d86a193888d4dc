package com.siemens.fsp.f20.fu20.core.ui.widgets;

import com.siemens.fsp.f20.fu20.core.presentation.behaviors.FillBehavior;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;

/**
 * Fill behavior that provides string resource based fills.
 * 
 */
public class ResourceBasedFill implements FillBehavior {

    private final String _fill;
    
    /**
     * Constructor taking the full resource key of the resource to use, 
     * as in {@link CoreUIPlugin#getResourceString(String)}.
     * @param fullResourceKey resource key
     */
    public ResourceBasedFill(final String fullResourceKey) {
        // The fill text is resolved once at construction, so later changes to the resource are not
        // picked up by this instance.
        _fill = CoreUIPlugin.getDefault().getResourceString(fullResourceKey);
    }
    
    @Override
    public String getFill() {
        
        return _fill;
    }
}
