package sat;

/**
 * Total efectivamente pagado
 */
public class TotalEfectivamentePagado extends ConceptSAT {

	/**
	 * Constructor method.
	 */
	public TotalEfectivamentePagado() {

		super(3,
			"10017", "Total efectivamente pagado", null);

		setMaximumLength(14);

	}

}
