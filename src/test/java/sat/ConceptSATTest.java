/*
 * Drives ConceptSAT and its subclasses through setValue and checks the stored, printed and XML
 * values, along with the exact message of each refusal. The refusal helper strips the description
 * line, so most assertions compare only the rule that failed; the identification test checks the
 * full message and the exception's source. Factory helpers build string, amount-rank and date
 * concepts whose limits or format are set before setValue, and the tests expect bad limits to be
 * reported on that call.
 */
package sat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.awt.TextField;

import org.junit.Test;

public class ConceptSATTest {

	private static final char[] ABC = {'A', 'B', 'C', ' '};

	/** The message of the refusal of a value, without the description line. */
	private static String refusal(ConceptSAT concept, String value) {
		// setValue is expected to throw SATException with the description, a line break and the
		// rule; the text after the first break is returned, and a message without a break comes
		// back whole because indexOf gives -1.
		try {
			concept.setValue(value);
		} catch(SATException e) {
			return e.getMessage().substring(e.getMessage().indexOf('\n') + 1);
		}
		// Reaching this point means the value was accepted, which fails the test; fail throws, so
		// the null is never returned.
		fail("accepted " + value);
		return null;
	}

	private static ConceptSAT restricted(int minimumLength, int maximumLength) {
		ConceptSAT concept = new ConceptSAT(ConceptSAT.STRING_MODE, "1", "Texto", null);
		concept.setCharValues(ABC);
		concept.setMinimumLength(minimumLength);
		concept.setMaximumLength(maximumLength);
		return concept;
	}

	private static ConceptSAT amountRank(String minimumAmount, String maximumAmount) {
		ConceptSAT concept = new ConceptSAT(ConceptSAT.AMOUNT_RANK_MODE, "1", "Monto", null);
		concept.setMaximumLength(10);
		concept.setMinimumAmount(minimumAmount);
		concept.setMaximumAmount(maximumAmount);
		return concept;
	}

	private static ConceptSAT date(int mode, String format) {
		ConceptSAT concept = new ConceptSAT(mode, "1", "Fecha", null);
		concept.setDateFormat(format);
		return concept;
	}

	@Test
	public void freeAndRestrictedTextIsStoredTrimmed() throws SATException {
		ConceptSAT free = new ConceptSAT(ConceptSAT.SINGLE_MODE, "1", "Texto", null);
		// Free text keeps its case but loses leading, trailing and repeated spaces, the result
		// ToolkitSAT.getTrimString gives.
		free.setValue("  uno   dos ");
		assertEquals("uno dos", free.getValue());
		ConceptSAT text = restricted(1, 6);
		text.setValue(" AB  C");
		assertEquals("AB C", text.getPrintValue());
	}

	@Test
	public void restrictedTextRefusesEachRuleWithItsMessage() {
		assertEquals("No puede ser nulo.", refusal(restricted(1, 6), ""));
		assertEquals("Debe contener 3 caracteres.", refusal(restricted(3, 3), "AB"));
		assertEquals("No debe ser menor a 2 caracteres.", refusal(restricted(2, 4), "A"));
		assertEquals("No debe ser mayor a 4 caracteres.", refusal(restricted(2, 4), "ABCAB"));
		assertEquals("Contiene caracteres no permitidos.", refusal(restricted(2, 4), "ABD"));
		// Three characters are also below the minimum of 5, yet the message is about the inverted
		// limits, so the limits are checked before the value's length.
		assertEquals("El número mínimo de caracteres no puede ser mayor al número máximo de caracteres.",
			refusal(restricted(5, 4), "ABC"));
		ConceptSAT noCharacters = restricted(1, 4);
		noCharacters.setCharValues(null);
		assertEquals("Los caracteres permitidos para el concepto no pueden ser nulos.", refusal(noCharacters, "A"));
	}

	@Test
	public void catalogKeysArePrintedAsTheirNames() throws SATException {
		ALAC alac = new ALAC();
		// Catalog concepts take a numeric key and print the matching name; a shorter key and keys
		// outside the catalog get the same refusal.
		alac.setValue("19027");
		assertEquals("Acapulco", alac.getPrintValue());
		Banco banco = new Banco();
		banco.setValue("40012");
		assertEquals("BBVA Bancomer, S.A., Institución de Banca Múltiple", banco.getPrintValue());
		EntidadFederativa entidad = new EntidadFederativa();
		entidad.setValue("50009");
		assertEquals("09 Distrito Federal", entidad.getPrintValue());
		assertEquals("No corresponde a alguno de los valores permitidos.", refusal(new ALAC(), "19099"));
		assertEquals("No corresponde a alguno de los valores permitidos.", refusal(new Banco(), "4001"));
		assertEquals("No corresponde a alguno de los valores permitidos.", refusal(new EntidadFederativa(), "50033"));
	}

	@Test
	public void amountsArePrintedInPesos() throws SATException {
		TotalEfectivamentePagado total = new TotalEfectivamentePagado();
		// Leading zeros are dropped, digits are grouped by thousands as ToolkitSAT.getAmount does,
		// and a dollar sign and zero cents are added: 0001234 prints $1,234.00.
		total.setValue("0001234");
		assertEquals("$1,234.00", total.getPrintValue());
		// The grouping comma exists only in the printed form; a typed comma is outside the digits
		// and is refused.
		assertEquals("Contiene caracteres no permitidos.", refusal(total, "1,234"));
		assertEquals("No debe ser mayor a 14 dígitos.", refusal(total, "123456789012345"));
		ConceptSAT rank = amountRank("100", "1000");
		rank.setValue("0500");
		assertEquals("500", rank.getValue());
		assertEquals("$500.00", rank.getPrintValue());
		rank.setValue("1000");
		assertEquals("$1,000.00", rank.getPrintValue());
	}

	@Test
	public void amountRankRefusesAmountsOutsideItsLimits() {
		// Both bounds appear in pesos in the message; 99 and 1001 are refused while 100 and 1000
		// pass, so the range includes both ends.
		assertEquals("Debe estar comprendido entre $100.00 y $1,000.00", refusal(amountRank("100", "1000"), "1001"));
		assertEquals("Debe estar comprendido entre $100.00 y $1,000.00", refusal(amountRank("100", "1000"), "99"));
		assertEquals("Debe ser igual a $500.00", refusal(amountRank("500", "500"), "501"));
		// A non-numeric maximum is reported as missing, and a maximum below the minimum is
		// reported instead of comparing the value.
		assertEquals("La cantidad máxima no puede ser nula.", refusal(amountRank("100", "1o0"), "100"));
		assertEquals("La cantidad máxima debe ser mayor o igual a la cantidad mínima.", refusal(amountRank("100", "10"), "50"));
	}

	@Test
	public void datesArePrintedInWords() throws SATException {
		ConceptSAT day = date(ConceptSAT.DATE_MODE, "dd/mm/aaaa");
		day.setValue("17/06/2005");
		assertEquals("17 de junio de 2005", day.getPrintValue());
		// The leap day is accepted in a leap year and refused a year later, and dashes where the
		// format has slashes are refused, the outcomes ToolkitSAT.getCalendar gives.
		day.setValue("29/02/2004");
		assertEquals("No corresponde al formato de fecha especificado o es incorrecto.", refusal(day, "29/02/2005"));
		assertEquals("No corresponde al formato de fecha especificado o es incorrecto.", refusal(day, "17-06-2005"));
		ConceptSAT month = date(ConceptSAT.DATE_MODE, "mm/aaaa");
		month.setValue("12/2005");
		// A format without dd prints only the month name and year, as
		// ToolkitSAT.getDateTextualFormat does.
		assertEquals("diciembre de 2005", month.getPrintValue());
		assertEquals("El formato de fecha es incorrecto.", refusal(date(ConceptSAT.DATE_MODE, "dd-mm-aaaa"), "17-06-2005"));
	}

	@Test
	public void dateRankRefusesDatesOutsideItsLimits() throws SATException {
		ConceptSAT rank = date(ConceptSAT.DATE_RANK_MODE, "aaaammdd");
		rank.setMinimumDate("20050101");
		rank.setMaximumDate("20051231");
		rank.setValue("20050101");
		rank.setValue("20051231");
		assertEquals("31 de diciembre de 2005", rank.getPrintValue());
		// Both bounds are accepted above, and the refusal prints them in words, with the day
		// because the format has one.
		assertEquals("Debe estar comprendida entre 1 de enero de 2005 y 31 de diciembre de 2005.", refusal(rank, "20060101"));
		ConceptSAT months = date(ConceptSAT.DATE_RANK_MODE, "aaaa/mm");
		months.setMinimumDate("2005/01");
		months.setMaximumDate("2005/06");
		months.setValue("2005/06");
		assertEquals("junio de 2005", months.getPrintValue());
		// A month-only range accepts its last month, prints bounds without days and refuses the
		// month before its minimum.
		assertEquals("Debe estar comprendida entre enero de 2005 y junio de 2005.", refusal(months, "2004/12"));
		ConceptSAT noMinimum = date(ConceptSAT.DATE_RANK_MODE, "dd/mm/aaaa");
		noMinimum.setMaximumDate("31/12/2005");
		assertEquals("La fecha mínima no puede ser nula.", refusal(noMinimum, "01/01/2005"));
		ConceptSAT inverted = date(ConceptSAT.DATE_RANK_MODE, "dd/mm/aaaa");
		inverted.setMinimumDate("31/12/2005");
		inverted.setMaximumDate("01/01/2005");
		// Bounds in reverse order are reported instead of checking the value.
		assertEquals("La fecha máxima debe ser mayor o igual a la fecha mínima.", refusal(inverted, "01/06/2005"));
	}

	@Test
	public void rfcPartsAndContributorType() throws SATException {
		RFC fisica = new RFC(RFC.NORMAL_TYPE);
		// Four initials before the date give a persona física, key F of
		// ToolkitSAT.CONTRIBUTOR_TYPE_KEYS; three characters, here with an ampersand, give the
		// twelve-character RFC of a persona moral, key M.
		fisica.setValue("PEGJ800101AA1");
		assertEquals("F", fisica.getContributorTypeKey());
		RFC moral = new RFC(RFC.NORMAL_TYPE);
		moral.setValue("AB&000229AA1");
		assertEquals("M", moral.getContributorTypeKey());
		// Each part has its own message: a digit among the initials, an impossible birth date, a
		// leap day in a non-leap year for the moral date, and an ampersand in the homonimia or the
		// check digit.
		assertEquals("Las siglas de contribuyente contienen caracteres no permitidos.", refusal(fisica, "PEG1800101AA1"));
		assertEquals("La fecha de nacimiento contiene caracteres no permitidos o es incorrecta.", refusal(fisica, "PEGJ800230AA1"));
		assertEquals("La fecha de inicio de actividades contiene caracteres no permitidos o es incorrecta.", refusal(moral, "ABC050229AA1"));
		assertEquals("La homonimia contiene caracteres no permitidos o es incorrecta.", refusal(fisica, "PEGJ800101&A1"));
		assertEquals("El dígito verificador contiene caracteres no permitidos o es incorrecto.", refusal(fisica, "PEGJ800101AA&"));
		assertEquals("No debe ser menor a 12 caracteres.", refusal(fisica, "PEGJ800101"));
	}

	@Test
	public void representanteLegalRfcHasTenOrThirteenCharacters() throws SATException {
		RFC legal = new RFC(RFC.REPRESENTANTE_LEGAL_TYPE);
		// The representante legal type accepts ten characters with no homonimia or check digit,
		// and its XML carries that type's own key and description.
		legal.setValue("PEGJ800101");
		assertEquals("F", legal.getContributorTypeKey());
		assertEquals("<CONCEPTO><CLAVE>10033</CLAVE><DESCRIPCION>RFC del representante legal</DESCRIPCION>"
			+ "<VALOR>PEGJ800101</VALOR><VALORIMPRESION>PEGJ800101</VALORIMPRESION></CONCEPTO>", legal.getXMLValue());
		assertEquals("Debe contener 10 o 13 caracteres.", refusal(legal, "PEGJ800101A"));
		assertEquals("La fecha de nacimiento contiene caracteres no permitidos o es incorrecta.", refusal(legal, "PEGJ801301"));
		assertEquals("La homonimia contiene caracteres no permitidos o es incorrecta.", refusal(legal, "PEGJ800101&A1"));
	}

	@Test
	public void xmlEscapesItsSpecialCharacters() throws SATException {
		// Key, description and value are all escaped with the five entities of
		// ToolkitSAT.getXMLFormat, and the value is trimmed before escaping.
		ConceptSAT concept = new ConceptSAT(ConceptSAT.SINGLE_MODE, "<1>", "\"A\" & 'B'", null);
		concept.setValue(" x<y ");
		assertEquals("<CONCEPTO><CLAVE>&lt;1&gt;</CLAVE><DESCRIPCION>&quot;A&quot; &amp; &apos;B&apos;</DESCRIPCION>"
			+ "<VALOR>x&lt;y</VALOR><VALORIMPRESION>x&lt;y</VALORIMPRESION></CONCEPTO>", concept.getXMLValue());
	}

	@Test
	public void identificationConceptsCheckTheirCharactersAndLength() throws SATException {
		TextField source = new TextField();
		Apellido materno = new Apellido(1);
		// setSource links the concept to a text field, which the refusal below is expected to
		// carry as the exception's source.
		materno.setSource(source);
		materno.setValue("DE LA PEÑA");
		assertEquals("DE LA PEÑA", materno.getValue());
		try {
			materno.setValue("GOMEZ-");
			fail();
		} catch(SATException e) {
			assertEquals("Apellido materno\nContiene caracteres no permitidos.", e.getMessage());
			assertSame(source, e.getSource());
		}
		assertEquals("No debe ser mayor a 40 caracteres.", refusal(new Apellido(0), "ABCDEFGHIJABCDEFGHIJABCDEFGHIJABCDEFGHIJA"));
		assertEquals("Apellido paterno", new Apellido(7).getDescription());
		assertEquals("Contiene caracteres no permitidos.", refusal(new Nombre(0), "JUAN2"));
		assertEquals("Nombre del representante legal", new Nombre(RFC.REPRESENTANTE_LEGAL_TYPE).getDescription());
		RazonSocial razonSocial = new RazonSocial();
		razonSocial.setValue("COMERCIALIZADORA Ñ&CO., S.A. 2-B");
		assertEquals("Contiene caracteres no permitidos.", refusal(razonSocial, "ACME!"));
		StringBuilder longName = new StringBuilder();
		// The loop stops at 151 characters, one past the business-name limit.
		while(longName.length() <= 150) {
			longName.append('A');
		}
		assertEquals("No debe ser mayor a 150 caracteres.", refusal(razonSocial, longName.toString()));
	}
}
