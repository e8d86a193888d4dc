/*
 * Implements the message container by dropping every message. Adding returns NONE, no problems are
 * ever reported and clearing does nothing. Import code can therefore make the same calls when
 * nothing should be kept.
 */
package com.siemens.fsp.f20.fu20.models.streaming.eomcff.messaging;

import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.Collections;
import java.util.List;

/**
 * This message container discards all {@link Message}s.
 * 
 */
public class NoOpMessageContainer implements MessageContainer
{
  public Severity addMessage(Message message)
  {
    return Severity.NONE;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List<ModelProblem> getProblems(Severity... severities)
  {
    // Collections.emptyList returns a shared immutable list, so callers cannot add to the result.
    return Collections.emptyList();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean hasProblems(Severity... severities)
  {
    return false;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void clear(Severity... severities)
  {
  }

}
