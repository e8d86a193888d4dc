/*
 * Describes a fire-discipline evacuation cause element that derives directly from
 * CauseIncidentElem and replaces one inherited property and one inherited reference with its own.
 * createElementTypeDescription builds the static description lazily. It defines eventCategory with
 * an ALARM_FIRE default and a required incidentSource reference, merges both into the parent's
 * lists through copyFeatureList, copies the parent's child groups unchanged, and caches the result
 * for all instances. Each public constructor runs the protected one to make sure that description
 * exists; initArrays then allocates the per-instance featureArray before the Map or DecodeData
 * constructors fill it. This class declares no property getters or setters.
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
 * Extends CauseIncidentElem directly rather than the evacuation base class, so its superElements
 * list names no evacuation base type.
 */
public class CauseIncidentEvacVoiceDirectActivationElem extends CauseIncidentElem {

    //Anzahl der Properties
	private static final int INT_PROPERTIES_COUNT = 3;
    /**
     * Only one long slot is allocated, so longProperties holds index 0 alone.
     */
    private static final int LONG_PROPERTIES_COUNT = 1;
    /**
     * Seven object slots, indices 0 to 6.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 7;

    private static final int CHILD_GROUPS_COUNT = 2;
    private static final int REFERENCES_COUNT = 1;

    /**
     * Never handed out directly: getSuperElements returns a copy.
     */
    private static final String[] superElements = {"CauseIncidentEvacVoiceDirectActivationElem","ApplicationObjectInterface","CauseIncidentElem","ConfigurationAppendixableInterface","EposElement","FC20Element","ReferenceableInterface"};
	
    /**
     * Shared by every instance and assigned only at the end of createElementTypeDescription, so
     * after a failed build it stays null and the next constructor or elementTypeDescription() call
     * retries.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    // lazily resolved property value class
    static Class eventCategoryClass;

    /**
     * Constructor of the generic element
     * 
     * @param dsElementInitializerObject contains the generic data for the element
     */
    protected CauseIncidentEvacVoiceDirectActivationElem( DsElementInitializerObject dsElementInitializerObject) {
       super(dsElementInitializerObject);
       // Only the first successful construction builds the shared description; later instances
       // reuse it.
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
    public CauseIncidentEvacVoiceDirectActivationElem( Map propertiesAndReferences) throws QuickletException
    {
        // Ensures the description exists and allocates the arrays, so the slots are sized and
        // defaulted before setFields applies the map.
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
    public CauseIncidentEvacVoiceDirectActivationElem( DecodeData buffer) throws QuickletException {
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
    public CauseIncidentEvacVoiceDirectActivationElem() throws QuickletException {
        // Leaves every slot at what initArrays and initDerivedPropertiesArrays set.
        this(dsElementInitializerObject);
        initArrays();
    }

    private static void createElementTypeDescription() {

        // One overwritten index each for properties and references, so each merged list is as long
        // as the parent's list plus one own entry minus one.
        int[] overwrittenPropertyIndexList = new int[1];
        int[] overwrittenReferenceIndexList = new int[1];
        PropertyDescription[] propertyList = new PropertyDescription[1];
        ReferenceDescription[] referenceList = new ReferenceDescription[1];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        overwrittenPropertyIndexList[0] = 0;
        overwrittenReferenceIndexList[0] = 0;

        try {

        // Own entry 0, marked in overwrittenPropertyIndexList. A missing class makes classForName
        // throw NoClassDefFoundError, which is an Error and so passes the RuntimeException handler
        // below unlogged.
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
                 10,                               							// parameter number
                 eventCategoryClass != null ? eventCategoryClass : (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")), // classType, if propertyValueClass is an array, this is the componentclass
                 elementServices.getFeatureCodecEventCategory(),				// codec object
                 EventCategory.ALARM_FIRE);										// default
        }
        catch (RuntimeException e) {
            // A RuntimeException from the property description is logged at ERROR under the name
            // static() and rethrown with the formatted message, leaving the shared field
            // unassigned.
            String msg =   getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                           new String[]{"CauseIncidentEvacVoiceDirectActivationElem"},
                                           e);
            log.logp(Level.ERROR,
                     "CauseIncidentEvacVoiceDirectActivationElem",
                     "static()",
                     msg.toString());
            throw new RuntimeException(msg);
        }

        // Built outside the try block, so a RuntimeException here propagates unlogged and
        // unwrapped. The reference needs exactly one existing target, min and max occurs both 1,
        // and names incidentCauses as the back reference on the target side.
        referenceList[0] = elementServices.createReferenceDescription( "incidentSource", 					//reference name
               													  FeatureCategory.CONFIG,
                                                     "ReferenceableInterface", 	// reference target type
                                                     true, 	// single link only (no sfs1 hierarchy element)
                                                     true, 				// target must exist
                                                     false,												// not hierarchically
              										                 "SiteElem",												// class name as String!
             									                   "incidentCauses", 								// back reference name
                                                     true,												// Referenz Array
                                                     false,												// no default back reference
                                                     1,												// minOccurs
                                                     1,												// maxOccurs
                                                     false,												// sfs1
                                                     0, 												// from here: parameter-oriented information in Lists or Arrays
                                                     12,				// parameterNumber
                                               	  	 elementServices.getFeatureCodecReference());  		// codec object

        // rqSetCustomerText is the only command in the description; the Commands interface below
        // adds none.
        CommandInfo[] commandInfos = new CommandInfo[1];
        commandInfos[0] = CommandPoolImpl.rqSetCustomerText;

 		// Asking for the parent's description builds it first if needed. Example: with 10 parent
 		// properties the merged list has 10 + 1 - 1 = 10 entries, the same length as the parent's.
 		PropertyDescription[] fatherProperties       = CauseIncidentElem.elementTypeDescription().getPropertyList();
        List newPropertys                            = copyFeatureList (fatherProperties,propertyList, overwrittenPropertyIndexList, fatherProperties.length+propertyList.length- overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList        = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);

        ReferenceDescription[] fatherReferences      = CauseIncidentElem.elementTypeDescription().getReferenceList();
        // References merge the same way. Example: with 3 parent references the merged list has 3 +
        // 1 - 1 = 3 entries.
        List newReferences                           = copyFeatureList (fatherReferences,referenceList, overwrittenReferenceIndexList, fatherReferences.length+referenceList.length- overwrittenReferenceIndexList.length);
        ReferenceDescription[] newReferenceList      = (ReferenceDescription[]) newReferences.toArray(new ReferenceDescription[fatherReferences.length+referenceList.length-overwrittenReferenceIndexList.length]);

        // The own child-group list is empty, so only the parent's entries are copied, in the
        // parent's order.
        ChildGroupDescription[] fatherChildGroups    = CauseIncidentElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList    = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
        System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
        System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);


        // Assigned last, so the field becomes non-null only after every step above has succeeded.
        elementTypeDescription = elementServices.createElementTypeDescription (
                                            newPropertyList,
                                            newReferenceList,
                                            newChildGroupList,
                                            commandInfos,
                                            Discipline.FIRE,
                                   ElementCategory.CAUSE_EVAC,
                            "CauseIncidentEvacVoiceDirectActivationElem",
                                            false,
                                            16);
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
     * Builds the description on demand, so callers can read it without an instance, as this class
     * does with CauseIncidentElem's.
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


    static Class classForName(String className)
    {
        try {
            // Turns the checked ClassNotFoundException into NoClassDefFoundError, keeping only its
            // message, so the lookup can sit inside a conditional expression.
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    /**
     * Declares no commands of its own; all of them come from CauseIncidentElem.Commands.
     */
    public interface Commands extends CauseIncidentElem.Commands{
    }
}
