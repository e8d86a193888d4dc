/*
 * Describes a fire-discipline physical input/output channel element type that adds one enum
 * configuration property, failsafePosition, to what ChannelPhysInputOutputElem already describes.
 * A static ElementTypeDescription is built lazily the first time a constructor or
 * elementTypeDescription() needs it. It merges the parent's property, reference and child-group
 * lists with the local additions. Each public constructor chains to the protected one, allocates
 * the per-instance featureArray slots and then fills them from a map or a decode buffer. The
 * failsafePosition getter and setter work on object slot 12, and the setter persists and notifies
 * watchers only when the value changes.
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

public abstract class ChannelPhysInputOutputFci2007BaseElem extends ChannelPhysInputOutputElem{

    /**
     * Sizes of the featureArray slot arrays that initArrays allocates; an object count of 13 makes
     * 12 the last slot, which OBJECT_failsafePosition names and the getter and setter index
     * directly.
     */
    private static final int INT_PROPERTIES_COUNT = 13;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 5;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 13;

    // ---------------- Id of failsafePosition
    protected static final int OBJECT_failsafePosition = OBJECT_PROPERTIES_COUNT -1;


    private static final int CHILD_GROUPS_COUNT = 2;
    private static final int REFERENCES_COUNT = 1;

    /**
     * This class's own name comes first, followed by the other type and interface names in
     * alphabetical order; callers only ever receive copies of it.
     */
    private static final String [] superElements = {"ChannelPhysInputOutputFci2007BaseElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ChannelPhysElem", "ChannelPhysInputOutputElem", "ChannelPhysWithProxyElem", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "EposElement", "FC20Element", "PhysicalElemInterface", "QbusInterface", "ReferencablePhysicalChannelInterface", "ReferenceableInterface"};

    /**
     * One description is shared by all instances and is filled on first use; this private field
     * hides the parent's field of the same name, so each class caches its own description.
     */
    private static ElementTypeDescription elementTypeDescription=null;

    // --- classvariable for enum in failsafePosition
    static Class failsafePositionEnumClass;

    /**
     * Every other constructor chains here, so the type description exists before any instance data
     * is set; no slot arrays are allocated on this path.
     */
    protected ChannelPhysInputOutputFci2007BaseElem(DsElementInitializerObject dsElementInitializerObject){
         super(dsElementInitializerObject);
         if (elementTypeDescription==null) {
            createElementTypeDescription();
         }
    }

     /**
      * initArrays must run before setFields, otherwise the map values would have no slot arrays to
      * be written into.
      */
     public ChannelPhysInputOutputFci2007BaseElem(Map propertiesAndReferences )throws QuickletException{

        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Same order as the map constructor: slots are allocated first, then decode fills them from
     * the buffer.
     */
    public ChannelPhysInputOutputFci2007BaseElem(DecodeData buffer   )throws QuickletException{

        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public ChannelPhysInputOutputFci2007BaseElem()throws QuickletException{

        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the description as the parent's lists followed by this class's additions; here that
     * means one extra property, no extra references, no extra child groups, and the command list.
     */
    private static void createElementTypeDescription() {
       PropertyDescription [] propertyList;
       ReferenceDescription [] referenceList;
       ChildGroupDescription [] childGroupList;

       propertyList=new PropertyDescription[1];
       referenceList = new ReferenceDescription[0];
       childGroupList = new ChildGroupDescription[0];

       try {
          // The 12 matches the objectProperties slot read by getFailsafePosition, and the 33
          // matches the property-list index setFailsafePosition looks up; FREEZE is passed as the
          // default value.
          propertyList[0]= AbstractDsElement.elementServices.createPropertyDescription("failsafePosition",ElementPropertyType.ENUM,FeatureCategory.CONFIG,false,true,1,1,false,12,33,(failsafePositionEnumClass==null?failsafePositionEnumClass=classForName("com.siemens.fsp.f20.mdgen.FailsafePositionEnum"):failsafePositionEnumClass),AbstractDsElement.elementServices.getFeatureCodecEnum(),FailsafePositionEnum.FREEZE);
       } catch (RuntimeException e) {
          String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,new String [] {"ChannelPhysInputOutputFci2007BaseElem"}, e);
          AbstractDsElement.log.logp(Level.ERROR,"ChannelPhysInputOutputFci2007BaseElem","static()",msg.toString());
          throw new RuntimeException(msg);
       }
       CommandInfo[] commandInfos;
       commandInfos = new CommandInfo[] {
          CommandPoolImpl.rqSetCustomerText
                                        };
       // Calling the parent's static accessor makes the parent build its own description first if
       // it has not yet done so.
       PropertyDescription[] fatherProperties=ChannelPhysInputOutputElem.elementTypeDescription().getPropertyList();
       PropertyDescription [] newPropertyList = new PropertyDescription[fatherProperties.length+propertyList.length];
       System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
       System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

       ReferenceDescription[] fatherReferences=ChannelPhysInputOutputElem.elementTypeDescription().getReferenceList();
       ReferenceDescription [] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
       System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
       System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

       ChildGroupDescription[] fatherChildGroups=ChannelPhysInputOutputElem.elementTypeDescription().getChildGroupList();
       ChildGroupDescription [] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
       System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
       System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
       // Once this assignment is made, the null checks in the constructor and in
       // elementTypeDescription() skip any further rebuilds.
       elementTypeDescription=AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,newReferenceList,newChildGroupList,commandInfos,
                                      Discipline.FIRE,ElementCategory.CHANNEL_PHYS,"ChannelPhysInputOutputFci2007BaseElem",false,39);
    }

    private void initArrays() {
       featureArray.intProperties=new int[INT_PROPERTIES_COUNT];
       featureArray.longProperties=new long[LONG_PROPERTIES_COUNT];
       featureArray.booleanProperties=new boolean[BOOLEAN_PROPERTIES_COUNT];
       featureArray.byteProperties=new byte[BYTE_PROPERTIES_COUNT];
       featureArray.objectProperties=new Object[OBJECT_PROPERTIES_COUNT];
       // Two child-group lists and one reference list are created for each instance, independent
       // of the shared description.
       featureArray.childGroupList=createList(CHILD_GROUPS_COUNT);
       featureArray.referenceList=createList(REFERENCES_COUNT);
       // Runs after every slot array exists, so an override in a subclass can write default values
       // into them.
       initDerivedPropertiesArrays();
    }

    /**
     * Each class overrides this to return its own cached field, so an instance reports the
     * description of its most derived class.
     */
    public ElementTypeDescription getElementTypeDescription() {
       return elementTypeDescription;
    }

    public static ElementTypeDescription elementTypeDescription() {
       if (elementTypeDescription==null) {
          createElementTypeDescription();
       }
       return elementTypeDescription;
    }

    /**
     * Returns a fresh copy, so changes a caller makes to the array never reach the shared static
     * list.
     */
    public String [] getSuperElements() {
       String [] arrayToReturn=new String[superElements.length];
       System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
       return arrayToReturn;
    }


    /**
     * Adds no commands of its own and exposes the parent's command set unchanged.
     */
    public interface Commands extends ChannelPhysInputOutputElem.Commands{
    }

// GETTER AND SETTER FOR PROPERTY failsafePosition
    public FailsafePositionEnum getFailsafePosition() {
            // Reads slot 12 without taking the lock that the setter uses.
            return (FailsafePositionEnum)featureArray.objectProperties[12];
        }

    /**
     * value must not be null, because equals is called on it; setting an equal value returns true
     * without persisting or notifying watchers.
     */
    public final boolean setFailsafePosition(FailsafePositionEnum value) {
        synchronized(this) {
            if ( !value.equals( featureArray.objectProperties[12] ) ) {
                featureArray.objectProperties[12]=value;
                 // The new value is already in the slot when persisting is tried; on failure the
                 // method returns false and watchers are not notified.
                 if (!storePersistentValue(getElementTypeDescription().getPropertyList()[33],33)) {
                       return false;
                 }
                 // Watchers are told about the change only after the value has been stored and
                 // persisted.
                 notifyElementWatches();
            }
            return true;
       }
    }
    /**
     * A missing class is turned into NoClassDefFoundError, an unchecked error, so static
     * initialization code does not have to declare a checked exception.
     */
    static Class classForName(String className) {
        try {
           return Class.forName(className);
        } catch (ClassNotFoundException e) {
           throw new NoClassDefFoundError(e.getMessage());
        }
     }
}
