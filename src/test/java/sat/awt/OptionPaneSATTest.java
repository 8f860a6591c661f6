/*
 * Tests the modal dialogs: the lines a message dialog shows, the result of the confirm dialogs for
 * each button and for closing the window, and how the frame above a component is found.
 * TextFieldSATTest reuses dialogLines and find to open and read dialogs the same way.
 */
package sat.awt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class OptionPaneSATTest {

	/** Runs an action that shows a modal dialog, closes the dialog and returns its lines. */
	public static List<String> dialogLines(Runnable action) throws Exception {
		// The action runs on its own thread because a modal dialog blocks its caller until closed;
		// this thread polls for the dialog up to 100 times, 50 milliseconds apart, and returns
		// null if none shows.
		Thread thread = new Thread(action);
		thread.start();
		for(int i = 0; i < 100; i++) {
			for(Window window : Window.getWindows()) {
				if(window instanceof OptionPaneSAT && window.isShowing()) {
					List<String> lines = new ArrayList<String>();
					for(Label label : find(window, Label.class)) {
						lines.add(label.getText());
					}
					// Disposing the dialog releases the blocked action thread, which is then
					// joined for up to five seconds.
					window.dispose();
					thread.join(5000);
					return lines;
				}
			}
			Thread.sleep(50);
		}
		thread.join(5000);
		return null;
	}

	/** Finds the components of a type under a container, in the order they were added. */
	public static <T extends Component> List<T> find(Container container, Class<T> type) {
		List<T> found = new ArrayList<T>();
		// Depth first: a match is listed before anything inside it, so labels come back in the
		// order they were added.
		for(Component component : container.getComponents()) {
			if(type.isInstance(component)) {
				found.add(type.cast(component));
			}
			if(component instanceof Container) {
				found.addAll(find((Container) component, type));
			}
		}
		return found;
	}

	private static boolean choose(int optionsType, int button) {
		OptionPaneSAT pane = new OptionPaneSAT(null, "Pregunta", "T", optionsType);
		List<ButtonSAT> buttons = find(pane, ButtonSAT.class);
		// Calling actionPerformed directly with a button as the source stands for a click without
		// showing the dialog.
		pane.actionPerformed(new ActionEvent(buttons.get(button), ActionEvent.ACTION_PERFORMED, ""));
		return pane.getResult();
	}

	@Test
	public void messageDialogShowsOneLinePerLineBreak() throws Exception {
		List<String> lines = dialogLines(new Runnable() {
			public void run() {
				OptionPaneSAT.showMessageDialog(null, "Llave de pago\nSe confirmó", "Validación de datos");
			}
		});
		assertEquals("Llave de pago", lines.get(0));
		assertEquals("Se confirmó", lines.get(1));
	}

	@Test
	public void confirmDialogsAreTrueForTheFirstButtonOnly() {
		assertTrue(choose(OptionPaneSAT.OK_CANCEL_OPTION, 0));
		assertFalse(choose(OptionPaneSAT.OK_CANCEL_OPTION, 1));
		assertTrue(choose(OptionPaneSAT.YES_NO_OPTION, 0));
		assertFalse(choose(OptionPaneSAT.YES_NO_OPTION, 1));
		List<ButtonSAT> buttons = find(new OptionPaneSAT(null, "", "", OptionPaneSAT.YES_NO_OPTION), ButtonSAT.class);
		assertEquals("Si", buttons.get(0).getLabel());
		assertEquals("No", buttons.get(1).getLabel());
	}

	@Test
	public void closingTheWindowIsANegativeAnswer() {
		OptionPaneSAT pane = new OptionPaneSAT(null, "Pregunta", "T", OptionPaneSAT.OK_CANCEL_OPTION);
		List<ButtonSAT> buttons = find(pane, ButtonSAT.class);
		pane.actionPerformed(new ActionEvent(buttons.get(0), ActionEvent.ACTION_PERFORMED, ""));
		// Closing after a click on the first button still ends with false, so the window closing
		// replaces the earlier answer.
		pane.windowClosing(new WindowEvent(pane, WindowEvent.WINDOW_CLOSING));
		assertFalse(pane.getResult());
	}

	@Test
	public void frameForComponentIsTheFrameAboveIt() {
		Frame frame = new Frame();
		PanelSAT outer = new PanelSAT();
		PanelSAT inner = new PanelSAT();
		outer.add(inner);
		frame.add(outer);
		assertSame(frame, OptionPaneSAT.getFrameForComponent(inner));
		// A component with no frame above it gives null.
		assertEquals(null, OptionPaneSAT.getFrameForComponent(new PanelSAT()));
		frame.dispose();
	}
}
