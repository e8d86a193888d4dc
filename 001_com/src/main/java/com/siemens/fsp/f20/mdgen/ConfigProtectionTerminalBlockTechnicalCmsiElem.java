/*
 * Defines an element type in the config protection terminal block family that inherits from
 * ConfigProtectionTerminalBlockUsedElem. It adds a protectionControl reference and an hmiSize
 * child group, and registers itself under the fire discipline. One static ElementTypeDescription
 * is built lazily, on the first construction or the first call to elementTypeDescription(), by
 * merging the parent's property, reference and child group lists with this type's own. Each public
 * constructor chains to the protected one, which makes sure the description exists. It then sizes
 * the per-instance feature arrays and passes a map to setFields or a buffer to decode, or leaves
 * the arrays unfilled.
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
 * All instances share the static type description and super-element names; each instance's feature
 * values sit in the inherited featureArray, which initArrays allocates.
 */
public class ConfigProtectionTerminalBlockTechnicalCmsiElem extends ConfigProtectionTerminalBlockUsedElem {

    /**
     * Declares no commands of its own, so the command set seen through this interface is exactly
     * the parent's.
     */
    public interface Commands extends ConfigProtectionTerminalBlockUsedElem.Commands {
    }

    /**
     * These counts are used only by initArrays to size each instance's feature storage, so they
     * must be revisited whenever the type's features change.
     */
    private static final int INT_PROPERTIES_COUNT = 3;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 6;
    private static final int CHILD_GROUPS_COUNT = 3;
    private static final int REFERENCES_COUNT = 1;


    /**
     * getSuperElements returns these names with this type first, followed by the inherited type
     * and interface names in alphabetical order.
     */
    private static final String superElements[] = { 
            "ConfigProtectionTerminalBlockTechnicalCmsiElem", 
            "ApplicationObjectInterface", 
            "ConfigProtectionTerminalBlockElem", 
            "ConfigProtectionTerminalBlockUsedElem", 
            "ConfigurationAppendixableInterface", 
            "EposElement", 
            "FC20Element", 
            "ReferenceableInterface" };

    /**
     * Shared by every instance and null until the first constructor call or
     * elementTypeDescription() call runs createElementTypeDescription.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    // lazily loaded class of the external child type
    static Class dsElementClass;
    
    
    /**
     * Every public constructor funnels through here: the parent constructor runs first, then the
     * static description is built if still null, so any existing instance can rely on it.
     */
    protected ConfigProtectionTerminalBlockTechnicalCmsiElem(final DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }
    
    public ConfigProtectionTerminalBlockTechnicalCmsiElem(final java.util.Map propertiesAndReferences) throws com.siemens.fsp.quickstep.loader.QuickletException {
    
        // Uses the shared initializer object from AbstractDsElement; the feature arrays are
        // allocated before the map is handed to setFields.
        this (AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);

    }

    // constructor for decoder
    public ConfigProtectionTerminalBlockTechnicalCmsiElem(final DecodeData buffer) throws QuickletException {
        // The arrays are allocated before decode is given the buffer, so decoding starts from
        // freshly sized storage.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
        
    }

    // Constructor for create operation with uninitialized feature values
    public ConfigProtectionTerminalBlockTechnicalCmsiElem() throws QuickletException {
        // Unlike the other public constructors, nothing is applied after initArrays.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }
    
    
 // ****************************************************************
 // **************  Create Type Description **************
 // ****************************************************************
 private static void createElementTypeDescription() {
            
  // Local lists of old types
     final int overwrittenReferenceIndexList[] = {0};
     // The overwritten-index arrays name parent positions for copyFeatureList, and their lengths
     // are subtracted from the merged size, so one listed index plus one new entry keeps a merged
     // list at the parent's length.
     final int overwrittenChildGroupIndexList[] = {0};
     // Empty, so the merged property list ends up as a plain copy of the parent's properties.
     final com.siemens.fsp.epos.ds.PropertyDescription propertyList[] = new com.siemens.fsp.epos.ds.PropertyDescription[] {
     };
     // The type's only reference is protectionControl; minChilds 0 and maxChilds 1 with list false
     // make it an optional single link.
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
     // hmiSize is a composite group that needs exactly one child (min and max 1); the ternary
     // loads the external type class once and caches it in dsElementClass for later calls.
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
     // Only the set-customer-text request is registered as a command for this type.
     final CommandInfo commandInfos[] = new CommandInfo[] {
      CommandPoolImpl.rqSetCustomerText
     };
     // Fetching the parent's description builds it if needed; parent properties are copied first,
     // so their indexes stay the same in the merged list.
     final PropertyDescription[] fatherProperties = ConfigProtectionTerminalBlockUsedElem.elementTypeDescription().getPropertyList();
     final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length+propertyList.length];
     System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
     System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
     
     final ReferenceDescription[] fatherReferences = ConfigProtectionTerminalBlockUsedElem.elementTypeDescription().getReferenceList();
     // Expected size with P parent references is P+1-1 = P; a parent with 1 reference gives 1, the
     // same as REFERENCES_COUNT.
     final List newReferences = AbstractDsElement.copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length+referenceList.length-overwrittenReferenceIndexList.length);
     // toArray with a typed array returns a ReferenceDescription[] (the given one when it is large
     // enough), which is why the cast holds.
     final ReferenceDescription[] newReferenceList = (ReferenceDescription[])newReferences.toArray(new ReferenceDescription[fatherReferences.length+referenceList.length-overwrittenReferenceIndexList.length]);

     final ChildGroupDescription[] fatherChildGroups = ConfigProtectionTerminalBlockUsedElem.elementTypeDescription().getChildGroupList();
     // Same merge for child groups: P parent groups plus hmiSize minus one overwritten index gives
     // P.
     final List newChildGroups = AbstractDsElement.copyFeatureList(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList, fatherChildGroups.length+childGroupList.length-overwrittenChildGroupIndexList.length);
     final ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[])newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length+childGroupList.length-overwrittenChildGroupIndexList.length]);

     // Assigned last, so the field stays null until every list above is built; if any step throws,
     // the next lazy check tries again.
     elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
      newPropertyList,
      newReferenceList,
      newChildGroupList,
      commandInfos,
      Discipline.FIRE, // discipline
      ElementCategory.PROTECTION_TERMINAL_BLOCK, // elementCategory
      "ConfigProtectionTerminalBlockTechnicalCmsiElem", // elementClassName
      false, // topLevel
      17 //elementId
      );
    }
    /**
     * Allocates new per-instance storage; each public constructor calls it right after the
     * protected constructor and before any values are applied.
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
        // No null check is needed, because every instance came through the protected constructor,
        // which already created the description.
        return elementTypeDescription;
    }

 // ****************************************************************
 // **************  Get Type Description **************
 // ****************************************************************
    public static ElementTypeDescription elementTypeDescription() {
        // Gives code without an instance access to the description, just as this class reads its
        // parent's lists through the parent's static accessor.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

 // ****************************************************************
 // **************  getSuperElements **************
 // ****************************************************************
    public String[] getSuperElements() {
    
        // Hands out a copy so callers cannot change the shared static array.
        final String arrayToReturn[]= new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return  arrayToReturn;
    }
    
    /**
     * Wraps the checked ClassNotFoundException in a NoClassDefFoundError, an unchecked Error,
     * keeping the exception's message, so the call can sit inside an array initializer with no
     * throws clause.
     */
    static Class loadClass(final String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
} // end of public class
