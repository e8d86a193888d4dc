/*
 * Describes an abstract element type that extends IncidentForeignSystemElem's description with one
 * text-id property, eventText, typed as String and defaulting to "incidents.NoFecEventText". The
 * alarm, fault and fault-system element classes each read this description as the base they merge
 * their own property into. It is built lazily, once, into a static field by the protected
 * constructor or the static elementTypeDescription(), and building it first pulls in the parent's
 * description. Constructors size the feature arrays and then fill them from a map or a decode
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public abstract class IncidentFecElem extends IncidentForeignSystemElem
{

    /**
     * Null until the first successful build. Subclasses call elementTypeDescription() to read it,
     * which builds it on demand.
     */
    private static ElementTypeDescription elementTypeDescription;



    private static final int BOOLEAN_PROPERTIES_COUNT =  2;
    private static final int OBJECT_PROPERTIES_COUNT =  4;
    private static void createElementTypeDescription()
    {
        // Marking index 0 as overwritten keeps the merged property count equal to the parent's
        // instead of one higher.
        int[] overwrittenPropertyIndexList =  {
    0
};

PropertyDescription[] propertyList =       new PropertyDescription[1]; 
ReferenceDescription[] referenceList =     new ReferenceDescription[0];
ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
	try {
		
		// The String Class object is resolved on first use through loadClass and kept in
		// stringClass for later builds.
		propertyList[0] = 
		elementServices.createPropertyDescription(
			"eventText", 
			ElementPropertyType.TEXTID, 
			FeatureCategory.CONFIG, 
			false, 
			true,
			1,
			1,
			false,
			3,
			6,
			/* Type-Class */ 
			stringClass == null ? (stringClass =      loadClass("java.lang.String")
        ):(stringClass),
			/* featureCodec */
			elementServices.getFeatureCodecString(),

					/* Default Value */ 
					"incidents.NoFecEventText"			
		);
 
	}
	catch (RuntimeException e) {
    		// Any RuntimeException from the property build is logged at ERROR with this class's
    		// name and rethrown as a new RuntimeException with the same message text. The static
    		// field is therefore not assigned.
    		String msg = AbstractDsElement.getErrorMessage(
    			AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
    			new String[] { "IncidentFecElem"}, 
    			e
    		);
    		log.logp(Level.ERROR, "IncidentFecElem", "static()", msg.toString());
    		throw new RuntimeException(msg.toString());
	}

		CommandInfo[] commandInfos = new CommandInfo[0]; 
	    // Augment the interfaces of the father-elementType-description with these description
		PropertyDescription[] fatherProperties = IncidentForeignSystemElem.elementTypeDescription().getPropertyList();
		// With N parent properties the target is N + 1 - 1 = N; for example, 6 parent properties
		// give 6 merged ones. The array passed to toArray is sized with the same sum.
		List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(
			new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]
		); 
		
		// With no own references the merged array is the parent's contents copied in order, for
		// example 2 parent references give a length of 2.
		ReferenceDescription[] fatherReferences = IncidentForeignSystemElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		
		// Child groups follow the same copy pattern; the own list is empty, so the result matches
		// the parent's.
		ChildGroupDescription[] fatherChildGroups = IncidentForeignSystemElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// Set only after all three lists are merged, so any exception above leaves the field null
		// and a later call rebuilds it.
		elementTypeDescription = elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,			
			newChildGroupList,			 
			commandInfos,			 
			Discipline.FIRE,
			ElementCategory.UNDEFINED,		
			"IncidentFecElem",
			true, /* Shareable */
			9
		);
	}
	
	protected IncidentFecElem(DsElementInitializerObject dsElementInitializerObject)
	{
	    // The parent constructor runs its own lazy build first, so IncidentForeignSystemElem's
	    // description is ready before this null check.
	    super(dsElementInitializerObject);
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
	}

	public IncidentFecElem(Map propertiesAndReferences) throws QuickletException
	{
		// Routes through the protected constructor with the shared
		// AbstractDsElement.dsElementInitializerObject, so the description exists before the
		// arrays are sized and setFields runs.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}


	public IncidentFecElem(DecodeData buffer) throws QuickletException
	{
	    this(AbstractDsElement.dsElementInitializerObject);
	    initArrays();
	    decode(buffer);
	}

	public IncidentFecElem() throws QuickletException
	{
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }
	
	// Initializes the objectProperties and booleanProperties arrays
	private void initArrays()
	{
		// Creates new arrays of 2 boolean and 4 object slots each time, replacing whatever
		// featureArray held, then calls initDerivedPropertiesArrays.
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
		// The first caller builds the description; later calls return the cached object.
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
	public interface Commands extends IncidentForeignSystemElem.Commands
	{
	
					
					 
	}





    static Class stringClass;
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
               // A missing class surfaces as NoClassDefFoundError, which the RuntimeException
               // catch in createElementTypeDescription does not intercept.
               throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
