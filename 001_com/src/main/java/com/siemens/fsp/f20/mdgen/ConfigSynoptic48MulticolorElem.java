/*
 * Defines an element type that adds one child group of LedSynoptic48Elem children to its parent
 * synoptic configuration element. A single static type description is built lazily, on the first
 * construction or the first call to elementTypeDescription(), by appending this class's own
 * entries after the parent's property, reference and child-group lists. Each public constructor
 * chains to the protected one, then sizes the per-instance feature arrays, and then either fills
 * them from a map, decodes them from a buffer, or leaves them empty. The LED accessors read
 * child-group slot 10 and send adds and removes through the shared type description.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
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

public class ConfigSynoptic48MulticolorElem extends ConfigSynopticElem {

    private static final int INT_PROPERTIES_COUNT = 10;

    private static final int LONG_PROPERTIES_COUNT = 4;

    private static final int BOOLEAN_PROPERTIES_COUNT = 4;

    private static final int OBJECT_PROPERTIES_COUNT = 10;

    private static final int CHILD_GROUPS_COUNT = 11;

    /**
     * Slot of the LED group in the child-group list; it must equal the parent's child-group count,
     * because createElementTypeDescription appends this group after the parent's groups.
     */
    protected static final int childGroup_ledsSynoptic48 = 10;

    private static final int REFERENCES_COUNT = 1;

    private static final String[] superElements = { "ConfigSynoptic48MulticolorElem",
            "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface",
            "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface",
            "ConfigElem",
            "ConfigSynopticElem",
            "ConfigurationAppendixableInterface",
            "EposElement",
            "FC20Element",
            "ReferenceableInterface" };

    private static ElementTypeDescription elementTypeDescription = null;

    // infrastructure for creating an instance:
    protected ConfigSynoptic48MulticolorElem(DsElementInitializerObject dsElementInitializerObject) {
	super(dsElementInitializerObject);
	// The description is static, so only the first instance builds it and later instances reuse
	// it.
	if (elementTypeDescription == null)
	    createElementTypeDescription();
    }

    // infrastructure for creating an instance:
    public ConfigSynoptic48MulticolorElem(Map propertiesAndReferences) throws QuickletException {

	// Chaining first makes sure the type description exists before the arrays are sized and the
	// fields are filled.
	this(AbstractDsElement.dsElementInitializerObject);
	// initArrays must run before setFields or decode, since both write into the featureArray slots
	// it allocates.
	initArrays();
	setFields(propertiesAndReferences);
    }

    // infrastructure for creating an instance:
    public ConfigSynoptic48MulticolorElem(DecodeData buffer) throws QuickletException {

	this(AbstractDsElement.dsElementInitializerObject);
	initArrays();
	decode(buffer);
    }

    public ConfigSynoptic48MulticolorElem() throws QuickletException {
	this(AbstractDsElement.dsElementInitializerObject);
	initArrays();
    }

    static private void createElementTypeDescription() {
	// The type adds no properties or references of its own, so these lists stay empty and the
	// merged lists below equal the parent's.
	PropertyDescription[] propertyList = new PropertyDescription[0];
	ReferenceDescription[] referenceList = new ReferenceDescription[0];

	ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
	childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("ledsSynoptic48",
		FeatureCategory.CONFIG, "LedSynoptic48Elem", true, 0, 48, true, 10, 38,
		(dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
			: dsElementClass),
		AbstractDsElement.elementServices.getFeatureCodecChildGroup());

	CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText };

	// Parent entries are copied first and this type's entries after them, so the parent's indexes
	// stay valid; with ten parent child groups, the LED group lands at index 10.
	PropertyDescription[] fatherProperties = ConfigSynopticElem.elementTypeDescription().getPropertyList();
	PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
		+ propertyList.length];
	System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
	System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

	ReferenceDescription[] fatherReferences = ConfigSynopticElem.elementTypeDescription().getReferenceList();
	ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
	System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
	System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

	ChildGroupDescription[] fatherChildGroups = ConfigSynopticElem.elementTypeDescription().getChildGroupList();
	ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
	System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
	System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

	elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
		newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.SYNOPT,
		"ConfigSynoptic48MulticolorElem", false, 40);
    }

    /**
     * The counts cover the parent's slots and this type's slots together; for example, the 11
     * child-group slots are the parent's groups plus the LED group.
     */
    private void initArrays() {
	featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
	featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
	featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
	featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
	featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
	featureArray.referenceList = createList(REFERENCES_COUNT);
	initDerivedPropertiesArrays();
    }

    public ElementTypeDescription getElementTypeDescription() {
	return elementTypeDescription;
    }

    public static ElementTypeDescription elementTypeDescription() {
	if (elementTypeDescription == null)
	    createElementTypeDescription();
	return elementTypeDescription;
    }

    public String[] getSuperElements() {
	// A copy is returned so that callers cannot change the shared static array.
	String[] arrayToReturn = new String[superElements.length];
	System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
	return arrayToReturn;
    }

    public LedSynoptic48Elem[] getLedsSynoptic48() {
	// The typed empty array gives the result its element type, and the index selects the LED group
	// from the child-group list.
	return ((LedSynoptic48Elem[]) (featureArray.childGroupList).toArray(
		new LedSynoptic48Elem[0], childGroup_ledsSynoptic48));
    }

    public int addToLedsSynoptic48(LedSynoptic48Elem child) throws ClassCastException, IllegalArgumentException,
	    NotInConfigurationModeException {
	// elementTypeDescription() builds the description if it is still missing, so this works even
	// before any instance has finished construction.
	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_ledsSynoptic48));
    }

    public int removeFromLedsSynoptic48(LedSynoptic48Elem child) throws ClassCastException, IllegalArgumentException,
	    NotInConfigurationModeException {
	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_ledsSynoptic48));
    }

    static Class dsElementClass;

    /**
     * The checked ClassNotFoundException is turned into NoClassDefFoundError, so the static build
     * path needs no throws clause.
     */
    static Class classForName(String className) {
	try {
	    return Class.forName(className);
	} catch (ClassNotFoundException e) {
	    // this must not happen!
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }

    /**
     * Adds no commands beyond those declared for the parent element.
     */
    public interface Commands extends ConfigSynopticElem.Commands {
    }

}
