/*
 * Copies the Algorex Field_1503 value of the source element onto the element reached by the
 * physicalChannel/parent/ path from the target element. The value is first converted through the
 * ExternalAiDirectActivation discrete-value table for system ALGO. It is written to whichever of
 * two candidate properties the destination type declares first. Each early exit (unmapped target,
 * unresolved path, missing source value, no candidate property) changes nothing and only logs.
 */
package com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex;

import com.siemens.fsp.f20.fu20.converter.scripts.ActionContext;
import com.siemens.fsp.f20.fu20.converter.scripts.ActionMethodDefinition;
import com.siemens.fsp.f20.fu20.item.plugin.ItemPlugin;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionTarget;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Maps the Algorex field 1503 (External Direkt Actuation Module).
 * 
 * This mapping will be written to externalAiDirectActivation or
 * externalAiDirectActivationInteractive
 * 
 *
 */
public class Field1503ToExternalAiMapper extends ActionMethodDefinition
{
  private static final Log LOGGER = LogFactory.getLog(ItemPlugin.getDefault(),
          Field1503ToExternalAiMapper.class);

  /**
   * Path to the physical channel - the direct activation must be set to the whole physical channel
   */
  private static final String PATH_TO_TARGET_FEATURE_CONTAINER = "physicalChannel/parent/";

  /**
   * Candidate target property names; they are re-added on every invoke, but the set keeps only the
   * two distinct names, and HashSet iteration order decides which is tried first.
   */
  private Set<String> _featuresToBeSetTo = new HashSet<String>();

  /**
   * {@inheritDoc}
   */
  @Override
  public void invoke(ActionContext context, Map<String, String> params)
  {
    ConfigElement sourceElement = context.getSourceElement();
    ConfigElement destinationElement = context.getTargetElement();

    _featuresToBeSetTo.add("externalAiDirectActivation");
    _featuresToBeSetTo
            .add("externalAiDirectActivationInteractive");

    if (destinationElement == null)
    {
      // The Channel is not mapped
      return;
    }

    // Follows physicalChannel and then parent from the mapped target; the result is null when the
    // path cannot be resolved.
    PathExpressionTarget pathTarget = destinationElement
            .getPathExpressionTarget(PATH_TO_TARGET_FEATURE_CONTAINER);

    if (pathTarget == null)
    {
      LOGGER.trace(new StringBuilder(".invoke")
              .append(": no target found to map externalAiDirectActivation. ")
              .append("Target path: ").append(PATH_TO_TARGET_FEATURE_CONTAINER).append(" ")
              .append("Element: ").append(destinationElement.getElementType().getTypeName())
              .toString());
      return;
    }

    Object featureValue = sourceElement.get("Field_1503");

    if (featureValue == null)
    {
      LOGGER.warn(new StringBuilder(".invoke")
              .append(": no feature Field_1503 to map found: ").append(" ").append("Element: ")
              .append(sourceElement.getElementType().getTypeName()).toString());
      return;
    }

    ConfigElement destination = pathTarget.getElement();

    Property propertyToBeSet = null;
    // The first candidate the destination type declares wins; if it declares both, the iteration
    // order of the set decides which one is written.
    for (String featureName : _featuresToBeSetTo)
    {
      propertyToBeSet = destination.getElementType().getProperty(featureName);
      if (propertyToBeSet != null)
      {
        break;
      }
    }

    if (propertyToBeSet == null)
    {
      LOGGER.warn(new StringBuilder(".invoke")
              .append(": no feature to be set on element ").append("Element: ")
              .append(destination.getElementType().getTypeName()).toString());

      return;
    }

    // Looks up the raw Field_1503 value in the ExternalAiDirectActivation table for system ALGO,
    // using the target site's BDV.
    Object convertedValue = ActionScriptsUtil.convertValue("ALGO", context, featureValue,
            "ExternalAiDirectActivation");

    // The converted value is set exactly as the converter returned it.
    destination.set(propertyToBeSet.getName(), convertedValue);
  }
}
