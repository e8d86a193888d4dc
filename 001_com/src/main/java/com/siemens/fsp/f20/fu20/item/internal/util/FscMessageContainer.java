/*
 * Collects parser messages grouped by severity, where each message's severity comes from its
 * reason through a class-wide table. addMessage files a message under its severity, logs warnings
 * and errors, and returns that severity. getProblems, hasProblems and clear then work on the
 * severities passed in, or on every severity from Severity.getSeverities() when called with no
 * arguments. The per-instance map is the only state these methods share, so a message is visible
 * to the queries from the moment it is added until its severity is cleared.
 */
package com.siemens.fsp.f20.fu20.item.internal.util;

import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.streaming.eomcff.messaging.Message;
import com.siemens.fsp.f20.fu20.models.streaming.eomcff.messaging.MessageContainer;
import com.siemens.fsp.f20.fu20.models.streaming.eomcff.messaging.MessageReason;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class FscMessageContainer implements MessageContainer
{
   private static final Log LOGGER = LogFactory.getLog(FscMessageContainer.class);
   
   /**
    * Filled once at class load and never written afterwards; an explicit entry below always wins
    * over the WARNING default added by the loop.
    */
   private static final Map<MessageReason, Severity> MESSAGE_REASON_TO_SEVERITY_MAP = new HashMap<MessageReason, Severity>();

   static
   {
      MESSAGE_REASON_TO_SEVERITY_MAP.put(MessageReason.EOM_PARSE_ERROR_INTERNAL, Severity.ERROR);
      
      MESSAGE_REASON_TO_SEVERITY_MAP.put(MessageReason.XML_PARSE_ERROR,          Severity.ERROR);
      MESSAGE_REASON_TO_SEVERITY_MAP.put(MessageReason.XML_MISSING_ATTRIBUTE, Severity.ERROR);
      MESSAGE_REASON_TO_SEVERITY_MAP.put(MessageReason.XML_TAG_MISMATCH, Severity.ERROR);
      MESSAGE_REASON_TO_SEVERITY_MAP.put(MessageReason.XML_WRONG_CONTAINER, Severity.ERROR);
      MESSAGE_REASON_TO_SEVERITY_MAP.put(MessageReason.MISSING_PARENT_FOR_FEATURE, Severity.ERROR);
      MESSAGE_REASON_TO_SEVERITY_MAP.put(MessageReason.WRONG_CHILDGROUP_TYPE, Severity.ERROR);
      MESSAGE_REASON_TO_SEVERITY_MAP.put(MessageReason.WRONG_REFERENCE_TYPE, Severity.ERROR);
      MESSAGE_REASON_TO_SEVERITY_MAP.put(MessageReason.WRONG_REFERENCE_VALUE_FORMAT, Severity.ERROR);
      MESSAGE_REASON_TO_SEVERITY_MAP.put(MessageReason.WRONG_PROPERTY_VALUE_FORMAT, Severity.ERROR);
      MESSAGE_REASON_TO_SEVERITY_MAP.put(MessageReason.WRONG_PROPERTY_MULTI_VALUE_FORMAT, Severity.ERROR);
      MESSAGE_REASON_TO_SEVERITY_MAP.put(MessageReason.WRONG_ENTRY_VALUE_FORMAT, Severity.ERROR);
      MESSAGE_REASON_TO_SEVERITY_MAP.put(MessageReason.MISSING_ELEMENT_ID,       Severity.ERROR);
      MESSAGE_REASON_TO_SEVERITY_MAP.put(MessageReason.UNKNOWN_CHILD_GROUP,      Severity.ERROR);
      MESSAGE_REASON_TO_SEVERITY_MAP.put(MessageReason.UNKNOWN_REFERENCE,        Severity.ERROR);
      MESSAGE_REASON_TO_SEVERITY_MAP.put(MessageReason.AMBIGUOUS_ELEMENT_ID,     Severity.ERROR);
      
      MESSAGE_REASON_TO_SEVERITY_MAP.put(MessageReason.XML_PARSE_WARNING,        Severity.WARNING);
      
      MESSAGE_REASON_TO_SEVERITY_MAP.put(MessageReason.UNKNOWN_PROPERTY,  Severity.WARNING);
      // Unresolved references are filed under NONE, so they are stored but neither logging branch
      // in addMessage prints them.
      MESSAGE_REASON_TO_SEVERITY_MAP.put(MessageReason.UNRESOLVED_REFERENCE, Severity.NONE);
      
      // Gives every reason not listed above WARNING, so a lookup with any non-null reason yields a
      // severity; an unlisted reason is stored and logged as a warning.
      for(final MessageReason messageReason : MessageReason.values())
      {
         if(!MESSAGE_REASON_TO_SEVERITY_MAP.containsKey(messageReason))
         {
            MESSAGE_REASON_TO_SEVERITY_MAP.put(messageReason, Severity.WARNING);
         }
      }

   }

   /**
    * A list is created and filled in the same addMessage call and is removed again by clear, so
    * every list stored here holds at least one message.
    */
   private final Map<Severity, List<Message>> _severityToMessageMap = new HashMap<Severity, List<Message>>();

   public Severity addMessage(final Message message_p)
   {
      // A null message throws NullPointerException here.
      final Severity severity = MESSAGE_REASON_TO_SEVERITY_MAP.get(message_p.getReason());
      
      List<Message> messages = _severityToMessageMap.get(severity);
      if (messages == null)
      {
         messages = new ArrayList<Message>();
         _severityToMessageMap.put(severity, messages);
      }
      
      messages.add(message_p);
      
      // The text is built only when that log level is enabled; it reads ".addMessage: [ERROR] " or
      // "[WARNING] ", followed by the parser's diagnostic message.
      if (Severity.WARNING.equals(severity) && LOGGER.isWarnEnabled())
      {
         LOGGER.warn(new StringBuilder(".addMessage: [").append(severity).append("] ").append(message_p.getParserMessage().getDiagnosticMessage()).toString());
      }
      else if(Severity.ERROR.equals(severity) && LOGGER.isErrorEnabled())
      {
         LOGGER.error(new StringBuilder(".addMessage: [").append(severity).append("] ").append(message_p.getParserMessage().getDiagnosticMessage()).toString());
      }
      
      return severity;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public List<ModelProblem> getProblems(final Severity... severities_p)
   {
      // The set collapses duplicate arguments, so getProblems(ERROR, ERROR) returns each error
      // only once.
      final Collection<Severity> severitiesToProcess = new HashSet<Severity>();
      if (severities_p.length == 0)
      {
         severitiesToProcess.addAll(Severity.getSeverities());
      } else
      {
         Collections.addAll(severitiesToProcess, severities_p);
      }

      final List<ModelProblem> problems = new ArrayList<ModelProblem>();

      // HashSet iteration gives no defined order between severities, but within one severity
      // problems come out in the order addMessage received them.
      for (final Severity severityToProcess : severitiesToProcess)
      {
         final List<Message> messages = _severityToMessageMap.get(severityToProcess);
         if (messages != null)
         {
            for (final Message message : messages)
            {
               // The result list is new on each call, so changing it does not change the stored
               // messages.
               problems.add(message.getParserMessage().toModelProblem());
            }
         }
      }

      return problems;
   }

   /**
    * {@inheritDoc}
    */
   public boolean hasProblems(final Severity... severities_p)
   {
      final Collection<Severity> severitiesToProcess = new HashSet<Severity>();
      if (severities_p.length == 0)
      {
         severitiesToProcess.addAll(Severity.getSeverities());
      } else
      {
         Collections.addAll(severitiesToProcess, severities_p);
      }

      boolean hasProblems = false;

      for (final Severity severityToProcess : severitiesToProcess)
      {
         final List<Message> messages = _severityToMessageMap.get(severityToProcess);
         // |= does not short-circuit, so every selected severity is looked up even after a hit;
         // the result is the same either way.
         hasProblems |= (messages != null && !messages.isEmpty());
      }

      return hasProblems;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void clear(final Severity... severities_p)
   {
      final Collection<Severity> severitiesToProcess = new HashSet<Severity>();
      if (severities_p.length == 0)
      {
         severitiesToProcess.addAll(Severity.getSeverities());
      } else
      {
         Collections.addAll(severitiesToProcess, severities_p);
      }

      for (final Severity severityToProcess : severitiesToProcess)
      {
         // Removing the entry, not just emptying it, keeps every stored list non-empty; the next
         // addMessage for this severity starts a new list.
         final List<Message> messages = _severityToMessageMap.remove(severityToProcess);
         if (messages != null)
         {
            messages.clear();
         }
      }
   }
}
