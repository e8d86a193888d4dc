/*
 * Defines an element type with one enum LED id and one child group that holds at most one cause
 * child, and keeps a single static description of the type that all instances share. The
 * description appends this class's entries to the parent element's lists and is built lazily by
 * the first constructor call or by the static elementTypeDescription() accessor. Public
 * constructors chain through the protected one, size the feature arrays, and then load values from
 * a map or a decode buffer. The one setter, setLedIdFrx, changes the slot under the instance lock,
 * stores it through the property description at index 9, and notifies watchers.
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


public class LedFrxCoreElem extends FC20Element {

  /**
   * Array sizes used by initArrays; this type has no boolean count because it declares no boolean
   * property.
   */
  private static final int  INT_PROPERTIES_COUNT  = 3;

  private static final int  LONG_PROPERTIES_COUNT = 1;

  private static final int  OBJECT_PROPERTIES_COUNT = 7;

  /**
   * Index of ledIdFrx in objectProperties, the last of the 7 slots, shared by the description,
   * getter and setter.
   */
  protected static final int  OBJECT_ledIdFrx     = 6;

  private static final int  CHILD_GROUPS_COUNT   = 3;

  /**
   * Index of the cause group, the last of the CHILD_GROUPS_COUNT (3) groups.
   */
  protected static final int  childGroup_ledCause = 2;

  private static final String[] superElements = { "LedFrxCoreElem",
                                                "ApplicationObjectInterface",
                                                "ConfigurationAppendixableInterface",
                                                "EposElement",
                                                "FC20Element",
                                                "ReferenceableInterface" };

  /**
   * Static, shared by all instances, and null until the first build.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Constructor.
   *
   * @param dsElementInitializerObject
   *            Parameter object needed to construct the parent object.
   */
  protected LedFrxCoreElem( DsElementInitializerObject dsElementInitializerObject )
  {
    super( dsElementInitializerObject );
    //vorbereiten der moeglichen Childgruppen
    if (elementTypeDescription == null) 
    {
      // Guarantees that the static field is set before any instance method such as
      // getElementTypeDescription or setLedIdFrx uses it.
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
  public LedFrxCoreElem( final Map propertiesAndReferences ) throws QuickletException
  {
    // The arrays are allocated before setFields, so the map values are applied to correctly sized
    // arrays.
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
  public LedFrxCoreElem( final DecodeData buffer )
    throws QuickletException {
    // Allocate and default the arrays, then decode the buffer.
    this( dsElementInitializerObject );
    initArrays();
    decode( buffer );
  }

  public LedFrxCoreElem()
    throws QuickletException {
    // Leaves only the defaults applied by initArrays.
    this( dsElementInitializerObject );
    initArrays();
  }

  /**
   * Builds this class's property and child group descriptions, prepends the parent's lists, and
   * stores the result in the static field.
   */
  private static void createElementTypeDescription() {
    /**
     * Memory allocation for the property, reference and child group
     * descriptions of this element.
     */
    PropertyDescription[]    propertyList              = new PropertyDescription[1];
    ReferenceDescription[]   referenceList             = new ReferenceDescription[0];
    ChildGroupDescription[]  childGroupList            = new ChildGroupDescription[1];
    CommandInfo[]            commandInfos              ;

    try {
    	// The 9 given here is the same index that setLedIdFrx uses to fetch this description from
    	// the merged property list.
    	propertyList[0] = elementServices.createPropertyDescription(
						         "ledIdFrx",
						         ElementPropertyType.ENUM,
						         FeatureCategory.CONFIG,
						         false, // no pcp
						         true, // scp
						         1, // minCount
						         1, // maxCount
						         false, // importedElement
						         OBJECT_ledIdFrx,
						         9,
						         (ledIdFrxEnumClass == null ? 
						           ledIdFrxEnumClass = loadClass("com.siemens.fsp.f20.mdgen.LedIdFrxEnum")
						            							: 
						           ledIdFrxEnumClass),
						         elementServices.getFeatureCodecEnum(),
						         LedIdFrxEnum.UNDEFINED // defaultValue for enums
						        );
    }
    catch (RuntimeException e) {
      // Failures while describing the property are logged under this class name and rethrown as a
      // RuntimeException with the formatted message; the child group below is not inside this
      // guard.
      final String[] paras  = {"LedFrxCoreElem"};
      String         errstr = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, paras, e);
      AbstractDsElement.log.logp(Level.ERROR, "LedFrxCoreElem", "static()", errstr.toString());
      throw new RuntimeException(errstr);
    }
    // At most one read-only cause child (minCount 0, maxCount 1); its element class is loaded once
    // and cached in dsElementClass.
    childGroupList[0] = elementServices.createChildGroupDescription(
				        "ledCause",
				        FeatureCategory.CONFIG,
				        "CauseLedFrxCoreElem",
				        true, // isReadOnly
				        0, // minCount
				        1, // maxCount
				        true, // importedElement
				        childGroup_ledCause,
				        12,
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
    // The parent's entries come first and ledIdFrx goes last; with n parent properties it sits at
    // index n, so the setter's fixed index 9 finds it when the parent contributes nine properties.
    final PropertyDescription[]  newPropertyList   = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0,
                     fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length,
                     propertyList.length);
    // This class adds no references, so the merged reference list holds exactly the parent's.
    final ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
    final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0,
                     fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,
                     referenceList.length);
    final ChildGroupDescription[] fatherChildGroups    = FC20Element.elementTypeDescription().getChildGroupList();
    // The parent's child groups come first, with ledCause appended after them.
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
        "LedFrxCoreElem", // elementName
        false, // visibleInTree
        14
    );
  }

  /**
   * No boolean array is allocated here; initDerivedPropertiesArrays is the inherited one and runs
   * after the arrays exist.
   */
  private void initArrays() {
    featureArray.intProperties               = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties              = new long[LONG_PROPERTIES_COUNT];
    featureArray.objectProperties            = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList           = createList(CHILD_GROUPS_COUNT);
    initDerivedPropertiesArrays();
  }
  @Override
public ElementTypeDescription getElementTypeDescription() {
    // Needs no null check because the protected constructor always builds the description first.
    return elementTypeDescription;
  }

  public static ElementTypeDescription elementTypeDescription() {
    // Lets callers such as addToLedCause get the description even before any instance exists.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }
  
  @Override
public String[] getSuperElements() {
    // Returns a copy so that the shared superElements array stays unchanged.
    final String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }
  //------------------------------------------------------------------------------
  public LedIdFrxEnum getLedIdFrx() {
   	// Casts slot 6; a value of another type in that slot would raise ClassCastException.
   	return ((LedIdFrxEnum)featureArray.objectProperties[OBJECT_ledIdFrx]);
  }
  //------------------------------------------------------------------------------
  public final boolean setLedIdFrx(LedIdFrxEnum ledIdFrx ) {
    // Locking the instance makes compare, store and notify one step against other code that locks
    // on this element.
    synchronized (this) {
        // equals is called on the argument, so a null argument throws NullPointerException; an
        // equal value skips storing and notification and returns true.
        if (!ledIdFrx.equals(featureArray.objectProperties[OBJECT_ledIdFrx])) {
          featureArray.objectProperties[OBJECT_ledIdFrx] = ledIdFrx ;
          // 9 is the position of ledIdFrx in the property list
          if (!storePersistentValue(getElementTypeDescription().getPropertyList()[9], 9)) {
              // A failed store returns false before watchers are notified.
              return(false);
          }

          /*
           * Notify observers.
           */
          notifyElementWatches();
        }
          // Reached both when the value was unchanged and after a successful store and
          // notification.
          return(true);
    }
 }
  //------------------------------------------------------------------------------
  public CauseLedFrxCoreElem[]  getLedCause() {
    // The typed empty array makes the result a CauseLedFrxCoreElem array read from group index 2.
    return (CauseLedFrxCoreElem[] )(featureArray.childGroupList.toArray(new CauseLedFrxCoreElem[]{}, childGroup_ledCause));	
  }

  public int
  addToLedCause( CauseLedFrxCoreElem child )
    throws ClassCastException,
    IllegalArgumentException,
    NotInConfigurationModeException {
    // addChild receives the group description with its limits (at most one child, read-only),
    // looked up through the static accessor.
    return(addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_ledCause)));
  }
  public int removeFromLedCause( CauseLedFrxCoreElem  child )
    throws ClassCastException,
    IllegalArgumentException,
    NotInConfigurationModeException {
    // Uses the same group description as addToLedCause.
    return(removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_ledCause)));
  }

  /**
   * Class caches filled on the first description build.
   */
  static Class 	ledIdFrxEnumClass;
  static Class 	dsElementClass;
  /**
   * Rethrows a missing class as NoClassDefFoundError with the original message, so callers need no
   * throws clause.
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
   * Adds no commands beyond the parent's Commands interface.
   */
  static public interface Commands  extends FC20Element.Commands{
  }

}
