/*
 * Builds and drives the dialer group report settings: it keeps the report parameters up to date
 * from UI actions and tells the main dialog controller whether a report can be created. initialize
 * fetches the report info for the taskcard. Only when the report is visible does it build the
 * parameters, the panel helper and the XLSX helper. getUI creates the UI lazily, and postSetup
 * loads default output values, pushes them to the UI and binds this controller. Binding makes the
 * header settings send their map through action, so postSetup relies on initialize having run for
 * a visible report and on the UI tabs already existing. Every handled action ends by recomputing
 * validity from the UI values and the output check box.
 */
package com.siemens.fsp.f20.fu20.reports.ui.specificreports.dialergroup;

import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.common.toolmodel.Taskcard;
import com.siemens.fsp.f20.fu20.core.reports.abstracts.CoreReportParameters;
import com.siemens.fsp.f20.fu20.core.reports.out.FileWriterFactory;
import com.siemens.fsp.f20.fu20.core.reports.plugin.CoreReportsPlugin;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.adapters.ReportInfoAdapter;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.CoreReportType;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.DialerGroupReportSDataInterface;
import com.siemens.fsp.f20.fu20.core.reports.ui.dialogs.ReportDialog;
import com.siemens.fsp.f20.fu20.core.reports.ui.dialogs.ReportDialogController;
import com.siemens.fsp.f20.fu20.core.reports.ui.providers.CoreReportsUIFontProvider;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.SpecificReportController;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.SpecificReportUI;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ActionController;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ChoosePanelHelper;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.PDFOutputComposite;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.TMDReportHelper;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.XLSXHelper;
import com.siemens.fsp.f20.fu20.core.reports.ui.utils.CoreReportUiUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.reports.xlsx.parameters.DialerGroupReportParameters;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.ReportInfo;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.common.utils.Pair;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Controller class for the report UI definition.
 */
public class DialerGroupController implements SpecificReportController, ActionController {
	
	/**
	 * Report info taken from the TMD helper in initialize; null makes the report invisible.
	 */
	private ReportInfo                                    _reportInfo;
	/**
	 * Built once on first use by getReportSDataInterface and then shared by the parameters and the
	 * XLSX helper.
	 */
	private DialerGroupReportSDataInterface           _reportSDataInterface;
	/**
	 * Exists only after initialize on a visible report; its header list is replaced on every
	 * header change.
	 */
	private DialerGroupReportParameters             _reportParameters;
	
	private final CoreReportType                          _reportType = CoreReportType.DIALER_GROUP_REPORT;
	private TMDReportHelper                               _tmdHelper;
	private DialerGroupUI                            _ui;
	private ReportDialogController                        _mainController;
	private ModelHolder                                   _modelHolder = ModelHolder.getInstance();
	/**
	 * Output settings (file path, page size, orientation, check box) shared with the UI through
	 * _ui.set; assigned in postSetup, so any action before that would dereference null.
	 */
	private PDFOutputComposite.PDFOutputDynamicValues     _xlsxDynamicValues;
	private XLSXHelper                                    _xlsxHelper;
	private ChoosePanelHelper                             _panelHelper;
	/**
	 * Decides in isReportVisible whether the report info's own visibility flag is consulted.
	 */
	private ReportDialog.UseCase                          _useCase;
	
	/**
	 * Target type for the site name conversion and the fallback site name.
	 */
	private static final String EMPTY_STRING = "";
    
    @Override
    public void action(final String actionId, final Object data) {
        switch (actionId) {
            case "actionXLSXHeadersChange":
                // Data maps header key to check state; only keys mapped to true are kept, then
                // reordered. Example: {noteTableHeaderId=true, addressTableHeaderOfZoneId=false,
                // typeTableHeaderOfZoneId=true} gives [typeTableHeaderOfZoneId,
                // noteTableHeaderId].
                @SuppressWarnings("unchecked")
                final Map<String, Boolean> map = (Map<String, Boolean>) data;
                final List<String> allowedHeaders = new ArrayList<>();
                for (final Map.Entry<String, Boolean> entry : map.entrySet()) {
                    if (entry.getValue()) {
                        allowedHeaders.add(entry.getKey());
                    }
                }

                _reportParameters.setHeaders(sortHeaders(allowedHeaders));
                _mainController.canCreateReport(areSettingsValid());
                break;
            case "actionPdfFilename":
                @SuppressWarnings("unchecked")
                final Pair<String, Boolean> pdfFileInfo = (Pair<String, Boolean>) data;
                // A true right flag stores the path both as the remembered base path, under the
                // report type name and "XLSXPath", and in the dynamic values; with false only
                // validity is rechecked.
                if (pdfFileInfo.getRight()) {
                    CoreReportUiUtils.storeBasePath(this._reportInfo.getReportType().getName(), "XLSXPath",
                            pdfFileInfo.getLeft());
                    _xlsxDynamicValues.setPdfFilePath(pdfFileInfo.getLeft());
                }
                _mainController.canCreateReport(areSettingsValid());
                break;
            case "actionPdfPagesize":
                _xlsxDynamicValues.setPageSizeIndex((Integer) data);
                _mainController.canCreateReport(areSettingsValid());
                break;
            case "actionPdfPageorientation":
                _xlsxDynamicValues.setPageOrientationIndex((Integer) data);
                _mainController.canCreateReport(areSettingsValid());
                break;
            case "actionPdfCheckbox":
                // Values are pushed back to the UI so it can reflect the new check box state
                // before validity is rechecked.
                _xlsxDynamicValues.setCheckButtonSelected((Boolean) data);
                _ui.set(_xlsxDynamicValues);
                _mainController.canCreateReport(areSettingsValid());
                break;
            default:
                // Unknown ids throw IllegalArgumentException.
                throw new IllegalArgumentException("UI sent me an action I do not know about:" + actionId);
        }
        return;
    }
    
    /**
     * Puts the selected header keys into the fixed column order used by the report. Keys not among
     * these eight are dropped, a key listed twice appears once, and an empty input gives an empty
     * list. This matters because the settings panel sends a HashMap, whose order is arbitrary.
     */
    private List<String> sortHeaders(final List<String> allowedHeaders) {
        final List<String> result = new ArrayList<>();
        if (allowedHeaders.contains("dialerGroupTableHeaderOfZoneId")) {
            result.add("dialerGroupTableHeaderOfZoneId");
        }
        
        if (allowedHeaders.contains("addressTableHeaderOfZoneId")) {
            result.add("addressTableHeaderOfZoneId");
        }
        
        if (allowedHeaders.contains("typeTableHeaderOfZoneId")) {
            result.add("typeTableHeaderOfZoneId");
        }
        
        if (allowedHeaders.contains("customerTextTableHeaderOfZoneId")) {
            result.add("customerTextTableHeaderOfZoneId");
        }
        
        if (allowedHeaders.contains("addressTableHeaderOfDeviceId")) {
            result.add("addressTableHeaderOfDeviceId");
        }
        
        if (allowedHeaders.contains("typeTableHeaderOfDeviceId")) {
            result.add("typeTableHeaderOfDeviceId");
        }
        
        if (allowedHeaders.contains("eventTypeTableHeaderOfDeviceId")) {
            result.add("eventTypeTableHeaderOfDeviceId");
        }
        
        if (allowedHeaders.contains("noteTableHeaderId")) {
            result.add("noteTableHeaderId");
        }
        
        return result;
    }
    
    /**
     * Creation is allowed only when the UI output values are valid and the output check box is
     * selected. Example: valid values with the check box cleared give false.
     */
    private boolean areSettingsValid() {
		boolean isValid = this._ui.areValuesValid();
		isValid &= this._xlsxDynamicValues.isCheckButtonSelected();
		return isValid;
	}
	
    /**
     * Check if report is visible
     */
    public boolean isReportVisible() {
        // With no report info the report is hidden whatever the use case.
        if (_reportInfo == null) {
            return false;
        }
        
        // Only the STANDARD use case asks the report info; every other use case shows the report.
        if (_useCase == ReportDialog.UseCase.STANDARD) {
            return _reportInfo.isVisibleInUI();
        } else {
            return true;
        }
    }
	
    @Override
    public void initialize(final ReportDialogController mainController, final Taskcard taskcard, final ReportDialog.UseCase useCase) {
        // The main controller is stored before the visibility check, so it is set even for a
        // hidden report.
        _mainController = mainController;
        this._tmdHelper = new TMDReportHelper(_reportType, taskcard);
        this._reportInfo = this._tmdHelper.getReportInfos();
        this._useCase = useCase;
        // Parameters, panel helper and XLSX helper stay null for a hidden report; postSetup and
        // prepareCreation dereference them.
        if (isReportVisible()) {
            final DialerGroupReportParameters params = new DialerGroupReportParameters();
            this._reportParameters = params;
            // getReportSDataInterface wraps _reportInfo, so it must run after _reportInfo is
            // assigned above.
            this._reportParameters.setReportSDataInterface(getReportSDataInterface());
            this._reportParameters.setCurrentBdv(this._modelHolder.getCurrentBDV());
            this._reportParameters.setFileWriter(FileWriterFactory.getExcelOOXMLFileWriter(new CoreReportsUIFontProvider()));
            this._reportParameters.setRootElement(this._modelHolder.getBaseItem());
            this._reportParameters.setSiteName(getSiteName());
            // Stations under the base item's root element feed the panel chooser helper.
            final List<ConfigElement> stations = SiteElementUtils.getStations(this._modelHolder.getBaseItem().getRootElement(), false);
            this.setPanelHelper(new ChoosePanelHelper(stations));
            
            // initialize the XLSX helper
            this._xlsxHelper = new XLSXHelper(_modelHolder, this.getReportSDataInterface(), this._reportInfo.getReportType().getName());
        }
    }

    /**
     * Reads "siteName" from the "info" element of the global config of the current model and
     * converts it to a String. A missing model or info element, a null result, or a conversion
     * failure (passed to the exception handler) all yield the empty string, so the result is never
     * null.
     */
    private String getSiteName() {
        String siteName = null;
        final ConfigElement currentModel = ModelHolder.getInstance().getModel();
        if (currentModel != null) {
            final ConfigElement siteInfo = (ConfigElement)SiteElementUtils.getGlobalConfigElement(currentModel).get("info");
            if(siteInfo != null) {
                final Object objSiteName = siteInfo.get("siteName");
                try {
                    siteName = (String) TypeConverterService.getInstance().convertToType(objSiteName, EMPTY_STRING);
                } catch (ConvertException convertException) {
                    ExceptionHandlerService.getInstance().handleException(convertException);
                }
            }
        }
        
        if(siteName == null) {
            siteName = EMPTY_STRING;
        }
        return siteName;
    }
    
    @Override
    public String getLocalizedName() {
        // Localized through the core reports plugin, keyed by the technical report type name.
        return CoreReportsPlugin.getDefault().getLocalReportType(_reportType.getName());
    }

    @Override
    public String getTechnicalID() {
        return _reportType.getName();
    }

    @Override
    public CoreReportType getReportType() {
        return _reportType;
    }
    
    @Override
	public SpecificReportUI getUI() {
		// Created on first call and reused afterwards; action and postSetup use _ui directly and
		// need this to have run.
		if (_ui == null) {
			_ui = new DialerGroupUI();
		}
		return _ui;
	}
    
    @Override
    public CoreReportParameters getReportParameters() {
    	return (CoreReportParameters)this._reportParameters;
    }

	//
	// Implementation details
	//

    DialerGroupReportSDataInterface getReportSDataInterface() {
        if (_reportSDataInterface == null) {
            final ReportInfoAdapter tmdReportAdapter = new ReportInfoAdapter();
            tmdReportAdapter.setReportInfoWrapper(this._reportInfo);
            this._reportSDataInterface = new DialerGroupReportSDataInterface(tmdReportAdapter);
        }
        return this._reportSDataInterface;
    }
    
    @Override
    public void postSetup() {
        // Default values come from the XLSX helper, with the output check box forced on so a fresh
        // dialog starts valid when the UI values are valid.
        _xlsxDynamicValues = _xlsxHelper.getDefaultDynamicValues();
        _xlsxDynamicValues.setCheckButtonSelected(true);
        List<SpecificReportController> dialerGroupList = new LinkedList<>();
        dialerGroupList.add(this);
        // Values are set before binding because binding fires the header action, which reads
        // _xlsxDynamicValues to check validity.
        _ui.set(_xlsxDynamicValues);
        _ui.bindController(this);
		// Sends the starting validity to the main controller once setup is complete.
		_mainController.canCreateReport(areSettingsValid());
    }

    @Override
    public void dispose() {
        //
    	// there is no need to clean up any resources
    	//
    }

    @Override
    public boolean prepareCreation() {
        // The XLSX helper decides from the parameters and output values whether creation may go
        // ahead; its answer is returned unchanged.
        boolean proceed = this._xlsxHelper.prepareCreation(this._reportParameters, this._xlsxDynamicValues);
        if (!proceed) {
            return false;
        }
        
        return proceed;
	}

    /**
     * Package-private access to the helper built from the stations in initialize.
     */
    ChoosePanelHelper getPanelHelper() {
        return this._panelHelper;
    }

    void setPanelHelper(ChoosePanelHelper panelHelper) {
        this._panelHelper = panelHelper;
    }
}
