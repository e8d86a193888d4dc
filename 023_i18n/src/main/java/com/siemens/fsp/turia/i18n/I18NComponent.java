package com.siemens.fsp.turia.i18n;

import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.common.i18n.Resolver;
import com.siemens.fsp.turia.i18n.builder.Builder;
import com.siemens.fsp.turia.i18n.builder.ParameterAccessor;
import com.siemens.fsp.turia.i18n.builder.internal.PDEDefinitionExtensionProvider;
import com.siemens.fsp.turia.i18n.builder.internal.PDEMediaConfigurationExtensionProvider;
import com.siemens.fsp.turia.i18n.builder.internal.PDETextConfigurationExtensionProvider;
import com.siemens.fsp.turia.i18n.core.Context;
import com.siemens.fsp.turia.i18n.core.KeyFactory;
import com.siemens.fsp.turia.i18n.core.KeyImpl;
import com.siemens.fsp.turia.i18n.core.exceptions.RequiredConstructorNotFoundException;
import com.siemens.fsp.turia.i18n.core.impl.BundleContextImpl;
import com.siemens.fsp.turia.i18n.core.impl.KeyFactoryImpl;
import com.siemens.fsp.turia.i18n.internal.I18NRegistryImpl;
import com.siemens.fsp.turia.i18n.resourcemanagement.ResourceManager;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Entry class for the I18N.
 */
public class I18NComponent
{
   /**
    * The logger.
    */
   private static Log logger = LogFactory.getLog(I18NComponent.class);

   /**
    * The minus separator.
    */
   public static final String MINUS_SEPARATOR = "-"; //$NON-NLS-1$

   /**
    * The underscore separator.
    */
   public static final String UNDERSCORE_SEPARATOR = "_"; //$NON-NLS-1$

   /**
    * Identifier constants for the manager and context names; the values are passed through as
    * given and are not interpreted here.
    */
   public static final String TURIA_MANAGER_ID = "TuriaI18NManager";
   public static final String TURIA_CONTEXT_ID = "TuriaContext";
   public static final String TURIA_MEDIA_CONTEXT_ID = "TuriaMediaContext";
   public static final String TURIA_CLIENT_FALLBACK_CONTEXT_ID = "TuriaI18NContext_ClientFallback";
   public static final String TURIA_OLD_FALLBACK_CONTEXT_ID = "TuriaI18NContext_OldFallback";

   /**
    * Prevents the creation of a new class instance.
    */
   protected I18NComponent()
   {
      // Nothing to do here.
   }

   /**
    * @return the registry of the i18n system.
    */
   public static I18NRegistry getRegistry()
   {
      return I18NRegistryImpl.getRegistry();
   }

   /**
    * Registers definitions first, then text configurations, then media configurations.
    * Configurations look up templates by refId, so a definition must be registered before any
    * configuration refers to it. Otherwise getTemplateForId throws an ExtensionBuilderException.
    */
   public static void configure() throws BaseException
   {
      if (logger.isDebugEnabled())
      {
         logger.debug(".start: Registering definitions."); //$NON-NLS-1$
      }
      // This is the step that fills the builder's template registry with the definition templates.
      Builder.getBuilder().registerDefinition(new PDEDefinitionExtensionProvider());
      if (logger.isDebugEnabled())
      {
         logger.debug(".start: Definitions registered."); //$NON-NLS-1$
         logger.debug(".start: Registering configurations."); //$NON-NLS-1$
      }
      else if (logger.isInfoEnabled())
      {
         logger.info(" Definitions registered."); //$NON-NLS-1$
      }
      Builder.getBuilder().registerConfiguration(new PDETextConfigurationExtensionProvider());
      if (logger.isDebugEnabled())
      {
         logger.debug(".start: Configurations registered."); //$NON-NLS-1$
         logger.debug(".start: Registering media configurations."); //$NON-NLS-1$
      }
      else if (logger.isInfoEnabled())
      {
         logger.info(" Configurations registered."); //$NON-NLS-1$
      }
      Builder.getBuilder().registerMediaConfiguration(new PDEMediaConfigurationExtensionProvider());
      if (logger.isDebugEnabled())
      {
         logger.debug(".start: Media configurations registered."); //$NON-NLS-1$
      }
      else if (logger.isInfoEnabled())
      {
         logger.info(" .start: Media configurations registered."); //$NON-NLS-1$
      }

   }

   /**
    * Creates an instance of {@link KeyFactory}.
    * 
    * @param keyClass The class of the keys to be created.
    * @param keyConstuctorParams The list of key constructor's parameters.
    * @param parameterAccessor Accessor provides a way to storing and loading parameters for each thread when localizing
    *           textual media.
    * @return The instance of {@link KeyFactory}.
    * @throws RequiredConstructorNotFoundException Constructor with specified parameters not found.
    */
   public static KeyFactory createKeyFactory(Class<? extends KeyImpl> keyClass, Class<?>[] keyConstuctorParams,
      ParameterAccessor parameterAccessor) throws RequiredConstructorNotFoundException
   {
      return new KeyFactoryImpl(keyClass, keyConstuctorParams, parameterAccessor);
   }

   /**
    * Creates an instance of {@link Context} as a {@link KeyFactory}, strategies, and {@link ResourceManager} for
    * resolving internationalization of application.
    * 
    * @param name The name of context.
    * @param keyFactory The factory for registered key instances.
    * @param isLocaleChangeable Switches the using of locale in a thread. Must be {@code true} with locale for current
    *           thread locale changes.
    * @param resourceManager The used manager for resolving textual and media elements.
    * @param plainResolver The resolver of texts.
    * @param resolver The resolver of keys and its parameters.
    * @return An instance of {@link Context}.
    */
   public static Context createBundleContext(String name, KeyFactory keyFactory, boolean isLocaleChangeable,
      ResourceManager resourceManager, Resolver plainResolver, Resolver resolver)
   {
      return new BundleContextImpl(name, keyFactory, isLocaleChangeable, resourceManager, plainResolver, resolver);
   }

   /**
    * Converts the list of parameters to Map.
    * 
    * @param objects Parameters for converting to Map.
    * @return Map which contains parameters where key is {@link java.lang.String} and value is {@link java.lang.String}.
    */
   public static Map<String, Object> convertToMap(Object... objects)
   {
      // Arguments are read as alternating name/value pairs, e.g. ("a", 1, "b", 2) gives {a="1",
      // b="2"}. Values are stored as their toString() result, not the original objects.
      Map<String, Object> map = new HashMap<String, Object>();
      // With an odd count, the last name has no value, so objects[i + 1] throws
      // ArrayIndexOutOfBoundsException. A null element throws NullPointerException on toString(),
      // and a repeated name keeps the last value.
      for (int i = 0; i < objects.length; i += 2)
      {
         map.put(objects[i].toString(), objects[i + 1].toString());
      }

      return map;
   }

   /*
    * maximum number of tokens
    */
   private static final int MAX_TOKENS = 3;

   /**
    * Parses the string to {@link java.util.Locale}.
    * 
    * @param localeString Locale in given format.
    * @param separator Separator for tokenizing string into tokens.
    * @return Instance of {@link java.util.Locale}.
    */
   public static Locale parseToLocale(String localeString, String separator)
   {
      // Processing the string
      StringTokenizer localeStringTokenizer = new StringTokenizer(localeString, separator);
      // Missing parts stay empty, so "de" becomes Locale("de", "", "").
      String[] localeParts =
      {"", "", ""};
      // Takes at most three tokens; anything after the variant is ignored. Separators next to each
      // other produce no empty token.
      for (int i = 0; i < MAX_TOKENS && localeStringTokenizer.hasMoreTokens(); i++)
      {
         localeParts[i] = localeStringTokenizer.nextToken();
      }

      Locale returnValue = new Locale(localeParts[0], localeParts[1], localeParts[2]);

      String[] temp = Locale.getISOLanguages();
      // A non-empty language that is not in the ISO language list makes the result null. An empty
      // string is passed through as an empty Locale.
      if (localeParts[0].length() > 0 && !Arrays.asList(temp).contains(localeParts[0]))
      {
         returnValue = null;
      }

      temp = Locale.getISOCountries();
      // The country is compared exactly against the upper-case ISO codes, so "de_de" yields null
      // while "de_DE" is accepted.
      if (localeParts[1].length() > 0 && !Arrays.asList(temp).contains(localeParts[1]))
      {
         returnValue = null;
      }

      return returnValue;
   }

}
