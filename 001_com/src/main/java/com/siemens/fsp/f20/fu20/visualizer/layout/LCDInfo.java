package com.siemens.fsp.f20.fu20.visualizer.layout;

/**
 * The banner size defaults to the banner file size of 502 by 112 and can be overridden per panel.
 * Mouse support is off unless it is set.
 */
public class LCDInfo extends FrameInfo {
    public static final int BANNER_FILE_WIDTH = 502;
    public static final int BANNER_FILE_HEIGHT = 112;
    
    private boolean _mouseSupported = false;
	private int bannerWidth = BANNER_FILE_WIDTH;
	private int bannerHeight = BANNER_FILE_HEIGHT;

	public LCDInfo(final int xPosition, final int yPosition, final int width,
			final int height) {
		super(xPosition, yPosition, width, height);
	}

	/**
	 * @return the mouseSupported
	 */
	public boolean isMouseSupported() {
		return _mouseSupported;
	}

	/**
	 * @param aMouseSupported the mouseSupported to set
	 */
	public void setMouseSupported(boolean aMouseSupported) {
		_mouseSupported = aMouseSupported;
	}

	/**
	 * @return the bannerWidth
	 */
	public int getBannerWidth() {
		return bannerWidth;
	}

	/**
	 * @param aBannerWidth the bannerWidth to set
	 */
	public void setBannerWidth(int aBannerWidth) {
		bannerWidth = aBannerWidth;
	}

	/**
	 * @return the bannerHeight
	 */
	public int getBannerHeight() {
		return bannerHeight;
	}

	/**
	 * @param aBannerHeight the bannerHeight to set
	 */
	public void setBannerHeight(int aBannerHeight) {
		bannerHeight = aBannerHeight;
	}


}
