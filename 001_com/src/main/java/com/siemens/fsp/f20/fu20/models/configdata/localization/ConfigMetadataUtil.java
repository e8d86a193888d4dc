package com.siemens.fsp.f20.fu20.models.configdata.localization;

import com.siemens.fsp.f20.fu20.models.configdata.localization.impl.CopyConfigMetadataImpl;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.turia.common.extensions.ExtensionService;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;

/**
 * Provides adapted ConfigMetadata using the factories registered at the extension point.
 */
public class ConfigMetadataUtil {
	private static Set<AdaptedConfigMetadataFactory> factories = new HashSet<AdaptedConfigMetadataFactory>();

	/**
	 * Returns an ADAPTED copy of the given ConfigMetadata. The registered factories are asked in
	 * turn (in no specified order) to create an adapted copy, and the first non-null result is
	 * returned. If no factory provides one, a NON adapted copy of the ConfigMetadata is returned.
	 * 
	 * @param base
	 * @return see method description.
	 */
	public static AdaptedConfigMetadata getLocalizedMetadata(ConfigMetadata base) {
		Assert.isNotNull(base);
		
		// The factories are loaded lazily on first use. While the set is still empty, for example
		// because no extension contributes a factory, every call repeats the extension lookup.
		if (factories.isEmpty()) {
			loadFactories();
		}
		
		// The set is a HashSet, so the order in which factories are asked is unspecified. When
		// several factories can adapt the same base, which one wins is not predictable.
		for (AdaptedConfigMetadataFactory f : factories) {
			AdaptedConfigMetadata amd = f.getAdaptedMetadata(base);
			if (amd != null) {
				return amd;
			}
		}
		
		// This is the fallback when there are no factories or all of them return null. The result
		// wraps base directly, so callers always receive a non-null AdaptedConfigMetadata.
		return new CopyConfigMetadataImpl(base);
	}
	
	/**
	 * Loads the factories contributed to the extension point; factories that cannot be created
	 * are skipped.
	 */
	private static void loadFactories() {
		
		IExtension[] extensions = ExtensionService.getInstance().getExtensions("com.siemens.fsp.f20.fu20.models.configdata.adaptedmdfactory");
		if (extensions == null || extensions.length == 0) {
			return;
		}
		
		// The set is cleared only after at least one extension was found. An empty lookup
		// therefore leaves any previously loaded factories in place.
		factories.clear();
		
		for (IExtension ext : extensions) {
			IConfigurationElement[] confElements = ext.getConfigurationElements();
			if (confElements != null) {
				for (IConfigurationElement elt : confElements) {
					try {
						// Each configuration element instantiates the class named by its "class"
						// attribute. A CoreException for one element is swallowed, so the
						// remaining elements are still tried.
						Object o = elt.createExecutableExtension("class");
						// Objects that do not implement AdaptedConfigMetadataFactory are silently
						// ignored.
						if (o instanceof AdaptedConfigMetadataFactory) {
							factories.add((AdaptedConfigMetadataFactory) o);
						}
					} catch (CoreException e) {}
				}
			}
		}
	}
	
	/**
	 * Do not instantiate.
	 */
	private ConfigMetadataUtil() {
		super();
	}
}
