/*
 * Holds the process-wide default locale in a static field, English until setDefaultLocale replaces
 * it; ResolvableText reads it when resolving to the default language.
 */
package com.siemens.fsp.turia.common.localisation;

import java.util.Locale;

import org.eclipse.core.runtime.Assert;

public final class LocalizationManager {

  private LocalizationManager() {

  }

  private static Locale _defaultLocale = Locale.ENGLISH;

  public static Locale getDefaultLocale() {
    return _defaultLocale;
  }

  public static void setDefaultLocale(final Locale defaultLocale) {
    // Eclipse Assert throws AssertionFailedException on null, so the default locale can never
    // become null.
    Assert.isNotNull(defaultLocale);
    LocalizationManager._defaultLocale = defaultLocale;
  }

}
