package com.siemens.fsp.turia.i18n.builder.internal;

import com.siemens.fsp.turia.i18n.builder.ExtensionElement;
import com.siemens.fsp.turia.i18n.builder.exceptions.ExtensionBuilderException;

import java.util.List;

/**
 * Simple interface which is used by text and media builders to get all configuration extensions.
 */
public interface ConfigurationExtensionProvider {

  /**
   * Returns all configuration extensions.
   *
   * @return List of all configuration extensions contributed to TuriaI18N. Could not be {@code null}.
   *
   * @throws ExtensionBuilderException Thrown if there was a problem during getting configuration extensions.
   */
  List<ExtensionElement> getConfigurationExtensions() throws ExtensionBuilderException;
}
