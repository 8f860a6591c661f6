package sat.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static sat.awt.OptionPaneSATTest.dialogLines;
import static sat.awt.OptionPaneSATTest.find;
import static sat.awt.TextFieldSATTest.waitForFocus;

import java.awt.Container;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import sat.SATException;
import sat.awt.ButtonSAT;
import sat.awt.PanelSAT;
import sat.awt.TextFieldSAT;

public class VerificadorLlavePagoTest {

	/**
	 * The captions the form must show. They are checked with containsAll, so their order and any
	 * extra labels, such as the version, do not matter.
	 */
	private static final List<String> LABELS = Arrays.asList("Apellido paterno:", "Apellido materno:", "Nombre:",
		"Denominación o razón social:", "Fecha de presentación [dd/mm/aaaa]:", "Total efectivamente pagado:",
		"Llave de pago:", "No. de operación:");

	private VerificadorLlavePago verificador;
	private PanelSAT panel;
	// In the order the form adds them.
	private TextFieldSAT paterno, materno, nombre, razonSocial, fecha, total, llave, operacion;

	/**
	 * Each test gets a fresh verifier. Fields are picked by their position in find's result, so
	 * adding or reordering fields in the form shifts every assignment below.
	 */
	@Before
	public void buildForm() {
		verificador = new VerificadorLlavePago();
		panel = verificador.getComponentsPanel();
		List<TextFieldSAT> fields = find(panel, TextFieldSAT.class);
		paterno = fields.get(0);
		materno = fields.get(1);
		nombre = fields.get(2);
		razonSocial = fields.get(3);
		fecha = fields.get(4);
		total = fields.get(5);
		llave = fields.get(6);
		operacion = fields.get(7);
	}

	/**
	 * Fills a valid person capture and leaves razonSocial empty. Each caller passes the key it
	 * expects to match or to fail.
	 */
	private void capturePerson(String key) {
		paterno.setText("PEREZ");
		materno.setText("GOMEZ");
		nombre.setText("JUAN CARLOS");
		fecha.setText("17/06/2005");
		total.setText("1,234,567");
		operacion.setText("1A2B3C");
		llave.setText(key);
	}

	/**
	 * Returns the refusal message after asserting that it blames the expected field. fail throws,
	 * so the final return only satisfies the compiler.
	 */
	private static String refusal(VerificadorLlavePago verificador, TextFieldSAT expectedSource) {
		try {
			verificador.setAllValues();
		} catch(SATException e) {
			assertSame(expectedSource, e.getSource());
			return e.getMessage();
		}
		fail("accepted");
		return null;
	}

	/**
	 * Calls each registered listener directly instead of posting an event, so no showing window or
	 * focus is needed. The listeners read the field's text, not the key code.
	 */
	private static void release(TextFieldSAT field) {
		for(KeyListener listener : field.getKeyListeners()) {
			listener.keyReleased(new KeyEvent(field, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_A, 'A'));
		}
	}

	@Test
	public void mainOpensTheCentredWindowWithTheForm() {
		VerificadorLlavePago.main(new String[0]);
		// If several showing frames carry the title, the last one found is used. The finally block
		// disposes it so the window does not stay open for later tests.
		Frame frame = null;
		for(Frame candidate : Frame.getFrames()) {
			if(candidate.isShowing() && "Verificador de Llave de Pago".equals(candidate.getTitle())) {
				frame = candidate;
			}
		}
		try {
			assertEquals(650, frame.getWidth());
			assertEquals(260, frame.getHeight());
			// The window must be centred horizontally: on a 1920-pixel-wide screen the expected x
			// is (1920 - 650) / 2 = 635.
			assertEquals((Toolkit.getDefaultToolkit().getScreenSize().width - 650) / 2, frame.getX());
			List<String> texts = labelTexts(frame);
			assertTrue(texts.containsAll(LABELS));
			assertTrue(texts.contains(VerificadorLlavePago.VERSION));
			assertEquals(8, find(frame, TextFieldSAT.class).size());
			assertEquals("Confirmar datos", find(frame, ButtonSAT.class).get(0).getLabel());
			assertEquals("Borrar todo", find(frame, ButtonSAT.class).get(1).getLabel());
		} finally {
			frame.dispose();
		}
	}

	private static List<String> labelTexts(Container container) {
		List<String> texts = new ArrayList<String>();
		for(Label label : find(container, Label.class)) {
			texts.add(label.getText());
		}
		return texts;
	}

	@Test
	public void initFillsTheAppletWithTheForm() {
		VerificadorLlavePago applet = new VerificadorLlavePago();
		applet.init();
		assertEquals(1, applet.getComponentCount());
		assertTrue(applet.getComponent(0) instanceof PanelSAT);
		assertTrue(labelTexts(applet).containsAll(LABELS));
		assertEquals(8, find(applet, TextFieldSAT.class).size());
	}

	@Test
	public void aCorrectPayKeyIsConfirmed() throws Exception {
		capturePerson("BB732C0761");
		assertTrue(verificador.isPayKeyAccept());
		verificador.setAllValues();
		final ButtonSAT confirm = find(panel, ButtonSAT.class).get(0);
		// dialogLines runs the action and returns the text lines of the dialog it opens: first the
		// title, then the message.
		List<String> lines = dialogLines(new Runnable() {
			public void run() {
				verificador.actionPerformed(new ActionEvent(confirm, ActionEvent.ACTION_PERFORMED, ""));
			}
		});
		assertEquals("Llave de pago", lines.get(0));
		assertEquals("Se confirmó satisfactoriamente", lines.get(1));
	}

	/**
	 * There is no assertion here; the test passes if setAllValues throws nothing. The names stay
	 * empty, so a company capture, including Ñ and & in its name, is accepted on its own.
	 */
	@Test
	public void aRazonSocialKeyIsConfirmed() throws Exception {
		razonSocial.setText("COMERCIALIZADORA Ñ&CO. S.A.");
		fecha.setText("31/12/2005");
		total.setText("500");
		operacion.setText("00FF");
		llave.setText("F663B94DC1");
		verificador.setAllValues();
	}

	@Test
	public void theFirstFailedCheckIsShownAndItsFieldFocused() throws Exception {
		// The form is shown in a real frame because keyboard focus can only move inside a showing
		// window.
		Frame frame = new Frame();
		frame.add(panel);
		frame.pack();
		frame.setVisible(true);
		try {
			waitForFocus(paterno);
			paterno.setText("PEREZ");
			final ButtonSAT confirm = find(panel, ButtonSAT.class).get(0);
			List<String> lines = dialogLines(new Runnable() {
				public void run() {
					verificador.actionPerformed(new ActionEvent(confirm, ActionEvent.ACTION_PERFORMED, ""));
				}
			});
			// The empty materno is not reported because it is optional, so Nombre is the first
			// failed check.
			assertEquals(Arrays.asList("Nombre", "No puede ser nulo."), lines.subList(0, 2));
			waitForFocus(nombre);
		} finally {
			frame.dispose();
		}
	}

	/**
	 * Each step repairs the previous fault and breaks the next field. The mismatched key from the
	 * second capture stays in place, so every later refusal shows that its check runs before the
	 * key comparison.
	 */
	@Test
	public void refusalsComeInTheOrderOfTheChecks() {
		assertEquals("Hacen falta datos de identificación.", refusal(verificador, paterno));
		capturePerson("BB732C0762");
		assertEquals("Llave de pago\nNo coincide con los datos capturados.", refusal(verificador, llave));
		paterno.setText("PER3Z");
		assertEquals("Apellido paterno\nContiene caracteres no permitidos.", refusal(verificador, paterno));
		paterno.setText("PEREZ");
		materno.setText("GOM3Z");
		assertEquals("Apellido materno\nContiene caracteres no permitidos.", refusal(verificador, materno));
		materno.setText("");
		// There is no 31 February, so the date check rejects impossible calendar dates as well as
		// wrong formats.
		fecha.setText("31/02/2005");
		assertEquals("Fecha de la declaración\nNo corresponde al formato de fecha o es incorrecta.", refusal(verificador, fecha));
		fecha.setText("17/06/2005");
		total.setText("");
		assertEquals("Total efectivamente pagado\nNo puede ser nulo.", refusal(verificador, total));
		total.setText("1");
		operacion.setText("");
		assertEquals("No. de operación\nNo puede ser nulo.", refusal(verificador, operacion));
		operacion.setText("1");
		llave.setText("");
		assertEquals("Llave de pago\nNo puede ser nula.", refusal(verificador, llave));
	}

	/**
	 * The key matches with materno empty. Typing a razón social then makes the same key fail, so
	 * acceptance depends on that field as well.
	 */
	@Test
	public void theMaternoIsOptionalAndTheKeyTakesTheNameCaptured() throws Exception {
		capturePerson("77A24ED760");
		materno.setText("");
		verificador.setAllValues();
		razonSocial.setText("X");
		assertFalse(verificador.isPayKeyAccept());
	}

	@Test
	public void crc32IsTheStandardOne() {
		// This is the well-known CRC-32 check value for "123456789", returned as eight lowercase
		// hex digits.
		assertEquals("cbf43926", VerificadorLlavePago.getCRC32Value("123456789"));
		assertEquals("00000000", VerificadorLlavePago.getCRC32Value(""));
	}

	@Test
	public void borrarTodoEmptiesAndEnablesEveryField() {
		capturePerson("BB732C0761");
		razonSocial.setEnabled(false);
		verificador.actionPerformed(new ActionEvent(find(panel, ButtonSAT.class).get(1), ActionEvent.ACTION_PERFORMED, ""));
		for(TextFieldSAT field : find(panel, TextFieldSAT.class)) {
			assertEquals("", field.getText());
			assertTrue(field.isEnabled());
		}
	}

	@Test
	public void aPersonOrACompanyIsCaptured() {
		razonSocial.setText("EMPRESA");
		release(razonSocial);
		assertFalse(paterno.isEnabled());
		assertFalse(materno.isEnabled());
		assertFalse(nombre.isEnabled());
		assertTrue(razonSocial.isEnabled());
		razonSocial.setText("");
		release(razonSocial);
		assertTrue(paterno.isEnabled() && materno.isEnabled() && nombre.isEnabled() && razonSocial.isEnabled());
		razonSocial.setText("EMPRESA");
		materno.setText("G");
		release(materno);
		assertEquals("", razonSocial.getText());
		assertFalse(razonSocial.isEnabled());
		materno.setText("");
		release(materno);
		assertTrue(razonSocial.isEnabled());
	}
}
