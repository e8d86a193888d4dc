/*
 * Defines an incident element type for the fire discipline whose event category is
 * INFO_SERVICE_ACCESSORY and whose event text key is "incidents.FaultExternalAi", layered over
 * IncidentElem's description. A static type description is created lazily, either by the first
 * constructor or by the static elementTypeDescription(). It starts from the parent's property
 * list, replaces two parent slots with the own properties, and copies the parent's references and
 * child groups unchanged, since this type adds none. Each public constructor delegates to the
 * protected one so the description exists. It then allocates fresh feature arrays before applying
 * a map or decoding a buffer.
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
// Klasse: IncidentFaultExternalAiElem
//***********************************************************************

public class IncidentFaultExternalAiElem extends IncidentElem {

    /**
     * Per-instance featureArray sizes used by initArrays: two boolean slots and four object slots.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    private static final int OBJECT_PROPERTIES_COUNT = 4;
    /**
     * One description for all instances; it is null until the first successful build.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    
    /**
     * Class objects cached on first use so that classForName runs at most once per value type
     * after a successful load.
     */
    static Class eventCategoryClass;
    static Class stringClass;

    
    
    // Konstruktor für abgeleitete Klassen
    protected IncidentFaultExternalAiElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);

        // Because every public constructor goes through this one, any existing instance guarantees
        // that the static description is already built.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
    * Constructor
    */
    public IncidentFaultExternalAiElem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        // Allocation has to come first so that setFields applies the map values to arrays sized
        // for this type.
        initArrays();
        setFields(propertiesAndReferences);
    }

    // Konstruktor für den Codec
    public IncidentFaultExternalAiElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        // Arrays first, then decode reads the buffer, in the same order as the map constructor.
        initArrays();
        decode(buffer);
    }
    
    // Standardkonstruktor
    public IncidentFaultExternalAiElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

	/**
	 * Builds the merged description from IncidentElem's, which
	 * IncidentElem.elementTypeDescription() creates if it does not exist yet.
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
        
        // eventCategory must hold exactly one non-null value, here INFO_SERVICE_ACCESSORY, while
        // eventText is nullable and holds the text key. A NoClassDefFoundError from classForName
        // is an Error, so this handler neither logs nor wraps it.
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
					EventCategory.INFO_SERVICE_ACCESSORY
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
					"incidents.FaultExternalAi"
					);
        	        	
        } catch (RuntimeException e) {
			// The failure is logged and rethrown as a RuntimeException carrying the message. The
			// static field stays null, so a later constructor or accessor call retries the whole
			// build.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"IncidentFaultExternalAiElem"}, e);
			log.logp(Level.ERROR, "IncidentFaultExternalAiElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
        // This type defines no commands, matching the empty Commands interface.
        CommandInfo commandInfos[] = new CommandInfo[0];
		// ***** father properties and references were added to the property and reference array
		PropertyDescription[] fatherProperties =IncidentElem.elementTypeDescription().getPropertyList();

		// The merged size subtracts the overwritten indices because the two own properties take
		// over parent slots rather than adding to them; a parent with 7 properties yields 7 + 2 -
		// 2 = 7.
		List newPropertys = copyFeatureList(fatherProperties, propertyList,
				overwrittenPropertyIndexList, fatherProperties.length
						+ propertyList.length
						- overwrittenPropertyIndexList.length);
		// List.toArray returns this presized array itself when its length matches the list's size.
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
				.toArray(new PropertyDescription[fatherProperties.length
						+ propertyList.length
						- overwrittenPropertyIndexList.length]);
				
		ReferenceDescription[] fatherReferences = IncidentElem
				.elementTypeDescription().getReferenceList();

		// Own references go after the parent's; the own list is empty, so the result mirrors the
		// parent's list.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
				+ referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0,
				fatherReferences.length);

		System.arraycopy(referenceList, 0, newReferenceList,
				fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups = IncidentElem
				.elementTypeDescription().getChildGroupList();

		// Child groups follow the same parent-then-own layout and also end up equal to the
		// parent's.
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
				"IncidentFaultExternalAiElem",           
				true,
				8
				);
	}

    private  void initArrays() {
        // Replaces featureArray's contents with zeroed arrays of this type's sizes, then calls
        // initDerivedPropertiesArrays.
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

		initDerivedPropertiesArrays();
    }

    // Definitonen der abgeleiteten Kommandos
    public interface Commands extends IncidentElem.Commands {
		} 

    /**
     * No null check is needed here because an instance exists only after its constructor has built
     * the description.
     */
    public  ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }
    
	/**
	 * Static access to the description, building it on first use; subclasses can merge it the way
	 * this class merges IncidentElem's.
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
	 * Wraps the checked ClassNotFoundException in an unchecked NoClassDefFoundError with the same
	 * message, so it can be used inside an expression.
	 */
	static Class classForName(String className) {
	    try {
	        return Class.forName(className);
	    } catch (ClassNotFoundException e) {
	        throw new NoClassDefFoundError(e.getMessage());
	    }
	}
}
