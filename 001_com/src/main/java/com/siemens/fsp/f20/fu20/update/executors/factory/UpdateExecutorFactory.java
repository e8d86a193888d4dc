package com.siemens.fsp.f20.fu20.update.executors.factory;

import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.update.services.ModuleInfo;
import com.siemens.fsp.f20.fu20.update.services.UpdateServiceStateListener;
import com.siemens.fsp.f20.fu20.updatepackage.packages.Updatepackage;

import java.net.InetAddress;
import java.util.List;

/**
 * Interface of the factory to retrieve executors.
 */
public interface UpdateExecutorFactory
{

   // /**************************************************************************
   // ** getFwUpdateAdditionalCpus *
   // **************************************************************************

   /**
    * Gets the executor for performing the firmware update of additional CPUs which have already been
    * prepared by a prior executor.
    * 
    * @param hostID
    *           host ID within station
    * @param moduleInfos
    *           list of ModuleInfo
    * @param serviceStateListener
    *           notification listener
    * @param site
    *           - site context (if any, use null for none)
    * @return the updater
    */
   public Executor getFwUpdateAdditionalCpus(
                                             int hostID,
                                             List<ModuleInfo> moduleInfos,
                                             UpdateServiceStateListener serviceStateListener,
                                             Site site);

   // /**************************************************************************
   // ** getPrepareFwUpdateAdditionalCpus *
   // **************************************************************************
   /**
    * Gets the executor to prepare the firmware update of additional CPUs.
    * 
    * @param accessStationAdr
    *           station address
    * @param hostID
    *           host ID within station
    * @param serviceStateListener
    *           notification listener
    * @param site
    *           - site context (if any, use null for none)
    * @return the updater
    */
   public Executor getPrepareFwUpdateAdditionalCpus(
                                                    InetAddress accessStationAdr,
                                                    int hostID,
                                                    UpdateServiceStateListener serviceStateListener,
                                                    Site site);

   // /**************************************************************************
   // ** getFwUpdateMainCpu *
   // **************************************************************************
   /**
    * Gets the executor for firmware update main CPUs and for CPUs which have already been prepared
    * 
    * @param updateData
    *           the update package
    * @param stationInfos
    *           the StationInfos to be updated
    * @param serviceStateListener
    *           notification listener
    * @param isManualMode
    *           whether the update runs in manual mode
    * @param site
    *           - the site from the project tree
    * @return the updater
    */
   public Executor getFwUpdateMainCpu(
                                      Updatepackage updateData,
                                      List<StationInfo> stationInfos,
                                      ServiceStateListener serviceStateListener,
                                      boolean isManualMode,
                                      Site site);

   // /**************************************************************************
   // ** getFwUpdateMainAndAdditionalCpus *
   // **************************************************************************
   /**
    * Gets the executor for firmware update main CPUs and additional CPUs which have not yet been
    * prepared.
    * 
    * @param updateData
    *           the update package
    * @param stationInfos
    *           the StationInfos to be updated
    * @param serviceStateListener
    *           notification listener
    * @param isManualMode
    *           whether the update runs in manual mode
    * @param site
    *           - the site from the project tree
    * @return the updater
    */
   public Executor getFwUpdateMainAndAdditionalCpus(
                                                    Updatepackage updateData,
                                                    List<StationInfo> stationInfos,
                                                    ServiceStateListener serviceStateListener,
                                                    boolean isManualMode,
                                                    Site site);
}
