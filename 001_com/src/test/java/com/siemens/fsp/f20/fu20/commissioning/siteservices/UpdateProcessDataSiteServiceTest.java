/*
 * Builds a site service over two stations and checks the site state it reports on completion.
 * start sets up the plug-ins and the preferences service that the service needs outside a
 * framework. The listener keeps only the last site state in a field, which the test then asserts.
 */
package com.siemens.fsp.f20.fu20.commissioning.siteservices;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.siemens.fsp.f20.fu20.ToolTextContext;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener.ServiceState;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorPlugin;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.f20.fu20.configurix.preferences.plugin.ConfigurixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.periupdate.PeriUpdateTestPlugin;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.eclipse.core.internal.runtime.InternalPlatform;
import org.eclipse.core.runtime.preferences.IPreferencesService;
import org.junit.jupiter.api.Test;
import org.osgi.util.tracker.ServiceTracker;

/** The state of the site once the process data of the selected stations has been collected. */
class UpdateProcessDataSiteServiceTest
{
    /**
     * Written by the listener's siteState callback during completeSiteService, then read by the
     * assertion.
     */
    private ServiceState _siteState;

    /** Outside a framework: the plug-ins, and preferences that answer their defaults. */
    private static void start() throws Exception
    {
        ToolTextContext.start();
        new CommissioningPlugin();
        new CommunicatorPlugin();
        // Starts the preferences plug-in with a context for its own bundle name, supplied by the
        // test plug-in.
        new ConfigurixPreferencesPlugin().start(PeriUpdateTestPlugin.context("com.siemens.fsp.f20.fu20.configurix.preferences"));
        // Replaces the private tracker field through reflection, so that preference lookups go to
        // the tracker below.
        final Field preferences = InternalPlatform.class.getDeclaredField("preferencesTracker");
        preferences.setAccessible(true);
        preferences.set(InternalPlatform.getDefault(), new ServiceTracker<IPreferencesService, IPreferencesService>(
            PeriUpdateTestPlugin.context("org.eclipse.equinox.preferences"), IPreferencesService.class, null)
        {
            @Override
            public IPreferencesService getService()
            {
                // Every call answers with its third argument, which for the preferences service
                // getters is the default value passed in.
                return (IPreferencesService) Proxy.newProxyInstance(IPreferencesService.class.getClassLoader(),
                    new Class<?>[] {IPreferencesService.class}, (proxy, method, args) -> args[2]);
            }
        });
    }

    /** A station left out of the run does not make the collection fail. */
    @Test
    void anUnselectedStationBesideOneWithoutProcessDataIsNoFailedCollection() throws Exception
    {
        // Runs for this test only, before the stations are built.
        start();
        final StationInfo selected = new AccessStationInfo();
        // The selected station already has no process data, while the unselected one stays
        // UNDEFINED; the last argument of set is what tells the two apart.
        selected.set(ServiceState.PROCESS_DATA_NOT_AVAILABLE, false, true);
        final StationInfo unselected = new StationInfo();
        unselected.set(ServiceState.UNDEFINED, false, false);

        // The third constructor argument is false. Only siteState is recorded; progress and
        // station states are dropped.
        new UpdateProcessDataSiteService(Arrays.asList(selected, unselected), new ServiceStateListener()
        {
            @Override
            public void stationState(HostAddress hostAddress, ServiceState serviceState, ToolBaseException reason)
            {
            }

            @Override
            public void stationProgress(HostAddress hostAddress, int progress)
            {
            }

            @Override
            public void siteProgress(int progress)
            {
            }

            @Override
            public void siteState(ServiceState serviceState)
            {
                _siteState = serviceState;
            }
        }, false).completeSiteService();

        // The site must be UNDEFINED, not a failed collection, even though the selected station
        // has no process data.
        assertEquals(ServiceState.UNDEFINED, _siteState);
    }
}
