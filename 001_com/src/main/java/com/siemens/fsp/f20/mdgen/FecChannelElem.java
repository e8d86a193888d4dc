package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Abstract class for the DsElementBase "FecChannelElem".
 * <br/>Its functionality is only available via one of its derived classes.
 **/
public abstract class FecChannelElem extends FecElem
{
    /**
     * These counts size the arrays that initArrays creates. They must cover the indices this class
     * and all its ancestors use.
     */
    private static final int INT_PROPERTIES_COUNT        = 10;

    // length of array for long properties 
    private static final int LONG_PROPERTIES_COUNT       = 4;

    // length of array for boolean properties 
    private static final int BOOLEAN_PROPERTIES_COUNT    = 3;

    private static final int OBJECT_PROPERTIES_COUNT     = 10;

    /**
     * This class has 15 child group slots, even though this class itself adds none.
     */
    private static final int CHILD_GROUPS_COUNT          = 15;

    /**
     * Lists this class followed by every supertype name.
     */
    private static final String[] superElements = {"FecChannelElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "FecElem", "ReferenceableInterface"};

    /**
     * This is separate from the static description in FC20Element, so each class has its own
     * merged description.
     */
    private static ElementTypeDescription elementTypeDescription = null;
     
// ******************************************************************************************************************

  /**
   * Constructor used by the other constructors and by derived classes;
   * creates the element type description if it does not exist yet.
   */

 protected FecChannelElem(DsElementInitializerObject dsElementInitializerObject) {
     // The ancestors' descriptions are built first, so FecElem's lists are ready to be copied.
     super(dsElementInitializerObject);
     if (elementTypeDescription == null) {
         createElementTypeDescription();
     }
 }
 /**
 * Constructor to create an object of this class
 * using a map containing the property and reference values.
 * @param propertiesAndReferences Contains the values of the properties and references, keyed by their names.
 * @throws QuickletException if the fields cannot be set from the given values
 */
 public FecChannelElem(Map propertiesAndReferences) throws QuickletException {
     // initArrays must come before setFields so that the values go into arrays of the right size.
     this(AbstractDsElement.dsElementInitializerObject);
     initArrays();
     setFields(propertiesAndReferences);
 }
 /** Constructor to create objects of the class
 * using a given <code>byte</code> buffer.
 *@exception QuickletException if an error occurs during decoding of a <code>DsElement</code> or a subclass of
 **/

 public FecChannelElem(DecodeData buffer) throws QuickletException {
     // The arrays must be sized before decoding fills them.
     this(AbstractDsElement.dsElementInitializerObject);
     initArrays();
     decode(buffer);
 }

 /** Constructor to create objects of the class
 * using default values.
 **/

 public FecChannelElem() throws QuickletException {
     this(AbstractDsElement.dsElementInitializerObject);
     initArrays();
 }

// ******************************************************************************************************************

 private static void createElementTypeDescription() {

     // The empty local lists mean the merged description is the same as FecElem's, apart from the
     // commands, discipline, name and number.
     PropertyDescription[] propertyList = new PropertyDescription[0];
     ReferenceDescription[] referenceList = new ReferenceDescription[0];
     ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

         
       
     
     // The only command listed is rqSetCustomerText.
     CommandInfo[] commandInfos = {CommandPoolImpl.rqSetCustomerText};
     
     
     // FecElem.elementTypeDescription() is called once for each list; each call returns the cached
     // description after the first.
     PropertyDescription[] fatherProperties = FecElem.elementTypeDescription().getPropertyList();
     PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
     System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
     System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length,  propertyList.length);

     
     ReferenceDescription[] fatherReferences = FecElem.elementTypeDescription().getReferenceList();
     ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
     System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
     System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,  referenceList.length);
     
     
     ChildGroupDescription[] fatherChildGroups = FecElem.elementTypeDescription().getChildGroupList();
     ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
     System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
     System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
     
     
     elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(  newPropertyList, 
                                                             newReferenceList,
                                                             newChildGroupList, 
                                                             commandInfos,                                                          
                                                             Discipline.FIRE, 
                                                             ElementCategory.UNDEFINED,
                                                             "FecChannelElem", false, 43);

 }

 /**
  * Replaces the arrays set by the superclass constructors, including a boolean array that
  * FC20Element does not create.
  */
 private void initArrays() {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
     // This virtual call runs FecElem's chain of initDerivedPropertiesArrays, so FC20Element's
     // templateId is set to 1 here too.
     initDerivedPropertiesArrays();
 }

 /** *
  * Accesses the Element Type Description of the class, which is object dependent.
  * @return The Element Type Description
  */
 public ElementTypeDescription getElementTypeDescription() {
     // Returns this class's shared static description, not the parent's.
     return elementTypeDescription;
 }

 /** *
  * Accesses the Element Type Description of the class, creating it if necessary.
  * @return The Element Type Description
  */
 public static ElementTypeDescription elementTypeDescription() {
     // Building this description first builds FecElem's, through FecElem.elementTypeDescription().
     if (elementTypeDescription == null) {
         createElementTypeDescription();
     }
     return elementTypeDescription;
 }
/**
 * Returns a copy of the local name of the class and the names of its super elements.
 * @return The objects local name and the names of its super elements
 */
 public String[] getSuperElements() {
     // Returns a copy, so callers cannot change the shared array.
     String[] arrayToReturn = new String[superElements.length];
     System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
     return arrayToReturn;
 }

// ******************************************************************************************************************

 /**
 * All available F20 Commands
 */
 public interface Commands extends FecElem.Commands{

 }

}
