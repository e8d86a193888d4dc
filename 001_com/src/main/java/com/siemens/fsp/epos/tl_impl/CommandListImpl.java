/*
 * Keeps an ordered list of CommandInfo entries and converts the list to and from a codec buffer as
 * a count followed by one construct per entry. addCommandInfo replaces any entry whose Command is
 * the same object. The lookup and update methods scan the list linearly and act only on the first
 * entry with an identical Command. getCommandInfo sorts the backing list in place by ordering
 * index before copying it. That sort therefore also changes the order that equals, hashCode and
 * encode see afterwards.
 */
package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.tl.AccessLevel;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.CommandList;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.types.HashCodeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * implementation of interface CommandList
 */
public class CommandListImpl implements CommandList {

  /**
   * Static logger shared by all lists and set by the first constructed list; it is used only to
   * log the overflow error in the bounded encode.
   */
  private static Logger log = null;

  /**
   * Raw list of CommandInfo entries. Its order is insertion order until getCommandInfo sorts it,
   * and equals, hashCode and encode all depend on that order.
   */
  private ArrayList cmdList = new ArrayList();

  /**
   * constructor
   */
  CommandListImpl() {
    if (log == null)
      log = Logging.getLogger(TypeLibrary.class.getName());
  }

  static CommandListImpl create() {
    return new CommandListImpl();
  }

  static CommandListImpl create(DecodeData buffer) throws DecodeDataException {
    CommandListImpl result = new CommandListImpl();
    result.decode(buffer);
    return result;
  }

  /* (non-Javadoc)
   * @see com.siemens.fsp.epos.tl.CommandList#addCommandInfo(
   *                                                     com.siemens.fsp.epos.tl.CommandInfo)
   */
  public void addCommandInfo(CommandInfo commandInfo) {
    // Matching uses == on the Command objects. The old entry is removed and the new one appended
    // at the end, so a replaced command moves to the last position until the next sort.
    Iterator iter = cmdList.iterator();
    CommandInfo cInfo = null;
    boolean found = false;
    while (iter.hasNext()) {
      cInfo = (CommandInfo) iter.next();
      if (cInfo.getCommand() == commandInfo.getCommand()) {
        found = true;
        break;
      }
    }
    if (found)
      cmdList.remove(cInfo);

    cmdList.add(commandInfo);
  }

  /* (non-Javadoc)
   * @see com.siemens.fsp.epos.tl.CommandList#getCommandInfo()
   */
  public CommandInfo[] getCommandInfo() {
    // Sorts the backing list itself through CommandInfo.compareTo, that is by ordering index;
    // Collections.sort is stable, so entries with equal indexes keep their current relative order.
    Collections.sort(cmdList);
    return (CommandInfo[])cmdList.toArray(new CommandInfo[cmdList.size()]);
  }

  /* (non-Javadoc)
   * @see com.siemens.fsp.epos.tl.CommandList#setDisabledFlag(
        com.siemens.fsp.epos.tl.Command, boolean)
   */
  public boolean setDisabledFlag(Command command, boolean disabledFlag) {
    // Returns false when no entry has this exact Command object; only the first match is updated.
    boolean found = false;
    Iterator iter = cmdList.iterator();
    CommandInfo cInfo = null;
    while (iter.hasNext()) {
      cInfo = (CommandInfo) iter.next();
      if (cInfo.getCommand() == command) {
        found = true;
        cInfo.setDisabled(disabledFlag);
        break;
      }
    }
    return found;
  }

  /* (non-Javadoc)
   * @see com.siemens.fsp.epos.tl.CommandList#getDisabledFlag(
        com.siemens.fsp.epos.tl.Command)
   */
  public boolean getDisabledFlag(Command command) {
    // Returns false both for an enabled command and for a command not in the list, so callers
    // cannot tell those cases apart from this result.
    boolean disabled = false;
    Iterator iter = cmdList.iterator();
    CommandInfo cInfo = null;
    while (iter.hasNext()) {
      cInfo = (CommandInfo)iter.next();
      if (cInfo.getCommand() == command) {
        disabled = cInfo.isDisabled();
        break;
      }
    }
    return disabled;
  }

  /* (non-Javadoc)
   * @see com.siemens.fsp.epos.tl.CommandList#setAccessLevel(
        com.siemens.fsp.epos.tl.Command, com.siemens.fsp.epos.tl.AccessLevel)
   */
  public boolean setAccessLevel(Command command, AccessLevel accessLevel) {
    boolean found = false;
    Iterator iter = cmdList.iterator();
    CommandInfo cInfo = null;
    while (iter.hasNext()) {
      cInfo = (CommandInfo) iter.next();
      if (cInfo.getCommand() == command) {
        cInfo.setRequiredAccessLevel(accessLevel);
        found = true;
        break;
      }
    }
    return found;
  }

  /* (non-Javadoc)
   * @see com.siemens.fsp.epos.tl.CommandList#getAccessLevel(
                                                 com.siemens.fsp.epos.tl.Command)
   */
  public AccessLevel getAccessLevel (Command command) {
    // Returns null when no entry has this exact Command object.
    AccessLevel level = null;
    Iterator iter = cmdList.iterator();
    CommandInfo cInfo = null;
    while (iter.hasNext()) {
      cInfo = (CommandInfo) iter.next();
      if (cInfo.getCommand() == command) {
        level = cInfo.getRequiredAccessLevel();
        break;
      }
    }
    return level;
  }

  /* (non-Javadoc)
   * @see java.lang.Object#equals(java.lang.Object)
   */
  public boolean equals(Object other) {
    // Compares entry by entry in list order, so two lists holding equal entries in different
    // orders are not equal.
    if (other instanceof CommandListImpl) {
      if (this.cmdList != null) {
        if (this.cmdList.size() == ((CommandListImpl)other).cmdList.size()) {
          for (int i = 0; i < cmdList.size(); i++) {
            if (!((CommandInfo)cmdList.get(i)).equals(
                                 ((CommandListImpl)other).cmdList.get(i)))
              return false;
          }
          return true;
        } else 
          return false;
      } else {
        if ((this.cmdList == null) && (((CommandListImpl)other).cmdList == null))
          return true;
        else
          return false;
      }
    } else
      return false;    	
  }

  /* (non-Javadoc)
   * @see java.lang.Object#hashCode()
   */
  public int hashCode() {
    // Folds in every entry in list order, which matches the order-sensitive equals.
    int result = 23;
    if (this.cmdList != null) {

      Iterator iter = cmdList.iterator();
      while (iter.hasNext())
        result = HashCodeUtil.hash(result,iter.next());
    }

    return result;
  }

  /* (non-Javadoc)
   * @see com.siemens.fsp.quickstep.codec.Encodable#encode(
                                 com.siemens.fsp.quickstep.codec.EncodeData)
   */
  public void encode(EncodeData buffer) throws EncodeDataException {
    // Wire format: the entry count under tag 0, then each entry's own fields wrapped in a
    // construct with tag 1; decode reads the same layout.
    buffer.encodeUnsigned(0, cmdList.size());
    Iterator iter = cmdList.iterator();
    CommandInfo commandInfo;
    while (iter.hasNext()) {
      commandInfo = (CommandInfo) iter.next();
      buffer.beginConstruct(1);
      commandInfo.encode(buffer);
      buffer.endConstruct();
    }
  }

  /**
   * Encodes at most maxNum command infos; fails if the list holds more.
   */
  public void encode(EncodeData buffer, int maxNum) throws EncodeDataException {
    // The count written is the smaller of size and maxNum. With 5 entries and maxNum 3, the count
    // 3 and three entries are written first, and only then is the size checked and the exception
    // thrown, so the buffer already holds that truncated list when it propagates.
    buffer.encodeUnsigned(0, Math.min(cmdList.size(), maxNum));
    Iterator iter = cmdList.iterator();
    CommandInfo commandInfo;
    int i = 0;
    while (iter.hasNext() && i < maxNum) {
      commandInfo = (CommandInfo) iter.next();
      buffer.beginConstruct(1);
      commandInfo.encode(buffer);
      buffer.endConstruct();
      ++i;
    }
    if (cmdList.size() > maxNum) {
      String mess = "Number of CommandInfos exceeds limit! "+
                    "Currently used: "+cmdList.size()+
                    "Maximum allowed CommandInfos: "+maxNum;
      log.logp(Level.ERROR, this.getClass().toString(), "encode", mess);
      throw new EncodeDataException(new IllegalArgumentException(mess));
    }
  }

  /* (non-Javadoc)
   * @see com.siemens.fsp.quickstep.codec.Encodable#decode(
                                 com.siemens.fsp.quickstep.codec.DecodeData)
   */
  public void decode(DecodeData buffer) throws DecodeDataException {
    // Entries are appended to whatever the list already holds, without the same-command
    // replacement that addCommandInfo does. Each entry is read inside its own construct, matching
    // encode.
    long size = buffer.decodeUnsigned();
    for (int i = 0; i < size; i++) {
      buffer.beginConstruct();
      CommandInfo ci = TypeLibrary.createCommandInfo(buffer);
      cmdList.add(ci);
      buffer.endConstruct();
    }
  }
  
}
