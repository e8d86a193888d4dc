/*
 * Builds and decodes all value objects of the type library through one static entry point, while a
 * replaceable subclass does the actual construction. Each public static create or get method
 * forwards its arguments unchanged to the matching abstract do method on the instance held in
 * typeLibraryImpl, so callers never name a concrete class. That static field is the only state the
 * facade methods share: it starts as the NoTypeLibraryImpl instance, setFactory installs another
 * subclass and clearFactory puts the default back. Overloads taking a DecodeData buffer pass any
 * DecodeDataException straight to the caller, and the class also declares the Quicklet lifecycle
 * methods so a subclass can be loaded as a quicklet.
 */
package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.loader.Quicklet;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Locale;

 /**
  * Acts both as the static facade that callers use and as the abstract base that a concrete
  * library extends. A subclass must implement every abstract do method, the four Quicklet
  * lifecycle methods and dependsOn before it can be instantiated and handed to setFactory.
  */
 public abstract class TypeLibrary implements Quicklet{

	/**
	 * Created once when the class is initialised and kept for the life of the class; clearFactory
	 * reinstalls this same object rather than building a new one.
	 */
	private static final TypeLibrary DEFAULT_IMPL = new NoTypeLibraryImpl();
	/**
	 * The single dispatch target for every static method below. Because it is static, all callers
	 * in the class loader share it, and each facade call reads it first, so a swap through
	 * setFactory or clearFactory takes effect on the very next call anywhere.
	 */
	private static TypeLibrary typeLibraryImpl = DEFAULT_IMPL;
	
	/**
	 * Returns the Class object for TypeLibrary itself, not for the runtime subclass, so every
	 * implementation reports the same specification. The first call loads it by name and stores it
	 * in the static specificationClass field; later calls return the cached value without a
	 * lookup.
	 */
	public Class getSpecification(){
		// The assignment inside the conditional both fills the cache and yields the loaded class,
		// so the first call returns the same value that later calls read from the field. A missing
		// class surfaces as NoClassDefFoundError from classForName rather than as a checked
		// exception.
		return specificationClass==null ? (specificationClass = classForName("com.siemens.fsp.epos.tl.TypeLibrary")) : specificationClass;
	}

	/**
	 * Replaces the implementation all factory methods delegate to.
	 */
	protected static void setFactory(TypeLibrary impl) {
		// No check is made on impl. Passing null leaves the field null, and every later facade
		// call then throws NullPointerException when it dereferences typeLibraryImpl, until
		// clearFactory runs.
		typeLibraryImpl = impl;
	}
	
	/**
	 * Restores the default implementation.
	 */
	protected static void clearFactory(){
		// Reinstalls the shared DEFAULT_IMPL instance. After this call, facade calls go back to
		// whatever the default implementation does for each method.
		typeLibraryImpl = DEFAULT_IMPL;
	}
	
	/**
	 * Creates a new {@link CommandInfo} instance.
	 */
	public static CommandInfo createCommandInfo(){
		// The call path is caller, then this static method, then
		// typeLibraryImpl.doCreateCommandInfo(). The same one-line forwarding holds for every
		// create and get method below, so a new value type needs a static method here and a
		// matching abstract do method further down.
		return typeLibraryImpl.doCreateCommandInfo();
	}
	
	/**
	 * Decodes the given {@link DecodeData} buffer to a {@link CommandInfo} instance.
	 */
	public static CommandInfo createCommandInfo(DecodeData buffer) throws DecodeDataException{
		// Reads from the caller's buffer. How far the buffer advances, and what is left in it
		// afterwards, is up to the implementation. A DecodeDataException is not caught here.
		return typeLibraryImpl.doCreateCommandInfo(buffer);
	}


	/**
	 * Creates a new {@link CommandList} instance.
	 */
	public static CommandList createCommandList(){
		return typeLibraryImpl.doCreateCommandList();
	}
	
	/**
	 * Decodes the given {@link DecodeData} buffer to a {@link CommandList} instance,
	 * which is then returned.
	 */
	public static CommandList createCommandList(DecodeData buffer) throws DecodeDataException{
		return typeLibraryImpl.doCreateCommandList(buffer);
	}

	/**
	 * Follows the same pair pattern as the command types: the no-argument form asks the
	 * implementation for an instance, and the buffer form decodes one.
	 */
	public static ElementCategoryInfo createElementCategoryInfo(){
		return typeLibraryImpl.doCreateElementCategoryInfo();
	}

	public static ElementCategoryInfo createElementCategoryInfo(DecodeData buffer) throws DecodeDataException{
		return typeLibraryImpl.doCreateElementCategoryInfo(buffer);
	}

	/**
	 * The six element-text builders differ in the address parts they carry. They take one address,
	 * two addresses plus a separator, or a generic address, and each has a variant that adds a
	 * plan-number label and value. Every argument is a MessageText, forwarded in the order the do
	 * method declares it.
	 */
	public static ElementTextOneAddress createElementTextOneAddress(MessageText categoryText, MessageText address){
		return typeLibraryImpl.doCreateElementTextOneAddress(categoryText, address);
	}
	
	public static ElementTextTwoAddresses createElementTextTwoAddresses(MessageText categoryText, MessageText address1, MessageText address2, MessageText separator){
		return typeLibraryImpl.doCreateElementTextTwoAddresses(categoryText, address1, address2, separator);
	}

	public static ElementTextGenericAddress createElementTextGenericAddress(MessageText categoryText, MessageText address){
		return typeLibraryImpl.doCreateElementTextGenericAddress(categoryText, address);
	}
	
	public static ElementTextOneAddressPlanNumber createElementTextOneAddressPlanNumber(MessageText categoryText, MessageText address, MessageText planNumberText, MessageText planNumber){
		return typeLibraryImpl.doCreateElementTextOneAddressPlanNumber(categoryText, address, planNumberText, planNumber);
	}
	
	public static ElementTextTwoAddressesPlanNumber createElementTextTwoAddressesPlanNumber(MessageText categoryText, MessageText address1, MessageText address2, MessageText separator, MessageText planNumberText, MessageText planNumber){
		return typeLibraryImpl.doCreateElementTextTwoAddressesPlanNumber(categoryText, address1, address2, separator, planNumberText, planNumber);
	}

	public static ElementTextGenericAddressPlanNumber createElementTextGenericAddressPlanNumber(MessageText categoryText, MessageText address, MessageText planNumberText, MessageText planNumber){
		return typeLibraryImpl.doCreateElementTextGenericAddressPlanNumber(categoryText, address, planNumberText, planNumber);
	}
	
	/**
	 * Unlike the six builders above, decoding has a single method that returns the common
	 * ElementText type. Which concrete variant comes back is left to the implementation.
	 */
	public static ElementText createElementText(DecodeData buffer) throws DecodeDataException{
		return typeLibraryImpl.doCreateElementText(buffer);
	}
	
	/**
	 * Decodes the given {@link DecodeData} buffer to a <code>MessageText</code>.
	 */
	public static MessageText createMessageText(DecodeData buffer) throws DecodeDataException{
		return typeLibraryImpl.doCreateMessageText(buffer);
	}

	/**
	 * Creates a <code>MessageText</code> from the given locales and texts.
	 * 
	 * @param locales
	 *            the locales for the message texts
	 * @param strings
	 *            the message texts in different languages
	 * @return the <code>MessageText</code> created from the locales and message
	 *         texts
	 */
	public static MessageText createMessageText(Locale[] locales, String[] strings){
		
		// Locales and strings are parallel arrays passed on as they are. Nothing here checks that
		// their lengths match or that neither is null, so any such rule lives in the
		// implementation.
		return typeLibraryImpl.doCreateMessageText(locales, strings);
	}

	/**
	 * Creates a <code>MessageText</code> object from the given text.
	 * 
	 * @param string
	 *            the given text
	 * 
	 * @return the <code>MessageText</code> created from the given text
	 */
	public static MessageText createMessageText(String string){
		// The single-string form carries no Locale; how it maps to languages is decided by the
		// implementation.
		return typeLibraryImpl.doCreateMessageText(string);
	}
	
	/**
	 * Each message type below, such as element, element-properties and sensor-data messages, has a
	 * no-argument form for building and a buffer form for decoding, both routed through
	 * typeLibraryImpl.
	 */
	public static ElementMessage createElementMessage(){
		return typeLibraryImpl.doCreateElementMessage();
	}
	
	public static ElementMessage createElementMessage(DecodeData buffer) throws DecodeDataException{
		return typeLibraryImpl.doCreateElementMessage(buffer);
	}
	
	public static ElementPropertiesMessage createElementPropertiesMessage(){
		return typeLibraryImpl.doCreateElementPropertiesMessage();
	}

	public static ElementPropertiesMessage createElementPropertiesMessage(DecodeData buffer) throws DecodeDataException{
		return typeLibraryImpl.doCreateElementPropertiesMessage(buffer);
	}

	public static SensorDataMessage createSensorDataMessage(){
		return typeLibraryImpl.doCreateSensorDataMessage();
	}

	public static SensorDataMessage createSensorDataMessage(DecodeData buffer) throws DecodeDataException{
		return typeLibraryImpl.doCreateSensorDataMessage(buffer);
	}
	
	/**
	 * The no-argument and buffer forms of the element info types are not adjacent here; the buffer
	 * forms for element property and epos element info follow further down.
	 */
	public static EposElementInfo createEposElementInfo(){
		return typeLibraryImpl.doCreateEposElementInfo();
	}
	
	public static ElementPropertyInfo createElementPropertyInfo(){
		return typeLibraryImpl.doCreateElementPropertyInfo();
	}
	
	public static ElementReferenceInfo createElementReferenceInfo(){
		return typeLibraryImpl.doCreateElementReferenceInfo();
	}
	
	public static ElementReferenceInfo createElementReferenceInfo(DecodeData buffer) throws DecodeDataException{
		return typeLibraryImpl.doCreateElementReferenceInfo(buffer);
	}
	
	public static ElementChildGroupInfo createElementChildGroupInfo(){
		return typeLibraryImpl.doCreateElementChildGroupInfo();
	}
	
	public static ElementChildGroupInfo createElementChildGroupInfo(DecodeData buffer) throws DecodeDataException{
		return typeLibraryImpl.doCreateElementChildGroupInfo(buffer);
	}
	
	public static ElementPropertyInfo createElementPropertyInfo(DecodeData buffer) throws DecodeDataException{
		return typeLibraryImpl.doCreateElementPropertyInfo(buffer);
	}
	
	public static EposElementInfo createEposElementInfo(DecodeData buffer) throws DecodeDataException{
		return typeLibraryImpl.doCreateEposElementInfo(buffer);
	}
	
	/**
	 * Five methods identify an EposObjectId: separate host and sequence numbers, host plus panel
	 * plus sequence, a string, a single long, or a host plus an int named for panel and sequence
	 * together. How parts map to the long or packed int is defined only by the implementation.
	 */
	public static EposObjectId createEposObjectId(int hostId, int sequenceNbr){
		return typeLibraryImpl.doCreateEposObjectId(hostId, sequenceNbr);
	}
	
	/**
	 * NumberFormatException is unchecked. Declaring it here only tells callers to expect it;
	 * nothing here catches it, so whatever the implementation throws passes through.
	 */
	public static EposObjectId createEposObjectId(String string) throws NumberFormatException{
		return typeLibraryImpl.doCreateEposObjectId(string);
	}
	
	public static EposObjectId createEposObjectId(long eposObjectIdAsLong){
		return typeLibraryImpl.doCreateEposObjectId(eposObjectIdAsLong);
	}
	
	/**
	 * This method has the same parameter types as createEposObjectId(int, int). A distinct method
	 * name is the only way both can exist, since Java overloads cannot differ by meaning alone.
	 */
	public static EposObjectId createEposObjectIdByPanelIdAndSequenceNbrAsInt(int hostId, int panelIdAndSequenceNbrAsInt){
		return typeLibraryImpl.doCreateEposObjectIdByPanelIdAndSequenceNbrAsInt(hostId, panelIdAndSequenceNbrAsInt);
	}
	
	public static EposObjectId createEposObjectId(int hostId, int panelId, int sequenceNbr){
		return typeLibraryImpl.doCreateEposObjectId(hostId, panelId, sequenceNbr);
	}
	
	public static EposObjectId createEposObjectId(DecodeData buffer) throws DecodeDataException{
		return typeLibraryImpl.doCreateEposObjectId(buffer);
	}
	
	/**
	 * Versions can be built from two, three or four parts; the four-part form adds a free-text
	 * build string. Arguments keep the order major, minor, bugfix, build on their way to the do
	 * method.
	 */
	public static Version createVersion(int majorVersion, int minorVersion){
		return typeLibraryImpl.doCreateVersion(majorVersion, minorVersion);
	}
	
	public static Version createVersion(int majorVersion, int minorVersion, int bugfixVersion, String buildVersion){
		return typeLibraryImpl.doCreateVersion(majorVersion, minorVersion, bugfixVersion, buildVersion);
	}
	
	public static Version createVersion(int majorVersion, int minorVersion, int bugfixVersion){
		return typeLibraryImpl.doCreateVersion(majorVersion, minorVersion, bugfixVersion);
	}	

	/**
	 * As with the string form of EposObjectId, a parse failure reaches the caller as whatever the
	 * implementation throws.
	 */
	public static Version createVersion(String string) throws NumberFormatException{
		return typeLibraryImpl.doCreateVersion(string);
	}
	
	public static Version createVersion(DecodeData buffer) throws DecodeDataException{
		return typeLibraryImpl.doCreateVersion(buffer);
	}
	
	/**
	 * A command destination can be decoded, parsed from a string, or built from an element id plus
	 * an element type string.
	 */
	public static CommandDestination createCommandDestination(DecodeData buffer) throws DecodeDataException{
		return typeLibraryImpl.doCreateCommandDestination(buffer);
	}

	public static CommandDestination createCommandDestination(String commandDestination){
		return typeLibraryImpl.doCreateCommandDestination(commandDestination);
	}
	
	public static CommandDestination createCommandDestination(EposObjectId elementId, String elementType){
		return typeLibraryImpl.doCreateCommandDestination(elementId, elementType);
	}

	public static CommandParam createCommandParam(DecodeData buffer) throws DecodeDataException{
		return typeLibraryImpl.doCreateCommandParam(buffer);
	}

	public static CommandParam createCommandParam(String commandParam){
		return typeLibraryImpl.doCreateCommandParam(commandParam);
	}
	
	/**
	 * The value is typed Object and paired with a CommandParamType. Nothing here checks that the
	 * value's class fits the given type.
	 */
	public static CommandParam createCommandParam(Object cmdParamValue, CommandParamType cmdParamType){
		return typeLibraryImpl.doCreateCommandParam(cmdParamValue, cmdParamType);
	}
	
	public static SelectionList createSelectionList(DecodeData buffer) throws DecodeDataException{
		return typeLibraryImpl.doCreateSelectionList(buffer);
	}
	
	/**
	 * The second argument, although named names, is the SelectionItem array, and it arrives at the
	 * do method as items, while texts arrive as headers. For example, createSelectionList(h, i, c)
	 * calls doCreateSelectionList(h, i, c) without reordering.
	 */
	public static SelectionList createSelectionList(MessageText[] texts, SelectionItem[] names, CommandInfo commandInfo){
		return typeLibraryImpl.doCreateSelectionList(texts, names, commandInfo);
	}
	
	public static SelectionItem createSelectionItem(DecodeData buffer) throws DecodeDataException{
		return typeLibraryImpl.doCreateSelectionItem(buffer);
	}
	
	public static SelectionItem createSelectionItem(String name){
		return typeLibraryImpl.doCreateSelectionItem(name);
	}
	
	/**
	 * The same value type is built from either a hex string or an int. Neither form is validated
	 * here.
	 */
	public static P2SerialNumber createP2SerialNumber(String hex){
		return typeLibraryImpl.doCreateP2SerialNumber(hex);
	}
	
	public static P2SerialNumber createP2SerialNumber(int value){
		return typeLibraryImpl.doCreateP2SerialNumber(value);
	}
	
	/**
	 * Unlike the create methods, these getters take no input. Whether each call returns a new
	 * object or a shared one depends on the implementation.
	 */
	public static HardwareOptions getHardwareOptions(){
		return typeLibraryImpl.doGetHardwareOptions();
	}
	
	public static SoftwareInfo getSoftwareInfo(){
		return typeLibraryImpl.doGetSoftwareInfo();
	}
	
	public static LicenseOptions getLicenseOptions(){
		return typeLibraryImpl.doGetLicenseOptions();
	}
	
	/**
	 * A Visibility is built from an array of VisibilityUnit. The five unit kinds below are site,
	 * panel, area, section and zone. Each takes the event categories, the secondary visibility,
	 * the id of the scoping element and an optional maximum access level.
	 */
	public static Visibility createVisibility(VisibilityUnit[] visibilityUnit){
		return typeLibraryImpl.doCreateVisibility(visibilityUnit);
	}

	public static Visibility createVisibility(DecodeData buffer) throws DecodeDataException{
		return typeLibraryImpl.doCreateVisibility(buffer);
	}
	

	public static VisibilityUnitBySite createVisibilityUnitBySite(VisibilityEventCategory[] visibilityEventCategory, SecondaryVisibility secondaryVisibility, EposObjectId site, boolean siteWithoutAreas){
		// The short overload passes null as maxAccessLevel. Leaving the argument out therefore
		// reaches the implementation in the same way as passing null to the longer overload. The
		// same holds for the panel, area, section and zone pairs below.
		return typeLibraryImpl.doCreateVisibilityUnitBySite(visibilityEventCategory, secondaryVisibility, site, siteWithoutAreas, null);
	}

	public static VisibilityUnitBySite createVisibilityUnitBySite(VisibilityEventCategory[] visibilityEventCategory, SecondaryVisibility secondaryVisibility, EposObjectId site, boolean siteWithoutAreas, AccessLevel maxAccessLevel){
		return typeLibraryImpl.doCreateVisibilityUnitBySite(visibilityEventCategory, secondaryVisibility, site, siteWithoutAreas, maxAccessLevel);
	}


	public static VisibilityUnitByPanel createVisibilityUnitByPanel(VisibilityEventCategory[] visibilityEventCategory, SecondaryVisibility secondaryVisibility, EposObjectId panel, boolean panelWithoutAreas){
		return typeLibraryImpl.doCreateVisibilityUnitByPanel(visibilityEventCategory, secondaryVisibility, panel, panelWithoutAreas, null);		
	}

	public static VisibilityUnitByPanel createVisibilityUnitByPanel(VisibilityEventCategory[] visibilityEventCategory, SecondaryVisibility secondaryVisibility, EposObjectId panel, boolean panelWithoutAreas, AccessLevel maxAccessLevel){
		return typeLibraryImpl.doCreateVisibilityUnitByPanel(visibilityEventCategory, secondaryVisibility, panel, panelWithoutAreas, maxAccessLevel);		
	}	
	
	public static VisibilityUnitByArea createVisibilityUnitByArea(VisibilityEventCategory[] visibilityEventCategory, SecondaryVisibility secondaryVisibility, EposObjectId area){
		return typeLibraryImpl.doCreateVisibilityUnitByArea(visibilityEventCategory, secondaryVisibility, area, null);				
	}
	
	public static VisibilityUnitByArea createVisibilityUnitByArea(VisibilityEventCategory[] visibilityEventCategory, SecondaryVisibility secondaryVisibility, EposObjectId area, AccessLevel maxAccessLevel){
		return typeLibraryImpl.doCreateVisibilityUnitByArea(visibilityEventCategory, secondaryVisibility, area, maxAccessLevel);				
	}
	
	public static VisibilityUnitBySection createVisibilityUnitBySection(VisibilityEventCategory[] visibilityEventCategory, SecondaryVisibility secondaryVisibility, EposObjectId section){
		return typeLibraryImpl.doCreateVisibilityUnitBySection(visibilityEventCategory, secondaryVisibility, section, null);				
	}

	public static VisibilityUnitBySection createVisibilityUnitBySection(VisibilityEventCategory[] visibilityEventCategory, SecondaryVisibility secondaryVisibility, EposObjectId section, AccessLevel maxAccessLevel){
		return typeLibraryImpl.doCreateVisibilityUnitBySection(visibilityEventCategory, secondaryVisibility, section, maxAccessLevel);				
	}
	
	public static VisibilityUnitByZone createVisibilityUnitByZone(VisibilityEventCategory[] visibilityEventCategory, SecondaryVisibility secondaryVisibility, EposObjectId zone){
		return typeLibraryImpl.doCreateVisibilityUnitByZone(visibilityEventCategory, secondaryVisibility, zone, null);									
	}
	
	public static VisibilityUnitByZone createVisibilityUnitByZone(VisibilityEventCategory[] visibilityEventCategory, SecondaryVisibility secondaryVisibility, EposObjectId zone, AccessLevel maxAccessLevel){
		return typeLibraryImpl.doCreateVisibilityUnitByZone(visibilityEventCategory, secondaryVisibility, zone, maxAccessLevel);									
	}
	
	/**
	 * Only one decode method exists for all five unit kinds, and it returns the base
	 * VisibilityUnit type.
	 */
	public static VisibilityUnit createVisibilityUnit(DecodeData buffer) throws DecodeDataException{
		return typeLibraryImpl.doCreateVisibilityUnit(buffer);
	}
	
	/**
	 * Tags scope an EventCategory either to a panel alone or to an area, section and zone triple;
	 * a decoded tag comes back as the base VisibilityTag type.
	 */
	public static VisibilityTagByPanelWithoutAreas createVisibilityTagByPanelWithoutAreas(EposObjectId panel, EventCategory eventCategory){
		return typeLibraryImpl.doCreateVisibilityTagByPanelWithoutAreas(panel, eventCategory);
	}
	
	public static VisibilityTagByAreaSectionZone createVisibilityTagByAreaSectionZone(EposObjectId area, EposObjectId section, EposObjectId zone, EventCategory eventCategory){
		return typeLibraryImpl.doCreateVisibilityTagByAreaSectionZone(area, section, zone, eventCategory);
	}

	public static VisibilityTag createVisibilityTag(DecodeData buffer) throws DecodeDataException{
		return typeLibraryImpl.doCreateVisibilityTag(buffer);				
	}
	
	/**
	 * Address labels and pins each come from either a raw string or a buffer.
	 */
	public static AddressLabel createAddressLabel(String value){
		return typeLibraryImpl.doCreateAddressLabel(value);
	}

	public static AddressLabel createAddressLabel(DecodeData buffer) throws DecodeDataException{
		return typeLibraryImpl.doCreateAddressLabel(buffer);
	}
	
	public static Pin createPin(String value){
		return typeLibraryImpl.doCreatePin(value);
	}

	public static Pin createPin(DecodeData buffer) throws DecodeDataException{
		return typeLibraryImpl.doCreatePin(buffer);
	}	
	
	/**
	 * Arguments keep the same order here and in doCreateIncidentDataHolder. That order includes
	 * the adjacent booleans moreTriggers and incidentReliability, which the compiler cannot tell
	 * apart if they are swapped at a call site.
	 */
	public static IncidentDataHolder createIncidentDataHolder(MessageText eventText, ProcessingState processingState, long dateTime, EposElementInfo elementInfo, int childAddress, boolean moreTriggers, boolean incidentReliability, EventCategory eventCategory, EventHierarchy eventHierarchy){
		return typeLibraryImpl.doCreateIncidentDataHolder(eventText, processingState, dateTime, elementInfo, childAddress, moreTriggers, incidentReliability, eventCategory, eventHierarchy);
	}
	
	public static IncidentDataHolder createIncidentDataHolder(DecodeData buffer) throws DecodeDataException{
		return typeLibraryImpl.doCreateIncidentDataHolder(buffer);		
	}
	
	/**
	 * Five builders return report objects of specific kinds, namely incidents, elements, element
	 * properties, sensor data and inspection data. A report read from a buffer comes back only as
	 * the base Report type through createReport.
	 */
	public static ReportIncidents createReportIncidents(){
		return typeLibraryImpl.doCreateReportIncidents();
	}	
	
	public static ReportElements createReportElements(){
		return typeLibraryImpl.doCreateReportElements();
	}
	
	public static ReportElementProperties createReportElementProperties(){
		return typeLibraryImpl.doCreateReportElementProperties();
	}
	
	public static ReportSensorData createReportSensorData(){
		return typeLibraryImpl.doCreateReportSensorData();
	}
	
	public static ReportInspectionData createReportInspectionData(){
		return typeLibraryImpl.doCreateReportInspectionData();
	}
	
	public static Report createReport(DecodeData buffer) throws DecodeDataException{
		return typeLibraryImpl.doCreateReport(buffer);		
	}

	/**
	 * Like the other get methods, this returns whatever object the current implementation
	 * supplies.
	 */
	public static AccessLevelService getAccessLevelService(){
		return typeLibraryImpl.doGetAccessLevelService();
	}

	/**
	 * The long and buffer forms are the only two ways to obtain an interactive serial number.
	 */
	public static InteractiveSerialNumber createInteractiveSerialNumber(long value) {
		return typeLibraryImpl.doCreateInteractiveSerialNumber(value);
	}

	public static InteractiveSerialNumber createInteractiveSerialNumber(DecodeData buffer) throws DecodeDataException {
		return typeLibraryImpl.doCreateInteractiveSerialNumber(buffer);
	}

	public static IRIndicationContainer createIRIndicationContainer() {
		return typeLibraryImpl.doCreateIRIndicationContainer();
	}

	public static IRIndicationContainer createIRIndicationContainer(DecodeData buffer) throws DecodeDataException{
		return typeLibraryImpl.doCreateIRIndicationContainer(buffer);
	}

	/**
	 * The counts are passed as four separate ints. Nothing here checks that normal, trouble and
	 * disable add up to total, or that any of them is non-negative.
	 */
	public static InspectionData createInspectionData(InspectionGroup inspectionGroup, int countTotal, int countNormal, int countTrouble, int countDisable) {
		return typeLibraryImpl.doCreateInspectionData(inspectionGroup, countTotal, countNormal, countTrouble, countDisable);
	}

	public static InspectionData createInspectionData(DecodeData buffer) throws DecodeDataException{
		return typeLibraryImpl.doCreateInspectionData(buffer);		
	}
	
	/** Override in subclasses to provide an instance of {@link CommandInfo} */
	protected abstract CommandInfo doCreateCommandInfo();
	/** Override in subclasses to decode the {@link DecodeData} buffer to a {@link CommandInfo} */
	protected abstract CommandInfo doCreateCommandInfo(DecodeData buffer) throws DecodeDataException;

	/** Override in subclasses to provide an instance of {@link CommandList} */
	protected abstract CommandList doCreateCommandList();
	/** Override in subclasses to decode the {@link DecodeData} buffer to a {@link CommandList} */
	protected abstract CommandList doCreateCommandList(DecodeData buffer) throws DecodeDataException;
	
	/**
	 * From here on, each abstract method backs the facade method of the same root name, with the
	 * same parameter order. The site, panel, area, section and zone unit builders each back two
	 * facade overloads.
	 */
	protected abstract ElementCategoryInfo doCreateElementCategoryInfo();
	protected abstract ElementCategoryInfo doCreateElementCategoryInfo(DecodeData buffer) throws DecodeDataException;
	
	protected abstract ElementTextOneAddress doCreateElementTextOneAddress(MessageText categoryText, MessageText address);
	protected abstract ElementTextTwoAddresses doCreateElementTextTwoAddresses(MessageText categoryText, MessageText address1, MessageText address2, MessageText separator);
	protected abstract ElementTextGenericAddress doCreateElementTextGenericAddress(MessageText categoryText, MessageText address);
	protected abstract ElementTextOneAddressPlanNumber doCreateElementTextOneAddressPlanNumber(MessageText categoryText, MessageText address, MessageText planNumberText, MessageText planNumber);
	protected abstract ElementTextTwoAddressesPlanNumber doCreateElementTextTwoAddressesPlanNumber(MessageText categoryText, MessageText address1, MessageText address2, MessageText separator, MessageText planNumberText, MessageText planNumber);
	protected abstract ElementTextGenericAddressPlanNumber doCreateElementTextGenericAddressPlanNumber(MessageText categoryText, MessageText address, MessageText planNumberText, MessageText planNumber);

	protected abstract ElementText doCreateElementText(DecodeData buffer) throws DecodeDataException;
	
	protected abstract MessageText doCreateMessageText(DecodeData buffer) throws DecodeDataException;
	
	/**
	 * The facade's strings parameter arrives here as texts, and the arrays are passed through
	 * without change.
	 */
	protected abstract MessageText doCreateMessageText(Locale[] locales, String[] texts);

	protected abstract MessageText doCreateMessageText(String text);

	
	protected abstract ElementMessage doCreateElementMessage();
	
	protected abstract ElementMessage doCreateElementMessage(DecodeData buffer) throws DecodeDataException;

	
	protected abstract ElementPropertiesMessage doCreateElementPropertiesMessage();

	protected abstract ElementPropertiesMessage doCreateElementPropertiesMessage(DecodeData buffer) throws DecodeDataException;

	
	protected abstract SensorDataMessage doCreateSensorDataMessage();

	protected abstract SensorDataMessage doCreateSensorDataMessage(DecodeData buffer) throws DecodeDataException;

	
	protected abstract ElementPropertyInfo doCreateElementPropertyInfo();
	
	protected abstract ElementReferenceInfo doCreateElementReferenceInfo();
	
	protected abstract ElementReferenceInfo doCreateElementReferenceInfo(DecodeData buffer) throws DecodeDataException;
	
	protected abstract ElementChildGroupInfo doCreateElementChildGroupInfo();
	
	protected abstract ElementChildGroupInfo doCreateElementChildGroupInfo(DecodeData buffer) throws DecodeDataException;
	
	protected abstract EposElementInfo doCreateEposElementInfo();
	
	protected abstract ElementPropertyInfo doCreateElementPropertyInfo(DecodeData buffer) throws DecodeDataException;
	
	protected abstract EposElementInfo doCreateEposElementInfo(DecodeData buffer) throws DecodeDataException;

	/**
	 * The int, long, string and packed-int forms each back one facade overload. The buffer form is
	 * the only one here that declares DecodeDataException.
	 */
	protected abstract EposObjectId doCreateEposObjectId(int hostId, int sequenceNbr);

	protected abstract EposObjectId doCreateEposObjectId(int hostId, int panelId, int sequenceNbr);
	
	protected abstract EposObjectId doCreateEposObjectId(String eposObjectIdAsString);

	protected abstract EposObjectId doCreateEposObjectId(long eposObjectIdAsLong);

	protected abstract EposObjectId doCreateEposObjectIdByPanelIdAndSequenceNbrAsInt(int hostId, int panelIdAndSequenceNbrAsInt);

	protected abstract EposObjectId doCreateEposObjectId(DecodeData buffer) throws DecodeDataException;
	
	
	protected abstract Version doCreateVersion(int majorVersion, int minorVersion);

	protected abstract Version doCreateVersion(int majorVersion, int minorVersion, int bugfixVersion);

	/**
	 * buildInfo receives the facade's buildVersion argument.
	 */
	protected abstract Version doCreateVersion(int majorVersion, int minorVersion, int bugfixVersion, String buildInfo);

	protected abstract Version doCreateVersion(String versionString);
	
	protected abstract Version doCreateVersion(DecodeData buffer) throws DecodeDataException;

	
	protected abstract CommandDestination doCreateCommandDestination(EposObjectId elementId, String elementType);

	protected abstract CommandDestination doCreateCommandDestination(String commandDestination);
	
	protected abstract CommandDestination doCreateCommandDestination(DecodeData buffer) throws DecodeDataException;

	
	/**
	 * The parameter order is value then type, the same as in createCommandParam.
	 */
	protected abstract CommandParam doCreateCommandParam(Object paramValue,CommandParamType paramType);
	
	protected abstract CommandParam doCreateCommandParam(String commandParam);
	
	protected abstract CommandParam doCreateCommandParam(DecodeData buffer) throws DecodeDataException;
	
	protected abstract SelectionList doCreateSelectionList(DecodeData buffer) throws DecodeDataException;
	
	/**
	 * headers and items receive the facade's texts and names arrays.
	 */
	protected abstract SelectionList doCreateSelectionList(MessageText[] headers, SelectionItem[] items, CommandInfo commandInfo);

	protected abstract SelectionItem doCreateSelectionItem(DecodeData buffer) throws DecodeDataException;

	protected abstract SelectionItem doCreateSelectionItem(String item);
	
	protected abstract P2SerialNumber doCreateP2SerialNumber(String hex);
	
	protected abstract P2SerialNumber doCreateP2SerialNumber(int serialNumber);
	

	/**
	 * The lifecycle methods are re-declared abstract from Quicklet. This class does not set the
	 * order in which a loader calls them.
	 */
	public abstract void destroyQuicklet() throws QuickletException;

    public abstract void stopQuicklet() throws QuickletException;

    public abstract void startQuicklet() throws QuickletException;

    public abstract void initQuicklet() throws QuickletException;

    /**
     * Together with getSpecification, this method completes what Quicklet asks of an
     * implementation.
     */
    public abstract Class[] dependsOn();
	
    protected abstract HardwareOptions doGetHardwareOptions();
    
    protected abstract SoftwareInfo doGetSoftwareInfo();
    
    protected abstract LicenseOptions doGetLicenseOptions();

    
	/**
	 * Receives the facade's array reference as given.
	 */
	protected abstract Visibility doCreateVisibility(VisibilityUnit[] visibilityUnits);
	
	protected abstract Visibility doCreateVisibility(DecodeData buffer) throws DecodeDataException;	
	
	/**
	 * maxAccessLevel is null whenever the caller used the short facade overload, so
	 * implementations of this method and of the four unit methods below will receive null in that
	 * case.
	 */
	protected abstract VisibilityUnitBySite doCreateVisibilityUnitBySite(VisibilityEventCategory[] visCategories, SecondaryVisibility secondaryVis, EposObjectId visSiteId, boolean siteWithoutAreas, AccessLevel maxAccessLevel);

	protected abstract VisibilityUnitByPanel doCreateVisibilityUnitByPanel(VisibilityEventCategory[] visCategories, SecondaryVisibility secondaryVis, EposObjectId visPanelId, boolean panelWithoutAreas, AccessLevel maxAccessLevel);
	
	protected abstract VisibilityUnitByArea doCreateVisibilityUnitByArea(VisibilityEventCategory[] visCategories, SecondaryVisibility secondaryVis, EposObjectId visAreaId, AccessLevel maxAccessLevel);
	
	protected abstract VisibilityUnitBySection doCreateVisibilityUnitBySection(VisibilityEventCategory[] visCategories, SecondaryVisibility secondaryVis, EposObjectId visSectionId, AccessLevel maxAccessLevel);
	
	protected abstract VisibilityUnitByZone doCreateVisibilityUnitByZone(VisibilityEventCategory[] visCategories, SecondaryVisibility secondaryVis, EposObjectId visZoneId, AccessLevel maxAccessLevel);
	
	protected abstract VisibilityUnit doCreateVisibilityUnit(DecodeData buffer) throws DecodeDataException;
	
	protected abstract VisibilityTagByPanelWithoutAreas doCreateVisibilityTagByPanelWithoutAreas(EposObjectId panelId, EventCategory eventCategory);
	
	protected abstract VisibilityTagByAreaSectionZone doCreateVisibilityTagByAreaSectionZone(EposObjectId areaId, EposObjectId sectionId, EposObjectId zoneId, EventCategory eventCategory);
	
	protected abstract VisibilityTag doCreateVisibilityTag(DecodeData buffer) throws DecodeDataException;
	
	protected abstract AddressLabel doCreateAddressLabel(String label);
	
	protected abstract AddressLabel doCreateAddressLabel(DecodeData buffer) throws DecodeDataException;
	
	protected abstract Pin doCreatePin(String pinCode);
	
	protected abstract Pin doCreatePin(DecodeData buffer) throws DecodeDataException;

	/**
	 * Unlike most do methods, this one and the report methods down to doCreateReport are public,
	 * so code holding an implementation instance can call them directly without going through the
	 * static field.
	 */
	public abstract IncidentDataHolder doCreateIncidentDataHolder(MessageText text, ProcessingState procState, long dateTime, EposElementInfo eposElementInfo, int childAddress, boolean moreTriggers, boolean incReliability, EventCategory evtCategory, EventHierarchy evtHier);
	
	public abstract IncidentDataHolder doCreateIncidentDataHolder(DecodeData buffer) throws DecodeDataException;
	
	public abstract ReportIncidents doCreateReportIncidents();

	public abstract ReportElements doCreateReportElements();
	
	public abstract ReportElementProperties doCreateReportElementProperties();
	
	public abstract ReportSensorData doCreateReportSensorData();
	
	public abstract ReportInspectionData doCreateReportInspectionData();
	
	public abstract Report doCreateReport(DecodeData buffer) throws DecodeDataException;

	/**
	 * This is the only service-style getter; the three info getters above follow the same
	 * no-argument pattern.
	 */
	protected abstract AccessLevelService doGetAccessLevelService();

	protected abstract InteractiveSerialNumber doCreateInteractiveSerialNumber(long serialNumber);
	
	protected abstract InteractiveSerialNumber doCreateInteractiveSerialNumber(DecodeData buffer) throws DecodeDataException;

	protected abstract IRIndicationContainer doCreateIRIndicationContainer();

	protected abstract IRIndicationContainer doCreateIRIndicationContainer(DecodeData buffer) throws DecodeDataException;

	/**
	 * The parameters total, normal, trouble and disable receive the facade's four counts in the
	 * same order.
	 */
	protected abstract InspectionData doCreateInspectionData(InspectionGroup group, int total, int normal, int trouble, int disable);
		
	protected abstract InspectionData doCreateInspectionData(DecodeData buffer) throws DecodeDataException;

	/**
	 * Returns the class whose name is given as a parameter.
	 *
	 * @param className Name of the class to be loaded
	 * @return The Class object for the class with the specified name.
	 */
	static Class classForName(String className){
		
		// This package-private helper turns the checked ClassNotFoundException into
		// NoClassDefFoundError, which is an Error, so getSpecification needs no throws clause.
		// Only the message of the original exception is kept; it is not attached as the cause.
		try {
			// The one-argument Class.forName loads through the class loader of TypeLibrary and
			// initializes the class if it is not yet initialized.
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}


	/**
	 * This static cache is shared by all instances and is written only by getSpecification. It
	 * stays null until the first call, and being package-private, it is visible to other classes
	 * in this package.
	 */
	static Class specificationClass;
}
