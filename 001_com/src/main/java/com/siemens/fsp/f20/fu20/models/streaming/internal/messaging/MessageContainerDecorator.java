package com.siemens.fsp.f20.fu20.models.streaming.internal.messaging;

import com.siemens.fsp.f20.fu20.models.streaming.eomcff.messaging.Message;
import com.siemens.fsp.f20.fu20.models.streaming.eomcff.messaging.MessageContainer;
import com.siemens.fsp.f20.fu20.models.streaming.eomcff.messaging.MessageParameter;
import com.siemens.fsp.f20.fu20.models.streaming.eomcff.messaging.MessageReason;
import com.siemens.fsp.f20.fu20.models.streaming.eomcff.messaging.ParserMessage;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;

/**
 * Wraps a MessageContainer, gives every message a non-null severity and keeps the messages whose
 * severity is in the dump set for later listing or logging.
 */
public final class MessageContainerDecorator
{
   private static final Log logger = LogFactory.getLog(MessageContainerDecorator.class);

   private static final Severity DEFAULT_FALLBACK_SEVERITY = Severity.NONE;

   private final Log _logger;
   private final MessageContainer _messageContainer;
   /**
    * Messages are grouped by severity in arrival order; only severities from the dump set are ever
    * stored.
    */
   private final Map<Severity, List<ParserMessage>> _parseMessages = new HashMap<>(2);
   private final Set<Severity> _dumpSeverities = new HashSet<>(2);
   private Severity _fallbackSeverity = DEFAULT_FALLBACK_SEVERITY;

   public MessageContainerDecorator(final MessageContainer messageContainer)
   {
      this(messageContainer, logger);
   }

   public MessageContainerDecorator(final MessageContainer messageContainer, final Log loggerToUse)
   {
      Assert.isNotNull(messageContainer, "messageContainer must not be null");

      _messageContainer = messageContainer;
      // A null logger falls back to the class logger, so _logger is never null.
      _logger = loggerToUse != null ? loggerToUse : logger;
   }

   public MessageContainer getMessageContainer()
   {
      return _messageContainer;
   }

   public void setDumpSeverities(final Severity... severities)
   {
      // Replaces rather than extends the dump set; messages already collected stay in
      // _parseMessages.
      _dumpSeverities.clear();
      Collections.addAll(_dumpSeverities, severities);
   }

   /**
    * Required because {@link MessageContainer#addMessage(Message)} may return {@code null} if no severity could be
    * found in the message container for the given message reason.
    *
    * @param severity Fallback severity
    */
   public void setFallbackSeverity(final Severity severity)
   {
      // Null resets to Severity.NONE so the fallback is never null.
      _fallbackSeverity = severity != null ? severity : DEFAULT_FALLBACK_SEVERITY;
   }

   public void addMessage(final MessageReason reason, final Map<MessageParameter, Object> parameters,
         final ParserMessage parserMessage)
   {
      // The container decides the severity; null means it has none configured for this reason.
      Severity severity = _messageContainer.addMessage(new Message(reason, parameters, parserMessage));

      if (severity == null)
      {
         // Use the fallback severity if no other severity was specified
         severity = _fallbackSeverity;
      }

      // The parser message is changed in place and the resolved severity stays on it even when it
      // is not kept for dumping.
      parserMessage.setSeverity(severity);

      // With an empty dump set nothing is retained, so getParseMessages returns empty for every
      // severity.
      if (!_dumpSeverities.isEmpty() && _dumpSeverities.contains(severity))
      {
         List<ParserMessage> messages = _parseMessages.get(severity);
         if (messages == null)
         {
            messages = new ArrayList<>();
            _parseMessages.put(severity, messages);
         }
         messages.add(parserMessage);

         if (_logger.isTraceEnabled())
         {
            _logger.trace(new StringBuilder(".addMessage: Added message for dump: [").append(reason).append("] ")
                  .append(parserMessage.getDiagnosticMessage()).toString());
         }
      }
      else if (_logger.isTraceEnabled())
      {
         _logger.trace(new StringBuilder(".addMessage: Ignoring message: [").append(reason).append("] ")
               .append(parserMessage.getDiagnosticMessage()).toString());
      }
   }

   public List<ParserMessage> getParseMessages(final Severity severity)
   {
      List<ParserMessage> messages = _parseMessages.get(severity);
      if (messages == null)
      {
         // An unknown severity yields an immutable empty list; the non-empty lists returned are
         // the live internal ones.
         messages = Collections.emptyList();
      }

      return messages;
   }

   public boolean hasParseMessages(final Severity severity)
   {
      final List<ParserMessage> messages = _parseMessages.get(severity);
      if (messages != null && messages.size() > 0)
      {
         return true;
      }

      return false;
   }

   /**
    * Convenience method to dump all messages of the severity types defined as 'dump' severities
    *
    * @param loggerToUse Logger to use for output
    */
   public void dumpAllParserMessages(final Log loggerToUse)
   {
      // Sized to the dump set so toArray fills this array instead of allocating a new one.
      final Severity[] severities = new Severity[_dumpSeverities.size()];
      dumpAllParserMessages(loggerToUse, _dumpSeverities.toArray(severities));
   }

   /**
    * Convenience method to dump messages of specific severity types
    *
    * @param loggerToUse Logger to use for output
    * @param severities Severities to process. If empty, all 'dump' severities are dumped.
    */
   public void dumpAllParserMessages(final Log loggerToUse, final Severity... severities)
   {
      // A null logger falls back to the instance logger.
      Log logger2Use = loggerToUse;
      if (logger2Use == null)
      {
         logger2Use = _logger;
      }

      // All output is at debug level, so nothing is done when debug is off or no dump severities
      // are set.
      if (_dumpSeverities.isEmpty() || !logger2Use.isDebugEnabled())
      {
         return;
      }

      // In case of zero length array, we use the already initialized severities ...
      Collection<Severity> severitiesToProcess = _dumpSeverities;

      // ... otherwise, we select only those severities declared in the 'dump' severities
      if (severities.length > 0)
      {
         // Use the variable length arguments array as collection base and retain only those severities named in
         // _dumpSeverities ...
         severitiesToProcess = new ArrayList<>(Arrays.asList(severities));
         // Requested severities outside the dump set are dropped; e.g. asking for ERROR and INFO
         // with only ERROR dumped logs only ERROR. Duplicates in the arguments are logged twice.
         severitiesToProcess.retainAll(_dumpSeverities);
      }

      for (final Severity severity : severitiesToProcess)
      {
         // The header is logged even when that severity has no messages.
         logger2Use
               .debug(new StringBuilder(".dumpAllParserMessages: Reported ").append(severity.getKey()).append("s:").toString());
         final List<ParserMessage> parserMessages = getParseMessages(severity);
         for (final Iterator<ParserMessage> iter = parserMessages.iterator(); iter.hasNext();)
         {
            logger2Use.debug(new StringBuilder(".dumpAllParserMessages: ").append(iter.next()).toString());
         }
      }
   }
}
