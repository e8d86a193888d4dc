/*
 * Declares an incident element type whose first two inherited properties are replaced by an
 * eventCategory and eventText fixed for this class, while references and child groups come
 * unchanged from IncidentElem. The protected constructor builds a single static
 * ElementTypeDescription the first time it is needed. Every public constructor runs through it and
 * then allocates fresh feature arrays, and the map and buffer variants go on to fill the instance.
 * Instances share the description, and the static accessor exposes it without an instance.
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

public class IncidentInfoTemporaryTSMFunction extends IncidentElem {
	/**
	 * Fixed lengths for the boolean and object arrays that each instance gets in initArrays.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;
	private static final int OBJECT_PROPERTIES_COUNT = 4;
	
	/**
	 * Shared by all instances; it remains null after a build that throws, so a later constructor
	 * or accessor call rebuilds it from scratch.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	
	protected IncidentInfoTemporaryTSMFunction(
					DsElementInitializerObject dsElementInitializerObject) {
		super( dsElementInitializerObject );
		if( elementTypeDescription == null )
			createElementTypeDescription();
	}

	public IncidentInfoTemporaryTSMFunction(Map propertiesAndReferences) throws QuickletException {
		this( AbstractDsElement.dsElementInitializerObject );
		initArrays();
		setFields( propertiesAndReferences );
	}
        
        /**
         * Follows the same order as the map constructor: arrays first, then the buffer is decoded
         * into the instance.
         */
        public IncidentInfoTemporaryTSMFunction(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	public IncidentInfoTemporaryTSMFunction() throws QuickletException {
		this( AbstractDsElement.dsElementInitializerObject );
		initArrays();
	}	

	private static void createElementTypeDescription() {
	  	// Entries 0 and 1 of the parent's property list are overridden by propertyList[0] and
	  	// propertyList[1].
	  	int[] overwrittenPropertyIndexList = new int[ 2 ];
		PropertyDescription[] propertyList = new PropertyDescription[ 2 ];
		ReferenceDescription[] referenceList = new ReferenceDescription[ 0 ];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[ 0 ];

		overwrittenPropertyIndexList[0] = 0;
		overwrittenPropertyIndexList[1] = 1;
		
		// Only runtime exceptions reach the catch below; the NoClassDefFoundError from
		// classForName is an Error and propagates without being logged.
		try {
			// Binds eventCategory to EventCategory.INFO_OTHER for this type; eventCategoryClass is
			// filled on first use and reused afterwards.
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
						EventCategory.INFO_OTHER
			);
			// The eventText entry carries this incident's text key; the Class argument is cached
			// in stringClass the same way.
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
			"incidents.InfoTemporaryTSMFunction"
			);
		} catch( RuntimeException e ) {
			// The error is logged with this class name and rethrown unchecked, so the class never
			// keeps a partly built description.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[] {"IncidentInfoTemporaryTSMFunction"}, e ); // $NON-NLS-1$
			log.logp( Level.ERROR,
			"IncidentInfoTemporaryTSMFunction",			"static()",			msg.toString() ); // $NON-NLS-1$
			throw new RuntimeException( msg );
		}

		CommandInfo[] commandInfos = new CommandInfo[ 0 ];
		ElementTypeDescription fatherElementType = IncidentElem.elementTypeDescription();

		PropertyDescription[] fatherProperties = fatherElementType.getPropertyList();
		// The size passed is parent length + 2 - 2, so the merged list has as many entries as the
		// parent's, for example 7 parent properties give 7.
		List newPropertys = copyFeatureList(fatherProperties,
											propertyList,
											overwrittenPropertyIndexList,
											fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

		ReferenceDescription[] fatherReferences = fatherElementType.getReferenceList();
		// The zero-length own list makes this a plain copy of the parent's references into a new
		// array; the child groups are handled the same way.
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
			ElementCategory.UNDEFINED,			"IncidentInfoTemporaryTSMFunction", true, // $NON-NLS-1$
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
     * Lets code obtain the description without an instance, building it when no constructor has
     * run yet.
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
     * Wraps the checked lookup failure in NoClassDefFoundError so callers need no throws clause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
		
    }
}
