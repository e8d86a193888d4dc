/*
 * Describes the concrete element type built on ChannelPhysInputOutputFci2007BaseElem. It redefines
 * three integer configuration properties, hwAddress, hwCategory and hwType, and gives their int
 * slots fixed default values. Its static description is built lazily from the base class's
 * description. The three new property descriptions are merged into the base property list with
 * copyFeatureList instead of being appended, and the reference and child-group lists are copied
 * over unchanged. Constructors follow the base pattern: chain to the protected constructor,
 * allocate slots, run initDerivedPropertiesArrays, then fill from a map or buffer.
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

import java.util.List;
import java.util.Map;

public class ChannelPhysInputOutputFci2007Elem extends ChannelPhysInputOutputFci2007BaseElem{

    /**
     * Slot counts are the same as the base class's, because this class adds no new slots and only
     * redefines existing int properties.
     */
    private static final int INT_PROPERTIES_COUNT = 13;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 5;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 13;
    private static final int CHILD_GROUPS_COUNT = 2;
    private static final int REFERENCES_COUNT = 1;

    /**
     * Same layout as the base list: its own name first, then the rest alphabetically, now
     * including the base class name.
     */
    private static final String [] superElements = {"ChannelPhysInputOutputFci2007Elem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ChannelPhysElem", "ChannelPhysInputOutputElem", "ChannelPhysInputOutputFci2007BaseElem", "ChannelPhysWithProxyElem", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "EposElement", "FC20Element", "PhysicalElemInterface", "QbusInterface", "ReferencablePhysicalChannelInterface", "ReferenceableInterface"};

    /**
     * Hides the base class's field, so this type keeps its own description separate from the base
     * one.
     */
    private static ElementTypeDescription elementTypeDescription=null;

    /**
     * The base constructor runs first and builds the base description, then this class builds its
     * own, which depends on the base description.
     */
    protected ChannelPhysInputOutputFci2007Elem(DsElementInitializerObject dsElementInitializerObject){
         super(dsElementInitializerObject);
         if (elementTypeDescription==null) {
            createElementTypeDescription();
         }
    }

     /**
      * This class's own private initArrays is called here; the base class's private version is not
      * reached on this path.
      */
     public ChannelPhysInputOutputFci2007Elem(Map propertiesAndReferences )throws QuickletException{

        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Slots are allocated and the derived defaults written before decode, so decoded values can
     * still replace those defaults.
     */
    public ChannelPhysInputOutputFci2007Elem(DecodeData buffer   )throws QuickletException{

        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public ChannelPhysInputOutputFci2007Elem()throws QuickletException{

        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * The property list is merged with overrides, while the references and child groups are the
     * base lists copied with nothing added.
     */
    private static void createElementTypeDescription() {
       PropertyDescription [] propertyList;
       ReferenceDescription [] referenceList;
       ChildGroupDescription [] childGroupList;

       propertyList=new PropertyDescription[3];
       referenceList = new ReferenceDescription[0];
       childGroupList = new ChildGroupDescription[0];
       // The three entries are subtracted from the combined size below, so the merged list stays
       // the same length as the base list: for a base of N entries, N + 3 − 3 = N.
       int [] overwrittenPropertyIndexList=new int[] {0,1,2};

       try {
          // The arguments 10, 11 and 12 match the intProperties slots that
          // initDerivedPropertiesArrays fills; 34, 35 and 36 follow on from the 33 used for
          // failsafePosition in the base class.
          propertyList[0]= AbstractDsElement.elementServices.createPropertyDescription("hwAddress",ElementPropertyType.INT,FeatureCategory.CONFIG,false,true,1,1,false,10,34,int.class,AbstractDsElement.elementServices.getFeatureCodecInt(),null);
          propertyList[1]= AbstractDsElement.elementServices.createPropertyDescription("hwCategory",ElementPropertyType.INT,FeatureCategory.CONFIG,false,true,1,1,false,11,35,int.class,AbstractDsElement.elementServices.getFeatureCodecInt(),null);
          propertyList[2]= AbstractDsElement.elementServices.createPropertyDescription("hwType",ElementPropertyType.INT,FeatureCategory.CONFIG,false,true,1,1,false,12,36,int.class,AbstractDsElement.elementServices.getFeatureCodecInt(),null);
       } catch (RuntimeException e) {
          String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,new String [] {"ChannelPhysInputOutputFci2007Elem"}, e);
          AbstractDsElement.log.logp(Level.ERROR,"ChannelPhysInputOutputFci2007Elem","static()",msg.toString());
          throw new RuntimeException(msg);
       }
       CommandInfo[] commandInfos;
       commandInfos = new CommandInfo[] {
          CommandPoolImpl.rqSetCustomerText
                                        };
       // Calling the base class's static accessor ensures the base description, including
       // failsafePosition, exists before it is merged.
       PropertyDescription[] fatherProperties=ChannelPhysInputOutputFci2007BaseElem.elementTypeDescription().getPropertyList();
       List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, (fatherProperties.length + propertyList.length) - overwrittenPropertyIndexList.length);
       // The array passed to toArray is given the expected merged size, so when the list has
       // exactly that size it is filled in place.
       PropertyDescription [] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[(fatherProperties.length + propertyList.length) - overwrittenPropertyIndexList.length]);

       ReferenceDescription[] fatherReferences=ChannelPhysInputOutputFci2007BaseElem.elementTypeDescription().getReferenceList();
       ReferenceDescription [] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
       System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
       System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

       ChildGroupDescription[] fatherChildGroups=ChannelPhysInputOutputFci2007BaseElem.elementTypeDescription().getChildGroupList();
       ChildGroupDescription [] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
       System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
       System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
       // Once this is assigned, the null checks in the constructor and in elementTypeDescription()
       // stop any further rebuilds.
       elementTypeDescription=AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,newReferenceList,newChildGroupList,commandInfos,
                                      Discipline.FIRE,ElementCategory.CHANNEL_PHYS,"ChannelPhysInputOutputFci2007Elem",false,42);
    }

    /**
     * The base defaults are applied first and these three writes run last, so they take precedence
     * over any value the base placed in slots 10 to 12.
     */
    protected void initDerivedPropertiesArrays() {
       super.initDerivedPropertiesArrays();
       // These slots belong to hwAddress, hwCategory and hwType, as given by the slot numbers in
       // createElementTypeDescription.
       featureArray.intProperties[10] = 4;
       featureArray.intProperties[11] = 70;
       featureArray.intProperties[12] = 400;
    }

    /**
     * This matches the base class's initArrays; because that method is private, this class needs
     * its own copy for its constructors.
     */
    private void initArrays() {
       featureArray.intProperties=new int[INT_PROPERTIES_COUNT];
       featureArray.longProperties=new long[LONG_PROPERTIES_COUNT];
       featureArray.booleanProperties=new boolean[BOOLEAN_PROPERTIES_COUNT];
       featureArray.byteProperties=new byte[BYTE_PROPERTIES_COUNT];
       featureArray.objectProperties=new Object[OBJECT_PROPERTIES_COUNT];
       featureArray.childGroupList=createList(CHILD_GROUPS_COUNT);
       featureArray.referenceList=createList(REFERENCES_COUNT);
       // The override above runs on the freshly allocated int array, so the defaults are written
       // into the arrays this instance will actually use.
       initDerivedPropertiesArrays();
    }

    /**
     * Returns this class's description, which includes the merged hw properties, instead of the
     * base class's description.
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
     * Returns a fresh copy, so callers cannot change the shared static list.
     */
    public String [] getSuperElements() {
       String [] arrayToReturn=new String[superElements.length];
       System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
       return arrayToReturn;
    }


    /**
     * Adds no commands and exposes the base command set unchanged.
     */
    public interface Commands extends ChannelPhysInputOutputFci2007BaseElem.Commands{
    }

}
