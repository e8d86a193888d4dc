package com.siemens.fsp.f20.fu20.applicationtemplates.utils;

/**
 * This interface defines names that are needed for data mapping the application templates file (APT) to the
 * TURIA business objects. Including the metadata element names, the child group names as well as the root child groups.
 */
public interface APTNames {

	/** APT container element name. */
	public static final String ELEMENT_HOST = "ApplicationTemplateContainerElem";

	/** APT name, i.e. the configuration template name. */
	public static final String ELEMENT_CONTAINER = "ApplicationTemplateElem";

	/**
	 * Child group on the item root element whose presence marks APT support.
	 */
	public static final String CHILDGROUP_HOSTS = "applicationTemplateContainers";

	public static final String CHILDGROUP_CONTAINERS = "applicationTemplates";

	public static final String CHILDGROUP_ROOTS = "applicationTemplateItems";

}
