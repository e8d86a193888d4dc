package com.siemens.fsp.f20.fu20.models.configdata.constants;

/**
 * The values are the names of references between configuration elements, and they are matched as
 * exact strings. Like PropertyName, the fields are compile-time constants that are inlined into
 * the classes that use them.
 */
@SuppressWarnings("common-java:DuplicatedBlocks")
public interface ReferenceName {

  String CAUSE = "cause";
  String COMMON_SAFEDLINK = "commonSafeDLink";
  /**
   * This is the back-link name for COMMON_SAFEDLINK. The two differ only by the "Back" suffix.
   */
  String COMMON_SAFEDLINK_BACK = "commonSafeDLinkBack";

  String CONFIG_GATEWAY_LEGACY = "configGatewayLegacy";
  String CONNECTION_CAP = "connectionCap";
  String CONNECTION_ROUTER = "connectionRouter";
  String DESTINATION = "destination";
  String EFFECT_REQUESTS = "effectRequests";
  String INCIDENT_CAUSES = "incidentCauses";
  /**
   * Refer back in the tree from a cause such that for example system event 3010 can refer to the
   * listName "Headend connection"
   */
  String INCIDENT_SOURCE = "incidentSource";
  String LEGACY_NETWORK_FUNCTION_GATEWAY_FS20 = "legacyNetworkFunctionGatewayFS20";
  String LEGACY_NETWORK_FUNCTION_GATEWAY_LEGACY = "legacyNetworkFunctionGatewayLegacy";
  String LEGACY_NETWORK_CONNECTION = "legacyNetworkConnection";
  String LEGACY_PANEL = "legacyPanel";
  String LOGICAL_CONFIG = "logicalConfig";
  String LOGICAL_CHANNEL = "logicalChannel";
  String LOGICAL_MIMIC_CONFIG = "logicalMimicConfig";

  String NETWORK_CONNECTION = "networkConnection";
  String PANEL = "panel";

  /**
   * The constant name ends in "_REF", but the stored reference name is just "physicalElement".
   */
  String PHYSICAL_ELEMENT_REF = "physicalElement";

  /**
   * This reference is used to refer to a cause triggers this data point. When the cause is active
   * the data point is triggered automatically on panel side. For example, a detector can refer to
   * its logical detector device state.
   */
  String PHYSICAL_CHANNEL = "physicalChannel";
  String PHYSICAL_MIMIC_CHANNEL = "physicalMimicChannel";
  String RELATED_LED = "relatedLed";

  String SUPERVISE = "supervise";

  String VISIBILITY = "visibility";

  String VISIBLE = "visible";

}
