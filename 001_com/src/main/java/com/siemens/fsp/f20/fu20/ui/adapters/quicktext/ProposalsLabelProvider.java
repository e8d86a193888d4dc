package com.siemens.fsp.f20.fu20.ui.adapters.quicktext;

import com.siemens.fsp.f20.fu20.ui.dialogs.EditProposalsDialog;
import com.siemens.fsp.f20.fu20.ui.model.quicktext.ProposalNode;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * The cells of the proposals table: the proposal text in the proposal columns; the last column (the delete button)
 * has no text.
 */
public class ProposalsLabelProvider extends LabelProvider implements ITableLabelProvider
{
    private final int _proposalColumnCount;

    /**
     * @param proposalColumnCount the number of proposal columns
     */
    public ProposalsLabelProvider(final int proposalColumnCount)
    {
        _proposalColumnCount = proposalColumnCount;
    }

    @Override
    public Image getColumnImage(final Object element, final int columnIndex)
    {
        // No column shows an image.
        return null;
    }

    @Override
    public String getColumnText(final Object element, final int columnIndex)
    {
        // Every proposal column shows the node's PROPOSAL_KEY text. Columns from
        // _proposalColumnCount on, such as the delete button, stay empty.
        if (element instanceof ProposalNode && columnIndex < _proposalColumnCount)
        {
            final String text = ((ProposalNode) element).get(EditProposalsDialog.PROPOSAL_KEY);
            // A missing text is shown as an empty cell, never null.
            return text == null ? "" : text; //$NON-NLS-1$
        }
        return ""; //$NON-NLS-1$
    }
}
