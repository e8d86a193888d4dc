package com.siemens.fsp.f20.fu20.migration.log;

import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.businessloggers.factory.BusinessLoggerFactory;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLogProvider;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLogger;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.LoggerStrategy;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * This class is responsible for handling migration log.
 *
 */
public abstract class MigrationProtocolClerk {

    /**
     * Both the bottom of the undo stack and the reset value for the count of valid entries.
     */
    private static final int INITIAL_SIZE = 0;

    /**
     * This field is static, so it is shared across all clerk subclasses. Whichever subclass calls
     * first fixes the provider by its own logger strategy.
     */
    private static BusinessLogProvider _migrationLogProvider = null;

    /**
     * Reads the migration log of the given site and panel.
     */
    public final List<? extends ModelProblem> deserialize(final Site site, final Integer panelID)
            throws ExecutorException {
        return getMigrationLogProvider().getLog(site, panelID);
    }

    /**
     * Writes the current protocol entries to the migration log of the given site.
     */
    public final void serialize(final Site site) throws ExecutorException {
        // Only entries up to the current undo position are written, because this goes through
        // get().
        BusinessLogger businessLogger = BusinessLoggerFactory.getBusinessLogger(getClass(), site,
                102, getLoggerStrategy());
        businessLogger.logProblems(get());
        businessLogger.close();
    }

    private BusinessLogProvider getMigrationLogProvider() {
        if (_migrationLogProvider == null) {
            _migrationLogProvider = BusinessLoggerFactory.getBusinessLog(getLoggerStrategy());
        }

        return _migrationLogProvider;
    }

    /**
     * Gets the strategy used for the business loggers.
     */
    protected abstract LoggerStrategy getLoggerStrategy();

    /**
     * Entries from index _validProtocolSize onward have been undone. They stay in the list so that
     * redo can bring them back.
     */
    private ArrayList<List<ModelProblem>> _protocol = new ArrayList<List<ModelProblem>>();
    private int _validProtocolSize = INITIAL_SIZE;

    /**
     * Add the passed new entry to protocol.
     * 
     * @param protocolData
     *            New log data to add.
     */
    public void add(final List<? extends ModelProblem> protocolData) {
        Assert.isNotNull(protocolData);

        // A new entry drops the undone tail, which ends the redo chain. For example, with 3
        // entries and 1 undone, add keeps 2 and appends the new one, giving 3 valid entries.
        if (_validProtocolSize < _protocol.size()) {
            _protocol.subList(_validProtocolSize, _protocol.size()).clear();
        }

        // The incoming data is copied, so later changes to the caller's list do not reach the
        // protocol.
        _protocol.add(new LinkedList<ModelProblem>(protocolData));
        _validProtocolSize++;
    }

    /**
     * Dispose the added context and release system resource.
     */
    public void dispose() {
        _protocol.clear();
        // After dispose, every other method fails because the list is null.
        _protocol = null;
    }

    /**
     * Retrieves all protocol entries.
     * 
     * @return All protocol entries.
     */
    public List<ModelProblem> get() {

        List<ModelProblem> protocolData = Collections.emptyList();

        if (!_protocol.isEmpty()) {
            protocolData = new LinkedList<ModelProblem>();

            // Only the valid prefix is merged, so undone entries are left out. With 3 entries and
            // 1 undo, just the first two lists are joined.
            final List<List<ModelProblem>> dataToProcess = _protocol.subList(0, _validProtocolSize);

            for (final List<ModelProblem> data : dataToProcess) {
                protocolData.addAll(data);
            }

            return protocolData;
        }

        return protocolData;
    }

    /**
     * Replaces the old entry by the new entry.
     * 
     * @param oldProblem
     *            Old log entry to replace.
     * 
     * @param newProblem
     *            New log entry to replace the old log entry.
     */
    public void replace(final ModelProblem oldProblem, final ModelProblem newProblem) {
        if (!_protocol.isEmpty()) {
            // Undone entries are also searched, so a redo shows the replacement. Only the first
            // match in each list is replaced.
            for (final List<ModelProblem> data : _protocol) {
                final int index = data.indexOf(oldProblem);

                if (index != -1) {
                    data.set(index, newProblem);
                }
            }
        }
    }

    /**
     * Removes all occurrences of the passed entry from the protocol.
     * 
     * @param problemToRemove
     *            Context entry to remove.
     * */
    public void remove(final ModelProblem problemToRemove) {
        if (!_protocol.isEmpty()) {
            // Every occurrence is removed from every entry, including undone ones.
            for (final List<ModelProblem> data : _protocol) {
                int index = data.indexOf(problemToRemove);

                while (index != -1) {
                    data.remove(index);
                    index = data.indexOf(problemToRemove);
                }
            }
        }
    }

    /**
     * Removes all protocol entries.
     */
    public void removeAll() {
        _protocol.clear();
        _validProtocolSize = INITIAL_SIZE;
    }

    /**
     * Redo the top of added context.
     */
    public void redo() {
        if (_validProtocolSize < _protocol.size()) {
            _validProtocolSize++;
        }
    }

    /**
     * Undo the top of added context.
     */
    public void undo() {
        // Undo stops at zero, and redo stops at the stored size.
        if (_validProtocolSize > INITIAL_SIZE) {
            _validProtocolSize--;
        }
    }
}
