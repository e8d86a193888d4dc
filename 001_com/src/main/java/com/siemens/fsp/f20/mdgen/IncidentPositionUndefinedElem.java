/*
 * Defines the schema for an incident element type whose event category defaults to
 * FAULT_SUPERVISION and whose event text id defaults to "incidents.PositionUndefined".
 * IncidentElem's property, reference and child-group lists are combined with two properties
 * declared here, producing one description. A static field holds that description. It is created
 * the first time any constructor or the static accessor needs it, and every instance reuses it
 * afterwards. Construction always runs the same way: ensure the schema exists, allocate fresh
 * feature arrays, then optionally load values from a map or a buffer.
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

/**
 Element Description for Datpoint Incident Position Undefined

 @strings ElementTypeDescription-Beschreibung für Datapoint Incident Position Undefined
 Enthält die Konfigurationsdaten für Datapoint Incident Position Undefined

 eventText : Beschreibung für Ereignistext
 Bischreibt den Text für den Ereignistext des Ereignisses, welches nach dem Erfüllen
 der Bedingungen melden soll
 */
public class IncidentPositionUndefinedElem extends IncidentElem 
{

    //		 Serialisierung:
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /**
     * Fixed sizes for the feature arrays: 2 boolean slots and 3+1 = 4 object slots.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 3+1;
    /**
     * Lazily filled and shared across instances; each entry point checks for null before it tries
     * to build.
     */
    private static ElementTypeDescription elementTypeDescription = null;

	/** Lokaler Konstruktor. Ruft IncidentElem-Konstruktor auf. */
	protected IncidentPositionUndefinedElem(DsElementInitializerObject dsElementInitializerObject)
	{
		// The IncidentElem constructor completes before this type's schema is checked.
		super(dsElementInitializerObject);

		// Only the first construction to find the field null runs the build.
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}

	}

	/**
	 Constructor<br>

	 @param propertiesAndReferences The initial values of the features (properties and references)
	 @throws QuickletException In case of error while reading or writing properties (wrong field type etc...)
	 */
	public IncidentPositionUndefinedElem(Map propertiesAndReferences) throws QuickletException
	{
		// Every public constructor goes through this call, so the schema is present before arrays
		// or values are touched.
		this(dsElementInitializerObject);
		
		// Must precede setFields, since initArrays installs brand-new arrays and anything stored
		// earlier would be lost.
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * constructor decoding the element from a buffer
	 * 
	 * @param buffer the encoded element data
	 * @throws QuickletException
	 */
	public IncidentPositionUndefinedElem(DecodeData buffer) throws QuickletException
	{
		this(dsElementInitializerObject);
		
		// Arrays are allocated before decode runs, so initArrays cannot replace what decode has
		// already stored.
		initArrays();
		decode(buffer);
	}
	
	/**
	 * default constructor
	 * 
	 * @throws QuickletException
	 */
	public IncidentPositionUndefinedElem() throws QuickletException
	{
		this(dsElementInitializerObject);
		
		// No values are applied; booleans start as false and object slots as null.
		initArrays();
	}

	// ------------------------------------------------------------
	
	/**
	 * Creates ElementTypeDescription for this ElementType
	 */
	private static void createElementTypeDescription()
	{
		// Indices of the local descriptors that are treated as overrides when merging with the
		// parent list.
		int[] overWrittenPropertyIndexList = {0, 1};

		PropertyDescription[] propertyList;
		try
		{
			// A RuntimeException thrown while any descriptor is created lands in the catch below.
			// A missing class from classForName is an Error, so it escapes that catch.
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
						EventCategory.FAULT_SUPERVISION),
					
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
						"incidents.PositionUndefined"),
	        };
		}
		catch (RuntimeException e)
		{
			// Builds an error message naming this class, logs it at ERROR with "static()" as the
			// method name, and throws a new RuntimeException. The static field remains null.
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[] {"IncidentPositionUndefinedElem"}, e);
			AbstractDsElement.log.logp(Level.ERROR, "IncidentPositionUndefinedElem", "static()", msg);
			throw new RuntimeException(msg);
		}

		// No local references, child groups or commands are defined, so only the parent's entries
		// survive the merge.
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
		// Target size = parent + local − overrides; with 7 parent properties that is 7 + 2 − 2 = 7
		// entries.
		List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overWrittenPropertyIndexList, fatherProperties.length + propertyList.length - overWrittenPropertyIndexList.length);
        // The array handed to toArray has that same size, and toArray returns the typed array, so
        // the cast to PropertyDescription[] holds.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overWrittenPropertyIndexList.length]);
		
        // Concatenation puts parent references at the front and local ones after them; with zero
        // local references this is a plain copy.
        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        
        // Child groups are merged the same way, parent first.
        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);        
        
		// The field is set only after every earlier step has finished, so an exception anywhere
		// above leaves it null for a later retry.
		elementTypeDescription = elementServices.createElementTypeDescription(
                                                                              newPropertyList,
                                                                              newReferenceList,
                                                                              newChildGroupList,
					commandInfos,
					Discipline.FIRE,
					ElementCategory.UNDEFINED,
					"IncidentPositionUndefinedElem",
					true,
					8);
	}

    /**
     * Discards any previous feature arrays by installing new ones of the fixed sizes, then
     * initialises the derived-property arrays.
     */
    private void initArrays()
    {
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        initDerivedPropertiesArrays();
    }   
 
	/**
	 * Returns the shared static schema as-is. Every constructor path has already built it by the
	 * time an instance exists.
	 */
	public ElementTypeDescription getElementTypeDescription()
	{
		return elementTypeDescription;
	}

	/**
	 * Can be called before any instance exists; it builds the schema on first use, and building
	 * pulls in IncidentElem's own description.
	 */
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
		return true;
	}

	//-------------------------------------------------------------
	
	static Class eventCategoryClass;
	   
	/**
	 * Cached Class objects for the two property value types, filled on first use by the
	 * null-checking conditionals in createElementTypeDescription.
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
		// Turns the checked ClassNotFoundException into a NoClassDefFoundError that keeps only the
		// message, so callers inside expressions need no throws clause.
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
