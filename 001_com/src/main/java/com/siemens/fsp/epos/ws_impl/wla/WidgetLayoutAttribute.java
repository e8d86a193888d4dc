package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws.LayoutConstants;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

import java.util.Map;

/**
 * The base class for widget layout attributes.
 */
public abstract class WidgetLayoutAttribute extends WidgetVisitor implements LayoutConstants {

	/**
	 * The name is used both as the tag attribute key and as the key in the attribute map.
	 */
	protected final String nameAttr;

	public WidgetLayoutAttribute( String nameAttr ) {
		this.nameAttr = nameAttr;
	}
	
	public abstract void parse( XWParser xwParser );

        /**
         * if an attribute is not set, it is not appended to the list
         * @param allAttributes Map<String,Object> to which the attribute
         * is appended.
         */
	public void addAttributeValue(Map allAttributes) { };

}
