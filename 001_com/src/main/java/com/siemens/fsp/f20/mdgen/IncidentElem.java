/*
 * Abstract base incident element type that extends the UnidentifiedElement description with six
 * configuration properties: two message texts, two flags, an event category and an event text.
 * Values live in per-instance featureArray slots, booleans in booleanProperties and objects in
 * objectProperties. These slots are addressed by the BOOLEAN_ and OBJECT_ constants, which equal
 * each description's indexInProperty. The static type description is built lazily by appending
 * these six entries after the parent's; subclasses fetch it through elementTypeDescription() and
 * replace entries. setEventText changes the event text, stores it persistently and then notifies
 * element watches.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.MessageText;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

public abstract class IncidentElem extends UnidentifiedElement
{
    public interface Commands extends DsElement.Commands {
    }
    /**
     * Each count is the highest matching index plus one: 1 + 1 = 2 booleans and 3 + 1 = 4 objects.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /**
     * Slot indices used by the getters; each must stay equal to the indexInProperty of the same
     * property in createElementTypeDescription, or the getter reads another property's value.
     */
    protected static final int BOOLEAN_enableCustomEventText = 0;
    protected static final int BOOLEAN_enabled = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 4;
    protected static final int OBJECT_customEventTextLocale1 = 0;
    protected static final int OBJECT_customEventTextLocale2 = 1;
    protected static final int OBJECT_eventCategory = 2;
    protected static final int OBJECT_eventText = 3;
    /**
     * Private and static, separate from the same-named field in each subclass; subclass builds
     * obtain this one through elementTypeDescription().
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * Only this constructor calls the superclass, and it allocates no arrays, which is why
     * subclasses chaining here allocate with their own initArrays.
     */
    protected IncidentElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if(elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }
    public IncidentElem(
        Map       propertiesAndReferences)
        throws QuickletException
    {
        // Arrays and boolean starting values are set before setFields, because a later initArrays
        // would replace the arrays and lose the applied values.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }
    public IncidentElem(
        DecodeData buffer)
        throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }
    public IncidentElem()
        throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
    }
    private static void createElementTypeDescription() {
        // Six own properties; the reference and child group lists are empty, so only the property
        // list grows relative to the parent.
        PropertyDescription        propertyList[] = new PropertyDescription[6];
        ReferenceDescription       referenceList[] = new ReferenceDescription[0];
        ChildGroupDescription      childGroupList[] = new ChildGroupDescription[0];
        try
        {
            // The two message-text properties use object slots 0 and 1, and each defaults to a
            // message text created from an empty string.
            propertyList[0] = 
                elementServices.createPropertyDescription( 
                "customEventTextLocale1", 
                ElementPropertyType.MESSAGETEXT, 
                FeatureCategory.CONFIG, // property category
                false, // contingent
                false,  // writeAtEntityLevel
                1, //minLength 
                1, //maxLength
                false,  // shared
                0, // indexInProperty
                0, // indexInFeature
                class$("com.siemens.fsp.epos.tl.MessageText"), // typeClass
                elementServices.getFeatureCodecMessageText(),
                TypeLibrary.createMessageText( ""  ) ); // defaultFeatureValue
            propertyList[1] = 
                elementServices.createPropertyDescription( 
                "customEventTextLocale2", 
                ElementPropertyType.MESSAGETEXT, 
                FeatureCategory.CONFIG, // property category
                false, // contingent
                false,  // writeAtEntityLevel
                1, //minLength 
                1, //maxLength
                false,  // shared
                1, // indexInProperty
                1, // indexInFeature
                class$("com.siemens.fsp.epos.tl.MessageText"), // typeClass
                elementServices.getFeatureCodecMessageText(),
                TypeLibrary.createMessageText( ""  ) ); // defaultFeatureValue
            // The flags use booleanProperties slots 0 and 1; their default feature value is null,
            // and their starting values are written by initDerivedPropertiesArrays.
            propertyList[2] = 
                elementServices.createPropertyDescription( 
                "enableCustomEventText", 
                ElementPropertyType.BOOLEAN, 
                FeatureCategory.CONFIG, // property category
                false, // contingent
                false,  // writeAtEntityLevel
                1, //minLength 
                1, //maxLength
                false,  // shared
                0, // indexInProperty
                2, // indexInFeature
                boolean.class, // typeClass
                elementServices.getFeatureCodecBoolean(),
( Boolean )
                null  ); // defaultFeatureValue
            propertyList[3] = 
                elementServices.createPropertyDescription( 
                "enabled", 
                ElementPropertyType.BOOLEAN, 
                FeatureCategory.CONFIG, // property category
                false, // contingent
                false,  // writeAtEntityLevel
                1, //minLength 
                1, //maxLength
                false,  // shared
                1, // indexInProperty
                3, // indexInFeature
                boolean.class, // typeClass
                elementServices.getFeatureCodecBoolean(),
( Boolean )
                null  ); // defaultFeatureValue
            // Default UNDEFINED; the earth-fault subclasses replace this entry with their own
            // category at the same indexInProperty 2.
            propertyList[4] = 
                elementServices.createPropertyDescription( 
                "eventCategory", 
                ElementPropertyType.EVENTCATEGORY, 
                FeatureCategory.CONFIG, // property category
                false, // contingent
                false,  // writeAtEntityLevel
                1, //minLength 
                1, //maxLength
                false,  // shared
                2, // indexInProperty
                4, // indexInFeature
                class$("com.siemens.fsp.epos.tl.EventCategory"), // typeClass
                elementServices.getFeatureCodecEventCategory(),
                EventCategory.UNDEFINED  ); // defaultFeatureValue
            // The only property here with writeAtEntityLevel true; setEventText writes it through
            // storePersistentValue.
            propertyList[5] = 
                elementServices.createPropertyDescription( 
                "eventText", 
                ElementPropertyType.TEXTID, 
                FeatureCategory.CONFIG, // property category
                false, // contingent
                true,  // writeAtEntityLevel
                1, //minLength 
                1, //maxLength
                false,  // shared
                3, // indexInProperty
                5, // indexInFeature
                class$("java.lang.String"), // typeClass
                elementServices.getFeatureCodecString(),
                ""  ); // defaultFeatureValue
        }
        catch (RuntimeException e)
        {
            String msg = getErrorMessage(
                ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                new String[] { "IncidentElem"},
                e);
            log.logp( Level.ERROR, "IncidentElem", "static()", msg.toString());
            // elementTypeDescription is left null on this path, so the next constructor or
            // elementTypeDescription() call runs the whole build again.
            throw new RuntimeException(msg);
        }
        CommandInfo commandInfos[] =
            new CommandInfo[0];
        // copy features of parent element type (UnidentifiedElement)
        PropertyDescription[] fatherProperties = UnidentifiedElement.elementTypeDescription().getPropertyList();
        // Plain concatenation with no overrides: parent entries first, then the six own ones,
        // giving fatherProperties.length + 6 entries, for example 4 + 6 = 10.
        PropertyDescription[] newPropertyList =
            new PropertyDescription[ fatherProperties.length + propertyList.length];
        System.arraycopy(
            fatherProperties, 0, newPropertyList, 0,
            fatherProperties.length);
        System.arraycopy(
            propertyList, 0, newPropertyList, fatherProperties.length,
            propertyList.length);
        // referenceList and childGroupList are empty, so the reference and child group arrays
        // below end up equal to the parent's.
        ReferenceDescription[] fatherReferences = UnidentifiedElement.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList =
            new ReferenceDescription[ fatherReferences.length + referenceList.length];
        System.arraycopy(
            fatherReferences, 0, newReferenceList, 0,
            fatherReferences.length);
        System.arraycopy(
            referenceList, 0, newReferenceList, fatherReferences.length,
            referenceList.length);
        ChildGroupDescription[] fatherChildGroups = UnidentifiedElement.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList =
            new ChildGroupDescription[ fatherChildGroups.length + childGroupList.length];
        System.arraycopy(
            fatherChildGroups, 0, newChildGroupList, 0,
            fatherChildGroups.length);
        System.arraycopy(
            childGroupList, 0, newChildGroupList, fatherChildGroups.length,
            childGroupList.length);
        elementTypeDescription =
            elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.UNDEFINED,
                "IncidentElem",
                true,
                6 );
    }
    private void initArrays() {
        // Every call replaces both arrays, so calling this after setFields or decode would discard
        // loaded values; the sizes must cover the highest BOOLEAN_ and OBJECT_ index.
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }
    /**
     * Runs the superclass step first, then writes the two flag slots; booleanProperties must
     * already be allocated, as initArrays ensures, or the writes throw NullPointerException.
     */
    protected void initDerivedPropertiesArrays()
    {
        // init the derived properties array
        super.initDerivedPropertiesArrays();
        // enableCustomEventText starts off, enabled starts on
        featureArray.booleanProperties[0]= false;
        // Literal indices 0 and 1 are BOOLEAN_enableCustomEventText and BOOLEAN_enabled.
        featureArray.booleanProperties[1]= true;
    }
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }
    public static ElementTypeDescription elementTypeDescription() {
        if(elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    public boolean isShareable() {
        return true;
    }
    /**
     * Object getters cast the stored slot and return null until setFields, decode or a setter
     * fills it, since initArrays leaves object slots null and this class writes none of them at
     * construction.
     */
    public MessageText getCustomEventTextLocale1() {
        return (MessageText)featureArray.objectProperties[OBJECT_customEventTextLocale1];
    }
    public MessageText getCustomEventTextLocale2() {
        return (MessageText)featureArray.objectProperties[OBJECT_customEventTextLocale2];
    }
    /**
     * Boolean getters return the starting values from initDerivedPropertiesArrays until a map or
     * buffer overrides them.
     */
    public boolean getEnableCustomEventText() {
        return featureArray.booleanProperties[BOOLEAN_enableCustomEventText];
    }
    public boolean getEnabled() {
        return featureArray.booleanProperties[BOOLEAN_enabled];
    }
    public EventCategory getEventCategory() {
        return (EventCategory)featureArray.objectProperties[OBJECT_eventCategory];
    }
    public String getEventText() {
        return (String)featureArray.objectProperties[OBJECT_eventText];
    }
    /**
     * Declared final, so subclasses keep the same compare, store and notify sequence; newValue
     * must not be null, because equals is called on it.
     */
    public final boolean setEventText(String newValue)
    {
        // The compare, assignment and store run under this element's monitor, as one step with
        // respect to other code synchronized on the same instance.
        synchronized(this)
        {
            // An equal value skips storing and notification and still returns true.
            if  (!newValue.equals(featureArray.objectProperties[OBJECT_eventText]))
            {
                featureArray.objectProperties[OBJECT_eventText] = newValue;
                // The array already holds the new value when the store runs; if the store returns
                // false, the method returns false, watches are not notified and the array keeps
                // the new value.
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[5],5))
                {
                    return false;
                }
                // Watches are notified only after a changed value has been stored successfully.
                notifyElementWatches();
            }
        }
        return true;
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the
     * property descriptions can be built without declaring a checked exception.
     */
    static Class class$(String className) { try {
        return Class.forName(className);
    } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
    } }

}
