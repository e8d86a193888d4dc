package com.siemens.fsp.f20.fu20.services.presentation.adapters;

import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Shows the values of an enumeration by their localized texts from the held BDV (key
 * <code>&lt;enumeration&gt;Enum.&lt;value&gt;</code>); a value without text is shown as it is.
 */
public class EnumLabelProvider extends LabelProvider
{
    private static final String ENUM_SUFFIX = "Enum"; //$NON-NLS-1$

    private final String _enumPrefix;

    /**
     * @param enumName the name of the enumeration, with or without the suffix "Enum"
     */
    public EnumLabelProvider(final String enumName)
    {
        // "Color" and "ColorEnum" both give the prefix "ColorEnum.", so the value RED is looked up
        // as "ColorEnum.RED".
        _enumPrefix = (enumName.endsWith(ENUM_SUFFIX) ? enumName : enumName + ENUM_SUFFIX) + '.';
    }

    @Override
    public String getText(final Object element)
    {
        if (element == null)
        {
            return ""; //$NON-NLS-1$
        }
        final String value = element.toString();
        // The BDV is read on each call; with none held the raw value is shown, and the raw value
        // is also the default when no text exists.
        final BDV bdv = ModelHolder.getInstance().getCurrentBDV();
        return bdv == null ? value : bdv.getResourceManager().getEnumText(_enumPrefix + value, value);
    }
}
