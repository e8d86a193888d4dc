/*
 * Builds and caches one shared type description for this element type, then gives each instance
 * feature storage sized to match. Every public constructor first runs the protected one, which
 * builds the description on first use. Each then allocates the feature arrays and either fills
 * them from a map, decodes them from a buffer, or leaves them empty. The description is
 * KeyEffectActionBaseElem's description with one property overridden and no references or child
 * groups added, so the parent's description must be obtainable before this one can be built.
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

public class KeyEffectActionSmartphoneElem extends KeyEffectActionBaseElem {
    
    /**
     * Sizes of the per-instance int, long and object property arrays and of the child-group list,
     * applied in initArrays.
     */
    private static final int INT_PROPERTIES_COUNT = 3;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 8;
    private static final int CHILD_GROUPS_COUNT = 3;
    /**
     * Type names handed out by getSuperElements; the array is static and shared, so it is only
     * ever returned as a copy.
     */
    private static final String[] superElements = new String[]{"KeyEffectActionSmartphoneElem", "AccessLevelInterface", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "KeyEffectActionBaseElem", "ReferenceableInterface"};
    /**
     * Null until createElementTypeDescription completes; it is assigned only as that method's last
     * step, so a failed build leaves it null and the next construction or static lookup tries
     * again.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    
    protected KeyEffectActionSmartphoneElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if(KeyEffectActionSmartphoneElem.elementTypeDescription==null) {
            KeyEffectActionSmartphoneElem.createElementTypeDescription();
        }
    }
    
    
    /**
     * initArrays must run before setFields, because it allocates the arrays that setFields writes
     * into.
     */
    public KeyEffectActionSmartphoneElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays(); 
        setFields(propertiesAndReferences);
    }
        
    
    /**
     * Same order as the map constructor: the arrays are allocated before decode fills them from
     * the buffer.
     */
    public KeyEffectActionSmartphoneElem(DecodeData buffer) throws QuickletException {  
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    
    public KeyEffectActionSmartphoneElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    
    private static void createElementTypeDescription() {
        // With one new property and one overwritten entry, the merged size is parent + 1 - 1, so
        // the result has exactly as many properties as the parent (for example 12 + 1 - 1 = 12);
        // the new description replaces one rather than being appended.
        int[] overwrittenPropertyIndexList = new int[] {0};
        PropertyDescription[] propertyList = new PropertyDescription[1];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
         
        try { 
            // The enum class is resolved by name only once and cached in actionNameEnumClass; the
            // default value is ActionNameEnum.UNDEFINED.
            propertyList[0] = elementServices.createPropertyDescription("actionName", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, 6, 11, actionNameEnumClass==null?( actionNameEnumClass = classLiteral("com.siemens.fsp.f20.mdgen.ActionNameEnum")):actionNameEnumClass, elementServices.getFeatureCodecEnum(), ActionNameEnum.UNDEFINED);
        } catch (RuntimeException e) {
            // The failure is logged and rethrown. Because this runs inside the constructor,
            // construction fails and elementTypeDescription stays null.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"KeyEffectActionSmartphoneElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "KeyEffectActionSmartphoneElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        CommandInfo[] commandInfos = new CommandInfo[]{
            CommandPoolImpl.rqSetCustomerText
        };

        
        // This call builds the parent's description on demand if it does not exist yet.
        PropertyDescription[] fatherProperties = KeyEffectActionBaseElem.elementTypeDescription().getPropertyList();
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        
        ReferenceDescription[] fatherReferences = KeyEffectActionBaseElem.elementTypeDescription().getReferenceList();
        // The parent's entries come first and this class's follow. Both added lists here are
        // empty, so the merged arrays hold only the parent's entries.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        
        ChildGroupDescription[] fatherChildGroups = KeyEffectActionBaseElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        KeyEffectActionSmartphoneElem.elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "KeyEffectActionSmartphoneElem", false, 16);
    }
    
    private void initArrays() {
        // Replaces whatever storage the parent set up with arrays sized by this class's counts.
        featureArray.intProperties = new int[KeyEffectActionSmartphoneElem.INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[KeyEffectActionSmartphoneElem.LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[KeyEffectActionSmartphoneElem.OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(KeyEffectActionSmartphoneElem.CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }
    
    
    /**
     * get the ElementTypeDescription for this Element
     * @return ElementTypeDescription
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the field without building it; this is non-null because every constructor passes
        // through the protected constructor, which builds it first.
        return KeyEffectActionSmartphoneElem.elementTypeDescription;
    }
    
    
    /**
     * Static entry point that builds the description on demand, so it can be called before any
     * instance exists.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if(KeyEffectActionSmartphoneElem.elementTypeDescription==null) {
            KeyEffectActionSmartphoneElem.createElementTypeDescription();
        }
        return KeyEffectActionSmartphoneElem.elementTypeDescription;
    }
    
    
    public String[] getSuperElements() {
        // Returns a fresh copy so callers cannot change the shared static array.
        String[] arrayToReturn = new String[KeyEffectActionSmartphoneElem.superElements.length];
        System.arraycopy(KeyEffectActionSmartphoneElem.superElements, 0, arrayToReturn, 0, KeyEffectActionSmartphoneElem.superElements.length);
        return arrayToReturn;
    }
    


    public interface Commands extends KeyEffectActionBaseElem.Commands {
    }
    
        /**
         * Cache for the enum Class used in the property description; it is filled on the first
         * build.
         */
        static Class actionNameEnumClass;

    /**
     * A missing class becomes a NoClassDefFoundError. This is an Error, not a RuntimeException, so
     * the catch around the property creation neither logs it nor wraps it.
     */
    static Class classLiteral(String className) {
        try {
            return Class.forName(className); // never passed null String

        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
}
