/*
 * Validates a tax identifier string and keeps it, once accepted, as a value, a print value and an
 * XML fragment. The constructor sets the key, description, allowed characters and length bounds on
 * ConceptSAT, and switches them for REPRESENTANTE_LEGAL_TYPE. setValue first runs the inherited
 * check, then checks each segment of the string against its own character set and date rule. The
 * layout depends on type: NORMAL_TYPE measures segments from the end, and the other type uses
 * fixed offsets.
 */
package sat;

/**
 * RFC
 */
public class RFC extends ConceptSAT {

	/**
	 * Constant for normal RFC type.
	 */
	public static final int NORMAL_TYPE = 0;

	/**
	 * Constant for representante legal RFC type.
	 */
	public static final int REPRESENTANTE_LEGAL_TYPE = 1;

	/**
	 * Full alphabet handed to the base class, so it covers every character that any segment set
	 * below allows.
	 */
	private char[] charValues = {
		'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M',
		'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z',
		'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'Ñ', '&'};

	/**
	 * Allowed in the leading letters segment: letters, 'Ñ' and '&', but no digits.
	 */
	private char[] siglasContribuyente = {'A', 'B', 'C', 'D', 'E',
		'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q' ,'R',
		'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', 'Ñ', '&'};

	/**
	 * Allowed in the two-character homonymy segment: letters, digits and 'Ñ', but not '&'.
	 */
	private char[] homonimia = {'A', 'B', 'C', 'D', 'E',
		'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q' ,'R',
		'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', '0', '1', '2', '3',
		'4', '5', '6', '7', '8', '9', 'Ñ'};

	private char[] digitoVerificador = {
		'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M',
		'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z',
		'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'Ñ'};

	/**
	 * Holds only NORMAL_TYPE or REPRESENTANTE_LEGAL_TYPE, because setType maps any other value to
	 * NORMAL_TYPE.
	 */
	private int type;

	/**
	 * Constructor method.
	 * @param type RFC type.
	 */
	public RFC(
		int type) {

		super(STRING_MODE, "10001", "RFC", null);

		setType(type);

		setCharValues(charValues);
		setMaximumLength(13);
		setMinimumLength(12);

		// The representative type keeps the maximum of 13 but lowers the minimum to 10, so the
		// short form without homonymy and check digit fits within the bounds.
		if(type == REPRESENTANTE_LEGAL_TYPE) {

			setKey("10033");
			setDescription("RFC del representante legal");
			setMinimumLength(10);

		}

	}

	/**
	 * Gets RFC type.
	 * @return RFC type.
	 */
	public int getType() {

		return type;

	}

	/**
	 * Gets tipo contribuyente key.
	 * @return Tipo contribuyente key.
	 */
	public String getContributorTypeKey() {

		// A 12-character value maps to index 1 and a 10- or 13-character value maps to index 0.
		// Any other length, including empty, gives "".
		if(
			value.length() != 0 &&
			value.length() == 12) {

			return ToolkitSAT.CONTRIBUTOR_TYPE_KEYS[1];

		}
			else {

		if(
			value.length() != 0 &&
			(value.length() == 10 ||
			value.length() == 13)) {

			return ToolkitSAT.CONTRIBUTOR_TYPE_KEYS[0];

		} else {

			return "";

		}

	}

	}

	/**
	 * Sets RFC type.
	 * @param type RFC type.
	 */
	public void setType(
		int type) {

		if(
			type == NORMAL_TYPE ||
			type == REPRESENTANTE_LEGAL_TYPE) {

			this.type = type;

		} else {

			this.type = NORMAL_TYPE;

		}

		reset();

	}

	/**
	 * Sets value.
	 * @param value Value.
	 * @throws SATException Exception.
	 */
	public void setValue(
		String value)

		throws SATException {

		// Rethrows the base failure with the same message, but with getSource() as its source.
		try {

			super.setValue(value);

		} catch(SATException e) {

			throw new SATException(e.getMessage(), getSource());

		}

		// Every exception below is thrown after reset() and before value, printValue and xmlValue
		// are assigned.
		reset();

		// Offsets count from the end, so both lengths share one layout: prefix of length-9
		// characters, then 6 date digits, 2 homonymy characters and 1 check character. For 13
		// characters that gives 0-4, 4-10, 10-12 and 12. For 12 characters it gives 0-3, 3-9, 9-11
		// and 11.
		if(type == NORMAL_TYPE) {

				if(
					!ToolkitSAT.isStringAccept(
					value.substring(0, value.length() - 9),
					siglasContribuyente)) {

					throw new SATException(
						getDescription() +
						"\nLas siglas de contribuyente contienen caracteres " +
						"no permitidos.",
						getSource());

				}

				if(
					!ToolkitSAT.isDateAccept(
					value.substring(value.length() - 9, value.length() - 3),
					"aammdd")) {

					// The message depends on length: 12 characters names a start-of-activities
					// date, and any other length names a birth date.
					if(value.length() == 12) {

						throw new SATException(
							getDescription() +
							"\nLa fecha de inicio de actividades contiene " +
							"caracteres no permitidos o es incorrecta.",
							getSource());

					} else {

						throw new SATException(
							getDescription() +
							"\nLa fecha de nacimiento contiene caracteres " +
							"no permitidos o es incorrecta.",
							getSource());

					}

				}

				if(
					!ToolkitSAT.isStringAccept(
					value.substring(value.length() - 3, value.length() - 1),
					homonimia)) {

					throw new SATException(
						getDescription() +
						"\nLa homonimia contiene caracteres no permitidos o " +
						"es incorrecta.",
						getSource());

				}
				if(
					!ToolkitSAT.isStringAccept(
					value.substring(value.length() - 1, value.length()),
					digitoVerificador)) {

					throw new SATException(
						getDescription() +
						"\nEl dígito verificador contiene caracteres no " +
						"permitidos o es incorrecto.",
						getSource());

				}

			this.value = value;
			printValue = this.value;

			// Wraps key, description, value and print value in a CONCEPTO element, each escaped
			// through getXMLFormat.
			xmlValue =
				"<CONCEPTO><CLAVE>" +
				ToolkitSAT.getXMLFormat(getKey()) +
				"</CLAVE><DESCRIPCION>" +
				ToolkitSAT.getXMLFormat(getDescription()) +
				"</DESCRIPCION><VALOR>" +
				ToolkitSAT.getXMLFormat(this.value) +
				"</VALOR><VALORIMPRESION>" +
				ToolkitSAT.getXMLFormat(printValue) +
				"</VALORIMPRESION></CONCEPTO>";


		} else {

			// A 10-character value is only a 4-character prefix plus a 6-digit date, with no
			// homonymy or check segment.
			if(value.length() == 10) {

				if(
					!ToolkitSAT.isStringAccept(
					value.substring(0, 4),
					siglasContribuyente)) {

					throw new SATException(
						getDescription() +
						"\nLas siglas de contribuyente contienen caracteres " +
						"no permitidos.",
						getSource());

				}

				if(
					!ToolkitSAT.isDateAccept(
					value.substring(4, 10),
					"aammdd")) {

					throw new SATException(
						getDescription() +
						"\nLa fecha de nacimiento contiene caracteres no " +
						"permitidos o es incorrecta.",
						getSource());

				}

			}
				else {

				if(value.length() == 13) {

					if(
						!ToolkitSAT.isStringAccept(
						value.substring(0, 4),
						siglasContribuyente)) {

						throw new SATException(
							getDescription() +
							"\nLas siglas de contribuyente contienen " +
							"caracteres no permitidos.",
							getSource());

					}

					if(
						!ToolkitSAT.isDateAccept(
						value.substring(4, 10),
						"aammdd")) {

						throw new SATException(
							getDescription() +
							"\nLa fecha de nacimiento contiene caracteres " +
							"no permitidos o es incorrecta.",
							getSource());

					}

					if(
						!ToolkitSAT.isStringAccept(
						value.substring(10, 12),
						homonimia)) {

						throw new SATException(
							getDescription() +
							"\nLa homonimia contiene caracteres no " +
							"permitidos o es incorrecta.",
							getSource());

					}
					if(
						!ToolkitSAT.isStringAccept(
						value.substring(12, 13),
						digitoVerificador)) {

						throw new SATException(
							getDescription() +
							"\nEl dígito verificador contiene caracteres no " +
							"permitidos o es incorrecto.",
							getSource());

					}

				} else {

					// Any length other than 10 or 13 ends here, for example 11 or 12.
					throw new SATException(
						getDescription() +
						"\nDebe contener 10 o 13 caracteres.",
						getSource());

				}

			}

			this.value = value;
			printValue = this.value;

			xmlValue =
				"<CONCEPTO><CLAVE>" +
				ToolkitSAT.getXMLFormat(getKey()) +
				"</CLAVE><DESCRIPCION>" +
				ToolkitSAT.getXMLFormat(getDescription()) +
				"</DESCRIPCION><VALOR>" +
				ToolkitSAT.getXMLFormat(this.value) +
				"</VALOR><VALORIMPRESION>" +
				ToolkitSAT.getXMLFormat(printValue) +
				"</VALORIMPRESION></CONCEPTO>";

		}

	}

}
