/*
 * Tests how TextFieldSAT filters, reshapes and reads typed text in each mode: allowed characters
 * and length, uppercase conversion, amount grouping, automatic date slashes, a swiped tax card and
 * the credit dialogs. Key and focus events are built and passed straight to the field's listener
 * methods; only the Enter test shows a frame, since moving focus needs a visible window.
 */
package sat.awt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.KeyboardFocusManager;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.util.List;

import org.junit.Test;

import sat.ToolkitSAT;

public class TextFieldSATTest {

	private static final char[] ABC = {'A', 'B', 'C', ' '};

	/** Types keys as a user does: the field may consume each one before it is inserted. */
	static void type(TextFieldSAT field, String keys) {
		// A direct listener call does not edit the text as a real key press would, so an
		// unconsumed key is appended by hand; the release afterwards lets the field react to the
		// text that now includes it.
		for(char key : keys.toCharArray()) {
			KeyEvent typed = new KeyEvent(field, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, key);
			field.keyTyped(typed);
			if(!typed.isConsumed()) {
				field.setText(field.getText() + typed.getKeyChar());
			}
			field.keyReleased(new KeyEvent(field, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.getExtendedKeyCodeForChar(key), key));
		}
	}

	private static void leave(TextFieldSAT field) {
		field.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
	}

	private static void release(final TextFieldSAT field, final int keyCode) {
		field.keyReleased(new KeyEvent(field, KeyEvent.KEY_RELEASED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
	}

	private static TextFieldSAT field(int mode, char[] charValues, int maximumLength) {
		TextFieldSAT field = new TextFieldSAT(mode);
		field.setCharValues(charValues);
		field.setMaximumLength(maximumLength);
		return field;
	}

	@Test
	public void textEntryKeepsOnlyAllowedCharactersUpToTheMaximum() {
		TextFieldSAT single = field(TextFieldSAT.SINGLE_MODE, ABC, 3);
		// Lowercase a and x are consumed, and the maximum of 3 stops C, giving "AB ".
		type(single, "aAB Cx");
		assertEquals("AB ", single.getText());
		single.setText("  A?  B ");
		// Losing focus drops the question mark and trims and collapses the spaces.
		leave(single);
		assertEquals("A B", single.getText());

		TextFieldSAT upper = field(TextFieldSAT.UPPERCASE_MODE, ABC, 4);
		// Uppercase mode converts letters instead of refusing them, drops the digit and stops at
		// four characters.
		type(upper, "a1bcab");
		assertEquals("ABCA", upper.getText());
		upper.setText(" ab  c1 ");
		leave(upper);
		assertEquals("AB C", upper.getText());
	}

	@Test
	public void enterMovesToTheNextField() throws Exception {
		Frame frame = new Frame();
		frame.setLayout(new GridLayout(2, 1));
		TextFieldSAT first = field(TextFieldSAT.UPPERCASE_MODE, ABC, 4);
		TextFieldSAT second = field(TextFieldSAT.UPPERCASE_MODE, ABC, 4);
		frame.add(first);
		frame.add(second);
		frame.pack();
		frame.setVisible(true);
		try {
			first.requestFocus();
			waitForFocus(first);
			first.keyPressed(new KeyEvent(first, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
			waitForFocus(second);
		} finally {
			frame.dispose();
		}
	}

	/** Waits until the field has the focus, and fails if it does not get it. */
	public static void waitForFocus(TextFieldSAT field) throws InterruptedException {
		// Focus changes arrive asynchronously, so this polls up to 60 times, 50 milliseconds
		// apart, before asserting.
		for(int i = 0; i < 60 && KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() != field; i++) {
			Thread.sleep(50);
		}
		assertSame(field, KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner());
	}

	@Test
	public void amountIsGroupedOnLeavingAndDigitsOnEntering() {
		TextFieldSAT amount = field(TextFieldSAT.AMOUNT_MODE, null, 10);
		// Only digits are kept while typing, leading zeros included, up to the ten-digit maximum.
		type(amount, "0001a234,567");
		assertEquals("0001234567", amount.getText());
		leave(amount);
		// Leaving groups the digits and drops leading zeros, gaining focus removes the commas
		// again, and an empty field stays empty.
		assertEquals("1,234,567", amount.getText());
		amount.focusGained(new FocusEvent(amount, FocusEvent.FOCUS_GAINED));
		assertEquals("1234567", amount.getText());
		amount.setText("");
		leave(amount);
		assertEquals("", amount.getText());
	}

	@Test
	public void dateSlashesArePutInWhileTyping() {
		TextFieldSAT date = new TextFieldSAT(TextFieldSAT.DATE_MODE);
		date.setDateFormat("dd/mm/aaaa");
		// Slashes are put in after the day and month, the letter is consumed, and digits past the
		// format's length are dropped.
		type(date, "17o062005123");
		assertEquals("17/06/2005", date.getText());
		date.setText("1x7/06/2005");
		leave(date);
		assertEquals("17/06/2005", date.getText());
		date.setText("31/02/20");
		leave(date);
		// Leaving strips stray characters but keeps an incomplete or impossible date as typed.
		assertEquals("31/02/20", date.getText());
		// Backspace over a slash that was put in leaves it out.
		date.setText("17");
		// Releasing backspace must not put the slash back after two digits.
		release(date, KeyEvent.VK_BACK_SPACE);
		assertEquals("17", date.getText());

		date.setDateFormat("aaaa/mm/dd");
		date.setText("");
		// Slash positions follow the format, here after the year and the month.
		type(date, "20050617");
		assertEquals("2005/06/17", date.getText());
	}

	@Test
	public void aSwipedCardGivesTheRfcAndLocksTheField() {
		StringBuilder card = new StringBuilder("B%PEGJ800101AA1^PEREZ GOMEZ JUAN");
		while(card.length() < 95) {
			card.append(' ');
		}
		TextFieldSAT full = new TextFieldSAT(TextFieldSAT.TARJETA_TRIBUTARIA_MODE);
		full.setText(card.toString());
		release(full, KeyEvent.VK_ENTER);
		assertEquals("PEGJ800101AA1", full.getRFC());
		assertEquals("PEREZ GOMEZ JUAN", full.getNombre().trim());
		// After Enter the RFC and name are read from the card, the text becomes the RFC and the
		// field is locked.
		assertEquals("PEGJ800101AA1", full.getText());
		assertFalse(full.isEditable());
		assertFalse(full.isEnabled());

		TextFieldSAT rfcOnly = new TextFieldSAT(TextFieldSAT.TARJETA_TRIBUTARIA_MODE);
		rfcOnly.setText("pegj800101aa1=123456789012");
		release(rfcOnly, KeyEvent.VK_ENTER);
		assertEquals("PEGJ800101AA1", rfcOnly.getRFC());
		assertEquals("", rfcOnly.getNombre());

		TextFieldSAT wrongRfc = new TextFieldSAT(TextFieldSAT.TARJETA_TRIBUTARIA_MODE);
		wrongRfc.setText("PEGJ801301AA1=123456789012");
		release(wrongRfc, KeyEvent.VK_ENTER);
		// An RFC with an impossible month is not taken and the field stays editable.
		assertEquals("", wrongRfc.getRFC());
		assertTrue(wrongRfc.isEditable());
	}

	@Test
	public void creditsAreShownForTheirKeys() throws Exception {
		final TextFieldSAT field = new TextFieldSAT(TextFieldSAT.SINGLE_MODE);
		field.setText("cookiemonster");
		// Specific texts followed by F7 or Escape open a credits dialog; one of its lines is
		// checked each time.
		List<String> lines = OptionPaneSATTest.dialogLines(new Runnable() {
			public void run() {
				release(field, KeyEvent.VK_F7);
			}
		});
		assertEquals("Análisis, diseño y programación", lines.get(1));
		field.setText("LORL700101BB2");
		lines = OptionPaneSATTest.dialogLines(new Runnable() {
			public void run() {
				release(field, KeyEvent.VK_ESCAPE);
			}
		});
		assertEquals("Ing. Luis López Ramírez", lines.get(0));
	}
}
