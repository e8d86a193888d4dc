package com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Class ZoneLabelProvider which implements the methods of the interface for
 * the labels of the CA zone browser.
 */
public class ZoneLabelProvider extends LabelProvider {
	/**
	 * Returns the label text for the given element.
	 * 
	 * @param element
	 *            the model element to render
	 * 
	 * @return the label text
	 * 
	 * @see org.eclipse.jface.viewers.LabelProvider#getText(java.lang.Object)
	 * 
	 */
	@Override
	public String getText(final Object element) {
		String translatedText;
		if (element instanceof ConfigElement) {
			final ConfigElement elementToTranslate = (ConfigElement) element;
			// Config elements are labelled by the translated name of their element type, not by
			// their own name, so elements of the same type show the same text.
			translatedText = PresentationFilteringUtils.getElementTypeText(elementToTranslate.getElementType().getTypeName());
		} else {
			// A null element throws here, since toString is called without a null check.
			translatedText = element.toString();
		}
		return translatedText;
	}
}
