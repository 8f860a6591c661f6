package sat.awt;

import java.awt.Color;
import java.awt.Font;
import java.awt.Label;

/**
 * LabelSAT extends the awt Label class and sets some properties.
 * @see java.awt.Label
 */
public class LabelSAT extends Label {

	/**
	 * Constructor method.
	 * @param text Text.
	 * @param alignment Alignment.
	 */
	public LabelSAT(
		String text,
		int alignment) {

		super(text);

		setAlignment(alignment);

		setBackground(
			new Color(255, 255, 255));

		setFont(
			new Font("SansSerif", Font.PLAIN, 11));

		setForeground(
			new Color(0, 0, 0));

	}

}
