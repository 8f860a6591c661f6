package sat.awt;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Panel;

/**
 * CanvasSAT extends the awt Panel class and add a background image.
 * @see java.awt.Panel
 */
public class CanvasSAT extends Panel {

	// Background image.
	private Image backgroundImage;

	/**
	 * Constructor method.
	 * @param backgroundImage Background image.
	 */
	public CanvasSAT(
		Image backgroundImage) {

		super();

		setBackground(
			new Color(255, 255, 255));
		setBackgroundImage(backgroundImage);

	}

	/**
	 * Gets background image.
	 * @return Background image.
	 */
	public final Image getBackgroundImage() {

		return backgroundImage;

	}

	/**
	 * Gets the maximum size, the panel's own preferred size.
	 * @return Dimension.
	 */
	public Dimension getMaximumSize() {

		return super.getPreferredSize();

	}

	/**
	 * Gets the minimum size, the panel's own preferred size.
	 * @return Dimension.
	 */
	public Dimension getMinimumSize() {

		return super.getPreferredSize();

	}

	/**
	 * Gets the preferred size, the size of the background image if any.
	 * @return Dimension.
	 */
	public Dimension getPreferredSize() {

		if(backgroundImage != null) {

			return new Dimension(
				backgroundImage.getWidth(this),
				backgroundImage.getHeight(this));

		} else {

			return super.getPreferredSize();

		}

	}

	/**
	 * Paints the background image.
	 * @param graphics Graphics.
	 */
	public void paint(
		Graphics graphics) {

		if(backgroundImage != null) {

			graphics.drawImage(
				backgroundImage, 0, 0,
				backgroundImage.getWidth(this),
				backgroundImage.getHeight(this), this);

		}

	}

	/**
	 * Sets background image.
	 * @param backgroundImage Background image.
	 */
	public final void setBackgroundImage(
		Image backgroundImage) {

		this.backgroundImage = backgroundImage;

		try {

			MediaTracker mt = new MediaTracker(this);
			mt.addImage(this.backgroundImage, 1);
			mt.waitForID(1, 12000);

			repaint();
			validate();

		} catch(InterruptedException interruptedException) {

			this.backgroundImage = null;

		}

	}

}
