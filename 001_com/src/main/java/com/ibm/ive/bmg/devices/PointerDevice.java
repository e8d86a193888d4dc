/*
 * Pointer contract: moving, showing, reading position, clicking, setting the cursor and stepping
 * in four directions.
 */
package com.ibm.ive.bmg.devices;

import com.ibm.ive.bmg.BmgPoint;

public interface PointerDevice {

	int STEP_UP = 0;

	int STEP_DOWN = 1;

	int STEP_LEFT = 2;

	int STEP_RIGHT = 3;

	public void moveTo(int x, int y);

	public void setVisible(boolean visible);

	public boolean isVisible();

	public BmgPoint getPosition();

	/**
	 * Takes one of the STEP_ constants above.
	 */
	public void step(int direction);

	public void click();

	public void setCursor(Cursor cursor);

}
