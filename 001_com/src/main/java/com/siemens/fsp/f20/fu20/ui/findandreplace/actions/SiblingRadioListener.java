package com.siemens.fsp.f20.fu20.ui.findandreplace.actions;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;

/**
 * Keeps two radio buttons outside a radio group exclusive: selecting the button this listener is added to deselects
 * its sibling.
 */
public class SiblingRadioListener extends SelectionAdapter
{
    private final Button _sibling;

    /**
     * @param sibling the other button of the pair
     */
    public SiblingRadioListener(final Button sibling)
    {
        _sibling = sibling;
    }

    @Override
    public void widgetSelected(final SelectionEvent event)
    {
        // Only a selection clears the sibling, never a deselection, and the sibling is touched
        // only while CoreUIUtils.isWidgetAvailable accepts it.
        if (event.widget instanceof Button && ((Button) event.widget).getSelection()
            && CoreUIUtils.isWidgetAvailable(_sibling))
        {
            _sibling.setSelection(false);
        }
    }
}
