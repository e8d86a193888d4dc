package com.siemens.fsp.f20.fu20.services.presentation.adapters;

import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Shows values made of a parameter set id and a device type ("&lt;psId&gt;.&lt;type&gt;") as the text of the
 * parameter set, given by the decorated label provider, followed by the localized name of the device type in
 * brackets. Other values are shown by the decorated provider alone.
 */
public class DecoratingParameterSetLabelProvider extends LabelProvider
{
    private static final char SEPARATOR = '.';

    private final ILabelProvider _labelProvider;

    /**
     * @param labelProvider shows the parameter set ids
     */
    public DecoratingParameterSetLabelProvider(final ILabelProvider labelProvider)
    {
        _labelProvider = labelProvider;
    }

    @Override
    public String getText(final Object element)
    {
        final String value = element == null ? null : element.toString();
        final int separator = value == null ? -1 : value.indexOf(SEPARATOR);
        // No dot, or a dot at the start, means there is no device type: "12" or ".x" go to the
        // decorated provider unchanged.
        if (separator <= 0)
        {
            return _labelProvider.getText(element);
        }
        // Splits at the first dot: "12.Sensor" shows the text of "12", then the type text of
        // "Sensor" in brackets; "a.b.c" takes "b.c" as the type.
        return new StringBuilder(_labelProvider.getText(value.substring(0, separator))).append(" (") //$NON-NLS-1$
            .append(PresentationFilteringUtils.getElementTypeText(value.substring(separator + 1))).append(')')
            .toString();
    }

    @Override
    public Image getImage(final Object element)
    {
        return _labelProvider.getImage(element);
    }

    @Override
    public void dispose()
    {
        // The decorated provider belongs to this one and is disposed with it.
        _labelProvider.dispose();
        super.dispose();
    }
}
