/*
 * Lists the kinds of import problem a message can report. AccumulatingMessageContainer uses these
 * values as map keys, so each constant has at most one message list there.
 */
package com.siemens.fsp.f20.fu20.models.streaming.eomcff.messaging;

/**
 * The list of reasons for import messages.
 *
 */
public enum MessageReason {

		 EOM_PARSE_ERROR_INTERNAL,
		 AMBIGUOUS_ELEMENT_ID,
     MISSING_PARENT_FOR_FEATURE,
     UNKNOWN_CHILD_GROUP,
     UNKNOWN_REFERENCE,
     WRONG_REFERENCE_TYPE,
     UNRESOLVED_REFERENCE,
     WRONG_CHILDGROUP_TYPE,
     WRONG_REFERENCE_VALUE_FORMAT,
     UNKNOWN_PROPERTY,
     WRONG_PROPERTY_VALUE_FORMAT,
     WRONG_PROPERTY_MULTI_VALUE_FORMAT,
	 MISSING_ELEMENT_ID,
	 XML_MISSING_ATTRIBUTE,
	 XML_WRONG_CONTAINER,
	 XML_TAG_MISMATCH,
	 WRONG_ENTRY_VALUE_FORMAT,
	 XML_PARSE_ERROR,
     XML_PARSE_WARNING

}
