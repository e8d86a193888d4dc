/*
 * Maps layout tag names to parser instances, each created once per factory and reused for every
 * tag of that name. Area and AreaClone share one AreaParser, and DateSelector and TimeSelector
 * share one SelectorParser. The ListElement parser receives the factory itself so it can reach the
 * Label and Image parsers.
 */
package com.siemens.fsp.epos.ws_impl.parser;

import java.util.HashMap;
import java.util.Map;

public class ParserFactory {

	private final Map parsers = new HashMap(15);

	public ParserFactory() {
		parsers.put("Dialog", new DialogParser());
		AreaParser areaParser = new AreaParser();
		parsers.put("Area", areaParser);
		parsers.put("AreaClone", areaParser);
		parsers.put("Rect", new RectangleParser());
		parsers.put("HotSpot", new HotspotParser());
		parsers.put("Label", new LabelParser());
		parsers.put("Image", new ImageParser());
		parsers.put("Editbox", new EditboxParser());
		parsers.put("Button", new ButtonParser());
		parsers.put("List", new ListParser());
		parsers.put("Gaugebar", new GaugebarParser());
		parsers.put("VirtualKeyboard", new KeyboardParser());
		SelectorParser selectorParser = new SelectorParser();
		parsers.put("DateSelector", selectorParser);
		parsers.put("TimeSelector", selectorParser);
		parsers.put("ListElement", new ListElementsParser(this));
	}

	/**
	 * Returns null for a tag name that has no entry.
	 */
	public XWParser getParser(final String tag) {
		return (XWParser) parsers.get(tag);
	}

}
