/*
 * Describes a fire-discipline submodule element that adds one single-child group, rtAlarmCt, to
 * what SubmoduleRtBaseElem already defines, and gives typed get, add and remove access to it. A
 * static ElementTypeDescription is built lazily by joining the parent's property, reference and
 * child-group lists with this element's own lists, and every instance shares it. Each public
 * constructor first runs the protected constructor, which makes sure that description exists. It
 * then sizes the feature arrays in initArrays and only after that fills the instance from a map or
 * a decode buffer, or leaves it empty.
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

public class SubmoduleRtCityTieElem extends SubmoduleRtBaseElem {    

    /**
     * Sizes of the slot arrays that initArrays allocates in featureArray; with six child-group
     * slots, childGroup_rtAlarmCt at 5 is the last one.
     */
    private static final int INT_PROPERTIES_COUNT = 13;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int OBJECT_PROPERTIES_COUNT = 11;
    private static final int CHILD_GROUPS_COUNT = 6;


    /*#####################################################*/
    /*  ChildGroups- indices                               */
    /*#####################################################*/
    protected static final int childGroup_rtAlarmCt = 5;
    /**
     * This element's own name comes first, then the other type names it is listed under;
     * getSuperElements hands out only copies of this array.
     */
    private static final String[] superElements = new String[]{
                    "SubmoduleRtCityTieElem",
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
     * Shared by all instances; it is built on first use by the protected constructor or by
     * elementTypeDescription(), and reused while it is non-null.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * Cache for the DsElement Class object, filled on first use inside
     * createElementTypeDescription so that the class lookup happens only once.
     */
    static Class dsElementClass;

    /**
     * Every public constructor delegates here, so the shared description exists before any
     * instance finishes construction; getElementTypeDescription relies on that because it does no
     * null check.
     */
    protected SubmoduleRtCityTieElem(DsElementInitializerObject dsElementInitializerObject) {  
        super(dsElementInitializerObject);
        if(elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * initArrays must run before setFields so that the feature arrays already have this element's
     * sizes when values are written.
     */
    public SubmoduleRtCityTieElem(Map propertiesAndReferences) throws QuickletException{
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    public SubmoduleRtCityTieElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

	public SubmoduleRtCityTieElem() throws QuickletException{
        this(dsElementInitializerObject);
        initArrays();
    }
    
    /**
     * The parent's lists come first and this element's entries are appended, so with P parent
     * child groups rtAlarmCt sits at position P of the joined list; the own property and reference
     * lists are empty, so those joined lists equal the parent's.
     */
    private static void createElementTypeDescription() {
                PropertyDescription[] propertyList = new PropertyDescription[0];

				ReferenceDescription[] referenceList = new ReferenceDescription[0];

        	ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
            // The ternary loads DsElement through classForName only while the cache is null, then
            // stores the result for later calls.
            childGroupList[0] = elementServices.createChildGroupDescription(
		        "rtAlarmCt",
		        FeatureCategory.CONFIG,
		        "ChannelPhysOutputUlRtAlarmCityTieMonitoredElem",
		        true,
		        1,
		        1,
		        false,
		        childGroup_rtAlarmCt,
		        34,
		        dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
		        elementServices.getFeatureCodecChildGroup()
        	);

			// rqSetCustomerText is the only command this type registers itself.
			CommandInfo[] commandInfos = new CommandInfo[1];
			commandInfos[0] = CommandPoolImpl.rqSetCustomerText;


         /* join all inherited and current elements */
         ChildGroupDescription[] fatherChildGroups;

         // Parent properties are copied to the front and own ones after them; with an empty own
         // list, newPropertyList has exactly the parent's length.
         PropertyDescription[] fatherProperties   = SubmoduleRtBaseElem.elementTypeDescription().getPropertyList();
         PropertyDescription[] newPropertyList  = new PropertyDescription[fatherProperties.length + propertyList.length];
         System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
         System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

         ReferenceDescription[] fatherReferences  = SubmoduleRtBaseElem.elementTypeDescription().getReferenceList();
         ReferenceDescription[] newReferenceList  = new ReferenceDescription[fatherReferences.length + referenceList.length];
         System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
         System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

         fatherChildGroups  = SubmoduleRtBaseElem.elementTypeDescription().getChildGroupList();
         ChildGroupDescription[] newChildGroupList  = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
         System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
         System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		elementTypeDescription = elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE,
			ElementCategory.SUBMODULE,
    	    "SubmoduleRtCityTieElem",
        	false,
        	37

		);
    }

    /**
     * Replaces featureArray's slot arrays with ones sized by the counts above;
     * initDerivedPropertiesArrays runs last, after these arrays exist.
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
     * Static lazy accessor; the add and remove methods go through it, so they also work if the
     * description has not been built yet.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if(elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    
     /**
      * Returns a fresh copy, so a caller that changes the array cannot alter the static list.
      */
     public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

		/**
		 * Reads the single child at slot childGroup_rtAlarmCt and casts it; a child of another
		 * type in that slot makes the cast throw ClassCastException.
		 */
		public ChannelPhysOutputUlRtAlarmCityTieMonitoredElem getRtAlarmCt(){
			return (ChannelPhysOutputUlRtAlarmCityTieMonitoredElem)featureArray.childGroupList.getSingle(childGroup_rtAlarmCt);
		}


		/**
		 * Looks up the rtAlarmCt group description so that addChild applies that group's rules,
		 * and returns addChild's int result unchanged.
		 */
		public int addToRtAlarmCt(ChannelPhysOutputUlRtAlarmCityTieMonitoredElem child) throws
				ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
			return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_rtAlarmCt));
    	}
    	
		public int removeFromRtAlarmCt(ChannelPhysOutputUlRtAlarmCityTieMonitoredElem child) throws
				ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
			return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_rtAlarmCt));
    	}

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error,
     * keeping the message, so the static description builder needs no throws clause.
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
     * Declares no commands of its own and only carries over those of SubmoduleRtBaseElem.Commands.
     */
    public interface Commands extends SubmoduleRtBaseElem.Commands {
		// commands here (if any) are inherited by the current element
    }


}
