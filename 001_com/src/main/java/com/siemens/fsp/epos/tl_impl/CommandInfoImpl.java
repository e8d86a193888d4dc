/*
 * Holds the description of one command (the command itself, its group, required access level,
 * parameter and result types, several flags and an ordering index) and converts it to and from a
 * tagged codec buffer. The package-level create methods build either a default instance or one
 * filled by decode. encode always writes the command value first, then writes only the fields that
 * differ from their constructor defaults. decode reads those fields back in the same fixed tag
 * order by peeking at the next tag. equals and hashCode cover every field, clone goes through a
 * private copy constructor, and compareTo orders instances by ordering index alone.
 */
package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.tl.AccessLevel;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandGroup;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.CommandParamType;
import com.siemens.fsp.epos.tl.CommandResultType;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.types.Enum;
import com.siemens.fsp.quickstep.types.HashCodeUtil;
import com.siemens.fsp.quickstep.types.Util;

public final class CommandInfoImpl implements CommandInfo {

  private static Logger log = null;
  
  /**
   * command
   */
  private Command commandName;

  /**
   * group the command is in
   */
  private CommandGroup cmdGroup;

  /**
   * needed access level
   */
  private AccessLevel accessLevel;

  /**
   * command parameter type
   */
  private CommandParamType cmdParamType;
    
  /**
   * command result type
   */
  private CommandResultType cmdResultType;
  
  /**
   * disabled flag
   */
  private boolean disabled;
  
  /**
   * long execution flag
   */
  private boolean longExecution;

  /**
   * confirm response flag
   */
  private boolean confirmResponse;

  /**
   * ordering index
   */
  private int orderingIndex = 0;

  /**
   * flag if the command is part of element command list
   */
  private boolean isPartOfElementCommandList;

  /**
   * flag for command information is part of incident command list
   */
  private boolean isPartOfIncidentCommandList;
  
  /**
   * constructor
   */
  CommandInfoImpl() {
    // The logger is a static field shared by all instances and set lazily by the first constructed
    // instance; it is named after TypeLibrary, not after this class.
    if (log == null)
      log = Logging.getLogger(TypeLibrary.class.getName());
    // These defaults are the same values encode skips writing, so any field absent from a buffer
    // decodes back to what the sender held; cmdGroup stays null, and encode writes no group in
    // that case.
    commandName = Command.UNDEFINED;
    cmdParamType = CommandParamType.NONE;
    cmdResultType = CommandResultType.NONE;
    accessLevel = AccessLevel.LEVEL1;
  }
  
  /**
   * clone constructor
   * 
   * @param ci CommandInfo to clone (always an CommandInfoImpl)
   */
  private CommandInfoImpl(CommandInfoImpl ci) {
    // clone is called without a null check on commandName, accessLevel, cmdParamType and
    // cmdResultType, so these must be non-null here; only cmdGroup is allowed to be null.
    commandName = (Command) ci.commandName.clone();
    cmdGroup = ci.cmdGroup == null ? null : (CommandGroup) ci.cmdGroup.clone();
    disabled = ci.disabled;
    accessLevel = (AccessLevel) ci.accessLevel.clone();
    cmdParamType = (CommandParamType) ci.cmdParamType.clone();
    cmdResultType = (CommandResultType) ci.cmdResultType.clone();
    longExecution = ci.longExecution;
    confirmResponse = ci.confirmResponse;
    orderingIndex = ci.orderingIndex;
    isPartOfElementCommandList = ci.isPartOfElementCommandList;
    isPartOfIncidentCommandList = ci.isPartOfIncidentCommandList;
  }

  /**
   * Package-level factories: create() gives an instance with the constructor defaults, and
   * create(buffer) decodes over those defaults, so every field missing from the buffer keeps its
   * default.
   */
  static CommandInfoImpl create() {
    return new CommandInfoImpl();
  }

  static CommandInfoImpl create(DecodeData buffer) throws DecodeDataException {
    CommandInfoImpl result = new CommandInfoImpl();
    result.decode(buffer);
    return result;
  }

  /* (non-Javadoc)
   * @see com.siemens.fsp.epos.tl.CommandInfo#isDisabled()
   */
  public boolean isDisabled() {
    return this.disabled;
  }
  
  /* (non-Javadoc)
   * @see com.siemens.fsp.epos.tl.CommandInfo#setDisabled(boolean)
   */
  public void setDisabled(boolean disabled) {
    this.disabled = disabled;
  }
  
  /* (non-Javadoc)
   * @see com.siemens.fsp.epos.tl.CommandInfo#getRequiredAccessLevel()
   */
  public AccessLevel getRequiredAccessLevel() {
    return accessLevel;
  }

  /* (non-Javadoc)
   * @see com.siemens.fsp.epos.tl.CommandInfo#setRequiredAccessLevel(com.siemens.fsp.epos.tl.AccessLevel)
   */
  public void setRequiredAccessLevel(AccessLevel accessLevel) {
    this.accessLevel = accessLevel;
  }

  /* (non-Javadoc)
   * @see com.siemens.fsp.epos.tl.CommandInfo#getCommandParamType()
   */
  public CommandParamType getCommandParamType() {
    return this.cmdParamType;
  }
  
  /* (non-Javadoc)
   * @see com.siemens.fsp.epos.tl.CommandInfo#setCommandParamType(com.siemens.fsp.epos.tl.CommandParamType)
   */
  public void setCommandParamType(CommandParamType type) {
    this.cmdParamType = type;
  }
  
  /* (non-Javadoc)
   * @see com.siemens.fsp.epos.tl.CommandInfo#getCommandResultType()
   */
  public CommandResultType getCommandResultType() {
    return this.cmdResultType;
  }
  
  /* (non-Javadoc)
   * @see com.siemens.fsp.epos.tl.CommandInfo#setCommandResultType(com.siemens.fsp.epos.tl.CommandResultType)
   */
  public void setCommandResultType(CommandResultType type) {
    this.cmdResultType = type;
  }
  
  /* (non-Javadoc)
   * @see com.siemens.fsp.epos.tl.CommandInfo#isLongExecution()
   */
  public boolean isLongExecution() {
    return this.longExecution;
  }
  
  /* (non-Javadoc)
   * @see com.siemens.fsp.epos.tl.CommandInfo#setLongExecution(boolean)
   */
  public void setLongExecution(boolean value) {
    this.longExecution = value;
  }
  
  /* (non-Javadoc)
   * @see com.siemens.fsp.epos.tl.CommandInfo#isConfirmResponse() 
   */
  public boolean isConfirmResponse() {
    return this.confirmResponse;
  }
  
  /* (non-Javadoc)
   * @see com.siemens.fsp.epos.tl.CommandInfo#setConfirmResponse(boolean) 
   */
  public void setConfirmResponse(boolean value) {
    this.confirmResponse = value;
  }
  
  /* (non-Javadoc)
   * @see com.siemens.fsp.epos.tl.CommandInfo#getCommandGroup()
   */
  public CommandGroup getCommandGroup() {
    return cmdGroup;
  }

  /* (non-Javadoc)
   * @see com.siemens.fsp.epos.tl.CommandInfo#setCommandGroup(com.siemens.fsp.epos.tl.CommandGroup)
   */
  public void setCommandGroup(CommandGroup cg) {
    cmdGroup = cg;
  }

  /* (non-Javadoc)
   * @see com.siemens.fsp.epos.tl.CommandInfo#getCommand()
   */
  public Command getCommand() {
    return commandName;
  }

  /* (non-Javadoc)
   * @see com.siemens.fsp.epos.tl.CommandInfo#setCommand(com.siemens.fsp.epos.tl.Command)
   */
  public void setCommand(Command command) {
    // Mapping null to UNDEFINED keeps commandName non-null through this setter, which toString and
    // encode rely on because they call methods on it directly.
    if (command == null)
      commandName = Command.UNDEFINED;
    else
      commandName = command;
  }

  /* (non-Javadoc)
   * @see com.siemens.fsp.epos.tl.CommandInfo#setOrderingIndex(int)
   */
  public void setOrderingIndex(int orderingIndex) {
    // This value is the only criterion in compareTo, so it decides where this entry lands when a
    // CommandListImpl sorts its entries.
    this.orderingIndex = orderingIndex;
  }
  
  /* (non-Javadoc)
   * @see com.siemens.fsp.epos.tl.CommandInfo#getOrderingIndex()
   */
  public int getOrderingIndex() {
    return orderingIndex;
  }
  
  /* (non-Javadoc)
   * @see com.siemens.fsp.epos.tl.CommandInfo#setPartOfElementCommandList(boolean)
   */
  public void setPartOfElementCommandList(boolean isPartOfElementCommandList) {
    this.isPartOfElementCommandList = isPartOfElementCommandList;
  }
  
  /* (non-Javadoc)
   * @see com.siemens.fsp.epos.tl.CommandInfo#isPartOfElementCommandList()
   */
  public boolean isPartOfElementCommandList() {
    return isPartOfElementCommandList;
  }

  /* (non-Javadoc)
   * @see com.siemens.fsp.epos.tl.CommandInfo#setPartOfIncidentCommandList(boolean)
   */
  public void setPartOfIncidentCommandList(boolean isPartOfIncidentCommandList) {
    this.isPartOfIncidentCommandList = isPartOfIncidentCommandList;
  }

  /* (non-Javadoc)
   * @see com.siemens.fsp.epos.tl.CommandInfo#isPartOfIncidentCommandList()
   */
  public boolean isPartOfIncidentCommandList() {
    return isPartOfIncidentCommandList;
  }

  /**
   * Only another CommandInfoImpl can compare equal; any other CommandInfo implementation gives
   * false even with identical values. cmdGroup may be null and goes through Util.compare like the
   * other object fields.
   */
  public boolean equals(Object other) {
    if (other instanceof CommandInfoImpl) {
      final CommandInfoImpl o = (CommandInfoImpl) other;
      return Util.compare(this.accessLevel, o.accessLevel) &&
             Util.compare(this.cmdGroup, o.cmdGroup) &&
             Util.compare(this.commandName, o.commandName) &&
             Util.compare(this.cmdParamType, o.cmdParamType) &&
             Util.compare(this.cmdResultType, o.cmdResultType) &&
             this.disabled == o.disabled &&
             this.longExecution == o.longExecution &&
             this.confirmResponse == o.confirmResponse &&
             this.orderingIndex == o.orderingIndex &&
             this.isPartOfElementCommandList == 
               o.isPartOfElementCommandList &&
             this.isPartOfIncidentCommandList == 
               o.isPartOfIncidentCommandList;
    }
    return false;
  }

  /**
   * Hashes exactly the fields that equals compares, so equal instances get equal hash codes; the
   * hashing order differs from the order in equals, which has no effect on that consistency.
   */
  public int hashCode() {
    int result = 23;
    result = HashCodeUtil.hash(result, this.cmdGroup);
    result = HashCodeUtil.hash(result, this.commandName);
    result = HashCodeUtil.hash(result, this.cmdParamType);
    result = HashCodeUtil.hash(result, this.cmdResultType);
    result = HashCodeUtil.hash(result, this.disabled);
    result = HashCodeUtil.hash(result, this.accessLevel);
    result = HashCodeUtil.hash(result, this.longExecution);
    result = HashCodeUtil.hash(result, this.confirmResponse);
    result = HashCodeUtil.hash(result, this.orderingIndex);
    result = HashCodeUtil.hash(result, this.isPartOfElementCommandList);
    result = HashCodeUtil.hash(result, this.isPartOfIncidentCommandList);
    return result;
  }
  
  /**
   * commandName.toString() is called directly, while the other fields rely on string
   * concatenation, so a null cmdGroup prints as "null".
   */
  public String toString() {
    return "(name=" + commandName.toString() +
           ", group=" + cmdGroup +
           ", disabled=" + disabled + 
           ", accLev=" + accessLevel + 
           ", param=" + cmdParamType +
           ", result=" + cmdResultType +
           ", long=" + longExecution +
           ", confResp=" + confirmResponse +
           ", orderingIndex=" + orderingIndex +
           ", isPartOfElementCommandList=" + isPartOfElementCommandList +
           ", isPartOfIncidentCommandList=" + isPartOfIncidentCommandList + ")";
  }

  /**
   * decode checks the optional tags in ascending order from TAG_CMDGROUP to TAG_PART_OF_INCI_LIST,
   * so encode must emit present fields in that same ascending order; a new field needs a new tag
   * and a matching position in both methods.
   */
  static final int TAG_COMMAND = 0,
                   TAG_TEXT = 1,
                   TAG_CMDGROUP = 2,
                   TAG_DISABLED = 3,
                   TAG_LEVEL = 4,
                   TAG_PARAMTYPE = 5,
                   TAG_RESULTTYPE = 6,
                   TAG_LONGEX = 7,
                   TAG_CONFIRM_RESPONSE = 8,
                   TAG_ORDERING_INDEX = 9,
                   TAG_PART_OF_ELEM_LIST = 10,
                   TAG_PART_OF_INCI_LIST = 11;

  /**
   * The command is always written; every other field is written only when it is non-default. For
   * example, a command with disabled=true and orderingIndex=5 writes TAG_COMMAND, TAG_DISABLED and
   * TAG_ORDERING_INDEX and nothing else.
   */
  public void encode(EncodeData buffer) throws EncodeDataException {
    buffer.encodeUnsigned(TAG_COMMAND, commandName.toInt());
    if (cmdGroup != null)
      buffer.encodeUnsigned(TAG_CMDGROUP, cmdGroup.toInt());
    if (disabled)
      buffer.encodeBoolean(TAG_DISABLED, disabled);
    if (accessLevel != AccessLevel.LEVEL1)
      buffer.encodeUnsigned(TAG_LEVEL, accessLevel.toInt());
    if (cmdParamType != CommandParamType.NONE)
      buffer.encodeUnsigned(TAG_PARAMTYPE, cmdParamType.toInt());
    if (cmdResultType != CommandResultType.NONE)
      buffer.encodeUnsigned(TAG_RESULTTYPE, cmdResultType.toInt());
    if (longExecution)
      buffer.encodeBoolean(TAG_LONGEX, longExecution);
    if (confirmResponse)
      buffer.encodeBoolean(TAG_CONFIRM_RESPONSE, confirmResponse);
    if (orderingIndex != 0)
      buffer.encodeUnsigned(TAG_ORDERING_INDEX, orderingIndex);
    if (isPartOfElementCommandList)
      buffer.encodeBoolean(TAG_PART_OF_ELEM_LIST, isPartOfElementCommandList);
    if (isPartOfIncidentCommandList)
      buffer.encodeBoolean(TAG_PART_OF_INCI_LIST, isPartOfIncidentCommandList);
  }

  public void decode(DecodeData buffer) throws DecodeDataException {
    // The first value is read without checking its tag because encode always writes the command
    // first. The unsigned long is narrowed to int before lookup.
    commandName = Command.valueOf((int) buffer.decodeUnsigned());
    // Each optional field is read only if the next tag matches. Fields whose tags are absent keep
    // their current values, which are the constructor defaults when called from create(buffer). A
    // field that appeared out of ascending order would not match the peek at its turn and would
    // not be read here.
    if (buffer.peekTag() == TAG_CMDGROUP)
      cmdGroup = CommandGroup.valueOf((int) buffer.decodeUnsigned());
    if (buffer.peekTag() == TAG_DISABLED)
      disabled = buffer.decodeBoolean();
    if (buffer.peekTag() == TAG_LEVEL)
      accessLevel = (AccessLevel) Enum.valueOf(AccessLevel.class,
                          (int) buffer.decodeUnsigned());
    if (buffer.peekTag() == TAG_PARAMTYPE)
      cmdParamType = (CommandParamType) Enum.valueOf(CommandParamType.class,
                                (int) buffer.decodeUnsigned());
    if (buffer.peekTag() == TAG_RESULTTYPE)
      cmdResultType = (CommandResultType) 
                        Enum.valueOf(CommandResultType.class,
                                (int) buffer.decodeUnsigned());
    if (buffer.peekTag() == TAG_LONGEX)
      longExecution = buffer.decodeBoolean();
    if (buffer.peekTag() == TAG_CONFIRM_RESPONSE)
      confirmResponse = buffer.decodeBoolean();
    if (buffer.peekTag() == TAG_ORDERING_INDEX)
      orderingIndex = (int) buffer.decodeUnsigned();
    if (buffer.peekTag() == TAG_PART_OF_ELEM_LIST)
      isPartOfElementCommandList = buffer.decodeBoolean();
    if (buffer.peekTag() == TAG_PART_OF_INCI_LIST)
      isPartOfIncidentCommandList = buffer.decodeBoolean();
  }
  
  /* (non-Javadoc)
   * @see java.lang.Object#clone()
   */
  public Object clone() {
    // Produces a new CommandInfoImpl through the copy constructor, with clone called on each
    // non-null object field and primitives copied directly.
    return new CommandInfoImpl(this);
  }

  /**
   * Compares this object with the specified object for order. Returns a
   * negative integer, zero, or a positive integer as this object is less
   * than, equal to, or greater than the specified object.
   * The used criteria is the ordering index.
   * @param another Another object.
   * @see java.lang.Comparable#compareTo(java.lang.Object)
   * @return A negative integer, zero, or a positive integer as this object
   * is less than, equal to, or greater than the specified object.
   */
  public int compareTo(Object another) {
    // Returns the difference of the ordering indexes, so 3 against 7 gives -4 and sorts this
    // first. Against anything that is not a CommandInfo it returns 0, treating the two as equal in
    // order.
    int result = 0;
    if (another instanceof CommandInfo) {
      result = getOrderingIndex() - ((CommandInfo)another).getOrderingIndex();
    }     
    return result;
  }
  
}
