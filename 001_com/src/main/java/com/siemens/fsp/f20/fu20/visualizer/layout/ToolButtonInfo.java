package com.siemens.fsp.f20.fu20.visualizer.layout;

/**
 * This class includes the description on how a button will look like.
 * Especially the alignment and sizes of the buttons on the target
 * panel.
 */
public class ToolButtonInfo extends FrameInfo
{
	public final static String BUTTON_TYPE_BUZZER = "Buzzer";

	/**
	 * Empty rather than null until a description is set.
	 */
	private String _description = "";   //Button description text
	private String _buttonType;         //Button type, e.g. BUTTON_TYPE_BUZZER
	private String _pictureResourceUp;  //Path to the button picture during "not pressed" state
	private String _pictureResourceDown;//Path to the button picture during "pressed" state

	ToolButtonInfo(int xPosition, int yPosition, int width, int height)
	{
		super(xPosition, yPosition, width, height);
	}

	public String getDescription()
	{
		return _description;
	}

	void setDescription(String description)
	{
		_description = description;
	}

	public String getButtonType()
	{
		return _buttonType;
	}

	void setButtonType(String buttonType)
	{
		_buttonType = buttonType;
	}

	public String getPictureResourceUp()
	{
		return _pictureResourceUp;
	}

	void setPictureResourceUp(String pictureResourceUp)
	{
		_pictureResourceUp = pictureResourceUp;
	}

	public String getPictureResourceDown()
	{
		return _pictureResourceDown;
	}
	void setPictureResourceDown(String pictureResourceDown)
	{
		_pictureResourceDown = pictureResourceDown;
	}

	/**
	 * Copies the geometry, description and both pictures from the given button. The button type is
	 * not copied, because it is the lookup key used by PanelInfo.addToolButton.
	 */
	void update(ToolButtonInfo button)
	{
		super.update(button);
		_description = button._description;
		_pictureResourceDown = button._pictureResourceDown;
		_pictureResourceUp = button._pictureResourceUp;
	}

}
