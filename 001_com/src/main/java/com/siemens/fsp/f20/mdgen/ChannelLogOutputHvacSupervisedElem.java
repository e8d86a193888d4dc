/*
 * Declares one abstract element type that adds activation state (feedback, reason, type, UTC
 * timestamp), ten single child groups and four commands on top of ChannelLogOutputHvacElem. A
 * static description of the type is built lazily on first use by appending this class's property,
 * reference and child-group descriptions to the parent's. Each instance stores its values in
 * featureArray slots whose indices continue after the parent's slots. Constructors allocate those
 * arrays, fill defaults, then load values from a map or a decode buffer. Setters persist changed
 * values and notify element watches; add/remove methods pass the matching child-group description
 * to the inherited child handling.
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

/**
 * Abstract, so its constructors only run through a subclass; the Commands interface at the end
 * joins the command sets of both supertypes.
 */
public abstract class ChannelLogOutputHvacSupervisedElem extends ChannelLogOutputHvacElem implements ReportControlEffectActivationInterface { 

  /**
   * Base constructor for the whole chain. It builds the shared static type description on the
   * first instance, but it does not allocate featureArray, so a subclass calling it directly must
   * allocate the arrays itself.
   */
  protected ChannelLogOutputHvacSupervisedElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);

    // Lazy build: later instances find the static field already set and skip the rebuild.
    if (elementTypeDescription==null) {
      createElementTypeDescription();
    }
  }

  /**
   * Allocation and defaults must come before setFields, or values copied from the map would land
   * in missing arrays or be overwritten by defaults.
   */
  public ChannelLogOutputHvacSupervisedElem(Map propertiesAndReferences) throws QuickletException {
    // Passes the inherited dsElementInitializerObject field, so all three public constructors
    // share the protected constructor's setup.
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Builds an instance from encoded data in the same order: shared setup, arrays with defaults,
   * then decode into those arrays.
   */
  public ChannelLogOutputHvacSupervisedElem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer); 
  }

  /**
   * Gives an instance that holds only the default values set by initDerivedPropertiesArrays.
   */
  public ChannelLogOutputHvacSupervisedElem() throws QuickletException{
    this(dsElementInitializerObject);
    initArrays();
  }

  /**
   * Builds the static type description once. It creates this class's own descriptions, reads the
   * parent's lists through ChannelLogOutputHvacElem.elementTypeDescription(), which also builds
   * the parent first if needed, and concatenates them parent-first. Any RuntimeException from
   * creating the property descriptions is logged and rethrown. Failures after that block propagate
   * as they are.
   */
  private static void createElementTypeDescription() {
    // Four own properties and no own references. The reference array has length zero, so the
    // merged reference list equals the parent's.
    PropertyDescription[] propertyList= new PropertyDescription[4];
    ReferenceDescription[] referenceList= new ReferenceDescription[0];
    // Ten own child groups, matching childGroup_ constants 11 to 20 and feature numbers 29 to 38.
    ChildGroupDescription[] childGroupList= new ChildGroupDescription[10];

    try {
      // The enum Class objects are resolved through classForName only on first use and cached in
      // static fields. The default passed last (UNDEFINED) is the same value that
      // initDerivedPropertiesArrays writes into the slot.
      propertyList[0]= elementServices.createPropertyDescription("activationFeedback", ElementPropertyType.ENUM, FeatureCategory.PROCESS, true, true, 1, 1, false, OBJECT_activationFeedback, 13, (classActivationFeedbackEnum==null ? (classActivationFeedbackEnum=classForName("com.siemens.fsp.f20.mdgen.ActivationFeedbackEnum")) : classActivationFeedbackEnum), elementServices.getFeatureCodecEnum(), ActivationFeedbackEnum.UNDEFINED);
      propertyList[1]= elementServices.createPropertyDescription("activationReason", ElementPropertyType.ENUM, FeatureCategory.PROCESS, true, true, 1, 1, false, OBJECT_activationReason, 14, (classActivationReasonEnum==null ? (classActivationReasonEnum=classForName("com.siemens.fsp.f20.mdgen.ActivationReasonEnum")) : classActivationReasonEnum), elementServices.getFeatureCodecEnum(), ActivationReasonEnum.UNDEFINED);
      // The timestamp is a primitive long slot, so it uses LONG_activationTimeStampUtc and
      // Long.TYPE instead of an object slot and an enum class.
      propertyList[2]= elementServices.createPropertyDescription("activationTimeStampUtc", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, true, true, 1, 1, false, LONG_activationTimeStampUtc, 15, Long.TYPE, elementServices.getFeatureCodecDateTime(), null);
      propertyList[3]= elementServices.createPropertyDescription("activationType", ElementPropertyType.ENUM, FeatureCategory.PROCESS, true, true, 1, 1, false, OBJECT_activationType, 16, (classActivationTypeEnum==null ? (classActivationTypeEnum=classForName("com.siemens.fsp.f20.mdgen.ActivationTypeEnum")) : classActivationTypeEnum), elementServices.getFeatureCodecEnum(), ActivationTypeEnum.UNDEFINED);

    } catch (RuntimeException e) {
      // The message is built from a template constant and this class name, with the caught
      // exception passed along to getErrorMessage.
      String msg= getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "ChannelLogOutputHvacSupervisedElem"}, e); //$NON-NLS-1$
      log.logp(Level.ERROR, "ChannelLogOutputHvacSupervisedElem", "static()", msg.toString()); //$NON-NLS-1$ //$NON-NLS-2$
      // Rethrows as a new RuntimeException that carries only the message, so the description field
      // stays null and the next access tries the build again.
      throw new RuntimeException(msg);
    }

    // Child groups are created outside the try block, so a failure here is neither logged nor
    // wrapped. Every group uses the generic DsElement class plus a type-name string and the
    // child-group codec.
    childGroupList[0]= elementServices.createChildGroupDescription("incidentFaultActiveUnconfirmed", FeatureCategory.CONFIG, "IncidentFaultActiveUnconfirmedElem", true, 1, 1, false, childGroup_incidentFaultActiveUnconfirmed, 29, (classDsElement==null ? (classDsElement=classForName("com.siemens.fsp.epos.ds.DsElement")) : classDsElement), elementServices.getFeatureCodecChildGroup());
    childGroupList[1]= elementServices.createChildGroupDescription("incidentFaultActiveUnexpected", FeatureCategory.CONFIG, "IncidentFaultActiveUnexpectedElem", true, 1, 1, false, childGroup_incidentFaultActiveUnexpected, 30, (classDsElement==null ? (classDsElement=classForName("com.siemens.fsp.epos.ds.DsElement")) : classDsElement), elementServices.getFeatureCodecChildGroup());
    childGroupList[2]= elementServices.createChildGroupDescription("incidentFaultInactiveUnconfirmed", FeatureCategory.CONFIG, "IncidentFaultInactiveUnconfirmedElem", true, 1, 1, false, childGroup_incidentFaultInactiveUnconfirmed, 31, (classDsElement==null ? (classDsElement=classForName("com.siemens.fsp.epos.ds.DsElement")) : classDsElement), elementServices.getFeatureCodecChildGroup());
    childGroupList[3]= elementServices.createChildGroupDescription("incidentFaultInactiveUnexpected", FeatureCategory.CONFIG, "IncidentFaultInactiveUnexpectedElem", true, 1, 1, false, childGroup_incidentFaultInactiveUnexpected, 32, (classDsElement==null ? (classDsElement=classForName("com.siemens.fsp.epos.ds.DsElement")) : classDsElement), elementServices.getFeatureCodecChildGroup());
    childGroupList[4]= elementServices.createChildGroupDescription("incidentInfoActivating", FeatureCategory.CONFIG, "IncidentInfoActivatingElem", true, 1, 1, false, childGroup_incidentInfoActivating, 33, (classDsElement==null ? (classDsElement=classForName("com.siemens.fsp.epos.ds.DsElement")) : classDsElement), elementServices.getFeatureCodecChildGroup());
    childGroupList[5]= elementServices.createChildGroupDescription("incidentInfoDeactivating", FeatureCategory.CONFIG, "IncidentInfoDeactivatingElem", true, 1, 1, false, childGroup_incidentInfoDeactivating, 34, (classDsElement==null ? (classDsElement=classForName("com.siemens.fsp.epos.ds.DsElement")) : classDsElement), elementServices.getFeatureCodecChildGroup());
    childGroupList[6]= elementServices.createChildGroupDescription("incidentPositionUndefined", FeatureCategory.CONFIG, "IncidentPositionUndefinedElem", true, 1, 1, false, childGroup_incidentPositionUndefined, 35, (classDsElement==null ? (classDsElement=classForName("com.siemens.fsp.epos.ds.DsElement")) : classDsElement), elementServices.getFeatureCodecChildGroup());
    childGroupList[7]= elementServices.createChildGroupDescription("incidentTechnicalActiveConfirmed", FeatureCategory.CONFIG, "IncidentTechnicalActiveConfirmedElem", true, 1, 1, false, childGroup_incidentTechnicalActiveConfirmed, 36, (classDsElement==null ? (classDsElement=classForName("com.siemens.fsp.epos.ds.DsElement")) : classDsElement), elementServices.getFeatureCodecChildGroup());
    childGroupList[8]= elementServices.createChildGroupDescription("inputActive", FeatureCategory.CONFIG, "ChannelLogInputHvacActiveElem", true, 1, 1, false, childGroup_inputActive, 37, (classDsElement==null ? (classDsElement=classForName("com.siemens.fsp.epos.ds.DsElement")) : classDsElement), elementServices.getFeatureCodecChildGroup());
    childGroupList[9]= elementServices.createChildGroupDescription("inputInactive", FeatureCategory.CONFIG, "ChannelLogInputHvacInactiveElem", true, 1, 1, false, childGroup_inputInactive, 38, (classDsElement==null ? (classDsElement=classForName("com.siemens.fsp.epos.ds.DsElement")) : classDsElement), elementServices.getFeatureCodecChildGroup());
    // These four commands are passed unchanged to the type description and are not merged with the
    // parent's commands the way the lists below are.
    CommandInfo[] commandInfos= {
        CommandPoolImpl.rqActivate, 
        CommandPoolImpl.rqDeactivate, 
        CommandPoolImpl.rqRemoveDevice, 
        CommandPoolImpl.rqSetCustomerText };

    // Append this element's descriptions to those inherited from ChannelLogOutputHvacElem
    PropertyDescription[] fatherProperties = ChannelLogOutputHvacElem.elementTypeDescription().getPropertyList();
	// The parent's entries come first and this class's four follow. Example: if the parent has 13
	// properties, the merged list has 17 and this class's entries sit at 13 to 16, which is the
	// index each setter reads back with getPropertyList()[n].
	PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
	System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
	System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
	// The same parent-first concatenation is applied to references. Here it adds nothing, because
	// referenceList is empty.
	ReferenceDescription[] fatherReferences = ChannelLogOutputHvacElem.elementTypeDescription().getReferenceList();
	ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
	System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
	System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
	// Example: with 11 inherited groups, this class's ten land at 11 to 20 of the merged list,
	// matching the childGroup_ constants used for featureArray lookups and
	// getChildGroupDescription.
	ChildGroupDescription[] fatherChildGroups = ChannelLogOutputHvacElem.elementTypeDescription().getChildGroupList();
	ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
	System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
	System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
	
    // Assigning the static field last means elementTypeDescription() and the constructors see a
    // non-null value only after all three merged lists are complete.
    elementTypeDescription= elementServices.createElementTypeDescription(
        newPropertyList, 
        newReferenceList, 
        newChildGroupList, 
        commandInfos, 
        Discipline.FIRE, 
        ElementCategory.OUTPUT_HVAC, 
        "ChannelLogOutputHvacSupervisedElem",  //$NON-NLS-1$
        false, 
        41);
  }

  /**
   * Allocates every featureArray container at this class's full sizes, which include the parent's
   * slots, before any value is written.
   */
  private void initArrays() {
    // The counts cover inherited slots as well. For example, OBJECT_PROPERTIES_COUNT 11 leaves
    // indices 0 to 7 to ancestors and 8 to 10 to this class.
    featureArray.intProperties= new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties= new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties= new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties= new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties= new Object[OBJECT_PROPERTIES_COUNT];
    // Creates lists sized for all 21 child groups and the single reference slot, none of which
    // belongs to this class alone.
    featureArray.childGroupList= createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList= createList(REFERENCES_COUNT);

    // Must run after allocation, because the default values are written straight into the new
    // arrays.
    initDerivedPropertiesArrays();
  }

  /**
   * Overridable default filler: each level calls super first, then writes its own slots, so
   * subclasses can extend it the same way.
   */
  protected void initDerivedPropertiesArrays() {

    // Ancestors fill their slots first. This class's slots are written afterwards, and its
    // defaults do not overwrite any inherited index.
    super.initDerivedPropertiesArrays();
    featureArray.objectProperties[OBJECT_activationFeedback]= ActivationFeedbackEnum.UNDEFINED; // (Initialize property "activationFeedback" with default value "UNDEFINED")
    featureArray.objectProperties[OBJECT_activationReason]= ActivationReasonEnum.UNDEFINED; // (Initialize property "activationReason" with default value "UNDEFINED")
    featureArray.longProperties[LONG_activationTimeStampUtc]= 0L; // (Initialize property "activationTimeStampUtc" with default value "0")
    featureArray.objectProperties[OBJECT_activationType]= ActivationTypeEnum.UNDEFINED; // (Initialize property "activationType" with default value "UNDEFINED")
  }

  /**
   * Instance access to this class's static description, which the constructor has already built.
   * The setters use it to find the property descriptions they persist.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Static access that builds the description on demand, so add/remove methods and callers without
   * an instance always get a built value.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription==null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * Returns a copy, so callers can reorder or overwrite entries without changing the static
   * superElements array.
   */
  public String[] getSuperElements() {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /**
   * Casts the object slot. Unless a value has been set or decoded, it holds the UNDEFINED default
   * from initDerivedPropertiesArrays.
   */
  public ActivationFeedbackEnum getActivationFeedback() {
    return (ActivationFeedbackEnum)featureArray.objectProperties[OBJECT_activationFeedback];
  }

  public ActivationReasonEnum getActivationReason() {
    return (ActivationReasonEnum)featureArray.objectProperties[OBJECT_activationReason];
  }

  public long getActivationTimeStampUtc() {
    return featureArray.longProperties[LONG_activationTimeStampUtc];
  }

  public ActivationTypeEnum getActivationType() {
    return (ActivationTypeEnum)featureArray.objectProperties[OBJECT_activationType];
  }

  /**
  * @return false if the new value could not be stored persistently, otherwise true
  */
  public final boolean setActivationFeedback(ActivationFeedbackEnum value) {
    // The compare, write and persist steps are synchronized on this element, so two setters cannot
    // interleave their updates. Value must not be null, because equals is called on it.
    synchronized(this){
      // Setting an equal value changes nothing: it skips persistence and notification and falls
      // through to return true.
      if (!value.equals(featureArray.objectProperties[OBJECT_activationFeedback])) {
        featureArray.objectProperties[OBJECT_activationFeedback]= value;
        // Index 13 must match the number given for activationFeedback in
        // createElementTypeDescription. On failure the new value stays in memory but watchers are
        // not notified.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[13], 13))
          return false;
        // Watchers are notified only after the value is both stored in memory and persisted.
        notifyElementWatches();
        return true;
      }
    }
    // Reached only when the value was unchanged. Unchanged and successfully stored values both
    // report true.
    return true;
  }

  /**
  * @return false if the new value could not be stored persistently, otherwise true
  */
  public final boolean setActivationReason(ActivationReasonEnum value) {
    // Same flow as setActivationFeedback, using object slot OBJECT_activationReason and property
    // index 14.
    synchronized(this){
      if (!value.equals(featureArray.objectProperties[OBJECT_activationReason])) {
        featureArray.objectProperties[OBJECT_activationReason]= value;
      if (!storePersistentValue(getElementTypeDescription().getPropertyList()[14], 14))
        return false;
        notifyElementWatches();
        return true;
      }
    }
    return true;
  }

  /**
  * @return false if the new value could not be stored persistently, otherwise true
  */
  public final boolean setActivationTimeStampUtc(long value) {
    // Same flow, using the primitive long slot and property index 15. Example: setting 0L on a new
    // instance returns true without storing, because the default is already 0L.
    synchronized(this){
      // Primitive comparison, so no null check is involved here, unlike the enum setters.
      if (value!=featureArray.longProperties[LONG_activationTimeStampUtc]) {
        featureArray.longProperties[LONG_activationTimeStampUtc]= value;
      if (!storePersistentValue(getElementTypeDescription().getPropertyList()[15], 15))
        return false;
        notifyElementWatches();
        return true;
      }
    }
    return true;
  }

  /**
  * @return false if the new value could not be stored persistently, otherwise true
  */
  public final boolean setActivationType(ActivationTypeEnum value) {
    // Same flow as the other enum setters, using slot OBJECT_activationType and property index 16.
    synchronized(this){
      if (!value.equals(featureArray.objectProperties[OBJECT_activationType])) {
        featureArray.objectProperties[OBJECT_activationType]= value;
      if (!storePersistentValue(getElementTypeDescription().getPropertyList()[16], 16))
        return false;
        notifyElementWatches();
        return true;
      }
    }
    return true;
  }

  /**
   * Reads the single child in group slot 11 and casts it. A stored child of another type throws
   * ClassCastException.
   */
  public IncidentFaultActiveUnconfirmedElem getIncidentFaultActiveUnconfirmed(){
    return (IncidentFaultActiveUnconfirmedElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultActiveUnconfirmed);
  }

  public IncidentFaultActiveUnexpectedElem getIncidentFaultActiveUnexpected(){
    return (IncidentFaultActiveUnexpectedElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultActiveUnexpected);
  }

  public IncidentFaultInactiveUnconfirmedElem getIncidentFaultInactiveUnconfirmed(){
    return (IncidentFaultInactiveUnconfirmedElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultInactiveUnconfirmed);
  }

  public IncidentFaultInactiveUnexpectedElem getIncidentFaultInactiveUnexpected(){
    return (IncidentFaultInactiveUnexpectedElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultInactiveUnexpected);
  }

  public IncidentInfoActivatingElem getIncidentInfoActivating(){
    return (IncidentInfoActivatingElem)featureArray.childGroupList.getSingle(childGroup_incidentInfoActivating);
  }

  public IncidentInfoDeactivatingElem getIncidentInfoDeactivating(){
    return (IncidentInfoDeactivatingElem)featureArray.childGroupList.getSingle(childGroup_incidentInfoDeactivating);
  }

  public IncidentPositionUndefinedElem getIncidentPositionUndefined(){
    return (IncidentPositionUndefinedElem)featureArray.childGroupList.getSingle(childGroup_incidentPositionUndefined);
  }

  public IncidentTechnicalActiveConfirmedElem getIncidentTechnicalActiveConfirmed(){
    return (IncidentTechnicalActiveConfirmedElem)featureArray.childGroupList.getSingle(childGroup_incidentTechnicalActiveConfirmed);
  }

  public ChannelLogInputHvacActiveElem getInputActive(){
    return (ChannelLogInputHvacActiveElem)featureArray.childGroupList.getSingle(childGroup_inputActive);
  }

  public ChannelLogInputHvacInactiveElem getInputInactive(){
    return (ChannelLogInputHvacInactiveElem)featureArray.childGroupList.getSingle(childGroup_inputInactive);
  }

  /**
   * Looks up the merged child-group description at index 11 through the static accessor and
   * returns whatever addChild returns. The declared exceptions pass through to the caller.
   */
  public int addToIncidentFaultActiveUnconfirmed(IncidentFaultActiveUnconfirmedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultActiveUnconfirmed));
  }

  /**
   * Uses the same description as the matching add method, so additions and removals act on the
   * same group.
   */
  public int removeFromIncidentFaultActiveUnconfirmed(IncidentFaultActiveUnconfirmedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultActiveUnconfirmed));
  }

  public int addToIncidentFaultActiveUnexpected(IncidentFaultActiveUnexpectedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultActiveUnexpected));
  }

  public int removeFromIncidentFaultActiveUnexpected(IncidentFaultActiveUnexpectedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultActiveUnexpected));
  }

  public int addToIncidentFaultInactiveUnconfirmed(IncidentFaultInactiveUnconfirmedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultInactiveUnconfirmed));
  }

  public int removeFromIncidentFaultInactiveUnconfirmed(IncidentFaultInactiveUnconfirmedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultInactiveUnconfirmed));
  }

  public int addToIncidentFaultInactiveUnexpected(IncidentFaultInactiveUnexpectedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultInactiveUnexpected));
  }

  public int removeFromIncidentFaultInactiveUnexpected(IncidentFaultInactiveUnexpectedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultInactiveUnexpected));
  }

  public int addToIncidentInfoActivating(IncidentInfoActivatingElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoActivating));
  }

  public int removeFromIncidentInfoActivating(IncidentInfoActivatingElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoActivating));
  }

  public int addToIncidentInfoDeactivating(IncidentInfoDeactivatingElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoDeactivating));
  }

  public int removeFromIncidentInfoDeactivating(IncidentInfoDeactivatingElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoDeactivating));
  }

  public int addToIncidentPositionUndefined(IncidentPositionUndefinedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentPositionUndefined));
  }

  public int removeFromIncidentPositionUndefined(IncidentPositionUndefinedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentPositionUndefined));
  }

  public int addToIncidentTechnicalActiveConfirmed(IncidentTechnicalActiveConfirmedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTechnicalActiveConfirmed));
  }

  public int removeFromIncidentTechnicalActiveConfirmed(IncidentTechnicalActiveConfirmedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTechnicalActiveConfirmed));
  }

  public int addToInputActive(ChannelLogInputHvacActiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputActive));
  }

  public int removeFromInputActive(ChannelLogInputHvacActiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputActive));
  }

  public int addToInputInactive(ChannelLogInputHvacInactiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputInactive));
  }

  public int removeFromInputInactive(ChannelLogInputHvacInactiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputInactive));
  }

  /**
   * Resolves the class names used when building property and child-group descriptions. The result
   * is cached in the static Class fields by the callers.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // Turns the checked ClassNotFoundException into an Error, so description building needs no
      // checked-exception handling and the failure cannot be caught as a RuntimeException.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * The *_COUNT sizes include slots inherited from the parent. No int, boolean or byte property
   * belongs to this class, so those counts cover only inherited slots.
   */
  private static final int INT_PROPERTIES_COUNT= 3;
  private static final int LONG_PROPERTIES_COUNT= 2;
  /**
   * Slot 1 of the long array, after one inherited slot, since LONG_PROPERTIES_COUNT is 2.
   */
  protected static final int LONG_activationTimeStampUtc= 1;
  private static final int BOOLEAN_PROPERTIES_COUNT= 1;
  private static final int BYTE_PROPERTIES_COUNT= 1;
  /**
   * Object slots 0 to 7 are inherited, and 8 to 10 hold activationFeedback, activationReason and
   * activationType.
   */
  private static final int OBJECT_PROPERTIES_COUNT= 11;
  protected static final int OBJECT_activationFeedback= 8;
  protected static final int OBJECT_activationReason= 9;
  protected static final int OBJECT_activationType= 10;
  /**
   * Slots 0 to 10 are inherited, and this class's ten groups occupy 11 to 20.
   */
  private static final int CHILD_GROUPS_COUNT= 21;
  /**
   * This index selects both the featureArray child list entry and the merged
   * ChildGroupDescription, so both layouts must stay aligned.
   */
  protected static final int childGroup_incidentFaultActiveUnconfirmed= 11;
  protected static final int childGroup_incidentFaultActiveUnexpected= 12;
  protected static final int childGroup_incidentFaultInactiveUnconfirmed= 13;
  protected static final int childGroup_incidentFaultInactiveUnexpected= 14;
  protected static final int childGroup_incidentInfoActivating= 15;
  protected static final int childGroup_incidentInfoDeactivating= 16;
  protected static final int childGroup_incidentPositionUndefined= 17;
  protected static final int childGroup_incidentTechnicalActiveConfirmed= 18;
  protected static final int childGroup_inputActive= 19;
  protected static final int childGroup_inputInactive= 20;
  /**
   * One reference slot, all inherited, because this class adds no references.
   */
  private static final int REFERENCES_COUNT= 1;

  /**
   * This type's own name first, then the inherited type and interface names in alphabetical order.
   * It is only ever returned to callers as a copy.
   */
  private static final String[] superElements= {
        "ChannelLogOutputHvacSupervisedElem", //$NON-NLS-1$
        "ApplicationObjectInterface", //$NON-NLS-1$
        "BACnetStructuredViewInterface", //$NON-NLS-1$
        "ChannelLogElem", //$NON-NLS-1$
        "ChannelLogHvacElem", //$NON-NLS-1$
        "ChannelLogInterface", //$NON-NLS-1$
        "ChannelLogOutputHvacElem", //$NON-NLS-1$
        "ConfigurationAppendixableInterface", //$NON-NLS-1$
        "CustomerTextDerivableInterface", //$NON-NLS-1$
        "EposElement", //$NON-NLS-1$
        "FC20Element", //$NON-NLS-1$
        "ReferencableLogicalChannelInterface", //$NON-NLS-1$
        "ReferenceableInterface", //$NON-NLS-1$
        "ReportControlEffectActivationInterface" //$NON-NLS-1$
        };

  /**
   * One static description per class. It stays null until the first constructor or
   * elementTypeDescription() call builds it, and stays null again if that build fails.
   */
  private static ElementTypeDescription elementTypeDescription= null;

  /**
   * Cached Class objects filled lazily by the ternaries in createElementTypeDescription, so each
   * name is resolved once.
   */
  static Class	classActivationFeedbackEnum;
  static Class	classActivationReasonEnum;
  static Class	classActivationTypeEnum;
  static Class	classDsElement;

  /**
   * Merges the command sets of ChannelLogOutputHvacElem and ReportControlEffectActivationInterface
   * without adding any command of its own.
   */
  public interface Commands extends ChannelLogOutputHvacElem.Commands, ReportControlEffectActivationInterface.Commands{
  }
}
