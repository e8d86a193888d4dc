/*
 * Defines an incident element type whose description is the IncidentElem description with its own
 * eventCategory and eventText entries, defaulting to EventCategory.INFO_OTHER and a mains-fault
 * text key. The description is built once into a static field, either on first construction or on
 * the first call to the static elementTypeDescription(). Each public constructor first runs the
 * protected constructor, which makes sure the description exists. It then allocates the value
 * arrays and, depending on the constructor, fills them from a map or a decode buffer.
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

public class IncidentInfoMainsFaultAnnunciationDelayedElem extends
		com.siemens.fsp.f20.mdgen.IncidentElem {

    /**
     * Lengths of the boolean and object value arrays that initArrays gives each instance.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
	
	private static final int OBJECT_PROPERTIES_COUNT = 4;

	/**
	 * Shared by all instances and null until a build succeeds; a failed build leaves it null, so
	 * the next constructor or accessor call tries again.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	
    static Class eventCategoryClass;
    
    static Class stringClass;
	
	public interface Commands extends IncidentElem.Commands
	{
	}

	/**
	 * Every other constructor delegates here, so the type description is built before any instance
	 * arrays are sized.
	 */
	protected IncidentInfoMainsFaultAnnunciationDelayedElem(DsElementInitializerObject dsElementInitializerObject) 
	{	    
		super (dsElementInitializerObject);
		if (elementTypeDescription == null) createElementTypeDescription();
	}

	/**
	 * The arrays are allocated before setFields receives the stored property and reference values.
	 */
	public IncidentInfoMainsFaultAnnunciationDelayedElem( Map propertiesAndReferences) throws QuickletException
	{
	    this ( dsElementInitializerObject);
	    
		/*
		 * Initialize all property value and derived property arrays
		 */
	    initArrays();
		
		/*
		 * set fields with stored property and reference values
		 */
	    setFields(propertiesAndReferences);
	}

	public IncidentInfoMainsFaultAnnunciationDelayedElem(DecodeData buffer) throws QuickletException
	{
	    this ( dsElementInitializerObject);
	    
	    initArrays();
		
	    decode( buffer);
	}

	public IncidentInfoMainsFaultAnnunciationDelayedElem() throws QuickletException
	{
	    this ( dsElementInitializerObject);
	    
	    initArrays();
	}

	/*
	 * Initialization of the static element type description.
	 */
	private static void createElementTypeDescription( )
	{
		// Parent entries 0 and 1 count as overwritten, so the merged list keeps the parent's
		// length: a parent with 5 properties gives 5 + 2 - 2 = 5.
		int[] overwrittenPropertyIndexList = new int[]{0, 1};
		// PropertyDescription array for intermediate derivative
		PropertyDescription[] propertyList = new PropertyDescription[2];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		try
		{
			// The Class argument is looked up on first use and cached in eventCategoryClass. A
			// failed lookup raises NoClassDefFoundError, which is an Error, so the
			// RuntimeException catch below does not intercept it.
			propertyList[0] = elementServices.createPropertyDescription( "eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6, 
					(eventCategoryClass == null ? eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory") : eventCategoryClass), elementServices.getFeatureCodecEventCategory(), 
					EventCategory.INFO_OTHER /* defaultValue */);
			propertyList[1] = elementServices.createPropertyDescription( "eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7, 
					(stringClass == null ? stringClass = classForName("java.lang.String") : stringClass), elementServices.getFeatureCodecString(), 
					"incidents.MainsFaultAnnunciationDelayed" /* defaultValue */);
		}
		catch ( RuntimeException e)
		{
			// The logged message names this class and replaces the caught exception, which is not
			// attached as the cause of the new RuntimeException.
			String msg = getErrorMessage( ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"IncidentInfoMainsFaultAnnunciationDelayedElem"}, e);
			AbstractDsElement.log.logp(Level.ERROR, "IncidentInfoMainsFaultAnnunciationDelayedElem", "static()", msg.toString() );
			
			throw new RuntimeException( msg);
		}

		CommandInfo[] commandInfos = new CommandInfo[0];
		
		// Retrieve properties from father element type
		PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
		
		// Determine the new number of properties
		List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, ( fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length));
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray( new PropertyDescription[ fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
		
		
		// Retrieve references from father element type
		ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
		// This type adds no references, so the merged list is a same-length copy of the parent's
		// and the second arraycopy copies nothing; child groups below follow the same pattern.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		
		// Append arrays of reference list
		System.arraycopy( fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy( referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		
		
		// Retrieve child groups from father element type
		ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		
		// Append arrays of parent child list
		System.arraycopy( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		
		// Now create the element type description of this class
		elementTypeDescription = elementServices.createElementTypeDescription( newPropertyList, newReferenceList, newChildGroupList, commandInfos,Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentInfoMainsFaultAnnunciationDelayedElem", true, 8);
	}
	
    /**
     * Replaces any earlier arrays with fresh ones of the fixed sizes, then lets the parent set up
     * its derived property arrays.
     */
    private void initArrays()
    {
        featureArray.booleanProperties = new boolean[ BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[ OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }
    
	/**
	 * No null check is needed here, because constructing any instance has already built the
	 * description.
	 */
	public ElementTypeDescription getElementTypeDescription( )
	{
		return elementTypeDescription;
	}
	
	/**
	 * Builds on demand, so the description can be had without an instance, just as this class
	 * reads IncidentElem's.
	 */
	public static ElementTypeDescription elementTypeDescription( )
	{
		if (elementTypeDescription == null) createElementTypeDescription();
		return elementTypeDescription;
	}
	
    public boolean isShareable()
    {
        return true;
    }

    /**
     * Converts the checked ClassNotFoundException into NoClassDefFoundError with the same message,
     * so lookups can sit inside the argument expressions of the property setup.
     */
    static Class classForName(String className) {
        try{
            return Class.forName(className);
        }catch(ClassNotFoundException x){
            throw new NoClassDefFoundError(x.getMessage());
        }
    }
}
