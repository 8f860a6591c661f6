package sat.awt;

import java.awt.Color;
import java.awt.Font;
import java.awt.List;

import sat.ToolkitSAT;

/**
 * ListSAT extends the awt List and sets some properties.
 * @see java.awt.List
 */
public class ListSAT extends List {

	/**
	 * Constructor method.
	 */
	public ListSAT() {

		super();

		setBackground(
			new Color(255, 255, 255));

		setFont(
			new Font("SansSerif", Font.PLAIN, 11));

		setForeground(
			new Color(0, 0, 0));

		setMultipleMode(false);

	}

	/**
	 * Constructor method.
	 * @param items Items.
	 */
	public ListSAT(
		String[] items) {

		super();

		addItems(items);

		setBackground(
			new Color(255, 255, 255));

		setFont(
			new Font("SansSerif", Font.PLAIN, 11));

		setForeground(
			new Color(0, 0, 0));

		setMultipleMode(false);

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

				add(items[i]);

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
