/*
 * Drives the item comparison report page of the shared report dialog: it builds report parameters,
 * answers UI actions and copies user choices into the parameters before creation. The expected
 * order is initialize, then getUI, then postSetup, then action calls, then prepareCreation.
 * postSetup needs the UI that getUI creates, and the fields initialize sets only when the report
 * is visible. The report's own choice of full tree versus differences only, and the PDF output
 * values, live in two dynamic-value objects. The UI widgets and this controller share these
 * objects.
 */
package com.siemens.fsp.f20.fu20.itemcomparator.ui.report;

import com.siemens.fsp.f20.fu20.common.toolmodel.Taskcard;
import com.siemens.fsp.f20.fu20.core.reports.abstracts.CoreReportParameters;
import com.siemens.fsp.f20.fu20.core.reports.out.FileWriterFactory;
import com.siemens.fsp.f20.fu20.core.reports.plugin.CoreReportsPlugin;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.adapters.ReportInfoAdapter;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.CoreReportType;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.SimpleReportSDataInterface;
import com.siemens.fsp.f20.fu20.core.reports.ui.dialogs.ReportDialog;
import com.siemens.fsp.f20.fu20.core.reports.ui.dialogs.ReportDialogController;
import com.siemens.fsp.f20.fu20.core.reports.ui.providers.CoreReportsUIFontProvider;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.SpecificReportController;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.SpecificReportUI;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ActionController;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.PDFOutputComposite;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.PDFOutputHelper;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.TMDReportHelper;
import com.siemens.fsp.f20.fu20.core.reports.ui.utils.CoreReportUiUtils;
import com.siemens.fsp.f20.fu20.itemcomparator.reports.parameters.ItemCompReportParameters;
import com.siemens.fsp.f20.fu20.itemcomparator.ui.dialogs.ItemCompSettingsComposite;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.ReportInfo;
import com.siemens.fsp.turia.common.utils.Pair;

/**
 * Controller for the diff report.
 */

public class ItemCompController implements SpecificReportController, ActionController {

    /**
     * Action IDs built from this base are "itemCompFull" and "itemCompDifference", matched in
     * action.
     */
    private static final String ITEMCOMP_ACTION_BASE = "itemComp";
    public static final String ACTION_ITEMCOMP_FULL = ITEMCOMP_ACTION_BASE + "Full";
    public static final String ACTION_ITEMCOMP_DIFFRENCE = ITEMCOMP_ACTION_BASE + "Difference";

    /**
     * Looked up in initialize; while null, isReportVisible reports false.
     */
    private ReportInfo _reportInfo;
    private SimpleReportSDataInterface _reportSDataInterface;
    private ItemCompReportParameters _reportParameters;

    /**
     * Fixed report type that supplies the technical ID, the localized name and the lookup key used
     * by the helper.
     */
    private final CoreReportType _reportType = CoreReportType.ITEMCOMP_REPORT;

    private TMDReportHelper _tmdHelper;

    private ItemCompUI _ui;
    private ReportDialogController _mainController;

    private ModelHolder _modelHolder = ModelHolder.getInstance();

    private PDFOutputComposite.PDFOutputDynamicValues _pdfDynamicValues;
    private PDFOutputHelper _pdfOutputHelper;

    /**
     * Created in postSetup with full selected and difference cleared; action keeps exactly one of
     * the two set.
     */
    private ItemCompSettingsComposite.ItemCompDynamicValues _itemCompDynamicValues;
    private ReportDialog.UseCase _useCase;

    @Override
    public boolean isReportVisible() {
        // With no report info there is nothing to show, whatever the use case is.
        if (_reportInfo == null) {
            return false;
        } else if (_useCase == ReportDialog.UseCase.STANDARD) {
            // Only the STANDARD use case asks the report info; every other use case shows the
            // report unconditionally.
            return _reportInfo.isVisibleInUI();
        } else
            return true;
    }

    @Override
    public void initialize(ReportDialogController mainDialog, Taskcard taskcard, ReportDialog.UseCase useCase) {
        _mainController = mainDialog;
        _tmdHelper = new TMDReportHelper(_reportType, taskcard);
        _reportInfo = _tmdHelper.getReportInfos();
        _useCase = useCase;
        // Parameters, writer and PDF helper are built only for a visible report, so postSetup and
        // prepareCreation depend on this branch having run.
        if (isReportVisible()) {
            _reportParameters = new ItemCompReportParameters();
            // This call also creates and caches the data interface field that postSetup later
            // reads directly.
            _reportParameters.setReportSDataInterface(getReportSDataInterface());
            _reportParameters.setFileWriter(FileWriterFactory.getPdfFileWriter(new CoreReportsUIFontProvider()));
            _pdfOutputHelper = new PDFOutputHelper(_modelHolder, _reportSDataInterface,
                    _reportInfo.getReportType().getName());
        }
    }

    @Override
    public void action(String actionId, Object data) {
        switch (actionId) {
        case ACTION_ITEMCOMP_FULL:
            // data must be a Boolean; setting full also sets difference to the opposite, so
            // unchecking full selects difference.
            boolean selected = (Boolean) data;
            _itemCompDynamicValues.setFullSelected(selected);
            _itemCompDynamicValues.setDifferenceSelected(!selected);
            _mainController.canCreateReport(areSettingsValid());
            break;
        case ACTION_ITEMCOMP_DIFFRENCE:
            selected = (Boolean) data;
            _itemCompDynamicValues.setDifferenceSelected(selected);
            _itemCompDynamicValues.setFullSelected(!selected);
            _mainController.canCreateReport(areSettingsValid());
            break;
        // data is a pair of path and flag; the path is stored as the new default base path and
        // applied only when the flag is true, yet validity is rechecked either way.
        case "actionPdfFilename":
            @SuppressWarnings("unchecked")
            Pair<String, Boolean> pair = (Pair<String, Boolean>) data;
            if (pair.getRight()) {
                CoreReportUiUtils.storeBasePath(_reportInfo.getReportType().getName(), "pdfPath", pair.getLeft());
                _pdfDynamicValues.setPdfFilePath(pair.getLeft());
            }
            _mainController.canCreateReport(areSettingsValid());
            break;
        case "actionPdfPagesize":
            // data must be an Integer index into the page-size choices; page orientation below
            // uses the same form.
            int index = (Integer) data;
            _pdfDynamicValues.setPageSizeIndex(index);
            _mainController.canCreateReport(areSettingsValid());
            break;
        case "actionPdfPageorientation":
            index = (Integer) data;
            _pdfDynamicValues.setPageOrientationIndex(index);
            _mainController.canCreateReport(areSettingsValid());
            break;
        // Only rechecks validity, so the create button follows the checkbox state.
        case "actionPdfCheckbox":
            _mainController.canCreateReport(areSettingsValid());
            break;
        default:
            // Any other ID is treated as a programming error rather than ignored.
            throw new IllegalArgumentException("UI sent me an action I do not know about:" + actionId);
        }
    }

    /**
     * Validity depends only on the PDF output settings; the full-or-difference choice is always
     * valid.
     */
    private boolean areSettingsValid() {
        return (_ui.areValuesValid());
    }

    @Override
    public String getLocalizedName() {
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
        // Created lazily and reused, so every caller and postSetup see the same UI instance.
        if (_ui == null) {
            _ui = new ItemCompUI(this);
        }
        return _ui;
    }

    SimpleReportSDataInterface getReportSDataInterface() {
        // Built once from the current report info and cached; later changes to report info are not
        // picked up.
        if (_reportSDataInterface == null) {
            ReportInfoAdapter reportInfoAdapter = new ReportInfoAdapter();
            reportInfoAdapter.setReportInfoWrapper(_reportInfo);
            _reportSDataInterface = new SimpleReportSDataInterface(reportInfoAdapter);
        }
        return _reportSDataInterface;
    }

    @Override
    public CoreReportParameters getReportParameters() {
        return _reportParameters;
    }

    @Override
    public void dispose() {
    }

    @Override
    public void postSetup() {
        _pdfDynamicValues = _pdfOutputHelper.getDefaultDynamicValues();
        // The first argument is the full flag and the second is the difference flag, so full tree
        // is the default.
        _itemCompDynamicValues = new ItemCompSettingsComposite.ItemCompDynamicValues(true, false);
        _ui.set(_pdfDynamicValues);
        _ui.set(_itemCompDynamicValues);
        _ui.bindController(this);
        // Seeds the parameters from defaults so they hold usable values even if the user changes
        // nothing.
        _reportParameters.setOutputFileName(_pdfDynamicValues.getPdfFilePath());
        _reportParameters.setReportPageOrientation(_reportSDataInterface.getDefaultPageOrientation());
        _reportParameters.setReportPageSize(_reportSDataInterface.getDefaultPageSize());
        _mainController.canCreateReport(areSettingsValid());
    }

    @Override
    public boolean prepareCreation() {
        // The PDF helper may refuse, for example on unusable output settings; in that case the
        // full-tree flag is left untouched and creation stops.
        boolean proceed = _pdfOutputHelper.prepareCreation(_reportParameters, _pdfDynamicValues);
        if (!proceed) {
            return false;
        }

        // full tree or differences only
        _reportParameters.setReportFullTree(_itemCompDynamicValues.isFullSelected());
        return true;
    }
}
