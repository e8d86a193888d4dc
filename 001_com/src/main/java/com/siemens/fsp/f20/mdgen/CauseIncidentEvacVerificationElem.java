/*
 * Describes a fire-discipline evacuation cause element that adds a verification event category and
 * a bounded array of IR indications to the features of CauseIncidentEvacBaseElem. On first
 * construction, or on the first call to the static elementTypeDescription(),
 * createElementTypeDescription merges the parent's property, reference and child-group
 * descriptions with this class's own. It caches the result in a static field that all instances
 * share. Each public constructor runs the protected one first; initArrays then sizes the
 * per-instance featureArray, and only after that do the Map or DecodeData constructors fill it.
 * The indications getter and setter copy arrays so callers never share the stored array, and the
 * setter persists and notifies watches only when the content changes.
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
import com.siemens.fsp.epos.tl.IRIndication;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * getSuperElements reports the type names in superElements, starting with this class's own name
 * and including CauseIncidentEvacBaseElem.
 */
public class CauseIncidentEvacVerificationElem extends CauseIncidentEvacBaseElem {

    //Anzahl der Properties
	private static final int INT_PROPERTIES_COUNT = 3;
    private static final int LONG_PROPERTIES_COUNT = 2;
    /**
     * Eight object slots, indices 0 to 7, so OBJECT_IRIndicationArray_indications is in range for
     * getIndications and setIndications.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 8;
    // S E L F
    protected static final int OBJECT_IRIndicationArray_indications = 7;

    /**
     * These counts are passed to createList in initArrays; the description lists built below take
     * their references and child groups from the parent alone.
     */
    private static final int CHILD_GROUPS_COUNT = 2;
    private static final int REFERENCES_COUNT = 1;

    /**
     * Never handed out directly: getSuperElements returns a copy.
     */
    private static final String[] superElements = {"CauseIncidentEvacVerificationElem","ApplicationObjectInterface","CauseIncidentElem","CauseIncidentEvacBaseElem","ConfigurationAppendixableInterface","EposElement","FC20Element","ReferenceableInterface"};
	
    /**
     * Shared by every instance and assigned only at the end of createElementTypeDescription, so it
     * stays null after a failed build and the next constructor or elementTypeDescription() call
     * tries again.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    // lazily resolved property value classes
    static Class eventCategoryClass;
    /**
     * Set by the conditional expression in createElementTypeDescription on first use, so later
     * builds reuse the Class instead of calling Class.forName again.
     */
    static Class irIndicationClass;

    /**
     * Constructor of the generic element
     * 
     * @param dsElementInitializerObject contains the generic data for the element
     */
    protected CauseIncidentEvacVerificationElem( DsElementInitializerObject dsElementInitializerObject) {
       super(dsElementInitializerObject);
       // Only the first successful construction builds the shared description; later instances
       // find it cached.
       if (elementTypeDescription == null) {
           createElementTypeDescription();
       }
    }

    /**
     * Constructor of the generic element
     * Call constructor of the super element
     * 
     * @param propertiesAndReferences a Map with property values and the parent element
     */
    public CauseIncidentEvacVerificationElem( Map propertiesAndReferences) throws QuickletException
    {
        // Runs the protected constructor so the shared description exists, and allocates the
        // arrays so the slots are sized and defaulted before setFields applies the map.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);

    }

    /**
     * Constructor of the generic element
     * Call constructor of the super element
     * 
     * @param buffer contains the encoded data for a generic element
     */
    public CauseIncidentEvacVerificationElem( DecodeData buffer) throws QuickletException {
        // The arrays are allocated before decode(buffer) reads the encoded values into them.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

	/**
     * Constructor of the generic element with default values
     * 
     * Use default values of the super element
     */
    public CauseIncidentEvacVerificationElem() throws QuickletException {
        // Leaves every slot at what initArrays and initDerivedPropertiesArrays set.
        this(dsElementInitializerObject);
        initArrays();
    }

    private static void createElementTypeDescription() {

        // One overwritten index, so the merged property list is one entry shorter than parent plus
        // own entries, as the size arithmetic below shows.
        int[] overwrittenPropertyIndexList = new int[1];
        PropertyDescription[] propertyList = new PropertyDescription[2];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        overwrittenPropertyIndexList[0] = 0;

        try {

        // Own entry 0, marked in overwrittenPropertyIndexList. If a named class cannot be found,
        // classForName throws NoClassDefFoundError, an Error, which passes through the
        // RuntimeException handler below without being logged.
        propertyList[0]=elementServices.createPropertyDescription (
                                    "eventCategory",        							// element feature name
                 ElementPropertyType.EVENTCATEGORY,          						// element feature type
                 FeatureCategory.CONFIG,                     						// config or measured value indicator
                 false /*  readOnly */,              									// read only indicator
                 true /* persistent */,                     						// persistent indicator
                 1,                                          						// min occurs
                 1,                                          						// max occurs
                 false /* isArray ?*/,              									// is array indicator
                 6 ,     									// index of the feature
                 11,                               							// parameter number
                 eventCategoryClass != null ? eventCategoryClass : (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")), // classType, if propertyValueClass is an array, this is the componentclass
                 elementServices.getFeatureCodecEventCategory(),				// codec object
                 EventCategory.VERIFICATION_ALARM_FIRE);										// default
        // Holds zero to six IRIndication values as one array in object slot 7; its described
        // default is an empty array, not null.
        propertyList[1]=elementServices.createPropertyDescription (
                                    "indications",        							// element feature name
                 ElementPropertyType.ENUM,          						// element feature type
                 FeatureCategory.CONFIG,                     						// config or measured value indicator
                 false /*  readOnly */,              									// read only indicator
                 true /* persistent */,                     						// persistent indicator
                 0,                                          						// min occurs
                 6,                                          						// max occurs
                 true /* isArray ?*/,              									// is array indicator
                 OBJECT_IRIndicationArray_indications ,     									// index of the feature
                 12,                               							// parameter number
                 irIndicationClass != null ? irIndicationClass : (irIndicationClass = classForName("com.siemens.fsp.epos.tl.IRIndication")), // classType, if propertyValueClass is an array, this is the componentclass
                 elementServices.getFeatureCodecEnum(),				// codec object
                 new IRIndication[0]);										// default
        }
        catch (RuntimeException e) {
            // Any RuntimeException from building the two descriptions is logged at ERROR under the
            // name static() and rethrown as a RuntimeException carrying the formatted message, so
            // the shared field is never assigned.
            String msg =   getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                           new String[]{"CauseIncidentEvacVerificationElem"},
                                           e);
            log.logp(Level.ERROR,
                     "CauseIncidentEvacVerificationElem",
                     "static()",
                     msg.toString());
            throw new RuntimeException(msg);
        }

        // rqSetCustomerText is the only command in the description; the Commands interface below
        // adds none.
        CommandInfo[] commandInfos = new CommandInfo[1];
        commandInfos[0] = CommandPoolImpl.rqSetCustomerText;

 		// Asking for the parent's description builds it first if needed. Example: with 10 parent
 		// properties the merged list has 10 + 2 - 1 = 11 entries.
 		PropertyDescription[] fatherProperties       = CauseIncidentEvacBaseElem.elementTypeDescription().getPropertyList();
        List newPropertys                            = copyFeatureList (fatherProperties,propertyList, overwrittenPropertyIndexList, fatherProperties.length+propertyList.length- overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList        = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);

        // This class declares no references, so the merged list is a copy of the parent's
        // references in the parent's order.
        ReferenceDescription[] fatherReferences      = CauseIncidentEvacBaseElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList      = new ReferenceDescription[fatherReferences.length+referenceList.length];
        System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
        System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);

        // The own child-group list is empty too, so only the parent's entries are copied.
        ChildGroupDescription[] fatherChildGroups    = CauseIncidentEvacBaseElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList    = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
        System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
        System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);


        // Assigned last, so the field becomes non-null only after every merge step above has
        // succeeded.
        elementTypeDescription = elementServices.createElementTypeDescription (
                                            newPropertyList,
                                            newReferenceList,
                                            newChildGroupList,
                                            commandInfos,
                                            Discipline.FIRE,
                                   ElementCategory.CAUSE_EVAC,
                            "CauseIncidentEvacVerificationElem",
                                            false,
                                            17);
    }

    /**
     * Each instance gets fresh storage; initDerivedPropertiesArrays runs last, once every array
     * exists.
     */
    private void initArrays() {

        featureArray.intProperties          = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties         = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties       = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList         = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList          = createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays();
    }
    

    /**
     * Every instance returns the same static description, which its constructor made sure was
     * built.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Builds the description on demand, so callers can read it without an instance, as
     * createElementTypeDescription does with the parent's.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns a copy so callers cannot alter the shared static array.
     */
    public String[] getSuperElements(){
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
        return arrayToReturn;
    }
    
        
    //
    // all get methods for the properties. 
    //
 //***************S F    E L E M****************************************



        public com.siemens.fsp.epos.tl.IRIndication[]  getIndications(){
            // Casts the stored Object slot back to IRIndication[] to read its length, then returns
            // a fresh copy of that length; changing the returned array leaves the element
            // unchanged.
            int arrayLength = ((com.siemens.fsp.epos.tl.IRIndication[])featureArray.objectProperties[OBJECT_IRIndicationArray_indications]).length;
            IRIndication[] newArray = new com.siemens.fsp.epos.tl.IRIndication[arrayLength];
            System.arraycopy(featureArray.objectProperties[OBJECT_IRIndicationArray_indications],0, newArray,0,arrayLength);
             return newArray;
        }



 //*******************END**********************



 //***************S F    S E T     E L E M****************************************



         //setter method for property array:indications
     
		 public final boolean setIndications (com.siemens.fsp.epos.tl.IRIndication[] value){
				// The lock on this instance keeps the compare, replace and persist steps together
				// against other code synchronised on the same element.
				synchronized (this) {
		
                    // isArray
                    if (Arrays.equals(value,(com.siemens.fsp.epos.tl.IRIndication[]) featureArray.objectProperties[OBJECT_IRIndicationArray_indications]) == false)
						 // array changed 
                    {

                        int arrayLength = value.length;
                        IRIndication[] newArray = new com.siemens.fsp.epos.tl.IRIndication[arrayLength];
                        // Stores a copy so later changes to the caller's array cannot reach the
                        // element.
                        System.arraycopy (value,0,newArray,0,arrayLength);
                        featureArray.objectProperties[OBJECT_IRIndicationArray_indications]=newArray;
                        // Persists with the entry at position 11 of the merged property list and
                        // the number 11. On failure the method returns false, but the new array is
                        // already in place and watches are not notified.
                        if (storePersistentValue(getElementTypeDescription().getPropertyList()[11],11) ==false) {
                            return false;
                        }
						notifyElementWatches();
						return true;
}
					// value not changed 
                    return true;
				} // synchronized
			} // set





//*****************************END****************************************


    static Class classForName(String className)
    {
        try {
            // Turns the checked ClassNotFoundException into NoClassDefFoundError, keeping only its
            // message, so the lookup can sit inside the conditional expressions without a checked
            // handler.
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    /**
     * Declares no commands of its own; all of them come from the parent's Commands.
     */
    public interface Commands extends CauseIncidentEvacBaseElem.Commands{
    }
}
