package com.siemens.fsp.f20.fu20.converter.businesslogger;

import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLogger;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A {@link BusinessLogger} implementation that holds and flushes converter problems.
 * 
 */
public final class ConverterProblemHolder implements BusinessLogger
{

  /** Singleton instance. */
  private static final ConverterProblemHolder INSTANCE = new ConverterProblemHolder();

  /** The delegated problem logger */
  private BusinessLogger _businessLogger;

  /** The list of held problems. */
  private List<ModelProblem> _problems = new CopyOnWriteArrayList<ModelProblem>();

  /**
   * Private constructor.
   */
  private ConverterProblemHolder()
  {
  }

  /**
   * Returns the unique instance of this clas.
   * 
   * @return The singleton instance.
   */
  public static ConverterProblemHolder getInstance()
  {
    return INSTANCE;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void logProblems(final List<ModelProblem> problems)
  {
    // Problems are only buffered here; nothing reaches the delegate until flush() is called.
    _problems.addAll(problems);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Set<Severity> getSeverities()
  {
    // Fails with a NullPointerException if setBusinessLogger has not been called yet.
    return _businessLogger.getSeverities();
  }

  /**
   * Sets the problem logger that this class will delegate to.
   * 
   * @param businessLogger
   *          the business logger.
   */
  public void setBusinessLogger(final BusinessLogger businessLogger)
  {
    _businessLogger = businessLogger;
  }

  /**
   * Flushes converter problems
   */
  public void flush()
  {
    // The delegate receives the live buffer itself, so it must read the problems before clear()
    // below empties it.
    _businessLogger.logProblems(_problems);
    // Problems added by another thread between the hand-over and this clear are dropped without
    // being logged.
    _problems.clear();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void close()
  {
    // Buffered problems are not flushed on close; call flush() first or they are lost.
    _businessLogger.close();
  }

}
