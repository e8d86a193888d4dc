/*
 * Builds the update executors through one lazily created factory instance.
 * AbstractUpdateExecutorFactory takes that instance from getInstance and wraps it in an
 * AuthorizationControlProxy. Each factory method creates a new executor from its arguments, marks
 * it cancelable and returns it. Apart from the factory itself, nothing is cached, so two calls
 * with the same arguments give two separate executors.
 */
package com.siemens.fsp.f20.fu20.update.executors.factory;

import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.update.executors.FwUpdateAdditionalCpus;
import com.siemens.fsp.f20.fu20.update.executors.FwUpdateMainAndAdditionalCpus;
import com.siemens.fsp.f20.fu20.update.executors.FwUpdateMainCpu;
import com.siemens.fsp.f20.fu20.update.executors.PrepareFwUpdateAdditionalCpus;
import com.siemens.fsp.f20.fu20.update.services.ModuleInfo;
import com.siemens.fsp.f20.fu20.update.services.UpdateServiceStateListener;
import com.siemens.fsp.f20.fu20.updatepackage.packages.Updatepackage;

import java.net.InetAddress;
import java.util.List;

/**
 * Factory for retrieving executor objects.
 */
public final class UpdateExecutorFactoryImpl implements UpdateExecutorFactory
{
   /** UpdateExecutorFactory object singleton */
   private static UpdateExecutorFactory _executorFactory = null;

   /**
    * Default constructor.
    */
   private UpdateExecutorFactoryImpl()
   {
      // nothing to do
   }

   /**
    * Retrieves the only object for the executor factory.
    * 
    * @return the executor factory object
    */
   public static UpdateExecutorFactory getInstance()
   {
      // The instance is created on the first call; every later call returns that same object.
      if (_executorFactory == null)
      {
         // The private constructor makes this line the only place an instance is created.
         _executorFactory = new UpdateExecutorFactoryImpl();
      }
      return _executorFactory;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public Executor getFwUpdateMainCpu(
                                      final Updatepackage updateData,
                                      final List<StationInfo> stationInfos,
                                      ServiceStateListener serviceStateListener,
                                      final boolean isManualMode,
                                      final Site site)
   {
      // A new executor is built on every call, and the arguments are passed on unchanged.
      final FwUpdateMainCpu updater = new FwUpdateMainCpu(updateData,
         stationInfos,
         serviceStateListener,
         isManualMode,
         site);

      // Set before returning, so the caller receives an executor that can already be cancelled.
      updater.setCancelable(true);

      // Returned as the Executor interface, so callers see only that type.
      return updater;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public Executor getFwUpdateMainAndAdditionalCpus(
                                                    final Updatepackage updateData,
                                                    final List<StationInfo> stationInfos,
                                                    ServiceStateListener serviceStateListener,
                                                    final boolean isManualMode,
                                                    final Site site)
   {
      // Takes the same arguments as getFwUpdateMainCpu; only the executor class differs.
      final FwUpdateMainAndAdditionalCpus updater = new FwUpdateMainAndAdditionalCpus(updateData,
         stationInfos,
         serviceStateListener,
         isManualMode,
         site);

      // Marked cancelable in the same way as the other executors.
      updater.setCancelable(true);

      return updater;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public Executor getPrepareFwUpdateAdditionalCpus(
                                                    final InetAddress accessStationAdr,
                                                    final int hostID,
                                                    final UpdateServiceStateListener serviceStateListener,
                                                    final Site site)
   {
      // This is the only factory method that needs the access station's address rather than a
      // package or a station list.
      final PrepareFwUpdateAdditionalCpus updater = new PrepareFwUpdateAdditionalCpus(accessStationAdr,
         hostID,
         serviceStateListener,
         site);

      // Marked cancelable like every other executor this factory returns.
      updater.setCancelable(true);

      // The caller decides when to run the executor; this method only builds it.
      return updater;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public Executor getFwUpdateAdditionalCpus(
                                             final int hostID,
                                             final List<ModuleInfo> moduleInfos,
                                             final UpdateServiceStateListener serviceStateListener,
                                             final Site site)
   {
      // Works from a list of ModuleInfo and a host ID rather than station infos, and has no
      // address parameter.
      final FwUpdateAdditionalCpus updater = new FwUpdateAdditionalCpus(hostID,
         moduleInfos,
         serviceStateListener,
         site);

      // Marked cancelable, so all four factory methods return cancelable executors.
      updater.setCancelable(true);

      // As with the other methods, the executor is returned without being started.
      return updater;
   }

}
