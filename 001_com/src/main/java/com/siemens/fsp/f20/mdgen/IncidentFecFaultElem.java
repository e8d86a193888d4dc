/*
 * Describes an element type that keeps IncidentFecElem's properties, references and child groups
 * but sets one event-category property defaulting to EventCategory.FAULT in place of a parent
 * entry. The combined description is created once into a static field, by the protected
 * constructor or the static elementTypeDescription(), whichever is reached first. Creating it
 * calls the parent's elementTypeDescription(), so the parent's description is always built first.
 * Public constructors then allocate the feature arrays and fill them from a map or a decode
 * buffer, or leave them unfilled.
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

public class IncidentFecFaultElem extends IncidentFecElem
{

    /**
     * Remains null until createElementTypeDescription completes, so a failed build is retried on
     * the next call.
     */
    private static ElementTypeDescription elementTypeDescription;



    private static final int BOOLEAN_PROPERTIES_COUNT =  2;
    private static final int OBJECT_PROPERTIES_COUNT =  4;
    private static void createElementTypeDescription()
    {
        // One index is marked overwritten, so the merged size subtracts 1 and the own property
        // adds no extra slot.
        int[] overwrittenPropertyIndexList =  {
    0
};

PropertyDescription[] propertyList =       new PropertyDescription[1]; 
ReferenceDescription[] referenceList =     new ReferenceDescription[0];
ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
	try {
		
		// Matches the alarm and fault-system siblings except for this default,
		// EventCategory.FAULT, and the type name. eventCategoryClass is filled on first use and
		// reused afterwards.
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
					EventCategory.FAULT			
		);
 
	}
	catch (RuntimeException e) {
    		// On a RuntimeException, the message is formatted with this class's name, logged at
    		// ERROR and rethrown as a new RuntimeException. This stops the build before the static
    		// field is assigned.
    		String msg = AbstractDsElement.getErrorMessage(
    			AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
    			new String[] { "IncidentFecFaultElem"}, 
    			e
    		);
    		log.logp(Level.ERROR, "IncidentFecFaultElem", "static()", msg.toString());
    		throw new RuntimeException(msg.toString());
	}

		CommandInfo[] commandInfos = new CommandInfo[0]; 
	    // Augment the interfaces of the father-elementType-description with these description
		PropertyDescription[] fatherProperties = IncidentFecElem.elementTypeDescription().getPropertyList();
		// The size is the parent count + 1 - 1, so 4 parent properties give a 4-entry merged list;
		// toArray receives an array of that same length.
		List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(
			new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]
		); 
		
		// There are no own references, so the merged array holds exactly the parent's references
		// in order, for example 3 become 3.
		ReferenceDescription[] fatherReferences = IncidentFecElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		
		// Child groups merge the same way; having none of its own, the result mirrors the parent's
		// list.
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
			"IncidentFecFaultElem",
			true, /* Shareable */
			10
		);
	}
	
	protected IncidentFecFaultElem(DsElementInitializerObject dsElementInitializerObject)
	{
	    // super runs IncidentFecElem's constructor, whose own null check builds the parent
	    // description before this class checks its own.
	    super(dsElementInitializerObject);
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
	}

	public IncidentFecFaultElem(Map propertiesAndReferences) throws QuickletException
	{
		// Each public constructor passes the shared AbstractDsElement.dsElementInitializerObject
		// through the protected constructor, so the description exists before initArrays,
		// setFields or decode run.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}


	public IncidentFecFaultElem(DecodeData buffer) throws QuickletException
	{
	    this(AbstractDsElement.dsElementInitializerObject);
	    initArrays();
	    decode(buffer);
	}

	public IncidentFecFaultElem() throws QuickletException
	{
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }
	
	// Initializes the objectProperties and booleanProperties arrays
	private void initArrays()
	{
		// Each call allocates new arrays of 2 booleans and 4 objects, replacing the current ones,
		// before initDerivedPropertiesArrays runs.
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
		// Builds the description on the first call, so it can be read without creating an
		// instance.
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
               // NoClassDefFoundError is an Error, so the RuntimeException catch around the
               // property build passes it on without logging.
               throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
