package com.siemens.fsp.turia.i18n.builder.internal;

import com.siemens.fsp.turia.i18n.builder.ExtensionElement;
import com.siemens.fsp.turia.i18n.builder.exceptions.ExtensionBuilderException;

import java.util.List;

/**
 * Simple interface which is used by text and media builders to get all definition extensions.
 */
public interface DefinitionExtensionProvider {

  /**
   * Returns all definition extensions.
   *
   * @return List of all definition extensions contributed to TuriaI18n. Could not be {@code null}.
   *
   * @throws ExtensionBuilderException Thrown if there was a problem during getting definition extensions.
   */
  List<ExtensionElement> getDefinitionExtensions() throws ExtensionBuilderException;
}
