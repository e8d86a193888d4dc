package com.siemens.fsp.f20.fu20.models.configdata.utils;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;

public interface PanelUpdater {

	/**
	 * Replaces any panel with the same element ID and adds the given one to the site.
	 */
	void updatePanel(ConfigElement panel);

	/**
	 * Update a Legacy panel, and perform all follow-up operations, i.e., resolve references
	 * in the configurated model.
	 * @param panel
	 * @return Collection of <code>ReferenceInformation</code>s for all references to resolve.
	 */
	Collection<ReferenceInformation> updateLegacyPanel(ConfigElement panel);
}
