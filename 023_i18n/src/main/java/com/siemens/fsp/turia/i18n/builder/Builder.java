package com.siemens.fsp.turia.i18n.builder;

import com.siemens.fsp.turia.i18n.builder.exceptions.ExtensionBuilderException;
import com.siemens.fsp.turia.i18n.builder.internal.ConfigurationExtensionProvider;
import com.siemens.fsp.turia.i18n.builder.internal.DefinitionExtensionProvider;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * The builder class is the main point for the i18n component initialization. During initialization the system creates
 * proper entities with the help of Builder class. The registry is like a map where all the processed template elements
 * are stored.
 * 
 */
public final class Builder
{

   /**
    * The logger used for logging messages.
    */
   private static Log logger = LogFactory.getLog(Builder.class);

   // The template registry. Extension elements will be transformed to templates and stored here.
   private final Map<String, Template> templateRegistry = new HashMap<String, Template>();

   /**
    * Single process-wide instance that is created eagerly. All definitions and configurations
    * share one template registry, which is a plain HashMap without synchronization.
    */
   private static Builder instance = new Builder();

   /**
    * Blocks the creation of an instance.
    */
   private Builder()
   {
      // Nothing to do here
   }

   /**
    * Returns the template instance from template registry witch id equals reference id.
    * 
    * @param refId The reference ID of the template to retrieve it.
    * @return The template instance with the given id.
    * @throws ExtensionBuilderException If there is no element in the template registry with given reference id.
    */
   Template getTemplateForId(String refId) throws ExtensionBuilderException
   {
      // A null refId is simply looked up, and with a HashMap it finds nothing, so the same
      // exception is thrown.
      Template result = templateRegistry.get(refId);
      if (result == null)
      {
         throw new ExtensionBuilderException(String.format("Reference \"%s\" is not defined anywhere.", refId));
      }
      else
      {
         if (logger.isTraceEnabled())
         {
            logger.trace(String.format(".getTemplateForId: Got the template for id \"%s\".", refId));
         }
         if (logger.isDebugEnabled())
         {
            logger.debug(String.format(
               ".getTemplateForId: Creating instance of service named \"%s\" represented by class \"%s\".", refId,
               result.getClazz().getSimpleName()));
         }
      }
      return result;
   }

   /**
    * Register a template to the template registry.
    * 
    * @param refId The unique (in the scope of the whole i18n component) ID of the template.
    * @param template The template instance.
    * @throws ExtensionBuilderException If there is already another template with the same id.
    */
   void addTemplateWithId(String refId, Template template) throws ExtensionBuilderException
   {
      // Template IDs must be unique across all definitions. A second registration with the same ID
      // fails, and the first template is kept.
      if (templateRegistry.get(refId) != null)
      {
         throw new ExtensionBuilderException(
            new StringBuilder(
               "Definition problem during building i18n component infrastructure: Definition with reference ID \"")
               .append(refId).append("\" already exists.").toString());
      }
      else
      {
         templateRegistry.put(refId, template);
         if (logger.isTraceEnabled())
         {
            logger.trace(String.format(".addTemplateForId: Added template with id \"%s\".", refId));
         }
         if (logger.isDebugEnabled())
         {
            logger.debug(String.format(
               ".addTemplateForId: Registering service named \"%s\" represented by class \"%s\".", refId,
               template.getClazz().getSimpleName()));
         }
         else if (logger.isInfoEnabled())
         {
            logger.info(String.format(" Registering service named \"%s\" represented by class \"%s\".", refId, template
               .getClazz().getSimpleName()));
         }
      }
   }

   public static Builder getBuilder()
   {
      return instance;
   }

   /**
    * Firstly, creates {@link DefinitionBuilder} instance. Then, processing document's extension points.
    * 
    * @param documentProvider The {@link com.siemens.fsp.turia.i18n.builder.internal.DefinitionExtensionProvider} with
    *           list of resolved extension points provided by document.
    * @throws ExtensionBuilderException If there is problem with created {@link DefinitionBuilder}.
    */
   public void registerDefinition(DefinitionExtensionProvider documentProvider) throws ExtensionBuilderException
   {
      // A new builder is created for each call; its results persist only through the shared
      // template registry.
      DefinitionBuilder definitionBuilder = new DefinitionBuilder(documentProvider);
      definitionBuilder.processExtensions();
   }

   /**
    * Firstly, creates {@link com.siemens.fsp.turia.i18n.builder.TextConfigurationBuilder} instance. Then, processing
    * document's extension points.
    * 
    * @param documentProvider The {@link com.siemens.fsp.turia.i18n.builder.internal.ConfigurationExtensionProvider}
    *           with list of resolved extension points provided by document.
    * @throws ExtensionBuilderException If there is problem with created {@link TextConfigurationBuilder}.
    */
   public void registerConfiguration(ConfigurationExtensionProvider documentProvider) throws ExtensionBuilderException
   {
      TextConfigurationBuilder textConfigurationBuilder = new TextConfigurationBuilder(documentProvider);
      textConfigurationBuilder.processExtensions();
   }

   /**
    * Firstly, creates {@link com.siemens.fsp.turia.i18n.builder.MediaConfigurationBuilder} instance. Then, processing
    * document's extension points.
    * 
    * @param documentProvider The {@link com.siemens.fsp.turia.i18n.builder.internal.ConfigurationExtensionProvider}
    *           with list of resolved extension points provided by document.
    * @throws ExtensionBuilderException If there is problem with created {@link MediaConfigurationBuilder}.
    */
   public void registerMediaConfiguration(ConfigurationExtensionProvider documentProvider)
      throws ExtensionBuilderException
   {
      MediaConfigurationBuilder mediaConfigurationBuilder = new MediaConfigurationBuilder(documentProvider);
      mediaConfigurationBuilder.processExtensions();
   }

}
