/*
 * Reads every extension contributed to the definition extension point and returns each one as an
 * ExtensionElement that wraps a DOM copy, using the conversion shared through
 * PDEExtensionProvider.
 */
package com.siemens.fsp.turia.i18n.builder.internal;

import com.siemens.fsp.turia.i18n.builder.ExtensionElement;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.List;

/**
 * Provides definition extensions from the definition extension point.
 */
public class PDEDefinitionExtensionProvider extends PDEExtensionProvider implements DefinitionExtensionProvider {

  /** Default logger. */
  private static final Log logger = LogFactory.getLog(PDEDefinitionExtensionProvider.class);

  @Override
  public List<ExtensionElement> getDefinitionExtensions() {
    if (logger.isDebugEnabled()) {
      logger.debug(".getDefinitonExtensions: Getting definition extension.");
    }

    // Each call rebuilds the DOM document from what the extension registry holds at that moment.
    return getExtensions(BuilderConstants.DEFINITION_EXTENSION_POINT_ID);
  }

}
