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
 * Abstract submodule type that adds the hwAddress, hwCategory and hwType int properties and the
 * proxy object slot to SubmoduleElem. The proxy slot has no entry in the property list.
 */
public abstract class SubmoduleRtBaseElem extends SubmoduleElem implements QbusInterface   {
    private static final int INT_PROPERTIES_COUNT = 13;
    /**
     * Int slots 10 to 12 follow the parent's slots 0 to 9. They match property-list indexes 26 to
     * 28.
     */
    protected static final int INT_hwAddress = 10;
    protected static final int INT_hwCategory = 11;
    protected static final int INT_hwType = 12;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int OBJECT_PROPERTIES_COUNT = 11;
    /**
     * The proxy object slot is never added to the property list, so setProxy neither persists the
     * value nor reports a failure.
     */
    protected static final int OBJECT_proxy = 10;
    private static final int CHILD_GROUPS_COUNT = 5;
    private static final String[] superElements = {"SubmoduleRtBaseElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ModuleInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface", "SubmoduleElem"};
    private static ElementTypeDescription elementTypeDescription = null;
    
    /**
     * Builds the shared type description on first construction only. Every constructor routes
     * through here before it allocates the arrays.
     */
    protected SubmoduleRtBaseElem(DsElementInitializerObject dsElementInitializerObject){
        super(dsElementInitializerObject);
        if (elementTypeDescription == null){
            createElementTypeDescription();
        }
    }
    
/**
 * Constructs a new element from the given properties and references.
 *
 * @param propertiesAndReferences A map containing the properties and references of the element.
 *
 * @throws QuickletException if there was an error during creation of the element.
 */
    public SubmoduleRtBaseElem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        // The arrays must exist before setFields writes into them.
        initArrays();
        setFields(propertiesAndReferences);
    }

/**
 * Restores an element from the data of the persistent storage.
 *
 * @param buffer The data of the element's properties, which must be restored.
 *
 * @throws QuickletException if there was an error during creation of the element.
 */
    public SubmoduleRtBaseElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        // The arrays must exist before decode fills them from the persisted buffer.
        initArrays();
        decode(buffer);
    }

    public SubmoduleRtBaseElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Appends three int properties after the parent's properties, at combined indexes 26, 27 and
     * 28. The setters below use these same indexes.
     */
    private static void createElementTypeDescription(){
        PropertyDescription[] propertyList = new PropertyDescription[3];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];

        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        try {
            // The arguments 10 and 26 are the int slot and the combined list index. The same
            // pattern applies to 11/27 and 12/28 on the next lines.
            propertyList[0] = elementServices.createPropertyDescription("hwAddress",ElementPropertyType.INT,FeatureCategory.CONFIG,false,true,1,1,false,10,26,Integer.TYPE,elementServices.getFeatureCodecInt(),null);
            propertyList[1] = elementServices.createPropertyDescription("hwCategory",ElementPropertyType.INT,FeatureCategory.CONFIG,false,true,1,1,false,11,27,Integer.TYPE,elementServices.getFeatureCodecInt(),null);
            propertyList[2] = elementServices.createPropertyDescription("hwType",ElementPropertyType.INT,FeatureCategory.CONFIG,false,true,1,1,false,12,28,Integer.TYPE,elementServices.getFeatureCodecInt(),null);
        } catch (RuntimeException e) {
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"SubmoduleRtBaseElem"}, e);
            log.logp(Level.ERROR, "SubmoduleRtBaseElem", "static()", msg.toString());
            // A bad property description makes the type unusable, so the failure is logged and
            // rethrown rather than returning a partial description.
            throw new RuntimeException(msg);
        }

        CommandInfo[] commandInfos = {CommandPoolImpl.rqSetCustomerText};

        // Calling the parent's static accessor builds the parent's description first if it does
        // not exist yet.
        PropertyDescription[] fatherProperties = SubmoduleElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
        System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,propertyList.length);

        ReferenceDescription[] fatherReferences = SubmoduleElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
        System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);

        ChildGroupDescription[] fatherChildGroups = SubmoduleElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
        System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);

        // Stored in the static field, so every instance and every subclass lookup through this
        // class share this one description.
        elementTypeDescription= elementServices.createElementTypeDescription(newPropertyList,newReferenceList,newChildGroupList,commandInfos,Discipline.FIRE,ElementCategory.SUBMODULE,"SubmoduleRtBaseElem",false,36);
    }

/**------------------------------------------------------------------------
 * This method creates  the fields and initializes all properties, which are common for all types of DSElement creation
 *
 */

  private void initArrays(){
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

    initDerivedPropertiesArrays();
  }
       
/**------------------------------------------------------------------------
 * Sets the default values of the properties introduced by this class.
 */

protected void initDerivedPropertiesArrays() {
    // The parent's defaults must run first, because this method only sets slots 10 to 12.
    super.initDerivedPropertiesArrays();
    // The defaults are 8 for hwAddress, 13 for hwCategory and 10 for hwType. Elements built from a
    // map or a buffer may overwrite them afterwards.
    featureArray.intProperties[10] = 8;
    featureArray.intProperties[11] = 13;
    featureArray.intProperties[12] = 10;
  }
  
  
//DOC:  elementTypeMethods_START

/**
 * This method returns the ElementTypeDescription of the object.
 *
 * @return The EementTypeDescription's object
 */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

/**
 * This method returns the ElementTypeDescription of the object.
 *
 * @return The EementTypeDescription's object
 */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

/**
 * Returns a String array containing the superElements for this element.
 *
 * @return A String array containing the superElements for this element.
 */
public String[] getSuperElements() {
    // Returns a copy so callers cannot change the shared static array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
    return arrayToReturn;
}

//DOC:  elementTypeMethods_END


//DOC: ReferencedElements_START

public interface Commands extends QbusInterface.Commands, SubmoduleElem.Commands{}


//DOC: ReferencedElements_END

//DOC: getProperties_START

    /**
     * Returns the value of the property hwAddress for the element.
     *
     * @return The value of the property hwAddress.
     */
    public int getHwAddress() {

        return featureArray.intProperties[INT_hwAddress];

    }

    /**
     * Returns the value of the property hwCategory for the element.
     *
     * @return The value of the property hwCategory.
     */
    public int getHwCategory() {

        return featureArray.intProperties[INT_hwCategory];

    }

    /**
     * Returns the value of the property hwType for the element.
     *
     * @return The value of the property hwType.
     */
    public int getHwType() {

        return featureArray.intProperties[INT_hwType];

    }

    /**
     * Returns the value of the property proxy for the element.
     *
     * @return The value of the property proxy.
     */
    public Object getProxy() {

        return featureArray.objectProperties[OBJECT_proxy];

    }

//DOC: getProperties_END


//DOC: setProperty_START
    /**
     * Sets the value of the property hwAddress for the element.
     *
     * @param value properties value.
     *
     * @return 'true' if property has been set, otherwise an error occurred.
     */
    public final boolean setHwAddress(int value) {

        // The value is compared and stored under the element's lock, so concurrent setters cannot
        // interleave.
        synchronized (this) {

            // An unchanged value returns true without persisting the value or notifying watches.
            if (value != featureArray.intProperties[INT_hwAddress]) {

                featureArray.intProperties[INT_hwAddress] = value;
                
                // Index 26 is hwAddress in the combined property list. If persisting fails, the
                // new value stays in memory, watches are not notified, and the method returns
                // false.
                if (storePersistentValue(getElementTypeDescription().getPropertyList()[26], 26)) {
                    notifyElementWatches();

                    return true;
                } else {
                    return false;
                }

            } else {

                return true;

            }
        }

    }

    /**
     * Sets the value of the property hwCategory for the element.
     *
     * @param value properties value.
     *
     * @return 'true' if property has been set, otherwise an error occurred.
     */
    public final boolean setHwCategory(int value) {

        synchronized (this) {

            if (value != featureArray.intProperties[INT_hwCategory]) {

                featureArray.intProperties[INT_hwCategory] = value;
                
                // Index 27 is hwCategory in the combined property list. If persisting fails, the
                // new value stays in memory, watches are not notified, and the method returns
                // false.
                if (storePersistentValue(getElementTypeDescription().getPropertyList()[27], 27)) {
                    notifyElementWatches();

                    return true;
                } else {
                    return false;
                }

            } else {

                return true;

            }
        }

    }

    /**
     * Sets the value of the property hwType for the element.
     *
     * @param value properties value.
     *
     * @return 'true' if property has been set, otherwise an error occurred.
     */
    public final boolean setHwType(int value) {

        synchronized (this) {

            if (value != featureArray.intProperties[INT_hwType]) {

                featureArray.intProperties[INT_hwType] = value;
                
                // Index 28 is hwType in the combined property list. If persisting fails, the new
                // value stays in memory, watches are not notified, and the method returns false.
                if (storePersistentValue(getElementTypeDescription().getPropertyList()[28], 28)) {
                    notifyElementWatches();

                    return true;
                } else {
                    return false;
                }

            } else {

                return true;

            }
        }

    }

/**
 * Sets the value of the property proxy for the element.
 *
 * @param value properties value.
 *
 * @return 'true' if property has been set, otherwise an error occurred.
 */
    public final boolean setProxy(Object value) {

        synchronized (this) {

            // The comparison is by reference, so an equal but distinct object counts as a change
            // and triggers a notification.
            if (value != featureArray.objectProperties[OBJECT_proxy]) {

                featureArray.objectProperties[OBJECT_proxy] = value;
                
                
                // Only watchers are notified; the proxy value is never persisted.
                notifyElementWatches();

                return true;

            } else {

                return true;

            }
        }

    }

//DOC: setProperty_END

}
