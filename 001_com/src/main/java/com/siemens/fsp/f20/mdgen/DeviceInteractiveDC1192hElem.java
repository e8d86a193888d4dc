/*
 * Describes one interactive device element type. A single type description, built on first need
 * and shared by every instance, merges the parent DeviceInteractiveElem description with an
 * overriding hwType property and one extra child group, hornOutput. Each public constructor first
 * passes through the protected one, which makes sure that description exists. It then sizes the
 * per-instance feature arrays and optionally fills them from a property map or a decode buffer.
 * Typed methods read, add and remove the horn output child through child group slot 2.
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

import java.util.List;
import java.util.Map;

public class DeviceInteractiveDC1192hElem extends DeviceInteractiveElem {
    /**
     * Sizes of the per-instance feature arrays allocated in initArrays; changing one changes how
     * many slots of that kind every new instance gets.
     */
    private static final int INT_PROPERTIES_COUNT = 21;
    private static final int LONG_PROPERTIES_COUNT = 5;
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 14;
    /**
     * Three child group slots, 0 to 2, for each instance.
     */
    private static final int CHILD_GROUPS_COUNT = 3;
    /**
     * Slot of the hornOutput group, the last of the CHILD_GROUPS_COUNT slots; the getter and the
     * add and remove methods all use it.
     */
    protected static final int childGroup_hornOutput = 2;
    /**
     * Name of this type followed by the type and interface names it is listed under;
     * getSuperElements only hands out copies of it.
     */
    private static final String[] superElements = {
         "DeviceInteractiveDC1192hElem",
         "ApplicationObjectInterface",
         "BACnetIntrinsicReportingInterface",
         "BACnetLifeSafetyInterface" ,
         "BACnetLifeSafetyZoneInterface",
         "BACnetStructuredViewInterface",
         "ConfigurationAppendixableInterface",
         "CustomerTextDerivableInterface",
         "DeviceElem",
         "DeviceInteractiveElem",
         "DeviceInterface",
         "EposElement",
         "ExchangeDateInterface",
         "FC20Element",
         "PhysicalElemInterface",
         "QbusInterface",
         "ReferenceableInterface"
    };
    /**
     * Base constructor that every public constructor chains to; it builds the shared type
     * description if no earlier instance or static call has done so, which is why
     * getElementTypeDescription can return the field without a null check.
     */
    protected DeviceInteractiveDC1192hElem(DsElementInitializerObject dsElementInitializerObject){
        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
            createElementTypeDescription();
    }
    /**
     * The arrays are allocated and given their derived defaults before setFields runs, so values
     * from the map land on top of those defaults.
     */
    public DeviceInteractiveDC1192hElem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }
    /**
     * Same order as the map constructor: allocate, apply defaults, then fill through decode.
     */
    public DeviceInteractiveDC1192hElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }
    /**
     * Leaves the element holding only the defaults written by initArrays.
     */
    public DeviceInteractiveDC1192hElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }
    /**
     * Shared by all instances of this class; stays null until createElementTypeDescription
     * completes.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * Merges this type's own features with the parent's: properties through copyFeatureList, while
     * references and child groups are built by placing own entries after the parent's.
     */
    private static void createElementTypeDescription() {
        // Index 0 is listed as overwritten, so the merged property list keeps the parent's length:
        // with N parent properties it holds N + 1 - 1 = N entries.
        final int[] overwrittenPropertyIndexList = {0};
        PropertyDescription[] propertyList = new PropertyDescription[1];
        // No own references, so the merged reference list ends up as a plain copy of the parent's.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
        // A failure while describing hwType is logged at ERROR level and rethrown before the
        // static field is assigned, so no half-built description is stored.
        try {
            propertyList[0] = elementServices.createPropertyDescription("hwType",ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 43, int.class, elementServices.getFeatureCodecInt(), null);
        } catch(final RuntimeException e) {
            final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "DeviceInteractiveDC1192hElem"}, e);
            log.logp(Level.ERROR, "DeviceInteractiveDC1192hElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        // The DsElement class is looked up here on first use and kept in dsElementClass for later
        // lookups.
        childGroupList[0] = elementServices.createChildGroupDescription("hornOutput", FeatureCategory.CONFIG, "ChannelPhysHornInteractiveElem", true, 1, 1, false, 2, 46, (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());
        final CommandInfo[] commandInfos = {CommandPoolImpl.rqRemoveDevice,CommandPoolImpl.rqSetCustomerText};
        final PropertyDescription[] fatherProperties = DeviceInteractiveElem.elementTypeDescription().getPropertyList();
        // The size expression is written twice, here and for the toArray target below; both must
        // stay equal.
        final List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        final PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        final ReferenceDescription[] fatherReferences = DeviceInteractiveElem.elementTypeDescription().getReferenceList();
        final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        final ChildGroupDescription[] fatherChildGroups = DeviceInteractiveElem.elementTypeDescription().getChildGroupList();
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        // Parent child groups keep their positions and hornOutput is placed after them.
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // The field is assigned only at the end, so if any step above throws it stays null and the
        // next elementTypeDescription call retries the whole build.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList ,commandInfos, Discipline.FIRE ,ElementCategory.DEVICE_OTHER,"DeviceInteractiveDC1192hElem", false, 51);
    }
    /**
     * Replaces each feature array with fresh, zeroed storage of this type's sizes, then applies
     * the derived defaults.
     */
    private void initArrays(){
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }
    /**
     * Runs the parent's defaults first and then writes int slot 7, so this type's value replaces
     * anything the parent put there.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();
        featureArray.intProperties[7] = 153; 
    }
    /**
     * Returns the shared static description; for any instance the base constructor has already
     * created it.
     */
    public ElementTypeDescription getElementTypeDescription(){
        return elementTypeDescription;
    }
    /**
     * Static entry point that builds the description on first call; addToHornOutput and
     * removeFromHornOutput look up their group description through it.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null)
            createElementTypeDescription();
        return elementTypeDescription;
    }
    /**
     * Returns a fresh copy on each call so callers cannot change the shared static array.
     */
    public String[] getSuperElements() {
        final String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
    /**
     * Reads the single child stored in slot 2 and casts it; an element of another type in that
     * slot raises ClassCastException.
     */
    public ChannelPhysHornInteractiveElem getHornOutput(){
        return (ChannelPhysHornInteractiveElem)featureArray.childGroupList.getSingle(childGroup_hornOutput);
    }
    /**
     * Adds the child under the hornOutput group description and returns addChild's result; the
     * declared exceptions come from addChild.
     */
    public int addToHornOutput(ChannelPhysHornInteractiveElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_hornOutput));
    }
    /**
     * Counterpart of addToHornOutput, removing the child from the same group description and
     * returning removeChild's result.
     */
    public int removeFromHornOutput(ChannelPhysHornInteractiveElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_hornOutput));
    }
    // DsElement class, resolved on first use and cached
    static Class dsElementClass;
    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so the lookup can sit
     * inside the expression that fills dsElementClass.
     */
    static Class classForName(String className){
        try{
            return Class.forName(className);  
        }catch(ClassNotFoundException e){
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    /**
     * Declares nothing beyond DeviceInteractiveElem.Commands.
     */
    public interface Commands extends DeviceInteractiveElem.Commands{
    }
}
