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
 Element Description for Datpoint Incident P Bus Isolator Open Forward

 @strings ElementTypeDescription-Beschreibung für Datapoint Incident P Bus Isolator
 Open Forward
 Enth&auml;lt die Konfigurationsdaten für Datapoint Incident P Bus Isolator
 Open Forward

 eventText : Beschreibung für Ereignistext
 Bischreibt den Text für den Ereignistext des Ereignisses, welches nach dem Erfüllen
 der Bedingungen melden soll
 */
public class IncidentPBusIsolatorOpenForwardElem extends IncidentElem 
{

    //		 Serialisierung:
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /**
     * Object slots are allocated with this count; it must cover every object-valued feature of the
     * merged description, or encode and decode write past the array.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 3+1;
    private static ElementTypeDescription elementTypeDescription = null;

	/** Lokaler Konstruktor. Ruft IncidentElem-Konstruktor auf. */
	protected IncidentPBusIsolatorOpenForwardElem(DsElementInitializerObject dsElementInitializerObject)
	{
		// The base constructor runs first, so it sees this class's description still null on first
		// use and only the inherited setup is done there.
		super(dsElementInitializerObject);

		if (elementTypeDescription == null)
		{
			// Lazy, unsynchronized creation: two threads constructing the first instance can both
			// build the description, and the last assignment wins.
			createElementTypeDescription();
		}

	}

	/**
	 Constructor<br>

	 @param propertiesAndReferences The initial values of the features (properties and references)
	 @throws QuickletException In case of error while reading or writing properties (wrong field type etc...)
	 */
	public IncidentPBusIsolatorOpenForwardElem(Map propertiesAndReferences) throws QuickletException
	{
		// Passes the inherited static initializer object; the description is ensured before the
		// arrays are sized and filled.
		this(dsElementInitializerObject);
		
		initArrays();
		// Arrays must exist before setFields, which writes the given feature values into them.
		setFields(propertiesAndReferences);
	}

	/**
	 * constructor decoding the element from a buffer
	 * 
	 * @param buffer the encoded element data
	 * @throws QuickletException
	 */
	public IncidentPBusIsolatorOpenForwardElem(DecodeData buffer) throws QuickletException
	{
		this(dsElementInitializerObject);
		
		initArrays();
		// Decoding fills the freshly allocated arrays, so initArrays must come first or the decode
		// writes into the parent's layout.
		decode(buffer);
	}
	
	/**
	 * default constructor
	 * 
	 * @throws QuickletException
	 */
	public IncidentPBusIsolatorOpenForwardElem() throws QuickletException
	{
		this(dsElementInitializerObject);
		
		initArrays();
	}

	// ------------------------------------------------------------
	
	/**
	 * Creates ElementTypeDescription for this ElementType
	 */
	private static void createElementTypeDescription()
	{
		// Indices into propertyList whose entries replace same-named parent properties instead of
		// being appended; both entries here override, so the merged list keeps the parent's
		// length.
		int[] overWrittenPropertyIndexList = {0, 1};

		PropertyDescription[] propertyList;
		try
		{
			propertyList = new PropertyDescription[]
            {
				// index 0
				elementServices.createPropertyDescription("eventCategory",
						ElementPropertyType.EVENTCATEGORY,
						FeatureCategory.CONFIG,
						false,
						false,
						1,
						1,
                        false,
                        2,
                        6,
                        eventCategoryClass == null ? eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory") : eventCategoryClass,
						elementServices.getFeatureCodecEventCategory(),
						EventCategory.FAULT_PROTECTION_OTHER),
					
				// index 1
				elementServices.createPropertyDescription("eventText",
						ElementPropertyType.TEXTID,
						FeatureCategory.CONFIG,
						false,
						true,
						1,
						1,
                        false,
                        3,
                        7,
                        stringClass == null ? stringClass = classForName("java.lang.String") : stringClass, 
						elementServices.getFeatureCodecString(),
						"incidents.PBusIsolatorOpenForward"),
	        };
		}
		catch (RuntimeException e)
		{
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[] {"IncidentPBusIsolatorOpenForwardElem"}, e);
			AbstractDsElement.log.logp(Level.ERROR, "IncidentPBusIsolatorOpenForwardElem", "static()", msg);
			// Rethrown unchecked so a broken static description fails class use loudly rather than
			// leaving a null description behind.
			throw new RuntimeException(msg);
		}

		ReferenceDescription[] referenceList = new ReferenceDescription[]
	        {
			};

		ChildGroupDescription[] childGroupList = new ChildGroupDescription[]
            {
			};
		
		CommandInfo[] commandInfos = new CommandInfo[]
				{
				};

		// note: copyFeatureList --> List.toArray() returns an new Array of the self-definded type (here: PropertyDescription)
		PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
		// Expected size is parent count plus own count minus overrides; with both own entries
		// overriding, this is exactly the parent count.
		List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overWrittenPropertyIndexList, fatherProperties.length + propertyList.length - overWrittenPropertyIndexList.length);
        // Passing a typed array makes toArray return PropertyDescription[], so the cast cannot
        // fail.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overWrittenPropertyIndexList.length]);
		
        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        // Own references are appended after the parent's; with none declared this is a plain copy
        // of the parent list.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        
        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);        
        
		// The resulting description is shared by every instance of this class.
		elementTypeDescription = elementServices.createElementTypeDescription(
                                                                              newPropertyList,
                                                                              newReferenceList,
                                                                              newChildGroupList,
					commandInfos,
					Discipline.FIRE,
					ElementCategory.UNDEFINED,
					"IncidentPBusIsolatorOpenForwardElem",
					true,
					8);
	}

    private void initArrays()
    {
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        // These sizes replace whatever the parent allocated, so they must match the merged
        // property layout.
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        // Called after the local arrays exist so derived arrays are built on the final layout.
        initDerivedPropertiesArrays();
    }   
 
	public ElementTypeDescription getElementTypeDescription()
	{
		// Returns the static description; it is non-null once any constructor has run.
		return elementTypeDescription;
	}

	public static ElementTypeDescription elementTypeDescription()
	{
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	public boolean isShareable()
	{
		// All instances report shareable; the per-type description has no per-instance state.
		return true;
	}

	//-------------------------------------------------------------
	
	static Class eventCategoryClass;
	   
	/**
	 * Cached after the first lookup so the name resolution runs only once per class.
	 */
	static Class stringClass;

	
	//-------------------------------------------------------------
	
    /**
     Commandointerface; definiert keine eigenen Commandos.
       */
    public interface Commands extends IncidentElem.Commands
    {
	}

	
	//------------------------------------------------------------------
	/**
	 * Klassenmethode, welche die Klasse zum angegebenen Namen liefert.
	 * Betrifft nur die Klassen, keine Primitiven Datentypen.
	 */
	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			// klasse konnte nicht gefunden werden
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
  
}
