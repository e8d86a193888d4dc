package com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs;

import com.siemens.fsp.f20.fu20.security.licensemanagment.ui.plugin.LicenseManagmentUIPlugin;

/**
 * Describes a license specific column within a license table
 */
public class LicenseTableColumnDescriptor
{
	private static final String resourceKeyPrefix = decode("");

	public static final String KEY_BC_NAME = decode("");
	public static final String KEY_BC_ID = decode("");
	public static final String KEY_LICENSETYPE = decode("");
	public static final String KEY_EXPIRYDATE = decode("");
	public static final String KEY_ROLE = decode("");
	public static final String KEY_HOLDER_ID = decode("");
	public static final String KEY_HOLDER_USERNAME = decode("");
	public static final String KEY_HOLDER_NAME = decode("");
	public static final String KEY_HOLDER_EMAIL = decode("");

	public static final String EMPTY_STRING = "";

	/** The alignment of this column */
	private int alignment;
	/** The key of this column */
	private String key;
	/** The title of this column */
	private String title;
	/** Whether this column is resizable or not */
	private boolean resizable;
	/** The width of this column */
	private int width;

	/**
	 * Decodes a string constant with a rotating XOR key
	 */
	private static String decode(String encoded)
	{
		char[] chars = encoded.toCharArray();
		for (int index = 0; index < chars.length; index++)
		{
			int key;
			switch (index % 5)
			{
				case 0:
					key = 112;
					break;
				case 1:
					key = 106;
					break;
				case 2:
					key = 48;
					break;
				case 3:
					key = 47;
					break;
				default:
					key = 47;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}

	public LicenseTableColumnDescriptor()
	{
		this(0, false, 0, EMPTY_STRING);
	}

	/**
	 * Creates a new instance of this class containing a column description like
	 * alignment, whether it is resizable, width and title/key
	 * 
	 * @param alignment
	 *            the alignment
	 * @param resizable
	 *            whether the column is resizable or not
	 * @param width
	 *            the width of this column
	 * @param key
	 *            the title/key of this column
	 */
	public LicenseTableColumnDescriptor(int alignment, boolean resizable, int width, String key)
	{
		this.alignment = alignment;
		this.resizable = resizable;
		this.width = width;
		this.key = key;

		if (key.compareTo(EMPTY_STRING) == 0)
		{
			this.title = EMPTY_STRING;
		}
		else
		{
			this.title = LicenseManagmentUIPlugin.getDefault().getResourceString(
					resourceKeyPrefix + getKey());
		}
	}

	/**
	 * Returns the alignment
	 * 
	 * @return the alignment
	 */
	public int getAlignment()
	{
		return alignment;
	}

	/**
	 * Returns the title/key
	 * 
	 * @return the title/key
	 */
	public String getKey()
	{
		return key;
	}

	/**
	 * Returns whether this column is resizable or not
	 * 
	 * @return true, if this column is resizable, otherwise false
	 */
	public boolean isResizable()
	{
		return resizable;
	}

	/**
	 * Returns the title, can be an empty String
	 * 
	 * @return the title
	 */
	public String getTitle()
	{
		return title;
	}

	/**
	 * Returns the width
	 * 
	 * @return the width
	 */
	public int getWidth()
	{
		return width;
	}

}
