package com.siemens.fsp.quickstep.logging;

/**
 * A Logger object is used by an application to log information of an application.
 *
 * <p> The actions, which were done by the logger can be registered with the {@code log()}
 * <br> The actual source position can be registered with the {@code logp()} or the {@code 
 * entering()}, {@code exiting()}, {@code throwing()}.
 *
 * <p> Every action of the logger creates a LogRecord . This LogRecord is a collection 
 * of all information about an information of the Logger (e.g. Logger Name, Level, thread,
 * source position, message, ...). Before a logging message is passed to the handler, it 
 * is simulated to LoggI.. This simulation is ensured through the method {@code isLoggable()}.
 * If the simulation throws the malfunction, a logging message is created with the 
 * appropriate level. Each properly created LogRecord is passed to the destination through
 * a handler.
 *
 * <p>The LogRecord is, in addition to the information typed by handler, also passed to 
 * several listeners (as far as these listeners are registered for it). Although a listener
 * shall be registered and taken out for only one Logger but that varies with the 
 * implementation. 
 *
 * <p> The logging level X is lower than the logging level Y, if X has a smaller integer
 * value for the level than the level Y.
 *
 * <p> The following distribution of level is applied: The value of ALL corresponds to 
 * the lowest level and OFF corresponds to the highest. All LogRecords with the level OFF
 * are not recorded. The Method for registration of the LogRecords has all levels as 
 * parameters. There does not need to be a level available. Then the automatic level 
 * is doubled by the diagnosis distribution procedure.
 *
 * <p> Any manufacturer of a substitute for the Logger may use other levels (or any 
 * other level), but it must be considered, that the order of the levels is maintained.
 * All additionally levels must be placed between existing levels. Particularly the 
 * meaning of the levels OFF and ALL is not to be changed. The implementation does not
 * do any area testing of parameters.
 *
 */
public interface Logger
{
	/**
	 * Plain numeric constants; they play no part in level ordering.
	 */
	short BASE_10 = 10;
    short BASE_100 = 100;

    /**Creates a LogRecord with the parameters level and message and defines the source 
     * position through the stack trace of Logger Name.
     *
     * @param level the level of the LogRecord
     * @param msg the message of the LogRecord
     */
    void log(Level level, String msg);

    /**
     * Creates a LogRecord with the parameters level, message and the thrown and defines 
     * the source position through the stack trace of Logger Name.
     *
     * @param level The level of the LogRecord
     * @param msg The message of the LogRecord
     * @param thrown The Throwable thrown
     */
    void log(Level level, String msg, Throwable thrown);

    /**
     * Pushes an existing LogRecord into the logging framework.
     *
     * Adds param record with free information to the facilities defined of the specific 
     * Logger implementation. When this information is exhausted the incoming 
     * information is accepted without change. Particularly the origin position information
     * is maintained.
     *
     * @param record LogRecord
     */
    void log(LogRecord record);

    /**Creates a LogRecord with the parameters of level, sourceClass, sourceMethod and
     * message.
     *
     * @param level the level of the LogRecord
     * @param sourceClass the sourceClass of the LogRecord
     * @param sourceMethod the sourceMethod of the LogRecord
     * @param msg the message of the LogRecord
     */
    void logp(Level level, String sourceClass, String sourceMethod, String msg);

    /**
     * Creates a LogRecord.
     *
     * Creates a LogRecord with the parameters level, message and thrown and defines the
     * source position with the parameters sourceClass, sourceMethod.
     *
     * @param level Level
     * @param sourceClass Source position information
     * @param sourceMethod  Source position information
     * @param msg The message of the LogRecord
     * @param thrown The Throwable thrown
     */
    void logp(Level level, String sourceClass, String sourceMethod, String msg, Throwable thrown);

    /**Creates a LogRecord (with the identifier ENTRY as message) at the level Level.DEBUG_FINEST
     * and defines the source position with the parameters sourceClass, sourceMethod.
     *
     * @param sourceClass Source position information
     * @param sourceMethod Source position information
     */
    void entering(String sourceClass, String sourceMethod);

    /**Creates a LogRecord  (with the identifier RETURN as message) at the level Level.DEBUG_FINEST.
     *  and defines the source position with the parameters sourceClass, sourceMethod.
     *
     * @param sourceClass Source position information
     * @param sourceMethod Source position information
     */
    void exiting(String sourceClass, String sourceMethod);

    /**
     * Creates a LogRecord at the level Level.DEBUG_FINEST with the paraemters sourceClass, sourceMethod and
     * thrown.
     *
     * @param sourceClass Source position information
     * @param sourceMethod Source position information
     * @param thrown The Throwable thrown
     */
    void throwing(String sourceClass, String sourceMethod, Throwable thrown);

    /**
     * @param level Level want to know
     * @return Was <tt>true</tt> if messages of the parameters Level were logged by this Logger, otherwise <tt>false</tt>
     */
    boolean isLoggable(Level level);

    }
