/*
 * Defines an element type in the config protection terminal block family that extends
 * ConfigProtectionTerminalBlockElem directly and adds only an hmiSize child group under the fire
 * discipline. A static ElementTypeDescription is created lazily, by the first constructor call or
 * the first elementTypeDescription() call. It copies the parent's properties and references
 * unchanged and merges the child groups through copyFeatureList. Public constructors go through
 * the protected constructor, allocate the feature arrays, and then optionally apply a map through
 * setFields or a buffer through decode.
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
 * The type description and super-element names are shared statically; per-instance values go into
 * the inherited featureArray allocated by initArrays.
 */
public class ConfigProtectionTerminalBlockUnusedElem extends ConfigProtectionTerminalBlockElem {

    /**
     * Exposes exactly the parent's commands and adds none.
     */
    public interface Commands extends ConfigProtectionTerminalBlockElem.Commands {
    }

    /**
     * Used only by initArrays; there is no reference count, because this type allocates no
     * reference list.
     */
    private static final int INT_PROPERTIES_COUNT = 3;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 6;
    private static final int CHILD_GROUPS_COUNT = 3;


    /**
     * getSuperElements returns a copy: this type's name first, then the inherited names in
     * alphabetical order, with no UsedElem entry.
     */
    private static final String superElements[] = { 
            "ConfigProtectionTerminalBlockUnusedElem", 
            "ApplicationObjectInterface", 
            "ConfigProtectionTerminalBlockElem", 
            "ConfigurationAppendixableInterface", 
            "EposElement", 
            "FC20Element", 
            "ReferenceableInterface" };

    /**
     * Built once and shared; null until the first constructor call or elementTypeDescription()
     * call.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    // lazily loaded class of the external child type
    static Class dsElementClass;
    
    
    /**
     * Runs the parent constructor, then builds the description if absent; every public constructor
     * comes through here, so instances always find it built.
     */
    protected ConfigProtectionTerminalBlockUnusedElem(final DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }
    
    public ConfigProtectionTerminalBlockUnusedElem(final java.util.Map propertiesAndReferences) throws com.siemens.fsp.quickstep.loader.QuickletException {
    
        // Takes the shared initializer from AbstractDsElement and sizes the arrays before
        // setFields is given the map.
        this (AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);

    }

    // constructor for decoder
    public ConfigProtectionTerminalBlockUnusedElem(final DecodeData buffer) throws QuickletException {
        // The arrays are allocated before decode receives the buffer.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
        
    }

    // Constructor for create operation with uninitialized feature values
    public ConfigProtectionTerminalBlockUnusedElem() throws QuickletException {
        // Nothing is applied after initArrays, unlike the map and buffer constructors.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }
    
    
 // ****************************************************************
 // **************  Create Type Description **************
 // ****************************************************************
 private static void createElementTypeDescription() {
            
  // Local lists of old types
     final int overwrittenChildGroupIndexList[] = {0};
     // Properties and references are merged by plain concatenation; only child groups pass through
     // copyFeatureList with one overwritten index, so their merged size stays at the parent's
     // count.
     final com.siemens.fsp.epos.ds.PropertyDescription propertyList[] = new com.siemens.fsp.epos.ds.PropertyDescription[] {
     };
     // Empty, so the concatenated reference list is a copy of the parent's references.
     final com.siemens.fsp.epos.ds.ReferenceDescription referenceList[] = new com.siemens.fsp.epos.ds.ReferenceDescription[] {
     };
     // hmiSize requires exactly one composite child; the ternary loads the external type class on
     // first use and caches it in dsElementClass.
     final com.siemens.fsp.epos.ds.ChildGroupDescription childGroupList[] = new com.siemens.fsp.epos.ds.ChildGroupDescription[] {
      AbstractDsElement.elementServices.createChildGroupDescription("hmiSize",
     FeatureCategory.CONFIG, // category
     "ConfigProtectionTerminalBlockSizeElem", // childClassName
     true, // compositeChildGroup
     1, // maxChilds
     1, // minChilds
     true, // childVersionCheck
     2, // definingParentUid
     12, //parentUid
     dsElementClass==null?(dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")):dsElementClass, // externalTypeClass
     AbstractDsElement.elementServices.getFeatureCodecChildGroup() //featureCodec
      )
     };
     // The set-customer-text request is the only registered command.
     final CommandInfo commandInfos[] = new CommandInfo[] {
      CommandPoolImpl.rqSetCustomerText
     };
     // Fetching the parent description builds it if needed; parent properties are copied first so
     // their indexes do not shift.
     final PropertyDescription[] fatherProperties = ConfigProtectionTerminalBlockElem.elementTypeDescription().getPropertyList();
     final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length+propertyList.length];
     System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
     System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
     
     final ReferenceDescription[] fatherReferences = ConfigProtectionTerminalBlockElem.elementTypeDescription().getReferenceList();
     // References use straight arraycopy rather than copyFeatureList, since no parent reference is
     // overwritten: size is parent length + 0.
     final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
     System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
     System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

     final ChildGroupDescription[] fatherChildGroups = ConfigProtectionTerminalBlockElem.elementTypeDescription().getChildGroupList();
     // Merged size is P parent groups + 1 hmiSize − 1 overwritten = P.
     final List newChildGroups = AbstractDsElement.copyFeatureList(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList, fatherChildGroups.length+childGroupList.length-overwrittenChildGroupIndexList.length);
     final ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[])newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length+childGroupList.length-overwrittenChildGroupIndexList.length]);

     // Assigned only once everything above succeeds, so a failure leaves the field null and the
     // next lazy check retries.
     elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
      newPropertyList,
      newReferenceList,
      newChildGroupList,
      commandInfos,
      Discipline.FIRE, // discipline
      ElementCategory.PROTECTION_TERMINAL_BLOCK, // elementCategory
      "ConfigProtectionTerminalBlockUnusedElem", // elementClassName
      false, // topLevel
      15 //elementId
      );
    }
    /**
     * Allocates fresh per-instance storage before any values are applied; unlike the sibling
     * types, no reference list is created.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }
    

 // ****************************************************************
 // **************  Get Type Description **************
 // ****************************************************************
    public ElementTypeDescription getElementTypeDescription() {
        // No lazy check is needed: the protected constructor has already built the description for
        // any instance.
        return elementTypeDescription;
    }

 // ****************************************************************
 // **************  Get Type Description **************
 // ****************************************************************
    public static ElementTypeDescription elementTypeDescription() {
        // Gives code with no instance access to the description, as this class does with
        // ConfigProtectionTerminalBlockElem.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

 // ****************************************************************
 // **************  getSuperElements **************
 // ****************************************************************
    public String[] getSuperElements() {
    
        // A copy is returned so the shared static array cannot be changed by callers.
        final String arrayToReturn[]= new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return  arrayToReturn;
    }
    
    /**
     * Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError carrying
     * the same message, so the array initializer needs no throws clause.
     */
    static Class loadClass(final String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
} // end of public class
