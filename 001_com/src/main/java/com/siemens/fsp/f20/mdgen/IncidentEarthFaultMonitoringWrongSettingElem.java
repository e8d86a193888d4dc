/*
 * Defines an incident element type for a wrong earth-fault monitoring setting, reusing
 * IncidentElem's description but replacing its eventCategory and eventText entries. The static
 * description is created lazily, either by the first constructor call or by
 * elementTypeDescription(), and that build pulls the parent description first. Public constructors
 * pass through the protected constructor, which only reaches IncidentElem's protected constructor.
 * They then allocate and default the feature arrays before any map or buffer values are applied.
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

public class IncidentEarthFaultMonitoringWrongSettingElem extends IncidentElem
{
    public interface Commands extends IncidentElem.Commands {
    }
    /**
     * Kept equal to IncidentElem's counts so the inherited BOOLEAN_ and OBJECT_ indices still
     * address valid slots in arrays allocated here.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    private static final int OBJECT_PROPERTIES_COUNT = 4;
    /**
     * One description for all instances; it remains null after a failed build, so the build is
     * retried by the next constructor or elementTypeDescription() call.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    protected IncidentEarthFaultMonitoringWrongSettingElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if(elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }
    public IncidentEarthFaultMonitoringWrongSettingElem(
        Map       propertiesAndReferences)
        throws QuickletException
    {
        // The protected constructor allocates no arrays, so initArrays is the only allocation; it
        // must come before setFields, because running it afterwards would swap in empty arrays and
        // lose the applied values.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }
    public IncidentEarthFaultMonitoringWrongSettingElem(
        DecodeData buffer)
        throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
        // Decoding happens after initArrays, so decoded values are written over the starting
        // values rather than being replaced by them.
        decode(buffer);
    }
    public IncidentEarthFaultMonitoringWrongSettingElem()
        throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
    }
    private static void createElementTypeDescription() {
        // Indices into IncidentElem's property list that the two entries below replace; two
        // replaced and two supplied leave the count unchanged.
        final int overwrittenPropertyIndices[] = {
            0 , 1 ,
        };
        PropertyDescription        propertyList[] = new PropertyDescription[2];
        ReferenceDescription       referenceList[] = new ReferenceDescription[0];
        ChildGroupDescription      childGroupList[] = new ChildGroupDescription[0];
        try
        {
            // The default is FAULT_OTHER instead of the parent's UNDEFINED; indexInProperty 2 is
            // IncidentElem.OBJECT_eventCategory, the slot getEventCategory reads.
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
                EventCategory.FAULT_OTHER  ); // defaultFeatureValue
            // indexInProperty 3 is IncidentElem.OBJECT_eventText, so the inherited getEventText
            // and setEventText operate on this property.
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
                "incidents.EarthFaultMonitoringWrongSetting"  ); // defaultFeatureValue
        }
        catch (RuntimeException e)
        {
            String msg = getErrorMessage(
                ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                new String[] { "IncidentEarthFaultMonitoringWrongSettingElem"},
                e);
            log.logp( Level.ERROR, "IncidentEarthFaultMonitoringWrongSettingElem", "static()", msg.toString());
            // The static field is left null because the assignment at the end of the method is
            // never reached.
            throw new RuntimeException(msg);
        }
        CommandInfo commandInfos[] =
            new CommandInfo[0];
        // copy features of parent element type (IncidentElem)
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        // Requested size: fatherProperties.length + propertyList.length -
        // overwrittenPropertyIndices.length; for example, a parent list of 10 gives 10 + 2 - 2 =
        // 10.
        List newPropertys = copyFeatureList(
            fatherProperties,
            propertyList,
            overwrittenPropertyIndices,
            fatherProperties.length + propertyList.length -
            overwrittenPropertyIndices.length  );
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndices.length]);
        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        // Both local lists are empty, so the merged reference and child group arrays are copies of
        // the parent's, in order.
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
                "IncidentEarthFaultMonitoringWrongSettingElem",
                true,
                8 );
    }
    private void initArrays() {
        // New arrays for each instance; the inherited initDerivedPropertiesArrays from
        // IncidentElem writes boolean slots 0 and 1, so it needs these allocations to exist first.
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the static field directly; any constructor has already built it, so it is set
        // once construction completes.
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
     * Wraps ClassNotFoundException in an unchecked NoClassDefFoundError, so callers that build
     * property descriptions declare no checked exception.
     */
    static Class class$(String className) { try {
        return Class.forName(className);
    } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
    } }
}
