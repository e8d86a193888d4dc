/*
 * Holds the layout of one panel type: its background, its LCD, and lists of LEDs, buttons, tool
 * buttons, multi-buttons and labels. Entries come in through the package-private add and set
 * methods. Each add method replaces the data of an entry with the same key instead of adding a
 * second one. After the entries are added, finishParsing pairs LEDs that share a headline label.
 * The second constructor derives a panel from an existing one by cloning every element, then
 * points each cloned LED's label and button references at the matching clones in the new panel.
 */
package com.siemens.fsp.f20.fu20.visualizer.layout;

import java.util.ArrayList;
import java.util.List;

public class PanelInfo {
	/**
	 * Starting capacities for the lists made by the first constructor; the lists still grow past
	 * them.
	 */
	private static final int INITIAL_LEDS_CAPACITY = 50;
	private static final int INITIAL_BUTTONS_CAPACITY = 50;
	private static final int INITIAL_LABELS_CAPACITY = 100;

	private String _panelType = null;
	private List<LEDInfo> _leds = null;
	private List<ButtonInfo> _buttons = null;
	private List<ToolButtonInfo> _toolButtons = null;
	private List<MultiButtonInfo> _multiButtons = null;
	private List<LabelInfo> _labels = null;
	private LCDInfo _lcd = null;
	private BackgroundInfo _background = null;

	/**
	 * Creates an empty panel; the background and LCD stay null until they are set.
	 */
	PanelInfo(String panelType) {
		_panelType = panelType;
		_leds = new ArrayList<LEDInfo>(INITIAL_LEDS_CAPACITY);
		_buttons = new ArrayList<ButtonInfo>(INITIAL_BUTTONS_CAPACITY);
		_toolButtons = new ArrayList<ToolButtonInfo>();
		_multiButtons = new ArrayList<MultiButtonInfo>();
		_labels = new ArrayList<LabelInfo>(INITIAL_LABELS_CAPACITY);
	}

	/**
	 * Builds a panel of another type as a deep copy of parentPanel. The parent must already have a
	 * background and an LCD, since both are cloned without a null check. Labels and buttons are
	 * copied before LEDs because updateLEDReferences looks up the copies in this panel's lists.
	 */
	PanelInfo(String panelType, PanelInfo parentPanel) throws CloneNotSupportedException {
		_panelType = panelType;
		_background = (BackgroundInfo) parentPanel._background.clone();
		_lcd = (LCDInfo) parentPanel._lcd.clone();

		// we must create new buttons since ButtonInfo is a mutable object
		_buttons = new ArrayList<ButtonInfo>(parentPanel._buttons.size());
		for (ButtonInfo button : parentPanel._buttons) {
			ButtonInfo clone = (ButtonInfo) button.clone();
			_buttons.add(clone);
		}

		// we must create new ToolButtons since ToolButtonInfo is a mutable object
		_toolButtons = new ArrayList<ToolButtonInfo>(parentPanel._toolButtons.size());
		for (ToolButtonInfo button : parentPanel._toolButtons) {
			ToolButtonInfo clone = (ToolButtonInfo) button.clone();
			_toolButtons.add(clone);
		}

		// we must create new Multibuttons since MultiButtonInfo is a mutable object
		_multiButtons = new ArrayList<MultiButtonInfo>(parentPanel._multiButtons.size());
		for (MultiButtonInfo button : parentPanel._multiButtons) {
			MultiButtonInfo clone = (MultiButtonInfo) button.clone();
			_multiButtons.add(clone);
		}

		// we must create new labels since LabelInfo is a mutable object
		_labels = new ArrayList<LabelInfo>(parentPanel._labels.size());
		for (LabelInfo label : parentPanel._labels) {
			LabelInfo clone = (LabelInfo) label.clone();
			_labels.add(clone);
		}

		// we must create new leds since LEDInfo is a mutable object
		_leds = new ArrayList<LEDInfo>(parentPanel._leds.size());
		for (LEDInfo led : parentPanel._leds) {
			LEDInfo clone = (LEDInfo) led.clone();

			// because of cloning we must update button and label references if any
			updateLEDReferences(clone);
			_leds.add(clone);
		}
	}

	/**
	 * Updates led references to buttons and labels.
	 * 
	 * @param led the cloned LED whose references are updated
	 */
	private void updateLEDReferences(LEDInfo led) {
		// Each flag records whether a copied label with the matching id was found. A reference
		// with no match, for example a headline id of 7 when no copied label has id 7, ends up
		// null instead of still pointing into the parent panel.
		boolean headlineUpdated = false;
		boolean labelBuddyUpdated = false;
		boolean partnerBuddyUpdated = false;

		// search in labels
		for (LabelInfo label : _labels) {
			// The loop does not stop at the first hit, because one label can match several of the
			// three references; with duplicate ids the last matching label wins.
			int labelId = label.getId();

			if (led.getHeadlineBuddy() != null
					&& led.getHeadlineBuddy().getId() == labelId) {
				led.setHeadlineBuddy(label);
				headlineUpdated = true;
			}
			if (led.getLabelBuddy() != null
					&& led.getLabelBuddy().getId() == labelId) {
				led.setLabelBuddy(label);
				labelBuddyUpdated = true;
			}
			if (led.getPartnerBuddy() != null
					&& led.getPartnerBuddy().getId() == labelId) {
				led.setPartnerBuddy(label);
				partnerBuddyUpdated = true;
			}
		}

		// clear references to labels if not updated
		if (!headlineUpdated) {
			led.setHeadlineBuddy(null);
		}
		if (!labelBuddyUpdated) {
			led.setLabelBuddy(null);
		}
		if (!partnerBuddyUpdated) {
			led.setPartnerBuddy(null);
		}
		// Button references are resolved separately, against the copied buttons.
		findAndSetButtonBuddy(led);
	}

	/**
	 * Updates led with a ButtonBuddy from the panel buttons.
	 */
	private void findAndSetButtonBuddy(LEDInfo led) {
		// search in buttons
		boolean buttonBuddyUpdated = false;
		// Unlike the label search, this stops at the first button whose id matches; no match
		// clears the reference.
		for (ButtonInfo button : _buttons) {
			if (led.getButtonBuddy() != null
					&& led.getButtonBuddy().getId() == button.getId()) {
				led.setButtonBuddy(button);
				buttonBuddyUpdated = true;
				break;
			}
		}
		if (!buttonBuddyUpdated) {
			led.setButtonBuddy(null);
		}
	}

	public BackgroundInfo getBackground() {
		return _background;
	}

	void setBackground(BackgroundInfo background) {
		_background = background;
	}

	String getPanelType() {
		return _panelType;
	}

	// LEDs
	void addLED(LEDInfo led) {
		// Ids stay unique: an LED whose id is already present overwrites the existing object's
		// data through update. The existing object is kept, so references that other objects hold
		// to it remain valid.
		LEDInfo existingLed = getLEDById(led.getId());
		if (existingLed != null) {
			existingLed.update(led);
		} else {
			_leds.add(led);
		}
	}

	/**
	 * Does nothing when no LED has this id.
	 */
	void removeLed(int ledId) {
		LEDInfo led = getLEDById(ledId);
		if (null != led) {
			_leds.remove(led);
		}
	}

	/**
	 * Returns the live list, not a copy, so changes made by the caller change the panel.
	 */
	public List<LEDInfo> getLEDs() {
		return _leds;
	}

	// Buttons
	void addButton(ButtonInfo button) {
		ButtonInfo existingButton = getButtonById(button.getId());
		if (existingButton != null) {
			existingButton.update(button);
		} else {
			_buttons.add(button);
		}
	}

	void removeButton(int buttonId) {
		ButtonInfo button = getButtonById(buttonId);
		if (null != button) {
			_buttons.remove(button);
		}
	}

	public List<ButtonInfo> getButtons() {
		return _buttons;
	}

	// ToolButtons
	void addToolButton(ToolButtonInfo button) {
		// Tool buttons are keyed by button type, not by an id; a null type never matches, so a
		// button with a null type is always appended.
		ToolButtonInfo existingButton = getToolButtonByType(button.getButtonType());
		if (existingButton != null) {
			existingButton.update(button);
		} else {
			_toolButtons.add(button);
		}
	}

	void removeToolButton(String type) {
		ToolButtonInfo button = getToolButtonByType(type);
		if (null != button) {
			_toolButtons.remove(button);
		}
	}

	public List<ToolButtonInfo> getToolButtons() {
		return _toolButtons;
	}

	// MultiButtons
	void addMultiButton(MultiButtonInfo button) {
		// Multi-buttons are keyed by their string id; as with tool buttons, a null id always
		// appends.
		MultiButtonInfo existingButton = getMultiButtonByID(button.getMultiButtonId());
		if (existingButton != null) {
			existingButton.update(button);
		} else {
			_multiButtons.add(button);
		}
	}

	void removeMultiButton(String id) {
		MultiButtonInfo button = getMultiButtonByID(id);
		if (null != button) {
			_multiButtons.remove(button);
		}
	}

	public List<MultiButtonInfo> getMultiButtons() {
		return _multiButtons;
	}

	// Labels
	void addLabel(LabelInfo label) {
		LabelInfo existingLabel = getLabelById(label.getId());
		if (existingLabel != null) {
			existingLabel.update(label);
		} else {
			_labels.add(label);
		}
	}

	void removeLabel(int labelId) {
		LabelInfo label = getLabelById(labelId);
		if (null != label) {
			_labels.remove(label);
		}
	}

	public List<LabelInfo> getLabels() {
		return _labels;
	}

	/**
	 * Linear search that returns the first button with the id, or null; the lookups below follow
	 * the same pattern.
	 */
	ButtonInfo getButtonById(int buttonId) {
		ButtonInfo foundButton = null;
		for (ButtonInfo button : getButtons()) {
			if (button.getId() == buttonId) {
				foundButton = button;
				break;
			}
		}
		return foundButton;
	}

	ToolButtonInfo getToolButtonByType(String type) {
		ToolButtonInfo foundButton = null;
		for (ToolButtonInfo button : getToolButtons()) {
			if (type != null && type.equals(button.getButtonType())) {
				foundButton = button;
				break;
			}
		}
		return foundButton;
	}

	MultiButtonInfo getMultiButtonByID(String id) {
		MultiButtonInfo foundButton = null;
		for (MultiButtonInfo button : getMultiButtons()) {
			if (id != null && id.equals(button.getMultiButtonId())) {
				foundButton = button;
				break;
			}
		}
		return foundButton;
	}

	LabelInfo getLabelById(int labelId) {
		LabelInfo foundLabel = null;
		for (LabelInfo label : getLabels()) {
			if (label.getId() == labelId) {
				foundLabel = label;
				break;
			}
		}
		return foundLabel;
	}

	LEDInfo getLEDById(int ledId) {
		LEDInfo foundLed = null;
		for (LEDInfo led : getLEDs()) {
			if (led.getId() == ledId) {
				foundLed = led;
				break;
			}
		}
		return foundLed;
	}

	public LCDInfo getLcd() {
		return _lcd;
	}

	void setLcd(LCDInfo lcd) {
		_lcd = lcd;
	}

	/**
	 * Pairs LEDs that have a label and a headline but no partner yet. When two such LEDs share a
	 * headline label id, each gets the other's label as its partner. The outer loop stops one
	 * short of the end because the inner loop only looks at later LEDs.
	 */
	void finishParsing() {
		// Search for LEDs with a common headline buddy
		for (int index1 = 0; index1 < getLEDs().size() - 1; index1++) {
			LEDInfo led1 = getLEDs().get(index1);
			if (led1.getLabelBuddy() != null &&
					led1.getHeadlineBuddy() != null &&
					led1.getPartnerBuddy() == null) {

				// led1's own condition is not checked again inside this loop, so it can pair with
				// several later LEDs. With three matching LEDs A, B and C, A ends with C's label
				// as partner, while B and C both get A's label. B is then skipped as an outer
				// candidate because it already has a partner.
				for (int index2 = index1 + 1; index2 < getLEDs().size(); index2++) {
					LEDInfo led2 = getLEDs().get(index2);
					if (led2.getLabelBuddy() != null &&
							led2.getHeadlineBuddy() != null &&
							led2.getPartnerBuddy() == null) {

						// headline buddies equal? (same id)
						if (led1.getHeadlineBuddy().getId() == led2.getHeadlineBuddy().getId()) {
							// add references
							led1.setPartnerBuddy(led2.getLabelBuddy());
							led2.setPartnerBuddy(led1.getLabelBuddy());
						}
					}
				}
			}
		}
	}
}
