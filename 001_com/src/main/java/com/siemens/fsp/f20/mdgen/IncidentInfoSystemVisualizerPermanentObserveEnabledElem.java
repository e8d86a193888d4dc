/*
 * Defines an incident element type that takes over the parent's first two properties with a fixed
 * eventCategory and eventText, and inherits everything else from IncidentElem. Each public
 * constructor chains to the protected one, which builds the class-wide ElementTypeDescription on
 * first use. The public constructor then sizes the per-instance feature arrays and leaves them
 * empty, applies a property map or decodes a buffer. The description lives in one static field
 * shared by all instances and can also be reached without an instance through the static
 * elementTypeDescription().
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

public class IncidentInfoSystemVisualizerPermanentObserveEnabledElem extends IncidentElem {
	/**
	 * Sizes of the per-instance boolean and object property arrays that initArrays allocates.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;
	private static final int OBJECT_PROPERTIES_COUNT = 4;
	
	/**
	 * Built lazily and null until a constructor or elementTypeDescription() succeeds; a failed
	 * build leaves it null, so the next call tries again.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	
	protected IncidentInfoSystemVisualizerPermanentObserveEnabledElem(
					DsElementInitializerObject dsElementInitializerObject) {
		super( dsElementInitializerObject );
		if( elementTypeDescription == null )
			createElementTypeDescription();
	}

	/**
	 * The arrays are allocated before setFields runs, so the map is applied to freshly sized,
	 * empty property arrays.
	 */
	public IncidentInfoSystemVisualizerPermanentObserveEnabledElem(Map propertiesAndReferences) throws QuickletException {
		this( AbstractDsElement.dsElementInitializerObject );
		initArrays();
		setFields( propertiesAndReferences );
	}
        
        public IncidentInfoSystemVisualizerPermanentObserveEnabledElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	public IncidentInfoSystemVisualizerPermanentObserveEnabledElem() throws QuickletException {
		this( AbstractDsElement.dsElementInitializerObject );
		initArrays();
	}	

	private static void createElementTypeDescription() {
	  	// Indices 0 and 1 of the parent's property list are the ones taken over by the two entries
	  	// below; the length arithmetic further down counts them as replaced, not added.
	  	int[] overwrittenPropertyIndexList = new int[ 2 ];
		PropertyDescription[] propertyList = new PropertyDescription[ 2 ];
		ReferenceDescription[] referenceList = new ReferenceDescription[ 0 ];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[ 0 ];

		overwrittenPropertyIndexList[0] = 0;
		overwrittenPropertyIndexList[1] = 1;
		
		// Only RuntimeException is caught; a missing class comes out of classForName as
		// NoClassDefFoundError, which is an Error and passes through without the log entry.
		try {
			// Ties this type's eventCategory to EventCategory.INFO_SYSTEM; the Class argument is
			// looked up once and then reused from eventCategoryClass through the conditional
			// assignment.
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
						EventCategory.INFO_SYSTEM
			);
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
			"incidents.InfoSystemVisualizerPermanentObserveEnabled"
			);
		} catch( RuntimeException e ) {
			// The static field has not been assigned at this point, so the failure is logged under
			// this class name and rethrown unchecked with the same message.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[] {"IncidentInfoSystemVisualizerPermanentObserveEnabledElem"}, e ); // $NON-NLS-1$
			log.logp( Level.ERROR,
			"IncidentInfoSystemVisualizerPermanentObserveEnabledElem",			"static()",			msg.toString() ); // $NON-NLS-1$
			throw new RuntimeException( msg );
		}

		CommandInfo[] commandInfos = new CommandInfo[ 0 ];
		ElementTypeDescription fatherElementType = IncidentElem.elementTypeDescription();

		PropertyDescription[] fatherProperties = fatherElementType.getPropertyList();
		// Expected size is parent count plus 2 new minus 2 overwritten, so with, say, 5 parent
		// properties the merged list still holds 5 entries.
		List newPropertys = copyFeatureList(fatherProperties,
											propertyList,
											overwrittenPropertyIndexList,
											fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

		ReferenceDescription[] fatherReferences = fatherElementType.getReferenceList();
		// With no references of its own, the concatenation yields a new array that holds just the
		// parent's references in their order; the child groups below work the same way.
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
			ElementCategory.UNDEFINED,			"IncidentInfoSystemVisualizerPermanentObserveEnabledElem", true, // $NON-NLS-1$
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
     * Gives callers the type description without creating an element, and builds it on the first
     * call.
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
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the lookup can sit
     * inside the conditional expressions above without a throws clause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
		
    }
}
