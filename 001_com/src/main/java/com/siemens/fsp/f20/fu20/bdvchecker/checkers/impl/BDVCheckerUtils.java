/*
 * Static helpers shared by the checkers: combining severities, testing whether two metadata types
 * meet in a common subtype, and validating template trees. checkReferences and checkTemplateTypes
 * walk the tested templates and log each problem under a file name and checker picked by whether
 * the tested tree is the panel templates. Both return ERROR if any problem was found, else null.
 * The private reference checks handle one reference each, do their own logging and return ERROR or
 * null.
 */
package com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.BDVCheckers;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLogger;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.common.proxyreferences.ProxyType;
import com.siemens.fsp.f20.fu20.models.common.proxyreferences.ReferenceDescriptor;
import com.siemens.fsp.f20.fu20.models.common.proxyreferences.XPathReference;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ProxyUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.InterfaceType;
import com.siemens.fsp.f20.fu20.services.utils.xpath.XPathService;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.Iterator;

/**
 * Utility class for BDV Checkers
 */
public final class BDVCheckerUtils
{

	/**
	 * These fragments wrap the elementId in the XPath error messages.
	 */
	private static final String LOG_MSG_ON_ELEMENT_WITH_ID = "> on element with ID: <";

	private static final String LOG_MSG_CLOSING_SIGN = ">";

	private static final String EMPTY_STRING = "";

	/**
	 * Default constructor.
	 */
	private BDVCheckerUtils()
	{

	}

	/**
	 * Utility method that returns the higher between two severities.
	 * 
	 * @param severity
	 *            New obtained severity.
	 * @param maxSeverity
	 *            Current maximum severity.
	 * @return The higher severity.
	 */
	public static Severity getMaxSeverity(final Severity severity, final Severity maxSeverity)
	{
		// A null side loses to a non-null one, and a tie keeps maxSeverity; ordering comes from
		// Severity's compareTo. Example: (null, ERROR) gives ERROR, (ERROR, null) gives ERROR, and
		// (null, null) gives null.
		Severity mostSevere = severity;
		if (maxSeverity != null && (severity == null || maxSeverity.compareTo(severity) >= 0))
		{
			mostSevere = maxSeverity;
		}
		return mostSevere;
	}

	/**
	 * Utility method evaluating whether first {@code EOIType} is assignable from the second or, if one of them is an interface, whether a type in the
	 * metadata is a subtype of both.
	 * 
	 * @param superType
	 *            First type to be evaluated. Should be super type of {@code subType}.
	 * @param subType
	 *            Second type to be evaluated. Should be subtype of {@code superType}.
	 * @param cmd
	 *            {@link ConfigMetadata} whose types are searched for a mutual subtype of {@code superType} and {@code subType}.
	 * 
	 * @return {@code true} if {@code superType} and {@code subType} are OK otherwise {@code false}.
	 */
	public static boolean hasMutualSubtype(EOIType superType, EOIType subType, ConfigMetadata cmd)
	{
		boolean hasMutualSubtype = false;
		// Direct assignability succeeds at once, without consulting the metadata.
		if (superType.isAssignableFrom(subType))
		{
			hasMutualSubtype = true;
		}
		else if (superType instanceof InterfaceType || subType instanceof InterfaceType)
		{
			// check if in CMD is a type which is both subtype of elementType and templateType and return true when true is found
			for (EOIType eoiType : cmd.getEOITypes())
			{
				if (superType.isAssignableFrom(eoiType) && subType.isAssignableFrom(eoiType))
				{
					hasMutualSubtype = true;
					break;
				}
			}
		}
		return hasMutualSubtype;
	}

	public static Severity checkReferences(ModelManager modelManager, ConfigElement panelTemplates, ConfigElement testedTemplates, BDVCheckLogger logger)
	{
		Severity severity = null;
		String bdvItem = EMPTY_STRING;
		BDVCheckers checker = null;
		// Comparing with the panel templates picks the file name and checker ID written into every
		// log entry of this run.
		if (testedTemplates.equals(panelTemplates))
		{
			bdvItem = "tmpl_panels.xml";
			checker = BDVCheckers.STATION_TEMPLATES_CHECKER;
		}
		else
		{
			bdvItem = "tmpl_element.xml";
			checker = BDVCheckers.ET_CHECKER;
		}
		// check templates
		Iterator<ConfigElement> templatesIterator = testedTemplates.getAllContents();
		// Every element returned by getAllContents is visited, and each of its references is
		// examined.
		while (templatesIterator.hasNext())
		{
			ConfigElement element = templatesIterator.next();
			for (ConfigElement reference : element.getReferences())
			{
				// Only proxy references are examined. Proxies whose type is neither XPATH nor
				// ELEMENT_ID are skipped without a result.
				if (reference.isProxy())
				{
					ReferenceDescriptor referenceDescriptor = ProxyUtils.getReferenceDescriptor(reference);
					ProxyType proxyType = referenceDescriptor.getProxyType();
					Severity referenceSeverity = null;
					if (ProxyType.XPATH.equals(proxyType))
					{
						// XPaths are resolved against the panel templates even when the element
						// templates are the ones being checked.
						referenceSeverity = checkXPathReference(element, referenceDescriptor, panelTemplates, logger, bdvItem, checker);
					}
					else if (ProxyType.ELEMENT_ID.equals(proxyType))
					{
						referenceSeverity = checkElementIdReference(modelManager, element, referenceDescriptor, logger, bdvItem, checker);
					}
					// keep an error found on an earlier reference
					if (referenceSeverity != null)
					{
						severity = referenceSeverity;
					}
				}
			}
		}
		return severity;
	}

	/**
	 * Logs an ERROR when the model manager finds no element for the id, or when the found element
	 * has no GlobalConfigElem ancestor; otherwise returns null.
	 */
	private static Severity checkElementIdReference(ModelManager modelManager, ConfigElement element, ReferenceDescriptor referenceDescriptor, BDVCheckLogger logger,
			String bdvItem, BDVCheckers checker)
	{
		Severity severity = null;
		// Relies on descriptors of proxy type ELEMENT_ID being ElementId instances; any other
		// class throws ClassCastException here.
		ElementId referenceId = (ElementId) referenceDescriptor;
		ConfigElement referencedElement = modelManager.getElementForElementId(referenceId, false);
		if (referencedElement == null || referencedElement.getAncestor("GlobalConfigElem") == null)
		{
			logger.log(Severity.ERROR.toString(), checker.getID(), bdvItem,
					"Template with type " + element.getElementType().getTypeName() + " and templateId " + element.getTemplateId()
							+ " has reference defined without target in global configuration. ElementId <" + referenceId + LOG_MSG_CLOSING_SIGN);
			severity = Severity.ERROR;
		}
		return severity;
	}

	/**
	 * Counts the possible targets of the reference's XPath within the panel templates. Exactly one
	 * target is accepted, and every other count is logged as an ERROR.
	 */
	private static Severity checkXPathReference(ConfigElement element, ReferenceDescriptor referenceDescriptor, ConfigElement panelTemplates, BDVCheckLogger logger,
			String bdvItem, BDVCheckers checker)
	{
		StringBuilder builder = new StringBuilder();
		Severity severity = null;
		String xPath = ((XPathReference) referenceDescriptor).toString();

		switch (XPathService.getNumberOfPossibleReferenceTargets(xPath, panelTemplates))
		{
		// The messages treat -2 as an XPath pointing to an element without an element ID and -1 as
		// an unparsable XPath. This message names the element type, whereas the others name the
		// elementId.
		case -2:
			builder.append("XPath: <").append(((XPathReference) referenceDescriptor).toString()).append("> on element of element type<")
					.append(element.getElementType().getTypeName()).append("points to an element with no element.ID");
			logger.log(Severity.ERROR.toString(), checker.getID(), bdvItem, builder.toString());
			severity = Severity.ERROR;
			break;

		case -1:
			builder.append("Cannot parse xpath: <").append(((XPathReference) referenceDescriptor).toString()).append(LOG_MSG_ON_ELEMENT_WITH_ID)
					.append(element.get("elementId")).append(LOG_MSG_CLOSING_SIGN);
			logger.log(Severity.ERROR.toString(), checker.getID(), bdvItem, builder.toString());
			severity = Severity.ERROR;
			break;

		case 0:
			builder.append("No element found by the xpath: <").append(((XPathReference) referenceDescriptor).toString()).append(LOG_MSG_ON_ELEMENT_WITH_ID)
					.append(element.get("elementId")).append(LOG_MSG_CLOSING_SIGN);
			logger.log(Severity.ERROR.toString(), checker.getID(), bdvItem, builder.toString());
			severity = Severity.ERROR;
			break;

		case 1:
			break;

		// Two or more targets, and any value not listed above, land here. For example, 3 targets
		// logs "Multiple elements found".
		default:
			builder.append("Multiple elements found by the xpath: <").append(((XPathReference) referenceDescriptor).toString()).append(LOG_MSG_ON_ELEMENT_WITH_ID)
					.append(element.get("elementId")).append(LOG_MSG_CLOSING_SIGN);
			logger.log(Severity.ERROR.toString(), checker.getID(), bdvItem, builder.toString());
			severity = Severity.ERROR;
			break;
		}
		return severity;
	}

	/**
	 * Logs an ERROR for each element that has references while its template type's name equals the
	 * metadata's NORMAL template type name. Returns ERROR if at least one such element was found,
	 * else null.
	 */
	public static Severity checkTemplateTypes(ConfigElement panelTemplates, ConfigElement testedTemplates, BDVCheckLogger logger)
	{
		Severity severity = null;
		String bdvItem = EMPTY_STRING;
		BDVCheckers checker = null;
		if (testedTemplates.equals(panelTemplates))
		{
			bdvItem = "tmpl_panels.xml";
			checker = BDVCheckers.STATION_TEMPLATES_CHECKER;
		}
		else
		{
			bdvItem = "tmpl_element.xml";
			checker = BDVCheckers.ET_CHECKER;
		}
		// check templates
		Iterator<ConfigElement> templatesIterator = testedTemplates.getAllContents();
		while (templatesIterator.hasNext())
		{
			ConfigElement element = templatesIterator.next();
			if (!element.getReferences().isEmpty())
			{
				// Names are compared rather than type objects, so any template type with the same
				// name counts as NORMAL.
				if (element.getConfigMetadata().getTemplateTypeNormal().getName().equals(element.getTemplateType().getName()))
				{
					logger.log(Severity.ERROR.toString(), checker.getID(), bdvItem, "Element <" + element.getElementType().getTypeName() + "> with elementId <"
							+ element.getID().getElementId() + "> which has type NORMAL cannot have references.");
					severity = Severity.ERROR;
				}
			}
		}
		return severity;
	}
}
