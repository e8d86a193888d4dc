/*
 * Defines an abstract element type beneath ChannelPhysSensorMXLElem, so its constructors run only
 * while a concrete subclass is being constructed. On first use it builds one shared static
 * description: it takes the parent's description, puts local hwAddress and hwType descriptions in
 * place of two parent entries, and copies the parent's references and child groups. It then
 * registers the result with one allowed command. Each constructor builds that description if
 * needed, allocates the per-instance feature arrays with their defaults, and then applies a
 * property map or decodes a byte stream.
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

public abstract class ChannelPhysSensorMXLAutomaticElem extends ChannelPhysSensorMXLElem {

    //Anzahl der Properties in den einzelnen Gruppen
    private static final int INT_PROPERTIES_COUNT = 12 + 1;
    
    /**
     * Together with the int count of 13 above, these constants fix the array lengths allocated in
     * initArrays; int indices run from 0 to 12.
     */
    private static final int LONG_PROPERTIES_COUNT = 4; 
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 11;
    private static final int CHILD_GROUPS_COUNT = 2;
    private static final int REFERENCES_COUNT = 1;

    //Elementtypen
    private static final String[] superElements = {
        "ChannelPhysSensorMXLAutomaticElem", 
        "ApplicationObjectInterface",      
        "BACnetIntrinsicReportingInterface", 
        "BACnetLifeSafetyInterface", 
        "BACnetLifeSafetyZoneInterface", 
        "BACnetStructuredViewInterface", 
        "ChannelPhysElem", 
        "ChannelPhysSensorElem",
 
        "ChannelPhysSensorMXLElem",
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
      
		// Both indices are subtracted when sizing the merged list, so the two local descriptions
		// replace parent entries rather than being added.
		int[] overwrittenPropertyIndexList = {
			0,
             1
		};

        // Two local property descriptions; the empty reference and child-group lists make the
        // merged arrays hold only the parent's entries.
        PropertyDescription[] propertyList = new PropertyDescription[2];
	    ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        // A RuntimeException from either call below is logged and rethrown, leaving the shared
        // description unset.
        try{
            // The arguments match those used for hwAddress and hwType in the interactive manual
            // and radio types; only the parent whose list is merged differs.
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
            // The message combines the static-init error key, this class name and the caught
            // exception.
            String msg =
                    AbstractDsElement.getErrorMessage(
                            AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                            new String[]{
                                    "ChannelPhysSensorMXLAutomaticElem"},
                            ex);
            // Logged as static(), since the failure happens during the shared build and not in an
            // instance method.
            AbstractDsElement.log.logp(
                    Level.ERROR,
                    "ChannelPhysSensorMXLAutomaticElem",
                    "static()",
                    msg.toString());
            // Because the final assignment is never reached, the description stays null and the
            // next call through the constructor or accessor retries the build.
            throw new RuntimeException(msg);
        }
        
        //Zulässige Commands
        CommandInfo[] commandInfos = {
            CommandPoolImpl.rqSetCustomerText
        }; 

        // Unlike the interactive types, the parent list comes from ChannelPhysSensorMXLElem. With,
        // say, 31 parent entries the merge yields 31 + 2 - 2 = 31 entries.
        PropertyDescription[] fatherProperties = ChannelPhysSensorMXLElem.elementTypeDescription().getPropertyList();
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        // The cast is needed because the list is raw; the target array has the length computed for
        // copyFeatureList.
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        
		// Parent references first, then the empty local list, so the result equals the parent's
		// references in content and order.
		ReferenceDescription[] fatherReferences = ChannelPhysSensorMXLElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		// The same copy pattern for child groups; the parent's groups keep their positions at the
		// front.
		ChildGroupDescription[] fatherChildGroups = ChannelPhysSensorMXLElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        
  

        // Assigning here makes the description visible to every later caller; it carries
        // rqSetCustomerText as the single command.
        elementTypeDescription = 
               AbstractDsElement.elementServices
                  .createElementTypeDescription(
                    newPropertyList,
                    newReferenceList,
                    newChildGroupList,
                    commandInfos,
                    Discipline.FIRE,                    
                    ElementCategory.CHANNEL_PHYS,
                    "ChannelPhysSensorMXLAutomaticElem",
                    false,
                    39);
    }
    

    
    /**
     * Constructor interne verwendet
     * @param dsElementInitializerObject : output of AbstractDsElement.getDsElementInitializerObject
     */
    protected ChannelPhysSensorMXLAutomaticElem(DsElementInitializerObject dsElementInitializerObject){
        // The parent constructor runs first, as Java requires; the shared description is then
        // built once, on the first subclass instance.
        super(dsElementInitializerObject);

        // The null check makes later instances skip the build and reuse the existing description.
        if (elementTypeDescription == null){
            createElementTypeDescription();
        }        
    }
    
    /**
     * Constructor, der eine ChannelPhysSensorMXLAutomaticElem gemaess spezifikationlt erzeugt.
     *
     * @param propertiesAndReferences Mappt alle im Konstruktor gesetzten Eigenschaften und Referenzen auf
     *                      ihre Werte.
     * @exception QuickletException Wirft die Exception, falls ein Wert nicht gesetzt werden kann.
     */


    public ChannelPhysSensorMXLAutomaticElem(Map propertiesAndReferences) throws QuickletException
    {    
        // Reachable only through a subclass constructor, because the class is abstract; the map is
        // applied after arrays and defaults exist.
        this(AbstractDsElement.dsElementInitializerObject);  
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Konstruktor, der eine ChannelPhysSensorMXLAutomaticElem gemaess uebergebener byte-Liste erzeugt.
     *     
     * @param decodeDataForEpos   byte-Stream-Daten
     * @exception QuickletException falls ein Wert nicht gesetzt werden kann
     */
    public ChannelPhysSensorMXLAutomaticElem(DecodeData decodeDataForEpos) throws QuickletException 
    {
        // Decodes into the arrays only after initArrays has created them and written the defaults.
        this(AbstractDsElement.dsElementInitializerObject); 
        initArrays();  
        decode(decodeDataForEpos);
    }

    /**
     * Constructor fuer Default ChannelPhysSensorMXLAutomaticElem
     * @exception QuickletException
     */
    public ChannelPhysSensorMXLAutomaticElem() throws QuickletException 
    {
        // Yields a subclass instance that holds just the defaults from initArrays.
        this(AbstractDsElement.dsElementInitializerObject);        
        initArrays();        
    }

    /**
     * Legt die Felder in featureArray an und setzt die Default-Werte.
     */    
    private void initArrays(){
           
        // Each call assigns new arrays, so no two instances share feature storage; the values
        // start as Java zeros, false and null.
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
        // Parent defaults are written first so that this type's two values win in slots 10 and 12,
        // both within the 13 int slots.
        super.initDerivedPropertiesArrays();
        // This type writes 1 and 400, where the interactive manual and radio types write 2 and
        // 401, and 4 and 403.
        featureArray.intProperties[10] = 1;
        featureArray.intProperties[12] = 400;
    }
    
    /**
     * 
     * @return the ElementTypeDescription of this element
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns this class's shared description, which the protected constructor built before
        // any instance existed.
        return elementTypeDescription;
    }
    
    /**
     * 
     * @return the ElementTypeDescription of this element
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Static accessor that builds on first use and afterwards returns the same object.
        if (elementTypeDescription == null){
            createElementTypeDescription();
        }        
        return elementTypeDescription;
    }
    
    public String[] getSuperElements() {
        // A defensive copy of the shared list, whose first entry is this type's name and which
        // names ChannelPhysSensorMXLElem as an ancestor.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    
    /** 
     * Commands - Nested interface which defines all commands with
     *      corresponding request messages.
     */
    public interface Commands extends ChannelPhysSensorMXLElem.Commands      
    {
    }
 }
