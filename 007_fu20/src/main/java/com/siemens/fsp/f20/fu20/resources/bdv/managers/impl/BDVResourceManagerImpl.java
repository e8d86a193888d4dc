/*
 * Provides localized texts and model icons for one resource set, named by the identification
 * string given to the constructor, on top of the shared i18n registry. The constructor splits the
 * TMX URLs by file name into text resources and icon-mapping resources, then initialize either
 * builds and registers a text resource manager, a mapping resource manager, a media manager and
 * their contexts, or reloads the already registered managers when one with the same name exists.
 * All registry names are derived from the identification, most with a plugin setting appended, and
 * private getters cache the registry objects lazily in fields. Text getters build a key from a
 * bundle prefix, the element name and an optional tooltip suffix, and pass it to the inherited
 * getResourceString or getImage methods.
 */
package com.siemens.fsp.f20.fu20.resources.bdv.managers.impl;

import com.siemens.fsp.f20.fu20.global.resources.processors.BDVTMXProcessor;
import com.siemens.fsp.f20.fu20.global.resources.processors.ToolTMXProcessor;
import com.siemens.fsp.f20.fu20.resources.GlobalResourceManager;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;
import com.siemens.fsp.f20.fu20.resources.bdv.plugin.ResourcesBdvPlugin;
import com.siemens.fsp.f20.fu20.resources.bdv.properties.ModelTextProperty;
import com.siemens.fsp.f20.fu20.resources.helpers.ResourcesUtils;
import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.common.i18n.Resolver;
import com.siemens.fsp.turia.i18n.I18NComponent;
import com.siemens.fsp.turia.i18n.builder.ConfigurationParameter;
import com.siemens.fsp.turia.i18n.builder.ParameterAccessor;
import com.siemens.fsp.turia.i18n.builder.StrategyAccessor;
import com.siemens.fsp.turia.i18n.core.Context;
import com.siemens.fsp.turia.i18n.core.KeyFactory;
import com.siemens.fsp.turia.i18n.core.media.ImageResolver;
import com.siemens.fsp.turia.i18n.core.media.MediaContext;
import com.siemens.fsp.turia.i18n.extensions.deparamstrategies.PropertyReplacerDeparamStrategy;
import com.siemens.fsp.turia.i18n.extensions.imageresolvers.SWTFallBackImageResolver;
import com.siemens.fsp.turia.i18n.extensions.imageresolvers.SWTPlainImageResolver;
import com.siemens.fsp.turia.i18n.extensions.keys.SimpleStringKey;
import com.siemens.fsp.turia.i18n.extensions.resolvers.BundleResolver;
import com.siemens.fsp.turia.i18n.extensions.resolvers.FallbackResolver;
import com.siemens.fsp.turia.i18n.extensions.resolvers.UnresolvedKeyStrategyResolverWrapper;
import com.siemens.fsp.turia.i18n.extensions.resourcedocuments.FileResourceDocumentProvider;
import com.siemens.fsp.turia.i18n.extensions.unresolvedkeystrategies.AsteriskUnresolvedKeyStrategy;
import com.siemens.fsp.turia.i18n.extensions.unresolvedmediastrategies.AbsoluteURLUnresolvedMediaStrategy;
import com.siemens.fsp.turia.i18n.extensions.unresolvedmediastrategies.BaseURLRelativeUnresolvedMediaStrategy;
import com.siemens.fsp.turia.i18n.resourcemanagement.ReloadableResourceManager;
import com.siemens.fsp.turia.i18n.resourcemanagement.ResourceLoader;
import com.siemens.fsp.turia.i18n.resourcemanagement.ResourceManager;
import com.siemens.fsp.turia.i18n.resourcemanagement.media.MediaManager;
import com.siemens.fsp.turia.i18n.resourcemanagement.media.url.URLResolverFactory;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * Manager of module specific resources.
 */
public class BDVResourceManagerImpl extends GlobalResourceManager implements BDVResourceManager
{
  /** The logger to be used. */
  private static final Log LOGGER = LogFactory
      .getLog(ResourcesBdvPlugin.getDefault(), BDVResourceManagerImpl.class);
  /** Log message: closing chars in log messages. */
  private static final String LOG_MSG_CLOSING_SIGN = "<<";
  /** Log message: bundle identificator is null. */
  private static final String LOG_ERROR_MSG_BUNDLE_IDENTIFICATOR_NULL = ".getBundleText: Bundle identificator NULL.";
  /** Log message: unknown bundle identificator. */
  private static final String LOG_ERROR_MSG_UNKNOWN_BUNDLE_IDENTIFICATOR = ".getBundleText: Unknown bundle identificator >>";
  /** Marker placed around an unresolved bundle element. */
  private static final String EXCLAMATION_SIGN = "!";

  /** The name of the CSV importer resource bundle. */
  private static final String BDV_CSV_IMPORTER = "csvimporter:";
  /** The name of the enums resource bundle. */
  private static final String BDV_ENUMERATIONS = "enums:";
  /** The name of the element category resource bundle. */
  private static final String BDV_ELEMENT_CATEGORY = "elementcategories:";
  /** The name of the element type resource bundle. */
  private static final String BDV_ELEMENT_TYPE = "elementtypes:";
  /** The name of the event category resource bundle. */
  private static final String BDV_EVENT_CATEGORY = "eventcategories:";
  /** The name of the child group resource bundle. */
  private static final String BDV_CHILDGROUPS = "childgroups:";
  /** The name of the parameter resource bundle. */
  private static final String BDV_PARAMETER_SETS = "parametersets:";
  /** The prefix for the bdv model icon images. */
  private static final String BDV_MODEL_ICONS_TYPE =
      "com.siemens.fsp.f20.fu20.item:bdv.resources.model.";
  /** The name of the properties config resource bundle. */
  private static final String BDV_PROPERTIES_CONFIG = "properties_config:";
  /** The name of the properties metadata resource bundle. */
  private static final String BDV_PROPERTIES_METADATA = "properties_metadata:";
  /** The name of the properties process resource bundle. */
  private static final String BDV_PROPERTIES_PROCESS = "properties_process:";
  /** The name of the toolmetadata resource bundle. */
  private static final String BDV_TOOLMETADATA = "toolmetadata:";
  /** The name of the incidents resource bundle. */
  private static final String BDV_INCIDENTS = "incidents:";
  /** The name of the references resource bundle. */
  private static final String BDV_REFERENCES = "references:";
  /** The name of the commands resource bundle. */
  private static final String BDV_COMMANDS = "commands:";
  /** The name of the interfaces resource bundle. */
  private static final String BDV_INTERFACES = "interfaces:";
  /** The name of the constraint messages resource bundle. */
  private static final String BDV_CONSTRAINT_MESSAGES = "constraintmessages:";
  /** Separator between the context names of a fallback resolver. */
  private static final String COMMA_SEPARATOR = ",";

  /** The file name prefix of the mapping icon key TMX resources. */
  private static final String MAPPING_KEY_RESOURCES_PREFIX = "icon_";

  /** The default context to be used. */
  private Context _defaultContext = null;
  /** The default mapping context to be used. */
  private Context _defaultMappingContext = null;
  /** The default media context to be used. */
  private MediaContext _defaultMediaContext = null;
  /** The identification of this BDV resource manager. */
  private String _identification;
  /** The mapping context to be used. */
  private Context _mappingContext = null;
  /** The mapping resource manager. */
  private ResourceManager _mappingResourceManager = null;
  /** The media manager to be used. */
  private MediaManager _mediaManager = null;
  /** The resource manager to be used. */
  private ResourceManager _resourceManager = null;

  /** Create and initialize a new instance of this class. */
  public BDVResourceManagerImpl(String identification, final Collection<URL> tmxResources,
      final Collection<URL> baseImageURLs) throws BaseException
  {
    // Stored first because every registry name below is derived from it, and initialize relies on
    // those names to decide between first creation and reload.
    _identification = identification;

    // Builds the regex ".*icon_[a-zA-Z]+[.]tmx"; the replace makes the dot before "tmx" literal.
    // For example ".../icon_de.tmx" matches, while ".../icon_de_DE.tmx" does not because the
    // underscore is outside [a-zA-Z], and ".../texts.tmx" does not either.
    final String pattern =
        new StringBuilder(".*" + MAPPING_KEY_RESOURCES_PREFIX + "[a-zA-Z]+").append(".tmx".replace(".", "[.]"))
            .toString();

    // With complement true this keeps the URLs that do not match, so everything that is not an
    // icon mapping file becomes a text resource.
    Collection<URL> textResources = filterTMXResources(tmxResources, pattern, true);
    // With complement false this keeps only the matching URLs; together with the previous call,
    // each input URL lands in exactly one of the two collections.
    Collection<URL> mappingIconKeyResources = filterTMXResources(tmxResources, pattern, false);
    // Only the first base image URL is used; an empty collection makes iterator().next() throw
    // NoSuchElementException before anything is registered.
    URL baseURL = baseImageURLs.iterator().next();

    // Must run after the two collections and the base URL are ready, because the first-creation
    // and reload paths both build loaders from them.
    initialize(textResources, mappingIconKeyResources, baseURL);
  }

  /**
   * Filter TMX resources according to a given regular expression.
   * To exclude the results of this filter, use the <code>complement</code> <em>true</em> parameter.
   * 
   * @param fullTMXResources
   *          The TMX resource URLs.
   * @param pattern
   *          The regular expression to filter the given resources.
   * @param complement
   *          Boolean indicating if the results should be excluded or not. If <em>true</em>, the
   *          matched resources will be excluded from the results of this method.
   * @return The collection of the URLs, matching the given <code>pattern</code>. If the complement
   *         parameter is set to <em>true</em>, the results will be excluded.
   */
  private static Collection<URL> filterTMXResources(Collection<URL> fullTMXResources,
      String pattern, boolean complement)
  {
    // A new list is built on every call, in the iteration order of the input, so callers never
    // share it with the given collection.
    Collection<URL> returnValue = new ArrayList<URL>();
    for (URL actualResource : fullTMXResources)
    {
      // String.matches needs the whole URL string to match, so any text after ".tmx", such as a
      // query, prevents a match.
      final boolean patternMatch = actualResource.toString().matches(pattern);
      // The condition amounts to patternMatch differing from complement: a match with complement
      // false is kept, a non-match with complement true is kept, and the two other combinations
      // are dropped.
      if ((patternMatch && (!complement)) || ((!patternMatch) && (complement)))
      {
        returnValue.add(actualResource);
      }
    }

    return returnValue;
  }

  /** {@inheritDoc} */
  @Override
  public void dispose()
  {
    // The superclass is disposed first; the unregistering below recomputes each name from the
    // identification and plugin settings, so those settings must still give the values used at
    // registration.
    super.dispose();

    // The text resource manager and the mapping resource manager live in the same registry, so
    // each is removed by its own name.
    I18NComponent.getRegistry().unregisterResourceManager(getResourceManagerName());
    I18NComponent.getRegistry().unregisterResourceManager(getMappingResourceManagerName());
    // The media manager is registered under the plain identification, the same string the text
    // resource manager uses.
    I18NComponent.getRegistry().unregisterMediaManager(getMediaManagerName());
    // The default context, the mapping context and the default mapping context are removed here,
    // followed by the default media context.
    I18NComponent.getRegistry().unregisterContext(getDefaultContextName());
    I18NComponent.getRegistry().unregisterContext(getMappingContextName());
    I18NComponent.getRegistry().unregisterContext(getDefaultMappingContextName());
    I18NComponent.getRegistry().unregisterMediaContext(getDefaultMediaContextName());
  }

  /** {@inheritDoc} */
  @SuppressWarnings("unchecked")
  @Override
  public List<String> getBundleKeys(final String bundle)
  {
    // An immutable empty list is the result whenever the processor knows no keys for the bundle.
    List<String> bundleKeys = Collections.<String> emptyList();
    // The cast expects the loader type that initialize installs for the text resource manager.
    final ResourceLoader loader = (ResourceLoader) getContext().getResourceManager().getLoader();
    // The processor is the one that parsed the text TMX files, so the keys come from the last load
    // or reload.
    final Set<String> processorBundleKeys = ((BDVTMXProcessor) loader.getProcessor()).getBundleKeys(bundle);
    if (processorBundleKeys != null)
    {
      // The processor's set is copied into a new ArrayList, so the caller gets a list it can
      // change without touching the processor.
      bundleKeys = new ArrayList<String>(processorBundleKeys);
    }
    return bundleKeys;
  }

  /** {@inheritDoc} */
  @Override
  public String getBundleText(final String bundle, final String bundleElement)
  {
    // Joins bundle and element with a colon, e.g. ("enums", "Color") becomes "enums:Color", which
    // is the same key getEnumText builds; no tooltip suffix is added, and String.valueOf turns a
    // null bundle into "null:" instead of throwing.
    return getResourceString(new StringBuilder(String.valueOf(bundle)).append(":").append(bundleElement).toString());
  }

  /** {@inheritDoc} */
  @Override
  public String getBundleText(final String bundle, final String bundleElement,
      final boolean tooltip)
  {
    // This "!element!" text, e.g. "!Pump!" for element "Pump", is returned only when the bundle is
    // null or not one of the names checked below.
    String returnValue = new StringBuilder(EXCLAMATION_SIGN).append(bundleElement)
        .append(EXCLAMATION_SIGN).toString();

    // A null bundle is logged as an error and not looked up.
    if (bundle != null)
    {
      // CHECKSTYLE:OFF
      if (bundle.equals("commands"))
      {
        // Commands, constraint messages, CSV importer texts, element categories, enums, event
        // categories, incidents, parameter sets and tool metadata ignore the tooltip flag in this
        // dispatch.
        returnValue = getCommandText(bundleElement);
      }
      else if (bundle.equals("constraintmessages"))
      {
        returnValue = getConstraintMessage(bundleElement);
      }
      else if (bundle.equals("csvimporter"))
      {
        returnValue = getCSVImporterText(bundleElement);
      }
      else if (bundle.equals("elementcategories"))
      {
        // Element categories reached through this generic dispatch always use the COMMON key type.
        returnValue =
            getElementCategoryText(bundleElement, ModelTextProperty.ElementCategoryKeyType.COMMON);
      }
      else if (bundle.equals("elementtypes") || bundle.equals("interfaces"))
      {
        // Both bundle names go to the same method, which tries the element type key first and then
        // the interface key, so an interface key is used only when no element type text exists.
        returnValue = getEOITypeText(bundleElement, tooltip);
      }
      else if (bundle.equals("enums"))
      {
        returnValue = getEnumText(bundleElement);
      }
      else if (bundle.equals("eventcategories"))
      {
        returnValue = getEventCategoryText(bundleElement);
      }
      else if (bundle.equals("childgroups"))
      {
        // Child groups, properties of all three kinds and references pass the tooltip flag on,
        // which appends "_tooltip" to the key.
        returnValue = getChildGroupText(bundleElement, tooltip);
      }
      else if (bundle.equals("incidents"))
      {
        returnValue = getIncidentText(bundleElement);
      }
      else if (bundle.equals("parametersets"))
      {
        returnValue = getParameterSetText(bundleElement);
      }
      else if (bundle.equals("properties_config"))
      {
        // getPropertyText builds a "properties_config:" key. The metadata bundle below uses
        // getPropertyMetadataText, which builds a "properties_metadata:" key.
        returnValue = getPropertyText(bundleElement, tooltip);
      }
      else if (bundle.equals("properties_metadata"))
      {
        returnValue = getPropertyMetadataText(bundleElement, tooltip);
      }
      else if (bundle.equals("properties_process"))
      {
        returnValue = getPropertyProcessText(bundleElement, tooltip);
      }
      else if (bundle.equals("references"))
      {
        returnValue = getReferenceText(bundleElement, tooltip);
      }
      else if (bundle.equals("toolmetadata"))
      {
        returnValue = getToolmetadataText(bundleElement);
      }
      else
      {
        // An unknown bundle name is logged with the name between ">>" and "<<" and the "!element!"
        // text is returned.
        LOGGER.error(new StringBuilder(LOG_ERROR_MSG_UNKNOWN_BUNDLE_IDENTIFICATOR).append(bundle)
            .append(LOG_MSG_CLOSING_SIGN).toString());
      }
      // CHECKSTYLE:ON
    }
    else
    {
      LOGGER.error(LOG_ERROR_MSG_BUNDLE_IDENTIFICATOR_NULL);
    }

    // Every branch assigns the result of a lookup, so the "!element!" text survives only on the
    // two error paths.
    return returnValue;
  }

  /** {@inheritDoc} */
  @Override
  public String getBundleText(final String bundle, final String bundleElement,
      final Map<String, ?> localProperties)
  {
    // Same colon-joined key as the plain variant; the local properties go to the inherited
    // getResourceString overload unchanged.
    return getResourceString(new StringBuilder(String.valueOf(bundle)).append(":").append(bundleElement).toString(),
        localProperties);
  }

  /** {@inheritDoc} */
  @Override
  public String getBundleText(final String bundle, final String bundleElement,
      final Map<String, ?> localProperties, final boolean tooltip)
  {
    // Same dispatch as the variant without properties; each branch forwards the local properties
    // to the matching specific getter.
    String returnValue = new StringBuilder(EXCLAMATION_SIGN).append(bundleElement)
        .append(EXCLAMATION_SIGN).toString();

    if (bundle != null)
    {
      // CHECKSTYLE:OFF
      if (bundle.equals("commands"))
      {
        returnValue = getCommandText(bundleElement, localProperties);
      }
      else if (bundle.equals("constraintmessages"))
      {
        returnValue = getConstraintMessage(bundleElement, localProperties);
      }
      else if (bundle.equals("csvimporter"))
      {
        returnValue = getCSVImporterText(bundleElement, localProperties);
      }
      else if (bundle.equals("elementcategories"))
      {
        returnValue =
            getElementCategoryText(bundleElement, localProperties,
                ModelTextProperty.ElementCategoryKeyType.COMMON);
      }
      else if (bundle.equals("elementtypes") || bundle.equals("interfaces"))
      {
        returnValue = getEOITypeText(bundleElement, localProperties, tooltip);
      }
      else if (bundle.equals("enums"))
      {
        returnValue = getEnumText(bundleElement, localProperties);
      }
      else if (bundle.equals("eventcategories"))
      {
        returnValue = getEventCategoryText(bundleElement, localProperties);
      }
      else if (bundle.equals("childgroups"))
      {
        returnValue = getChildGroupText(bundleElement, localProperties, tooltip);
      }
      else if (bundle.equals("incidents"))
      {
        returnValue = getIncidentText(bundleElement, localProperties);
      }
      else if (bundle.equals("parametersets"))
      {
        returnValue = getParameterSetText(bundleElement, localProperties);
      }
      else if (bundle.equals("properties_config"))
      {
        returnValue = getPropertyText(bundleElement, localProperties, tooltip);
      }
      else if (bundle.equals("properties_metadata"))
      {
        returnValue = getPropertyMetadataText(bundleElement, localProperties, tooltip);
      }
      else if (bundle.equals("properties_process"))
      {
        returnValue = getPropertyProcessText(bundleElement, localProperties, tooltip);
      }
      else if (bundle.equals("references"))
      {
        returnValue = getReferenceText(bundleElement, localProperties, tooltip);
      }
      else if (bundle.equals("toolmetadata"))
      {
        returnValue = getToolmetadataText(bundleElement, localProperties);
      }
      else
      {
        LOGGER.error(new StringBuilder(LOG_ERROR_MSG_UNKNOWN_BUNDLE_IDENTIFICATOR).append(bundle)
            .append(LOG_MSG_CLOSING_SIGN).toString());
      }
      // CHECKSTYLE:ON
    }
    else
    {
      // A null bundle is only logged; the "!element!" text is returned.
      LOGGER.error(LOG_ERROR_MSG_BUNDLE_IDENTIFICATOR_NULL);
    }

    return returnValue;
  }

  /** {@inheritDoc} */
  @Override
  public String getBundleText(final String bundle, final String bundleElement,
      final Map<String, ?> localProperties, final String defaultValue)
  {
    // Same colon-joined key; both the local properties and the default value are forwarded to the
    // inherited lookup.
    return getResourceString(new StringBuilder(String.valueOf(bundle)).append(":").append(bundleElement).toString(),
        localProperties, defaultValue);
  }

  /** {@inheritDoc} */
  @Override
  public String getBundleText(final String bundle, final String bundleElement,
      final Map<String, ?> localProperties, final String defaultValue, final boolean tooltip)
  {
    // Unlike the variants without a default, null and unknown bundles return the caller's default
    // value, which may itself be null.
    String returnValue = defaultValue;

    if (bundle != null)
    {
      // CHECKSTYLE:OFF
      if (bundle.equals("commands"))
      {
        returnValue = getCommandText(bundleElement, localProperties, defaultValue);
      }
      else if (bundle.equals("constraintmessages"))
      {
        returnValue = getConstraintMessage(bundleElement, localProperties, defaultValue);
      }
      else if (bundle.equals("csvimporter"))
      {
        returnValue = getCSVImporterText(bundleElement, localProperties, defaultValue);
      }
      else if (bundle.equals("elementcategories"))
      {
        returnValue =
            getElementCategoryText(bundleElement, localProperties, defaultValue,
                ModelTextProperty.ElementCategoryKeyType.COMMON);
      }
      else if (bundle.equals("elementtypes") || bundle.equals("interfaces"))
      {
        returnValue = getEOITypeText(bundleElement, localProperties, defaultValue, tooltip);
      }
      else if (bundle.equals("enums"))
      {
        returnValue = getEnumText(bundleElement, localProperties, defaultValue);
      }
      else if (bundle.equals("eventcategories"))
      {
        returnValue = getEventCategoryText(bundleElement, localProperties, defaultValue);
      }
      else if (bundle.equals("childgroups"))
      {
        returnValue = getChildGroupText(bundleElement, localProperties, defaultValue, tooltip);
      }
      else if (bundle.equals("incidents"))
      {
        returnValue = getIncidentText(bundleElement, localProperties, defaultValue);
      }
      else if (bundle.equals("parametersets"))
      {
        returnValue = getParameterSetText(bundleElement, localProperties, defaultValue);
      }
      else if (bundle.equals("properties_config"))
      {
        returnValue = getPropertyText(bundleElement, localProperties, defaultValue, tooltip);
      }
      else if (bundle.equals("properties_metadata"))
      {
        returnValue = getPropertyMetadataText(bundleElement, localProperties, defaultValue, tooltip);
      }
      else if (bundle.equals("properties_process"))
      {
        returnValue = getPropertyProcessText(bundleElement, localProperties, defaultValue, tooltip);
      }
      else if (bundle.equals("references"))
      {
        returnValue = getReferenceText(bundleElement, localProperties, defaultValue, tooltip);
      }
      else if (bundle.equals("toolmetadata"))
      {
        returnValue = getToolmetadataText(bundleElement, localProperties, defaultValue);
      }
      else
      {
        // The caller's default is returned after logging the unknown bundle name.
        LOGGER.error(new StringBuilder(LOG_ERROR_MSG_UNKNOWN_BUNDLE_IDENTIFICATOR).append(bundle)
            .append(LOG_MSG_CLOSING_SIGN).toString());
      }
      // CHECKSTYLE:ON
    }
    else
    {
      LOGGER.error(LOG_ERROR_MSG_BUNDLE_IDENTIFICATOR_NULL);
    }

    return returnValue;
  }

  /** {@inheritDoc} */
  @Override
  public String getBundleText(final String bundle, final String bundleElement,
      final String defaultValue)
  {
    // Same colon-joined key, forwarded with the default value only.
    return getResourceString(
        new StringBuilder(String.valueOf(bundle)).append(":").append(bundleElement).toString(), defaultValue);
  }

  /** {@inheritDoc} */
  @Override
  public String getBundleText(final String bundle, final String bundleElement,
      final String defaultValue, final boolean tooltip)
  {
    // As in the variant with properties, the caller's default is the result for a null or unknown
    // bundle.
    String returnValue = defaultValue;

    if (bundle != null)
    {
      // CHECKSTYLE:OFF
      if (bundle.equals("commands"))
      {
        returnValue = getCommandText(bundleElement, defaultValue);
      }
      else if (bundle.equals("constraintmessages"))
      {
        returnValue = getConstraintMessage(bundleElement, defaultValue);
      }
      else if (bundle.equals("csvimporter"))
      {
        returnValue = getCSVImporterText(bundleElement, defaultValue);
      }
      else if (bundle.equals("elementcategories"))
      {
        returnValue =
            getElementCategoryText(bundleElement, defaultValue,
                ModelTextProperty.ElementCategoryKeyType.COMMON);
      }
      else if (bundle.equals("elementtypes") || bundle.equals("interfaces"))
      {
        returnValue = getEOITypeText(bundleElement, defaultValue, tooltip);
      }
      else if (bundle.equals("enums"))
      {
        returnValue = getEnumText(bundleElement, defaultValue);
      }
      else if (bundle.equals("eventcategories"))
      {
        returnValue = getEventCategoryText(bundleElement, defaultValue);
      }
      else if (bundle.equals("childgroups"))
      {
        returnValue = getChildGroupText(bundleElement, defaultValue, tooltip);
      }
      else if (bundle.equals("incidents"))
      {
        returnValue = getIncidentText(bundleElement, defaultValue);
      }
      else if (bundle.equals("parametersets"))
      {
        returnValue = getParameterSetText(bundleElement, defaultValue);
      }
      else if (bundle.equals("properties_config"))
      {
        returnValue = getPropertyText(bundleElement, defaultValue, tooltip);
      }
      else if (bundle.equals("properties_metadata"))
      {
        returnValue = getPropertyMetadataText(bundleElement, defaultValue, tooltip);
      }
      else if (bundle.equals("properties_process"))
      {
        returnValue = getPropertyProcessText(bundleElement, defaultValue, tooltip);
      }
      else if (bundle.equals("references"))
      {
        returnValue = getReferenceText(bundleElement, defaultValue, tooltip);
      }
      else if (bundle.equals("toolmetadata"))
      {
        returnValue = getToolmetadataText(bundleElement, defaultValue);
      }
      else
      {
        LOGGER.error(new StringBuilder(LOG_ERROR_MSG_UNKNOWN_BUNDLE_IDENTIFICATOR).append(bundle)
            .append(LOG_MSG_CLOSING_SIGN).toString());
      }
      // CHECKSTYLE:ON
    }
    else
    {
      LOGGER.error(LOG_ERROR_MSG_BUNDLE_IDENTIFICATOR_NULL);
    }

    return returnValue;
  }

  /** {@inheritDoc} */
  @Override
  public String getCommandText(final String command)
  {
    // Builds "commands:" plus the name, e.g. "save" becomes "commands:save"; the four command
    // overloads differ only in which inherited getResourceString overload receives that key.
    return getResourceString(getBDVKey(command, BDV_COMMANDS, false));
  }

  /** {@inheritDoc} */
  @Override
  public String getCommandText(final String command, final Map<String, ?> localProperties)
  {
    // Same key as the plain overload; only the local properties are added to the lookup.
    return getResourceString(getBDVKey(command, BDV_COMMANDS, false), localProperties);
  }

  /** {@inheritDoc} */
  @Override
  public String getCommandText(final String command, final Map<String, ?> localProperties,
      final String defaultValue)
  {
    return getResourceString(getBDVKey(command, BDV_COMMANDS, false), localProperties,
        defaultValue);
  }

  /** {@inheritDoc} */
  @Override
  public String getCommandText(final String command, final String defaultValue)
  {
    return getResourceString(getBDVKey(command, BDV_COMMANDS, false), defaultValue);
  }

  /** {@inheritDoc} */
  @Override
  public String getConstraintMessage(final String problemDescriptionId)
  {
    // Keys take the form "constraintmessages:" plus the problem description id; the id is never
    // given a tooltip suffix.
    return getResourceString(getBDVKey(problemDescriptionId, BDV_CONSTRAINT_MESSAGES, false));
  }

  /** {@inheritDoc} */
  @Override
  public String getConstraintMessage(final String problemDescriptionId,
      final Map<String, ?> localProperties)
  {
    return getResourceString(getBDVKey(problemDescriptionId, BDV_CONSTRAINT_MESSAGES, false),
        localProperties);
  }

  /** {@inheritDoc} */
  @Override
  public String getConstraintMessage(final String problemDescriptionId,
      final Map<String, ?> localProperties, final String defaultValue)
  {
    return getResourceString(getBDVKey(problemDescriptionId, BDV_CONSTRAINT_MESSAGES, false),
        localProperties, defaultValue);
  }

  /** {@inheritDoc} */
  @Override
  public String getConstraintMessage(final String problemDescriptionId, final String defaultValue)
  {
    return getResourceString(getBDVKey(problemDescriptionId, BDV_CONSTRAINT_MESSAGES, false),
        defaultValue);
  }

  /** {@inheritDoc} */
  @Override
  public String getCSVImporterText(final String element)
  {
    // Keys take the form "csvimporter:" plus the element name, with no tooltip suffix in any
    // overload.
    return getResourceString(getBDVKey(element, BDV_CSV_IMPORTER, false));
  }

  /** {@inheritDoc} */
  @Override
  public String getCSVImporterText(final String element, final Map<String, ?> localProperties)
  {
    return getResourceString(getBDVKey(element, BDV_CSV_IMPORTER, false), localProperties);
  }

  /** {@inheritDoc} */
  @Override
  public String getCSVImporterText(final String element, final Map<String, ?> localProperties,
      final String defaultValue)
  {
    return getResourceString(getBDVKey(element, BDV_CSV_IMPORTER, false), localProperties,
        defaultValue);
  }

  /** {@inheritDoc} */
  @Override
  public String getCSVImporterText(final String element, final String defaultValue)
  {
    return getResourceString(getBDVKey(element, BDV_CSV_IMPORTER, false), defaultValue);
  }

  /** {@inheritDoc} */
  @Override
  public String getElementCategoryText(final String elementCategory,
      ModelTextProperty.ElementCategoryKeyType elementCategoryKeyType)
  {
    // The category name is first extended by the key type's suffix and only then prefixed with
    // "elementcategories:"; String.valueOf turns a null category into "null", while a null key
    // type throws NullPointerException.
    return getResourceString(getBDVKey(
        new StringBuilder(String.valueOf(elementCategory)).append(elementCategoryKeyType.getKeyType()).toString(),
        BDV_ELEMENT_CATEGORY, false));
  }

  /** {@inheritDoc} */
  @Override
  public String getElementCategoryText(final String elementCategory,
      final Map<String, ?> localProperties, ModelTextProperty.ElementCategoryKeyType elementCategoryKeyType)
  {
    // Builds the same key as the overload without properties and adds the local properties to the
    // lookup.
    return getResourceString(
        getBDVKey(
            new StringBuilder(String.valueOf(elementCategory)).append(elementCategoryKeyType.getKeyType())
            .toString(), BDV_ELEMENT_CATEGORY, false), localProperties);
  }

  /** {@inheritDoc} */
  @Override
  public String getElementCategoryText(final String elementCategory,
      final Map<String, ?> localProperties, final String defaultValue,
      ModelTextProperty.ElementCategoryKeyType elementCategoryKeyType)
  {
    return getResourceString(
        getBDVKey(
            new StringBuilder(String.valueOf(elementCategory)).append(elementCategoryKeyType.getKeyType())
            .toString(), BDV_ELEMENT_CATEGORY, false), localProperties,
            defaultValue);
  }

  /** {@inheritDoc} */
  @Override
  public String getElementCategoryText(final String elementCategory, final String defaultValue,
      ModelTextProperty.ElementCategoryKeyType elementCategoryKeyType)
  {
    // Builds the same key and passes only the default value to the lookup.
    return getResourceString(getBDVKey(
        new StringBuilder(String.valueOf(elementCategory)).append(elementCategoryKeyType.getKeyType()).toString(),
        BDV_ELEMENT_CATEGORY, false), defaultValue);
  }

  /** {@inheritDoc} */
  @Override
  public String getEnumText(final String enumeration)
  {
    // Keys take the form "enums:" plus the enumeration name.
    return getResourceString(getBDVKey(enumeration, BDV_ENUMERATIONS, false));
  }

  /** {@inheritDoc} */
  @Override
  public String getEnumText(final String enumeration, final Map<String, ?> localProperties)
  {
    return getResourceString(getBDVKey(enumeration, BDV_ENUMERATIONS, false), localProperties);
  }

  /** {@inheritDoc} */
  @Override
  public String getEnumText(final String enumeration, final Map<String, ?> localProperties,
      final String defaultValue)
  {
    return getResourceString(getBDVKey(enumeration, BDV_ENUMERATIONS, false), localProperties,
        defaultValue);
  }

  /** {@inheritDoc} */
  @Override
  public String getEnumText(final String enumeration, final String defaultValue)
  {
    return getResourceString(getBDVKey(enumeration, BDV_ENUMERATIONS, false), defaultValue);
  }

  /** {@inheritDoc} */
  @Override
  public String getEOITypeText(final String eoiTypeName, final boolean tooltip)
  {
    // Each branch builds its key twice, once for the availability check and once for the lookup,
    // so a found text costs two lookups.
    String resourceString = null;

    // Example: "Pump" with tooltip true is checked first as "elementtypes:Pump_tooltip".
    if (isLocalizationAvailable(getBDVKey(eoiTypeName, BDV_ELEMENT_TYPE, tooltip)))
    {
      resourceString = getResourceString(getBDVKey(eoiTypeName, BDV_ELEMENT_TYPE, tooltip));
    }
    else if (isLocalizationAvailable(getBDVKey(eoiTypeName, BDV_INTERFACES, tooltip)))
    {
      resourceString = getResourceString(getBDVKey(eoiTypeName, BDV_INTERFACES, tooltip));
    }
    else
    {
      // When neither key resolves, the element type key is looked up anyway, so the inherited
      // unresolved-key handling reports it under the element type bundle.
      resourceString = getResourceString(getBDVKey(eoiTypeName, BDV_ELEMENT_TYPE, tooltip));
    }

    return resourceString;
  }

  /** {@inheritDoc} */
  @Override
  public String getEOITypeText(final String eoiTypeName, final Map<String, ?> localProperties,
      final boolean tooltip)
  {
    String resourceString = null;

    // The check uses a lookup without local properties; the properties are applied only in the
    // lookup that produces the result.
    if (isLocalizationAvailable(getBDVKey(eoiTypeName, BDV_ELEMENT_TYPE, tooltip)))
    {
      resourceString =
          getResourceString(getBDVKey(eoiTypeName, BDV_ELEMENT_TYPE, tooltip), localProperties);
    }
    else if (isLocalizationAvailable(getBDVKey(eoiTypeName, BDV_INTERFACES, tooltip)))
    {
      resourceString =
          getResourceString(getBDVKey(eoiTypeName, BDV_INTERFACES, tooltip), localProperties);
    }
    else
    {
      resourceString =
          getResourceString(getBDVKey(eoiTypeName, BDV_ELEMENT_TYPE, tooltip), localProperties);
    }

    return resourceString;
  }

  /** {@inheritDoc} */
  @Override
  public String getEOITypeText(final String eoiTypeName, final Map<String, ?> localProperties,
      final String defaultValue, final boolean tooltip)
  {
    String resourceString = null;

    // The availability check always passes a null default, so the caller's default cannot make a
    // missing key look available.
    if (isLocalizationAvailable(getBDVKey(eoiTypeName, BDV_ELEMENT_TYPE, tooltip)))
    {
      resourceString =
          getResourceString(getBDVKey(eoiTypeName, BDV_ELEMENT_TYPE, tooltip),
              localProperties, defaultValue);
    }
    else if (isLocalizationAvailable(getBDVKey(eoiTypeName, BDV_INTERFACES, tooltip)))
    {
      resourceString =
          getResourceString(getBDVKey(eoiTypeName, BDV_INTERFACES, tooltip), localProperties,
              defaultValue);
    }
    else
    {
      // The caller's default is passed only in this final lookup, so it is what a missing element
      // type and interface text yields, as far as the inherited method returns defaults.
      resourceString =
          getResourceString(getBDVKey(eoiTypeName, BDV_ELEMENT_TYPE, tooltip), localProperties,
              defaultValue);
    }

    return resourceString;
  }

  /** {@inheritDoc} */
  @Override
  public String getEOITypeText(final String eoiTypeName, final String defaultValue,
      final boolean tooltip)
  {
    String resourceString = null;

    // Same three-step order as the other overloads: element type key, then interface key, then the
    // element type key as the fallback.
    if (isLocalizationAvailable(getBDVKey(eoiTypeName, BDV_ELEMENT_TYPE, tooltip)))
    {
      resourceString =
          getResourceString(getBDVKey(eoiTypeName, BDV_ELEMENT_TYPE, tooltip), defaultValue);
    }
    else if (isLocalizationAvailable(getBDVKey(eoiTypeName, BDV_INTERFACES, tooltip)))
    {
      resourceString =
          getResourceString(getBDVKey(eoiTypeName, BDV_INTERFACES, tooltip), defaultValue);
    }
    else
    {
      resourceString =
          getResourceString(getBDVKey(eoiTypeName, BDV_ELEMENT_TYPE, tooltip), defaultValue);
    }

    return resourceString;
  }

  /** {@inheritDoc} */
  @Override
  public String getEventCategoryText(final String eventCategory)
  {
    // Keys take the form "eventcategories:" plus the category name.
    return getResourceString(getBDVKey(eventCategory, BDV_EVENT_CATEGORY, false));
  }

  /** {@inheritDoc} */
  @Override
  public String getEventCategoryText(final String eventCategory,
      final Map<String, ?> localProperties)
  {
    return getResourceString(getBDVKey(eventCategory, BDV_EVENT_CATEGORY, false), localProperties);
  }

  /** {@inheritDoc} */
  @Override
  public String getEventCategoryText(final String eventCategory,
      final Map<String, ?> localProperties, final String defaultValue)
  {
    return getResourceString(getBDVKey(eventCategory, BDV_EVENT_CATEGORY, false), localProperties,
        defaultValue);
  }

  /** {@inheritDoc} */
  @Override
  public String getEventCategoryText(final String eventCategory, final String defaultValue)
  {
    return getResourceString(getBDVKey(eventCategory, BDV_EVENT_CATEGORY, false), defaultValue);
  }

  /** {@inheritDoc} */
  @Override
  public String getChildGroupText(final String childGroup, boolean tooltip)
  {
    // Child group keys honour the tooltip flag, e.g. "Inputs" with tooltip true becomes
    // "childgroups:Inputs_tooltip".
    return getResourceString(getBDVKey(childGroup, BDV_CHILDGROUPS, tooltip));
  }

  /** {@inheritDoc} */
  @Override
  public String getChildGroupText(final String childGroup, final Map<String, ?> localProperties,
      boolean tooltip)
  {
    return getResourceString(getBDVKey(childGroup, BDV_CHILDGROUPS, tooltip), localProperties);
  }

  /** {@inheritDoc} */
  @Override
  public String getChildGroupText(final String childGroup, final Map<String, ?> localProperties,
      final String defaultValue, boolean tooltip)
  {
    return getResourceString(getBDVKey(childGroup, BDV_CHILDGROUPS, tooltip), localProperties,
        defaultValue);
  }

  /** {@inheritDoc} */
  @Override
  public String getChildGroupText(final String childGroup, final String defaultValue,
      boolean tooltip)
  {
    return getResourceString(getBDVKey(childGroup, BDV_CHILDGROUPS, tooltip), defaultValue);
  }

  /** {@inheritDoc} */
  @Override
  public String getIncidentText(final String incident)
  {
    // Keys take the form "incidents:" plus the incident name.
    return getResourceString(getBDVKey(incident, BDV_INCIDENTS, false));
  }

  /** {@inheritDoc} */
  @Override
  public String getIncidentText(final String incident, final Map<String, ?> localProperties)
  {
    return getResourceString(getBDVKey(incident, BDV_INCIDENTS, false), localProperties);
  }

  /** {@inheritDoc} */
  @Override
  public String getIncidentText(final String incident, final Map<String, ?> localProperties,
      final String defaultValue)
  {
    return getResourceString(getBDVKey(incident, BDV_INCIDENTS, false), localProperties,
        defaultValue);
  }

  /** {@inheritDoc} */
  @Override
  public String getIncidentText(final String incident, final String defaultValue)
  {
    return getResourceString(getBDVKey(incident, BDV_INCIDENTS, false), defaultValue);
  }

  /** Get the locales found in the text and mapping resources. */
  public Collection<Locale> getLocales()
  {
    // A set is used so that a locale found in both the text and the mapping resources appears
    // once; the iteration order is unspecified.
    final Set<Locale> availableLocales = new HashSet<Locale>();

    // The cast expects the loader and processor types that initialize installs for the text
    // resources.
    ResourceLoader loader = (ResourceLoader) getContext().getResourceManager().getLoader();
    availableLocales.addAll(((BDVTMXProcessor) loader.getProcessor()).getFoundLocales());

    // Mapping locales are read through the media context's underlying context, whose loader is
    // expected to hold the ToolTMXProcessor of the icon mapping files.
    loader = (ResourceLoader) getMediaContext().getContext().getResourceManager().getLoader();
    availableLocales.addAll(((ToolTMXProcessor) loader.getProcessor()).getFoundLocales());

    // The HashSet itself is returned, so callers can change it without affecting the processors.
    return availableLocales;
  }

  /** {@inheritDoc} */
  @Override
  public Image getModelImage(final String elementName)
  {
    // The key is the model icon prefix followed by the element name, never with a tooltip suffix;
    // the image lookup itself is inherited.
    return getImage(getBDVKey(elementName, BDV_MODEL_ICONS_TYPE, false));
  }

  /** {@inheritDoc} */
  @Override
  public Image getModelImage(final String elementName, final Image defaultImage)
  {
    // The given default image is passed through to the inherited lookup.
    return getImage(getBDVKey(elementName, BDV_MODEL_ICONS_TYPE, false), defaultImage);
  }

  /** {@inheritDoc} */
  @Override
  public ImageDescriptor getModelImageDescriptor(final String elementName)
  {
    // Uses the same key as getModelImage but asks for a descriptor instead of an image.
    return getImageDescriptor(getBDVKey(elementName, BDV_MODEL_ICONS_TYPE, false));
  }

  /** {@inheritDoc} */
  @Override
  public ImageDescriptor getModelImageDescriptor(final String elementName,
      final ImageDescriptor defaultImageDescriptor)
  {
    return getImageDescriptor(getBDVKey(elementName, BDV_MODEL_ICONS_TYPE, false),
        defaultImageDescriptor);
  }

  /** {@inheritDoc} */
  @Override
  public String getParameterSetText(final String parameterSet)
  {
    // Keys take the form "parametersets:" plus the parameter set name.
    return getResourceString(getBDVKey(parameterSet, BDV_PARAMETER_SETS, false));
  }

  /** {@inheritDoc} */
  @Override
  public String getParameterSetText(final String parameterSet, final Map<String, ?> localProperties)
  {
    return getResourceString(getBDVKey(parameterSet, BDV_PARAMETER_SETS, false), localProperties);
  }

  /** {@inheritDoc} */
  @Override
  public String getParameterSetText(final String parameterSet,
      final Map<String, ?> localProperties, final String defaultValue)
  {
    return getResourceString(getBDVKey(parameterSet, BDV_PARAMETER_SETS, false), localProperties,
        defaultValue);
  }

  /** {@inheritDoc} */
  @Override
  public String getParameterSetText(final String parameterSet, final String defaultValue)
  {
    return getResourceString(getBDVKey(parameterSet, BDV_PARAMETER_SETS, false), defaultValue);
  }

  /** {@inheritDoc} */
  @Override
  public String getPropertyMetadataText(final String property, boolean tooltip)
  {
    // Metadata keys honour the tooltip flag, e.g. "Speed" with tooltip true becomes
    // "properties_metadata:Speed_tooltip".
    return getResourceString(getBDVKey(property, BDV_PROPERTIES_METADATA, tooltip));
  }

  /** {@inheritDoc} */
  @Override
  public String getPropertyMetadataText(final String property,
      final Map<String, ?> localProperties, boolean tooltip)
  {
    return getResourceString(getBDVKey(property, BDV_PROPERTIES_METADATA, tooltip),
        localProperties);
  }

  /** {@inheritDoc} */
  @Override
  public String getPropertyMetadataText(final String property,
      final Map<String, ?> localProperties, final String defaultValue, boolean tooltip)
  {
    return getResourceString(getBDVKey(property, BDV_PROPERTIES_METADATA, tooltip),
        localProperties, defaultValue);
  }

  /** {@inheritDoc} */
  @Override
  public String getPropertyMetadataText(final String property, final String defaultValue,
      boolean tooltip)
  {
    return getResourceString(getBDVKey(property, BDV_PROPERTIES_METADATA, tooltip),
        defaultValue);
  }

  /** {@inheritDoc} */
  @Override
  public String getPropertyProcessText(final String property, boolean tooltip)
  {
    // Process keys take the form "properties_process:" plus the property name, with "_tooltip"
    // appended when the flag is set.
    return getResourceString(getBDVKey(property, BDV_PROPERTIES_PROCESS, tooltip));
  }

  /** {@inheritDoc} */
  @Override
  public String getPropertyProcessText(final String property,
      final Map<String, ?> localProperties, boolean tooltip)
  {
    return getResourceString(getBDVKey(property, BDV_PROPERTIES_PROCESS, tooltip),
        localProperties);
  }

  /** {@inheritDoc} */
  @Override
  public String getPropertyProcessText(final String property,
      final Map<String, ?> localProperties, final String defaultValue, boolean tooltip)
  {
    return getResourceString(getBDVKey(property, BDV_PROPERTIES_PROCESS, tooltip),
        localProperties, defaultValue);
  }

  /** {@inheritDoc} */
  @Override
  public String getPropertyProcessText(final String property, final String defaultValue,
      boolean tooltip)
  {
    return getResourceString(getBDVKey(property, BDV_PROPERTIES_PROCESS, tooltip), defaultValue);
  }

  /** {@inheritDoc} */
  @Override
  public String getPropertyText(final String property, boolean tooltip)
  {
    // Config keys take the form "properties_config:" plus the property name, with "_tooltip"
    // appended when the flag is set.
    return getResourceString(getBDVKey(property, BDV_PROPERTIES_CONFIG, tooltip));
  }

  /** {@inheritDoc} */
  @Override
  public String getPropertyText(final String property, final Map<String, ?> localProperties,
      boolean tooltip)
  {
    return getResourceString(getBDVKey(property, BDV_PROPERTIES_CONFIG, tooltip), localProperties);
  }

  /** {@inheritDoc} */
  @Override
  public String getPropertyText(final String property, final Map<String, ?> localProperties,
      final String defaultValue, boolean tooltip)
  {
    return getResourceString(getBDVKey(property, BDV_PROPERTIES_CONFIG, tooltip), localProperties,
        defaultValue);
  }

  /** {@inheritDoc} */
  @Override
  public String getPropertyText(final String property, final String defaultValue, boolean tooltip)
  {
    return getResourceString(getBDVKey(property, BDV_PROPERTIES_CONFIG, tooltip), defaultValue);
  }

  /** {@inheritDoc} */
  @Override
  public String getReferenceText(final String reference, boolean tooltip)
  {
    // Reference keys take the form "references:" plus the reference name, with "_tooltip" appended
    // when the flag is set.
    return getResourceString(getBDVKey(reference, BDV_REFERENCES, tooltip));
  }

  /** {@inheritDoc} */
  @Override
  public String getReferenceText(final String reference, final Map<String, ?> localProperties,
      boolean tooltip)
  {
    return getResourceString(getBDVKey(reference, BDV_REFERENCES, tooltip), localProperties);
  }

  /** {@inheritDoc} */
  @Override
  public String getReferenceText(final String reference, final Map<String, ?> localProperties,
      final String defaultValue, boolean tooltip)
  {
    return getResourceString(getBDVKey(reference, BDV_REFERENCES, tooltip), localProperties,
        defaultValue);
  }

  /** {@inheritDoc} */
  @Override
  public String getReferenceText(final String reference, final String defaultValue, boolean tooltip)
  {
    return getResourceString(getBDVKey(reference, BDV_REFERENCES, tooltip), defaultValue);
  }

  /** {@inheritDoc} */
  @Override
  public String getToolmetadataText(final String element)
  {
    // Tool metadata keys take the form "toolmetadata:" plus the element name, with no tooltip
    // suffix.
    return getResourceString(getBDVKey(element, BDV_TOOLMETADATA, false));
  }

  /** {@inheritDoc} */
  @Override
  public String getToolmetadataText(final String element, final Map<String, ?> localProperties)
  {
    return getResourceString(getBDVKey(element, BDV_TOOLMETADATA, false), localProperties);
  }

  /** {@inheritDoc} */
  @Override
  public String getToolmetadataText(final String element, final Map<String, ?> localProperties,
      final String defaultValue)
  {
    return getResourceString(getBDVKey(element, BDV_TOOLMETADATA, false), localProperties,
        defaultValue);
  }

  /** {@inheritDoc} */
  @Override
  public String getToolmetadataText(final String element, final String defaultValue)
  {
    return getResourceString(getBDVKey(element, BDV_TOOLMETADATA, false), defaultValue);
  }

  /** {@inheritDoc} */
  @Override
  public boolean hasModelImage(final String elementName)
  {
    // A null default is passed so that any non-null image returned counts as found.
    Image defaultImage = null;
    // This is a reference comparison with null, so the answer depends on the inherited getImage
    // returning the given default when no image is found.
    if (getModelImage(elementName, defaultImage) != defaultImage)
    {
      return true;
    }

    return false;
  }

  /**
   * Get the BDV resource key to be used to localize text: the resource type prefix followed by
   * the resource name and, for tooltips, the suffix "_tooltip".
   * 
   * @return the BDV resource key
   */
  private String getBDVKey(final String resourceName, final String bdvResourceType,
      boolean tooltip)
  {
    // Example: ("Pump", "elementtypes:", true) gives "elementtypes:Pump_tooltip", and tooltip
    // false gives "elementtypes:Pump"; a null resource name is appended as "null".
    return new StringBuilder(bdvResourceType).append(resourceName)
        .append(tooltip ? "_tooltip" : "") //$NON-NLS-1$ //$NON-NLS-2$
        .toString();
  }

  /** Get lazily the BundleContext. */
  private Context getDefaultContext()
  {
    // The first call fetches the context from the registry and caches it; if the registry returns
    // null the field stays null and the next call asks again.
    if (_defaultContext == null)
    {
      _defaultContext =
          I18NComponent.getRegistry().obtainContext(getDefaultContextName());
    }

    return _defaultContext;
  }

  /** Get the BundleContext name. */
  private String getDefaultContextName()
  {
    // The identification and the setting value are joined without a separator, e.g. identification
    // "modA" and setting "Ctx" give "modACtx".
    return getUniqueIdentifier(ResourcesBdvPlugin.getDefault().getSetting(
        "bdvresourcemanager.context.default.name"));
  }

  /** Get lazily the BundleContext. */
  private Context getDefaultMappingContext()
  {
    // Cached like the default context; it must not be called before initialize has registered the
    // default mapping context.
    if (_defaultMappingContext == null)
    {
      _defaultMappingContext =
          I18NComponent.getRegistry()
          .obtainContext(getDefaultMappingContextName());
    }

    return _defaultMappingContext;
  }

  /** Get the BundleContext name. */
  private String getDefaultMappingContextName()
  {
    // Uses the same identification-plus-setting naming as the other contexts, so dispose can
    // recompute the name.
    return getUniqueIdentifier(ResourcesBdvPlugin.getDefault().getSetting(
        "bdvresourcemanager.mappingcontext.default.name"));
  }

  /** Get lazily the MediaContext. */
  private MediaContext getDefaultMediaContext()
  {
    // The cached value is also read directly as _defaultMediaContext in initialize, which works
    // only after this getter has filled it.
    if (_defaultMediaContext == null)
    {
      _defaultMediaContext =
          I18NComponent.getRegistry().obtainMediaContext(
              getDefaultMediaContextName());
    }

    return _defaultMediaContext;
  }

  /** Get the MediaContext name. */
  private String getDefaultMediaContextName()
  {
    // The media context names follow the identification-plus-setting pattern too.
    return getUniqueIdentifier(ResourcesBdvPlugin.getDefault().getSetting(
        "bdvresourcemanager.mediacontext.default.name"));
  }

  /** Get lazily the Mapping context. */
  private Context getMappingContext()
  {
    // Cached on first call; initialize calls it only after registering the mapping context.
    if (_mappingContext == null)
    {
      _mappingContext =
          I18NComponent.getRegistry().obtainContext(getMappingContextName());
    }

    return _mappingContext;
  }

  /** Get the BundleContext name. */
  private String getMappingContextName()
  {
    return getUniqueIdentifier(ResourcesBdvPlugin.getDefault().getSetting(
        "bdvresourcemanager.mappingcontext.name"));
  }

  /** Get lazily the mapping resource manager. */
  private ResourceManager getMappingResourceManager()
  {
    // Cached on first call; the default mapping context created in initialize gets its resource
    // manager through this getter.
    if (_mappingResourceManager == null)
    {
      _mappingResourceManager =
          I18NComponent.getRegistry().obtainResourceManager(
              getMappingResourceManagerName());
    }

    return _mappingResourceManager;
  }

  /** Get the ResourceManager name. */
  private String getMappingResourceManagerName()
  {
    return getUniqueIdentifier(ResourcesBdvPlugin.getDefault().getSetting(
        "bdvresourcemanager.mapping.manager.name"));
  }

  /** Get lazily the MediaManager. */
  private MediaManager getMediaManager()
  {
    // Cached on first call; both media contexts and their image resolvers get the media manager
    // through this getter.
    if (_mediaManager == null)
    {
      _mediaManager =
          I18NComponent.getRegistry().obtainMediaManager(getMediaManagerName());
    }

    return _mediaManager;
  }

  /** Get the MediaManager name. */
  private String getMediaManagerName()
  {
    // Unlike the contexts, the media manager is named by the plain identification without any
    // setting appended.
    return _identification;
  }

  /** Get lazily the ResourceManager. */
  private ResourceManager getResourceManager()
  {
    // Cached on first call; the text contexts and the reload path get the resource manager through
    // this getter.
    if (_resourceManager == null)
    {
      _resourceManager =
          I18NComponent.getRegistry().obtainResourceManager(
              getResourceManagerName());
    }

    return _resourceManager;
  }

  /** Get the ResourceManager name. */
  private String getResourceManagerName()
  {
    // The same plain identification as the media manager; the two are registered in separate
    // registries, so the names do not collide.
    return _identification;
  }

  /**
   * Get an unique identifier.
   * 
   * @param constant
   *          the identification constant
   * @return The unique identifier.
   */
  private String getUniqueIdentifier(final String constant)
  {
    // String.valueOf turns a null identification into the prefix "null" instead of throwing.
    return new StringBuilder(String.valueOf(_identification)).append(constant).toString();
  }

  /** Initialize the resource manager and all the needed components. */
  private void initialize(final Collection<URL> textResources,
      final Collection<URL> mappingIconKeyResources, URL baseURL) throws BaseException
  {
    // Set only when a resource manager with this name is already registered; it selects the reload
    // branch at the end.
    boolean reload = false;

    // check if the resource manager is already registered
    if (I18NComponent.getRegistry().getResourceManager(getResourceManagerName()) ==
        null)
    {
      // Objects are created in dependency order and each is registered before a later step fetches
      // it back through a lazy getter; a BaseException triggers dispose and is rethrown to the
      // caller.
      try
      {
        //CHECKSTYLE:OFF
        BDVTMXProcessor processor = new BDVTMXProcessor();
        // The provider reads the text TMX files, i.e. every URL not matching the icon pattern.
        FileResourceDocumentProvider provider =
            new FileResourceDocumentProvider(textResources);
        ResourceLoader loader = new ResourceLoader(processor, provider);
        // A reloadable manager is created so that the reload branch can later swap its loader
        // instead of replacing the manager.
        ResourceManager createdResourceManager =
            new ReloadableResourceManager(getResourceManagerName(), loader);
        // Registered before the contexts are built, since getResourceManager below fetches it from
        // the registry by name.
        I18NComponent.getRegistry().registerResourceManager(
            createdResourceManager);

        // Each context gets a fresh key factory for simple string keys.
        KeyFactory keyFactory =
            I18NComponent.createKeyFactory(SimpleStringKey.class,
                SimpleStringKey.CONSTUCTOR, null);

        // This resolver resolves bundle keys and applies the property replacer to local
        // properties.
        Resolver defaultPlainResolver =
            new BundleResolver(PropertyReplacerDeparamStrategy.getInstance());

        // The default context's main resolver is the plain resolver wrapped with the
        // unresolved-key strategy.
        Resolver resolver =
            new UnresolvedKeyStrategyResolverWrapper(defaultPlainResolver,
                AsteriskUnresolvedKeyStrategy.getInstance());

        // The boolean argument is false here and true for the main context below.
        Context createdDefaultContext =
            I18NComponent.createBundleContext(getDefaultContextName(), keyFactory, false,
                getResourceManager(), defaultPlainResolver, resolver);
        // Each text context is given the project's default locale right after creation.
        createdDefaultContext.setDefaultLocale(ResourcesUtils.DEFAULT_LOCALE);
        I18NComponent.getRegistry().registerContext(createdDefaultContext);

        keyFactory =
            I18NComponent.createKeyFactory(SimpleStringKey.class,
                SimpleStringKey.CONSTUCTOR, null);

        Resolver plainResolver =
            new BundleResolver(PropertyReplacerDeparamStrategy.getInstance());

        // The fallback names the main context first and the default context second, separated by a
        // comma, e.g. "modACtx,modADefCtx".
        resolver =
            new FallbackResolver(new StringBuilder(getContextName())
            .append(COMMA_SEPARATOR).append(getDefaultContextName()).toString());

        // The fallback resolver is wrapped with the same unresolved-key strategy as the default
        // context.
        resolver =
            new UnresolvedKeyStrategyResolverWrapper(resolver,
                AsteriskUnresolvedKeyStrategy.getInstance());

        // Both text contexts share one resource manager; only their names, flags and resolvers
        // differ.
        Context createdContext =
            I18NComponent.createBundleContext(getContextName(), keyFactory, true,
                getResourceManager(), plainResolver, resolver);
        createdContext.setDefaultLocale(ResourcesUtils.DEFAULT_LOCALE);
        I18NComponent.getRegistry().registerContext(createdContext);

        // Probes the base URL for a default image, which decides between a relative and an
        // absolute strategy for missing media.
        Object unresolvedMediaStrategy = resolveUnresolvedMediaStrategy(baseURL);

        // The strategy is handed to the media manager under the name "UnresolvedMedia".
        StrategyAccessor strategyAccessor =
            new StrategyAccessor("UnresolvedMedia",
                unresolvedMediaStrategy);

        MediaManager createdMediaManager =
            new MediaManager(getMediaManagerName(), baseURL, URLResolverFactory.getInstance(),
                Collections.singletonList(strategyAccessor));
        // Registered before the media contexts are built, since getMediaManager fetches it from
        // the registry by name.
        I18NComponent.getRegistry().registerMediaManager(createdMediaManager);

        // The mapping manager parses only the icon_*.tmx files, with the tool processor instead of
        // the BDV one.
        ToolTMXProcessor mappingProcessor = new ToolTMXProcessor();
        provider = new FileResourceDocumentProvider(mappingIconKeyResources);
        loader = new ResourceLoader(mappingProcessor, provider);
        ResourceManager createMappingResourceManager =
            new ReloadableResourceManager(getMappingResourceManagerName(), loader);
        // Registered before getMappingResourceManager is first called below.
        I18NComponent.getRegistry().registerResourceManager(
            createMappingResourceManager);

        keyFactory =
            I18NComponent.createKeyFactory(SimpleStringKey.class,
                SimpleStringKey.CONSTUCTOR, null);

        defaultPlainResolver =
            new BundleResolver(PropertyReplacerDeparamStrategy.getInstance());

        // This default mapping context receives null where the other contexts receive a wrapped
        // resolver.
        Context createdDefaultMappingContext =
            I18NComponent.createBundleContext(getDefaultMappingContextName(), keyFactory,
                false, getMappingResourceManager(), defaultPlainResolver, null);

        I18NComponent.getRegistry().registerContext(createdDefaultMappingContext);

        // The default media context sits on the default mapping context, which
        // getDefaultMappingContext fetches from the registry after its registration just above.
        final MediaContext createdDefaultMediaContext =
            new MediaContext(getDefaultMediaContextName(), getDefaultMappingContext(), false,
                getMediaManager());
        // One resolver serves as both plain and full image resolver here, so the default media
        // context does no fallback of its own.
        ImageResolver imageResolver =
            new SWTPlainImageResolver(createdDefaultMediaContext,
                getMediaManager());
        createdDefaultMediaContext.setPlainImageResolver(imageResolver);
        createdDefaultMediaContext.setImageResolver(imageResolver);
        createdDefaultMediaContext.setDefaultLocale(ResourcesUtils.DEFAULT_LOCALE);

        // It must be registered before the main media context is built, since the fallback below
        // fetches it through getDefaultMediaContext.
        I18NComponent.getRegistry().registerMediaContext(createdDefaultMediaContext);

        keyFactory =
            I18NComponent.createKeyFactory(SimpleStringKey.class,
                SimpleStringKey.CONSTUCTOR, null);

        plainResolver =
            new BundleResolver(PropertyReplacerDeparamStrategy.getInstance());

        // The mapping fallback names the mapping context first and the default mapping context
        // second.
        resolver =
            new FallbackResolver(new StringBuilder(getMappingContextName())
            .append(COMMA_SEPARATOR).append(getDefaultMappingContextName())
            .toString());

        resolver =
            new UnresolvedKeyStrategyResolverWrapper(resolver,
                AsteriskUnresolvedKeyStrategy.getInstance());

        // Both mapping contexts share the mapping resource manager.
        Context createdMappingContext =
            I18NComponent.createBundleContext(getMappingContextName(), keyFactory, true,
                getMappingResourceManager(), plainResolver, resolver);
        I18NComponent.getRegistry().registerContext(createdMappingContext);

        // The name comes from the overridable getMediaContextName, and the context is built on the
        // mapping context just registered.
        final MediaContext createdMediaContext =
            new MediaContext(getMediaContextName(), getMappingContext(), true, getMediaManager());
        // The plain resolver reads images only through this media context.
        imageResolver = new SWTPlainImageResolver(createdMediaContext, getMediaManager());
        createdMediaContext.setPlainImageResolver(imageResolver);

        // The two lists are position-aligned: this context with its own plain resolver, then the
        // default media context with its plain resolver. Arguments run left to right, so
        // getDefaultMediaContext fills _defaultMediaContext before the second list reads the
        // field.
        ImageResolver fallback =
            new SWTFallBackImageResolver(createdMediaContext, getMediaManager(), Arrays
                .asList(new MediaContext[] { createdMediaContext, getDefaultMediaContext() }),
                Arrays.asList(new ImageResolver[]
                {
                    imageResolver, _defaultMediaContext.getPlainImageResolver()
                }));
        // With the fallback as full resolver, image lookups in this context can fall back to the
        // default media context's icons.
        createdMediaContext.setImageResolver(fallback);
        createdMediaContext.setDefaultLocale(ResourcesUtils.DEFAULT_LOCALE);

        // The media context is registered last because nothing built earlier in this method refers
        // to it.
        I18NComponent.getRegistry().registerMediaContext(createdMediaContext);
      }
      catch (BaseException e)
      {
        // reset
        dispose();

        // and report
        throw e;
      }
    }
    else
    {
      // reload. all is created before.
      reload = true;
    }

    // initialise all once!
    getResourceManager();
    // On the reload path these calls are what fill the cached fields, with the objects registered
    // earlier under the same names; on first creation they also fill the fields not touched above.
    getMediaManager();
    getMappingResourceManager();
    getContext();
    getDefaultContext();
    getMediaContext();
    getDefaultMediaContext();
    getMappingContext();
    getDefaultMappingContext();

    // On reload, only the managers get new loaders built from the new URLs; the contexts and media
    // contexts registered earlier stay in place.
    if (reload)
    {
      // reload
      final BDVTMXProcessor processor = new BDVTMXProcessor();
      final FileResourceDocumentProvider provider =
          new FileResourceDocumentProvider(textResources);
      // The cast below expects the ReloadableResourceManager type that the first-creation path
      // registers under this name.
      final ResourceLoader loader = new ResourceLoader(processor, provider);
      ((ReloadableResourceManager) getResourceManager()).reload(loader);

      //CHECKSTYLE:ON
      final ToolTMXProcessor mappingProcessor = new ToolTMXProcessor();
      final FileResourceDocumentProvider provider2 =
          new FileResourceDocumentProvider(mappingIconKeyResources);
      // The mapping loader goes to the media manager's reload together with the base URL; the
      // mapping resource manager itself is not reloaded here.
      final ResourceLoader loader2 = new ResourceLoader(mappingProcessor, provider2);
      // The base URL passed here replaces the one the media manager was created with.
      getMediaManager().reload(loader2, baseURL);
    }
  }

  /**
   * Create the strategy for unresolved media. If the default image is found relative to the base
   * URL: using {@link BaseURLRelativeUnresolvedMediaStrategy}, if not found:
   * {@link AbsoluteURLUnresolvedMediaStrategy} with the URL in the settings.
   */
  protected Object resolveUnresolvedMediaStrategy(final URL baseURL)
  {
    // The return type is Object because the two strategies are handed on without a shared type.
    Object unresolvedMediaStrategy = null;

    try
    {
      // default response strategy (open stream will fail)
      final String relativeImagePath =
          ResourcesBdvPlugin.getDefault().getSetting(
              "bdvresourcemanager.image.default.name");

      // The relative path is resolved against the base URL by standard URL rules, e.g. base
      // "file:/res/img/" and path "missing.png" give "file:/res/img/missing.png"; without a
      // trailing slash the base's last segment is replaced.
      final URL imageURL = new URL(baseURL, relativeImagePath);
      final URLConnection connection = imageURL.openConnection();
      // setDefaultUseCaches changes the default for connections opened later as well, not only for
      // this one.
      connection.setDefaultUseCaches(false);
      // Opening and closing the stream only probes that the image exists; a missing file or a
      // malformed URL raises an IOException and selects the absolute strategy.
      connection.getInputStream().close();

      final Map<String, ConfigurationParameter> parameterMap =
          new HashMap<String, ConfigurationParameter>();
      // The relative path is passed to the strategy as the "relpath" string parameter.
      parameterMap.put("relpath", new ConfigurationParameter(
          "stringParam", null, relativeImagePath));
      final ParameterAccessor parameterAccessor =
          new ParameterAccessor(parameterMap, null);

      unresolvedMediaStrategy = new BaseURLRelativeUnresolvedMediaStrategy(
          parameterAccessor);
    }
    catch (IOException e)
    {
      // we take the default response strategy
      LOGGER
      .debug(".resolveUnresolvedMediaStrategy: Undefined element image not found in BDV, taking from global resources.");
      // The absolute image URL is taken from the plugin settings, without any check that it can be
      // reached.
      unresolvedMediaStrategy =
          new AbsoluteURLUnresolvedMediaStrategy(ResourcesBdvPlugin
              .getDefault().getSetting("bdvresourcemanager.image.default.url"));
    }

    // Always non-null: one of the two branches always assigns a strategy unless an unchecked
    // exception escapes.
    return unresolvedMediaStrategy;
  }

  /**
   * Checks whether the localization text for BDV key is available or not.
   * 
   * @param bdvKey
   *          the key in the bdv resource bundle
   * @return <code>true</code>, if localization text for BDV key is available, otherwise
   *         <code>false</code>
   */
  private boolean isLocalizationAvailable(final String bdvKey)
  {
    // The lookup gets a null default so that a non-null result can be told apart from a missing
    // key.
    final String defaultValue = null;
    final String result = getResourceString(bdvKey, defaultValue);

    // Availability means this lookup returned a non-null text; the result therefore depends on the
    // inherited method returning the given default for unknown keys.
    if (result != null)
    {
      return true;
    }

    return false;
  }

  /** Get the context name. */
  protected String getContextName()
  {
    // Protected so that a subclass can change the main text context name; the fallback resolver in
    // initialize uses the same name.
    return getUniqueIdentifier(ResourcesBdvPlugin.getDefault().getSetting(
        "bdvresourcemanager.context.name"));
  }

  /** Get the media context name. */
  protected String getMediaContextName()
  {
    // Protected like getContextName; initialize uses it when creating the main media context.
    return getUniqueIdentifier(ResourcesBdvPlugin.getDefault().getSetting(
        "bdvresourcemanager.mediacontext.name"));
  }
}
