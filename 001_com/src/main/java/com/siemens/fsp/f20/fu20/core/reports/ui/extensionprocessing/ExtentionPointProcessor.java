/*
 * Collects the report type controllers contributed to an Eclipse extension point. It creates an
 * instance of the class named in each contribution's attribute and keeps only instances that
 * implement SpecificReportController. A contribution that fails to instantiate or has the wrong
 * type is logged and skipped, and the remaining contributions are still processed. Each call
 * creates new controller instances.
 */
package com.siemens.fsp.f20.fu20.core.reports.ui.extensionprocessing;

import com.siemens.fsp.f20.fu20.core.reports.ui.plugin.CoreReportsUIPlugin;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.SpecificReportController;
import com.siemens.fsp.turia.common.extensions.ExtensionService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * Class to process the extension point for report type controllers.
 */
public class ExtentionPointProcessor
{
    /**
     * Set when the class loads, using the instance that the CoreReportsUIPlugin constructor
     * records, so the plugin should be constructed before this class is first used.
     */
    private static final Log LOGGER = LogFactory.getLog(CoreReportsUIPlugin.getDefault(), ExtentionPointProcessor.class);
    /**
     * Only the starting capacity; the list grows past 15 when there are more contributions.
     */
    private static final int RESULT_CAPACITY = 15;

    private static final String EXTENSION_POINT_REPORT_TYPES = "com.siemens.fsp.f20.fu20.core.reports.ui.reportType"; //$NON-NLS-1$
    
    /**
     * Name of the attribute of the extension point with the report type controllers.
     */
    public static final String ATTRIBUTE_CLASS = "reportTypeController"; //$NON-NLS-1$

    /**
     * Returns a list of report type controllers that are contributed via the extension point.
     * 
     * @return the contributed report type controllers
     */
    public List<SpecificReportController> getKnownReportTypes()
    {
        final IConfigurationElement[] contributors = ExtensionService.getInstance()
                .getConfigurationElements(EXTENSION_POINT_REPORT_TYPES);
        final List<SpecificReportController> result = new ArrayList<SpecificReportController>(RESULT_CAPACITY);
        for (final IConfigurationElement element : contributors)
        {
            try
            {
                // Creates the class named by ATTRIBUTE_CLASS; a failure surfaces as a
                // CoreException.
                final Object object = element.createExecutableExtension(ATTRIBUTE_CLASS);
                // Also false for a null result, which then takes the logging branch.
                if (object instanceof SpecificReportController)
                {
                    final SpecificReportController controller = (SpecificReportController) object;
                    result.add(controller);
                }
                else
                {
                    LOGGER.error("Extension for point " //$NON-NLS-1$
                            + EXTENSION_POINT_REPORT_TYPES
                            + " contains a class reference that does not match the contract" //$NON-NLS-1$
                            + " (does not implement " //$NON-NLS-1$
                            + SpecificReportController.class.getName());
                }
            }
            catch (CoreException coreException)
            {
                // Caught inside the loop, so one broken contribution drops only itself.
                LOGGER.error(coreException);
            }
        }
        // Never null; the result is an empty list when nothing is contributed or every
        // contribution is rejected.
        Assert.isNotNull(result);
        return result;
    }
}
