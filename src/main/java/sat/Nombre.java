package sat;

/**
 * Nombre
 */
public class Nombre extends ConceptSAT {

	private char[] charValues = {
		'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M',
		'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z',
		'Ñ', ' '};

	/**
	 * Constructor method.
	 * @param type Nombre type, as the RFC type.
	 */
	public Nombre(
		int type) {

		super(STRING_MODE, "", "Nombre", null);

		setCharValues(charValues);
		setMaximumLength(40);

		// Only the representante legal RFC type changes the description; every other type keeps
		// "Nombre".
		if(type == RFC.REPRESENTANTE_LEGAL_TYPE) {

			setDescription("Nombre del representante legal");

		}

	}

}
