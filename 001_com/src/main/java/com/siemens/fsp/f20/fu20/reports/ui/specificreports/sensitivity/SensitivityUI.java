package com.siemens.fsp.f20.fu20.reports.ui.specificreports.sensitivity;

import com.siemens.fsp.f20.fu20.core.reports.ui.plugin.CoreReportsUIPlugin;
import com.siemens.fsp.f20.fu20.core.reports.ui.plugin.CoreReportsUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.SpecificReportUI;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.TabEntry;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ActionController;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ActionUI;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.CompositeHelper;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.PDFOutputComposite;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.StandardXMLOutputComposite;
import com.siemens.fsp.f20.fu20.core.reports.ui.utils.CoreReportUiUtils;
import com.siemens.fsp.f20.fu20.reports.ui.plugin.ReportsUIPlugin;
import com.siemens.fsp.f20.fu20.reports.ui.plugin.ReportsUIResourceKeys;
import com.siemens.fsp.turia.common.utils.Pair;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ExpandBar;
import org.eclipse.swt.widgets.ExpandItem;

/**
 * This class is the UI for the sensitivity report.
 * 
 */
public class SensitivityUI implements SpecificReportUI, ActionUI
{
	/**
	 * Determines the initial expansion state of the PDF part.
	 */
	private static final boolean PDF_EXPAND_OPEN = true;

	/**
	 * Determines the initial expansion state of the standard XML part.
	 */
	private static final boolean STANDARD_XML_EXPAND_OPEN = true;

	/**
	 * The initial tab index.
	 */
	private static final int INITIAL_TAB = 0;

	/**
	 * A helper for Composites.
	 */
	private CompositeHelper _compositeHelper = new CompositeHelper();

	/**
	 * The output composite for the XML standard file configuration.
	 */
	private StandardXMLOutputComposite _xmlStandardComposite;

	/**
	 * The output composite for the PDF output file configuration.
	 */
	private PDFOutputComposite _pdfOutputComposite;

	public int getNumberOfTabs()
	{
		// This count must match the bound checked in getTab and the cases handled there.
		return 3;
	}

	public TabEntry getTab( final int index, final Composite parent )
	{
		// This check rejects any index outside 0 to 2 before the switch, so the default branch is
		// only reached if the two ranges drift apart.
		Assert.isLegal( index >= 0 && index < 3 );
		switch ( index )
		{
		case 0:
			final Composite settings = _compositeHelper.createEmptyComposite( parent );
			final String settingsTabName = CoreReportsUIPlugin.getDefault().getResourceString(
					CoreReportsUIResourceKeys.GROUP_REPORT_OPTIONS_COMPOSITE_TEXT );

			return new TabEntry( settings, settingsTabName );
		case 1:
			final Composite panels = _compositeHelper.createEmptyComposite( parent );
			final String panelsTabName = CoreReportsUIPlugin.getDefault().getResourceString(
					CoreReportsUIResourceKeys.GROUP_PANEL_SELECTION_TAB_LABEL );

			return new TabEntry( panels, panelsTabName );
		case 2:
			// Only the output tab builds the composites that set, bindController and
			// isStandardXmlFilePathValid use. Those calls need this tab created first.
			final Composite output = createOutputComposite( parent );
			final String outputTabName = CoreReportsUIPlugin.getDefault().getResourceString(
					CoreReportsUIResourceKeys.GROUP_OUTPUT_SETTINGS_LABEL );
			return new TabEntry( output, outputTabName );
		default:
			throw new IllegalArgumentException( "Main report dialog requested more tabs than I have!" );
		}
	}

	/**
	 * Create output composite.
	 * 
	 * @param parent
	 *            the parent widget of the composite
	 * @return the resulting output composite
	 */
	private Composite createOutputComposite( final Composite parent )
	{
		// Create the layout for the output composite
		final Pair<Composite, ExpandBar> result = _compositeHelper.createScrollableExpandBar( parent );

		// Initialize the PDF part
		final ExpandBar bar = result.getRight();
		final PDFOutputComposite.PdfOutputConfiguration configPDF = new PDFOutputComposite.PdfOutputConfiguration(
				false, true, 8192, CoreReportUiUtils.getDefaultExtension() );

		_pdfOutputComposite = new PDFOutputComposite( bar, SWT.NONE, configPDF );

		final GridDataFactory gridDataFactory = GridDataFactory.swtDefaults();

		gridDataFactory.align( SWT.FILL, SWT.FILL ).grab( true, true ).applyTo( _pdfOutputComposite );
		// The explicit index 0 places the PDF section first in the expand bar, ahead of the
		// standard XML section inserted at 1.
		final ExpandItem pdfItem = new ExpandItem( bar, SWT.NONE, 0 );

		pdfItem.setText( CoreReportsUIPlugin.getDefault().getResourceString(
				CoreReportsUIResourceKeys.OUTPUT_SETTINGS_PDF_SETTINGS_TEXT ) );

		// The item height is taken from the composite's preferred size, because an ExpandItem does
		// not size itself to its control.
		pdfItem.setHeight( _pdfOutputComposite.computeSize( SWT.DEFAULT, SWT.DEFAULT ).y );
		pdfItem.setControl( _pdfOutputComposite );
		pdfItem.setExpanded( PDF_EXPAND_OPEN );

		// Initialize the standard XML part
		final StandardXMLOutputComposite.StandardXMLOutputConfiguration configStandard = new StandardXMLOutputComposite.StandardXMLOutputConfiguration(
				ReportsUIPlugin.getDefault().getResourceString(
						ReportsUIResourceKeys.XML_REPORT_CREATE_XML_REPORT_CHECKBUTTON_LABEL ),
				true,
				ReportsUIPlugin.getDefault().getResourceString(
						ReportsUIResourceKeys.XML_REPORT_DESTINATION_FILE_LABEL ),
				".xml", false, 8192 );

		_xmlStandardComposite = new StandardXMLOutputComposite( bar, SWT.NONE, configStandard );

		gridDataFactory.align( SWT.FILL, SWT.FILL ).grab( true, true ).applyTo( _xmlStandardComposite );
		// Index 1 relies on the PDF item already being inserted at 0; otherwise the insert index
		// would be out of range.
		final ExpandItem standardItem = new ExpandItem( bar, SWT.NONE, 1 );

		standardItem.setText( ReportsUIPlugin.getDefault().getResourceString(
				ReportsUIResourceKeys.XML_REPORT_EXPORT_XML_EXPANDABLE_BAR_TEXT ) );

		standardItem.setHeight( _xmlStandardComposite.computeSize( SWT.DEFAULT, SWT.DEFAULT ).y );
		standardItem.setControl( _xmlStandardComposite );
		standardItem.setExpanded( STANDARD_XML_EXPAND_OPEN );
		// The scrollable container is returned rather than the bar, so that the tab scrolls when
		// the expanded sections are taller than the tab.
		return result.getLeft();
	}

	public int getInitialTabIndex()
	{
		return INITIAL_TAB;
	}

	/**
	 * Set the dynamic values of the XML standard part.
	 * 
	 * @param standardXmlValues
	 *            the dynamic values to set
	 */
	void set( final StandardXMLOutputComposite.StandardXMLDynamicValues standardXmlValues )
	{
		_xmlStandardComposite.set( standardXmlValues );
	}

	/**
	 * Set the dynamic values of the pdf part.
	 * 
	 * @param pdfValues
	 *            the dynamic values to set
	 */
	void set( final PDFOutputComposite.PDFOutputDynamicValues pdfValues )
	{
		_pdfOutputComposite.set( pdfValues );
	}

	/**
	 * Asks if the filename entered by the user in the "destination" textfield of the standard xml part is valid.
	 * 
	 * @return true if the filename is valid, false otherwise
	 */
	boolean isStandardXmlFilePathValid()
	{
		return _xmlStandardComposite.isPathValid();
	}

	public void bindController( final ActionController controller )
	{
		// The controller must be bound after the composites exist, otherwise their actions never
		// reach it.
		_xmlStandardComposite.bindController( controller );
		_pdfOutputComposite.bindController( controller );
	}
}
