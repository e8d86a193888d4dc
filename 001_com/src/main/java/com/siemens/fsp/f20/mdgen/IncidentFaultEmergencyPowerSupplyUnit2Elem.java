/*
 * Defines an incident element type for the fire discipline whose event category is
 * FAULT_EMERGENCYPOWER and whose event text key is "incidents.FaultEmergencyPowerSupplyUnit2", on
 * top of everything IncidentElem describes. The type description is built once into a static
 * field. Either the first constructor call or the static elementTypeDescription() builds it from
 * the parent's description, lets the two own properties take over two parent slots, and appends
 * the empty own reference and child group lists. Each public constructor first runs the protected
 * one, which makes sure that description exists. It then gives the instance fresh property arrays
 * and fills them from a map or a decode buffer, or leaves them empty.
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
// Klasse: IncidentFaultEmergencyPowerSupplyUnit2Elem
//***********************************************************************

public class IncidentFaultEmergencyPowerSupplyUnit2Elem extends IncidentElem {

    /**
     * Sizes of the per-instance featureArray slots that initArrays allocates: two boolean entries
     * and four object entries.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    private static final int OBJECT_PROPERTIES_COUNT = 4;
    /**
     * Shared by all instances and built lazily; it stays null until createElementTypeDescription
     * completes.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    
    /**
     * Cached Class objects for the two property value types, filled on first use by the
     * conditional expressions in createElementTypeDescription.
     */
    static Class eventCategoryClass;
    static Class stringClass;

    
    
    // Konstruktor für abgeleitete Klassen
    protected IncidentFaultEmergencyPowerSupplyUnit2Elem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);

        // Every public constructor passes through here, so once any instance exists the static
        // description is set and getElementTypeDescription can return it without checking for
        // null.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
    * Constructor
    */
    public IncidentFaultEmergencyPowerSupplyUnit2Elem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        // The arrays are allocated before setFields runs, so featureArray already holds arrays
        // sized for this type when the map values are applied.
        initArrays();
        setFields(propertiesAndReferences);
    }

    // Konstruktor für den Codec
    public IncidentFaultEmergencyPowerSupplyUnit2Elem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        // Same order as the map constructor: the arrays come first, then decode reads the buffer.
        initArrays();
        decode(buffer);
    }
    
    // Standardkonstruktor
    public IncidentFaultEmergencyPowerSupplyUnit2Elem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

	/**
	 * Needs IncidentElem's description, which it obtains through
	 * IncidentElem.elementTypeDescription(), so the parent's description is built first if needed.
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
        
        // eventCategory is required (not nullable, exactly one value) and carries
        // FAULT_EMERGENCYPOWER, while eventText may be null and carries the text key. A failing
        // Class.forName surfaces as a NoClassDefFoundError, which is an Error and so passes this
        // RuntimeException handler without being logged.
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
					EventCategory.FAULT_EMERGENCYPOWER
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
					"incidents.FaultEmergencyPowerSupplyUnit2"
					);
        	        	
        } catch (RuntimeException e) {
			// Logs under the class name with "static()" as the method label and then rethrows. The
			// constructor or static accessor that triggered the build fails,
			// elementTypeDescription stays null, and the next call tries again.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"IncidentFaultEmergencyPowerSupplyUnit2Elem"}, e);
			log.logp(Level.ERROR, "IncidentFaultEmergencyPowerSupplyUnit2Elem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
        // No commands of its own; the empty Commands interface below adds none either.
        CommandInfo commandInfos[] = new CommandInfo[0];
		// ***** father properties and references were added to the property and reference array
		PropertyDescription[] fatherProperties =IncidentElem.elementTypeDescription().getPropertyList();

		// Merged count = parent count + own count - overwritten count, because each index in
		// overwrittenPropertyIndexList marks a parent property that an own one takes over; with 9
		// parent properties this gives 9 + 2 - 2 = 9.
		List newPropertys = copyFeatureList(fatherProperties, propertyList,
				overwrittenPropertyIndexList, fatherProperties.length
						+ propertyList.length
						- overwrittenPropertyIndexList.length);
		// When the list's size equals this length, List.toArray fills and returns this same array.
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
				.toArray(new PropertyDescription[fatherProperties.length
						+ propertyList.length
						- overwrittenPropertyIndexList.length]);
				
		ReferenceDescription[] fatherReferences = IncidentElem
				.elementTypeDescription().getReferenceList();

		// Parent references come first and own ones follow; with zero own references this is a
		// plain copy of the parent's list.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
				+ referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0,
				fatherReferences.length);

		System.arraycopy(referenceList, 0, newReferenceList,
				fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups = IncidentElem
				.elementTypeDescription().getChildGroupList();

		// Child groups are merged the same way, and with none of its own the result equals the
		// parent's list.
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
				"IncidentFaultEmergencyPowerSupplyUnit2Elem",           
				true,
				8
				);
	}

    private  void initArrays() {
        // Puts fresh arrays into featureArray (all false and all null), sized by the constants
        // above, then calls initDerivedPropertiesArrays.
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

		initDerivedPropertiesArrays();
    }

    // Definitonen der abgeleiteten Kommandos
    public interface Commands extends IncidentElem.Commands {
		} 

    /**
     * Returns the static description directly, since constructing the instance has already built
     * it.
     */
    public  ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }
    
	/**
	 * Gives code without an instance, such as a subclass merging its own description the way this
	 * class uses IncidentElem's, access to the description, and builds it on the first call.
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
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
	 * same message, so the call can sit inside the conditional expressions in
	 * createElementTypeDescription.
	 */
	static Class classForName(String className) {
	    try {
	        return Class.forName(className);
	    } catch (ClassNotFoundException e) {
	        throw new NoClassDefFoundError(e.getMessage());
	    }
	}
}
