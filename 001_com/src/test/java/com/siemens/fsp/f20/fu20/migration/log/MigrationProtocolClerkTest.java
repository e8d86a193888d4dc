/*
 * Checks how MigrationProtocolClerk keeps entries in step with undo and redo. add [a,b,a], then
 * add [c], then undo, leaves [a,b,a]. replace(c,b) reaches the undone c, remove(a) drops both a's,
 * and redo then gives [b,b]. An add after undo drops the undone entries, and removeAll also clears
 * undone entries.
 */
package com.siemens.fsp.f20.fu20.migration.log;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.LoggerStrategy;
import com.siemens.fsp.f20.fu20.importlines.log.ImportLinesLoggerStrategy;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The migration protocol follows undo and redo of the migrations: undone entries leave it, come back on redo and
 * are dropped by the next migration; replacing and removing reach undone entries too.
 */
class MigrationProtocolClerkTest
{
    @Test
    void theProtocolHoldsTheEntriesOfTheMigrationsNotUndone()
    {
        // The subclass supplies the logger strategy the clerk asks for.
        final MigrationProtocolClerk clerk = new MigrationProtocolClerk()
        {
            @Override
            protected LoggerStrategy getLoggerStrategy()
            {
                return new ImportLinesLoggerStrategy();
            }
        };
        final ModelProblem a = new ModelProblem(Severity.WARNING, new Exception("a"));
        final ModelProblem b = new ModelProblem(Severity.WARNING, new Exception("b"));
        final ModelProblem c = new ModelProblem(Severity.ERROR, new Exception("c"));
        final List<ModelProblem> first = new ArrayList<>(Arrays.asList(a, b, a));
        clerk.add(first);
        // Clearing the caller's list does not change the protocol, as the next assertion shows.
        first.clear();
        clerk.add(Arrays.asList(c));
        clerk.undo();
        assertEquals(Arrays.asList(a, b, a), clerk.get());
        clerk.replace(c, b);
        clerk.remove(a);
        clerk.redo();
        // Only one migration is undone, so this second redo changes nothing.
        clerk.redo();
        assertEquals(Arrays.asList(b, b), clerk.get());

        clerk.undo();
        // Adding after an undo drops the undone [b], so the redo that follows has nothing left to
        // restore.
        clerk.add(Arrays.asList(c));
        clerk.redo();
        assertEquals(Arrays.asList(b, c), clerk.get());
        clerk.undo();
        clerk.undo();
        clerk.undo();
        // Three undos leave nothing applied, and one redo restores only the first migration, [b].
        clerk.redo();
        assertEquals(Arrays.asList(b), clerk.get());
        clerk.removeAll();
        // removeAll cleared the undone entries too, so redo brings nothing back.
        clerk.redo();
        assertEquals(Arrays.asList(), clerk.get());
    }
}
