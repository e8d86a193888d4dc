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

import java.util.Map;

/**
 * Abstract base for voice evacuation causes. It appends a delay (long slot 1) and withSubtree
 * (boolean slot 0) after the properties inherited from CauseIncidentElem.
 */
public abstract class CauseIncidentEvacVoiceBaseElem extends CauseIncidentElem {

    //Anzahl der Properties
	private static final int INT_PROPERTIES_COUNT = 3;
    /**
     * There are two long slots, so LONG_delay = 1 is the highest index that fits.
     */
    private static final int LONG_PROPERTIES_COUNT = 2;
    // S E L F
    protected static final int LONG_delay = 1;
    private static final int BOOLEAN_PROPERTIES_COUNT = 1;
    // S E L F
    protected static final int BOOLEAN_withSubtree = 0;
    private static final int OBJECT_PROPERTIES_COUNT = 7;

    private static final int CHILD_GROUPS_COUNT = 2;
    private static final int REFERENCES_COUNT = 1;

    private static final String[] superElements = {"CauseIncidentEvacVoiceBaseElem","ApplicationObjectInterface","CauseIncidentElem","ConfigurationAppendixableInterface","EposElement","FC20Element","ReferenceableInterface"};
	
    /**
     * A lazily built description that is shared per class. Subclasses keep their own static field
     * and do not overwrite this one.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Constructor of the generic element
     * 
     * @param dsElementInitializerObject contains the generic data for the element
     */
    protected CauseIncidentEvacVoiceBaseElem( DsElementInitializerObject dsElementInitializerObject) {
       super(dsElementInitializerObject);
       // Ensures the property list exists before the setters index into it.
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
    public CauseIncidentEvacVoiceBaseElem( Map propertiesAndReferences) throws QuickletException
    {
        this(dsElementInitializerObject);
        // initArrays runs before setFields so that incoming values land in allocated slots.
        initArrays();
        setFields(propertiesAndReferences);

    }

    /**
     * Constructor of the generic element
     * Call constructor of the super element
     * 
     * @param buffer contains the encoded data for a generic element
     */
    public CauseIncidentEvacVoiceBaseElem( DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        // Slots must be allocated before decode writes into them.
        initArrays();
        decode(buffer);
    }

	/**
     * Constructor of the generic element with default values
     * 
     * Use default values of the super element
     */
    public CauseIncidentEvacVoiceBaseElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Appends local properties after the parent's; nothing is overwritten, so the merged length is
     * the parent length plus 2.
     */
    private static void createElementTypeDescription() {

        PropertyDescription[] propertyList = new PropertyDescription[2];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        try {

        // The delay duration has no declared default here. Its initial value of 0 comes from
        // initDerivedPropertiesArrays.
        propertyList[0]=elementServices.createPropertyDescription (
                                    "delay",        							// element feature name
                 ElementPropertyType.DURATION,          						// element feature type
                 FeatureCategory.CONFIG,                     						// config or measured value indicator
                 false /*  readOnly */,              									// read only indicator
                 true /* persistent */,                     						// persistent indicator
                 1,                                          						// min occurs
                 1,                                          						// max occurs
                 false /* isArray ?*/,              									// is array indicator
                 LONG_delay ,     									// index of the feature
                 10,                               							// parameter number
                 long.class , // classType, if propertyValueClass is an array, this is the componentclass
                 elementServices.getFeatureCodecDuration(),				// codec object
                 null);										// default
        // withSubtree also has a null declared default. It starts as true through
        // initDerivedPropertiesArrays.
        propertyList[1]=elementServices.createPropertyDescription (
                                    "withSubtree",        							// element feature name
                 ElementPropertyType.BOOLEAN,          						// element feature type
                 FeatureCategory.CONFIG,                     						// config or measured value indicator
                 false /*  readOnly */,              									// read only indicator
                 true /* persistent */,                     						// persistent indicator
                 1,                                          						// min occurs
                 1,                                          						// max occurs
                 false /* isArray ?*/,              									// is array indicator
                 BOOLEAN_withSubtree ,     									// index of the feature
                 11,                               							// parameter number
                 boolean.class , // classType, if propertyValueClass is an array, this is the componentclass
                 elementServices.getFeatureCodecBoolean(),				// codec object
                 null);										// default
        }
        catch (RuntimeException e) {
            // Static setup failure is logged, then rethrown as an unchecked exception.
            String msg =   getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                           new String[]{"CauseIncidentEvacVoiceBaseElem"},
                                           e);
            log.logp(Level.ERROR,
                     "CauseIncidentEvacVoiceBaseElem",
                     "static()",
                     msg.toString());
            throw new RuntimeException(msg);
        }

        CommandInfo[] commandInfos = new CommandInfo[1];
        commandInfos[0] = CommandPoolImpl.rqSetCustomerText;

 		PropertyDescription[] fatherProperties       = CauseIncidentElem.elementTypeDescription().getPropertyList();
        // The order matters: parent entries come first and local ones are appended, so the
        // positions in the merged list depend on the parent's length.
        PropertyDescription[] newPropertyList        = new PropertyDescription[fatherProperties.length+propertyList.length];
        System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
        System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,propertyList.length);

        ReferenceDescription[] fatherReferences      = CauseIncidentElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList      = new ReferenceDescription[fatherReferences.length+referenceList.length];
        System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
        System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);

        ChildGroupDescription[] fatherChildGroups    = CauseIncidentElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList    = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
        System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
        System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);


        elementTypeDescription = elementServices.createElementTypeDescription (
                                            newPropertyList,
                                            newReferenceList,
                                            newChildGroupList,
                                            commandInfos,
                                            Discipline.FIRE,
                                   ElementCategory.CAUSE_EVAC,
                            "CauseIncidentEvacVoiceBaseElem",
                                            false,
                                            16);
    }

    private void initArrays() {

        featureArray.intProperties          = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties         = new long[LONG_PROPERTIES_COUNT];
        // Only this class allocates boolean slots. BOOLEAN_withSubtree = 0 needs at least one.
        featureArray.booleanProperties      = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties       = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList         = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList          = createList(REFERENCES_COUNT);
        // Defaults are applied after allocation; running this before the arrays exist would fail.
        initDerivedPropertiesArrays();
    }

    protected void initDerivedPropertiesArrays() {
        // Parent defaults are set first and then this level's values, so a subclass override still
        // has to call super.
        super.initDerivedPropertiesArrays();
        // default values of the properties of this element
        featureArray.longProperties[LONG_delay] = 0l;
        featureArray.booleanProperties[BOOLEAN_withSubtree] = true;
    }

    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public String[] getSuperElements(){
        // A defensive copy of the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
        return arrayToReturn;
    }
    
        
    //
    // all get methods for the properties. 
    //
 //***************S F    E L E M****************************************



        public long getDelay(){
             return featureArray.longProperties[LONG_delay];
        }

        public boolean getWithSubtree(){
             return featureArray.booleanProperties[BOOLEAN_withSubtree];
        }



 //*******************END**********************



 //***************S F    S E T     E L E M****************************************



         //setter method for property:delay
		 public final boolean setDelay(long value) {
				// Compare, store and notify run under the instance lock.
				synchronized (this) {
						// An unchanged value skips persisting and notification, and the method
						// still reports success.
						if (value != featureArray.longProperties[LONG_delay]) {
							featureArray.longProperties[LONG_delay] = value;
							// Persists property list entry 10. On false the new value stays in
							// memory and watchers are not notified.
							if (storePersistentValue(getElementTypeDescription().getPropertyList()[10],10) ==false) {
								return false;
							}
							// value has changed
							notifyElementWatches();
							return true;
						} // value unchanged
					return true;
				} // synchronized
			} // set
	



         //setter method for property:withSubtree
			public final boolean setWithSubtree(boolean value) {
				synchronized (this) {
						if (value != featureArray.booleanProperties[BOOLEAN_withSubtree]) {
							featureArray.booleanProperties[BOOLEAN_withSubtree] = value;
							// Same pattern with list entry 11. A failed store leaves the changed
							// value in memory without notifying watchers.
							if (storePersistentValue(getElementTypeDescription().getPropertyList()[11],11) ==false) {
								return false;
							}
							// value has changed
							notifyElementWatches();
							return true;
						}
					return true;
				} // synchronized

			} // set






//*****************************END****************************************


    public interface Commands extends CauseIncidentElem.Commands{
    }
}
