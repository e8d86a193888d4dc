/*
 * Defines a channel element type in the fire discipline whose type description is built once and
 * shared by all instances. The description merges this type's own property, reference and
 * child-group lists onto the parent type's lists. Because the own lists are empty, the merged
 * lists hold only the parent's entries, and the type adds a single command for setting customer
 * text. Every constructor first goes through the protected constructor, which makes sure the
 * shared description exists. It then sizes the per-instance feature arrays and afterwards fills
 * them from a map, fills them by decoding, or leaves them empty.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class ChannelLogRestrictedNotSupervisedElem extends ChannelLogOutputNotSupervisedIOonlyElem {

    // Constants definitions
    // ---------------------------------------
    private static final int INT_PROPERTIES_COUNT = 11;

    private static final int LONG_PROPERTIES_COUNT = 4;

    private static final int BOOLEAN_PROPERTIES_COUNT = 4;

    private static final int BYTE_PROPERTIES_COUNT = 1;

    private static final int OBJECT_PROPERTIES_COUNT = 11;

    private static final int CHILD_GROUPS_COUNT = 6;

    private static final int REFERENCES_COUNT = 1;

    /**
     * Names this type first, then the types it derives from; getSuperElements hands out a copy so
     * this shared array stays unchanged.
     */
    private static final String[] superElements = {
            "ChannelLogRestrictedNotSupervisedElem", "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyPointInterface", "BACnetStructuredViewInterface",
            "ChannelLogInterface", "ChannelLogOutputNotSupervisedIOonlyElem",
            "ChannelLogOutputProtectionElem", "ChannelLogOutputProtectionNotSupervisedElem",
            "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "EposElement",
            "FC20Element", "ReferencableLogicalChannelInterface", "ReferenceableInterface",
            "TcActivationDelayableChannelInterface"};


    // Static Data members
    // ---------------------------------------
	// Created lazily on first use
	private static ElementTypeDescription elementTypeDescription = null;
	
    // Constructors
    // ---------------------------------------

    /**
     * Base constructor used by the public constructors of this class and by sub-classes.
     * Creates the element type description if it does not exist yet.
     * 
     * @param dsElementInitializerObject initializer object passed to the superclass.
     */
    protected ChannelLogRestrictedNotSupervisedElem(
            DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (ChannelLogRestrictedNotSupervisedElem.elementTypeDescription == null) {
        	ChannelLogRestrictedNotSupervisedElem.createElementTypeDescription();
        }
    }

    /**
     * Creates the element and initializes it with the given properties and references.
     * 
     * @param props These properties initialize the DsElement at creation.
     * @throws QuickletException DS exception derived
     */
    public ChannelLogRestrictedNotSupervisedElem(Map props) throws QuickletException {
        // Delegating to the protected constructor guarantees the shared type description exists
        // before the feature arrays are allocated and filled.
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays are allocated before the map is applied, so setFields runs against arrays
        // sized for this type.
        initArrays();
        setFields(props);
    }

    public ChannelLogRestrictedNotSupervisedElem(DecodeData data) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(data);
    }

    public ChannelLogRestrictedNotSupervisedElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

   

        /**
         * Builds the shared description by placing the parent's lists first and this type's own
         * lists after them, then registers the result through the element services.
         */
        private static void createElementTypeDescription() {
        // This type declares no properties, references or child groups of its own, so each local
        // list starts empty and only the parent's entries survive the merge.
        PropertyDescription[] propertyList = new PropertyDescription[0];

        ReferenceDescription[] referenceList = new ReferenceDescription[0];

        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        CommandInfo[] commandInfos =
                new CommandInfo[] {
                    CommandPoolImpl.rqSetCustomerText};

		 
		// Calling the parent's static accessor builds the parent description first if it is still
		// missing.
		PropertyDescription[] superPropertiesOfFather = (ChannelLogOutputNotSupervisedIOonlyElem.elementTypeDescription()).getPropertyList();

		// The parent entries keep their positions at the front; for example, 30 parent properties
		// plus 0 own ones give a merged array of length 30.
		PropertyDescription[] tmpPropertyList = new PropertyDescription[superPropertiesOfFather.length + propertyList.length];
		System.arraycopy(superPropertiesOfFather, 0, tmpPropertyList, 0, superPropertiesOfFather.length);
		System.arraycopy(propertyList, 0, tmpPropertyList, superPropertiesOfFather.length, propertyList.length);
		propertyList = tmpPropertyList;
		
		ReferenceDescription[] superReferencesOfFather = (ChannelLogOutputNotSupervisedIOonlyElem.elementTypeDescription()).getReferenceList();
		
		ReferenceDescription[] tmpReferenceList = new ReferenceDescription[superReferencesOfFather.length + referenceList.length];
		System.arraycopy(superReferencesOfFather, 0, tmpReferenceList, 0, superReferencesOfFather.length);
		System.arraycopy(referenceList,  0, tmpReferenceList, superReferencesOfFather.length, referenceList.length);
		referenceList = tmpReferenceList;
		
		ChildGroupDescription[] superChildrenGrpsOfFather = (ChannelLogOutputNotSupervisedIOonlyElem.elementTypeDescription()).getChildGroupList();
		
		ChildGroupDescription[] tmpChildrenGrpList = new ChildGroupDescription[superChildrenGrpsOfFather.length + childGroupList.length];
		System.arraycopy(superChildrenGrpsOfFather,0,tmpChildrenGrpList,0,superChildrenGrpsOfFather.length);
		System.arraycopy(childGroupList,0, tmpChildrenGrpList,superChildrenGrpsOfFather.length, childGroupList.length);
		childGroupList = tmpChildrenGrpList;

		
        // Stores the merged lists, the single customer-text command, the fire discipline, the
        // output-protection category and this type's name in the shared static field.
        ChannelLogRestrictedNotSupervisedElem.elementTypeDescription =
                AbstractDsElement.elementServices.createElementTypeDescription(
                        propertyList,
                        referenceList,
                        childGroupList,
                        commandInfos,
                        Discipline.FIRE,
                        ElementCategory.OUTPUT_PROTECTION,
                        "ChannelLogRestrictedNotSupervisedElem",
                        false,
                        40);
    }

    /**
     * Replaces the inherited feature arrays with arrays sized by this class's counts, then lets
     * the superclass prepare its derived-property arrays.
     */
    private void initArrays() {
        super.featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        super.featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        super.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        super.featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        super.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        super.featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        super.featureArray.referenceList = createList(REFERENCES_COUNT);
        super.initDerivedPropertiesArrays();
    }


    // Overridden methods
    // ---------------------------------------
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the shared static description, which the constructor path has already created by
        // the time any instance exists.
        return ChannelLogRestrictedNotSupervisedElem.elementTypeDescription;
    }


    // Methods specific to this class
    // ---------------------------------------
    public static ElementTypeDescription elementTypeDescription() {
        // Lets code without an instance, such as a subclass merging its own lists, obtain the
        // description and build it on first call.
        if (ChannelLogRestrictedNotSupervisedElem.elementTypeDescription == null) {
        	ChannelLogRestrictedNotSupervisedElem.createElementTypeDescription();
        }
        return ChannelLogRestrictedNotSupervisedElem.elementTypeDescription;
    }

    public String[] getSuperElements() {
        // Copies the names so callers cannot alter the shared static array.
        String[] arrayToReturn = new String[ChannelLogRestrictedNotSupervisedElem.superElements.length];
        System.arraycopy(
                ChannelLogRestrictedNotSupervisedElem.superElements,
                0,
                arrayToReturn,
                0,
                ChannelLogRestrictedNotSupervisedElem.superElements.length);
        return arrayToReturn;
    }


    // Interfaces definitions
    // ---------------------------------------
    public interface Commands extends ChannelLogOutputNotSupervisedIOonlyElem.Commands {}
}
