/*
 * Describes the configuration element type ConfigSttElem, which extends ConfigUfpElem and adds one
 * optional child group, visibilities, of VisibilityUnitPmiElem. It also overrides the parent's
 * reference at index 0 with its own physicalElement. The static ElementTypeDescription is built
 * lazily by merging the parent's description with these own features. It is created on first
 * construction or on the first call to the static accessor. Constructors then size the
 * per-instance feature arrays and optionally fill them from a map or decode buffer. The
 * visibilities accessors address slot 4 of the child-group list, the index also recorded in that
 * group's description.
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

import java.util.List;
import java.util.Map;

public class ConfigSttElem extends ConfigUfpElem {
    
    //  define constants for number of features of each type in this element
    private static final int INT_PROPERTIES_COUNT = 10;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 7;
    private static final int OBJECT_PROPERTIES_COUNT = 10;
    
	/**
	 * Five child-group slots, the last (index 4) holding the own visibilities group appended after
	 * the inherited ones.
	 */
	private static final int CHILD_GROUPS_COUNT = 5;
	/**
	 * Slot index of visibilities; it must match the index argument given to its
	 * ChildGroupDescription, or the accessors would reach a different group.
	 */
	protected static final int childGroup_visibilities = 4;
	/**
	 * One slot for the physicalElement reference, which replaces the parent's reference at index
	 * 0.
	 */
	private static final int REFERENCES_COUNT = 1;

    /**
     * The own name comes first, then ancestor and interface names with ConfigUfpElem as the direct
     * parent; callers receive copies via getSuperElements.
     */
    private static final String[] superElements =  {
        "ConfigSttElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ConfigComElem",
        "ConfigElem",
        "ConfigUfpElem",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface"
        };

    /**
     * the ElementTypeDescription of the DS interface of this element
     * created lazily and serves as a cache afterwards
     */
    private static ElementTypeDescription elementTypeDescription = null;

    protected ConfigSttElem(
	    DsElementInitializerObject dsElementInitializerObject) {
	// The parent is initialised first, since building this description reads
	// ConfigUfpElem.elementTypeDescription().
	super(dsElementInitializerObject);
	// create the 'static' ElementTypeDescription, if not yet done
	if (elementTypeDescription == null) {
	    // Built once; every later instance reuses the static description.
	    createElementTypeDescription();
	}
    }

    /**
     * create the element with its initial values of properties (set), child
     * (if any, not set) and reference (not set) instances with cardinality
     * "min=1".
     */
    public ConfigSttElem(Map propertiesAndReferences) throws QuickletException {
        // Passing through the protected constructor ensures the description exists before storage
        // is allocated.
        this(dsElementInitializerObject);
        // The arrays are sized before setFields so the supplied values have storage to go into.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /** create the element from data in a decoding buffer */
    public ConfigSttElem(DecodeData buffer) throws QuickletException {
        // Arrays are allocated first, then the buffer contents are decoded into the element.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /** create the element with default values */
    public ConfigSttElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    // ////////////////////////////////////////////////////////////
    // auxiliary methods for the instantiation of the class
    private static void createElementTypeDescription() {
        // definition of own properties, references, childgroups and commands:
        int[] overwrittenReferenceIndexList = { 0};
        // No own properties; the merged list equals the parent's.
        PropertyDescription[] propertyList = new PropertyDescription[0];
        ReferenceDescription[] referenceList = new ReferenceDescription[1];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

        // Own physicalElement reference typed PhysicalInterface; the 0 in
        // overwrittenReferenceIndexList makes it take the parent's reference slot 0.
        referenceList[0] = elementServices.createReferenceDescription("physicalElement", FeatureCategory.CONFIG, "PhysicalInterface",
				false, false, false, "PanelElem", "logicalConfig", true, false, 0, 1, true,0,31, elementServices.getFeatureCodecReference());
        // Visibilities group with cardinality 0 to 1, as the getter's javadoc states, and slot
        // index 4. The DsElement class is resolved on first use and cached in dsElementClass.
        childGroupList[0] = elementServices.createChildGroupDescription("visibilities", FeatureCategory.CONFIG, "VisibilityUnitPmiElem",
				true, 0, 1, true, 4, 36, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
				elementServices.getFeatureCodecChildGroup());

				
        // A single command entry is all this type's description receives.
        CommandInfo[] commandInfos = { 
       	CommandPoolImpl.rqSetCustomerText };

        // add the inherited properties, references, childgroups and commands
        PropertyDescription[] fatherProperties = ConfigUfpElem.elementTypeDescription()
            .getPropertyList();
        // Parent properties keep their positions and any own properties would follow.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
            + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length,
            propertyList.length);

        ReferenceDescription[] fatherReferences = ConfigUfpElem.elementTypeDescription()
				.getReferenceList();
			
        // Expected size is parent plus own minus overwritten references; for example, one parent
        // reference gives 1 + 1 - 1 = 1, consistent with REFERENCES_COUNT.
        List newReferences = copyFeatureList(fatherReferences, referenceList,
            overwrittenReferenceIndexList, fatherReferences.length + referenceList.length
                - overwrittenReferenceIndexList.length);
        // A presized ReferenceDescription array is passed so the list contents land in it and the
        // cast holds.
        ReferenceDescription[] newReferenceList = (ReferenceDescription[])
			newReferences.toArray(new ReferenceDescription[fatherReferences.length + 
			referenceList.length - overwrittenReferenceIndexList.length]);

        ChildGroupDescription[] fatherChildGroups = ConfigUfpElem.elementTypeDescription()
            .getChildGroupList();
        // The visibilities group is appended after the parent's groups, which places it at the
        // index given in its description.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
            + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,
            childGroupList.length);


        // create the ElementTypeDescription
        elementTypeDescription = elementServices.createElementTypeDescription(
            newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.STT,
            "ConfigSttElem", false, 38);
    }

	/**
	 * Each instance gets its own zero-filled arrays sized by this class's counts; the child-group
	 * list has 5 slots so index 4 exists.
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

	/**
	 * Never null for a constructed instance, because every constructor runs the protected one.
	 */
	public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Builds on demand, so addToVisibilities and removeFromVisibilities can rely on the
     * description being present.
     */
    public static ElementTypeDescription elementTypeDescription() {
	if (elementTypeDescription == null) {
	    createElementTypeDescription();
	}
        return elementTypeDescription;
    }
    
    
    /**
     * Inherits ConfigUfpElem's commands and adds none.
     */
    public interface Commands  extends ConfigUfpElem.Commands {
    }

    /**
     * A new copy on each call protects the shared array.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

	/**
	 * get the visibilities child group of type VisibilityUnitPmiElem['0'-'1'].
	 */
	public VisibilityUnitPmiElem[] getVisibilities() {
		// The zero-length VisibilityUnitPmiElem array sets the runtime type of the returned array,
		// so the cast succeeds; the group allows 0 or 1 entry.
		return (VisibilityUnitPmiElem[])featureArray.childGroupList.toArray(new VisibilityUnitPmiElem[0], childGroup_visibilities);
	}

	/**
	 * add an VisibilityUnitPmiElem instance to the visibilities child group.
	 */
	public int addToVisibilities(VisibilityUnitPmiElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Fetches the group description for slot 4 and lets addChild apply it; the declared
		// exceptions include NotInConfigurationModeException.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_visibilities));
	}

	/**
	 * remove an VisibilityUnitPmiElem instance from the visibilities child group.
	 */
	public int removeFromVisibilities(VisibilityUnitPmiElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Uses the same slot-4 description as addToVisibilities, so add and remove act on one
		// group.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_visibilities));
	}
	

	/**
     * Loads a class by name, turning a missing class into a NoClassDefFoundError.
     */
    static Class classForName(String className) {
        try {
            // Loads and initialises the named class through the caller's class loader.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // ClassNotFoundException is turned into an Error with the same message, letting the
            // call sit inside the description-building expression without a checked exception.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Static cache for the DsElement class; null until the first description build sets it.
     */
    static Class dsElementClass;
}
