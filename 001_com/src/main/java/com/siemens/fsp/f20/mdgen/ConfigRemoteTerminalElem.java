/*
 * Describes the configuration element type ConfigRemoteTerminalElem, which extends
 * ConfigRemoteElem and also implements the request/grant/deny terminal interface. It adds three
 * single-instance child groups for manual-control incident info and overrides the parent's
 * reference at index 0 with physicalElement. The static ElementTypeDescription is built lazily
 * from the parent's description plus these own features. The constructors make sure the
 * description exists, size the feature arrays, and optionally fill them. The typed getters and the
 * add/remove methods reach the three child groups through fixed slot indices 15 to 17. The same
 * indices are baked into the child-group descriptions, so the constants and the descriptions must
 * stay in step.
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

public class ConfigRemoteTerminalElem extends ConfigRemoteElem implements
        RequestGrantDenyCapableTerminalInterface {

    // define constants for number of features of each type in this element
    private static final int INT_PROPERTIES_COUNT = 11;
    private static final int LONG_PROPERTIES_COUNT = 9;
    private static final int BOOLEAN_PROPERTIES_COUNT = 11;
    private static final int OBJECT_PROPERTIES_COUNT = 16;

    /**
     * Holds 18 child-group slots; the three own groups occupy slots 15, 16 and 17.
     */
    private static final int CHILD_GROUPS_COUNT = 18;
    /**
     * Slot index of the granted group; it must equal the index argument given to its
     * ChildGroupDescription in createElementTypeDescription, or getters and add/remove would
     * address a different group.
     */
    protected static final int childGroup_incidentInfoManualControlGranted = 15;
    protected static final int childGroup_incidentInfoManualControlHandoverRequesting = 16;
    protected static final int childGroup_incidentInfoManualControlHandoverResponding = 17;
    
    /**
     * One reference slot for physicalElement, which replaces the parent's reference at index 0
     * instead of adding one.
     */
    private static final int REFERENCES_COUNT = 1;

    /**
     * The own name comes first, followed by ancestor and interface names, including
     * RequestGrantDenyCapableTerminalInterface; getSuperElements returns copies of this shared
     * array.
     */
    private static final String[] superElements = { 
        "ConfigRemoteTerminalElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ConfigComElem",
        "ConfigElem",
        "ConfigRemoteElem",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface",
        "RequestGrantDenyCapableTerminalInterface"
        };

    /**
     * the ElementTypeDescription of the DS interface of this element created
     * lazily and serves as a cache afterwards
     */
    private static ElementTypeDescription elementTypeDescription = null;

    protected ConfigRemoteTerminalElem(
            DsElementInitializerObject dsElementInitializerObject) {
        // The parent is set up first, since building this description reads
        // ConfigRemoteElem.elementTypeDescription().
        super(dsElementInitializerObject);
        // create the 'static' ElementTypeDescription, if not yet done
        if (elementTypeDescription == null) {
            // Built only once; every later construction finds the static field non-null.
            createElementTypeDescription();
        }
    }

    /**
     * create the element with its initial values of properties (set), child (if
     * any, not set) and reference (not set) instances with cardinality "min=1".
     */
    public ConfigRemoteTerminalElem(Map propertiesAndReferences)
                    throws QuickletException {
        // Routing through the protected constructor ensures the description exists before storage
        // is allocated and fields are set.
        this(dsElementInitializerObject);
        // Allocation must precede setFields so the supplied values have arrays of the right sizes
        // to go into.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /** create the element from data in a decoding buffer */
    public ConfigRemoteTerminalElem(DecodeData buffer)
            throws QuickletException {
        // As with the map constructor, the arrays are allocated first and the buffer is decoded
        // into them afterwards.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /** create the element with default values */
    public ConfigRemoteTerminalElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    //////////////////////////////////////////////////////////////
    // auxiliary methods for the instantiation of the class
    private static void createElementTypeDescription() {
        //definition of own properties, references, childgroups and commands:
        int[] overwrittenReferenceIndexList = {0 };
        // No own properties; the merged property list equals the parent's.
        PropertyDescription[] propertyList = new PropertyDescription[0];
        ReferenceDescription[] referenceList = new ReferenceDescription[1];
        // Three own child groups, appended after the parent's, which is why their slot indices
        // start at 15.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];
        // Own physicalElement reference typed PhysicalInterface; the 0 in
        // overwrittenReferenceIndexList makes it take the parent's reference slot 0.
        referenceList[0] = elementServices.createReferenceDescription(
                        "physicalElement", FeatureCategory.CONFIG, "PhysicalInterface",
                        false, false, false, "PanelElem", "logicalConfig", true,
                        false, 0, 1, true, 0, 47, elementServices.getFeatureCodecReference());
        // Granted group of IncidentInfoManualControlGrantedElem with cardinality 1 to 1, matching
        // the getter's javadoc, and slot index 15 as in its constant. The DsElement class is
        // resolved once and cached in dsElementClass.
        childGroupList[0] = elementServices.createChildGroupDescription(
        		"incidentInfoManualControlGranted", FeatureCategory.CONFIG, "IncidentInfoManualControlGrantedElem",
				true, 1, 1, false, 15, 63, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
				elementServices.getFeatureCodecChildGroup());
		// Handover-requesting group, built like the granted one but at slot index 16; the cached
		// dsElementClass is reused, since the first group already set it.
		childGroupList[1] = elementServices.createChildGroupDescription(
        		"incidentInfoManualControlHandoverRequesting", FeatureCategory.CONFIG, "IncidentInfoManualControlHandoverRequestingElem",
				true, 1, 1, false, 16, 64, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
				elementServices.getFeatureCodecChildGroup());
		// Handover-responding group at slot index 17, the last of the 18 slots counted by
		// CHILD_GROUPS_COUNT.
		childGroupList[2] = elementServices.createChildGroupDescription(
        		"incidentInfoManualControlHandoverResponding", FeatureCategory.CONFIG, "IncidentInfoManualControlHandoverRespondingElem",
				true, 1, 1, false, 17, 65, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
				elementServices.getFeatureCodecChildGroup());

        // Only these two command entries go into this type's description.
        CommandInfo[] commandInfos = { 
        	CommandPoolImpl.rqResetDevice,
    		CommandPoolImpl.rqSetCustomerText };

        //add the inherited properties, references, childgroups and commands
        PropertyDescription[] fatherProperties = ConfigRemoteElem.elementTypeDescription()
                        .getPropertyList();
        // Parent properties first, own after, so inherited indices stay fixed.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
                        + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0,
                        fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList,
                        fatherProperties.length, propertyList.length);
        ReferenceDescription[] fatherReferences = ConfigRemoteElem.elementTypeDescription()
				.getReferenceList();
				
        // Expected reference count is parent plus own minus overwritten; for example, a parent
        // with one reference gives 1 + 1 - 1 = 1, in line with REFERENCES_COUNT.
        List newReferences = copyFeatureList(fatherReferences,
                        referenceList, overwrittenReferenceIndexList,
                        fatherReferences.length + referenceList.length
                                        - overwrittenReferenceIndexList.length);
        // A correctly sized ReferenceDescription array is passed to toArray, so the returned array
        // can be cast to that type.
        ReferenceDescription[] newReferenceList = (ReferenceDescription[])
			newReferences.toArray(new ReferenceDescription[fatherReferences.length + 
			referenceList.length - overwrittenReferenceIndexList.length]);
			
        ChildGroupDescription[] fatherChildGroups = ConfigRemoteElem.elementTypeDescription()
                        .getChildGroupList();
        // The merged list holds the parent's groups followed by the three own ones, so the own
        // groups end up at the indices given in their descriptions.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                        + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
                        fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList,
                        fatherChildGroups.length, childGroupList.length);
        //	create the ElementTypeDescription
        elementTypeDescription = elementServices.createElementTypeDescription(
                        newPropertyList, newReferenceList, newChildGroupList,
                        commandInfos, Discipline.FIRE, ElementCategory.RDT,
                        "ConfigRemoteTerminalElem", false, 67);

    }

    /**
     * Fresh, zero-filled storage per instance; the child-group list gets 18 slots so that indices
     * 15 to 17 are valid.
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
     * Non-null for any constructed instance, because all constructors pass through the protected
     * one.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Static access builds the description if needed. The add and remove methods below go through
     * this method, so they never read an unbuilt description.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Combines the parent's command interface with the terminal interface's; it declares nothing
     * further.
     */
    public static interface Commands extends ConfigRemoteElem.Commands, RequestGrantDenyCapableTerminalInterface.Commands {
    }

    /**
     * Returns a fresh copy each time to keep the shared array unmodified.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0,
                        superElements.length);
        return arrayToReturn;
    }

	/**
	 * get the incidentInfoManualControlGranted child group of type IncidentInfoManualControlGrantedElem['1'-'1'].
	 */
	public IncidentInfoManualControlGrantedElem getIncidentInfoManualControlGranted() {
		// Reads the single instance held in slot 15 and casts it; a child of another type in that
		// slot would throw ClassCastException.
		return (IncidentInfoManualControlGrantedElem)featureArray.childGroupList.getSingle(childGroup_incidentInfoManualControlGranted);
	}
	/**
	 * get the incidentInfoManualControlHandoverRequesting child group of type IncidentInfoManualControlHandoverRequestingElem['1'-'1'].
	 */
	public IncidentInfoManualControlHandoverRequestingElem getIncidentInfoManualControlHandoverRequesting() {
		// Same single-instance lookup for slot 16.
		return (IncidentInfoManualControlHandoverRequestingElem)featureArray.childGroupList.getSingle(childGroup_incidentInfoManualControlHandoverRequesting);
	}
	/**
	 * get the incidentInfoManualControlHandoverResponding child group of type IncidentInfoManualControlHandoverRespondingElem['1'-'1'].
	 */
	public IncidentInfoManualControlHandoverRespondingElem getIncidentInfoManualControlHandoverResponding() {
		// Same single-instance lookup for slot 17.
		return (IncidentInfoManualControlHandoverRespondingElem)featureArray.childGroupList.getSingle(childGroup_incidentInfoManualControlHandoverResponding);
	}


	/**
	 * add an IncidentInfoManualControlGrantedElem instance to the incidentInfoManualControlGranted child group.
	 */
	public int addToIncidentInfoManualControlGranted(IncidentInfoManualControlGrantedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Looks up the group's description by the same slot index and hands it to addChild; the
		// declared exceptions include NotInConfigurationModeException.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoManualControlGranted));
	}

	/**
	 * remove an IncidentInfoManualControlGrantedElem instance from the incidentInfoManualControlGranted child group.
	 */
	public int removeFromIncidentInfoManualControlGranted(IncidentInfoManualControlGrantedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Removal uses the same description lookup as the matching add method, so both act on slot
		// 15.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoManualControlGranted));
	}
	
	/**
	 * add an IncidentInfoManualControlHandoverRequestingElem instance to the incidentInfoManualControlHandoverRequesting child group.
	 */
	public int addToIncidentInfoManualControlHandoverRequesting(IncidentInfoManualControlHandoverRequestingElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Adds to slot 16 using its description from the static accessor.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoManualControlHandoverRequesting));
	}

	/**
	 * remove an IncidentInfoManualControlHandoverRequestingElem instance from the incidentInfoManualControlHandoverRequesting child group.
	 */
	public int removeFromIncidentInfoManualControlHandoverRequesting(IncidentInfoManualControlHandoverRequestingElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Removes from slot 16.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoManualControlHandoverRequesting));
	}
	
	/**
	 * add an IncidentInfoManualControlHandoverRespondingElem instance to the incidentInfoManualControlHandoverResponding child group.
	 */
	public int addToIncidentInfoManualControlHandoverResponding(IncidentInfoManualControlHandoverRespondingElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Adds to slot 17.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoManualControlHandoverResponding));
	}

	/**
	 * remove an IncidentInfoManualControlHandoverRespondingElem instance from the incidentInfoManualControlHandoverResponding child group.
	 */
	public int removeFromIncidentInfoManualControlHandoverResponding(IncidentInfoManualControlHandoverRespondingElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Removes from slot 17.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoManualControlHandoverResponding));
	}
	

	/**
     * Loads a class by name, turning a missing class into a NoClassDefFoundError.
     */
    static Class classForName(String className) {
        // Class.forName loads and initialises the named class through the caller's class loader.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class is rethrown as an Error with the same message, so callers need no
            // checked-exception handling inside the expressions that build descriptions.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Static cache of the DsElement class, filled on first use in createElementTypeDescription; it
     * stays null until then.
     */
    static Class dsElementClass;
}
