/*
 * Describes an element type that inherits IncidentFecElem's properties, references and child
 * groups and places one event-category property, defaulting to EventCategory.FAULT_SYSTEM, in
 * place of a parent entry. The merged description is created once into a static field by the
 * protected constructor or the static elementTypeDescription(), whichever comes first. Creating it
 * asks IncidentFecElem for its description, so the parent's is always built before this one.
 * Public constructors allocate the feature arrays and then fill them from a map or a decode
 * buffer, or leave them empty.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public class IncidentFecFaultSystemElem extends IncidentFecElem
{

    /**
     * Null until createElementTypeDescription completes; a failed attempt leaves it null so the
     * next call builds again.
     */
    private static ElementTypeDescription elementTypeDescription;



    private static final int BOOLEAN_PROPERTIES_COUNT =  2;
    private static final int OBJECT_PROPERTIES_COUNT =  4;
    private static void createElementTypeDescription()
    {
        // The single overwritten index offsets the single own property, keeping the merged
        // property count equal to the parent's.
        int[] overwrittenPropertyIndexList =  {
    0
};

PropertyDescription[] propertyList =       new PropertyDescription[1]; 
ReferenceDescription[] referenceList =     new ReferenceDescription[0];
ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
	try {
		
		// Identical to the alarm and fault siblings apart from this default,
		// EventCategory.FAULT_SYSTEM, and the type name. The Class object is cached in
		// eventCategoryClass after the first load.
		propertyList[0] = 
		elementServices.createPropertyDescription(
			"eventCategory", 
			ElementPropertyType.EVENTCATEGORY, 
			FeatureCategory.CONFIG, 
			false, 
			false,
			1,
			1,
			false,
			2,
			6,
			/* Type-Class */ 
			eventCategoryClass == null ? (eventCategoryClass =      loadClass("com.siemens.fsp.epos.tl.EventCategory")
        ):(eventCategoryClass),
			/* featureCodec */
			elementServices.getFeatureCodecEventCategory(),

					/* Default Value */ 
					EventCategory.FAULT_SYSTEM			
		);
 
	}
	catch (RuntimeException e) {
    		// Any RuntimeException from the property build becomes a message naming this class,
    		// which is logged at ERROR and rethrown in a new RuntimeException. The build stops
    		// before the static field is set.
    		String msg = AbstractDsElement.getErrorMessage(
    			AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
    			new String[] { "IncidentFecFaultSystemElem"}, 
    			e
    		);
    		log.logp(Level.ERROR, "IncidentFecFaultSystemElem", "static()", msg.toString());
    		throw new RuntimeException(msg.toString());
	}

		CommandInfo[] commandInfos = new CommandInfo[0]; 
	    // Augment the interfaces of the father-elementType-description with these description
		PropertyDescription[] fatherProperties = IncidentFecElem.elementTypeDescription().getPropertyList();
		// The target size is the parent count + 1 own - 1 overwritten, for example 7 parent
		// properties give 7 merged ones. The same sum sizes the toArray argument.
		List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(
			new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]
		); 
		
		// This class has no references of its own, so the new array is the parent's copied in
		// order, for example 2 stay 2.
		ReferenceDescription[] fatherReferences = IncidentFecElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		
		// Child groups are merged identically; with an empty own list the parent's groups are
		// carried over unchanged.
		ChildGroupDescription[] fatherChildGroups = IncidentFecElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// Assigned only once every list is merged, so an exception anywhere above leaves the field
		// null for a retry.
		elementTypeDescription = elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,			
			newChildGroupList,			 
			commandInfos,			 
			Discipline.FIRE,
			ElementCategory.UNDEFINED,		
			"IncidentFecFaultSystemElem",
			true, /* Shareable */
			10
		);
	}
	
	protected IncidentFecFaultSystemElem(DsElementInitializerObject dsElementInitializerObject)
	{
	    // The parent constructor runs first and builds IncidentFecElem's description if needed,
	    // before this class's own null check.
	    super(dsElementInitializerObject);
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
	}

	public IncidentFecFaultSystemElem(Map propertiesAndReferences) throws QuickletException
	{
		// Goes through the protected constructor with the shared
		// AbstractDsElement.dsElementInitializerObject, so the description is ready before the
		// arrays are sized and setFields runs.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}


	public IncidentFecFaultSystemElem(DecodeData buffer) throws QuickletException
	{
	    this(AbstractDsElement.dsElementInitializerObject);
	    initArrays();
	    decode(buffer);
	}

	public IncidentFecFaultSystemElem() throws QuickletException
	{
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }
	
	// Initializes the objectProperties and booleanProperties arrays
	private void initArrays()
	{
		// Replaces both arrays on featureArray with new ones of 2 boolean and 4 object slots, then
		// calls initDerivedPropertiesArrays.
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		
		initDerivedPropertiesArrays();
	};
	
	//Implementation of the AbstractElem-methods 
	public ElementTypeDescription getElementTypeDescription()
	{
		return elementTypeDescription;
	}

	public static ElementTypeDescription elementTypeDescription()
	{
		// The first caller triggers the build, and later calls get the cached object.
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	
	// Implementation of the AbstractDsElement transient-methods
	public boolean isShareable()
	{
		// Should be re-written in inheriteted classes if the isShareable depends
		// on the current state (properties / references)
		return true;
	}

	// ____________________________________________________________________
	/**
	 * The commands implemented by this element.
	 */
	public interface Commands extends IncidentFecElem.Commands
	{
	
					
					 
	}





    static Class eventCategoryClass;
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
               // A missing class is rethrown as NoClassDefFoundError, an Error that the
               // RuntimeException catch in createElementTypeDescription does not handle.
               throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
