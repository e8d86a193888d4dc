/*
 * Refreshes an area's visibility and then its selection frame against a watch, skipping either
 * observer that is not set.
 */
package com.siemens.fsp.epos.ws_impl.ati;

import com.siemens.fsp.epos.ws.XwBase;
import com.siemens.fsp.epos.ws.watches.ATIWatch;

final class AreaObserver extends WidgetTypeObserverImpl{

	void refresh(XwBase area, ATIWatch watch) {
		if(visibilityObserver != null) visibilityObserver.refresh(area, watch);
		if(selectionFrameObserver != null) selectionFrameObserver.refresh(area, watch);
	}
	
}
