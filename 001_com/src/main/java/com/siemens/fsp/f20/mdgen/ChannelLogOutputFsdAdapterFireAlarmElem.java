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
 * Representation of a ChannelLogOutputFsdAdapterFireAlarmElem object, derived from {@link ChannelLogOutputFsdAdapterElem}.
 * 
 */ 
public class ChannelLogOutputFsdAdapterFireAlarmElem extends ChannelLogOutputFsdAdapterElem {

   

	    /**
     * Constructor supplied by EPOS.
     */
    protected ChannelLogOutputFsdAdapterFireAlarmElem(DsElementInitializerObject dsElementInitializerObject) { 
    	 // The superclass constructor builds the parent description first, and this type's lists
    	 // are merged from it.
    	 super(dsElementInitializerObject);
    	
        // The build is unsynchronized; concurrent first use can build the description twice, and
        // the last assignment is kept.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

	 /**
     * Public constructor supplied by EPOS. Creates a new ChannelLogOutputFsdAdapterFireAlarmElem.
     * 
     * @param propertiesAndReferences the initial property and reference values of the new element.
     * 
     * @throws QuickletException if the given values cannot be set.
     */
    public ChannelLogOutputFsdAdapterFireAlarmElem(Map propertiesAndReferences) throws QuickletException {
    	 // Delegation ensures that the description exists before the arrays are filled.
    	 this(AbstractDsElement.dsElementInitializerObject);
        // The arrays must exist before setFields writes to them.
        initArrays();
        setFields(propertiesAndReferences);
    }
	
   /**
    * These counts match the parent's because this type adds no features.
    */
   private static final int INT_PROPERTIES_COUNT            = 11;
   private static final int LONG_PROPERTIES_COUNT           = 5;
   private static final int BOOLEAN_PROPERTIES_COUNT        = 3;
   private static final int BYTE_PROPERTIES_COUNT           = 1;
   private static final int OBJECT_PROPERTIES_COUNT         = 15;

   private static final int CHILD_GROUPS_COUNT              = 14;

   private static final int REFERENCES_COUNT                = 1;

   /**
    * The first entry is this type's own name, followed by its ancestors and interfaces.
    */
   private static final String[] superElements = {"ChannelLogOutputFsdAdapterFireAlarmElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyPointInterface", "BACnetStructuredViewInterface", "ChannelLogElem", "ChannelLogInterface", "ChannelLogOutputElem", "ChannelLogOutputFsdAdapterElem", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "EposElement", "FC20Element", "ReferencableLogicalChannelInterface", "ReferenceableInterface", "ReportControlEffectActivationInterface"};

   /**
    * This is a static field with its own value for this type.
    */
   private static ElementTypeDescription elementTypeDescription = null;
    
    
	  /**
     * Public constructor supplied by EPOS. Decodes a ChannelLogOutputFsdAdapterFireAlarmElem element.
     * 
     * @param decodeData the buffer containing the feature data which in turn is used to initialize a new object.
     * 
     * @throws QuickletException if the buffer cannot be decoded.
     */
    public ChannelLogOutputFsdAdapterFireAlarmElem(DecodeData decodeData) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays are sized before decode fills them.
        initArrays();
        decode(decodeData);
    }

    /**
     * Default constructor supplied by EPOS.
     * 
     * @throws QuickletException if the element cannot be created.
     */
    public ChannelLogOutputFsdAdapterFireAlarmElem() throws QuickletException {
    	 this(AbstractDsElement.dsElementInitializerObject);
       initArrays();
    }


    /**
     * Builds this type's description from the parent's lists plus empty own lists, so the layout
     * is identical to the parent's.
     */
    private static void createElementTypeDescription() {
        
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
        
        // This call builds the parent description if needed, fixing the inherited indexes before
        // they are copied.
        PropertyDescription[] fatherProperties = ChannelLogOutputFsdAdapterElem.elementTypeDescription().getPropertyList();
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
        
        // The description carries this type's own name; everything else matches the parent's
        // arguments.
        elementTypeDescription = elementServices.createElementTypeDescription(
        		newPropertyList, 
        		newReferenceList, 
        		newChildGroupList, 
        		commandInfos, 
        		Discipline.FIRE, 
        		ElementCategory.OUTPUT_FIRE, 
        		"ChannelLogOutputFsdAdapterFireAlarmElem", 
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
        
        // This calls the parent's override, which sets mode to ON.
        initDerivedPropertiesArrays();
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
        // A copy keeps the shared static array unchanged.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }    


    public interface Commands extends ChannelLogOutputFsdAdapterElem.Commands{
    
    
	     
    }
}
