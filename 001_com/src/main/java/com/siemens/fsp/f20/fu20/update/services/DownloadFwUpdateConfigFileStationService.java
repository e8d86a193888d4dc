/*
 * Sends a generated firmware update configuration file to one station over its session and reports
 * the result through service states. execute builds a properties-style text with two comment lines
 * and the keys UPDATE_MODE, CONNECTION_MODE, SERVER_IP, LOCAL_IP and, when modules are selected,
 * MODULES. It then starts an asynchronous download request and registers itself as the request's
 * FinishListener. finished maps the outcome to done, canceled or aborted and then calls close,
 * which clears the fields, so each instance serves one download.
 */
package com.siemens.fsp.f20.fu20.update.services;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener.ServiceState;
import com.siemens.fsp.f20.fu20.commissioning.stationservices.StationService;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.ProtocolVersionException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.UserException;
import com.siemens.fsp.f20.fu20.communicator.request.FinishListener;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.f20.fu20.update.plugin.UpdatePlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.core.runtime.Assert;

@SuppressWarnings({
   "javadoc",
   "nls"
})
public class DownloadFwUpdateConfigFileStationService extends StationService
   implements FinishListener
{
// === members =================================================================

   private static final Log LOGGER =
                                     LogFactory.getLog(UpdatePlugin.getDefault(),
                                                       DownloadFwUpdateConfigFileStationService.class);
   // The separator between lines of the generated file, and also the prefix placed before each
   // module description inside the MODULES value.
   private static final char NEW_LINE_CHAR = '\n';
   private static final char COMMENT_CHAR = '#';
   private static final char ASSIGN_CHAR = '=';
   private static final String HEADER_COMMENT = "Firmware update config file";
   private static final String SERVER_IP = "SERVER_IP";
   private static final String UPDATE_MODE = "UPDATE_MODE";
   private static final String LOCAL_IP = "LOCAL_IP";
   private static final String CONNECTION_MODE = "CONNECTION_MODE";
   private static final String MODULES = "MODULES";
   private DownloadFwUpdateConfigFileSiteService.UpdateType _updateType =
                                                                        null;
   private boolean _isConnectionToGAP =
                                         false;
   private InetAddress _toolPcIpAddress =
                                           null;
   private HostAddress _hostAddress =
                                      null;
   private List<ModuleInfo> _moduleInfoList =
                                              null;


   // Asserts the update type and tool PC address because getPropertiesString dereferences both;
   // the module list may be null and then yields no MODULES entry.
   public DownloadFwUpdateConfigFileStationService(DownloadFwUpdateConfigFileSiteService.UpdateType updateType,
                                                   HostAddress hostAddress,
                                                   InetAddress toolPcIpAddress,
                                                   ServiceStateListener stateListener,
                                                   boolean connectionToGAP,
                                       List<ModuleInfo> moduleInfoList)
   {
      super(hostAddress, stateListener);
      Assert.isNotNull(updateType, "updateType is null");
      Assert.isNotNull(toolPcIpAddress, "tool PC IP address is null");
      _updateType = updateType;
      _hostAddress = hostAddress;
      _toolPcIpAddress = toolPcIpAddress;
      _moduleInfoList = moduleInfoList;
      _isConnectionToGAP = connectionToGAP;
   }


   @Override
   public void execute()
   {
      // Without a session there is nothing to send the file to, so the service aborts at once with
      // a connection error instead of building a request.
      if (getFu20Session() != null)
      {
         setStationServiceState(ServiceState.UPDATE_STATUS_DOWNLOADING_FW_UPDATE_CONFIG_FILE);
         // The text is built once here and reused for both the request and the log messages, so
         // what is logged matches what was sent.
         String propertiesString = getPropertiesString();
         // getBytes uses the platform default charset, and the try-with-resources block closes the
         // in-memory stream once the request has been set up and started.
         try (InputStream inputStream =
                                      new ByteArrayInputStream(propertiesString.getBytes()))
         {
            setRequest(getFu20Session().downloadFwUpdateConfig(inputStream));
            // The listener is attached before execute so that finished is called for this request,
            // which moves the station to its final state.
            getRequest().addFinishListener(this);
            getRequest().execute();
            LOGGER.debug(".execute: Downloading of firmware update config file has been started:\n" +
                            propertiesString);
         }
         catch (IOException e)
         {
            LOGGER.error(".execute: Problem with stream for firmware update config file:\n" +
                            propertiesString,
                         e);
            // A stream failure is wrapped in a CommissioningServiceException so the aborted state
            // carries a cause of the type setStationServiceState accepts.
            setStationServiceState(ServiceState.ABORTED, new CommissioningServiceException(e));
         }
         catch (RequestException | ProtocolVersionException e)
         {
            LOGGER.error(".execute: Problem downloading firmware update config file:\n" +
                            propertiesString +
                            "\n",
                         e);
            setStationServiceState(ServiceState.ABORTED, (ToolBaseException)e);
         }
      }
      else
      {
         LOGGER.error(".execute: undefined fu20 session");
         setStationServiceState(ServiceState.ABORTED,
                                new CommissioningServiceException(CommissioningResourceKeys.CONNECTION_ERROR));
      }
   }


   // When isCanceled is false the station is marked done and the exception argument is not
   // inspected; a cancel caused by a UserException counts as a user cancel, and any other cancel
   // aborts with that exception as the cause.
   @Override
   public void finished(boolean isCanceled,
                        RequestException exception)
   {
      if (!isCanceled)
      {
         setStationServiceState(ServiceState.UPDATE_STATUS_DOWNLOAD_FW_UPDATE_CONFIG_FILE_DONE);
      }
      else if (exception instanceof UserException)
      {
         setStationServiceState(ServiceState.CANCELED);
      }
      else
      {
         LOGGER.error(".finished: canceled with exception",
                      exception);
         setStationServiceState(ServiceState.ABORTED, exception);
      }

      // Runs after every outcome, so the instance is not reused for another download once its
      // request has finished.
      close();
   }


   // For MAIN_CPU over a local connection with no selected modules the result is two lines
   // starting with '#' (the header and the current date), then UPDATE_MODE=MAIN_CPU,
   // CONNECTION_MODE=LOCAL, SERVER_IP= with the tool PC address and LOCAL_IP= with the station
   // address, each ending in a newline.
   private String getPropertiesString()
   {
      StringBuilder builder = new StringBuilder();

      appendComment(builder, HEADER_COMMENT);
      appendComment(builder, new Date().toString());
      appendProperty(builder, UPDATE_MODE, _updateType.toString());
      appendProperty(builder, CONNECTION_MODE, _isConnectionToGAP ? "NETWORK" : "LOCAL");
      appendProperty(builder, SERVER_IP, _toolPcIpAddress.getHostAddress());
      appendProperty(builder, LOCAL_IP, _hostAddress.getInetAddress().getHostAddress());

      List<ModuleInfo> selectedModules = getSelectedModules(_moduleInfoList);

      // The MODULES key is written only when at least one module is selected, so a null list, an
      // empty list or one with nothing selected leaves it out entirely.
      if (!selectedModules.isEmpty())
      {
         appendProperty(builder, MODULES, getModulesDescription(selectedModules));
      }

      return builder.toString();
   }


   // Every description is preceded by a newline, so two selected modules give "MODULES=" followed
   // by each description on its own line; the empty string is never returned here because the
   // caller skips empty selections.
   private String getModulesDescription(final List<ModuleInfo> selectedModules)
   {
      StringBuilder builder = new StringBuilder();

      for (ModuleInfo moduleInfo : selectedModules)
      {
         builder.append(NEW_LINE_CHAR);
         builder.append(UpdateUtils.getModuleDescription(moduleInfo));
      }

      return builder.toString();
   }


   // Always returns a new list, never null, holding the modules whose getSelection is true in
   // their original order.
   private static final List<ModuleInfo> getSelectedModules(final List<ModuleInfo> moduleInfoList)
   {
      List<ModuleInfo> selectedModuleInfo = new ArrayList<ModuleInfo>();

      if (moduleInfoList != null &&
          !moduleInfoList.isEmpty())
      {
         for (ModuleInfo moduleInfo : moduleInfoList)
         {
            if (moduleInfo.getSelection())
            {
               selectedModuleInfo.add(moduleInfo);
            }
         }
      }

      return selectedModuleInfo;
   }


   private static void appendComment(StringBuilder builder,
                                     String comment)
   {
      builder.append(COMMENT_CHAR);
      builder.append(comment);
      builder.append(NEW_LINE_CHAR);
   }


   private static void appendProperty(StringBuilder builder,
                                      String key,
                                      String value)
   {
      builder.append(key);
      builder.append(ASSIGN_CHAR);
      builder.append(value);
      builder.append(NEW_LINE_CHAR);
   }


   // Clears the fields used by getPropertiesString, so execute must not run after close, since it
   // would dereference the cleared update type and addresses.
   @Override
   public void close()
   {
      super.close();

      _toolPcIpAddress = null;
      _updateType = null;
      _hostAddress = null;
      _moduleInfoList = null;
   }
}
