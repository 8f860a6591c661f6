package sat.awt;

import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Font;

/**
 * CheckBoxSAT extends the awt Checkbox and sets some properties.
 * @see java.awt.Checkbox
 */
public class CheckBoxSAT extends Checkbox {

	/**
	 * Constructor method.
	 * @param label Label.
	 */
	public CheckBoxSAT(
		String label) {

		super(label);

		setBackground(
			new Color(255, 255, 255));
		setFont(
			new Font("SansSerif", Font.PLAIN, 11));
		setForeground(
			new Color(0, 0, 0));

	}

}
