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
 * This is a generated class. Does not have any additional functionality.
 */

public class IncidentDeactivatedUndefinedElem extends IncidentElem
  {
    /**
     * The number of boolean properties.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;

    /**
     * The number of object properties.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    /**
     * The type description of this DS Element.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    // cached value class, loaded on first use
    static Class eventCategoryClass;

    // cached value class, loaded on first use
    static Class stringClass;

    /**
     * The minimal constructor calls IncidentElem's protected constructor.
     * @param dsElementInitializerObject An initialize object.
     */
    protected IncidentDeactivatedUndefinedElem(DsElementInitializerObject dsElementInitializerObject)
      {
        super(dsElementInitializerObject);
        // Built once, on first construction, and then shared by every instance; the static
        // accessor builds it the same way.
        if (elementTypeDescription == null)
          { // create our own type description
            createElementTypeDescription();
          }
      }

    /**
     * The cast constructor 
     * @param propertiesAndReferences Map containing Features as key-value-pair.
     * @exception QuickletException thrown on error.
     */
    public IncidentDeactivatedUndefinedElem(Map propertiesAndReferences) throws QuickletException
      {
        // Delegating first makes sure the shared type description exists before any feature
        // storage is touched.
        this(AbstractDsElement.dsElementInitializerObject);
        // Must run before setFields, because setFields writes into the feature arrays that only
        // exist after this call.
        initArrays();
        setFields(propertiesAndReferences);
      }
      
    /**
     * Constructor for decoding an element from a DecodeData Object.
     * @param buffer The DecodeData buffer which contains the encoded Element.
     * @exception QuickletException thrown on any error.
     */
    public IncidentDeactivatedUndefinedElem(DecodeData buffer) throws QuickletException 
      {
        // Delegating first makes sure the shared type description exists before decoding starts.
        this(AbstractDsElement.dsElementInitializerObject);
        // Must run before decode, which fills the feature arrays created here.
        initArrays();
        decode(buffer);
      }
    
    /**
     * A constructor initializing an instance with defaults.
     * @exception QuickletException thrown on error.
     */
    public IncidentDeactivatedUndefinedElem() throws QuickletException
      {
        // Leaves every feature at the array defaults: false for booleans and null for objects.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
      }

    /**
     * Creates the type description with the attribute/feature descriptors.
     */
    private static void createElementTypeDescription()
      {
        //
        // Collect Features and their Codecs on this level of the hierarchy
        // 
        
        int[] overwrittenPropertyIndexList = new int[] {0,1};
        
        // Both entries replace inherited properties 0 and 1, as listed in
        // overwrittenPropertyIndexList, so the merged list is as long as the father's: father 8 +
        // own 2 - overwritten 2 = 8.
        PropertyDescription[] propertyList = new PropertyDescription[2];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        
        try
          {
            // Overrides the inherited event category with a writable CONFIG property whose default
            // is INFO_OTHER. The value class is resolved on the first build and then reused from
            // the static field.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                 "eventCategory"
                , ElementPropertyType.EVENTCATEGORY
                , FeatureCategory.CONFIG
                , false
                , false      // readonly
                , 1      // Cardinality
                , 1  // enumBase
                , false    // complexEnum
                , 2      // base index
                , 6      // overall index
                , eventCategoryClass != null ? eventCategoryClass : (eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory"))  // value class
                , AbstractDsElement.elementServices.getFeatureCodecEventCategory()      // Codec
                , EventCategory.INFO_OTHER
            );

            // Read-only text id. Its default text key is the only difference from the sibling
            // deactivated element.
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                "eventText"
               , ElementPropertyType.TEXTID
               , FeatureCategory.CONFIG
               , false
               , true      // readonly
               , 1      // Cardinality
               , 1
               , false    // complexEnum
               , 3      // base index
               , 7      // overall index
               , stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))  // value class
               , AbstractDsElement.elementServices.getFeatureCodecString()      // Codec
               , "incidents.DeactivatedUndefined"
            );

          }
        catch (RuntimeException rte)
          {
            // Any failure while building a descriptor is logged and rethrown. The original
            // exception reaches only the message text, not the cause chain.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"IncidentDeactivatedUndefinedElem"}, rte);
            log.logp(Level.ERROR, "IncidentDeactivatedUndefinedElem", "static()", msg.toString());
            throw new RuntimeException(msg);
          }
        
        // This element declares no commands of its own.
        CommandInfo[] commandInfos = new CommandInfo[0];

        //
        // build the ElementTypeDescription containing all Features, with Inheritance
        //
        
        // get the inherited Features from the father DsElement
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        // copy FeatureLists
        List newPropertys = AbstractDsElement.copyFeatureList(
             fatherProperties
           , propertyList
           , overwrittenPropertyIndexList
           , fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        // and get them back to their Arrays and build the new List
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray( new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length] );
        
        // do the same for references
        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        // copy FeatureLists
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        // Inherited references come first and own references are appended; the own list is empty,
        // so the result equals the father's list.
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        
        // do the same for children
        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        // copy FeatureLists
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        // Same layout as references: father's child groups first, own child groups after them; the
        // own list is empty.
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        
        // Assigned only at the end, so a failure anywhere above leaves the field null and the next
        // access tries the whole build again.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList
          , newReferenceList 
          , newChildGroupList 
          , commandInfos 
          , Discipline.FIRE
          , ElementCategory.UNDEFINED
          , "IncidentDeactivatedUndefinedElem", true /*shareable*/
          , 8);
      }

    
    /**
     * Initialization of the Feature arrays.
     */
    private void initArrays()
      {
        // The sizes come from the constants 2 and 4, so every property slot used on this element
        // must stay within these bounds.
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        // The derived-property arrays are set up only after the base arrays exist.
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // initialize the arrays of derived properties
        initDerivedPropertiesArrays();
      }

    /**
     * Return the type description of this DS Element.
     * @return The type description of this DS Element.
     */
    public ElementTypeDescription getElementTypeDescription()
      {
        // Never null for a constructed instance, because every constructor path builds the
        // description first.
        return elementTypeDescription;
      }

    /**
     * Static method returning the type description, creating it if needed.
     */
    public static ElementTypeDescription elementTypeDescription()
      {
        // Lets the type be described without creating an instance; subclasses call this to obtain
        // the inherited lists.
        if (elementTypeDescription == null)
          { // create our own type description
            createElementTypeDescription();
          }
        return elementTypeDescription;
      }

    /**
     * Return a boolean value indicating whether the instance may be cached as is, or whether it may only be used as
     * a basis for cloning.
     * @return true if cacheable.
     */
    public boolean isShareable()
      {
        // Matches the shareable flag passed when the type description is built.
        return true;
      }

    /**
     * Loads a class by name, turning a missing class into a NoClassDefFoundError.
     */
    static Class loadClass(String name)
      {
        try
          {
            // Loading by name also initializes the class.
            return Class.forName(name);
          }
        catch (ClassNotFoundException cnfe)
          {
            // Turns the checked exception into an error so static builders need no throws clause;
            // only the message is kept.
            throw new NoClassDefFoundError(cnfe.getMessage());
          }
      }

    /**
     * Commands of this element; it adds none to those of IncidentElem.
     */
    public interface Commands extends IncidentElem.Commands
      {
      }

  }
