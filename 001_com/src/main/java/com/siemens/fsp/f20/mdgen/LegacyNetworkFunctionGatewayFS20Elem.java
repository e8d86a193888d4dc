/*
 * Describes an element type that adds one configuration reference, configGatewayLegacy, pointing
 * to a ConfigGatewayLegacyElem, to what FC20Element declares. One static ElementTypeDescription is
 * built lazily, either by the first instance constructed or by the static elementTypeDescription
 * accessor. It is built by appending this type's own descriptions after FC20Element's. Each public
 * constructor runs the protected one, sizes the per-instance feature arrays, then optionally fills
 * them from a map or a decode buffer.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class LegacyNetworkFunctionGatewayFS20Elem extends FC20Element {

    /**
     * Sizes of the per-instance arrays allocated in initArrays; the single reference slot is the
     * one reference_configGatewayLegacy indexes.
     */
    private static final int INT_PROPERTIES_COUNT = 3;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 6;
    private static final int CHILD_GROUPS_COUNT = 2;
    private static final int REFERENCES_COUNT = 1;

    // Reference reference_configGatewayLegacy with index 0
    protected static final int reference_configGatewayLegacy = 0;

    /**
     * Names returned by getSuperElements, this type first; the static array itself is never handed
     * out.
     */
    private static final String[] superElements = {
        "LegacyNetworkFunctionGatewayFS20Elem",
        "ApplicationObjectInterface",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface"
    };

    /**
     * Shared by all instances and null until createElementTypeDescription first runs;
     * getElementTypeDescription returns it unchecked, relying on a constructor having built it.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Every public constructor passes through here, so the description exists once any instance
     * does; later instances skip the rebuild because the field is no longer null.
     */
    protected LegacyNetworkFunctionGatewayFS20Elem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if(elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Passes the inherited static dsElementInitializerObject, as an explicit this(...) call cannot
     * use instance state; arrays are sized before setFields stores the map's entries.
     */
    public LegacyNetworkFunctionGatewayFS20Elem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);

    }
    /**
     * Same order as the map constructor, but decode supplies the values from the buffer.
     */
    public LegacyNetworkFunctionGatewayFS20Elem(DecodeData buffer) throws QuickletException{
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Arrays are sized but unfilled: numeric slots start at zero, object slots at null.
     */
    public LegacyNetworkFunctionGatewayFS20Elem() throws QuickletException{
        this(dsElementInitializerObject);
        initArrays();
    }

    private static void createElementTypeDescription() {
        PropertyDescription properties[] = {
        };
        ReferenceDescription references[] = {

            elementServices.createReferenceDescription( "configGatewayLegacy",
                            FeatureCategory.CONFIG,
                            "ConfigGatewayLegacyElem",
                            false,
                            false,
                            false,
                            "SiteElem",
                            "legacyNetworkFunctionGatewayFS20",
                            true,
                            false,
                            1,
                            1,
                            false,
                            0x0, 0x9,
                            elementServices.getFeatureCodecReference()
            ),
        };
        ChildGroupDescription childGroups[] = {
        };

        CommandInfo commands[] = {
    CommandPoolImpl.rqSetCustomerText,
        };
        // The own property array is empty, so the merged array is a fresh copy of FC20Element's
        // list.
        PropertyDescription superProperties [] = FC20Element.elementTypeDescription().getPropertyList();
        PropertyDescription concatPropertyList[] = new PropertyDescription[superProperties.length+properties.length];
        System.arraycopy(superProperties,0,concatPropertyList,0,superProperties.length);
        System.arraycopy(properties,0,concatPropertyList,superProperties.length,properties.length);

        // Inherited references come first and the single own reference ends up last; child groups
        // below use the same order.
        ReferenceDescription superReferences [] = FC20Element.elementTypeDescription().getReferenceList();
        ReferenceDescription concatReferenceList[] = new ReferenceDescription[superReferences.length + references.length];
        System.arraycopy(superReferences,0,concatReferenceList,0,superReferences.length);
        System.arraycopy(references,0,concatReferenceList,superReferences.length,references.length);

        ChildGroupDescription superChildGroups [] = FC20Element.elementTypeDescription().getChildGroupList();
        ChildGroupDescription concatChildGroupList[] = new ChildGroupDescription[superChildGroups.length+childGroups.length];
        System.arraycopy(superChildGroups,0,concatChildGroupList,0,superChildGroups.length);
        System.arraycopy(childGroups,0,concatChildGroupList,superChildGroups.length,childGroups.length);
        

        // rqSetCustomerText is the only command listed; the merged lists are passed with
        // discipline FIRE and category UNDEFINED.
        elementTypeDescription = elementServices.createElementTypeDescription(concatPropertyList, concatReferenceList, concatChildGroupList, commands, Discipline.FIRE, ElementCategory.UNDEFINED, "LegacyNetworkFunctionGatewayFS20Elem", false, 13);

    }

    /**
     * Assigns new storage to featureArray, discarding anything it held, so it must run before
     * setFields or decode.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays();
    }

    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Builds the description on first use, so callers can obtain it without an instance.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if(elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns a new copy on each call, so callers cannot alter the shared array.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Access method for configuration feature reference configGatewayLegacy with index reference_configGatewayLegacy.
     */
    public EposObjectId getConfigGatewayLegacy() {
        // Reads reference slot 0 as a single value; the cast assumes the stored entry is an
        // EposObjectId.
        return (EposObjectId)featureArray.referenceList.getSingle(reference_configGatewayLegacy);
    }

  /**
     * Marker interface for the command ids for LegacyNetworkFunctionGatewayFS20Elem.
     */
    public interface Commands extends FC20Element.Commands {
    }

}
