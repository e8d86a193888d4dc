package com.siemens.fsp.f20.fu20.core.reports.providers;

import com.siemens.fsp.f20.fu20.common.toolmodel.Taskcard;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Date;
import java.util.List;

import org.eclipse.swt.graphics.Image;

/**
 * 
 * Definition of label provider for BDV-based reports.
 */
public interface CoreReportLabelProvider extends CoreReportBaseLabelProvider
{
	/** Key for the logo image. **/
	String SIEMENSLOGO = "logo";

	/** Key for the logo image with full size. **/
	String SIEMENS_LOGO_FULL_SIZE = "logo_full_size";

	/**
	 * Get the corresponding label, Simply does the call to the LabelProviders.
	 * 
	 * @param element
	 *            the object for which the label is returned
	 * 
	 * @return the label string
	 */
	String getBaseText(Object element);

	/**
	 * Get all possible ElementProperties of a given ConfigElement as name value pairs.
	 * 
	 * @param element
	 *            - the configelement for which the properties are returned
	 * 
	 * @return List<String> list of properties in form name=value
	 */
	List<String> getAllConfigElementsFeature(ConfigElement element);

	/**
	 * Asks the model text repository for the given key.
	 * 
	 * @param key
	 *            - text repository key
	 * 
	 * @return the model text or null if there is no text for the given key
	 */
	String getTmdText(String key);

	/**
	 * Returns the name for the given elmt.
	 * 
	 * @param elmt
	 *            - an config element
	 * 
	 * @return the name
	 */
	String getElementName(Object elmt);

	/**
	 * Gets all elementLinksLabels of the given element.
	 * 
	 * @param element
	 *            - the ConfigElement to get the ElementLinksLabels from
	 * @param uiPerspective
	 *            - the UIperspective
	 * 
	 * @return a list of ElementLinksLabels for the given element
	 */
	List<String> getElementHyperLinks(ConfigElement element, Taskcard uiPerspective);

	/**
	 * Returns the Image for the given key. This method works only for images which are registered in the global image
	 * registry which is used either by general UI and model.
	 * 
	 * @param key
	 *            of the image needed
	 * 
	 * @return an instance of Image
	 */
	Image getGlobalResourceImage(String key);

	/**
	 * Returns the Image for the given key. This method works only for images which are registered in the image registry
	 * which is used for model images.
	 * 
	 * @param key
	 *            of the image needed
	 * 
	 * @return an instance of Image
	 */
	Image getModelResourceImage(String key);

	/**
	 * Returns the Image for the given key. This method works only for images which are registered in the image registry
	 * which is used for model images.
	 * 
	 * @param key
	 *            of the image needed
	 * 
	 * @return an instance of Image
	 */
	Image getBdvModelImage(String key);

	/**
	 * Returns the image of the element for the given key.
	 * 
	 * @param key
	 *            - image key.
	 * 
	 * @return the Image.
	 */
	Image getImageFofKey(String key);

	/**
	 * Returns the image key of the ConfigElement.
	 * 
	 * @param element
	 *            - the ConfigElement for which the image key is returned
	 * 
	 * @return the image key
	 */
	String getImageKey(Object element);

	/**
	 * Gets the current date (notation: day month year).
	 * 
	 * @return the date in the current form.
	 */
	String getStrDate();

	/**
	 * Returns formatted date and time representation as string.
	 * 
	 * @param date
	 *            to be get formatted.
	 * 
	 * @return current date and time as string.
	 */
	String formatDateTime(Date date);

	/**
	 * Returns formatted date representation as string.
	 * 
	 * @param date
	 *            to be formatted.
	 * 
	 * @return current date as string.
	 */
	String formatDate(Date date);

	/**
	 * Obtains name of the tree for the given UIPerspective.
	 * 
	 * @param taskcard
	 *            object.
	 * 
	 * @return name of the tree or "" if no UIPerspective is given.
	 */
	String getTreeNameFromUIPerspective(Taskcard taskcard);

	/**
	 * Returns the label of an element.
	 * 
	 * @param element
	 *            an object
	 * 
	 * @return the label of an element.
	 */
	String getText(Object element);

	/**
	 * Returns the image of an element.
	 * 
	 * @param element
	 *            an object
	 * 
	 * @return the image of an element.
	 */
	Image getImage(Object element);
}
