package com.siemens.fsp.turia.i18n.builder.internal;

import com.siemens.fsp.turia.i18n.core.DeparamStrategy;
import com.siemens.fsp.turia.i18n.core.UnresolvedKeyStrategy;
import com.siemens.fsp.turia.i18n.resourcemanagement.media.UnresolvedMediaStrategy;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Constants used during processing XML element/attribute names and other XML document related information.
 */
public final class BuilderConstants {

   /**
    * Not to be instantiated.
    */
   private BuilderConstants() {
      // do nothing
   }

   /**
    * XML name of the {@code contexts} element.
    */
   public static final String CONTEXTS_ELEMENT = "contexts";

   /**
    * XML name of the {@code mediaContexts} element.
    */
   public static final String MEDIA_CONTEXTS_ELEMENT = "mediaContexts";

   /**
    * XML name of the {@code context} element.
    */
   public static final String CONTEXT_ELEMENT = "context";

   /**
    * XML name of the {@code mediaContext} element.
    */
   public static final String MEDIA_CONTEXT_ELEMENT = "mediaContext";

   /**
    * XML name of the {@code key} element.
    */
   public static final String KEY_ELEMENT = "key";

   /**
    * XML name of the {@code params} element.
    */
   public static final String PARAMS_ELEMENT = "params";

   /**
    * XML name of the {@code constructor} element.
    */
   public static final String CONSTRUCTOR_ELEMENT = "constructor";

   /**
    * XML name of the {@code resolver} element.
    */
   public static final String RESOLVER_ELEMENT = "resolver";
   /**
    * XML name of the {@code imageresolver} element.
    */
   public static final String IMAGE_RESOLVER_ELEMENT = "imageresolver";

   /**
    * XML name of the {@code resolvers} element.
    */
   public static final String RESOLVERS_ELEMENT = "resolvers";

   /**
    * XML name of the {@code provider} element.
    */
   public static final String PROVIDER_ELEMENT = "provider";

   /**
    * XML name of the {@code processor} element.
    */
   public static final String PROCESSOR_ELEMENT = "processor";

   /**
    * XML name of the {@code loader} element.
    */
   public static final String LOADER_ELEMENT = "loader";

   /**
    * XML name of the {@code strategy} element.
    */
   public static final String STRATEGY_ELEMENT = "strategy";

   /**
    * XML name of the {@code class} attribute.
    */
   public static final String CLASS_ATTRIBUTE = "class";

   /**
    * XML name of the {@code point} attribute.
    */
   public static final String EXTENSION_POINT_ATTRIBUTE = "point";

   /**
    * XML name of the {@code required} attribute.
    */
   public static final String REQUIRED_ATTRIBUTE = "required";

   /**
    * XML name of the {@code multiple} attribute.
    */
   public static final String MULTIPLE_ATTRIBUTE = "multiple";

   /**
    * XML name of the {@code value} attribute.
    */
   public static final String VALUE_ATTRIBUTE = "value";

   /**
    * XML name of the {@code managerId} attribute.
    */
   public static final String MANAGERID_ATTRIBUTE = "managerId";

   /**
    * XML name of the {@code mediaManagerId} attribute.
    */
   public static final String MEDIA_MANAGERID_ATTRIBUTE = "mediaManagerId";

   /**
    * XML name of the {@code refId} attribute.
    */
   public static final String REFID_ATTRIBUTE = "refId";

   /**
    * XML name of the {@code confId} attribute.
    */
   public static final String CONFID_ATTRIBUTE = "confId";

   /** XML name of the {@code defaultLang} attribute. */
   public static final String DEFAULTLANG_ATTRIBUTE = "defaultLang";

   /**
    * XML name of the {@code plain} attribute.
    */
   public static final String PLAIN_ATTRIBUTE = "plain";

   /**
    * XML name of the {@code id} attribute.
    */
   public static final String ID_ATTRIBUTE = "id";

   /**
    * XML name of the {@code disableLocaleChange} attribute.
    */
   public static final String DISABLELOCALECHANGE_ATTRIBUTE = "disableLocaleChange";

   /**
    * XML name of the {@code type} attribute.
    */
   public static final String TYPE_ATTRIBUTE = "type";

   /**
    * XML name of the {@code baseURL} attribute.
    */
   public static final String BASEURL_ATTRIBUTE = "baseURL";

   /** ID of the extension point where we look for definitions for the text context factory. */
   public static final String DEFINITION_EXTENSION_POINT_ID = "com.siemens.fsp.turia.i18n.definition";

   /** ID of the extension point where we look for context definitions for the text context factory. */
   public static final String TEXT_CONFIGURATION_EXTENSION_POINT_ID = "com.siemens.fsp.turia.i18n.contextsConfiguration";

   /**
    * ID of the extension point where we look for context definitions for the media context factory.
    */
   public static final String MEDIA_CONFIGURATION_EXTENSION_POINT_ID = "com.siemens.fsp.turia.i18n.mediaContextsConfiguration";

   /** ID of the extension point where we look for manager definitions for the text context factory. */
   public static final String TEXT_MANAGER_CONFIGURATION_EXTENSION_POINT_ID = "com.siemens.fsp.turia.i18n.managerConfiguration";

   /**
    * ID of the extension point where we look for manager definitions for the media context factory.
    */
   public static final String MEDIA_MANAGER_CONFIGURATION_EXTENSION_POINT_ID = "com.siemens.fsp.turia.i18n.mediaManagerConfiguration";

   /**
    * Element group used for the template processing. This elements have referenced definitions.
    */
   public static final Set<String> TEMPLATE__ELEMENTS_WITH_TEMPLATES = Collections.unmodifiableSet(
         new HashSet<String>(Arrays.asList(KEY_ELEMENT, PROVIDER_ELEMENT, PROCESSOR_ELEMENT, RESOLVER_ELEMENT,
               STRATEGY_ELEMENT, IMAGE_RESOLVER_ELEMENT)));

   /**
    * Attribute set used for the template processing. The following two attributes are added to the
    * derived element via directly and not by filtering the instance.
    */
   public static final Set<String> TEMPLATE__ATTRIBUTES_FILTERED = Collections.unmodifiableSet(
         new HashSet<String>(Arrays.asList(ID_ATTRIBUTE, CLASS_ATTRIBUTE)));

   /** Builder strategy default type - "UnresolvedKey". */
   public static final String STRATEGY_TYPE_UNRESOLVEDKEY = "UnresolvedKey";
   /** Builder strategy default type - "UnresolvedMedia". */
   public static final String STRATEGY_TYPE_UNRESOLVEDMEDIA = "UnresolvedMedia";

   /** Builder strategy default type - "Deparam". */
   public static final String STRATEGY_TYPE_DEPARAM = "Deparam";

   /** The "mapping" between the strategy type value and the implementing class. */
   @SuppressWarnings("rawtypes")
   public static final Map<String, Class<?>> STRATEGY__TYPE_TO_IMPLEMENTS;

   /** Init static fields. */
   static {
      // Filled in a local map first and published only once complete, so the public constant is
      // never seen half-built and can only be assigned once.
      Map<String, Class<?>> strategyTypeToImplements = new HashMap<>();

      // Keys are the values of the strategy type constants above; a type name that is not a key
      // here has no implementing class.
      strategyTypeToImplements.put(STRATEGY_TYPE_UNRESOLVEDKEY, UnresolvedKeyStrategy.class);
      strategyTypeToImplements.put(STRATEGY_TYPE_DEPARAM, DeparamStrategy.class);
      strategyTypeToImplements.put(STRATEGY_TYPE_UNRESOLVEDMEDIA, UnresolvedMediaStrategy.class);

      // Wrapping makes the shared map read-only, so callers cannot add or replace strategy
      // mappings at run time.
      STRATEGY__TYPE_TO_IMPLEMENTS = Collections.unmodifiableMap(strategyTypeToImplements);
   }

   /** Media and text manager attribute &quot;type&quot; with reloadable value. */
   public static final String MANAGER_TYPE_RELOADABLE = "reloadable";

   /** Media and text manager attribute &quot;type&quot; with normal value. */
   public static final String MANAGER_TYPE_NORMAL = "normal";

}
