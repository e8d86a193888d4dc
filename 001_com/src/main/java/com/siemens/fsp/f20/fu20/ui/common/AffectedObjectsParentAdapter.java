/*
 * Offers, as a CollectionProvider, the presentation-model parent of the first object an executor
 * reports as affected. The result is empty when there is no executor, when nothing is affected, or
 * when that parent is not a ConfigElement.
 */
package com.siemens.fsp.f20.fu20.ui.common;

import com.siemens.fsp.f20.fu20.common.ui.adapters.CollectionProvider;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationModelTraversar;

import java.util.Collection;
import java.util.Collections;

public final class AffectedObjectsParentAdapter implements CollectionProvider {
	private final Executor _executor;

	public AffectedObjectsParentAdapter(Executor executor) {
		_executor = executor;
	}

	/**
	 * The result is worked out again on each call, so it follows the executor's current affected
	 * objects.
	 */
	@Override
	public Collection<ConfigElement> getCollection() {
		Collection<ConfigElement> result = Collections.emptyList();

		if (null != _executor) {

			Collection affectedElements = _executor.getAffectedObjects();
			if (!affectedElements.isEmpty()) {
				// Only the first affected object's parent is used, even when the objects have
				// different parents.
				Object parent = PresentationModelTraversar.getInstance().getParent(affectedElements.iterator().next());
				if (parent instanceof ConfigElement) {
					result = Collections.singletonList((ConfigElement) parent);
				}
			}
		}

		return result;
	}
}
