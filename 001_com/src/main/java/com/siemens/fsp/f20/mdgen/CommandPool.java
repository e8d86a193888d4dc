package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.tl.AccessLevel;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>Pool of command infos, keyed by their command.</p>
 */
public abstract class CommandPool
{

  /**
   * A raw, unsynchronized map shared by all users; concurrent updates need outside locking.
   */
  static final Map commandInfos = new HashMap();

  /**
   * Updates the settings of the command info stored for the given command.
   * 
   * @param command                     the general command instance
   * @param orderingIndex               the ordering index of the command
   * @param accessLevel                 the required AccessLevel
   * @param isPartOfElementCommandList  decides if command is part of the element's command list
   * @param isPartOfIncidentCommandList decides if command is part of incident commands list 
   * @return                            true if a command info for the command was found and updated
   */
  public static boolean updateCommand(
      final Command command,
      final int orderingIndex,
      final AccessLevel accessLevel,
      final boolean isPartOfElementCommandList,
      final boolean isPartOfIncidentCommandList
  )
  {
    // Lookup relies on Command's equals and hashCode.
    final CommandInfo commandInfo = (CommandInfo) commandInfos.get(command);

    // A command not in the map is left alone; the false return is the only sign of this.
    if (commandInfo != null)
    {
      commandInfo.setRequiredAccessLevel(accessLevel);
      commandInfo.setOrderingIndex(orderingIndex);
      commandInfo.setPartOfElementCommandList(isPartOfElementCommandList);
      commandInfo.setPartOfIncidentCommandList(isPartOfIncidentCommandList);
      return true;
    }

    return false;
  }

}
