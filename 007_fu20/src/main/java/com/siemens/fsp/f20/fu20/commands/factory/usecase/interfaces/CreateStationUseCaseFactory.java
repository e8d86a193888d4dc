package com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces;

import com.siemens.fsp.f20.fu20.commands.datastructures.LogEntry;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.command.Command;

/**
 * Factory interface for the create station use case.
 * 
 */
public interface CreateStationUseCaseFactory {

    /**
     * Starts the creation of this command for a number of new stations.
     * 
     * @param parent
     *            the parent
     * @param key
     *            the key element of the station
     * @param number
     *            the number of new stations
     * @param mode
     *            the creation mode
     * @param dlinkStation
     *            the dlink station which this station belongs to
     * @param addressesByElement
     *            the address where the station should be added
     * @param offsetsByElement
     *            the offsets to the addresses to add the new elements
     * @param entries
     *            fill this list with log entries about created stations
     * @param context
     *            the command context
     * @return the base command
     */
    Command createBaseCommand(ConfigElement parent, ConfigElement key, int number, CreationMode mode, ConfigElement dlinkStation,
            Map<ConfigElement, Integer> addressesByElement, Map<ConfigElement, Integer> offsetsByElement, List<LogEntry> entries,
            CommandContext context);

    /**
     * Create a base command for the given parent and key element
     * 
     * @param parent
     *            the parent
     * @param key
     *            the key element of the station
     * @param mode
     *            the creation mode
     * @param dlinkStation
     *            the dlink station which this station belongs to
     * @param entries
     *            fill this list with log entries about created stations
     * @param context
     *            the command context
     * @return the base command
     */
    Command createBaseCommand(ConfigElement parent, ConfigElement key, CreationMode mode, ConfigElement dlinkStation, List<LogEntry> entries,
            CommandContext context);

    /**
     * The creation mode for the backbone or another network
     */
    static enum CreationMode {
        /** station will be added to a configured ethernet backbone */
        ETHERNET,
        /** station will be added to a safe backbone */
        SAFE_DLINK,
        /** station will be added to a dlink */
        STANDALONE
    }
}
