/*
 * Handles a list's ListElement tag and the Label and Image tags nested in it, choosing the action
 * by the current tag name. A ListElement tag becomes a template holding its Id, every parsed
 * attribute value and the current dialog's name. That template is set on the parent widget, which
 * is cast to a list. Label and Image tags go to the label and image parsers taken from the shared
 * factory. Those parsers receive this parser's dialog, global values, parent and tag data before
 * they add the child.
 */
package com.siemens.fsp.epos.ws_impl.parser;

import com.siemens.fsp.epos.ws.EnColorGroupStrategy;
import com.siemens.fsp.epos.ws.ParserException;
import com.siemens.fsp.epos.ws.XwBase;
import com.siemens.fsp.epos.ws_impl.ListElementTemplate;
import com.siemens.fsp.epos.ws_impl.XwListImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ListElementsParser extends XWParser {

	/**
	 * Factory that created this parser; it supplies the Label and Image parsers so nested children
	 * reuse their attribute handling.
	 */
	private final ParserFactory parserFactory;

	public ListElementsParser(final ParserFactory parserFactory) {
		final List attributes = new ArrayList();
		attributes.addAll(createBaseLayoutAttributes(EnColorGroupStrategy.COLOR_GROUP_PARSING_STRATEGY_NO_CG_DEFAULT_CG)); // ListElement
																															// does
																															// not
																															// support
																															// any
																															// color
																															// group
																															// name
		setAttributes(attributes);

		this.parserFactory = parserFactory;

	}

	/**
	 * Always returns null, whichever branch runs; tag names other than the three listed are
	 * ignored without error.
	 */
	public XwBase createWidget() {

		if ("ListElement".equals(tagName)) {
			createTemplate();
		} else if ("Label".equals(tagName)) {
			addLabel();
		} else if ("Image".equals(tagName)) {
			addImage();
		}

		return null;
	}

	private void createTemplate() {

		{
			// The Id is checked before parse(), so a ListElement without an Id stops with a
			// ParserException before any attributes are read.
			final String nameListElement = getTagAttributeValue("Id");
			if (nameListElement == null) {
				throw new ParserException("processListElementElement: get Id failed");
			}
			parse();
			final Map allAttributes = getAttributeValues();
			// The dialog name is stored under RootDialogID next to the parsed values so the
			// template carries the dialog it belongs to.
			allAttributes.put("RootDialogID", recentDialog.getName());

			final ListElementTemplate processedListElement = new ListElementTemplate(nameListElement, allAttributes);

			((XwListImpl) parentWidget).setListElementTemplate(processedListElement);
		}
	}

	private void addLabel() {
		final LabelParser labelParser = (LabelParser) parserFactory.getParser("Label");
		// The factory holds a single LabelParser, so its dialog, globals, parent and tag data must
		// be set again on every call before addChildLabel.
		labelParser.setRecentDialog(recentDialog);
		labelParser.setGlobalValues(globalDialogValuesHolder);
		labelParser.setParentWidget(parentWidget);
		labelParser.setData(tagName, attributes, dialogGlobalElement, commonGlobalElement);
		labelParser.addChildLabel();
	}

	private void addImage() {
		final ImageParser imageParser = (ImageParser) parserFactory.getParser("Image");
		imageParser.setRecentDialog(recentDialog);
		imageParser.setGlobalValues(globalDialogValuesHolder);
		imageParser.setParentWidget(parentWidget);
		imageParser.setData(tagName, attributes, dialogGlobalElement, commonGlobalElement);
		imageParser.addChildImage();
	}

}
