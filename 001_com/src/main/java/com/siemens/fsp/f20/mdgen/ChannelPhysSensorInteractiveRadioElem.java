/*
 * Defines a concrete element type that extends ChannelPhysSensorInteractiveElem with one extra int
 * feature, a parameter set id, exposed through the SingleParameterSetInterface getter and setter.
 * The id is kept in the last slot of the int array. The static description is built lazily and
 * only once: local hwAddress and hwType descriptions take the place of two parent entries, a third
 * one for parameterSetId is added, and the parent's references and child groups are copied
 * unchanged. Constructors build that description, allocate and default the per-instance arrays,
 * then apply a map or decode a stream. The setter changes the slot under the instance lock,
 * persists it, and notifies watchers only when persisting succeeds.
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

public class ChannelPhysSensorInteractiveRadioElem extends ChannelPhysSensorInteractiveElem implements SingleParameterSetInterface {

    //Anzahl der Properties in den einzelnen Gruppen
    private static final int INT_PROPERTIES_COUNT = 12 + 1 + 1;
    
    /**
     * With the int count of 14 just above, initArrays gets fixed array lengths, and the
     * parameterSetId offset declared below evaluates to 14 - 1 = 13, the last int slot. This is
     * one slot more than the 13 used by the manual sibling type.
     */
    private static final int LONG_PROPERTIES_COUNT = 4; 
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 11;
    private static final int CHILD_GROUPS_COUNT = 2;
    private static final int REFERENCES_COUNT = 1;

    //Type Integer
    /** Offset for the Property parameterSetId */
    protected static final int INT_parameterSetId =
        INT_PROPERTIES_COUNT - 1;

    //Elementtypen
    private static final String[] superElements = {
        "ChannelPhysSensorInteractiveRadioElem", 
        "ApplicationObjectInterface",      
        "BACnetIntrinsicReportingInterface", 
        "BACnetLifeSafetyInterface", 
        "BACnetLifeSafetyZoneInterface", 
        "BACnetStructuredViewInterface", 
        "ChannelPhysElem", 
        "ChannelPhysSensorElem",
 
        "ChannelPhysSensorInteractiveElem",
        "ChannelPhysWithProxyElem", 
        "ConfigurationAppendixableInterface", 
        "CustomerTextDerivableInterface", 
        "EposElement", 
        "FC20Element", 
        "PhysicalElemInterface", 
        "QbusInterface", 
        "ReferencablePhysicalChannelInterface", 
        "ReferenceableInterface",
        "SingleParameterSetInterface"
}

;

    //Der Beschreiber als static-Feld
    private static ElementTypeDescription elementTypeDescription = null;

    //Statischer Kontruktor
    private static void createElementTypeDescription(){
      
		// Only two indices are listed although three local descriptions are built. As a result,
		// the merge counts parameterSetId as an addition and the merged list grows by one.
		int[] overwrittenPropertyIndexList = {
			0,
             1
		};

        // Three slots are needed: hwAddress, hwType and parameterSetId. References and child
        // groups gain nothing locally.
        PropertyDescription[] propertyList = new PropertyDescription[3];
	    ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        try{
            
            // hwAddress and hwType are built with the same arguments as in the manual sibling
            // type; only parameterSetId is specific to this type.
            propertyList[0] =
                    AbstractDsElement.elementServices.createPropertyDescription(
                            "hwAddress",
                            ElementPropertyType.INT,
                            FeatureCategory.CONFIG,
                            false,
                            true,
                            1,
                            1,
                            false,
                            10,
                            31,
                            int.class,
                            AbstractDsElement.elementServices.getFeatureCodecInt(),                            
                            null
                            );
            propertyList[1] =
                    AbstractDsElement.elementServices.createPropertyDescription(
                            "hwType",
                            ElementPropertyType.INT,
                            FeatureCategory.CONFIG,
                            false,
                            true,
                            1,
                            1,
                            false,
                            12,
                            32,
                            int.class,
                            AbstractDsElement.elementServices.getFeatureCodecInt(),                            
                            null
                            );
            // This description uses the PARAMETERSET property type but still the int class and the
            // int codec, matching the int slot that the getter and setter use.
            propertyList[2] =
                    AbstractDsElement.elementServices.createPropertyDescription(
                            "parameterSetId",
                            ElementPropertyType.PARAMETERSET,
                            FeatureCategory.CONFIG,
                            false,
                            true,
                            1,
                            1,
                            false,
                            13,
                            33,
                            int.class,
                            AbstractDsElement.elementServices.getFeatureCodecInt(),                            
                            null
                            );
        }
        catch (RuntimeException ex)
        {
            // Same error path as for the other descriptions: the message names this class and
            // wraps the caught exception.
            String msg =
                    AbstractDsElement.getErrorMessage(
                            AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                            new String[]{
                                    "ChannelPhysSensorInteractiveRadioElem"},
                            ex);
            // Logged as static(), because the failure occurs while building the shared
            // description, before any instance method runs.
            AbstractDsElement.log.logp(
                    Level.ERROR,
                    "ChannelPhysSensorInteractiveRadioElem",
                    "static()",
                    msg.toString());
            // Rethrowing skips the final assignment, so the description stays null and the next
            // constructor or accessor call retries the build.
            throw new RuntimeException(msg);
        }
        
        //Zulässige Commands
        CommandInfo[] commandInfos = {
            CommandPoolImpl.rqSetCustomerText
        }; 

        // Sizing example: if the parent list had 31 entries, the result would get 31 + 3 - 2 = 32
        // entries, one more than the parent.
        PropertyDescription[] fatherProperties = ChannelPhysSensorInteractiveElem.elementTypeDescription().getPropertyList();
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        // The cast is required because the list is raw; the presized array has the same length
        // that copyFeatureList was given.
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        
		// Parent references go first and the empty local list adds nothing, so the new array holds
		// the parent's references in the same order.
		ReferenceDescription[] fatherReferences = ChannelPhysSensorInteractiveElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		// The parent's child groups are copied to the front unchanged; the empty local list
		// contributes no entries.
		ChildGroupDescription[] fatherChildGroups = ChannelPhysSensorInteractiveElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        
  

        // Publishes the merged description with rqSetCustomerText as the single command. Until
        // this line runs, every accessor and constructor sees null and rebuilds.
        elementTypeDescription = 
               AbstractDsElement.elementServices
                  .createElementTypeDescription(
                    newPropertyList,
                    newReferenceList,
                    newChildGroupList,
                    commandInfos,
                    Discipline.FIRE,                    
                    ElementCategory.CHANNEL_PHYS,
                    "ChannelPhysSensorInteractiveRadioElem",
                    false,
                    40);
    }
    

    
    /**
     * Constructor interne verwendet
     * @param dsElementInitializerObject : output of AbstractDsElement.getDsElementInitializerObject
     */
    protected ChannelPhysSensorInteractiveRadioElem(DsElementInitializerObject dsElementInitializerObject){
        // The parent constructor runs first, as Java requires; the description is then built by
        // the first instance and reused by all later ones.
        super(dsElementInitializerObject);

        if (elementTypeDescription == null){
            createElementTypeDescription();
        }        
    }
    
    /**
     * Constructor, der eine ChannelPhysSensorInteractiveRadioElem gemaess spezifikationlt erzeugt.
     *
     * @param propertiesAndReferences Mappt alle im Konstruktor gesetzten Eigenschaften und Referenzen auf
     *                      ihre Werte.
     * @exception QuickletException Wirft die Exception, falls ein Wert nicht gesetzt werden kann.
     */


    public ChannelPhysSensorInteractiveRadioElem(Map propertiesAndReferences) throws QuickletException
    {    
        // Arrays and defaults are set up before the map is applied, so mapped values are written
        // after the defaults.
        this(AbstractDsElement.dsElementInitializerObject);  
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Konstruktor, der eine ChannelPhysSensorInteractiveRadioElem gemaess uebergebener byte-Liste erzeugt.
     *     
     * @param decodeDataForEpos   byte-Stream-Daten
     * @exception QuickletException falls ein Wert nicht gesetzt werden kann
     */
    public ChannelPhysSensorInteractiveRadioElem(DecodeData decodeDataForEpos) throws QuickletException 
    {
        // Decoding happens last, once the arrays sized by this class and their defaults exist.
        this(AbstractDsElement.dsElementInitializerObject); 
        initArrays();  
        decode(decodeDataForEpos);
    }

    /**
     * Constructor fuer Default ChannelPhysSensorInteractiveRadioElem
     * @exception QuickletException
     */
    public ChannelPhysSensorInteractiveRadioElem() throws QuickletException 
    {
        // Produces an element holding only the defaults, with parameter set id 0.
        this(AbstractDsElement.dsElementInitializerObject);        
        initArrays();        
    }

    /**
     * Legt die Felder in featureArray an und setzt die Default-Werte.
     */    
    private void initArrays(){
           
        // Fresh arrays for each instance. The int array has 14 slots, so index 13 exists for the
        // parameter set id.
        featureArray.intProperties =  new int[INT_PROPERTIES_COUNT];                                  
        featureArray.longProperties =  new long[LONG_PROPERTIES_COUNT];                                  
        featureArray.booleanProperties =  new boolean[BOOLEAN_PROPERTIES_COUNT];                    
        featureArray.byteProperties =  new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);    
        featureArray.referenceList = createList(REFERENCES_COUNT);            
        
        //Zentral setzen der Defaultwerte
        initDerivedPropertiesArrays();         
    }

    /**
     * Legt im Feld intProperties die Default-Werte ab.
     */    
    protected void initDerivedPropertiesArrays(){

        // Parent defaults are written first, so the assignments below take precedence over them in
        // the slots they share.
        super.initDerivedPropertiesArrays();
        // Explicitly 0, the same value the new int array already holds.
        featureArray.intProperties[INT_parameterSetId] = 0;


        // Radio-specific values for slots 10 and 12; the other two types in this document write
        // different pairs into the same slots.
        featureArray.intProperties[10] = 4;
        featureArray.intProperties[12] = 403;
    }
    
    /**
     * 
     * @return the ElementTypeDescription of this element
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Safe to return directly because the protected constructor has built the description
        // before any instance exists.
        return elementTypeDescription;
    }
    
    /**
     * 
     * @return the ElementTypeDescription of this element
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Static path for callers without an instance; builds on first use and afterwards always
        // returns the same object.
        if (elementTypeDescription == null){
            createElementTypeDescription();
        }        
        return elementTypeDescription;
    }
    
    public String[] getSuperElements() {
        // A copy, so callers cannot change the shared list; it also names
        // SingleParameterSetInterface, which this type implements.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
    /**
     * Parameter set assigned to this object
     * 
     * @return Parameter set assigned to this object
     */ 
    public int getParameterSetId(){
    	
    	// Reads index 13, which holds 0 unless a different value has been stored there.
    	return featureArray.intProperties[INT_parameterSetId];
    
    } //getParameterSetId 

    /**
     * Sets the Parameter set assigned to this object.
     *
     * setParameterSetId
     * 
     * @param value New value for the property parameterSetId.
     * @return true if property was successfully changed, false if value could not be persisted.
     */
    public final boolean setParameterSetId( int value ){

    	// Starts as true, so a call that passes the value already stored returns true without
    	// persisting or notifying.
    	boolean success=true;
    
    	// Compare, write, store and notify all run under this instance's lock, so two setter calls
    	// on the same element do not interleave these steps.
    	synchronized (this) {
    	    
	    	// Example: if the slot holds 5, calling with 5 skips the block and returns true, while
	    	// calling with 7 writes 7 and then stores it.
	    	if (value != featureArray.intProperties[INT_parameterSetId]) {
	    	   
    		    // The in-memory slot is changed before the store call is made.
    		    featureArray.intProperties[INT_parameterSetId] = value;
    		
    		    // 31 is the position of parameterSetId in the property list
    		    success = storePersistentValue(getElementTypeDescription().getPropertyList()[31], 31);   
    		    
    		    // Watchers are notified only when the store succeeds; if it returns false, the
    		    // method returns false without notifying.
    		    if (success) {
    		        notifyElementWatches();
        		}		
    	    }
         
    	}
     	// True when the value was unchanged or was stored successfully, and false only when the
     	// store call reported failure.
     	return success;
     
    } //setParameterSetId

    
    
    /** 
     * Commands - Nested interface which defines all commands with
     *      corresponding request messages.
     */
    public interface Commands extends ChannelPhysSensorInteractiveElem.Commands,SingleParameterSetInterface.Commands      
    {
    }
 }
