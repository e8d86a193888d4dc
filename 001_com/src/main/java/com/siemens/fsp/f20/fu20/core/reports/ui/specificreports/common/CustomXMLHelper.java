package com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common;

import com.siemens.fsp.f20.fu20.core.reports.parameters.SiteExportParameters;
import com.siemens.fsp.f20.fu20.core.reports.plugin.CoreReportsPlugin;
import com.siemens.fsp.f20.fu20.core.reports.ui.plugin.CoreReportsUIPlugin;
import com.siemens.fsp.f20.fu20.core.reports.ui.plugin.CoreReportsUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.SpecificReportController;
import com.siemens.fsp.f20.fu20.core.reports.ui.utils.CoreReportUiUtils;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIResourceKeys;
import com.siemens.fsp.f20.fu20.futuria.preferences.plugin.FuturiaPreferencesPlugin;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.core.ui.services.Settings;
import com.siemens.fsp.turia.core.ui.services.SettingsService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.security.cryptostore.CryptoStoreFactory;
import com.siemens.fsp.turia.security.exceptions.CryptoServiceException;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * Class helps to provide generic methods used while taking input from custom xml output UI
 * 1. Provides BDV XSLTs
 * 2. find out User's last choice
 * 3. Pass inputs to Sitereportexport object for further use to generate custom xml
 *
 *
 */
public class CustomXMLHelper {
    private static final Log LOGGER = LogFactory.getLog(CustomXMLHelper.class);

    private static final int COUNT_OF_BDV_XSLTS = 10;
    private static final int BDV_XSLT_PATH_SIZE = 10;
    /**
     * The unescaped dots match any character, so "_V1.2.3" and "_V1-2-3" both count as a version
     * suffix. One- or two-digit parts are accepted, and group 1 captures the text without the
     * leading underscore, e.g. "V1.2.3".
     */
    private static final Pattern XSL_FILE_VERSION_PATTERN = Pattern.compile("_(V[0-9]{1,2}.[0-9]{1,2}.[0-9]{1,2})");
    private static final String XSL_FILE_VERSION_SEPARATOR = "_V";

    public static final String SETTING_CUSTOM_XML_PATH = "customXmlPath";
    public static final String SETTING_CUSTOM_XSLT_SOURCE = "customXsltSource";
    public static final String SETTING_CUSTOM_XSLT_PATH = "customXsltPath";

    private static final String XML_TEMP_PREFIX = "tmpFS20XMLFile";
    private static final String XML_TEMP_SUFFIX = "";

    private static final String XSLT_FOLDER_NAME = "xslt";
    private static final String UNDERSCORE = "_";
    private static final String CUSTOM_PREFIX = UNDERSCORE + "Custom";

    /**
     * Entries are appended in step with the combo labels built in createDefaultDynamicValues, so
     * combo index i maps to _bdvXsltPath index i. The list is never cleared here, so each further
     * call appends again.
     */
    private List<String> _bdvXsltPath = new ArrayList<>(COUNT_OF_BDV_XSLTS);
    private ModelHolder _modelHolder;

    /**
     * Requires valid ModelHolder reference
     *
     * @param modelHolder
     *            Model Holder reference
     */
    public CustomXMLHelper(ModelHolder modelHolder) {
        _modelHolder = modelHolder;
    }

    /**
     * BDV XSLTs are loaded to UI from BDV
     *
     * @param tmdReportTypeName
     *            local report type name
     * @param visibleReports
     *            list of currently visible reports
     * @param useReportTypeInFileName
     *            TRUE means user's choice to generate XML with report type in file name
     * @return custom XML ui content with given local report type selected if found, else first element of custion
     *         BDV xslts with custom output option
     */
    public CustomXMLOutputComposite.CustomDynamicValues createDefaultDynamicValues(String tmdReportTypeName,
            List<SpecificReportController> visibleReports, boolean useReportTypeInFileName) {
        return createDefaultDynamicValues(tmdReportTypeName, visibleReports, useReportTypeInFileName, false);
    }

    /**
     * BDV XSLTs are loaded from BDV, if instructed, all XSLTs will be loaded.
     *
     * @param tmdReportTypeName
     *            local report type name
     *
     * @param useReportTypeInFileName
     *            TRUE means user's choice to generate XML with report type in file name
     * @param showAllXSLTReports
     *            TRUE means all XSLTs will be loaded to UI from BDV
     * @return custom XML ui content with given local report type selected if found, else first element of custom BDV
     *         xslts with custom output option
     */
    public CustomXMLOutputComposite.CustomDynamicValues createDefaultDynamicValues(String tmdReportTypeName,
            List<SpecificReportController> visibleReports, boolean useReportTypeInFileName, boolean showAllXSLTReports) {
        return createDefaultDynamicValues(tmdReportTypeName, visibleReports, ".xml", useReportTypeInFileName, showAllXSLTReports);
    }

    /**
     * BDV XSLTs are loaded from BDV, if instructed, all XSLTs will be loaded.
     *
     * @param tmdReportTypeName
     *            local report type name
     *
     * @param outputFileExtension
     *            Custom output file extension.
     * @param useReportTypeInFileName
     *            TRUE means user's choice to generate XML with report type in file name
     * @param showAllXSLTReports
     *            TRUE means all XSLTs will be loaded to UI from BDV
     * @return custom XML ui content with given local report type selected if found, else first element of custom BDV
     *         xslts with custom output option
     */
    public CustomXMLOutputComposite.CustomDynamicValues createDefaultDynamicValues(String tmdReportTypeName,
            List<SpecificReportController> visibleReports, String outputFileExtension, boolean useReportTypeInFileName,
            boolean showAllXSLTReports) {
        Assert.isNotNull(outputFileExtension);
        BDV currentBDV = _modelHolder.getCurrentBDV();
        List<String> bdvXslts = new ArrayList<>(BDV_XSLT_PATH_SIZE);
        int comboSelection = 0;
        String xsltFileName = null;
        try {
            if (currentBDV.exists(BDV.Resource.TOOL, XSLT_FOLDER_NAME)) {
                Collection<String> xsltFilePaths = currentBDV.getResourceFileNames(BDV.Resource.TOOL, XSLT_FOLDER_NAME);
                // This counts only the entries actually added to bdvXslts, so it always equals the
                // combo index of the next entry. That is why it is incremented in both branches
                // that add an entry and nowhere else.
                int comboSelectionCount = 0;
                for (String relativePath : xsltFilePaths) {
                    IPath path = Path.fromOSString(relativePath);
                    IPath pathWithoutExtension = path.removeFileExtension();
                    String fileName = pathWithoutExtension.lastSegment();
                    boolean found = false;
                    for (SpecificReportController controller : visibleReports) {
                        String reportName = controller.getTechnicalID();
                        // This is a substring test, so a report ID contained in another ID can
                        // match the wrong file. The break below makes the first matching visible
                        // report win, and each file yields at most one entry.
                        if (fileName.contains(reportName)) {
                            bdvXslts.add(getDecoratedLocalReportType(CoreReportsPlugin.getDefault().getLocalReportType(reportName), fileName));
                            _bdvXsltPath.add(relativePath);
                            found = true;
                            // Only the file matching the requested report type preselects the
                            // combo and supplies the XSLT file name. If none matches, the
                            // selection stays 0 and xsltFileName stays null, so setXsltPath falls
                            // back to "<siteName>.xsl".
                            if (reportName.equals(tmdReportTypeName)) {
                                comboSelection = comboSelectionCount;
                                xsltFileName = fileName + ".xsl";
                            }

                            comboSelectionCount++;
                            break;
                        }
                    }
                    // Files that match no visible report are listed only on request. They are
                    // labelled by their own file name, because there is no local report type to
                    // show.
                    if (!found && showAllXSLTReports) {
                        bdvXslts.add(getDecoratedLocalReportType(fileName, fileName));
                        _bdvXsltPath.add(relativePath);
                        comboSelectionCount++;
                    }
                }
            }
        } catch (ItemException e) {
            ExceptionHandlerService.getInstance().handleException(e);
        }
        ConfigElement root = _modelHolder.getModel();
        final ConfigElement siteElem = SiteElementUtils.getSiteInfoElement(root);
        String siteName = (String) siteElem.get("siteName");

        String basePathAsOSSString = null;
        Settings settingsSection = SettingsService.getInstance().getSection(tmdReportTypeName);
        if (settingsSection != null) {
            basePathAsOSSString = settingsSection.getString(SETTING_CUSTOM_XML_PATH);
        }
        if (basePathAsOSSString == null) {
            basePathAsOSSString = CoreReportUiUtils.getDefaultStorageLocation();
        }
        IPath basePath = Path.fromOSString(basePathAsOSSString);
        // For example, site "S1", report type "R" and extension ".xml" give "S1_CustomR.xml".
        // Without the report type the name is "S1_Custom.xml".
        StringBuilder xmlFileName = new StringBuilder((siteName != null) ? siteName : "").append(CUSTOM_PREFIX);
        if (useReportTypeInFileName) {
            xmlFileName.append(tmdReportTypeName);
        }
        xmlFileName.append(outputFileExtension);
        IPath xmlPath = basePath.append(xmlFileName.toString());
        IPath xsltPath = setXsltPath(xsltFileName, siteName, settingsSection);
        // The default source is the file system when the BDV offers no XSLT. A source saved in the
        // settings overrides this default. valueOf throws IllegalArgumentException for a stored
        // name that is not an enum constant.
        ActionController.XsltSource xsltSource = _bdvXsltPath.isEmpty() ? ActionController.XsltSource.FromFileSystem
                : ActionController.XsltSource.FromBdv;
        if (settingsSection != null) {
            String xsltSourceName = settingsSection.getString(SETTING_CUSTOM_XSLT_SOURCE);
            if (xsltSourceName != null) {
                xsltSource = ActionController.XsltSource.valueOf(xsltSourceName);
            }
        }
        return new CustomXMLOutputComposite.CustomDynamicValues(bdvXslts, comboSelection, xsltSource, true, xsltPath.toOSString(),
                xmlPath.toOSString(), getPasswordFromCryptostore());
    }

    /**
     * This returns "" when nothing is stored or the crypto store fails. The failure is only
     * logged, so the caller cannot tell the two cases apart.
     */
    private String getPasswordFromCryptostore() {
        String savedPassword = "";
        try {
            if (CryptoStoreFactory.getUserCryptoStore().contains("savedPassword")) {
                savedPassword = CryptoStoreFactory.getUserCryptoStore().get("savedPassword");
            }
        } catch (CryptoServiceException exception) {
            LOGGER.error(".CustomXMLHelper: error with crypto store.", exception);
        }
        return savedPassword;
    }

    /**
     * User's XSLT choice
     *
     * @param xsltFileName
     *            XSLT name
     * @param siteName
     *            site name
     * @param settingsSection
     *            User settings section
     * @return the stored XSLT path, or the XSLT file in the additional documents folder
     */
    protected IPath setXsltPath(String xsltFileName, String siteName, Settings settingsSection) {
        String nameOfXsltFile = xsltFileName;
        IPath xsltPath = null;
        String basePathAsOSSString = null;
        if (settingsSection != null) {
            basePathAsOSSString = settingsSection.getString(SETTING_CUSTOM_XSLT_PATH);
        }
        // A path stored in the settings is used as it is, as a full file path. Only without one is
        // the file name appended to the additional documents folder preference.
        if (basePathAsOSSString == null) {
            basePathAsOSSString = FuturiaPreferencesPlugin.getDefault().getString("ADDITIONAL_DOCUMENTS_PATH", null);
            IPath basePath = Path.fromOSString(basePathAsOSSString);
            if (nameOfXsltFile == null) {
                nameOfXsltFile = siteName + ".xsl";
            }
            xsltPath = basePath.append(nameOfXsltFile);
        } else {
            xsltPath = Path.fromOSString(basePathAsOSSString);
        }
        return xsltPath;
    }

    /**
     * The label is the local report type, or the file name when that is blank, with its version
     * suffix cut off at the last "_V". If the file name carries a version, the label is run
     * through the decorator resource. For example, local type "" and file name "Report_V1.2.3"
     * give base "Report" and VERSION "V1.2.3".
     */
    protected String getDecoratedLocalReportType(String localReportType, String filename) {
        Assert.isNotNull(localReportType);
        Assert.isNotNull(filename);
        Assert.isLegal(!filename.trim().isEmpty());
        String result = localReportType.trim().length() > 0 ? localReportType : filename;
        if (XSL_FILE_VERSION_PATTERN.matcher(result).find()) {
            result = result.substring(0, result.lastIndexOf(XSL_FILE_VERSION_SEPARATOR));
        }
        Matcher matcher = XSL_FILE_VERSION_PATTERN.matcher(filename);
        if (matcher.find()) {
            Map<String, String> replaceMap = new HashMap<>();
            replaceMap.put("LOCALREPORTTYPE", result);
            replaceMap.put("VERSION", matcher.group(1));
            result = CoreReportsUIPlugin.getDefault().getResourceString(CoreReportsUIResourceKeys.KEY_XSLT_REPORTTYPE_DECORATOR, replaceMap);
        }
        return result;
    }

    /**
     * Gets XSLT at provided index.
     *
     * @param index
     *            XSLT index
     * @return XSLT name
     */
    public String getBdvXsltPath(int index) {
        // index must come from the combo built by createDefaultDynamicValues on this same helper.
        // Otherwise it does not line up with the stored paths.
        Assert.isLegal(index >= 0);
        Assert.isLegal(index < _bdvXsltPath.size());
        return _bdvXsltPath.get(index);
    }

    /**
     * Gathers all data for creating the custom report.
     *
     * @param reportParameters
     *            Report parameters to be enriched.
     * @param dynamicValues
     *            Dynamic values.
     * @param createTempXMLFile
     *            TRUE means a temporary file is created for the XML output
     * @return TRUE if all data could be gathered.
     */
    public boolean prepareCreation(SiteExportParameters reportParameters, CustomXMLOutputComposite.CustomDynamicValues dynamicValues,
            boolean createTempXMLFile) {
        boolean isEncrypted = dynamicValues.isEncrypted();
        // The password is passed on only for encrypted output. The encrypted flag itself is always
        // set.
        if (isEncrypted) {
            reportParameters.setPassword(dynamicValues.getPassword());
        }
        reportParameters.setIsEncrypted(isEncrypted);
        if (dynamicValues.isCustomXmlCheckboxSelected()) {
            // The overwrite prompt comes first. Because of short-circuiting, the folder check and
            // its warning run only after the user has accepted the overwrite or the file is new.
            if (!checkOverwrite(dynamicValues.getXmlFilePath()) || !checkPath(dynamicValues.getXmlFilePath())) {
                return false;
            }
        }
        reportParameters.setCustomXMLExportRequired(dynamicValues.isCustomXmlCheckboxSelected());
        reportParameters.setCustomSiteExportFileName(dynamicValues.getXmlFilePath());
        // The BDV XSLT name is filled in whenever BDV XSLTs exist, even if the file system source
        // is chosen. Whether it is actually used is decided by setBdvXsltRequired below.
        if (!_bdvXsltPath.isEmpty()) {
            reportParameters.setBdvXsltFileName(getBdvXsltPath(dynamicValues.getBdvSelectedIndex()));
        }
        switch (dynamicValues.getXsltSource()) {
            case FromBdv:
                // Choosing BDV as the source with no BDV XSLTs available does not require one.
                reportParameters.setBdvXsltRequired(!_bdvXsltPath.isEmpty());
                break;
            case FromFileSystem:
                reportParameters.setBdvXsltRequired(false);
                break;
            default:
                break;
        }
        reportParameters.setXSLTFileName(dynamicValues.getXsltFilePath());
        // The temporary file receives the XML output, and its name is also recorded as the
        // temporary site export file. Failing to create it aborts preparation with false.
        if (createTempXMLFile) {
            String xmlTempFile;
            try {
                // Create a temporary file for the XML output.
                xmlTempFile = Files.createTempFile(XML_TEMP_PREFIX, XML_TEMP_SUFFIX).toString();
            } catch (IOException e) {
                if (LOGGER.isErrorEnabled()) {
                    LOGGER.error("Could not create a temporary file for XML output.", e);
                }
                return false;
            }
            reportParameters.setXMLFileName(xmlTempFile);
            reportParameters.setTempXMLSiteExportFileName(xmlTempFile);
        }

        return true;

    }

    /**
     * Checks that the folder of the given file path exists and warns the user otherwise.
     * @param pdfFilePath
     *            file path to check
     * @return TRUE if the parent folder exists
     */
    private boolean checkPath(String pdfFilePath) {
        // An empty path has no segments and is rejected at once. Otherwise only the parent folder
        // must exist, not the file itself. Any failure shows the path warning dialog before
        // returning false.
        boolean result;
        org.eclipse.core.runtime.Path path = new org.eclipse.core.runtime.Path(pdfFilePath);
        result = path.segmentCount() > 0;
        if (result) {
            path = (org.eclipse.core.runtime.Path) path.removeLastSegments(1);
            result = path.toFile().exists();
        }
        if (!result) {
            UserInteractionDialog.openWarning(CoreReportsUIPlugin.getDefault().getResourceString(CoreReportsUIResourceKeys.KEY_MESSAGEBOX_PATHNOTOKDIALOG));
        }

        return result;
    }

    /**
     * Utility method for checking if the file already exists at the specified path and, if that's the case, if it may
     * be overwritten.
     *
     * @param filePath
     *            Path of the file whose existence shall be checked.
     * @return True if the file does not exists or the user allowed to overwrite it.
     */
    private boolean checkOverwrite(String filePath) {
        Map<String, String> replaceMap = new HashMap<>();
        replaceMap.put("FILENAME", filePath);
        String messageText = CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.KEY_MESSAGEBOX_SAVEASDIALOG, replaceMap);
        String dialogLabel = CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.KEY_SAVEASDIALOG_WINDOWTITLE);
        // This returns true when the file does not exist or the user agrees to overwrite it.
        return UserInteractionDialog.canContinueWithExistingFile(filePath, dialogLabel, messageText);
    }
}
