/*
 * Supplies default values for the PDF output composite and, when a report is created, checks the
 * chosen PDF path and copies the PDF settings into the report parameters. getDefaultDynamicValues
 * builds a file path from the report's saved settings section (or the default storage location),
 * the site name and the camel-cased local report name, and localizes the page size and orientation
 * lists from the report's sdata interface. prepareCreation turns the composite's selected indexes
 * back into entries of those unlocalized lists, so each localized list must keep the order of its
 * source list.
 */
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
import org.eclipse.swt.SWT;

public class PDFOutputHelper
  {
  /**
   ** Settings key of the PDF base path.
   */
  public final static String SETTING_PDF_PATH = "pdfPath";

  private static final String NAME_SEPARATOR = "_";
  private ModelHolder _modelHolder;
  private ReportSDataInterface _reportSDataInterface;
  private String _tmdReportName;

  public PDFOutputHelper(ModelHolder modelHolder, ReportSDataInterface reportSDataInterface, String tmdReportName)
    {
    _modelHolder = modelHolder;
    _reportSDataInterface = reportSDataInterface;
    _tmdReportName = tmdReportName;
    }

  /**
   ** Creates configuration of PDF composite.
   */
  public PDFOutputComposite.PdfOutputConfiguration getDefaultConfig()
    {
    // Checkbox not enabled but selected in the master, so the composite disables only the check
    // button and leaves the other controls following its selection; SWT.SAVE sets the file dialog
    // type.
    return new PDFOutputComposite.PdfOutputConfiguration(false, true, SWT.SAVE, CoreReportUiUtils.getDefaultExtension());
    }

  /**
   ** Get default selection for PDF - Composite.
   **
   ** @return the default values
   */
  public PDFOutputComposite.PDFOutputDynamicValues getDefaultDynamicValues()
    {
    ConfigElement root = _modelHolder.getModel();
    ConfigElement siteElem = SiteElementUtils.getSiteInfoElement(root);
    // A null site name reaches the builder below through String.valueOf, which turns it into the
    // text "null".
    String siteName = (String) siteElem.get("siteName");

    String basePathAsOSSString = null;

    // get base file path from settings section
    Settings s = SettingsService.getInstance().getSection(_tmdReportName);
    // Without a settings section for this report, or without a saved PDF path in it, the default
    // storage location is used.
    if (s != null)
      {
      basePathAsOSSString = s.getString(SETTING_PDF_PATH);
      }

    // try default value
    if (basePathAsOSSString == null)
      {
      basePathAsOSSString = CoreReportUiUtils.getDefaultStorageLocation();
      }

    IPath basePath = Path.fromOSString(basePathAsOSSString);

    // build PDF file name
    // create camel case from locale report name
    String localReportName = CoreReportsPlugin.getDefault().getLocalReportType(_tmdReportName);
    localReportName = CoreReportUiUtils.convertStringToCamelCase(localReportName);

    // For site "Plant1" and camel-cased name "AlarmReport", this gives "Plant1_AlarmReport"
    // followed by the default extension, appended to the base path.
    String pdfFileName = new StringBuilder(String.valueOf(siteName)).append(NAME_SEPARATOR).append(localReportName).append(CoreReportUiUtils.getDefaultExtension()).toString();
    IPath pdfPath = basePath.append(pdfFileName);

    List<String> localPageSizeList = new ArrayList<String>();
    for (String pageSize : _reportSDataInterface.getPageSizeList())
      {
      localPageSizeList.add(
        CoreReportsUIPlugin.getDefault().getLocalPageSize(pageSize));
      }
    // indexOf gives -1 when the default page size is not in the list; that -1 is passed on
    // unchanged as the selected index.
    int pageSizeIndex = _reportSDataInterface.getPageSizeList().indexOf(_reportSDataInterface.getDefaultPageSize());

    List<String> localPageOrientationList = new ArrayList<String>();
    for (String pageOrientation : _reportSDataInterface.getPageOrientationList())
      {
      localPageOrientationList.add(
        CoreReportsUIPlugin.getDefault().getLocalPageOrientation(pageOrientation));
      }
    int pageOrientationIndex = _reportSDataInterface.getPageOrientationList().indexOf(_reportSDataInterface.getDefaultPageOrientation());

    // The PDF checkbox starts selected.
    return new PDFOutputComposite.PDFOutputDynamicValues(
      pdfPath.toOSString(), true, localPageSizeList, pageSizeIndex, localPageOrientationList, pageOrientationIndex);
    }

  /**
   * Returns false only when PDF output is selected and the user declines to overwrite or the path
   * is rejected; otherwise fills the parameters (only when selected) and returns true.
   */
  public boolean prepareCreation(CoreReportParameters reportParameters, PDFOutputComposite.PDFOutputDynamicValues pdfDynamicValues)
    {
    /*
     * Check overwrite and path if the PDF is enabled.
     */
    if ((pdfDynamicValues.isCheckButtonSelected()) && (!checkOverwrite(pdfDynamicValues.getPdfFilePath()) || !checkPath(pdfDynamicValues.getPdfFilePath())))
      {
      return false;
      }

    // fill reportparameters with pdf output values
    if (pdfDynamicValues.isCheckButtonSelected())
      {
      reportParameters.setOutputFileName(pdfDynamicValues.getPdfFilePath());
      // The stored index selects the unlocalized value, because the combo list was built from this
      // list in the same order.
      String orientation = _reportSDataInterface.getPageOrientationList().get(pdfDynamicValues.getPageOrientationIndex());
      reportParameters.setReportPageOrientation(orientation);
      String size = _reportSDataInterface.getPageSizeList().get(pdfDynamicValues.getPageSizeIndex());
      reportParameters.setReportPageSize(size);
      }

    return true;
    }

  private boolean checkPath(final String pdfFilePath)
    {
    // A null or blank path fails at once and shows the warning.
    boolean result = (pdfFilePath != null) && (pdfFilePath.trim().length() > 0);
    if (result)
      {
      File parentFile = new File(pdfFilePath).getParentFile();
      // A bare name such as "report.pdf" has no parent, so it fails like a missing directory; the
      // file itself need not exist.
      result = (parentFile != null) && parentFile.exists();
      }

    if (!result)
      {
      UserInteractionDialog.openWarning(CoreReportsUIPlugin.getDefault().getResourceString(CoreReportsUIResourceKeys.KEY_MESSAGEBOX_PATHNOTOKDIALOG));
      }

    return result;
    }

  private boolean checkOverwrite(String filePath)
    {
    Map<String, String> replaceMap = new HashMap<String, String>();
    replaceMap.put("FILENAME", filePath);
    String messageText = CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.KEY_MESSAGEBOX_SAVEASDIALOG, replaceMap);
    String dialogLabel = CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.KEY_SAVEASDIALOG_WINDOWTITLE);
    // The dialog text has FILENAME replaced with the path; the boolean answer is returned
    // unchanged to prepareCreation.
    return UserInteractionDialog.canContinueWithExistingFile(filePath, dialogLabel, messageText);
    }
  }
