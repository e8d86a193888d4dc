/*
 * Builds the set of element property names that must be recalculated when an element is replaced,
 * read from "replace.properties" in the commands plugin bundle. getAllDefinitions loads that file
 * through getDefinition, which first resolves the bundle resource to a local file. The GENERIC key
 * applies to every element, and every other key names a metadata type that applies only to
 * elements of that type. Values are semicolon-separated lists. The hardcoded set is used only when
 * nothing was collected, and "customerText" is always decided last by
 * BaseUtils.useCustomerTextFromTemplate.
 */
package com.siemens.fsp.f20.fu20.commands.utils;

import com.siemens.fsp.f20.fu20.commands.plugin.CommandsPlugin;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;

/**
 * Provides the names of the element properties which need to be recalculated (derived) on replace. Which properties
 * of an element need to be updated is defined in the configuration file. If the configuration defines no properties a
 * hardcoded definition is used instead.
 */
public class PropertiesToReplaceProvider {

  private static final Log LOGGER                 = LogFactory.getLog(CommandsPlugin.getDefault(),
      PropertiesToReplaceProvider.class);
  /**
   * Splits a property value into names, for example "address;note" gives "address" and "note"; an
   * empty value adds one empty name.
   */
  private static final String FEATURE_SEPARATOR   = ";";
  private static final String GENERIC             = "GENERIC";
  private static final String PROPERTIES_TO_BE_REPLACED    = "replace.properties";

  /**
   * Looks the path up relative to the plugin bundle and converts it to a file: URL so it can be
   * opened as a plain File; an unknown path fails the assertion instead of returning null.
   */
  private static File getReplacePropertiesConfiguration ( final String resourcePath ) throws IOException {
    final URL testResourceURL = FileLocator
        .find(CommandsPlugin.getDefault().getBundle(), new Path(resourcePath), null);
    Assert.isNotNull(testResourceURL, resourcePath + " not found");
    String testResourcePath = FileLocator.toFileURL(testResourceURL).getFile();
    final File testConfiguration = new File(testResourcePath);
    return testConfiguration;
  }

  private Properties getDefinition(final String propertyDefinitionFilePath) throws IOException {
    Properties prop = new Properties();

    File f = getReplacePropertiesConfiguration(propertyDefinitionFilePath);
    if (f != null) {
      // The try-with-resources block closes the stream even when load fails with an IOException.
      try (FileInputStream stream = new FileInputStream(f);) {
        prop.load(stream);
      }
    }

    return prop;
  }

  public Set<String> getAllDefinitions(ConfigElement element) {
    Set<String> propertiesToReplaceList = new HashSet<>();
    try {
      final Properties props = getDefinition(PROPERTIES_TO_BE_REPLACED);

      Set<String> keys = props.stringPropertyNames();
      for (String propertyDefinition : keys) {
        if (propertyDefinition.equals(GENERIC)) {
          String genericList = props.getProperty(propertyDefinition);
          if (genericList != null) {
            propertiesToReplaceList.addAll(Arrays.asList(genericList.split(FEATURE_SEPARATOR)));
          }
        } else {
          final ElementType elementType = element.getElementType();
          // A key that the element's metadata does not know fails this assertion, which aborts the
          // whole lookup rather than skipping that key.
          final EOIType whiteListType = element.getConfigMetadata().getEOIType(propertyDefinition);
          Assert.isNotNull(whiteListType, "There is an element type or interface defined which is not part of the MD "
              + ":" + propertyDefinition);
          String specificList = props.getProperty(propertyDefinition);
          // For example, an interface key whose type is assignable from the element's type adds
          // its list, while a key for an unrelated type adds nothing.
          if (whiteListType.isAssignableFrom(elementType)) {
            propertiesToReplaceList.addAll(Arrays.asList(specificList.split(FEATURE_SEPARATOR)));
          }
        }
      }

    } catch (IOException e) {
      // A missing or unreadable file becomes an assertion failure, so the hardcoded fallback below
      // is not reached in that case.
      Assert.isTrue(false, "The definition of the properties to be replaced can not be found or read." + e);
    }

    // The fallback applies only when no key contributed a name, for example when no type key
    // matches this element and there is no GENERIC key.
    if (propertiesToReplaceList.isEmpty()) {
      propertiesToReplaceList.addAll(getHardcodedDefinition());
    }

    // "customerText" is removed whatever its source, so the check below is the only thing that can
    // put it in the result.
    if (propertiesToReplaceList.contains("customerText")) {
      LOGGER.warn(".getAllDefinitions: CustomerText can not be defined by configuration but is defined by BDV.");
      propertiesToReplaceList.remove("customerText");
    }

    if (!BaseUtils.useCustomerTextFromTemplate(element)) {
      propertiesToReplaceList.add("customerText");
    }

    return propertiesToReplaceList;
  }

  /**
   * Returns a set of properties which need to be re-assigned/replaced on replace operation.
   * 
   * @return set of properties which should be parsed for placeholders
   */
  private static Set<String> getHardcodedDefinition() {
    // A new set is built on each call, and getAllDefinitions copies its contents into its own set.
    Set<String> mandatoryFeatureNames = new HashSet<String>();
    mandatoryFeatureNames.add("elementId");
    mandatoryFeatureNames.add("address");
    mandatoryFeatureNames.add("addressLabel");
    mandatoryFeatureNames.add("planNumber");
    mandatoryFeatureNames.add("interventionText");
    mandatoryFeatureNames.add("note");
    mandatoryFeatureNames.add("ledGroupNr");
    mandatoryFeatureNames.add("deriveCustomertext");
    mandatoryFeatureNames.add("order");
    mandatoryFeatureNames.add("stubId");
    mandatoryFeatureNames.add("bacnetObjectName");
    mandatoryFeatureNames.add("deviceId");
    mandatoryFeatureNames.add("baseId0");
    mandatoryFeatureNames.add("baseId1");
    mandatoryFeatureNames.add("baseId2");
    mandatoryFeatureNames.add("baseId3");
    mandatoryFeatureNames.add("baseId4");
    mandatoryFeatureNames.add("baseId5");
    return mandatoryFeatureNames;
  }
}
