package com.ibm.ive.bmg;

/**
 *  The BmgBarcodeEvent contains data read from the internal barcode scanner
 */
public class BmgBarcodeEvent extends BmgEvent {
	
	private int fBarcodeType;
	private boolean fBackward;
	private int fLength;
	/**
	 * Filled one character at a time through append as the scanner delivers data.
	 */
	private StringBuffer fData = new StringBuffer();

	/**
	 * The data and barcode type contain the barcode data
	 */
	public static final int
		ACTION_BARCODE_DATA = 0,
		
		/**
		 * The scanner is aiming. 
		 * This will have no associated data.
		 */
		ACTION_BARCODE_STATUS_AIM = 1,
		
		/**
		 * The scanner is scanning
		 * This will have no associated data.
		 */
		ACTION_BARCODE_STATUS_SCANNING = 2,
		
		/**
		 * No barcode was found.
		 */
		ACTION_BARCODE_STATUS_FAIL = 3,
		
		/**
		 * The scanner is off
		 */
		ACTION_BARCODE_STATUS_OFF = 4,
		
		/**
		 * The 1 or 2 key on the device was pressed.
		 */
		ACTION_BARCODE_KEY_1_PRESSED = 5,
		ACTION_BARCODE_KEY_2_PRESSED = 6,
		
		ACTION_BARCODE_KEY_RELEASED = 7;
	
	/**
	 * This event is sent to the BmgDisplay whenever the barcode scanner has data or status to report.
	 */
	static public int getType() {
		// Event type code shared by every barcode event, whatever its action.
		return 16;
	}
	
	/**
	 * BmgBarcodeEvent constructor.
	 * 
	 * This event is created when barcode data has been read from the
	 * internal barcode scanner.  
	 */
	public BmgBarcodeEvent(BmgDisplay dpl,int bcType,int len, boolean backward) {
		super(dpl);
		fBackward = backward;
		fBarcodeType = bcType;
		fLength = len;
		// Type is the same for both constructors; only action tells data from status.
		type = getType();
		// Only this constructor sets barcode type, length and direction; status events keep 0 and
		// false.
		action = ACTION_BARCODE_DATA;
	}
	
	/**
	 * BmgBarcodeEvent constructor.
	 * 
	 * This event indicates a status change.  Refer to the
	 * value of the "action" field for an indication of the specific manner in which the 
	 * scanner has changed state. 
	 */
	public BmgBarcodeEvent(BmgDisplay dpl,int act) {
		super(dpl);
		type = getType();
		action = act;
	}
	
	/**
	 * Package-private so only the event source can build up the data.
	 */
	void append(char c){
		fData.append(c);
	}
	
	/**
	 * Method getData.  The barcode data.  This is valid only for events of type
	 * ACTION_BARCODE_DATA, otherwise it is empty.
	 * @return barcode data as a char[]
	 */
	public char[] getData(){
		// Returns a fresh array each call, so callers can change it freely; empty for status
		// events.
		return fData.toString().toCharArray();
	}

	/**
	 * Method getBarcodeType.
	 * @return the barcode type, valid only for events of type ACTION_BARCODE_DATA
	 */
	public int getBarcodeType(){
		return fBarcodeType;
	}
	
	/**
	 * Method isBackward.  
	 * @return boolean- was the data read backward
	 */
	public boolean isBackward() {
		return fBackward;
	}

	/**
	 * Method getLength.
	 * @return the length of the data
	 */
	public int getLength() {
		return fLength;
	}
	
	/**
	 * Method toString.  Used for debugging.
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		StringBuffer sb=new StringBuffer("BmgBarcodeEvent: ");
		// Unknown actions add nothing past the prefix.
		switch (action) {
			case ACTION_BARCODE_DATA:
				sb.append("BarcodeType: ");
				sb.append(getBarcodeType());
				sb.append(", length: ");
				sb.append(getLength());
				sb.append(", direction: ");
				sb.append(isBackward() ? "backward" : "forward");
				sb.append(", data:");
				// getData returns char[], which StringBuffer appends as characters, not as an
				// array reference.
				sb.append(getData());
				break;
			case ACTION_BARCODE_STATUS_AIM:
				sb.append("Scanner is Aiming");
				break;
			case ACTION_BARCODE_STATUS_SCANNING:
				sb.append("Scanner is scanning");
				break;
			case ACTION_BARCODE_STATUS_FAIL:
				sb.append("No barcode found");
				break;
			case ACTION_BARCODE_STATUS_OFF:
				sb.append("Scanner is off");
				break;
			case ACTION_BARCODE_KEY_1_PRESSED:
				sb.append("Key 1 pressed");
				break;
			case ACTION_BARCODE_KEY_2_PRESSED:
				sb.append("Key 2 pressed");
				break;
			case ACTION_BARCODE_KEY_RELEASED:
				sb.append("Key released");
				break;
		}
		return sb.toString();
	}
	
}
