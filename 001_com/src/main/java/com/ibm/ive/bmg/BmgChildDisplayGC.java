package com.ibm.ive.bmg;

class BmgChildDisplayGC extends BmgDisplayGC {
	private BmgTextMetrics fMetrics = new BmgTextMetrics();

	public int drawText(BmgText text, int x, int y) {
		// The text's bounding box is bracketed around drawing so the parent display is updated
		// over that area; the box grows upward from the baseline at y, as in BmgTextImage.
		text.updateMetric(fMetrics);
		int left = x + fMetrics.boundingBox.x;
		int top = y - fMetrics.boundingBox.y - fMetrics.boundingBox.height;
		updateBegin(left, top, fMetrics.boundingBox.width, fMetrics.boundingBox.height);
		int rc = text.drawOn(this, x, y);
		updateEnd(left, top, fMetrics.boundingBox.width, fMetrics.boundingBox.height);
		return rc;
	}

	/**
	 * Composed text is drawn without the update bracket used for simple text.
	 */
	public int drawText(BmgComposer text, int x, int y, int startChar, int len) {
		int rc = text.drawOn(this, x, y, startChar, len);
		return rc;
	}

	protected BmgChildDisplayGC(BmgDisplay display) {
		super(display);
	}


}
