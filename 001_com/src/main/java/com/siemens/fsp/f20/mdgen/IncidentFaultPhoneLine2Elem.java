/*
 * Describes an incident element type built on IncidentElem, with its own descriptions for parent
 * property indexes 0 and 1: eventCategory set to EventCategory.FAULT_OTHER and eventText set to
 * the text id "incidents.FaultPhoneLine2". A single static type description is created lazily, by
 * the first constructor or by elementTypeDescription(). It combines the parent's property,
 * reference and child group lists with this class's own. Public constructors chain to the
 * protected one with the shared initializer object, allocate per-instance value arrays, and then
 * optionally fill them from a map or from decoded data.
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

public class IncidentFaultPhoneLine2Elem extends IncidentElem {

    /**
     * Shared by all public constructors. The description is created only while the static field is
     * null, so it is built once and reused afterwards.
     */
    protected IncidentFaultPhoneLine2Elem(DsElementInitializerObject initializerObject) {
        super(initializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * The arrays must exist before setFields(map) runs, so initArrays comes first. A
     * QuickletException is passed on to the caller.
     */
    public IncidentFaultPhoneLine2Elem(Map map) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(map);
    }

    /**
     * Same sequence as the map constructor, but decode(decodeData) supplies the values.
     */
    public IncidentFaultPhoneLine2Elem(DecodeData decodeData) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(decodeData);
    }

    /**
     * Produces an element with allocated but unfilled arrays.
     */
    public IncidentFaultPhoneLine2Elem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Combines the two own property descriptions with the parent's lists, using empty own
     * reference, child group and command lists. It assigns the static field only after everything
     * else has succeeded.
     */
    private static void createElementTypeDescription() {

        // The indexes of the parent feature, which will have been changed (redefined)
        final int[] overwrittenPropertyIndexList = {
            0,1
        };

        // Two slots, because BOOLEAN_PROPERTIES_COUNT is 2. This matches both the descriptions
        // below and the overwritten index count.
        final PropertyDescription[] ownPropertyList = new PropertyDescription[BOOLEAN_PROPERTIES_COUNT];
        final ReferenceDescription[] ownReferenceList = new ReferenceDescription[0];
        final ChildGroupDescription[] ownChildGroupList = new ChildGroupDescription[0];

        // A RuntimeException is handled below. NoClassDefFoundError from loadClass is not one, so
        // it propagates without being logged.
        try {
            ownPropertyList[ 0 ] = AbstractDsElement.elementServices.createPropertyDescription(
                    "eventCategory",
                    ElementPropertyType.EVENTCATEGORY,
                    FeatureCategory.CONFIG,
                    false,
                    false,
                    1, 
                    1,
                    false,
                    2,
                    6,     // 0
                    eventCategoryClass == null ? eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory") : eventCategoryClass,
                    AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
                    EventCategory.FAULT_OTHER  // 0
            );
            // Differs from the sibling fault types only in its text id. The String class is cached
            // in stringClass after the first load.
            ownPropertyList[ 1 ] = AbstractDsElement.elementServices.createPropertyDescription(
                    "eventText",
                    ElementPropertyType.TEXTID,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1, 
                    1,
                    false,
                    3,
                    7,     // 1
                    stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass,
                    AbstractDsElement.elementServices.getFeatureCodecString(),
                    "incidents.FaultPhoneLine2"  // 1
            );
        }
        catch (RuntimeException cause) {
            // A failure is logged at ERROR and then rethrown as a fresh RuntimeException holding
            // just the message. With the field still null, a later call repeats the build.
            String errMsg = AbstractDsElement.getErrorMessage(
                    AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] {"IncidentFaultPhoneLine2Elem"},
                    cause);
            AbstractDsElement.log.logp(Level.ERROR, "IncidentFaultPhoneLine2Elem", "static()", errMsg.toString());
            throw new RuntimeException(errMsg);            
        }

        final CommandInfo[] ownCommandInfoList = new CommandInfo[0];

        final PropertyDescription[] parentPropertyList = IncidentElem.elementTypeDescription().getPropertyList();
        // The expected size is parent + own - overwritten. Two own entries replacing two indexes
        // leave the parent's count unchanged.
        final List propertyList = AbstractDsElement.copyFeatureList(
                parentPropertyList, ownPropertyList, overwrittenPropertyIndexList,
                parentPropertyList.length + ownPropertyList.length - overwrittenPropertyIndexList.length);
        final PropertyDescription[] feature = (PropertyDescription[]) propertyList.toArray(
                new PropertyDescription[parentPropertyList.length + ownPropertyList.length - overwrittenPropertyIndexList.length]);

        // No own references, so the result holds the parent's references in order.
        final ReferenceDescription[] parentReferenceList = IncidentElem.elementTypeDescription().getReferenceList();
        final ReferenceDescription[] referenceList = new ReferenceDescription[parentReferenceList.length + ownReferenceList.length];
        System.arraycopy(parentReferenceList, 0, referenceList, 0, parentReferenceList.length);
        System.arraycopy(ownReferenceList, 0, referenceList, parentReferenceList.length, ownReferenceList.length);

        // Same two-step copy as the references: parent child groups first, then the empty own
        // list.
        final ChildGroupDescription[] parentChildGroupList = IncidentElem.elementTypeDescription().getChildGroupList();
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[parentChildGroupList.length + ownChildGroupList.length];
        System.arraycopy(parentChildGroupList, 0, childGroupList, 0, parentChildGroupList.length);
        System.arraycopy(ownChildGroupList, 0, childGroupList, parentChildGroupList.length, ownChildGroupList.length);

        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                feature, referenceList, childGroupList, ownCommandInfoList,
                Discipline.FIRE, ElementCategory.UNDEFINED,
                "IncidentFaultPhoneLine2Elem", true, 8);
    }

    /**
     * Allocates 2 boolean and 4 object slots for this instance, then calls
     * initDerivedPropertiesArrays.
     */
    private void initArrays() {
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }
    
    /**
     * Set by the time an instance exists, because the constructor has created it.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Static entry point for code without an instance. It triggers the same lazy build the
     * constructor uses.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Built lazily on first use
        if(elementTypeDescription==null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public boolean isShareable() {
        return true;
    }

    /**
     * Converts ClassNotFoundException into NoClassDefFoundError with the same message, so callers
     * need no checked-exception handling.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    private static final int BOOLEAN_PROPERTIES_COUNT = 2;

    private static final int OBJECT_PROPERTIES_COUNT = 4;
    
    /**
     * Contributes no commands, which is consistent with the empty ownCommandInfoList.
     */
    public static interface Commands extends IncidentElem.Commands {
    }

    /**
     * One description shared across instances. It is null until the build finishes.
     */
    private static ElementTypeDescription elementTypeDescription = null;
/**
 * Filled on first use inside createElementTypeDescription, so each class is looked up once.
 */
static Class eventCategoryClass;
static Class stringClass;

}
