/*
 * Gathers the shared layout values for PDF report output built with iText: font sizes, margins,
 * table and header cell paddings, icon sizing, text rotation, hyphenation limits, and a lookup
 * from page-format names to iText page rectangles. The class is abstract, package-private and has
 * only static members, so classes in this package read the values directly; PdfFileMerger, for
 * example, takes FONT_SIZE_NORMAL for its page footers.
 */
package com.siemens.fsp.f20.fu20.core.reports.out;

import com.lowagie.text.PageSize;
import com.lowagie.text.Rectangle;

import java.util.HashMap;
import java.util.Map;

abstract class PdfConstants
{
	/**
	 * Unified font size declarations
	 */
	protected static final int	FONT_SIZE_TITLE							= 15;
	protected static final int	FONT_SIZE_HEADER						= 11;
	protected static final int	FONT_SIZE_HEADER_REDUCED				= 8;
	protected static final int	FONT_SIZE_NORMAL						= 9;

	/**
	 * Default values for several margins and spaces
	 */
	protected static final int	MARGIN_DOCUMENT							= 15;
	/**
	 * Top and bottom margins are derived from MARGIN_DOCUMENT, so changing it shifts both: 15 + 60
	 * gives 75 at the top, and 15 + 25 gives 40 at the bottom.
	 */
	protected static final int	MARGIN_TOP								= MARGIN_DOCUMENT + 60;
	protected static final int	MARGIN_BOTTOM							= MARGIN_DOCUMENT + 25;
	
	protected static final int	SPACE_AFTER_TABLE						= 15;
	
	/**
	 * Default padding values for table cells
	 */
	protected static final float	PADDING_TOP							= 0.5f;
	protected static final float	PADDING_DEFAULT						= 3.5f;
	protected static final float	PADDING_HEADER_LOGO					= 3.0f;
	protected static final float	PADDING_HEADER_BOTTOM				= 3.5f;

	protected static final float	PADDING_HEADER_TOP					= 0.0f;
	protected static final float	PADDING_HEADER_LEFT_RIGHT			= 2.0f;
	protected static final float	PADDING_HEADER_DEFAULT				= 1.0f;

	protected static final float	BORDER_WIDTH_HEADER_ERROR_MSG		= 1.5f;

	/**
	 * Default values for rendering images in core report
	 */
	protected static final float ICON_HEIGHT = 10F;
	protected static final float ICON_WIDTH = 30F;
	protected static final float ICON_SCALE_FACTOR = 0.3125F;
	
	/**
	 * Default values for column width in core report header info 
	 */
	protected static final int COLUMN_WIDTH_PROPORTIONAL = -1;	// for proportional column width
	
	protected static final float FOP_TO_ITEXT_CONV_FACTOR = 2.84f;
	
	/*
	 * Angle to rotate text for vertical orientation (e.g. header fields)
	 */
	protected static final int	ROTATION_ANGLE_VERTICAL_TEXT			= 90;
	
	protected static final int TEXT_HYPH_MIN_CHAR_RIGHT = 2;
	protected static final int TEXT_HYPH_MIN_CHAR_LEFT = 2;
	
	/**
	 * Keys join a format name with Portrait or Landscape, as in A4Landscape, and are
	 * case-sensitive, so a name that is not listed, or one spelled with different case, gets null
	 * from get. The map is a plain HashMap filled once when the class is initialised.
	 */
	protected static final Map<String, Rectangle> PAGE_SIZE_MAP;
	
	static {
		PAGE_SIZE_MAP = 
			new HashMap<String, Rectangle>();
		PAGE_SIZE_MAP.put("A5Portrait", 
							PageSize.A5);
		// Each Landscape entry is the matching Portrait rectangle rotated, which swaps width and
		// height, so A5Landscape is wider than it is tall.
		PAGE_SIZE_MAP.put("A5Landscape", 
							PageSize.A5.rotate());
		PAGE_SIZE_MAP.put("A4Portrait",
							PageSize.A4);
		PAGE_SIZE_MAP.put("A4Landscape", 
							PageSize.A4.rotate());
		PAGE_SIZE_MAP.put("A3Portrait",
							PageSize.A3);
		PAGE_SIZE_MAP.put("A3Landscape",
							PageSize.A3.rotate());
		PAGE_SIZE_MAP.put("A2Portrait",
							PageSize.A2);
		PAGE_SIZE_MAP.put("A2Landscape", 
							PageSize.A2.rotate());
		PAGE_SIZE_MAP.put("A1Portrait",
							PageSize.A1);
		PAGE_SIZE_MAP.put("A1Landscape",
							PageSize.A1.rotate());
		PAGE_SIZE_MAP.put("A0Portrait",
							PageSize.A0);
		PAGE_SIZE_MAP.put("A0Landscape",
							PageSize.A0.rotate());
		PAGE_SIZE_MAP.put("_11x17Portrait",
							PageSize._11X17);
		PAGE_SIZE_MAP.put("_11x17Landscape", 
							PageSize._11X17.rotate());
		PAGE_SIZE_MAP.put("legalPortrait",
							PageSize.LEGAL);
		PAGE_SIZE_MAP.put("legalLandscape",
							PageSize.LEGAL.rotate());
		PAGE_SIZE_MAP.put("letterPortrait",
							PageSize.LETTER);
		PAGE_SIZE_MAP.put("letterLandscape",
							PageSize.LETTER.rotate());
	}
	
	protected enum TextOrientation {
		RTL, LTR, BTT
	}
}
