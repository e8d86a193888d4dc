/*
 * Builds the executor objects for every commissioning operation through one shared factory
 * instance. Each method is a thin construction step: it passes its arguments to a matching
 * executor constructor and returns the result typed as Executor, so callers depend only on that
 * interface. Most operations come in pairs. A Prepare variant takes a Site and an access-station
 * address, plus a callback handler and a state listener. A follow-up variant takes a list of
 * StationInfo in place of the Site. Several Prepare methods also have a short overload that
 * fetches the local connection address itself and passes null for the handler and listener.
 */
package com.siemens.fsp.f20.fu20.commissioning.executors.factory;

import com.siemens.fsp.f20.fu20.commissioning.executors.BackupEmbeddedConfiguration;
import com.siemens.fsp.f20.fu20.commissioning.executors.Connect;
import com.siemens.fsp.f20.fu20.commissioning.executors.ConnectAccessStation;
import com.siemens.fsp.f20.fu20.commissioning.executors.CreateSiteByUpload;
import com.siemens.fsp.f20.fu20.commissioning.executors.Disconnect;
import com.siemens.fsp.f20.fu20.commissioning.executors.DownloadSiteConfiguration;
import com.siemens.fsp.f20.fu20.commissioning.executors.HandoverConfiguration;
import com.siemens.fsp.f20.fu20.commissioning.executors.HandoverStation;
import com.siemens.fsp.f20.fu20.commissioning.executors.InitializeStation;
import com.siemens.fsp.f20.fu20.commissioning.executors.InitializeStationWithBC;
import com.siemens.fsp.f20.fu20.commissioning.executors.PrepareBackupEmbeddedConfiguration;
import com.siemens.fsp.f20.fu20.commissioning.executors.PrepareCreateSiteByUpload;
import com.siemens.fsp.f20.fu20.commissioning.executors.PrepareDownloadSiteConfiguration;
import com.siemens.fsp.f20.fu20.commissioning.executors.PrepareInitializeStation;
import com.siemens.fsp.f20.fu20.commissioning.executors.PrepareInitializeStationWithBC;
import com.siemens.fsp.f20.fu20.commissioning.executors.PrepareUploadSiteConfiguration;
import com.siemens.fsp.f20.fu20.commissioning.executors.PrepareUploadSiteDiagnosis;
import com.siemens.fsp.f20.fu20.commissioning.executors.PrepareUploadSiteEventMemory;
import com.siemens.fsp.f20.fu20.commissioning.executors.PrepareUploadSiteLogFiles;
import com.siemens.fsp.f20.fu20.commissioning.executors.TryHandoverConfiguration;
import com.siemens.fsp.f20.fu20.commissioning.executors.TryHandoverStation;
import com.siemens.fsp.f20.fu20.commissioning.executors.UploadSiteConfiguration;
import com.siemens.fsp.f20.fu20.commissioning.executors.UploadSiteDiagnosis;
import com.siemens.fsp.f20.fu20.commissioning.executors.UploadSiteEventMemory;
import com.siemens.fsp.f20.fu20.commissioning.executors.UploadSiteLogFiles;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationIpAddressCallbackHandler;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.site.ElementValidator;
import com.siemens.fsp.f20.fu20.item.site.Site;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Path;
import java.util.List;

/**
 * The class is final and its only constructor is private, so getInstance is the only way to obtain
 * an instance and no subclass can change what the factory methods build.
 */
public final class CommissioningExecutorFactoryImpl implements CommissioningExecutorFactory
{
    /**
     * Holds the lazily created instance; it stays null until the first getInstance call, and
     * nothing in this class sets it back to null.
     */
    private static CommissioningExecutorFactory _executorFactory = null;

    /**
     * Get the singleton instance of the class.
     */
    public static CommissioningExecutorFactory getInstance()
    {
        // Creation happens only on a call that finds the field null; every later call skips
        // straight to the return and receives the same object.
        if (_executorFactory == null)
        {
            _executorFactory = new CommissioningExecutorFactoryImpl();
        }
        // The return type is the interface, so callers see only the CommissioningExecutorFactory
        // methods, not this implementation class.
        return _executorFactory;
    }

    // suppress default constructor for noninstantiability
    private CommissioningExecutorFactoryImpl()
    {
    }
    
    /**
     * Connect receives only the address through its constructor, so the item is attached
     * afterwards with setItem before the executor is returned.
     */
    @Override
    public Executor getConnect(InetAddress accessStationIpAddress, BaseItem item)
    {
        Connect executor = new Connect(accessStationIpAddress);
        executor.setItem(item);
        return executor;
    }

    /**
     * Needs no arguments, and each call returns a new Disconnect rather than a shared one.
     */
    @Override
    public Executor getDisconnect()
    {
        return new Disconnect();
    }

    @Override
    public Executor getConnectAccessStation(InetAddress accessStationIpAddress,
                                                    AccessStationIpAddressCallbackHandler accessStationIpAddressCallbackHandler,
                                                    BaseItem item)
    {
        // Unlike getConnect, the item goes straight into the ConnectAccessStation constructor
        // together with the address and the callback handler, so no setter call follows.
        return new ConnectAccessStation(accessStationIpAddress,
                                        accessStationIpAddressCallbackHandler,
                                        item);
    }

    /**
     * The Try and non-Try configuration handover methods take the same Site argument and differ
     * only in which executor class they create.
     */
    @Override
    public Executor getTryHandoverConfiguration(Site site)
    {
        return new TryHandoverConfiguration(site);
    }

    @Override
    public Executor getHandoverConfiguration(Site site)
    {
        return new HandoverConfiguration(site);
    }

    /**
     * The station handover pair works the same way; the address and the isMtuSize flag are
     * forwarded exactly as given.
     */
    @Override
    public Executor getTryHandoverStation(InetAddress stationIpAddress, boolean isMtuSize)
    {
        return new TryHandoverStation(stationIpAddress, isMtuSize);
    }

    @Override
    public Executor getHandoverStation(InetAddress stationIpAddress, boolean isMtuSize)
    {
        return new HandoverStation(stationIpAddress, isMtuSize);
    }

    /**
     * In this short form the factory passes null for the handler, the listener and also the Site,
     * so unlike the other short forms no site reaches the executor.
     */
    @Override
    public Executor getPrepareCreateSiteByUpload()
    {
        // The address is fetched anew on every call rather than stored in the factory, so each
        // executor gets whatever the lookup returns at creation time.
        InetAddress accessStationIpAddress = CommissioningUtils.getLocalConnectionIpAddress();
        return new PrepareCreateSiteByUpload(accessStationIpAddress, null, null, null);
    }

    @Override
    public Executor getPrepareCreateSiteByUpload(InetAddress accessStationIpAddress,
                                                 AccessStationIpAddressCallbackHandler accessStationIpAddressCallbackHandler,
                                                 ServiceStateListener stateListener,
                                                 Site site)
    {
        return new PrepareCreateSiteByUpload(accessStationIpAddress,
                                             accessStationIpAddressCallbackHandler,
                                             stateListener,
                                             site);
    }

    /**
     * Of all the methods, this one and getUploadSiteDiagnosis are the only ones that accept an
     * ElementValidator.
     */
    @Override
    public Executor getCreateSiteByUpload(List<StationInfo> stationInfoList, 
                                          ServiceStateListener stateListener,
                                          BaseItem activeItem,
                                          File saveAsFile,
                                          ElementValidator validator)
    {
        CreateSiteByUpload executor = new CreateSiteByUpload(stationInfoList, 
                                                             stateListener,
                                                             activeItem,
                                                             validator);
        // The CreateSiteByUpload constructor has no file parameter, so saveAsFile is applied
        // through the setter after construction and before the executor is handed out.
        executor.setSaveAsFile(saveAsFile);
        return executor;
    }

    /**
     * Here the Site comes first in the parameter list, and unlike the download, upload and
     * initialize Prepare methods there is no short overload.
     */
    @Override
    public Executor getPrepareBackupEmbeddedConfiguration(Site site,
                                                          InetAddress accessStationIpAddress,
                                                          AccessStationIpAddressCallbackHandler accessStationIpAddressCallbackHandler,
                                                          ServiceStateListener stateListener)
    {
        return new PrepareBackupEmbeddedConfiguration(site,
                                                      accessStationIpAddress,
                                                      accessStationIpAddressCallbackHandler,
                                                      stateListener);
    }

    /**
     * This is the follow-up to the backup preparation and takes only the station list and the
     * listener.
     */
    @Override
    public Executor getBackupEmbeddedConfiguration(List<StationInfo> stationInfoList, ServiceStateListener stateListener)
    {
        return new BackupEmbeddedConfiguration(stationInfoList,
                                               stateListener);
    }

    @Override
    public Executor getPrepareDownloadSiteConfiguration(Site site)
    {
        // In this short form the local connection address replaces a caller-supplied one, and null
        // is passed for both the callback handler and the state listener.
        InetAddress accessStationIpAddress = CommissioningUtils.getLocalConnectionIpAddress();
        return new PrepareDownloadSiteConfiguration(site, 
                                                    accessStationIpAddress, 
                                                    null, 
                                                    null);
    }

    @Override
    public Executor getPrepareDownloadSiteConfiguration(Site site, 
                                                        InetAddress accessStationIpAddress,
                                                        AccessStationIpAddressCallbackHandler accessStationIpAddressCallbackHandler,
                                                        ServiceStateListener stateListener)
    {
        return new PrepareDownloadSiteConfiguration(site, 
                                                    accessStationIpAddress, 
                                                    accessStationIpAddressCallbackHandler,
                                                    stateListener);
    }

    /**
     * The createBackupEmbeddedConfiguration flag is forwarded unchanged; what it triggers is
     * decided inside DownloadSiteConfiguration.
     */
    @Override
    public Executor getDownloadSiteConfiguration(List<StationInfo> stationInfoList, 
                                                 ServiceStateListener stateListener, 
                                                 boolean createBackupEmbeddedConfiguration)
    {
        return new DownloadSiteConfiguration(stationInfoList, 
                                             stateListener, 
                                             createBackupEmbeddedConfiguration);
    }

    @Override
    public Executor getPrepareInitializeStation(Site site, int hostID)
    {
        InetAddress accessStationIpAddress = CommissioningUtils.getLocalConnectionIpAddress();
        // This calls a four-argument PrepareInitializeStation constructor taking the site, the
        // address, hostID and a listener, with the listener set to null. There is no callback
        // handler slot here, whereas the full overload below uses the five-argument constructor.
        // hostID is forwarded without any range check in the factory.
        return new PrepareInitializeStation(site,
                                            accessStationIpAddress,
                                            hostID,
                                            null);
    }

    @Override
    public Executor getPrepareInitializeStation(Site site, 
                                                InetAddress accessStationIpAddress, 
                                                AccessStationIpAddressCallbackHandler accessStationIpAddressCallbackHandler, 
                                                int hostID, 
                                                ServiceStateListener stateListener)
    {
        return new PrepareInitializeStation(site,
                                            accessStationIpAddress,
                                            accessStationIpAddressCallbackHandler,
                                            hostID,
                                            stateListener);
    }

    /**
     * The station list and the listener go to InitializeStation unchanged; there is no Site
     * parameter, matching the other follow-up methods.
     */
    @Override
    public Executor getInitializeStation(List<StationInfo> stationInfoList, ServiceStateListener stateListener)
    {
        return new InitializeStation(stationInfoList, 
                                     stateListener);
    }

    /**
     * Same parameter shape as the full getPrepareInitializeStation, but it builds the WithBC
     * executor, and this variant has no short overload.
     */
    @Override
    public Executor getPrepareInitializeStationWithBC(Site site, 
                                                      InetAddress accessStationIpAddress, 
                                                      AccessStationIpAddressCallbackHandler accessStationIpAddressCallbackHandler, 
                                                      int hostID, 
                                                      ServiceStateListener stateListener)
    {
        return new PrepareInitializeStationWithBC(site,
                                                  accessStationIpAddress,
                                                  accessStationIpAddressCallbackHandler,
                                                  hostID,
                                                  stateListener);
    }

    @Override
    public Executor getInitializeStationWithBC(List<StationInfo> stationInfoList, ServiceStateListener stateListener)
    {
        return new InitializeStationWithBC(stationInfoList, 
                                           stateListener);
    }

    @Override
    public Executor getPrepareUploadSiteConfiguration(Site site)
    {
        // Same short-form pattern as the download preparation: a freshly fetched local address,
        // with null for the handler and the listener.
        InetAddress accessStationIpAddress = CommissioningUtils.getLocalConnectionIpAddress();
        return new PrepareUploadSiteConfiguration(site, 
                                                  accessStationIpAddress, 
                                                  null, 
                                                  null);
    }

    @Override
    public Executor getPrepareUploadSiteConfiguration(Site site, 
                                                      InetAddress accessStationIpAddress,
                                                      AccessStationIpAddressCallbackHandler accessStationIpAddressCallbackHandler,
                                                      ServiceStateListener stateListener)
    {
        return new PrepareUploadSiteConfiguration(site, 
                                                  accessStationIpAddress, 
                                                  accessStationIpAddressCallbackHandler,
                                                  stateListener);
    }

    /**
     * This is the follow-up to upload preparation and takes only the station list and the
     * listener.
     */
    @Override
    public Executor getUploadSiteConfiguration(List<StationInfo> stationInfoList, ServiceStateListener stateListener)
    {
        return new UploadSiteConfiguration(stationInfoList, 
                                           stateListener);
    }

    /**
     * The diagnosis, event memory and log file uploads offer only the full Prepare form, so
     * callers must supply the address, handler and listener themselves.
     */
    @Override
    public Executor getPrepareUploadSiteDiagnosis(Site site, 
                                                  InetAddress accessStationIpAddress,
                                                  AccessStationIpAddressCallbackHandler accessStationIpAddressCallbackHandler,
                                                  ServiceStateListener stateListener)
    {
        return new PrepareUploadSiteDiagnosis(site, 
                                              accessStationIpAddress, 
                                              accessStationIpAddressCallbackHandler,
                                              stateListener);
    }

    /**
     * The validator is handed to UploadSiteDiagnosis together with the station list and the
     * listener.
     */
    @Override
    public Executor getUploadSiteDiagnosis(List<StationInfo> stationInfoList, 
                                           ServiceStateListener stateListener,
                                           ElementValidator validator)
    {
        return new UploadSiteDiagnosis(stationInfoList, 
                                       stateListener,
                                       validator);
    }

    @Override
    public Executor getPrepareUploadSiteEventMemory(Site site,
                                                    InetAddress accessStationIpAddress,
                                                    AccessStationIpAddressCallbackHandler accessStationIpAddressCallbackHandler,
                                                    ServiceStateListener stateListener)
    {
        return new PrepareUploadSiteEventMemory(site, 
                                                accessStationIpAddress, 
                                                accessStationIpAddressCallbackHandler, 
                                                stateListener);
    }

    /**
     * targetPath is forwarded as given; the factory neither checks that it exists nor creates it.
     */
    @Override
    public Executor getUploadSiteEventMemory(List<StationInfo> stationInfoList, 
                                             ServiceStateListener stateListener,
                                             Path targetPath)
     {
        return new UploadSiteEventMemory(stationInfoList, 
                                         stateListener,
                                         targetPath);
    }

    @Override
    public Executor getPrepareUploadSiteLogFiles(Site site, 
                                                 InetAddress accessStationIpAddress,
                                                 AccessStationIpAddressCallbackHandler accessStationIpAddressCallbackHandler,
                                                 ServiceStateListener stateListener)
    {
        return new PrepareUploadSiteLogFiles(site, 
                                             accessStationIpAddress, 
                                             accessStationIpAddressCallbackHandler, 
                                             stateListener);
    }

    /**
     * Same shape as getUploadSiteEventMemory, including the target Path, which is passed through
     * without checks.
     */
    @Override
    public Executor getUploadSiteLogFiles(List<StationInfo> stationInfoList, 
                                      ServiceStateListener stateListener, 
                                      Path targetPath)
    {
        return new UploadSiteLogFiles(stationInfoList, 
                                      stateListener,
                                      targetPath);
    }    
    
}
