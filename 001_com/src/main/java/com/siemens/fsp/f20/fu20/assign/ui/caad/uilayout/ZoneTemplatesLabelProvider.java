package com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout;

import com.siemens.fsp.f20.fu20.common.ui.perspectives.PanelSettingComposite;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Class ZoneTemplatesLabelProvider which implements the methods of the interfaces for
 * the labels of the zone templates.
 */
public class ZoneTemplatesLabelProvider extends LabelProvider {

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
			// Config elements take their text from the panel setting template lookup; other
			// elements fall back to toString, which throws on null.
			translatedText = PanelSettingComposite.getTemplateText(elementToTranslate);
		} else {
			translatedText = element.toString();
		}
		return translatedText;
	}
}
