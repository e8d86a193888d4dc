package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Representation of a ChannelLogOutputFsdAdapterConfirmationRtElem object, derived from {@link ChannelLogOutputFsdAdapterElem}.
 * 
 */ 
public class ChannelLogOutputFsdAdapterConfirmationRtElem extends ChannelLogOutputFsdAdapterElem {

   

	    /**
     * Constructor supplied by EPOS.
     */
    protected ChannelLogOutputFsdAdapterConfirmationRtElem(DsElementInitializerObject dsElementInitializerObject) { 
    	 // The superclass constructor runs first and builds the parent's description, so the
    	 // parent's lists are available when this type's description is merged from them.
    	 super(dsElementInitializerObject);
    	
        // This null check is not synchronized, so two threads constructing the first instance at
        // the same time can both build the description; the last assignment is kept.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

	 /**
     * Public constructor supplied by EPOS. Creates a new ChannelLogOutputFsdAdapterConfirmationRtElem.
     * 
     * @param propertiesAndReferences the initial property and reference values of the new element.
     * 
     * @throws QuickletException if the given values cannot be set.
     */
    public ChannelLogOutputFsdAdapterConfirmationRtElem(Map propertiesAndReferences) throws QuickletException {
    	 // This delegates to the protected constructor, which ensures the static type description
    	 // exists before the arrays are sized and filled.
    	 this(AbstractDsElement.dsElementInitializerObject);
        // The feature arrays must exist before setFields writes into them; reordering these two
        // calls would leave setFields without storage.
        initArrays();
        setFields(propertiesAndReferences);
    }
	
   /**
    * These counts match ChannelLogOutputFsdAdapterElem because this type adds no properties,
    * references or child groups of its own.
    */
   private static final int INT_PROPERTIES_COUNT            = 11;
   private static final int LONG_PROPERTIES_COUNT           = 5;
   private static final int BOOLEAN_PROPERTIES_COUNT        = 3;
   private static final int BYTE_PROPERTIES_COUNT           = 1;
   private static final int OBJECT_PROPERTIES_COUNT         = 15;

   /**
    * Fourteen slots cover the inherited groups, including incidentActive at index 12 and
    * incidentIsol at index 13.
    */
   private static final int CHILD_GROUPS_COUNT              = 14;

   private static final int REFERENCES_COUNT                = 1;

   /**
    * The first entry is this type's own name and the rest are its ancestors and interfaces; this
    * list adds ChannelLogOutputFsdAdapterElem to the parent's list.
    */
   private static final String[] superElements = {"ChannelLogOutputFsdAdapterConfirmationRtElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyPointInterface", "BACnetStructuredViewInterface", "ChannelLogElem", "ChannelLogInterface", "ChannelLogOutputElem", "ChannelLogOutputFsdAdapterElem", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "EposElement", "FC20Element", "ReferencableLogicalChannelInterface", "ReferenceableInterface", "ReportControlEffectActivationInterface"};

   /**
    * This field is static and hides the parent's field of the same name, so each type keeps its
    * own description.
    */
   private static ElementTypeDescription elementTypeDescription = null;
    
    
	  /**
     * Public constructor supplied by EPOS. Decodes a ChannelLogOutputFsdAdapterConfirmationRtElem element.
     * 
     * @param decodeData the buffer containing the feature data which in turn is used to initialize a new object.
     * 
     * @throws QuickletException if the buffer cannot be decoded.
     */
    public ChannelLogOutputFsdAdapterConfirmationRtElem(DecodeData decodeData) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Arrays are sized here, before decode fills them from the buffer.
        initArrays();
        decode(decodeData);
    }

    /**
     * Default constructor supplied by EPOS.
     * 
     * @throws QuickletException if the element cannot be created.
     */
    public ChannelLogOutputFsdAdapterConfirmationRtElem() throws QuickletException {
    	 this(AbstractDsElement.dsElementInitializerObject);
       // Arrays are sized and defaults are set, but no feature values are loaded.
       initArrays();
    }


    /**
     * Builds this type's description by appending its own empty lists to the parent's lists; the
     * merged lists are therefore equal to the parent's.
     */
    private static void createElementTypeDescription() {
        
        // These lists are empty, so each arraycopy from them below copies zero elements.
        PropertyDescription[] propertyList =new PropertyDescription[0];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        CommandInfo[] commandInfos = {
        CommandPoolImpl.rqActivate,
        CommandPoolImpl.rqDeactivate,
        CommandPoolImpl.rqOff,
        CommandPoolImpl.rqOn,
        CommandPoolImpl.rqRemoveDevice,
        CommandPoolImpl.rqSetCustomerText};
        
        // This call builds the parent description if it does not exist yet, so the parent's index
        // layout is fixed before it is copied.
        PropertyDescription[] fatherProperties = ChannelLogOutputFsdAdapterElem.elementTypeDescription().getPropertyList();
        // The parent's entries come first, which keeps the inherited indexes, for example property
        // index 33 for mode, the same in this type.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        
        System.arraycopy(fatherProperties, 0, 
        		newPropertyList, 0, fatherProperties.length);
        
        System.arraycopy(propertyList, 0, 
        		newPropertyList, fatherProperties.length, 
        		propertyList.length);
        
        
        
        ReferenceDescription[] fatherReferences = ChannelLogOutputFsdAdapterElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        
        System.arraycopy(fatherReferences, 0, 
        		newReferenceList, 0, fatherReferences.length);
        
        System.arraycopy(referenceList, 0, 
        		newReferenceList, fatherReferences.length, 
        		referenceList.length);
        
       
        
        ChildGroupDescription[] fatherChildGroups = ChannelLogOutputFsdAdapterElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        
        System.arraycopy(fatherChildGroups, 0, 
        		newChildGroupList, 0, fatherChildGroups.length);
        
        System.arraycopy(childGroupList, 0, 
        		newChildGroupList, fatherChildGroups.length, 
        		childGroupList.length);
        
        // Unlike the parent, this type passes its own name, so the description identifies this
        // concrete element type.
        elementTypeDescription = elementServices.createElementTypeDescription(
        		newPropertyList, 
        		newReferenceList, 
        		newChildGroupList, 
        		commandInfos, 
        		Discipline.FIRE, 
        		ElementCategory.OUTPUT_FIRE, 
        		"ChannelLogOutputFsdAdapterConfirmationRtElem", 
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
        
        // This dispatches to the parent's override, which sets mode to ON after the
        // objectProperties array has been created.
        initDerivedPropertiesArrays();
    }
      
    /**
     * Provide access to the element type description of this element.
     * 
     * @return this element's element type description.
     */
    public ElementTypeDescription getElementTypeDescription() {
        // This returns the static field, which the constructor chain fills in before any instance
        // can call it.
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
        // A copy is returned so that callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }    

    /**
     * No commands are added; the inherited constants stay in use.
     */
    public interface Commands extends ChannelLogOutputFsdAdapterElem.Commands{
    
    
	     
    }
}
