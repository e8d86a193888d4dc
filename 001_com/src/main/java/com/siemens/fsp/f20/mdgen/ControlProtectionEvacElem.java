/*
 * Defines an abstract data-store element type for a fire-discipline protection control. It adds
 * three timing values, an activation delay type, a list of effect group types kept active until
 * reset, and eight child groups of evacuation effect elements. A static ElementTypeDescription is
 * built once, on the first constructor call or the first call to elementTypeDescription(). It is
 * made by appending this type's property, reference and child group descriptions to those of
 * ControlSuperordinateElem. Each instance keeps its values in the inherited featureArray, whose
 * typed arrays initArrays sizes and fills with defaults before a constructor loads values from a
 * map or a decode buffer.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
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

import java.util.Arrays;
import java.util.Map;

public abstract class ControlProtectionEvacElem extends ControlSuperordinateElem implements TcActivationDelayableControlInterface
{
    /**
     * Sizes of the typed arrays created in initArrays. Each index constant below must stay below
     * the count for its kind: the long slots 4 to 6 are the last three of 7, the object slots 11
     * and 12 are the last two of 13, and child groups 14 to 21 are the last eight of 22.
     */
    private static final int INT_PROPERTIES_COUNT = 10;
    private static final int LONG_PROPERTIES_COUNT = 7;
    /**
     * These slot constants are used by the getters, by initDerivedPropertiesArrays and by the
     * property and child group descriptions alike, so renumbering one means changing every use
     * together.
     */
    protected static final int LONG_activationDelayTc = 4;
    protected static final int LONG_activationDurationTf = 5;
    protected static final int LONG_activationDurationTs = 6;
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;
    private static final int OBJECT_PROPERTIES_COUNT = 13;
    protected static final int OBJECT_activationDelayTcType = 11;
    protected static final int OBJECT_EvacEffectGroupTypesEnumArray_effectsActiveUntilReset = 12;
    private static final int CHILD_GROUPS_COUNT = 22;
    /**
     * Child group indices serve both as the key passed to childGroupList.toArray in the getters
     * and as the key for getChildGroupDescription in the add and remove methods.
     */
    protected static final int childGroup_effectGroupEvacAuxiliary = 14;
    protected static final int childGroup_effectGroupEvacExit = 15;
    protected static final int childGroup_effectGroupEvacGeneral = 16;
    protected static final int childGroup_effectGroupEvacLight = 17;
    protected static final int childGroup_effectGroupEvacRestricted = 18;
    protected static final int childGroup_effectGroupEvacSign = 19;
    protected static final int childGroup_effectGroupEvacSounder = 20;
    protected static final int childGroup_effectGroupEvacSoundSystem = 21;
    /**
     * Names returned by getSuperElements, starting with this type's own name; the array is private
     * and leaves the class only as a copy.
     */
    private static final String[] superElements = { "ControlProtectionEvacElem","ApplicationObjectInterface","BACnetIntrinsicReportingInterface","BACnetLifeSafetyInterface","BACnetLifeSafetyZoneInterface","BACnetStructuredViewInterface","ConfigurationAppendixableInterface","ControlInterface","ControlProtectionElem","ControlSuperordinateElem","EposElement","FC20Element","ReferenceableInterface","TcActivationDelayableControlInterface", };
    /**
     * Shared by all instances and null until createElementTypeDescription finishes. It is assigned
     * in that method's last statement, so it stays null if building throws part way.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * Class objects filled lazily through loadClass the first time a description needs them, then
     * reused by later builds.
     */
    static Class controlTcEnumClass;
    static Class evacEffectGroupTypesEnumClass;
    static Class dsElementClass;

    /**
     * Builds the shared description if it is missing but does not create the feature arrays. Every
     * public constructor reaches it through this(...), so the description exists before any of
     * them calls initArrays.
     */
    protected ControlProtectionEvacElem(final DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    /**
     * Arrays must exist before setFields writes values into them; map entries then overwrite the
     * defaults set by initArrays.
     */
    public ControlProtectionEvacElem(final Map propertiesAndReferences) throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * The decoded buffer content overwrites the defaults that initArrays just stored, so decode
     * must come after initArrays.
     */
    public ControlProtectionEvacElem(final DecodeData buffer) throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Leaves the instance with defaults only, for example an activation delay of 5000 ms and a
     * duration Tf of 300000 ms.
     */
    public ControlProtectionEvacElem() throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Collects five own property descriptions, no references, eight child groups and seven
     * commands, then appends each list after the matching parent list from
     * ControlSuperordinateElem. Parent entries keep their positions, and this type's entries
     * follow in the order built here.
     */
    private static void createElementTypeDescription()
    {
        // own properties
        final PropertyDescription[] propertyList = new PropertyDescription[5];

        // references
        final ReferenceDescription[] referenceList = new ReferenceDescription[0];

        // childGroups
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[8];

        // initialize own properties
        try
        {
            // The arguments after the flags give the featureArray slot, a feature number, the
            // stored value class, the codec and a default. Duration values are stored as long with
            // no default here; their starting values come from initDerivedPropertiesArrays.
            propertyList[0] = elementServices.createPropertyDescription("activationDelayTc", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, false, 1, 1, false, ControlProtectionEvacElem.LONG_activationDelayTc, 28, long.class, elementServices.getFeatureCodecDuration(), null);
            // The conditional loads ControlTcEnum on first use and stores it in
            // controlTcEnumClass, so later calls reuse it. The default given for this property is
            // TC_DISABLED.
            propertyList[1] = elementServices.createPropertyDescription("activationDelayTcType", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, ControlProtectionEvacElem.OBJECT_activationDelayTcType, 29, (controlTcEnumClass == null) ? controlTcEnumClass = ControlProtectionEvacElem.loadClass("com.siemens.fsp.f20.mdgen.ControlTcEnum") : controlTcEnumClass, elementServices.getFeatureCodecEnum(), ControlTcEnum.TC_DISABLED);
            propertyList[2] = elementServices.createPropertyDescription("activationDurationTf", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, false, 1, 1, false, ControlProtectionEvacElem.LONG_activationDurationTf, 30, long.class, elementServices.getFeatureCodecDuration(), null);
            propertyList[3] = elementServices.createPropertyDescription("activationDurationTs", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, false, 1, 1, false, ControlProtectionEvacElem.LONG_activationDurationTs, 31, long.class, elementServices.getFeatureCodecDuration(), null);
            // The default here is an array of six types: exit, sign, light, restricted, general
            // and auxiliary. The sounder and sound system types, which have their own child
            // groups, are not in this default.
            propertyList[4] = elementServices.createPropertyDescription("effectsActiveUntilReset", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 0, 7, true, ControlProtectionEvacElem.OBJECT_EvacEffectGroupTypesEnumArray_effectsActiveUntilReset, 32, (evacEffectGroupTypesEnumClass == null) ? evacEffectGroupTypesEnumClass = ControlProtectionEvacElem.loadClass("com.siemens.fsp.f20.mdgen.EvacEffectGroupTypesEnum") : evacEffectGroupTypesEnumClass, elementServices.getFeatureCodecEnum(), new EvacEffectGroupTypesEnum[]{EvacEffectGroupTypesEnum.EFFECT_GROUP_EVAC_EXIT,EvacEffectGroupTypesEnum.EFFECT_GROUP_EVAC_SIGN,EvacEffectGroupTypesEnum.EFFECT_GROUP_EVAC_LIGHT,EvacEffectGroupTypesEnum.EFFECT_GROUP_EVAC_RESTRICTED,EvacEffectGroupTypesEnum.EFFECT_GROUP_EVAC_GENERAL,EvacEffectGroupTypesEnum.EFFECT_GROUP_EVAC_AUXILIARY});
        }
        catch (final RuntimeException e)
        {
            // Only runtime exceptions from building the property descriptions reach this handler;
            // the message is built, logged at ERROR and rethrown in a new RuntimeException. A
            // NoClassDefFoundError from loadClass is an Error and passes through it, as does
            // anything thrown while building the child groups below, which sit outside the try.
            final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"ControlProtectionEvacElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "ControlProtectionEvacElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // initialize own childGroups

        childGroupList[0] = elementServices.createChildGroupDescription("effectGroupEvacAuxiliary", FeatureCategory.CONFIG, "EffectGroupEvacAuxiliaryElem", true, 0, 1, true, ControlProtectionEvacElem.childGroup_effectGroupEvacAuxiliary, 47, (dsElementClass == null) ? dsElementClass = ControlProtectionEvacElem.loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, elementServices.getFeatureCodecChildGroup());
        // dsElementClass is loaded by the first child group and reused by the remaining seven.
        // Each group names its child element type only as a string, with feature numbers 47 to 54
        // in the same order as the indices 14 to 21.
        childGroupList[1] = elementServices.createChildGroupDescription("effectGroupEvacExit", FeatureCategory.CONFIG, "EffectGroupEvacExitElem", true, 0, 1, true, ControlProtectionEvacElem.childGroup_effectGroupEvacExit, 48, (dsElementClass == null) ? dsElementClass = ControlProtectionEvacElem.loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[2] = elementServices.createChildGroupDescription("effectGroupEvacGeneral", FeatureCategory.CONFIG, "EffectGroupEvacGeneralElem", true, 0, 1, true, ControlProtectionEvacElem.childGroup_effectGroupEvacGeneral, 49, (dsElementClass == null) ? dsElementClass = ControlProtectionEvacElem.loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[3] = elementServices.createChildGroupDescription("effectGroupEvacLight", FeatureCategory.CONFIG, "EffectGroupEvacLightElem", true, 0, 1, true, ControlProtectionEvacElem.childGroup_effectGroupEvacLight, 50, (dsElementClass == null) ? dsElementClass = ControlProtectionEvacElem.loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[4] = elementServices.createChildGroupDescription("effectGroupEvacRestricted", FeatureCategory.CONFIG, "EffectGroupEvacRestrictedElem", true, 0, 1, true, ControlProtectionEvacElem.childGroup_effectGroupEvacRestricted, 51, (dsElementClass == null) ? dsElementClass = ControlProtectionEvacElem.loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[5] = elementServices.createChildGroupDescription("effectGroupEvacSign", FeatureCategory.CONFIG, "EffectGroupEvacSignElem", true, 0, 1, true, ControlProtectionEvacElem.childGroup_effectGroupEvacSign, 52, (dsElementClass == null) ? dsElementClass = ControlProtectionEvacElem.loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[6] = elementServices.createChildGroupDescription("effectGroupEvacSounder", FeatureCategory.CONFIG, "EffectGroupEvacSounderElem", true, 0, 1, true, ControlProtectionEvacElem.childGroup_effectGroupEvacSounder, 53, (dsElementClass == null) ? dsElementClass = ControlProtectionEvacElem.loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[7] = elementServices.createChildGroupDescription("effectGroupEvacSoundSystem", FeatureCategory.CONFIG, "EffectGroupEvacSoundSystemElem", true, 0, 1, true, ControlProtectionEvacElem.childGroup_effectGroupEvacSoundSystem, 54, (dsElementClass == null) ? dsElementClass = ControlProtectionEvacElem.loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, elementServices.getFeatureCodecChildGroup());

        // list of commands
        final CommandInfo[] commandInfos = new CommandInfo[]{
                CommandPoolImpl.rqActivateProtection,
                CommandPoolImpl.rqBeginControlTest,
                CommandPoolImpl.rqDeactivate,
                CommandPoolImpl.rqEndControlTest,
                CommandPoolImpl.rqOff,
                CommandPoolImpl.rqOn,
                CommandPoolImpl.rqSetCustomerText};

        // combine properties
        final PropertyDescription[] fatherProperties = ControlSuperordinateElem.elementTypeDescription().getPropertyList();
        // Worked example: if the parent contributes 28 properties, the combined list has 33, with
        // activationDelayTc at position 28 and effectsActiveUntilReset at 32, matching the feature
        // numbers 28 to 32 passed above.
        final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // combine references
        final ReferenceDescription[] fatherReferences = ControlSuperordinateElem.elementTypeDescription().getReferenceList();
        final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // combine childGroups
        final ChildGroupDescription[] fatherChildGroups = ControlSuperordinateElem.elementTypeDescription().getChildGroupList();
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // create elementtypedescription
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
                newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CTRL_PROTECTION,
                "ControlProtectionEvacElem", false, 56);
    }

    /**
     * Replaces whatever arrays featureArray held with fresh ones sized by this class's counts. In
     * this class it is called only from the public constructors.
     */
    private void initArrays()
    {
        featureArray.intProperties = new int[ControlProtectionEvacElem.INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[ControlProtectionEvacElem.LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[ControlProtectionEvacElem.BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[ControlProtectionEvacElem.OBJECT_PROPERTIES_COUNT];

        // One list covers all 22 child groups, addressed by the childGroup_ indices.
        featureArray.childGroupList = createList(ControlProtectionEvacElem.CHILD_GROUPS_COUNT);

        // Defaults are applied last, once every array exists, because initDerivedPropertiesArrays
        // writes directly into longProperties.
        initDerivedPropertiesArrays();
    }

    /**
     * Calls super first so ancestor defaults are in place before this type's slots are set; an
     * override in a subclass would need to do the same to keep these defaults.
     */
    protected void initDerivedPropertiesArrays()
    {
        super.initDerivedPropertiesArrays();
        featureArray.longProperties[LONG_activationDelayTc] = 5000L;
        // 300000 ms is five minutes; the delay Tc and duration Ts both start at 5000 ms, five
        // seconds.
        featureArray.longProperties[LONG_activationDurationTf] = 300000L;
        featureArray.longProperties[LONG_activationDurationTs] = 5000L;
    }

    /**
     * Returns the static field without building it. It is non-null once any constructor has run,
     * because the protected constructor builds it first.
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }

    /**
     * Builds the description on demand, so it can be used before any instance exists. The add and
     * remove methods below use it to look up child group descriptions.
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public String[] getSuperElements()
    {
        // Copies the shared static array so a caller who edits the result cannot change the names
        // seen by other callers.
        final String[] arrayToReturn = new String[ControlProtectionEvacElem.superElements.length];
        System.arraycopy(ControlProtectionEvacElem.superElements, 0, arrayToReturn, 0, ControlProtectionEvacElem.superElements.length);
        return arrayToReturn;
    }


    /**
    * Returns the activation delay tc.
    * @return the value to be returned. <p>
    *  Unit: ms 
    */
    public long getActivationDelayTc()
    {
        return featureArray.longProperties[LONG_activationDelayTc];
    }





    /**
    * Returns the type of the activation delay tc.
    * @return the value to be returned. 
    */
    public ControlTcEnum getActivationDelayTcType()
    {
        // Casts whatever setFields or decode stored in the object slot; the declared default for
        // this property is TC_DISABLED.
        return (ControlTcEnum)featureArray.objectProperties[OBJECT_activationDelayTcType];
    }





    /**
    * Returns the activation duration tf.
    * @return the value to be returned. <p>
    *  Unit: ms 
    */
    public long getActivationDurationTf()
    {
        return featureArray.longProperties[LONG_activationDurationTf];
    }





    /**
    * Returns the activation duration ts.
    * @return the value to be returned. <p>
    *  Unit: ms 
    */
    public long getActivationDurationTs()
    {
        return featureArray.longProperties[LONG_activationDurationTs];
    }





    /**
    * Returns a copy of the effect group types that stay active until reset.
    * @return the value to be returned. 
    */
    public EvacEffectGroupTypesEnum[] getEffectsActiveUntilReset()
    {
        // see ControlProtectionEvacElem.setEffectsActiveUntilReset(EvacEffectGroupTypesEnum[] value) for setterDefinition
        final int arrayLength = ((EvacEffectGroupTypesEnum[])featureArray.objectProperties[OBJECT_EvacEffectGroupTypesEnumArray_effectsActiveUntilReset]).length;
        // The returned array is a new copy, so a caller changing its entries does not change the
        // stored list.
        final EvacEffectGroupTypesEnum[] newArray = new EvacEffectGroupTypesEnum[arrayLength];
        System.arraycopy(featureArray.objectProperties[OBJECT_EvacEffectGroupTypesEnumArray_effectsActiveUntilReset], 0, newArray, 0, arrayLength);
        return newArray;
    }



    /**
     * Returns true when the new value already matches the stored one or was stored and persisted.
     * It returns false when storePersistentValue reports failure.
     */
    public final boolean setEffectsActiveUntilReset(final EvacEffectGroupTypesEnum[] value)
    {
        // Holding this element's monitor makes the comparison, replacement and persist one step
        // against other code synchronized on the same element.
        synchronized(this)
        {
        final AbstractDsElement abstractdselement = this;
        // Arrays.equals compares lengths and then elements in order. The same types in a different
        // order count as a change and are stored again; two null arrays count as equal.
        if(Arrays.equals(value,(EvacEffectGroupTypesEnum[])featureArray.objectProperties[OBJECT_EvacEffectGroupTypesEnumArray_effectsActiveUntilReset]))
        {
            // no change happened
        }
        else
        {
            // some change happened, store new array in cache and in persistence
            
            final int arrayLength = value.length;
            // Storing a copy keeps later edits to the caller's array from changing the element's
            // state.
            final EvacEffectGroupTypesEnum[] newArray = new EvacEffectGroupTypesEnum[arrayLength];
            System.arraycopy(value, 0, newArray, 0, arrayLength);
            featureArray.objectProperties[OBJECT_EvacEffectGroupTypesEnumArray_effectsActiveUntilReset] = newArray;

            // The number 32 is both the index into the combined property list and the feature
            // number passed when the effectsActiveUntilReset description was created.
            if (!abstractdselement.storePersistentValue(getElementTypeDescription().getPropertyList()[32], 32))
            {
                // An early false return leaves the new array in featureArray and skips
                // notifyElementWatches.
                return false;
            }

            // Watches are notified only after a real change that was persisted successfully.
            abstractdselement.notifyElementWatches();
        }
        return true;
        }
    }




    /**
    * Returns the children of the effectGroupEvacAuxiliary child group.
    * @return the value to be returned.
    */
    public EffectGroupEvacAuxiliaryElem[] getEffectGroupEvacAuxiliary()
    {
        // The typed empty array lets toArray return an array of the child type, which is then cast
        // back; the group index selects which of the 22 lists to read.
        return (EffectGroupEvacAuxiliaryElem[])featureArray.childGroupList.toArray(new EffectGroupEvacAuxiliaryElem[0], ControlProtectionEvacElem.childGroup_effectGroupEvacAuxiliary);
    }





    /**
    * Returns the children of the effectGroupEvacExit child group.
    * @return the value to be returned.
    */
    public EffectGroupEvacExitElem[] getEffectGroupEvacExit()
    {
        return (EffectGroupEvacExitElem[])featureArray.childGroupList.toArray(new EffectGroupEvacExitElem[0], ControlProtectionEvacElem.childGroup_effectGroupEvacExit);
    }





    /**
    * Returns the children of the effectGroupEvacGeneral child group.
    * @return the value to be returned.
    */
    public EffectGroupEvacGeneralElem[] getEffectGroupEvacGeneral()
    {
        return (EffectGroupEvacGeneralElem[])featureArray.childGroupList.toArray(new EffectGroupEvacGeneralElem[0], ControlProtectionEvacElem.childGroup_effectGroupEvacGeneral);
    }





    /**
    * Returns the children of the effectGroupEvacLight child group.
    * @return the value to be returned.
    */
    public EffectGroupEvacLightElem[] getEffectGroupEvacLight()
    {
        return (EffectGroupEvacLightElem[])featureArray.childGroupList.toArray(new EffectGroupEvacLightElem[0], ControlProtectionEvacElem.childGroup_effectGroupEvacLight);
    }





    /**
    * Returns the children of the effectGroupEvacRestricted child group.
    * @return the value to be returned.
    */
    public EffectGroupEvacRestrictedElem[] getEffectGroupEvacRestricted()
    {
        return (EffectGroupEvacRestrictedElem[])featureArray.childGroupList.toArray(new EffectGroupEvacRestrictedElem[0], ControlProtectionEvacElem.childGroup_effectGroupEvacRestricted);
    }





    /**
    * Returns the children of the effectGroupEvacSign child group.
    * @return the value to be returned.
    */
    public EffectGroupEvacSignElem[] getEffectGroupEvacSign()
    {
        return (EffectGroupEvacSignElem[])featureArray.childGroupList.toArray(new EffectGroupEvacSignElem[0], ControlProtectionEvacElem.childGroup_effectGroupEvacSign);
    }





    /**
    * Returns the children of the effectGroupEvacSounder child group.
    * @return the value to be returned.
    */
    public EffectGroupEvacSounderElem[] getEffectGroupEvacSounder()
    {
        return (EffectGroupEvacSounderElem[])featureArray.childGroupList.toArray(new EffectGroupEvacSounderElem[0], ControlProtectionEvacElem.childGroup_effectGroupEvacSounder);
    }





    /**
    * Returns the children of the effectGroupEvacSoundSystem child group.
    * @return the value to be returned.
    */
    public EffectGroupEvacSoundSystemElem[] getEffectGroupEvacSoundSystem()
    {
        return (EffectGroupEvacSoundSystemElem[])featureArray.childGroupList.toArray(new EffectGroupEvacSoundSystemElem[0], ControlProtectionEvacElem.childGroup_effectGroupEvacSoundSystem);
    }





    /**
     * Each add and remove method looks up its group's description by index through the static
     * elementTypeDescription() and passes it to the inherited addChild or removeChild. The int
     * result and the declared exceptions come from those inherited methods.
     */
    public int addToEffectGroupEvacAuxiliary(final EffectGroupEvacAuxiliaryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(ControlProtectionEvacElem.childGroup_effectGroupEvacAuxiliary));
    }
    /**
     * Removal uses the same child group description as the matching add, so both refer to the
     * group at index 14.
     */
    public int removeFromEffectGroupEvacAuxiliary(final EffectGroupEvacAuxiliaryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(ControlProtectionEvacElem.childGroup_effectGroupEvacAuxiliary));
    }
    public int addToEffectGroupEvacExit(final EffectGroupEvacExitElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(ControlProtectionEvacElem.childGroup_effectGroupEvacExit));
    }
    public int removeFromEffectGroupEvacExit(final EffectGroupEvacExitElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(ControlProtectionEvacElem.childGroup_effectGroupEvacExit));
    }
    public int addToEffectGroupEvacGeneral(final EffectGroupEvacGeneralElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(ControlProtectionEvacElem.childGroup_effectGroupEvacGeneral));
    }
    public int removeFromEffectGroupEvacGeneral(final EffectGroupEvacGeneralElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(ControlProtectionEvacElem.childGroup_effectGroupEvacGeneral));
    }
    public int addToEffectGroupEvacLight(final EffectGroupEvacLightElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(ControlProtectionEvacElem.childGroup_effectGroupEvacLight));
    }
    public int removeFromEffectGroupEvacLight(final EffectGroupEvacLightElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(ControlProtectionEvacElem.childGroup_effectGroupEvacLight));
    }
    public int addToEffectGroupEvacRestricted(final EffectGroupEvacRestrictedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(ControlProtectionEvacElem.childGroup_effectGroupEvacRestricted));
    }
    public int removeFromEffectGroupEvacRestricted(final EffectGroupEvacRestrictedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(ControlProtectionEvacElem.childGroup_effectGroupEvacRestricted));
    }
    public int addToEffectGroupEvacSign(final EffectGroupEvacSignElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(ControlProtectionEvacElem.childGroup_effectGroupEvacSign));
    }
    public int removeFromEffectGroupEvacSign(final EffectGroupEvacSignElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(ControlProtectionEvacElem.childGroup_effectGroupEvacSign));
    }
    public int addToEffectGroupEvacSounder(final EffectGroupEvacSounderElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(ControlProtectionEvacElem.childGroup_effectGroupEvacSounder));
    }
    public int removeFromEffectGroupEvacSounder(final EffectGroupEvacSounderElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(ControlProtectionEvacElem.childGroup_effectGroupEvacSounder));
    }
    public int addToEffectGroupEvacSoundSystem(final EffectGroupEvacSoundSystemElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(ControlProtectionEvacElem.childGroup_effectGroupEvacSoundSystem));
    }
    public int removeFromEffectGroupEvacSoundSystem(final EffectGroupEvacSoundSystemElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(ControlProtectionEvacElem.childGroup_effectGroupEvacSoundSystem));
    }
    /**
     * Loads a class by its fully qualified name. It is used only inside the conditionals in
     * createElementTypeDescription, which cache the result in the static Class fields.
     */
    static Class loadClass(final String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (final ClassNotFoundException e)
        {
            // ClassNotFoundException is checked, so it is rethrown as a NoClassDefFoundError with
            // the same message. Callers inside the conditional expressions then need no try block,
            // and the error is not caught by the RuntimeException handler there.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /** defines the interface for the command request operations of this ds-element. */
    public static interface Commands extends ControlSuperordinateElem.Commands, TcActivationDelayableControlInterface.Commands
    {
    }

}
