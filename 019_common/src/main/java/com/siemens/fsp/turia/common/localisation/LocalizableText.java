/*
 * A text given by a key and named parameters, renderable by toString or in the default language.
 */
package com.siemens.fsp.turia.common.localisation;

import com.siemens.fsp.turia.common.i18n.Key;

import java.util.Map;

public interface LocalizableText {
  public Key getKey();

  public Map<String, ?> getParams();

  public String toString();

  public String toDefaultLanguage();

  public String getLocalizerId();

}
