package com.siemens.fsp.f20.fu20.reports.ui.providers;

import com.siemens.fsp.f20.fu20.core.reports.ui.providers.CoreReportsUILabelProvider;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.reports.utils.ReportsUtils;

/**
 * UI label provider for reports, which decorates the labels of config
 * elements.
 * 
 */
public class DeviceReportsUILabelProvider extends CoreReportsUILabelProvider {

	/**Method to get text for Node 
	 * @param uiElement 
	 * 			the element to label 
	 * @return 
	 * 			base text, decorated with the hardware subtype for config elements  
	 */
	@Override
	public String getBaseText(Object uiElement) {
		// The base text from the superclass is kept unchanged for anything that is not a
		// ConfigElement.
		String label = super.getBaseText(uiElement);
		// Only ConfigElements get the decoration. The hwSubType text is looked up without the
		// option the false flag enables, and ReportsUtils combines it with the base label.
		if (uiElement instanceof ConfigElement) {
			label = ReportsUtils.getDecoratedTextForElement(((ConfigElement) uiElement), label,
					getLocalPropertyText("hwSubType", false));
		}
		return label;
	}

}
