/*
 * Drives a CLI-mode handler with argument arrays in both syntaxes. It checks the result codes
 * returned, the command and parameters the recording processor received, and the exceptions for
 * malformed or unknown input. The processor is found through the registry that TestExtensions
 * installs once before all tests.
 */
package com.siemens.fsp.f20.fu20.common.commandline;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.siemens.fsp.f20.fu20.TestExtensions;
import com.siemens.fsp.f20.fu20.common.commandline.exceptions.CommandLineExceptionMode;
import com.siemens.fsp.f20.fu20.common.commandline.exceptions.CommandLineFormatException;
import com.siemens.fsp.f20.fu20.common.commandline.exceptions.NoCommandSpecifiedException;
import com.siemens.fsp.f20.fu20.common.commandline.exceptions.ProcessorNotFoundException;
import com.siemens.fsp.turia.common.applicationmode.ApplicationMode;

import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The command line handler finds the processor contributed for a command, in the old syntax
 * (<code>-command key=value</code>) and the new one (<code>--command=ID --key=value</code>), and
 * hands on its result code, which is the exit code of the tool.
 */
class CommandLineHandlerTest
{
    /** The "export" processor: records its command and answers with the result the command names. */
    public static final class RecordingProcessor implements CommandLineProcessor
    {
        /**
         * Overwritten by each process call, so a test reads it straight after its own call to get
         * that call's command.
         */
        static Command _last;

        @Override
        public ResultCode process(final Command command, final CLILogger logger)
        {
            _last = command;
            // Without a result parameter, the answer is OPERATION_SUCCESSFUL.
            return ResultCode.valueOf(command.getParameters().getOrDefault("result", "OPERATION_SUCCESSFUL"));
        }
    }

    private final CommandLineHandler _handler = CommandLineHandlerFactory.getCommandLineHandler(
        CommandLineExceptionMode.CLI);

    @BeforeAll
    static void registry() throws Exception
    {
        TestExtensions.install();
    }

    @Test
    void theOldSyntaxNamesTheCommandFirst() throws Exception
    {
        // The first argument, -export, names the command, and each later key=value pair becomes a
        // parameter; the blank inside "a b.fsc" is kept.
        final ResultCode code = _handler.process(new String[] { "-export", "file=a b.fsc", "result=WARNING" });

        assertEquals(ResultCode.WARNING, code);
        // WARNING carries code 1; the next test shows success as 0 and FAILED as -1.
        assertEquals(1, code.getCode());
        assertEquals("export", RecordingProcessor._last.getID());
        assertEquals("a b.fsc", RecordingProcessor._last.getParameters().get("file"));
    }

    @Test
    void theNewSyntaxNamesTheCommandAsParameterAndKeepsModeAndLogApart() throws Exception
    {
        final String[] args = { "--applicationMode=CLI", "--command=export", "--file=x=1.fsc", "--log=run.log" };

        assertEquals(0, _handler.process(args).getCode());
        final Map<String, String> parameters = RecordingProcessor._last.getParameters();
        // Only file is a parameter, since applicationMode, command and log are taken out. The
        // value is split at its first "=" only, so x=1.fsc stays whole.
        assertEquals(Map.of("file", "x=1.fsc"), parameters);
        assertEquals(ApplicationMode.CLI, _handler.getApplicationMode(args));
        assertEquals("run.log", _handler.getLogPath(args));
        assertEquals(-1, _handler.process(new String[] { "--command=export", "--result=FAILED" }).getCode());
    }

    @Test
    void malformedOrUnknownCommandsAreRefused()
    {
        // The four refusals are: no --command; a command without a processor; an old-syntax
        // parameter without "="; and a new-syntax parameter without "--".
        assertThrows(NoCommandSpecifiedException.class, () -> _handler.process(new String[] { "--file=a.fsc" }));
        assertThrows(ProcessorNotFoundException.class, () -> _handler.process(new String[] { "--command=import" }));
        assertThrows(CommandLineFormatException.class, () -> _handler.process(new String[] { "-export", "file" }));
        assertThrows(CommandLineFormatException.class, () -> _handler.process(new String[] { "--command=export",
            "file=a.fsc" }));
    }

    @Test
    void withoutArgumentsNothingRunsAndTheResultIsSuccess() throws Exception
    {
        // An empty array runs no processor and still reports success.
        assertEquals(ResultCode.OPERATION_SUCCESSFUL, _handler.process(new String[0]));
    }
}
