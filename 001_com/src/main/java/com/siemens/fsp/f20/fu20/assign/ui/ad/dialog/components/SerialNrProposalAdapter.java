package com.siemens.fsp.f20.fu20.assign.ui.ad.dialog.components;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;

import org.eclipse.jface.bindings.keys.KeyStroke;
import org.eclipse.jface.fieldassist.ContentProposalAdapter;
import org.eclipse.jface.fieldassist.IContentProposalProvider;
import org.eclipse.jface.fieldassist.IControlContentAdapter;
import org.eclipse.swt.widgets.Control;

/**
 * The proposal adapter of the serial number field: its pop-up can be opened and closed by the selector.
 */
public class SerialNrProposalAdapter extends ContentProposalAdapter
{
    /**
     * @see ContentProposalAdapter#ContentProposalAdapter(Control, IControlContentAdapter, IContentProposalProvider,
     *      KeyStroke, char[])
     */
    public SerialNrProposalAdapter(final Control control, final IControlContentAdapter controlContentAdapter,
        final IContentProposalProvider proposalProvider, final KeyStroke keyStroke,
        final char[] autoActivationCharacters)
    {
        // The pop-up open and close methods of the parent class are protected; this class makes
        // them callable from the selector.
        super(control, controlContentAdapter, proposalProvider, keyStroke, autoActivationCharacters);
    }

    /**
     * Opens the proposal pop-up.
     *
     * @param focusControl the control to focus first, <code>null</code> to keep the focus
     */
    public void dropdown(final Control focusControl)
    {
        // A disposed control is skipped, since setting its focus would fail; the pop-up opens
        // either way.
        if (focusControl != null && CoreUIUtils.isWidgetAvailable(focusControl))
        {
            focusControl.setFocus();
        }
        // Opens even when the focus control was null or no longer available.
        openProposalPopup();
    }

    /**
     * Closes the proposal pop-up if it is open.
     */
    public void close()
    {
        closeProposalPopup();
    }
}
