/*
 * Creates plain Text or ResolvableText from a key with optional placeholder data, or wraps an
 * existing Text as resolvable.
 */
package com.siemens.fsp.turia.common.i18n;

import java.util.Map;

public interface TextFactory {

  public Text createText(final Key theKey, final Map<String, ?> theData);

  public Text createText(final Key theKey);

  public ResolvableText createResolvable(final Key theKey, final Map<String, ?> theData);

  public ResolvableText createResolvable(final Key theKey);

  public ResolvableText createResolvable(final Text theText);

}
