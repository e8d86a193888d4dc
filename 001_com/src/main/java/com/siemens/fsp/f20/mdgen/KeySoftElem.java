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

public class KeySoftElem extends FC20Element implements KeyPmiInterface
{

  /**
   *  Properties and child elements as specified in MasterDataFile
   */
  /**
   * Number of integer values that are stored persistent.
   */
  private static final int INT_PROPERTIES_COUNT = 4;

  /**
   * {@link FeatureArray#intProperties} position of property <code>position</code>.
   */
  protected static final int INT_position = 3;

  private static final int LONG_PROPERTIES_COUNT = 1;

  /**
   * Number of boolean properties
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;

  /**
   * {@link FeatureArray#booleanProperties} position of property <code>display</code>.
   */
  protected static final int BOOLEAN_display = 0;

  /**
   * {@link FeatureArray#booleanProperties} position of property <code>isUserConfigurable</code>.
   */
  protected static final int BOOLEAN_isUserConfigurable = 1;

  /**
   * Number of individual properties in the objectProperties array.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 8;

  /**
   * {@link FeatureArray#objectProperties} position of property <code>dialogContext</code>.
   */
  protected static final int OBJECT_dialogContext = 6;

  /**
   * {@link FeatureArray#objectProperties} position of property <code>dialogName</code>.
   */
  protected static final int OBJECT_dialogName = 7;

  /**
   * Number of includes, fills, containments and aggregations
   */
  private static final int CHILD_GROUPS_COUNT = 7;

  /**
   * {@link FeatureArray#childGroupList} position of containment/aggregation <code>keyEffectAction</code>.
   */
  protected static final int childGroup_keyEffectAction = 2;

  /**
   * {@link FeatureArray#childGroupList} position of containment/aggregation <code>keyEffectFunction</code>.
   */
  protected static final int childGroup_keyEffectFunction = 3;

  /**
   * {@link FeatureArray#childGroupList} position of containment/aggregation <code>keyEffectRequest</code>.
   */
  protected static final int childGroup_keyEffectRequest = 4;

  /**
   * {@link FeatureArray#childGroupList} position of containment/aggregation <code>keyEffectRequestAndCategory</code>.
   */
  protected static final int childGroup_keyEffectRequestAndCategory = 5;

  /**
   * {@link FeatureArray#childGroupList} position of containment/aggregation <code>keyEffectView</code>.
   */
  protected static final int childGroup_keyEffectView = 6;

  /*
   * List of all super-elements of SubClass
   */
  private static final String[] superElements =
  {
    "KeySoftElem",
    "ApplicationObjectInterface",
    "ConfigurationAppendixableInterface",
    "EposElement",
    "FC20Element",
    "KeyPmiInterface",
    "ReferenceableInterface"
  };

  /**
   *  Holds TypeDescription of the class. Therefore a static method is used.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  static Class dialogContextEnumClass;
  static Class dialogNameEnumClass;
  static Class dsElementClass;


  protected KeySoftElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    // The type description is built once for the class on first construction. The null check is
    // not synchronized, so two threads constructing the first instances at the same time may both
    // build it, and the last assignment wins.
    if (KeySoftElem.elementTypeDescription == null)
    {
      KeySoftElem.createElementTypeDescription();
    }
  }

    /**
     * Builds the element through the shared initializer, then allocates the arrays and applies the
     * given map on top of the defaults. Map values therefore override initDerivedPropertiesArrays.
     */
    public KeySoftElem(Map  propertiesAndReferences) throws QuickletException
    {
      this(AbstractDsElement.dsElementInitializerObject);
      this.initArrays();    setFields(propertiesAndReferences);
    }



    /**
     * The arrays and defaults are set before decoding, so fields absent from the buffer keep their
     * defaults.
     */
    public KeySoftElem(DecodeData buffer) throws QuickletException
    {
      this(AbstractDsElement.dsElementInitializerObject);
      this.initArrays();
      decode(buffer);
    }


    public KeySoftElem() throws QuickletException
    {
      this(AbstractDsElement.dsElementInitializerObject);
      this.initArrays();
    }

  /**
   *  Creates the TypeDescription of the class. It uses factory methods of
   *  <code>ElementServices</code> that are passed via <code>AbstractDsElement.elementServices</code>.
   */
  private static void createElementTypeDescription()
  {
    // Properties
    PropertyDescription[] propertyList = new PropertyDescription[5];
    // References
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    // ChildGroups
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[5];
    // Fill the property, child group and reference lists with the corresponding entries
    try
    {
      // The fourth-from-last argument is the slot in the matching FeatureArray array (here
      // objectProperties slot 6), and the next number is the feature index that the setters use on
      // getPropertyList(). Changing either side alone makes reads and stores hit different slots.
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription( "dialogContext", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, KeySoftElem.OBJECT_dialogContext, 9, (KeySoftElem.dialogContextEnumClass == null ? (KeySoftElem.dialogContextEnumClass = KeySoftElem.classForName( "com.siemens.fsp.f20.mdgen.DialogContextEnum" )) : KeySoftElem.dialogContextEnumClass), AbstractDsElement.elementServices.getFeatureCodecEnum(), DialogContextEnum.UNDEFINED );
      propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription( "dialogName", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, KeySoftElem.OBJECT_dialogName, 10, (KeySoftElem.dialogNameEnumClass == null ? (KeySoftElem.dialogNameEnumClass = KeySoftElem.classForName( "com.siemens.fsp.f20.mdgen.DialogNameEnum" )) : KeySoftElem.dialogNameEnumClass), AbstractDsElement.elementServices.getFeatureCodecEnum(), DialogNameEnum.UNDEFINED );
      propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription( "display", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, KeySoftElem.BOOLEAN_display, 11, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null );
      propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription( "isUserConfigurable", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, false, 1, 1, false, KeySoftElem.BOOLEAN_isUserConfigurable, 12, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null );
      propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription( "position", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, KeySoftElem.INT_position, 13, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null );
    }
    catch(java.lang.RuntimeException e)
    {
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"KeySoftElem"}, e);
      AbstractDsElement.log.logp(Level.ERROR, "KeySoftElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }
    // The dsElementClass lookup is repeated lazily in every entry, so only the first one loads the
    // class and the rest reuse the cached value.
    childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription( "keyEffectAction", FeatureCategory.CONFIG, "KeyEffectActionElem", true, 0, 1, true, KeySoftElem.childGroup_keyEffectAction, 16, (KeySoftElem.dsElementClass == null ? (KeySoftElem.dsElementClass = KeySoftElem.classForName( "com.siemens.fsp.epos.ds.DsElement" )) : KeySoftElem.dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup() );
    childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription( "keyEffectFunction", FeatureCategory.CONFIG, "KeyEffectFunctionElem", true, 0, 1, true, KeySoftElem.childGroup_keyEffectFunction, 17, (KeySoftElem.dsElementClass == null ? (KeySoftElem.dsElementClass = KeySoftElem.classForName( "com.siemens.fsp.epos.ds.DsElement" )) : KeySoftElem.dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup() );
    childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription( "keyEffectRequest", FeatureCategory.CONFIG, "EffectRequestKeyElem", true, 0, 1, true, KeySoftElem.childGroup_keyEffectRequest, 18, (KeySoftElem.dsElementClass == null ? (KeySoftElem.dsElementClass = KeySoftElem.classForName( "com.siemens.fsp.epos.ds.DsElement" )) : KeySoftElem.dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup() );
    childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription( "keyEffectRequestAndCategory", FeatureCategory.CONFIG, "KeyEffectRequestAndCategoryElem", true, 0, 1, true, KeySoftElem.childGroup_keyEffectRequestAndCategory, 19, (KeySoftElem.dsElementClass == null ? (KeySoftElem.dsElementClass = KeySoftElem.classForName( "com.siemens.fsp.epos.ds.DsElement" )) : KeySoftElem.dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup() );
    childGroupList[4] = AbstractDsElement.elementServices.createChildGroupDescription( "keyEffectView", FeatureCategory.CONFIG, "KeyEffectViewElem", true, 0, 1, true, KeySoftElem.childGroup_keyEffectView, 20, (KeySoftElem.dsElementClass == null ? (KeySoftElem.dsElementClass = KeySoftElem.classForName( "com.siemens.fsp.epos.ds.DsElement" )) : KeySoftElem.dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup() );

    // Command infos
    CommandInfo[] commandInfos =
    {
    CommandPoolImpl.rqSetCustomerText
    };

    // The new lists are the FC20Element lists with this class's entries appended, so inherited
    // descriptors keep their indices and the local ones follow them. Reordering the two copies
    // would shift every feature index read by the setters below.
    PropertyDescription[] oldPropertyList = FC20Element.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList = new PropertyDescription[oldPropertyList.length + propertyList.length];
    System.arraycopy(oldPropertyList, 0, newPropertyList, 0, oldPropertyList.length);
    System.arraycopy(propertyList, 0, newPropertyList, oldPropertyList.length, propertyList.length);
    ReferenceDescription[] oldReferenceList = FC20Element.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[oldReferenceList.length + referenceList.length];
    System.arraycopy(oldReferenceList, 0, newReferenceList, 0, oldReferenceList.length);
    System.arraycopy(referenceList, 0, newReferenceList, oldReferenceList.length, referenceList.length);
    ChildGroupDescription[] oldChildGroupList = FC20Element.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[oldChildGroupList.length + childGroupList.length];
    System.arraycopy(oldChildGroupList, 0, newChildGroupList, 0, oldChildGroupList.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, oldChildGroupList.length, childGroupList.length);
    // The last argument, 22, and the feature indices 9 to 13 and 16 to 20 come from the same
    // numbering as the parent's descriptors. They have to change together when features are added.
    KeySoftElem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "KeySoftElem", false, 22);
  }


  /**
  * Initializes the common data-structures.
  */
  private void initArrays()
  {





    // The array sizes cover inherited slots as well. For example, intProperties holds 4 ints with
    // this class's "position" at slot 3, and objectProperties holds 8 objects with local slots 6
    // and 7.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];

    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];

    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];

    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];



    // Child groups occupy slots 2 to 6 of the 7 created here; the lower slots belong to the
    // parent.
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    // This must run after the arrays exist, since it writes default values into them.
    initDerivedPropertiesArrays();
  }


  /**
   * Sets the default values after the parent's defaults: display is true, isUserConfigurable is
   * false and position is 0. Subclasses that override this should call super first.
   */
  protected void initDerivedPropertiesArrays()
  {
    super.initDerivedPropertiesArrays();
    featureArray.booleanProperties[BOOLEAN_display] = true;



    featureArray.booleanProperties[BOOLEAN_isUserConfigurable] = false;




    featureArray.intProperties[INT_position] = 0;
  }


  /**
    * Getter for TypeDescription instance.
    * @return TypeDescription of this class.
    */
  public ElementTypeDescription getElementTypeDescription()
  {
    return KeySoftElem.elementTypeDescription;
  }

  /**
    * Getter for TypeDescription instance. This Method needs no instance to call.
    * @return TypeDescription of this class.
    */
  public static ElementTypeDescription elementTypeDescription()
  {
    // Lets static callers such as addChild and removeChild get the description before any instance
    // exists.
    if (KeySoftElem.elementTypeDescription == null)
    {
      KeySoftElem.createElementTypeDescription();
    }
    return KeySoftElem.elementTypeDescription;
  }

  /**
    * Getter for list of all super-elements.
    * @return String array with all super-elements of Sub-Class
    */
  public String[] getSuperElements()
  {
    // A copy is returned so callers cannot modify the shared static array.
    String[] arrayToReturn = new String[KeySoftElem.superElements.length];
    System.arraycopy(KeySoftElem.superElements, 0, arrayToReturn, 0, KeySoftElem.superElements.length);
    return arrayToReturn;
  }


  /**
  * Returns the property <code>f20:KeySoftElem:dialogContext</code>.
  * @return value of <code>f20:KeySoftElem:dialogContext</code> Property
  * */
  public DialogContextEnum getDialogContext()
  {


    return (DialogContextEnum) featureArray.objectProperties[KeySoftElem.OBJECT_dialogContext];

  }

  /**
  * Returns the property <code>f20:KeySoftElem:dialogName</code>.
  * @return value of <code>f20:KeySoftElem:dialogName</code> Property
  * */
  public DialogNameEnum getDialogName()
  {


    return (DialogNameEnum) featureArray.objectProperties[KeySoftElem.OBJECT_dialogName];

  }

  /**
  * Returns the property <code>f20:KeySoftElem:display</code>.
  * @return value of <code>f20:KeySoftElem:display</code> Property
  * */
  public boolean getDisplay()
  {


    return featureArray.booleanProperties[KeySoftElem.BOOLEAN_display];

  }

  /**
  * Returns the property <code>f20:KeySoftElem:isUserConfigurable</code>.
  * @return value of <code>f20:KeySoftElem:isUserConfigurable</code> Property
  * */
  public boolean getIsUserConfigurable()
  {


    return featureArray.booleanProperties[KeySoftElem.BOOLEAN_isUserConfigurable];

  }

  /**
  * Returns the property <code>f20:KeySoftElem:position</code>.
  * @return value of <code>f20:KeySoftElem:position</code> Property
  * */
  public int getPosition()
  {


    return featureArray.intProperties[KeySoftElem.INT_position];

  }

  /**
  * Sets the property <code>f20:KeySoftElem:display</code>.
  * @param value new value of <code>f20:KeySoftElem:display</code> Property
  * @return whether the function was successful
  * */
  public final boolean setDisplay( boolean value  )
  {
    // Locks on the element so the compare, write and store run as one step against other setters
    // on the same instance.
    synchronized (this)
    {
      // An unchanged value returns true without storing and without notifying watches.
      if (value != featureArray.booleanProperties[KeySoftElem.BOOLEAN_display])
      {
        featureArray.booleanProperties[KeySoftElem.BOOLEAN_display] = value;
        // Index 11 matches the feature index passed for "display" in createElementTypeDescription,
        // so the two must stay in step. The new value is already written when storing fails, so a
        // false return leaves the changed value in memory without a change notification.
        if (false == storePersistentValue(getElementTypeDescription().getPropertyList()[11], 11))
        {
          return false;
        }
        notifyElementWatches();
        return true;
      }
      else
      {
        return true;
      }
    }
  }

  /**
  * Sets the property <code>f20:KeySoftElem:position</code>.
  * @param value new value of <code>f20:KeySoftElem:position</code> Property
  * @return whether the function was successful
  * */
  public final boolean setPosition( int value  )
  {
    synchronized (this)
    {
      if (value != featureArray.intProperties[KeySoftElem.INT_position])
      {
        featureArray.intProperties[KeySoftElem.INT_position] = value;
        // Index 13 matches the feature index passed for "position" in
        // createElementTypeDescription. As in setDisplay, a failed store returns false after the
        // field was overwritten and skips notifyElementWatches.
        if (false == storePersistentValue(getElementTypeDescription().getPropertyList()[13], 13))
        {
          return false;
        }
        notifyElementWatches();
        return true;
      }
      else
      {
        return true;
      }
    }
  }

  /**
  * Returns the elements that are aggregated by <code>keyEffectAction</code>.
  * @return contained elements
  * */
  public KeyEffectActionElem[] getKeyEffectAction()
  {


    return (KeyEffectActionElem[]) featureArray.childGroupList.toArray(new KeyEffectActionElem[0], KeySoftElem.childGroup_keyEffectAction);

  }

  /**
  * Returns the elements that are aggregated by <code>keyEffectFunction</code>.
  * @return contained elements
  * */
  public KeyEffectFunctionElem[] getKeyEffectFunction()
  {


    return (KeyEffectFunctionElem[]) featureArray.childGroupList.toArray(new KeyEffectFunctionElem[0], KeySoftElem.childGroup_keyEffectFunction);

  }

  /**
  * Returns the elements that are aggregated by <code>keyEffectRequest</code>.
  * @return contained elements
  * */
  public EffectRequestKeyElem[] getKeyEffectRequest()
  {


    return (EffectRequestKeyElem[]) featureArray.childGroupList.toArray(new EffectRequestKeyElem[0], KeySoftElem.childGroup_keyEffectRequest);

  }

  /**
  * Returns the elements that are aggregated by <code>keyEffectRequestAndCategory</code>.
  * @return contained elements
  * */
  public KeyEffectRequestAndCategoryElem[] getKeyEffectRequestAndCategory()
  {


    return (KeyEffectRequestAndCategoryElem[]) featureArray.childGroupList.toArray(new KeyEffectRequestAndCategoryElem[0], KeySoftElem.childGroup_keyEffectRequestAndCategory);

  }

  /**
  * Returns the elements that are aggregated by <code>keyEffectView</code>.
  * @return contained elements
  * */
  public KeyEffectViewElem[] getKeyEffectView()
  {


    return (KeyEffectViewElem[]) featureArray.childGroupList.toArray(new KeyEffectViewElem[0], KeySoftElem.childGroup_keyEffectView);

  }

  /**
  * Adds a new child element to the group <code>keyEffectAction</code> in the corresponding child-group-list.
  * @param child that will be added as child element.
  * @return the insertion index of the child;
  *        an index of {@link ChildGroupList#NO_CHANGE}
  *        signals that the child already existed in the list and its position did not change,
  *        an index of {@link ChildGroupList#NO_INDEX}
  *        signals that the child alreading existed in the list and its index was unknown
  * @throws IllegalArgumentException if child is null.
  * @throws ClassCastException if child isn't of type <code>KeyEffectActionElem</code>.
  * @throws NotInConfigurationModeException if aggregate isn't in configuration mode.
  * */
  public int addToKeyEffectAction(KeyEffectActionElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {

    // The child-group slot constant is looked up through the type description, so it must equal
    // the slot passed when the description was created.
    return addChild(child, elementTypeDescription().getChildGroupDescription(KeySoftElem.childGroup_keyEffectAction));

  }

  /**
  * Removes a child element from the group <code>keyEffectAction</code> in the corresponding child-group-list.
  * @param child that will be removed as child element.
  * @return an index greater or equal 0 of the position of the removed child within the group or {@link ChildGroupList#NO_INDEX} if the removal failed.
  * @throws IllegalArgumentException if child is null.
  * @throws ClassCastException if child isn't of type <code>KeyEffectActionElem</code>.
  * @throws NotInConfigurationModeException if aggregate isn't in configuration mode.
  * */
  public int removeFromKeyEffectAction(KeyEffectActionElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {

    return removeChild(child, elementTypeDescription().getChildGroupDescription(KeySoftElem.childGroup_keyEffectAction));

  }

  /**
  * Adds a new child element to the group <code>keyEffectFunction</code> in the corresponding child-group-list.
  * @param child that will be added as child element.
  * @return the insertion index of the child;
  *        an index of {@link ChildGroupList#NO_CHANGE}
  *        signals that the child already existed in the list and its position did not change,
  *        an index of {@link ChildGroupList#NO_INDEX}
  *        signals that the child alreading existed in the list and its index was unknown
  * @throws IllegalArgumentException if child is null.
  * @throws ClassCastException if child isn't of type <code>KeyEffectFunctionElem</code>.
  * @throws NotInConfigurationModeException if aggregate isn't in configuration mode.
  * */
  public int addToKeyEffectFunction(KeyEffectFunctionElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {

    return addChild(child, elementTypeDescription().getChildGroupDescription(KeySoftElem.childGroup_keyEffectFunction));

  }

  /**
  * Removes a child element from the group <code>keyEffectFunction</code> in the corresponding child-group-list.
  * @param child that will be removed as child element.
  * @return an index greater or equal 0 of the position of the removed child within the group or {@link ChildGroupList#NO_INDEX} if the removal failed.
  * @throws IllegalArgumentException if child is null.
  * @throws ClassCastException if child isn't of type <code>KeyEffectFunctionElem</code>.
  * @throws NotInConfigurationModeException if aggregate isn't in configuration mode.
  * */
  public int removeFromKeyEffectFunction(KeyEffectFunctionElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {

    return removeChild(child, elementTypeDescription().getChildGroupDescription(KeySoftElem.childGroup_keyEffectFunction));

  }

  /**
  * Adds a new child element to the group <code>keyEffectRequest</code> in the corresponding child-group-list.
  * @param child that will be added as child element.
  * @return the insertion index of the child;
  *        an index of {@link ChildGroupList#NO_CHANGE}
  *        signals that the child already existed in the list and its position did not change,
  *        an index of {@link ChildGroupList#NO_INDEX}
  *        signals that the child alreading existed in the list and its index was unknown
  * @throws IllegalArgumentException if child is null.
  * @throws ClassCastException if child isn't of type <code>EffectRequestKeyElem</code>.
  * @throws NotInConfigurationModeException if aggregate isn't in configuration mode.
  * */
  public int addToKeyEffectRequest(EffectRequestKeyElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {

    return addChild(child, elementTypeDescription().getChildGroupDescription(KeySoftElem.childGroup_keyEffectRequest));

  }

  /**
  * Removes a child element from the group <code>keyEffectRequest</code> in the corresponding child-group-list.
  * @param child that will be removed as child element.
  * @return an index greater or equal 0 of the position of the removed child within the group or {@link ChildGroupList#NO_INDEX} if the removal failed.
  * @throws IllegalArgumentException if child is null.
  * @throws ClassCastException if child isn't of type <code>EffectRequestKeyElem</code>.
  * @throws NotInConfigurationModeException if aggregate isn't in configuration mode.
  * */
  public int removeFromKeyEffectRequest(EffectRequestKeyElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {

    return removeChild(child, elementTypeDescription().getChildGroupDescription(KeySoftElem.childGroup_keyEffectRequest));

  }

  /**
  * Adds a new child element to the group <code>keyEffectRequestAndCategory</code> in the corresponding child-group-list.
  * @param child that will be added as child element.
  * @return the insertion index of the child;
  *        an index of {@link ChildGroupList#NO_CHANGE}
  *        signals that the child already existed in the list and its position did not change,
  *        an index of {@link ChildGroupList#NO_INDEX}
  *        signals that the child alreading existed in the list and its index was unknown
  * @throws IllegalArgumentException if child is null.
  * @throws ClassCastException if child isn't of type <code>KeyEffectRequestAndCategoryElem</code>.
  * @throws NotInConfigurationModeException if aggregate isn't in configuration mode.
  * */
  public int addToKeyEffectRequestAndCategory(KeyEffectRequestAndCategoryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {

    return addChild(child, elementTypeDescription().getChildGroupDescription(KeySoftElem.childGroup_keyEffectRequestAndCategory));

  }

  /**
  * Removes a child element from the group <code>keyEffectRequestAndCategory</code> in the corresponding child-group-list.
  * @param child that will be removed as child element.
  * @return an index greater or equal 0 of the position of the removed child within the group or {@link ChildGroupList#NO_INDEX} if the removal failed.
  * @throws IllegalArgumentException if child is null.
  * @throws ClassCastException if child isn't of type <code>KeyEffectRequestAndCategoryElem</code>.
  * @throws NotInConfigurationModeException if aggregate isn't in configuration mode.
  * */
  public int removeFromKeyEffectRequestAndCategory(KeyEffectRequestAndCategoryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {

    return removeChild(child, elementTypeDescription().getChildGroupDescription(KeySoftElem.childGroup_keyEffectRequestAndCategory));

  }

  /**
  * Adds a new child element to the group <code>keyEffectView</code> in the corresponding child-group-list.
  * @param child that will be added as child element.
  * @return the insertion index of the child;
  *        an index of {@link ChildGroupList#NO_CHANGE}
  *        signals that the child already existed in the list and its position did not change,
  *        an index of {@link ChildGroupList#NO_INDEX}
  *        signals that the child alreading existed in the list and its index was unknown
  * @throws IllegalArgumentException if child is null.
  * @throws ClassCastException if child isn't of type <code>KeyEffectViewElem</code>.
  * @throws NotInConfigurationModeException if aggregate isn't in configuration mode.
  * */
  public int addToKeyEffectView(KeyEffectViewElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {

    return addChild(child, elementTypeDescription().getChildGroupDescription(KeySoftElem.childGroup_keyEffectView));

  }

  /**
  * Removes a child element from the group <code>keyEffectView</code> in the corresponding child-group-list.
  * @param child that will be removed as child element.
  * @return an index greater or equal 0 of the position of the removed child within the group or {@link ChildGroupList#NO_INDEX} if the removal failed.
  * @throws IllegalArgumentException if child is null.
  * @throws ClassCastException if child isn't of type <code>KeyEffectViewElem</code>.
  * @throws NotInConfigurationModeException if aggregate isn't in configuration mode.
  * */
  public int removeFromKeyEffectView(KeyEffectViewElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {

    return removeChild(child, elementTypeDescription().getChildGroupDescription(KeySoftElem.childGroup_keyEffectView));

  }


  /**
   * Returns the <code>Class</code> object associated with the class or interface with the given string name.
   *
   * @param className fully qualified name of the class to load
   * @return the loaded class
   */
  static Class classForName(String className)
  {
    try
    {
      // A missing class is turned into NoClassDefFoundError, an Error rather than an exception, so
      // the catch of RuntimeException during descriptor creation does not intercept it.
      return (Class.forName(className));
    }
    catch (ClassNotFoundException e)
    {
      throw (new NoClassDefFoundError(e.getMessage()));
    }
  }

  /**
   *  Nested interface that keeps all command-names as constants from this class as well as from all
   *  super-classes. Information on a command can be evaluated by the <code>commandInfo</code> of that command.
   */
  public interface Commands extends FC20Element.Commands, KeyPmiInterface.Commands
  {
  } // interface Commands

} // class KeySoftElem
