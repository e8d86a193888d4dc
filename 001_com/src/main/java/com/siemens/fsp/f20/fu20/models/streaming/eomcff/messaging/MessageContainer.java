package com.siemens.fsp.f20.fu20.models.streaming.eomcff.messaging;

import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.List;

/**
 * A message container can collect {@link Message} from the importing and may produce
 * Markers for the editors.
 * 
 */
public interface MessageContainer
{
  /**
   * Add a message to the message container.
   * 
   * @param message
   * @return Severity
   */
  public Severity addMessage(Message message);

  /**
   * Get a list of model problems for markers.
   * 
   * @param severities
   * 
   * @return list of all problems of the specified severities
   */
  public List<ModelProblem> getProblems(Severity... severities);

  /**
   * Test if message container contains errors or warnings.
   * 
   * @return boolean <CODE>true</CODE> if there are any kind of issues during import
   */
  public boolean hasProblems(Severity... severities);

  /**
   * Remove all entries in the message container.
   * 
   * @param severities
   *          all messages <code>belonging to a severity</code> should be removed, or all if
   *          <code>empty</code>
   */
  public void clear(Severity... severities);
}
