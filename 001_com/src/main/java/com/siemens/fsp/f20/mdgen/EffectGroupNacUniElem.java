/*
 * Defines an effect-group element type that adds one child group, "channelLogNacUni" holding
 * ChannelLogNacUniCommonElem children, to the lists inherited from EffectGroupElem. The static
 * ElementTypeDescription is created on first need: the parent's property, reference and
 * child-group arrays are each concatenated with this type's own, and the result is registered as a
 * FIRE EFFECT_GROUP type. Each public constructor first runs the protected constructor, which
 * guarantees the description, then initArrays, and only then setFields or decode. Reading, adding
 * and removing channelLogNacUni children all address child-group index 2.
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class EffectGroupNacUniElem extends EffectGroupElem {

    /* Count of properties with various types in element type description */
    private static final int INT_PROPERTIES_COUNT =           10;
    private static final int LONG_PROPERTIES_COUNT =          4;
    private static final int BOOLEAN_PROPERTIES_COUNT =       3;
    private static final int OBJECT_PROPERTIES_COUNT =        10;
    
    /* Count of child groups in element type description */
    private static final int CHILD_GROUPS_COUNT = 3;
    
    /* Child group index of child group 'channelLogNacUni' */
    protected static final int childGroup_channelLogNacUni = 2;
    
    
    /**
     * Handed out only as a copy by getSuperElements; it begins with this type's name, followed by
     * ten other type names in alphabetical order.
     */
    private static final String[] superElements = {
        "EffectGroupNacUniElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ConfigurationAppendixableInterface",
        "EffectGroupElem",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface"
    };
    
    /**
     * Static, so one description serves every instance; it is filled in by
     * createElementTypeDescription when found null.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    
    /* Cached class object of com.siemens.fsp.epos.ds.DsElement */
    static Class dsElementClass;
    
    /**
     * Because every public constructor passes through here, getElementTypeDescription never runs
     * on an instance before the description is built.
     */
    protected EffectGroupNacUniElem(final DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) createElementTypeDescription();
    }
    
    /**
     * The arrays are sized before setFields so the map's values have somewhere to go.
     */
    public EffectGroupNacUniElem(final Map propertiesAndReferences)
            throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        
        initArrays();
        setFields(propertiesAndReferences);
    }
    
    
    /**
     * Sizing the arrays before decode keeps the same order as the map constructor.
     */
    public EffectGroupNacUniElem(final DecodeData buffer)
            throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        
        initArrays();
        decode(buffer);
    }
    
    /**
     * Produces an element whose feature arrays are sized but not yet filled.
     */
    public EffectGroupNacUniElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }
    
    private static void createElementTypeDescription() {
        
        PropertyDescription[] propertyList = {
        };
        
        ReferenceDescription[] referenceList = {
        };
        
        ChildGroupDescription childGroupList[] = new ChildGroupDescription[1];
        // The single child group added by this type; childGroup_channelLogNacUni is the index the
        // accessors later use, and the DsElement class is loaded once by name and cached in
        // dsElementClass.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
                "channelLogNacUni",
                FeatureCategory.CONFIG,
                "ChannelLogNacUniCommonElem",
                true,
                0,
                100,
                true,
                childGroup_channelLogNacUni,
                28,
                dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        
        // rqSetCustomerText is the only command this type registers.
        CommandInfo[] commandInfos = {
            CommandPoolImpl.rqSetCustomerText
    };
        
        // The parent's properties are copied first and this type's follow; since this type
        // declares none, the result has exactly the parent's length.
        PropertyDescription[] fatherProperties = EffectGroupElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length +
                propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length,
                propertyList.length);
        
        ReferenceDescription[] fatherReferences =
                EffectGroupElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length +
                referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,
                referenceList.length);
        
        // Appending after the parent's groups puts channelLogNacUni at position
        // fatherChildGroups.length, e.g. position 2 when the parent has two groups, equal to
        // childGroup_channelLogNacUni.
        ChildGroupDescription[] fatherChildGroups =
                EffectGroupElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length +
                childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,
                childGroupList.length);
        
        // The merged arrays are registered under the name "EffectGroupNacUniElem".
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.EFFECT_GROUP,
                "EffectGroupNacUniElem",
                false,
                30 );
    }
    
    /**
     * CHILD_GROUPS_COUNT of 3 allocates child-group slots 0 to 2, so index 2 used by the
     * channelLogNacUni accessors is in range.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }
    
    /**
     * Returns the static field directly; the constructor already made sure it is set.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }
    
    /**
     * Static entry point that builds the description when needed, so it can be called without any
     * instance; the add and remove methods go through it.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        
        return elementTypeDescription;
    }
    
    /**
     * Copies the static array so callers cannot change the shared list through the result.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        
        return arrayToReturn;
    }
    
    
    
    /**
     * Collects the children held in slot 2; the empty ChannelLogNacUniCommonElem array tells
     * toArray which element type to produce.
     */
    public ChannelLogNacUniCommonElem[] getChannelLogNacUni() {
        return (ChannelLogNacUniCommonElem[])featureArray.childGroupList.toArray(new ChannelLogNacUniCommonElem[0], childGroup_channelLogNacUni);
    }
    
    
    /**
     * Fetches the child-group description by index and passes it to addChild, returning its
     * result.
     */
    public int addToChannelLogNacUni(ChannelLogNacUniCommonElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_channelLogNacUni));
    }
    
    
    
    /**
     * Same lookup as addToChannelLogNacUni, but hands the child to removeChild.
     */
    public int removeFromChannelLogNacUni(ChannelLogNacUniCommonElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_channelLogNacUni));
    }
    
    /**
     * Declares the parameterized commands of this element type.
     */
    public interface Commands extends EffectGroupElem.Commands {
        
    }
    
    /*
     * Loads a class by name; a missing class is reported as NoClassDefFoundError.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            // Rethrowing as an Error keeps the checked ClassNotFoundException out of the argument
            // expression in createElementTypeDescription.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
