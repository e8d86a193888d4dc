/*
 * Defines an element with two enum properties, functionName and userLevel, plus one child group,
 * conditionalAccessLevel, which holds ConditionalAccessLevelElem children. It builds a shared
 * static type description by appending these to FC20Element's description. Each constructor goes
 * through the protected one, which builds that description lazily, and then sizes the instance's
 * feature arrays before filling them from a map or a buffer, or leaving them empty. The index
 * constants connect the description entries to the storage slots: the getters read object slots 6
 * and 7, and add/remove act on child group 2.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.AccessLevel;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

public class KeyEffectFunctionElem extends FC20Element implements AccessLevelInterface {
    /**
     * Array sizes applied in initArrays; the object array of 8 must be larger than the highest
     * slot constant below (7).
     */
    private static final int INT_PROPERTIES_COUNT = 3;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 8;
    /**
     * Slot in featureArray.objectProperties read by getFunctionName; it matches the 6 passed when
     * the functionName property description is created.
     */
    protected static final int OBJECT_functionName = 6;
    /**
     * Slot read by getUserLevel; it matches the 7 passed for userLevel.
     */
    protected static final int OBJECT_userLevel = 7;
    private static final int CHILD_GROUPS_COUNT = 3;
    /**
     * Child-group index used by the getter, add and remove; it matches the 2 passed when the
     * conditionalAccessLevel group description is created.
     */
    protected static final int childGroup_conditionalAccessLevel = 2;
    private static final String[] superElements = new String[]{"KeyEffectFunctionElem", "AccessLevelInterface", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface"};
    /**
     * Null until createElementTypeDescription finishes; it is assigned only at that method's end,
     * so a failed build leaves it null and a later construction retries.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    
    protected KeyEffectFunctionElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if(KeyEffectFunctionElem.elementTypeDescription==null) {
            KeyEffectFunctionElem.createElementTypeDescription();
        }
    }

    
    /**
     * initArrays must run before setFields so that the arrays exist when setFields writes into
     * them.
     */
    public KeyEffectFunctionElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays(); 
        setFields(propertiesAndReferences);
    }
        
    
    /**
     * The arrays are allocated before decode fills them from the buffer.
     */
    public KeyEffectFunctionElem(DecodeData buffer) throws QuickletException {  
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    
    public KeyEffectFunctionElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    
    private static void createElementTypeDescription() {
        // Both properties are appended after the parent's; none overwrite a parent entry.
        PropertyDescription[] propertyList = new PropertyDescription[2];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
         
        try { 
            // Default is FunctionNameEnum.ON_OFF; the enum class is resolved by name once and
            // cached in functionNameEnumClass.
            propertyList[0] = elementServices.createPropertyDescription("functionName", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, 6, 9, functionNameEnumClass==null?( functionNameEnumClass = classLiteral("com.siemens.fsp.f20.mdgen.FunctionNameEnum")):functionNameEnumClass, elementServices.getFeatureCodecEnum(), FunctionNameEnum.ON_OFF);
            // Default is AccessLevel.LEVEL1; the class is cached in accessLevelClass after first
            // resolution.
            propertyList[1] = elementServices.createPropertyDescription("userLevel", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, 7, 10, accessLevelClass==null?( accessLevelClass = classLiteral("com.siemens.fsp.epos.tl.AccessLevel")):accessLevelClass, elementServices.getFeatureCodecEnum(), AccessLevel.LEVEL1);
        } catch (RuntimeException e) {
            // The failure is logged and rethrown, so the constructor that triggered the build
            // fails.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"KeyEffectFunctionElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "KeyEffectFunctionElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // Created outside the try block, so a RuntimeException here propagates without the logging
        // above.
        childGroupList[0] = elementServices.createChildGroupDescription("conditionalAccessLevel", FeatureCategory.CONFIG, "ConditionalAccessLevelElem", true, 0, 1, true, 2, 13, dsElementClass==null?( dsElementClass = classLiteral("com.siemens.fsp.epos.ds.DsElement")):dsElementClass, elementServices.getFeatureCodecChildGroup());

        CommandInfo[] commandInfos = new CommandInfo[]{
            CommandPoolImpl.rqSetCustomerText
        };


        
        PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
        // Parent first, then the new entries. For example, with 10 parent properties the merged
        // array has 12, with functionName at index 10 and userLevel at index 11.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        
        ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        
        ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
        // The merged child-group array has one more entry than the parent's, with
        // conditionalAccessLevel last.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        KeyEffectFunctionElem.elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "KeyEffectFunctionElem", false, 15);
    }
    
    /**
     * Allocates storage sized by this class's counts; the object array starts as all nulls until
     * setFields or decode fills it.
     */
    private void initArrays() {
        featureArray.intProperties = new int[KeyEffectFunctionElem.INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[KeyEffectFunctionElem.LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[KeyEffectFunctionElem.OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(KeyEffectFunctionElem.CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }
    
    
    /**
     * get the ElementTypeDescription for this Element
     * @return ElementTypeDescription
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Not built on demand; the protected constructor, which every constructor runs, has
        // already built it.
        return KeyEffectFunctionElem.elementTypeDescription;
    }
    
    
    public static ElementTypeDescription elementTypeDescription() {
        if(KeyEffectFunctionElem.elementTypeDescription==null) {
            KeyEffectFunctionElem.createElementTypeDescription();
        }
        return KeyEffectFunctionElem.elementTypeDescription;
    }
    
    
    /**
     * Returns a copy so callers cannot change the shared static array.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[KeyEffectFunctionElem.superElements.length];
        System.arraycopy(KeyEffectFunctionElem.superElements, 0, arrayToReturn, 0, KeyEffectFunctionElem.superElements.length);
        return arrayToReturn;
    }
    

    /**
     * get functionName property of KeyEffectFunctionElem instance
     * @return FunctionNameEnum
     */
    public FunctionNameEnum getFunctionName() {
        // Casts object slot 6; this throws ClassCastException if that slot holds something other
        // than a FunctionNameEnum.
        return (FunctionNameEnum)this.featureArray.objectProperties[OBJECT_functionName];
    }


    /**
     * get userLevel property of KeyEffectFunctionElem instance
     * @return AccessLevel
     */
    public AccessLevel getUserLevel() {
        return (AccessLevel)this.featureArray.objectProperties[OBJECT_userLevel];
    }


    /**
     * get conditionalAccessLevel childGroup of KeyEffectFunctionElem instance
     * @return ConditionalAccessLevelElem[]
     */
    public ConditionalAccessLevelElem[] getConditionalAccessLevel() {
        // Copies the members of child group 2 into a new typed array.
        return (ConditionalAccessLevelElem[])this.featureArray.childGroupList.toArray(new ConditionalAccessLevelElem[0], childGroup_conditionalAccessLevel);
    }

    
    /**
     * add a ConditionalAccessLevelElem to the conditionalAccessLevel ChildGroup of this KeyEffectFunctionElem instance
     * @param child ConditionalAccessLevelElem to be added as child to the conditionalAccessLevel group
     */ 
    public int addToConditionalAccessLevel(ConditionalAccessLevelElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Looks up the group description through the static accessor, which builds it if needed,
        // and hands it to addChild, which returns the int result and can throw the declared
        // exceptions.
        return this.addChild(child, KeyEffectFunctionElem.elementTypeDescription().getChildGroupDescription(childGroup_conditionalAccessLevel)); 
    }
    
    
    /**
     * remove a ConditionalAccessLevelElem from the conditionalAccessLevel ChildGroup of this KeyEffectFunctionElem instance
     * @param child ConditionalAccessLevelElem to be removed from the conditionalAccessLevel group
     */ 
    public int removeFromConditionalAccessLevel(ConditionalAccessLevelElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Mirrors addToConditionalAccessLevel, passing the same group description to removeChild.
        return this.removeChild(child, KeyEffectFunctionElem.elementTypeDescription().getChildGroupDescription(childGroup_conditionalAccessLevel)); 
    }
    


    public interface Commands extends AccessLevelInterface.Commands, FC20Element.Commands {
    }
    
        /**
         * Class caches filled lazily by the ternaries in createElementTypeDescription, so each
         * class name is resolved at most once after a successful lookup.
         */
        static Class functionNameEnumClass;
        static Class accessLevelClass;
        static Class dsElementClass;

    /**
     * An unresolvable name is turned into a NoClassDefFoundError. Being an Error, it escapes the
     * RuntimeException catch without being logged.
     */
    static Class classLiteral(String className) {
        try {
            return Class.forName(className); // never passed null String

        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
}
