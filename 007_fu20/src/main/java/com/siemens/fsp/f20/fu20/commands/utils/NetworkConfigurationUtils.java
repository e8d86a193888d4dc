package com.siemens.fsp.f20.fu20.commands.utils;

import com.siemens.fsp.f20.fu20.commands.datastructures.NetworkConfigurationType;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.common.datatypes.IpAddress;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelOnlineConverter;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;

import java.io.Serializable;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Helper class containing methods needed by commands to process network
 * configuration elements.
 */
public abstract class NetworkConfigurationUtils {
  /**
   * Prevent instantiation.
   */
  private NetworkConfigurationUtils() {
  }

  /**
   * Default IP address subnet part, used for creating default IP address.
   */
  public static final String DEFAULT_IP_PREFIX = "192.168.";

  /**
   * Default netmask IP address.
   */
  public static final IpAddress DEFAULT_NETMASK = new IpAddress("255.255.255.0");

  /**
   * IP address representing no address.
   */
  public static final IpAddress IP_ADDRESS_NONE = new IpAddress();

  /**
   * Comparator for comparing station configuration elements (ConfigElement).
   */
  public static final Comparator<ConfigElement> STATION_TYPE_COMPARATOR =
      new StationTypeComparator();

  /**
   * Minimum Version needed for usage of Hierarchical Network Configuration.
   */
  private static final Version HIERARCHIC_NETWORK_CONFIGURATION_BOUNDARY =
      new Version(31, 2, 0);

  /**
   * Comparator class - in order to sort stations for: standalone station then
   * stations.
   */
  private static class StationTypeComparator implements Comparator<ConfigElement>,
      Serializable {
    /**
     * Used for comparing objects and its serialization process.
     */
    private static final long serialVersionUID = 945147739248191284L;

    /**
     * Standalone station priority.
     */
    private static final int PRIORITY_1 = 1;

    /**
     * Other stations priority.
     */
    private static final int PRIORITY_2 = 2;

    /**
     * Undefined priority.
     */
    private static final int PRIORITY_UNDEFINED = Integer.MAX_VALUE;

    @Override
    public int compare(ConfigElement o1, ConfigElement o2) {
      // Subtraction cannot overflow here: priorities are only 1, 2 or MAX_VALUE, so the largest
      // difference is MAX_VALUE - 1 and the smallest is 1 - MAX_VALUE. Adding a negative or larger
      // priority would break this. Standalone stations (1) sort before other stations (2), and
      // null elements sort last.
      return this.getElementPriority(o1) - this.getElementPriority(o2);
    }

    /**
     * Get the priority for an element based on the station type.
     *
     * @param element
     *          The element whose priority is to be returned.
     * @return The priority.
     */
    private int getElementPriority(ConfigElement element) {
      // A null element keeps MAX_VALUE so it orders after every real station; non-null elements
      // start as ordinary stations and are promoted to priority 1 only if standalone.
      int priority = PRIORITY_UNDEFINED;
      if (element != null) {
        priority = PRIORITY_2;
        if (NetworkConfigurationUtils.isStationStandalone(element)) {
          priority = PRIORITY_1;
        }
      }
      return priority;
    }
  }

  /**
   * Get the maximum number of stations of given subnet type supported by given metadata.
   *
   * @param metadata
   *          The metadata for which the max number of stations is wanted.
   * @param stationType
   *          The subnet type for which the max number of stations is wanted.
   * @return The max number of stations or MAX_INT if unlimited.
   */
  public static final int getMaxAllowedStations(ConfigMetadata metadata,
      NetworkConfigurationType stationType) {
    // MIN_VALUE is returned when neither layout branch sets a value; Math.min below then keeps it,
    // so callers see MIN_VALUE as "cannot be determined" rather than a count.
    int allowedStations = Integer.MIN_VALUE;

    if (NetworkConfigurationUtils.isFlatNetworkConfiguration(metadata)) {
      // Handle FLAT Network Configuration case.
      allowedStations = calcMaxFlatNetworkConfigStations(metadata, stationType);

    } else if (NetworkConfigurationUtils.isHierarchicNetworkConfiguration(metadata)) {
      // Handle HIERARCHIC Network Configuration case.
      allowedStations = calcMaxHierarchicNetworkConfigStations(metadata, stationType);
    }

    // An upper bound of -1 means unlimited; mapping it to MAX_VALUE lets Math.min treat it as the
    // largest possible limit. Example: flat host bound -1 and panels bound 16 gives 16.
    if (allowedStations == -1) {
      allowedStations = Integer.MAX_VALUE;
    }

    // Set up the upper bound for number of stations in the whole configuration.
    int maxStations =
        metadata.getElementType("SiteElem").getChildGroup("panels")
            .getUpperBound();
    // The panels group is looked up without null checks, so metadata lacking "SiteElem" or its
    // "panels" group throws here. Its -1 also means unlimited.
    if (maxStations == -1) {
      maxStations = Integer.MAX_VALUE;
    }

    // Take the minimum value of the max stations based on current profile or the
    // whole configuration.
    int returnValue = Math.min(maxStations, allowedStations);

    // The result is the smaller of the per-network limit and the site-wide panel limit, e.g. 2
    // subnets x 8 connections = 16 against 12 panels gives 12.
    return returnValue;
  }

  /**
   * Calculate the max number of stations for hierarchic network configuration.
   *
   * @param metadata
   *          The general Metadata.
   * @param stationType
   *          The station type.
   * @return The max number of stations allowed.
   */
  protected static int calcMaxHierarchicNetworkConfigStations(ConfigMetadata metadata,
      NetworkConfigurationType stationType) {
    // Stays MIN_VALUE when a required element type or child group is absent, or when stationType
    // is neither Ethernet nor safeDLink.
    int allowedStations = Integer.MIN_VALUE;

    ElementType globalNetworkHierachicalElementType =
        metadata.getElementType("GlobalNetworkHierarchicalElem");
    if (globalNetworkHierachicalElementType != null) {
      ChildGroup ethernetSubnetChildGroup =
          globalNetworkHierachicalElementType.getChildGroup("subnetEthernet");
      if (ethernetSubnetChildGroup != null) {
        // Every nested bound follows the same rule: -1 is unlimited and is turned into MAX_VALUE
        // before any multiplication.
        int ethernetSubnetMax = ethernetSubnetChildGroup.getUpperBound();
        if (ethernetSubnetMax == -1) {
          ethernetSubnetMax = Integer.MAX_VALUE;
        }
        // Check for Ethernet type of stations.
        if (NetworkConfigurationType.ETHERNET_CONFIGURATION.equals(stationType)) {
           // MIN_VALUE is passed in so it comes back unchanged if the Ethernet connection group is
           // missing.
           allowedStations = stationTypeEthernetConf(metadata, allowedStations, ethernetSubnetMax);
        } else if (NetworkConfigurationType.SAFE_DLINK_CONFIGURATION.equals(stationType)) {
          // For safeDLink type of stations.
          ElementType subnetHierachicalEthernetElementType = metadata.getElementType("SubnetHierarchicalEthernetElem");
          if (subnetHierachicalEthernetElementType != null) {
          ChildGroup safeDLinkSubnetChildGroup = subnetHierachicalEthernetElementType.getChildGroup("subnetSafeDLink");
            if (safeDLinkSubnetChildGroup != null) {
              int safeDLinkSubnetMax = safeDLinkSubnetChildGroup.getUpperBound();
              if (safeDLinkSubnetMax == -1) {
                safeDLinkSubnetMax = Integer.MAX_VALUE;
              }
              
              ElementType connectionGroupSafeDLink = metadata.getElementType("NetworkConnectionGroupSafeDLinkElem");
              if (connectionGroupSafeDLink != null) {
              ChildGroup safeDLinkConnectionChildGroup = connectionGroupSafeDLink.getChildGroup("connectionSafeDLink");
                
                if (safeDLinkConnectionChildGroup != null) {
                  int safeDLinkConnectionMax = safeDLinkConnectionChildGroup.getUpperBound();
                  if (safeDLinkConnectionMax == -1) {
                    safeDLinkConnectionMax = Integer.MAX_VALUE;
                  }
                  // The safeDLink limit is Ethernet subnets times safeDLink subnets per Ethernet
                  // subnet times connections per safeDLink subnet, e.g. 2 x 3 x 4 = 24.
                  allowedStations = calcMaxHierarchicSafeDlinkStations(ethernetSubnetMax,
                      safeDLinkSubnetMax, safeDLinkConnectionMax);
                }
              }
              
            }
          }
        }
      }
    }
    return allowedStations;
  }

  /**
   * Calculate the max number of stations for hierarchic safe D-link config.
   *
   * @param ethernetSubnetMax
   *          Upper bound for ethernet subnets.
   * @param safeDLinkSubnetMax
   *          Upper bound for safeD-link subnets.
   * @param safeDLinkConnectionMax
   *          Upper bound for safeD-link connections.
   * @return The max number of stations.
   */
  protected static int calcMaxHierarchicSafeDlinkStations(int ethernetSubnetMax,
      int safeDLinkSubnetMax, int safeDLinkConnectionMax) {
    int allowedStations;
    // Zero is checked first so a zero bound wins over any unlimited one: 0 with MAX_VALUE yields
    // 0, not MAX_VALUE.
    if ((ethernetSubnetMax == 0) || (safeDLinkSubnetMax == 0)
        || (safeDLinkConnectionMax == 0)) {
      allowedStations = 0;
    } else {
      // Any unlimited factor makes the product unlimited; multiplying MAX_VALUE would overflow
      // int.
      if ((ethernetSubnetMax == Integer.MAX_VALUE)
          || (safeDLinkSubnetMax == Integer.MAX_VALUE)
          || (safeDLinkConnectionMax == Integer.MAX_VALUE)) {
        allowedStations = Integer.MAX_VALUE;
      } else {
        // Finite bounds are multiplied as int without overflow checks, so very large bounds can
        // wrap.
        allowedStations = ethernetSubnetMax * safeDLinkSubnetMax * safeDLinkConnectionMax;
      }
    }
    return allowedStations;
  }

  /**
   * Calculate the max number of stations for flat network configuration.
   *
   * @param metadata
   *          The general config metadata.
   * @param stationType
   *          The station type.
   * @return The max number of stations allowed.
   */
  protected static int calcMaxFlatNetworkConfigStations(ConfigMetadata metadata,
      NetworkConfigurationType stationType) {
    // In a flat layout the limit is just the upper bound of the matching host group; -1 is passed
    // back as is and converted to MAX_VALUE by the caller.
    int allowedStations = Integer.MIN_VALUE;
    ElementType globalNetworkElementType = metadata.getElementType("GlobalNetworkElem");
    if (globalNetworkElementType != null) {
      ChildGroup hostChildGroup = null;

      // Get host child group based on station type.
      if (NetworkConfigurationType.ETHERNET_CONFIGURATION.equals(stationType)) {
        // Ethernet and safeDLink stations are counted against separate host groups of the global
        // network element.
        hostChildGroup = globalNetworkElementType.getChildGroup("ethernetHosts");
      } else if (NetworkConfigurationType.SAFE_DLINK_CONFIGURATION.equals(stationType)) {
        hostChildGroup = globalNetworkElementType.getChildGroup("safeDLinkHosts");
      }

      if (hostChildGroup != null) {
        // Any other stationType leaves the group null, so MIN_VALUE is returned.
        allowedStations = hostChildGroup.getUpperBound();
      }
    }
    return allowedStations;
  }

  /**
   * Max number of stations for Ethernet type.
   *
   * @param metadata
   *          The general config metadata.
   * @param allowedStations
   *          The allowed stations.
   * @param ethernetSubnetMax
   *          The Ethernet subnet max.
   * @return The max number of stations allowed.
   */
  private static int stationTypeEthernetConf(ConfigMetadata metadata, int allowedStations,
      int ethernetSubnetMax) {
    // The incoming value is returned untouched when the Ethernet connection type or group is
    // missing.
    int allowedStationsCount = allowedStations;
    ElementType connectionGroupEthernet =
        metadata.getElementType("NetworkConnectionGroupEthernetElem");
    if (connectionGroupEthernet != null) {
      ChildGroup ethernetConnectionChildGroup =
          connectionGroupEthernet.getChildGroup("connectionEthernet");
      if (ethernetConnectionChildGroup != null) {
        int ethernetConnectionMax = ethernetConnectionChildGroup.getUpperBound();
        if (ethernetConnectionMax == -1) {
          ethernetConnectionMax = Integer.MAX_VALUE;
        }
        // Same order as the safeDLink case: zero beats unlimited, unlimited beats multiplication.
        // Example: 4 subnets x 10 connections = 40.
        if ((ethernetSubnetMax == 0) || (ethernetConnectionMax == 0)) {
          allowedStationsCount = 0;
        } else {
          // If one of the values is set to unlimited then set alloweStations to
          // unlimited, too.
          if ((ethernetSubnetMax == Integer.MAX_VALUE) || (ethernetConnectionMax == Integer.MAX_VALUE)) {
            allowedStationsCount = Integer.MAX_VALUE;
          } else {
            allowedStationsCount = ethernetSubnetMax * ethernetConnectionMax;
          }
        }
      }
    }
    return allowedStationsCount;
  }

  /**
   * Get the maximum number of subnets of given subnet type supported by given metadata.
   *
   * @param metadata
   *          The metadata for which the max number of subnets is wanted.
   * @param subnetType
   *          The subnet type for which the max number of subnets is wanted.
   * @return The max number of subnets or MAX_INT if unlimited.
   */
  public static final int getMaxAllowedSubnets(ConfigMetadata metadata,
      NetworkConfigurationType subnetType) {
    // MIN_VALUE is returned for a hierarchic layout with missing metadata or an unknown
    // subnetType.
    int allowedSubnets = Integer.MIN_VALUE;

    // A flat layout has no subnets, so its limit is always 0.
    if (NetworkConfigurationUtils.isFlatNetworkConfiguration(metadata)) {
      // Handle FLAT Network Configuration case.
      allowedSubnets = 0;
    } else if (NetworkConfigurationUtils.isHierarchicNetworkConfiguration(metadata)) {
      // Handle HIERARCHIC Network Configuration case.
      ElementType globalNetworkHierachicalElementType =
          metadata.getElementType("GlobalNetworkHierarchicalElem");
      if (globalNetworkHierachicalElementType != null) {

        ChildGroup ethernetSubnetChildGroup =
            globalNetworkHierachicalElementType.getChildGroup("subnetEthernet");
        if (ethernetSubnetChildGroup != null) {
          int ethernetSubnetMax = ethernetSubnetChildGroup.getUpperBound();
          if (ethernetSubnetMax == -1) {
            ethernetSubnetMax = Integer.MAX_VALUE;
          }
          // Check for Ethernet type of subnets.
          if (NetworkConfigurationType.ETHERNET_CONFIGURATION.equals(subnetType)) {
            // Ethernet subnet limit is the raw subnetEthernet bound, already mapped from -1 to
            // MAX_VALUE.
            allowedSubnets = ethernetSubnetMax;
          } else if (NetworkConfigurationType.SAFE_DLINK_CONFIGURATION.equals(subnetType)) {
            // For safeDLink type of subnets.
            ElementType subnetHierachicalEthernetElementType =
                metadata.getElementType("SubnetHierarchicalEthernetElem");
            if (subnetHierachicalEthernetElementType != null) {
              ChildGroup safeDLinkSubnetChildGroup =
                  subnetHierachicalEthernetElementType
                      .getChildGroup("subnetSafeDLink");
              if (safeDLinkSubnetChildGroup != null) {
                // This bound is not mapped to MAX_VALUE first; -1 is tested directly in the
                // condition below. A zero bound here gives 0 even if Ethernet is unlimited only
                // when Ethernet is finite, since the unlimited test comes first.
                int safeDLinkSubnetMax = safeDLinkSubnetChildGroup.getUpperBound();
                // If one of the values is set to unlimited then set alloweSubnets
                // to unlimited, too.
                if ((ethernetSubnetMax == Integer.MAX_VALUE) || (safeDLinkSubnetMax == -1)) {
                  allowedSubnets = Integer.MAX_VALUE;
                } else {
                  // Example: 3 Ethernet subnets each allowing 5 safeDLink subnets gives 15.
                  allowedSubnets = ethernetSubnetMax * safeDLinkSubnetMax;
                }
              }
            }
          }
        }
      }
    }
    // An upper bound of -1 means unlimited.
    if (allowedSubnets == -1) {
      // Catches a -1 that reaches here unconverted.
      allowedSubnets = Integer.MAX_VALUE;
    }
    return allowedSubnets;
  }

  /**
   * Gets the panel id of the station referenced by the given network connection element.
   *
   * @param networkConnection
   *          The network connection whose station id is required.
   * @return Real panel id (not globally unique id), or null if not available.
   */
  public static String getPanelID(Object networkConnection) {
    String panelID = null;

    // Non-ConfigElement input, including null, returns null without throwing.
    if (networkConnection instanceof ConfigElement) {
      ConfigElement networkConnectionElement = (ConfigElement) networkConnection;
      Object station = networkConnectionElement.get("panel");

      if (station instanceof ConfigElement) {
        ConfigElement stationAsElement = (ConfigElement) station;

        // The element type may not define an id property.
        if (stationAsElement.getElementType().getProperty("elementId") != null) {
          // The property is read only after checking the element type defines it.
          Object stationElementID = stationAsElement.get("elementId");

          if (stationElementID != null) {
            // Assumes the stored value is an ElementId; the panel part alone is returned, not the
            // full id.
            panelID = String.valueOf(((ElementId) stationElementID).getPanelId());
          }
        }
      }
    }

    return panelID;
  }

  /**
   * Retrieves the number of stations of type stationType in the configuration.
   *
   * @param rootElement
   *          The root element for the configuration.
   * @param stationType
   *          The type of station either ethernet or safe d-link.
   * @return The number of stations or MIN_INT if any of the parameters are missing or wrong type
   *         checked.
   */
  public static final int getStationCount(ConfigElement rootElement,
      NetworkConfigurationType stationType) {
    // MIN_VALUE signals that no search base or matching element type was found, distinct from a
    // real count of 0.
    int stationCount = Integer.MIN_VALUE;
    ConfigElement searchBase = null;
    ElementType stationTypeToSearch = null;

    // Get from metadata the information what EOI types to take.
    if (NetworkConfigurationUtils.isFlatNetworkConfiguration(rootElement.getConfigMetadata())) {
      // Handle FLAT Network Configuration case.
      searchBase = SiteElementUtils.getGlobalNetworkElement(rootElement);
      // Flat layouts count host elements under the global network element; hierarchic layouts
      // count network connection elements under the hierarchic global element.
      if (NetworkConfigurationType.ETHERNET_CONFIGURATION.equals(stationType)) {
        stationTypeToSearch =
            rootElement.getConfigMetadata().getElementType("HostEthernetElem");
      } else if (NetworkConfigurationType.SAFE_DLINK_CONFIGURATION.equals(stationType)) {
        stationTypeToSearch =
            rootElement.getConfigMetadata().getElementType("HostSafeDLinkElem");
      }
    } else if (NetworkConfigurationUtils.isHierarchicNetworkConfiguration(rootElement
        .getConfigMetadata())) {
      // Handle HIERARCHIC Network Configuration case.
      searchBase = SiteElementUtils.getGlobalNetworkHierarchicElement(rootElement);
      if (NetworkConfigurationType.ETHERNET_CONFIGURATION.equals(stationType)) {
        stationTypeToSearch =
            rootElement.getConfigMetadata().getElementType("NetworkConnectionEthernetElem");
      } else if (NetworkConfigurationType.SAFE_DLINK_CONFIGURATION.equals(stationType)) {
        stationTypeToSearch =
            rootElement.getConfigMetadata()
                .getElementType("NetworkConnectionSafeDLinkElem");
      }
    }

    // Now calculate the stations amount.
    if ((searchBase != null) && (stationTypeToSearch != null)) {
      // Unlike getSubnetsCount, the returned list is used without a null check.
      stationCount = searchBase.getElementsOfElementType(stationTypeToSearch).size();
    }

    return stationCount;
  }

  /**
   * Retrieves the number of subnets of type subnetType in the configuration.
   *
   * @param rootElement
   *          The root element for the configuration.
   * @param subnetType
   *          The type of subnet either ethernet or safe d-link.
   * @return The number of subnets or MIN_INT if any of the parameters are missing or wrong type
   *         checked.
   */
  public static final int getSubnetsCount(ConfigElement rootElement,
      NetworkConfigurationType subnetType) {
    // Declared without initial values because each branch assigns them before use.
    int subnetCount = Integer.MIN_VALUE;
    ConfigElement searchBase;
    ElementType subnetTypeToSearch;

    // Get from metadata the information what EOI types to take.
    if (NetworkConfigurationUtils.isFlatNetworkConfiguration(rootElement.getConfigMetadata())) {
      // Handle FLAT Network Configuration case.
      subnetCount = 0; // No subnets in FLAT configuration.
    } else if (NetworkConfigurationUtils.isHierarchicNetworkConfiguration(rootElement
        .getConfigMetadata())) {
      // Handle HIERARCHIC Network Configuration case.
      searchBase = SiteElementUtils.getGlobalNetworkHierarchicElement(rootElement);
      if (NetworkConfigurationType.ETHERNET_CONFIGURATION.equals(subnetType)) {
        subnetTypeToSearch =
            rootElement.getConfigMetadata().getElementType("SubnetHierarchicalEthernetElem");

        // Now calculate the subnets amount.
        if ((searchBase != null) && (subnetTypeToSearch != null)) {
          List<ConfigElement> subnets =
              searchBase.getElementsOfElementType(subnetTypeToSearch);

          if (subnets != null) {
            subnetCount = subnets.size();
          }
        }
      } else if (NetworkConfigurationType.SAFE_DLINK_CONFIGURATION.equals(subnetType)) {
        subnetTypeToSearch =
            rootElement.getConfigMetadata()
                .getElementType("SubnetHierarchicalEthernetElem");

        ElementType safedlinkSubnetTypeToSearch =
            rootElement.getConfigMetadata().getElementType("SubnetHierarchicalSafeDLinkElem");

        // Now calculate the subnets amount.
        if ((searchBase != null) && (subnetTypeToSearch != null)
            && (safedlinkSubnetTypeToSearch != null)) {
          List<ConfigElement> subnets =
              searchBase.getElementsOfElementType(subnetTypeToSearch);

          List<ConfigElement> safedlinkSubnets =
              searchBase.getElementsOfElementType(safedlinkSubnetTypeToSearch);

          if ((subnets != null) && (safedlinkSubnets != null)) {
            // The safeDLink count is the number of safeDLink subnet elements found, e.g. 6.
            subnetCount = safedlinkSubnets.size();
          }
        }
      }
    }

    return subnetCount;
  }

  /**
   * Group a collection of elements (stations) by configuration. For each configuration the
   * configuration root element is identified and afterwards the elements are grouped by this root
   * element.
   *
   * @param stations
   *          Collection of stations.
   * @return Map with configuration root element as key and a set of stations associated with the
   *         configuration root element.
   */
  public static Map<ConfigElement, Set<ConfigElement>> groupStationsByConfiguration(
      Collection<ConfigElement> stations) {
    // LinkedHashMap and LinkedHashSet keep configurations and stations in input order; the set
    // also drops duplicate stations.
    Map<ConfigElement, Set<ConfigElement>> configurationRootElementsToStations =
        new LinkedHashMap<ConfigElement, Set<ConfigElement>>();

    for (ConfigElement stationToConfigure : stations) {
      // Only panel elements that are not tool nodes are grouped; anything else is skipped
      // silently.
      if (!ConfigDataUtils.isInstanceOf(stationToConfigure, "ToolNodeInterface")
          && ConfigDataUtils.isInstanceOf(stationToConfigure, "PanelInterface")) {
        ConfigElement rootElement = ConfigDataUtils.getRootElement(stationToConfigure);
        // An element that is itself the root has no configuration above it and is left out.
        if (!stationToConfigure.equals(rootElement)) {
          Set<ConfigElement> stationGroup = null;
          if (configurationRootElementsToStations.containsKey(rootElement)) {
            stationGroup = configurationRootElementsToStations.get(rootElement);
          } else {
            stationGroup = new LinkedHashSet<ConfigElement>();
            configurationRootElementsToStations.put(rootElement, stationGroup);
          }
          stationGroup.add(stationToConfigure);
        }
      }
    }
    return configurationRootElementsToStations;
  }

  /**
   * Check if stand-alone station network configuration is supported by metadata.<br>
   *
   * Explanation: before HIERARCHICAL network configuration was introduced, all stations
   * (standalone or not) were managed by GlobalNetworkElement, but since the introduction of
   * HIERARCHICAL network configuration, a new element type - NetworkConnectionStandaloneElem has
   * been introduced, but only if at least one station node is connected (i.e. other stations can be
   * created in metadata without NetworkConnectionStandaloneElem) i.e. HIERARCHICAL network
   * configuration can contain old standalone stations (without connection to the network).
   *
   * So the old stations that are not connected to network (or all of them if the case) are managed
   * by GlobalNetworkElement.
   *
   * So in order to make a difference between stations not connected to a bus and those that are
   * connected to bus (but not actively communicating) - one can check for the
   * NetworkConnectionStandaloneElem element type.
   *
   * @param metadata
   *          metadata.
   * @return true if stand-alone network configuration is supported.
   */
  public static boolean hasStandaloneStationNetworkConfiguration(ConfigMetadata metadata) {
    // The lookup goes through the online converter using the old type name, so the result depends
    // on how the converter maps that name for this metadata.
    EOIType standaloneStationNetworkConnectionElementType =
        ModelOnlineConverter.getConverter(metadata).getOldEOIType(
            "NetworkConnectionStandaloneElem");

    // Standalone network configuration requires both a hierarchic layout and the presence of the
    // standalone connection type.
    if (NetworkConfigurationUtils.isHierarchicNetworkConfiguration(metadata)
        && (standaloneStationNetworkConnectionElementType != null)) {
      return true;
    }
    return false;
  }

  /**
   * Check if network configuration is flat.<br>
   * This means that Global Network configuration is flat - all Stations are listed under
   * GlobalNetworkElement.
   *
   * @param metadata
   *          The config metadata.
   * @return true if FLAT network configuration, false otherwise (HIERARCHIC configuration is used).
   */
  public static boolean isFlatNetworkConfiguration(ConfigMetadata metadata) {
    // Flat means the metadata version is below 31.2.0; this method and the hierarchic check are
    // exact opposites, so exactly one is true for any metadata.
    return NetworkConfigurationUtils.HIERARCHIC_NETWORK_CONFIGURATION_BOUNDARY
        .isGreaterThan(metadata.getMetadataVersion());
  }

  /**
   * Check if network configuration is hierarchical.<br>
   * This means that Global Network configuration is not flat - besides stand-alone elements
   * (depending on metadata) Stations are connected to different busses.
   *
   * @param metadata
   *          The config metadata.
   * @return true if HIERARCHIC network configuration, false otherwise (FLAT configuration is used).
   */
  public static boolean isHierarchicNetworkConfiguration(ConfigMetadata metadata) {
    // Version 31.2.0 itself and later count as hierarchic.
    return !NetworkConfigurationUtils.HIERARCHIC_NETWORK_CONFIGURATION_BOUNDARY
        .isGreaterThan(metadata.getMetadataVersion());
  }

  /**
   * Check if station is standalone.
   *
   * @param station
   *          The station to be checked.
   * @return true if station is standalone, false - otherwise.
   */
  public static boolean isStationStandalone(ConfigElement station) {
    boolean standaloneStation = false;

    // In a flat layout a station without a host is standalone.
    if (isFlatNetworkConfiguration(station.getConfigMetadata())) {
      // Retrieve the host information and if null it is standalone station.
      if (station.get("host") == null) {
        standaloneStation = true;
      }

    } else if (isHierarchicNetworkConfiguration(station.getConfigMetadata())) {
      // Retrieve the network connection information.
      ConfigElement networkConnectionElement =
          (ConfigElement) station.get("networkConnection");
      // Network configuration can have NetworkConnectionStandaloneElem element (as ChildGroup) and
      // additional stations.
      if (hasStandaloneStationNetworkConfiguration(station.getConfigMetadata())) {
        // With the standalone type present, only a station whose connection sits in the
        // "connectionStandalone" child group is standalone; a station with no connection at all is
        // not.
        if ((networkConnectionElement != null)
            && networkConnectionElement.getContainingChildGroup().getName()
                .equals("connectionStandalone")) {
          standaloneStation = true;
        }
      } else {
        // If no NetworkConnectionStandaloneElem element - then if it has networkConnection
        // (networkConnection property), then it is not standalone.
        standaloneStation = networkConnectionElement == null;
      }

    }

    return standaloneStation;
  }

  /**
   * Get IP Address based on IP parameters.
   *
   * @param ipAddressPrefix
   *          IP address prefix - leading blocks of IP address (e.g. 192.168.).
   * @param ipAddressPart3
   *          The third part of the IP address (e.g. 1) (if in Flat configuration then equal to
   *          panel id; if in Hierarchic configuration, then equal to subnet id).
   * @param ipAddressPart4
   *          The last part of the IP address (e.g. 2) (if in Flat config - can be ignored - panel id
   *          will be used, if in Hierarchic configuration - it also means connection id).
   * @return IP address ('192.168.1.2' for example), or null if a part is missing.
   */
  public static final IpAddress prepareIPAddress(String ipAddressPrefix, String ipAddressPart3,
      String ipAddressPart4) {
    IpAddress ipAddress = null;

    // Both parts are required; if either is null, null is returned and no address is built.
    if ((ipAddressPart3 != null) && (ipAddressPart4 != null)) {
      // The prefix must end with a dot, as in DEFAULT_IP_PREFIX, because no separator is added
      // before part 3; e.g. "192.168." + "1" + "." + "2" gives 192.168.1.2.
      StringBuilder ipAddressAsString = new StringBuilder(ipAddressPrefix);
      ipAddressAsString.append(ipAddressPart3).append(".").append(ipAddressPart4);
      ipAddress = new IpAddress(ipAddressAsString.toString());
    }

    return ipAddress;
  }

  /**
   * Processes the network configuration creation failed.
   *
   * @param cause
   *          the cause
   * @throws CommandException
   *           the command exception
   */
  public static void processNetworkConfigurationCreationFailed(Throwable cause)
      throws CommandException {
    // Always throws; it never returns normally, and the original cause is kept in the exception.
    throw new CommandException(cause,
        CommandExceptionResourceKeys.NETWORK_CONFIGURATION_CREATION_FAILED.getLocalizationKey());
  }
}
