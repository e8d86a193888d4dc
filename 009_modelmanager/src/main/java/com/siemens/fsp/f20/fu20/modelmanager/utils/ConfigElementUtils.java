package com.siemens.fsp.f20.fu20.modelmanager.utils;

import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;

/**
 * Utility class <br>
 * <br>
 * contains utility methods for {@link ConfigElement} elements.
 * 
 */
public final class ConfigElementUtils {

	/**
	 * Returns the {@link ConfigElement} instance for the given identifier. If the ModelManager doesn't
	 * provide it, the element is looked up via {@link ConfigDataUtils}.
	 * 
	 * @param identifier The identifier of the requested element.
	 * @param modelManager The ModelManager to retrieve the element from.
	 * @param forceLoading Indicates whether loading should be forced.
	 * 
	 * @return The {@code ConfigElement} instance requested.
	 * 
	 */
	public static final ConfigElement getElement(final ConfigElementID identifier, final ModelManager modelManager, final boolean forceLoading) {
		
		// The ModelManager is asked first; the fallback only runs when it returns null, and the
		// result may still be null.
		ConfigElement element = modelManager.getElementForId(identifier, forceLoading);
		
		if (element == null) {
			element = ConfigDataUtils.getConfigElement(identifier);
		}
		
		return element;
	}
	
	/**
	 * Private constructor to prevent instances of this class.
	 */
	private ConfigElementUtils() {
		// Class does not have a state => no constructor required.
	}
}
