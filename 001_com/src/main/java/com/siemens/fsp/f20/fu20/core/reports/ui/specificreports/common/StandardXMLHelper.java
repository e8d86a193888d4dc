package com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common;

import com.siemens.fsp.f20.fu20.core.reports.parameters.SiteExportParameters;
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

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

public class StandardXMLHelper
  {
  /**
   ** SETTING_STANDARD_XML_PATH.
   */
  public static final String SETTING_STANDARD_XML_PATH = "standardXmlPath";

  /**
   ** Underscore.
   */
  private static final String UNDERSCORE = "_";

  /**
   ** ModelHolder.
   */
  private ModelHolder _modelHolder;

  /**
   **
   ** StandardXMLHelper.
   **
   ** @param modelHolder
   **          ModelHolder
   */
  public StandardXMLHelper(ModelHolder modelHolder)
    {
    _modelHolder = modelHolder;
    }

  /**
   ** createDefaultDynamicValues.
   **
   ** @param tmdReportTypeName
   **          String
   ** @param useReportTypeInFileName
   **          boolean
   **
   ** @return the default dynamic values
   */
  public StandardXMLOutputComposite.StandardXMLDynamicValues createDefaultDynamicValues(final String tmdReportTypeName, final boolean useReportTypeInFileName)
    {
    ConfigElement root = _modelHolder.getModel();
    ConfigElement siteElem = SiteElementUtils.getSiteInfoElement(root);
    String siteName = (String) siteElem.get("siteName");

    String basePathAsOSSString = null;

    // get base file path from settings section
    Settings s = SettingsService.getInstance().getSection(tmdReportTypeName);
    if (s != null)
      {
      basePathAsOSSString = s.getString(SETTING_STANDARD_XML_PATH);
      }

    // try default value
    if (basePathAsOSSString == null)
      {
      basePathAsOSSString = CoreReportUiUtils.getDefaultStorageLocation();
      }

    IPath basePath = Path.fromOSString(basePathAsOSSString);

    // build Standard XML file name
    final StringBuilder standardXmlFileName = new StringBuilder((siteName != null) ? siteName : "");

    // The report type name is appended only when requested and non-empty, e.g. "SiteA" with
    // "Export" gives "SiteA_Export.xml", otherwise "SiteA.xml".
    if (useReportTypeInFileName && (tmdReportTypeName != null) && !tmdReportTypeName.isEmpty())
      {
      standardXmlFileName.append(UNDERSCORE).append(tmdReportTypeName);
      }
    standardXmlFileName.append(".xml");
    final IPath standardXmlFilePath = basePath.append(standardXmlFileName.toString());

    // Standard XML output starts deselected by default.
    return new StandardXMLOutputComposite.StandardXMLDynamicValues(false, standardXmlFilePath.toOSString());
    }

  public boolean prepareCreation(SiteExportParameters reportParameters, StandardXMLOutputComposite.StandardXMLDynamicValues dynamicValues)
    {
    boolean standardXmlEnabled = dynamicValues.isCheckboxSelected();

    /*
     * Check overwrite and path if the StandardXML is enabled.
     */
    if (standardXmlEnabled && (!checkOverwrite(dynamicValues.getXmlFilePath()) || !checkPath(dynamicValues.getXmlFilePath())))
      {
      return false;
      }

    // The file name is passed even when export is disabled; the flag set just before tells the
    // parameters whether to use it.
    reportParameters.setXMLExportRequired(standardXmlEnabled);
    reportParameters.setXMLFileName(dynamicValues.getXmlFilePath());

    return true;
    }

  /**
   ** checkPath.
   **
   ** @param pdfFilePath
   **          String
   **
   ** @return true, if checkPath
   */
  private boolean checkPath(final String pdfFilePath)
    {
    Path path = new Path(pdfFilePath);

    // An empty path has no segments and is rejected without touching the file system.
    boolean result = path.segmentCount() > 0;

    if (result)
      {
      // check the parent directory, the file itself may not exist yet
      path = (Path) path.removeLastSegments(1);
      result = path.toFile().exists();
      }

    if (!result)
      {
      // the path is not ok, explain that to the user
      UserInteractionDialog.openWarning(CoreReportsUIPlugin.getDefault().getResourceString(CoreReportsUIResourceKeys.KEY_MESSAGEBOX_PATHNOTOKDIALOG));
      }

    return result;
    }

  /**
   ** checkOverwrite.
   **
   ** @param filePath
   **          String
   **
   ** @return true: Storage is allowed (file doesn't exist or user clicked on "Yes") false: Storage is forbidden (File already exist and user follow the 'no' way )
   */
  private boolean checkOverwrite(String filePath)
    {
    Map<String, String> replaceMap = new HashMap<String, String>();
    replaceMap.put("FILENAME", filePath);
    String messageText = CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.KEY_MESSAGEBOX_SAVEASDIALOG, replaceMap);
    String dialogLabel = CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.KEY_SAVEASDIALOG_WINDOWTITLE);
    return UserInteractionDialog.canContinueWithExistingFile(filePath, dialogLabel, messageText);
    }
  }
