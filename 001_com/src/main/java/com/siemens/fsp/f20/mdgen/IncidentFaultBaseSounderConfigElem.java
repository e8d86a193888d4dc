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

/**
 * IncidentFaultBaseSounderConfigElem is the filter cover of the IncidentElem
 */
public class IncidentFaultBaseSounderConfigElem extends IncidentElem  {
  /**
   * GENERATED
   * Declaration of some constants and static fields.
  */
  private static final int OBJECT_PROPERTIES_COUNT = 4;
  /**
   * These counts size the per-instance property arrays in initArrays and must stay in step with
   * the property slots of this class and IncidentElem.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;
  private static ElementTypeDescription elementTypeDescription = null;

  /**
  * GENERATED
  * Constructor, igets only an "initializer object" (instantiated by a factory for the DsElements)
  * which is passed to the superclass.
  */
  protected IncidentFaultBaseSounderConfigElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject); 
    // The shared static description is built on first construction; without synchronization
    // concurrent first constructions may build it more than once.
    if (elementTypeDescription == null) { createElementTypeDescription(); }
  }

  /**
   * GENERATED
   * Constructor with keyed Arguments.
   *
   * @param propertiesAndReferences Map of properties and References.
   * 
   * @exception QuickletException See superclass.
   */
  public IncidentFaultBaseSounderConfigElem(java.util.Map propertiesAndReferences) throws QuickletException 
  {
     // Chaining here first guarantees the type description exists before arrays are created and
     // fields are set.
     this(dsElementInitializerObject);
     // setFields writes into the property arrays, so they must be allocated first.
     initArrays();
     setFields(propertiesAndReferences);
  }

  /**
   * GENERATED
   * Constructor for decoding.
   *
   * @param buffer Data to be decoded.
   *
   * @exception QuickletException See superclass.
   */
  public IncidentFaultBaseSounderConfigElem(DecodeData buffer) throws QuickletException {
    // decode fills the property arrays, so initArrays has to precede it.
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * GENERATED
   * Constructor with default properties of this class.
   *
   * @exception QuickletException See superclass.
   */
  public IncidentFaultBaseSounderConfigElem() throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
  }

  /**
  * GENERATED
  * Creates the element type description for this DS element class.
  * Note: This method is called when the first element instance is initialized or the description
  * is first requested, and holds the ElementTypeDescription object as static variable.
  */
  private static void createElementTypeDescription() {
     
     // Entries 0 and 1 of the parent property list are overridden by this class's two properties;
     // the merged length is parent length + 2 - 2.
     int [] overwrittenPropertyIndexList = {0, 1, };
     PropertyDescription propertyList [] = new PropertyDescription[2];
            ReferenceDescription referenceList[]  = new ReferenceDescription[0];
            ChildGroupDescription childGroupList [] = new ChildGroupDescription[0];
     try { 
     // This type fixes its category to FAULT_OTHER; changeable is false, so it cannot be altered
     // per element.
     propertyList[0] = 
     elementServices.createPropertyDescription(
     "eventCategory" /* propertyName*/ ,ElementPropertyType.EVENTCATEGORY, 
     FeatureCategory.CONFIG, 
     false,  /* empty*/
     false,  /* changeable*/
     1,      /* minCardinality*/
     1,      /* maxCardinality*/
     false, /* isDerived*/
     2,      /* propertyTypeIndex*/
     6,  /* propertyIndex*/
     eventCategoryClass==null?(eventCategoryClass=loadClass("com.siemens.fsp.epos.tl.EventCategory")):eventCategoryClass,
     elementServices.getFeatureCodecEventCategory(),
     com.siemens.fsp.epos.tl.EventCategory.FAULT_OTHER/* default*/);

     // The eventText default is this type's text key, and is marked changeable.
     propertyList[1] = 
     elementServices.createPropertyDescription(
     "eventText" /* propertyName*/ ,ElementPropertyType.TEXTID, 
     FeatureCategory.CONFIG, 
     false,  /* empty*/
     true,  /* changeable*/
     1,      /* minCardinality*/
     1,      /* maxCardinality*/
     false, /* isDerived*/
     3,      /* propertyTypeIndex*/
     7,  /* propertyIndex*/
     stringClass==null?(stringClass=loadClass("java.lang.String")):stringClass,
     elementServices.getFeatureCodecString(),
     "incidents.FaultBaseSounderConfig" /* default*/);
     
            } catch (RuntimeException  e) {
                // A runtime failure while building property descriptions is logged and rethrown so
                // the type never exists with a half-filled description.
                String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                             new String[] {"IncidentFaultBaseSounderConfigElem"}, e);
                log.logp(Level.ERROR, "IncidentFaultBaseSounderConfigElem", "static()", msg.toString());
                throw new RuntimeException(msg);
               }
     CommandInfo commandInfos[] = new CommandInfo[0];
     PropertyDescription[] fatherProperties = 
         com.siemens.fsp.f20.mdgen.IncidentElem.elementTypeDescription().getPropertyList();
     // The size expression here must match the array size used in toArray below, otherwise the
     // copy yields a differently sized array.
     List newPropertys = copyFeatureList(fatherProperties,
                                                    propertyList,
                                                    overwrittenPropertyIndexList,                        
                   fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
     PropertyDescription[] newPropertyList = 
         (PropertyDescription[]) newPropertys.toArray(
             new PropertyDescription[
              fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
     
     // This class adds no references or child groups, so the merged arrays equal the parent's.
     ReferenceDescription[] fatherReferences = 
         com.siemens.fsp.f20.mdgen.IncidentElem.elementTypeDescription().getReferenceList();
     ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length +
                                                                             referenceList.length];
     System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
     System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

            ChildGroupDescription[] fatherChildGroups = 
         com.siemens.fsp.f20.mdgen.IncidentElem.elementTypeDescription().getChildGroupList();
     ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length +
                                                                             childGroupList.length];
     System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
     System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

     // The shareable flag here matches isShareable returning true; keep both in step if either
     // changes.
     elementTypeDescription = elementServices.createElementTypeDescription(
       newPropertyList, newReferenceList, newChildGroupList,commandInfos,
       Discipline.FIRE, 
       ElementCategory.UNDEFINED,
       "IncidentFaultBaseSounderConfigElem", 
       true /*shareable */,
       8);
     }
  
   // Local commands
   public interface Commands extends IncidentElem.Commands {
   }
    /**
     * GENERATED
     * Creates and initializes the arrays for the properties of the element.
     */
    private void initArrays() 
    {
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        initDerivedPropertiesArrays();
    }
     public ElementTypeDescription getElementTypeDescription() {
     return elementTypeDescription;
     }

     public static ElementTypeDescription elementTypeDescription() {
     if (elementTypeDescription == null) { createElementTypeDescription(); }
     return elementTypeDescription;
     }
     public boolean isShareable() {
        return true;
     }
     static Class eventCategoryClass;
         static Class stringClass;
           /**
            * A missing class surfaces as NoClassDefFoundError, which escapes the RuntimeException
            * handler in createElementTypeDescription.
            */
           static Class loadClass (String className) {
        try { return Class.forName (className); } 
        catch (ClassNotFoundException e) { throw new NoClassDefFoundError (e.getMessage()); }
  }
}
