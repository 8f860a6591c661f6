/*
 * Turns a code from BANK_KEYS into a concept value with printable text and an XML fragment.
 * BANK_KEYS, BANK_ITEMS, BANK_INIT_DATE and BANK_FINAL_DATE are parallel by index. setValue lets
 * the superclass handle the input first, then stores the code, its BANK_ITEMS entry and the XML.
 */
package sat;

public class Banco extends ConceptSAT {
  
  /**
   * Index i here matches index i in BANK_ITEMS and both date arrays, so entries must be added or
   * removed at the same position in all four.
   */
  public static String[] BANK_KEYS = {"40102","40062","40042","40003","40030","40025","40036","40037",
    "40021","40072","40002","37019","40058","40014","40161","40106","40108","40107","40012",
    "40116","40032","40044","99001"};

  public static String[] BANK_ITEMS = {"ABN Amro Bank(México), S.A., Institución de Banca Múltiple",
    "Banca Afirme, S.A., Institución de Banca Múltiple","Banca Mifel, S.A., Institución de Banca Múltiple",
    "Banca Serfín, S.A., Institución de Banca Múltiple","Banco del Bajío, S.A., Institución de Banca Múltiple",
    "Banco del Sureste, S.A., Institución de Banca Múltiple","Banco Inbursa, S.A., Institución de Banca Múltiple",
    "Banco Interacciones, S.A., Institución de Banca Múltiple","Banco Internacional, S.A., Institución de Banca Múltiple",
    "Banco Mercantil del Norte, S.A., Institución de Banca Múltiple","Banco Nacional de México, S.A., Institución de Banca Múltiple",
    "Banco Nacional del Ejército,Fuerza Aérea y Armada,S.N.C.","Banco Regional de Monterrey, S.A., Institución de Banca Múltiple",
    "Banco Santander Mexicano, S.A., Institución de Banca Múltiple","Bancrecer, S.A., Institución de Banca Múltiple",
    "Bank of America México, S.A., Institución de Banca Múltiple","Bank of Tokyo-Mitsubishi(México), S.A., Institución de Banca Múltiple",
    "Bankboston, S.A.","BBVA Bancomer, S.A., Institución de Banca Múltiple",
    "ING Bank(México), S.A., Institución de Banca Múltiple","Ixe Banco, S.A., Institución de Banca Múltiple",
    "Scotiabank Inverlat, S.A., Institución de Banca Múltiple","Tesoreria de la Federación"};

  public static String[] BANK_INIT_DATE = {"20020901","20020801","20040818","20020801","20020801",
    "20020801","20020701","20030825","20020701","20020801","20020701","20030401","20020801","20020801",
    "20020801","20041108","20021001","20020801","20020801","20020701","20020801","20020801","20020801"};
  
  /**
   * Most entries are null; only two hold a string.
   */
  public static String[] BANK_FINAL_DATE = {null,null,null,null,null,"20021231",null,null,null,null,null,
    null,null,null,null,null,null,"20040930",null,null,null,null,null};

  public Banco() {
    super(MULTIPLE_STRING_MODE,"","Banco",null);
    // The superclass receives BANK_KEYS as its list of string values.
    setStringValues(BANK_KEYS);
  }
  
  public void setValue(String newValue) throws SATException {
    // If the superclass rejects the input, its message is rethrown with getSource(), and the
    // fields below are left as they were.
    try {
      super.setValue(newValue);
    } catch(SATException e) {
      throw new SATException(e.getMessage(),getSource()); 
    }

    value = ToolkitSAT.getTrimString(newValue);
    // The code's index in BANK_KEYS picks the print text, e.g. "40102" is index 0 and gives the
    // first BANK_ITEMS entry.
    printValue = BANK_ITEMS[ToolkitSAT.getStringIndex(value,BANK_KEYS)];
    // Key, description, value and print text each pass through getXMLFormat inside one CONCEPTO
    // element.
    xmlValue =  "<CONCEPTO>" + "<CLAVE>" + ToolkitSAT.getXMLFormat(getKey()) + "</CLAVE>" +
    "<DESCRIPCION>" + ToolkitSAT.getXMLFormat(getDescription()) + "</DESCRIPCION>" + "<VALOR>" + 
    ToolkitSAT.getXMLFormat(value) + "</VALOR>" + "<VALORIMPRESION>" + 
    ToolkitSAT.getXMLFormat(printValue) + "</VALORIMPRESION>" + "</CONCEPTO>";
  }

}
