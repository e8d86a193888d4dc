package com.siemens.fsp.f20.fu20.bdvchecker.utils;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.BDVCheckers;
import com.siemens.fsp.f20.fu20.bdvchecker.plugin.BDVCheckerPlugin;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.VirtualProperty;
import com.siemens.fsp.f20.fu20.services.tmd.bl.properties.models.SIProperty;
import com.siemens.fsp.turia.common.utils.Pair;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.HashSet;
import java.util.Set;

/**
 * Some useful functions.
 */
public class BDVCheckUtils {

    /** Log Message handler for technical logs */
    private final static Log TECH_LOGGER = LogFactory.getLog(BDVCheckerPlugin.getDefault(), BDVCheckUtils.class);

    /**
     * Lazily created and not synchronized, so concurrent first calls may each build an instance.
     */
    private static BDVCheckUtils _instance;

    public static BDVCheckUtils getInstance() {
        if (_instance == null) {
            _instance = new BDVCheckUtils();
        }
        return _instance;
    }


    /**
     * Function that may be used to receive Features corresponding to a TMD property. If TMD property is a virtual property, multiple Features may be found.
     * For a virtual property the whole ConfigMetadata is searched, so the result may contain element types that are independent of the current ConfigElement.
     * CAUTION: Features are compared by name. There may be Features with similar names (attached in different element types), but they may have different meanings!
     *
     * @param tmdProperty A TMD property. If it is not virtual, the Feature of its element type is returned.
     * @param cmd         the ConfigMetadata corresponding to the current ConfigElement.
     * @return Pair (Feature, Set of element types) corresponding to TMD property, or null, if there is no such Feature.
     */
    public Pair<Feature, Set<EOIType>> getPropertyForTmdProperty(SIProperty tmdProperty, ConfigMetadata cmd) {
        Feature propertyFeature = null;
        EOIType cmdEOIType = null;
        Pair<Feature, Set<EOIType>> tuple = null;
        // commonLabelFeature, this and maintenanceRequired are skipped; no Feature is returned for them.
        if (!tmdProperty.getName().equals("commonLabelFeature") && !tmdProperty.getName().equals("this") && !tmdProperty.getName().equals("maintenanceRequired")) {
            if (!(tmdProperty instanceof VirtualProperty)) {
                cmdEOIType = tmdProperty.getElementType();
                // A non-virtual property without an element type has no Feature to look up, so
                // null is returned instead of a pair.
                if (cmdEOIType == null) {
                    return null;
                } else {
                    // The Feature may still be null if the element type has no Feature of this
                    // name; the pair is returned anyway with that null on the left.
                    propertyFeature = cmdEOIType.getFeature(tmdProperty.getName());
                }
                Set<EOIType> eoiTypeSet = new HashSet<EOIType>();
                eoiTypeSet.add(cmdEOIType);
                tuple = new Pair(propertyFeature, eoiTypeSet);
            } else {
                // Virtual properties are matched by name across every element type in the
                // ConfigMetadata, not just the property's own.
                tuple = guessFeature(tmdProperty.getName(), cmd);
            }
        }
        return tuple;
    }

    /**
     * In contrast to the function getPropertyForTmdProperty, this function tries to guess element type and feature,
     * independently of the element type provided as property. As the element type is not important, this function
     * tries, whether a feature with the same name may be found in any element type. If features with the same name
     * but different definitions are found, an error is logged and the first one found is kept.
     *
     * @param featureName name of the feature to be searched in the whole CMD
     * @param cmd         ConfigMetadata, in which the feature name is searched
     * @return Pair, where the first element is the feature, and the second element is a Set of element types, in which the feature is found.
     * If no feature has been found, null is returned.
     */
    private Pair<Feature, Set<EOIType>> guessFeature(String featureName, ConfigMetadata cmd) {
        Feature feature = null;
        Pair<Feature, Set<EOIType>> tuple = null;
        // The first match fixes the Feature kept in the pair; later matches only add their element
        // type to the set, e.g. three element types defining the name give one Feature and a set
        // of three.
        for (ElementType elementType : cmd.getElementTypes()) {
            feature = elementType.getFeature(featureName);
            if (feature != null) {
                Set<EOIType> eoiTypeSet;
                if (tuple == null) {
                    eoiTypeSet = new HashSet<EOIType>();
                    tuple = new Pair(feature, eoiTypeSet);
                } else {
                    eoiTypeSet = (Set) tuple.getRight();
                    // Differing definitions under the same name are only logged, not rejected, so
                    // callers receive the first one found.
                    if (!tuple.getLeft().equals(feature)) {
                        TECH_LOGGER.error(".guessFeature: Feature name is not unique.");
                    }
                }
                eoiTypeSet.add(elementType);
            }
        }
        // Stays null when no element type defines the name.
        return tuple;
    }


    /**
     * Determine whether the given ElementType is base of all elements.
     *
     * @param elementType element type to check
     * @return true, if element type is base, false otherwise
     */
    public boolean isToolBaseElementType(ElementType elementType) {
        // The match is by exact type name only.
        return elementType.getTypeName().equals("ConfigElement");
    }

    /**
     * Builds a new set on each call from the checker enum IDs, so callers may change it freely;
     * duplicate IDs collapse into one entry.
     */
    public Set<String> getSetOfAllCheckers() {
        Set<String> result = new HashSet<String>();
        for (BDVCheckers value : BDVCheckers.values()) {
            result.add(value.getID());
        }
        return result;
    }
}
