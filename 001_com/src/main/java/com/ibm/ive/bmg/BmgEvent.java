package com.ibm.ive.bmg;

/**
 * This class is the abstract root class for all BMG events. It follows the classic
 * logical grouping of Mouse events, Keyboard events and System events.
 * 
 */
public abstract class BmgEvent implements Runnable{

  /** This is the unicode value for the TAB key */
  static public final int KEY_TAB = 9;
  /** This is the unicode value for the LF key */
  static public final int KEY_LF = 10;
  /** This is the value used for the BS key */
  static public final int KEY_BS = 11;
  /** This is the unicode value for the RETURN key */
  static public final int KEY_CR = 13;
  /** This is the unicode value for the ESCAPE key */
  static public final int KEY_ESC = 27;

  /**
   * Modifier and mouse-button flags occupy bits 16 to 21, above the unicode key values, so they
   * can be OR-ed into shiftState without colliding with a key code.
   */
  static public final int KEY_ALT         = 0x00010000;
  static public final int KEY_SHIFT       = 0x00020000;
  static public final int KEY_CTRL        = 0x00040000; 
  static public final int MOUSE_BUTTON1   = 0x00080000;  //Left mouse button 
  static public final int MOUSE_BUTTON2   = 0x00100000; 
  static public final int MOUSE_BUTTON3   = 0x00200000; 
  
  /**
   * Special keys set bit 24 (0x01000000) so they never clash with a 16-bit unicode char or with
   * the modifier bits.
   */
  static public final int KEY_ARROW_UP     = 0x01000001;
  static public final int KEY_ARROW_DOWN   = 0x01000002;
  static public final int KEY_ARROW_LEFT   = 0x01000003;
  static public final int KEY_ARROW_RIGHT  = 0x01000004;
  static public final int KEY_PAGE_UP      = 0x01000005;
  static public final int KEY_PAGE_DOWN    = 0x01000006;
  static public final int KEY_HOME         = 0x01000007;
  static public final int KEY_END          = 0x01000008;
  static public final int KEY_INSERT       = 0x01000009;
  static public final int KEY_DELETE       = 0x0100000a;
  
  /**
   * Function keys run from 0x100 above that base, so KEY_F24 is 0x01000100 + 23 = 0x01000117.
   */
  static public final int KEY_F1           = 0x01000100;
  static public final int KEY_F2           = 0x01000101;
  static public final int KEY_F3           = 0x01000102;
  static public final int KEY_F4           = 0x01000103;
  static public final int KEY_F5           = 0x01000104;
  static public final int KEY_F6           = 0x01000105;
  static public final int KEY_F7           = 0x01000106;
  static public final int KEY_F8           = 0x01000107;
  static public final int KEY_F9           = 0x01000108;
  static public final int KEY_F10          = 0x01000109;
  static public final int KEY_F11          = 0x0100010a;
  static public final int KEY_F12          = 0x0100010b;
  static public final int KEY_F13          = 0x0100010c;
  static public final int KEY_F14          = 0x0100010d;
  static public final int KEY_F15          = 0x0100010e;
  static public final int KEY_F16          = 0x0100010f;
  static public final int KEY_F17          = 0x01000110;
  static public final int KEY_F18          = 0x01000111;
  static public final int KEY_F19          = 0x01000112;
  static public final int KEY_F20          = 0x01000113;
  static public final int KEY_F21          = 0x01000114;
  static public final int KEY_F22          = 0x01000115;
  static public final int KEY_F23          = 0x01000116;
  static public final int KEY_F24          = 0x01000117;
  
	/**
	 * Type values are single bits, except TYPE_NULL; listener records compare type with equality,
	 * so a combined mask would match no event.
	 */
	static public final int TYPE_NULL		= 0x0000;
	static public final int TYPE_MOUSE		= 0x0001;
	static public final int TYPE_KEYBOARD	= 0x0002;
	static public final int TYPE_SYSTEM		= 0x0004;
	static public final int TYPE_RUNNABLE	= 0x0008;
	static public final int TYPE_BARCODE	= 0x0010;
	static public final int TYPE_USER		= 0x1000;
	
	static public final int ACTION_ANY		= 0x0000;
	
	/**
	 * The maximum number of pool objects for a given class.
	 */
  static final public int MAX_POOL_ZIZE = 20;
  
  // Base time for the event time stamps
  private static final long gStartTime = System.currentTimeMillis();
  /**
   * Shared by every event and updated without locking; each new event copies it, so later changes
   * do not alter events already created.
   */
  private static int gShiftState = 0;
  
  /**
   * The number of milliseconds since this class was loaded.
   */
  public long time;

  /**
   * BmgDisplay associated the event.
   */
  public BmgDisplay display;

  /**
   * The type of this event. One of the
   * TYPE_MOUSE, TYPE_KEYBOARD, TYPE_SYSTEM
   */
  public int type;

  /**
   * The action of this event.
   */
  public int action;

  /**
   * A field indicating the state of the SHIFT, CONTROL and ALT keyboard keys plus
   * the mouse buttons. This is a bit mask where the KEY_SHIFT, KEY_CTRL, KEY_ALT constants
   * indicate the state of the keyboard keys and the MOUSE_BUTTON1, MOUSE_BUTTON2 and MOUSE_BUTTON3
   * fields indicate the state of the mouse buttons.
   */
  public int shiftState;

	/**
	 * Return the global shift state for use by the event constructor.
	 * 
	 * @return global shift state
	 */
	static int getGlobalShiftState() {
		return gShiftState;
	}

	static int addGlobalShiftState(int value) {
		// Sets the given flag bits, for example KEY_SHIFT | KEY_CTRL, leaving the others as they
		// are.
		gShiftState |= value;
		return gShiftState;
	}

	static int removeGlobalShiftState(int value) {
		// Clears only the given bits; bits not named keep their state.
		gShiftState &= ~value;
		return gShiftState;
	}
	
  /**
   * Create and initialize an event
   */
  public BmgEvent(BmgDisplay dpl){
    display = dpl;
    // Elapsed time since class load, so the first events have small values rather than epoch
    // milliseconds.
    time = System.currentTimeMillis() - gStartTime;
    shiftState = gShiftState;
  }
  public BmgDisplay getDisplay(){
    return display;
  }
  public void run() {
    // Running an event as a Runnable sends it through the global queue's dispatch, which also
    // calls reuse() afterwards.
    BmgSystem.getEventQueue().dispatch(this);
  }
  /**Reuse an old instance of this class after it has gone through the cycle of
   * being created, queued and dispatched.
   */
  public void reuse(){
  }
}
