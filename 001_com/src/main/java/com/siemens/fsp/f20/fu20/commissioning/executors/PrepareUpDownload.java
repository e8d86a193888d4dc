package com.siemens.fsp.f20.fu20.commissioning.executors;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceCancelException;
import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.StationInfoChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.factory.AbstractCommissioningExecutorFactory;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationInfo.UseCase;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationIpAddressCallbackHandler;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ConfigurationChangeTimestamps;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener.ServiceState;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfoUtils;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.NotConnectedException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.ProtocolVersionException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorPlugin;
import com.siemens.fsp.f20.fu20.communicator.session.ComChannel;
import com.siemens.fsp.f20.fu20.communicator.session.FU20Session;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.f20.fu20.communicator.session.SecuritySession;
import com.siemens.fsp.f20.fu20.communicator.session.SiteSession;
import com.siemens.fsp.f20.fu20.configurix.preferences.plugin.ConfigurixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.executors.factory.CommandsExecutorFactory.UseCaseType;
import com.siemens.fsp.f20.fu20.executor.status.callback.CallbackHandlerProvider;
import com.siemens.fsp.f20.fu20.futuria.preferences.plugin.InternetPreferences;
import com.siemens.fsp.f20.fu20.item.DurationLogger;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.item.site.SiteUtils;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.services.PanelContentDownloaderUtils;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.jobsfw.SplittedMonitoredWork;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public abstract class PrepareUpDownload extends TransactionExecutor
{
   // *****************
   // * Constant data *
   // *****************

   private static final Log LOGGER = LogFactory.getLog(CommissioningPlugin.getDefault(), PrepareUpDownload.class);

   /** The number of StationReaders running in parallel. */
   private static final int MAX_COUNT_STATION_READERS = ConfigurixPreferencesPlugin.getDefault()
         .getInteger("PREPARE_STATIONS_IN_PARALLEL", 12);

   /** Sleep time used while waiting for station readers. */
   protected static final int SLEEP_TIME = 100;

   // *************
   // * Work data *
   // *************

   private final List<StationInfo> _stationInfoList = new ArrayList<StationInfo>();

   /**
    * Reads the remote information of a single station as split work.
    */
   private class StationReader extends SplittedMonitoredWork
   {
      // *****************
      // * Constant data *
      // *****************

      private final StationInfo _stationInfo;

      // ****************
      // * Constructors *
      // ****************

      /**
       * Constructor.
       */
      public StationReader(StationInfo info)
      {
         super("StationReader-" + info.getHostId(), //$NON-NLS-1$
               "Reading information from host " + info.getHostId(), //$NON-NLS-1$
               1);
         _stationInfo = info;
      }

      // ********************
      // * Overwritten work *
      // ********************

      @Override
      public IStatus work()
      {
         // The work runs as a single unit of progress, as passed to the constructor.
         IStatus status = Status.OK_STATUS;
         if (LOGGER.isDebugEnabled())
         {
            LOGGER.debug(".work: Starting readRemoteStationInformation from host " //$NON-NLS-1$
                  + _stationInfo.getHostId() + "..."); //$NON-NLS-1$
         }
         try
         {
            try (final DurationLogger durationLogger = new DurationLogger(LOGGER,
                  ".work: readRemoteStationInformation from host " //$NON-NLS-1$
                        + _stationInfo.getHostId() + " has finished in ")) //$NON-NLS-1$
            {
               readRemoteStationInformation(_stationInfo);
            }
         }
         catch (CommissioningServiceCancelException e)
         {
            // A cancel inside the read becomes the status of this split work; any other exception
            // is not caught here.
            status = Status.CANCEL_STATUS;
         }
         return status;
      }
   }

   // **********************
   // * Instance variables *
   // **********************

   private final String _guardIdentification;
   private final Site _site;

   /**
    * Updated by transactionPerform with the address found by the connector.
    */
   private InetAddress _accessStationIpAddress = null;
   private final AccessStationIpAddressCallbackHandler _accessStationIpAddressCallbackHandler;
   private final ServiceStateListener _stateListener;
   /**
    * Only changed by setUseCaseTypeWithoutUserInteraction.
    */
   private UseCaseType _useCaseType = UseCaseType.FULL;

   // ****************
   // * Constructors *
   // ****************

   /**
    * Constructor.
    */
   protected PrepareUpDownload(String guardId, Site site, InetAddress address,
         AccessStationIpAddressCallbackHandler callbackHandler, ServiceStateListener listener)
   {
      _guardIdentification = guardId;
      _site = site;
      _accessStationIpAddress = address;
      _accessStationIpAddressCallbackHandler = callbackHandler;
      _stateListener = listener;
   }

   /**
    * @return Site element.
    */
   protected Site getSite()
   {
      return _site;
   }

   // ***********************
   // * transactionPerform *
   // ***********************

   @Override
   public void transactionPerform() throws ExecutorException
   {
      if (LOGGER.isDebugEnabled())
      {
         LOGGER.debug(".transactionPerform: " + CommissioningUtils.getString(this) + " started..."); //$NON-NLS-1$ //$NON-NLS-2$
      }
      JobService.pauseProgressReporting();
      try (final DurationLogger durationLogger = new DurationLogger(LOGGER,
            ".transactionPerform: " + CommissioningUtils.getString(this) //$NON-NLS-1$
                  + " finished in ")) //$NON-NLS-1$
      {
         // Only the full use case with user interaction may ask whether unsaved site data should
         // be saved first.
         if (!_useCaseType.equals(UseCaseType.FULL_WITHOUT_USER_INTERACTION))
         {
            saveOrCancel();
         }

         // Cancel checks come between the long-running steps so a cancel takes effect before the
         // next connection or read starts.
         exitIfCanceled();

         setSiteState(ServiceState.CONNECTING);
         Executor connector = AbstractCommissioningExecutorFactory.getFactory()
               .getConnectAccessStation(_accessStationIpAddress, _accessStationIpAddressCallbackHandler, _site);
         connector.perform();

         // The connector's result carries both the access station address and the detected host
         // addresses; the address read here replaces the one given to the constructor.
         _accessStationIpAddress = getAddressFromResult(connector);
         HostAddress[] hostAddresses = getHostAddressesFromResult(connector);

         // Without an access station address there is nothing to prepare, so the state is reset
         // and the method ends without an error.
         if (_accessStationIpAddress == null)
         {
            setSiteState(ServiceState.UNDEFINED);
            return;
         }

         exitIfCanceled();

         setSiteState(ServiceState.GETTING_VERSION_DATA);
         createStationInfoList(hostAddresses);

         exitIfCanceled();
         // Sorting happens before the list is treated, so subclasses see the stations in ascending
         // host id order.
         sortStationInfoList();

         exitIfCanceled();
         treatStationInfoList();

         setSiteState(ServiceState.UNDEFINED);

      }
      catch (NotConnectedException e)
      {
         setSiteState(ServiceState.OFFLINE);
         throw new ExecutorException(e);
      }
      catch (ExecutorException e)
      {
         // Executor failures that come from a lost connection are shown as offline; every other
         // executor failure as aborted.
         setSiteState(CommissioningUtils.isCausedByNotConnectedException(e) ? ServiceState.OFFLINE : ServiceState.ABORTED);
         throw e;
      }
      catch (CommissioningServiceCancelException e)
      {
         LOGGER.debug(".transactionPerform: Canceled; setting user status of work to CANCEL_STATUS."); //$NON-NLS-1$
         setSiteState(ServiceState.ABORTED);
         // A cancel is not rethrown; the current work is marked canceled instead, so the
         // transaction ends normally.
         JobService.getCurrentWork().setUserStatus(Status.CANCEL_STATUS);
      }
      catch (ItemException | CommissioningServiceException e)
      {
         setSiteState(ServiceState.ABORTED);
         throw new ExecutorException(e);
      }
   }

   /**
    * @param executor cannot be <code>null</code>
    * @return the InetAddress of the access station as it was determined by the executor
    */
   private static InetAddress getAddressFromResult(Executor executor)
   {
      // grab the new address of the access station
      InetAddress address = null;
      Collection<?> objects = executor.getResult();
      if (objects != null && !objects.isEmpty())
      {
         // Only the first result element is looked at; if it is not an address, null is returned
         // and the transaction stops.
         Object first = objects.iterator().next();
         if (first instanceof InetAddress)
         {
            address = (InetAddress) first;
         }
      }
      return address;
   }

   /**
    * @param executor cannot be <code>null</code>
    * @return the HostAddress array as it was determined by the executor
    */
   private static HostAddress[] getHostAddressesFromResult(Executor executor)
   {
      // collect all host addresses from the executor result
      Collection<?> objects = executor.getResult();
      // Elements that are not host addresses are skipped; a null or empty result gives an empty
      // array, never null.
      ArrayList<HostAddress> addresses =  new ArrayList<HostAddress>(objects != null ? objects.size() : 0);
      if (objects != null && !objects.isEmpty())
      {
         Iterator<?> iterator = objects.iterator();
         while (iterator.hasNext()) {
            Object next = iterator.next();
            if (next instanceof HostAddress) {
               addresses.add((HostAddress)next);
            }
         }
      }
      return addresses.toArray(new HostAddress[addresses.size()]);
   }

   /**
    * @param state ServiceState to be set.
    */
   protected final void setSiteState(ServiceState state)
   {
      if (_stateListener != null)
      {
         _stateListener.siteState(state);
      }
   }

   // ******************************
   // * User interaction handling  *
   // ******************************

   /**
    * Determines whether there is unsaved site data and handles user interaction.
    *
    * @throws ExecutorException
    * @throws CommissioningServiceCancelException
    */
   protected void saveOrCancel() throws ExecutorException, CommissioningServiceCancelException
   {
      // The default argument is passed on unchanged to the save confirmation callback.
      saveOrCancel(128);
   }

   /**
    * Determines whether there is unsaved site data and handles user interaction.
    *
    * @throws ExecutorException
    * @throws CommissioningServiceCancelException
    */
   protected void saveOrCancel(int except) throws ExecutorException, CommissioningServiceCancelException
   {
      // check if there is unsaved site data
      if (_site == null || !_site.isSaveNeeded())
      {
         return;
      }

      // ask user if he wants to save the changes (64: save, 256: cancel)
      int answer = CallbackHandlerProvider.getInstance().getCallbackHandler().saveConfirmation(except);
      // Any answer other than save or cancel leaves the data unsaved and lets the use case
      // continue.
      if (answer == 64)
      {
         setSiteState(ServiceState.SAVING);
         AbstractCommandsExecutorFactory.getFactory().getSaveConfiguration(_site).perform();
         setSiteState(ServiceState.UNDEFINED);
      }
      else if (answer == 256)
      {
         setSiteState(ServiceState.CANCELING);
         // Throwing here reaches the cancel handler of transactionPerform, which marks the work
         // canceled.
         throw new CommissioningServiceCancelException();
      }
   }

   protected static void exitIfCanceled() throws CommissioningServiceCancelException
   {
      CommissioningUtils.exitIfCanceled();
   }

   // **********************************************
   // * Creation and management of station lists *
   // **********************************************

   /**
    * Creates the list of the {@link StationInfo StationInfos}.
    *
    * @param addresses addresses that were detected in search executor
    * @throws CommissioningServiceException
    * @throws NotConnectedException
    */
   protected abstract void createStationInfoList(HostAddress[] addresses)
         throws CommissioningServiceException, ItemException, NotConnectedException;

   /**
    * Treats the list of {@link StationInfo}.
    *
    * @throws CommissioningServiceException
    */
   protected abstract void treatStationInfoList() throws CommissioningServiceException, ItemException;

   /**
    * Prepares treating of {@link AccessStationInfo}.
    *
    * @param aInfo See {@link AccessStationInfo} to be treated.
    * @param aSite See {@link Site}.
    * @param aBDVIdentifier See {@link BDVNameDecoder}.
    */
   protected void treatAccessStationInfo(AccessStationInfo aInfo, Site aSite, BDVNameDecoder aBDVIdentifier)
         throws CommissioningServiceException, ItemException
   {
      getAccessStationCheckers().treat(aInfo, aSite, null, aBDVIdentifier);
   }

   /**
    * Prepares treating of {@link StationInfo}.
    *
    * @param info See {@link StationInfo} to be treated.
    * @param aSite See {@link Site}.
    * @param projectID See deployed project-id
    * @param bdvIdentifier See {@link BDVNameDecoder}.
    */
   protected void treatStationInfo(StationInfo info, Site aSite, String projectID, BDVNameDecoder bdvIdentifier)
         throws CommissioningServiceException, ItemException
   {
      getStationInfoCheckers().treat(info, aSite, projectID, bdvIdentifier);

      if (LOGGER.isDebugEnabled())
      {
         final String status = info.getStatus() != null ? info.getStatus().name() : ""; //$NON-NLS-1$
         LOGGER.debug(String.format(
               ".treatStationInfo: Station <%s> in usecase <%s> is disabled: <%s>, selected: <%s>, state: <%s>", //$NON-NLS-1$
               info.getHostId(),
               getUseCase().name(),
               info.isDisabled(),
               info.isSelection(),
               status));
      }
   }

   /**
    * Sorts the list of {@link StationInfo}
    */
   private void sortStationInfoList()
   {
      final Comparator<StationInfo> comperator = new Comparator<StationInfo>()
      {
         @Override
         public int compare(StationInfo stationInfo0, StationInfo stationInfo1)
         {
            // Orders by ascending host id.
            return stationInfo0.getHostId() - stationInfo1.getHostId();
         }
      };
      Collections.sort(_stationInfoList, comperator);
   }

   /**
    * Gathers configured station information such as host id, site element from site data and fills up
    * {@link StationInfo}.
    *
    * @throws CommissioningServiceException
    */
   protected final void fillUpConfiguredStationInformation() throws CommissioningServiceException
   {
      // get all configured stations
      Assert.isNotNull(_site);
      final ConfigElement siteElement = _site.getRootElement();
      final List<ConfigElement> configuredPanelElements = SiteElementUtils.getStations(siteElement, false);

      // A missing station list in the site data is treated as a configuration error, while an
      // empty list is accepted.
      if (configuredPanelElements == null)
      {
         throw new CommissioningServiceException(CommissioningResourceKeys.CONFIG_ERROR);
      }

      final List<Integer> notConnectedHostIds = new LinkedList<Integer>();

      // complete found station informations
      for (ConfigElement panelElement : configuredPanelElements)
      {
         final ElementId elemID = (ElementId) panelElement.get("elementId"); //$NON-NLS-1$
         // Configured stations not found among the detected ones are only collected for logging;
         // detected stations not in the configuration are left without a panel element.
         StationInfo stationInfo = StationInfoUtils.getStationInfo(_stationInfoList, elemID.getHostId());

         if (stationInfo == null)
         {
            // Store information about not connected configured host(s).
            notConnectedHostIds.add(elemID.getHostId());
         }
         else
         {
            // store the site element of the configured panel
            stationInfo.setPanelElement(panelElement);

            // set local configuration change timestamps:
            // store the configuration change timestamps to station info
            final ConfigurationChangeTimestamps localTimestamps = stationInfo.getLocalTimestamps();
            localTimestamps.setConfigChangeOnTool(CommissioningUtils.getConfigChangeOnTool(panelElement));
            localTimestamps.setConfigChangeOnPanel(CommissioningUtils.getConfigChangeOnPanel(panelElement));
            // store the global config change on tool of the site
            localTimestamps.setGlobalConfigChangeOnTool(CommissioningUtils.getGlobalConfigChangeOnTool(_site));
            // determine the latest persistent process data change on tool for the PanelElement, but avoid,
            // if version on tool does not support process data in configuration.
            if (SiteUtils.isProcessDataInConfigurationSupported(_site))
            {
               localTimestamps.setPersistentProcessDataChange(CommissioningUtils
                     .getPersistentProcessDataChange(panelElement));
            }

            // store the customer text of the configured panel
            stationInfo.setCustomerText((String) panelElement.get("customerText")); //$NON-NLS-1$
         }
      }

      if (LOGGER.isDebugEnabled() && !notConnectedHostIds.isEmpty())
      {
         LOGGER.debug(".fillUpConfiguredStationInformation: Configured hosts are not considered: "
               + notConnectedHostIds);
      }
   }

   /**
    * Fills up for non-access stations information from remote station by creating a
    * {@link SiteSession} to host station.
    */
   protected final void fillUpRemoteStationInformation()
   {
      // Counts every station with an address that is not disabled, including those reported
      // offline, so it is only an upper bound used for sizing and log output.
      final int numberOfStations = getNumberOfOnlineAndEnabledStations(_stationInfoList);
      final List<SplittedMonitoredWork> stationReaders = new ArrayList<SplittedMonitoredWork>(numberOfStations);
      boolean isCanceled = false;

      try (final DurationLogger durationLogger = new DurationLogger(LOGGER,
            ".fillUpRemoteStationInformation: Reading remote station information done in ")) //$NON-NLS-1$
      {
         for (StationInfo stationInfo : _stationInfoList)
         {
            final int hostId = stationInfo.getHostId();
            if (stationInfo.getHostAddress() == null)
            {
               LOGGER.debug(".fillUpRemoteStationInformation: Skipping host without host address " + hostId); //$NON-NLS-1$
            }
            else if (stationInfo.isDisabled())
            {
               LOGGER.debug(".fillUpRemoteStationInformation: Skipping disabled host " + hostId); //$NON-NLS-1$
            }
            else if (!stationInfo.isOnlineReportedByAccessStation())
            {
               LOGGER.debug(".fillUpRemoteStationInformation: Skipping offline host " + hostId); //$NON-NLS-1$
               stationInfo.setOnline(false);
            }
            else
            {
               final StationReader stationReader = new StationReader(stationInfo);
               stationReaders.add(stationReader);

               if (LOGGER.isDebugEnabled())
               {
                  LOGGER.debug(".fillUpRemoteStationInformation: Created StationReader for host " + hostId //$NON-NLS-1$
                        + " (" + stationReaders.size() + '/' + numberOfStations + " - currently in use " //$NON-NLS-1$ //$NON-NLS-2$
                        + countLivingStationReaders(stationReaders) + '/' + MAX_COUNT_STATION_READERS + ")"); //$NON-NLS-1$
               }

               JobService.splitWork(stationReader);

               // The reader is split off before this wait, so at most one reader above the limit
               // can be running briefly; on cancel the remaining stations get no reader at all.
               if (!waitForAvailableStationReaderFromPool(stationReaders))
               {
                  isCanceled = true;
                  break;
               }
            }
         }
         // This runs on both the normal and the canceled path, so readers already started are
         // always awaited before the method returns.
         waitForStationReadersToFinish(stationReaders, isCanceled);
      }
   }

   /**
    * Waits for available StationReader within the pool.
    *
    * @return <code>false</code> if the job was cancelled or interrupted while waiting
    */
   private static boolean waitForAvailableStationReaderFromPool(final List<SplittedMonitoredWork> stationReaders)
   {
      int timeoutCounter = 0;
      // Throttles the readers: with the default of 12, the thirteenth reader is only started once
      // one of the twelve running ones has finished.
      while (countLivingStationReaders(stationReaders) >= MAX_COUNT_STATION_READERS)
      {
         if (JobService.isCancelled() || Thread.currentThread().isInterrupted())
         {
            cancelUnfinishedWorks(stationReaders);
            return false;
         }
         PanelContentDownloaderUtils.logCounter(LOGGER, "waitForAvailableStationReaderFromPool", timeoutCounter++, //$NON-NLS-1$
               ", " + countLivingStationReaders(stationReaders) + "/" + MAX_COUNT_STATION_READERS //$NON-NLS-1$ //$NON-NLS-2$
                     + " readers in use, waiting..."); //$NON-NLS-1$
         CommissioningUtils.sleep(SLEEP_TIME);
      }
      return true; // a station reader slot is available
   }

   /**
    * Waits for station readers to finish.
    */
   private static void waitForStationReadersToFinish(final List<SplittedMonitoredWork> stationReaders,
         final boolean isCanceled)
   {
      int timeoutCounter = 0;
      boolean worksHaveBeenCanceled = isCanceled;
      boolean success = false;
      do
      {
         // Cancellation is forwarded to the readers at most once; later passes only keep waiting
         // for them to wind down.
         if (!worksHaveBeenCanceled && (JobService.isCancelled() || Thread.currentThread().isInterrupted()))
         {
            cancelUnfinishedWorks(stationReaders);
            worksHaveBeenCanceled = true;
         }
         PanelContentDownloaderUtils.logCounter(LOGGER, "waitForStationReadersToFinish", timeoutCounter++, //$NON-NLS-1$
               ", waiting for " + countLivingStationReaders(stationReaders) + " readers..."); //$NON-NLS-1$//$NON-NLS-2$
         // The loop ends only when every split work has reported back, even after a cancel, so
         // station infos are never read by the caller while a reader may still write to them.
         success = JobService.waitForSplittedWorks(SLEEP_TIME);

      }
      while (!success);
   }

   /**
    * Gets the number of online and enabled stations that meaning stations that are not disabled and have a host address.
    *
    * @param stationInfos - list of station infos
    * @return the numberOfStations
    */
   private static int getNumberOfOnlineAndEnabledStations(List<StationInfo> stationInfos)
   {
      int numberOfStations = 0;
      for (StationInfo stationInfo : stationInfos)
      {
         if ((stationInfo.getHostAddress() != null) && !stationInfo.isDisabled())
         {
            numberOfStations++;
         }
      }
      return numberOfStations;
   }

   /**
    * Cancels all unfinished works in the collection and logs the events.
    *
    * @param splittedMonitoredWorks collection of StationReaders
    */
   private static void cancelUnfinishedWorks(List<SplittedMonitoredWork> splittedMonitoredWorks)
   {
      if (splittedMonitoredWorks == null)
      {
         // nothing to be done
         return;
      }
      for (SplittedMonitoredWork splittedMonitoredWork : splittedMonitoredWorks)
      {
         if (!splittedMonitoredWork.isFinished())
         {
            LOGGER.debug(".cancelUnfinishedWorks: Canceling unfinished " + splittedMonitoredWork.getName()); //$NON-NLS-1$
            splittedMonitoredWork.cancel();
         }
      }
   }

   /**
    * Counts the number of unfinished stationReaders within the List.
    *
    * @param stationReaders the list of station readers to be counted
    * @return the count number
    */
   private static int countLivingStationReaders(List<SplittedMonitoredWork> stationReaders)
   {
      int livingReaders = 0;
      if (stationReaders == null)
      {
         // nothing to be done
         return livingReaders;
      }
      for (SplittedMonitoredWork splittedMonitorWork : stationReaders)
      {
         if (!splittedMonitorWork.isFinished())
         {
            livingReaders++;
         }
      }
      return livingReaders;
   }

   /**
    * Reads the information of a remote station via its site session.
    *
    * @param stationInfo cannot be <code>null</code>
    */
   protected void readRemoteStationInformation(final StationInfo stationInfo)
         throws CommissioningServiceCancelException
   {
      Assert.isNotNull(stationInfo);
      final int hostId = stationInfo.getHostId();
      // A station without an address is marked offline here too, because this method can also be
      // called directly by subclasses.
      if (stationInfo.getHostAddress() == null)
      {
         LOGGER.error(".readRemoteStationInformation: station " + hostId + " is offline.");
         stationInfo.setOnline(false);
         return;
      }
      try
      {
         exitIfCanceled();

         final SiteSession siteSession = CommunicatorPlugin.getDefault().getDefaultSiteSession();
         // Without a default site session no station can be reached, so the station is only marked
         // offline.
         if (siteSession == null)
         {
            LOGGER.error(".readRemoteStationInformation: undefined site session"); //$NON-NLS-1$
            stationInfo.setOnline(false);
            return;
         }

         exitIfCanceled();
         final ComChannel channel = siteSession.getComChannel(stationInfo.getHostAddress());
         // Perform setMTU via security session
         try
         {
            // The MTU is set before any other request on the channel so the following sessions use
            // the new size.
            updateMtuSize(siteSession, channel);
         }
         catch (ProtocolVersionException e)
         {
            // host does not support setting the MTU via security session
            LOGGER.warn(".readRemoteStationInformation: Setting MTU is not supported by host " + hostId);
            stationInfo.setOnline(true);
            stationInfo.setStatus(ServiceState.MTU_SIZE_NOT_SUPPORTED);
            return;
         }
         try (final FU20Session fu20Session = siteSession.getFU20Session(channel))
         {
            readRemoteStationInformation(fu20Session, stationInfo);
         }
         // The project id is read only after the session info above, because it depends on the BDV
         // identifiers stored there.
         readRemoteStationSecuritySessionInformation(siteSession, channel, stationInfo);
      }
      catch (final CommissioningServiceCancelException e)
      {
         // Cancel is logged at debug level only and reported as CANCELING state.
         setSiteState(ServiceState.CANCELING);
         LOGGER.debug(".readRemoteStationInformation: Use case has been properly canceled."); //$NON-NLS-1$
         throw e;
      }
      catch (final RequestException | ProtocolVersionException e)
      {
         LOGGER.error(".readRemoteStationInformation: Exception for host " + hostId, e); //$NON-NLS-1$
         stationInfo.setOnline(false);
         // The multi-catch allows this cast only if both exception types are tool base exceptions.
         stationInfo.setException((ToolBaseException) e);
      }
      catch (final NotConnectedException e)
      {
         LOGGER.error(".readRemoteStationInformation: Caught throwable for host " + hostId, e); //$NON-NLS-1$
         stationInfo.setOnline(false);
      }
   }

   /**
    * @param siteSession
    * @param channel
    * @throws RequestException
    * @throws ProtocolVersionException
    */
   protected void updateMtuSize(final SiteSession siteSession, final ComChannel channel) throws RequestException, ProtocolVersionException
   {
      // The MTU is only changed when a callback handler exists and asks for it.
      if ((_accessStationIpAddressCallbackHandler != null) && _accessStationIpAddressCallbackHandler.isMTUSize())
      {
         try (final SecuritySession securitySession = siteSession.getSecuritySession(channel))
         {
            securitySession.setMTU(InternetPreferences.getMtuSize());
         }
      }
   }

   /**
    * @param fu20Session
    * @param stationInfo cannot be <code>null</code>
    * @throws CommissioningServiceCancelException
    * @throws RequestException
    * @throws ProtocolVersionException
    */
   protected void readRemoteStationInformation(final FU20Session fu20Session, final StationInfo stationInfo)
         throws CommissioningServiceCancelException, RequestException, ProtocolVersionException
   {
      // The station counts as online as soon as a session is open, even if a later request fails.
      stationInfo.setOnline(true);
      exitIfCanceled();

      // store configuration change timestamps provided by host for this panel
      stationInfo.getRemoteTimestamps().setConfigChangeOnTool(fu20Session.getPanelConfigChangeTool());
      exitIfCanceled();
      // store the global config change timestamp provided by host
      stationInfo.getRemoteTimestamps().setGlobalConfigChangeOnTool(fu20Session.getGlobalConfigChangeTool());
      exitIfCanceled();
      // store the config change timestamp of the panel
      stationInfo.getRemoteTimestamps().setConfigChangeOnPanel(fu20Session.getConfigChangePanel());
      exitIfCanceled();

      // collect BDV-Identifiers
      final List<BDVNameDecoder> availableBDVIdentifiers = new ArrayList<BDVNameDecoder>();
      for (final String bdvName : fu20Session.getAvailableBDVNames())
      {
         final BDVNameDecoder bdvIdentifier = CommissioningUtils.getBDVIdentifer(bdvName);
         // Names that give no identifier are left out of the available list.
         if (bdvIdentifier != null)
         {
            availableBDVIdentifiers.add(bdvIdentifier);
         }
      }
      stationInfo.setAvailableBDVIdentifiers(availableBDVIdentifiers);
      exitIfCanceled();
      // The active identifier is stored even when it is null.
      BDVNameDecoder bdvIdentifier = CommissioningUtils.getBDVIdentifer(fu20Session.getBDVName());
      stationInfo.setActiveBDVIdentifier(bdvIdentifier);
      exitIfCanceled();

      stationInfo.setHWType(fu20Session.getPanelType());
      exitIfCanceled();
   }

   /**
    * @param siteSession
    * @param channel
    * @param stationInfo
    * @throws RequestException
    * @throws ProtocolVersionException
    */
   private static void readRemoteStationSecuritySessionInformation(final SiteSession siteSession,
         final ComChannel channel, final StationInfo stationInfo) throws RequestException, ProtocolVersionException
   {
      // The security session is only opened when the BDV identifiers say the station supports it;
      // otherwise the project id stays unset.
      if (CommissioningUtils.isSecuritySessionSupported(stationInfo.getActiveBDVIdentifier(),
            stationInfo.getAvailableBDVIdentifiers()))
      {
         try (final SecuritySession securitySession = siteSession.getSecuritySession(channel))
         {
            // read project-id from remote
            stationInfo.setProjectID(securitySession.getProjectID());
         }
      }
   }

   // ******************
   // * Common methods *
   // ******************

   /**
    * @return the guard identification.
    */
   protected final String getDefaultIdentification()
   {
      return _guardIdentification;
   }

   /**
    * @return the list of {@link StationInfo StationInfos}.
    */
   @Override
   public final Collection<?> getResult()
   {
      // The result holds one element, the live station list itself, not its stations one by one.
      return Collections.singleton(_stationInfoList);
   }

   /**
    * @return Station information
    */
   public final List<StationInfo> getStationInfos()
   {
      // Returns the live list, so changes by callers affect this executor.
      return _stationInfoList;
   }

   /*
    * For testing only
    */
   public void setUseCaseTypeWithoutUserInteraction()
   {
      LOGGER.error(".setUseCseTypeWithoutUserInteraction: for testing only");
      // Skips the save question in transactionPerform.
      _useCaseType = UseCaseType.FULL_WITHOUT_USER_INTERACTION;
   }

   /**
    * @return the station info checker for access station
    */
   protected abstract StationInfoChecker getAccessStationCheckers();

   /**
    * @return the station info checker
    */
   protected abstract StationInfoChecker getStationInfoCheckers();

   /**
    * @return the type of use case
    */
   protected abstract UseCase getUseCase();

   /**
    * @param checkers for the use case
    * @return the first checker for beginning the use case check
    */
   protected static StationInfoChecker prepareCheckersChain(final StationInfoChecker... checkers)
   {
      StationInfoChecker first = null;
      // With no checkers, null is returned; with one, it is returned without a next link.
      if (0 < checkers.length)
      {
         first = checkers[0];
         for (int idx = 1; idx < checkers.length; ++idx)
         {
            // Links each checker to the one after it, so treating starts at the first and passes
            // along the given order.
            final StationInfoChecker current = checkers[idx - 1];
            current.setNext(checkers[idx]);
         }
      }
      return first;
   }
}
