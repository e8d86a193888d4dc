package com.siemens.fsp.turia.common.i18n;

import java.util.Locale;
import java.util.Map;

/**
 * Turns keys or texts, with optional placeholder data and fallback, into strings.
 */
public interface Resolver {

  public String getId();

  /**
   * Plain resolve variants take no locale; the forceResolve variants take a requested locale.
   */
  public String resolve(final Text theText);

  public String resolve(final Text theText, final String theFallbackValue);

  public String resolve(final Key theKey, final Map<String, ?> theData);

  public String resolve(final Key theKey, final Map<String, ?> theData, final String theFallbackValue);

  public String resolve(final Key theKey);

  public String resolve(final Key theKey, final String theFallbackValue);

  /**
   * Resolve but always return a String.
   * 
   * @param theText
   * @param theRequestedLocale
   * @return
   */
  public String forceResolve(final Text theText, final Locale theRequestedLocale);

  /**
   * Resolve but always return a String.
   * 
   * @param theText
   * @param theFallbackValue
   * @param theRequestedLocale
   * @return
   */
  public String forceResolve(final Text theText, final String theFallbackValue, final Locale theRequestedLocale);

  /**
   * Resolve but always return a String.
   * 
   * @param theKey
   * @param theData
   * @param theRequestedLocale
   * @return
   */
  public String forceResolve(final Key theKey, final Map<String, ?> theData, final Locale theRequestedLocale);

  /**
   * Resolve but always return a String.
   * 
   * @param theKey
   * @param theData
   * @param theFallbackValue
   * @param theRequestedLocale
   * @return
   */
  public String forceResolve(final Key theKey, final Map<String, ?> theData, final String theFallbackValue,
          final Locale theRequestedLocale);

  /**
   * Resolve but always return a String.
   * 
   * @param theKey
   * @param theRequestedLocale
   * @return
   */
  public String forceResolve(final Key theKey, final Locale theRequestedLocale);

  /**
   * Resolve but always return a String.
   * 
   * @param theKey
   * @param theFallbackValue
   * @param theRequestedLocale
   * @return
   */
  public String forceResolve(final Key theKey, final String theFallbackValue, final Locale theRequestedLocale);

}
