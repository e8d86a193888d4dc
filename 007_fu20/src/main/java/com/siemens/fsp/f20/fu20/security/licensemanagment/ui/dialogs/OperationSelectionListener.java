/*
 * Forwards the newly selected operation radio button to the welcome page.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;

/**
 * Remembers the operation whose radio button was selected; it decides the next page.
 */
class OperationSelectionListener extends SelectionAdapter
{
    private final WelcomePage _page;

    OperationSelectionListener(final WelcomePage page)
    {
        _page = page;
    }

    @Override
    public void widgetSelected(final SelectionEvent event)
    {
        final Button button = (Button) event.widget;
        // SWT also sends a selection event to the radio button that was just deselected, so only
        // the one now selected is passed on.
        if (button.getSelection())
        {
            _page.selectAction(button);
        }
    }
}
