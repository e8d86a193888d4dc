/*
 * Contract for reading text from named bundles by a key hierarchy: list the keys of a bundle, or
 * fetch one text. A text lookup can take placeholder values in a map, a fallback message used when
 * the lookup fails, and a flag for whether failures are logged. The overloads differ only in which
 * of these options they take.
 */
package com.siemens.fsp.f20.fu20.resources.bdv.properties;

import java.util.List;
import java.util.Map;

public interface ModelBundleProperty {

	List<String> getBundleKeys(String bundleName);

	String getBundleText(String bundleName, String keyHierarchy, boolean exceptionLogging);

	String getBundleText(String bundleName, String keyHierarchy);

	String getBundleText(String bundleName, String keyHierarchy, Map<String, ? extends Object> enumValues);

	String getBundleText(String bundleName, String keyHierarchy, Map<String, ? extends Object> enumValues, boolean exceptionLogging);

	String getBundleText(String bundleName, String keyHierarchy, Map<String, ? extends Object> enumValues, String defaultExceptionMessage);

	String getBundleText(String bundleName, String keyHierarchy, Map<String, ? extends Object> enumValues,
			String defaultExceptionMessage, boolean exceptionLogging);

	String getBundleText(String bundleName, String keyHierarchy, String defaultExceptionMessage);

	String getBundleText(String bundleName, String keyHierarchy, String defaultExceptionMessage,
			boolean exceptionLogging);
	
}
