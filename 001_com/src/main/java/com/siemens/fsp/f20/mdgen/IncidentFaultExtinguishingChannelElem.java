/*
 * Defines an incident element type for the fire discipline with event category
 * FAULT_EXTINGUISHING_OTHER and event text key "incidents.FaultExtinguishingChannel", extending
 * IncidentElem's description. The type description lives in a static field that is filled the
 * first time a constructor or the static elementTypeDescription() needs it. It is built by merging
 * the parent's properties with two own ones that take over two parent slots, and by copying the
 * parent's references and child groups, since this type has none of its own. Each public
 * constructor delegates to the protected one to make sure the description exists. It then sets up
 * fresh feature arrays before applying a map, decoding a buffer, or stopping there.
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

//***********************************************************************
// Klasse: IncidentFaultExtinguishingChannelElem
//***********************************************************************

public class IncidentFaultExtinguishingChannelElem extends IncidentElem {

    /**
     * Array sizes for the per-instance featureArray, two boolean and four object entries,
     * allocated in initArrays.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    private static final int OBJECT_PROPERTIES_COUNT = 4;
    /**
     * Static and lazily built, shared across instances; null until createElementTypeDescription
     * finishes without an exception.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    
    /**
     * Value-type Class objects, loaded once on first use through the conditional expressions in
     * createElementTypeDescription.
     */
    static Class eventCategoryClass;
    static Class stringClass;

    
    
    // Konstruktor für abgeleitete Klassen
    protected IncidentFaultExtinguishingChannelElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);

        // Every public constructor calls this one, so a constructed instance always comes with a
        // built static description.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
    * Constructor
    */
    public IncidentFaultExtinguishingChannelElem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        // Arrays are set up before setFields so the map values go into arrays sized for this type.
        initArrays();
        setFields(propertiesAndReferences);
    }

    // Konstruktor für den Codec
    public IncidentFaultExtinguishingChannelElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        // Same sequence as the map constructor: allocate the arrays, then decode reads the buffer.
        initArrays();
        decode(buffer);
    }
    
    // Standardkonstruktor
    public IncidentFaultExtinguishingChannelElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

	/**
	 * Depends on IncidentElem's description, fetched through
	 * IncidentElem.elementTypeDescription(), which builds the parent's first if needed.
	 */
	private static void createElementTypeDescription() {
				
        //***** Own properties and references		
        int overwrittenPropertyIndexList[] = {
        		0,
        		1        		
        };
		
        PropertyDescription propertyList[] = new PropertyDescription[2];
        ReferenceDescription referenceList[] = new ReferenceDescription[0];
        ChildGroupDescription childGroupList[] = new ChildGroupDescription[0];
        
        // eventCategory is mandatory with exactly one value, FAULT_EXTINGUISHING_OTHER, and
        // eventText is nullable with the text key as its value. Errors from classForName are
        // NoClassDefFoundError and so escape this RuntimeException handler.
        try {
        	
        	// Property: eventCategory
        	propertyList[0] = elementServices.createPropertyDescription(
        			"eventCategory", 
        			ElementPropertyType.EVENTCATEGORY, 
        			FeatureCategory.CONFIG, 
        			false, //array,
					false, //nullable,
					1, //minCardinality,
					1, //maxCardinality,
					false, //bitlengthFlag,
					2, //hintTextID, 	// -> TextId
					6, //valueTextID,  	// -> Value
					(eventCategoryClass!=null) ? eventCategoryClass : (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")), 
					elementServices.getFeatureCodecEventCategory(),
					EventCategory.FAULT_EXTINGUISHING_OTHER
					);
        	
        	
        	// Property: eventText
        	propertyList[1] = elementServices.createPropertyDescription(
        			"eventText", 
        			ElementPropertyType.TEXTID, 
        			FeatureCategory.CONFIG, 
        			false, //array,
					true, //nullable,
					1, //minCardinality,
					1, //maxCardinality,
					false, //bitlengthFlag,
					3, //hintTextID, 	// -> TextId
					7, //valueTextID,  	// -> Value
					(stringClass!=null) ?stringClass : (stringClass = classForName("java.lang.String")), 
					elementServices.getFeatureCodecString(),
					"incidents.FaultExtinguishingChannel"
					);
        	        	
        } catch (RuntimeException e) {
			// The failure is logged with the class name and "static()" and then rethrown, leaving
			// elementTypeDescription null so the next access tries again.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"IncidentFaultExtinguishingChannelElem"}, e);
			log.logp(Level.ERROR, "IncidentFaultExtinguishingChannelElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
        // No own commands, consistent with the empty Commands interface below.
        CommandInfo commandInfos[] = new CommandInfo[0];
		// ***** father properties and references were added to the property and reference array
		PropertyDescription[] fatherProperties =IncidentElem.elementTypeDescription().getPropertyList();

		// The expected size is parent + own - overwritten, because both own properties replace
		// parent entries; for a parent with 6 properties that is 6 + 2 - 2 = 6.
		List newPropertys = copyFeatureList(fatherProperties, propertyList,
				overwrittenPropertyIndexList, fatherProperties.length
						+ propertyList.length
						- overwrittenPropertyIndexList.length);
		// If the list holds exactly this many entries, List.toArray fills and returns the given
		// array.
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
				.toArray(new PropertyDescription[fatherProperties.length
						+ propertyList.length
						- overwrittenPropertyIndexList.length]);
				
		ReferenceDescription[] fatherReferences = IncidentElem
				.elementTypeDescription().getReferenceList();

		// Parent references are placed first and own references after them; since there are none,
		// this copies the parent's list.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
				+ referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0,
				fatherReferences.length);

		System.arraycopy(referenceList, 0, newReferenceList,
				fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups = IncidentElem
				.elementTypeDescription().getChildGroupList();

		// Child groups are merged in the same parent-then-own order and, with no own groups, equal
		// the parent's.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
				+ childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
				fatherChildGroups.length);

		System.arraycopy(childGroupList, 0, newChildGroupList,
				fatherChildGroups.length, childGroupList.length);
		
		// Static elementTypeDescription
		elementTypeDescription = elementServices.createElementTypeDescription(
				newPropertyList,
				newReferenceList,
				newChildGroupList,
				commandInfos,
				Discipline.FIRE,
				ElementCategory.UNDEFINED,
				"IncidentFaultExtinguishingChannelElem",           
				true,
				8
				);
	}

    private  void initArrays() {
        // Installs new all-false and all-null arrays in featureArray at this type's sizes, then
        // calls initDerivedPropertiesArrays.
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

		initDerivedPropertiesArrays();
    }

    // Definitonen der abgeleiteten Kommandos
    public interface Commands extends IncidentElem.Commands {
		} 

    /**
     * Safe to return without a null check, because the protected constructor has already ensured
     * the description exists.
     */
    public  ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }
    
	/**
	 * Static entry point that builds the description on first call; subclasses can use it to merge
	 * their own description the way this class uses IncidentElem's.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

    public boolean isShareable() {
        return true;
    }

	/**
	 * Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError carrying
	 * the same message, so classForName can be called inside an expression.
	 */
	static Class classForName(String className) {
	    try {
	        return Class.forName(className);
	    } catch (ClassNotFoundException e) {
	        throw new NoClassDefFoundError(e.getMessage());
	    }
	}
}
