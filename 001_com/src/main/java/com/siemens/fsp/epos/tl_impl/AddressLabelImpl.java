package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.tl.AddressLabel;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

/**
 * Implementation of the {@link AddressLabel} interface.
 * AddressLabel is a Number with up to 16 digits. The label is stored as bitmask in a
 * long variable (64bit), 4 bits per character.
 * The value "0" of such 4 bits is reserved to encode a space, the "1" encodes the
 * number "0", next the "2" represents a 1 and so on.
 * The supported compare and equals methods are available to compare or check a label against a number.
 */
public class AddressLabelImpl implements AddressLabel {

    private static final String EMPTY_LABEL = "";
    private static final int TAG_VALUE = 0;
    private static final int CHAR_BIT_SIZE = 4;
    private static final int MAX_CHARS = 16;

    private static Logger log = null;

    private long valueBitMask = 0;

    /**
     * Get a valid AddressLabel object for the given String value.
     * @param value String with a max size of 16 characters. Only number and spaces are allowed. Default is a empty AddressLabel.
     * @return a valid AddressLabel object for the given String. Invalid Strings will lead to an empty AddressLabel.
     */
    public static AddressLabel getInstance(String value) {
        //null gives a new empty AddressLabel object. String are allowed with leading and trailing spaces.
        return new AddressLabelImpl(value == null ? EMPTY_LABEL : value.trim());
    }

    /**
     * Get a valid AddressLabel object based on a bitMask value.
     * @param bitMask long value descripting the AddressLabel. Zero is a AddressLabel with no number/string.
     * @return a valid AddressLabel object.
     */
    private static AddressLabel getInstance(long bitMask) {
        //No need to valid the bitMask value. Zero is a valid entry for an empty AddressLabel; every empty label gets its own instance.
        //This method is only used internally, therefore a valid bitMask is expected.
        return new AddressLabelImpl(bitMask);
    }

    /**
     * Get a valid AddressLabel object from the DecodeData buffer.
     * @param buffer The buffer holding the set of encoded data.
     * @return a valid AddressLabel object.
     * @exception DecodeDataException Error has occurred while decoding.
     */
    public static AddressLabel getInstance(DecodeData buffer) throws DecodeDataException {
    	return getInstance( decodeValue(buffer) );
    }



    /**
     * Create a new AddressLabel object for the given String value.
     * If a valid String is given a valid AddressLabel is created. A String with
     * non-number characters will lead to a empty AddressLabel.
     * Always use the getInstance method instead of the constructor!
     * 
     *
     * @param value Address value as String. The String can cover up to 16 digits. 
     * A longer String leads to an IllegalArgumentException.
     */
    private AddressLabelImpl(String value) {
    	if(value.equals(EMPTY_LABEL)) {
    		//fast and easy exit
    		return;
    	} else if(value.length() > MAX_CHARS) {
    		//TODO: I18N
    		throw new IllegalArgumentException( "AddressLabel String size exceeds max allowed characters:" + MAX_CHARS);
    	}

    	this.valueBitMask = getBitMask(value);
    	// A mask of 0 here means the string had a character that is not allowed. The label stays
    	// empty and is not rejected.
    	if( valueBitMask == 0) {
    		//no returned value, it is not allowed to use non-number characters.
    		if(this.log == null) {
    			// The logger is created lazily, on the first invalid string.
    			this.log = Logging.getLogger(TypeLibrary.class.getName());
    		}
    		log.logp(Level.ERROR, "AddressLabel", "getInstance", "Not allowed characters in AddressLabel String: " + value + ". Only 0-9 and Space characters are allowed." );
    	}
    }

    /**
     * Create a new AddressLabel object based on an internal long variable.
     * This method can only be used internally and is declared as private.
     * Always use the getInstance method instead of the constructor!
     *
     * @param bitMask Address value. bitMask == 0 represents an address which is
     *               not configured.
     */
    private AddressLabelImpl(long bitMask) {
        this.valueBitMask = bitMask;
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.tl.AddressLabel#getValue()
     */

    public String getValue() {
        return getStringValue();
    }


    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.tl.AddressLabel#isEmpty()
     */
    public boolean isEmpty() {
        return valueBitMask == 0;
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.tl.AddressLabel#compareTo(java.lang.Object)
     */
    public int compareTo(Object obj) {
        //cross compare with an other object type is not allowed
        if( ( obj != null ) && ( obj instanceof AddressLabelImpl ) ) {
            AddressLabelImpl other = (AddressLabelImpl)obj;
            return compare(this.valueBitMask, other.valueBitMask);
        } else {
            //other value was null or not an object of this class.
            return -2;
        }
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.tl.AddressLabel#compareTo(int)
     */
    public int compareTo(int address) {
    	long otherBitMask = getBitMask(address);
        return compare(this.valueBitMask, otherBitMask);
    }

    /**
     * Compares the raw masks as signed longs. A 16-character label whose top nibble is 8 or above
     * is negative, so it sorts below shorter labels.
     */
    private int compare(long myValue, long otherValue) {

        /* Return values:
         * < 0   this.object is smaller
         * = 0   both are equal
         * > 0   other.object is smaller
         */
        if( myValue > otherValue ) {
            return 1;
        } else if(myValue == otherValue) {
            return 0;
        } else {
            return -1;
        }
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.tl.AddressLabel#equals(java.lang.Object)
     */
    public boolean equals(Object obj) {
        /* Equality must provide reflexivity, transitivity and symmetry.
         * o.equals(o) == true
         * o.equals(Null) == false
         * o1.equals(o2)==true if and only if o2.equals(o1)==true
         * o1.equals(o2)==true and o2.equals(o3)==true imply that o1.equals(o3)==true
         */
        if( ( obj != null ) && ( obj instanceof AddressLabelImpl ) ) {
            AddressLabelImpl addressLbl = (AddressLabelImpl)obj;
            return ( valueBitMask == addressLbl.valueBitMask );
        }
        return false;
    }

    public boolean equals(int address) {
    	long otherBitMask = getBitMask(address);
        return this.valueBitMask == otherBitMask;
    }

    /**
     * Serializes and encodes this object via the EncodeData buffer.
     * An empty label is not encoded.
     * @param buffer The buffer into which the value should be encoded.
     * @exception com.siemens.fsp.quickstep.codec.EncodeDataException Error has occurred while encoding.
     */
    public void encode(EncodeData buffer) throws EncodeDataException {
    	// An empty label writes nothing. decodeValue reads a missing tag back as 0, which keeps
    	// round trips consistent.
    	if(valueBitMask != 0) {
    		buffer.encodeUnsigned(TAG_VALUE, valueBitMask);
    	}
    }

    /**
     * Deserializes the object from the DecodeData buffer.
     * Exception will be thrown of something get wrong by decoding.
     * @param buffer The buffer containing the encoded data
     * @exception com.siemens.fsp.quickstep.codec.DecodeDataException Error has occurred while decoding
     */
    public void decode(DecodeData buffer) throws DecodeDataException {
    	this.valueBitMask = decodeValue(buffer);
    }

    /**
     * Reads the bitmask value from the decode buffer.
     * If the optional tag is not contained within the decode buffer, 0 (empty label) is used.
     *
     * @param buffer The buffer containing the encoded data
     * @return the bitmask value in the decode buffer, or 0 if not set
     * @exception com.siemens.fsp.quickstep.codec.DecodeDataException  Error has occurred while decoding
     */
    private static long decodeValue(DecodeData buffer) throws DecodeDataException {
    	long decodedValue = 0;
    	// The tag is optional. If it is absent, nothing is read from the buffer and the label is
    	// empty.
    	if( buffer.peekTag() == TAG_VALUE) {
    		decodedValue = buffer.decodeUnsigned();
    	}
    	return decodedValue;
    }


    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString() {
    	return getStringValue();
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        // Takes only the low 32 bits of the mask. Labels that differ only in their first
        // characters can share a hash code.
        return (int)this.valueBitMask;
    }

    static long getBitMask(String strValue) {
    	long bitMask = 0;
    	if(strValue == null) {
    		return bitMask; 
    	}

		// With the 4-bit codes, the last character ends up in the lowest nibble. Sixteen
		// characters fill all 64 bits, so the top nibble can make the long negative.
		for(int i = 0; i < strValue.length(); i++) {
			int nbrToEncode = 0; 

			char c = strValue.charAt(i);
			if( c == ' ') {
				nbrToEncode = 0;
			} else {
				// Any character that is neither a digit nor a space makes the whole mask 0, which
				// is an empty label.
				int digit = Character.digit(c, 10);
				if(digit < 0) {
					return 0;
				} else {
					nbrToEncode = digit+1;
				}
			}
			// Shifting only from the second character on keeps the first digit in the lowest
			// nibble. That way no empty trailing nibble is added. Example: "12" becomes 0x23.
			if(i != 0) {
				//shift only, if it is not the first entry, otherwise will create a additional "0" on the end
				bitMask = bitMask << CHAR_BIT_SIZE;
			}
			bitMask = bitMask | nbrToEncode;
		}
		return bitMask;
    }
    
    
    /**
     * Encodes an int in the same way as the string form. Example: 105 becomes 0x216. A negative
     * value leaves powerOfTen at 1, so the result does not match any label made from a string.
     */
    static long getBitMask(int intValue) {
    	
    	long bitMask = 0;
    	int nbr = intValue;
    	long powerOfTen = 1;
    	
    	if(nbr > 9) {
			//find the power of ten of the most significant digit
			while(powerOfTen <= nbr) {
				powerOfTen = powerOfTen*10;
			}
			//multiplication with 10 was one to much
			powerOfTen = powerOfTen/10;
		}
    	
    	long nbrToEncode = 0;
		while(powerOfTen > 0) {
			nbrToEncode = nbr/powerOfTen;
			//allowed range: 0..9. Because of 0 is reserved to encode a space, the number must be shifted by one.
			bitMask |= (nbrToEncode+1);
			// No shift after the last digit, so the ones digit stays in the lowest nibble.
			if(powerOfTen > 1) {
				bitMask = bitMask << CHAR_BIT_SIZE;
			} 
			//now substract the current number to keep only the remainder
			nbr -= nbrToEncode*powerOfTen;
			powerOfTen = powerOfTen / 10;
		}
		
		return bitMask;
    }
    


    private String getStringValue() {
    	if(this.valueBitMask == 0) {
    		return EMPTY_LABEL;
    	}

    	long myBitMask = this.valueBitMask;
    	StringBuffer retValue = new StringBuffer();
        // The unsigned shift (>>>) keeps labels with the top bit set from looping forever. The
        // loop stops once only zero nibbles remain, so leading spaces are lost. Trailing spaces
        // are kept.
        for( ; myBitMask!=0; myBitMask=myBitMask>>>4) {
        	// & with 1111 in binary to keep the last 4 bits only.
        	byte digit = (byte)(myBitMask&0xF);
        	// The zero nibble stands for a space. Nibbles 1 to 10 stand for the digits 0 to 9.
        	if(digit == 0 ) {
        		//add an space, if no digit
        		retValue.insert(0, ' ');
        	} else {
        		//substract the added digit representing the numeric value
        		retValue.insert(0, digit-1);
        	}
        }
        return retValue.toString();
    }
}
