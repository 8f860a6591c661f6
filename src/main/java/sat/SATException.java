package sat;

import java.awt.Component;
import java.io.Serializable;

/**
 * Objects of the SATException class are thrown when an exception occurs
 * with a SAT component.
 */
public class SATException extends Exception
	implements Serializable {

	// The source of the exception.
	private Component source;

	/**
	 * Constructor method.
	 * @param message Message.
	 * @param source The source of the exception.
	 * @see java.lang.Exception
	 */
	public SATException(
		String message,
		Component source) {

		super(message);

		this.source = source;

	}

	/**
 	 * Gets the source of the exception.
	 * @return The source of the exception.
	 */
	public Component getSource() {

		return source;

	}

	/**
	 * Sets the source of the exception.
	 * @param source The source of the exception.
	 */
	public void setSource(
		Component source) {

		this.source = source;

	}

}
