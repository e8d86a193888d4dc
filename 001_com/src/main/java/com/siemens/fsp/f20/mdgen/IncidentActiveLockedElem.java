package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Element type for an incident whose event category is fixed to ACTIVE_PROTECTION_LOCKED and whose
 * event text is "incidents.ActiveLocked". Everything else is inherited from IncidentElem, and all
 * instances share one static type description.
 */
public class IncidentActiveLockedElem extends IncidentElem {

private static final int BOOLEAN_PROPERTIES_COUNT = 2;
private static final int OBJECT_PROPERTIES_COUNT = 4;
/**
 * Built lazily on first use and never rebuilt. The null check and the assignment are not
 * synchronized, so two threads arriving together can each build a description, and the last
 * assignment wins.
 */
private static ElementTypeDescription elementTypeDescription = null;

/**
 * Every public constructor passes through here, so the type description exists before any instance
 * is used. The feature arrays are not sized here; each public constructor calls initArrays itself.
 */
protected IncidentActiveLockedElem(DsElementInitializerObject dsElementInitializerObject) {
   super(dsElementInitializerObject);
   if (elementTypeDescription == null) {
      createElementTypeDescription();
   }
}

/**
 * constructor 
 * @param     propertiesAndReferences            properties of this element 
 * @throws QuickletException
 */
public IncidentActiveLockedElem(Map propertiesAndReferences) throws QuickletException {
     // The feature arrays must be sized before setFields, otherwise the values would have nowhere
     // to be stored.
     this(AbstractDsElement.dsElementInitializerObject);
     initArrays();
    setFields(propertiesAndReferences);
}

/**
 * constructor - for decoding only
 * @param     buffer                  data to decode 
 * @throws QuickletException
 */
public IncidentActiveLockedElem(DecodeData buffer) throws QuickletException {
       // The arrays are sized before decode for the same reason: decode fills the slots that
       // initArrays allocates.
       this(AbstractDsElement.dsElementInitializerObject);
       initArrays();
      decode(buffer);
 }

public IncidentActiveLockedElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
   initArrays();
}

/**
 * Builds the type description from IncidentElem's description. Inherited properties at indexes 0
 * and 1 are replaced by this class's own eventCategory and eventText defaults, and the parent's
 * references and child groups are carried over unchanged.
 */
private static void createElementTypeDescription(){
   // These are indexes into the parent's property list. Each listed slot is taken by the own
   // property in the same position, so this list and the own property array must stay the same
   // length and in the same order.
   int[] overwrittenPropertyIndexList = new int[] {
         0,
         1
   };

   // Both slots are filled inside the try block. If creation fails, the method throws before the
   // null entries can reach copyFeatureList.
   PropertyDescription[] ownPropertyDescriptionArray = new PropertyDescription[]{null,null}; 
   ReferenceDescription[] ownReferenceDescriptionArray = new ReferenceDescription[]{};
   ChildGroupDescription[] ownChildGroupDescriptionArray = new ChildGroupDescription[]{};

   try {

     ownPropertyDescriptionArray[0] = elementServices.createPropertyDescription("eventCategory", //caption (internal name) of property
                                                      ElementPropertyType.EVENTCATEGORY,       //type of property from ElementPropertyType
                                                      FeatureCategory.CONFIG,                  //category of property from FeatureCategory
                                                      false,                                   //flank detection
                                                      false,                                   //optimize data transport
                                                      1,                                       //min number of elements for property block
                                                      1,                                       //max number of elements for property block
                                                      false,                                   //must be calculated
                                                      2,                                       //external number for feature encoding
                                                      6,                                       //internal number for property access
                                                      EventCategory.class,
                                                      elementServices.getFeatureCodecEventCategory(),
                                                      EventCategory.ACTIVE_PROTECTION_LOCKED);
// With the optimize data transport flag set, the text id default differs only in its last argument
// between sibling incident types.
ownPropertyDescriptionArray[1] = elementServices.createPropertyDescription("eventText", //caption (internal name) of property
                                                      ElementPropertyType.TEXTID,       //type of property from ElementPropertyType
                                                      FeatureCategory.CONFIG,                  //category of property from FeatureCategory
                                                      false,                                   //flank detection
                                                      true,                                   //optimize data transport
                                                      1,                                       //min number of elements for property block
                                                      1,                                       //max number of elements for property block
                                                      false,                                   //must be calculated
                                                      3,                                       //external number for feature encoding
                                                      7,                                       //internal number for property access
                                                      String.class,
                                                      elementServices.getFeatureCodecString(),
                                                      "incidents.ActiveLocked");

   } catch(RuntimeException e) {
         // A failure while building a property is logged and rethrown as a RuntimeException.
         // Because elementTypeDescription stays null, the next constructor call or
         // elementTypeDescription() call retries the build.
         String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"IncidentActiveLockedElem"}, e);
         log.logp(Level.ERROR, "IncidentActiveLockedElem", "static()", msg.toString());
         throw new RuntimeException(msg);
   }

   CommandInfo[] ownCommandDescriptionArray = new CommandInfo[]{};
   //create new PropertyDescription array as union of fathers and children properties
   PropertyDescription[] fatherPropertyArray = IncidentElem.elementTypeDescription().getPropertyList();
   // Expected size is the parent count plus own count minus the overwritten count. For example, a
   // parent with 6 properties gives 6 + 2 - 2 = 6, so the length stays the same and only the
   // defaults change.
   List tmp = copyFeatureList(fatherPropertyArray,
                              ownPropertyDescriptionArray,
                              overwrittenPropertyIndexList,
                              fatherPropertyArray.length +
                                 ownPropertyDescriptionArray.length -
                                 overwrittenPropertyIndexList.length);
   // The target array is given the size computed above. If the list holds exactly that many
   // entries, toArray fills it in place instead of allocating a new array.
   PropertyDescription[] propertyArray = (PropertyDescription[]) tmp.toArray(new PropertyDescription[fatherPropertyArray.length +
                                                                                                    ownPropertyDescriptionArray.length -
                                                                                                    overwrittenPropertyIndexList.length]);
   //create new ReferenceDescription array as union of fathers and children references
   ReferenceDescription[] fatherReferenceArray = IncidentElem.elementTypeDescription().getReferenceList();
   // This class adds no references, so the result is a copy of the parent's reference list.
   ReferenceDescription[] referenceArray = new ReferenceDescription[fatherReferenceArray.length + ownReferenceDescriptionArray.length];
   // copy fathers ReferenceDescriptions
   System.arraycopy(fatherReferenceArray, 0, referenceArray, 0, fatherReferenceArray.length);
   // copy childrens ReferenceDescriptions
   System.arraycopy(ownReferenceDescriptionArray, 0, referenceArray, fatherReferenceArray.length, ownReferenceDescriptionArray.length);


   //create new ChildGroupDescription array as union of fathers and children child groups
   ChildGroupDescription[] fatherChildGroupArray = IncidentElem.elementTypeDescription().getChildGroupList();
   // This class adds no child groups, so the result is a copy of the parent's child groups.
   ChildGroupDescription[] childGroupArray = new ChildGroupDescription[fatherChildGroupArray.length + ownChildGroupDescriptionArray.length];
   // copy fathers ChildGroupDescriptions
   System.arraycopy(fatherChildGroupArray, 0, childGroupArray, 0, fatherChildGroupArray.length);
   // copy childrens ChildGroupDescriptions
   System.arraycopy(ownChildGroupDescriptionArray, 0, childGroupArray, fatherChildGroupArray.length, ownChildGroupDescriptionArray.length);


   // The name passed here must match the class name. The shareable flag must agree with
   // isShareable().
   elementTypeDescription = elementServices.createElementTypeDescription(
                                                              //property list for this element
                                                              propertyArray,
                                                              //relation list for this element
                                                              referenceArray,
                                                              //child group list for this element
                                                              childGroupArray,
                                                              //commands for this element
                                                              ownCommandDescriptionArray,
                                                              Discipline.FIRE,
                                                              ElementCategory.UNDEFINED,
                                                              //element type name
                                                              "IncidentActiveLockedElem",
                                                              //is shareable (true=YES, false=NO)
                                                              true,
                                                              8
                                                              );
}

/**
 * Sized for this type's feature storage. These counts must cover every access index the property
 * descriptions use.
 */
private void initArrays(){
   featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
   featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
   initDerivedPropertiesArrays();
}

public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
}

/**
 * Static access that builds the description on demand. This lets other types, or sibling lookups,
 * read it without creating an instance.
 */
public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
        createElementTypeDescription();
    }
    return elementTypeDescription;
}

public boolean isShareable() {
    return true;
}

static public interface Commands extends IncidentElem.Commands {}
}
