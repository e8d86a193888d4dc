package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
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
 * Representation of abstract {@link ChannelLogOutputFsdAdapterElem} object.
 * 
 */ 
public abstract class ChannelLogOutputFsdAdapterElem extends ChannelLogOutputElem {

   

	    /**
     * Constructor supplied by EPOS.
     */
    protected ChannelLogOutputFsdAdapterElem(DsElementInitializerObject dsElementInitializerObject) { 
    	 // The superclass constructor runs first, so ChannelLogOutputElem's description exists
    	 // before this type merges its lists.
    	 super(dsElementInitializerObject);
    	
        // This lazy build is unsynchronized, so concurrent first construction can build the
        // description twice; the last assignment is kept.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

	 /**
     * Public constructor supplied by EPOS. Creates a new ChannelLogOutputFsdAdapterElem.
     * 
     * @param propertiesAndReferences the initial property and reference values of the new element.
     * 
     * @throws QuickletException if the given values cannot be set.
     */
    public ChannelLogOutputFsdAdapterElem(Map propertiesAndReferences) throws QuickletException {
    	 // This delegates so that the static description exists before the arrays are sized and
    	 // filled.
    	 this(AbstractDsElement.dsElementInitializerObject);
        // The arrays must exist before setFields stores values in them.
        initArrays();
        setFields(propertiesAndReferences);
    }
	
   private static final int INT_PROPERTIES_COUNT            = 11;
   private static final int LONG_PROPERTIES_COUNT           = 5;
   private static final int BOOLEAN_PROPERTIES_COUNT        = 3;
   private static final int BYTE_PROPERTIES_COUNT           = 1;
   private static final int OBJECT_PROPERTIES_COUNT         = 15;
    /**
     * Slot 14 is the last of the 15 object slots; OBJECT_PROPERTIES_COUNT has to stay above it.
     */
    protected static final int OBJECT_mode = 14;

   private static final int CHILD_GROUPS_COUNT              = 14;
    /**
     * Indexes 12 and 13 are the two groups appended after the parent's groups; CHILD_GROUPS_COUNT
     * of 14 has to cover index 13.
     */
    protected static final int childGroup_incidentActive = 12;
    protected static final int childGroup_incidentIsol = 13;

   /**
    * The one slot holds physicalChannel, which replaces the inherited reference rather than adding
    * a second one.
    */
   private static final int REFERENCES_COUNT                = 1;

   private static final String[] superElements = {"ChannelLogOutputFsdAdapterElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyPointInterface", "BACnetStructuredViewInterface", "ChannelLogElem", "ChannelLogInterface", "ChannelLogOutputElem", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "EposElement", "FC20Element", "ReferencableLogicalChannelInterface", "ReferenceableInterface", "ReportControlEffectActivationInterface"};

   /**
    * This field is static and separate from the same-named field in each subclass.
    */
   private static ElementTypeDescription elementTypeDescription = null;
    
    /**
     * These class objects are cached after the first lookup through classForName.
     */
    static Class modeEnumClass;
    static Class dsElementClass;


	  /**
     * Public constructor supplied by EPOS. Decodes a ChannelLogOutputFsdAdapterElem element.
     * 
     * @param decodeData the buffer containing the feature data which in turn is used to initialize a new object.
     * 
     * @throws QuickletException if the buffer cannot be decoded.
     */
    public ChannelLogOutputFsdAdapterElem(DecodeData decodeData) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays are sized before decode writes into them.
        initArrays();
        decode(decodeData);
    }

    /**
     * Default constructor supplied by EPOS.
     * 
     * @throws QuickletException if the element cannot be created.
     */
    public ChannelLogOutputFsdAdapterElem() throws QuickletException {
    	 this(AbstractDsElement.dsElementInitializerObject);
       initArrays();
    }


    private static void createElementTypeDescription() {
        
        // Index 0 of the parent's reference list is overwritten by referenceList[0], so the merged
        // list has parent length + 1 - 1 entries.
        int[] overwrittenReferenceIndexList = {
        0
        };
        
        PropertyDescription[] propertyList = new PropertyDescription[1];
        ReferenceDescription[] referenceList = new ReferenceDescription[1];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];
        
        try {
        // The value 33 is the position of mode in the merged property list and must match the
        // index used in setMode; OBJECT_mode gives its storage slot.
        propertyList[0] = elementServices.createPropertyDescription(
        "mode",
        ElementPropertyType.ENUM,
        FeatureCategory.PROCESS,
        true,
        true,
        1,
        1,
        false,
        ChannelLogOutputFsdAdapterElem.OBJECT_mode,
        33,
        (modeEnumClass == null)? (modeEnumClass = classForName("com.siemens.fsp.f20.mdgen.ModeEnum")): modeEnumClass,
        elementServices.getFeatureCodecEnum(),
        ModeEnum.ON);
        }
        catch(RuntimeException e){
            // Any runtime failure while building the description is logged and rethrown, so the
            // failure appears both in the log and at the caller that triggered the static setup.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"ChannelLogOutputFsdAdapterElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "ChannelLogOutputFsdAdapterElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        
        
        
        // This reference takes the place of the inherited reference at index 0 and keeps that
        // slot.
        referenceList[0] = elementServices.createReferenceDescription(
            "physicalChannel",
            FeatureCategory.CONFIG,
            "ReferencablePhysicalChannelInterface",
            true,
            true,
            false,
            "PanelElem",
            "logicalChannel",
            true,
            false,
            0,
            1,
            true,
            0,
            35,
            elementServices.getFeatureCodecReference());
        
        
        
        
        // Each child group holds exactly one child, as set by the min and max values of 1; the
        // index constants match the getSingle lookups in the getters.
        childGroupList[0] = elementServices.createChildGroupDescription(
        	"incidentActive",
        	FeatureCategory.CONFIG,
        	"IncidentActiveElem",
        	true,
        	1,
        	1,
        	false,
        	ChannelLogOutputFsdAdapterElem.childGroup_incidentActive,
        	48,
        	(dsElementClass == null)? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass,
        	elementServices.getFeatureCodecChildGroup());
        
        
        childGroupList[1] = elementServices.createChildGroupDescription(
            	"incidentIsol",
            	FeatureCategory.CONFIG,
            	"IncidentIsolElem",
            	true,
            	1,
            	1,
            	false,
            	ChannelLogOutputFsdAdapterElem.childGroup_incidentIsol,
            	49,
            	(dsElementClass == null)? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass,
            	elementServices.getFeatureCodecChildGroup());
        
        

        CommandInfo[] commandInfos = {
        CommandPoolImpl.rqActivate,
        CommandPoolImpl.rqDeactivate,
        CommandPoolImpl.rqOff,
        CommandPoolImpl.rqOn,
        CommandPoolImpl.rqRemoveDevice,
        CommandPoolImpl.rqSetCustomerText};
        
        // Parent properties come first, so the new mode property lands after them; 33 assumes that
        // the parent has 33 properties.
        PropertyDescription[] fatherProperties = ChannelLogOutputElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        
        System.arraycopy(fatherProperties, 0, 
        		newPropertyList, 0, fatherProperties.length);
        
        System.arraycopy(propertyList, 0, 
        		newPropertyList, fatherProperties.length, 
        		propertyList.length);
        
        
        
        ReferenceDescription[] fatherReferences = ChannelLogOutputElem.elementTypeDescription().getReferenceList();
        // the inherited reference at index 0 is replaced by this element's own reference
        List newReferences = copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
        // The array size is parent references plus own references minus overwritten ones; for
        // example 1 + 1 - 1 = 1, which matches REFERENCES_COUNT.
        ReferenceDescription[] newReferenceList = (ReferenceDescription[]) newReferences.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);
        
        ChildGroupDescription[] fatherChildGroups = ChannelLogOutputElem.elementTypeDescription().getChildGroupList();
        // The two groups are appended after the parent's groups, at indexes 12 and 13 when the
        // parent has 12 groups.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        
        System.arraycopy(fatherChildGroups, 0, 
        		newChildGroupList, 0, fatherChildGroups.length);
        
        System.arraycopy(childGroupList, 0, 
        		newChildGroupList, fatherChildGroups.length, 
        		childGroupList.length);
        
        // Subclasses merge from this description, so a change in index layout here shifts every
        // subclass as well.
        elementTypeDescription = elementServices.createElementTypeDescription(
        		newPropertyList, 
        		newReferenceList, 
        		newChildGroupList, 
        		commandInfos, 
        		Discipline.FIRE, 
        		ElementCategory.OUTPUT_FIRE, 
        		"ChannelLogOutputFsdAdapterElem", 
        		false, 
        		52);  
        
    }


    /**
     * Method to initialize the arrays used by the FeatureArray. Due to 
     * inheritance different Element classes have different array sizes.
     */
    private void initArrays() {
        featureArray.intProperties      = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties     = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties  = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties     = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties   = new Object[OBJECT_PROPERTIES_COUNT];

        featureArray.childGroupList     = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList      = createList(REFERENCES_COUNT);
        
        // This may dispatch to a subclass override; every override must call super so that the
        // default for mode is set.
        initDerivedPropertiesArrays();
    }
      
    /**
     * Initializes the derived properties; property 'mode' defaults to ON.
     */
    protected void initDerivedPropertiesArrays() {
    
        // The parent's defaults are set first, and then mode is set to ON in its own slot.
        super.initDerivedPropertiesArrays(); 
    
        featureArray.objectProperties[OBJECT_mode] = ModeEnum.ON;
    }
	
    /**
     * Provide access to the element type description of this element.
     * 
     * @return this element's element type description.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }
   
    /**
     * @return the element type description of this element type, created on first use.
     */
    public static ElementTypeDescription elementTypeDescription(){
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }


    /**
     * @return a copy of the array containing all available super element names of this DS element.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }    


	
	/**
     * Get the value of property 'mode'
     * 
     * @return the value of property 'mode'
     */
    public ModeEnum getMode() {
        // Returns whatever is stored in slot 14, which defaults to ON after the arrays are
        // initialized.
        return (ModeEnum)featureArray.objectProperties[OBJECT_mode];
    }
	
	
	
	/**
     * Set the value for property 'mode'
     * 
     * @param mode the value of property 'mode'.
     * @return false if the new value could not be stored persistently, true otherwise
     */
    public final boolean setMode(ModeEnum mode) {
        // Comparison and write happen under the instance lock, so two callers cannot interleave
        // them.
        synchronized(this) {
            // Passing null throws a NullPointerException here; setting the same value returns true
            // without storing or notifying.
            if(!mode.equals(featureArray.objectProperties[OBJECT_mode])) {
        
                featureArray.objectProperties[OBJECT_mode] = mode;
        
                // Index 33 must match the position of mode in the property list. When storing
                // fails, the new value stays in memory but watchers are not notified.
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[33], 33)){
                    return false;
                }
            // Watchers are notified only after the value has been stored persistently.
            notifyElementWatches();
        }
            return true;
        }
    }
	
	
   
    
    /**
     * Get the child "incidentActive"
     * 
     * @return the instance of the child "incidentActive"
     */
    public IncidentActiveElem getIncidentActive() {
        // Returns the single child stored in group index 12.
        return (IncidentActiveElem)featureArray.childGroupList.getSingle(childGroup_incidentActive);
    }
    

    
    
    /**
     * Get the child "incidentIsol"
     * 
     * @return the instance of the child "incidentIsol"
     */
    public IncidentIsolElem getIncidentIsol() {
        return (IncidentIsolElem)featureArray.childGroupList.getSingle(childGroup_incidentIsol);
    }
    
    

    /**
     * Add a child to childGroup 'incidentActive'.
     * 
     * @param incidentActive Instance of an DS element as child.
     * @return the result of adding the child to the child group.
     */
    public int addToIncidentActive(IncidentActiveElem incidentActive) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Uses the static description, so the child group rules come from this type's description.
        return addChild(incidentActive, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
    }

    

    /**
     * Remove a child from childGroup 'incidentActive'.
     * 
     * @param incidentActive Instance of a DsElement as child.
     * @return the result of removing the child from the child group.
     */
    public int removeFromIncidentActive(IncidentActiveElem incidentActive) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(incidentActive, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
    }

    

    
    /**
     * Add a child to childGroup 'incidentIsol'.
     * 
     * @param incidentIsol Instance of an DS element as child.
     * @return the result of adding the child to the child group.
     */
    public int addToIncidentIsol(IncidentIsolElem incidentIsol) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(incidentIsol, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));
    }

    

    /**
     * Remove a child from childGroup 'incidentIsol'.
     * 
     * @param incidentIsol Instance of a DsElement as child.
     * @return the result of removing the child from the child group.
     */
    public int removeFromIncidentIsol(IncidentIsolElem incidentIsol) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(incidentIsol, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));
    }

    
   
    /**
     * Load class of type name.
     * 
     * @param name the fully qualified class name
     * @return the loaded class
     * @throws NoClassDefFoundError if {@code name} can't be found.
     */
    static Class classForName(String name) {
        // The checked ClassNotFoundException is turned into an error, so that static setup can
        // call this without a throws clause.
        try {
            return Class.forName(name);
        } 
        catch (ClassNotFoundException c) {
            throw new NoClassDefFoundError(c.getMessage());
        }
    }

    public interface Commands extends ChannelLogOutputElem.Commands{
    
    
	     /**
	      * These constants reuse the shared Command instances; they do not create new ones.
	      */
	     public static final Command RQACTIVATE            = Command.RQACTIVATE; 
	     public static final Command RQDEACTIVATE          = Command.RQDEACTIVATE; 
	     public static final Command RQOFF                 = Command.RQOFF; 
	     public static final Command RQON                  = Command.RQON; 
    }
}
