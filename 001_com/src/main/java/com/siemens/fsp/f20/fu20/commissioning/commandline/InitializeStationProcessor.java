/*
 * Runs the init_station command: it validates the site file, host IDs, connection mode and IP
 * address parameters, then initializes the stations of each requested host. Validation fills
 * shared fields that later steps read: the parsed host ID set, the loaded site, the connection
 * mode and, in IP mode, the access station address. Execution first runs a prepare executor for
 * each host and checks every prepared host for level 3 access. Only when all hosts pass does it
 * run the initialize executor on each host's station list. The processor itself is handed to each
 * prepare executor as the address callback, which answers with an address chosen by the connection
 * mode.
 */
package com.siemens.fsp.f20.fu20.commissioning.commandline;

import com.siemens.fsp.f20.fu20.commissioning.commandline.internal.ConnectionMode;
import com.siemens.fsp.f20.fu20.commissioning.commandline.internal.ISServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.executors.factory.AbstractCommissioningExecutorFactory;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningCLIResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationIpAddressCallbackHandler;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.common.commandline.AbstractCommandLineProcessor;
import com.siemens.fsp.f20.fu20.common.commandline.CLILogger;
import com.siemens.fsp.f20.fu20.common.commandline.Command;
import com.siemens.fsp.f20.fu20.common.commandline.ResultCode;
import com.siemens.fsp.f20.fu20.communicator.executors.CommunicatorUtils;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorPlugin;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.f20.fu20.communicator.session.SiteSession;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.common.datatypes.IpAddress;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.constants.EnumName;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.services.presentation.processors.AbstractSiteCommandLineProcessor;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationExecutionUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class InitializeStationProcessor extends AbstractSiteCommandLineProcessor implements AccessStationIpAddressCallbackHandler{

	/*
	 * Initialize station commandline plugin
	 */
	private static final Log LOGGER = LogFactory.getLog(InitializeStationProcessor.class);
	/**
	 * Set only by validateIpAddress in IP mode and reset to null by validateConnectionMode; passed
	 * as-is to every prepare executor.
	 */
	private InetAddress _accessStationIpAddress = null;
	/**
	 * Filled by validateHostID; as a HashSet its iteration order, which fixes the order hosts are
	 * prepared and initialized, need not match the input order.
	 */
	private HashSet<Integer> _hostIDs;
	/**
	 * Loaded by checkHostIDs during validation and given to each prepare executor; process calls
	 * closeSite in its finally block after every run.
	 */
	private Site _loadedSite = null;
	private boolean _isMTUSize = false; // MTU adjustement not allowed
	/**
	 * validateConnectionMode resets this to LOCAL on each run, so an omitted connMode parameter
	 * means local mode.
	 */
	private ConnectionMode _connectionMode = ConnectionMode.LOCAL ;
	/**
	 * One listener instance is shared by all prepare and initialize executors this processor
	 * creates.
	 */
	private ServiceStateListener _serviceStateListener = new ISServiceStateListener();
	static public final String COMMAND_ID = "init_station"; //$NON-NLS-1$

	/**
	 * @return the _accessStationIpAddress
	 */
	public InetAddress getIPAddress() {
	    return _accessStationIpAddress;
	}
	
	 /**
     * {@inheritDoc}
     */
    @Override
    public boolean isMTUSize(){
        return this._isMTUSize;
    }

	/**
	 * {@inheritDoc}
	 */
    @Override
    public InetAddress getAccessStationIpAddress() {
	
		InetAddress address = null;
		// Chooses by the mode set during validation: LOCAL asks the default site session for its
		// local connection address and gives null when there is no session, GAP uses the
		// communicator's GAP address, and IP returns the address parsed from the ip parameter.
		switch(_connectionMode){
		case LOCAL:
		    SiteSession siteSession = CommunicatorPlugin.getDefault().getDefaultSiteSession();
            address = siteSession == null ? null : siteSession.getLocalConnectionInetAddress();
            break;
		case GAP:
			address = CommunicatorUtils.getGAPAddress();
			break;
		case IP:
			address = this.getIPAddress();
			break;
        default:
            break;
		}
		return address;
    }
	
	/**
	 * A different command ID returns FAILED without logging. Otherwise executors run only if every
	 * parameter check passes. An ExecutorException is logged and yields FAILED, or is rethrown
	 * wrapped in a RuntimeException when there is no logger. closeSite runs whether validation
	 * failed, execution succeeded or an exception escaped.
	 */
	public ResultCode process(Command command, CLILogger cliLogger) {
		
	
		if (InitializeStationProcessor.COMMAND_ID.equals(command
				.getID())) {
			
			//get parameters
		
			String siteParameter = command.getParameters().get("site"); //$NON-NLS-1$
			String hostID = command.getParameters().get("hostID"); //$NON-NLS-1$
			String conMode = command.getParameters().get("connMode"); //$NON-NLS-1$
			String ipAddress = command.getParameters().get("ip"); //$NON-NLS-1$
			
			try{
				if (checkParameters(siteParameter, hostID, conMode, ipAddress, cliLogger)){
					
					//do the execution
					ResultCode resultCode = ResultCode.OPERATION_SUCCESSFUL;
					resultCode = executorProcess(cliLogger);
					return resultCode;
				}
				
			}catch (ExecutorException ee) {
			    if(cliLogger == null){
                    throw new RuntimeException(ee);
                }
				logg("MESSAGE",ee.getLocalizedMessage(),CommissioningCLIResourceKeys.INITITIALIZE_STATION_ERROR_OCCURRED,cliLogger); //$NON-NLS-1$
				
			}finally{				
				this.closeSite();
			}
			
		}
		
		return ResultCode.FAILED;
	}
	
	/**
	 * Order matters: host IDs are parsed and the site is loaded before the mode is set, and the
	 * mode must be set before validateIpAddress, which reads both the mode and the host ID count.
	 * The first failing check logs its message and stops. Only existence is tested here, so a
	 * directory passes this step.
	 */
	private boolean checkParameters(String siteParameter, String host_ids,String con_mode, String ipAddress, CLILogger cliLogger){
		
		if (siteParameter != null && !siteParameter.isEmpty()){
			
			// check SITE
			File sourceFile =  new File(siteParameter);
			
			if(!sourceFile.exists() ){
				
			    if(cliLogger != null){
                    logg("SITE",sourceFile.getAbsolutePath(),CommissioningCLIResourceKeys.INITITIALIZE_STATION_SITE_NOT_EXISTING,cliLogger); //$NON-NLS-1$
                }
				return false;
				
			}
			
			
			// check Host_ids
			if(!validateHostID(host_ids, sourceFile, cliLogger)){
				return false;
			}
			
			// check connection mode
			if(!validateConnectionMode(con_mode, cliLogger)){
				return false;		
			}
			
			// check IPAddress
			if(!validateIpAddress(ipAddress, cliLogger)){
				return false;		
			}
			
		} else {
			if(cliLogger != null){
                finishLog(cliLogger, ResultCode.FAILED, CommissioningPlugin.getDefault().getResourceString(CommissioningCLIResourceKeys.INITITIALIZE_STATION_SITE_MUST_BE_SPECIFIED));
            }
			return false;
		}
		return true;
	}
	
	/**
	 * Runs in two phases so that no station is initialized unless every host passes. Phase one
	 * prepares each host synchronously and keeps its station list, recording status 0, or 4 when
	 * its host addresses fail the level-3 check. Phase two initializes each kept list in the same
	 * order. Example: with hosts {1, 2} where host 2 fails, both are prepared, host 2 is reported
	 * and FAILED is returned before any initialization.
	 */
	private ResultCode executorProcess(CLILogger cliLogger) throws ExecutorException {
		
		List<List<StationInfo>> prepareExecStationInformationLists = new ArrayList<List<StationInfo>>();
		Map<Integer,Integer> stationsStatuses = new HashMap<Integer, Integer>();
		
		for (int hostID: _hostIDs){
			
			int status = 0;
			
			Executor prepareExecutor = createPrepareExecutor(_loadedSite, hostID);
			PresentationExecutionUtils.syncPerformMonitoredExecutor(prepareExecutor);
			
			List<StationInfo> stationInfoListPrepareExecutor = CommissioningUtils.getStationInfoListFromCollection(prepareExecutor.getResult());
			
			List<HostAddress> hostAddresses = CommissioningUtils.getHostAddresses(stationInfoListPrepareExecutor);
						
			if(!CommunicatorUtils.checkAccessLevel(hostAddresses,EnumName.AccessLevel.LEVEL3.name()))
			{
				status = 4; 
			}
			stationsStatuses.put(hostID, status);
			prepareExecStationInformationLists.add(stationInfoListPrepareExecutor);
				
		}
		
		
		if (!checkAccessLevel(stationsStatuses, cliLogger)) {
			
			return ResultCode.FAILED;
				
		}
		
		for (List<StationInfo> stationInformationList : prepareExecStationInformationLists) {
		
			Executor initStation = createInitializeStationExecutor(stationInformationList, _serviceStateListener);
			PresentationExecutionUtils.syncPerformMonitoredExecutor(initStation);
			
		}
		
		return ResultCode.OPERATION_SUCCESSFUL;
	
	}
	
	private Executor createPrepareExecutor(Site site, int hostID) {
		return AbstractCommissioningExecutorFactory.getFactory().getPrepareInitializeStation(site,_accessStationIpAddress,this,hostID,_serviceStateListener);
	}
	
	private Executor createInitializeStationExecutor(List<StationInfo> stationInfoList, ServiceStateListener stateListener) {
		return AbstractCommissioningExecutorFactory.getFactory().getInitializeStation(stationInfoList,stateListener);
	}
	
	/**
	 * Walks every host instead of stopping at the first failure, so each failing host ID gets its
	 * own message; 4 is the marker written by executorProcess, and each host in _hostIDs needs an
	 * entry in the map.
	 */
	private boolean checkAccessLevel(Map<Integer, Integer> stationsStatuses, CLILogger cliLogger){
		
		boolean valid = true;
		
		for(int hostID: _hostIDs){
			
			Integer status = stationsStatuses.get(hostID);
			if(status.equals(4)){
				valid = false;
				if(cliLogger != null){
					logg("HOSTID",String.valueOf(hostID),CommissioningCLIResourceKeys.INITITIALIZE_STATION_ACCESS_LEVEL_ERROR,cliLogger); //$NON-NLS-1$
				}	
			}
		}
		
		return valid;
	}
	
	/**
	 * Splits on commas without trimming. "1,2" gives {1, 2}, while "1, 2" fails on " 2" and "1,,2"
	 * fails on the empty token, both through the NumberFormatException handler. split drops
	 * trailing empty tokens, so "1,2," is accepted. Negative IDs and repeats such as "3,3" are
	 * rejected at the offending token.
	 */
	private boolean validateHostID(String host_ids, File sourceFile, CLILogger cliLogger){
		
		if (host_ids == null || host_ids.isEmpty()){
			if(cliLogger != null){
		        finishLog(cliLogger, ResultCode.FAILED, CommissioningPlugin.getDefault().getResourceString(CommissioningCLIResourceKeys.INITITIALIZE_STATION_HOSTID_MUST_BE_SPECIFIED));
		    }
			return false;
		}

		String idForlogger = null;
		
			try {
				_hostIDs = new HashSet<Integer>();
			
				for(String id :host_ids.split(",")){
					// Assigned before parsing so the NumberFormatException handler can report the
					// token that failed.
					idForlogger = id;
					int hostIDtmp = Integer.parseInt(id);
					
					if (hostIDtmp < 0) {	
						if (cliLogger != null) {
							logg("HOSTID",String.valueOf(hostIDtmp), CommissioningCLIResourceKeys.INITITIALIZE_STATION_INVALID_HOSTID, cliLogger); //$NON-NLS-1$
						}
						return false;
					}
				
					if(!_hostIDs.add(hostIDtmp)){
						if (cliLogger != null) {
							logg("HOSTID",idForlogger,CommissioningCLIResourceKeys.INITITIALIZE_STATION_DUPLICATE_HOSTID,cliLogger); //$NON-NLS-1$
						}
						return false;
					}	
					
					
				}
			
				// Only after every token parses is the site loaded and checked to contain all
				// requested hosts.
				if(!checkHostIDs(_hostIDs, sourceFile, cliLogger)){
					return false;
				}
			
			
			}catch (NumberFormatException e) { 
				
				if (cliLogger != null) {
					logg("HOSTID",idForlogger,CommissioningCLIResourceKeys.INITITIALIZE_STATION_INVALID_HOSTID,cliLogger); //$NON-NLS-1$
				}
				return false;
			}	
		
		return true;
	}
	
	/**
	 * Loads the site into _loadedSite and collects the host ID from each station element's
	 * elementId. Every requested ID must be among them, and the first missing one is reported. A
	 * site without stations fails, and a load exception returns false with no message from this
	 * method.
	 */
	private boolean checkHostIDs(HashSet<Integer> hostIDList, File sourceFile, CLILogger cliLogger){
	    // Load given config xml file.
        try {
            
            _loadedSite = loadSite(sourceFile);
            // Get panels.
            ConfigElement siteElement = _loadedSite.getRootElement();
            List<ConfigElement> configuredPanelElements = SiteElementUtils.getStations(siteElement, false);
            
            if(configuredPanelElements == null || configuredPanelElements.isEmpty()){
	            if(cliLogger != null){
	                finishLog(cliLogger, ResultCode.FAILED, CommissioningPlugin.getDefault().getResourceString(CommissioningCLIResourceKeys.INITITIALIZE_STATION_SITE_NOT_CONTAINS_PANELS));
	            }
            	return false;
            }
            
            List<Integer> elementHostIDs = new ArrayList<Integer>();
            for (ConfigElement panelElement : configuredPanelElements){
	            ElementId elemID = (ElementId)panelElement.get("elementId"); //$NON-NLS-1$
	            elementHostIDs.add(elemID.getHostId());
            }
            
            for(int id: hostIDList){           	
            	if(!elementHostIDs.contains(id)){
            		if(cliLogger != null){
            			logg("HOSTID",String.valueOf(id),CommissioningCLIResourceKeys.INITITIALIZE_STATION_SITE_NOT_CONTAINS_HOSTID,cliLogger); //$NON-NLS-1$
                    }
            		return false;
            	}
            }
            
            return true;
            
        } catch (AbstractCommandLineProcessor.ResultCodeException | ExecutorException e) {
            return false;
        }
	}
	
	
	
	/**
	 * Resets mode and address first so values from an earlier command on this instance do not
	 * carry over. A null connMode keeps LOCAL, but an explicitly empty one fails. Other values are
	 * compared case-insensitively with each mode's toString, and anything unmatched is reported as
	 * invalid.
	 */
	private boolean validateConnectionMode(String conMode, CLILogger cliLogger){
	
		_connectionMode = ConnectionMode.LOCAL;
		_accessStationIpAddress = null;
		if(conMode != null){
			if (conMode.isEmpty()){
				if(cliLogger != null){
					finishLog(cliLogger, ResultCode.FAILED, CommissioningPlugin.getDefault().getResourceString(CommissioningCLIResourceKeys.INITITIALIZE_STATION_CONN_MODE_MUST_BE_SPECIFIED));
		   		 }
				return false;
			}
				
			
			if (conMode.equalsIgnoreCase(ConnectionMode.LOCAL.toString())){
				_connectionMode = ConnectionMode.LOCAL;
			}else if(conMode.equalsIgnoreCase(ConnectionMode.GAP.toString())){
				_connectionMode = ConnectionMode.GAP;
			}else if(conMode.equalsIgnoreCase(ConnectionMode.IP.toString())){
				_connectionMode= ConnectionMode.IP;				
			}else{
				if(cliLogger != null){
					logg("CONNMODE",conMode,CommissioningCLIResourceKeys.INITITIALIZE_STATION_INVALID_CONN_MODE,cliLogger); //$NON-NLS-1$
			    }
				return false;
				
			}
		}
		return true;
	}
	
	/**
	 * In IP mode more than one host ID fails, and the ip parameter is required and must resolve;
	 * the result is stored for the prepare executors. In any other mode the ip parameter must be
	 * absent: even an empty value fails, since the test is for null.
	 */
	private boolean validateIpAddress(String ipAddress, CLILogger cliLogger){
		
		if (_connectionMode.equals(ConnectionMode.IP)){
			
			if (_hostIDs.size() > 1) {
				if(cliLogger != null){
					finishLog(cliLogger, ResultCode.FAILED, CommissioningPlugin.getDefault().getResourceString(CommissioningCLIResourceKeys.INITITIALIZE_STATION_INVALID_HOST_ID_COUNT));
				}
				return false;
			}
			
			if (ipAddress == null || ipAddress.isEmpty()) {
				if(cliLogger != null){
					finishLog(cliLogger, ResultCode.FAILED, CommissioningPlugin.getDefault().getResourceString(CommissioningCLIResourceKeys.INITITIALIZE_STATION_IP_ADDRESS_MUST_BE_SPECIFIED));
		   		 }
				return false;
			}
			
		
			InetAddress validIp = getEnteredIPAddress(ipAddress, cliLogger);
			if (validIp != null){
				_accessStationIpAddress = validIp;
			}else{
				if(cliLogger != null){
					logg("IPADDRESS",ipAddress,CommissioningCLIResourceKeys.INITITIALIZE_STATION_INVALID_IP_ADDRESS,cliLogger); //$NON-NLS-1$
			    }
				return false;
			}

		}else {
			if (ipAddress != null){
				if(cliLogger != null){
					finishLog(cliLogger, ResultCode.FAILED, CommissioningPlugin.getDefault().getResourceString(CommissioningCLIResourceKeys.INITITIALIZE_STATION_INVALID_CONN_MODE_WITH_IP_ADDRESS));
				}
				return false;
			}
		}
		
		return true;
	}
	   
    /**
     * Parses the text with IpAddress and resolves it through InetAddress.getByName. It returns
     * null for an empty string, for an IllegalArgumentException, which goes only to the class log,
     * or for an UnknownHostException, which is also reported on the command line.
     */
    private InetAddress getEnteredIPAddress (String addressString, CLILogger cliLogger){
        if(!addressString.isEmpty()){
            try {
        		// check server address
                IpAddress commonIp = new IpAddress(addressString);

                //return InetAddress of given IP or hostname
                return InetAddress.getByName(commonIp.getIpAddressString());
                
            }catch(UnknownHostException ee){
            	logg("IPADDRESS",addressString,CommissioningCLIResourceKeys.INITITIALIZE_STATION_UNKNOW_HOST_EXCEPTION,cliLogger); //$NON-NLS-1$
            	LOGGER.warn(".getEnteredIPAddress: UnknownHostException "+ee.getMessage()); //$NON-NLS-1$
                return null;
               
            }catch(IllegalArgumentException ee){
            	LOGGER.warn(".getEnteredIPAddress: Invalid IP "+ee.getMessage()); //$NON-NLS-1$
            	return null;
            	
            }
        }
        return null;
    }
	
	 /**
	  * Every message sent through here ends the log as FAILED, filling the resource text with one
	  * named parameter, such as HOSTID mapped to the offending ID.
	  */
	 private void logg(String keyParameter, String valueParamter, String report, CLILogger cliLogger) {
		 Map<String, String> params = new HashMap<String, String>();
		 params.put(keyParameter, valueParamter);
		 finishLog(cliLogger, ResultCode.FAILED,CommissioningPlugin.getDefault().getResourceString(report, params));
	}

	 
	
}
