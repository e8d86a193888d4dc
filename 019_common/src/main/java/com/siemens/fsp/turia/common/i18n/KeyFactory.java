/*
 * Builds Key instances either from an array of parts or from a single string.
 */
package com.siemens.fsp.turia.common.i18n;

public interface KeyFactory {
  public Key createKey(final Object[] keyData);
  public Key createKey(final String theKey);
}
