package sat.awt;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.StringTokenizer;

/**
 * Class for message and confirm dialogs.
 * @see java.awt.event.ActionListener
 * @see java.awt.event.WindowListener
 */
public class OptionPaneSAT extends Dialog
	implements ActionListener, WindowListener {

	/**
	 * Constant for default message type.
	 */
	public static final int WARNING_MESSAGE = 0;

	/**
	 * Constant for OK_CANCEL option type.
	 */
	public static final int OK_CANCEL_OPTION = 1;

	/**
	 * Constant for YES_NO option type.
	 */
	public static final int YES_NO_OPTION = 2;

	/**
	 * This stays false unless the accept button is pressed. Closing the window or an unrecognized
	 * optionsType therefore reads as negative.
	 */
	private boolean result = false;

	private ButtonSAT buttonAcceptOption = null;

	private ButtonSAT buttonCancelOption = null;

	/**
	 * Constructor method.
	 * @param parentFrame Parent frame.
	 * @param message Message.
	 * @param title Title.
	 * @param optionsType Options type.
	 */
	public OptionPaneSAT(
		Frame parentFrame,
		String message,
		String title,
		int optionsType) {

		super(parentFrame, title);

		// Each newline-separated line becomes its own centered label, and blank lines are dropped.
		// GridLayout(0, 1) stacks any number of rows in one column. An empty message adds no
		// labels.
		StringTokenizer messageTokens = new StringTokenizer(message, "\n", false);

		Container panelMessage = new PanelSAT();
		panelMessage.setLayout(
			new GridLayout(0, 1));

		while(messageTokens.hasMoreTokens()) {

			panelMessage.add(
				new LabelSAT(messageTokens.nextToken(), Label.CENTER));

		}

		PanelSAT panelOptions = new PanelSAT();

		if(optionsType == WARNING_MESSAGE) {

			buttonAcceptOption = new ButtonSAT("Aceptar");
			buttonAcceptOption.addActionListener(this);

			panelOptions.addComponent(
				panelMessage, 0, 0, 1, 1, 1.0, 1.0,
				0, 0, GridBagConstraints.CENTER, GridBagConstraints.BOTH);

			panelOptions.addComponent(
				buttonAcceptOption, 0, 1, 1, 1, 1.0, 0.0,
				0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE);

			// The 50-space label fills the last row, and its width sets a floor under the packed
			// dialog width.
			panelOptions.addComponent(
				new LabelSAT("                                                  ", Label.CENTER), 0, 2, 1, 1, 1.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE);

		} else {

			if(optionsType == OK_CANCEL_OPTION) {

				buttonAcceptOption = new ButtonSAT("Aceptar");
				buttonAcceptOption.addActionListener(this);

				buttonCancelOption = new ButtonSAT("Cancelar");
				buttonCancelOption.addActionListener(this);

				Container panelButtons = new PanelSAT();
				panelButtons.setLayout(
					new GridLayout(1, 2));
				panelButtons.add(buttonAcceptOption);
				panelButtons.add(buttonCancelOption);

				panelOptions.addComponent(
					panelMessage, 0, 0, 1, 1, 1.0, 1.0,
					0, 0, GridBagConstraints.CENTER, GridBagConstraints.BOTH);

				panelOptions.addComponent(
					panelButtons, 0, 1, 1, 1, 1.0, 0.0,
					0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE);

				panelOptions.addComponent(
					new LabelSAT("                                                  ", Label.CENTER), 0, 2, 1, 1, 1.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE);

			} else {

				if(optionsType == YES_NO_OPTION) {

					buttonAcceptOption = new ButtonSAT("Si");
					buttonAcceptOption.addActionListener(this);

					buttonCancelOption = new ButtonSAT("No");
					buttonCancelOption.addActionListener(this);

					Container panelButtons = new PanelSAT();
					panelButtons.setLayout(
						new GridLayout(1, 2));
					panelButtons.add(buttonAcceptOption);
					panelButtons.add(buttonCancelOption);

					panelOptions.addComponent(
						panelMessage, 0, 0, 1, 1, 1.0, 1.0,
						0, 0, GridBagConstraints.CENTER, GridBagConstraints.BOTH);

					panelOptions.addComponent(
						panelButtons, 0, 1, 1, 1, 1.0, 0.0,
						0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE);

					panelOptions.addComponent(
						new LabelSAT("                                                  ", Label.CENTER), 0, 2, 1, 1, 1.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE);

				} else {

					// Any other optionsType shows no buttons, so only closing the window dismisses
					// the dialog, with a false result.
					panelOptions.addComponent(
						panelMessage, 0, 0, 1, 1, 1.0, 1.0,
						0, 0, GridBagConstraints.CENTER, GridBagConstraints.BOTH);

					panelOptions.addComponent(
						new LabelSAT("                                                  ", Label.CENTER), 0, 1, 1, 1, 1.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE);

				}

			}

		}

		Dimension screenSize =
			Toolkit.getDefaultToolkit().getScreenSize();

		add(panelOptions);
		addWindowListener(this);
		setBackground(
			new Color(255, 255, 255));
		setResizable(false);
		pack();
		validate();
		// This adds 10 pixels each way to the packed size, and the centering below uses this final
		// size.
		setSize(
			getSize().width + 10, getSize().height + 10);
		// The dialog is centered on the screen, not on the parent frame.
		setLocation(
			(screenSize.width / 2) - (getSize().width / 2),
			(screenSize.height / 2) - (getSize().height / 2));
		// Modality is set before callers show the dialog, so setVisible(true) blocks until
		// dispose(). getResult() then reads the final choice.
		setModal(true);
		toFront();

	}

	/**
	 * Gets frame for a component.
	 * @param component Component.
	 * @return Frame.
	 */
	public static final Frame getFrameForComponent(
		Container component) {

		Component c = component;

		// Walks up the parent chain and returns null when no Frame encloses the component,
		// including for a null argument.
		while(c != null && !(c instanceof Frame)) {

			c = c.getParent();

		}

		return (Frame) c;

	}

	/**
	 * Gets result.
	 * @return Result.
	 */
	public final boolean getResult() {

		return result;

	}

	/**
	 * Shows confirm dialog.
	 * @param parentFrame Parent frame.
	 * @param message Message.
	 * @param title Title.
	 * @param optionsType Options type.
	 * @return Result.
	 */
	public static final boolean showConfirmDialog(
		Frame parentFrame,
		String message,
		String title,
		int optionsType) {

		// A null title or message becomes an empty string, because the constructor tokenizes the
		// message.
		if(title == null) {

			title = "";

		}
		if(message == null) {

			message = "";

		}

		OptionPaneSAT optionPane = new OptionPaneSAT(
			parentFrame, message, title,
			optionsType);

		// This call blocks while the modal dialog is open.
		optionPane.setVisible(true);

		return optionPane.getResult();

	}

	/**
	 * Shows message dialog.
	 * @param parentFrame Parent frame.
	 * @param message Message.
	 * @param title Title.
	 */
	public static final void showMessageDialog(
		Frame parentFrame,
		String message,
		String title) {

		if(title == null) {

			title = "";

		}
		if(message == null) {

			message = "";

		}

		OptionPaneSAT optionPane = new OptionPaneSAT(
			parentFrame, message, title,
			WARNING_MESSAGE);

		optionPane.setVisible(true);

	}

	/**
	 * Stores the chosen option and closes the dialog.
	 * @param event Event.
	 */
	public void actionPerformed(
		ActionEvent event) {

		// For WARNING_MESSAGE the cancel button is null and equals(null) is false, so only the
		// accept button can change the result.
		if(event.getSource().equals(buttonAcceptOption)) {

			result = true;

		}
		if(event.getSource().equals(buttonCancelOption)) {

			result = false;

		}

		// Every button closes the dialog after recording its choice.
		dispose();

	}

	/**
	 * Does nothing.
	 * @param event Event.
	 */
	public void windowActivated(
		WindowEvent event) {

	}

	/**
	 * Does nothing.
	 * @param event Event.
	 */
	public void windowClosed(
		WindowEvent event) {

	}

	/**
	 * Closes the dialog with a negative result.
	 * @param event Event.
	 */
	public void windowClosing(
		WindowEvent event) {

		// Closing the window counts the same as Cancel or No.
		result = false;
		dispose();

	}

	/**
	 * Does nothing.
	 * @param event Event.
	 */
	public void windowDeactivated(
		WindowEvent event) {

	}

	/**
	 * Does nothing.
	 * @param event Event.
	 */
	public void windowDeiconified(
		WindowEvent event) {

	}

	/**
	 * Does nothing.
	 * @param event Event.
	 */
	public void windowIconified(
		WindowEvent event) {

	}

	/**
	 * Does nothing.
	 * @param event Event.
	 */
	public void windowOpened(
		WindowEvent event) {

	}

}
