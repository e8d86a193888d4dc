/*
 * Describes a fire-discipline submodule element that adds three single-child groups, rtAlarmLl,
 * rtSupervisoryLl and rtTroubleLl, to what SubmoduleRtBaseElem already defines, with typed get,
 * add and remove methods for each. One static ElementTypeDescription, built lazily by appending
 * these three group descriptions after the parent's child groups, is shared by all instances. Each
 * public constructor passes through the protected constructor, which builds that description if
 * needed. It then allocates the feature arrays in initArrays, and only afterwards loads values
 * from a map or a decode buffer, or leaves the element empty.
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

public class SubmoduleRtLeasedLineElem extends SubmoduleRtBaseElem {    

    /**
     * Sizes of the slot arrays that initArrays allocates; eight child-group slots leave room for
     * the indices 5, 6 and 7 used below, with 7 as the last slot.
     */
    private static final int INT_PROPERTIES_COUNT = 13;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int OBJECT_PROPERTIES_COUNT = 11;
    private static final int CHILD_GROUPS_COUNT = 8;


    /*#####################################################*/
    /*  ChildGroups- indices                               */
    /*#####################################################*/
    protected static final int childGroup_rtAlarmLl = 5;
    /**
     * Each childGroup_ index is used twice: once when its description is created and once by the
     * matching get, add and remove methods, so changing one value moves both uses together.
     */
    protected static final int childGroup_rtSupervisoryLl = 6;
    protected static final int childGroup_rtTroubleLl = 7;
    /**
     * This element's own name comes first, then the other type names it is listed under;
     * getSuperElements returns only copies of this array.
     */
    private static final String[] superElements = new String[]{
                    "SubmoduleRtLeasedLineElem",
			"ApplicationObjectInterface",
			"BACnetIntrinsicReportingInterface",
			"BACnetLifeSafetyInterface",
			"BACnetLifeSafetyZoneInterface",
			"BACnetStructuredViewInterface",
			"ConfigurationAppendixableInterface",
    	    "EposElement",
    	    "FC20Element",
			"ModuleInterface",
			"PhysicalElemInterface",
			"QbusInterface",
    	    "ReferenceableInterface",
			"SubmoduleElem",
			"SubmoduleRtBaseElem",
    	    };
    
    /**
     * Shared by every instance; it is created on first use by the protected constructor or by
     * elementTypeDescription(), and reused while non-null.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * Holds the DsElement Class once looked up, so the three child-group descriptions below
     * trigger at most one class lookup.
     */
    static Class dsElementClass;

    /**
     * All public constructors delegate here, so the shared description exists before construction
     * ends; getElementTypeDescription depends on this because it has no null check.
     */
    protected SubmoduleRtLeasedLineElem(DsElementInitializerObject dsElementInitializerObject) {  
        super(dsElementInitializerObject);
        if(elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * The arrays are sized by initArrays before setFields writes into the element.
     */
    public SubmoduleRtLeasedLineElem(Map propertiesAndReferences) throws QuickletException{
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * As with the map constructor, the arrays must exist before decode reads the buffer into them.
     */
    public SubmoduleRtLeasedLineElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

	public SubmoduleRtLeasedLineElem() throws QuickletException{
        this(dsElementInitializerObject);
        initArrays();
    }
    
    /**
     * Own entries are appended after the parent's, in array order: with P parent child groups,
     * rtAlarmLl lands at P, rtSupervisoryLl at P+1 and rtTroubleLl at P+2 of the joined list.
     */
    private static void createElementTypeDescription() {
                PropertyDescription[] propertyList = new PropertyDescription[0];

				ReferenceDescription[] referenceList = new ReferenceDescription[0];

        	ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];
            // Only the first of these three calls finds dsElementClass null and loads DsElement;
            // the second and third reuse the cached Class.
            childGroupList[0] = elementServices.createChildGroupDescription(
		        "rtAlarmLl",
		        FeatureCategory.CONFIG,
		        "ChannelPhysOutputUlRtAlarmLeasedLineElem",
		        true,
		        1,
		        1,
		        false,
		        childGroup_rtAlarmLl,
		        34,
		        dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
		        elementServices.getFeatureCodecChildGroup()
        	);
            // Same settings as rtAlarmLl except for name, child type, slot index and the numeric
            // value after the index.
            childGroupList[1] = elementServices.createChildGroupDescription(
		        "rtSupervisoryLl",
		        FeatureCategory.CONFIG,
		        "ChannelPhysOutputUlRtSupervisoryLeasedLineElem",
		        true,
		        1,
		        1,
		        false,
		        childGroup_rtSupervisoryLl,
		        35,
		        dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
		        elementServices.getFeatureCodecChildGroup()
        	);
            childGroupList[2] = elementServices.createChildGroupDescription(
		        "rtTroubleLl",
		        FeatureCategory.CONFIG,
		        "ChannelPhysOutputUlRtTroubleLeasedLineElem",
		        true,
		        1,
		        1,
		        false,
		        childGroup_rtTroubleLl,
		        36,
		        dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
		        elementServices.getFeatureCodecChildGroup()
        	);

			// rqSetCustomerText is the only command this type adds itself.
			CommandInfo[] commandInfos = new CommandInfo[1];
			commandInfos[0] = CommandPoolImpl.rqSetCustomerText;


         /* join all inherited and current elements */
         ChildGroupDescription[] fatherChildGroups;

         // Parent properties first, own ones after; since propertyList is empty, the result is a
         // copy of the parent's list at the same length.
         PropertyDescription[] fatherProperties   = SubmoduleRtBaseElem.elementTypeDescription().getPropertyList();
         PropertyDescription[] newPropertyList  = new PropertyDescription[fatherProperties.length + propertyList.length];
         System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
         System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

         // The same copy-and-append applies to references; referenceList is empty, so only the
         // parent's references remain.
         ReferenceDescription[] fatherReferences  = SubmoduleRtBaseElem.elementTypeDescription().getReferenceList();
         ReferenceDescription[] newReferenceList  = new ReferenceDescription[fatherReferences.length + referenceList.length];
         System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
         System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

         // The parent's child groups are copied first, then the three new ones, so the joined
         // length is the parent count plus 3.
         fatherChildGroups  = SubmoduleRtBaseElem.elementTypeDescription().getChildGroupList();
         ChildGroupDescription[] newChildGroupList  = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
         System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
         System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// The joined lists, the command list and the FIRE and SUBMODULE classification become the
		// single description shared by all instances.
		elementTypeDescription = elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE,
			ElementCategory.SUBMODULE,
    	    "SubmoduleRtLeasedLineElem",
        	false,
        	39

		);
    }

    /**
     * Allocates featureArray's slot arrays with the sizes above; initDerivedPropertiesArrays runs
     * after them, once these arrays exist.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }

    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Static lazy accessor used by all six add and remove methods, so they work even before any
     * instance has built the description.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if(elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    
     /**
      * Returns a fresh copy so that callers cannot change the static array.
      */
     public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

		/**
		 * Each getter reads the single child stored at its slot and casts it; a child of another
		 * type there makes the cast throw ClassCastException.
		 */
		public ChannelPhysOutputUlRtAlarmLeasedLineElem getRtAlarmLl(){
			return (ChannelPhysOutputUlRtAlarmLeasedLineElem)featureArray.childGroupList.getSingle(childGroup_rtAlarmLl);
		}

		public ChannelPhysOutputUlRtSupervisoryLeasedLineElem getRtSupervisoryLl(){
			return (ChannelPhysOutputUlRtSupervisoryLeasedLineElem)featureArray.childGroupList.getSingle(childGroup_rtSupervisoryLl);
		}

		public ChannelPhysOutputUlRtTroubleLeasedLineElem getRtTroubleLl(){
			return (ChannelPhysOutputUlRtTroubleLeasedLineElem)featureArray.childGroupList.getSingle(childGroup_rtTroubleLl);
		}


		/**
		 * Each add and remove method fetches its group's description by index and lets addChild or
		 * removeChild apply that group's rules, returning their int result unchanged.
		 */
		public int addToRtAlarmLl(ChannelPhysOutputUlRtAlarmLeasedLineElem child) throws
				ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
			return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_rtAlarmLl));
    	}
    	
		public int removeFromRtAlarmLl(ChannelPhysOutputUlRtAlarmLeasedLineElem child) throws
				ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
			return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_rtAlarmLl));
    	}

		public int addToRtSupervisoryLl(ChannelPhysOutputUlRtSupervisoryLeasedLineElem child) throws
				ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
			return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_rtSupervisoryLl));
    	}
    	
		public int removeFromRtSupervisoryLl(ChannelPhysOutputUlRtSupervisoryLeasedLineElem child) throws
				ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
			return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_rtSupervisoryLl));
    	}

		public int addToRtTroubleLl(ChannelPhysOutputUlRtTroubleLeasedLineElem child) throws
				ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
			return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_rtTroubleLl));
    	}
    	
		public int removeFromRtTroubleLl(ChannelPhysOutputUlRtTroubleLeasedLineElem child) throws
				ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
			return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_rtTroubleLl));
    	}

    /**
     * Wraps the checked ClassNotFoundException in an unchecked NoClassDefFoundError with the same
     * message, so the static builder needs no throws clause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new
            NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Adds no commands of its own and only carries over those of SubmoduleRtBaseElem.Commands.
     */
    public interface Commands extends SubmoduleRtBaseElem.Commands {
		// commands here (if any) are inherited by the current element
    }


}
