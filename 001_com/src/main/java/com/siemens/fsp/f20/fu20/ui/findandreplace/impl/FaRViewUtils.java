package com.siemens.fsp.f20.fu20.ui.findandreplace.impl;

import com.siemens.fsp.f20.fu20.ui.findandreplace.model.PresentationElemNode;

import java.util.Collection;

import org.eclipse.core.runtime.Assert;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;

public abstract class FaRViewUtils
{
    /** Key for identifying the widget control type */
    public static final String CONTROL_ID = "controlId";
    
    /**
     * Retrieves the control from a list of controls which have a specific widget control type.
     *  
     * @param controlId the widget control type to find
     * @param controls list of known controls to iterate over
     * 
     * @return The control with the specified id, null if not set
     */
    public static Control getControlForId(int controlId, Collection<Control> controls)
    {
        Assert.isNotNull(controls);
        // Returns the first match in iteration order; controls without an Integer id under
        // CONTROL_ID are skipped, and null is returned when none match.
        Control target = null;
        for (Control control : controls)
        {
            Object id = control.getData(CONTROL_ID);
            if (id instanceof Integer && ((Integer)id).intValue() == controlId)
            {
                target = control;
                break;
            }
        }
        return target;
    }
    
    /**
     * Adapts the control within the view to match the node options
     * @param control
     */
    public static void updateControl(Control control, PresentationElemNode node)
    {
        Assert.isNotNull(control);
        Assert.isNotNull(node);
        // The enabled state applies to every control, while selection and text are set only on
        // buttons.
        control.setEnabled(node.isActive());
        if (control instanceof Button)
        {
            Button button = (Button)control;
            button.setSelection(node.isSelected());
            Object text = node.get("text");
            // A missing or non-String "text" entry leaves the button label unchanged.
            if (text instanceof String)
            {
                button.setText((String)text);
            }
        }
    }
}
