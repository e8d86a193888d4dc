/*
 * Holds a request for a command list, with its inputs (maximum access level, command group,
 * whether a dynamic list is needed) and its result list, and writes them to and reads them from a
 * tagged encoding. Both setCommandList and adoptResult store a result list by first truncating it
 * to the configured limit and then sorting it by ordering index. In either step the field may be
 * replaced by a newly built list. Cache matching and cacheability depend on the inputs alone,
 * while equals and hashCode also cover the result. encode and decode handle the optional fields in
 * one fixed tag order, and decode depends on that order.
 */
package com.siemens.fsp.epos.rs_impl;

import com.siemens.fsp.epos.rs.CommandListRequest;
import com.siemens.fsp.epos.rs.Request;
import com.siemens.fsp.epos.rs.RequestServer;
import com.siemens.fsp.epos.rs.RequestType;
import com.siemens.fsp.epos.tl.AccessLevel;
import com.siemens.fsp.epos.tl.CommandGroup;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.CommandList;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.types.HashCodeUtil;
import com.siemens.fsp.quickstep.types.Util;

import java.util.Arrays;
import java.util.Comparator;

/**
 * CommandList request.
 * 
 */
class CommandListRequestImpl extends ElementRequestImpl implements CommandListRequest {

  private static Logger log = Logging.getLogger(RequestServer.class.getName());

  /**
   * Set to LEVEL1 by both constructors, and the setter never makes it null; hashCode and
   * requestFieldsToString call methods on it without a null check.
   */
  private AccessLevel maxAccessLevel;

  /**
   * When true the request is not cacheable; it is encoded only when true, so decoding a request
   * without the tag keeps the current value.
   */
  private boolean dynamicCommandListRequired;

  private CommandGroup commandGroup;

  /**
   * Result of the request; once set through setCommandList or adoptResult it holds at most
   * MAX_NUM_CMDS infos sorted by ordering index.
   */
  private CommandList commandList;

  /**
   * TAG_CHOICE carries the request type ahead of the base construct; the other tags mark the
   * fields in the order encode writes them.
   */
  private static final int TAG_CHOICE = 0;
  private static final int TAG_BASE_ELEMENT_REQUEST = 1;
  private static final int TAG_ACCESSLEVEL = 2;
  private static final int TAG_CMDLISTREQ = 3;
  private static final int TAG_CMDGROUP = 4;
  private static final int TAG_CMDLIST = 5;

  /**
   * Read from the configurator once per instance as it is built, so a later configuration change
   * only affects requests created afterwards.
   */
  private final int MAX_NUM_CMDS = RequestServer.getConfigurator().getLimitCommandInfos();

  /**
   * Constructor with request ID and host ID.
   * 
   * @param requestId The ID of this request.
   * @param creatingHostId The ID of the host the request is created on.
   */
  CommandListRequestImpl(EposObjectId requestId, int creatingHostId) {
    super(requestId, creatingHostId);
    maxAccessLevel = AccessLevel.LEVEL1;
  }

  /**
   * Constructor.
   */
  CommandListRequestImpl() {
    super();
    maxAccessLevel = AccessLevel.LEVEL1;
  }

  /**
   * {@inheritdoc}
   */
  public AccessLevel getMaxAccessLevel() {
    return maxAccessLevel;
  }

  /**
   * {@inheritdoc}
   */
  public void setMaxAccessLevel(AccessLevel level) {
    if (level == null) {
      // A null level falls back to LEVEL1 and is logged as an error instead of being rejected.
      maxAccessLevel = AccessLevel.LEVEL1;
      log.logp(Level.ERROR, this.getClass().toString(), "setMaxAccessLevel",
      "maxAccessLevel cannot be set to null! Setting default value LEVEL1");
    } else {
      maxAccessLevel = level;
    }
  }

  /**
   * {@inheritdoc}
   */
  public boolean isDynamicCommandListRequired() {
    return dynamicCommandListRequired;
  }

  /**
   * {@inheritdoc}
   */
  public void setDynamicCommandListRequired(boolean dynamicCommandListRequired) {
    this.dynamicCommandListRequired = dynamicCommandListRequired;
  }

  /**
   * {@inheritdoc}
   */
  public CommandList getCommandList() {
    return commandList;
  }

  /**
   * {@inheritdoc}
   */
  public void setCommandList(CommandList commandList) {
    this.commandList = commandList;
    // Truncation runs before sorting, so an over-long list keeps its first MAX_NUM_CMDS entries in
    // arrival order, not the lowest indices; with a limit of 2 and indices 5, 1, 3 the kept infos
    // are 5 and 1, stored as 1, 5.
    limitRequestSize();
    // Passes the field rather than the parameter, because limitRequestSize may already have
    // replaced it with a shortened list.
    sortCommandList(this.commandList);
  }

  /**
   * {@inheritdoc}
   */
  public CommandGroup getCommandGroup() {
    return commandGroup;
  }

  /**
   * {@inheritdoc}
   */
  public void setCommandGroup(CommandGroup commandGroup) {
    this.commandGroup = commandGroup;
  }

  /**
   * {@inheritdoc}
   */
  public void adoptResult(Request other) {
    // Only the command list is taken over from the other request; this object's inputs stay as
    // they are, and any other request type is logged and ignored.
    if (other instanceof CommandListRequestImpl) {
      CommandListRequestImpl o = (CommandListRequestImpl)other;
      super.adoptResult(o);
      commandList = o.commandList;
      limitRequestSize();
      sortCommandList(commandList);
    } else {
      log.logp(Level.ERROR, this.getClass().toString(), "adoptResult", "Parameter Request is not of expected type CommandListRequestImpl, but:" + other.getClass().toString());
    }
  }

  /**
   * {@inheritdoc}
   */
  public void adoptResponse() {
    super.adoptResponse();
  }

  /**
   * {@inheritdoc}
   */
  public boolean isCashable() {
    // Returns false exactly when a dynamic command list is required.
    if (dynamicCommandListRequired) {
      return false;
    }
    return true;
  }

  /**
   * {@inheritdoc}
   */
  public boolean equalsCashObject(Object other) {
    if (other instanceof CommandListRequestImpl) {
      CommandListRequestImpl o = (CommandListRequestImpl)other;
      // Compares inputs only, leaving commandList out, so a request without a result can match one
      // that already carries a result; levels and groups are compared by identity.
      return (super.equalsCashObject(other) && (maxAccessLevel == o.maxAccessLevel)
          && (dynamicCommandListRequired == o.dynamicCommandListRequired)
          && (commandGroup == o.commandGroup));
    } else {
      return false;
    }
  }

  /**
   * {@inheritdoc}
   */
  public boolean equals(Object other) {
    if (other instanceof CommandListRequestImpl) {
      CommandListRequestImpl o = (CommandListRequestImpl)other;
      // Unlike equalsCashObject, this also compares the result lists through Util.compare.
      return (super.equals(o) && (maxAccessLevel == o.maxAccessLevel)
          && (dynamicCommandListRequired == o.dynamicCommandListRequired)
          && (commandGroup == o.commandGroup)
          && Util.compare(commandList, o.commandList));
    } else {
      return false;
    }
  }

  /**
   * {@inheritdoc}
   */
  public int hashCode() {
    // Hashes the same fields that equals compares, so equal requests get equal hashes.
    int result = super.hashCode() + 23;
    result = HashCodeUtil.hash(result, maxAccessLevel.toInt());
    result = HashCodeUtil.hash(result, dynamicCommandListRequired);
    result = HashCodeUtil.hash(result, commandGroup);
    result = HashCodeUtil.hash(result, commandList);
    return result;
  }

  //=========================================================================

  /**
   * {@inheritdoc}
   */
  public boolean hasElementTypeResponsibility() {
    // Reports element type responsibility, unlike the element category request, which returns
    // false.
    return true;
  }

  //=========================================================================

  /**
   * {@inheritdoc}
   */
  public void encode(EncodeData buffer) throws EncodeDataException {

    // The request type goes first under TAG_CHOICE; decode does not read it back and starts at the
    // base construct.
    buffer.encodeSigned(TAG_CHOICE, RequestType.COMMANDLISTREQUEST.toInt());
    buffer.beginConstruct(TAG_BASE_ELEMENT_REQUEST);
    super.encode(buffer);
    buffer.endConstruct();

    // Fields at their defaults (LEVEL1, false, null) are left out, and decode then leaves the
    // matching fields at their current values.
    if (maxAccessLevel != AccessLevel.LEVEL1) {
      buffer.encodeUnsigned(TAG_ACCESSLEVEL, maxAccessLevel.toInt());
    }
    if (dynamicCommandListRequired) {
      buffer.encodeBoolean(TAG_CMDLISTREQ, dynamicCommandListRequired);
    }
    if (commandGroup != null) {
      buffer.encodeUnsigned(TAG_CMDGROUP, commandGroup.toInt());
    }

    if (commandList != null) {
      buffer.beginConstruct(TAG_CMDLIST);
      commandList.encode(buffer);
      buffer.endConstruct();
    }

  }

  /**
   * {@inheritdoc}
   */
  public void decode(DecodeData buffer) throws DecodeDataException {

    // Each optional tag is checked with peekTag in the order encode writes them, so a field placed
    // out of that order would be skipped. A missing base construct is only logged as a warning,
    // and decoding goes on.
    if (buffer.peekTag() == TAG_BASE_ELEMENT_REQUEST) {
      buffer.beginConstruct();
      super.decode(buffer);
      buffer.endConstruct();
    } else {
      log.logp(Level.WARN, this
          .getClass().getName(), "decode",
          "expected TAG_BASE_ELEMENT_REQUEST is missing");
    }
    if (buffer.peekTag() == TAG_ACCESSLEVEL) {
      maxAccessLevel = (AccessLevel) com.siemens.fsp.quickstep.types.Enum.valueOf(AccessLevel.class,
          (int) buffer.decodeUnsigned());
    }
    if (buffer.peekTag() == TAG_CMDLISTREQ) {
      dynamicCommandListRequired = buffer.decodeBoolean();
    }
    if (buffer.peekTag() == TAG_CMDGROUP) {
      commandGroup = CommandGroup.valueOf((int) buffer.decodeUnsigned());
    }
    if (buffer.peekTag() == TAG_CMDLIST) {
      buffer.beginConstruct();
      // The decoded list is stored as it is, without the truncation and sorting that
      // setCommandList applies.
      commandList = TypeLibrary.createCommandList(buffer);
      buffer.endConstruct();
    }

  }

  //=========================================================================

  /**
   * Limits the size of the current request to avoid too large requests.
   * The maximum size of the request is configurable.
   * If the request size exceeds the maximum value, an info message is logged
   * and the request is cut down to the maximum size.
   */
  private void limitRequestSize() {
    // A missing list, or one whose getCommandInfo() is null, is left unchanged.
    if (commandList == null || commandList.getCommandInfo() == null) {
      return;
    } else {
      // With a limit of 100 and 130 infos, a new list of the first 100 replaces the field and the
      // request is flagged as truncated; at exactly 100 nothing changes.
      if (commandList.getCommandInfo().length > MAX_NUM_CMDS) {

        // The message string is built only when INFO logging is enabled.
        if (log.isLoggable(Level.INFO)) {
          String mess = "Number of CommandInfos exceeds limit and will be truncated!"
            + " CommandInfos: " + commandList.getCommandInfo().length
            + " Maximum allowed elements: " + MAX_NUM_CMDS;
          log.logp(Level.INFO, this.getClass().getName(), "limitRequestSize", mess);
        }

        CommandList tmpNewCommandList = TypeLibrary.createCommandList();
        CommandInfo[] tmpCommandInfos = commandList.getCommandInfo();
        for ( int i = 0; i < MAX_NUM_CMDS; i++ ) {
          tmpNewCommandList.addCommandInfo(tmpCommandInfos[i]);
        }
        commandList = tmpNewCommandList;
        setTruncated(true);
      }
    }
  }

  /**
   * Sorts the command infos of the given list by their ordering index in ascending order
   * and stores the sorted list as this request's command list.
   */
  private void sortCommandList(CommandList commandList) {
    // A list whose getCommandInfo() returns null is kept as it is, as in limitRequestSize.
    if (commandList == null) {
      return;
    }
    CommandInfo[] commandInfo = commandList.getCommandInfo();
    // With zero or one info there is nothing to order, and the field is not replaced.
    if (commandInfo != null && commandInfo.length > 1) {
      Arrays.sort(commandInfo, new Comparator() {
        public int compare(Object o1, Object o2) {
          // The long indices are compared with branches instead of being subtracted, since a
          // difference of two longs can overflow or not fit the int result.
          long x = ((CommandInfo)o1).getOrderingIndex();
          long y = ((CommandInfo)o2).getOrderingIndex();
          
          if (x > y) {
            return 1;
          } else if (x == y) {
            return 0;
          } else {
            return -1;
          }
        }
      });
      // The sorted infos are copied into a fresh list that replaces the field.
      CommandList tempList = TypeLibrary.createCommandList();
      for (int i = 0; i < commandInfo.length; i++) {
        tempList.addCommandInfo(commandInfo[i]);
      }
      this.commandList = tempList;
    }
  }

  /**
   * {@inheritdoc}
   */
  public boolean checkInputParams() {
    return true;
  }

  /**
   * {@inheritdoc}
   */
  public boolean checkOutputParams() {
    return true;
  }

  /**
   * {@inheritdoc}
   */
  public String requestFieldsToString(boolean isDetailed, String separator) {
    StringBuffer sb = new StringBuffer();
    sb.append(separator);
    // Request fields are appended after those of the superclass; a null group prints as "null".
    sb.append("CommandGroup: "
        + ((commandGroup == null) ? "null" : commandGroup.toString()));
    sb.append(separator);
    sb.append("DynamicCommandList: "
        + dynamicCommandListRequired);
    sb.append(separator);
    sb.append("MaxAccessLevel: "
        + maxAccessLevel.toString());
    return super.requestFieldsToString(isDetailed, separator) + sb.toString();
  }

  /**
   * {@inheritdoc}
   */
  public String resultFieldsToString(boolean isDetailed, String separator) {
    StringBuffer sb = new StringBuffer();
    String cmdListString = "";
    if (commandList == null) {
      cmdListString = "null";
    } else {
      // Null lists print as "null"; otherwise each info is printed through Util.arrayToString, in
      // full when isDetailed is set.
      cmdListString = Util
      .arrayToString(commandList.getCommandInfo(), isDetailed);
    }
    sb.append(separator);
    sb.append("CommandList: " + cmdListString);
    return super.resultFieldsToString(isDetailed, separator) + sb.toString();
  }

  /**
   * {@inheritdoc}
   */
  public String toString() {
    String printout = "";
    printout = "RequestID: " + getRequestId();
    boolean isDetailed = false;
    // Per-info details are printed only when TRACE logging is enabled.
    if ( log.isLoggable(Level.TRACE) ) {
      isDetailed = true;
    }
    printout = printout
      + requestFieldsToString(isDetailed, ",  ")
      + resultFieldsToString(isDetailed, ",  ");
    return printout;
  }
}
