/*
 * Opens a legacy site file and copies its site name into a legacy gateway element of the host
 * panel, creating and attaching that gateway if the panel has none. It then flushes the host
 * site's undo history and marks the site dirty. The legacy site is closed in a finally block,
 * whether or not the copy succeeds.
 */
package com.siemens.fsp.f20.fu20.legacyimport.executors;

import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;

import java.io.File;

import org.eclipse.core.runtime.Assert;

/**
 * Imports a legacy site archive into a panel: the panel gets a legacy gateway (created if it has
 * none yet) that names the imported site.
 */
public class LegacyImport extends AbstractLegacyExecutor
{
    private static final String LEGACY_IMPORT_GUARD_ID = "LegacyImport"; //$NON-NLS-1$

    private final File _legacyFile;

    public LegacyImport(final String legacyFileName, final Site site, final ConfigElement hostPanel)
    {
        super(site, hostPanel);
        Assert.isNotNull(legacyFileName);
        // Only the path is kept here; the file is opened when the executor runs.
        _legacyFile = new File(legacyFileName);
    }

    @Override
    protected void transactionPerform() throws ExecutorException
    {
        // When the use-case check fails, nothing is opened or changed and the site stays clean.
        if (!ExecutorUtils.checkUseCaseExecution())
        {
            return;
        }
        final Site legacySite;
        try
        {
            legacySite = SiteManager.getDefault().openSite(_legacyFile);
        }
        catch (ItemException e)
        {
            // Opening failed before the host panel was touched, so the model is unchanged.
            throw new ExecutorException(e);
        }
        try
        {
            final ConfigElement panel = getHostPanel();
            ConfigElement gateway = (ConfigElement) panel.get(GATEWAY_FEATURE);
            // A re-import keeps the existing gateway and only renews its site data.
            if (gateway == null)
            {
                // The gateway is built from the panel's own config metadata, so it matches the
                // panel's element types.
                gateway = (ConfigElement) panel.getConfigMetadata().createInstance("ConfigGatewayLegacyElem"); //$NON-NLS-1$
                panel.addToFeature(panel.getElementType().getFeature(GATEWAY_FEATURE), gateway);
            }
            final ConfigElement legacySiteInfo = SiteElementUtils.getSiteInfoElement(legacySite.getRootElement());
            // A legacy site without a site info element still gets a gateway, but its
            // siteShortName is left as it was.
            if (legacySiteInfo != null)
            {
                gateway.set("siteShortName", legacySiteInfo.get("siteName")); //$NON-NLS-1$ //$NON-NLS-2$
            }
            // This must run after the model edits: the command stack no longer matches the changed
            // model.
            setSiteChanged();
        }
        finally
        {
            // Closing in finally releases the legacy site even when an exception escapes the copy.
            legacySite.close();
        }
    }

    @Override
    protected String getDefaultIdentification()
    {
        return LEGACY_IMPORT_GUARD_ID;
    }
}
