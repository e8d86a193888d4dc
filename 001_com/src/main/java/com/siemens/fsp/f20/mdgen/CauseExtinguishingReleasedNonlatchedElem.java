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

/** Element class for FC20 elements <b>CauseExtinguishingReleasedNonlatchedElem</b> */
public class CauseExtinguishingReleasedNonlatchedElem extends CauseExtinguishingReleasedElem {

  /** count of int properties */
  private static final int INT_PROPERTIES_COUNT     = 11;

  /** count of long properties */
  private static final int LONG_PROPERTIES_COUNT    = 4;

  /** count of boolean properties */
  private static final int BOOLEAN_PROPERTIES_COUNT = 3;

  /** count of byte properties */
  private static final int BYTE_PROPERTIES_COUNT = 1;

  /** count of object properties */
  private static final int OBJECT_PROPERTIES_COUNT  = 11;

  /** count of child groups */
  private static final int CHILD_GROUPS_COUNT       = 3;

  /** count of references */
  private static final int REFERENCES_COUNT         = 1;

  /** list of super element classes */
  private static final String[] superElements = {
    "CauseExtinguishingReleasedNonlatchedElem",
    "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyPointInterface",
    "BACnetStructuredViewInterface",
    "CauseExtinguishingReleasedElem",
    "CauseIncidentElem",
    "ConfigurationAppendixableInterface",
    "CustomerTextDerivableInterface",
    "EposElement",
    "FC20Element",
    "ReferenceableInterface"
  };

  /** static elementTypeDescription described the element CauseExtinguishingReleasedNonlatchedElem
   * @see ElementTypeDescription
    */
  private static ElementTypeDescription elementTypeDescription = null;

  /** Cached Class object */
  static Class eventCategoryClass;

  /** create an empty element from deriver Interface 
   * @param dsElementInitializerObject initializer object
   */
  protected CauseExtinguishingReleasedNonlatchedElem(DsElementInitializerObject dsElementInitializerObject) {
    // The type description is built once per class and shared by every instance; the null check
    // avoids rebuilding it on each construction.
    super(dsElementInitializerObject);

    if(elementTypeDescription == null){
      createElementTypeDescription();
    }
  }

  /** create an CauseExtinguishingReleasedNonlatchedElem with values 
  * @param propertiesAndReferences a Hashmap with elementproperties and its values 
  * @exception QuickletException
   * @see Map
   * @see QuickletException
  */
  public CauseExtinguishingReleasedNonlatchedElem(Map propertiesAndReferences) throws QuickletException {
    // Chaining to the protected constructor first ensures the type description exists before the
    // arrays are sized and the map is applied.
    this(AbstractDsElement.dsElementInitializerObject);
    // Arrays must be allocated before setFields, which writes property values into them.
    initArrays();
    setFields(propertiesAndReferences);
  }

  /** create an CauseExtinguishingReleasedNonlatchedElem from binary structure 
  * @param buffer 
  * @exception QuickletException
   * @see DecodeData
   * @see QuickletException
  */
  public CauseExtinguishingReleasedNonlatchedElem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    // Decoding fills the arrays allocated just above, so initArrays must run first.
    decode(buffer);
  }

  /** create an empty CauseExtinguishingReleasedNonlatchedElem 
  * @exception QuickletException
   * @see QuickletException
  */
  public CauseExtinguishingReleasedNonlatchedElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    // An empty element still needs sized arrays so later property access does not hit null arrays.
    initArrays();
  }

  /** initialisation of elementTypeDescription for CauseExtinguishingReleasedNonlatchedElem */
  private static void createElementTypeDescription(){

        // Index 0 of the father's property list is replaced by this class's own eventCategory
        // description; the only difference from the latched sibling is its default value.
        int [] overwrittenPropertyIndexList = {
          0
        };

      	// The slot starts as null and is filled inside the try block so that a failure there can
      	// be logged with this class name.
      	PropertyDescription [] propertyList = {
          // declared property
          null
        };

        ReferenceDescription [] referenceList = {
        };

        ChildGroupDescription [] childGroupList = {

          // no childgroup declared
        };

        // Any RuntimeException while building the property description is logged and rethrown, so
        // a broken description stops class setup instead of leaving a null entry.
        try {

          // declared property
          propertyList[0] =
          elementServices.createPropertyDescription(
              "eventCategory",
              ElementPropertyType.EVENTCATEGORY,
              FeatureCategory.CONFIG,
              false,
              true,
              1,1,
              false,
              6,
              29,
                            eventCategoryClass != null ? eventCategoryClass : (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")),
              elementServices.getFeatureCodecEventCategory(),

              EventCategory.ACTIVE_EXTINGUISHING_FLOODING

          );
         
        }
        catch (RuntimeException e) {
          // The message names this class so the log shows which element type failed its static
          // property setup.
          String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"CauseExtinguishingReleasedNonlatchedElem"} ,e);
          log.logp(Level.ERROR, "CauseExtinguishingReleasedNonlatchedElem", "static()", msg.toString());
          throw new RuntimeException(msg);
        }

        // No commands of its own; only the inherited customer-text command is offered.
        final CommandInfo[] commandInfos = {
        
          // no own commands declared

            //inherited or overwritten command
            CommandPoolImpl.rqSetCustomerText

        };

        List newPropertys;

        PropertyDescription[] newPropertyList;

        //Featurelist of the fatherclass
        PropertyDescription[] fatherProperties = CauseExtinguishingReleasedElem.elementTypeDescription().getPropertyList();

        // add the properties of the fatherclass and the elementproperties together
        newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);

        // Size is father count plus own count minus overridden count; with one own property
        // overriding one, the list keeps the father's length.
        newPropertyList = (PropertyDescription[])newPropertys.toArray( new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length] );

        ReferenceDescription [] newReferenceList;

        //Referencelist of the fatherclass

        ReferenceDescription[] fatherReferences = CauseExtinguishingReleasedElem.elementTypeDescription().getReferenceList();

        // add the references of the fatherclass and the elementreferences together
        newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        // Father references come first, so their indexes stay the same in this class; the own list
        // is empty here, so the second copy adds nothing.
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] newChildGroupList;

        //Childgrouplist of the fatherclass

        ChildGroupDescription[] fatherChildGroups = CauseExtinguishingReleasedElem.elementTypeDescription().getChildGroupList();

        // add the childgroups of the fatherclass and the elementchildgroups together
        newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        // Child groups are inherited unchanged, since this class declares none.
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

       // The field stays null until this call returns, so an exception earlier leaves it null and
       // the next access tries again.
       elementTypeDescription = elementServices.createElementTypeDescription(
         newPropertyList,
         newReferenceList,
         newChildGroupList,
         commandInfos,
         Discipline.FIRE,
         ElementCategory.CAUSE_EXTINGUISHING,
         "CauseExtinguishingReleasedNonlatchedElem",
         false,
         37
      );
    
  }  //static

  /** initialize all property arrays to right size and create all childgroups and references arrays with objects of respective class */
  private void initArrays(){
  
    // These counts must match the layout of the type description; they are the same as the latched
    // sibling's.
    this.featureArray.intProperties        = new int [INT_PROPERTIES_COUNT];
    this.featureArray.longProperties       = new long[LONG_PROPERTIES_COUNT];
    this.featureArray.booleanProperties    = new boolean[BOOLEAN_PROPERTIES_COUNT];
    this.featureArray.byteProperties       = new byte[BYTE_PROPERTIES_COUNT];
    this.featureArray.objectProperties     = new Object[OBJECT_PROPERTIES_COUNT];

    this.featureArray.childGroupList       = createList(CHILD_GROUPS_COUNT);
    this.featureArray.referenceList        = createList(REFERENCES_COUNT);

    // initialize the DerviedPropertiesArrays
    initDerivedPropertiesArrays();
  
  }  //initArrays()

  /** Returns the ElementTypeDescription of this Element 
    * @return ElementTypeDescription
      */
  public ElementTypeDescription getElementTypeDescription()    {
       // Returns the shared static description; it is set once the first instance has been
       // constructed.
       return elementTypeDescription;
  }

  /** Returns the ElementTypeDescription of this Element 
    * @return ElementTypeDescription
      */
  public static ElementTypeDescription elementTypeDescription(){
    // Lazy creation lets callers read the description without creating an instance first.
    if(elementTypeDescription == null) createElementTypeDescription();
    return elementTypeDescription;
  }

  /** Returns the array contain all SuperElements of this Element 
    * @return array of SuperElements
      */
  public String[] getSuperElements(){
    // A copy is returned so callers cannot alter the shared static array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /** Master-Commands of this Element 
   * @see CauseExtinguishingReleasedElem.Commands
    */
  public interface Commands extends CauseExtinguishingReleasedElem.Commands {

    // no elementspecific master commands
  }

  /** intern used class initializer
  * @param className literal of the class
  * @return class referenz
    */
  static Class classForName(String className) {
    try {
      // A missing class is turned into NoClassDefFoundError, an Error that the RuntimeException
      // handler around the property setup does not catch.
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }


}
