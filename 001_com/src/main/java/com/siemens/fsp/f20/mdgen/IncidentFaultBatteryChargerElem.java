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
 * IncidentFaultBatteryChargerElem is the filter cover of the IncidentElem
 */
public class IncidentFaultBatteryChargerElem extends IncidentElem  {
  /**
   * GENERATED
   * Declaration of some constants and static fields.
  */
  private static final int OBJECT_PROPERTIES_COUNT = 4;
  /**
   * initArrays sizes the per-instance boolean and object arrays from these counts; they must cover
   * every property slot of this class and IncidentElem.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;
  private static ElementTypeDescription elementTypeDescription = null;

  /**
  * GENERATED
  * Constructor, igets only an "initializer object" (instantiated by a factory for the DsElements)
  * which is passed to the superclass.
  */
  protected IncidentFaultBatteryChargerElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject); 
    // The type description is shared and built once, on the first constructor call; the
    // unsynchronized check means simultaneous first constructions can each build it.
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
  public IncidentFaultBatteryChargerElem(java.util.Map propertiesAndReferences) throws QuickletException 
  {
     // Every public constructor runs this one first so the static description is ready before
     // property data is touched.
     this(dsElementInitializerObject);
     // Arrays are allocated before setFields stores values into them.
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
  public IncidentFaultBatteryChargerElem(DecodeData buffer) throws QuickletException {
    // decode writes into the property arrays, so they are created first.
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
  public IncidentFaultBatteryChargerElem() throws QuickletException {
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
     
     // Indexes 0 and 1 of the inherited properties are overwritten, not appended: merged length =
     // parent length + 2 - 2.
     int [] overwrittenPropertyIndexList = {0, 1, };
     PropertyDescription propertyList [] = new PropertyDescription[2];
            ReferenceDescription referenceList[]  = new ReferenceDescription[0];
            ChildGroupDescription childGroupList [] = new ChildGroupDescription[0];
     try { 
     // Default category FAULT_OTHER is fixed for this type because the property is not changeable.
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
     
     // The default text key identifies this incident type; it may be changed per element.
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
     "incidents.FaultBatteryCharger" /* default*/);
     
            } catch (RuntimeException  e) {
                // Errors while describing properties are logged and rethrown, aborting setup of
                // this type.
                String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                             new String[] {"IncidentFaultBatteryChargerElem"}, e);
                log.logp(Level.ERROR, "IncidentFaultBatteryChargerElem", "static()", msg.toString());
                throw new RuntimeException(msg);
               }
     CommandInfo commandInfos[] = new CommandInfo[0];
     PropertyDescription[] fatherProperties = 
         com.siemens.fsp.f20.mdgen.IncidentElem.elementTypeDescription().getPropertyList();
     // The computed merged size appears twice and both must stay identical.
     List newPropertys = copyFeatureList(fatherProperties,
                                                    propertyList,
                                                    overwrittenPropertyIndexList,                        
                   fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
     PropertyDescription[] newPropertyList = 
         (PropertyDescription[]) newPropertys.toArray(
             new PropertyDescription[
              fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
     
     // No own references or child groups exist, so the parent's lists are copied unchanged.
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

     // The shareable argument agrees with isShareable; change both together.
     elementTypeDescription = elementServices.createElementTypeDescription(
       newPropertyList, newReferenceList, newChildGroupList,commandInfos,
       Discipline.FIRE, 
       ElementCategory.UNDEFINED,
       "IncidentFaultBatteryChargerElem", 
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
            * ClassNotFoundException becomes NoClassDefFoundError, which the RuntimeException
            * handler above does not intercept.
            */
           static Class loadClass (String className) {
        try { return Class.forName (className); } 
        catch (ClassNotFoundException e) { throw new NoClassDefFoundError (e.getMessage()); }
  }
}
