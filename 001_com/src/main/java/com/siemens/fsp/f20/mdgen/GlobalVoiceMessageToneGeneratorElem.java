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

/**
 * The GlobalVoiceMessageToneGeneratorElem class contains the constants for the static structure. Constants are available for the
 * following elements:
 * <ul>
 *   <li>General properties</li>
 *   <li>{@link Commands Commands} list
 *   <li>Super-elements names array
 * </ul>
 *
 */
public class GlobalVoiceMessageToneGeneratorElem extends GlobalVoiceMessageElem
{
    /**
     * This constant defines the number of INT properties for this type of element.
     */
    private static final int INT_PROPERTIES_COUNT = 4;

    /**
     * This constant defines the number of LONG properties for this type of element.
     */
    private static final int LONG_PROPERTIES_COUNT = 1;

    /**
     * This constant defines the number of OBJECT properties for this type of element.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 7;

    /**
     * This constant defines the number of childgroups for this type of element.
     */
    private static final int CHILD_GROUPS_COUNT = 2;

    /**
     * This array contains all the super-elements names of this element.
     */
    private static final String[] superElements =
    {
        "GlobalVoiceMessageToneGeneratorElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement",
        "FC20Element", "GlobalVoiceMessageElem", "ReferenceableInterface"
    };

    /**
     * The ElementTypeDescription object of this element.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Standard-Constructor using DsElementInitializerObject
     * 
     * @param dsElementInitializerObject
     *            is an DsElementInitializerObject used a container for initialization of
     */
    protected GlobalVoiceMessageToneGeneratorElem(DsElementInitializerObject dsElementInitializerObject)
    {
        // The parent's description is built first, then this class's description is built once,
        // without synchronization.
        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    /**
     * Constructor to initialize the element's property values.
     * 
     * @param propertiesAndReferences
     *            is a <code>java.util.Map</code> containing initial property values for the element. See {@link Map} for values.
     */
    public GlobalVoiceMessageToneGeneratorElem(Map propertiesAndReferences) throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays must be created before the supplied map values are written into them.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Constructor to initialize the element from a given {@link DecodeData DecodeData} buffer.
     * 
     * @param buffer
     *            is a {@link DecodeData DecodeData}ByteBuffer containing the property values in encoded form.
     */
    public GlobalVoiceMessageToneGeneratorElem(DecodeData buffer) throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // Decoded values overwrite the defaults that initArrays has just set.
        decode(buffer);
    }

    /**
     * Constructor to initialize the element with no values for initializing the properties and references.
     */
    public GlobalVoiceMessageToneGeneratorElem() throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Creates the element type description of this element.
     */
    private static void createElementTypeDescription()
    {
        // The only entry redefines the inherited voiceMessageId under property index 11, still in
        // storage slot 3.
        PropertyDescription[] propertyList = new PropertyDescription[1];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        // Index 0 marks the entry as replacing an inherited one, so the combined length is father
        // + 1 - 1, which equals the father's length.
        int[] overwrittenPropertyIndexList = new int[]{0};
        try
        {
            propertyList[0] = elementServices.createPropertyDescription(
                               "voiceMessageId",
                                ElementPropertyType.INT,
                                FeatureCategory.CONFIG,
                                false,  // not multiple,
                                false,  // not optional
                                1, // sequence counter
                                1, // feature index
                                false, // not scheduled transmit
                                INT_voiceMessageId,
                                11,     // property index
                                int.class,
                                elementServices.getFeatureCodecInt(),
                                null);
        }
        catch (RuntimeException ex)
        {
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                                           new String[] {"GlobalVoiceMessageToneGeneratorElem"},
                                                           ex);
            log.logp(Level.ERROR, "GlobalVoiceMessageToneGeneratorElem", "static()", msg.toString());
            // The failure is logged and rethrown, and the description stays null so that a later
            // call will try again.
            throw new RuntimeException(msg);
        }

        CommandInfo[] commandInfos =
        {
            CommandPoolImpl.rqSetCustomerText,
        };

        // get properties , references and childGroups from father Element
        PropertyDescription[] fatherProperties = GlobalVoiceMessageElem.elementTypeDescription().getPropertyList();
        
        // build up new Property array using old and new one, replacing the overwritten properties
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList,
                                                             overwrittenPropertyIndexList,
                                                             fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        // The target array is sized exactly to the merged length, so toArray fills it in place.
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        ReferenceDescription[] fatherReferences = GlobalVoiceMessageElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // No child groups are added, so this is the father's list copied into a new array.
        ChildGroupDescription[] fatherChildGroups = GlobalVoiceMessageElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The category number is 15, the same as GlobalVoiceMessageFactoryElem.
        elementTypeDescription = elementServices.createElementTypeDescription(
                         newPropertyList,
                         newReferenceList,
                         newChildGroupList,
                         commandInfos,
                         Discipline.FIRE,
                         ElementCategory.UNDEFINED,
                         "GlobalVoiceMessageToneGeneratorElem", // name
                          false,  // not configuration relevant
                          15); // category number

    }

    /**
     * Initialize the <code>FeatureArray</code> with <code>propertyCount</code> properties. All properties are initialized with
     * the initial values specified in the Meta-Description.
     */
    private void initArrays()
    {
        featureArray.intProperties    = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties   = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // The sizes are the same as the parent's because no new storage slots are introduced.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        //Make sure super arrays are also initialized!
        initDerivedPropertiesArrays();
    }

    /**
     * Initialize the <code>featureArray</code> with <code>propertyCount</code> derived properties.
     * All properties are initialized with the initial values specified in the Meta-Description.
     * 
     * @see #initArrays
     */
    protected void initDerivedPropertiesArrays()
    {
        super.initDerivedPropertiesArrays();
        // The default voiceMessageId is 1, set after the super call so that this value wins.
        featureArray.intProperties[INT_voiceMessageId]               = 1;
    }

    /**
     * Returns the fixed <!--source: ELEMENT-TYPE-DESCRIPTION-->.
     * 
     * @return the <!--source: ELEMENT-TYPE-DESCRIPTION-->
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        // This returns the description of this class, not the parent's.
        return elementTypeDescription;
    }

    /**
     * Returns the fixed <!--source: ELEMENT-TYPE-DESCRIPTION-->.
     * 
     * @return the <!--source: ELEMENT-TYPE-DESCRIPTION-->
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        if(elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns a copy of the array of super-elements names. The first array element contains the name of this element itself.
     * 
     * @return an array of strings with names of all the super-elements.
     */
    public String[] getSuperElements()
    {
        // A copy is returned so that callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * No commands are added.
     */
    public interface Commands extends GlobalVoiceMessageElem.Commands
    {
        // no new commands
    }
}
