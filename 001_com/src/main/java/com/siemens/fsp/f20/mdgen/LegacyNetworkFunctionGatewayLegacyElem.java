/*
 * Describes an element type whose only addition to FC20Element is the configuration reference
 * legacyNetworkConnection, targeting LegacyNetworkConnectionBaseElem and declared with the
 * opposite side SubnetLegacyElem. The shared static description is created on demand by the first
 * constructor call or by the static accessor. It merges FC20Element's property, reference and
 * child group lists with this type's own, inherited entries first. Instances size their feature
 * arrays in initArrays before any map or buffer data is applied. The reference is read back as an
 * array of object ids.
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

public class LegacyNetworkFunctionGatewayLegacyElem extends FC20Element {

    /**
     * Per-instance array sizes used by initArrays; the one reference slot holds
     * legacyNetworkConnection at index 0.
     */
    private static final int INT_PROPERTIES_COUNT = 3;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 6;
    private static final int CHILD_GROUPS_COUNT = 2;
    private static final int REFERENCES_COUNT = 1;

    // Reference reference_legacyNetworkConnection with index 0
    protected static final int reference_legacyNetworkConnection = 0;

    /**
     * Reported by getSuperElements with this type's own name first, followed by the types it is
     * treated as.
     */
    private static final String[] superElements = {
        "LegacyNetworkFunctionGatewayLegacyElem",
        "ApplicationObjectInterface",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface"
    };

    /**
     * Static and lazily set; getElementTypeDescription hands it out directly, so it is only
     * non-null after an instance was built or elementTypeDescription() was called.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Called first by every public constructor; the null check means only the first instance
     * builds the shared description.
     */
    protected LegacyNetworkFunctionGatewayLegacyElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if(elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Delegates with the inherited static initializer object, then allocates the arrays so that
     * setFields has slots to write the map's values into.
     */
    public LegacyNetworkFunctionGatewayLegacyElem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);

    }
    /**
     * Builds the instance from encoded data: arrays first, then decode reads the buffer into them.
     */
    public LegacyNetworkFunctionGatewayLegacyElem(DecodeData buffer) throws QuickletException{
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Leaves the feature arrays at their defaults of zero and null.
     */
    public LegacyNetworkFunctionGatewayLegacyElem() throws QuickletException{
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Own properties and child groups are empty here, so the only difference from FC20Element's
     * lists is the appended legacyNetworkConnection reference.
     */
    private static void createElementTypeDescription() {
        PropertyDescription properties[] = {
        };
        ReferenceDescription references[] = {

            elementServices.createReferenceDescription( "legacyNetworkConnection",
                            FeatureCategory.CONFIG,
                            "LegacyNetworkConnectionBaseElem",
                            false,
                            false,
                            false,
                            "SubnetLegacyElem",
                            "legacyNetworkFunctionGatewayLegacy",
                            true,
                            false,
                            1,
                            1024,
                            true,
                            0x0, 0x9,
                            elementServices.getFeatureCodecReference()
            ),
        };
        ChildGroupDescription childGroups[] = {
        };

        CommandInfo commands[] = {
    CommandPoolImpl.rqSetCustomerText,
        };
        // Copying into a new array of combined length keeps FC20Element's entries at their
        // original positions and puts this type's after them.
        PropertyDescription superProperties [] = FC20Element.elementTypeDescription().getPropertyList();
        PropertyDescription concatPropertyList[] = new PropertyDescription[superProperties.length+properties.length];
        System.arraycopy(superProperties,0,concatPropertyList,0,superProperties.length);
        System.arraycopy(properties,0,concatPropertyList,superProperties.length,properties.length);

        // With R inherited references the merged array has R + 1 entries, legacyNetworkConnection
        // at position R.
        ReferenceDescription superReferences [] = FC20Element.elementTypeDescription().getReferenceList();
        ReferenceDescription concatReferenceList[] = new ReferenceDescription[superReferences.length + references.length];
        System.arraycopy(superReferences,0,concatReferenceList,0,superReferences.length);
        System.arraycopy(references,0,concatReferenceList,superReferences.length,references.length);

        ChildGroupDescription superChildGroups [] = FC20Element.elementTypeDescription().getChildGroupList();
        ChildGroupDescription concatChildGroupList[] = new ChildGroupDescription[superChildGroups.length+childGroups.length];
        System.arraycopy(superChildGroups,0,concatChildGroupList,0,superChildGroups.length);
        System.arraycopy(childGroups,0,concatChildGroupList,superChildGroups.length,childGroups.length);
        

        // rqSetCustomerText is the sole command; the merged lists are registered with discipline
        // FIRE, category UNDEFINED and this type's name.
        elementTypeDescription = elementServices.createElementTypeDescription(concatPropertyList, concatReferenceList, concatChildGroupList, commands, Discipline.FIRE, ElementCategory.UNDEFINED, "LegacyNetworkFunctionGatewayLegacyElem", false, 13);

    }

    /**
     * Replaces featureArray's arrays with new ones, so it must precede setFields or decode.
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
     * Static entry point that builds the description if no instance has done so yet.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if(elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public String[] getSuperElements() {
        // Copies the static array on every call so callers cannot modify it.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Access method for configuration feature reference legacyNetworkConnection with index reference_legacyNetworkConnection.
     */
    public EposObjectId[] getLegacyNetworkConnection() {
        // Unlike a single-value read, this returns every id stored in reference slot 0; the empty
        // array argument only supplies the element type of the result.
        return (EposObjectId[])featureArray.referenceList.toArray(new EposObjectId[0], reference_legacyNetworkConnection);
    }

  /**
     * Marker interface for the command ids for LegacyNetworkFunctionGatewayLegacyElem.
     */
    public interface Commands extends FC20Element.Commands {
    }

}
