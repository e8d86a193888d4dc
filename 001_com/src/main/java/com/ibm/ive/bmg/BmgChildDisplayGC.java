package com.ibm.ive.bmg;

class BmgChildDisplayGC extends BmgDisplayGC {
	private BmgTextMetrics fMetrics = new BmgTextMetrics();

	public int drawText(BmgText text, int x, int y) {
		// The text's bounding box is bracketed around drawing so the parent display is updated
		// over that area.
		text.updateMetric(fMetrics);
		updateBegin(fMetrics.boundingBox.x, fMetrics.boundingBox.y, fMetrics.boundingBox.width, fMetrics.boundingBox.height);
		int rc = text.drawOn(this, x, y);
		updateEnd(fMetrics.boundingBox.x, fMetrics.boundingBox.y, fMetrics.boundingBox.width, fMetrics.boundingBox.height);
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
