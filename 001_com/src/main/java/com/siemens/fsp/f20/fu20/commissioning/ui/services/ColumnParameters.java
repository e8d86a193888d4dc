/*
 * Describes one station table column: a header resource key, an optional tooltip resource key, SWT
 * style bits, and the StationTextProvider that renders each row's cell. Instances never change
 * after construction. Each static factory pairs a header key from CommissioningUIResourceKeys with
 * the matching provider from StationTextProviderFactory. Header and tooltip are kept as resource
 * keys, not resolved text, so whoever builds the column must look them up.
 */
package com.siemens.fsp.f20.fu20.commissioning.ui.services;

import com.siemens.fsp.f20.fu20.commissioning.ui.plugin.CommissioningUIResourceKeys;

import org.eclipse.swt.SWT;

/**
 * Holds all properties needed to build a table column.
 */
public class ColumnParameters {
    /**
     * Holds a resource key, not the displayed header text.
     */
    private final String _header;
    /**
     * Null when the three-argument constructor is used; here only the changed-process-data column
     * supplies a tooltip key.
     */
    private final String _toolTip;
    /**
     * SWT style bits such as SWT.LEFT, SWT.CENTER or SWT.NONE, passed through as given.
     */
    private final int _style;
    private final StationTextProvider _textProvider;

    public ColumnParameters(final String headerKey, final int style, final StationTextProvider textProvider) {
        this(headerKey, null, style, textProvider);
    }

    public ColumnParameters(final String headerKey, final String toolTipKey, final int style,
            final StationTextProvider textProvider) {
        this._header = headerKey;
        this._toolTip = toolTipKey;
        this._style = style;
        this._textProvider = textProvider;
    }

    public String getHeaderResourceKey() {
        return _header;
    }

    public String getHeaderTooltipResourceKey() {
        return _toolTip;
    }

    public int getStyle() {
        return _style;
    }

    public StationTextProvider getTextProvider() {
        return _textProvider;
    }

    /**
     * The upload selection column uses the empty provider, so its cells carry no text, and
     * SWT.NONE as its style.
     */
    public static ColumnParameters getUploadSelectionColumnParameters() {
        return new ColumnParameters(CommissioningUIResourceKeys.COLUMN_TEXT_UPLOAD, SWT.NONE,
                StationTextProviderFactory.getEmptyTextProvider());
    }

    public static ColumnParameters getHostIdColumnParameters() {
        return new ColumnParameters(CommissioningUIResourceKeys.COLUMN_TEXT_HOST_ID, SWT.CENTER,
                StationTextProviderFactory.getHostIdTextProvider());
    }

    public static ColumnParameters getCustomerTextColumnParameters() {
        return new ColumnParameters(CommissioningUIResourceKeys.COLUMN_TEXT_CUSTOMER_TEXT_STATION, SWT.LEFT,
                StationTextProviderFactory.getCustomerTextProvider());
    }

    /**
     * The tool column's provider reads the local change flag; the station column below reads the
     * remote one.
     */
    public static ColumnParameters getChangedOnToolColumnParameters() {
        return new ColumnParameters(CommissioningUIResourceKeys.COLUMN_TEXT_CHANGED_ON_TOOL, SWT.CENTER,
                StationTextProviderFactory.getChangedOnToolProvider());
    }

    public static ColumnParameters getChangedOnStationColumnParameters() {
        return new ColumnParameters(CommissioningUIResourceKeys.COLUMN_TEXT_CHANGED_ON_STATION, SWT.CENTER,
                StationTextProviderFactory.getChangedOnStationProvider());
    }

    /**
     * The only factory here that passes a tooltip key, through the four-argument constructor.
     */
    public static ColumnParameters getChangedProcessDataColumnParameters() {
        return new ColumnParameters(CommissioningUIResourceKeys.COLUMN_TEXT_CHANGED_PROCESS_DATA,
                CommissioningUIResourceKeys.COLUMN_TOOLTIP_TEXT_CHANGED_PROCESS_DATA, SWT.CENTER,
                StationTextProviderFactory.getChangedProcessDataProvider());
    }

    /**
     * Left aligned because its text can combine a status with an exception message.
     */
    public static ColumnParameters getStatusColumnParameters() {
        return new ColumnParameters(CommissioningUIResourceKeys.COLUMN_TEXT_STATUS, SWT.LEFT,
                StationTextProviderFactory.getStatusTextProvider());
    }
}
