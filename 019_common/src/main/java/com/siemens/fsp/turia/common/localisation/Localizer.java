/*
 * Looks up localized strings by key, or by a default matching string, filling in named
 * placeholders.
 */
package com.siemens.fsp.turia.common.localisation;

import java.util.Map;

public interface Localizer {

  public String getDefaultResourceString(final String matchingString, final Map<String, ?> thePlaceholders);

  public String getResourceString(final String theKey, final Map<String, ?> thePlaceholders);

  public String getLocalizerId();

}
