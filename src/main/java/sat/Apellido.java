/*
 * Configures a surname concept as a string of at most 40 uppercase letters, Ñ or spaces; type 1
 * describes it as maternal, and every other type as paternal.
 */
package sat;

/**
 * Apellido
 */
public class Apellido extends ConceptSAT {

	private char[] charValues = {
		'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M',
		'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z',
		'Ñ', ' '};

	/**
	 * Constructor method.
	 * @param type Apellido type: 0 paterno, 1 materno.
	 */
	public Apellido(
		int type) {

		super(STRING_MODE, "", "Apellido paterno", null);

		setCharValues(charValues);
		setMaximumLength(40);

		if(type == 1) {

			setDescription("Apellido materno");

		}

	}

}
