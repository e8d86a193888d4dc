/*
 * Converts degrade mode indications to and from the fixed 21-byte Ethernet telegram.
 * encodeIndication builds the header (priority, user data length, two logical addresses) and then
 * the user data: protocol selector, version, indication type code, two big-endian 16-bit host ids
 * and two optional 4-byte IPv4 addresses. decodeMessage reads only the version, type code and
 * originator host id back from the same byte positions. It marks the result as read by the
 * ETHERNET reader. The class has no mutable state, so one instance can be reused for many calls.
 */
package com.siemens.fsp.epos.nx_impl.service.degrademode;

import com.siemens.fsp.epos.nx.DegradeModeIndication;
import com.siemens.fsp.epos.nx.DegradeModeIndicationType;
import com.siemens.fsp.epos.nx.DegradeModeReaderType;
import com.siemens.fsp.epos.nx.IllegalDegradeModeIndicationException;
import com.siemens.fsp.epos.nx.IllegalDegradeModeMessageException;

import java.net.DatagramPacket;

public class EthernetDegradeModeMessageCoder
{

    /** Lenght of an ethernet telegram */
    public static final byte TELEGRAM_LENGTH = 21;

    /** UserDataLength of an ethernet degrade mode message */
    private static final byte USER_DATA_LENGTH = 15;

    /**
     * Written to byte 0 of each telegram; decodeMessage does not check it.
     */
    private static final byte PRIORITY_NORMAL = 3;

    /**
     * LOG_ADDR_NX goes to byte 4 and LOG_ADDR_MNS to byte 3 of the header; neither is checked on
     * decode.
     */
    private static final byte LOG_ADDR_NX = 78;
    private static final byte LOG_ADDR_MNS = 40;

    /**
     * Written to byte 5; decodeMessage does not check it.
     */
    private static final byte PROTOCOL_SELECTOR_DEGRADE_MODE_SIGNAL = 6;
    /**
     * Written to byte 6, and decodeMessage rejects any telegram whose byte 6 differs, so sender
     * and receiver must use the same value.
     */
    private static final byte PROTOCOL_VERSION = 1;

    /* Degrade mode signal type */
    private static final byte INDICATION_TYPE_ALARM = 1;
    private static final byte INDICATION_TYPE_HORN_SILENCE = 2;
    private static final byte INDICATION_TYPE_RT_ACTIVE = 3;

    /**
     * Indexes the packet's backing array from 0, ignoring the packet offset and length, so the
     * buffer must hold at least 10 bytes. Byte 8 is the high half and byte 9 the low half of the
     * host id, so 0x01, 0x2C gives 300; the masks stop bytes above 0x7F from sign-extending.
     */
    public DegradeModeIndication decodeMessage(DatagramPacket pack) throws IllegalDegradeModeMessageException
    {
        byte[] message = pack.getData();

        // Protocol version
        if (message[6] != PROTOCOL_VERSION) {
            throw new IllegalDegradeModeMessageException("Illegal protocol version <" + message[6] + "> in degrade mode message");
        }

        // Indication type
        DegradeModeIndicationType type = null;
        // Codes 1 to 3 map to the three indication types; any other code throws, so type is never
        // null after the switch.
        switch (message[7])
        {
            case INDICATION_TYPE_ALARM:
                type = DegradeModeIndicationType.ALARM;
                break;
            case INDICATION_TYPE_HORN_SILENCE:
                type = DegradeModeIndicationType.HORN_SILENCE;
                break;
            case INDICATION_TYPE_RT_ACTIVE:
                type = DegradeModeIndicationType.REMOTE_TRANSMISSION_ACTIVE;
                break;
            default:
                throw new IllegalDegradeModeMessageException("Illegal indication type <" + message[7] + "> in degrade mode message");
        }

        // Originator's host id
        int originatorHostID = ((message[8] << 8) & 0xff00) | (message[9] & 0x00ff);

        // create & return message as Java object
        return new DegradeModeIndicationImpl(type, originatorHostID, DegradeModeReaderType.ETHERNET);
    }


    /**
     * Allocates a new array on each call. Host ids keep only their low 16 bits: 70000 (0x11170) is
     * sent as 0x11, 0x70 and decodes as 4464.
     */
    public byte[] encodeIndication(DegradeModeIndication indication, byte[] originatorsIpAddress, int routersHostId,
        byte[] routersIpAddress) 
    throws IllegalDegradeModeIndicationException {

        // fixed size telegram; byte 1 and byte 20 stay zero
        byte[] message = new byte[TELEGRAM_LENGTH];

        // header
        message[0] = PRIORITY_NORMAL;

        // 15 is the number of user data bytes, indexes 5 to 19.
        message[2] = USER_DATA_LENGTH;

        message[3] = LOG_ADDR_MNS;
        message[4] = LOG_ADDR_NX;
        
        // user data

        message[5] = PROTOCOL_SELECTOR_DEGRADE_MODE_SIGNAL;
        message[6] = PROTOCOL_VERSION;
   
        if (indication.getIndicationType() == DegradeModeIndicationType.ALARM) {
            message[7] = INDICATION_TYPE_ALARM;
        }
        else if (indication.getIndicationType() == DegradeModeIndicationType.HORN_SILENCE) {
            message[7] = INDICATION_TYPE_HORN_SILENCE;
        }
        else if (indication.getIndicationType() == DegradeModeIndicationType.REMOTE_TRANSMISSION_ACTIVE) {
            message[7] = INDICATION_TYPE_RT_ACTIVE;
        }
        else {
            // Thrown before any host id or address is written; the partly filled local array is
            // simply discarded.
            throw new IllegalDegradeModeIndicationException("Illegal indication type <" + 
                indication.getIndicationType() + "> in degrade mode indication");
        }

        // Channel for originator host id - high byte
        message[8] = (byte)((indication.getOriginatorsHostId() >> 8) & 0xff);

        // Channel for originator host id - low byte
        message[9] = (byte)(indication.getOriginatorsHostId() & 0xff);

        // Channel for routers host id - high byte
        message[10] = (byte)((routersHostId >> 8) & 0xff);

        // Channel for routers host id - low byte
        message[11] = (byte)(routersHostId & 0xff);


        // Channels for the originator ip address
        if (originatorsIpAddress != null) {
            // A null address leaves bytes 12 to 15 at zero; any length other than 4 throws instead
            // of being truncated or padded.
            if (originatorsIpAddress.length == 4) {
                message[12] = originatorsIpAddress[0];
                message[13] = originatorsIpAddress[1];
                message[14] = originatorsIpAddress[2];
                message[15] = originatorsIpAddress[3];
            }
            else {
                throw new IllegalDegradeModeIndicationException(
                    "Illegal length of originators ip address <" + originatorsIpAddress.length + ">");
            }
        }

        // Channels for the routers ip address
        if (routersIpAddress != null) {
            // Same rule for bytes 16 to 19: null leaves them zero, and a length other than 4
            // throws.
            if (routersIpAddress.length == 4) {
                message[16] = routersIpAddress[0];
                message[17] = routersIpAddress[1];
                message[18] = routersIpAddress[2];
                message[19] = routersIpAddress[3];
            }
            else {
                throw new IllegalDegradeModeIndicationException("Illegal length of routers ip address <" + routersIpAddress.length + ">");
            }

        }

        return message;
    }

}
