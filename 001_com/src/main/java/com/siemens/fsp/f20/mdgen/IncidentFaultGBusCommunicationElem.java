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
Element Class representing the Element Type <em>IncidentFaultGBusCommunicationElem</em>.
 */

public class IncidentFaultGBusCommunicationElem extends IncidentElem
{    
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    private static final int OBJECT_PROPERTIES_COUNT = 4;
    private static ElementTypeDescription elementTypeDescription = null;
    // cached value classes, loaded on first use
    static Class eventCategoryClass;
    static Class stringClass;

  /**
   * Class Constructor. <br>
   * Creates the ElementTypeDescription if it does not exist yet.
   * @param cinitObj Initialization Object.
   */
  protected IncidentFaultGBusCommunicationElem(DsElementInitializerObject cinitObj)
  {
    super(cinitObj);

    // create the ElementTypeDescription for this class
    if(elementTypeDescription == null)
        createElementTypeDescription();
  }

  /**
   * Creator function for creating Element objects by a data field.
   * This constructor is used to construct a new instance by a
   * map of properties and/or references.
   */
  public IncidentFaultGBusCommunicationElem(Map propertiesAndReferences) throws QuickletException
  {
    // Runs the protected constructor first, so the shared type description exists before the
    // arrays are built and the map is applied.
    this(AbstractDsElement.dsElementInitializerObject);
    // The feature arrays must exist before setFields writes values into them.
    this.initArrays();
    this.setFields(propertiesAndReferences);
  }

  /**
   * Creator function for creating Element objects by a byte array<br>
   * This constructor is used to construct a new Instance of the Element
   * by decoding instance data.
   */
  public IncidentFaultGBusCommunicationElem(DecodeData buffer) throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    // The feature arrays must exist before decode fills them from the buffer.
    this.initArrays();
    this.decode(buffer);
  }

    /**
     * Creator Function for creating Element objects without properties.
     */
    public IncidentFaultGBusCommunicationElem() throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        // Without a map or buffer, the arrays are only allocated and no values are set.
        this.initArrays();
    }

  /**
   * The method creates  the ElementTypeDescription 
   */
    private static void createElementTypeDescription()
    {   
        // initialize the index position array
        int[] overwrittenPropertyIndexList = {
            0,  //eventCategory
            1   //eventText
        };
        
        // array for the new property descriptions
        PropertyDescription[] propertyList = new PropertyDescription[2];
        // array for the new reference descriptions
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // array for the new child group descriptions
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        
        /*
         * create the FeatureDescription for the new Feature(s). If an exception
         * occur, an error message is written to the log. 
         */
        try
        {   
            // Redefines the inherited eventCategory with this type's default,
            // EventCategory.FAULT_PROTECTION_OTHER. The value class is loaded once and then reused
            // from the static field.
            propertyList[0] = AbstractDsElement.elementServices.
                createPropertyDescription(
                    "eventCategory", //PropertyName 
                    ElementPropertyType.EVENTCATEGORY, //PropertyType 
                    FeatureCategory.CONFIG, //FeatureCategory
                    false, //final 
                    false, //immutable
                    1, //minCard 
                    1, //maxCard 
                    false, //alias 
                    2, //Index
                    6, //offsetTag
                    (eventCategoryClass==null?(eventCategoryClass=loadClass("com.siemens.fsp.epos.tl.EventCategory")):eventCategoryClass),  //valueClass 
                    AbstractDsElement.elementServices.
                    getFeatureCodecEventCategory(),
                    EventCategory.FAULT_PROTECTION_OTHER);
            // eventText is immutable, unlike eventCategory, and defaults to the text id
            // "incidents.FaultGBusCommunication". Its Index and offsetTag are each one above those
            // of eventCategory.
            propertyList[1] = AbstractDsElement.elementServices.
                createPropertyDescription(
                    "eventText", //PropertyName 
                    ElementPropertyType.TEXTID, //PropertyType 
                    FeatureCategory.CONFIG, //FeatureCategory
                    false, //final 
                    true, //immutable
                    1, //minCard 
                    1, //maxCard 
                    false, //alias 
                    3, //Index
                    7, //offsetTag
                    (stringClass==null?(stringClass=loadClass("java.lang.String")):stringClass),  //valueClass 
                    AbstractDsElement.elementServices.
                    getFeatureCodecString(),
                    "incidents.FaultGBusCommunication");
        }
        // if an Exception occur, write an error message 
        catch(RuntimeException e){
            // A runtime failure while building either description is logged and rethrown. The
            // static field is assigned only at the end, so it stays null and the next constructor
            // or static lookup tries again.
            String msg = AbstractDsElement.getErrorMessage(
                             AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                             new String[] {"IncidentFaultGBusCommunicationElem"}, e
                         );
             AbstractDsElement.log.logp(Level.ERROR,"IncidentFaultGBusCommunicationElem","static()", msg.toString());
             throw new RuntimeException(msg);
        }        
        
        // No commands are defined for this Element Type
        CommandInfo[] commandInfos = new CommandInfo[0];
        
        /* ******************************************************* */
        /* Because IncidentFaultGBusCommunicationElem is a subtype of IncidentElem*/
        /* the new propertys, references and childgroups must be added to*/
        /* the old ones.*/
        /* ******************************************************* */
        // join propertys of superElement 
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        
        // The two new descriptions replace the parent's entries at positions 0 and 1 instead of
        // being appended. The joined size is therefore parent count + 2 - 2, so a parent list of 6
        // gives 6 entries.
        List newPropertys= AbstractDsElement.copyFeatureList(
            fatherProperties,
            propertyList,
            overwrittenPropertyIndexList,
            ((fatherProperties.length+ propertyList.length)-overwrittenPropertyIndexList.length)
        );
        
        // The target array is sized with the same expression passed to copyFeatureList, so both
        // must change together if either list changes length.
        PropertyDescription[] newPropertyList= (PropertyDescription[])newPropertys.
            toArray(new PropertyDescription[((fatherProperties.length+ propertyList.length)-overwrittenPropertyIndexList.length)]);
       
        // join references of superElement 
        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        // This type adds no references, so the result is the parent's references in their original
        // order. Any new entries would follow them.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    
        // join childgroups 
        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        // Same rule for child groups: the parent's groups come first, and this type adds none.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
       
       /* ******************************************************* */
       
       elementTypeDescription = AbstractDsElement.elementServices.
         createElementTypeDescription(
            newPropertyList,        // Property Descriptions
            newReferenceList,       // Reference Descriptions
            newChildGroupList,      // ChildGroup Descriptions
            commandInfos,           // Command Infos
            Discipline.FIRE,      // discipline
            ElementCategory.UNDEFINED,   // category
            "IncidentFaultGBusCommunicationElem",   // element type name
            true,                   // isIdLocal
            8                      // initialized propertys count
          );
    }

    /**
     * The method creates the arrays for the feautres
     */
     private void initArrays() {
         // The slot counts come from the constants above and must match the properties this type
         // stores.
         this.featureArray.booleanProperties=new boolean[BOOLEAN_PROPERTIES_COUNT];
         this.featureArray.objectProperties=new Object[OBJECT_PROPERTIES_COUNT];
         this.initDerivedPropertiesArrays();
     }

    /**
     * Returns the Element Type Description for this concrete Element. <br>
     * @see com.siemens.fsp.epos.ds.ElementTypeDescription
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }

    /**
        * Returns the Element Type Description for this concrete Element. <br>
        * @see com.siemens.fsp.epos.ds.ElementTypeDescription
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        // Builds the description on first static lookup, so it can be fetched before any instance
        // exists.
        if(elementTypeDescription == null)
            createElementTypeDescription();

        return elementTypeDescription;
    }


    /**
    * Returns a flag that defines if all instances of the element
    * type can be shared among more than one parent element.<br> 
    * Instances of this element type can be shared.
    */
    public boolean isShareable()
    {
        // Every instance of this type may be held by more than one parent.
        return true;
    }
    
    /**
     * Loads a class by name.
     */
    static Class loadClass(String className)
    {
        try {
            return Class.forName(className);    
        }
        catch ( ClassNotFoundException e ) {
            // A missing class surfaces as an Error, so the RuntimeException handler in
            // createElementTypeDescription does not log it.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Declares no commands of its own, matching the empty CommandInfo array.
     */
    public interface Commands extends com.siemens.fsp.f20.mdgen.IncidentElem.Commands
    {
    }
    

}
