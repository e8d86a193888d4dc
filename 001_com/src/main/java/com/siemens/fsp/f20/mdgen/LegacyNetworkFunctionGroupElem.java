/*
 * Describes a container element type that adds two configuration child groups to FC20Element. One
 * group holds a LegacyNetworkFunctionGatewayFS20Elem and the other a
 * LegacyNetworkFunctionGatewayLegacyElem. The static description is built lazily, with the two
 * child group descriptions appended after the inherited ones. Children are read from the child
 * group list by index. They are added or removed through addChild and removeChild, each given the
 * matching description fetched through the static accessor.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class LegacyNetworkFunctionGroupElem extends FC20Element {

    /**
     * Array sizes for initArrays; this type declares no references, so unlike the gateway types it
     * has no reference count.
     */
    private static final int INT_PROPERTIES_COUNT = 3;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 6;
    /**
     * Four child group slots: the two own groups take slots 2 and 3, and
     * createElementTypeDescription likewise places the inherited child groups ahead of these two.
     */
    private static final int CHILD_GROUPS_COUNT = 4;

    // ChildGroup childGroup_legacyFunctionGatewayFS20 with index 2
    protected static final int childGroup_legacyFunctionGatewayFS20 = 2;
    // ChildGroup childGroup_legacyFunctionGatewayLegacy with index 3
    protected static final int childGroup_legacyFunctionGatewayLegacy = 3;

    /**
     * Returned in copied form by getSuperElements, with this type's own name first.
     */
    private static final String[] superElements = {
        "LegacyNetworkFunctionGroupElem",
        "ApplicationObjectInterface",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface"
    };

    /**
     * Created once and shared; the add and remove methods reach it through
     * elementTypeDescription(), which builds it if needed.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Reached by every public constructor, so the shared description is built before the first
     * instance is used; later instances find it already set.
     */
    protected LegacyNetworkFunctionGroupElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if(elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Delegates with the inherited static initializer object, sizes the arrays, then lets
     * setFields fill them from the map.
     */
    public LegacyNetworkFunctionGroupElem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);

    }
    /**
     * Arrays are allocated before decode writes the buffer's values into them.
     */
    public LegacyNetworkFunctionGroupElem(DecodeData buffer) throws QuickletException{
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Produces an instance whose child group slots are created but hold no children yet.
     */
    public LegacyNetworkFunctionGroupElem() throws QuickletException{
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Own properties and references are empty, so the merged property and reference arrays are
     * fresh copies of FC20Element's lists.
     */
    private static void createElementTypeDescription() {
        PropertyDescription properties[] = {
        };
        ReferenceDescription references[] = {
        };
        ChildGroupDescription childGroups[] = {

            elementServices.createChildGroupDescription( "legacyFunctionGatewayFS20",
                            FeatureCategory.CONFIG,
                            "LegacyNetworkFunctionGatewayFS20Elem",
                            true,
                            1,
                            1,
                            false,
                            childGroup_legacyFunctionGatewayFS20,
                            0xb,
                            DsElement.class,
                            elementServices.getFeatureCodecChildGroup()
            ),

            elementServices.createChildGroupDescription( "legacyFunctionGatewayLegacy",
                            FeatureCategory.CONFIG,
                            "LegacyNetworkFunctionGatewayLegacyElem",
                            true,
                            1,
                            1,
                            false,
                            childGroup_legacyFunctionGatewayLegacy,
                            0xc,
                            DsElement.class,
                            elementServices.getFeatureCodecChildGroup()
            ),
        };

        // rqSetCustomerText is the only command offered by this type.
        CommandInfo commands[] = {
    CommandPoolImpl.rqSetCustomerText,
        };
        PropertyDescription superProperties [] = FC20Element.elementTypeDescription().getPropertyList();
        PropertyDescription concatPropertyList[] = new PropertyDescription[superProperties.length+properties.length];
        System.arraycopy(superProperties,0,concatPropertyList,0,superProperties.length);
        System.arraycopy(properties,0,concatPropertyList,superProperties.length,properties.length);

        ReferenceDescription superReferences [] = FC20Element.elementTypeDescription().getReferenceList();
        ReferenceDescription concatReferenceList[] = new ReferenceDescription[superReferences.length + references.length];
        System.arraycopy(superReferences,0,concatReferenceList,0,superReferences.length);
        System.arraycopy(references,0,concatReferenceList,superReferences.length,references.length);

        // Inherited child groups are copied first, so with two inherited groups the own groups
        // land at merged positions 2 and 3, matching their index constants.
        ChildGroupDescription superChildGroups [] = FC20Element.elementTypeDescription().getChildGroupList();
        ChildGroupDescription concatChildGroupList[] = new ChildGroupDescription[superChildGroups.length+childGroups.length];
        System.arraycopy(superChildGroups,0,concatChildGroupList,0,superChildGroups.length);
        System.arraycopy(childGroups,0,concatChildGroupList,superChildGroups.length,childGroups.length);
        

        // Registers the merged lists with discipline FIRE, category UNDEFINED and this type's
        // name.
        elementTypeDescription = elementServices.createElementTypeDescription(concatPropertyList, concatReferenceList, concatChildGroupList, commands, Discipline.FIRE, ElementCategory.UNDEFINED, "LegacyNetworkFunctionGroupElem", false, 14);

    }

    /**
     * No referenceList is created here, as the type has no references of its own.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }

    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    public static ElementTypeDescription elementTypeDescription() {
        if(elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Access method for child group legacyFunctionGatewayFS20 with index childGroup_legacyFunctionGatewayFS20.
     */
    public LegacyNetworkFunctionGatewayFS20Elem getLegacyFunctionGatewayFS20() {
        // getSingle reads one child from slot 2; the cast assumes that only the matching element
        // type was stored there.
        return (LegacyNetworkFunctionGatewayFS20Elem)featureArray.childGroupList.getSingle(childGroup_legacyFunctionGatewayFS20);
    }

    /**
     * Access method for child group legacyFunctionGatewayLegacy with index childGroup_legacyFunctionGatewayLegacy.
     */
    public LegacyNetworkFunctionGatewayLegacyElem getLegacyFunctionGatewayLegacy() {
        // Reads the single child held in slot 3, cast to the legacy gateway type.
        return (LegacyNetworkFunctionGatewayLegacyElem)featureArray.childGroupList.getSingle(childGroup_legacyFunctionGatewayLegacy);
    }

    /**
     * Configuration mode access method for child group legacyFunctionGatewayFS20 with cardinality [(1..1)].
     */
    public int addToLegacyFunctionGatewayFS20(LegacyNetworkFunctionGatewayFS20Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Looks up the description through the static accessor rather than the field, so it works
        // even if only this call triggered the build; the int comes straight from addChild.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_legacyFunctionGatewayFS20));
    }
    /**
     * Configuration mode access method for child group legacyFunctionGatewayFS20 with cardinality [(1..1)].
     */
    public int removeFromLegacyFunctionGatewayFS20(LegacyNetworkFunctionGatewayFS20Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Same lookup as the add method; the child is removed through removeChild against the FS20
        // group's description.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_legacyFunctionGatewayFS20));
    }

    /**
     * Configuration mode access method for child group legacyFunctionGatewayLegacy with cardinality [(1..1)].
     */
    public int addToLegacyFunctionGatewayLegacy(LegacyNetworkFunctionGatewayLegacyElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The index constant selects the legacy gateway group's description, which addChild is
        // given to place the child.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_legacyFunctionGatewayLegacy));
    }
    /**
     * Configuration mode access method for child group legacyFunctionGatewayLegacy with cardinality [(1..1)].
     */
    public int removeFromLegacyFunctionGatewayLegacy(LegacyNetworkFunctionGatewayLegacyElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Mirrors the add method, returning removeChild's result for the legacy gateway group.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_legacyFunctionGatewayLegacy));
    }

  /**
     * Marker interface for the command ids for LegacyNetworkFunctionGroupElem.
     */
    public interface Commands extends FC20Element.Commands {
    }

}
