package com.siemens.fsp.f20.fu20.security.identitymanagement;

import com.siemens.fsp.f20.fu20.common.utils.Status;
import com.siemens.fsp.f20.fu20.security.cryptoservice.ProductMatcher;
import com.siemens.fsp.f20.fu20.security.identitymanagement.exceptions.IdentityManagementSecurityException;
import com.siemens.fsp.f20.fu20.security.identitymanagement.internal.Filter;
import com.siemens.fsp.f20.fu20.security.identitymanagement.internal.IdentityContainer;
import com.siemens.fsp.f20.fu20.security.identitymanagement.internal.LRCIdentityManager;
import com.siemens.fsp.f20.fu20.security.identitymanagement.internal.filters.AfterDateFilter;
import com.siemens.fsp.f20.fu20.security.identitymanagement.internal.filters.ICTypeAndBCFilter;
import com.siemens.fsp.f20.fu20.security.identitymanagement.internal.filters.ICTypesAndBCFilter;
import com.siemens.fsp.f20.fu20.security.identitymanagement.internal.filters.LicenseTypeFilter;
import com.siemens.fsp.f20.fu20.security.identitymanagement.internal.filters.NegationFilter;
import com.siemens.fsp.f20.fu20.security.identitymanagement.internal.filters.ReturnAllFilter;
import com.siemens.fsp.f20.fu20.security.identityservices.plugin.IdentityServicesPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.security.authorization.core.AuthorizationInfo;

import java.io.File;
import java.security.KeyStore;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the installed identity containers (licences with their tool and panel identities) and
 * answers which identity serves a business channel, a project or a station.
 */
public final class IdentityManager
{
    private static final Log LOG = LogFactory.getLog(IdentityServicesPlugin.getDefault(), IdentityManager.class);

    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 milliseconds.
     */
    private static final long MILLIS_PER_DAY = 24L * 60 * 60 * 1000;

    /**
     * The types of a business channel's own licences; handover and visualizer licences are left
     * out.
     */
    private static final IdentityType[] TOOL_TYPES = { IdentityType.PRIMARY, IdentityType.SECONDARY,
        IdentityType.DEFAULT };

    /**
     * Created lazily under the class lock by getInstance().
     */
    private static IdentityManager _instance;

    private final LRCIdentityManager _store;

    /**
     * Iteration works on a snapshot, so a listener may register another while it is being
     * notified. A listener registered twice is told twice.
     */
    private final List<LicenseInformationListener> _listeners = new CopyOnWriteArrayList<LicenseInformationListener>();

    private IdentityManager(final File cacheFile)
    {
        _store = new LRCIdentityManager(cacheFile);
    }

    /**
     * @return the identity manager, which reads the installed containers on first use
     */
    public static synchronized IdentityManager getInstance()
    {
        // The cache file location is read once, on the first call. Later changes to the configured
        // directory do not move it.
        if (_instance == null)
        {
            _instance = new IdentityManager(new File(IdentitiesConfiguration.getICInstallationDirectory(),
                IdentitiesConfiguration.ICCACHEFILE_DEFAULT));
        }
        return _instance;
    }

    /**
     * @param listener is told whenever the installed containers change
     */
    public void register(final LicenseInformationListener listener)
    {
        _listeners.add(listener);
    }

    /**
     * Installs the containers of identity container files.
     * @param fileNames the files
     * @return success, or failure if a file cannot be read (the containers read before stay)
     */
    public Status installIdentities(final String[] fileNames)
    {
        try
        {
            // Files are installed in array order. The first file that fails stops the rest, and
            // the containers of the earlier files stay installed.
            for (final String fileName : fileNames)
            {
                _store.addIdentityContainers(_store.loadICSFromFile(new File(fileName)));
            }
            return Status.createSuccessStatus();
        }
        catch (final IdentityManagementSecurityException e)
        {
            LOG.error(".installIdentities: ", e);
            return Status.createFailedStatus();
        }
        finally
        {
            // Runs on success, on failure and on any other exception, so listeners always see the
            // state as it is.
            changed();
        }
    }

    /**
     * Installs containers delivered by the licence server.
     * @param containers the containers
     * @return success, or failure if they cannot be stored
     */
    public Status installIdentities(final ch.netcetera.lrc.model.IdentityContainer[] containers)
    {
        try
        {
            _store.addIdentityContainers(containers);
            return Status.createSuccessStatus();
        }
        catch (final IdentityManagementSecurityException e)
        {
            LOG.error(".installIdentities: ", e);
            return Status.createFailedStatus();
        }
        finally
        {
            changed();
        }
    }

    /**
     * Removes all containers, also from disk.
     * @return success
     */
    public Status deleteAllIdentities()
    {
        // Listeners are told only after the store is emptied, so they read the empty state.
        _store.removeAllIdentityContainers();
        changed();
        return Status.createSuccessStatus();
    }

    /**
     * Forgets all containers until they are read again; the files on disk stay.
     */
    public void clearAllIdentities()
    {
        _store.clearCache();
        changed();
    }

    /**
     * Reads the installed containers again.
     */
    public void resetIDCache()
    {
        _store.resetCache();
        changed();
    }

    /**
     * @return the licence information of all containers
     */
    public Collection<? extends LicenseInfo> getLicenseInfos()
    {
        return _store.getIdentityContainers(new ReturnAllFilter());
    }

    /**
     * @return the authorizations of the containers that have not expired
     */
    public Collection<? extends AuthorizationInfo> getNotExpiredAuthorizationInfo()
    {
        // The current time is taken on each call, so a container drops out as soon as its date is
        // passed.
        return _store.getIdentityContainers(new NegationFilter(new AfterDateFilter(new Date())));
    }

    /**
     * @return the primary licence, <code>null</code> if none is installed
     */
    public LicenseInfo getPrimaryLicenseInfo()
    {
        // When several primary containers match, the one the store returns first is taken.
        return first(new LicenseTypeFilter(IdentityType.PRIMARY));
    }

    /**
     * @return the business channel of the primary licence, <code>null</code> if none is installed
     */
    public String getPrimaryBC()
    {
        final IdentityContainer primary = first(new LicenseTypeFilter(IdentityType.PRIMARY));
        return primary == null ? null : primary.getBusinessChannelId();
    }

    /**
     * @param licenseInfo a licence
     * @return the days until the licence expires, or <code>null</code> while the expiry is further
     *         away than the warning period
     */
    public Integer getDaysPrimaryToExpiry(final LicenseInfo licenseInfo)
    {
        // Integer division rounds toward zero. An expiry 60 hours away gives 2 days, one 12 hours
        // past gives 0, and one 36 hours past gives -1. An already expired licence therefore also
        // gets a value.
        final long days = (licenseInfo.getExpiryDate().getTime() - System.currentTimeMillis()) / MILLIS_PER_DAY;
        // The long is narrowed to int; any value below the warning period is returned.
        return days < IdentitiesConfiguration.LICENSE_EXPIRYWARNING ? Integer.valueOf((int) days) : null;
    }

    public KeyStore getPrimaryToolIdentity()
    {
        return toolIdentity(first(new LicenseTypeFilter(IdentityType.PRIMARY)));
    }

    public byte[] getPrimaryPanelIdentity()
    {
        return panelIdentity(first(new LicenseTypeFilter(IdentityType.PRIMARY)));
    }

    /**
     * @param salesChannel the sales channel of a station
     * @return the panel identity of the primary licence if its product serves the sales channel
     */
    public byte[] getPrimaryPanelIdentity(final String salesChannel)
    {
        // Unlike the method without a parameter, this one skips primary containers whose product
        // does not serve the channel.
        return panelIdentity(forSalesChannel(IdentityType.PRIMARY, salesChannel));
    }

    public KeyStore getVisualizerToolIdentity()
    {
        return toolIdentity(first(new LicenseTypeFilter(IdentityType.VISUALIZER)));
    }

    /**
     * @param salesChannel the sales channel of a station
     * @return the panel identity of the visualizer licence if its product serves the sales channel
     */
    public byte[] getVisualizerPanelIdentity(final String salesChannel)
    {
        return panelIdentity(forSalesChannel(IdentityType.VISUALIZER, salesChannel));
    }

    public KeyStore getDefaultToolIdentity()
    {
        return toolIdentity(first(new LicenseTypeFilter(IdentityType.DEFAULT)));
    }

    /**
     * @param businessChannelId a business channel
     * @return the tool identity of the own licence of the business channel, <code>null</code> if none
     */
    public KeyStore getToolIdentity(final String businessChannelId)
    {
        // The first container of any own type for the channel is taken, in the order the store
        // returns them.
        return toolIdentity(first(new ICTypesAndBCFilter(TOOL_TYPES, businessChannelId)));
    }

    /**
     * @param businessChannelId a business channel
     * @return the panel identity of the own licence of the business channel, <code>null</code> if none
     */
    public byte[] getPanelIdentity(final String businessChannelId)
    {
        return panelIdentity(first(new ICTypesAndBCFilter(TOOL_TYPES, businessChannelId)));
    }

    /**
     * @param businessChannelId a business channel
     * @return the tool identity of a handover licence of the business channel, <code>null</code> if none
     */
    public KeyStore getHandoverIdentity(final String businessChannelId)
    {
        return toolIdentity(first(new ICTypeAndBCFilter(IdentityType.HANDOVER, businessChannelId)));
    }

    /**
     * @param businessChannelId a business channel
     * @param projectId a project
     * @return the handover licence of the business channel that covers the project, <code>null</code>
     *         if none
     */
    public LicenseInfo getHandoverLicenseInfo(final String businessChannelId, final String projectId)
    {
        // The first handover container listing the project wins. Containers without a project list
        // never match.
        for (final IdentityContainer container : _store.getIdentityContainers(
            new ICTypeAndBCFilter(IdentityType.HANDOVER, businessChannelId)))
        {
            final Collection<String> projects = container.getProjectIDs();
            if (projects != null && projects.contains(projectId))
            {
                return container;
            }
        }
        return null;
    }

    /**
     * @param businessChannelId the business channel of a site
     * @param projectId the project of the site
     * @return the own tool identity of the business channel, else the one of the handover licence
     *         covering the project, else <code>null</code>
     */
    public KeyStore getIdentity(final String businessChannelId, final String projectId)
    {
        // The own licence always takes precedence. The handover licence is looked up only when
        // there is none.
        final KeyStore own = getToolIdentity(businessChannelId);
        // The cast holds because getHandoverLicenseInfo only ever returns a container or null.
        return own != null ? own : toolIdentity((IdentityContainer) getHandoverLicenseInfo(businessChannelId,
            projectId));
    }

    private IdentityContainer forSalesChannel(final IdentityType type, final String salesChannel)
    {
        for (final IdentityContainer container : _store.getIdentityContainers(new LicenseTypeFilter(type)))
        {
            // The product ID, not the licence type, decides whether a container serves the
            // channel.
            if (ProductMatcher.matchesSalesChannel(container.getProductID(), salesChannel))
            {
                return container;
            }
        }
        return null;
    }

    private IdentityContainer first(final Filter filter)
    {
        final Collection<IdentityContainer> containers = _store.getIdentityContainers(filter);
        // Both a null and an empty result mean no container.
        return containers == null || containers.isEmpty() ? null : containers.iterator().next();
    }

    private static KeyStore toolIdentity(final IdentityContainer container)
    {
        // A null container gives null, so lookups can be chained without checks.
        return container == null ? null : container.getToolIdentity();
    }

    private static byte[] panelIdentity(final IdentityContainer container)
    {
        return container == null ? null : container.getPanelIdentity();
    }

    private void changed()
    {
        // Each listener is called on the calling thread. A listener that throws stops the ones
        // after it.
        for (final LicenseInformationListener listener : _listeners)
        {
            listener.changeLicenseInfos();
        }
    }
}
