/*
 * Collects parser messages grouped by a severity looked up from each message's reason, and answers
 * queries or clears over the severities passed in, or over all of Severity.getSeverities() when
 * none are given. The reason-to-severity table is static and shared by every instance, but the
 * constructor fills it, writing the same values on each construction. Each instance keeps its own
 * map from severity to the messages added since the last clear.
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

public class FsmMessageContainer implements MessageContainer {

	private static final Log LOGGER =
		LogFactory.getLog(FsmMessageContainer.class);
	
	/**
	 * Empty until the first constructor call; because it is static, every instance reads and
	 * refills the same table.
	 */
	private static final Map<MessageReason, Severity> MESSAGE_REASON_TO_SEVERITY_MAP =
		new HashMap<MessageReason, Severity>();

	private final Map<Severity, List<Message>> _severityToMessageMap =
		new HashMap<Severity, List<Message>>();

	public FsmMessageContainer() {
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
	      
	      // In this table parser warnings, unresolved references and unknown properties all count
	      // as errors, so they are logged at error level and returned by queries for ERROR.
	      MESSAGE_REASON_TO_SEVERITY_MAP.put(MessageReason.XML_PARSE_WARNING,        Severity.ERROR);
	      
	      MESSAGE_REASON_TO_SEVERITY_MAP.put(MessageReason.UNRESOLVED_REFERENCE, Severity.ERROR);
	      MESSAGE_REASON_TO_SEVERITY_MAP.put(MessageReason.UNKNOWN_PROPERTY,  Severity.ERROR);
	      
	      // Gives every reason not listed above WARNING; explicit entries are never overwritten,
	      // so a repeated construction leaves the table unchanged.
	      for(final MessageReason messageReason : MessageReason.values())
	      {
	         if(!MESSAGE_REASON_TO_SEVERITY_MAP.containsKey(messageReason))
	         {
	            MESSAGE_REASON_TO_SEVERITY_MAP.put(messageReason, Severity.WARNING);
	         }
	      }
	}
	
	public Severity addMessage(Message message_p) {
	    final Severity severity = MESSAGE_REASON_TO_SEVERITY_MAP.get(message_p.getReason());
		
		// A list is created only for a severity's first message, so every stored list holds at
		// least one message until clear removes it.
		List<Message> messages = _severityToMessageMap.get(severity);
		if (messages == null) {
		    messages = new ArrayList<Message>();
			_severityToMessageMap.put(severity, messages);
		}
		
		messages.add(message_p);
		
		// The log text is built only when that level is enabled; messages of any other severity
		// are stored without logging.
		if (Severity.WARNING.equals(severity) && LOGGER.isWarnEnabled()) {
			LOGGER.warn(new StringBuilder(".addMessage: [").append(severity).append("] ").append(message_p.getParserMessage().getDiagnosticMessage()).toString());
		}
		else if(Severity.ERROR.equals(severity) && LOGGER.isErrorEnabled()) {
			LOGGER.error(new StringBuilder(".addMessage: [").append(severity).append("] ").append(message_p.getParserMessage().getDiagnosticMessage()).toString());
		}
		return severity;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<ModelProblem> getProblems(Severity... severities_p) {

		// No arguments means all severities; duplicate arguments collapse in the set, so each
		// stored list is read at most once.
		final Collection<Severity> severitiesToProcess = new HashSet<Severity>();
		if (severities_p.length == 0) {
			severitiesToProcess.addAll(Severity.getSeverities());
		} else {
			Collections.addAll(severitiesToProcess, severities_p);
		}

		final List<ModelProblem> problems = new ArrayList<ModelProblem>();

		// The order between severities follows HashSet iteration and is not defined; within one
		// severity messages keep their insertion order.
		for (final Severity severityToProcess : severitiesToProcess) {
			final List<Message> messages = _severityToMessageMap.get(severityToProcess);
			if (messages != null) {
				for (final Message message : messages) {
					problems.add(message.getParserMessage().toModelProblem());
				}
			}
		}

		return problems;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean hasProblems(Severity... severities_p) {

		final Collection<Severity> severitiesToProcess = new HashSet<Severity>();
		if (severities_p.length == 0) {
			severitiesToProcess.addAll(Severity.getSeverities());
		} else {
			Collections.addAll(severitiesToProcess, severities_p);
		}

		boolean hasProblems = false;

		for (final Severity severityToProcess : severitiesToProcess) {
			final List<Message> messages = _severityToMessageMap.get(severityToProcess);
			// Every selected severity is checked even after a hit, since |= does not
			// short-circuit.
			hasProblems |= (messages != null && !messages.isEmpty());
		}

		return hasProblems;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void clear(Severity... severities_p) {

		final Collection<Severity> severitiesToProcess = new HashSet<Severity>();
		if (severities_p.length == 0) {
			severitiesToProcess.addAll(Severity.getSeverities());
		} else {
			Collections.addAll(severitiesToProcess, severities_p);
		}

		for (final Severity severityToProcess : severitiesToProcess) {
			// Removing the entry means the next addMessage for this severity creates a new list.
			final List<Message> messages = _severityToMessageMap.remove(severityToProcess);
			if (messages != null) {
				messages.clear();
			}
		}
	}
}
