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

/**
 * Element type for a fire incident whose event category is TEST_ACTIVATION_OEO_UNAFFECTED. It
 * replaces two inherited properties of IncidentElem and adds no references or child groups.
 */
public class IncidentTestActivationOeoUnaffectedElem  extends IncidentElem
{

	/**
	 * Count of the declared boolean properties.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;

	/**
	 * Count of the declared object properties.
	 * <p>
	 * For every feature are created two instances.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 4;

    /**
     * The element type description of this element.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Cached class object of EventCategory.
     */
    static Class eventCategoryClass;

    /**
     * Cached class object of String.
     */
    static Class stringClass;
	
    /**
     * The type description is built lazily on the first instance. The public constructors leave
     * arrays and values to their own bodies.
     */
    protected IncidentTestActivationOeoUnaffectedElem(
				DsElementInitializerObject dsElementInitializerObject)
    {
    	    super(dsElementInitializerObject);
		if(elementTypeDescription==null){
    	    createElementTypeDescription();
    	}
    }

    
    public IncidentTestActivationOeoUnaffectedElem(Map propertiesAndReferences) throws QuickletException
    {
        // Delegates to the protected constructor so the static type description exists before the
        // fields are filled from the map.
        this(dsElementInitializerObject);
        // The arrays must be allocated before setFields writes into them.
        initArrays();
        setFields(propertiesAndReferences);
    }

    public IncidentTestActivationOeoUnaffectedElem(DecodeData buffer) throws QuickletException
    {
    	// The arrays are allocated before decode, because decoding fills the property slots.
    	this(dsElementInitializerObject);
        initArrays();
    	decode(buffer);
    }
    
    public IncidentTestActivationOeoUnaffectedElem() throws QuickletException
    {
    	this(dsElementInitializerObject);
        initArrays();
    }
	/**
	 * Communication interface to comfort consumers of this class for the usage of command ids.
	 */
	public interface Commands extends IncidentElem.Commands{
	}
    
    /**
     * Creates the element type description for this element.
     */
    private static void createElementTypeDescription()
    {
    	// Parent property indexes 0 and 1 are replaced in place by propertyList[0] and
    	// propertyList[1], so the merged list keeps the parent's length.
    	final int[] overwrittenPropertyIndexList = {0, 1};
    	final PropertyDescription[] propertyList = new PropertyDescription[2];
		final ReferenceDescription[] referenceList = new ReferenceDescription[0];
		final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		// Create PropertyDescriptions
		try
		{
			// This overrides the parent's eventCategory with the fixed default
			// TEST_ACTIVATION_OEO_UNAFFECTED. The class object is cached in a static field so
			// loadClass runs at most once per successful load.
			propertyList[0] = elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY,
																						FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6,
																						eventCategoryClass == null ? (eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass,
																						elementServices.getFeatureCodecEventCategory(), EventCategory.TEST_ACTIVATION_OEO_UNAFFECTED);
			// This overrides eventText with a text id key as default. Its flag set differs from
			// eventCategory only in the fifth argument.
			propertyList[1] = elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG,
																						false, true, 1, 1, false, 3, 7,
																						stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass,
																						elementServices.getFeatureCodecString(), "incidents.TestActivationOeoUnaffected");
		}
		catch (RuntimeException e)
		{
			// SKIP-FORMATTING ON
			final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "IncidentTestActivationOeoUnaffectedElem" }, e);
			// SKIP-FORMATTING OFF
    		log.logp(Level.ERROR, "IncidentTestActivationOeoUnaffectedElem", "static()", msg.toString());
    		// Any failure while describing properties is logged and rethrown. No type description
    		// is stored, so the next access retries the build.
    		throw new RuntimeException(msg);
    	}

        final CommandInfo[] commandInfos = new CommandInfo[0];
		
		// Create Property list
    	{
    		// The parent description is resolved first, which may trigger its own lazy creation.
    		PropertyDescription[] fatherFeatures=IncidentElem.elementTypeDescription().getPropertyList();
    		// Size = parent count + 2 new - 2 overwritten. For example, 6 parent properties give 6
    		// + 2 - 2 = 6 entries.
    		final List newPropertys= copyFeatureList(fatherFeatures,
    											propertyList, overwrittenPropertyIndexList, 
    											fatherFeatures.length
    												+ propertyList.length  
    												- overwrittenPropertyIndexList.length);
    		PropertyDescription[] newPropertyList=(PropertyDescription[])newPropertys.toArray(
    										new PropertyDescription[fatherFeatures.length
    												+ propertyList.length - overwrittenPropertyIndexList.length]);

    		// Create Reference list
    		ReferenceDescription[]  fatherReferences=IncidentElem.elementTypeDescription().getReferenceList();
    		// This element declares no references, so the result is a same-length copy of the
    		// parent's references, e.g. 3 + 0 = 3.
    		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
																		+ referenceList.length];
    		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);   		
    		// Create ChildGroup 
    		ChildGroupDescription[]  fatherChildGroups=IncidentElem.elementTypeDescription().getChildGroupList();
    		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
	                                 					         					+ childGroupList.length];
    		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    		
    		// The boolean argument and the trailing 8 are passed exactly as used by the sibling
    		// incident elements. Keep them in step with those classes.
    		elementTypeDescription=elementServices.createElementTypeDescription(newPropertyList, newReferenceList, 
        						newChildGroupList, commandInfos,
    		                    Discipline.FIRE, 
    		                    ElementCategory.UNDEFINED,
                                "IncidentTestActivationOeoUnaffectedElem", true,
                                8
		    						);
    	}
	}

	/**
	 * Initializes the arrays for properties.
	 */
	private void initArrays()
	{
		// Two boolean slots. The object array holds four entries, two per declared feature, as the
		// constant's comment states.
		this.featureArray.booleanProperties=new boolean[BOOLEAN_PROPERTIES_COUNT];
		this.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		this.initDerivedPropertiesArrays();
	}

    /**
     * Returns the element type description of this element.
     * 
     * @return the element type description of this element
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }

    /**
     * Returns a reference to the element type description of this element.
     * <p>
     * This method permits access to element type description by class not objectbased i.e. IncidentTestActivationOeoUnaffectedElem.elementTypeDescription()
     * 
     * @return the element type description
     */
    public static ElementTypeDescription elementTypeDescription()
    {
    	// Lazy, unsynchronized initialisation. Concurrent first calls may each build a
    	// description, and the last assignment wins.
    	if(elementTypeDescription == null){
        	createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns if the object may be shared between multiple transactions.
     * <p>
     * Shareable implies that an object can be used By different Transactions. A transaction can hold a shared locking on one
     * object and work on. Many shared locked objects for a transaction are possible.
     * 
     * @return <code>true</code> if object can be shared
     */
    public boolean isShareable()
    {
        return true;
    }
    
    
    /**
	 * Helper method to load a class by name, turning a ClassNotFoundException into a NoClassDefFoundError.
	 * 
	 * @param className
	 *            the fully qualified name of the desired class
	 * 
	 * @return the class object of the name specified
	 */
	static Class loadClass(String className)
	{
		try
		{
			// Resolves the class through the caller's class loader and initialises it if needed.
			return Class.forName(className);
		}
		catch(ClassNotFoundException e)
		{
			// Converts the checked exception to an Error. It is therefore not caught by the
			// RuntimeException handler in createElementTypeDescription.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
    
}
