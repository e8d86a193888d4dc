/*
 * Defines one concrete device element type that takes everything from
 * DeviceInteractiveAutomaticElem and differs only in its own hwType property description and a
 * hwType default of 3. A single static ElementTypeDescription is built lazily, the first time a
 * constructor or elementTypeDescription() runs. The build merges the parent's property list with
 * the one hwType entry, copies the parent's reference and child group lists unchanged and attaches
 * two commands. Every public constructor first passes through the protected one, which makes sure
 * the description exists. It then sizes the per-instance feature arrays and writes defaults, and
 * only after that applies a map of values or decodes a buffer.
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Beschreibung ist in der abstrakten Elter-Klasse vorhanden. 
 *
 */

public class DeviceInteractiveAutomaticDO1153Elem extends DeviceInteractiveAutomaticElem {
    
    /* ------------------------------- Konstanten --------------------------------------------*/ 
    
    private static final int INT_PROPERTIES_COUNT = 21;
    /**
     * These counts, with the int count of 21 just above, size the per-instance arrays in
     * initArrays(); the int array must stay longer than 7, because initDerivedPropertiesArrays()
     * writes the hwType default at index 7.
     */
    private static final int LONG_PROPERTIES_COUNT = 5;
    private static final int BOOLEAN_PROPERTIES_COUNT = 5;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 15;
    private static final int CHILD_GROUPS_COUNT = 4;
    
    /**
     * Type names returned by getSuperElements(), starting with this class itself; the array is
     * private and only handed out as copies.
     */
    private static final String[] superElements = new String[] {
            "DeviceInteractiveAutomaticDO1153Elem",
            "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface",
            "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface",
            "ConfigurationAppendixableInterface",
            "CustomerTextDerivableInterface",
            "DeviceElem",
            "DeviceInteractiveAutomaticElem",
            "DeviceInteractiveElem",
            "DeviceInterface",
            "EposElement",
            "ExchangeDateInterface",
            "ExternalAiOrAcousticBaseInterface",
            "FC20Element",
            "PhysicalElemInterface",
            "QbusInterface",
            "ReferenceableInterface"
    };

    //* wird in createElementTypeDescription() gesetzt wird als DescriptionRef ben.
    private static ElementTypeDescription elementTypeDescription = null; 
    
    //* Konsturktor protected 
	protected DeviceInteractiveAutomaticDO1153Elem(DsElementInitializerObject dsElementInitializerObject) {
		// Every public constructor reaches this one through this(...), so the shared description
		// exists before any instance can ask for it; the build runs only while the field is still
		// null, so once it has succeeded later instances reuse it.
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
	}

	/**
	 * Konstruktor.
	 * @param propertiesAndReferences
	 * @throws QuickletException
	 */
	public DeviceInteractiveAutomaticDO1153Elem(Map propertiesAndReferences) throws QuickletException {
		// dsElementInitializerObject is not a parameter here; an instance field cannot be named
		// inside a this(...) call, so it is a static value in scope from the class hierarchy.
		this(dsElementInitializerObject);	
		
		// Arrays are sized and filled with defaults before setFields() runs, so setFields() works
		// on arrays that already exist and hold the defaults.
		initArrays();
        setFields(propertiesAndReferences);
	}
    
	/**
	 * Konstruktor.
	 * @param buffer
	 * @throws QuickletException
	 */
	public DeviceInteractiveAutomaticDO1153Elem(DecodeData buffer) throws QuickletException {
        // Same order as the map constructor: the protected constructor, then arrays and defaults,
        // then decode(buffer) on top of them.
        this(dsElementInitializerObject);
        
        initArrays();
        decode(buffer);
    }
	
	/**
	 * Konstruktor.
	 * @throws QuickletException
	 */
	public DeviceInteractiveAutomaticDO1153Elem() throws QuickletException {
        // Yields an element that holds only the defaults written by initArrays().
        this(dsElementInitializerObject);
        
        initArrays();
    }
	
	//* Eigene Properties ------------------------------------------------------------------- 
    
    /**
     * Erzeuge eigenen Beschreibungsteil
     */
    @SuppressWarnings("unchecked")
    private static void createElementTypeDescription() {
       
        // The own lists are merged after the parent's; the own reference and child group lists are
        // empty, so those parts of the result are copies of the parent's.
        PropertyDescription[] propertyList;
        ReferenceDescription[] referenceList;
        ChildGroupDescription [] childGroupList;
        CommandInfo[] commandInfos;
        List newPropertys;
        PropertyDescription[] newPropertyList;
        ReferenceDescription[] newReferenceList;
        ChildGroupDescription[] newChildGroupList;
        ReferenceDescription[] fatherReferences;
        ChildGroupDescription[] fatherChildGroups;
        PropertyDescription[] fatherProperties;
        
        // One own property replaces one parent entry, so the merged property list keeps the
        // parent's length: with N parent properties the size is N + 1 - 1 = N.
        int[] overwrittenPropertyIndexList = new int[] {
                0
            };
        
        //* Normale Properties hier zusammenfuehren
        propertyList = new PropertyDescription[1]; 
        
        //* Listen:
        referenceList = new ReferenceDescription[0]; 
        childGroupList = new ChildGroupDescription[0]; 

        //* Properties erstellen (Code + Beschreibung)
	  	try { //* RuntimeException auffangen bei static !
	  	    
	  	    //* hwType hier
	  	    ElementPropertyType hwType_epos_elementPropertyType = ElementPropertyType.INT;
		    // Builds the only own property, hwType, as an INT config feature with the int codec;
		    // the 7 passed here is the same index that initDerivedPropertiesArrays() fills with
		    // the default.
		    propertyList[0] = elementServices.createPropertyDescription(
			     "hwType",
			     hwType_epos_elementPropertyType,
			     FeatureCategory.CONFIG,
			     false, 
			     true, 
			     1, 
			     1, 
			     false, 
			     7, 
			     45,
			     int.class,
			     elementServices.getFeatureCodecInt(),
			     null
	  	    );
	  	}
		
	  	catch (RuntimeException e) {
	  	    // The error is logged under this class name with the label "static()" and rethrown as
	  	    // a new RuntimeException built from the message; the assignment at the end is never
	  	    // reached, so the field stays null and the next constructor call tries the build
	  	    // again.
	  	    String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
	  	            new String[] {"DeviceInteractiveAutomaticDO1153Elem"},
					e);
		  	log.logp(Level.ERROR, "DeviceInteractiveAutomaticDO1153Elem",
		  	        "static()", msg.toString());
			throw new RuntimeException(msg);
		  }  

	  	//* rgdCommandPool holen
	  	commandInfos = new CommandInfo[] {
	  	        /* Commands fuer dieses Element hier einfügen */
				CommandPoolImpl.rqRemoveDevice, /* Interface: ConfigurationAppendixableInterface */
				CommandPoolImpl.rqSetCustomerText,  /* Interface: CustomerTextDerivableInterface */
	  	        };
	  	
	  	// The parent's description must be obtainable here; copyFeatureList merges its property
	  	// list with the own list, and the expected size passed in equals the parent's length
	  	// because one entry is overwritten.
	  	fatherProperties = DeviceInteractiveAutomaticElem.elementTypeDescription().getPropertyList();
	    newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
	            fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
	    // toArray gets an array of exactly the expected size, so when the list holds that many
	    // elements List.toArray fills and returns that same array and the cast holds.
	    newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length
	            + propertyList.length - overwrittenPropertyIndexList.length]);
	    
	  	// Parent references come first, then the own ones; with zero own references the new array
	  	// has the parent's length and the same entries.
	  	fatherReferences = DeviceInteractiveAutomaticElem.elementTypeDescription().getReferenceList();
	    newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
	    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
	    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
	    
	  	// Child groups are merged the same way, again with zero own entries.
	  	fatherChildGroups = DeviceInteractiveAutomaticElem.elementTypeDescription().getChildGroupList();
	    newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
	    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
	    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
	    
	    // Assigned last, so the field only becomes non-null once every step above has succeeded.
	    elementTypeDescription = elementServices.createElementTypeDescription(
			    newPropertyList,
			    newReferenceList,
			    newChildGroupList,
			    commandInfos,
				Discipline.FIRE,
				ElementCategory.DEVICE_OTHER, 
				"DeviceInteractiveAutomaticDO1153Elem", 
				false,
				54
			);
    }

    //* Arrays ------------------------------------------------------------------- 
    
    /**
     * Arrays initialisieren.
     */
    private void initArrays() {
        //* Hinweis: beim Aufruf werden neue Defaultwerte zugewiesen (siehe initDerivedPropertiesArrays()). 
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT]; 
        // Each call replaces the arrays with fresh zeroed ones of the sizes above, so any values
        // held before are dropped; the child group list is created from CHILD_GROUPS_COUNT (4).
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        
        //* Aktuelle Default-Werte zuweisen (ACHTUNG! hwType-Wert wird hier neu gesetzt)
        initDerivedPropertiesArrays();    
    }
    
    /*
	 * Ueberschreibt die Defaultwerte, die vom Superelement uebernomen wurden,
	 * durch die aktuellen 
	 */
	@Override
	protected void initDerivedPropertiesArrays() {
	    // The parent's defaults are written first and index 7 is overwritten afterwards; swapping
	    // the two lines would let any value the parent writes at index 7 replace the 3 set here.
	    super.initDerivedPropertiesArrays();
	    
	    // hwType default for this type is 3.
	    featureArray.intProperties[7] = 3;  //* DefaultValue hwType 
	}
    //* Rueckgabe -------------------------------------------------------------------- 

	/*
	 * Rueckgabe der statischen ElementDescription, Referenz, wenn es eine elementTypeDescription() gibt.
	 */	
	@Override
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the shared static description; it is non-null for any constructed instance,
        // because construction goes through the protected constructor that builds it.
        return elementTypeDescription;
    }
	
	/**
	 * Static access for code without an instance; it builds the description on first use, just as
	 * the protected constructor does.
	 */
	public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
	
	@Override
    public String[] getSuperElements() {
        // A fresh copy is made on each call, so callers cannot alter the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
        return arrayToReturn;
    }
    
    //* Inner Classes interface Commands -------------------------------------------------------------- 

    public static interface Commands extends DeviceInteractiveAutomaticElem.Commands {
    }
}
