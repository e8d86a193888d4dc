/*
 * Listens to item lifecycle events and, when a Site item is closed, asks the trace report service
 * (obtained through the services factory) to complete that item's trace report. Every other
 * callback is empty, so no other event has any effect here. A failure to complete the report is
 * logged and swallowed.
 */
package com.siemens.fsp.f20.fu20.traceability.services.listeners;

import com.siemens.fsp.f20.fu20.item.BaseInfo;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.ItemListener;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.traceability.exceptions.TraceabilityException;
import com.siemens.fsp.f20.fu20.traceability.plugin.TraceabilityPlugin;
import com.siemens.fsp.f20.fu20.traceability.services.factory.TraceabilityServicesFactory;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Locale;

public class TraceabilityItemListener implements ItemListener {

	/**
	 * Created once when the class loads, from the plugin's default instance; all output of this
	 * listener goes through it.
	 */
	private static final Log logger = LogFactory.getLog(TraceabilityPlugin.getDefault(), TraceabilityItemListener.class);

	@Override
	public void rootElementChanged(BaseItem item, ConfigElement oldRootElement, ConfigElement newRootElement) {
		// nothing to do
	}

	@Override
	public void itemSaved(BaseItem item) {
		// nothing to do
	}

	@Override
	public void bdvChanged(BaseItem item, BDV oldBdv, BDV newBdv) {
		// nothing to do
	}

	@Override
	public void bdvLanguageChanged(BaseItem item, Locale oldLanguage, Locale newLanguage) {
		// nothing to do
	}

	@Override
	public void infoChanged(BaseItem item, BaseInfo oldBaseInfo, BaseInfo newBaseInfo) {
		// nothing to do
	}

	@Override
	public void itemClosed(BaseItem item) {
		// Items that are not Sites fall through with no action, so closing them leaves any trace
		// report untouched.
		if (item instanceof Site) {
			try {
				// The service is looked up through the factory on each close; the item and a
				// trigger value of true are passed on unchanged.
				TraceabilityServicesFactory.getTraceReportService().completeTraceReport(item, true);
			} catch (TraceabilityException e) {
				// The exception is logged at debug level with the item's info id and not rethrown,
				// so a failed completion never interrupts the close.
				logger.debug(new StringBuilder(".itemClosed: Unable to complete trace report! Item: ").append(
						item.getInfo().getId()).toString(), e);
			}
		}
	}

	@Override
	public void modeChanged(BaseItem item, ItemMode oldItemMode, ItemMode newItemMode) {
		// nothing to do
	}

	@Override
	public void panelReady(BaseItem item, ElementId panelId) {
		// nothing to do
	}

	@Override
	public void panelIsDisposed(BaseItem item, ElementId panelId) {
		// nothing to do
	}

	@Override
	public void panelToBeDisposed(BaseItem item, ElementId panelId) {
		// nothing to do
	}

	@Override
	public void bdvLoaded(BDV bdv) {
		// nothing to do
	}

}
