/*
 * Resolves a stored ConfigElementID to its ConfigElement in the model manager that ModelHolder
 * holds at call time. The element comes back as a one-element collection, or as an empty one when
 * there is no model manager or the id finds no element.
 */
package com.siemens.fsp.f20.fu20.ui.common;

import com.siemens.fsp.f20.fu20.common.ui.adapters.CollectionProvider;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;

import java.util.Collection;
import java.util.Collections;

public final class ConfigElementIdAdapter implements CollectionProvider {

	/**
	 * Only the id is kept, so each getCollection call looks it up again and picks up a replaced
	 * model manager or element.
	 */
	private final ConfigElementID _configElementId;

	public ConfigElementIdAdapter(final ConfigElementID configElementId) {
		_configElementId = configElementId;
	}

	@Override
	public Collection<ConfigElement> getCollection() {
		Collection<ConfigElement> singletonCollection = Collections.emptyList();

		ModelManager modelManager = ModelHolder.getInstance().getModelManager();
		if (null != modelManager) {
			ConfigElement elementForId = modelManager.getElementForId(_configElementId, true);
			if (null != elementForId) {
				singletonCollection = Collections.singletonList(elementForId);
			}
		}

		return singletonCollection;
	}
}
