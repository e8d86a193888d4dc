/*
 * Collects media context configuration extensions and media manager extensions, nests each context
 * under the manager it names, and returns the manager extensions. Any failure yields an empty list
 * instead.
 */
package com.siemens.fsp.turia.i18n.builder.internal;

import com.siemens.fsp.turia.i18n.builder.ExtensionElement;
import com.siemens.fsp.turia.i18n.builder.exceptions.ExtensionBuilderException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collections;
import java.util.List;

/**
 * Provides configuration extensions from the media context configuration extension point.
 */
public class PDEMediaConfigurationExtensionProvider extends PDEExtensionProvider implements
    ConfigurationExtensionProvider {

   /** Default logger. */
   private static final Log logger = LogFactory.getLog(PDEMediaConfigurationExtensionProvider.class);

   @Override
   public List<ExtensionElement> getConfigurationExtensions() {
      if (logger.isTraceEnabled()) {
         logger.trace(".getConfigurationExtensions: Getting media configuration extension.");
      }

      try {
         // The arguments are evaluated left to right, so contexts are read before managers. Each
         // getExtensions call builds a new document, which is why contexts are imported into the
         // managers' document. With no contexts, the empty context list is returned.
         return BuilderUtils.getConfigurationExtensionsWithManager(// create bound definition sets
               getExtensions(BuilderConstants.MEDIA_CONFIGURATION_EXTENSION_POINT_ID),
               getExtensions(BuilderConstants.MEDIA_MANAGER_CONFIGURATION_EXTENSION_POINT_ID));
      } catch (ExtensionBuilderException | RuntimeException e) {
         if (logger.isErrorEnabled()) {
            logger.error(".getConfigurationExtensions: Problem occured during providing media configuration extension.");
         }

         // The exception itself, such as a missing manager id, is logged only at debug level.
         if (logger.isDebugEnabled()) {
            logger.debug("", e);
         }

      }

      return Collections.emptyList();
   }

}
