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
 * IncidentFaultBBusForwardElem is the filter cover of the IncidentElem
 */
public class IncidentFaultBBusForwardElem extends IncidentElem  {
  /**
   * GENERATED
   * Declaration of some constants and static fields.
  */
  private static final int OBJECT_PROPERTIES_COUNT = 4;
  /**
   * The boolean and object array sizes must match the property slots this class and IncidentElem
   * use; initArrays allocates them from these counts, so a new property needs a matching change
   * here.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;
  private static ElementTypeDescription elementTypeDescription = null;

  /**
  * GENERATED
  * Constructor, igets only an "initializer object" (instantiated by a factory for the DsElements)
  * which is passed to the superclass.
  */
  protected IncidentFaultBBusForwardElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject); 
    // The description is built lazily and shared by all instances; the null check is not
    // synchronized, so two threads constructing the first instance at once may each build one and
    // the last assignment wins.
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
  public IncidentFaultBBusForwardElem(java.util.Map propertiesAndReferences) throws QuickletException 
  {
     // Every public constructor chains here first so the static description exists before
     // initArrays, setFields or decode run.
     this(dsElementInitializerObject);
     // Arrays must be allocated before setFields writes property values into them.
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
  public IncidentFaultBBusForwardElem(DecodeData buffer) throws QuickletException {
    // Arrays must exist before decode fills them, since decoding writes into featureArray.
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
  public IncidentFaultBBusForwardElem() throws QuickletException {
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
     
     // Indexes 0 and 1 of the inherited property list are replaced by the two entries below rather
     // than added; the merged list is the parent count plus 2 minus 2, so its size equals the
     // parent's.
     int [] overwrittenPropertyIndexList = {0, 1, };
     PropertyDescription propertyList [] = new PropertyDescription[2];
            ReferenceDescription referenceList[]  = new ReferenceDescription[0];
            ChildGroupDescription childGroupList [] = new ChildGroupDescription[0];
     try { 
     // The default event category for this class is FAULT_PROTECTION_OTHER and is not changeable,
     // so every element of this type keeps that category.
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
     com.siemens.fsp.epos.tl.EventCategory.FAULT_PROTECTION_OTHER/* default*/);
     
     // The event text default names the text key for this incident type; unlike the category it is
     // changeable.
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
     "incidents.FaultBBusForwardElem" /* default*/);
     
            } catch (RuntimeException  e) {
                // Any runtime failure while describing properties is logged and rethrown, so class
                // setup fails instead of leaving a partial description.
                String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                             new String[] {"IncidentFaultBBusForwardElem"}, e);
                log.logp(Level.ERROR, "IncidentFaultBBusForwardElem", "static()", msg.toString());
                throw new RuntimeException(msg);
               }
     CommandInfo commandInfos[] = new CommandInfo[0];
     PropertyDescription[] fatherProperties = 
         com.siemens.fsp.f20.mdgen.IncidentElem.elementTypeDescription().getPropertyList();
     // The merged size passed here and below must agree; with a parent of n properties it is n + 2
     // - 2 = n.
     List newPropertys = copyFeatureList(fatherProperties,
                                                    propertyList,
                                                    overwrittenPropertyIndexList,                        
                   fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
     PropertyDescription[] newPropertyList = 
         (PropertyDescription[]) newPropertys.toArray(
             new PropertyDescription[
              fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
     
     // No references or child groups of its own are added, so both merged arrays are plain copies
     // of the parent's lists.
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

     // The final argument 8 is passed unchanged to createElementTypeDescription; the shareable
     // flag here agrees with isShareable.
     elementTypeDescription = elementServices.createElementTypeDescription(
       newPropertyList, newReferenceList, newChildGroupList,commandInfos,
       Discipline.FIRE, 
       ElementCategory.UNDEFINED,
       "IncidentFaultBBusForwardElem", 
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
            * Class.forName failures are turned into NoClassDefFoundError, an Error the
            * RuntimeException handler above does not catch.
            */
           static Class loadClass (String className) {
        try { return Class.forName (className); } 
        catch (ClassNotFoundException e) { throw new NoClassDefFoundError (e.getMessage()); }
  }
}
