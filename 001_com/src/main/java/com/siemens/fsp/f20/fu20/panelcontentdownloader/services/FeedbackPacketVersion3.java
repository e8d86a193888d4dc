/*
 * Parses a fixed-layout byte packet from the panel into typed fields for feedback protocol version
 * 3, and turns them into the numeric codes that FeedbackPacket callers read. The byte-array
 * constructor checks, in order, that data exists, that byte 0 equals 3 and that the array holds at
 * least the summed layout size. Any failed check returns early, so fields stay at -1, undefined or
 * null and the packet reports itself invalid. Offsets and widths come from the private
 * FeedbackPositions table and are decoded through getInt and getString. Validity is decided by
 * checkAction and then, for finished or progress, by the status byte; the value constructor always
 * yields an invalid packet.
 */
package com.siemens.fsp.f20.fu20.panelcontentdownloader.services;

import com.siemens.fsp.f20.fu20.panelcontentdownloader.plugin.PanelContentDownloaderPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

/** Wraps raw data from panel to known structures. */
public class FeedbackPacketVersion3 extends FeedbackPacket {
  private static final Log LOGGER = LogFactory.getLog(PanelContentDownloaderPlugin.getDefault(),
      FeedbackPacketVersion3.class);
  /**
   * Used by getInt for two-byte fields, which are read big-endian: high byte first, shifted left
   * by eight.
   */
  private static final int DATA_SHIFT = 8;
  /**
   * Masking turns a signed Java byte into 0..255, so a raw byte of -1 reads as 255 rather than -1.
   */
  private static final int DATA_MASK = 0xFF;
  private static final int STR_BUILDER_CAPACITY = 256;
  
  /**
   * Upper bound for a progress status; valid progress is 0..100.
   */
  private static final int FULL_PERCENTAGE = 100;
  
  /**
   * Only assigned after every early-return check has passed, so a rejected packet always reports
   * false.
   */
  private boolean isValidFeedback = false;
  
  private static final int FEEDBACK_PROTOCOL_VERSION = 3;
  /**
   * A value of -1, undefined or null in these fields means the byte-array constructor returned
   * before reading that field, or the packet type carries no such data.
   */
  private int protocolVersion = -1;
  private FeedbackType feedbackType = FeedbackType.undefined;
  private FeedbackAction feedbackAction = FeedbackAction.undefined;
  private FeedbackState feedbackState = FeedbackState.undefined;
  private int feedbackProgress = -1;
  private boolean isHotState = false;
  private int stationId = -1;
  private int totalElapsedTime = -1;
  private int totalRemainingTime = -1;
  private String hostName = null;
  private String moduleName = null;
  private int moduleFamily = -1;
  private int moduleType = -1;
  private int moduleAddress = -1;
  private int parentModuleAddress = -1;

  /**
   * Sum of all field widths in FeedbackPositions: 6 one-byte fields, 2+2, then 1+1+2+1+1, then
   * 32+32, giving 80, which equals the end offset of MODULE_NAME because the fields are laid out
   * back to back.
   */
  private static final int PACKET_SIZE = FeedbackPositions.getPacketSize();

  /** Constructor for version 3.
  * @param data from panel's feedback.
  */
  FeedbackPacketVersion3(byte[] data) {
    // Guards the read of byte 0 below.
    if (data == null || data.length < 1) {
      LOGGER.warn(".FeedbackPacketVersion3: There is no data to read protocol version");
      return;
    }

    // be aware not every feedback contains the same size of data!
    protocolVersion = getInt(data, FeedbackPositions.PROTOCOL_VERSION);
    // A version mismatch leaves the packet invalid, which lets FeedbackProcessor.getFeedbackPacket
    // fall back to the version 2 and version 1 parsers.
    if (protocolVersion != FEEDBACK_PROTOCOL_VERSION) {
      LOGGER.trace(".FeedbackPacketVersion3: Wrong protocol version " + protocolVersion);
      return;
    }
    // Checked after the version byte because other versions may be shorter; passing this check
    // keeps every later read inside the array.
    if (data.length < PACKET_SIZE) {
      LOGGER.warn(".FeedbackPacketVersion3: Packet has " + data.length + " bytes instead of "
          + PACKET_SIZE);
      return;
    }

    // read type, action and state
    feedbackType = FeedbackType.getEnum(getInt(data, FeedbackPositions.TYPE));
    // An unknown type byte stops parsing here, so the action stays undefined as well.
    if (feedbackType == FeedbackType.undefined) {
      LOGGER.error(".FeedbackPacketVersion3: Unexpected feedback type " + feedbackType);
      return;
    }

    feedbackAction = FeedbackAction.getEnum(getInt(data, FeedbackPositions.ACTION));
    // checkAction returns false for finished and progress, so for those two actions the status
    // byte alone decides validity below.
    isValidFeedback = checkAction(feedbackAction, data);

    if (feedbackAction == FeedbackAction.finished) {
      // The status byte reads as 0..255; values 0..6 map to states and anything higher becomes
      // undefined, which checkState rejects.
      feedbackState = FeedbackState.getEnum(getInt(data, FeedbackPositions.STATUS));
      isValidFeedback = checkState(feedbackState);
    } else if (feedbackAction == FeedbackAction.progress) {
      // The same status byte carries a percentage here: 0x64 (100) is valid, while 0x65 (101)
      // makes the packet invalid.
      feedbackProgress = getInt(data, FeedbackPositions.STATUS);
      isValidFeedback = (feedbackProgress >= 0) && (feedbackProgress <= FULL_PERCENTAGE);
    }

    // read common information
    isHotState = getInt(data, FeedbackPositions.HOT_STATE) == 1;
    stationId = getInt(data, FeedbackPositions.HOST_ID);
    totalElapsedTime = getInt(data, FeedbackPositions.TOTAL_ELAPSED_TIME);
    totalRemainingTime = getInt(data, FeedbackPositions.TOTAL_REMAINING_TIME);
    // Decoded with the platform default charset; trim strips leading and trailing characters up to
    // and including space, which also removes NUL padding in the 32-byte field.
    hostName = getString(data, FeedbackPositions.HOST_NAME);

    // additional information for firmware update
    if (feedbackType == FeedbackType.additionalModule) {
      // Module fields are read only for additionalModule packets; for other types they keep -1 and
      // null, as the module getters document.
      moduleFamily = getInt(data, FeedbackPositions.HW_FAMILY);
      moduleType = getInt(data, FeedbackPositions.HW_TYPE);
      parentModuleAddress = getInt(data, FeedbackPositions.HW_PARENT_COMM_ADDRESS);
      moduleAddress = getInt(data, FeedbackPositions.HW_COMM_ADDRESS);
      moduleName = getString(data, FeedbackPositions.MODULE_NAME);
    }

    // The guard avoids building these strings when trace output is off.
    if (LOGGER.isTraceEnabled()) {
      LOGGER.trace(".FeedbackPacketVersion3: " + toString());
      LOGGER.trace(" Data from panel: "
          + " protocolVersion:" + protocolVersion
          + " feedbackType:" + feedbackType
          + " feedbackAction:" + feedbackAction
          + " isValidFeedback:" + isValidFeedback
          + " isHotState:" + isHotState
          + " stationId:" + stationId
          + " hostName:" + hostName);
    }
  }

  /** Constructor from given values.
  * @param type feedback type
  * @param action feedback action
  * @param state feedback state
  * @param progress progress in percent
  * @param hotState hot state flag
  * @param id station id
  * @param name host name
  */
  public FeedbackPacketVersion3(FeedbackType type, FeedbackAction action, FeedbackState state,
      int progress, boolean hotState, int id, String name) {
    // Total times and module fields are left at -1 and null, and the packet is marked invalid
    // regardless of the arguments.
    protocolVersion = FEEDBACK_PROTOCOL_VERSION;
    feedbackType = type;
    feedbackAction = action;
    feedbackState = state;
    feedbackProgress = progress;
    isHotState = hotState;
    stationId = id;
    hostName = name;
    isValidFeedback = false;
  }

  /**
   * Accepts started, waitingForConnection and retry. It returns false for progress and finished,
   * leaving them to the status-byte checks, and logs an error only for undefined.
   */
  private static boolean checkAction(FeedbackAction action, byte[] data) {
    boolean isValidAction = false;
    switch (action) {
    case started:
      isValidAction = true;
      break;
    case progress:
      // fall-through
    case finished:
      break;
    case waitingForConnection:
      // fall-through
    case retry:
      isValidAction = true;
      break;
    default:
      LOGGER.error(".FeedbackPacketVersion3: Unexpected feedback action " + action);
      isValidAction = false;
    }
    return isValidAction;
  }

  /**
   * ok and the six fault states are all valid, since a fault is still a well-formed report; only
   * undefined reaches the default branch.
   */
  private static boolean checkState(FeedbackState state) {
    boolean isValidState = false;
    switch (state) {
    case ok:
      isValidState = true;
      break;
    case environmentFault:
      // fall-through
    case IpXferTimeout:
      // fall-through
    case IpXferFault:
      // fall-through
    case incompatiblePackage:
      // fall-through
    case flashEraseProgramFault:
      // fall-through
    case genericFault:
      isValidState = true;
      break;
    default:
      LOGGER.error(".FeedbackPacketVersion3: Unexpected state " + state);
      isValidState = false;
    }
    return isValidState;
  }

  @Override
  public String toString() {
    // Example output: "main, progress=42, hotState=false, hostId=3, hostName=abc". Elapsed and
    // remaining times are omitted only when 0, so unparsed values of -1 still appear.
    StringBuilder sb = new StringBuilder(STR_BUILDER_CAPACITY);
    sb.append(feedbackType);
    sb.append(", ");
    sb.append(feedbackAction);
    if (feedbackAction == FeedbackAction.progress) {
      sb.append('=');
      sb.append(String.valueOf(feedbackProgress));
    } else if (feedbackAction == FeedbackAction.finished) {
      sb.append("=");
      sb.append(feedbackState);
    }
    sb.append(", hotState=");
    sb.append(isHotState);
    sb.append(", hostId=");
    sb.append(stationId);
    sb.append(", hostName=");
    sb.append(hostName);
    if (totalElapsedTime != 0) {
      sb.append(", totalElapsedTime=");
      sb.append(totalElapsedTime);
    }
    if (totalRemainingTime != 0) {
      sb.append(", totalRemainingTime=");
      sb.append(totalRemainingTime);
    }
    if (feedbackType == FeedbackType.additionalModule) {
      sb.append(", module name=");
      sb.append(moduleName);
      sb.append(", family=");
      sb.append(moduleFamily);
      sb.append(", type=");
      sb.append(moduleType);
      sb.append(", address=");
      sb.append(moduleAddress);
      // A parent address of 0 or -1 is left out of the text.
      if (parentModuleAddress > 0) {
        sb.append(", parentModuleAddress=");
        sb.append(parentModuleAddress);
      }
    }
    return sb.toString();
  }

  /** Convert to int.
   * @param data bytes from panel
   * @param position and size of data
   * @result int value
   */
  private static int getInt(byte[] data, FeedbackPositions position) {
    // The result is either 0..255 for one byte or 0..65535 for two.
    int result = -1;
    int index = position.getPosition();
    int size = position.getSize();
    if (size == 1) { // convert 1 byte to 1 int
      result = (data[index] & DATA_MASK);
    } else if (size == 2) { // convert 2 bytes to 1 int
      // Bytes 0x01 and 0x2C give (1 << 8) + 44 = 300.
      result = ((data[index] & DATA_MASK) << DATA_SHIFT) + (data[index + 1] & DATA_MASK);
    } else {
      // In the table, only HOST_NAME and MODULE_NAME have another width, and those are read
      // through getString instead.
      throw new IllegalArgumentException("Can't convert " + size + " bytes to int!");
    }
    return result;
  }

  private static String getString(byte[] data, FeedbackPositions position) {
    // Reads exactly size bytes from the offset; the constructor's PACKET_SIZE check is what keeps
    // this range inside the array.
    return new String(data, position.getPosition(), position.getSize()).trim();
  }

  /** Correct received packet?.
  * @return true when feedback received is valid
  */
  @Override
  public final boolean isValidFeedback() {
    return isValidFeedback;
  }

  /** Packet from sw-update main module?. */
  @Override
  public final boolean isSwUpdateStateMessage() {
    // Every main-type action except progress counts as a state message, including undefined.
    if ((feedbackType == FeedbackType.main) && (feedbackAction != FeedbackAction.progress)) {
      return true;
    }

    return false;
  }

  /** Packet progress message from sw-update main module?. */
  @Override
  public final boolean isSwUpdateProgressMessage() {
    if ((feedbackType == FeedbackType.main) && (feedbackAction == FeedbackAction.progress)) {
      return true;
    }

    return false;
  }

  /** get swUpdate state.
  * @return sw state on panel
  */
  @Override
  public final int getSwUpdateState() {
    // init with invalid flag
    int swUpdateState = -1;

    // Mapping: any action still running gives 0, finished with ok gives 1, finished with any fault
    // gives 2, and undefined leaves -1 and logs a warning.
    switch (feedbackAction) {
    case started:
      // fall-through
    case progress:
      // fall-through
    case waitingForConnection:
      // fall-through
    case retry:
      swUpdateState = 0;
      break;
    case finished:
      swUpdateState = feedbackState == FeedbackState.ok ? 1 : 2;
      break;
    default:
      LOGGER.warn(".getSwUpdateState: Unexpected action " + feedbackAction);
    }
    return swUpdateState;
  }

  /** get swUpdate progress.
  *  @return sw update progress on panel
  */
  @Override
  public final int getSwUpdateProgress() {
    return feedbackProgress;
  }


  /** Packet fw update main module message?. */
  @Override
  public boolean isFwUpdateStateMessage() {
    // Any action on an additionals packet counts, including progress.
    if (feedbackType == FeedbackType.additionals) {
      return true;
    }

    return false;
  }

  /** Packet fw update module state message?. */
  @Override
  public boolean isFwUpdateModuleStateMessage() {
    if (feedbackType == FeedbackType.additionalModule) {
      return true;
    }

    return false;
  }

  /** getFwUpdateState.
   * @return fw state on panel
   */
  @Override
  public int getFwUpdateState() {
    int state = -1;
    // Uses the same mapping as getSwUpdateState.
    switch (feedbackAction) {
    case started:
      // fall-through
    case progress:
      // fall-through
    case waitingForConnection:
      // fall-through
    case retry:
      state = 0;
      break;
    case finished:
      state = feedbackState == FeedbackState.ok ? 1 : 2;
      break;
    default:
      LOGGER.warn(".getFwUpdateState: Unexpected action " + feedbackAction);
    }
    return state;
  }


  /** fwUpdateModuleFamily.
   * @return module family type on panel
   */
  @Override
  public int getFwUpdateModuleFamily() {
    return moduleFamily;
  }

  /** fwUpdateModuleType.
   * @return module type on panel
   */
  @Override
  public int getFwUpdateModuleType() {
    return moduleType;
  }

  /** fwUpdateModuleAddress.
   * @return module address on panel
   */
  @Override
  public int getFwUpdateModuleAddress() {
    return moduleAddress;
  }


  /** getFwUpdateParentModuleAddress.
   * @return parent module address on panel
   */
  @Override
  public int getFwUpdateParentModuleAddress() {
    return parentModuleAddress;
  }

  /** fwUpdateModuleState.
   * @return module state on panel
   */
  @Override
  public int getFwUpdateModuleState() {
    // Differs from the other state getters: retry gives 2 and a finished fault gives 3, so callers
    // must not mix these codes with getFwUpdateState.
    int state = -1;
    switch (feedbackAction) {
    case started:
      // fall-through
    case progress:
      // fall-through
    case waitingForConnection:
      state = 0;
      break;
    case finished:
      state = feedbackState == FeedbackState.ok ? 1 : 3;
      break;
    case retry:
      state = 2;
      break;
    default:
      LOGGER.warn(".getFwUpdateModuleState: Unexpected action " + feedbackAction);
    }
    return state;
  }

  public int getHostId() {
    return stationId;
  }

  public FeedbackType getType() {
    return feedbackType;
  }

  public FeedbackAction getAction() {
    return feedbackAction;
  }

  public FeedbackState getState() {
    return feedbackState;
  }

  public String getHostName() {
    return hostName;
  }

  public boolean isHotState() {
    return isHotState;
  }

  public int getTotalElapsedTime() {
    return totalElapsedTime;
  }

  public int getTotalRemainingTime() {
    return totalRemainingTime;
  }

  /** Module family.
   * @return family of module on panel or -1 if not available
   */
  public int getModuleFamily() {
    return moduleFamily;
  }

  /** Module type.
   * @return type of module on panel or -1 if not available
   */
  public int getModuleType() {
    return moduleType;
  }

  /** Module address.
   * @return address of module on panel or -1 if not available
   */
  public int getModuleAddress() {
    return moduleAddress;
  }

  /** Parent module address.
   * @return address of parent module on panel or -1 if not available
   */
  public int getParentModuleAddress() {
    return parentModuleAddress;
  }

  /** Module name.
   * @return name of module on panel or null if not available
   */
  public String getModuleName() {
    return moduleName;
  }

  /** Finished feedback received?
   */
  boolean isFinished() {
    // Returns true only when the action byte was 2 (finished), whatever the state.
    if (getAction() == FeedbackAction.finished) {
      return true;
    }

    return false;
  }

  /**
   * Each constant's value equals the ACTION byte; getEnum searches linearly and maps unknown
   * bytes, as well as 0, to undefined.
   */
  public enum FeedbackAction {
    undefined(0),
    started(1),
    finished(2),
    progress(3),
    waitingForConnection(4),
    retry(5);

    private int feedbackActionValue;

    private FeedbackAction(int type) {
      feedbackActionValue = type;
    }

    public int getValue() {
      return feedbackActionValue;
    }

    public static FeedbackAction getEnum(int value) {
      for (FeedbackAction aType : FeedbackAction.values()) {
        if (aType.getValue() == value) {
          return aType;
        }
      }
      return FeedbackAction.undefined;
    }
  }

  /**
   * Each entry gives a byte offset and a width. Offsets are written by hand and must stay
   * contiguous with the previous entry, because PACKET_SIZE is computed from widths alone.
   * RESERVED is never read, but its byte still counts toward the size.
   */
  private enum FeedbackPositions {
    PROTOCOL_VERSION(0, 1),
    TYPE(1, 1),
    ACTION(2, 1),
    STATUS(3, 1),
    HOT_STATE(4, 1),
    RESERVED(5, 1),
    TOTAL_ELAPSED_TIME(6, 2),
    TOTAL_REMAINING_TIME(8, 2),
    HOST_ID(10, 1),
    HW_FAMILY(11, 1),
    HW_TYPE(12, 2),
    HW_PARENT_COMM_ADDRESS(14, 1),
    HW_COMM_ADDRESS(15, 1),
    HOST_NAME(16, 32),
    MODULE_NAME(48, 32);

    private final int position;
    private final int size;

    FeedbackPositions(int pos, int length) {
      this.position = pos;
      this.size = length;
    }

    public int getPosition() {
      return position;
    }

    public int getSize() {
      return size;
    }

    /**
     * Adding an entry grows the minimum accepted packet length automatically.
     */
    public static int getPacketSize() {
      int size = 0;
      for (FeedbackPositions pos : FeedbackPositions.values()) {
        size += pos.getSize();
      }
      return size;
    }

    @Override
    public String toString() {
      return "position: " + getPosition() + ", size: " + getSize();
    }
  }

  /**
   * undefined uses -1, a value getEnum can never receive from the unsigned status byte, so it is
   * returned only as the fallback.
   */
  public enum FeedbackState {
    undefined(-1),
    ok(0),
    environmentFault(1),
    IpXferTimeout(2),
    IpXferFault(3),
    incompatiblePackage(4),
    flashEraseProgramFault(5),
    genericFault(6);

    private int feedbackStateValue;

    private FeedbackState(int state) {
      feedbackStateValue = state;
    }

    public int getValue() {
      return feedbackStateValue;
    }

    public static FeedbackState getEnum(int value) {
      for (FeedbackState aType : FeedbackState.values()) {
        if (aType.getValue() == value) {
          return aType;
        }
      }
      return FeedbackState.undefined;
    }
  }

  /**
   * Values match the TYPE byte; 0 and any unknown byte both give undefined, and the constructor
   * rejects that.
   */
  public enum FeedbackType {
    undefined(0),
    main(1),
    additionals(2),
    additionalModule(3),
    voiceLib(4);

    private int feedbackTypeValue;

    private FeedbackType(int type) {
      feedbackTypeValue = type;
    }

    public int getValue() {
      return feedbackTypeValue;
    }

    public static FeedbackType getEnum(int value) {
      for (FeedbackType aType : FeedbackType.values()) {
        if (aType.getValue() == value) {
          return aType;
        }
      }
      return FeedbackType.undefined;
    }
  }
}
