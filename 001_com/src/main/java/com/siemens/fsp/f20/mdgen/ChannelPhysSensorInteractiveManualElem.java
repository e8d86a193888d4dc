/*
 * Defines a concrete element type that inherits its behaviour from
 * ChannelPhysSensorInteractiveElem and differs from it only in its static type description and two
 * int defaults. The description is built once, on first use, by createElementTypeDescription. That
 * method takes the parent's description, puts two locally built int descriptions (hwAddress and
 * hwType) in place of two parent entries, and keeps the parent's references and child groups. It
 * then registers the result with one allowed command. Every public constructor runs the protected
 * constructor first, which triggers that build, then allocates the per-instance feature arrays
 * with their defaults, and only then applies a property map or decodes a byte stream.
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

public class ChannelPhysSensorInteractiveManualElem extends ChannelPhysSensorInteractiveElem {

    //Anzahl der Properties in den einzelnen Gruppen
    private static final int INT_PROPERTIES_COUNT = 12 + 1;
    
    /**
     * Together with the int count of 13 just above, these sizes fix the length of each array that
     * initArrays allocates, so valid int indices run from 0 to 12.
     */
    private static final int LONG_PROPERTIES_COUNT = 4; 
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 11;
    private static final int CHILD_GROUPS_COUNT = 2;
    private static final int REFERENCES_COUNT = 1;

    //Elementtypen
    private static final String[] superElements = {
        "ChannelPhysSensorInteractiveManualElem", 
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
        "ReferenceableInterface"
}

;

    //Der Beschreiber als static-Feld
    private static ElementTypeDescription elementTypeDescription = null;

    //Statischer Kontruktor
    private static void createElementTypeDescription(){
      
		// Both entries are subtracted when the merged property list is sized below, so the two
		// local descriptions take the place of two parent entries instead of lengthening the list.
		int[] overwrittenPropertyIndexList = {
			0,
             1
		};

        // Holds exactly the two descriptions built below. The reference and child-group lists are
        // empty, so the merged arrays made from them contain only the parent's entries.
        PropertyDescription[] propertyList = new PropertyDescription[2];
	    ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        try{
            // The two createPropertyDescription calls differ only in the property name and in two
            // of the numeric arguments, which are passed to the element services as given.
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


        }
        catch (RuntimeException ex)
        {
            // The message is built from the static-init error key, with this class name as its
            // only argument, plus the caught exception.
            String msg =
                    AbstractDsElement.getErrorMessage(
                            AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                            new String[]{
                                    "ChannelPhysSensorInteractiveManualElem"},
                            ex);
            // Logged under the pseudo method name static(), since the failure happens while the
            // shared description is being built rather than in an instance method.
            AbstractDsElement.log.logp(
                    Level.ERROR,
                    "ChannelPhysSensorInteractiveManualElem",
                    "static()",
                    msg.toString());
            // Rethrowing skips the assignment at the end of the method, so elementTypeDescription
            // stays null and the next constructor or accessor call starts the whole build again.
            throw new RuntimeException(msg);
        }
        
        //Zulässige Commands
        CommandInfo[] commandInfos = {
            CommandPoolImpl.rqSetCustomerText
        }; 

        // Sizing example: if the parent list had 31 entries, the merged list would get 31 + 2 - 2
        // = 31 entries, exactly as many as the parent.
        PropertyDescription[] fatherProperties = ChannelPhysSensorInteractiveElem.elementTypeDescription().getPropertyList();
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        // The cast is needed because newPropertys is a raw List; toArray fills the presized array,
        // whose length matches the size passed to copyFeatureList.
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        
		// Parent references are copied first and the local ones after them. With an empty local
		// list, the second arraycopy copies nothing.
		ReferenceDescription[] fatherReferences = ChannelPhysSensorInteractiveElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		// Same two-step copy for child groups; the parent's groups keep their positions because
		// they are copied to the front.
		ChildGroupDescription[] fatherChildGroups = ChannelPhysSensorInteractiveElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        
  

        // Only this assignment publishes the description, registering the merged lists with
        // rqSetCustomerText as the single command, the FIRE discipline and the CHANNEL_PHYS
        // category.
        elementTypeDescription = 
               AbstractDsElement.elementServices
                  .createElementTypeDescription(
                    newPropertyList,
                    newReferenceList,
                    newChildGroupList,
                    commandInfos,
                    Discipline.FIRE,                    
                    ElementCategory.CHANNEL_PHYS,
                    "ChannelPhysSensorInteractiveManualElem",
                    false,
                    39);
    }
    

    
    /**
     * Constructor interne verwendet
     * @param dsElementInitializerObject : output of AbstractDsElement.getDsElementInitializerObject
     */
    protected ChannelPhysSensorInteractiveManualElem(DsElementInitializerObject dsElementInitializerObject){
        // Java requires the parent constructor to run first. The null check that follows then
        // builds this type's shared description on the first instance only.
        super(dsElementInitializerObject);

        if (elementTypeDescription == null){
            createElementTypeDescription();
        }        
    }
    
    /**
     * Constructor, der eine ChannelPhysSensorInteractiveManualElem gemaess spezifikationlt erzeugt.
     *
     * @param propertiesAndReferences Mappt alle im Konstruktor gesetzten Eigenschaften und Referenzen auf
     *                      ihre Werte.
     * @exception QuickletException Wirft die Exception, falls ein Wert nicht gesetzt werden kann.
     */


    public ChannelPhysSensorInteractiveManualElem(Map propertiesAndReferences) throws QuickletException
    {    
        // Delegates to the protected constructor with the shared initializer object, then
        // allocates the arrays and writes the defaults, and applies the map last so that its
        // values are written after the defaults.
        this(AbstractDsElement.dsElementInitializerObject);  
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Konstruktor, der eine ChannelPhysSensorInteractiveManualElem gemaess uebergebener byte-Liste erzeugt.
     *     
     * @param decodeDataForEpos   byte-Stream-Daten
     * @exception QuickletException falls ein Wert nicht gesetzt werden kann
     */
    public ChannelPhysSensorInteractiveManualElem(DecodeData decodeDataForEpos) throws QuickletException 
    {
        // Same order as the map constructor, except that the feature values come from decoding the
        // stream once the arrays and defaults are in place.
        this(AbstractDsElement.dsElementInitializerObject); 
        initArrays();  
        decode(decodeDataForEpos);
    }

    /**
     * Constructor fuer Default ChannelPhysSensorInteractiveManualElem
     * @exception QuickletException
     */
    public ChannelPhysSensorInteractiveManualElem() throws QuickletException 
    {
        // Leaves the element holding nothing but the defaults written by initArrays.
        this(AbstractDsElement.dsElementInitializerObject);        
        initArrays();        
    }

    /**
     * Legt die Felder in featureArray an und setzt die Default-Werte.
     */    
    private void initArrays(){
           
        // New arrays are assigned on every call, so each instance owns its own arrays; they start
        // as Java zeros, false and null until the defaults are written.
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
        // Parent defaults are written first so that the two assignments below override whatever
        // the parent put into those slots; both indices must stay below the int count of 13.
        super.initDerivedPropertiesArrays();
        // The manual type writes 2 and 401 into slots 10 and 12, where the radio and MXL automatic
        // types write 4 and 403, and 1 and 400.
        featureArray.intProperties[10] = 2;
        featureArray.intProperties[12] = 401;
    }
    
    /**
     * 
     * @return the ElementTypeDescription of this element
     */
    public ElementTypeDescription getElementTypeDescription() {
        // No null check is needed here, because an instance can only exist after its protected
        // constructor has built the description.
        return elementTypeDescription;
    }
    
    /**
     * 
     * @return the ElementTypeDescription of this element
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Accessor for callers that have no instance; it builds the description on first use and
        // returns the same object afterwards.
        if (elementTypeDescription == null){
            createElementTypeDescription();
        }        
        return elementTypeDescription;
    }
    
    public String[] getSuperElements() {
        // Returns a copy so callers cannot change the shared static list, whose first entry is
        // this type's own name.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
    
    /** 
     * Commands - Nested interface which defines all commands with
     *      corresponding request messages.
     */
    public interface Commands extends ChannelPhysSensorInteractiveElem.Commands      
    {
    }
 }
