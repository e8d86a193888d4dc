/*
 * Variant of the station initialization dialog that requests the "WithBC" prepare and
 * initialization executors from the factory. It keeps the parent's host-id lookup from the tree
 * selection, its description label, precondition checks and dispose handling, and only changes the
 * title resource, the two executors and the dialog settings key.
 */
package com.siemens.fsp.f20.fu20.commissioning.ui.dialogs;

import com.siemens.fsp.f20.fu20.commissioning.executors.factory.AbstractCommissioningExecutorFactory;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationIpAddressCallbackHandler;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.commissioning.ui.plugin.CommissioningUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.net.InetAddress;
import java.util.List;

import org.eclipse.swt.widgets.Shell;

public class InitializeStationWithBCDialog extends InitializeStationDialog{
	
	private static final String INITIALIZE_STATION_WITH_BC_DIALOG_SETTING_ID = "InitializeStationWithBCDialogSettingId";
	
	public InitializeStationWithBCDialog(Shell shell)
	{	
		// Passes its own title key through the parent's two-argument constructor, which also sets
		// up automatic start and the local access address.
		super(shell, CommissioningUIResourceKeys.INITIALIZE_STATION_WITH_BC_DIALOG_TITLE);
	}
	
	

    /**
     * Same host-id derivation as the parent, where no selected panel element gives 0, but it calls
     * the factory's WithBC prepare method.
     */
    @Override
	protected Executor createPrepareExecutor(InetAddress accessStationAddress,
			AccessStationIpAddressCallbackHandler accessStationIpAddressCallbackHandler, Site site) {
		
    	ConfigElement selectedPanelElement = getSelectedPanelElement();
    	
    	int hostID=0;
    	
    	if (selectedPanelElement != null) {
    		
    		ElementId elemID = (ElementId) selectedPanelElement.get("elementId");
    		hostID=elemID.getHostId();
    	}
    	
    	return AbstractCommissioningExecutorFactory.getFactory().getPrepareInitializeStationWithBC(site,
          accessStationAddress, accessStationIpAddressCallbackHandler,hostID, getServiceStateListener());
	}



	/**
	 * The reduced flag is not used, and this method is final, so subclasses cannot replace the
	 * WithBC executor.
	 */
	@Override
	protected final Executor createUploadDownloadExecutor(List<StationInfo> stationInfoList,
        ServiceStateListener stateListener, boolean reduced) {
		return AbstractCommissioningExecutorFactory.getFactory().getInitializeStationWithBC(
        stationInfoList, stateListener);
	}
	
	/**
	 * Keeps this variant's stored dialog settings separate from those of the plain initialization
	 * dialog.
	 */
	@Override
	protected String getDialogSettingsSectionId() {
		return INITIALIZE_STATION_WITH_BC_DIALOG_SETTING_ID;
	}
	
}
