package com.siemens.fsp.f20.mdgen;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.tl.Version;

/**
 * Generated base for panel elements. Property values live in typed slots of featureArray (int,
 * long, boolean and Object arrays). Each accessor is tied to one fixed slot, so a slot number here
 * must stay in step with initArrays, initDerivedPropertiesArrays and the property list of the
 * element type description. Persistent setters refer to a property by its index in that list,
 * which differs from the slot number. For example, configChangeOnPanelUtc is property index 13 but
 * lives in longProperties[1].
 */
public abstract class PanelElem extends FC20Element
    implements PanelInterface, QbusInterface,
        BACnetLifeSafetyZoneInterface, BACnetStructuredViewInterface,
        ControlOutputModeInterface, EquipmentNumberInterface,
        CloudGatewayConnectorInterface
{

    /**
     * Element type description.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Initialization of arrays for the storage of property values.
     */
    private void initArrays() {
        // Array lengths must cover the highest slot used anywhere in this class: intProperties up
        // to 19, longProperties up to 7, booleanProperties up to 10 and objectProperties up to 20.
        // Adding a property beyond these bounds without growing the array causes an
        // ArrayIndexOutOfBoundsException in the accessor.
        featureArray.intProperties = new int[20];
        featureArray.longProperties = new long[8];
        featureArray.booleanProperties = new boolean[11];
        featureArray.objectProperties = new Object[21];
        featureArray.childGroupList = createList(106);
        featureArray.referenceList = createList(1);
        // Defaults can only be written once every array above exists, so this call has to stay
        // last in initArrays.
        initDerivedPropertiesArrays();
    }

    /**
     * Used for the initialization of derived classes where the arrays are
     * allocated in the base class.
     */
    protected void initDerivedPropertiesArrays() {
        // The super call runs first, so any default it writes into a shared slot is overridden by
        // the assignments below. Slots not assigned here, such as longProperties[0],
        // intProperties[1..2] and objectProperties[0..5], keep whatever the super call leaves or
        // the Java default of 0, false or null.
        super.initDerivedPropertiesArrays();
        // The three acknowledgement slots start as ACKED. Their setters reject null because they
        // call value.equals, so through this class these slots never become null and the casting
        // getters always return a constant.
        featureArray.objectProperties[6] = BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[7] = BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[8] = BACnetAckedTransitionEnum.ACKED;
        featureArray.longProperties[1] = 0L;
        featureArray.longProperties[2] = 0L;
        featureArray.booleanProperties[0] = false;
        featureArray.booleanProperties[1] = false;
        featureArray.booleanProperties[2] = false;
        featureArray.intProperties[3] = 0;
        featureArray.longProperties[3] = 0L;
        featureArray.longProperties[4] = 0L;
        featureArray.longProperties[5] = 0L;
        featureArray.intProperties[4] = 5000;
        featureArray.booleanProperties[3] = false;
        featureArray.booleanProperties[4] = false;
        featureArray.intProperties[5] = 8;
        featureArray.intProperties[6] = 1;
        featureArray.intProperties[7] = 511;
        featureArray.booleanProperties[5] = false;
        featureArray.booleanProperties[6] = false;
        featureArray.intProperties[8] = 10000;
        featureArray.longProperties[6] = 1199145600000L;
        featureArray.intProperties[9] = 12;
        featureArray.booleanProperties[7] = false;
        featureArray.intProperties[10] = 1;
        featureArray.intProperties[11] = 0;
        featureArray.intProperties[12] = 4194302;
        featureArray.intProperties[13] = 1;
        featureArray.intProperties[14] = 0;
        featureArray.longProperties[7] = 0L;
        featureArray.intProperties[15] = 0;
        featureArray.intProperties[16] = 0;
        featureArray.intProperties[17] = 20000;
        featureArray.intProperties[18] = 3;
        featureArray.booleanProperties[8] = false;
        featureArray.booleanProperties[9] = false;
        featureArray.intProperties[19] = 0;
        featureArray.booleanProperties[10] = false;
        // intProperties[0] is written last, after the super call, so it ends up as 1 whatever the
        // super call stored there.
        featureArray.intProperties[0] = 1;
    }


    /**
     * Returns the element type description of this element.
     *
     * @return the element type description.
     */
	public ElementTypeDescription getElementTypeDescription() {
        // Returns the shared static description without creating it. It stays null until the
        // static elementTypeDescription() has run. Every persistent setter dereferences the result
        // to get the property list, so that accessor must have been called before the first
        // persistent write.
        return PanelElem.elementTypeDescription;
    }

    /**
     * Returns the device element type description.
     *
     * @return the device element type description.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Lazy creation happens only here, on the first call. Later calls return the same
        // instance, shared by all PanelElem objects.
        if (PanelElem.elementTypeDescription == null)
            PanelElem.createElementTypeDescription();
        return PanelElem.elementTypeDescription;
    }



    public String[] getSuperElements() {
        // Returns a fresh copy, so a caller that modifies the result cannot change the shared
        // static superElements array seen by other elements.
        String[] arrayToReturn = new String[PanelElem.superElements.length];
        System.arraycopy(PanelElem.superElements, 0, arrayToReturn, 0, PanelElem.superElements.length);
        return arrayToReturn;
    }


    // property methods
    // ****************

    /**
     * Returns the value of the property <code>ackedTransition1ToOffNormal</code>.<br/>
     * This property indicates if the transition to "offnormal" has been acknowledged on the BACnet interface. It is
     * set on incoming BACnetAcknowledgeAlarm messages for the offnormal transition. It is cleared for an offnormal
     * transition if in a fault situation a normal transition occurs (the panel then immediately sends a
     * BACnetReset-AckedTransition message, which has an effect on all connected OPs - otherwise the
     * ackedTransition3ToNormal is immediately set to ACKED, because that state is not leaved) or if a new
     * offnormal transition occurs by system events (e.g. a new triggering event on a point immediately after a
     * resetSilentAck and the point is in silent state).<br/>
     * If the point is not in an unacked transition state, the value is ACKED. <br/>
     * Default Value: ACKED.
     *
     * @return value of the ackedTransition1ToOffNormal property
     */
    public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal() {
        // Reads without taking the lock that the setters hold. A reader therefore sees either the
        // old or the new reference, never a partial value, because reference writes are atomic.
        return (BACnetAckedTransitionEnum)featureArray.objectProperties[6];
    }


    /**
     * Returns the value of the property <code>ackedTransition2ToFault</code>.<br/>
     * This property indicates if the transition to "fault" has been acknowledged on the BACnet interface. It is
     * set on incoming BACnetAcknowledgeAlarm messages for the fault transition. It is cleared for a fault transition
     * if in a fault situation a normal transition occurs (the panel then immediately sends a
     * BACnetReset-AckedTransition message, which has an effect on all connected OPs - otherwise the
     * ackedTransition3ToNormal is immediately set to ACKED, because that state is not leaved) or if a new
     * fault transition occurs by system events (e.g. a new triggering event on a point immediately after a
     * resetSilentAck and the point is in silent state).<br/>
     * If the point is not in an unacked transition state, the value is ACKED. <br/>
     * Default Value: ACKED.
     *
     * @return value of the ackedTransition2ToFault property
     */
    public BACnetAckedTransitionEnum getAckedTransition2ToFault() {
        return (BACnetAckedTransitionEnum)featureArray.objectProperties[7];
    }


    /**
     * Returns the value of the property <code>ackedTransition3ToNormal</code>.<br/>
     * This property indicates if the transition to "normal" has been acknowledged on the BACnet interface. It is
     * set on incoming BAcnetAcknowledgeAlarm messages for the normal transition or if in a fault situation a normal
     * transition occurs. The normal state is not leaved if the point is not in a transition state.<br/>
     * If the point is not in an unacked transition state, the value is ACKED.<br/>
     * Default Value: ACKED.
     *
     * @return value of the ackedTransition3ToNormal property
     */
    public BACnetAckedTransitionEnum getAckedTransition3ToNormal() {
        return (BACnetAckedTransitionEnum)featureArray.objectProperties[8];
    }


    /**
     * Returns the value of the property <code>bacnetObjectName</code>.<br/>
     * This property is used to expose all relevant object names read by the BACnet Client (for example object alias).
     *
     * @return value of the bacnetObjectName property
     */
    public String getBacnetObjectName() {
        // No default is assigned for this slot, so the getter returns null until the slot is
        // filled by code outside this class. There is no setter here.
        return (String)featureArray.objectProperties[9];
    }


    /**
     * Returns the value of the property <code>configChangeOnPanelUtc</code> (index 13).<br/>
     * Timestamp of the last change of configuration data. This property is set by the panel and is used to keep
     * consistency with the configuration data between a panel and the tool.<br/>
     * Default Value: 0.
     *
     * @return value of the configChangeOnPanelUtc property
     */
    public long getConfigChangeOnPanelUtc() {
        // Property index 13 maps to longProperties[1]. The same pair appears in
        // setConfigChangeOnPanelUtc and must be changed together.
        return featureArray.longProperties[1];
    }


    /**
     * Returns the value of the property <code>configChangeOnToolUtc</code> (index 14).<br/>
     * Timestamp of the last change of configuration data. This property is set by the tool and is used to keep
     * consistency with the configuration data between a panel and the tool.<br/>
     * Default Value: 0.
     *
     * @return value of the configChangeOnToolUtc property
     */
    public long getConfigChangeOnToolUtc() {
        return featureArray.longProperties[2];
    }


    /**
     * Returns the value of the property <code>controlOutputMode</code> (index 15).<br/>
     * This property is used to indicate the control output mode of the device.
     *
     * @return value of the controlOutputMode property
     */
    public ControlOutputModeEnum getControlOutputMode() {
        // The slot has no default, so the getter returns null until setControlOutputMode has
        // stored a value.
        return (ControlOutputModeEnum)featureArray.objectProperties[10];
    }


    /**
     * Returns the value of the property <code>deviceInternalStatusIndication</code> (index 16).<br/>
     * This property is used to indicate the status of the device internal status indication output.<br/>
     * Having control over this output the over all silencing of all devices can be done.
     *
     * @return value of the deviceInternalStatusIndication property
     */
    public DeviceInternalStatusIndicationEnum getDeviceInternalStatusIndication() {
        return (DeviceInternalStatusIndicationEnum)featureArray.objectProperties[11];
    }


    /**
     * Returns the value of the property <code>enableIncidentStationRestarted</code> (index 17).<br/>
     * If set the automatic incident transmission about restarted stations is enabled.<br/>
     * Default Value: false.
     *
     * @return value of the enableIncidentStationRestarted property
     */
    public boolean getEnableIncidentStationRestarted() {
        return featureArray.booleanProperties[0];
    }


    /**
     * Returns the value of the property <code>enableProtectionApplication</code> (index 18).<br/>
     * Default Value: false.
     *
     * @return value of the enableProtectionApplication property
     */
    public boolean getEnableProtectionApplication() {
        return featureArray.booleanProperties[1];
    }


    /**
     * Returns the value of the property <code>enableStopOnAckedGlobalAfterTs</code> (index 19).<br/>
     * If set, then reaction on acknowledges of the later of 2 events (DoS receiving and acknowledge) is also stopped.
     * Acknowledges of the first event are always stopped.<br/>
     * Default Value: false.
     *
     * @return value of the enableStopOnAckedGlobalAfterTs property
     */
    public boolean getEnableStopOnAckedGlobalAfterTs() {
        return featureArray.booleanProperties[2];
    }


    /**
     * Returns the value of the property <code>equipmentNumber</code> (index 20).<br/>
     * This property is used to keep the equipment number that is set by the BACnet Client.
     *
     * @return value of the equipmentNumber property
     */
    public String getEquipmentNumber() {
        return (String)featureArray.objectProperties[12];
    }


    /**
     * Returns the value of the property <code>ethernetMacAddress</code> (index 21).<br/>
     * This property is used to read the ethernet address of the device.
     *
     * @return value of the ethernetMacAddress property
     */
    public String getEthernetMacAddress() {
        return (String)featureArray.objectProperties[13];
    }


    /**
     * Returns the value of the property <code>eventState</code> (index 22).<br/>
     * This attribute shall indicate the event
     * state of this object. The normal state shall be the state corresponding to the absence of
     * any event, fault, or offnormal condition being detected.<br/>
     * Default Value: 0.
     *
     * @return value of the eventState property
     */
    public int getEventState() {
        // Property index 22 maps to intProperties[3]. Its setter only updates memory and notifies;
        // it does not store the value persistently.
        return featureArray.intProperties[3];
    }


    /**
     * Returns the value of the property <code>eventTimeStamp1ToOffNormal</code> (index 23).<br/>
     * This property is used to keep the timestamp of the last event which caused a transition to
     * offnormal.<br/>
     * Default Value: 0.
     *
     * @return value of the eventTimeStamp1ToOffNormal property
     */
    public long getEventTimeStamp1ToOffNormal() {
        return featureArray.longProperties[3];
    }


    /**
     * Returns the value of the property <code>eventTimeStamp2ToFault</code> (index 24).<br/>
     * This property is used to keep the timestamp of the last event which caused a transition to
     * fault.<br/>
     * Default Value: 0.
     *
     * @return value of the eventTimeStamp2ToFault property
     */
    public long getEventTimeStamp2ToFault() {
        return featureArray.longProperties[4];
    }


    /**
     * Returns the value of the property <code>eventTimeStamp3ToNormal</code> (index 25).<br/>
     * This property is used to keep the timestamp of the last event which caused a transition to
     * normal.<br/>
     * Default Value: 0.
     *
     * @return value of the eventTimeStamp3ToNormal property
     */
    public long getEventTimeStamp3ToNormal() {
        return featureArray.longProperties[5];
    }


    /**
     * Returns the value of the property <code>gatewayIncidentsLimit</code> (index 26).<br/>
     * Maximum number of DoS messages that are made available per transmission via a gateway.<br/>
     * Default Value: 5000.
     *
     * @return value of the gatewayIncidentsLimit property
     */
    public int getGatewayIncidentsLimit() {
        // Default 5000, set in initDerivedPropertiesArrays.
        return featureArray.intProperties[4];
    }


    /**
     * Returns the value of the property <code>hasMCLinkEnabled</code> (index 27).<br/>
     * This flag indicates whether the local communication via MC link is enabled.<br/>
     * Default Value: false.
     *
     * @return value of the hasMCLinkEnabled property
     */
    public boolean getHasMCLinkEnabled() {
        return featureArray.booleanProperties[3];
    }


    /**
     * Returns the value of the property <code>hasRevisionsAvailable</code> (index 28).<br/>
     * This property is used to indicate that revisions are installed on this panel.<br/>
     * Value true means, the panel has (at least one) previous revision available for upload/downgrade.<br/>
     * Default Value: false.
     *
     * @return value of the hasRevisionsAvailable property
     */
    public boolean getHasRevisionsAvailable() {
        return featureArray.booleanProperties[4];
    }


    /**
     * Returns the value of the property <code>hwAddress</code> (index 29).<br/>
     * This property is used to keep the hw-address.<br/>
     * Default Value: 8.
     *
     * @return value of the hwAddress property
     */
    public int getHwAddress() {
        return featureArray.intProperties[5];
    }


    /**
     * Returns the value of the property <code>hwCategory</code> (index 30).<br/>
     * This property is used to keep the hw-category.<br/>
     * Default Value: 1.
     *
     * @return value of the hwCategory property
     */
    public int getHwCategory() {
        return featureArray.intProperties[6];
    }


    /**
     * Returns the value of the property <code>hwType</code> (index 31).<br/>
     * This property is used to keep the hw-type.<br/>
     * Default Value: 511.
     *
     * @return value of the hwType property
     */
    public int getHwType() {
        return featureArray.intProperties[7];
    }


    /**
     * Returns the value of the property <code>installedLicense</code> (index 32).<br/>
     * This property is used to read the installed license.
     *
     * @return value of the installedLicense property
     */
    public String getInstalledLicense() {
        return (String)featureArray.objectProperties[14];
    }


    /**
     * Returns the value of the property <code>internalAiMode</code> (index 33).<br/>
     * This property is used to indicate the mode of the device internal analog input<br/>
     * used for exos status indication control.
     *
     * @return value of the internalAiMode property
     */
    public InternalAiModeEnum getInternalAiMode() {
        return (InternalAiModeEnum)featureArray.objectProperties[15];
    }


    /**
     * Returns the value of the property <code>isExternalStatusIndicationEnabled</code> (index 34).<br/>
     * This property is used to indicate if the external status indication is enabled on the device.<br/>
     * Value true means, the buzzer and the EXOS are getting data from the external status indication input.<br/>
     * Default Value: false.
     *
     * @return value of the isExternalStatusIndicationEnabled property
     */
    public boolean getIsExternalStatusIndicationEnabled() {
        return featureArray.booleanProperties[5];
    }


    /**
     * Returns the value of the property <code>isLegacyGatewayAllowed</code> (index 35).<br/>
     * If set to true a gateway relationship is established with an older device then there is newCSVFormat defined for
     * this gateway connector. For more details see precondition of newCSVFormat property.<br/>
     * Default Value: false.
     *
     * @return value of the isLegacyGatewayAllowed property
     */
    public boolean getIsLegacyGatewayAllowed() {
        return featureArray.booleanProperties[6];
    }


    /**
     * Returns the value of the property <code>localIncidentsLimit</code> (index 36).<br/>
     * Maximum number of DoS messages that are made available per transmission.<br/>
     * Default Value: 10000.
     *
     * @return value of the localIncidentsLimit property
     */
    public int getLocalIncidentsLimit() {
        return featureArray.intProperties[8];
    }


    /**
     * Returns the value of the property <code>maintenanceReminderDate</code> (index 37).<br/>
     * Date and time for next maintenance reminder message in milliseconds since the Epoch.<br/>
     * Default Value: 1199145600000L.
     *
     * @return value of the maintenanceReminderDate property
     */
    public long getMaintenanceReminderDate() {
        return featureArray.longProperties[6];
    }


    /**
     * Returns the value of the property <code>maintenanceReminderInterval</code> (index 38).<br/>
     * Interval in months when next maintenance reminder message after optain of OK from the Controller will be
     * activated.<br/>
     * Default Value: 12.
     *
     * @return value of the maintenanceReminderInterval property
     */
    public int getMaintenanceReminderInterval() {
        return featureArray.intProperties[9];
    }


    /**
     * Returns the value of the property <code>maintenanceRequiredFlag</code> (index 39).<br/>
     * This property is used to signal that a maintenance is required.
     *
     * @return value of the maintenanceRequiredFlag property
     */
    public boolean getMaintenanceRequiredFlag() {
        return featureArray.booleanProperties[7];
    }


    /**
     * Returns the value of the property <code>modeValue</code> (index 40).<br/>
     * This property is used to indicate the current mode value. Some values are hardcoded.
     * Additional values are generic and there meaning is added by strategy implementer.
     *
     * @return value of the modeValue property
     */
    public int getModeValue() {
        return featureArray.intProperties[10];
    }


    /**
     * Returns the value of the property <code>nextAddressAutoConfig</code> (index 41).<br/>
     * The property is used to keep the next address value for the
     * automatic configuration of EP.<br/>
     * Default Value: 0.
     *
     * @return value of the nextAddressAutoConfig property
     */
    public int getNextAddressAutoConfig() {
        return featureArray.intProperties[11];
    }


    /**
     * Returns the value of the property <code>nextSequenceNbrPanel</code> (index 42).<br/>
     * Last sequence number reserved by the panel side. This property is used to save/backup
     * sequence numbers:
     * <code>nextFreeSequenceNumberPanel <= NextSequenceNumberPanel</code>.<br/>
     * Default Value: 4194302.
     *
     * @return value of the nextSequenceNbrPanel property
     */
    public int getNextSequenceNbrPanel() {
        // Persistent counter with a default of 4194302. setNextSequenceNbrPanel writes it through
        // storePersistentValue under property index 42.
        return featureArray.intProperties[12];
    }


    /**
     * Returns the value of the property <code>nextSequenceNbrTool</code> (index 43).<br/>
     * Last sequence number reserved by the tool side. This property is used to save/backup
     * sequence numbers:
     * <code>nextFreeSecuenceNumbertool <= NextSequenceNumbertool</code>.<br/>
     * Default Value: 1.
     *
     * @return value of the nextSequenceNbrTool property
     */
    public int getNextSequenceNbrTool() {
        return featureArray.intProperties[13];
    }


    /**
     * Returns the value of the property <code>operationExpected</code> (index 44).<br/>
     * This value is used to implement the logic that will indicate the operation is whether still expected or not.<br/>
     * 0: no operation expected<br/>
     * 1: operation is expected<br/>
     * Default Value: 0.
     *
     * @return value of the operationExpected property
     */
    public int getOperationExpected() {
        return featureArray.intProperties[14];
    }


    /**
     * Returns the value of the property <code>persistentProcessDataChangeOnPanelUtc</code> (index 45).<br/>
     * Timestamp of the last change of process data. This property is used to keep consistency with the
     * process values between a panel and the GUI.<br/>
     * Default Value: 0.
     *
     * @return value of the persistentProcessDataChangeOnPanelUtc property
     */
    public long getPersistentProcessDataChangeOnPanelUtc() {
        return featureArray.longProperties[7];
    }


    /**
     * Returns the value of the property <code>presentValue</code>.<br/>
     * <code>analogValue</code> property. This property is not persistent.<br/>
     * Default Value: 0.
     *
     * @return value of the presentValue property
     */
    public int getPresentValue() {
        return featureArray.intProperties[15];
    }


    /**
     * Returns the value of the property <code>proxy</code>.<br/>
     * Proxy instance for this panel element.
     *
     * @return value of the proxy property
     */
    public Object getProxy() {
        // The value is held as a plain Object reference. Its setter compares by identity, not
        // equals.
        return featureArray.objectProperties[16];
    }


    /**
     * Returns the value of the property <code>reliability</code>.<br/>
     * The property is used to indicate the reliability of the device.<br/>
     * Default Value: 0.
     *
     * @return value of the reliability property
     */
    public int getReliability() {
        return featureArray.intProperties[16];
    }


    /**
     * Returns the value of the property <code>replicatedIncidentsLimit</code>.<br/>
     * Maximum number of DoS messages that are made available per DoS replication transmission.<br/>
     * Default Value: 20000.
     *
     * @return value of the replicatedIncidentsLimit property
     */
    public int getReplicatedIncidentsLimit() {
        return featureArray.intProperties[17];
    }


    /**
     * Returns the value of the property <code>silenced</code>.<br/>
     * This attribute shall indicate the current silence state of this object. The normal state
     * shall be the state corresponding to the absence of any event, fault, or offnormal
     * condition being detected.<br/>
     * If the analogValue is in normal state the value is SILENCED_OFF. Otherwise an alarm/fault/transition to normal
     * state was indicated and the silence status is the one set at the time of this indication/state change.<br/>
     * Default Value: 3.
     *
     * @return value of the silenced property
     */
    public int getSilenced() {
        return featureArray.intProperties[18];
    }


    /**
     * Returns the value of the property <code>statusFlag1InAlarm</code>.<br/>
     * StatusFlags attribute of analog objects. Position 1: InAlarm.
     *
     * @return value of the statusFlag1InAlarm property
     */
    public boolean getStatusFlag1InAlarm() {
        return featureArray.booleanProperties[8];
    }


    /**
     * Returns the value of the property <code>statusFlag2Fault</code>.<br/>
     * StatusFlags attribute of analog objects. Position 2: Fault.
     *
     * @return value of the statusFlag2Fault property
     */
    public boolean getStatusFlag2Fault() {
        return featureArray.booleanProperties[9];
    }


    /**
     * Returns the value of the property <code>stopOnAckedGlobal</code>.<br/>
     * List of devices that shall not cause any reaction (alarm, alert) on acknowledge events.<br/>
     * This list describes the <b>global</b> state of ACKs if a device have both OPs and local equipment connected
     * and there are only local and no global ACK events sent.<br/>
     * Hint: stopOnAckLocal has priority on stopOnAckGlobal events.<br/>
     * The returned array is a copy.
     *
     * @return value of the stopOnAckedGlobal property
     */
    public AlarmingDeviceTypeEnum[] getStopOnAckedGlobal() {
      // Requires slot 17 to hold an AlarmingDeviceTypeEnum array. No default is assigned in this
      // class, so an empty slot makes the cast length read throw a NullPointerException. A shallow
      // copy is enough because the elements are enum constants. Callers may change the returned
      // array without affecting the stored one.
      int arrayLength =
            ((AlarmingDeviceTypeEnum[])featureArray.objectProperties[17]).length;
      AlarmingDeviceTypeEnum[] newArray =
          new AlarmingDeviceTypeEnum[arrayLength];
      System.arraycopy(
          featureArray.objectProperties[17], 0,
          newArray, 0,
          arrayLength);
      return newArray;
    }


    /**
     * Returns the value of the property <code>stopOnAckedGlobalAfterTs</code>.<br/>
     * In addition to <code>stopOnAckedGlobal</code> the acknowledges of the later of 2 events(DoS receiving and
     * acknowledge)are also stopped.<br/>
     * The returned array is a copy.
     *
     * @return value of the stopOnAckedGlobalAfterTs property
     */
    public AlarmingDeviceTypeEnum[] getStopOnAckedGlobalAfterTs() {
      // Same copy contract as getStopOnAckedGlobal, for slot 18.
      int arrayLength =
            ((AlarmingDeviceTypeEnum[])featureArray.objectProperties[18]).length;
      AlarmingDeviceTypeEnum[] newArray =
          new AlarmingDeviceTypeEnum[arrayLength];
      System.arraycopy(
          featureArray.objectProperties[18], 0,
          newArray, 0,
          arrayLength);
      return newArray;
    }


    /**
     * Returns the value of the property <code>stopOnAckedLocal</code>.<br/>
     * List of devices that shall not cause any reaction (alarm, alert) on local acknowledge events.<br/>
     * This list describes the <b>local</b> state of ACKs if a device have only local equipment connected and there are
     * only local and no global ACK events sent.<br/>
     * The returned array is a copy.
     *
     * @return value of the stopOnAckedLocal property
     */
    public AlarmingDeviceTypeEnum[] getStopOnAckedLocal() {
      // Same copy contract as getStopOnAckedGlobal, for slot 19.
      int arrayLength =
            ((AlarmingDeviceTypeEnum[])featureArray.objectProperties[19]).length;
      AlarmingDeviceTypeEnum[] newArray =
          new AlarmingDeviceTypeEnum[arrayLength];
      System.arraycopy(
          featureArray.objectProperties[19], 0,
          newArray, 0,
          arrayLength);
      return newArray;
    }


    /**
     * Returns the value of the property <code>swVersion</code>.<br/>
     * This property is used to read the software version of the panel.
     *
     * @return value of the swVersion property
     */
    public Version getSwVersion() {
        // The cast fails with a ClassCastException if anything other than a Version was stored in
        // slot 20.
        return (Version)featureArray.objectProperties[20];
    }


    /**
     * Returns the value of the property <code>trackingValue</code>.<br/>
     * This property has the value as defined on the tracking value keys.<br/>
     * Default Value: 0.
     *
     * @return value of the trackingValue property
     */
    public int getTrackingValue() {
        return featureArray.intProperties[19];
    }


    /**
     * Returns the value of the property <code>useMaintenanceReminder</code>.<br/>
     * This property indicates whether the maintenance reminder is used.<br/>
     * Default Value: false.
     *
     * @return value of the useMaintenanceReminder property
     */
    public boolean getUseMaintenanceReminder() {
        return featureArray.booleanProperties[10];
    }


    /**
     * Sets the value of the property <code>ackedTransition1ToOffNormal</code>.
     *
     * @see #getAckedTransition1ToOffNormal()
     * @param value new value for ackedTransition1ToOffNormal
     * @return boolean indicating success of operation
     */
    public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value) {
        // All setters lock on this, which makes compare, assign, store and notify atomic with
        // respect to each other. Getters do not take the lock.
        synchronized (this) {
            // value must not be null, because value.equals would throw a NullPointerException.
            // Setting an equal value returns true without notifying watches, so repeated writes of
            // the same state cause no events.
            if (!value.equals(featureArray.objectProperties[6])) {
                featureArray.objectProperties[6] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>ackedTransition2ToFault</code>.
     *
     * @see #getAckedTransition2ToFault()
     * @param value new value for ackedTransition2ToFault
     * @return boolean indicating success of operation
     */
    public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value) {
        synchronized (this) {
            // Same rules as setAckedTransition1ToOffNormal, for slot 7.
            if (!value.equals(featureArray.objectProperties[7])) {
                featureArray.objectProperties[7] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>ackedTransition3ToNormal</code>.
     *
     * @see #getAckedTransition3ToNormal()
     * @param value new value for ackedTransition3ToNormal
     * @return boolean indicating success of operation
     */
    public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value) {
        synchronized (this) {
            // Same rules as setAckedTransition1ToOffNormal, for slot 8.
            if (!value.equals(featureArray.objectProperties[8])) {
                featureArray.objectProperties[8] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>configChangeOnPanelUtc</code> (index 13).
     *
     * @see #getConfigChangeOnPanelUtc()
     * @param value new value for configChangeOnPanelUtc
     * @return boolean indicating success of operation
     */
    public final boolean setConfigChangeOnPanelUtc(long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[1]) {
                // The in-memory slot is updated before the persistent store is attempted. If
                // storePersistentValue fails, false is returned, the new value stays in memory,
                // and watches are not notified of it.
                featureArray.longProperties[1] = value;
                // Property index 13 selects the configChangeOnPanelUtc entry in the property list.
                // Passing a different index would persist another property's descriptor.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[13], 13))
                    return false;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>configChangeOnToolUtc</code> (index 14).
     *
     * @see #getConfigChangeOnToolUtc()
     * @param value new value for configChangeOnToolUtc
     * @return boolean indicating success of operation
     */
    public final boolean setConfigChangeOnToolUtc(long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[2]) {
                featureArray.longProperties[2] = value;
                // Property index 14 maps to longProperties[2].
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[14], 14))
                    return false;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>controlOutputMode</code> (index 15).
     *
     * @see #getControlOutputMode()
     * @param value new value for controlOutputMode
     * @return boolean indicating success of operation
     */
    public final boolean setControlOutputMode(ControlOutputModeEnum value) {
        synchronized (this) {
            // value must not be null. On the first call the slot still holds null, so equals
            // returns false and the value is stored.
            if (!value.equals(featureArray.objectProperties[10])) {
                featureArray.objectProperties[10] = value;
                // Property index 15 maps to objectProperties[10].
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[15], 15))
                    return false;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>enableIncidentStationRestarted</code> (index 17).
     *
     * @see #getEnableIncidentStationRestarted()
     * @param value new value for enableIncidentStationRestarted
     * @return boolean indicating success of operation
     */
    public final boolean setEnableIncidentStationRestarted(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[0]) {
                featureArray.booleanProperties[0] = value;
                // Property index 17 maps to booleanProperties[0].
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[17], 17))
                    return false;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>ethernetMacAddress</code> (index 21).
     *
     * @see #getEthernetMacAddress()
     * @param value new value for ethernetMacAddress
     * @return boolean indicating success of operation
     */
    public final boolean setEthernetMacAddress(String value) {
        synchronized (this) {
            // value must not be null. The slot starts as null, so the first non-null value always
            // counts as a change and is persisted under property index 21.
            if (!value.equals(featureArray.objectProperties[13])) {
                featureArray.objectProperties[13] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[21], 21))
                    return false;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>eventState</code> (index 22).
     *
     * @see #getEventState()
     * @param value new value for eventState
     * @return boolean indicating success of operation
     */
    public final boolean setEventState(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[3]) {
                // This setter only updates memory and notifies watches; there is no
                // storePersistentValue call. The same holds for the timestamp, MC link, revision,
                // maintenance-required, mode, operation, present value, reliability, silenced and
                // status flag setters.
                featureArray.intProperties[3] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>eventTimeStamp1ToOffNormal</code> (index 23).
     *
     * @see #getEventTimeStamp1ToOffNormal()
     * @param value new value for eventTimeStamp1ToOffNormal
     * @return boolean indicating success of operation
     */
    public final boolean setEventTimeStamp1ToOffNormal(long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[3]) {
                featureArray.longProperties[3] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>eventTimeStamp2ToFault</code> (index 24).
     *
     * @see #getEventTimeStamp2ToFault()
     * @param value new value for eventTimeStamp2ToFault
     * @return boolean indicating success of operation
     */
    public final boolean setEventTimeStamp2ToFault(long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[4]) {
                featureArray.longProperties[4] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>eventTimeStamp3ToNormal</code> (index 25).
     *
     * @see #getEventTimeStamp3ToNormal()
     * @param value new value for eventTimeStamp3ToNormal
     * @return boolean indicating success of operation
     */
    public final boolean setEventTimeStamp3ToNormal(long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[5]) {
                featureArray.longProperties[5] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>hasMCLinkEnabled</code> (index 27).
     *
     * @see #getHasMCLinkEnabled()
     * @param value new value for hasMCLinkEnabled
     * @return boolean indicating success of operation
     */
    public final boolean setHasMCLinkEnabled(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[3]) {
                featureArray.booleanProperties[3] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>hasRevisionsAvailable</code> (index 28).
     *
     * @see #getHasRevisionsAvailable()
     * @param value new value for hasRevisionsAvailable
     * @return boolean indicating success of operation
     */
    public final boolean setHasRevisionsAvailable(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[4]) {
                featureArray.booleanProperties[4] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>hwAddress</code> (index 29).
     *
     * @see #getHwAddress()
     * @param value new value for hwAddress
     * @return boolean indicating success of operation
     */
    public final boolean setHwAddress(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[5]) {
                featureArray.intProperties[5] = value;
                // Property index 29 maps to intProperties[5]. On failure the new address stays in
                // memory while false is returned.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[29], 29))
                    return false;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>hwCategory</code> (index 30).
     *
     * @see #getHwCategory()
     * @param value new value for hwCategory
     * @return boolean indicating success of operation
     */
    public final boolean setHwCategory(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[6]) {
                featureArray.intProperties[6] = value;
                // Property index 30 maps to intProperties[6].
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[30], 30))
                    return false;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>hwType</code> (index 31).
     *
     * @see #getHwType()
     * @param value new value for hwType
     * @return boolean indicating success of operation
     */
    public final boolean setHwType(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[7]) {
                featureArray.intProperties[7] = value;
                // Property index 31 maps to intProperties[7].
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[31], 31))
                    return false;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>installedLicense</code> (index 32).
     *
     * @see #getInstalledLicense()
     * @param value new value for installedLicense
     * @return boolean indicating success of operation
     */
    public final boolean setInstalledLicense(String value) {
        synchronized (this) {
            // value must not be null, and the slot starts as null. Persisted under property index
            // 32, which maps to objectProperties[14].
            if (!value.equals(featureArray.objectProperties[14])) {
                featureArray.objectProperties[14] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[32], 32))
                    return false;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>isLegacyGatewayAllowed</code> (index 35).
     *
     * @see #getIsLegacyGatewayAllowed()
     * @param value new value for isLegacyGatewayAllowed
     * @return boolean indicating success of operation
     */
    public final boolean setIsLegacyGatewayAllowed(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[6]) {
                featureArray.booleanProperties[6] = value;
                // Property index 35 maps to booleanProperties[6].
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[35], 35))
                    return false;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>maintenanceReminderDate</code> (index 37).
     *
     * @see #getMaintenanceReminderDate()
     * @param value new value for maintenanceReminderDate
     * @return boolean indicating success of operation
     */
    public final boolean setMaintenanceReminderDate(long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[6]) {
                featureArray.longProperties[6] = value;
                // The value is in milliseconds since the Epoch, the same unit as the default.
                // Property index 37 maps to longProperties[6].
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[37], 37))
                    return false;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>maintenanceReminderInterval</code> (index 38).
     *
     * @see #getMaintenanceReminderInterval()
     * @param value new value for maintenanceReminderInterval
     * @return boolean indicating success of operation
     */
    public final boolean setMaintenanceReminderInterval(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[9]) {
                featureArray.intProperties[9] = value;
                // Property index 38 maps to intProperties[9]. The value is a count of months.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[38], 38))
                    return false;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>maintenanceRequiredFlag</code> (index 39).
     *
     * @see #getMaintenanceRequiredFlag()
     * @param value new value for maintenanceRequiredFlag
     * @return boolean indicating success of operation
     */
    public final boolean setMaintenanceRequiredFlag(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[7]) {
                featureArray.booleanProperties[7] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>modeValue</code> (index 40).
     *
     * @see #getModeValue()
     * @param value new value for modeValue
     * @return boolean indicating success of operation
     */
    public final boolean setModeValue(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[10]) {
                featureArray.intProperties[10] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>nextAddressAutoConfig</code> (index 41).
     *
     * @see #getNextAddressAutoConfig()
     * @param value new value for nextAddressAutoConfig
     * @return boolean indicating success of operation
     */
    public final boolean setNextAddressAutoConfig(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[11]) {
                featureArray.intProperties[11] = value;
                // Property index 41 maps to intProperties[11].
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[41], 41))
                    return false;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>nextSequenceNbrPanel</code> (index 42).
     *
     * @see #getNextSequenceNbrPanel()
     * @param value new value for nextSequenceNbrPanel
     * @return boolean indicating success of operation
     */
    public final boolean setNextSequenceNbrPanel(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[12]) {
                featureArray.intProperties[12] = value;
                // Property index 42 maps to intProperties[12].
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[42], 42))
                    return false;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>nextSequenceNbrTool</code> (index 43).
     *
     * @see #getNextSequenceNbrTool()
     * @param value new value for nextSequenceNbrTool
     * @return boolean indicating success of operation
     */
    public final boolean setNextSequenceNbrTool(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[13]) {
                featureArray.intProperties[13] = value;
                // Property index 43 maps to intProperties[13].
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43))
                    return false;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>operationExpected</code> (index 44).
     *
     * @see #getOperationExpected()
     * @param value new value for operationExpected
     * @return boolean indicating success of operation
     */
    public final boolean setOperationExpected(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[14]) {
                featureArray.intProperties[14] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>persistentProcessDataChangeOnPanelUtc</code> (index 45).
     *
     * @see #getPersistentProcessDataChangeOnPanelUtc()
     * @param value new value for persistentProcessDataChangeOnPanelUtc
     * @return boolean indicating success of operation
     */
    public final boolean setPersistentProcessDataChangeOnPanelUtc(long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[7]) {
                featureArray.longProperties[7] = value;
                // Property index 45 maps to longProperties[7].
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[45], 45))
                    return false;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>presentValue</code>.
     *
     * @see #getPresentValue()
     * @param value new value for presentValue
     * @return boolean indicating success of operation
     */
    public final boolean setPresentValue(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[15]) {
                featureArray.intProperties[15] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>proxy</code>.
     *
     * @see #getProxy()
     * @param value new value for proxy
     * @return boolean indicating success of operation
     */
    public final boolean setProxy(Object value) {
        synchronized (this) {
            // Unlike the other object setters, this one compares by reference. A null value is
            // accepted, and a distinct but equal object still counts as a change and notifies
            // watches.
            if (value != featureArray.objectProperties[16]) {
                featureArray.objectProperties[16] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>reliability</code>.
     *
     * @see #getReliability()
     * @param value new value for reliability
     * @return boolean indicating success of operation
     */
    public final boolean setReliability(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[16]) {
                featureArray.intProperties[16] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>silenced</code>.
     *
     * @see #getSilenced()
     * @param value new value for silenced
     * @return boolean indicating success of operation
     */
    public final boolean setSilenced(int value) {
        synchronized (this) {
            // Slot 18 starts at 3. Writing 3 again returns true without notifying.
            if (value != featureArray.intProperties[18]) {
                featureArray.intProperties[18] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>statusFlag1InAlarm</code>.
     *
     * @see #getStatusFlag1InAlarm()
     * @param value new value for statusFlag1InAlarm
     * @return boolean indicating success of operation
     */
    public final boolean setStatusFlag1InAlarm(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[8]) {
                featureArray.booleanProperties[8] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Sets the value of the property <code>statusFlag2Fault</code>.
     *
     * @see #getStatusFlag2Fault()
     * @param value new value for statusFlag2Fault
     * @return boolean indicating success of operation
     */
    public final boolean setStatusFlag2Fault(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[9]) {
                featureArray.booleanProperties[9] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


}
