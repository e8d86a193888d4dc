package com.siemens.fsp.f20.fu20.ui.findandreplace.impl;

import java.util.Comparator;

import org.eclipse.jface.viewers.ILabelProvider;

/**
 * Comparator which compares strings by their translated text
 */
public class TranslatedValueComparator implements Comparator<String>
{
    /** Provides the translated text of the values */
    private final ILabelProvider _labelProvider;

    /**
     * CTOR
     * 
     * @param labelProvider
     *            parameter labelProvider
     */
    public TranslatedValueComparator(ILabelProvider labelProvider)
    {
        _labelProvider = labelProvider;
    }


    @Override
    public int compare(String item1, String item2)
    {
        // Without a label provider the raw strings are compared. The comparison is case sensitive,
        // and a null text from either side throws a NullPointerException.
        String value1 = (_labelProvider != null)? _labelProvider.getText(item1) : item1;
        String value2 = (_labelProvider != null)? _labelProvider.getText(item2) : item2;
        return value1.compareTo(value2);
    }
}
