/*
 * Describes a configuration element type that derives from ConfigGroupFrxElem and replaces two of
 * the parent's child groups with its own frxs and groupLeds groups. Its description is static and
 * built on first need. Parent properties and references are copied unchanged. Child groups are
 * merged through AbstractDsElement.copyFeatureList, with parent positions 0 and 1 marked as
 * overwritten. Constructors make sure the description exists, allocate the feature arrays, and
 * then fill them from a map or a decode buffer.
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

public class ConfigGroupFrdElem extends ConfigGroupFrxElem 
 {
    /**
     * Lengths of each instance's feature arrays, including 5 child-group slots passed to
     * createList.
     */
    private static final int INT_PROPERTIES_COUNT =  10;
    private static final int LONG_PROPERTIES_COUNT =   5;
    private static final int BOOLEAN_PROPERTIES_COUNT =  10;
    private static final int OBJECT_PROPERTIES_COUNT =  10;

    private static final int CHILD_GROUPS_COUNT = 5;

    /**
     * This type's own name comes first, then the rest in alphabetical order, with
     * ConfigGroupFrxElem as the direct parent.
     */
    private static final String[] superElements = {
        "ConfigGroupFrdElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ConfigGroupFrxElem",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface"} ;
        
    /**
     * Null until first built; afterwards it is shared by every instance of this type.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    
    private static void createElementTypeDescription()
    {
        PropertyDescription[]       propertyList = new PropertyDescription[0];
        ReferenceDescription[]      referenceList = new ReferenceDescription[0];
        ChildGroupDescription[]     childGroupList = new ChildGroupDescription[2];
        CommandInfo[]               commandInfos = new CommandInfo[1];
        
        // indices of the father's child groups replaced by this element's
        int[] overwrittenChildGroupIndexList = new int[2];
        // Two indices, matching the two new descriptions created below.
        overwrittenChildGroupIndexList[0] = 0;
        overwrittenChildGroupIndexList[1] = 1;
        
		// The DsElement class is cached in dsElementClass after the first load, so the second call
		// reuses it.
		childGroupList[0] = elementServices.createChildGroupDescription("frxs", FeatureCategory.CONFIG, "ChannelLogFrxElem", true, 0, 8, true, 2, 39, dsElementClass==null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());		
		childGroupList[1] = elementServices.createChildGroupDescription("groupLeds", FeatureCategory.CONFIG, "LedFrxGroupElem", true, 0, 1, true, 3, 40, dsElementClass==null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
		commandInfos[0] = CommandPoolImpl.rqSetCustomerText;

        // Properties and references are simple concatenations with empty lists of its own, so each
        // result is a same-length copy of the parent's list.
        PropertyDescription[]   fatherProperties = ConfigGroupFrxElem.elementTypeDescription().getPropertyList();
		PropertyDescription[]   newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
		
		
		ReferenceDescription[]   fatherReferences = ConfigGroupFrxElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[]   newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		
		
		ChildGroupDescription[]   fatherChildGroups = ConfigGroupFrxElem.elementTypeDescription().getChildGroupList();
        // The expected size is parent count plus new groups minus overwritten ones: a parent with
        // 5 groups gives 5 + 2 - 2 = 5 entries, so the groups are replaced rather than added.
        List newChildGroups = AbstractDsElement.copyFeatureList(
            fatherChildGroups, childGroupList, overwrittenChildGroupIndexList,
            fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);
		// toArray is handed an array already of that size, and the cast yields a typed
		// ChildGroupDescription[].
		ChildGroupDescription[]   newChildGroupList = (ChildGroupDescription[])newChildGroups.toArray( new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]); 

        elementTypeDescription = elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.UNDEFINED,
            "ConfigGroupFrdElem",
            false,
            42);
    }

    /**
     * Allocates per-instance arrays sized by the constants above; the constructors call it before
     * decode or setFields.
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
     * Each public constructor chains here, so the shared description is built on the first
     * construction.
     */
    protected ConfigGroupFrdElem( DsElementInitializerObject dsElementInitializerObject  ){
        super(dsElementInitializerObject);
        
       if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }
     
    public ConfigGroupFrdElem(Map propertiesAndReferences) throws QuickletException {
        // Runs the protected constructor, then allocates the arrays, then applies the map; the
        // argument to this() is necessarily static.
        this(dsElementInitializerObject);
        this.initArrays();
        this.setFields(propertiesAndReferences);
    }

    public ConfigGroupFrdElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        this.initArrays();
        this.decode(buffer);
   }
    
    public ConfigGroupFrdElem(  ) throws QuickletException  {
        this(dsElementInitializerObject);
        this.initArrays();
    } 

    /**
     * Non-null for any constructed instance because the protected constructor builds it.
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }

    /**
     * Static accessor that needs no instance and builds the description on first call.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

	
    /**
     * Returns a copy so callers cannot change the shared array.
     */
    public String[] getSuperElements()
    {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Empty, so this type adds no commands beyond those of the parent's Commands.
     */
    public static interface Commands extends ConfigGroupFrxElem.Commands{
    }

	// DsElement class, loaded on first use
	static Class dsElementClass;
	
	/**
	 * Wraps ClassNotFoundException in the unchecked NoClassDefFoundError, so the description
	 * builder needs no throws clause.
	 */
	static Class loadClass(String className){
		try {
			return Class.forName(className);
		} catch( ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
