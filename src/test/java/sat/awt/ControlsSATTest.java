/*
 * Checks the list, combo box, canvas and panel controls: how lists fill from an array, that a
 * canvas reports and paints its image at the image's own size, and that panel placement keeps
 * every grid-bag constraint.
 */
package sat.awt;

import static org.junit.Assert.assertEquals;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class ControlsSATTest {

	@Test
	public void listsAreFilledFromAnArrayWithoutNulls() {
		String[] items = {"uno", "dos"};
		assertEquals(2, new ListSAT(items).getItemCount());
		assertEquals("dos", new ComboBoxSAT(items).getItem(1));
		String[] withNull = {"uno", null};
		// An array holding a null leaves both controls empty rather than partly filled.
		assertEquals(0, new ListSAT(withNull).getItemCount());
		assertEquals(0, new ComboBoxSAT(withNull).getItemCount());
	}

	@Test
	public void canvasShowsItsImageAtItsSize() {
		BufferedImage image = new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB);
		image.getGraphics().fillRect(0, 0, 30, 20);
		CanvasSAT canvas = new CanvasSAT(image);
		assertEquals(new Dimension(30, 20), canvas.getPreferredSize());
		BufferedImage screen = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
		// On a black 40 by 40 image, the source's last pixel lands at 29,19 and the pixel just
		// past it stays black, so the image is drawn at the origin unscaled.
		canvas.paint(screen.getGraphics());
		assertEquals(image.getRGB(0, 0), screen.getRGB(29, 19));
		assertEquals(0, screen.getRGB(30, 20) & 0xFFFFFF);
	}

	@Test
	public void panelPlacesAComponentWithItsConstraints() {
		PanelSAT panel = new PanelSAT();
		LabelSAT label = new LabelSAT("Nombre:", LabelSAT.LEFT);
		panel.addComponent(label, 1, 2, 3, 4, 1.0, 0.5, 5, 6, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL);
		GridBagConstraints constraints = ((GridBagLayout) panel.getLayout()).getConstraints(label);
		assertEquals(1, constraints.gridx);
		assertEquals(2, constraints.gridy);
		assertEquals(3, constraints.gridwidth);
		assertEquals(4, constraints.gridheight);
		assertEquals(1.0, constraints.weightx, 0);
		assertEquals(0.5, constraints.weighty, 0);
		assertEquals(5, constraints.ipadx);
		assertEquals(6, constraints.ipady);
		assertEquals(GridBagConstraints.EAST, constraints.anchor);
		assertEquals(GridBagConstraints.HORIZONTAL, constraints.fill);
	}
}
