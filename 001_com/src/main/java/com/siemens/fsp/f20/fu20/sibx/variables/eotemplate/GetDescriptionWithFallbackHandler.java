/*
 * Resolves the element description. When an EposElement has a blank customerText and its category
 * descends from Detection, Control or ChannelLog, it walks up the parents for the first non-blank
 * customerText. The climb ends at the root or after a PanelInterface parent, whose own text is
 * still checked. Non-EposElements get the element type's name.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.eotemplate;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementCategory;
import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.eclipse.core.runtime.Assert;

/**
 * GetDescriptionWithFallback - searches the parents for a customer text if the element has none
 */
public final class GetDescriptionWithFallbackHandler extends FS20TemplateVariableHandler {

	/**
	 * Parent types beyond which the upward search does not continue; a matching parent's own
	 * customerText is still read first.
	 */
	private static final List<String> PARENT_HIERARCHY_BREAK_TYPES = Arrays.asList("PanelInterface");

	@Override
	protected String resolve() {
		String customerText = null;

		if (getElement().isInstanceOf("EposElement")) {
			customerText = (String) getElement().get("customerText");
			// stripToNull treats null, empty and whitespace-only text alike as missing.
			if (StringUtils.stripToNull(customerText) == null) {
				//check if Category is Detection, Control, ChannelLog
				ElementCategory elementCategory = getElementType().getCategory();
				Assert.isNotNull(elementCategory, "No element category set for element <" + ConfigDataUtils.toString(getElement()) + ">");
				if (elementCategory.isDescendantOf(getSibxContext().getElementCategoryDetection())
						||
						elementCategory.isDescendantOf(getSibxContext().getElementCategoryControl())
						||
						elementCategory.isDescendantOf(getSibxContext().getElementCategoryChannelLog())
				) {
					//Search for CustomText in the parents, break if customText != '' or after the PanelInterface level
					boolean stop = false;
					ConfigElement parent = getElement().getParent();// start with parent
					// Ends at the root or once a break type has been seen. If no text is found,
					// customerText keeps the last visited parent's blank value, which may be null
					// or whitespace.
					while (parent != null && !stop) {
						customerText = (String) parent.get("customerText");
						if (StringUtils.stripToNull(customerText) != null) {
							break;
						} else {
							Iterator<String> parentHierarchyBreackTypesIterator = PARENT_HIERARCHY_BREAK_TYPES.iterator();
							while (!stop && parentHierarchyBreackTypesIterator.hasNext()) {
								// Example: element, then a blank channel, then a blank
								// PanelInterface that sets stop, then a site; the site's text is
								// never read.
								stop = parent.isInstanceOf(parentHierarchyBreackTypesIterator.next());
							}
						}
						parent = parent.getParent();
					}
				}
			}
		} else {
			customerText = getElementType().getTypeName();
		}
		return customerText;
	}

	@Override
	protected void validate() throws XMLExporterException {
		super.checkElement();
	}

}
