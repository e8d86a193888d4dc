/*
 * Collects messages in memory, grouped by reason into one list per reason, so they can later be
 * turned into model problems. Adding a message never reports a severity back. Problems count as
 * present as soon as any reason has an entry.
 */
package com.siemens.fsp.f20.fu20.models.streaming.eomcff.messaging;

import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This message container accumulates the {@link Message}s.
 * 
 */
public class AccumulatingMessageContainer implements MessageContainer
{
  public AccumulatingMessageContainer()
  {
    _messages = new HashMap<MessageReason, List<Message>>();
  }

  public Severity addMessage(Message message)
  {
    List<Message> messages = _messages.get(message.getReason());
    // The first message of a reason creates its list and registers it. Later messages with the
    // same reason are appended, so order is kept within each reason.
    if (messages == null)
    {
      messages = new ArrayList<Message>();
      _messages.put(message.getReason(), messages);
    }
    messages.add(message);
    // Returns NONE for every message; the message's own severity does not change the result.
    return Severity.NONE;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List<ModelProblem> getProblems(Severity... severities)
  {
    List<ModelProblem> problemList = new ArrayList<ModelProblem>();
    // Problems come out grouped by reason, but the order between reasons follows the HashMap and
    // is not fixed. The severities given are not used to filter.
    for (Map.Entry<MessageReason, List<Message>> messageEntry : _messages.entrySet())
    {
      for (Message message : messageEntry.getValue())
      {
        problemList.add(message.getParserMessage().toModelProblem());
      }
    }
    return problemList;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean hasProblems(Severity... severities)
  {
    // True once any reason key exists, whatever severities are passed.
    if (_messages.size() > 0)
    {
      return true;
    }
    return false;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void clear(Severity... severities)
  {
    for (List<Message> messages : _messages.values())
    {
      messages.clear();
    }
    // All messages are removed whatever severities are given; each list is emptied before the map
    // itself is cleared.
    _messages.clear();
  }

  /** The messages. */
  protected Map<MessageReason, List<Message>> _messages;

}
