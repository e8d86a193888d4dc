/*
 * Describes and holds one kind of logical output channel element: it keeps everything from
 * ChannelLogOutputElem and adds an enum property mode (default ON), three mandatory single-child
 * groups and its own physicalChannel reference. One type description is shared by all instances.
 * createElementTypeDescription builds it lazily once by appending these own features to the lists
 * read from the parent's static description. Each public constructor first runs the protected one
 * (parent setup plus the lazy description build), then initArrays sizes the per-instance storage
 * and fills defaults, and only after that do setFields or decode write values into it. Getters and
 * setters use fixed slots of featureArray, and child changes go through addChild and removeChild
 * with the matching child group description.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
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

import java.util.List;
import java.util.Map;

public class ChannelLogOutputILEDElem extends com.siemens.fsp.f20.mdgen.ChannelLogOutputElem {

    /* Fixed properties array sizes */
    private static final int INT_PROPERTIES_COUNT = 11;
    private static final int LONG_PROPERTIES_COUNT = 5;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    /**
     * Fifteen object slots give indices 0 to 14, so OBJECT_mode at 14 is the last slot of the
     * array allocated in initArrays.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 15;
    /**
     * Fifteen child group slots match the indices 12 to 14 below: createElementTypeDescription
     * appends the three own groups after the parent's, so this numbering holds only while the
     * parent contributes exactly 12 groups.
     */
    private static final int CHILD_GROUPS_COUNT = 15;
    /**
     * One own reference that overwrites one parent reference gives a merged count of parent count
     * + 1 - 1, for example 1 + 1 - 1 = 1 when the parent has a single reference.
     */
    private static final int REFERENCES_COUNT = 1;

    /* Object properties index constants  */
    protected static final int OBJECT_mode = 14; 
    
    /* child group index constants */
    protected static final int childGroup_incidentActive= 12;
    protected static final int childGroup_incidentIsol= 13;
    protected static final int childGroup_incidentTestActivation= 14;

    /* array of all super elements */
    private static final String[] superElements = {
        "ChannelLogOutputILEDElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyPointInterface",
        "BACnetStructuredViewInterface",
        "ChannelLogElem",
        "ChannelLogInterface",
        "ChannelLogOutputElem",
        "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface",
        "EposElement",
        "FC20Element",
        "ReferencableLogicalChannelInterface", 
        "ReferenceableInterface",
        "ReportControlEffectActivationInterface",
    };

    /* the element type description */
    private static ElementTypeDescription elementTypeDescription = null;
  
    /* Constructors */
    
    protected ChannelLogOutputILEDElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The same null check runs in elementTypeDescription(), so whichever is reached first
        // builds the description and every later call reuses the static field.
        if (elementTypeDescription == null) createElementTypeDescription();
    }

    /**
     * N Arg constructor
     * Element is created with default values and given properties.
     *
     * @param propertiesAndReferences Map of elementProperties
     * @exception QuickletException in case of errors
     */
    public ChannelLogOutputILEDElem(Map propertiesAndReferences) throws QuickletException {
        // initArrays must allocate and default the arrays before setFields writes the map's
        // values, so a value the map supplies is written over a default such as mode ON rather
        // than being reset by it.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }
    /** 1 Arg constructor
     * element properties decoded from received stream
     * @param buffer decodeData
     * @exception QuickletException in case of decode is not successful
     */
    public ChannelLogOutputILEDElem(DecodeData buffer) throws QuickletException {
        // The order matches the map constructor: storage is allocated and defaulted before decode
        // fills it from the received stream, and a decode failure leaves the constructor as
        // QuickletException.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();        
        decode(buffer);
    }
    /* default constructor */
    public ChannelLogOutputILEDElem() throws com.siemens.fsp.quickstep.loader.QuickletException {
        // Every slot keeps the default set by initArrays.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();        
    }

    private static void createElementTypeDescription() {
    
        /* array of fathers overwritten references indices */
        int[] overwrittenReferenceIndexList  = new int[] {
            0 /* physicalChannel */
        };
        /* array of own properties */
        PropertyDescription[] propertyList = new PropertyDescription[1];
        /* array of own references */
        ReferenceDescription[] referenceList  = new ReferenceDescription[1];
        /* array of own child group descriptions */
        ChildGroupDescription[] childGroupList  = new ChildGroupDescription[3];

        // Only creating the mode property is guarded: a RuntimeException is logged at ERROR and
        // rethrown as a new RuntimeException with the formatted message, so the failure reaches
        // the constructor or elementTypeDescription() call that started the build.
        try {
            /* mode */
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
            "mode", /* name */
            ElementPropertyType.ENUM, /* dataType */
            FeatureCategory.PROCESS, /* category */
            true, /* mandatory */
            true, /* persistent */
            1, /* cardinalityMin */
            1, /* cardinalityMax */
            false, /* implicit */
            OBJECT_mode, /* index */
            33, /* PropertyCode */
            com.siemens.fsp.f20.mdgen.ModeEnum.class, /* javaType */
            AbstractDsElement.elementServices.getFeatureCodecEnum(), /* elementPropertyTypeCode */
            com.siemens.fsp.f20.mdgen.ModeEnum.ON /* defaultValue*/
            );
        } catch (RuntimeException e) {
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] {"ChannelLogOutputILEDElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "ChannelLogOutputILEDElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        /* physicalChannel, overwrites the father's reference */
        referenceList[0] = AbstractDsElement.elementServices.createReferenceDescription(
        "physicalChannel",
        FeatureCategory.CONFIG,
        "ReferencablePhysicalChannelInterface",
        true,
        true,
        false,
        "PanelElem",
        "logicalChannel",
        true,
        false,
        0,
        1,
        true,
        0,
        35,
        AbstractDsElement.elementServices.getFeatureCodecReference()
        );

        /* incidentActive */     
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
        "incidentActive",
        FeatureCategory.CONFIG, 
        "IncidentActiveElem", /* role Name */
        true, /* mandatory */
        1, /* minCount  */
        1, /* maxCount  */
        false, /* implicit */
        ChannelLogOutputILEDElem.childGroup_incidentActive, /* index */
        48, /* typeCode  */
        DsElement.class, /* typeClass */
        AbstractDsElement.elementServices.getFeatureCodecChildGroup() /* subElementTypeCode */
        );

        /* incidentIsol */     
        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
        "incidentIsol",
        FeatureCategory.CONFIG, 
        "IncidentIsolElem", /* role Name */
        true, /* mandatory */
        1, /* minCount  */
        1, /* maxCount  */
        false, /* implicit */
        ChannelLogOutputILEDElem.childGroup_incidentIsol, /* index */
        49, /* typeCode  */
        DsElement.class, /* typeClass */
        AbstractDsElement.elementServices.getFeatureCodecChildGroup() /* subElementTypeCode */
        );

        /* incidentTestActivation */     
        childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription(
        "incidentTestActivation",
        FeatureCategory.CONFIG, 
        "IncidentTestActivationElem", /* role Name */
        true, /* mandatory */
        1, /* minCount  */
        1, /* maxCount  */
        false, /* implicit */
        ChannelLogOutputILEDElem.childGroup_incidentTestActivation, /* index */
        50, /* typeCode  */
        DsElement.class, /* typeClass */
        AbstractDsElement.elementServices.getFeatureCodecChildGroup() /* subElementTypeCode */
        );
        
        /* array of own command descriptors */
        CommandInfo[] commandInfos           = new CommandInfo[] {
            CommandPoolImpl.rqActivate,
            CommandPoolImpl.rqDeactivate,
            CommandPoolImpl.rqOff,
            CommandPoolImpl.rqOn,
            CommandPoolImpl.rqRemoveDevice,
            CommandPoolImpl.rqSetCustomerText,
        };
        
        /* fatherProperties */
        PropertyDescription[] fatherProperties  = com.siemens.fsp.f20.mdgen.ChannelLogOutputElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList  = new PropertyDescription[fatherProperties.length + propertyList.length];
        // Own properties go after the parent's, so mode lands at position fatherProperties.length
        // in the merged list; for example, with 33 parent properties it sits at 33.
        System.arraycopy(fatherProperties, 0, newPropertyList, 0,fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length,propertyList.length);
        
        /* fatherReferences */
        ReferenceDescription[] fatherReferences  = com.siemens.fsp.f20.mdgen.ChannelLogOutputElem.elementTypeDescription().getReferenceList();
        // The size is parent count plus own count minus overwritten count, because the own
        // physicalChannel entry replaces the parent entry listed at index 0 instead of being
        // added; two parent references give 2 + 1 - 1 = 2.
        List l = copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
        ReferenceDescription[] newReferenceList  = (ReferenceDescription[]) l.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);
        
        /* fatherChildGroups */
        ChildGroupDescription[] fatherChildGroups  = com.siemens.fsp.f20.mdgen.ChannelLogOutputElem.elementTypeDescription().getChildGroupList();
        // Child groups are appended unchanged, so their final positions are
        // fatherChildGroups.length + 0, + 1 and + 2. These must equal 12, 13 and 14 for the
        // index-based lookups in the getters and in the add and remove methods.
        ChildGroupDescription[] newChildGroupList  = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,childGroupList.length);

        elementTypeDescription = elementServices.createElementTypeDescription(
        newPropertyList, 
        newReferenceList, 
        newChildGroupList, 
        commandInfos, 
        /* disciplines */
        Discipline.FIRE,
        ElementCategory.OUTPUT_FIRE,
        "ChannelLogOutputILEDElem",
        false,
        53
        );
    }
    
    /**
     * Assigns fresh arrays sized by the counts above and then fills defaults; this must run before
     * any value is set or decoded, because those steps write into these arrays.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays();
    }
    
    /**
     * Parent defaults are filled first and then mode is set to ON in its slot; an override further
     * down should call super the same way so that no level's defaults are skipped.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();
        /* Object properties with default values are initialized here */
        featureArray.objectProperties[OBJECT_mode] = com.siemens.fsp.f20.mdgen.ModeEnum.ON;
    }
    
    /* Methods */
    public com.siemens.fsp.epos.ds.ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }
    
    public static com.siemens.fsp.epos.ds.ElementTypeDescription elementTypeDescription() {
        // Static access builds the description even before any instance exists; the add and remove
        // methods use it to look up a child group description by index.
        if (elementTypeDescription == null) createElementTypeDescription();
        return elementTypeDescription;
    }
            
    public String[] getSuperElements() {
        // Hands back a copy, so callers cannot change the shared static array.
        String[] arrayToReturn  = new String[superElements.length];
        System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
        return arrayToReturn;
    }
    
    
  public ModeEnum getMode() { 
    return (ModeEnum) featureArray.objectProperties[OBJECT_mode];
  }

  public final boolean setMode(ModeEnum value) {
    // Locking on the element makes the compare, write, store and notify one step with respect to
    // other setMode calls on the same element.
    synchronized(this) {  
        // An equal value returns true without storing or notifying. A changed value is written and
        // then stored using the description at position 33 of the merged property list. Watchers
        // are notified only if that store succeeds; otherwise false is returned.
        if (!value.equals(featureArray.objectProperties[OBJECT_mode])) {
      /* value changed */
      featureArray.objectProperties[OBJECT_mode] = value;
      /* store persistent value for configuration */
      if (storePersistentValue(getElementTypeDescription().getPropertyList()[33], 33) == false) return false;
      /* notify watchers for change of configuration element:*/
      notifyElementWatches();
    }
    return true;
  }
  }
     
  public IncidentActiveElem getIncidentActive() {
      return (IncidentActiveElem)featureArray.childGroupList.getSingle(childGroup_incidentActive);
  }
  public IncidentIsolElem getIncidentIsol() {
      return (IncidentIsolElem)featureArray.childGroupList.getSingle(childGroup_incidentIsol);
  }
  public IncidentTestActivationElem getIncidentTestActivation() {
      return (IncidentTestActivationElem)featureArray.childGroupList.getSingle(childGroup_incidentTestActivation);
  }
  public int addToIncidentActive(IncidentActiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Each add and remove method passes the child with the description at its group's index and
    // returns the int result of addChild or removeChild unchanged; the declared exceptions can
    // only come from those calls.
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
  }
  public int removeFromIncidentActive(IncidentActiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
  }
  public int addToIncidentIsol(IncidentIsolElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));
  }
  public int removeFromIncidentIsol(IncidentIsolElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));
  }
  public int addToIncidentTestActivation(IncidentTestActivationElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivation));
  }
  public int removeFromIncidentTestActivation(IncidentTestActivationElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivation));
  }
    
    
    /**
     * This interface contains the command codes of the element.
     */
    public interface Commands extends com.siemens.fsp.f20.mdgen.ChannelLogOutputElem.Commands {
        
        /**
         * Adds four request command codes as aliases of Command values on top of the inherited
         * ones; the other commandInfos entries, such as rqRemoveDevice and rqSetCustomerText, get
         * no constant here.
         */
        com.siemens.fsp.epos.tl.Command RQACTIVATE = Command.RQACTIVATE;
        com.siemens.fsp.epos.tl.Command RQDEACTIVATE = Command.RQDEACTIVATE;
        com.siemens.fsp.epos.tl.Command RQOFF = Command.RQOFF;
        com.siemens.fsp.epos.tl.Command RQON = Command.RQON;


    }
    
}
