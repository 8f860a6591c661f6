package sat.awt;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;

/**
 * PanelSAT extends the awt Panel class and places its components on a grid.
 * @see java.awt.Panel
 * @see java.awt.GridBagLayout
 */
public class PanelSAT extends Panel {

	/**
	 * Constructor method.
	 */
	public PanelSAT() {

		super(new GridBagLayout());

		setBackground(
			new Color(255, 255, 255));

	}

	/**
	 * Adds a component with grid bag constraints.
	 * @param component Component.
	 * @param gridx Column.
	 * @param gridy Row.
	 * @param gridwidth Columns taken.
	 * @param gridheight Rows taken.
	 * @param weightx Horizontal weight.
	 * @param weighty Vertical weight.
	 * @param ipadx Horizontal internal padding.
	 * @param ipady Vertical internal padding.
	 * @param anchor Anchor.
	 * @param fill Fill.
	 * @see java.awt.GridBagConstraints
	 */
	public void addComponent(
		Component component,
		int gridx,
		int gridy,
		int gridwidth,
		int gridheight,
		double weightx,
		double weighty,
		int ipadx,
		int ipady,
		int anchor,
		int fill) {

		add(
			component,
			new GridBagConstraints(
				gridx, gridy, gridwidth, gridheight, weightx, weighty,
				anchor, fill, new Insets(0, 0, 0, 0), ipadx, ipady));

	}

}
