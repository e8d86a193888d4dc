/*
 * While TMX files are parsed, turns each translation unit into a key of the form bundle:tuid. The
 * bundle part is the current resource's file name without its directory and its .tmx ending. Every
 * tuid is also recorded under its bundle, so callers can later list the keys a bundle contributed.
 */
package com.siemens.fsp.f20.fu20.global.resources.processors;

import com.siemens.fsp.turia.common.i18n.Key;
import com.siemens.fsp.turia.i18n.builder.ParameterAccessor;
import com.siemens.fsp.turia.i18n.resourcemanagement.ResourceDocument;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.xml.sax.Attributes;

@SuppressWarnings(value =
{ "javadoc" })
public class BDVTMXProcessor extends ToolTMXProcessor
{
	private String _bundleName = null;

	private Map<String, Set<String>> _bundles = new HashMap<String, Set<String>>();

	private ResourceDocument _lastActualResource = null;

	public BDVTMXProcessor()
	{}

	public BDVTMXProcessor(ParameterAccessor paramterAccessor)
	{
		super(paramterAccessor);
	}

	public Set<String> getBundleKeys(String bundleName)
	{
		// Returns the stored set itself, not a copy, or null for a bundle for which no unit has
		// been seen.
		return this._bundles.get(bundleName);
	}

	private void addToBundle(String bundleName, String tuid)
	{
		Set<String> keys = this._bundles.get(bundleName);
		if (keys == null)
		{
			keys = new HashSet<String>();
			this._bundles.put(bundleName, keys);
		}
		keys.add(tuid);
	}

	protected Key createKeyAtTMXStartElement_TU(String uri, String localName, String qName, Attributes attributes)
	{

		// Compared by reference, so the bundle name is recomputed only when the parser moves to
		// another resource document. For example, "res/texts/Buttons.tmx" gives start 9, end 17
		// and the bundle "Buttons". A location without ".tmx" makes end -1, and substring then
		// throws.
		if (this._lastActualResource != this.actualResource)
		{
			String path = this.actualResource.getLocation();

			// remove extension and get name
			int start = path.lastIndexOf('/');
			if (start < 0)
				start = path.lastIndexOf('\\');

			int end = path.lastIndexOf(".tmx");
			this._bundleName = path.substring(start + 1, end);

			this._lastActualResource = this.actualResource;
		}

		String bundleTKey = this._bundleName;

		addToBundle(bundleTKey, attributes.getValue("tuid"));

		String keyValue = bundleTKey + ":" + attributes.getValue("tuid");
		return this._keyFactory.createKey(keyValue);
	}
}
