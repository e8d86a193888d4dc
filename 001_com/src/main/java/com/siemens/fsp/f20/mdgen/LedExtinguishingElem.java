/*
 * Defines an element type with one boolean flag, one enum hardware id and one child group of up to
 * three cause children, and builds one static description of that type that all instances share.
 * The description is made by appending this class's property and child group descriptions to the
 * parent element's lists. It is created lazily by whichever runs first: a constructor or the
 * static elementTypeDescription() accessor. Each public constructor chains through the protected
 * one, sizes the per-instance feature arrays, and only then fills them from a map or a decode
 * buffer. Getters read fixed array slots, and the child group changes only through addChild and
 * removeChild.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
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

import java.util.Map;


public class LedExtinguishingElem extends FC20Element {

  /**
   * Slot counts for the per-instance feature arrays allocated in initArrays; each index constant
   * used with an array must stay below that array's count, or access fails with
   * ArrayIndexOutOfBoundsException.
   */
  private static final int  INT_PROPERTIES_COUNT  = 3;

  private static final int  LONG_PROPERTIES_COUNT = 1;

  private static final int  BOOLEAN_PROPERTIES_COUNT = 1;

  /**
   * Index of isUserConfigurable in booleanProperties; with a count of 1 it is the only slot.
   */
  protected static final int  BOOLEAN_isUserConfigurable = 0;

  private static final int  OBJECT_PROPERTIES_COUNT = 7;

  /**
   * Index of ledHwId in objectProperties, the last of the 7 slots; the same constant is passed to
   * the property description, so the description and getLedHwId refer to one slot.
   */
  protected static final int  OBJECT_ledHwId     = 6;

  private static final int  CHILD_GROUPS_COUNT   = 3;

  /**
   * Index of the cause group in the child group list, which has CHILD_GROUPS_COUNT (3) groups, so
   * this is the last one; it is also passed to the child group description.
   */
  protected static final int  childGroup_ledLocalEventCause = 2;

  /**
   * Names handed out by getSuperElements, which only ever returns a copy of this private array.
   */
  private static final String[] superElements = { "LedExtinguishingElem",
                                                "ApplicationObjectInterface",
                                                "ConfigurationAppendixableInterface",
                                                "EposElement",
                                                "FC20Element",
                                                "ReferenceableInterface" };

  /**
   * Shared by all instances; stays null until createElementTypeDescription runs from the first
   * constructor call or from elementTypeDescription().
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Constructor.
   *
   * @param dsElementInitializerObject
   *            Parameter object needed to construct the parent object.
   */
  protected LedExtinguishingElem( DsElementInitializerObject dsElementInitializerObject )
  {
    super( dsElementInitializerObject );
    //vorbereiten der moeglichen Childgruppen
    if (elementTypeDescription == null) 
    {
      // Built here so that getElementTypeDescription, which does no null check of its own, sees a
      // non-null description on any instance.
      createElementTypeDescription();
    }
  }
  
  /**
   * Constructor.
   *
   * @param propertiesAndReferences Map mit allen Properties und Referenzen, die gesetzt werden sollen.
   *
   * @throws QuickletException .
   */
  public LedExtinguishingElem( final Map propertiesAndReferences ) throws QuickletException
  {
    // The arrays are sized before setFields runs, so the map values are applied to freshly
    // allocated arrays of the right lengths.
    this( dsElementInitializerObject );
    initArrays();
    setFields( propertiesAndReferences );
  }

  /**
   * Constructor.
   *
   * @param buffer
   *            Decodebuffer containing the exportedProperties of the existing object
   *            to be reconstructed.
   *
   * @throws QuickletException .
   */
  public LedExtinguishingElem( final DecodeData buffer )
    throws QuickletException {
    // Same order as the map constructor: allocate and default the arrays first, then decode the
    // buffer into the element.
    this( dsElementInitializerObject );
    initArrays();
    decode( buffer );
  }

  public LedExtinguishingElem()
    throws QuickletException {
    // Loads no values; the element keeps only the defaults set by initArrays, such as
    // isUserConfigurable being false.
    this( dsElementInitializerObject );
    initArrays();
  }

  /**
   * Works in three steps: describe this class's own property and child group, put the parent's
   * lists in front of them, then wrap the merged lists with command infos and type metadata.
   */
  private static void createElementTypeDescription() {
    /**
     * Memory allocation for the property, reference and child group
     * descriptions of this element.
     */
    PropertyDescription[]    propertyList              = new PropertyDescription[2];
    ReferenceDescription[]   referenceList             = new ReferenceDescription[0];
    ChildGroupDescription[]  childGroupList            = new ChildGroupDescription[1];
    CommandInfo[]            commandInfos              ;

    try {
    	// BOOLEAN_isUserConfigurable ties this description to the boolean slot; the 9 given here
    	// and the 10 for ledHwId follow the order in which the two entries are appended to the
    	// parent's list.
    	propertyList[0] = elementServices.createPropertyDescription(
					         "isUserConfigurable",
					         ElementPropertyType.BOOLEAN,
					         FeatureCategory.CONFIG,
					         false, 	// pcp
					         false, 	// scp
					         1, 		//minCount
					         1, 		//maxCount
					         false, 	//importedElement
					         BOOLEAN_isUserConfigurable,
					         9,
					         boolean.class,
					         elementServices.getFeatureCodecBoolean(),
					         null // no defaultValue for booleans
					        );

    	// The enum class is loaded only on the first build and cached in ledHwIdEnumClass; the
    	// assignment inside the conditional both stores the class and yields it as the argument.
    	propertyList[1] = elementServices.createPropertyDescription(
						         "ledHwId",
						         ElementPropertyType.ENUM,
						         FeatureCategory.CONFIG,
						         false, // no pcp
						         false, // no scp
						         1, // minCount
						         1, // maxCount
						         false, // importedElement
						         OBJECT_ledHwId,
						         10,
						         (ledHwIdEnumClass == null ? 
						           ledHwIdEnumClass = loadClass("com.siemens.fsp.f20.mdgen.LedHwIdEnum")
						            							: 
						           ledHwIdEnumClass),
						         elementServices.getFeatureCodecEnum(),
						         LedHwIdEnum.UNDEFINED // defaultValue for enums
						        );
    }
    catch (RuntimeException e) {
      // Any runtime failure while describing the properties is logged under this class name and
      // rethrown as a plain RuntimeException with the formatted message; the child group
      // description below is outside this guard.
      final String[] paras  = {"LedExtinguishingElem"};
      String         errstr = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, paras, e);
      AbstractDsElement.log.logp(Level.ERROR, "LedExtinguishingElem", "static()", errstr.toString());
      throw new RuntimeException(errstr);
    }
    // Cause children are read-only and number from 0 to 3; their element class is loaded once and
    // cached in dsElementClass in the same way as the enum class.
    childGroupList[0] = elementServices.createChildGroupDescription(
				        "ledLocalEventCause",
				        FeatureCategory.CONFIG,
				        "CauseLocalEventLedExtinguishingElem",
				        true, // isReadOnly
				        0, // minCount
				        3, // maxCount
				        true, // importedElement
				        childGroup_ledLocalEventCause,
				        13,
      					(dsElementClass==null 
							      ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")
							      : dsElementClass),
				        elementServices.getFeatureCodecChildGroup());
    // The only command offered for this type sets the customer text.
    commandInfos = new CommandInfo[]{
    		CommandPoolImpl.rqSetCustomerText    	
    };

    /**
     * Allocate Memory for the list of properties and references, thereby
     * adding the properties and references of the super-class to
     * the ones of the current class.
     */
    final PropertyDescription[]  fatherProperties  = FC20Element.elementTypeDescription().getPropertyList();
    // Parent entries come first and own entries after them; if the parent has n properties,
    // isUserConfigurable lands at index n and ledHwId at n + 1.
    final PropertyDescription[]  newPropertyList   = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0,
                     fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length,
                     propertyList.length);
    // This class declares no references, so the merged reference list holds exactly the parent's
    // entries.
    final ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
    final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0,
                     fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,
                     referenceList.length);
    final ChildGroupDescription[] fatherChildGroups    = FC20Element.elementTypeDescription().getChildGroupList();
    // Same concatenation for child groups: the parent's groups first, with ledLocalEventCause
    // appended last.
    final ChildGroupDescription[] newChildGroupList    = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
                     fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,
                     childGroupList.length);

    /**
     * Create the ElementTypeDescription.
     */
    elementTypeDescription = elementServices.createElementTypeDescription(
        newPropertyList,  // propertyList
        newReferenceList, // referenceList
        newChildGroupList, // childGroupList
        commandInfos, // commandInfos
        Discipline.FIRE, // discipline
        ElementCategory.UNDEFINED, // category,
        "LedExtinguishingElem", // elementName
        false, // visibleInTree
        15
    );
  }

  /**
   * Every public constructor calls this before loading any values; it sizes each array from the
   * count constants and then applies the derived defaults.
   */
  private void initArrays() {
    featureArray.intProperties               = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties              = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties           = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties            = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList           = createList(CHILD_GROUPS_COUNT);
    // Must run after allocation because it writes into booleanProperties.
    initDerivedPropertiesArrays();
  }
  protected void initDerivedPropertiesArrays() {
    super.initDerivedPropertiesArrays();
    // The parent's defaults are applied first, then this class's single boolean default.
    this.featureArray.booleanProperties[BOOLEAN_isUserConfigurable] = false;
  }

  @Override
public ElementTypeDescription getElementTypeDescription() {
    // Returns the static field directly; the protected constructor has already built it for any
    // instance.
    return elementTypeDescription;
  }

  /**
   * Usable before any instance exists; builds the description on the first call and returns the
   * cached one after that.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }
  
  @Override
public String[] getSuperElements() {
    // Returns a copy so that callers cannot change the shared superElements array.
    final String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }
  public boolean getIsUserConfigurable() {
    return this.featureArray.booleanProperties[BOOLEAN_isUserConfigurable];
  }

  //------------------------------------------------------------------------------
  public LedHwIdEnum getLedHwId() {
   	// Casts whatever is stored in slot 6; a value of any other type there would raise
   	// ClassCastException.
   	return ((LedHwIdEnum)featureArray.objectProperties[OBJECT_ledHwId]);
  }
  //------------------------------------------------------------------------------
  public CauseLocalEventLedExtinguishingElem[]  getLedLocalEventCause() {
    // The typed empty array makes the result come back as a CauseLocalEventLedExtinguishingElem
    // array filled from group index 2.
    return (CauseLocalEventLedExtinguishingElem[] )(featureArray.childGroupList.toArray(new CauseLocalEventLedExtinguishingElem[]{}, childGroup_ledLocalEventCause));	
  }

  public int
  addToLedLocalEventCause( CauseLocalEventLedExtinguishingElem child )
    throws ClassCastException,
    IllegalArgumentException,
    NotInConfigurationModeException {
    // Goes through the static accessor, so the group description is available even when no
    // constructor has built it yet; addChild receives the limits declared above (0 to 3 entries,
    // read-only) with the child.
    return(addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_ledLocalEventCause)));
  }
  public int removeFromLedLocalEventCause( CauseLocalEventLedExtinguishingElem  child )
    throws ClassCastException,
    IllegalArgumentException,
    NotInConfigurationModeException {
    // Uses the same group description as addToLedLocalEventCause, so both calls work on group
    // index 2.
    return(removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_ledLocalEventCause)));
  }

  /**
   * Class caches filled during the first description build and reused on later builds.
   */
  static Class 	ledHwIdEnumClass;
  static Class 	dsElementClass;
  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError so the method can be
   * called inside expressions with no throws clause; only the message of the original exception is
   * kept.
   */
  static Class loadClass( String s )
  {
    Class<?> cls;
    
	try
	{
		  cls = Class.forName(s);
	} 
	catch (ClassNotFoundException e)
	{
	      throw new NoClassDefFoundError(e.getMessage());
	}
	return cls;
  }
  /**
   * Declares no commands beyond those of the parent's Commands interface.
   */
  static public interface Commands   extends FC20Element.Commands {
  }

}
