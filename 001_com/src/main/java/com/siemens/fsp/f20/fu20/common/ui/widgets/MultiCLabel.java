package com.siemens.fsp.f20.fu20.common.ui.widgets;

import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.widgets.Composite;

/**
 * Label showing text of several lines; the whole text is also its tool tip, so a shortened text can be read.
 */
public class MultiCLabel extends CLabel
{
    /**
     * @param parent the parent
     * @param style the style
     */
    public MultiCLabel(final Composite parent, final int style)
    {
        super(parent, style);
    }

    @Override
    public void setText(final String text)
    {
        super.setText(text);
        // An empty or null text clears the tool tip rather than showing an empty one.
        setToolTipText(text == null || text.isEmpty() ? null : text);
    }
}
