package com.siemens.fsp.sphinx.resources.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

/**
 * Specific {@link ToolBasePlugin} for the resources plugin.
 */
public class SphinxResourcesPlugin extends ToolBasePlugin
{
	/**
	 * Holds the instance most recently constructed; null until the constructor has run, so
	 * getDefault returns null before then.
	 */
	private static SphinxResourcesPlugin _plugin;

	/**
	 * @return the instance of this plugin.
	 */
	public static SphinxResourcesPlugin getDefault()
	{
		return SphinxResourcesPlugin._plugin;
	}

	private static void init(SphinxResourcesPlugin plugin)
	{
		SphinxResourcesPlugin._plugin = plugin;
	}

	/**
	 * The constructor.
	 */
	public SphinxResourcesPlugin()
	{
		super();
		init(this);
	}

}
