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

import java.util.Map;

/**
 * The GlobalVoiceMessageElem class contains the constants for the static structure. Constants are available for the following
 * elements:
 * <ul>
 *   <li>General properties</li>
 *   <li>{@link Commands Commands} list
 *   <li>Super-elements names array
 *   <li>Properties index constants
 * </ul>
 *
 */
public abstract class GlobalVoiceMessageElem extends FC20Element
{
    /**
     * This constant defines the number of INT properties for this type of element.
     */
    private static final int INT_PROPERTIES_COUNT = 4;

    /**
     * This index for <code>intProperties</code> array is used for property with name <code>voiceMessageId</code>.
     */
    protected static final int INT_voiceMessageId = INT_PROPERTIES_COUNT - 1;

    /**
     * This constant defines the number of LONG properties for this type of element.
     */
    private static final int LONG_PROPERTIES_COUNT = 1;

    /**
     * This constant defines the number of OBJECT properties for this type of element.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 7;

    /**
     * This index for <code>objectProperties</code> array is used for property with name <code>voiceMessageName</code>.
     */
    protected static final int OBJECT_voiceMessageName = OBJECT_PROPERTIES_COUNT - 1;

    /**
     * This constant defines the number of childgroups for this type of element.
     */
    private static final int CHILD_GROUPS_COUNT = 2;

    /**
     * This array contains all the super-elements names of this element.
     */
    private static final String[] superElements =
    {
        "GlobalVoiceMessageElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement",
        "FC20Element", "ReferenceableInterface"
    };

    /**
     * The ElementTypeDescription object of this element.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Cached Class object of <code>java.lang.String</code>.
     */
    static Class stringClass;

    /**
     * Standard-Constructor using DsElementInitializerObject
     * 
     * @param dsElementInitializerObject
     *            is an DsElementInitializerObject used a container for initialization of
     */
    protected GlobalVoiceMessageElem(DsElementInitializerObject dsElementInitializerObject)
    {
        // The static description is built lazily on the first construction of any instance. The
        // null check is not synchronized, so two threads constructing at once may both build it
        // and the last assignment wins.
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
    public GlobalVoiceMessageElem(Map propertiesAndReferences) throws QuickletException
    {
        // Chaining to the initializer constructor ensures the type description exists before the
        // arrays are sized and the supplied values are applied.
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays must exist before setFields writes into them. Calling initArrays afterwards
        // would discard the supplied values and restore the defaults.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Constructor to initialize the element from a given {@link DecodeData DecodeData} buffer.
     * 
     * @param buffer
     *            is a {@link DecodeData DecodeData}ByteBuffer containing the property values in encoded form.
     */
    public GlobalVoiceMessageElem(DecodeData buffer) throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // Decoding overwrites the defaults set by initArrays, so properties missing from the
        // buffer keep their default values, for example voiceMessageId stays 1.
        decode(buffer);
    }

    /**
     * Constructor to initialize the element with no values for initializing the properties and references.
     */
    public GlobalVoiceMessageElem() throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        // With no map and no buffer, every property keeps the defaults set by
        // initDerivedPropertiesArrays.
        initArrays();
    }

    /**
     * Creates the element type description of this element.
     */
    private static void createElementTypeDescription()
    {
        // Two properties are added on top of those inherited from FC20Element: voiceMessageId and
        // voiceMessageName.
        PropertyDescription[] propertyList = new PropertyDescription[2];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        try
        {
            // The storage slot is INT_voiceMessageId, which is 4 - 1 = 3, the last entry of
            // intProperties. Lower slots are left to inherited properties.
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
                                9,     // property index
                                int.class,
                                elementServices.getFeatureCodecInt(),
                                null);
            // The storage slot is OBJECT_voiceMessageName, which is 7 - 1 = 6. The stringClass
            // cache is filled on first use, and the last argument is the initial value.
            propertyList[1] = elementServices.createPropertyDescription(
                               "voiceMessageName",
                                ElementPropertyType.STRING,
                                FeatureCategory.CONFIG,
                                false,  // not multiple,
                                false,  // not optional
                                1, // sequence counter
                                1, // feature index
                                false, // not scheduled transmit
                                OBJECT_voiceMessageName,
                                10,     // property index
                                stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass,
                                elementServices.getFeatureCodecString(),
                                "");
        }
        catch (RuntimeException ex)
        {
            // A failure while building a property description is logged and then rethrown as a
            // RuntimeException. The caller's construction or type lookup therefore fails, and the
            // description stays null, so the next call will try again.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                                           new String[] {"GlobalVoiceMessageElem"},
                                                           ex);
            log.logp(Level.ERROR, "GlobalVoiceMessageElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // The single command is rqSetCustomerText. The Commands interface declares no commands of
        // its own.
        CommandInfo[] commandInfos =
        {
            CommandPoolImpl.rqSetCustomerText,
        };

        // get properties , references and childGroups from father Element
        PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
        
        // skipped overwrite
        // build up new Property array using old and new one
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        // The father's properties come first and the new ones are appended after them, so
        // inherited properties keep their positions in the combined list.
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // This type adds no references, so the combined list has the same contents as the father's
        // list, copied into a new array.
        ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // This type adds no child groups either. CHILD_GROUPS_COUNT only sizes the per-instance
        // child group list.
        ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The description is assigned last, so if building fails, elementTypeDescription stays
        // null and the other null checks will retry.
        elementTypeDescription = elementServices.createElementTypeDescription(
                         newPropertyList,
                         newReferenceList,
                         newChildGroupList,
                         commandInfos,
                         Discipline.FIRE,
                         ElementCategory.UNDEFINED,
                         "GlobalVoiceMessageElem", // name
                          false,  // not configuration relevant
                          14); // category number

    }

    /**
     * Initialize the <code>FeatureArray</code> with <code>propertyCount</code> properties. All properties are initialized with
     * the initial values specified in the Meta-Description.
     */
    private void initArrays()
    {
        // The counts include slots inherited from the father type. They must be at least one
        // greater than the highest index used: INT 3 and OBJECT 6 fit in arrays of 4 and 7.
        featureArray.intProperties    = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties   = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // The arrays are replaced on every call, so any values set earlier are lost.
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
        // The super call runs first so that the defaults set here win over any inherited default
        // for the same slot.
        super.initDerivedPropertiesArrays();
        // The default voiceMessageId is 1. voiceMessageName gets no default here and stays null
        // until it is set or decoded.
        featureArray.intProperties[INT_voiceMessageId]               = 1;
    }

    /**
     * Returns the fixed <!--source: ELEMENT-TYPE-DESCRIPTION-->.
     * 
     * @return the <!--source: ELEMENT-TYPE-DESCRIPTION-->
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        // This returns the description built when the instance was constructed. It never triggers
        // creation itself.
        return elementTypeDescription;
    }

    /**
     * Returns the fixed <!--source: ELEMENT-TYPE-DESCRIPTION-->.
     * 
     * @return the <!--source: ELEMENT-TYPE-DESCRIPTION-->
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        // This is the lazy entry point used by subclasses to get the father's lists. It builds the
        // description on the first call.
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
     * Returns property <code>voiceMessageId</code>. 
     * @return <code>int</code>
     */
    public int getVoiceMessageId()
    {
        return  featureArray.intProperties[INT_voiceMessageId];
    }

    /**
     * Returns property <code>voiceMessageName</code>. 
     * @return <code>String</code>
     */
    public String getVoiceMessageName()
    {
        // This may return null if the value was never set or decoded.
        return (String)featureArray.objectProperties[OBJECT_voiceMessageName];
    }

    /**
     * Helper method to get a Class by name.
     * 
     * @param className
     *            the name of the Class
     * @return the Class with the given name
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            // A missing class is turned into an Error, so it escapes the RuntimeException handler
            // in createElementTypeDescription.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * This interface is kept so that subclasses can extend the command interface chain.
     */
    public interface Commands extends FC20Element.Commands
    {
        // no new commands
    }
}
