/*
 * Defines an incident element type whose type description is IncidentElem's description with the
 * eventCategory and eventText entries replaced by earth-fault defaults. The description is built
 * once into a static field, either on first construction or on the first call to
 * elementTypeDescription(). That build first asks IncidentElem for its own description and merges
 * into it. Each public constructor chains to the protected one, which reaches only the parent's
 * protected constructor. It then allocates the feature arrays, and only after that applies a
 * property map or decodes a buffer.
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
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public class IncidentEarthFaultElem extends IncidentElem
{
    public interface Commands extends IncidentElem.Commands {
    }
    /**
     * Both counts equal IncidentElem's, so the two boolean slots and four object slots keep the
     * positions that the parent's BOOLEAN_ and OBJECT_ constants and getters read.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    private static final int OBJECT_PROPERTIES_COUNT = 4;
    /**
     * Shared by every instance and stays null until a build finishes, so a build that throws is
     * run again on the next constructor call or elementTypeDescription() call.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    protected IncidentEarthFaultElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if(elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }
    public IncidentEarthFaultElem(
        Map       propertiesAndReferences)
        throws QuickletException
    {
        // Chains to the protected constructor rather than a public IncidentElem constructor, so no
        // parent constructor allocates arrays; initArrays here is the only allocation and must
        // precede setFields, since calling it afterwards would replace the arrays and drop the
        // applied values.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }
    public IncidentEarthFaultElem(
        DecodeData buffer)
        throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
        // Same order as the map constructor: decoded values are written into arrays that already
        // hold the boolean starting values from initDerivedPropertiesArrays.
        decode(buffer);
    }
    public IncidentEarthFaultElem()
        throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
    }
    private static void createElementTypeDescription() {
        // Positions in the parent's property list that propertyList replaces; with two overwritten
        // and two supplied, the merged list keeps the parent's length.
        final int overwrittenPropertyIndices[] = {
            0 , 1 ,
        };
        PropertyDescription        propertyList[] = new PropertyDescription[2];
        ReferenceDescription       referenceList[] = new ReferenceDescription[0];
        ChildGroupDescription      childGroupList[] = new ChildGroupDescription[0];
        try
        {
            // indexInProperty 2 equals IncidentElem.OBJECT_eventCategory, so the inherited
            // getEventCategory reads this property's slot; compared with the parent entry, only
            // the default and indexInFeature differ.
            propertyList[0] = 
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
                6, // indexInFeature
                class$("com.siemens.fsp.epos.tl.EventCategory"), // typeClass
                elementServices.getFeatureCodecEventCategory(),
                EventCategory.FAULT_EARTH  ); // defaultFeatureValue
            // indexInProperty 3 equals IncidentElem.OBJECT_eventText, so the inherited
            // getEventText and setEventText work on this value.
            propertyList[1] = 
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
                7, // indexInFeature
                class$("java.lang.String"), // typeClass
                elementServices.getFeatureCodecString(),
                "incidents.EarthFault"  ); // defaultFeatureValue
        }
        catch (RuntimeException e)
        {
            String msg = getErrorMessage(
                ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                new String[] { "IncidentEarthFaultElem"},
                e);
            log.logp( Level.ERROR, "IncidentEarthFaultElem", "static()", msg.toString());
            // The static field is not assigned on this path and stays null.
            throw new RuntimeException(msg);
        }
        CommandInfo commandInfos[] =
            new CommandInfo[0];
        // copy features of parent element type (IncidentElem)
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        // The expected size is fatherProperties.length + 2 - 2; for example, a parent list of 10
        // entries gives 10 + 2 - 2 = 10 entries.
        List newPropertys = copyFeatureList(
            fatherProperties,
            propertyList,
            overwrittenPropertyIndices,
            fatherProperties.length + propertyList.length -
            overwrittenPropertyIndices.length  );
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndices.length]);
        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        // referenceList and childGroupList are empty, so these arrays end up holding exactly the
        // parent's references and child groups, in the parent's order.
        ReferenceDescription[] newReferenceList =
            new ReferenceDescription[ fatherReferences.length + referenceList.length];
        System.arraycopy(
            fatherReferences, 0, newReferenceList, 0,
            fatherReferences.length);
        System.arraycopy(
            referenceList, 0, newReferenceList, fatherReferences.length,
            referenceList.length);
        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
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
                "IncidentEarthFaultElem",
                true,
                8 );
    }
    private void initArrays() {
        // Each instance gets fresh arrays; initDerivedPropertiesArrays is inherited from
        // IncidentElem and writes the two boolean slots, so it has to run after these allocations.
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the static field without a null check; it is set by the time any constructor
        // returns, because the protected constructor builds it.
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
     * Converts the checked ClassNotFoundException into an unchecked error, so the property
     * descriptions can be built without a throws clause.
     */
    static Class class$(String className) { try {
        return Class.forName(className);
    } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
    } }
}
