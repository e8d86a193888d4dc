package com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common;

import com.siemens.fsp.f20.fu20.core.reports.abstracts.CoreReportParameters;
import com.siemens.fsp.f20.fu20.core.reports.plugin.CoreReportsPlugin;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.ReportSDataInterface;
import com.siemens.fsp.f20.fu20.core.reports.ui.plugin.CoreReportsUIPlugin;
import com.siemens.fsp.f20.fu20.core.reports.ui.plugin.CoreReportsUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.reports.ui.utils.CoreReportUiUtils;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIResourceKeys;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.core.ui.services.Settings;
import com.siemens.fsp.turia.core.ui.services.SettingsService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * Helper class for the creation of xlsx reports. <br>
 *
 */
public class XLSXHelper {
  // Constants
  /** Setting key for last selected path. */
  public static final String SETTING_XLSX_PATH = "XLSXPath";
  /**
   * Separates site name and localized report name, e.g. "SiteA" and "NodeReport" give
   * "SiteA_NodeReport.xlsx".
   */
  private static final String NAME_SEPARATOR = "_";

  /** The model holder. */
  private ModelHolder _modelHolder;
  /** The s data interface. */
  private ReportSDataInterface _reportSDataInterface;
  /** The tmd report name. */
  private String _tmdReportName;

  /**
   * Instantiates a new xlsx helper.<br>
   *
   * @param modelHolder
   *              The model holder
   * @param reportSDataInterface
   *              The s data interface
   * @param tmdReportName
   *              The name of the tmd report
   */
  public XLSXHelper(final ModelHolder modelHolder, final ReportSDataInterface reportSDataInterface, final String tmdReportName) {
    _modelHolder = modelHolder;
    _reportSDataInterface = reportSDataInterface;
    _tmdReportName = tmdReportName;
  }

  /**
   * Create default dialog values. <br>
   *
   * @return The default values
   */
  public PDFOutputComposite.PDFOutputDynamicValues getDefaultDynamicValues() {
    ConfigElement root = _modelHolder.getModel();
    ConfigElement siteElem = SiteElementUtils.getSiteInfoElement(root);

    // Throws if the model has no site info element; a missing siteName becomes "null" in the file
    // name.
    String siteName = (String) siteElem.get("siteName");

    // Get the last path if any or the default path
    String basePathAsOSSString = null;
    // Settings are grouped per TMD report name, so each report remembers its own last folder.
    Settings settingsSection = SettingsService.getInstance().getSection(_tmdReportName);
    if (settingsSection != null) {
      basePathAsOSSString = settingsSection.getString(SETTING_XLSX_PATH);
    }

    // Used when there is no section or no stored path.
    if (basePathAsOSSString == null) {
      basePathAsOSSString = CoreReportUiUtils.getDefaultStorageLocation();
    }

    IPath basePath = Path.fromOSString(basePathAsOSSString);

    String localReportName = CoreReportsPlugin.getDefault().getLocalReportType(this._tmdReportName);
    localReportName = CoreReportUiUtils.convertStringToCamelCase(localReportName);

    String xlsxFileName = siteName + NAME_SEPARATOR + localReportName + ".xlsx";
    IPath xlsxPath = basePath.append(xlsxFileName);

    // Get the allowed page sizes.
    List<String> localPageSizeList = new ArrayList<>();
    for (String pageSize : _reportSDataInterface.getPageSizeList()) {
      localPageSizeList.add(CoreReportsUIPlugin.getDefault().getLocalPageSize(pageSize));
    }
    // Gives -1 when the default size is not in the list; prepareCreation then fails on get(-1).
    int pageSizeIndex = _reportSDataInterface.getPageSizeList().indexOf(_reportSDataInterface.getDefaultPageSize());

    // Get the allowed page orientations
    List<String> localPageOrientationList = new ArrayList<>();
    for (String pageOrientation : _reportSDataInterface.getPageOrientationList()) {
      localPageOrientationList.add(CoreReportsUIPlugin.getDefault().getLocalPageOrientation(pageOrientation));
    }
    // Same -1 case as the page size index.
    int pageOrientationIndex = _reportSDataInterface.getPageOrientationList().indexOf(_reportSDataInterface.getDefaultPageOrientation());

    // The PDF value object is reused for XLSX; the checkbox starts selected.
    return new PDFOutputComposite.PDFOutputDynamicValues(xlsxPath.toOSString(), true, localPageSizeList, pageSizeIndex,
        localPageOrientationList, pageOrientationIndex);
  }

  /**
   * Prepare the creation of a xls report. <br>
   *
   * @param reportParameters
   *              The report parameter
   * @param xlsxDynamicValues
   *              The dynamic values for the xls report
   * @return True if data is ok.
   */
  public boolean prepareCreation(final CoreReportParameters reportParameters, final PDFOutputComposite.PDFOutputDynamicValues xlsxDynamicValues) {
    // Check the filename of the xlsx file if desired.
    if (xlsxDynamicValues.isCheckButtonSelected()
        && (!checkOverwrite(xlsxDynamicValues.getPdfFilePath()) || !checkPath(xlsxDynamicValues.getPdfFilePath()))) {
      // The overwrite prompt comes before the path check, so the user can be asked to overwrite a
      // file in a folder that is then rejected.
      return false;
    }

    // Set the parameters to create the xlsx file.
    if (xlsxDynamicValues.isCheckButtonSelected()) {
      reportParameters.setOutputFileName(xlsxDynamicValues.getPdfFilePath());
      // The indexes refer to the service's untranslated lists, which must keep the order of the
      // localized lists built for the dialog.
      String orientation = _reportSDataInterface.getPageOrientationList().get(xlsxDynamicValues.getPageOrientationIndex());
      reportParameters.setReportPageOrientation(orientation);
      String size = _reportSDataInterface.getPageSizeList().get(xlsxDynamicValues.getPageSizeIndex());
      reportParameters.setReportPageSize(size);
    }

    return true;
  }

  /**
   * Check if the path is valid.<br>
   *
   * @param pdfFilePath
   *              The filename of the xlsx file
   * @return The status of the check
   */
  private boolean checkPath(final String pdfFilePath) {
    // Blank paths fail; a bare file name has no parent and fails as well.
    boolean result = (pdfFilePath != null && pdfFilePath.trim().length() > 0);
    if (result) {
      File parentFile = new File(pdfFilePath).getParentFile();
      // Only the parent folder must exist; it is not created here.
      result = parentFile != null && parentFile.exists();
    }

    if (!result) {
      // Every failure shows the same warning, whatever the cause.
      UserInteractionDialog
          .openWarning(CoreReportsUIPlugin.getDefault().getResourceString(CoreReportsUIResourceKeys.KEY_MESSAGEBOX_PATHNOTOKDIALOG));
    }

    return result;
  }

  /**
   * Check overwriting of the file.<br>
   *
   * @param filePath
   *              The file path which was selected
   * @return true, if successful
   */
  private boolean checkOverwrite(final String filePath) {

    Map<String, String> replaceMap = new HashMap<>();
    // Placeholder filled in the localized overwrite message.
    replaceMap.put("FILENAME", filePath);
    String messageText = CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.KEY_MESSAGEBOX_SAVEASDIALOG, replaceMap);
    String dialogLabel = CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.KEY_SAVEASDIALOG_WINDOWTITLE);

    // Returns true when the file does not exist, or when the user confirms overwriting it.
    return (UserInteractionDialog.canContinueWithExistingFile(filePath, dialogLabel, messageText));
  }
}
