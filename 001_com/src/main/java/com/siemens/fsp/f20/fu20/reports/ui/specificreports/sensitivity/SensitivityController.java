package com.siemens.fsp.f20.fu20.reports.ui.specificreports.sensitivity;

import com.siemens.fsp.f20.fu20.common.toolmodel.Taskcard;
import com.siemens.fsp.f20.fu20.core.reports.out.FileWriterFactory;
import com.siemens.fsp.f20.fu20.core.reports.parameters.SiteExportParameters;
import com.siemens.fsp.f20.fu20.core.reports.plugin.CoreReportsPlugin;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.adapters.ReportInfoAdapter;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.CoreReportType;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.SensitivityReportSDataInterface;
import com.siemens.fsp.f20.fu20.core.reports.ui.dialogs.ReportDialog;
import com.siemens.fsp.f20.fu20.core.reports.ui.dialogs.ReportDialogController;
import com.siemens.fsp.f20.fu20.core.reports.ui.providers.CoreReportsUIFontProvider;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.SpecificReportController;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.SpecificReportUI;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ActionController;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.PDFOutputComposite;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.PDFOutputHelper;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.StandardXMLHelper;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.StandardXMLOutputComposite;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.TMDReportHelper;
import com.siemens.fsp.f20.fu20.core.reports.ui.utils.CoreReportUiUtils;
import com.siemens.fsp.f20.fu20.item.site.ElementValidator;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.item.site.SiteProvider;
import com.siemens.fsp.f20.fu20.reports.pdf.parameters.SensitivityReportParameters;
import com.siemens.fsp.f20.fu20.reports.sitexmlexporter.properties.XMLExportProperties;
import com.siemens.fsp.f20.fu20.reports.ui.plugin.ReportsUIPlugin;
import com.siemens.fsp.f20.fu20.reports.ui.plugin.ReportsUIResourceKeys;
import com.siemens.fsp.f20.fu20.reports.ui.utils.ReportsUIUtils;
import com.siemens.fsp.f20.fu20.reports.ui.validators.SensitivityReportElementValidator;
import com.siemens.fsp.f20.fu20.reports.utils.ReportsUtils;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.ReportInfo;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.turia.common.utils.Pair;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.EnumMap;
import java.util.Map;

/**
 * Main controller for the sensitivity report.
 * 
 */
public class SensitivityController implements SpecificReportController, ActionController
{
	/**
	 * The logger.
	 */
	private static final Log LOGGER = LogFactory.getLog( SensitivityController.class );

	private ReportInfo _reportInfo;

	/**
	 * The report type managed by the controller.
	 */
	private final CoreReportType _reportType = CoreReportType.SENSITIVITY_REPORT;

	/**
	 * The TMD report helper used by the controller.
	 */
	private TMDReportHelper _tmdHelper;

	/**
	 * A wrapper for the TMD Report Info class.
	 */
	private SensitivityReportSDataInterface _reportSDataInterface;

	private SensitivityReportParameters _reportParameters;

	/**
	 * The UI element managed by this controller.
	 */
	private SensitivityUI _ui;

	/**
	 * The main controller.
	 */
	private ReportDialogController _mainController;

	/**
	 * The model of the application.
	 */
	private ModelHolder _modelHolder = ModelHolder.getInstance();

	/**
	 * Dynamic values for the standard XML part.
	 */
	private StandardXMLOutputComposite.StandardXMLDynamicValues _standardXmlValues;

	/**
	 * Dynamic values for the PDF part.
	 */
	private PDFOutputComposite.PDFOutputDynamicValues _pdfDynamicValues;

	/**
	 * Standard XML helper.
	 */
	private StandardXMLHelper _standardXmlHelper;

	/**
	 * The report dialog use case.
	 */
	private ReportDialog.UseCase _useCase;

	/**
	 * The PDF report helper.
	 */
	private PDFOutputHelper _pdfHelper;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void action( final String actionId, final Object data )
	{
		switch ( actionId )
		{
		case "actionXmlCustomXsltSourceSelection":
			// Filename is selected in "source" textfield
			_mainController.canCreateReport( areSettingsValid() );
			break;
		case "actionXmlCustomXsltSource":
			// Filename is entered in "source" textfield and focus is lost
			_mainController.canCreateReport( areSettingsValid() );
			break;
		case "actionXmlCustomXsltFilename":
			_mainController.canCreateReport( areSettingsValid() );
			break;
		case "actionXmlCustomFilename":
			// Filename is entered in "destination" textfield and focus is lost
			_mainController.canCreateReport( areSettingsValid() );
			break;
		case "actionXmlStandardFilename":
			@SuppressWarnings( "unchecked" )
			final Pair<String, Boolean> xmlFilenameSubmitInfo = (Pair<String, Boolean>) data;

			// The path is only stored and remembered as the base path when the UI reports it as
			// valid. In either case the create button state is still re-evaluated.
			if ( xmlFilenameSubmitInfo.getRight().booleanValue() )
			{ // This means that there is a valid filename in the text field
				// -> store the data
				CoreReportUiUtils.storeBasePath( _reportInfo.getReportType().getName(), "standardXmlPath",
						xmlFilenameSubmitInfo.getLeft() );
				_standardXmlValues.setXmlFilePath( xmlFilenameSubmitInfo.getLeft() );
			}
			_mainController.canCreateReport( areSettingsValid() );
			break;
		case "actionXmlCustomCheckbox":
			_mainController.canCreateReport( areSettingsValid() );
			break;
		case "actionXmlStandardCheckbox":
			// The data must be a non-null Boolean here; unboxing null would throw.
			final boolean newValue = (Boolean) data;
			_standardXmlValues.setCheckboxSelected( newValue );
			_ui.set( _standardXmlValues );
			_mainController.canCreateReport( areSettingsValid() );
			break;
		case "actionPdfCheckbox":
			_pdfDynamicValues.setCheckButtonSelected( (Boolean) data );
			_mainController.canCreateReport( areSettingsValid() );
			break;
		case "actionPdfFilename":
			@SuppressWarnings( "unchecked" )
			final Pair<String, Boolean> pdfFilenameSubmitInfo = (Pair<String, Boolean>) data;
			if ( pdfFilenameSubmitInfo.getRight().booleanValue() )
			{
				// This means that there is a valid filename in the text
				// field -> store the data
				CoreReportUiUtils.storeBasePath( _reportInfo.getReportType().getName(), "pdfPath",
						pdfFilenameSubmitInfo.getLeft() );
				_pdfDynamicValues.setPdfFilePath( pdfFilenameSubmitInfo.getLeft() );
			}
			_mainController.canCreateReport( areSettingsValid() );
			break;
		case "actionPdfPageorientation":
			_pdfDynamicValues.setPageOrientationIndex( (Integer) data );
			_mainController.canCreateReport( areSettingsValid() );
			break;
		case "actionPdfPagesize":
			_pdfDynamicValues.setPageSizeIndex( (Integer) data );
			_mainController.canCreateReport( areSettingsValid() );
			break;
		default:
			// Action ids are matched exactly and are case sensitive. An unknown id is a
			// programming error, not something the user did.
			throw new IllegalArgumentException( "UI sent me an action I do not know about:" + actionId );
		}
	}

	/**
	 * Checks whether the report is visible. In the standard use case this depends on the report info, in any other
	 * use case the report is always visible.
	 * 
	 * @return true if the report is visible, false otherwise
	 */
	public boolean isReportVisible()
	{
		// Before initialize has run, the report info is null, so the report counts as hidden in
		// every use case.
		if ( null == _reportInfo )
		{
			return false;
		}
		if ( ReportDialog.UseCase.STANDARD == _useCase )
		{
			return _reportInfo.isVisibleInUI();
		}
		return true;
	}

	public void initialize( final ReportDialogController dialogController, final Taskcard selectedTaskcard,
			final ReportDialog.UseCase useCase )
	{
		_mainController = dialogController;
		_tmdHelper = new TMDReportHelper( _reportType, selectedTaskcard );
		_reportInfo = _tmdHelper.getReportInfos();
		_useCase = useCase;

		// When the report is hidden, the parameters and helpers stay null, and postSetup and
		// prepareCreation would then fail on them. Callers should only use them for a visible
		// report.
		if ( isReportVisible() )
		{
			_reportParameters = new SensitivityReportParameters();
			// This call also fills _reportSDataInterface, which the PDF helper below reads, so it
			// must come before that helper is built.
			_reportParameters.setReportSDataInterface( getReportSDataInterface() );

			_reportParameters.setCurrentBdv( _modelHolder.getCurrentBDV() );
			_reportParameters.setFileWriter(
					FileWriterFactory.getPdfFileWriter( new CoreReportsUIFontProvider() ) );

			_standardXmlHelper = new StandardXMLHelper( _modelHolder );
			_pdfHelper = new PDFOutputHelper( _modelHolder, _reportSDataInterface,
					_reportInfo.getReportType().getName() );
		}
	}

	public String getLocalizedName()
	{
		return CoreReportsPlugin.getDefault().getLocalReportType( _reportType.getName() );
	}

	public String getTechnicalID()
	{
		return _reportType.getName();
	}

	public CoreReportType getReportType()
	{
		return _reportType;
	}

	public SpecificReportUI getUI()
	{
		// The UI is created lazily and reused, so postSetup and the actions always talk to the
		// same instance.
		if ( null == _ui )
		{
			_ui = new SensitivityUI();
		}

		return _ui;
	}

	@Override
	public SiteExportParameters getReportParameters()
	{
		return _reportParameters;
	}

	/**
	 * This method needs initialize with a visible report and getUI to have run first, because it
	 * uses the helpers and _ui.
	 */
	public void postSetup()
	{
		// Create the default dynamic values for the PDF part.
		_pdfDynamicValues = _pdfHelper.getDefaultDynamicValues();
		// Both outputs start selected, so the default settings pass the "at least one output" rule
		// in areSettingsValid.
		_pdfDynamicValues.setCheckButtonSelected( true );

		_standardXmlValues = _standardXmlHelper.createDefaultDynamicValues( _reportInfo.getReportType().getName(),
				true );

		_standardXmlValues.setCheckboxSelected( true );

		// Send in the default settings to the UI
		_ui.set( _standardXmlValues );
		_ui.set( _pdfDynamicValues );

		_ui.bindController( this );
		// The create button state is computed once here from the defaults. Every handled action
		// recomputes it afterwards.
		_mainController.canCreateReport( areSettingsValid() );
	}

	/**
	 * Return whether the current settings are valid or not. <br>
	 * The following situations lead to valid settings
	 * 
	 * <br>
	 * <br>
	 * <li>standard Xml is not selected OR there is a valid filename in its filename field
	 * <li>standard Xml OR pdf output is selected
	 * 
	 * @return true if the settings are valid, false otherwise
	 */
	private boolean areSettingsValid()
	{
		// A standard XML path is checked only while its checkbox is selected, so an invalid path
		// is ignored once the box is cleared.
		boolean result = !_standardXmlValues.isCheckboxSelected() || _ui.isStandardXmlFilePathValid();
		// Both checkboxes cleared gives false even when every path is valid, because at least one
		// output must be selected.
		result = result && ( _standardXmlValues.isCheckboxSelected() || _pdfDynamicValues.isCheckButtonSelected() );
		return result;

	}

	/**
	 * Create a wrapper for tmd reportInfo the first time.
	 * 
	 * @return the wrapper
	 */
	SensitivityReportSDataInterface getReportSDataInterface()
	{
		// The wrapper is built lazily and once, and it keeps the report info that was current at
		// the first call.
		if ( null == _reportSDataInterface )
		{
			final ReportInfoAdapter tmdReportAdapter = new ReportInfoAdapter();
			tmdReportAdapter.setReportInfoWrapper( _reportInfo );

			_reportSDataInterface = new SensitivityReportSDataInterface( tmdReportAdapter );
		}
		return _reportSDataInterface;
	}

	public void dispose()
	{
	}

	public boolean prepareCreation()
	{
		boolean result;
		// The PDF settings are prepared first, and the XML settings are prepared only if that
		// succeeds. The site dialog opens only after both succeed.
		result = _pdfHelper.prepareCreation( _reportParameters, _pdfDynamicValues );

		if ( !result )
		{
			return false;
		}
		result = _standardXmlHelper.prepareCreation( _reportParameters, _standardXmlValues );

		if ( !result )
		{
			return false;
		}

		final SensitivityReportElementValidator validator = new SensitivityReportElementValidator();

		final Map<SiteProvider.Parameters, Object> siteProviderParameters = new EnumMap<SiteProvider.Parameters, Object>(
				SiteProvider.Parameters.class );

		siteProviderParameters.put( SiteProvider.Parameters.DIALOG_TITLE, ReportsUIPlugin.getDefault().getResourceString(
				ReportsUIResourceKeys.SENSITIVITY_UPLOAD_DIALOG_TITLE_TEXT ) );
		siteProviderParameters.put( SiteProvider.Parameters.CONFIRMATION_MESSAGE, ReportsUIPlugin.getDefault().getResourceString(
				ReportsUIResourceKeys.SENSITIVITY_UPLOAD_CONFIRMATION_TEXT ) );
		// The site dialog is told not to start on its own, so the user must confirm before a site
		// is returned.
		siteProviderParameters.put( SiteProvider.Parameters.START_AUTOMATICALLY, Boolean.FALSE );
		siteProviderParameters.put( SiteProvider.Parameters.PANEL_VALIDATOR, validator );

		final Site site = ReportsUIUtils.getSite( _mainController.getDialogShell(), siteProviderParameters );

		// A cancel from the panel validator aborts even if a site came back, and a null site
		// aborts even without a cancel.
		if ( ElementValidator.Result.CANCEL.equals( validator.getUserResponse() ) || null == site )
		{
			return false;
		}

		_reportParameters.setRootElement( site );

		// The XML export context is only built when standard XML output is selected; PDF-only runs
		// skip it.
		if ( _standardXmlValues.isCheckboxSelected() )
		{
			try
			{
				_reportParameters
						.setSiteXMLExporterGlobalContext( ReportsUtils.createXmlExportGlobalContext(
								XMLExportProperties.createXMLExportProperties(),
								site ) );
			}
			catch ( final XMLExporterException e )
			{
				if ( LOGGER.isErrorEnabled() )
				{
					LOGGER.error( ".getReportParameters: " + "Cannot create global context for XML export" );
				}
				// The export failure is rethrown unchecked, so creation stops with an exception
				// instead of returning false.
				throw new RuntimeException( e );
			}
		}

		return true;
	}

}
