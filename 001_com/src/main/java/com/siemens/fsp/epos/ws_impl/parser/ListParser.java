/*
 * Builds or refreshes a list widget from a List tag. After parse() fills the attribute values, the
 * widget is looked up by its parsed name in the parent's child map. A repeated parse reuses the
 * existing list instead of adding a second one. The list is then bound to the current dialog and
 * parent and given the parsed values.
 */
package com.siemens.fsp.epos.ws_impl.parser;

import com.siemens.fsp.epos.ws.EnColorGroupStrategy;
import com.siemens.fsp.epos.ws.XwBase;
import com.siemens.fsp.epos.ws_impl.XwListImpl;
import com.siemens.fsp.epos.ws_impl.wla.ElementDistance;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ListParser extends XWParser {

	/**
	 * Extra attribute for lists, added after the base layout attributes: the element distance.
	 */
	private static final List createLayoutAttributes() {
		final List attributes = new ArrayList();
		attributes.add(new ElementDistance());
		return attributes;

	}

	public ListParser() {
		final List attributes = new ArrayList();
		attributes.addAll(createBaseLayoutAttributes(EnColorGroupStrategy.COLOR_GROUP_PARSING_STRATEGY_NO_CG_NO_ACTION));
		attributes.addAll(createLayoutAttributes());
		setAttributes(attributes);
	}

	public XwBase createWidget() {

		parse();
		// Check if list must be recreated
		final Map childMap = parentWidget.getChildMap();
		XwListImpl list = (XwListImpl) childMap.get(nameOfParsedWidget);

		if (list == null) {
			list = new XwListImpl(this.nameOfParsedWidget, this.parentWidget);
			childMap.put(nameOfParsedWidget, list);
		}
		list.setDialogName(recentDialog.getName());
		// Parent is set again even on a reused list, so it follows the widget passed in by the
		// current parse.
		list.setParent(parentWidget);
		setWidgetAttributeValues(list);
		return list;
	}

}
