/*
 * Builds or refreshes a date or time selector from a DateSelector or TimeSelector tag. The Id
 * attribute names the widget and keys it in the parent's child map. A new date selector is made
 * only for the DateSelector tag, and any other tag name gets a time selector. Element and border
 * colors, plus the separator color for time selectors, are resolved by name through a fallback
 * chain and looked up as XwColor objects in the global dialog values.
 */
package com.siemens.fsp.epos.ws_impl.parser;

import com.siemens.fsp.epos.ws.ParserException;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.XwBase;
import com.siemens.fsp.epos.ws_impl.XwBaseDateTimeSelectorImpl;
import com.siemens.fsp.epos.ws_impl.XwColor;
import com.siemens.fsp.epos.ws_impl.XwDateSelectorImpl;
import com.siemens.fsp.epos.ws_impl.XwTimeSelectorImpl;
import com.siemens.fsp.epos.ws_impl.wla.FontName;
import com.siemens.fsp.epos.ws_impl.wla.FontSize;
import com.siemens.fsp.epos.ws_impl.wla.Rect;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Parses the tags DateSelector and TimeSelector.
 */
public class SelectorParser extends XWParser {

	/**
	 * Only rectangle, font size and font name attributes; unlike the other parsers here, no base
	 * layout attributes are added.
	 */
	protected final List createLayoutAttributes() {
		final ArrayList attributes = new ArrayList();
		attributes.add(new Rect());
		attributes.add(new FontSize());
		attributes.add(new FontName());
		return attributes;
	}

	public SelectorParser() {
		setAttributes(createLayoutAttributes());
	}

	public XwBase createWidget() {
		{
			parse();
			// The Id is read after parse(); a missing Id throws a ParserException before any
			// widget is created or looked up.
			final String nameSelector = getTagAttributeValue("Id");
			if (nameSelector == null) {
				throw new ParserException("processSelectorElement: get Id failed");
			}

			final Map childMap = parentWidget.getChildMap();

			XwBaseDateTimeSelectorImpl processedSelector = (XwBaseDateTimeSelectorImpl) childMap.get(nameSelector);

			if (processedSelector == null) {
				if ("DateSelector".equals(tagName)) {
					processedSelector = new XwDateSelectorImpl(nameSelector, parentWidget, recentDialog);
				} else {
					processedSelector = new XwTimeSelectorImpl(nameSelector, parentWidget, recentDialog);
				}
				childMap.put(nameSelector, processedSelector);
			}

			setWidgetAttributeValues(processedSelector);

			XwColor elementColor = getColor("ColorGroup");
			XwColor borderColor = getColor("BorderColorGroup");

			processedSelector.setColor(elementColor, borderColor);

			// Only time selectors get a separator color; date selectors take just element and
			// border colors.
			if ("TimeSelector".equals(tagName)) {
				XwColor separatorColor = getColor("SeparatorColorGroup");
				((XwTimeSelectorImpl) processedSelector).setSeparatorColor(separatorColor);
			}

			processedSelector.setParent(parentWidget);
			processedSelector.setDialogName(recentDialog.getName());
			return processedSelector;
		}
	}

	/**
	 * Resolves the color group name from the tag attribute, then the global attribute, then the
	 * global value "DEF_" plus the group name, then a fixed default. For example, "ColorGroup" set
	 * nowhere looks up "DEF_ColorGroup" and then "DEFAULT_CG", while "BorderColorGroup" falls back
	 * to its own name. If the resolved name has no XwColor in the global values, an error is
	 * logged and an IllegalArgumentException is thrown.
	 */
	private XwColor getColor(String groupName) {
		XwColor xwColors = null;
		String nameColorGroup = getTagAttributeValue(groupName);
		if (nameColorGroup == null) {
			nameColorGroup = getGlobalAttributeValue(groupName);
			if (nameColorGroup == null) {
				nameColorGroup = (String) globalDialogValuesHolder.getGlobalValue("DEF_" + groupName);
				if (nameColorGroup == null) {
					if (groupName.equals("BorderColorGroup")) {
						nameColorGroup = "BorderColorGroup";
					} else {
						nameColorGroup = "DEFAULT_CG";
					}
				}
			}
		}
		xwColors = (XwColor) globalDialogValuesHolder.getGlobalValue(nameColorGroup);
		if (xwColors == null) {
			final String message = groupName + " <" + nameColorGroup + "> not found.";
			Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "getColor", message);
			throw new IllegalArgumentException(message);
		}
		return xwColors;
	}

}
