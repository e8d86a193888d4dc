/*
 * Builds or refreshes a rectangle widget from a Rect tag, reusing one found by its parsed name in
 * the parent's child map. After the attribute values are applied it ensures a font and shows the
 * rectangle when its visibility is changeable and it is visible.
 */
package com.siemens.fsp.epos.ws_impl.parser;

import com.siemens.fsp.epos.ws.EnColorGroupStrategy;
import com.siemens.fsp.epos.ws.XwBase;
import com.siemens.fsp.epos.ws_impl.XwRectImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RectangleParser extends XWParser {


	public RectangleParser() {
		final List attributes = new ArrayList();
		attributes.addAll(createBaseLayoutAttributes(EnColorGroupStrategy.COLOR_GROUP_PARSING_STRATEGY_NO_CG_NO_ACTION));
		setAttributes(attributes);
	}

	public XwBase createWidget() {
		{
			parse();
			// Check if rect must be recreated
			final Map childMap = parentWidget.getChildMap();
			XwRectImpl rectangle = (XwRectImpl) childMap.get(nameOfParsedWidget);

			if (rectangle == null) {
				rectangle = new XwRectImpl(nameOfParsedWidget, null, parentWidget);
				childMap.put(nameOfParsedWidget, rectangle);
			}

			rectangle.setDialogName(recentDialog.getName());
			setWidgetAttributeValues(rectangle);
			// Called after setWidgetAttributeValues so the font check sees the freshly parsed
			// attributes.
			rectangle.ensureFont();
			if (rectangle.isVisibilityChangeable() && rectangle.isVisible()) {
				rectangle.show();
			}
			return rectangle;
		}
	}

}
