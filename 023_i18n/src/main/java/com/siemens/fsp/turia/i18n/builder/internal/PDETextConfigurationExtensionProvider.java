/*
 * Collects text context configuration extensions and text manager extensions, appends each context
 * element to the manager named by its managerId, and returns the manager extensions to the text
 * builder.
 */
package com.siemens.fsp.turia.i18n.builder.internal;

import com.siemens.fsp.turia.i18n.builder.ExtensionElement;
import com.siemens.fsp.turia.i18n.builder.exceptions.ExtensionBuilderException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collections;
import java.util.List;

/**
 * Provides configuration extensions from the text context configuration extension point.
 */
public class PDETextConfigurationExtensionProvider extends PDEExtensionProvider implements
    ConfigurationExtensionProvider {

   /** Default logger. */
   private static final Log logger = LogFactory.getLog(PDETextConfigurationExtensionProvider.class);

   @Override
   public List<ExtensionElement> getConfigurationExtensions() {
      if (logger.isTraceEnabled()) {
         logger.trace(".getConfigurationExtensions: Getting configuration extension.");
      }

      // A context naming an unknown manager throws ExtensionBuilderException, and runtime failures
      // are caught as well, so both reach the caller only as the empty list below.
      try {
         // processes configuration and managers extensions
         return BuilderUtils.getConfigurationExtensionsWithManager(// create bound definition sets
               getExtensions(BuilderConstants.TEXT_CONFIGURATION_EXTENSION_POINT_ID),
               getExtensions(BuilderConstants.TEXT_MANAGER_CONFIGURATION_EXTENSION_POINT_ID));
      } catch (ExtensionBuilderException | RuntimeException e) {
         if (logger.isErrorEnabled()) {
            logger.error(
                  ".getConfigurationExtensions: Problem occured during providing text configuration extension.", e);
         }
      }

      // Reached only after a caught failure; any contexts already attached to managers are
      // discarded along with them.
      return Collections.emptyList();
   }

}
