/*
 * Describes one module element type in a fire discipline and holds a single, lazily built type
 * description shared by all its instances. The description starts from the parent element's
 * property, reference and child-group lists, replaces four int properties, and adds a fixed set of
 * commands. Each public constructor first runs the protected constructor, which ensures the
 * description exists. It then sizes the feature storage arrays and seeds default values before
 * filling fields from a map or decoding them from a buffer.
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

/**
 * @see com.siemens.fsp.epos.ds.ElementTypeDescription
 */
public class ModuleComfortDisplayFcc2009Elem extends ModuleComfortDisplayElem {
  
  /**
   * Sizes of the per-instance storage arrays that initArrays allocates; slots 0, 10, 11 and 12 of
   * the int array are pre-filled by initDerivedPropertiesArrays, so the int count must stay above
   * 12.
   */
  private static final int INT_PROPERTIES_COUNT = 14;
  private static final int LONG_PROPERTIES_COUNT = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT = 3;
  private static final int OBJECT_PROPERTIES_COUNT = 14;
  private static final int CHILD_GROUPS_COUNT = 7;
  /**
   * Type names reported by getSuperElements, starting with this class's own name; callers receive
   * a copy, never this array.
   */
  private static final String[] superElements =
    {"ModuleComfortDisplayFcc2009Elem",
     "ApplicationObjectInterface",
     "BACnetIntrinsicReportingInterface",
     "BACnetLifeSafetyInterface",
     "BACnetLifeSafetyZoneInterface",
     "BACnetStructuredViewInterface",
     "ConfigurationAppendixableInterface",
     "EposElement",
     "FC20Element",
     "FirmwareVersionInterface",
     "ModuleComfortDisplayElem",
     "ModuleElem",
     "ModuleInterface",
     "PhysicalElemInterface",
     "QbusInterface",
     "ReferenceableInterface"
    };

  /**
   * Shared by all instances and built once; stays null if building fails, so the next constructor
   * or elementTypeDescription call tries again.
   */
  private static ElementTypeDescription elementTypeDescription = null;
  
  /**
   * Constructor. Should only be called over special mechanism.
   * @param initializerObject the initializer object
   */
  protected ModuleComfortDisplayFcc2009Elem(DsElementInitializerObject initializerObject) {
    super(initializerObject);
    // Ensures the static description exists before any instance uses it, whichever public
    // constructor was chosen.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }
  
  /**
   * Constructor. Creates element and sets its properties and references up.
   * @param propertiesAndReferences map with properties and references
   * @throws com.siemens.fsp.quickstep.loader.QuickletException
   */
  public ModuleComfortDisplayFcc2009Elem(Map propertiesAndReferences) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    // Allocating the arrays must come before setFields, since initArrays installs fresh arrays and
    // would discard any values written earlier.
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Constructor. Creates element and sets its properties and references up.
   * @param buffer decode data array for decoding the properties and references
   * @throws com.siemens.fsp.quickstep.loader.QuickletException if some error occurs
   */
  public ModuleComfortDisplayFcc2009Elem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    // The arrays must exist before decode writes the decoded properties into them.
    initArrays();
    decode(buffer);
  }

  /**
   * Constructor. Creates element, its properties and references have to set up later.
   * @throws com.siemens.fsp.quickstep.loader.QuickletException
   */
  public ModuleComfortDisplayFcc2009Elem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * Creates the ElementTypeDescription structure.
   * It is called on first use, when no description exists yet.
   */
  private static void createElementTypeDescription() {

    // Positions in the parent's property list that the four descriptions below take over, one
    // index per entry of pdArray in order.
    int[] overwrittenPropertyIndexList = {0, 1, 2, 3};
    
    PropertyDescription pdArray[] = new PropertyDescription[4];
    // No new references or child groups are added; these empty arrays only keep the merge code
    // below uniform, so the totals equal the parent's lists.
    ReferenceDescription rdArray[] = new ReferenceDescription[0];
    ChildGroupDescription cgdArray[] = new ChildGroupDescription[0];
    try{
    // The four int config properties pass 0, 10, 11 and 12 as the ninth argument, matching the int
    // slots that initDerivedPropertiesArrays seeds with defaults.
    pdArray[0] = AbstractDsElement.elementServices.createPropertyDescription(
                    "address", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 0, 33, 
                    Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
    pdArray[1] = AbstractDsElement.elementServices.createPropertyDescription(
                    "hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 10, 34, 
                    Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
    pdArray[2] = AbstractDsElement.elementServices.createPropertyDescription(
                    "hwCategory", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 11, 35, 
                    Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
    pdArray[3] = AbstractDsElement.elementServices.createPropertyDescription(
                    "hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 12, 36, 
                    Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(), null);                                 
    } catch (RuntimeException e){
      // A failure is logged and rethrown as a RuntimeException with a built message.
      // elementTypeDescription is then left null, so no partial description is kept.
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] {"ModuleComfortDisplayFcc2009Elem"}, e);
      AbstractDsElement.log.logp(Level.ERROR, "ModuleComfortDisplayFcc2009Elem", "static()", msg.toString());
      throw new java.lang.RuntimeException(msg);
    }
    
    CommandInfo [] commandInfos = {
        CommandPoolImpl.rqReportHwVersion,
        CommandPoolImpl.rqReportSwVersion,
        CommandPoolImpl.rqResetModule,
        CommandPoolImpl.rqSetCustomerText 
    };
    
    // Asking the parent for its description may build the parent's own description first, so the
    // parent is always complete before it is merged here.
    PropertyDescription pdFather[] = ModuleComfortDisplayElem.elementTypeDescription().getPropertyList();

    // The target size is parent count plus 4 new minus 4 overwritten. For example, 30 parent
    // properties give 30 + 4 - 4 = 30 entries, so the list keeps the parent's length with four
    // entries replaced.
    List totalPdList = AbstractDsElement.copyFeatureList (pdFather, pdArray, overwrittenPropertyIndexList,
        pdFather.length + pdArray.length - overwrittenPropertyIndexList.length);
    // Convert a List to an array of a given type
    PropertyDescription[] pdTotalArray = (PropertyDescription[]) totalPdList.toArray(new PropertyDescription[pdFather.length
        + pdArray.length - overwrittenPropertyIndexList.length]);

    ReferenceDescription rdFather[] = ModuleComfortDisplayElem.elementTypeDescription().getReferenceList();
    // References are appended rather than overwritten: the parent's entries come first, followed
    // by this class's (none), so the parent's indices stay valid.
    ReferenceDescription[] rdTotalArray = new ReferenceDescription[rdFather.length + rdArray.length];
    System.arraycopy(rdFather, 0, rdTotalArray, 0, rdFather.length);
    System.arraycopy(rdArray, 0, rdTotalArray, rdFather.length, rdArray.length);
    ChildGroupDescription cgdFather[] = ModuleComfortDisplayElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] cgdTotalArray = new ChildGroupDescription[cgdFather.length + cgdArray.length];
    System.arraycopy(cgdFather, 0, cgdTotalArray, 0, cgdFather.length);
    System.arraycopy(cgdArray, 0, cgdTotalArray, cgdFather.length, cgdArray.length);

    // Merged lists and the four commands are registered under this class's name; the last two
    // arguments are passed through unchanged to the element services.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(pdTotalArray,
      rdTotalArray, cgdTotalArray, commandInfos, Discipline.FIRE, 
      ElementCategory.MODULE, "ModuleComfortDisplayFcc2009Elem", false,46);
  }

  /**
   * Initializes arrays for storing the properties.
   */
  private void initArrays() {
    super.featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    super.featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    super.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    super.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    // The child-group list is created with room for the counted groups, which all come from the
    // parent since this class adds none.
    super.featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    initDerivedPropertiesArrays();
  }

  /**
   * Initializes arrays for storing the properties (fatherproperties).
   */
  protected void initDerivedPropertiesArrays()  {
    // The parent seeds its defaults first, and the writes that follow overwrite slots 0, 10, 11
    // and 12 with this type's own values.
    super.initDerivedPropertiesArrays();
    super.featureArray.intProperties[0] = 189;
    super.featureArray.intProperties[10] = 189;
    super.featureArray.intProperties[11] = 1;
    super.featureArray.intProperties[12] = 24;
  }

  /**
   * Returns the ElementTypeDescription of this element.
   * @return the ElementTypeDescription
   */
  public ElementTypeDescription getElementTypeDescription() {
    // Skips the lazy check because any instance has already passed through the protected
    // constructor, which built the description.
    return ModuleComfortDisplayFcc2009Elem.elementTypeDescription;
  }

  /**
   * Returns the ElementTypeDescription of this element.
   * @return the ElementTypeDescription
   */
  public static ElementTypeDescription elementTypeDescription() {
    // Static access path for code that has no instance; it builds the description on first call
    // just like the constructor does.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return ModuleComfortDisplayFcc2009Elem.elementTypeDescription;
  }

  /**
   * Returns the names of the super elements.
   * @return the names of the super elements
   */
  public String[] getSuperElements() {
    // Returns a fresh copy so that changes made by callers never reach the shared static array.
    String [] arrayToReturn = new String[ModuleComfortDisplayFcc2009Elem.superElements.length];
    System.arraycopy(ModuleComfortDisplayFcc2009Elem.superElements, 0,
                     arrayToReturn, 0,
                     ModuleComfortDisplayFcc2009Elem.superElements.length);
    return arrayToReturn;
  }

  /**
   * By which commands can an element be contacted?
   */
  public static interface Commands extends ModuleComfortDisplayElem.Commands {
  }
  
}
