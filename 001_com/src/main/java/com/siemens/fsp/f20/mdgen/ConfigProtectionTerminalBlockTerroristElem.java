/*
 * Defines an element type in the config protection terminal block family, derived from
 * ConfigProtectionTerminalBlockUsedElem, with a protectionControl reference and an hmiSize child
 * group under the fire discipline. Its static ElementTypeDescription is created on demand, either
 * by the first constructor call or by elementTypeDescription(). It is created by appending this
 * type's features to the parent's lists and letting copyFeatureList fold in the entries that take
 * over parent positions. The public constructors reach the protected constructor first, then
 * allocate the feature arrays, then optionally apply a map through setFields or a buffer through
 * decode.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;

/**
 * The type description and super-element names are static and shared; only the inherited
 * featureArray, allocated in initArrays, belongs to each instance.
 */
public class ConfigProtectionTerminalBlockTerroristElem extends ConfigProtectionTerminalBlockUsedElem {

    /**
     * Adds nothing to the parent's Commands, so both expose the same commands.
     */
    public interface Commands extends ConfigProtectionTerminalBlockUsedElem.Commands {
    }

    /**
     * Read only by initArrays when sizing an instance's feature storage, so a change to the type's
     * features means checking these counts too.
     */
    private static final int INT_PROPERTIES_COUNT = 3;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 6;
    private static final int CHILD_GROUPS_COUNT = 3;
    private static final int REFERENCES_COUNT = 1;


    /**
     * Returned as a copy by getSuperElements: this type's own name comes first, then the inherited
     * names sorted alphabetically.
     */
    private static final String superElements[] = { 
            "ConfigProtectionTerminalBlockTerroristElem", 
            "ApplicationObjectInterface", 
            "ConfigProtectionTerminalBlockElem", 
            "ConfigProtectionTerminalBlockUsedElem", 
            "ConfigurationAppendixableInterface", 
            "EposElement", 
            "FC20Element", 
            "ReferenceableInterface" };

    /**
     * Null until createElementTypeDescription first runs, then reused by every instance and every
     * static lookup.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    // lazily loaded class of the external child type
    static Class dsElementClass;
    
    
    /**
     * The parent constructor runs before the lazy check, and every public constructor passes
     * through here, so an instance never exists without a built description.
     */
    protected ConfigProtectionTerminalBlockTerroristElem(final DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }
    
    public ConfigProtectionTerminalBlockTerroristElem(final java.util.Map propertiesAndReferences) throws com.siemens.fsp.quickstep.loader.QuickletException {
    
        // The shared initializer from AbstractDsElement is used, and the arrays are sized before
        // setFields receives the map.
        this (AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);

    }

    // constructor for decoder
    public ConfigProtectionTerminalBlockTerroristElem(final DecodeData buffer) throws QuickletException {
        // Storage is allocated before decode is handed the buffer.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
        
    }

    // Constructor for create operation with uninitialized feature values
    public ConfigProtectionTerminalBlockTerroristElem() throws QuickletException {
        // After allocation no values are applied, unlike the map and buffer constructors.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }
    
    
 // ****************************************************************
 // **************  Create Type Description **************
 // ****************************************************************
 private static void createElementTypeDescription() {
            
  // Local lists of old types
     final int overwrittenReferenceIndexList[] = {0};
     // The overwritten-index arrays give copyFeatureList the parent positions that a new entry
     // replaces; subtracting their lengths from the sum of parent and new entries gives the merged
     // size.
     final int overwrittenChildGroupIndexList[] = {0};
     // This type declares no properties, so the merged property list equals the parent's.
     final com.siemens.fsp.epos.ds.PropertyDescription propertyList[] = new com.siemens.fsp.epos.ds.PropertyDescription[] {
     };
     // protectionControl is the only reference here; with minChilds 0, maxChilds 1 and list false,
     // it links to at most one target.
     final com.siemens.fsp.epos.ds.ReferenceDescription referenceList[] = new com.siemens.fsp.epos.ds.ReferenceDescription[] {
      AbstractDsElement.elementServices.createReferenceDescription("protectionControl",
     FeatureCategory.CONFIG, // category
     "ControlProtectionElem", // destinationClassName
     false, // composite
     false, // initialLink
     false, // list
     "SiteElem", // parentClassName
     "protectionTerminal", // parentFeatureName
     true, // readable
     false, // transient
     0, // definingParentUid
     1, // maxChilds
     true, // destinationVersionCheck
     0, // minChilds
     10, //parentUid
     AbstractDsElement.elementServices.getFeatureCodecReference() //featureCodec
      )
     };
     // hmiSize requires exactly one composite child; the external type class is loaded on first
     // use and cached in dsElementClass by the ternary.
     final com.siemens.fsp.epos.ds.ChildGroupDescription childGroupList[] = new com.siemens.fsp.epos.ds.ChildGroupDescription[] {
      AbstractDsElement.elementServices.createChildGroupDescription("hmiSize",
     FeatureCategory.CONFIG, // category
     "ConfigProtectionTerminalBlockSizeElem", // childClassName
     true, // compositeChildGroup
     1, // maxChilds
     1, // minChilds
     true, // childVersionCheck
     2, // definingParentUid
     14, //parentUid
     dsElementClass==null?(dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")):dsElementClass, // externalTypeClass
     AbstractDsElement.elementServices.getFeatureCodecChildGroup() //featureCodec
      )
     };
     // The set-customer-text request is the only command registered for this type.
     final CommandInfo commandInfos[] = new CommandInfo[] {
      CommandPoolImpl.rqSetCustomerText
     };
     // Asking the parent for its description builds it if needed; parent properties go first so
     // their indexes are unchanged.
     final PropertyDescription[] fatherProperties = ConfigProtectionTerminalBlockUsedElem.elementTypeDescription().getPropertyList();
     final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length+propertyList.length];
     System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
     System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
     
     final ReferenceDescription[] fatherReferences = ConfigProtectionTerminalBlockUsedElem.elementTypeDescription().getReferenceList();
     // Expected size is P parent references + 1 new − 1 overwritten = P; for a parent with one
     // reference that is 1, matching REFERENCES_COUNT.
     final List newReferences = AbstractDsElement.copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length+referenceList.length-overwrittenReferenceIndexList.length);
     // toArray(T[]) always returns an array of the argument's runtime type, so casting to
     // ReferenceDescription[] is valid.
     final ReferenceDescription[] newReferenceList = (ReferenceDescription[])newReferences.toArray(new ReferenceDescription[fatherReferences.length+referenceList.length-overwrittenReferenceIndexList.length]);

     final ChildGroupDescription[] fatherChildGroups = ConfigProtectionTerminalBlockUsedElem.elementTypeDescription().getChildGroupList();
     // Child groups merge the same way: P + 1 − 1 = P entries.
     final List newChildGroups = AbstractDsElement.copyFeatureList(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList, fatherChildGroups.length+childGroupList.length-overwrittenChildGroupIndexList.length);
     final ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[])newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length+childGroupList.length-overwrittenChildGroupIndexList.length]);

     // Set only after every list is ready, so a failure above leaves the field null and the next
     // lazy check rebuilds it.
     elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
      newPropertyList,
      newReferenceList,
      newChildGroupList,
      commandInfos,
      Discipline.FIRE, // discipline
      ElementCategory.PROTECTION_TERMINAL_BLOCK, // elementCategory
      "ConfigProtectionTerminalBlockTerroristElem", // elementClassName
      false, // topLevel
      17 //elementId
      );
    }
    /**
     * Gives each instance fresh arrays; called by every public constructor after the protected
     * constructor and before values are applied.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays();
    }
    

 // ****************************************************************
 // **************  Get Type Description **************
 // ****************************************************************
    public ElementTypeDescription getElementTypeDescription() {
        // Skips the lazy check, because the protected constructor already built the description
        // before any instance could exist.
        return elementTypeDescription;
    }

 // ****************************************************************
 // **************  Get Type Description **************
 // ****************************************************************
    public static ElementTypeDescription elementTypeDescription() {
        // Static access for code that has no instance, in the same way this class reads its
        // parent's description.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

 // ****************************************************************
 // **************  getSuperElements **************
 // ****************************************************************
    public String[] getSuperElements() {
    
        // Copies the static array so callers cannot modify the shared names.
        final String arrayToReturn[]= new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return  arrayToReturn;
    }
    
    /**
     * Rethrows ClassNotFoundException as NoClassDefFoundError, an unchecked Error with the same
     * message, so the call needs no throws clause inside the array initializer.
     */
    static Class loadClass(final String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
} // end of public class
