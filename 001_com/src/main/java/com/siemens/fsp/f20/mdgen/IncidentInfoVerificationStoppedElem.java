/*
 * Sets up an incident element type that reuses IncidentElem's description but replaces its first
 * two properties with an eventCategory and an eventText specific to this class. A static
 * ElementTypeDescription is created once, on the first construction or the first call to the
 * static accessor, and is then shared by every instance. Public constructors chain to the
 * protected constructor to ensure it exists, allocate fresh property arrays, and then optionally
 * apply a map or decode a buffer. The rest of the parent's references and child groups are copied
 * unchanged.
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

public class IncidentInfoVerificationStoppedElem extends IncidentElem {
	/**
	 * Lengths of the boolean and object property arrays created per instance by initArrays.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;
	private static final int OBJECT_PROPERTIES_COUNT = 4;
	
	/**
	 * Remains null until a build completes; an exception during the build leaves it null, so the
	 * next caller retries.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	
	protected IncidentInfoVerificationStoppedElem(
					DsElementInitializerObject dsElementInitializerObject) {
		super( dsElementInitializerObject );
		if( elementTypeDescription == null )
			createElementTypeDescription();
	}

	/**
	 * Property arrays must exist before setFields is called, so they are allocated first and start
	 * out empty.
	 */
	public IncidentInfoVerificationStoppedElem(Map propertiesAndReferences) throws QuickletException {
		this( AbstractDsElement.dsElementInitializerObject );
		initArrays();
		setFields( propertiesAndReferences );
	}
        
        public IncidentInfoVerificationStoppedElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	public IncidentInfoVerificationStoppedElem() throws QuickletException {
		this( AbstractDsElement.dsElementInitializerObject );
		initArrays();
	}	

	private static void createElementTypeDescription() {
	  	// Both listed indices, 0 and 1, are parent properties replaced by the two new entries
	  	// rather than appended after them.
	  	int[] overwrittenPropertyIndexList = new int[ 2 ];
		PropertyDescription[] propertyList = new PropertyDescription[ 2 ];
		ReferenceDescription[] referenceList = new ReferenceDescription[ 0 ];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[ 0 ];

		overwrittenPropertyIndexList[0] = 0;
		overwrittenPropertyIndexList[1] = 1;
		
		// The catch handles RuntimeException only; classForName fails with NoClassDefFoundError,
		// an Error, which skips the logging below.
		try {
			// Fixes eventCategory to EventCategory.INFO_VERIFICATION_STOPPED; the EventCategory
			// Class object is resolved once and cached in eventCategoryClass.
			propertyList[0] = elementServices.createPropertyDescription(
						"eventCategory",				// $NON-NLS-1$
						ElementPropertyType.EVENTCATEGORY,
						FeatureCategory.CONFIG,
						false,
						false,
						1,
						1,
						false,
						2,
						6,
						(eventCategoryClass == null) ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass,		// $NON-NLS-1$
						elementServices.getFeatureCodecEventCategory(),
						EventCategory.INFO_VERIFICATION_STOPPED
			);
			// Holds the text key for this incident as a String-typed property, with stringClass
			// cached on first lookup.
			propertyList[1] = elementServices.createPropertyDescription(
						"eventText",				// $NON-NLS-1$
						ElementPropertyType.TEXTID,
						FeatureCategory.CONFIG,
						false,
						true,
						1,
						1,
						false,
						3,
						7,
						(stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass,		// $NON-NLS-1$
						elementServices.getFeatureCodecString(),
			"incidents.InfoVerificationStopped"
			);
		} catch( RuntimeException e ) {
			// Logs the failure under this class name at ERROR level and rethrows it unchecked,
			// leaving elementTypeDescription unassigned.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[] {"IncidentInfoVerificationStoppedElem"}, e ); // $NON-NLS-1$
			log.logp( Level.ERROR,
			"IncidentInfoVerificationStoppedElem",			"static()",			msg.toString() ); // $NON-NLS-1$
			throw new RuntimeException( msg );
		}

		CommandInfo[] commandInfos = new CommandInfo[ 0 ];
		ElementTypeDescription fatherElementType = IncidentElem.elementTypeDescription();

		PropertyDescription[] fatherProperties = fatherElementType.getPropertyList();
		// Length is parent count + 2 - 2; a parent with 6 properties yields 6 merged entries, two
		// of them this class's own.
		List newPropertys = copyFeatureList(fatherProperties,
											propertyList,
											overwrittenPropertyIndexList,
											fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

		ReferenceDescription[] fatherReferences = fatherElementType.getReferenceList();
		// Since this type adds no references or child groups, both concatenations produce new
		// arrays with only the parent's entries, in order.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
		System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
		System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);

		ChildGroupDescription[] fatherChildGroups = fatherElementType.getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
		System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
		System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);

		elementTypeDescription = elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,			Discipline.FIRE,
			ElementCategory.UNDEFINED,			"IncidentInfoVerificationStoppedElem", true, // $NON-NLS-1$
			8);
	}
 
    private void initArrays()
    {
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }

	/**
	 * return a reference of the associated {@link ElementTypeDescription} object
	 * @return reference of {@link ElementTypeDescription}<br>
	 */
	public         ElementTypeDescription getElementTypeDescription() {
                return elementTypeDescription;
    }
        
    /**
     * Static entry point for the description that does not need an instance and builds the
     * description on first use.
     */
    public static  ElementTypeDescription elementTypeDescription() {
        if( elementTypeDescription == null )
                createElementTypeDescription();
        return elementTypeDescription;
    }		
        
    /**
     * interface for all supported commands
     */
    public interface Commands extends IncidentElem.Commands {

    }
    public boolean isShareable() {
    	return true;
    }
	static 	Class eventCategoryClass;
	static  Class stringClass;
      
    /**
     * Rethrows a missing class as NoClassDefFoundError so the lookup fits inside an expression
     * with no throws clause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
		
    }
}
