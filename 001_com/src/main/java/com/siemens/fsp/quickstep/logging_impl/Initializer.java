package com.siemens.fsp.quickstep.logging_impl;

import com.siemens.fsp.quickstep.loader.Configuration;
import com.siemens.fsp.quickstep.loader.QuickSTEP;
import com.siemens.fsp.quickstep.logging.ErrorManager;
import com.siemens.fsp.quickstep.logging.Formatter;
import com.siemens.fsp.quickstep.logging.Handler;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.LoggingException;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Vector;

/**
 * This class implements the configuration input of 
 * name-value parameters for the logging subsystem managed by
 * a LogManagerImpl instance.
 * It uses the QuickSTEP configuration mechanism.<br> 
 * Configuration parameters take the form
 * <code>&lt;key&gt;=&lt;value&gt;</code>.
 * 
 * <em>LoggingException</em> is thrown on unknown keys or on classes
 * that cannot be loaded or instantiated.
 * <br>
 * If no configuration is supplied, a default one with a console
 * handler is used.
 */
public class Initializer {
    /**
     * Specifies a handler of log messages.
     */
    public static final String HANDLER_PREFIX = "quickstep_logging.handler.";

    /**
     * Specifies a memory handler of log messages.
     */
    public static final String MEMORY_HANDLER_PREFIX = "quickstep_logging.memoryhandler.";

    /**
     * Specifies the level and handler settings of a logger namespace.
     */
    public static final String LOGGER_PREFIX = "quickstep_logging.logger.";

    /**
     * Specifies the formatter property bound to the handler specified with 
     * {@link #HANDLER_PREFIX HANDLER_PREFIX}.
     */
    public static final String  FORMATTER_PREFIX = ".formatter";

    /**
     * Specifies the error manager property bound to the handler specified with 
     * {@link #HANDLER_PREFIX HANDLER_PREFIX} or with 
     * {@link #MEMORY_HANDLER_PREFIX MEMORY_HANDLER_PREFIX}
     */
    public static final String  ERROR_MANAGER_PREFIX = ".errorManager";

    /**
     * Specifies the source position evaluator class.
     * The difference between this property and other properties is
     * that it has exactly the above name with no additional prefix or postfix
     * added to its name.
     */
    public static final String SOURCE_POS_EVALUATOR = "quickstep_logging.sourcePosEvaluator";

    /**
     * Name of the parameter holding the key of the handler currently
     * being created.
     */
    public static final String HANDLER_KEY = "quickstep_logging.handler_key";

    /**
     * Initial size of the sorted property key array.
     */
    public final static int VECTOR_SIZE_20 = 20;

    /**
     * Reference to the LogManagerImpl object whose 
     * configuration initialization this object controls.
     */
    private LogManagerImpl logManagerImpl;

    /**
     * Current configuration, made volatile so that any modifications
     * to it are seen in all threads.
     */
    private volatile Configuration config = null;

    /**
     * Last exception reported by user supplied implementations.
     */
    private static LoggingException logEx = null;

    /** 
     * Private constant specifying a template string for log message.
     */
    private static final String LOG_CFG_FAILURE_CLASS_NOT_FOUND_TEMPLATE_STRING 
    = "Logging configuration failure - class not found: key: {0}, value: {1}";

    /** 
     * Private constant specifying a template string for log message.
     */
    private static final String LOG_CFG_FAILURE_WRONG_KEY_NAME_TEMPLATE_STRING 
    = "Logging configuration failure - wrong key name: key: {0}, value: {1}";

    /** 
     * Private constant specifying a template string for log message.
     */
    private static final String LOG_CFG_FAILURE_HANDLER_IMPL_FAILURE_TEMPLATE_STRING 
    = "Logging configuration failure - Handler implementation failure: key: {0}, value: {1}";

    /**
     * The "Class" variable for "Logging" class.
     */
    static Class loggingClass;

    /**
     * Records an exception raised by a user implementation while it
     * is being instantiated.
     * @param lastEx the exception that may have been thrown by user's
     *  implementation.
     */
    static synchronized void setException(LoggingException lastEx) {
        logEx = lastEx;
    }

    /**
     * Constructs objects and initializes them for configuration process.
     * @param logManagerImpl specifies to whom the parameters apply to.
     */
    Initializer(LogManagerImpl logManagerImpl) {
        this.logManagerImpl = logManagerImpl;
    }

    /**
     * Returns the property value for given key from
     * the current logging configuration.
     *
     * @param aKey the key whose property we are looking for.
     * @return The property value for the key or <code>null</code>
     * if there is no such property.
     */
    public String getProperty(String aKey) {
        return config.getParameter(aKey);
    }

    /**
     * Returns an enumeration of all property names.
     *
     * @return the enumeration of all property names.
     */
    public Enumeration propertyNames() {
        return config.getParameterNames();
    }

    /**
     * Returns the level of the logger name.
     * @param loggerName string to be investigated.
     * @return the level of the logger name.
     */
    private int countLoggerLevel(String loggerName) {
        int count = 0;
        int pos = 0;
        while (true) {
            // indexOf returns -1 when no dot is left, so pos becomes 0 and the loop ends. A
            // trailing dot also ends it, because pos then equals the length. For example, "a.b.c"
            // gives 2 and "a.b." gives 1.
            pos = loggerName.indexOf('.', pos) + 1;
            // A dot that is the last character is not counted. For example,
            // "quickstep_logging.logger." counts as one level, the same as "quickstep_logging.x".
            if (pos <= 0 || pos >= loggerName.length()) {
                return count;
            }
            count++;
        }
    }

    /**
     * Sorts the logger names ascending with the level of logger names.
     * @param loggerName name of logger to be inserted into the array.
     * @param startPos   position from which to look for sorted enumeration
     *  array.
     * @param sortedPropertyKeys resulting sorted array of logger names in
     *  function of logger name levels.
     */
    private void sortLoggerProperties(String loggerName, int startPos, 
                                      Vector sortedPropertyKeys) {
        // Only positions from startPos on are searched, so a logger never lands in front of the
        // evaluator or the handlers. Among loggers of equal level, a new key goes in front of the
        // ones already there, because the scan stops at the first key whose level is not lower.
        int level = countLoggerLevel(loggerName);
        int i = 0;
        for (i = startPos;
             i<sortedPropertyKeys.size() && 
                 (level>countLoggerLevel((String) sortedPropertyKeys.elementAt(i)));
                  i++) ;
        /* look for insertion position */
        sortedPropertyKeys.insertElementAt(loggerName, i);
    }

    /**
     * Sorts the given enumeration array in the following manner.
     * Returned array consists of the following
     * entries (in the following order):
     * <ol>
     * <li>
     * The source position evaluator property.
     * </li><li>
     * All the properties starting with 
     * <i>HANDLER_PREFIX</i> prefix
     * in order as they are encountered in the enumeration but
     * only those without further "dotted" groups behind the prefix
     * (formatters and error managers are skipped).
     * </li><li>
     * All the properties starting with 
     * <i>MEMORY_HANDLER_PREFIX</i> prefix
     * in order as they are encountered in the enumeration but
     * only those without further "dotted" groups behind the prefix.
     * </li><li>
     * All the loggers in the order ascending with their levels.
     * Their levels are computed from the number of
     * dot characters in their names. This way more general settings
     * are applied before more specific ones.
     * </li>
     * </ol>
     *
     * Configurator, handler key and message wrapping limit properties
     * are skipped. Any other, unrecognized property key will generate a 
     * <em>LoggingException</em>.
     * @param propertyKeys enumeration to be sorted as described in rules above.
     * @return properties sorted according to the category prefix mentioned
     * above.
     * @exception LoggingException is thrown if a configuration
     * syntax error occurs.
     */
    private Enumeration sortProperties(Enumeration propertyKeys)
    throws LoggingException {
        Vector sortedPropertyKeys = new Vector(VECTOR_SIZE_20);
        // inserting indexes
        int hndInsPos = 0;
        // This index marks the end of the memory handler block and therefore where the logger
        // block begins.
        int memoryHndInsPos = 0;

        String propertyKey = null;
        while (propertyKeys.hasMoreElements()) {
            propertyKey = (String) propertyKeys.nextElement();
            // insertions
            if (propertyKey.equals(SOURCE_POS_EVALUATOR)) {
                // insertion - evaluator followed by handlers followed by logger
                sortedPropertyKeys.insertElementAt(propertyKey, 0);
                // Inserting at index 0 shifts every later entry one place to the right, so both
                // insertion indexes have to move as well. Otherwise handlers would land in front
                // of the evaluator.
                hndInsPos++;
                memoryHndInsPos++;
            } else if (propertyKey.startsWith(HANDLER_PREFIX)) {
                // handler property
                if (propertyKey.
                        substring(HANDLER_PREFIX.length()).
                        indexOf('.') < 0) {
                    // insertion - handlers followed by logger
                    sortedPropertyKeys.insertElementAt(propertyKey,
                                                       hndInsPos);
                    // The memory handler index moves too, so that memory handlers keep coming
                    // after all plain handlers whatever the order in which keys arrive.
                    hndInsPos++;
                    memoryHndInsPos++;
                }
            } else if (propertyKey.startsWith(MEMORY_HANDLER_PREFIX)) {
                // handler property
                if (propertyKey.
                        substring(MEMORY_HANDLER_PREFIX.length()).
                        indexOf('.') < 0) {
                    // insertion - handlers followed by memory handlers 
                    // followed by logger
                    sortedPropertyKeys.insertElementAt(propertyKey,
                                                       memoryHndInsPos);
                    memoryHndInsPos++;
                }
            } else if (propertyKey.startsWith(LOGGER_PREFIX)) {
                // logger property
                sortLoggerProperties(propertyKey, memoryHndInsPos, 
                                     sortedPropertyKeys);
            } else if (!propertyKey.startsWith("quickstep_logging.configurator") && 
                       !propertyKey.startsWith(HANDLER_KEY) && 
                       !propertyKey.startsWith("quickstep_logging.msgWrappingLimit")) {
                // neither standard nor handler nor logger property
                throw new LoggingException(MessageFormat.format(
                                               LOG_CFG_FAILURE_WRONG_KEY_NAME_TEMPLATE_STRING, 
                                               new Object[] {propertyKey,
                                                             getProperty(propertyKey)}),
                                           LoggingException.PROPERTY_FAILURE,
                                           null);
            }
        } // end--while

        return sortedPropertyKeys.elements();
    }

    /**
     * Creates instance of user's SourcePosEvaluator implementation.
     * @param evaluatorKey name of the property defining the evaluator class.
     * @param className the name of class to be instantiated.
     * @return new instance of user's SourcePosEvaluator implementation.
     * @throws LoggingException if there is sth wrong with the configuration.
     */
    private SourcePosEvaluator createSourcePosEvaluator(String evaluatorKey,
            String className) throws LoggingException {
        SourcePosEvaluator evaluator = null;
        // A null or empty class name means no evaluator is created, and null is returned.
        if (className != null && !className.equals("")) {
            // logEx is static and is shared by all instances. It is cleared before each
            // instantiation so that a stale exception from an earlier object cannot be thrown for
            // this one. This pattern only works because setException is static synchronized and
            // configure is synchronized.
            setException(null);
            try {
                Class clazz = Class.forName(className);
                evaluator = (SourcePosEvaluator) clazz.newInstance();
            } catch (ClassNotFoundException cnfe) {
                throw new LoggingException(
                    MessageFormat.format(LOG_CFG_FAILURE_CLASS_NOT_FOUND_TEMPLATE_STRING, 
                                         new Object[] {evaluatorKey,
                                                       className}),
                    LoggingException.SOURCEPOS_EVALUATOR_FAILURE, 
                    cnfe);
            } catch (IllegalAccessException e) {
                throw new LoggingException("Logging configuration failure - "
                                           + "SourcePosEvaluator implementation failure",
                                           LoggingException.IMPLEMENTATION_FAILURE, 
                                           e);
            } catch (InstantiationException e) {
                throw new LoggingException("Logging configuration failure - "
                                           + "SourcePosEvaluator implementation failure",
                                           LoggingException.IMPLEMENTATION_FAILURE, 
                                           e);
            }
            // A user implementation may record a LoggingException through setException while it is
            // being constructed. That recorded exception is rethrown here in preference to
            // returning the object.
            if (logEx != null) {
                throw logEx;
            }

        }
        return evaluator;
    }

    /**
     * Creates instance of user's handler implementation.
     * @param handlerKey representation of key, used in .props, for the handler.
     * @param handlerClassName name of user's handler class to be used.
     * @param formatterClassName name of user's formatter class to be used.
     * @param errorManagerClassName name of user's error manager class to be
     *  used.
     * @return handler.
     * @throws LoggingException if there is sth wrong with configuration.
     */
    private Handler createHandler(String handlerKey,
                                  String handlerClassName,
                                  String formatterClassName,
                                  String errorManagerClassName)
    throws LoggingException {
        Handler handler;
        setException(null);
        try {
            Class clazz = Class.forName(handlerClassName);
            handler = (Handler) clazz.newInstance();
        } catch (ClassNotFoundException cnfe) {
            throw new LoggingException(
                MessageFormat.format(LOG_CFG_FAILURE_CLASS_NOT_FOUND_TEMPLATE_STRING,
                                     new Object[] {handlerKey,
                                                   handlerClassName}), 
                LoggingException.HANDLER_FAILURE,
                cnfe);
        } catch (IllegalAccessException e) {
            // An exception recorded by the user constructor is reported in preference to the
            // generic access failure, because it carries the real cause.
            if (logEx != null) {
                throw logEx;
            }
            throw new LoggingException(
                MessageFormat.format(LOG_CFG_FAILURE_HANDLER_IMPL_FAILURE_TEMPLATE_STRING,
                                     new Object[] {handlerKey,
                                                   handlerClassName}), 
                LoggingException.IMPLEMENTATION_FAILURE,
                e);
        } catch (InstantiationException e) {
            if (logEx != null) {
                throw logEx;
            }
            throw new LoggingException(
                MessageFormat.format(LOG_CFG_FAILURE_HANDLER_IMPL_FAILURE_TEMPLATE_STRING,
                                     new Object[] {handlerKey,
                                                   handlerClassName}), 
                LoggingException.IMPLEMENTATION_FAILURE,
                e);
        }
        // A constructor that recorded an error but still returned normally also fails the
        // configuration.
        if (logEx != null) {
            throw logEx;
        }

        // configure formatter
        if (formatterClassName != null && !formatterClassName.equals("")) {
            createFormatter(handlerKey, handler, formatterClassName);
        }
        // configure error manager
        if (errorManagerClassName != null && 
                !errorManagerClassName.equals("")) {
            createErrorManager(handlerKey, handler, errorManagerClassName);
            // The error manager is checked for a recorded exception only after it has been
            // attached.
            if (logEx != null) {
                throw logEx;
            }
        }
        return handler;
    }

    /**
     * Creates new formatter instance and attaches it to handler.
     * @param handlerKey full property key of handler holding also the name
     *  of handler.
     * @param handler      handler to which to assign the new formatter.
     * @param formatterClassName name of formatter class to instantiate.
     * @throws LoggingException if there is sth wrong with the configuration.
     */
    private void createFormatter(String handlerKey, 
                                 Handler handler,
                                 String formatterClassName)
    throws LoggingException {
        setException(null); // initialization
        try {
            Class clazz = Class.forName(formatterClassName);
            Formatter formatter = (Formatter) clazz.newInstance();
            handler.setFormatter(formatter);
        } catch (ClassNotFoundException cnfe) {
            throw new LoggingException(
                MessageFormat.format(LOG_CFG_FAILURE_CLASS_NOT_FOUND_TEMPLATE_STRING,
                                     new Object[] {handlerKey + FORMATTER_PREFIX,
                                                   formatterClassName}), 
                LoggingException.FORMATTER_FAILURE,
                cnfe);
        } catch (IllegalAccessException e) {
            if (logEx != null) {
                throw logEx;
            }
            throw new LoggingException(
                MessageFormat.format(LOG_CFG_FAILURE_HANDLER_IMPL_FAILURE_TEMPLATE_STRING,
                                     new Object[] {handlerKey,
                                                   formatterClassName}), 
                LoggingException.IMPLEMENTATION_FAILURE,
                e);
        } catch (InstantiationException e) {
            if (logEx != null) {
                throw logEx;
            }
            throw new LoggingException("Logging configuration failure - "
                                       + "Formatter implementation failure",
                                       LoggingException.IMPLEMENTATION_FAILURE, 
                                       e);
        }
        if (logEx != null) {
            throw logEx;
        }
    }

    /**
     * Attaches new errorManager to the supplied handler.
     * @param handlerKey full property key of handler holding also the name
     *  of handler.
     * @param handler to which to attach the error manager.
     * @param errorManagerClassName name of error manager class to instantiate.
     * @throws LoggingException if there is sth wrong with the configuration.
     */
    public void createErrorManager(String handlerKey,  
                                   Handler handler,
                                   String errorManagerClassName)
    throws LoggingException {
        // createErrorManager does not check logEx after a successful instantiation. createHandler
        // does that check after calling it.
        setException(null); // initialization
        try {
            Class clazz = Class.forName(errorManagerClassName);
            ErrorManager errorManager = (ErrorManager) clazz.newInstance();
            handler.setErrorManager(errorManager);
        } catch (ClassNotFoundException cnfe) {
            throw new LoggingException(
                MessageFormat.format(LOG_CFG_FAILURE_CLASS_NOT_FOUND_TEMPLATE_STRING,
                                     new Object[] {handlerKey + ERROR_MANAGER_PREFIX,
                                                   errorManagerClassName}), 
                LoggingException.ERROR_MANAGER_FAILURE,
                cnfe);
        } catch (IllegalAccessException e) {
            if (logEx != null) {
                throw logEx;
            }
            throw new LoggingException(
                MessageFormat.format(LOG_CFG_FAILURE_HANDLER_IMPL_FAILURE_TEMPLATE_STRING,
                                     new Object[] {handlerKey,
                                                   errorManagerClassName}), 
                LoggingException.IMPLEMENTATION_FAILURE,
                e);
        } catch (InstantiationException e) {
            if (logEx != null) {
                throw logEx;
            }
            throw new LoggingException("Logging configuration failure - "
                                       + "ErrorManager implementation failure",
                                       LoggingException.IMPLEMENTATION_FAILURE, 
                                       e);
        }
    }

    /**
     * Returns whether the character delimits tokens.
     * Token delimiters are space, comma, tab, newline and carriage return.
     * @param c char to check.
     * @return true if the character is a token delimiter.
     */
    private boolean isTokenDelimiter(char c) {
        return (c == ' ') || (c == ',') || (c == '\t') || (c == '\n') || (c == '\r');
    }

    /**
     * Adds the named handler to the namespace, or removes it when the name
     * is prefixed with a minus. Logs an error if no such handler exists.
     * @param loggerKey loggerkey.
     * @param loggerParam loggerparam.
     * @param channelNamespace channel namespace.
     */
    private void manageHandler(String loggerKey, String loggerParam, String channelNamespace) {
        // handler - must be created before
        // leading minus handled
        boolean add = true;
        // A leading minus means the handler is removed from the namespace rather than added. The
        // minus is stripped before the handler is looked up by name.
        if (loggerParam.length() >= 1 && loggerParam.charAt(0) == '-') {
            add = false;
            loggerParam = loggerParam.substring(1);
        }
        // get the handler
        Handler handler = logManagerImpl.getHandler(loggerParam);
        if (handler != null) {
            if (add) {
                logManagerImpl.addHandlerToNamespace(channelNamespace, handler);
            } else {
                logManagerImpl.removeHandlerFromNamespace(channelNamespace, handler);
            }
        } else {
            // message about bad argument 
            logManagerImpl
            .getLogger((loggingClass == null ? 
                       (loggingClass = loadClass("com.siemens.fsp.quickstep.logging.Logging")) : 
                           loggingClass).getName())
                       .logp(
                           Level.ERROR,
                           this.getClass().getName(),
                           "configureLogger",
                           "Logging configuration failure - "
                           + "handler not found: value=" + 
                           loggerParam + ", key=" + loggerKey);
        }
    }

    /**
     * Configures the specific logger parameters with the value 
     * specified in the configuration with the specified <i>key</i>.
     * @param loggerKey the whole key of the logger, starting with
     *  <i>LOGGER_PREFIX</i>.
     * @param loggerParams string giving parameters of logger, 
     *  split by spaces
     *  or commas. Permitted alternatives are:
     * <ul>
     * <li>A Logger level.
     * <li>The name of a handler that is registered in the
     *     configuration by a <code><i>HANDLER_PREFIX</i>&lt;key&gt;</code>
     *     or <code><i>MEMORY_HANDLER_PREFIX</i>&lt;key&gt;</code> item.
     *     Prefix minus (-) indicates removal of the handler.
     * </ul>
     *
     * Example: <code>WARNING, -H2, H1</code>.
     */
    private void configureLogger(String loggerKey, 
                                 String loggerParams) {
        String channelNamespace;
        int startPos = -1;
        int endPos = -1;

        // get logger name from the key
        channelNamespace = loggerKey.substring(LOGGER_PREFIX.length());

        // process the string of parameters
        while (true) { // additional logger flags
            // skip delimiters
            for (startPos = endPos + 1;
                 startPos < loggerParams.length() &&
                 isTokenDelimiter(loggerParams.charAt(startPos));
                 startPos++ ) 
                ;
            if (startPos >= loggerParams.length()) {
                // no more token
                break;
            }
            // get the next token
            for (endPos = startPos + 1; 
                 endPos < loggerParams.length() &&
                 !isTokenDelimiter(loggerParams.charAt(endPos)); 
                 endPos++) 
                ;
            String loggerParam = loggerParams.substring(startPos, endPos);
            // A token that parses as a level sets the level. Any other token is treated as a
            // handler name. For "WARNING, -H2, H1" this sets WARNING, removes H2 and then adds H1.
            Level level = Level.valueOf(loggerParam);
            if (level != null) { // is really the level
                logManagerImpl.setLevelToNamespace(channelNamespace, level);
            } else {
                // is not level - must be handler
                manageHandler(loggerKey, loggerParam, channelNamespace);
            }
            // end of one handler or level found
        }
    }

    /**
     * Reads the initial configuration and creates appropriate objects.
     * Configures the level and handlers for each (named) logger.
     * @param initialConfig configuration (name-value pairs) to be used.
     * If <i>null</i>, default configuration is used.
     * @exception LoggingException is thrown if a configuration 
     * syntax error occurs.
     */
    public final synchronized void configure(Configuration initialConfig)
    throws LoggingException {
        // if no Configuration passed - create one with a resonable default
        if (initialConfig == null) {
            // The default configuration has one console handler H1 with a simple formatter,
            // attached at INFO to the empty namespace.
            config = QuickSTEP.createConfiguration();
            config.setParameter(HANDLER_PREFIX + "H1",
                                "com.siemens.fsp.quickstep.logging_impl.ConsoleHandler");
            config.setParameter(HANDLER_PREFIX + "H1" + FORMATTER_PREFIX,
                                "com.siemens.fsp.quickstep.logging_impl.SimpleFormatter");
            config.setParameter(LOGGER_PREFIX, "INFO, H1");
        } else {
            config = initialConfig;
        }

        // sort property keys by contained prefix
        Enumeration sortedProperties = sortProperties(propertyNames());
        String propertyKey = null;

        // Any earlier evaluator is reset, so a configuration without the evaluator key ends up
        // with none.
        logManagerImpl.setSourcePosEvaluator(null);

        while (sortedProperties.hasMoreElements()) {
            propertyKey = (String) sortedProperties.nextElement();

            // startsWith is used here, while sortProperties uses equals. Only the exact key ever
            // reaches this point.
            if (propertyKey.startsWith(SOURCE_POS_EVALUATOR)) {
                SourcePosEvaluator evaluator
                    = createSourcePosEvaluator(propertyKey, getProperty(propertyKey));
                logManagerImpl.setSourcePosEvaluator(evaluator);
            } else if (propertyKey.startsWith(HANDLER_PREFIX)) {
                // handler
                config.setParameter(HANDLER_KEY, propertyKey);
                Handler hnd = createHandler(propertyKey,
                                            getProperty(propertyKey),
                                            getProperty(propertyKey + FORMATTER_PREFIX),
                                            getProperty(propertyKey + ERROR_MANAGER_PREFIX));
                // The handler is registered under the part of the key after the prefix. This is
                // the name that logger values refer to.
                logManagerImpl.addHandler(propertyKey.
                                            substring(HANDLER_PREFIX.length()),
                                          hnd);
            } else if (propertyKey.startsWith(MEMORY_HANDLER_PREFIX)) {
                //memory-handler
                config.setParameter(HANDLER_KEY, propertyKey);
                Handler hnd = createHandler(propertyKey,
                                            getProperty(propertyKey),
                                            null,      // means do not create formatter
                                            getProperty(propertyKey + ERROR_MANAGER_PREFIX));
                logManagerImpl.addHandler(propertyKey.
                                            substring(MEMORY_HANDLER_PREFIX.length()),
                                          hnd);

            } else if (propertyKey.startsWith(LOGGER_PREFIX)) {
                // logger handler
                configureLogger(propertyKey, getProperty(propertyKey));
            } else {
                // neither standard nor handler nor logger property
                throw new LoggingException(MessageFormat.format(
                                               LOG_CFG_FAILURE_WRONG_KEY_NAME_TEMPLATE_STRING,
                                               new Object[] {propertyKey,
                                                             getProperty(propertyKey)}),
                                           LoggingException.PROPERTY_FAILURE,
                                           null);
            }
        } // end--while

    }

    /**
     * Loads the class specified by the <code>className</code> parameter. 
     * Throws NoClassDefFoundError in case of problem.
     * @param className name of the class.
     * @return instance of the Class object.
     */
    static Class loadClass(String className) {
        try {
            // A failure is turned into an Error, so callers do not have to declare a checked
            // exception.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // It should be in the application classpath if logging is used
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
