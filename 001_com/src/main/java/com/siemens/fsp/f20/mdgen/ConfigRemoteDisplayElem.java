/*
 * Describes the configuration element type ConfigRemoteDisplayElem, which extends ConfigRemoteElem
 * without adding properties or child groups. Its static ElementTypeDescription is built once, on
 * first construction or first static lookup. The build merges the parent's description with one
 * own reference, physicalElement, which replaces the parent's reference at index 0. It also
 * attaches two commands. Each public constructor first passes through the protected constructor so
 * the description exists, then sizes the per-instance feature storage, then optionally fills it
 * from a map or a decode buffer.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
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

public class ConfigRemoteDisplayElem extends ConfigRemoteElem {
    
    //  define constants for number of features of each type in this element
    private static final int INT_PROPERTIES_COUNT = 11;
    private static final int LONG_PROPERTIES_COUNT = 9;
    private static final int BOOLEAN_PROPERTIES_COUNT = 11;
    private static final int OBJECT_PROPERTIES_COUNT = 16;
    
	/**
	 * Sizes the child-group list made in initArrays; this class declares no child group of its
	 * own, so every slot belongs to inherited groups.
	 */
	private static final int CHILD_GROUPS_COUNT = 15;
	/**
	 * One reference slot, matching the single physicalElement reference, which takes the place of
	 * the parent's reference at index 0 rather than adding a new one.
	 */
	private static final int REFERENCES_COUNT = 1;

    /**
     * The element's own name comes first, then its ancestor and interface names. The array is
     * shared by all instances, so getSuperElements hands out copies only.
     */
    private static final String[] superElements =  {
        "ConfigRemoteDisplayElem",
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
        "ReferenceableInterface"
        };

    /**
     * the ElementTypeDescription of the DS interface of this element
     * created lazily and serves as a cache afterwards
     */
    private static ElementTypeDescription elementTypeDescription = null;

    protected ConfigRemoteDisplayElem(
	    DsElementInitializerObject dsElementInitializerObject) {
	// The parent must be initialised first because createElementTypeDescription reads
	// ConfigRemoteElem's description.
	super(dsElementInitializerObject);
	// create the 'static' ElementTypeDescription, if not yet done
	if (elementTypeDescription == null) {
	    // Only the first instance pays for building the shared description; later instances find
	    // the static field set and skip this.
	    createElementTypeDescription();
	}
    }

    /**
     * create the element with its initial values of properties (set), child
     * (if any, not set) and reference (not set) instances with cardinality
     * "min=1".
     */
    public ConfigRemoteDisplayElem(Map propertiesAndReferences) throws QuickletException {
        // Delegating to the protected constructor guarantees the type description is built before
        // any feature storage is touched.
        this(dsElementInitializerObject);
        // The arrays must exist before setFields runs, so the given property and reference values
        // have storage sized by the counts above.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /** create the element from data in a decoding buffer */
    public ConfigRemoteDisplayElem(DecodeData buffer) throws QuickletException {
        // Same order as the map constructor: allocate the feature arrays, then decode the buffer's
        // data into them.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /** create the element with default values */
    public ConfigRemoteDisplayElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    // ////////////////////////////////////////////////////////////
    // auxiliary methods for the instantiation of the class
    private static void createElementTypeDescription() {
        // definition of own properties, references, childgroups and commands:
        int[] overwrittenReferenceIndexList = { 0};
        // No own properties, so the merged property list is just a copy of the parent's list.
        PropertyDescription[] propertyList = new PropertyDescription[0];
        ReferenceDescription[] referenceList = new ReferenceDescription[1];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        // The own physicalElement reference, typed PhysicalInterface; because
        // overwrittenReferenceIndexList holds 0, it stands in for the parent's reference at that
        // index.
        referenceList[0] = elementServices.createReferenceDescription("physicalElement", FeatureCategory.CONFIG, "PhysicalInterface",
				false, false, false, "PanelElem", "logicalConfig", true, false, 0, 1, true,0,47, elementServices.getFeatureCodecReference());
				
        // Only these two command entries are passed to the new description; nothing from the
        // parent's command list is merged in here.
        CommandInfo[] commandInfos = { 
        CommandPoolImpl.rqResetDevice,
    	CommandPoolImpl.rqSetCustomerText };

        // add the inherited properties, references, childgroups and commands
        PropertyDescription[] fatherProperties = ConfigRemoteElem.elementTypeDescription()
            .getPropertyList();
        // Parent properties come first and own ones follow, so every inherited property keeps its
        // index in the merged list.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
            + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length,
            propertyList.length);

        ReferenceDescription[] fatherReferences = ConfigRemoteElem.elementTypeDescription()
				.getReferenceList();
			
        // The target size is parent count plus own count minus overwritten count; for example, a
        // parent with one reference gives 1 + 1 - 1 = 1, which agrees with REFERENCES_COUNT.
        List newReferences = copyFeatureList(fatherReferences, referenceList,
            overwrittenReferenceIndexList, fatherReferences.length + referenceList.length
                - overwrittenReferenceIndexList.length);
        // The array passed to toArray already has the computed size, so the list's entries are
        // stored into it and the cast to ReferenceDescription[] holds.
        ReferenceDescription[] newReferenceList = (ReferenceDescription[])
			newReferences.toArray(new ReferenceDescription[fatherReferences.length + 
			referenceList.length - overwrittenReferenceIndexList.length]);

        ChildGroupDescription[] fatherChildGroups = ConfigRemoteElem.elementTypeDescription()
            .getChildGroupList();
        // Child groups are appended the same way as properties; with an empty own list the merged
        // result equals the parent's groups.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
            + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,
            childGroupList.length);


        // create the ElementTypeDescription   
        elementTypeDescription = elementServices.createElementTypeDescription(
            newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.RDT,
            "ConfigRemoteDisplayElem", false, 64);
    }

    
	/**
	 * Gives each instance fresh, zero-filled storage. Each array is sized by this class's counts,
	 * so an index beyond a count fails here rather than reaching another instance's data.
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
	 * Every constructor runs through the protected one, which builds the description, so a
	 * constructed instance never sees null here.
	 */
	public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Lets code obtain the description before any instance exists, building it on demand.
     */
    public static ElementTypeDescription elementTypeDescription() {
	if (elementTypeDescription == null) {
	    createElementTypeDescription();
	}
        return elementTypeDescription;
    }
    
    
    /**
     * Adds no commands of its own; it only carries ConfigRemoteElem's command interface under this
     * type's name.
     */
    public interface Commands  extends ConfigRemoteElem.Commands {
    }

    /**
     * Returns a new copy on each call, so callers cannot change the shared superElements array.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

}
