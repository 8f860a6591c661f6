/*
 * A MULTIPLE_STRING_MODE concept whose allowed values are the 32 keys in STATE_KEYS. After the
 * parent accepts a key, the printed value becomes the STATE_ITEMS entry at the same position, so
 * both arrays must keep the same length and order.
 */
package sat;

public class EntidadFederativa extends ConceptSAT {
    public static final String STATE_KEYS[] = {
        "50001", "50002", "50003", "50004", "50005", "50006", "50007", "50008", "50009", "50010", 
        "50011", "50012", "50013", "50014", "50015", "50016", "50017", "50018", "50019", "50020", 
        "50021", "50022", "50023", "50024", "50025", "50026", "50027", "50028", "50029", "50030", 
        "50031", "50032"
    };
    public static final String STATE_ITEMS[] = {
        "01 Aguascalientes", "02 Baja California", "03 Baja California Sur", "04 Campeche", "05 Coahuila", "06 Colima", "07 Chiapas", "08 Chihuahua", "09 Distrito Federal", "10 Durango", 
        "11 Guanajuato", "12 Guerrero", "13 Hidalgo", "14 Jalisco", "15 Estado de México", "16 Michoacán", "17 Morelos", "18 Nayarit", "19 Nuevo León", "20 Oaxaca", 
        "21 Puebla", "22 Querétaro", "23 Quintana Roo", "24 San Luis Potosi", "25 Sinaloa", "26 Sonora", "27 Tabasco", "28 Tamaulipas", "29 Tlaxcala", "30 Veracruz", 
        "31 Yucatán", "32 Zacatecas"
    };

    public EntidadFederativa() {
        // setStringValues succeeds here only because the mode is already MULTIPLE_STRING_MODE when
        // it runs.
        super(MULTIPLE_STRING_MODE, "", "Entidad Federativa", null);
        setStringValues(STATE_KEYS);
    }

    public void setValue(String value)
            throws SATException {
        try {
            super.setValue(value);
        } catch (SATException e) {
            // The exception is rebuilt with the same message and with the source returned by
            // getSource.
            throw new SATException(e.getMessage(), getSource());
        }
        this.value = ToolkitSAT.getTrimString(value);
        // For example, "50009" is at index 8 of STATE_KEYS, so the printed value becomes "09
        // Distrito Federal", and the XML is rebuilt to include it.
        printValue = STATE_ITEMS[ToolkitSAT.getStringIndex(this.value, STATE_KEYS)];
        xmlValue = "<CONCEPTO><CLAVE>" + ToolkitSAT.getXMLFormat(getKey()) + "</CLAVE><DESCRIPCION>" + ToolkitSAT.getXMLFormat(getDescription()) + "</DESCRIPCION><VALOR>" + ToolkitSAT.getXMLFormat(this.value) + "</VALOR><VALORIMPRESION>" + ToolkitSAT.getXMLFormat(printValue) + "</VALORIMPRESION></CONCEPTO>";
    }
}
