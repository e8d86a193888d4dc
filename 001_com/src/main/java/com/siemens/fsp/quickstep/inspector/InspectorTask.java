package com.siemens.fsp.quickstep.inspector;

import com.siemens.fsp.quickstep.kernel.Kernel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Vector;

/**
 * Base of tasks that offer text commands to remote Inspector clients. A task
 * registers itself under its name when created; each scheduled call runs one
 * command (the first argument, the others are its parameters) in the kernel and
 * sends what the command printed back as an {@link InspectorTaskResult}.
 */
public abstract class InspectorTask implements RemoteTask {

    /**
     * The name the task is registered under.
     */
    private final String inspectorTaskName;

    /**
     * Creates the task and registers it at the Inspector.
     * @param inspectorTaskName the unique task name.
     * @throws IllegalStateException if no Inspector Quicklet is loaded.
     */
    protected InspectorTask( String inspectorTaskName ) {
        this.inspectorTaskName = inspectorTaskName;
        // Registration happens before any subclass constructor body runs, so the task can be found
        // by name, and scheduled, before its own fields are set.
        Inspector.getLocalAPI().register( this, inspectorTaskName );
    }

    /**
     * @return the name the task is registered under.
     */
    public String getInspectorTaskName() {
        return inspectorTaskName;
    }

    /**
     * Runs one command.
     * @param aCmd the command.
     * @param aParams the parameters of the command (Strings).
     * @param aResultPrinter where the command prints its output.
     * @param aInspectorTaskResult the result, to which the command may add values.
     */
    public abstract void executeCommand( String aCmd, Vector aParams, PrintStream aResultPrinter,
            InspectorTaskResult aInspectorTaskResult );

    /**
     * Prints the help text of the commands.
     * @param aResultPrinter where to print.
     */
    public abstract void printHelp( PrintStream aResultPrinter );

    /**
     * Collects what printHelp prints into one string. The printer flushes on every println, and
     * the text is decoded with the platform's default charset.
     */
    public String getHelp() {
        final ByteArrayOutputStream theOutput = new ByteArrayOutputStream();
        final PrintStream thePrinter = new PrintStream( theOutput, true );
        printHelp( thePrinter );
        thePrinter.flush();
        return theOutput.toString();
    }

    /**
     * A null argument vector becomes an empty one, which execute runs as the command "" with no
     * parameters. The command runs later on the kernel scheduler, not on the caller's thread.
     */
    public void scheduleWith( Vector args ) {
        // Copied, since the caller may reuse its vector before the command runs.
        final Vector theArgs = args == null ? new Vector() : new Vector( args );
        Kernel.getTaskScheduler().schedule( new Runnable() {
            public void run() {
                execute( theArgs );
            }
        } );
    }

    /**
     * Runs the command given in the arguments and sends its result. Commands of
     * one task run one after another.
     * @param args the command followed by its parameters.
     */
    private synchronized void execute( Vector args ) {
        // A first argument that is not a String is converted with valueOf, so a null element
        // becomes the command "null".
        final String theCmd = args.isEmpty() ? "" : String.valueOf( args.get( 0 ) );
        // Math.min keeps the start within bounds: empty args give subList(0, 0), and [cmd, a, b]
        // gives [a, b]. The copy lets the command change its parameters without touching args.
        final Vector theParams = new Vector( args.subList( Math.min( 1, args.size() ), args.size() ) );
        final InspectorTaskResult theResult = new InspectorTaskResult( inspectorTaskName, theCmd );
        final ByteArrayOutputStream theOutput = new ByteArrayOutputStream();
        final PrintStream thePrinter = new PrintStream( theOutput, true );
        try {
            // Only RuntimeException is caught. An Error propagates out of run, and no result is
            // sent.
            executeCommand( theCmd, theParams, thePrinter, theResult );
        } catch ( RuntimeException e ) {
            // A failing command (e.g. a missing parameter) still answers the client.
            thePrinter.print( "command failed: " + e );
        }
        thePrinter.flush();
        // Put after the command has run, so this replaces any value the command stored under
        // "Output".
        theResult.put( "Output", theOutput.toString() );
        // Sent whether or not the command failed, so every scheduled call produces exactly one
        // result.
        Inspector.getLocalAPI().sendResult( theResult.getData() );
    }
}
