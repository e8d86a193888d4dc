/*
 * Substitutes params into a text; forceResolveIntern uses the locale form, resolveIntern the
 * other.
 */
package com.siemens.fsp.turia.i18n.core;

import java.util.Locale;
import java.util.Map;

public interface DeparamStrategy {

	public String deparametrize(String text, Map<String, ?> params, Locale locale);

	public String deparametrize(String text, Map<String, ?> params);

}
