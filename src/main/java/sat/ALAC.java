/*
 * Turns a code from ALAC_KEYS into a concept value with printable text and an XML fragment.
 * setValue lets the superclass handle the input first, then stores the code, its matching
 * ALAC_ITEMS entry and the XML.
 */
package sat;

public class ALAC extends ConceptSAT {
  
  /**
   * ALAC_KEYS and ALAC_ITEMS are parallel, so both must keep the same length and order.
   */
  public static String[] ALAC_KEYS = {"19000","19027","19061","19072","19073","19001","19012","19065",
    "19053","19045","19039","19026","19062","19029","19028","19044","19077","19054","19055","19047",
    "19063","19031","19046","19030","19007","19024","19043","19002","19048","19038","19049","19075",
    "19042","19036","19003","19015","19050","19011","19037","19071","19014","19005","19057","19021",
    "19023","19068","19004","19032","19052","19006","19035","19013","19033","19078","19064","19041",
    "19066","19022","19016","19051","19034","19076","19008","19025","19074","19056","19067"};
  
  public static String[] ALAC_ITEMS = {"AGAC","Acapulco","Aguascalientes","Campeche","Cancún",
    "Celaya","Centro del DF","Ciudad Guzmán","Ciudad Juárez","Ciudad Obregón","Ciudad Victoria",
    "Coatzacoalcos","Colima","Córdoba","Cuernavaca","Culiacán","Chetumal","Chihuahua","Durango",
    "Ensenada","Guadalajara","Guadalupe","Hermosillo","Iguala","Irapuato","Jalapa","La Paz",
    "León","Los Mochis","Matamoros","Mazatlán","Mérida","Mexicali","Monterrey","Morelia",
    "Naucalpan","Nogales","Norte del DF","Nuevo Laredo","Oaxaca","Oriente del DF","Pachuca",
    "Piedras Negras","Puebla","Puebla Norte","Puerto Vallarta","Querétaro","Reynosa","Saltillo",
    "San Luis Potosí","San Pedro Garza García","Sur del DF","Tampico","Tapachula","Tepic","Tijuana",
    "Tlaquepaque","Tlaxcala","Toluca","Torreón","Tuxpan","Tuxtla Gutiérrez","Uruapan","Veracruz",
    "Villahermosa","Zacatecas","Zapopan"};
  
  public ALAC() {
    super(MULTIPLE_STRING_MODE,"","ALAC",null);
    setStringValues(ALAC_KEYS);
  }
  
  public void setValue(String newValue) throws SATException {
    // On failure the message is rethrown with getSource(), and the fields below stay unchanged.
    try {
      super.setValue(newValue);
    } catch(SATException e) {
      throw new SATException(e.getMessage(),getSource()); 
    }
    
    value = ToolkitSAT.getTrimString(newValue);
    // The code's index in ALAC_KEYS selects its text, e.g. "19000" is index 0 and gives "AGAC".
    printValue = ALAC_ITEMS[ToolkitSAT.getStringIndex(value,ALAC_KEYS)];
    // Each part goes through getXMLFormat before being wrapped in one CONCEPTO element.
    xmlValue =  "<CONCEPTO>" + "<CLAVE>" + ToolkitSAT.getXMLFormat(getKey()) + "</CLAVE>" +
      "<DESCRIPCION>" + ToolkitSAT.getXMLFormat(getDescription()) + "</DESCRIPCION>" + "<VALOR>" + 
      ToolkitSAT.getXMLFormat(value) + "</VALOR>" + "<VALORIMPRESION>" + 
      ToolkitSAT.getXMLFormat(printValue) + "</VALORIMPRESION>" + "</CONCEPTO>";
  }
  
}
