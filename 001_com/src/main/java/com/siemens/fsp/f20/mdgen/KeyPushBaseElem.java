/*
 * Defines the abstract base for push-key elements on top of FC20Element: one boolean property
 * isUserConfigurable, one reference relatedLed and five child groups of key effects. A single
 * static ElementTypeDescription is built lazily by createElementTypeDescription. It creates this
 * type's own descriptions and appends them after FC20Element's, and the childGroup_ position
 * constants index that merged list. Constructors run the protected constructor, size featureArray
 * in initArrays, set defaults through initDerivedPropertiesArrays, and then fill values from a map
 * or buffer. Child-group add and remove calls look up the matching group description and delegate
 * to addChild and removeChild.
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
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

public abstract class KeyPushBaseElem extends com.siemens.fsp.f20.mdgen.FC20Element implements com.siemens.fsp.f20.mdgen.KeyPushPmiInterface{
  // property type counter
  private final static int INT_PROPERTIES_COUNT     = 3;
  private final static int LONG_PROPERTIES_COUNT    = 1;
  private final static int BOOLEAN_PROPERTIES_COUNT = 1;
  private final static int OBJECT_PROPERTIES_COUNT  = 6;
  /**
   * Seven matches the positions 0..6 covered by the childGroup_ constants below, the highest of
   * which is 6.
   */
  private final static int CHILD_GROUPS_COUNT       = 7;

  // property positions
  protected static final int BOOLEAN_isUserConfigurable = 0;
  // internal positions of child-groups in the childgroup-list, getter methods can be used from outside
  protected static final int childGroup_keyEffectAction = 2;
  /**
   * Positions run from 2 to 6 in alphabetical order of group name and index the merged child-group
   * list. Slots 0 and 1 come before them, which is where the parent's groups sit once the lists
   * are merged.
   */
  protected static final int childGroup_keyEffectFunction = 3;
  protected static final int childGroup_keyEffectRequest = 4;
  protected static final int childGroup_keyEffectRequestAndCategory = 5;
  protected static final int childGroup_keyEffectView = 6;

  // references type counter
  private final static int REFERENCES_COUNT = 1;

  // internal positions of references in the reference-list, getter methods can be used from outside
  protected static final int reference_relatedLed    = 0;

  // static String representation of this elemType and all elemType-members it extends
  private static final String[] superElements = new String[] {"KeyPushBaseElem", // this elemType-class
                                                              "ApplicationObjectInterface",
                                                              "ConfigurationAppendixableInterface",
                                                              "EposElement",
                                                              "FC20Element",
                                                              "KeyPmiInterface",
                                                              "KeyPushPmiInterface",
                                                              "ReferenceableInterface"
                                                              };
  
  // the static ElementTypeDescription for this Base
  private static ElementTypeDescription elementTypeDescription = null;
  
  // protected constructor
  protected KeyPushBaseElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    // Only the first construction builds the shared static description; later ones find it
    // non-null and skip the work.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }
  
  public KeyPushBaseElem(Map propertiesAndReferences) throws QuickletException {
    // As in every public constructor, the static description is ensured first, then arrays are
    // allocated, then values are applied; setFields needs the arrays to exist.
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }
  public KeyPushBaseElem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    // The decoded values are written into the arrays that initArrays just created, so decode must
    // not move ahead of it.
    decode(buffer);
  }
  public KeyPushBaseElem() throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
  }

  // lazily loaded class of DsElement, used as child type of all child-groups
  static Class dsElementClass;
  /**
   * Builds this type's own descriptions: the boolean property in slot 0, relatedLed in slot 0 of
   * refDesc, and five child groups in childDesc at position minus 2. So keyEffectAction (2) goes
   * to slot 0 and keyEffectView (6) to slot 4. Every child group gets the DsElement class, which
   * is loaded through loadClass on first use and cached in dsElementClass, so later groups and
   * later builds reuse it. The parent's lists are then merged in front.
   */
  private static void createElementTypeDescription() {

    // first step:initialize member-variables beginning with this base-type
    // those values are not inherited!

    PropertyDescription[] fPropertyDescriptions = new PropertyDescription[1];
    // Only the property description is guarded. If building it throws a RuntimeException, the
    // failure is logged and rethrown, so description building stops instead of going on with an
    // empty slot.
    try
    {
      //  isUserConfigurable
      fPropertyDescriptions[BOOLEAN_isUserConfigurable] = elementServices.createPropertyDescription(
                  "isUserConfigurable",            	// property-name
                  ElementPropertyType.BOOLEAN,      // property-type
                  FeatureCategory.CONFIG,           	// feature-type
                  false,
                  false,
                  1,
                  1,
                  false,                               
                  0,
                  9,                                   
                  boolean.class,                      		
                  elementServices.getFeatureCodecBoolean(),
                  null);
    }
    catch (RuntimeException rte) {
      // Fills the ERR_MSG_ELEM_STATIC_PROPERTYINIT text with this class name and the caught
      // exception. The message is then both logged and used as the new exception's text.
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"KeyPushBaseElem"}, rte);
      log.logp(Level.ERROR, "KeyPushBaseElem", "static()", msg.toString());
      // Abandons the build. elementTypeDescription stays null, so the next constructor or static
      // accessor call tries again.
      throw new RuntimeException(msg);
    }
    // initializers for reference descriptions
    ReferenceDescription[] refDesc = new ReferenceDescription[1];
    // static initializer for reference descriptions
    refDesc[reference_relatedLed] = elementServices.createReferenceDescription("relatedLed",
                                                                                      FeatureCategory.CONFIG,
                                                                                      "LedPmiInterface",
                                                                                      false,
                                                                                      false,
                                                                                      false,
                                                                                      "PanelElem",
                                                                                      "toggleKey",
                                                                                      true,
                                                                                      false,
                                                                                      0,
                                                                                      1,
                                                                                      true,
                                                                                      0,
                                                                                      10,
                                                                                      elementServices.getFeatureCodecReference());


    // initializers for child-group descriptions
    ChildGroupDescription[] childDesc = new ChildGroupDescription[5];
    // static initializer for child-group descriptions
    childDesc[childGroup_keyEffectAction - 2] = elementServices.createChildGroupDescription("keyEffectAction",
                                                                                      FeatureCategory.CONFIG,
                                                                                      "KeyEffectActionElem",
                                                                                      true,
                                                                                      0,
                                                                                      1,
                                                                                      true,
                                                                                      2,
                                                    13,
                                                                                      (dsElementClass==null? dsElementClass=KeyPushBaseElem.loadClass("com.siemens.fsp.epos.ds.DsElement"):dsElementClass),
                                                                                      elementServices.getFeatureCodecChildGroup());
    // static initializer for child-group descriptions
    childDesc[childGroup_keyEffectFunction - 2] = elementServices.createChildGroupDescription("keyEffectFunction",
                                                                                      FeatureCategory.CONFIG,
                                                                                      "KeyEffectFunctionElem",
                                                                                      true,
                                                                                      0,
                                                                                      0,
                                                                                      true,
                                                                                      3,
                                                    14,
                                                                                      (dsElementClass==null? dsElementClass=KeyPushBaseElem.loadClass("com.siemens.fsp.epos.ds.DsElement"):dsElementClass),
                                                                                      elementServices.getFeatureCodecChildGroup());
    // static initializer for child-group descriptions
    childDesc[childGroup_keyEffectRequest - 2] = elementServices.createChildGroupDescription("keyEffectRequest",
                                                                                      FeatureCategory.CONFIG,
                                                                                      "EffectRequestKeyElem",
                                                                                      true,
                                                                                      0,
                                                                                      1,
                                                                                      true,
                                                                                      4,
                                                    15,
                                                                                      (dsElementClass==null? dsElementClass=KeyPushBaseElem.loadClass("com.siemens.fsp.epos.ds.DsElement"):dsElementClass),
                                                                                      elementServices.getFeatureCodecChildGroup());
    // static initializer for child-group descriptions
    childDesc[childGroup_keyEffectRequestAndCategory - 2] = elementServices.createChildGroupDescription("keyEffectRequestAndCategory",
                                                                                      FeatureCategory.CONFIG,
                                                                                      "KeyEffectRequestAndCategoryElem",
                                                                                      true,
                                                                                      0,
                                                                                      1,
                                                                                      true,
                                                                                      5,
                                                    16,
                                                                                      (dsElementClass==null? dsElementClass=KeyPushBaseElem.loadClass("com.siemens.fsp.epos.ds.DsElement"):dsElementClass),
                                                                                      elementServices.getFeatureCodecChildGroup());
    // static initializer for child-group descriptions
    childDesc[childGroup_keyEffectView - 2] = elementServices.createChildGroupDescription("keyEffectView",
                                                                                      FeatureCategory.CONFIG,
                                                                                      "KeyEffectViewElem",
                                                                                      true,
                                                                                      0,
                                                                                      1,
                                                                                      true,
                                                                                      6,
                                                    17,
                                                                                      (dsElementClass==null? dsElementClass=KeyPushBaseElem.loadClass("com.siemens.fsp.epos.ds.DsElement"):dsElementClass),
                                                                                      elementServices.getFeatureCodecChildGroup());

    // Offers only rqSetCustomerText. Commands from FC20Element are not merged into this array.
    CommandInfo[] commandInfos = new CommandInfo[] {CommandPoolImpl.rqSetCustomerText};
    // now we add all features from our base to our featureDescriptions
    // we add now the property-objects from our base
    PropertyDescription[] fatherPropertyDescriptions = FC20Element.elementTypeDescription().getPropertyList();
    // isUserConfigurable is appended after the parent's properties, so in the merged list it sits
    // at the parent's count. BOOLEAN_isUserConfigurable (0) is its index in fPropertyDescriptions
    // and in booleanProperties, not in the merged list.
    PropertyDescription[] newPropertyDescriptions = new PropertyDescription[fatherPropertyDescriptions.length + fPropertyDescriptions.length];
    System.arraycopy(fatherPropertyDescriptions, 0, newPropertyDescriptions, 0, fatherPropertyDescriptions.length);
    System.arraycopy(fPropertyDescriptions, 0, newPropertyDescriptions, fatherPropertyDescriptions.length, fPropertyDescriptions.length);

    // adding of child- and reference-features from our father
    ReferenceDescription[] fatherReferenceDescriptions = FC20Element.elementTypeDescription().getReferenceList();
    // Parent references keep their slots and relatedLed follows them, so its merged position
    // equals the parent's reference count.
    ReferenceDescription[] newReferenceDescriptions = new ReferenceDescription[fatherReferenceDescriptions.length + refDesc.length];
    System.arraycopy(fatherReferenceDescriptions, 0, newReferenceDescriptions, 0, fatherReferenceDescriptions.length);
    System.arraycopy(refDesc, 0, newReferenceDescriptions, fatherReferenceDescriptions.length, refDesc.length);

    // adding of child-groups from father
    ChildGroupDescription[] fatherChildGroupDescriptions = FC20Element.elementTypeDescription().getChildGroupList();
    // The five own groups follow the parent's. For childGroup_keyEffectAction (2) to find
    // keyEffectAction in this merged list, the parent must supply exactly two groups. Example: a
    // parent length of 2 gives a merged length of 7, which matches CHILD_GROUPS_COUNT.
    ChildGroupDescription[] newChildGroupDescriptions = new ChildGroupDescription[fatherChildGroupDescriptions.length + childDesc.length];
    System.arraycopy(fatherChildGroupDescriptions, 0, newChildGroupDescriptions, 0, fatherChildGroupDescriptions.length);
    System.arraycopy(childDesc, 0, newChildGroupDescriptions, fatherChildGroupDescriptions.length, childDesc.length);

    // Storing the result in the static field ends the lazy build. Every later call to
    // elementTypeDescription() and getElementTypeDescription() returns this object.
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyDescriptions,
                                                                          newReferenceDescriptions,
                                                                          newChildGroupDescriptions,
                                                                          commandInfos,
                                                                          Discipline.FIRE,
                                                                          ElementCategory.UNDEFINED,
                                                                          "KeyPushBaseElem",
                                                                          false,
                                                                          19);
  }

  /**
   * Unlike a type without boolean properties, this one also allocates booleanProperties, sized 1
   * for isUserConfigurable. Any earlier storage in featureArray is replaced.
   */
  private void initArrays() {
    featureArray.intProperties    = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties	  = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList   = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList    = createList(REFERENCES_COUNT);

    // Must come after the allocation, because the override below writes into booleanProperties and
    // would fail on an array that does not exist yet.
    initDerivedPropertiesArrays();
  }
  /**
   * Sets the parent's defaults first, then this type's own. A new boolean array already starts
   * false, so the explicit assignment changes a value only if booleanProperties was written before
   * this call.
   */
  protected void initDerivedPropertiesArrays() {
    super.initDerivedPropertiesArrays();
    featureArray.booleanProperties[BOOLEAN_isUserConfigurable] = false;
  }
  /**
   * Returns the shared description, which the constructor chain has built by the time an instance
   * exists.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Builds the description on first demand, so add and remove calls and subclass builders can rely
   * on it even before the first instance exists.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  public String[] getSuperElements() {
    // Callers get a fresh copy, so edits to the returned array never reach the shared static list.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  
  // **********************************************
  // property accessors

  // isUserConfigurable
  public boolean getIsUserConfigurable() { return featureArray.booleanProperties[BOOLEAN_isUserConfigurable];}

  
  // **********************************************
  // reference accessors

  public EposObjectId[] getRelatedLed() {
    // Converts the relatedLed slot into object ids. The cast relies on toArray producing an array
    // of the runtime type passed in.
    return (EposObjectId[])featureArray.referenceList.toArray(new EposObjectId[]{}, reference_relatedLed);
  }

  // ******************************************
  // child-group accessors

  public KeyEffectActionElem[] getKeyEffectAction() {
    // Each child-group getter reads its group at the merged position constant and returns a typed
    // array. An empty typed array is passed only to set the result's element type.
    return (KeyEffectActionElem[])featureArray.childGroupList.toArray(new KeyEffectActionElem[]{}, childGroup_keyEffectAction);
  }

  public KeyEffectFunctionElem[] getKeyEffectFunction() {
    return (KeyEffectFunctionElem[])featureArray.childGroupList.toArray(new KeyEffectFunctionElem[]{}, childGroup_keyEffectFunction);
  }

  public EffectRequestKeyElem[] getKeyEffectRequest() {
    return (EffectRequestKeyElem[])featureArray.childGroupList.toArray(new EffectRequestKeyElem[]{}, childGroup_keyEffectRequest);
  }

  public KeyEffectRequestAndCategoryElem[] getKeyEffectRequestAndCategory() {
    return (KeyEffectRequestAndCategoryElem[])featureArray.childGroupList.toArray(new KeyEffectRequestAndCategoryElem[]{}, childGroup_keyEffectRequestAndCategory);
  }

  public KeyEffectViewElem[] getKeyEffectView() {
    // keyEffectView uses position 6, the last slot of the seven-entry child-group list.
    return (KeyEffectViewElem[])featureArray.childGroupList.toArray(new KeyEffectViewElem[]{}, childGroup_keyEffectView);
  }


// add and remove methods for child-group keyEffectAction of type KeyEffectActionElem
  public int addToKeyEffectAction(KeyEffectActionElem eposObject) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Looks up the group description through the static accessor, which builds it if needed, and
    // passes it with the child to addChild. The exceptions declared here come from that call path.
    return addChild(eposObject, elementTypeDescription().getChildGroupDescription(childGroup_keyEffectAction));
  }

  public int removeFromKeyEffectAction(KeyEffectActionElem eposObject) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Removal uses the same group description as insertion, so the add and remove calls for one
    // group always target the same position.
    return removeChild(eposObject, elementTypeDescription().getChildGroupDescription(childGroup_keyEffectAction));
  }

// add and remove methods for child-group keyEffectFunction of type KeyEffectFunctionElem
  public int addToKeyEffectFunction(KeyEffectFunctionElem eposObject) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Position 3 selects keyEffectFunction in the merged list; it was built from childDesc slot 1.
    return addChild(eposObject, elementTypeDescription().getChildGroupDescription(childGroup_keyEffectFunction));
  }

  public int removeFromKeyEffectFunction(KeyEffectFunctionElem eposObject) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(eposObject, elementTypeDescription().getChildGroupDescription(childGroup_keyEffectFunction));
  }

// add and remove methods for child-group keyEffectRequest of type EffectRequestKeyElem
  public int addToKeyEffectRequest(EffectRequestKeyElem eposObject) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Position 4 selects keyEffectRequest, which holds EffectRequestKeyElem children and was built
    // from childDesc slot 2.
    return addChild(eposObject, elementTypeDescription().getChildGroupDescription(childGroup_keyEffectRequest));
  }

  public int removeFromKeyEffectRequest(EffectRequestKeyElem eposObject) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(eposObject, elementTypeDescription().getChildGroupDescription(childGroup_keyEffectRequest));
  }

// add and remove methods for child-group keyEffectRequestAndCategory of type KeyEffectRequestAndCategoryElem
  public int addToKeyEffectRequestAndCategory(KeyEffectRequestAndCategoryElem eposObject) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Position 5 selects keyEffectRequestAndCategory, which was built from childDesc slot 3.
    return addChild(eposObject, elementTypeDescription().getChildGroupDescription(childGroup_keyEffectRequestAndCategory));
  }

  public int removeFromKeyEffectRequestAndCategory(KeyEffectRequestAndCategoryElem eposObject) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(eposObject, elementTypeDescription().getChildGroupDescription(childGroup_keyEffectRequestAndCategory));
  }

// add and remove methods for child-group keyEffectView of type KeyEffectViewElem
  public int addToKeyEffectView(KeyEffectViewElem eposObject) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Position 6 selects keyEffectView, the last group appended after the parent's entries.
    return addChild(eposObject, elementTypeDescription().getChildGroupDescription(childGroup_keyEffectView));
  }

  public int removeFromKeyEffectView(KeyEffectViewElem eposObject) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Like every remove method here, it returns whatever removeChild returns for this group's
    // description.
    return removeChild(eposObject, elementTypeDescription().getChildGroupDescription(childGroup_keyEffectView));
  }
  
  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error. The
   * static builder can therefore call it without a throws clause, and a missing class aborts the
   * build.
   */
  static Class loadClass(String className) {
        try {
                // Class.forName also initializes the loaded class before returning it.
                return Class.forName(className);
        }
        catch (ClassNotFoundException cnfe) {
                // Only the message text of the original exception is carried into the Error.
                throw new NoClassDefFoundError(cnfe.getMessage());
        }
  }

  // ******************************************
  // command-id's this element has to offer

  public interface Commands extends FC20Element.Commands, KeyPushPmiInterface.Commands 
  {
  }

}
