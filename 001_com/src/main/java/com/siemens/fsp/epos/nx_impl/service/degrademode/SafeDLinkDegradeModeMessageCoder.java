/*
 * Converts degrade mode indications to and from a 4-byte message. Bytes 0 and 1 carry the
 * originator host id, low byte first, and bytes 2 and 3 hold a fixed value pair that identifies
 * the indication type. encodeIndication and decodeMessage use the same pairs, so an encoded
 * message decodes to the same type and to the low 16 bits of the host id. Decoded indications are
 * marked as read by the SAFE_D_LINK reader. The logger is the only field and is used only for
 * DEBUG dumps of the four bytes.
 */
package com.siemens.fsp.epos.nx_impl.service.degrademode;

import com.siemens.fsp.epos.nx.DegradeModeIndication;
import com.siemens.fsp.epos.nx.DegradeModeIndicationType;
import com.siemens.fsp.epos.nx.DegradeModeReaderType;
import com.siemens.fsp.epos.nx.IllegalDegradeModeIndicationException;
import com.siemens.fsp.epos.nx.IllegalDegradeModeMessageException;
import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

public class SafeDLinkDegradeModeMessageCoder
{

    private Logger logger = Logging.getLogger(NX.class.getName());

    /* Magic numbers for the different types of degrade mode indications */
    private static final int MAGIC_ALARM_1 = 0x7c;
    /**
     * A type is recognised only when both bytes of its pair match; a message where only one byte
     * matches is rejected.
     */
    private static final int MAGIC_ALARM_2 = 0x4b;

    private static final int MAGIC_HORN_1 = 0x85;
    private static final int MAGIC_HORN_2 = 0x6d;

    private static final int MAGIC_RTA_1 = 0x97;
    private static final int MAGIC_RTA_2 = 0x8f;

    /**
     * Needs at least four bytes; a shorter array ends in ArrayIndexOutOfBoundsException, and bytes
     * after index 3 are converted but ignored. The host id is little-endian, so bytes 0x34, 0x12
     * decode to 0x1234 = 4660.
     */
    public DegradeModeIndication decodeMessage(byte[] message) 
    throws IllegalDegradeModeMessageException {

        // Every branch below either assigns this or throws, so the method never returns null.
        DegradeModeIndicationImpl indication = null;

        /* Java does not like signed bytes - convert them to unsigned integers */
        int[] msg = new int[message.length];
        for(int i = 0;i < message.length; i++) {
            // For a negative byte, masking with 0x7f drops the sign bit and adding 0x80 restores
            // it as a value. For example, -123 becomes 0x05 + 0x80 = 0x85 = 133, which lets the
            // int constants above compare equal.
            msg[i] = (0x7f & message[i]) 
                     + (message[i] < 0 ? 0x80 : 0x00);
        }

        if (logger.isLoggable(Level.DEBUG))
        {
            logger.logp(Level.DEBUG, getClass().getName(), "decodeMessage", 
                     " message = " 
                     + Integer.toHexString(msg[0]) + " " 
                     + Integer.toHexString(msg[1]) + " " 
                     + Integer.toHexString(msg[2]) + " " 
                     + Integer.toHexString(msg[3])
                );
        }

        // Originators host id
        int originatorsHostId = ((msg[1] << 8) & 0xff00) | (msg[0] & 0x00ff);

        // Fill in the indication
        if((msg[2] == MAGIC_ALARM_1) &&
           (msg[3] == MAGIC_ALARM_2)) {
            indication = new DegradeModeIndicationImpl(DegradeModeIndicationType.ALARM,
                                                        originatorsHostId,
                                                        DegradeModeReaderType.SAFE_D_LINK);
        }
        else if((msg[2] == MAGIC_HORN_1) &&
               (msg[3] == MAGIC_HORN_2)) {
            indication = new DegradeModeIndicationImpl(DegradeModeIndicationType.HORN_SILENCE,
                                                       originatorsHostId,
                                                       DegradeModeReaderType.SAFE_D_LINK);
        }
        else if((msg[2] == MAGIC_RTA_1) &&
                (msg[3] == MAGIC_RTA_2)) {
            indication = new DegradeModeIndicationImpl(DegradeModeIndicationType.REMOTE_TRANSMISSION_ACTIVE,
                                                       originatorsHostId,
                                                       DegradeModeReaderType.SAFE_D_LINK);
        }
        else {
            // The text joins the two raw signed byte values in decimal with no separator.
            throw new IllegalDegradeModeMessageException("Illegal indication type <" +
                                                         message[2] +
                                                         message[3] + 
                                                         "> in degraded mode message");
        }

        return indication;
    }


    /**
     * Returns a new 4-byte array with the host id's low byte at index 0 and its high byte at index
     * 1; bits above 16 are lost. Any type other than the three known ones throws
     * IllegalDegradeModeIndicationException.
     */
    public byte[] encodeIndication(DegradeModeIndication indication)
        throws IllegalDegradeModeIndicationException
    {

        byte[] msg = new byte[4];

        // Channel for originator host id - high byte
        msg[1] = (byte)((indication.getOriginatorsHostId() >> 8) & 0xff);

        // Channel for originator host id - low byte
        msg[0] = (byte)(indication.getOriginatorsHostId() & 0xff);

        // Fill in magic number
        if (indication.getIndicationType() == DegradeModeIndicationType.ALARM)
        {
            // No cast is needed here because 0x7c and 0x4b fit into a byte as compile-time
            // constants.
            msg[2] = MAGIC_ALARM_1 & 0xff;
            msg[3] = MAGIC_ALARM_2;
        }
        else if (indication.getIndicationType() == DegradeModeIndicationType.HORN_SILENCE)
        {
            // The cast is required because 0x85 exceeds the byte range; it is stored as -123,
            // which decodeMessage turns back into 133.
            msg[2] = (byte)(MAGIC_HORN_1 & 0xff);
            msg[3] = MAGIC_HORN_2;
        }
        else if (indication.getIndicationType() == DegradeModeIndicationType.REMOTE_TRANSMISSION_ACTIVE)
        {
            // Both 0x97 and 0x8f exceed the byte range, so each needs the cast and is stored as a
            // negative byte.
            msg[2] = (byte)(MAGIC_RTA_1 & 0xff);
            msg[3] = (byte)(MAGIC_RTA_2 & 0xff);
        }
        else
        {
            throw new IllegalDegradeModeIndicationException("Illegal indication type <" +
                                                            indication.getIndicationType() + "> in degrade mode indication");
        }


        if (logger.isLoggable(Level.DEBUG))
        {
            logger.logp(Level.DEBUG, getClass().getName(), "encodeIndication", 
                     " message = " 
                     + Integer.toHexString(msg[0]) + " " 
                     + Integer.toHexString(msg[1]) + " " 
                     + Integer.toHexString(msg[2]) + " " 
                     + Integer.toHexString(msg[3])
                );
        }

        return msg;
    }
}
