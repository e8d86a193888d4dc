/*
 * Holds the state of one detector element type built on DeviceMXLDetectorElem, adding a
 * sensitivity value stored as an int and one sensor child. All instances share one type
 * description. It is created lazily by merging the parent's property, reference and child group
 * lists with this type's own entries and commands. The protected constructor guarantees that
 * description exists. Each public constructor then allocates the feature arrays, writes defaults,
 * and fills values from a map, a decode buffer, or nothing. Getters and setters use slot numbers
 * that must agree with those in the description.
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
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public class DeviceMXLDetectorILI1BHElem extends DeviceMXLDetectorElem
            implements DiagnosticDetectorSensitivityInterface {
    /**
     * Array lengths for the whole element, parent slots included; any slot index used must be
     * below its count.
     */
    private static final int INT_PROPERTIES_COUNT = 16;
    /**
     * Same value as the slot number passed for the sensitivity property description; keep both in
     * step.
     */
    protected static final int INT_sensitivityPercentagePerFoot = 15;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 5;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 13;
    /**
     * Four group slots, of which the sensor uses index 3.
     */
    private static final int CHILD_GROUPS_COUNT = 4;
    
    // Childgroup indices:
    protected static final int childGroup_sensor = 3;
    
    /**
     * Starts with this type's own name; only copies leave the class.
     */
    private static final String[] superElements = 
            { "DeviceMXLDetectorILI1BHElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface", "DeviceMXLDetectorElem", "DeviceMXLElem", "DiagnosticDetectorSensitivityInterface", "EposElement", "ExternalAiOrBaseSounderMXLInterface", "FC20Element", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface" };
    /**
     * Null until first built, then shared by every instance.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    // Lazily resolved DsElement class
    static Class dsElementClass;
    /**
     * Reached first by every public constructor, so the description exists before fields are
     * touched.
     */
    protected DeviceMXLDetectorILI1BHElem( DsElementInitializerObject dsElementInitializerObject ) {
        super( dsElementInitializerObject );
        if ( elementTypeDescription == null )
            createElementTypeDescription();
    }
    /**
     * Allocation and defaults precede setFields so supplied values override defaults.
     */
    public DeviceMXLDetectorILI1BHElem( Map propertiesAndReferences ) throws QuickletException {
        this( dsElementInitializerObject );
        initArrays();
        setFields( propertiesAndReferences );
    }
    /**
     * Values not present in the buffer stay at their defaults.
     */
    public DeviceMXLDetectorILI1BHElem( DecodeData buffer ) throws QuickletException {
        this( dsElementInitializerObject );
        initArrays();
        decode( buffer );
    }
    /**
     * Leaves only the defaults from initDerivedPropertiesArrays.
     */
    public DeviceMXLDetectorILI1BHElem() throws QuickletException {
        this( dsElementInitializerObject );
        initArrays();
    }
    /**
     * Builds the merged description from the parent's, which the parent's accessor creates if it
     * is still missing.
     */
    private static void createElementTypeDescription() {
        // One entry overrides an inherited property rather than adding one: a parent with 20
        // properties yields 21 merged entries.
        int[] overwrittenPropertyIndexList = {0};
        PropertyDescription[] propertyList = new PropertyDescription[2];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
        try {
		    // hwType is redeclared at int slot 7, whose default is 57.
		    propertyList[0] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 36, int.class, elementServices.getFeatureCodecInt(), null);
		    propertyList[1] = elementServices.createPropertyDescription("sensitivityPercentagePerFoot", ElementPropertyType.FLOATTHREEDECIMALPLACESASINT, FeatureCategory.PROCESS, false, true, 1, 1, false, 15, 37, int.class, elementServices.getFeatureCodecInt(), null);
        } catch (RuntimeException e) {
            // Property creation errors are logged at ERROR level and raised again as
            // RuntimeException carrying the formatted message.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"DeviceMXLDetectorILI1BHElem"}, e);
            log.logp(Level.ERROR, "DeviceMXLDetectorILI1BHElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        // Sensor group at index 3; dsElementClass caches the looked-up DsElement class.
        childGroupList[0] = elementServices.createChildGroupDescription("sensor", FeatureCategory.CONFIG, "ChannelPhysSensorMXLAutomaticOpticalElem", true, 1, 1, false, 3, 41, ( dsElementClass == null ? (dsElementClass = classForName ("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass ), elementServices.getFeatureCodecChildGroup());
        CommandInfo[] commandInfos = {CommandPoolImpl.rqReportParameterSet, CommandPoolImpl.rqReportSensitivity, CommandPoolImpl.rqSetCustomerText};
        PropertyDescription[] fatherProperties = com.siemens.fsp.f20.mdgen.DeviceMXLDetectorElem.elementTypeDescription().getPropertyList();
        // The merge size and the array size are computed the same way so they agree.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        ReferenceDescription[] fatherReferences = com.siemens.fsp.f20.mdgen.DeviceMXLDetectorElem.elementTypeDescription().getReferenceList();
        // No own references, so the new array only repeats the parent's.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = com.siemens.fsp.f20.mdgen.DeviceMXLDetectorElem.elementTypeDescription().getChildGroupList();
        // Own group goes after the parent's groups, matching index 3 if the parent has three.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.DEVICE_OTHER, "DeviceMXLDetectorILI1BHElem", false, 47);
    }
    /**
     * Fresh arrays for each instance, followed by defaults.
     */
    private void initArrays() {
        featureArray.intProperties      = new int[INT_PROPERTIES_COUNT];    
        featureArray.longProperties     = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties  = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties     = new byte[BYTE_PROPERTIES_COUNT]; 
        featureArray.objectProperties   = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList     = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }
    /**
     * Calls the parent first so these defaults win on shared slots.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();	
        // Placeholder sensitivity until real values arrive.
        featureArray.intProperties[INT_sensitivityPercentagePerFoot] = 65535;
        featureArray.intProperties[7] = 57;

    }
    /**
     * Safe to skip the null check because construction already built it.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }
    /**
     * Lazy builder used by addToSensor and removeFromSensor.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if ( elementTypeDescription == null )
            createElementTypeDescription();
        return elementTypeDescription;
    }
    /**
     * Returns a copy to protect the shared array.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = 
                new String[superElements.length];
        System.arraycopy( superElements, 0,
                          arrayToReturn, 0, superElements.length );
        return arrayToReturn;
    }
    public int getSensitivityPercentagePerFoot() {
        return featureArray.intProperties[INT_sensitivityPercentagePerFoot];
    }
    /**
     * Synchronized on the element; notification fires only when the stored value differs, and the
     * result is always true.
     */
    public final boolean setSensitivityPercentagePerFoot( final int value ) {
	synchronized ( this ) {
            if ( value != featureArray.intProperties[INT_sensitivityPercentagePerFoot] ) {
                featureArray.intProperties[INT_sensitivityPercentagePerFoot] = value;
		notifyElementWatches();
                return true;
            } else
                return true;
        }
    }
    /**
     * Casts the single group 3 child; a mismatched type raises ClassCastException.
     */
    public ChannelPhysSensorMXLAutomaticOpticalElem getSensor() {
        return (ChannelPhysSensorMXLAutomaticOpticalElem)featureArray.childGroupList.getSingle( childGroup_sensor );
    }
    public int addToSensor(ChannelPhysSensorMXLAutomaticOpticalElem child) throws ClassCastException, 
                                                           IllegalArgumentException, NotInConfigurationModeException {
        return this.addChild( child, elementTypeDescription().getChildGroupDescription( childGroup_sensor ) );
    }
    /**
     * Uses the same group 3 description as addToSensor so both follow the same rules.
     */
    public int removeFromSensor(ChannelPhysSensorMXLAutomaticOpticalElem child) throws ClassCastException, 
                                                           IllegalArgumentException, NotInConfigurationModeException {
        return this.removeChild( child, elementTypeDescription().getChildGroupDescription( childGroup_sensor ) );
    }
    public interface Commands extends DeviceMXLDetectorElem.Commands, DiagnosticDetectorSensitivityInterface.Commands {
    }
     /**
      * Wraps ClassNotFoundException in NoClassDefFoundError, an unchecked error.
      */
     static Class classForName (String className)
     {
          try 
          { 
              return Class.forName(className); 
          } 
          catch (ClassNotFoundException ex) 
          { 
              throw new NoClassDefFoundError(ex.getMessage()); 
          }
     }
}
