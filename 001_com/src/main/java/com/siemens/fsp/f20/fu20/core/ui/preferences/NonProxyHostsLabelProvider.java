package com.siemens.fsp.f20.fu20.core.ui.preferences;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Labels of the non-proxy hosts table: the host pattern itself in its single column.
 */
public class NonProxyHostsLabelProvider extends LabelProvider implements ITableLabelProvider
{
    @Override
    public Image getColumnImage(final Object element, final int columnIndex)
    {
        // No column shows an image.
        return null;
    }

    @Override
    public String getColumnText(final Object element, final int columnIndex)
    {
        // Only the first column has text. Other columns stay blank.
        return columnIndex == 0 ? getText(element) : ""; //$NON-NLS-1$
    }
}
