package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.tl.AccessLevel;
import com.siemens.fsp.epos.tl.AccessLevelService;
import com.siemens.fsp.epos.tl.AddressLabel;
import com.siemens.fsp.epos.tl.CommandDestination;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.CommandList;
import com.siemens.fsp.epos.tl.CommandParam;
import com.siemens.fsp.epos.tl.CommandParamType;
import com.siemens.fsp.epos.tl.ElementCategoryInfo;
import com.siemens.fsp.epos.tl.ElementChildGroupInfo;
import com.siemens.fsp.epos.tl.ElementMessage;
import com.siemens.fsp.epos.tl.ElementPropertiesMessage;
import com.siemens.fsp.epos.tl.ElementPropertyInfo;
import com.siemens.fsp.epos.tl.ElementReferenceInfo;
import com.siemens.fsp.epos.tl.ElementText;
import com.siemens.fsp.epos.tl.ElementTextGenericAddress;
import com.siemens.fsp.epos.tl.ElementTextGenericAddressPlanNumber;
import com.siemens.fsp.epos.tl.ElementTextOneAddress;
import com.siemens.fsp.epos.tl.ElementTextOneAddressPlanNumber;
import com.siemens.fsp.epos.tl.ElementTextTwoAddresses;
import com.siemens.fsp.epos.tl.ElementTextTwoAddressesPlanNumber;
import com.siemens.fsp.epos.tl.EposElementInfo;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.EventHierarchy;
import com.siemens.fsp.epos.tl.HardwareOptions;
import com.siemens.fsp.epos.tl.IRIndicationContainer;
import com.siemens.fsp.epos.tl.IncidentDataHolder;
import com.siemens.fsp.epos.tl.InspectionData;
import com.siemens.fsp.epos.tl.InspectionGroup;
import com.siemens.fsp.epos.tl.InteractiveSerialNumber;
import com.siemens.fsp.epos.tl.LicenseOptions;
import com.siemens.fsp.epos.tl.MessageText;
import com.siemens.fsp.epos.tl.P2SerialNumber;
import com.siemens.fsp.epos.tl.Pin;
import com.siemens.fsp.epos.tl.ProcessingState;
import com.siemens.fsp.epos.tl.Report;
import com.siemens.fsp.epos.tl.ReportElementProperties;
import com.siemens.fsp.epos.tl.ReportElements;
import com.siemens.fsp.epos.tl.ReportIncidents;
import com.siemens.fsp.epos.tl.ReportInspectionData;
import com.siemens.fsp.epos.tl.ReportSensorData;
import com.siemens.fsp.epos.tl.SecondaryVisibility;
import com.siemens.fsp.epos.tl.SelectionItem;
import com.siemens.fsp.epos.tl.SelectionList;
import com.siemens.fsp.epos.tl.SensorDataMessage;
import com.siemens.fsp.epos.tl.SoftwareInfo;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.tl.Version;
import com.siemens.fsp.epos.tl.Visibility;
import com.siemens.fsp.epos.tl.VisibilityEventCategory;
import com.siemens.fsp.epos.tl.VisibilityTag;
import com.siemens.fsp.epos.tl.VisibilityTagByAreaSectionZone;
import com.siemens.fsp.epos.tl.VisibilityTagByPanelWithoutAreas;
import com.siemens.fsp.epos.tl.VisibilityUnit;
import com.siemens.fsp.epos.tl.VisibilityUnitByArea;
import com.siemens.fsp.epos.tl.VisibilityUnitByPanel;
import com.siemens.fsp.epos.tl.VisibilityUnitBySection;
import com.siemens.fsp.epos.tl.VisibilityUnitBySite;
import com.siemens.fsp.epos.tl.VisibilityUnitByZone;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.util.Locale;

/**
 * TypeLibrary is a factory to provide object creation for EPOS
 * based type classes and their methods
 */
public final class TypeLibraryImpl extends TypeLibrary {
    /** Gives the class dependencies to other quicklets located
     * at same parent Module.
     */
    private static final Class[] DEPENDENCIES = {
            (TypeLibraryImpl.kernelClass != null) 
                ? TypeLibraryImpl.kernelClass 
                : (kernelClass = classForName("com.siemens.fsp.quickstep.kernel.Kernel")),
            (TypeLibraryImpl.loggingClass != null) 
                ? TypeLibraryImpl.loggingClass 
                : (loggingClass = classForName("com.siemens.fsp.quickstep.logging.Logging")),
            (TypeLibraryImpl.i18nLibraryClass != null) 
                ? TypeLibraryImpl.i18nLibraryClass 
                : (i18nLibraryClass = classForName("com.siemens.fsp.epos.il.I18nLibrary")),
            (TypeLibraryImpl.codecClass != null) 
                ? TypeLibraryImpl.codecClass 
                : (codecClass = classForName("com.siemens.fsp.quickstep.codec.Codec"))
        };
    /**
     * These caches are assigned inside the DEPENDENCIES initialiser, which runs first, so the null
     * checks there always see null on first load and call classForName.
     */
    static Class kernelClass;
    static Class loggingClass;
    static Class i18nLibraryClass;
    static Class codecClass;
    
    /**
     * The logger is named after the TypeLibrary base class, not this implementation, so its output
     * is grouped under the interface name. Static initialisers run in textual order: when this
     * line runs, typeLibraryClass is still null, so classForName is always taken.
     */
    static Logger log = 
        Logging.getLogger(((TypeLibraryImpl.typeLibraryClass != null) 
                            ? TypeLibraryImpl.typeLibraryClass 
                            : (typeLibraryClass = classForName("com.siemens.fsp.epos.tl.TypeLibrary"))).getName());
    /**
     * Cache filled as a side effect of the logger initialiser above.
     */
    static Class typeLibraryClass;
    

    private HardwareOptions theHardwareOptions = null;
    private SoftwareInfo    theSoftwareInfo    = null;
    private LicenseOptions  theLicenseOptions  = null;
    private AccessLevelService theAccessLevelService = null;
    
    
    /**
     * Returns dependent Class array
     */
    public Class[] dependsOn() {
        // Returns the shared array itself, not a copy, so a caller that writes into it changes the
        // dependencies seen by every later call.
        return DEPENDENCIES;
    }
    
    
    /**
     * {@inheritDoc}
     */
    public void initQuicklet() throws QuickletException {
        // Order matters: the license options are built from the hardware options instance, so the
        // hardware options must exist before they are constructed.
        theHardwareOptions = new HardwareOptionsImpl();
        theSoftwareInfo    = new SoftwareInfoImpl();
        // The cast relies on theHardwareOptions having just been created as a HardwareOptionsImpl
        // on the line above.
        theLicenseOptions  = new LicenseOptionsImpl((HardwareOptionsImpl)theHardwareOptions);        
        theAccessLevelService = new AccessLevelServiceImpl();
        // The factory is registered only after every service field is set, so the doGet methods
        // never hand out a null through TypeLibrary once it is registered.
        TypeLibrary.setFactory(this);        
    }
    
    
    /**
     * {@inheritDoc}
     */
    public void startQuicklet() {
    }
    
    
    /**
     * {@inheritDoc}
     */
    public void stopQuicklet() throws QuickletException {
    }
    
    
    /**
     * unset quicklet factory
     */
    public void destroyQuicklet() {
        // After this the static TypeLibrary entry points no longer reach this instance. The
        // service fields keep their objects, so a direct reference to this instance still returns
        // them.
        TypeLibrary.clearFactory();
    }
    
    /**
     * Creates an empty {@link CommandInfo} object.
     * 
     * @return a new CommandInfo object
     */
    protected CommandInfo doCreateCommandInfo() {
        return CommandInfoImpl.create();
    }
    
    /**
     * Creates an empty {@link CommandList} object.
     * <br>
     * The CommandList class represents the send commands sent by the EPOS system
     * under consideration of visibility aspects.
     * <br><br>
     * The class {@link CommandList} represents the send commands - filtered by the
     * element's appended {@link Visibility} - which are related to the given
     * element message.
     * 
     * @return a new CommandList object
     */
    protected CommandList doCreateCommandList() {
        return CommandListImpl.create();
    }
    
    /**
     * Creates an empty {@link ElementCategoryInfo} object.
     * 
     * @return a new ElementCategoryInfo object
     */
    protected ElementCategoryInfo doCreateElementCategoryInfo() {
        return ElementCategoryInfoImpl.create();
    }
    
    /**
     * Creates an empty {@link ElementMessage} object.
     * 
     * @return a new ElementMessage object
     */
    protected ElementMessage doCreateElementMessage() {
        return ElementMessageImpl.create();
    }
    
    /**
     * Creates an empty {@link ElementPropertiesMessage} object.
     * 
     * @return a new ElementPropertiesMessage object
     */
    protected ElementPropertiesMessage doCreateElementPropertiesMessage() {
        return ElementPropertiesMessageImpl.create();
    }
    
    /**
     * Creates an empty {@link SensorDataMessage} object.
     * 
     * @return a new SensorDataMessage object
     */
    protected SensorDataMessage doCreateSensorDataMessage() {
        return SensorDataMessageImpl.create();
    }
    
    /**
     * Creates an {@link ElementTextOneAddress} objects with one label text for
     * category text and one hex address label text for address.
     * 
     * @param categoryText the label text for category text  
     * @param address      the hex address label text 
     * 
     * @return a new ElementTextOneAddress object
     */
    protected ElementTextOneAddress doCreateElementTextOneAddress(MessageText categoryText, 
            MessageText address) {
        return ElementTextOneAddressImpl.create(categoryText, address);
    }
    
    /**
     * Creates an {@link ElementTextTwoAddresses} objects with one label text for 
     * category text and two hex address label texts for the first and second address
     * and a label text for address separator.
     * 
     * @param categoryText  the label text for category text 
     * @param address1      the first hex address label text
     * @param address2      the second hex address label text 
     * @param addressSeparator  the label text for address separator
     * 
     * @return a new ElementTextTwoAddresses object
     */
    protected ElementTextTwoAddresses doCreateElementTextTwoAddresses(MessageText categoryText, 
            MessageText address1,
            MessageText address2,
            MessageText addressSeparator) {
        return ElementTextTwoAddressesImpl.create(categoryText, address1, address2, addressSeparator);
    }
    
    /**
     * Creates an {@link ElementTextGenericAddress} object with one label text
     * for text category and a hex address label text for address.
     * 
     * @param categoryText the label text for category text
     * @param address      the hex address text 
     * 
     * @return a new ElementTextGenericAddress object
     */
    protected ElementTextGenericAddress doCreateElementTextGenericAddress(MessageText categoryText, 
            MessageText address) {
        return ElementTextGenericAddressImpl.create(categoryText, address);
    }
    
    /**
     * Creates an {@link ElementTextOneAddressPlanNumber} object with one label text 
     * for text category, one hex address text for address, one label text for plan number 
     * text, and a plan number text for plan number itself.
     * 
     * @param categoryText      the label text for category text
     * @param address           the hex address text
     * @param planNumberText    the label text for plan number text
     * @param planNumberLoc     the plan number text
     * 
     * @return a new ElementTextOneAddressPlanNumber object 
     */
    protected ElementTextOneAddressPlanNumber doCreateElementTextOneAddressPlanNumber( 
            MessageText categoryText, 
            MessageText address,
            MessageText planNumberText,
            MessageText planNumberLoc) {
        return ElementTextOneAddressPlanNumberImpl.create(categoryText,
                                                          address,
                                                          planNumberText,
                                                          planNumberLoc);
    }
    
    /**
     * Creates an {@link ElementTextTwoAddressesPlanNumber} object with one label text for
     * category text and two hex address text for the first and second address, two label text 
     * for address separator and plan number text, and a plan number text for plan number itself.
     * 
     * @param categoryText      the label text for category text
     * @param address1          the first address text
     * @param address2          the second address text
     * @param addressSeparator  the label text for the address separator
     * @param planNumberText    the label text for plan number text
     * @param planNumberLoc     the plan number text
     * 
     * @return a new ElementTextTwoAddressesPlanNumber object
     */
    protected ElementTextTwoAddressesPlanNumber doCreateElementTextTwoAddressesPlanNumber( 
            MessageText categoryText, 
            MessageText address1,
            MessageText address2,
            MessageText addressSeparator,
            MessageText planNumberText,
            MessageText planNumberLoc) {
        return ElementTextTwoAddressesPlanNumberImpl.create(categoryText,
                                                            address1,
                                                            address2,
                                                            addressSeparator,
                                                            planNumberText,
                                                            planNumberLoc);
    }
    
    /**
     * Creates an {@link ElementTextGenericAddressPlanNumber} object with one label text for
     * category text and a hex address text for address, one label text for plan number text,
     * and one plan number text for the plan number itself.
     * 
     * @param categoryText      the label text for category
     * @param address           the address text
     * @param planNumberText    the label text for plan number 
     * @param planNumberLoc     the plan number text
     * 
     * @return a new ElementTextGenericAddressPlanNumber object
     */
    protected ElementTextGenericAddressPlanNumber doCreateElementTextGenericAddressPlanNumber( 
            MessageText categoryText, 
            MessageText address,
            MessageText planNumberText,
            MessageText planNumberLoc) {
        return ElementTextGenericAddressPlanNumberImpl.create(categoryText,
                                                              address,
                                                              planNumberText,
                                                              planNumberLoc);
    }
    
    /**
     * Creates an {@link ElementText} object out of a binary encoded ElementText.
     * 
     * @param buffer  stream containing encoded object to be created
     * 
     * @return a new ElementText object
     */    
    protected ElementText doCreateElementText(DecodeData buffer)
        throws DecodeDataException {
        return ElementTextImpl.create(buffer);
    }
    
    /**
     * Creates a {@link MessageText} object.
     * 
     * @param buffer  stream containing text to be decoded into representing MessageText object
     * 
     * @return a new MessageText object
     */
    protected MessageText doCreateMessageText(DecodeData buffer)
        throws DecodeDataException {
        return MessageTextFactory.createMessageText(buffer);
    }
    
    /**
     * Creates a {@link MessageText} object.
     * 
     * @param supportedLocale   an array containing the Locales of the created text
     * @param localizedString   an array containing the text for each Locale in same order
     *                          as Locale Array
     * 
     * @return a new MessageText object
     */
    protected MessageText doCreateMessageText(Locale[] supportedLocale, 
                                     String[] localizedString) {
        return MessageTextFactory.createMessageText(supportedLocale, localizedString);
    }
    
    /**
     * Creates a {@link MessageText} object.
     * 
     * @param localizedString   the String text of the created MessageText object
     *                          in default locale
     * @return a new MessageText object
     */
    protected MessageText doCreateMessageText(String localizedString) {
        return MessageTextFactory.createMessageText(localizedString);
    }
    
    /**
     * Creates an empty {@link ElementPropertyInfo} object.
     * 
     * @return a new ElementPropertyInfo object
     */
    protected ElementPropertyInfo doCreateElementPropertyInfo() {
        return ElementPropertyInfoImpl.create();
    }
    
    /**
     * Creates an Epos Object Identification
     * 
     * @param hostId        channel address with representing host
     * @param sequenceNbr   element type prefixed sequence number
     *                      with range dependent from representing host,
     *                      see EposObjectId Specification
     *                      
     * @return a new EposObjectId
     */
    protected EposObjectId doCreateEposObjectId(int hostId, int sequenceNbr) {
        return EposObjectIdImpl.create(hostId, sequenceNbr);
    }    
    /**
     * Creates an Epos Object Identification out of host id,
     * panel id and sequence number.
     * 
     * @param hostId        channel address with representing host
     * @param panelId       panel used in combination with sequence
     *                      number for representing host
     * @param sequenceNbr   element type prefixed sequence number
     *                      with range dependent from representing host,
     *                      see EposObjectId Specification
     * 
     * @return a new EposObjectId
     */
    protected EposObjectId doCreateEposObjectId(int hostId, int panelId, int sequenceNbr) {
        return EposObjectIdImpl.create(hostId, panelId, sequenceNbr);
    }
    
    /**
     * Creates an Epos Object Identification
     * 
     * @param asString EposObjectId in 
     *                 textual format delivered by toString method
     *                 of EposObjectId
     *                       
     * @return a new EposObjectId
     */
    protected EposObjectId doCreateEposObjectId(String asString) {
        return EposObjectIdImpl.create(asString);
    }

    /**
     * Creates an Epos Object identification
     * 
     * @param eposObjectIdAsLong EposObjectId as 64 bit value
     *                        
     * @return a new EposObjectId
     */
    protected EposObjectId doCreateEposObjectId(long eposObjectIdAsLong) {
        return EposObjectIdImpl.create(eposObjectIdAsLong);
    }
    
    /**
     * Creates an EposObjectId out of host id and panel id and sequence number as INT
     * 
     * @param hostId 
     * @param panelIdAndSequenceNbrAsInt
     * @return EposObjectId
     */
    protected EposObjectId doCreateEposObjectIdByPanelIdAndSequenceNbrAsInt (int hostId, int panelIdAndSequenceNbrAsInt) {
        return EposObjectIdImpl.createByPanelIdAndSequenceNbrAsInt(hostId, panelIdAndSequenceNbrAsInt);
    }
    
    
    /**
     * Creates an Epos Object identification out of a binary 
     * encoded EposObjectId
     * 
     * @param buffer   stream containing encoded EposObjectId
     *                 
     * @return a new EposObjectId
     */
    protected EposObjectId doCreateEposObjectId(DecodeData buffer)
        throws DecodeDataException { 
        return EposObjectIdImpl.create(buffer);
    }
    
    /**
     * Creates a {@link CommandInfo} object out of a binary encoded CommandInfo.
     * 
     * @param buffer   stream containing encoded object to be created
     * 
     * @return a new CommandInfo object
     */
    protected CommandInfo doCreateCommandInfo(DecodeData buffer)
        throws DecodeDataException { 
        return CommandInfoImpl.create(buffer);
    }
    
    /**
     * Creates a {@link CommandList} object out of a binary encoded CommandList.
     * 
     * @param buffer   stream containing encoded object to be created
     * 
     * @return a new CommandList object
     */
    protected CommandList doCreateCommandList(DecodeData buffer)
        throws DecodeDataException {
        return CommandListImpl.create(buffer);
    }
    
    /**
     * Creates a {@link ElementCategoryInfo} object out of a binary encoded ElementCategoryInfo.
     * 
     * @param buffer   stream containing encoded object to be created
     * 
     * @return a new ElementCategoryInfo object
     */
    protected ElementCategoryInfo doCreateElementCategoryInfo(DecodeData buffer)
        throws DecodeDataException {
        return ElementCategoryInfoImpl.create(buffer);
    }
    
    /**
     * Creates an {@link ElementMessage} object out of a binary encoded ElementMessage.
     * 
     * @param buffer   stream containing encoded object to be created
     * 
     * @return a new ElementMessage object
     */
    protected ElementMessage doCreateElementMessage(DecodeData buffer)
        throws DecodeDataException {
        return ElementMessageImpl.create(buffer);
    }
    
    /**
     * Creates an {@link ElementPropertiesMessage} object out of a binary encoded ElementPropertiesMessage.
     * 
     * @param buffer   stream containing encoded object to be created
     * 
     * @return a new ElementPropertiesMessage object
     */
    protected ElementPropertiesMessage doCreateElementPropertiesMessage(DecodeData buffer)
        throws DecodeDataException {
        return ElementPropertiesMessageImpl.create(buffer);
    }
    
    /**
     * Creates an {@link SensorDataMessage} object out of a binary encoded SensorDataMessage.
     * 
     * @param buffer   stream containing encoded object to be created
     * 
     * @return a new SensorDataMessage object
     */
    protected SensorDataMessage doCreateSensorDataMessage(DecodeData buffer)
        throws DecodeDataException {
        return SensorDataMessageImpl.create(buffer);
    }
    
    /**
     * Creates an {@link ElementPropertyInfo} object out of a binary encoded ElementPropertyInfo object.
     * 
     * @param buffer   stream containing encoded object to be created
     * 
     * @return a new ElementPropertyInfo object
     */
    protected ElementPropertyInfo doCreateElementPropertyInfo(DecodeData buffer) 
        throws DecodeDataException { 
        return ElementPropertyInfoImpl.create(buffer);
    }
    
    /**
     * Creates an {@link EposElementInfo} object out of a binary encoded EposElementInfo object.
     * 
     * @param buffer   stream containing encoded object to be created
     * 
     * @return a new EposElementInfo object
     */
    protected EposElementInfo doCreateEposElementInfo(DecodeData buffer) 
    throws DecodeDataException {
        return EposElementInfoImpl.create(buffer);
    }
    
    /**
     * Creates an empty {@link ElementReferenceInfo} object.
     * 
     * @return a new ElementReferenceInfo object
     */
    protected ElementReferenceInfo doCreateElementReferenceInfo() {
        // Built with a constructor rather than a static create method like most of the other empty
        // objects in this factory.
        return new ElementReferenceInfoImpl();
    }
    
    /**
     * Creates an empty {@link ElementChildGroupInfo} object.
     * 
     * @return a new ElementChildGroupInfo object
     */
    protected ElementChildGroupInfo doCreateElementChildGroupInfo() {
        return new ElementChildGroupInfoImpl();
    }
    
    /**
     * Creates an empty {@link EposElementInfo} object.
     * 
     * @return a new EposElementInfo object
     */
    protected EposElementInfo doCreateEposElementInfo() {
        // Built with a constructor rather than a static create method like most of the other empty
        // objects in this factory.
        return new EposElementInfoImpl();
    }
    
    /**
     * Creates an {@link ElementChildGroupInfo} object out of a binary encoded ElementChildGroupInfo object.
     * 
     * @param buffer   stream containing encoded object to be created
     * 
     * @return a new ElementChildGroupInfo object
     */
    protected ElementChildGroupInfo doCreateElementChildGroupInfo(DecodeData buffer)
        throws DecodeDataException { 
        return ElementChildGroupInfoImpl.create(buffer);
    }
    
    /**
     * Creates an {@link ElementReferenceInfo} object out of a binary encoded ElementReferenceInfo object.
     * 
     * @param buffer   stream containing encoded object to be created
     * 
     * @return a new ElementReferenceInfo object
     */
    protected ElementReferenceInfo doCreateElementReferenceInfo(DecodeData buffer)
        throws DecodeDataException { 
        return ElementReferenceInfoImpl.create(buffer);
    }
    
    /**
     * Creates a {@link Version} object.
     * 
     * @param major major version 
     * @param minor minor version
     * @param bugfix bugfix version
     * 
     * @return a new Version object
     */
    protected Version doCreateVersion(int major, int minor, int bugfix) {
        return new VersionImpl(major, minor, bugfix);
    }
    
    /**
     * Creates a {@link Version} object.
     * 
     * @param version string expected in form "1.0.1" where 1 represents
     * major number, 0 the minor and 1 the bugfix number
     * 
     * @return a new Version object
     */
    protected Version doCreateVersion(String version) {
        return new VersionImpl(version);
    }
    
    /**
     * Creates a {@link Version} object.
     * 
     * @param buffer stream containing encoded object to be created
     * 
     * @return a new Version object
     */
    protected Version doCreateVersion(DecodeData buffer)
        throws DecodeDataException { 
        return new VersionImpl(buffer);
    }
    
    /**
     * Creates a {@link Version} object.
     * 
     * @param major major version 
     * @param minor minor version
     * 
     * @return a new Version object
     */
    protected Version doCreateVersion(int major, int minor) {
        return new VersionImpl(major, minor);
    }
    
    /**
     * Creates a {@link Version} object.
     * 
     * @param major   major version 
     * @param minor   minor version
     * @param bugfix  bugfix version, gets ignored in case of no bugfix
     * @param build   build version, gets ignored in case of no build
     * 
     * @return a new Version object
     */
    protected Version doCreateVersion(int major, int minor, int bugfix, String build) {
        return new VersionImpl(major, minor, bugfix, build);
    }
    
    /**
     * Creates an Command Destination Identification
     * 
     * @param elementId     Epos Element Id of the element to which the command is send
     *                      Element type is expected to match type of element
     * @param elementType   Element type of the addressed element
     * 
     * @return a new CommandDestination
     */
    protected CommandDestination doCreateCommandDestination(EposObjectId elementId, String elementType) {
        return new CommandDestinationImpl(elementId, elementType);
    }
    
    
    /**
     * Creates a {@link CommandDestination} object.
     * 
     * @param asString encoded textual information to be decoded in CommandDestination object in
     *                 form "1.O[elementtype]", where "1" represents the epos object id and
     *                 O[element type] the elemenet type, in this case "O" represents it
     *                 as object
     *          
     * @return a new CommandDestination object
     */
    protected CommandDestination doCreateCommandDestination(String asString) {
        return new CommandDestinationImpl(asString);
    }
    
    /**
     * Creates an {@link CommandDestination} object.
     * 
     * @param buffer stream containing encoded object to be created
     * 
     * @return a new CommmandDestination object
     */
    protected CommandDestination doCreateCommandDestination(DecodeData buffer)
        throws DecodeDataException {
        return new CommandDestinationImpl(buffer);
    }
    
    
    /**
     * Creates an {@link CommandParam} object.
     * 
     * @param cmdParamValue command param value 
     * @param type          command param type
     * 
     * @return a new CommandParam object
     */
    protected CommandParam doCreateCommandParam(Object cmdParamValue, CommandParamType type) {
        return new CommandParamImpl(cmdParamValue, type);
    }
    
    /**
     * Create a CommandParam
     * @param asString encoded textual information to be decoded in CommandParam object
     * @return a new CommandParam object
     */
    protected CommandParam doCreateCommandParam(String asString) {
        return new CommandParamImpl(asString);
    }
    
    /**
     * Creates an {@link CommandParam} object.
     * 
     * @param buffer stream containing encoded object to be created
     * 
     * @return a new CommmandParam object
     */
    protected CommandParam doCreateCommandParam(DecodeData buffer)
            throws DecodeDataException {
        // The encoded form of a CommandParam is a single UTF-8 string, parsed the same way as the
        // textual form accepted by doCreateCommandParam(String).
        String cmdParam = buffer.decodeUTF8String();
        return new CommandParamImpl(cmdParam);
    }
    
    /**
     * Creates a {@link SelectionList} object.
     * 
     * @param buffer stream containing encoded object to be created
     * 
     * @return a new SelectionList object
     */
    protected SelectionList doCreateSelectionList(DecodeData buffer) 
        throws DecodeDataException {
        return new SelectionListImpl(buffer);
    }
    
    /**
     * Creates an {@link SelectionList} object.
     *  
     * @param texts an array containing the MessageText of 
     *              each selection as text displayed to operator
     * @param commandParams   an array containing the command parameter names
     *                        in some order as displayed in MessageText array
     * @param info  CommandInfo representing command and commandDestination(s)
     *              SelectionList's target
     * 
     * @return a new SelectionList object
     */
    protected SelectionList doCreateSelectionList(MessageText[] texts, 
                                                  SelectionItem[] commandParams, 
                                                  CommandInfo info) {
        return new SelectionListImpl(texts, commandParams, info);
    }
    
    /**
     * Creates an {@link SelectionItem} object.
     * 
     * @param buffer stream containing encoded object to be created
     * 
     * @return a new SelectionItem object
     */
    protected SelectionItem doCreateSelectionItem(DecodeData buffer)
        throws DecodeDataException { 
        return new SelectionItemImpl(buffer);
    }
    
    /**
     * Creates a Selection Item used in Selection List
     * 
     * @param commandParamName String representing a command parameter
     * 
     * @return a new SelectionItem object
     */
    protected SelectionItem doCreateSelectionItem(String commandParamName) {
        return new SelectionItemImpl(commandParamName);
    }
    
    /**
     * Creates a P2SerialNumber
     * 
     * @param serialNumber "16 Hex digit Serial number"
     * 
     * @return a new P2SerialNumber object
     */
    protected P2SerialNumber doCreateP2SerialNumber(String serialNumber) {
        return new P2SerialNumberImpl(serialNumber);
    }
    
    /**
     * Creates an P2SerialNumber
     * 
     * @param countryCode numeric value the serial number is created from
     * 
     * @return a new P2SerialNumber object
     */
    protected P2SerialNumber doCreateP2SerialNumber(int countryCode) {
        return new P2SerialNumberImpl(countryCode);
    }
    
    /**
     * Gets HardwareOptions Object
     * 
     * @return the current hardware Options bit fields
     */
    protected HardwareOptions doGetHardwareOptions() {
        // Null until initQuicklet has run. After that the same instance is returned on every call.
        return this.theHardwareOptions;
    }
    
    /**
     * Gets SoftwareInfo Object
     * 
     * @return the current software information
     */
    protected SoftwareInfo doGetSoftwareInfo() {
        // Null until initQuicklet has run. After that the same instance is returned on every call.
        return this.theSoftwareInfo;
    }
    
    /**
     * Gets LicenseOptions Object
     * 
     * @return the current license options bit fields
     */
    protected LicenseOptions doGetLicenseOptions() {
        // Null until initQuicklet; this instance shares its hardware options object with
        // doGetHardwareOptions.
        return this.theLicenseOptions;
    }
    
    /**
     * Creates an Element Appended Visibility
     * <br>
     * The visibility definition is used by ElementMessage, ElementPropertyMessage, Notification
     * and TypeLibrary Classes to define which element (Application) is allowed to
     * manage given element/object.
     * <p>
     * In case this visibility is associated to the ElementMessage, ElementPropertyMessage or Notification
     * class it is also used by the filter mechanism to figure out whether data regarding
     * given element has to be filtered or not. (EPOS based element filtering mechanism has to
     * use this visibility information for the filtering purpose)
     * <br>
     * The visibility information is especially used for the matching between a sender and receiver 
     * EPOS based element (more specifically the intention is that it is used by the 
     * epos general communication entity service provider to assist the routing).            
     * 
     * @param visibilityUnits   Array of one or more {@link VisibilityUnit}s for the given element 
     * 
     * @return a new Visibility object
     */
    protected Visibility doCreateVisibility(VisibilityUnit[] visibilityUnits) {
        return new VisibilityImpl(visibilityUnits);
    }

    
    /**
     * Creates a VisibilityTag by specifying an Area, Section and Zone.
     * 
     * @param area              the area which has to be in the corresponding site, 
     *                          where also the section, zone and panel is located        
     * @param section           the section which has to be in the corresponding site,
     *                          where also the area, zone and panel is located
     * @param zone              the zone which has to be in the corresponding site,
     *                          where also the area, section and panel is located
     * @param eventCategory     the event category for the element where the Visibility Tag relates to
     * 
     * @return a new VisibilityTagByAreaSectionZone object
     */
    protected VisibilityTagByAreaSectionZone doCreateVisibilityTagByAreaSectionZone(EposObjectId area,
                          EposObjectId section,
                          EposObjectId zone,
                          EventCategory eventCategory) 
    {
        return new VisibilityTagByAreaSectionZoneImpl(area, section, zone, eventCategory);
    }
    
    
    /**
     * Creates a VisibilityTag by specifying a panel instead of Area,Section and Zone.
     * 
     * @param panel             the panel where the element of the Visibility Tag relates to is physically located
     * @param eventCategory     the event category for the element where the Visibility Tag relates to
     * 
     * @return a new VisibilityTagByPanelWithoutAreas object
     */
    protected VisibilityTagByPanelWithoutAreas doCreateVisibilityTagByPanelWithoutAreas(EposObjectId panel,
                                                                                        EventCategory eventCategory) 
    {
        return new VisibilityTagByPanelWithoutAreasImpl(panel, eventCategory);
    }
    
    
    /**
     * Creates a VisibilityUnit by specifying a array of one or more visibly event categories, a secondary
     * visibility definition, the area EposObjectID in form <site>.W.<AreaSeqNr> and the maximal access level.
     * <br>
     * This VisibilityUnit itself just allows for visibility of elements or their children which are
     * in an area having the same EposObjectID <b>(without considering the site portion of the EposObjectID)</b>.
     * <p>
     * The element being Secondary Visible, has to be in an area being Primary Visible
     * (inheritance handling regardingly the panel has to be done appropriate in 
     * epos general communication entity service)
     * 
     * @param visibilityEventCategories     Array of VisibilityEventCategories being primary visible
     * @param secondaryVisibility           SecondaryVisibility.Yes, or SecondaryVisibility.No are supported
     * @param area                          the area EposObjectID in form <site>.W.<AreaSeqNr>
     * @param maxAccessLevel                the maximum AccessLevel data and actions according to the requesting
     *                                      element and accessLevel which are granted to visible elements specified
     *                                      by this VisibilityUnit
     *                     
     * @return a new VisibilityUnitByArea object
     */    
    protected VisibilityUnitByArea doCreateVisibilityUnitByArea(VisibilityEventCategory[] visibilityEventCategories,
                        SecondaryVisibility secondaryVisibility,
                        EposObjectId area,
                        AccessLevel maxAccessLevel) 
    {
        return new VisibilityUnitByAreaImpl(visibilityEventCategories, secondaryVisibility, area, maxAccessLevel);
    }
    
    
    /**
     * Creates a VisibilityUnit by specifying a array of one or more visibly event categories,
     * a secondary visibility definition, the panel, the maximal access level and a boolean
     * which defines whether areas has to be considered or not.
     * <br>
     * This VisibilityUnit allows primary and secondary visibility query with respect to
     * areas or only according to the panel.
     * <ul>
     * <li><b>without areas</b><br>
     * <p>This VisibilityUnit itself just allows for visibility of elements or their children which are 
     * in given panel as another element. 
     * The querying element is allowed to send down commands and access data which may be 
     * located on given panel.
     * <li><b>with areas</b><br>
     * <p>This VisibilityUnit itself allows for overall primary  and secondary visibility of 
     * elements or their children which are in given panel as another element. 
     * The querying element is allowed to send down commands and access data according to the 
     * specified panel (OperatorPanel) and SecondaryVisibility enumeration (accessable data).
     * <p>
     * <br>The element being Secondary Visible, has to be in a panel being also Primary Visible
     * (inheritance handling for the panel has to be done in appropriate manner in 
     * epos general communication entity service)
     * 
     * @param visibilityEventCategories     Array of VisibilityEventCategories being primary visible
     * @param secondaryVisibility           SecondaryVisibility.Yes, or SecondaryVisibility.No are supported
     * @param panel                         the same EposObjectID like the VisibilityTag's panel
     * @param panelWithoutAreas             true if this VisibilityUnit should be interpreted without areas, else with areas
     * @param maxAccessLevel                the maximum AccessLevel data and actions according to the requesting
     *                                      element and accessLevel which are granted to visible elements specified
     *                                      by this VisibilityUnit
     * 
     * @return a new VisibilityUnitByPanel object
     */                            
    protected VisibilityUnitByPanel doCreateVisibilityUnitByPanel(VisibilityEventCategory[] visibilityEventCategories,
                          SecondaryVisibility secondaryVisibility,
                          EposObjectId panel,
                          boolean panelWithoutAreas,
                          AccessLevel maxAccessLevel) 
    {
        return new VisibilityUnitByPanelImpl(visibilityEventCategories, secondaryVisibility, panel, panelWithoutAreas, maxAccessLevel);
    }
    
    
    /**
     * Creates a VisibilityUnit by specifying a array of one or more visibly event categories,
     * a secondary visibility definition, the section EposObjectID in form <site>.S.<AreaSeqNr>
     * and the maximal access level.
     * <br>
     * This VisibilityUnit itself just allows for visibility of elements or their children 
     * which are in a section having 
     * the same EposObjectID <b>(without considering the site portion of the EposObjectID)</b>.
     * <p>
     * The element being Secondary Visible, has to be in a section being Primary Visible
     * (inheritance handling regarding the panel has to be done in appropriate manner in 
     * epos general communication entity service)
     * 
     * @param visibilityEventCategories     Array of VisibilityEventCategories being primary visible
     * @param secondaryVisibility           SecondaryVisibility.Yes, or SecondaryVisibility.No are supported
     * @param section                       the section EposObjectID in form <site>.S.<AreaSeqNr>
     * @param maxAccessLevel                the maximum AccessLevel data and actions according to the requesting
     *                                      element and accessLevel which are granted to visible elements specified
     *                                      by this VisibilityUnit
     *                     
     * @return a new VisibilityUnitBySection object
     */                            
    protected VisibilityUnitBySection doCreateVisibilityUnitBySection(VisibilityEventCategory[] visibilityEventCategories,
                              SecondaryVisibility secondaryVisibility,
                              EposObjectId section,
                              AccessLevel maxAccessLevel)
    {
        return new VisibilityUnitBySectionImpl(visibilityEventCategories, secondaryVisibility, section, maxAccessLevel);
    }
    
    
    /**
     * Creates a VisibilityUnit by specifying a array of one or more visibly event categories,
     * a secondary visibility definition, the site EposObjectID in form iSite.W.<AreaSeqNr>,
     * a boolean which defines if the VisibilityUnit should be interpreted with or without areas
     * and a maximal access level.
     * <br>
     * This VisibilityUnit itself just allows for visibility of elements or their children which
     * are in a site having the same EposObjectID <b>(considering the site portion of the EposObjectID)</b>.
     * <p>
     * The element being Secondary Visible, has to be in a site being Primary Visible
     * (inheritance handling for the panel has to be done in appropriate manner in 
     * epos general communication entity service)
     * 
     * @param visibilityEventCategories     Array of VisibilityEventCategories being primary visible
     * @param secondaryVisibility           SecondaryVisibility.Yes, or SecondaryVisibility.No are supported
     * @param site                          the site EposObjectID in form iSite.W.<AreaSeqNr>,
     * @param siteWithoutAreas              true if the VisibilityUnit should be interpreted without areas, else with areas
     * @param maxAccessLevel                the maximum AccessLevel data and actions according to the requesting
     *                                      element and accessLevel which are granted to visible elements specified
     *                                      by this VisibilityUnit
     * 
     * @return a new VisibilityUnitBySite object
     */                            
    protected VisibilityUnitBySite doCreateVisibilityUnitBySite(VisibilityEventCategory[] visibilityEventCategories,
                            SecondaryVisibility secondaryVisibility,                          
                            EposObjectId site,
                            boolean siteWithoutAreas,
                            AccessLevel maxAccessLevel)  
    {
        return new VisibilityUnitBySiteImpl(visibilityEventCategories, secondaryVisibility, site, siteWithoutAreas, maxAccessLevel);                          
    }
    
    
    /**
     * Creates a VisibilityUnit by specifying a array of one or more visibly event categories,
     * a secondary visibility definition, the zone EposObjectID in form <site>.Z.<ZoneSeqNr>
     * and the maximal access level.
     * <br>
     * This VisibilityUnit itself just allows for visibility of elements or their children 
     * which are in a zone having
     * the same EposObjectID <b>(without considering the site portion of the EposObjectID)</b>.
     * <p>
     * The element being Secondary Visible, has to be in a zone being Primary Visible
     * (inheritance handling regarding the panel has to be done in appropriate manner in 
     * epos general communication entity service)
     * 
     * @param visibilityEventCategories     Array of VisibilityEventCategories being primary visible
     * @param secondaryVisibility           SecondaryVisibility.Yes, or SecondaryVisibility.No are supported
     * @param zone                          the zone EposObjectID in form <site>.Z.<ZoneSeqNr>
     * @param maxAccessLevel                the maximum AccessLevel data and actions according to the requesting
     *                                      element and accessLevel which are granted to visible elements specified
     *                                      by this VisibilityUnit
     *                     
     * @return a new VisibilityUnitByZone object
     */                            
    protected VisibilityUnitByZone doCreateVisibilityUnitByZone(VisibilityEventCategory[] visibilityEventCategories,
                            SecondaryVisibility secondaryVisibility,
                            EposObjectId zone,
                            AccessLevel maxAccessLevel) 
    {
        return new VisibilityUnitByZoneImpl(visibilityEventCategories, secondaryVisibility, zone, maxAccessLevel);
    }

    /**
     * Creates an VisibilityObject
     * 
     * @param buffer   stream containing encoded object to be created
     * 
     * @return a new Visibility object
     * @throws DecodeDataException
     */
    protected Visibility doCreateVisibility(DecodeData buffer) throws DecodeDataException { 
        return new VisibilityImpl(buffer);
    }
    
    /**
     * Creates a VisibilityUnit object
     * 
     * @param buffer   stream containing visibility unit object to be created
     * 
     * @return a new VisibilityUnit object, or null if the encoded type is unknown
     * @throws DecodeDataException
     */
    protected VisibilityUnit doCreateVisibilityUnit(DecodeData buffer) throws DecodeDataException {
        
        // Kept null when no case matches; null is the result for unknown tags.
        VisibilityUnitImpl visibilityUnit = null;
        
        // Reads a signed type tag before the payload; the tag picks the concrete subclass and the
        // matching constructor then reads the rest of the same buffer. The tag values 0 to 4 must
        // stay in step with the encoder of each VisibilityUnit subclass, or units decode as the
        // wrong type.
        int type = (int) buffer.decodeSigned();
        
        switch (type)
        {
            case 0:
                visibilityUnit = new VisibilityUnitByAreaImpl(buffer);
                break;
            case 1:
                visibilityUnit = new VisibilityUnitByPanelImpl(buffer);
                break;
            case 2:
                visibilityUnit = new VisibilityUnitBySectionImpl(buffer);
                break;
            case 3:
                visibilityUnit = new VisibilityUnitBySiteImpl(buffer);
                break;
            case 4:
                visibilityUnit = new VisibilityUnitByZoneImpl(buffer);
                break;
            // An unknown tag is only logged, not thrown, so the method returns null and the caller
            // must check for it. The payload bytes that follow the tag are left unread in the
            // buffer, so any further decoding from it starts at the wrong position.
            default:
                log.logp(Level.ERROR, this.getClass().getName(), "doCreateVisibilityUnit",
                        "Unknown VisibilityUnit type to decode.");
        }
        
        return visibilityUnit;
    }    
    
    /**
     * Creates an VisibilityTag object
     * 
     * @param buffer   stream containing encoded object to be created
     * 
     * @return a new VisibilityTag object, or null if the encoded type is unknown
     * @throws DecodeDataException
     */
    protected VisibilityTag doCreateVisibilityTag(DecodeData buffer) throws DecodeDataException {
        
        // Kept null when no case matches; null is the result for unknown tags.
        VisibilityTagImpl visibilityTag = null;
        
        // Same tag-then-payload layout as the visibility unit, but with only two tag values: 0 for
        // area/section/zone tags and 1 for panel tags without areas.
        int type = (int) buffer.decodeSigned();
        
        switch (type)
        {
            case 0:
                visibilityTag = new VisibilityTagByAreaSectionZoneImpl(buffer); 
                break;
            case 1:
                visibilityTag = new VisibilityTagByPanelWithoutAreasImpl(buffer);
                break;
            // An unknown tag is logged at WARN, not ERROR as for visibility units, and null is
            // returned with the payload still unread in the buffer.
            default:
                log.logp(Level.WARN, this.getClass().getName(), "doCreateVisibilityTag",
                        "Unknown VisibilityTag type to decode.");
        }
        
        return visibilityTag;

    }
    
    
    /**
     * Creates an AddressLabelImpl object.
     * 
     * @param addressLabel address label identifying an address used for parameterization of states
     *                      and their actions. This address may be interpreted generic or device related
     *                      (The behaviour of the matching of a communication partner regarding
     *                      generic or device related addresses has to be done with respect to
     *                      the context it is used within, whether the address label is encoded by
     *                      Compact format or Expanded format).
     * 
     * @return a new AddressLabelImpl object represented by given address label
     */
    protected AddressLabel doCreateAddressLabel(String addressLabel) {
        // Goes through getInstance rather than a constructor, so callers should not assume that
        // each call returns a distinct object.
        return AddressLabelImpl.getInstance(addressLabel);
    }
    
    /**
     * Creates an AddressLabelImpl object from a DecodeData object.
     * 
     * @param buffer stream containing address label string
     * 
     * @return a new AddressLabelImpl object represented by given address label
     */
    protected AddressLabel doCreateAddressLabel(DecodeData buffer) 
        throws DecodeDataException 
    {
        // Goes through getInstance rather than a constructor, so callers should not assume that
        // each call returns a distinct object.
        return AddressLabelImpl.getInstance(buffer);
    }
    
    /**
     * Creates an IncidentDataHolder object.
     * 
     * @param buffer data from a peer EPOS communication partner
     * 
     * @return a new IncidentDataHolderImpl object
     */
    public IncidentDataHolder doCreateIncidentDataHolder(DecodeData buffer) 
        throws DecodeDataException 
    {
        return new IncidentDataHolderImpl(buffer);
    }
    
    /**
     * Creates an IncidentDataHolder object with given parameters
     * 
     * @param displayText
     * @param processingState
     * @param timeStamp
     * @param elementInfo
     * 
     * @return a new IncidentDataHolderImpl object
     */
    public IncidentDataHolder doCreateIncidentDataHolder(MessageText displayText, 
                                                         ProcessingState processingState, 
                                                         long timeStamp, 
                                                         EposElementInfo elementInfo, 
                                                         int agentAddress, 
                                                         boolean triggerExists, 
                                                         boolean reliabilityState, 
                                                         EventCategory eventCategory,
                                                         EventHierarchy eventHierarchy) {
        // The parameters are passed through in declaration order. Several are adjacent booleans,
        // so swapping triggerExists and reliabilityState would still compile.
        return new IncidentDataHolderImpl(displayText, processingState, timeStamp,  elementInfo, agentAddress, triggerExists, reliabilityState, eventCategory, eventHierarchy);
    }
    
    /**
     * Creates an empty ReportIncidents object.
     * 
     * @return a new ReportIncidentsImpl object
     */
    public ReportIncidents doCreateReportIncidents() {
        return new ReportIncidentsImpl();
    }
    
    /**
     * Creates an empty ReportElements object.
     * 
     * @return a new ReportElementsImpl object
     */
    public ReportElements doCreateReportElements() {
        return new ReportElementsImpl();
    }

    /**
     * Creates an empty ReportElementProperties object.
     * 
     * @return a new ReportElementPropertiesImpl object
     */
    public ReportElementProperties doCreateReportElementProperties() {
        return new ReportElementPropertiesImpl();
    }
    
    /**
     * Creates an empty ReportSensorData object.
     * 
     * @return a new ReportSensorDataImpl object
     */
    public ReportSensorData doCreateReportSensorData() {
        return new ReportSensorDataImpl();
    }
    
    /**
     * Creates an empty ReportInspectionData object.
     * 
     * @return a new ReportInspectionDataImpl object
     */
    public ReportInspectionData doCreateReportInspectionData() {
        return new ReportInspectionDataImpl();
    }
    
    /**
     * Creates a Report of a specific Type
     * @param buffer  buffer containing encoded object to be created
     * @return a new Report object or null if the encoded type is unknown
     * @throws DecodeDataException
     */
    public Report doCreateReport(DecodeData buffer) throws DecodeDataException {
        // Kept null when no case matches; null is the result for unknown tags.
        Report report = null;
        // Report tags are read unsigned and start at 1, unlike the visibility tags, which are
        // signed and start at 0. A tag of 0 therefore falls to the default branch.
        int type = (int) buffer.decodeUnsigned();
        switch (type) {
            case 1:
                report = new ReportIncidentsImpl(buffer);
                break;
            case 2:
                report = new ReportElementsImpl(buffer);
                break;
            case 3:
                report = new ReportElementPropertiesImpl(buffer);
                break;
            case 4:
                report = new ReportSensorDataImpl(buffer);
                break;
            case 5:
                report = new ReportInspectionDataImpl(buffer);
                break;
            // An unknown report tag yields null after a warning; the encoded report body is not
            // skipped, so the buffer position is left inside the unread data.
            default:
                log.logp(Level.WARN, this.getClass().getName(), "doCreateReport",
                        "Unknown Report type to decode.");
                break;
        }
        return report;
    }
    
    
    /**
     * Creates a new Pin
     * 
     * @param asString String representation of valid Pin Number
     * @return a new Pin
     */
    protected Pin doCreatePin(String asString) {
        return new PinImpl(asString);
    }
    
    
    /**
     * Creates an Pin out from a DecodeData object.
     * 
     * @param buffer containing Pin code to be created
     * 
     * @return a new Pin object
     */
    protected Pin doCreatePin(DecodeData buffer)
    throws DecodeDataException {
        return new PinImpl(buffer);
    }

    /**
     * Gets the AccessLevelService object.
     * 
     * @return the AccessLevelService object
     */
    protected AccessLevelService doGetAccessLevelService() {
        // Null until initQuicklet has run. After that the same instance is returned on every call.
        return theAccessLevelService;
    }
    
    /**
     * Creates a new InteractiveSerialNumber
     * 
     * @param key value of the serial number
     * @return a new InteractiveSerialNumber
     */
    protected InteractiveSerialNumber doCreateInteractiveSerialNumber(long key) {
        return new InteractiveSerialNumberImpl(key);
    }
    
    /**
     * Creates an InteractiveSerialNumber out from a DecodeData object.
     * 
     * @param buffer stream containing encoded object to be created
     * 
     * @return a new InteractiveSerialNumber object
     */
    protected InteractiveSerialNumber doCreateInteractiveSerialNumber(DecodeData buffer)
    throws DecodeDataException {
        return new InteractiveSerialNumberImpl(buffer);
    }
    
    /**
     * 
     * @See createIRIndicationContainer
     */
    protected IRIndicationContainer doCreateIRIndicationContainer() {
        return new IRIndicationContainerImpl();
    }
    /**
     * 
     * @See createIRIndicationContainer
     * @param buffer
     * @return IRIndicationContainer created form buffer
     * @throws DecodeDataException
     */
    protected IRIndicationContainer doCreateIRIndicationContainer(DecodeData buffer) throws DecodeDataException {
        return new IRIndicationContainerImpl(buffer);
    }

    /**
     * 
     * @See createInspectionData
     */
    protected InspectionData doCreateInspectionData(InspectionGroup inspectionGroup, int countTotal, int countNormal, 
            int countTrouble, int countDisable) {
        // The counts are passed as given; this factory does not check that the partial counts add
        // up to countTotal.
        return new InspectionDataImpl(inspectionGroup, countTotal, countNormal, countTrouble, countDisable);
    }

    /**
     * 
     * @See createInspectionData
     */
    protected InspectionData doCreateInspectionData(DecodeData buffer) throws DecodeDataException {
        return new InspectionDataImpl(buffer);
    }
    /**
     * Turns a checked ClassNotFoundException into a NoClassDefFoundError. Because it is called
     * from static initialisers, a missing class makes loading TypeLibraryImpl itself fail instead
     * of leaving a null in the dependency array or the logger.
     */
    static Class classForName(final String className) {
        try {
            return Class.forName(className);
        } catch (final ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
