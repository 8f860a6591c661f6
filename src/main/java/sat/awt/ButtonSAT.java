package sat.awt;

import java.awt.Button;
import java.awt.Color;
import java.awt.Font;

/**
 * ButtonSAT extends the awt Button and sets some properties.
 * @see java.awt.Button
 */
public class ButtonSAT extends Button {

	/**
	 * Constructor method.
	 * @param label Label.
	 */
	public ButtonSAT(
		String label) {

		super(label);

		setFont(
			new Font("SansSerif", Font.PLAIN, 11));
		setForeground(
			new Color(0, 0, 0));

	}

}
