/*
 * Describes a configuration element type that extends ConfigElem with one master child and a group
 * of slave children. Its ElementTypeDescription is static and built on first need, then shared by
 * every instance. The build appends this type's two child-group descriptions to the parent's lists
 * and gives the type one command. Each public constructor first runs the protected one, which
 * makes sure the description exists. It then allocates the feature arrays and, where given, fills
 * them from a map or a decode buffer. Typed accessors read and change the master and slaves groups
 * at fixed indices.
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

public class ConfigGroupEvacElem extends ConfigElem 
 {
    /**
     * Lengths of the per-instance feature arrays that initArrays allocates.
     */
    private static final int INT_PROPERTIES_COUNT =   10;
    private static final int LONG_PROPERTIES_COUNT =   4;
    private static final int BOOLEAN_PROPERTIES_COUNT =   3;
    private static final int OBJECT_PROPERTIES_COUNT =  10;

    /**
     * Number of child-group slots created in featureArray.childGroupList; the master and slaves
     * indices 2 and 3 below lie inside this count of 4.
     */
    private static final int CHILD_GROUPS_COUNT = 4;

    /**
     * Fixed positions read by the accessors below. The same values 2 and 3 appear in the matching
     * createChildGroupDescription calls, so check both places when changing either.
     */
    protected static final int childGroup_master = 2; // index of childGroup master
    protected static final int childGroup_slaves = 3; // index of childGroup slaves

    /**
     * Names returned by getSuperElements: this type's own name first, then the rest in
     * alphabetical order.
     */
    private static final String[] superElements = {
        "ConfigGroupEvacElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ConfigElem",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface"} ;
        
    /**
     * Stays null until createElementTypeDescription runs, either from the protected constructor or
     * from the static accessor; after that, all instances share it.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    
    private static void createElementTypeDescription()
    {
        // These lists are empty because this type adds no properties or references of its own, so
        // the merged lists below equal the parent's.
        PropertyDescription[]       propertyList = new PropertyDescription[0];
        ReferenceDescription[]      referenceList = new ReferenceDescription[0];
        ChildGroupDescription[]     childGroupList = new ChildGroupDescription[2];
        CommandInfo[]               commandInfos = new CommandInfo[1];
        
		// The first call loads the DsElement class and caches it in dsElementClass; the second
		// call finds it set and reuses it.
		childGroupList[0] = elementServices.createChildGroupDescription("master", FeatureCategory.CONFIG, "ConfigEvacMasterElem", true, 1, 1, false, 2, 28, dsElementClass==null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());		
		childGroupList[1] = elementServices.createChildGroupDescription("slaves", FeatureCategory.CONFIG, "ConfigEvacSlaveElem", true, 0, 4, true, 3, 29, dsElementClass==null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
		commandInfos[0] = CommandPoolImpl.rqSetCustomerText;

        // Copies the parent entries first and then its own into a new array; with propertyList
        // empty, a parent list of 12 entries gives a 12-entry copy. Calling the parent's static
        // accessor also builds the parent description first if needed.
        PropertyDescription[]   fatherProperties = ConfigElem.elementTypeDescription().getPropertyList();
		PropertyDescription[]   newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
		
		
		ReferenceDescription[]   fatherReferences = ConfigElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[]   newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		
		
		// Here child groups really grow: the parent's groups keep their positions and master and
		// slaves are appended after them, so a parent with k groups yields k+2 entries.
		ChildGroupDescription[]   fatherChildGroups = ConfigElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[]   newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		

        elementTypeDescription = elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.UNDEFINED,
            "ConfigGroupEvacElem",
            false,
            31);
    }

    /**
     * Gives this instance fresh arrays sized by the constants above, then sets up the
     * derived-property arrays. The constructors call it before setFields or decode.
     */
    private void initArrays()
    {
        featureArray.intProperties   = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        this.initDerivedPropertiesArrays();
    }

    /**
     * Every public constructor chains here, so the shared description is built on the first
     * construction and is non-null afterwards.
     */
    protected ConfigGroupEvacElem( DsElementInitializerObject dsElementInitializerObject  ){
        super(dsElementInitializerObject);
        
       if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }
     
    public ConfigGroupEvacElem(Map propertiesAndReferences) throws QuickletException {
        // The argument to this() is necessarily static, since Java forbids instance fields in an
        // explicit constructor call. The arrays are allocated before the map is applied.
        this(dsElementInitializerObject);
        this.initArrays();
        this.setFields(propertiesAndReferences);
    }

    public ConfigGroupEvacElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        this.initArrays();
        this.decode(buffer);
   }
    
    public ConfigGroupEvacElem(  ) throws QuickletException  {
        this(dsElementInitializerObject);
        this.initArrays();
    } 

    /**
     * Returns the shared field directly; it is non-null for any constructed instance because the
     * protected constructor builds it.
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }

    /**
     * Static entry point that needs no instance and builds the description on first call; the add
     * and remove methods below go through it.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

	
    /**
     * Returns a fresh copy so callers cannot alter the shared static array.
     */
    public String[] getSuperElements()
    {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

	 //---CHILD-GROUP------------------------------------------

		public ConfigEvacMasterElem getMaster() {
    			// Casts the single entry held at the master index; any other type stored there
    			// raises ClassCastException.
    			return (ConfigEvacMasterElem)featureArray.childGroupList.getSingle(childGroup_master);
    			}

		
					
		public ConfigEvacSlaveElem[] getSlaves() {
    			return (ConfigEvacSlaveElem[])featureArray.childGroupList.toArray(new ConfigEvacSlaveElem[0],childGroup_slaves);
    			}

		
    			public int addToMaster(ConfigEvacMasterElem child)
    			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    			{
    			// Uses the static accessor rather than the field, so the description is built if
    			// still missing; the int result is whatever addChild returns.
    			return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_master));
    			}

			    public int removeFromMaster(ConfigEvacMasterElem child)
			    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
			    {
			    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_master));
			    }

    			public int addToSlaves(ConfigEvacSlaveElem child)
    			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    			{
    			return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_slaves));
    			}

			    public int removeFromSlaves(ConfigEvacSlaveElem child)
			    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
			    {
			    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_slaves));
			    }

    /**
     * Empty: this type adds no commands beyond those of ConfigElem.Commands.
     */
    public static interface Commands extends ConfigElem.Commands{
    }

	// DsElement class, loaded on first use
	static Class dsElementClass;
	
	/**
	 * Wraps ClassNotFoundException in the unchecked NoClassDefFoundError, so the static
	 * description builder can call this without a throws clause.
	 */
	static Class loadClass(String className){
		try {
			return Class.forName(className);
		} catch( ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
