package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

// --------------------------------   ChannelLogOutputFireElem   --------------------------------

/**
 * ChannelLogOutputFireElem class
 */

public abstract class ChannelLogOutputFireElem extends ChannelLogOutputElem 
{

    private static final int INT_PROPERTIES_COUNT = 11;

    private static final int LONG_PROPERTIES_COUNT = 5;

    private static final int BOOLEAN_PROPERTIES_COUNT = 3;

    private static final int BYTE_PROPERTIES_COUNT = 1;

    private static final int OBJECT_PROPERTIES_COUNT = 15;

    protected static final int OBJECT_mode = 14;

    private static final int CHILD_GROUPS_COUNT = 15;

    protected static final int childGroup_incidentActive = 12;

    protected static final int childGroup_incidentIsol = 13;

    protected static final int childGroup_incidentTestActivation = 14;

    private static final int REFERENCES_COUNT = 1;

    private static final String[] superElements = {"ChannelLogOutputFireElem","ApplicationObjectInterface","BACnetIntrinsicReportingInterface","BACnetLifeSafetyInterface","BACnetLifeSafetyPointInterface","BACnetStructuredViewInterface","ChannelLogElem","ChannelLogInterface","ChannelLogOutputElem","ConfigurationAppendixableInterface","CustomerTextDerivableInterface","EposElement","FC20Element","ReferencableLogicalChannelInterface","ReferenceableInterface","ReportControlEffectActivationInterface"};

    private static ElementTypeDescription elementTypeDescription = null; 

// ---------- Interface Commands ----------

    /**
     * Interface containing the command constants of the ChannelLogOutputFireElem.
     */
    public interface Commands extends ChannelLogOutputElem.Commands
    {

        /** The RQ_ACTIVATE command. */
        public static final Command RQACTIVATE = com.siemens.fsp.epos.tl.Command.RQACTIVATE;

        /** The RQ_DEACTIVATE command. */
        public static final Command RQDEACTIVATE = com.siemens.fsp.epos.tl.Command.RQDEACTIVATE;

        /** The RQ_OFF command. */
        public static final Command RQOFF = com.siemens.fsp.epos.tl.Command.RQOFF;

        /** The RQ_ON command. */
        public static final Command RQON = com.siemens.fsp.epos.tl.Command.RQON;

    }


   static Class modeEnumClass;

   static Class dsElementClass;

// --------------------------------  constructors  --------------------------------

    /**
     * Instantiates a ChannelLogOutputFireElem.
     *
     * @param initObject contains all data entered by generating element 
     */
    protected ChannelLogOutputFireElem(DsElementInitializerObject initObject) 
    {
       super(initObject);
       // The shared description is built lazily by the first instance; the null check is not
       // synchronized, so two threads may both build it and the later assignment wins.
       if ( elementTypeDescription == null ) {
         createElementTypeDescription();
       }
    }

    /**
     * Instantiates a ChannelLogOutputFireElem with properties and references set to the values contained in propertiesAndReferences.
     *
     * @param propertiesAndReferences Map containing the properties and references with corresponding values.
     * @throws QuickletException if DsElement creation fails
     */
    public ChannelLogOutputFireElem(Map propertiesAndReferences) throws QuickletException 
    {
       // Each public constructor first runs the protected one so the type description exists
       // before arrays are sized and fields are filled.
       this(AbstractDsElement.dsElementInitializerObject);
       // Arrays must exist before setFields or decode writes into them.
       initArrays();
       setFields(propertiesAndReferences);
    }

    /**
     * Instantiates a ChannelLogOutputFireElem with properties and references decoded from buffer.
     *
     * @param buffer contains encoded data
     * @throws QuickletException if DsElement creation fails
     */
    public ChannelLogOutputFireElem(DecodeData buffer) throws QuickletException 
    {
       this(AbstractDsElement.dsElementInitializerObject);
       initArrays();
       decode(buffer);
    }

    /**
     * Instantiates a ChannelLogOutputFireElem with default values for properties and references.
     *
     * @throws QuickletException if DsElement creation fails
     */
    public ChannelLogOutputFireElem() throws QuickletException 
    {
       this(AbstractDsElement.dsElementInitializerObject);
       initArrays();
    }


// ------------------------------- ElementTypeDescription ----------------------------------

   private static void createElementTypeDescription() { 
       PropertyDescription[] propertyList = new PropertyDescription[1];
       ReferenceDescription[] referenceList = new ReferenceDescription[0];
       ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];
       try {
       // The mode property is appended after the parent's properties, so its position in the
       // merged list is 33 and its value slot is object index 14 (OBJECT_mode); a parent property
       // added or removed shifts 33 and breaks setMode, which reads the description at that fixed
       // index.
       propertyList[0]=AbstractDsElement.elementServices.createPropertyDescription("mode",ElementPropertyType.ENUM,FeatureCategory.PROCESS,true,true,1,1,false,14,33,modeEnumClass == null ? modeEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ModeEnum") : modeEnumClass,AbstractDsElement.elementServices.getFeatureCodecEnum(),com.siemens.fsp.f20.mdgen.ModeEnum.ON);
       } catch(RuntimeException e) {
          String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,new String[]{"ChannelLogOutputFireElem"},e);
          AbstractDsElement.log.logp(Level.ERROR,"ChannelLogOutputFireElem","static()",msg.toString());
          throw new RuntimeException(msg);
       }
       // The three child groups use slots 12 to 14, directly after the parent's groups, matching
       // the childGroup_ constants and the 15 lists created in initArrays.
       childGroupList[0]=AbstractDsElement.elementServices.createChildGroupDescription("incidentActive",FeatureCategory.CONFIG,"IncidentActiveElem",true,1,1,false,12,47,dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,AbstractDsElement.elementServices.getFeatureCodecChildGroup());
       childGroupList[1]=AbstractDsElement.elementServices.createChildGroupDescription("incidentIsol",FeatureCategory.CONFIG,"IncidentIsolElem",true,1,1,false,13,48,dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,AbstractDsElement.elementServices.getFeatureCodecChildGroup());
       childGroupList[2]=AbstractDsElement.elementServices.createChildGroupDescription("incidentTestActivation",FeatureCategory.CONFIG,"IncidentTestActivationElem",true,1,1,false,14,49,dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,AbstractDsElement.elementServices.getFeatureCodecChildGroup());
       CommandInfo[] commandInfos = new CommandInfo[]{CommandPoolImpl.rqActivate, CommandPoolImpl.rqDeactivate, CommandPoolImpl.rqOff, CommandPoolImpl.rqOn, CommandPoolImpl.rqRemoveDevice, CommandPoolImpl.rqSetCustomerText};
       // Parent descriptions come first in each merged array so inherited feature indexes stay
       // valid in this subtype; reordering the copies would shift every index.
       PropertyDescription[] fatherProperties = ChannelLogOutputElem.elementTypeDescription().getPropertyList();
       PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
       System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
       System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
       propertyList = newPropertyList;
       ReferenceDescription[] fatherReferences = ChannelLogOutputElem.elementTypeDescription().getReferenceList();
       ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
       System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
       System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
       referenceList = newReferenceList;
       ChildGroupDescription[] fatherChildGroups = ChannelLogOutputElem.elementTypeDescription().getChildGroupList();
       ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
       System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
       System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
       childGroupList = newChildGroupList;
       // The description is published only after the full merge, so a failure part-way leaves the
       // field null and the next caller retries.
       elementTypeDescription=AbstractDsElement.elementServices.createElementTypeDescription(propertyList,referenceList,childGroupList,commandInfos,Discipline.FIRE,ElementCategory.OUTPUT_FIRE,"ChannelLogOutputFireElem",false,52);
   } 

// --------------------------------  initialisation  ------------------------------------

    private void initArrays() 
    {
       // our more derived elements
       featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
       featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
       featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
       featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
       featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
       featureArray.childGroupList = createList(15);
       // One reference list slot, matching REFERENCES_COUNT; this type adds no references of its
       // own.
       featureArray.referenceList = createList(1);
       initDerivedPropertiesArrays();
    }

    /**
     * Sets the default values of the derived properties ({@link #getMode()} ).
     */
    protected void initDerivedPropertiesArrays() 
    {
       // Parent defaults are set first, then mode defaults to ON, matching the default given in
       // the property description.
       super.initDerivedPropertiesArrays();
       // our more derived elements
       featureArray.objectProperties[OBJECT_mode] = com.siemens.fsp.f20.mdgen.ModeEnum.ON; 
    }


// -------------------------------  static methods  -----------------------------

    /**
     * Gets the FSP ElementTypeDescription.
     *
     * @return Returns the FSP ElementTypeDescription.
     */
    public ElementTypeDescription getElementTypeDescription() 
    {
       return elementTypeDescription;
    }

    /**
     * Gets the FSP ElementTypeDescription.
     *
     * @return Returns the FSP ElementTypeDescription.
     */
    public static ElementTypeDescription elementTypeDescription() 
    {
       if ( elementTypeDescription == null ) {
         createElementTypeDescription();
       }
       return elementTypeDescription;
    }

    /**
     * {@inheritDoc}
     */
    public String[] getSuperElements() 
    {
       // A copy is returned so callers cannot modify the shared static array.
       String[] arrayToReturn = new String[superElements.length];
       System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
       return arrayToReturn;
    }


// ------- Accessor Properties ----------

    /**
     * Gets property mode.
     * <br> possible default values: ON 
     *
     * @return Returns value of property mode
     */
    public ModeEnum getMode() 
    {
       // Returns whatever is stored in the mode slot; before initArrays runs the object array is
       // not allocated by this class.
       return (com.siemens.fsp.f20.mdgen.ModeEnum)featureArray.objectProperties[OBJECT_mode];
    }

    /**
     * Sets property mode.
     *
     * @param value The value to set.
     * @return true if the value could be set
     */
    public final boolean setMode(com.siemens.fsp.f20.mdgen.ModeEnum value) 
    {
       // Locking on the element makes compare, write, store and notify one step for concurrent
       // setters on the same instance.
       synchronized(this) {
          // Only a changed value is stored and announced; setting the current mode again returns
          // true with no store and no notification. A null value throws NullPointerException here.
          if ( !value.equals(featureArray.objectProperties[OBJECT_mode]) ) {
            boolean success = false;
            // The new value is written before persisting and is not restored if storing fails, so
            // on a false return the element already holds the new mode but no watch is notified.
            featureArray.objectProperties[OBJECT_mode]=value;
            // Index 33 is the position of mode in the merged property list built in
            // createElementTypeDescription (parent properties first, then mode); it must match the
            // 33 passed there.
            success = storePersistentValue(getElementTypeDescription().getPropertyList()[33],33);
            if ( !success ) {
              return false;
            }
            // notify element watches
            notifyElementWatches();
          }
          return true;
       }
    }


// ------- ChildGroups ----------

    /**
     * Gets the child of child group <code><b>incidentActive</b></code>.
     * @return The child
     */
    public IncidentActiveElem getIncidentActive() 
    {
       // The cast fails with ClassCastException if the slot holds a child of another type.
       return (com.siemens.fsp.f20.mdgen.IncidentActiveElem)featureArray.childGroupList.getSingle(childGroup_incidentActive);
    }

    /**
     * Gets the child of child group <code><b>incidentIsol</b></code>.
     * @return The child
     */
    public IncidentIsolElem getIncidentIsol() 
    {
       return (com.siemens.fsp.f20.mdgen.IncidentIsolElem)featureArray.childGroupList.getSingle(childGroup_incidentIsol);
    }

    /**
     * Gets the child of child group <code><b>incidentTestActivation</b></code>.
     * @return The child
     */
    public IncidentTestActivationElem getIncidentTestActivation() 
    {
       return (com.siemens.fsp.f20.mdgen.IncidentTestActivationElem)featureArray.childGroupList.getSingle(childGroup_incidentTestActivation);
    }


// ------- Set methods for the Children of the Child Group incidentActive ----------

    /**
     * Adds a child to child group <code><b>incidentActive</b></code>.
     *
     * @param child The child to add.
     * @return       The result of addChild.
     */
    public int addToIncidentActive(IncidentActiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
    {
       // The group description is fetched by slot index, so the index must match the order
       // children were declared in createElementTypeDescription.
       return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
    }

    /**
     * Removes a child from child group <code><b>incidentActive</b></code>.
     *
     * @param child The child to remove.
     * @return       The result of removeChild.
     */
    public int removeFromIncidentActive(IncidentActiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
    {
       return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
    }

// ------- Set methods for the Children of the Child Group incidentIsol ----------

    /**
     * Adds a child to child group <code><b>incidentIsol</b></code>.
     *
     * @param child The child to add.
     * @return       The result of addChild.
     */
    public int addToIncidentIsol(IncidentIsolElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
    {
       return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));
    }

    /**
     * Removes a child from child group <code><b>incidentIsol</b></code>.
     *
     * @param child The child to remove.
     * @return       The result of removeChild.
     */
    public int removeFromIncidentIsol(IncidentIsolElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
    {
       return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));
    }

// ------- Set methods for the Children of the Child Group incidentTestActivation ----------

    /**
     * Adds a child to child group <code><b>incidentTestActivation</b></code>.
     *
     * @param child The child to add.
     * @return       The result of addChild.
     */
    public int addToIncidentTestActivation(IncidentTestActivationElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
    {
       return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivation));
    }

    /**
     * Removes a child from child group <code><b>incidentTestActivation</b></code>.
     *
     * @param child The child to remove.
     * @return       The result of removeChild.
     */
    public int removeFromIncidentTestActivation(IncidentTestActivationElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
    {
       return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivation));
    }


   /**
    * Cached in the static class fields on first use; a missing class is turned into
    * NoClassDefFoundError, an Error that the RuntimeException handler above does not catch.
    */
   static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage()); 
        }
   }
}
