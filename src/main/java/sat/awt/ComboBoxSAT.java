package sat.awt;

import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;

import sat.ToolkitSAT;

/**
 * ComboBoxSAT extends the awt Choice and sets some properties.
 * @see java.awt.Choice
 */
public class ComboBoxSAT extends Choice {

	/**
	 * Constructor method.
	 */
	public ComboBoxSAT() {

		super();

		setBackground(
			new Color(255, 255, 255));

		setFont(
			new Font("SansSerif", Font.PLAIN, 11));

		setForeground(
			new Color(0, 0, 0));

	}

	/**
	 * Constructor method.
	 * @param items Items.
	 */
	public ComboBoxSAT(
		String[] items) {

		super();

		addItems(items);

		setBackground(
			new Color(255, 255, 255));

		setFont(
			new Font("SansSerif", Font.PLAIN, 11));

		setForeground(
			new Color(0, 0, 0));

	}

	/**
	 * Add items.
	 * @param items Items.
	 */
	public void addItems(
		String[] items) {

		if(!ToolkitSAT.containsNullValues(items)) {

			for(
				int i = 0;
				i < items.length;
				i++) {

				addItem(items[i]);

			}

		}

	}

	/**
	 * Sets enabled.
	 * @param enabled Enabled.
	 */
	public void setEnabled(
		boolean enabled) {

		if(enabled) {

			setBackground(
				new Color(255, 255, 255));

		} else {

			setBackground(
				new Color(235, 235, 235));

		}

		super.setEnabled(enabled);

	}

}
