package com.siemens.fsp.quickstep.logging_impl;

import com.siemens.fsp.quickstep.loader.Configuration;
import com.siemens.fsp.quickstep.loader.QuickSTEP;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.LoggingException;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

/**
 * Class responsible for managing loggers.
 * <p>
 * This class is used to maintain a set of shared state about Loggers and log
 * services. This class also implements mechanisms to init the logging
 * configuration and to add and remove logging handlers with this manager.
 * <p>
 * In addition to init-ing the configuration of the logging mechanism, this
 * manager provides a mechanism to lookup loggers by name, to access
 * attached log handlers, and to set and/or reset log levels/handlers for logger
 * namespaces.
 */
public final class LogManagerImpl {

  /**
   * Hashtable size of internal loggerTable for loggers.
   */
  final static int LOGGER_TABLE_SIZE = 500;

  /**
   * Hashtable size of internal handlerTable for log handlers.
   */
  final static int HANDLER_TABLE_SIZE = 20;

  /**
   * The initializer is used to init the logging configuration.
   */
  private Initializer initializer = null;

  /**
   * Hashtable with all existing loggers. It is used to store loggers by name.
   * Note that a logger name maps to a unique Logger instance (and vice versa).
   * Any hierarchical parent-child relationship is reflected by the structure of
   * the dotted name format, while the data structure does not contain any links
   * to other loggers at all.
   */
  private Hashtable loggerTable = new Hashtable(LOGGER_TABLE_SIZE);

  /**
   * Hashtable with all global log handlers. It is used to store handlers by
   * name.
   */
  private Hashtable handlerTable = new Hashtable(HANDLER_TABLE_SIZE);

  /**
   * The root logger instance. This logger instance serves as the ultimate
   * default for loggers that are newly created.
   */
  private LoggerImpl rootLogger = null;

  /**
   * Accessor for a SourcePosEvaluator. It is used to evaluate any available
   * source position information for logging.
   */
  private volatile SourcePosEvaluator sourcePosEvaluator = null;

  /**
   * Object containing the initial logging configuration passed to
   * {@link #init(Configuration)}.
   */
  private Configuration initialConfiguration = null;

  /**
   * Constructor.
   */
  LogManagerImpl() {
    this.initializer = new Initializer(this);
  }

  /**
   * Initializes the logging subsystem: resets all loggers and handlers,
   * creates the root logger and applies the given configuration.
   * 
   * @param config
   *          configuration object
   * @throws LoggingException
   *           thrown on severe initialization problems
   */
  synchronized void init(Configuration config) throws LoggingException {
    // Kept so restoreInitialConfiguration() can later re-apply the logger parameters from this
    // same object.
    this.initialConfiguration = config;
    // Both tables are cleared before the root logger is created, so a second init discards every
    // logger and handler registered earlier. Logger instances that callers still hold then fall
    // out of the table and are no longer reached by namespace operations.
    loggerTable.clear();
    handlerTable.clear();
    // The root logger has the empty name and starts at INFO with no handlers. Every new logger
    // with no existing dotted ancestor is cloned from it, so the configuration applied below must
    // set its level and handlers before loggers are requested.
    this.rootLogger = new LoggerImpl("", Level.INFO); //$NON-NLS-1$
    loggerTable.put(this.rootLogger.getName(), this.rootLogger);

    // Configuration is applied only after the root logger is in the table, because configuring may
    // look up or create loggers through getLogger.
    this.initializer.configure(config);
  }

  /**
   * Restore the initial logging configuration state. This may be useful if some
   * debugging computed some configuration settings at runtime and now the
   * original config data should be restored.
   * <p>
   * Only the logger parameters of the initial configuration are applied again.
   * 
   * @throws LoggingException
   *           thrown on severe initialization problems
   */
  synchronized void restoreInitialConfiguration() throws LoggingException {
    // If init was never called, config stays null and is passed to configure unchanged.
    Configuration config = null;
    if (this.initialConfiguration != null) {
      config = QuickSTEP.createConfiguration();
      String key;
      String value;

      Enumeration paramNames = this.initialConfiguration.getParameterNames();
      while (paramNames.hasMoreElements()) {
        key = (String) paramNames.nextElement();
        // Only keys under the logger prefix are copied; handler and other parameters from the
        // initial configuration are not applied again.
        if (key.startsWith("quickstep_logging.logger.")) { //$NON-NLS-1$
          value = this.initialConfiguration.getParameter(key);
          config.setParameter(key, value);
        }
      }
    }
    // This re-applies settings to existing loggers without clearing the tables, so loggers created
    // after init keep any level or handler the new config does not override.
    this.initializer.configure(config);
  }

  /**
   * Get the parent logger for a logger with the given name.
   * <p>
   * If the name for the logger contains dots, the hierarchical position within
   * the presently existing loggers is searched, and the first existing parent
   * is determined. This first existing parent, found while traversing up the
   * parent relationship, is taken as parent.
   * <p>
   * If no existing parent is found, the rootLogger is used as parent.
   * 
   * @param name
   *          unique name of logger
   * @return parent logger to the given logger name
   */
  private LoggerImpl getParent(String name) {
    LoggerImpl log = null;
    // The starting value is never read; lastIndexOf sets it on the first pass.
    int i = 1;
    String parentName = name;
    do {
      // For "a.b.c" the lookup tries "a.b", then "a", and stops at the first name present in the
      // table. A name without dots, including the empty root name, skips straight to the root
      // logger.
      i = parentName.lastIndexOf('.');
      if (i >= 0) {
        /* Move up one level */
        parentName = parentName.substring(0, i);
        log = (LoggerImpl) this.loggerTable.get(parentName);
      } else {
        break;
      }
    } while (log == null);
    // Intermediate names are never created here, so a missing "a.b" makes "a.b.c" inherit from "a"
    // or from root.
    return (log != null) ? log : this.rootLogger;
  }

  /**
   * Get all loggers matching the given namespace name.
   * <p>
   * The returned loggers are the loggers with exactly matching names (only one)
   * and all children (on all hierarchy levels). An empty namespace matches all
   * loggers.
   * <p>
   * This call is package-private to not spoil the synchronized structure. We
   * handle LoggerImpl instances here, not the public ones Logger/SAALogger.
   * 
   * @param namespace
   *          namespace name
   * @return loggers belonging to the namespace
   */
  synchronized LoggerImpl[] getLoggers(String namespace) {
    // The trailing dot keeps "a.bc" from matching namespace "a.b", while the equals test still
    // picks up the exact name.
    final String prefix = namespace + ".";
    // Sized for the worst case where every logger matches; only the first len slots are filled.
    final String[] childNames = new String[this.loggerTable.size()];
    String current = null;
    int i = 0;
    int len = 0;
    Enumeration e = this.loggerTable.keys();
    while (e.hasMoreElements()) {
      current = (String) e.nextElement();
      // The empty namespace matches every logger, including the root logger itself.
      if ((namespace.length() == 0)
          || (current.startsWith(prefix))
          || (current.equals(namespace))) {
        childNames[i++] = current;
      }
    }
    len = i;
    final LoggerImpl[] children = new LoggerImpl[len];
    for (i = 0; i < len; i++) {
      // This runs under the same lock as the collection loop, so each collected name still maps to
      // a logger.
      children[i] = (LoggerImpl) this.loggerTable.get(childNames[i]);
    }
    return children;
  }

  /**
   * Get names of all assigned log handlers.
   * <p>
   * Here, the names of the assigned logical handlers are provided. The names
   * are taken as assigned and received while attaching/assigning Handlers.
   * 
   * @return String array with log handler names
   */
  synchronized String[] getLogicalHandlerNames() {
    // This runs under the lock, so the array length equals the number of keys enumerated and every
    // slot is filled.
    final String[] handlerNames = new String[this.handlerTable.size()];
    String handlerName = null;
    int i = 0;
    for (Enumeration iter = this.handlerTable.keys(); iter.hasMoreElements(); /* */) {
      handlerName = (String) iter.nextElement();
      handlerNames[i++] = handlerName;
    }
    return handlerNames;
  }

  /*
   * =============================================================================
   * LogManager part including public methods.
   * =============================================================================
   */

  /**
   * This method is used to obtain a named Logger.
   * <p>
   * The Logger is found by looking in the logger hashtable for an existing
   * <code>Logger</code> instance with the given name. This instance is then
   * returned to the caller. If the named Logger does not already exist, a new
   * Logger instance is created and registered into the Logger hashtable prior
   * to being returned.
   * <p>
   * A new Logger is created as a clone of its first existing parent (refer to
   * method {@link #getParent(String)}), or of the root logger if no parent
   * exists, so it inherits the parent's log level and handler list.
   * 
   * @param name
   *          A name for the Logger. This value must not be <code>null</code>.
   * @return The <code>Logger</code> instance that was found in the Logger
   *         hashtable, or was created if none existed.
   */
  synchronized Logger getLogger(String name) {

    // Lookup and insertion share this lock, so two threads asking for the same new name get the
    // same instance.
    LoggerImpl log = (LoggerImpl) this.loggerTable.get(name);
    if (log == null) {
      /* Clone the first existing parent, inheriting its level and handlers */
      log = getParent(name).makeClone();
      // The clone carries the parent's name, so it must be renamed before it is stored under the
      // requested key.
      log.setName(name);
      this.loggerTable.put(log.getName(), log);
    }
    return log;
  }

  /**
   * This method is used to retrieve the Handler with the given name.
   * 
   * @param name
   *          A name for the Handler. This value must not be <code>null</code>.
   * @return The <code>Handler</code> instance that was found in the Handler
   *         hashtable, or <code>null</code> if the name is unknown.
   */
  public synchronized com.siemens.fsp.quickstep.logging.Handler getHandler(
      String name) {
    return (com.siemens.fsp.quickstep.logging.Handler) this.handlerTable.get(name);
  }

  /**
   * This method is used to add a Handler with the given name to the table of
   * log handlers. If a Handler with this name already exists, the new one
   * replaces the former one.
   * 
   * @param name
   *          A name for the Handler. This value must not be <code>null</code>.
   * @param handler
   *          A <code>Handler</code> instance to be associated with the
   *          logical handler name.
   */
  public synchronized void addHandler(String name,
      com.siemens.fsp.quickstep.logging.Handler handler) {
    // A null name or handler makes Hashtable throw NullPointerException.
    this.handlerTable.put(name, handler);
  }

  /**
   * This method is used to remove the named Handler.
   * 
   * @param name
   *          A name for the Handler. This value must not be <code>null</code>.
   * @return the removed handler
   */
  public synchronized com.siemens.fsp.quickstep.logging.Handler removeHandler(
      String name) {
    return (com.siemens.fsp.quickstep.logging.Handler) this.handlerTable.remove(name);
  }

  /*
   * =============================================================================
   * LogAdmin part including public methods.
   * =============================================================================
   */

  /**
   * This method is used to set the log level to the given namespace. This
   * affects the log level to all child loggers, including the namespace name
   * given.
   * 
   * @param namespace
   *          namespace name
   * @param level
   *          new log level
   */
  public void setLevelToNamespace(String namespace, Level level) {

    // Creates the namespace logger if absent, so the change also covers later children cloned from
    // it. getLoggers is a separate synchronized call, so loggers created in between are not
    // included.
    getLogger(namespace);
    LoggerImpl[] loggers = getLoggers(namespace);
    // getLoggers never returns null; the check is only defensive.
    if (loggers != null) {
      for (int i = 0; i < loggers.length; i++) {
        loggers[i].setLevel(level);
      }
    }
  }

  /**
   * This method is used to add a new Handler to the given namespace. This
   * affects the handlers to all child loggers, including the namespace name
   * given.
   * 
   * @param namespace
   *          namespace name
   * @param handler
   *          new log handler
   */
  public void addHandlerToNamespace(String namespace,
      com.siemens.fsp.quickstep.logging.Handler handler) {

    // Makes sure the namespace logger exists, so children created later clone a list that already
    // has the handler.
    getLogger(namespace);
    LoggerImpl[] loggers = getLoggers(namespace);
    if (loggers != null) {
      for (int i = 0; i < loggers.length; i++) {
        // LoggerImpl.addHandler ignores handlers already present, so repeating this call does not
        // duplicate output.
        loggers[i].addHandler(handler);
      }
    }
  }

  /**
   * This method is used to remove a Handler from the given namespace. This
   * affects the handlers to all child loggers, including the namespace name
   * given.
   * 
   * @param namespace
   *          namespace name
   * @param handler
   *          log handler to remove
   */
  public void removeHandlerFromNamespace(String namespace,
      com.siemens.fsp.quickstep.logging.Handler handler) {

    // This may create a namespace logger only so that it can be emptied, which leaves an extra
    // entry in the table.
    getLogger(namespace);
    LoggerImpl[] loggers = getLoggers(namespace);
    if (loggers != null) {
      for (int i = 0; i < loggers.length; i++) {
        loggers[i].removeHandler(handler);
      }
    }
  }

  /**
   * This method is used to flush all log handlers attached to any logger. Each
   * handler is flushed once.
   */
  public void flushAllHandlers() {
    // A handler attached to many loggers is added to the set once, so it is flushed once.
    Set handlers = new HashSet();

    // Returns the root logger; the call only ensures the empty name is present before matching all
    // loggers.
    getLogger(""); //$NON-NLS-1$
    LoggerImpl[] loggers = getLoggers(""); //$NON-NLS-1$
    if (loggers != null) {
      for (int i = 0; i < loggers.length; i++) {
        // getHandlers returns a snapshot array, so later changes to a logger do not affect this
        // pass.
        com.siemens.fsp.quickstep.logging.Handler[] handlersOfLogger = loggers[i].getHandlers();
        handlers.addAll(Arrays.asList(handlersOfLogger));
      }
    }
    Iterator iter = handlers.iterator();
    while (iter.hasNext()) {
      ((com.siemens.fsp.quickstep.logging.Handler) iter.next()).flush();
    }
  }

  /**
   * This method is used to close all log handlers attached to any logger. Each
   * handler is closed once.
   */
  public void closeAllHandlers() {
    // Deduplicated as in flushAllHandlers, so a shared handler is closed once.
    Set handlers = new HashSet();

    getLogger(""); //$NON-NLS-1$
    LoggerImpl[] loggers = getLoggers(""); //$NON-NLS-1$
    if (loggers != null) {
      for (int i = 0; i < loggers.length; i++) {
        com.siemens.fsp.quickstep.logging.Handler[] handlersOfLogger = loggers[i].getHandlers();
        handlers.addAll(Arrays.asList(handlersOfLogger));
      }
    }
    // Handlers are closed but not detached, so loggers keep publishing to them afterwards.
    Iterator iter = handlers.iterator();
    while (iter.hasNext()) {
      ((com.siemens.fsp.quickstep.logging.Handler) iter.next()).close();
    }
  }

  /**
   * This method is used to remove all handlers from the specified namespace. If
   * temporarily for any reason no output channel should be used at all, then
   * all associated handlers can be removed using this call.
   * 
   * @param namespace
   *          namespace name
   */
  public void removeAllHandlersFromNamespace(String namespace) {
    // Creates the namespace logger if absent. Its handlers are cleared here and again in the loop,
    // since getLoggers also returns the exact name.
    LoggerImpl logger = (LoggerImpl) getLogger(namespace);
    logger.removeAllHandlers();
    LoggerImpl[] loggers = getLoggers(namespace);
    if (loggers != null) {
      for (int i = 0; i < loggers.length; i++) {
        loggers[i].removeAllHandlers();
      }
    }
  }

  /**
   * Set a SourcePosEvaluator instance to this manager. The source position
   * evaluation is performed prior to issuing the log record to any log handler.
   * <p>
   * Note that by defining <tt>null</tt> as argument, the presently set
   * SourcePosEvaluator may be switched off.
   * 
   * @param sourcePosEvaluator
   *          source position evaluator
   */
  public void setSourcePosEvaluator(
      SourcePosEvaluator sourcePosEvaluator) {
    // The field is volatile, so loggers see the new evaluator without taking the manager lock.
    this.sourcePosEvaluator = sourcePosEvaluator;
  }

  /**
   * Accessor for a SourcePosEvaluator. If there is no SourcePosEvaluator at
   * present, this method returns <code>null</code>.
   * 
   * @return source position evaluator
   */
  public SourcePosEvaluator getSourcePosEvaluator() {
    return this.sourcePosEvaluator;
  }
}
