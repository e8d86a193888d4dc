package com.siemens.fsp.f20.fu20.migration.log;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.siemens.fsp.f20.fu20.importlines.log.ImportLinesLoggerStrategy;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.LoggerStrategy;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The migration protocol follows the undo and redo of the migrations: undone entries leave the protocol, are
 * back on redo and are dropped by the next migration; replacing and removing reach undone entries too.
 */
class MigrationProtocolClerkTest
{
    private final MigrationProtocolClerk _clerk = new MigrationProtocolClerk()
    {
        @Override
        protected LoggerStrategy getLoggerStrategy()
        {
            return new ImportLinesLoggerStrategy();
        }
    };

    private static ModelProblem problem(final String text)
    {
        return new ModelProblem(Severity.WARNING, new Exception(text));
    }

    @Test
    void theProtocolHoldsTheEntriesOfTheMigrationsNotUndone()
    {
        final ModelProblem a = problem("a");
        final ModelProblem b = problem("b");
        final ModelProblem c = problem("c");
        final List<ModelProblem> first = new ArrayList<>(Arrays.asList(a, b));
        _clerk.add(first);
        first.clear();
        _clerk.add(Arrays.asList(c));
        assertEquals(Arrays.asList(a, b, c), _clerk.get());

        _clerk.undo();
        assertEquals(Arrays.asList(a, b), _clerk.get());
        _clerk.redo();
        _clerk.redo();
        assertEquals(Arrays.asList(a, b, c), _clerk.get());

        _clerk.undo();
        final ModelProblem d = problem("d");
        _clerk.add(Arrays.asList(d));
        _clerk.redo();
        assertEquals(Arrays.asList(a, b, d), _clerk.get());

        _clerk.undo();
        _clerk.undo();
        _clerk.undo();
        _clerk.undo();
        assertEquals(Arrays.asList(), _clerk.get());
        _clerk.redo();
        assertEquals(Arrays.asList(a, b), _clerk.get());
    }

    @Test
    void replacingAndRemovingReachUndoneEntries()
    {
        final ModelProblem a = problem("a");
        final ModelProblem b = problem("b");
        final ModelProblem c = problem("c");
        _clerk.add(Arrays.asList(a, b, a));
        _clerk.add(Arrays.asList(b));
        _clerk.undo();
        _clerk.replace(b, c);
        _clerk.remove(a);
        _clerk.redo();
        assertEquals(Arrays.asList(c, c), _clerk.get());

        _clerk.removeAll();
        _clerk.redo();
        assertEquals(Arrays.asList(), _clerk.get());
    }
}
