/*
 * Pairs a Text, built from a key and placeholder data, with a Resolver that turns it into a string
 * on demand. The resolver is required: both constructors route it through setResolver, which
 * rejects null, so every later call can use it without a check. toString resolves in the
 * resolver's own way, while forceResolve and toDefaultLanguage ask the resolver for a specific
 * locale.
 */
package com.siemens.fsp.turia.common.i18n;

import com.siemens.fsp.turia.common.localisation.LocalizableText;
import com.siemens.fsp.turia.common.localisation.LocalizationManager;

import java.util.Locale;
import java.util.Map;

public class ResolvableText extends Text implements LocalizableText {

  private Resolver _resolver;

  public ResolvableText(final Key theKey, final Map<String, ?> theData, final Resolver theResolver) {
    super(theKey, theData);

    setResolver(theResolver);
  }

  public ResolvableText(final Text theText, final Resolver theResolver) {
    super(theText);

    setResolver(theResolver);
  }

  /**
   * @return the resolver
   */
  public Resolver getResolver() {
    return _resolver;
  }

  /**
   * @param theResolver
   *          the resolver to set, must not be null
   */
  public void setResolver(final Resolver theResolver) {
    if (theResolver == null) {
      throw new IllegalArgumentException("Resolver==null");
    }
    this._resolver = theResolver;
  }

  /**
   * Returns the text as resolved by the current resolver.
   */
  @Override
  public String toString() {
    return getResolver().resolve(this);
  }

  public String forceResolve(final Locale theLocale) {
    return getResolver().forceResolve(this, theLocale);
  }

  @Override
  public String toDefaultLanguage() {
    // The default locale is read at each call, so a later LocalizationManager.setDefaultLocale
    // also affects texts created earlier.
    return forceResolve(LocalizationManager.getDefaultLocale());
  }

  @Override
  public String getLocalizerId() {
    return getResolver().getId();
  }

}
