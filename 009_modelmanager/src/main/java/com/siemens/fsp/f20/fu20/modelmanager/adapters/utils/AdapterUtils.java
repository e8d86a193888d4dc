package com.siemens.fsp.f20.fu20.modelmanager.adapters.utils;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;

import org.eclipse.emf.common.notify.Adapter;

/**
 * Contains utility methods for handling/processing {@link ConfigElement}s in
 * the {@link org.eclipse.emf.ecore.EObject} use case.
 * 
 */
public final class AdapterUtils {

	/**
	 * Adds the given {@link Adapter} to the list of model adapters associated
	 * with this ConfigElement
	 * 
	 * @param element
	 *            The element to add the adapter to.
	 * @param adapter
	 *            The adapter to be added.
	 */
	public static final void addAdapter(final ConfigElement element,
			final Adapter adapter) {
		// The adapter list of an EMF object allows duplicates, so the contains check is what keeps
		// one adapter from being notified twice for the same change.
		final Collection<Adapter> elementAdapters = element.eAdapters();

		// An adapter that is already attached is left as is, which makes repeated calls for the
		// same pair harmless.
		if (elementAdapters.contains(adapter) == false) {
			// Add adapter, only if it has not been added before
			elementAdapters.add(adapter);
		}
	}

	//
	// Private constructor to prevent instantiation of this class.
	//
	private AdapterUtils() {
	}
}
