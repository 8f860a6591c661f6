/*
 * Sets up the concept with key 10017 in AMOUNT_MODE, capped at 14 characters.
 */
package sat;

/**
 * Total efectivamente pagado
 */
public class TotalEfectivamentePagado extends ConceptSAT {

	/**
	 * Constructor method.
	 */
	public TotalEfectivamentePagado() {

		super(AMOUNT_MODE,
			"10017", "Total efectivamente pagado", null);

		setMaximumLength(14);

	}

}
