package com.siemens.fsp.f20.fu20.core.reports.ui.utils;

import com.siemens.fsp.f20.fu20.common.toolmodel.Taskcard;
import com.siemens.fsp.f20.fu20.core.reports.ui.plugin.CoreReportsUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.global.resources.plugin.GlobalResourceKeys;
import com.siemens.fsp.f20.fu20.resources.ResourceManagerFactory;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.common.localisation.LocalizationManager;
import com.siemens.fsp.turia.core.ui.services.Settings;
import com.siemens.fsp.turia.core.ui.services.SettingsService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Locale;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.swt.program.Program;

/**
 * This is a utility class which is only a container for static methods
 */
@SuppressWarnings("nls")
public abstract class CoreReportUiUtils
{
    private static final Log LOGGER = LogFactory.getLog(CoreReportsUIPlugin.getDefault(), CoreReportUiUtils.class);

    private static final String LOG_MSG_CLOSING_SIGN = ">";

    private static final String EMPTY_STRING = "";

    private static final String REPORT_EXTENSION = ".pdf";

    public static final String XML_EXTENSION = ".xml";

    public static final String CSV_EXTENSION = CoreReportsUIPlugin.getDefault().getResourceString(
        GlobalResourceKeys.EXTENSION_CSV_RESOURCE_KEY);

    public static final String XSLT_EXTENSION = ".xslt";

    public static final String XSL_EXTENSION = ".xsl";

    public static final String FILE_PATH_SEPARATOR = System.getProperty("file.separator");

    public static final String XLSX_EXTENSION = ".xlsx";

    public static final String SAVED_PASSWORD = "savedPassword";

    private static String _perspectiveName = null;

    /**
     * @return default location for storage of the new reports.
     */
    public static String getDefaultStorageLocation()
    {
        return ModelHolder.getInstance().getBaseItem().getInfo().getStorageLocation().getParentFile().getAbsolutePath();
    }

    /**
     * @return default report extension.
     */
    public static String getDefaultExtension()
    {
        return REPORT_EXTENSION;
    }

    /**
     * @return default file name for the new report item.
     */
    public static String getItemFileName()
    {
        return ModelHolder.getInstance().getBaseItem().getInfo().getStorageLocation().getName();
    }

    /**
     * @return UI perspective name.
     */
    public static String getUIPerspectiveName()
    {
        // The perspective lookup must run on the UI thread, so it is handed to the UI thread and
        // the result is passed back through the static field; the field is read only after that
        // call returns.
        CoreUIUtils.ensureExecOnUIThread(new Runnable()
        {
            @Override
            public void run()
            {
                _perspectiveName = CoreUIUtils.getActivePerspectiveId();
            }
        });
        // The static field is shared, so two concurrent callers can overwrite each other's value
        // before it is returned.
        return _perspectiveName;
    }

    /**
     * Converts the passed string to camel case style. Removes blanks (e.g. converts "hello world multiple Words" to
     * "HelloWorldMultipleWords"). If the current locale is undefined the default one is used.
     * 
     * @param text
     *            to be converted
     * @return camel cased string
     */
    public static String convertStringToCamelCase(final String text)
    {
        final StringBuilder camelCaseText = new StringBuilder();

        Locale toolLocale;
        toolLocale = ResourceManagerFactory.getGlobalResourceManager().getCurrentLocale();
        // A locale whose string form is empty counts as undefined, just like null, and falls back
        // to the default locale.
        if (toolLocale == null || "".equals(toolLocale.toString()))
        {
            toolLocale = LocalizationManager.getDefaultLocale();
        }

        // Splitting on single blanks yields empty pieces for repeated or leading blanks, e.g. "a
        // b" gives "a", "", "b"; these are skipped, so the result is "AB".
        for (final String splited : text.split(" "))
        {
            if (splited.length() > 0)
            {
                // for ASCII chars toLowerCase and toUpperCase methods can be locale specific which converts unwanted
                // characters like 'ı' and 'I' for Turkish.
                camelCaseText.append(splited.substring(0, 1).toUpperCase(toolLocale));
                // Only the first letter of each word is upper-cased; the rest is forced to lower
                // case, so "hELLO wORLD" becomes "HelloWorld".
                camelCaseText.append(splited.substring(1).toLowerCase(toolLocale));
            }
        }

        // The trace text is built only when tracing is enabled, so the string work is skipped in
        // normal runs.
        if (LOGGER.isTraceEnabled())
        {
            LOGGER.trace(new StringBuilder(".convertStringToCamelCase: Converted <").append(text) //$NON-NLS-1$
                .append("> to <").append(camelCaseText) //$NON-NLS-1$
                .append(LOG_MSG_CLOSING_SIGN).toString());
        }

        return camelCaseText.toString();
    }

    /**
     * Opens the passed file with the system default program for the file type. e.g. a PDF file will be opened with
     * Acrobat Reader if installed. No application return is expected to execute additional code after the external
     * application is finished.
     * 
     * @param filePathName
     *            file name to open, incl. path
     */
    public static void openFileWithSystemDefaultProgram(final String filePathName)
    {
        try
        {
            // Any failure to launch goes to the central exception handler and is not rethrown, so
            // callers can't tell whether the file was opened.
            Program.launch(filePathName);
        }
        catch (final Exception e)
        {
            ExceptionHandlerService.getInstance().handleException(e);
        }
    }

    /**
     * Maps an FU20 perspective id to the corresponding FU20 taskcard.
     * 
     * @param perspectiveId
     *            to map, must not be <code>null</code>
     * @return the corresponding taskcard
     */
    public static Taskcard toTaskcard(final String perspectiveId)
    {
        Taskcard taskcard = null;

        // A null id throws a NullPointerException here, before the assert runs. Keep these ids in
        // step with toPerspectiveId so that both directions map to each other.
        switch (perspectiveId)
        {
            case "FU20HardwarePerspective":
                taskcard = Taskcard.HARDWARE;
                break;
            case "FU20DetectionPerspective":
                taskcard = Taskcard.DETECTION;
                break;
            case "FU20ControlPerspective":
                taskcard = Taskcard.CONTROL;
                break;
            case "FU20PMIPerspective":
                taskcard = Taskcard.PMI;
                break;
            case "FU20NetworkPerspective":
                taskcard = Taskcard.NETWORK;
                break;
            case "TMDEditorPerspective":
                taskcard = Taskcard.TMD;
                break;
            case "FU20ETPerspective":
                taskcard = Taskcard.ET;
                break;
            default:
                break;
        }
        // An unknown perspective id fails this assertion instead of returning null.
        Assert
            .isNotNull(
                taskcard,
                new StringBuilder("taskcard must not evaluate to null for given perspectiveId <").append(perspectiveId)
                    .append(LOG_MSG_CLOSING_SIGN).toString());
        return taskcard;
    }

    /**
     * Maps an FU20 taskcard to the corresponding FU20 perspective id.
     * 
     * @param taskcard
     *            to map, must not be <code>null</code>
     * @return the corresponding perspective id
     */
    public static String toPerspectiveId(final Taskcard taskcard)
    {
        String perspectiveId = null;

        // A null taskcard throws a NullPointerException here. A Taskcard constant with no case
        // falls through to the default and fails the assertion below.
        switch (taskcard)
        {
            case HARDWARE:
                perspectiveId = "FU20HardwarePerspective";
                break;
            case DETECTION:
                perspectiveId = "FU20DetectionPerspective";
                break;
            case CONTROL:
                perspectiveId = "FU20ControlPerspective";
                break;
            case PMI:
                perspectiveId = "FU20PMIPerspective";
                break;
            case NETWORK:
                perspectiveId = "FU20NetworkPerspective";
                break;
            case TMD:
                perspectiveId = "TMDEditorPerspective";
                break;
            case ET:
                perspectiveId = "FU20ETPerspective";
                break;
            default:
                break;
        }
        Assert.isNotNull(
            perspectiveId,
            new StringBuilder("perspectiveId must not evaluate to null for given taskcard <").append(taskcard)
                .append(LOG_MSG_CLOSING_SIGN).toString());
        return perspectiveId;
    }

    /**
     * Stores the base path (the last path segment of the passed directory path is removed) in the passed settings
     * section.
     * 
     * @param settingSectionName
     *            section in which the path gets stored
     * @param pathName
     *            to store inside section
     * @param fullPathOSString
     *            to store without the last path segment
     */
    public static void storeBasePath(final String settingSectionName, final String pathName, final String fullPathOSString)
    {
        // One segment is removed, so for example a full path ending in "dir/report.pdf" stores
        // only its "dir" parent.
        storePath(settingSectionName, pathName, fullPathOSString, 1);
    }

    /**
     * Stores a modified path in the passed settings section. Allows to remove a certain number of segments from the path
     * before the path is stored (e.g. 1 means the last path segement is removed).
     * 
     * @param settingSectionName
     *            section in which the path gets stored
     * @param pathName
     *            to store inside section
     * @param fullPathOSString
     *            to store without the last path segment(s)
     * @param removeTrailingSegments
     *            number of last segments to remove from the passed original path
     */
    public static void storePath(final String settingSectionName, final String pathName, final String fullPathOSString,
        final int removeTrailingSegments)
    {
        // The section is created the first time it is needed, so later calls reuse it.
        Settings settingsSection = SettingsService.getInstance().getSection(settingSectionName);
        if (settingsSection == null)
        {
            settingsSection = SettingsService.getInstance().addNewSection(settingSectionName);
        }

        IPath basePath = Path.fromOSString(fullPathOSString);
        // The number of trailing segments to drop is passed straight through; 0 keeps the full
        // path as it is.
        basePath = basePath.removeLastSegments(removeTrailingSegments);

        // The path is stored in OS-specific form, so it can be read back with Path.fromOSString.
        settingsSection.put(pathName, basePath.toOSString());
    }
}
