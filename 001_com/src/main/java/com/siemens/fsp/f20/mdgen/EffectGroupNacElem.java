/*
 * Defines an effect-group element type that adds one child group, "channelLogNac" holding
 * ChannelLogNacCommonElem children, to what EffectGroupElem already describes. A static
 * ElementTypeDescription is built on first need by merging the parent's property, reference and
 * child-group lists with this type's own lists, then registered in the FIRE discipline under the
 * EFFECT_GROUP category. Each public constructor chains to the protected one, which ensures the
 * description exists, then calls initArrays to size the per-instance feature arrays before filling
 * them from a map or a decode buffer. The channelLogNac accessors address the child group by index
 * 2 and delegate to addChild and removeChild.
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

public class EffectGroupNacElem extends EffectGroupElem {

    /* Count of properties with various types in element type description */
    private static final int INT_PROPERTIES_COUNT =           10;
    private static final int LONG_PROPERTIES_COUNT =          4;
    private static final int BOOLEAN_PROPERTIES_COUNT =       3;
    private static final int OBJECT_PROPERTIES_COUNT =        10;
    
    /* Count of child groups in element type description */
    private static final int CHILD_GROUPS_COUNT =             3;
    
    /* Child group index of child group 'channelLogNac' */
    protected static final int childGroup_channelLogNac = 2;
    
    /**
     * Returned by getSuperElements: this type's own name first, then ten further type names sorted
     * alphabetically.
     */
    private static final String[] superElements = {
        "EffectGroupNacElem",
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
     * Shared by all instances and built once by createElementTypeDescription when it is first
     * found null.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    
    /* Cached class object of com.siemens.fsp.epos.ds.DsElement */
    static Class dsElementClass;
    
    /**
     * Every public constructor chains here, so any instance guarantees the static description is
     * built before getElementTypeDescription reads it.
     */
    protected EffectGroupNacElem(final DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) createElementTypeDescription();
    }
    
    /**
     * initArrays runs before setFields, so the map's values are written into freshly sized arrays.
     */
    public EffectGroupNacElem(final Map propertiesAndReferences)
                throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }
    
    /**
     * Same order as the map constructor: size the arrays first, then decode the buffer into them.
     */
    public EffectGroupNacElem(final DecodeData buffer)
                throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }
    
    /**
     * Leaves the element with sized but unfilled feature arrays.
     */
    public EffectGroupNacElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }
    
    private static void createElementTypeDescription() {
        
        PropertyDescription[] propertyList = {
        };
        
        ReferenceDescription[] referenceList = {
        };
        
        // The one child group this type adds; childGroup_channelLogNac is passed in so the
        // accessors can look it up by the same index, and the DsElement class is loaded by name on
        // first use and then reused from dsElementClass.
        ChildGroupDescription childGroupList[] = new ChildGroupDescription[1];
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
            "channelLogNac",
            FeatureCategory.CONFIG,
            "ChannelLogNacCommonElem",
            true,
            0,
            1024,
            true,
            childGroup_channelLogNac,
            28,
            dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        
        // rqSetCustomerText is the only command this type registers.
        CommandInfo[] commandInfos = {
            CommandPoolImpl.rqSetCustomerText
    };
        
        // Parent properties come first and this type's list follows; because that list is empty,
        // the merged array is just a copy of the parent's, e.g. five parent entries give an array
        // of length five.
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
        
        // Parent child groups come first, so channelLogNac lands at position
        // fatherChildGroups.length; with two parent groups that is position 2, matching
        // childGroup_channelLogNac.
        ChildGroupDescription[] fatherChildGroups =
            EffectGroupElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length +
            childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,
            childGroupList.length);
        
        // The merged lists are registered under the name "EffectGroupNacElem".
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.EFFECT_GROUP,
            "EffectGroupNacElem",
            false,
            30);
    }
    
    /**
     * Sizes per-instance storage from the count constants; CHILD_GROUPS_COUNT of 3 gives
     * child-group slots 0 to 2, which covers childGroup_channelLogNac = 2.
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
     * Reads the static field without building it; it is non-null here because the constructor that
     * created this instance already built it.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }
    
    /**
     * Builds the description on first call, so it works before any instance exists; the add and
     * remove methods use this form.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        
        return elementTypeDescription;
    }
    
    /**
     * Returns a fresh copy, so a caller that changes the result leaves superElements untouched.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        
        return arrayToReturn;
    }
    
    
    
    /**
     * The zero-length ChannelLogNacCommonElem array gives toArray the element type for the
     * children stored in slot 2.
     */
    public ChannelLogNacCommonElem[] getChannelLogNac() {
        return (ChannelLogNacCommonElem[])featureArray.childGroupList.toArray(new ChannelLogNacCommonElem[0], childGroup_channelLogNac);
    }
    
    
    /**
     * Looks up the child-group description by index and returns whatever addChild returns.
     */
    public int addToChannelLogNac(ChannelLogNacCommonElem child) 
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_channelLogNac));
    }  
    
    
    
    /**
     * Mirrors addToChannelLogNac, delegating to removeChild with the same child-group description.
     */
    public int removeFromChannelLogNac(ChannelLogNacCommonElem child) 
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_channelLogNac));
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
            // Turning the checked ClassNotFoundException into an Error lets this call sit inside
            // the argument expression in createElementTypeDescription without a try block.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
