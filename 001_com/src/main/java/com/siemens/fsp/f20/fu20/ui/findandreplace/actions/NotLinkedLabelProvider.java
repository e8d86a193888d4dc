package com.siemens.fsp.f20.fu20.ui.findandreplace.actions;

import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Shows the name of an element type searched for not linked elements as the translated type name of the current BDV.
 */
public class NotLinkedLabelProvider extends LabelProvider
{
    @Override
    public String getText(final Object element)
    {
        final ModelHolder modelHolder = ModelHolder.getInstance();
        // Type names arrive as Strings. Without a current BDV, or for other objects, the inherited
        // LabelProvider text is shown.
        if (element instanceof String && modelHolder.getCurrentBDV() != null)
        {
            return modelHolder.getCurrentBDV().getResourceManager().getEOITypeText((String) element, false);
        }
        return super.getText(element);
    }
}
