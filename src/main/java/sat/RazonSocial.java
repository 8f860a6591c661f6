/*
 * Configures the business-name concept as a string of at most 150 characters taken from uppercase
 * letters, Ñ, digits, space, ampersand, period, comma and hyphen.
 */
package sat;

/**
 * Denominación o razón social
 */
public class RazonSocial extends ConceptSAT {

	private char[] charValues = {
		'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M',
		'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z',
		'Ñ', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
		' ', '&', '.', ',', '-'};

	/**
	 * Constructor method.
	 */
	public RazonSocial() {

		super(STRING_MODE, "", "Denominación o razón social", null);

		setCharValues(charValues);
		setMaximumLength(150);

	}

}
