package sat.awt;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;

/**
 * RadioButtonSAT extends the awt Checkbox and sets some properties.
 * @see java.awt.Checkbox
 */
public class RadioButtonSAT extends Checkbox {

	/**
	 * Constructor method.
	 * @param label Label.
	 * @param checkBoxGroup Check box group.
	 */
	public RadioButtonSAT(
		String label,
		CheckboxGroup checkBoxGroup) {

		super(label);

		setBackground(
			new Color(255, 255, 255));
		setCheckboxGroup(checkBoxGroup);
		setFont(
			new Font("SansSerif", Font.PLAIN, 11));
		setForeground(
			new Color(0, 0, 0));

	}

}
