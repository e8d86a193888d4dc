package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;

import java.util.Locale;

/**
 * {@link TypeLibrary} implementation that does *not* work. <br>
 * Every method (except {@link #dependsOn()}) throws an {@link IllegalStateException} with a <i>"not yet initialised"</i><br>
 * message.
 */
final class NoTypeLibraryImpl extends TypeLibrary {
  
  /**
   * Shared zero-length array returned by every call to dependsOn, so this placeholder declares no
   * dependencies and allocates nothing per call. Since it is shared, a caller cannot change its
   * contents, because an empty array has no slots to write.
   */
  private static final Class DEPENDENCIES[] = new Class[0];
  
  /**
   * Single message text used by every throwing method below, so all failures from this placeholder
   * look the same and can be matched on one string.
   */
  private static final String EXC_MESSAGE = "TypeLibrary not yet initialised";
  
  //@ also public normal_behavior
  //@ assignable \nothing;
  public Class[] dependsOn() {
    // This is the only method here that returns normally. The same empty array instance is
    // returned on every call.
    return DEPENDENCIES;
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  public void initQuicklet() {
    // Lifecycle calls also fail here. Initialising, starting, stopping or destroying this
    // placeholder is treated the same as asking it for an object.
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  public void startQuicklet() {
    // Throws like every other lifecycle method, because this placeholder has nothing to start.
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  public void stopQuicklet() {
    // Throws even though nothing was started, so stopping before a real library is in place is
    // reported instead of silently ignored.
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  public void destroyQuicklet() {
    // Throws for the same reason as the other lifecycle calls.
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected CommandInfo doCreateCommandInfo() {
    // The factory methods from here on all throw the same unchecked exception and never return
    // null. A caller that reaches one before a real library is installed gets a failure at once,
    // not a null it would trip over later.
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected CommandList doCreateCommandList() {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected ElementCategoryInfo doCreateElementCategoryInfo() {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected ElementTextOneAddress doCreateElementTextOneAddress(MessageText categoryText, 
      MessageText address) {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected ElementTextTwoAddresses doCreateElementTextTwoAddresses(MessageText categoryText,
        MessageText address1,
        MessageText address2, 
        MessageText separator) {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected ElementTextGenericAddress doCreateElementTextGenericAddress(MessageText categoryText,
        MessageText address1) {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected ElementTextOneAddressPlanNumber doCreateElementTextOneAddressPlanNumber(
        MessageText categoryText,
        MessageText address,
        MessageText planNumberText,
        MessageText planNumber) {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected ElementTextTwoAddressesPlanNumber doCreateElementTextTwoAddressesPlanNumber(
        MessageText categoryText,
        MessageText address1,
        MessageText address2,
        MessageText separator,
        MessageText planNumberText,
        MessageText planNumber) {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected ElementTextGenericAddressPlanNumber doCreateElementTextGenericAddressPlanNumber(
        MessageText categoryText,
        MessageText address1,
        MessageText planNumberText,
        MessageText planNumber) {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected ElementText doCreateElementText(DecodeData buffer) throws DecodeDataException {
    // The DecodeDataException in the signature is never thrown here. The buffer is not read, so
    // its position is left exactly as the caller passed it.
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected MessageText doCreateMessageText(DecodeData buffer) {
    // The buffer is not read, so its position is left unchanged.
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected MessageText doCreateMessageText(Locale locales[], String strings[]) {
    // The arrays are not inspected, so null or mismatched lengths make no difference. The call
    // throws either way.
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected MessageText doCreateMessageText(String string) {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected ElementMessage doCreateElementMessage() {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected ElementPropertiesMessage doCreateElementPropertiesMessage() {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected SensorDataMessage doCreateSensorDataMessage() {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected ElementPropertyInfo doCreateElementPropertyInfo() {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected ElementCategoryInfo doCreateElementCategoryInfo(
      String familyName, 
      MessageText familyText, 
      String customerAddressEditPattern) {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected EposObjectId doCreateEposObjectId(int hostId, int sequenceNbr) {
    // The ids are not range-checked. Any values, including zero or negative ones, lead to the same
    // exception.
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected EposObjectId doCreateEposObjectId(int hostId, int panelId, int sequenceNbr) {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected EposObjectId doCreateEposObjectId(String string) {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected EposObjectId doCreateEposObjectId(long eposObjectIdAsLong) {
    // The long is not split or validated before the call throws.
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected EposObjectId doCreateEposObjectIdByPanelIdAndSequenceNbrAsInt(int hostId, int panelIdAndSequenceNbrAsInt) {
    // The combined int is not unpacked before the call throws.
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected EposObjectId doCreateEposObjectId(DecodeData buffer) {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected CommandInfo doCreateCommandInfo(DecodeData buffer) throws DecodeDataException {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected CommandList doCreateCommandList(DecodeData buffer) throws DecodeDataException {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected ElementCategoryInfo doCreateElementCategoryInfo(DecodeData buffer) throws DecodeDataException {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected ElementMessage doCreateElementMessage(DecodeData buffer) throws DecodeDataException {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected ElementPropertiesMessage doCreateElementPropertiesMessage(DecodeData buffer) throws DecodeDataException {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected SensorDataMessage doCreateSensorDataMessage(DecodeData buffer) throws DecodeDataException {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected ElementPropertyInfo doCreateElementPropertyInfo(DecodeData buffer) throws DecodeDataException {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected EposElementInfo doCreateEposElementInfo(DecodeData buffer) throws DecodeDataException {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected ElementReferenceInfo doCreateElementReferenceInfo() {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected ElementChildGroupInfo doCreateElementChildGroupInfo() {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected EposElementInfo doCreateEposElementInfo() {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected ElementChildGroupInfo doCreateElementChildGroupInfo(DecodeData buffer) {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected ElementReferenceInfo doCreateElementReferenceInfo(DecodeData buffer) throws DecodeDataException {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected Version doCreateVersion(int majorVersion, int minorVersion, int bugfixVersion) {
    // Version numbers are not validated. Any combination throws the same way.
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected Version doCreateVersion(String string) {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected Version doCreateVersion(DecodeData buffer) throws DecodeDataException {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected Version doCreateVersion(int majorVersion, int minorVersion) {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected Version doCreateVersion(int majorVersion, int minorVersion, int bugfixVersion, String buildVersion) {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected CommandDestination doCreateCommandDestination(EposObjectId elementId, String elementType) {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected CommandDestination doCreateCommandDestination(String string) {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected CommandDestination doCreateCommandDestination(DecodeData buffer) throws DecodeDataException {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected CommandParam doCreateCommandParam(Object cmdParamValue, CommandParamType cmdParamType) {
    // A null value or null type still produces IllegalStateException, not NullPointerException,
    // because neither argument is touched.
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected CommandParam doCreateCommandParam(String string) {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected CommandParam doCreateCommandParam(DecodeData buffer) throws DecodeDataException {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected SelectionList doCreateSelectionList(DecodeData buffer) throws DecodeDataException {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected SelectionList doCreateSelectionList(MessageText texts[], SelectionItem names[], CommandInfo commandInfo) {
    // The array lengths are not compared, and null entries are not examined, before the call
    // throws.
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected SelectionItem doCreateSelectionItem(DecodeData buffer) throws DecodeDataException {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected SelectionItem doCreateSelectionItem(String name) {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected P2SerialNumber doCreateP2SerialNumber(String hex) {
    // The hex string is not parsed, so a malformed input still yields IllegalStateException, never
    // a number-format error.
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected P2SerialNumber doCreateP2SerialNumber(int value) {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected EposElementInfo doCreateEposElementInfo(String elementType, 
                                                    ElementCategory elementCategory,
                                                    Discipline discipline, 
                                                    ElementAddressType elementAddressType, 
                                                    EposObjectId elementId, 
                                                    int address, 
                                                    int[] parentAddresses, 
                                                    int parentAddress, 
                                                    MessageText customerText, 
                                                    EposObjectId parentPath[]) {
    // None of the ten arguments are examined. Null ids, an empty parentPath and negative addresses
    // all throw the same exception.
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected HardwareOptions doGetHardwareOptions() {
    // The getters throw as well, so hardware, software and licence information cannot be read
    // until a real library replaces this one.
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  protected SoftwareInfo doGetSoftwareInfo() {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  @Override
  protected LicenseOptions doGetLicenseOptions() {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  @Override
  protected Visibility doCreateVisibility(VisibilityUnit[] visibilityUnit) {
    // The visibility factories below ignore their arrays and ids. A null or empty visibilityUnit
    // array throws the same way.
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  @Override
  protected VisibilityUnitByArea doCreateVisibilityUnitByArea(VisibilityEventCategory[] visibilityEventCategory,
      SecondaryVisibility secondaryVisibility, EposObjectId eposObjectId, AccessLevel maxAccessLevel) {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  @Override
  protected VisibilityUnitByPanel doCreateVisibilityUnitByPanel(VisibilityEventCategory[] visibilityEventCategory,
      SecondaryVisibility secondaryVisibility, EposObjectId eposObjectId, boolean panelWithoutAreas,
      AccessLevel maxAccessLevel) {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  @Override
  protected VisibilityUnitBySection doCreateVisibilityUnitBySection(VisibilityEventCategory[] visibilityEventCategory,
      SecondaryVisibility secondaryVisibility, EposObjectId eposObjectId, AccessLevel maxAccessLevel) {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  @Override
  protected VisibilityUnitBySite doCreateVisibilityUnitBySite(VisibilityEventCategory[] visibilityEventCategory,
      SecondaryVisibility secondaryVisibility, EposObjectId eposObjectId, boolean siteWithoutAreas,
      AccessLevel maxAccessLevel) {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  @Override
  protected VisibilityUnitByZone doCreateVisibilityUnitByZone(VisibilityEventCategory[] visibilityEventCategory,
      SecondaryVisibility secondaryVisibility, EposObjectId eposObjectId, AccessLevel maxAccessLevel) {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  @Override
  protected VisibilityTagByAreaSectionZone doCreateVisibilityTagByAreaSectionZone(EposObjectId area,
      EposObjectId section, EposObjectId zone, EventCategory eventCategory) {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  @Override
  protected VisibilityTagByPanelWithoutAreas doCreateVisibilityTagByPanelWithoutAreas(EposObjectId eposObjectId, EventCategory eventCategory) {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  @Override
  protected Visibility doCreateVisibility(DecodeData buffer) throws DecodeDataException {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  @Override
  protected VisibilityTag doCreateVisibilityTag(DecodeData buffer) throws DecodeDataException {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  @Override
  protected VisibilityUnit doCreateVisibilityUnit(DecodeData buffer) throws DecodeDataException {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  @Override
  protected AddressLabel doCreateAddressLabel(String value) {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  @Override
  protected AddressLabel doCreateAddressLabel(DecodeData buffer) throws DecodeDataException {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  @Override
  public IncidentDataHolder doCreateIncidentDataHolder(DecodeData buffer) throws DecodeDataException {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  @Override
  public IncidentDataHolder doCreateIncidentDataHolder(MessageText eventText, ProcessingState processingState, long dateTime, EposElementInfo elementInfo, int childAddress, boolean moreTriggers, boolean incidentReliability, EventCategory eventCategory, EventHierarchy eventHierarchy) {
    // The dateTime and the flags are not checked before the call throws.
    throw new IllegalStateException(EXC_MESSAGE);
  }
  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  @Override
  public ReportElements doCreateReportElements() {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  @Override
  public ReportElementProperties doCreateReportElementProperties() {
    throw new IllegalStateException(EXC_MESSAGE);
  }
  
  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  @Override
  public ReportSensorData doCreateReportSensorData() {
    throw new IllegalStateException(EXC_MESSAGE);
  }
  
  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  @Override
  public ReportInspectionData doCreateReportInspectionData() {
    throw new IllegalStateException(EXC_MESSAGE);
  }
  
  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  @Override
  public Report doCreateReport(DecodeData buffer) throws DecodeDataException {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  @Override
  public ReportIncidents doCreateReportIncidents() {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  @Override
  protected Pin doCreatePin(String value) {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  @Override
  protected Pin doCreatePin(DecodeData buffer) throws DecodeDataException {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  @Override
  protected AccessLevelService doGetAccessLevelService() {
    // Throws like the other getters, so access-level checks cannot be run through this
    // placeholder.
    throw new IllegalStateException(EXC_MESSAGE);
  }

  /**
   * This override has no JML clause like its neighbours, but it behaves the same and always
   * throws.
   */
  @Override
  protected InteractiveSerialNumber doCreateInteractiveSerialNumber(long value) {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  /**
   * This override also has no JML clause and always throws. The buffer is not read.
   */
  @Override
  protected InteractiveSerialNumber doCreateInteractiveSerialNumber(DecodeData buffer) throws DecodeDataException {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  @Override
  protected IRIndicationContainer doCreateIRIndicationContainer() {
    throw new IllegalStateException(EXC_MESSAGE);
  }

  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  @Override
  protected IRIndicationContainer doCreateIRIndicationContainer(DecodeData buffer) throws DecodeDataException {
    throw new IllegalStateException(EXC_MESSAGE);
  }
  
  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  @Override
  protected InspectionData doCreateInspectionData(InspectionGroup inspectionGroup, int countTotal, int countNormal, int countTrouble, int countDisable) {
    // The counts are not checked against countTotal before the call throws.
    throw new IllegalStateException(EXC_MESSAGE);
  }
  
  //@ also public exceptional_behavior
  //@ signals_only IllegalStateException;
  @Override
  protected InspectionData doCreateInspectionData(DecodeData buffer) throws DecodeDataException {
    throw new IllegalStateException(EXC_MESSAGE);
  }
  
  
}
