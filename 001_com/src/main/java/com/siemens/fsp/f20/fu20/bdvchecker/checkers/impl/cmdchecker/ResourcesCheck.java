package com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.cmdchecker;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.BDVCheckers;
import com.siemens.fsp.f20.fu20.bdvchecker.interfaces.BDVCheckerConstants;
import com.siemens.fsp.f20.fu20.bdvchecker.interfaces.BDVCheckerService;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLogger;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.SIElementType;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.HashSet;
import java.util.Set;

/**
 * Class for checking if the defined resources validity in the ElementTypes.
 * 
 *
 */
public class ResourcesCheck {
	/**
	 * The logger.
	 */
	private final BDVCheckLogger _logger;

	/**
	 * The maximum severity occurred.
	 */
	private Severity _maxSeverity;

	/**
	 * The CMD.
	 */
	private final ConfigMetadata _cmd;
	/**
	 * The BDV.
	 */
	private final BDV _bdv;
	/**
	 * The service for getting images.
	 */
	private final BDVCheckerService _service;

	/**
	 * Constructor.
	 * 
	 * @param logger
	 *            the logger
	 */
	public ResourcesCheck(final BDVCheckLogger logger, final Severity maxSeverity, final ConfigMetadata cmd,
			final BDV bdv, final BDVCheckerService service) {
		_logger = logger;
		_maxSeverity = maxSeverity;
		_cmd = cmd;
		_bdv = bdv;
		_service = service;
	}

	/**
	 * Checks names and images of the <code>ElementType<code>'s:
	 * <ul>
	 * <li>matching names with text resources in the BDV(if is needed)</li>
	 * <li>existence of icons</li>
	 * </ul>
	 *
	 * @return the maximum severity occurred
	 */
	public Severity checkCmdResources() {
		// Each element type gets its own name set, so the image service is called once per element
		// type with at most one name.
		for (ElementType elementType : _cmd.getElementTypes()) {
			checkCmdResources(elementType);
		}

		return _maxSeverity;
	}

	/**
	 * Checks if elementType is hidden in tree.
	 * 
	 * @param eType
	 *            the elementType
	 * @return <code>true</code> if elementType is hidden, <code>false</code> otherwise
	 */
	private boolean isHidden(ElementType eType) {
		SIElementType siElementType = _bdv.getToolMetadataServices().getTmdBlService()
				.getTmdBlElementTypesService().getSIElementType(eType);
		// A type with no SIElementType counts as visible and is checked.
		if (siElementType != null && siElementType.isHiddenInTree()) {
			return true;
		}
		return false;
	}

	/**
	 * Checks the name and image resources of the given elementType.
	 * 
	 * @param elementType
	 *            the elementType
	 */
	private void checkCmdResources(ElementType elementType) {
		BDVResourceManager rm = _bdv.getResourceManager();
		Set<String> elementTypeNames = new HashSet<>();

		// ELEMENT NAMES
		checkElementTypeNames(elementType, rm, elementTypeNames);

		checkElementTypeImages(elementTypeNames);
	}

	/**
	 * Checks if the name of the given Elementtype exists
	 * 
	 * @param elementType
	 *            the elementtype which should be checked
	 * @param rm
	 *            the resource manager to load a name in the BDV for this ElementType
	 * @param elementTypeNames
	 *            the set collecting the names of the checked elementTypes
	 */
	private void checkElementTypeNames(ElementType elementType, BDVResourceManager rm, Set<String> elementTypeNames) {

		// Abstract and hidden types are neither checked for text nor passed to the image check.
		if (!elementType.isAbstract() && !isHidden(elementType)) {
			String elementTypeName = elementType.getTypeName();
			// incident element types are skipped
			if (!elementTypeName.startsWith("Incident")) {
				String s = rm.getEOITypeText(elementTypeName, (String) null, false);
				// The name is added whether or not its text is found, so the image check still
				// runs for types that lack text.
				elementTypeNames.add(elementTypeName);
				if (s == null) {
					StringBuilder bdvItem = new StringBuilder();
					// The item names both the text resource file and the CMD file, joined by the
					// BDV item separator.
					bdvItem.append("elementtypes.tmx")
							.append(BDVCheckerConstants.BDV_ITEM_SEPARATOR)
							.append("meta_systemdata.xml");
					_logger.log(Severity.WARNING.toString(), BDVCheckers.CMD_CHECKER.getID(),
							bdvItem.toString(),
							"In CMD missing ElementType text, elementType = <" + elementTypeName
									+ ">." + " To correct this error, define a key in the BDV"
									+ " for that elementType having the id: <" + elementTypeName + ">.");
					if (!Severity.ERROR.equals(_maxSeverity)) {
						_maxSeverity = Severity.WARNING;
					}
				}
			}
		}
	}

	/**
	 * Checks if icons for given elementTypes are ok.
	 * 
	 * @param elementTypeNames
	 *            the elementTypes which should be checked
	 */
	private void checkElementTypeImages(Set<String> elementTypeNames) {
		// Without a service, image checks are skipped silently and no warning is raised.
		if (_service != null) {
			// The returned set holds the names that only have the default model image; each one
			// gives a warning.
			Set<String> problems = _service.getElementTypesWithDefaultModelImage(elementTypeNames);

			for (String problem : problems) {
				StringBuilder bdvItem = new StringBuilder();
				bdvItem.append("interfaces.tmx")
						.append(BDVCheckerConstants.BDV_ITEM_SEPARATOR)
						.append("meta_systemdata.xml");
				_logger.log(Severity.WARNING.toString(), BDVCheckers.CMD_CHECKER.getID(),
						bdvItem.toString(),
						"In CMD missing ElementType image, elementType = <" + problem
								+ ">. To correct this error, "
								+ "you should add this key to the icon mapping file in the BDV ");
				if (!Severity.ERROR.equals(_maxSeverity)) {
					_maxSeverity = Severity.WARNING;
				}

			}
		}
	}
}
