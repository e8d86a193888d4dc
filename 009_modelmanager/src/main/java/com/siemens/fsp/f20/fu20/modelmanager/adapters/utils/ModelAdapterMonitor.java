package com.siemens.fsp.f20.fu20.modelmanager.adapters.utils;

import com.siemens.fsp.f20.fu20.modelmanager.adapters.manager.ModelAdapterControl;
import com.siemens.fsp.f20.fu20.modelmanager.adapters.manager.ModelAdapterManager;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.adapters.interfaces.AdapterControl;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Contains utility methods for handling/processing {@link ConfigElement}s in
 * the {@link org.eclipse.emf.ecore.EObject} use case.
 * 
 */
public final class ModelAdapterMonitor {

	/**
	 * A callback to inform the model adapters, that their processing shall be
	 * terminated. The model adapters are released.
	 * 
	 * @param adapterControl
	 *            The object, providing access to the model adapters
	 */
	public static void endProcessing(final AdapterControl adapterControl) {

		//
		// Stop the processing of the model adapters
		//
		adapterControl.stopProcessing();

		//
		// Release the model adapters
		//
		adapterControl.releaseResources();
	}

	/**
	 * See {@link #endProcessing(AdapterControl)}
	 * 
	 * @param adapterControl
	 *            The objects, providing access to the model adapters
	 */
	public static void endProcessing(final Collection<AdapterControl> adapterControl) {
		// Each control is stopped and then released before the next one is touched; an exception
		// from one leaves the later controls still running.
		for (final AdapterControl modelAdapterControl : adapterControl) {
			// Delegates so the stop-then-release order stays defined in a single place.
			endProcessing(modelAdapterControl);
		}
	}

	/**
	 * Creates all model adapters necessary for processing the given root
	 * elements. See {@link #startProcessing(ConfigElement)}
	 * 
	 * @param rootElements
	 *            The {@link ConfigElement}s to create the model adapters for
	 * 
	 * @return The objects, providing access to all model adapters relevant for
	 *         processing the given {@link ConfigElement}s
	 */
	public static Collection<AdapterControl> startProcessing(final Collection<ConfigElement> rootElements) {
		// Results are kept in the same order as the given root elements, so index i of the result
		// belongs to root element i.
		final Collection<AdapterControl> adapterControl = new LinkedList<>();

		// An empty input yields an empty collection and starts nothing.
		for (final ConfigElement configurationRootElement : rootElements) {
			// Each root is started as soon as its control is created; if a later root fails, the
			// roots already started are not ended here and the caller never receives their
			// controls.
			final AdapterControl modelAdapterControl = ModelAdapterMonitor
					.startProcessing(configurationRootElement);

			adapterControl.add(modelAdapterControl);
		}

		return adapterControl;
	}

	/**
	 * Creates all model adapters necessary for processing the given root
	 * element and connects them to the element. Afterwards calls the starting
	 * command.
	 * 
	 * @param rootElement
	 *            The {@link ConfigElement} to create the model adapter for
	 * 
	 * @return An object, providing access to all model adapters relevant for
	 *         processing the given {@link ConfigElement}
	 */
	public static AdapterControl startProcessing(final ConfigElement rootElement) {
		// create the model adapters instance for the root node
		final ModelAdapterControl modelAdapterControl = ModelAdapterManager
				.getInstance().getModelAdapters(rootElement);

		//
		// Start the processing of the model adapters
		//
		modelAdapterControl.startProcessing();

		// The control is returned only after startProcessing has run, so callers always get
		// adapters that are already active and must pass them to endProcessing later.
		return modelAdapterControl;
	}

	//
	// Private constructor to avoid instance creation of this class
	//
	private ModelAdapterMonitor() {
	}
}
