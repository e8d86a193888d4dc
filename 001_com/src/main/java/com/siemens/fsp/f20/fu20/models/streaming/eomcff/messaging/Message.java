package com.siemens.fsp.f20.fu20.models.streaming.eomcff.messaging;

import java.util.Map;

/**
 * Messages are some kind of import logs contained within a model.
 * 
 */
public class Message
{
  /**
   * Instantiates a new message.
   * 
   * @param reason
   *          the reason
   * @param parameters
   *          the token map
   */
  public Message(MessageReason reason, Map<MessageParameter, Object> parameters)
  {
    // Messages built this way carry no ParserMessage, so getParserMessage returns null for them.
    this(reason, parameters, null);
  }

  /**
   * Instantiates a new message.
   * 
   * @param reason
   *          the reason
   * @param parameters
   *          the token map
   * @param pMessage
   *          the parser message
   */
  public Message(MessageReason reason, Map<MessageParameter, Object> parameters, ParserMessage pMessage)
  {
    _reason = reason;
    // The map is stored exactly as passed, so later changes the caller makes to it show through
    // this message.
    _parameters = parameters;
    _parserMessage = pMessage;
  }

  /**
   * Get the reason.
   * 
   * @return the reason
   */
  public MessageReason getReason()
  {
    return _reason;
  }

  /**
   * Get the parameters.
   * 
   * @return the token map
   */
  public Map<MessageParameter, Object> getParameters()
  {
    return _parameters;
  }

  /**
   * Get the {@link ParserMessage}.
   * 
   * @return the {@link ParserMessage}
   */
  public ParserMessage getParserMessage()
  {
    return _parserMessage;
  }

  /** The reason. */
  private final MessageReason _reason;

  /** The parameters. */
  private final Map<MessageParameter, Object> _parameters;

  /** The parser message. */
  private final ParserMessage _parserMessage;
}
