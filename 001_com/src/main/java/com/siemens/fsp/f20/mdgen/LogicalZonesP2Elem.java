/*
 * Defines an element type that adds five integer configuration properties and an in-memory proxy
 * object to FC20Element. A static type description is built once, on first construction or on the
 * first call to elementTypeDescription(). It places this class's property descriptions after those
 * of FC20Element, and every instance then shares it. Each constructor allocates the feature arrays
 * and fills default values before optionally handing over a map or a decode buffer. Setters change
 * a slot under the instance lock, persist it through the matching entry of the combined property
 * list, and then notify element watches.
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

public class LogicalZonesP2Elem extends FC20Element implements 
        QbusInterface {

    /**
     * Sizes used by initArrays: eight int slots (this class's own properties sit at 3 to 7), one
     * long slot and seven object slots (the proxy sits at 6).
     */
    private static final int INT_PROPERTIES_COUNT = 8;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 7;

    // elements properties

    protected static final int INT_hwAddress        = 3;
    protected static final int INT_hwCategory       = 4;
    protected static final int INT_hwType           = 5;
    protected static final int INT_hwTypeChildren   = 6;
    protected static final int INT_maxLogicalZoneId = 7;

    /**
     * The proxy has no property description, so it lives only in this slot and its setter never
     * persists it.
     */
    protected static final int OBJECT_proxy = 6;

    // elements children

    private static final int CHILD_GROUPS_COUNT = 2;

    // supported interfaces

    private static final String[] superElements = 
        {"LogicalZonesP2Elem", "ApplicationObjectInterface", 
         "ConfigurationAppendixableInterface", "EposElement", 
         "FC20Element", "QbusInterface", "ReferenceableInterface"};

    /**
     * Shared by all instances; it stays null until createElementTypeDescription first completes.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Every public constructor delegates here with the shared initializer object. The parent is
     * set up first, then the static description is built if it is still null.
     */
    protected LogicalZonesP2Elem(
        DsElementInitializerObject dsElementInitializerObject) {

        super(dsElementInitializerObject);

        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    public LogicalZonesP2Elem(Map propertiesAndReferences) 
        throws QuickletException {

        this(AbstractDsElement.dsElementInitializerObject);

        // The arrays are allocated and hold their defaults before setFields is handed the map.
        initArrays();
        setFields(propertiesAndReferences);
    }

    public LogicalZonesP2Elem(DecodeData buffer) 
        throws QuickletException {

        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();
        // Same order as the map constructor: defaults first, then decode is given the buffer.
        decode(buffer);
    }

    public LogicalZonesP2Elem() 
        throws QuickletException {

        this(AbstractDsElement.dsElementInitializerObject);

        // Leaves the element with only the defaults set by initDerivedPropertiesArrays.
        initArrays();
    }

    /**
     * Builds five own int property descriptions, with no own references or child groups and one
     * command, and appends them after FC20Element's lists.
     */
    private static void createElementTypeDescription() {

        PropertyDescription[] propertyList = new PropertyDescription[5];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        // In each description the last index argument (9 to 13) is the position the setters later
        // look up in the combined list. The argument before it (3 to 7) equals the matching INT_
        // slot.
        try {

      /* 0 */ propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                    "hwAddress", ElementPropertyType.INT,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 9, 
                    int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      /* 1 */ propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                    "hwCategory", ElementPropertyType.INT,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, 4, 10, 
                    int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      /* 2 */ propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
                    "hwType", ElementPropertyType.INT,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, 5, 11, 
                    int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      /* 3 */ propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
                    "hwTypeChildren", ElementPropertyType.INT,
                    FeatureCategory.CONFIG, false, false, 1, 1, false, 6, 12, 
                    int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      /* 4 */ propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription(
                    "maxLogicalZoneId", ElementPropertyType.INT,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 13, 
                    int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
        } catch (RuntimeException e) {
            // Any runtime failure is logged at ERROR and rethrown with the formatted message.
            // elementTypeDescription then stays null, so the next construction tries again.
            String msg = AbstractDsElement.getErrorMessage(
                AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
                new String[] {"LogicalZonesP2Elem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, 
                "LogicalZonesP2Elem", "static()", msg.toString());
            throw new RuntimeException(msg); 
        }

        // define commands

        CommandInfo[] commandInfos = {
            CommandPoolImpl.rqSetCustomerText,
        };

        // add features of father elements

        PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
        // Parent properties come first and this class's come after. With N parent entries,
        // hwAddress lands at index N and maxLogicalZoneId at N+4.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
        // References and child groups are merged the same way; this class adds none, so these
        // lists hold only the parent's entries.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // create element type description object

        LogicalZonesP2Elem.elementTypeDescription = 
          AbstractDsElement.elementServices.createElementTypeDescription(
              newPropertyList, newReferenceList, newChildGroupList, 
              commandInfos, Discipline.FIRE, 
              ElementCategory.UNDEFINED, "LogicalZonesP2Elem", false, 18);
    }

    /**
     * Replaces all four arrays, so a second call discards any values already set; it must run
     * before anything reads featureArray.
     */
    private void initArrays() {

        featureArray.intProperties = 
            new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = 
            new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = 
            new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList =
            createList(CHILD_GROUPS_COUNT);

        // Defaults are filled only after the arrays exist, because initDerivedPropertiesArrays
        // writes straight into them.
        initDerivedPropertiesArrays();
    }

    /**
     * Parent defaults are set first, then this class writes its own defaults into slots 3 to 7. A
     * subclass override that calls super keeps these values.
     */
    protected void initDerivedPropertiesArrays() {

        super.initDerivedPropertiesArrays();

        // properties of this element

        featureArray.intProperties[INT_hwAddress] = 102;
        featureArray.intProperties[INT_hwCategory] = 30;
        featureArray.intProperties[INT_hwType] = 258;
        featureArray.intProperties[INT_hwTypeChildren] = 259;
        featureArray.intProperties[INT_maxLogicalZoneId] = 140;
    }

    /**
     * Returns the static field without building it; construction has already run
     * createElementTypeDescription.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Lets code get the description without an instance, the same way
     * FC20Element.elementTypeDescription() is used above.
     */
    public static ElementTypeDescription elementTypeDescription() {

        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }

        return elementTypeDescription;
    }

    public String[] getSuperElements() {

        // Returns a copy, so callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];

        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

        return arrayToReturn;
    }

    /**
     * Getters read the slots without taking the lock that the setters hold.
     */
    public int getHwAddress() {
        return featureArray.intProperties[INT_hwAddress];
    }

    public int getHwCategory() {
        return featureArray.intProperties[INT_hwCategory];
    }

    public int getHwType() {
        return featureArray.intProperties[INT_hwType];
    }

    public int getHwTypeChildren() {
        return featureArray.intProperties[INT_hwTypeChildren];
    }

    public int getMaxLogicalZoneId() {
        return featureArray.intProperties[INT_maxLogicalZoneId];
    }

    public Object getProxy() {
        return featureArray.objectProperties[OBJECT_proxy];
    }

    /**
     * An unchanged value returns true and skips both persistence and notification; for example,
     * setHwAddress(102) on a fresh element does nothing.
     */
    public final boolean setHwAddress(int value) {

        synchronized (this) {

            if (value!=featureArray.intProperties[INT_hwAddress]) {

                // The slot is updated before the store. If the store fails, the new value stays in
                // memory, watches are not notified and false is returned.
                featureArray.intProperties[INT_hwAddress] = value;
                // Index 9 is the combined-list position given to the hwAddress description, and
                // the same number goes to storePersistentValue as its second argument.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[9], 9)) {
                    return false;
                }

                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    public final boolean setHwCategory(int value) {

        synchronized (this) {

            if (value!=featureArray.intProperties[INT_hwCategory]) {

                featureArray.intProperties[INT_hwCategory] = value;
                // Same pattern, using index 10 for hwCategory.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[10], 10)) {
                    return false;
                }

                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    public final boolean setHwType(int value) {

        synchronized (this) {

            if (value!=featureArray.intProperties[INT_hwType]) {

                featureArray.intProperties[INT_hwType] = value;
                // Same pattern, using index 11 for hwType.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[11], 11)) {
                    return false;
                }

                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    public final boolean setMaxLogicalZoneId(int value) {

        synchronized (this) {

            if (value!=featureArray.intProperties[INT_maxLogicalZoneId]) {

                featureArray.intProperties[INT_maxLogicalZoneId] = value;
                // maxLogicalZoneId uses index 13, matching the last index argument of its
                // description.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[13], 13)) {
                    return false;
                }

                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /**
     * Compares by reference, so an equal but distinct object still counts as a change. Nothing is
     * persisted, watches are notified, and true is returned on both paths.
     */
    public final boolean setProxy(Object value) {

        synchronized (this) {

            if (value!=featureArray.objectProperties[OBJECT_proxy]) {

                featureArray.objectProperties[OBJECT_proxy] = value;
    			notifyElementWatches();

                return true;
            }
            return true;
        }
    }

    /**
     * Declares no commands of its own and combines the FC20Element and QbusInterface command sets.
     */
    public interface Commands 
        extends FC20Element.Commands, QbusInterface.Commands {
    }
}
