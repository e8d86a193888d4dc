/*
 * Describes an element type that takes IncidentFecElem's properties, references and child groups
 * and puts one event-category property, defaulting to EventCategory.ALARM, in place of a parent
 * entry. The merged description is built once into a static field by whichever runs first: the
 * protected constructor or the static elementTypeDescription(). Building it reads the parent's
 * description, so the parent's is always created before this one. Public constructors then size
 * the feature arrays and fill them from a map or a decode buffer, or leave them empty.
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

public class IncidentFecAlarmElem extends IncidentFecElem
{

    /**
     * Stays null until createElementTypeDescription finishes. A failure while building leaves it
     * null, so the next call tries again.
     */
    private static ElementTypeDescription elementTypeDescription;



    private static final int BOOLEAN_PROPERTIES_COUNT =  2;
    private static final int OBJECT_PROPERTIES_COUNT =  4;
    private static void createElementTypeDescription()
    {
        // Index 0 counts as overwritten, so the merged size below gains no extra slot for the one
        // own property.
        int[] overwrittenPropertyIndexList =  {
    0
};

PropertyDescription[] propertyList =       new PropertyDescription[1]; 
ReferenceDescription[] referenceList =     new ReferenceDescription[0];
ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
	try {
		
		// Only this default and the type name differ from the fault and fault-system sibling
		// classes. The Class object is loaded on first use and then reused from
		// eventCategoryClass.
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
					EventCategory.ALARM			
		);
 
	}
	catch (RuntimeException e) {
    		// A RuntimeException here is logged at ERROR with a message naming this class. It is
    		// then rethrown as a new RuntimeException carrying that text, which ends the build
    		// before the static field is set.
    		String msg = AbstractDsElement.getErrorMessage(
    			AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
    			new String[] { "IncidentFecAlarmElem"}, 
    			e
    		);
    		log.logp(Level.ERROR, "IncidentFecAlarmElem", "static()", msg.toString());
    		throw new RuntimeException(msg.toString());
	}

		CommandInfo[] commandInfos = new CommandInfo[0]; 
	    // Augment the interfaces of the father-elementType-description with these description
		PropertyDescription[] fatherProperties = IncidentFecElem.elementTypeDescription().getPropertyList();
		// The size is the parent count + 1 own - 1 overwritten, so a parent with 5 properties
		// yields a 5-entry list. The same sum sizes the array handed to toArray.
		List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(
			new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]
		); 
		
		// There are no own references, so the merged array is a copy of the parent's: 3 parent
		// references give a length of 3 + 0 = 3.
		ReferenceDescription[] fatherReferences = IncidentFecElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		
		// Child groups merge the same way and, with none of its own, keep the parent's count and
		// order.
		ChildGroupDescription[] fatherChildGroups = IncidentFecElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		elementTypeDescription = elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,			
			newChildGroupList,			 
			commandInfos,			 
			Discipline.FIRE,
			ElementCategory.UNDEFINED,		
			"IncidentFecAlarmElem",
			true, /* Shareable */
			10
		);
	}
	
	protected IncidentFecAlarmElem(DsElementInitializerObject dsElementInitializerObject)
	{
	    // super runs first, and IncidentFecElem's constructor builds its own description, so the
	    // parent's description exists before this class's null check.
	    super(dsElementInitializerObject);
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
	}

	public IncidentFecAlarmElem(Map propertiesAndReferences) throws QuickletException
	{
		// Each public constructor goes through the protected one, so the description exists before
		// initArrays and before setFields or decode run.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}


	public IncidentFecAlarmElem(DecodeData buffer) throws QuickletException
	{
	    this(AbstractDsElement.dsElementInitializerObject);
	    initArrays();
	    decode(buffer);
	}

	public IncidentFecAlarmElem() throws QuickletException
	{
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }
	
	// Initializes the objectProperties and booleanProperties arrays
	private void initArrays()
	{
		// Allocates fresh arrays of 2 booleans and 4 objects on every call, replacing any present
		// ones, and then lets initDerivedPropertiesArrays do its part.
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
		// Gives callers the description without an instance; the first call builds it.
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
               // NoClassDefFoundError is an Error, not a RuntimeException, so the catch around the
               // property build lets it through without logging it there.
               throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
