/*
 * JFace table label provider that renders each StationInfo row by delegating each column to one
 * StationTextProvider from a list. The list index is the column index, so the list order must
 * match the viewer's column order, and each row element must be a StationInfo.
 */
package com.siemens.fsp.f20.fu20.commissioning.ui.services;

import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;

import java.util.ArrayList;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * This class takes an object of {@link StationInfo} and converts the referenced information to the required text.
 */
public class TableLabelProvider extends LabelProvider implements ITableLabelProvider {

    /**
     * The caller's list is kept by reference, so changing it later changes what the columns
     * render.
     */
    private final ArrayList<StationTextProvider> _textProviders;

    protected static final String EMPTY_STRING = "";

    public TableLabelProvider(final ArrayList<StationTextProvider> textProviders) {
        _textProviders = textProviders;
    }

    @Override
    public Image getColumnImage(final Object element, final int columnIndex) {
        // No column shows an image.
        return null;
    }

    @Override
    public final String getColumnText(final Object element, final int columnIndex) {
        // A column index past the list end throws IndexOutOfBoundsException, and an element that
        // is not a StationInfo throws ClassCastException.
        return _textProviders.get(columnIndex).getText((StationInfo) element);
    }
}
