/*
 * Looks up the extensions registered under the reports extension point and creates each one's
 * "class" object until one is a SiteProvider. That provider is then run with the given parameters
 * wrapped in an ExecutionEvent, and the Site it built is returned. The provider is disposed after
 * running, whether or not execution fails, and an ExecutionException is rethrown unchecked. When
 * no extension yields a SiteProvider, it logs an error, shows an information dialog on the given
 * shell and returns null.
 */
package com.siemens.fsp.f20.fu20.reports.ui.utils;

import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.item.site.SiteProvider;
import com.siemens.fsp.f20.fu20.reports.ui.plugin.ReportsUIPlugin;
import com.siemens.fsp.f20.fu20.reports.ui.plugin.ReportsUIResourceKeys;
import com.siemens.fsp.turia.common.extensions.ExtensionService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Utility class for retrieving Site information from commissioning plugin.
 */
public abstract class ReportsUIUtils
{
    private static final Log LOGGER = LogFactory.getLog(ReportsUIPlugin.getDefault(), ReportsUIUtils.class);

    private final static String EXTENSION_POINT_REP_EXTENSIONS = "com.siemens.fsp.f20.fu20.reports.ui.reportExtensions";  //$NON-NLS-1$


    /**
     * Gets a Site by initializing a commissioning plugin site provider.
     * @param parentShell Commissioning plugin parent shell
     * @param siteProviderParameters Parameters to initialize site provider
     * @return Site built by commissioning plugin, null otherwise
     */
    public static Site getSite(final Shell parentShell,
                               Map<SiteProvider.Parameters, Object> siteProviderParameters)
    {
        SiteProvider provider = null;
        Site site = null;

        // Extensions are tried in registry order; the first that yields a SiteProvider wins and
        // later ones are never instantiated.
        for (IConfigurationElement element : ExtensionService.getInstance().getConfigurationElements(EXTENSION_POINT_REP_EXTENSIONS))
        {
            try
            {
                Object obj = element.createExecutableExtension("class"); //$NON-NLS-1$
                if (obj instanceof SiteProvider)
                {
                    provider = (SiteProvider) obj;
                    break;
                }
            }
            catch (CoreException ce)
            {
                // A failing extension is only logged and skipped, so a later one can still supply
                // the provider.
                LOGGER.error(ce);
            }
        }

        if (provider != null)
        {
            try
            {
                // The provider receives only the parameters map; command, trigger and application
                // context are null.
                ExecutionEvent event = new ExecutionEvent(null, siteProviderParameters, null, null);
                provider.execute(event);
                // The site is read only after execute has run with the parameters.
                site = provider.getSite();
            }
            catch (ExecutionException e)
            {
                throw new RuntimeException(e);
            }
            finally
            {
                // Disposal sits in finally so the provider is released even when execute throws.
                provider.dispose();
            }
        }
        else
        {
            LOGGER.error(".runUpload: Commisioning plug-in is not present."); //$NON-NLS-1$
            MessageDialog.openInformation(parentShell,
                                          ReportsUIPlugin.getDefault().getResourceString(ReportsUIResourceKeys.DIAGNOSEREPORT_ERROR_OPTION_MANAGER_MISSINGCOMMISSIONINGPLUGIN_TITLE),
                                          ReportsUIPlugin.getDefault().getResourceString(ReportsUIResourceKeys.DIAGNOSEREPORT_ERROR_OPTION_MANAGER_MISSINGCOMMISSIONINGPLUGIN_MESSAGE));
        }

        // Null when no provider was found, or whatever the provider returned otherwise.
        return site;

    }

}
