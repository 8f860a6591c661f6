/*
 * Checks a payment key typed by the user against the other captured data, either inside an applet
 * or in a standalone window. getComponentsPanel builds the text fields, buttons and panels kept in
 * shared fields, so init or main must call it before any listener can fire. Pressing the confirm
 * button runs setAllValues, which checks that the required fields are filled in and the date is
 * valid. It then calls isPayKeyAccept, which rebuilds the key from a CRC-32 of the data plus the
 * month and a check digit, and compares the result with the typed key. keyReleased keeps the
 * personal-name fields and the company-name field mutually exclusive.
 */
package sat.utilities;

import java.applet.Applet;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigInteger;
import java.util.Calendar;

import sat.Apellido;
import sat.Nombre;
import sat.RazonSocial;
import sat.SATException;
import sat.ToolkitSAT;
import sat.awt.ButtonSAT;
import sat.awt.LabelSAT;
import sat.awt.OptionPaneSAT;
import sat.awt.PanelSAT;
import sat.awt.TextFieldSAT;

/**
 * Verificador de LLave de Pago
 *
 * Validación de datos capturados.
 */
public class VerificadorLlavePago extends Applet implements ActionListener, KeyListener, ItemListener
{
    /** Información sobre la versión. */
    public static final String VERSION = "Ver. 4.0   20050617";

    /** Datos del contribuyente. */
    private Apellido 	paterno, materno;
    /**
     * Together with paterno and materno, these holders are bound to their text fields by
     * setSource. setAllValues resets and refills them on each confirmation.
     */
    private Nombre 	nombre;
    private RazonSocial razon_social;

    /** Componentes gráficas. */
    private TextFieldSAT[] 	txtfld;
    /**
     * Index 0 confirms the data and index 1 clears every field. Both buttons report to
     * actionPerformed, which tells them apart by comparing the event source.
     */
    private ButtonSAT[] 	bttn;
    /**
     * Index 0 holds the labelled fields and index 1 the buttons. Index 2 is the outer panel, which
     * getComponentsPanel returns and actionPerformed uses as the parent for its dialogs.
     */
    private PanelSAT[] 		pnl;

    public void init()
    {   // Inicialización de los componentes del panel.
        // Clearing first means calling init again leaves a single copy of the panel rather than
        // adding a second one.
        removeAll();
        // A one-by-one grid makes the single panel fill the whole applet.
        setLayout(new GridLayout(1, 1));
        add(getComponentsPanel());
    }

    /** Obtiene el carácter correspondiente a un código ASCII decimal. */
    public static String getASCII(
        int ascii)
    {
        // Codes 32 through 126 give their printable character. Anything below 32 or above 126
        // gives an empty string, with 127 falling through to the final else. getVerificationDigit
        // only asks for codes 49 through 57, which are the digits 1 through 9.
        if(ascii < 32 || ascii > 127)                           return "";
        else if(ascii == 32) return " ";
        else if(ascii == 33) return "!";
        else if(ascii == 34) return "\"";
        else if(ascii == 35) return "#";
        else if(ascii == 36) return "$";
        else if(ascii == 37) return "%";
        else if(ascii == 38) return "&";
        else if(ascii == 39) return "'";
        else if(ascii == 40) return "(";
        else if(ascii == 41) return ")";
        else if(ascii == 42) return "*";
        else if(ascii == 43) return "+";
        else if(ascii == 44) return ",";
        else if(ascii == 45) return "-";
        else if(ascii == 46) return ".";
        else if(ascii == 47) return "/";
        else if(ascii == 48) return "0";
        else if(ascii == 49) return "1";
        else if(ascii == 50) return "2";
        else if(ascii == 51) return "3";
        else if(ascii == 52) return "4";
        else if(ascii == 53) return "5";
        else if(ascii == 54) return "6";
        else if(ascii == 55) return "7";
        else if(ascii == 56) return "8";
        else if(ascii == 57) return "9";
        else if(ascii == 58) return ":";
        else if(ascii == 59) return ";";
        else if(ascii == 60) return "<";
        else if(ascii == 61) return "=";
        else if(ascii == 62) return ">";
        else if(ascii == 63) return "?";
        else if(ascii == 64) return "@";
        else if(ascii == 65) return "A";
        else if(ascii == 66) return "B";
        else if(ascii == 67) return "C";
        else if(ascii == 68) return "D";
        else if(ascii == 69) return "E";
        else if(ascii == 70) return "F";
        else if(ascii == 71) return "G";
        else if(ascii == 72) return "H";
        else if(ascii == 73) return "I";
        else if(ascii == 74) return "J";
        else if(ascii == 75) return "K";
        else if(ascii == 76) return "L";
        else if(ascii == 77) return "M";
        else if(ascii == 78) return "N";
        else if(ascii == 79) return "O";
        else if(ascii == 80) return "P";
        else if(ascii == 81) return "Q";
        else if(ascii == 82) return "R";
        else if(ascii == 83) return "S";
        else if(ascii == 84) return "T";
        else if(ascii == 85) return "U";
        else if(ascii == 86) return "V";
        else if(ascii == 87) return "W";
        else if(ascii == 88) return "X";
        else if(ascii == 89) return "Y";
        else if(ascii == 90) return "Z";
        else if(ascii == 91) return "[";
        else if(ascii == 92) return "\\";
        else if(ascii == 93) return "]";
        else if(ascii == 94) return "^";
        else if(ascii == 95) return "_";
        else if(ascii == 96) return "`";
        else if(ascii == 97) return "a";
        else if(ascii == 98) return "b";
        else if(ascii == 99) return "c";
        else if(ascii == 100) return "d";
        else if(ascii == 101) return "e";
        else if(ascii == 102) return "f";
        else if(ascii == 103) return "g";
        else if(ascii == 104) return "h";
        else if(ascii == 105) return "i";
        else if(ascii == 106) return "j";
        else if(ascii == 107) return "k";
        else if(ascii == 108) return "l";
        else if(ascii == 109) return "m";
        else if(ascii == 110) return "n";
        else if(ascii == 111) return "o";
        else if(ascii == 112) return "p";
        else if(ascii == 113) return "q";
        else if(ascii == 114) return "r";
        else if(ascii == 115) return "s";
        else if(ascii == 116) return "t";
        else if(ascii == 117) return "u";
        else if(ascii == 118) return "v";
        else if(ascii == 119) return "w";
        else if(ascii == 120) return "x";
        else if(ascii == 121) return "y";
        else if(ascii == 122) return "z";
        else if(ascii == 123) return "{";
        else if(ascii == 124) return "|";
        else if(ascii == 125) return "}";
        else if(ascii == 126) return "~";
        else return "";
    }

    /**
     * Builds every component anew and creates fresh identity holders, so each call replaces the
     * fields that the listeners and validators read. The caller must add the returned panel to its
     * own container.
     */
    public PanelSAT getComponentsPanel()
    {
        // Inicializará los datos de identificación.
        paterno 	= new Apellido(0);
        materno 	= new Apellido(1);
        nombre 	= new Nombre(0);
        razon_social 	= new RazonSocial();

        // Componentes gráficas.
        txtfld = new TextFieldSAT[9];

        // Field indices used throughout: 1 date, 2 paternal surname, 3 maternal surname, 4 first
        // name, 5 company name, 6 amount, 7 operation number, 8 payment key.
        txtfld[0] = new TextFieldSAT(TextFieldSAT.UPPERCASE_MODE);
        txtfld[1] = new TextFieldSAT(TextFieldSAT.DATE_MODE);
        txtfld[1].setDateFormat("dd/mm/aaaa");
        txtfld[2] = new TextFieldSAT(TextFieldSAT.UPPERCASE_MODE);
        // The four identity fields register this object as their key listener, so keyReleased can
        // enable and disable them as a group.
        txtfld[2].addKeyListener(this);
        // Allowed characters and maximum length come from the matching identity holder, so typing
        // already follows that holder's rules.
        txtfld[2].setCharValues(paterno.getCharValues());
        txtfld[2].setMaximumLength(paterno.getMaximumLength());
        txtfld[3] = new TextFieldSAT(TextFieldSAT.UPPERCASE_MODE);
        txtfld[3].addKeyListener(this);
        txtfld[3].setCharValues(materno.getCharValues());
        txtfld[3].setMaximumLength(materno.getMaximumLength());
        txtfld[4] = new TextFieldSAT(TextFieldSAT.UPPERCASE_MODE);
        txtfld[4].addKeyListener(this);
        txtfld[4].setCharValues(nombre.getCharValues());
        txtfld[4].setMaximumLength(nombre.getMaximumLength());
        txtfld[5] = new TextFieldSAT(TextFieldSAT.UPPERCASE_MODE);
        txtfld[5].addKeyListener(this);
        txtfld[5].setCharValues(razon_social.getCharValues());
        txtfld[5].setMaximumLength(razon_social.getMaximumLength());
        // The amount field is capped at 16 characters.
        txtfld[6] = new TextFieldSAT(TextFieldSAT.AMOUNT_MODE);
        txtfld[6].setMaximumLength(16);
        txtfld[7] = new TextFieldSAT(TextFieldSAT.UPPERCASE_MODE);
        // The operation number and the payment key accept only hex characters, up to ten each. The
        // key rebuilt by isPayKeyAccept is exactly ten characters: eight CRC digits, one month
        // digit and one check digit.
        txtfld[7].setCharValues(ToolkitSAT.HEXADECIMAL);
        txtfld[7].setMaximumLength(10);
        txtfld[8] = new TextFieldSAT(TextFieldSAT.UPPERCASE_MODE);
        txtfld[8].setCharValues(ToolkitSAT.HEXADECIMAL);
        txtfld[8].setMaximumLength(10);

        bttn = new ButtonSAT[2];
        bttn[0] = new ButtonSAT("Confirmar datos");
        bttn[0].addActionListener(this);
        bttn[1] = new ButtonSAT("Borrar todo");
        bttn[1].addActionListener(this);

        pnl = new PanelSAT[3];
        pnl[0] = new PanelSAT();
        // Each label and its field share the same second number. The identity fields take a span
        // of 3 where the others take 1, which lets rows 5 and 6 hold two label-and-field pairs
        // side by side.
        pnl[0].addComponent(new LabelSAT("Apellido paterno:",
                                         Label.LEFT), 0, 1, 1, 1, 0.0, 0.0,
                            0,
                            0,
                            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
        pnl[0].addComponent(txtfld[2], 1, 1, 3, 1, 1.0, 0.0,
                            0, 0,
                            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
        pnl[0].addComponent(new LabelSAT("Apellido materno:",
                                         Label.LEFT), 0, 2, 1, 1, 0.0, 0.0,
                            0,
                            0,
                            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
        pnl[0].addComponent(txtfld[3], 1, 2, 3, 1, 1.0, 0.0,
                            0, 0,
                            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
        pnl[0].addComponent(new LabelSAT("Nombre:", Label.LEFT), 0, 3, 1, 1,
                            0.0, 0.0, 0,
                            0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
        pnl[0].addComponent(txtfld[4], 1, 3, 3, 1, 1.0, 0.0,
                            0, 0,
                            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
        pnl[0].addComponent(new LabelSAT("Denominación o razón social:",
                                         Label.LEFT), 0, 4, 1, 1, 0.0, 0.0,
                            0,
                            0,
                            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
        pnl[0].addComponent(txtfld[5], 1, 4, 3, 1, 1.0, 0.0,
                            0, 0,
                            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
        pnl[0].addComponent(new LabelSAT(
                "Fecha de presentación [dd/mm/aaaa]:",
                Label.LEFT), 0, 5, 1, 1, 0.0, 0.0,
                            0,
                            0,
                            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
        pnl[0].addComponent(txtfld[1], 1, 5, 1, 1, 1.0, 0.0,
                            0, 0,
                            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
        pnl[0].addComponent(new LabelSAT("Total efectivamente pagado:",
                                         Label.LEFT), 0, 6, 1, 1, 0.0, 0.0,
                            0,
                            0,
                            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
        pnl[0].addComponent(txtfld[6], 1, 6, 1, 1, 1.0, 0.0,
                            0, 0,
                            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
        // The payment key and the operation number sit to the right of the amount and the date, in
        // the same two rows.
        pnl[0].addComponent(new LabelSAT("Llave de pago:", Label.LEFT), 2, 6,
                            1, 1, 0.0, 0.0, 0,
                            0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
        pnl[0].addComponent(txtfld[8], 3, 6, 1, 1, 1.0, 0.0,
                            0, 0,
                            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
        pnl[0].addComponent(new LabelSAT("No. de operación:", Label.LEFT), 2,
                            5, 1, 1, 0.0, 0.0, 0,
                            0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
        pnl[0].addComponent(txtfld[7], 3, 5, 1, 1, 1.0, 0.0,
                            0, 0,
                            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);

        pnl[1] = new PanelSAT();
        // Both buttons are anchored east and do not stretch.
        pnl[1].addComponent(bttn[0], 0, 0, 1, 1, 0.0, 0.0,
                            0,
                            0,
                            GridBagConstraints.EAST, GridBagConstraints.NONE);
        pnl[1].addComponent(bttn[1], 1, 0, 1, 1, 0.0, 0.0,
                            0,
                            0,
                            GridBagConstraints.EAST, GridBagConstraints.NONE);

        pnl[2] = new PanelSAT();
        // The top row shows VERSION. Below it the field panel stretches horizontally, and the
        // button panel sits to the right beneath that.
        pnl[2].addComponent(new LabelSAT(VERSION, Label.RIGHT), 0, 0, 2, 1,
                            0.0, 0.0, 0,
                            0,
                            GridBagConstraints.EAST, GridBagConstraints.NONE);
        pnl[2].addComponent(pnl[0], 0, 1, 1, 1, 1.0, 0.0,
                            0,
                            0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
        pnl[2].addComponent(pnl[1], 0, 2, 1, 1, 1.0, 0.0,
                            0,
                            0,
                            GridBagConstraints.EAST, GridBagConstraints.NONE);

        // Propiedades que se gestionarán al primer llenado de datos.
        paterno.setSource(txtfld[2]);
        materno.setSource(txtfld[3]);
        nombre.setSource(txtfld[4]);
        razon_social.setSource(txtfld[5]);

        // The same pnl[2] also serves as the anchor for dialog frames in actionPerformed.
        return pnl[2];
    }

    /**
     * Metodo para cálculo del algoritmo CRC-32.
     *
     * Se obtiene la tabla polinomial con 256 elementos.
     */
    public static long[] getCRC32Table()
    {
        // Builds the 256-entry lookup table for the standard reflected CRC-32. Each byte value is
        // shifted right eight times, and the polynomial is XORed in whenever the bit shifted out
        // is 1.
        long crc32_table[] = new long[256];

        for(int i = 0; i < crc32_table.length; i++)
        {
            BigInteger value = BigInteger.valueOf(i);
            for(int b = 0; b < 8; b++)
            {
                if((value.longValue() & 1) == 1)
                    value =
                        value.shiftRight(1).xor(new BigInteger("EDB88320", 16));
                else
                    value = value.shiftRight(1);
            }
            // Every entry fits in 32 bits, so longValue keeps the whole value.
            crc32_table[i] = value.longValue();
        }
        return crc32_table;
    }

    /**
     * Método para el cálculo del algoritmo CRC-32.
     *
     * Obtiene el valor del algoritmo CRC-32 a partir de una cadena.
     */
    public static String getCRC32Value(
        String str)
    {
        // Standard CRC-32: start from all ones, fold in each character through the table, then
        // invert at the end. For the text 123456789 this method returns cbf43926.
        BigInteger crcInit = new BigInteger("FFFFFFFF", 16);
        for(int i = 0; i < str.length(); i++)
        {
            // The character code is XORed into the low bits, and only its low byte selects the
            // table row.
            crcInit = crcInit.xor(BigInteger.valueOf(str.charAt(i)));
            int pos = crcInit.intValue() & 0xFF;
            // The table comes from a fresh getCRC32Table call for each character.
            crcInit = crcInit.shiftRight(8).xor(BigInteger.valueOf(getCRC32Table()[pos]));
        }
        crcInit = crcInit.xor(new BigInteger("FFFFFFFF", 16));
        // toString(16) gives lowercase digits with no leading zeros; isPayKeyAccept uppercases the
        // result afterwards.
        String crcFinal = crcInit.toString(16);
        if(crcFinal.length() < 8)
        {   // Se rellena con ceros por la izquierda
            // For example, a result printed as 1a2b3c is padded to 001a2b3c, so the returned value
            // is always eight characters.
            int iniZeros = 8 - crcFinal.length();
            for(int i = 0; i < iniZeros; i++)
                crcFinal = "0" + crcFinal;
        }
        return crcFinal;
    }

    /**
     * Obtiene el digitio verificador.
     *
     * Método para la obtención del dígito verificador.
     */
    public String getVerificationDigit(
        String val) // LLAVE DE PAGO
    {
        // This is a weighted sum in which the character at index i is multiplied by 13 - i, so a
        // nine-character key uses weights 13 down to 5. Character codes enter the sum rather than
        // digit values, so A counts as 65.
        int suma = 0;
        for(int i = 0; i < val.length(); i++)
            suma += val.charAt(i) * (14 - (i + 1));
        // Remainders 0 and 1 give the digits 0 and 1. Any other remainder r gives the digit 11 -
        // r, so r = 2 gives 9 and r = 10 gives 1; the result is always a single digit.
        switch(suma % 11)
        {
            case 0: return "0";
            case 1: return "1";
            default: return getASCII(
                    48 + (11 - suma % 11));
        }
    }

    /**
     * Valida la Llave de Pago
     *
     * Obtiene validación de la llave de pago y los datos capturados.
     */
    public boolean isPayKeyAccept()
    {
        // The CRC input is built in this order: S, the operation number, the names, T, the date as
        // year, month and day digits, the filtered amount, and finally A.
        String llave_crc32 = "";
        llave_crc32 += "S";
        llave_crc32 += txtfld[7].getText();
        // A company name takes precedence. Otherwise the three personal fields are joined, each
        // with spaces removed, which matches the choice made in setAllValues.
        if(txtfld[5].getText().length() > 0)
            llave_crc32 += ToolkitSAT.removeSpecifiedCharacters(txtfld[5].getText(), ' ');
        else
        {
            llave_crc32 += ToolkitSAT.removeSpecifiedCharacters(txtfld[2].getText(), ' ');
            llave_crc32 += ToolkitSAT.removeSpecifiedCharacters(txtfld[3].getText(), ' ');
            llave_crc32 += ToolkitSAT.removeSpecifiedCharacters(txtfld[4].getText(), ' ');
        }
        llave_crc32 += "T";
        // getCalendar parses the date text, and setAllValues calls this method only after the date
        // has passed isDateAccept.
        llave_crc32 += ToolkitSAT.getStringDate(ToolkitSAT.getCalendar(txtfld[1].getText(),
                "dd/mm/aaaa"), "aaaammdd");
        llave_crc32 += ToolkitSAT.removeStrangeCharacters(txtfld[6].getText(), ToolkitSAT.NUMERIC);
        llave_crc32 += "A";
        llave_crc32 = getCRC32Value(llave_crc32).toUpperCase();

        String llave_pago = "";
        llave_pago += llave_crc32;
        // Calendar.MONTH counts from 0, hence the +1. Months 1 to 12 become one hex character, so
        // 10 becomes A and 12 becomes C.
        llave_pago += BigInteger.valueOf(ToolkitSAT.getCalendar(txtfld[1].getText(),
                "dd/mm/aaaa").get(Calendar.MONTH) + 1).toString(16).toUpperCase();
        // The check digit is computed over the nine characters built so far, all of which are
        // already uppercase.
        llave_pago += getVerificationDigit(llave_pago);
        llave_pago = llave_pago.toUpperCase();
        // The comparison with the typed key is exact and case-sensitive; the key field was created
        // in uppercase mode.
        return llave_pago.equals(txtfld[8].getText());
    }

    /**
     * Limpia y habilita todos los TextFieldSAT.
     */
    public void reset()
    {
        // Clears and re-enables all nine fields, undoing any disabling done by keyReleased. The
        // identity holders are left alone here, because setAllValues resets them on the next
        // confirmation.
        for(int i = 0; i < this.txtfld.length; i++)
        {
            txtfld[i].setText("");
            txtfld[i].setEnabled(true);
        }
    }

    /**
     * Verifica todos los valores capturados.
     */
    public void setAllValues()
        throws SATException
    {
        // The holders are cleared first so that values from an earlier confirmation do not
        // survive.
        paterno.reset();
        materno.reset();
        nombre.reset();
        razon_social.reset();

        // At least one identity field is required. On failure the exception points at the paternal
        // surname field, so focus goes there.
        if(txtfld[2].getText().length() == 0 &&
           txtfld[3].getText().length() == 0 &&
           txtfld[4].getText().length() == 0 &&
           txtfld[5].getText().length() == 0)
            throw new SATException("Hacen falta datos de identificación.",
                                   txtfld[2]);
        else
        {
            // The company name wins when present. Otherwise the paternal surname and first name
            // are always set, even when empty, while the maternal surname is set only when it was
            // typed.
            if(txtfld[5].getText().length() > 0)
                razon_social.setValue(txtfld[5].getText());
            else
            {
                paterno.setValue(txtfld[2].getText());
                if(txtfld[3].getText().length() > 0)
                    materno.setValue(txtfld[3].getText());
                nombre.setValue(txtfld[4].getText());
            }
        }

        // An empty date and a malformed date are reported with separate messages.
        if(txtfld[1].getText().length() == 0)
            throw new SATException(
                "Fecha de la declaración\nNo puede ser nula.", txtfld[1]);
        else if(!ToolkitSAT.isDateAccept(txtfld[1].getText(), "dd/mm/aaaa"))
            throw new SATException(
                "Fecha de la declaración\nNo corresponde al formato de fecha o es incorrecta.",
                txtfld[1]);

        // The checks run in a fixed order, so only the first missing field is reported and
        // focused.
        if(txtfld[6].getText().length() == 0)
            throw new SATException(
                "Total efectivamente pagado\nNo puede ser nulo.", txtfld[6]);
        if(txtfld[7].getText().length() == 0)
            throw new SATException("No. de operación\nNo puede ser nulo.",
                                   txtfld[7]);
        if(txtfld[8].getText().length() == 0)
            throw new SATException("Llave de pago\nNo puede ser nula.",
                                   txtfld[8]);

        // The key check comes last because it parses the date and reads every field, which the
        // checks above have already required to be filled in and valid.
        if(!isPayKeyAccept())
            throw new SATException(
                "Llave de pago\nNo coincide con los datos capturados.",
                txtfld[8]);
    }

    /**
     * Interfaz ActionListener
     *
     * Actualiza eventos de los botones.
     */
    public void actionPerformed(
        ActionEvent e)
    {
        if(e.getSource().equals(bttn[0]))
        {
            try
            {
                setAllValues();
                // The success dialog appears only when setAllValues returns without throwing.
                OptionPaneSAT.showMessageDialog(OptionPaneSAT.getFrameForComponent(pnl[2]), "Llave de pago\nSe confirmó satisfactoriamente",
                                                "Validación de datos");
            }
            catch(SATException exc)
            {
                // An exception without a source component produces no dialog at all.
                if(exc.getSource() != null)
                {
                    OptionPaneSAT.showMessageDialog(OptionPaneSAT.getFrameForComponent(pnl[2]), exc.getMessage(),
                                                    "Validación de datos");
                    // Focus moves to the offending field once the dialog is closed.
                    exc.getSource().requestFocus();
                }
            }
        }
        else if(e.getSource().equals(bttn[1]))
            reset();
    }

    /** Interfaz ItemListener. */
    public void itemStateChanged(
        ItemEvent e)
    {}

    /** Interfaz KeyListener. */
    public void keyPressed(
        KeyEvent k)
    {}

    /** Interfaz KeyListener. */
    public void keyTyped(
        KeyEvent k)
    {}

    /**
     * Interfaz KeyListener
     *
     * Actualiza los eventos de los teclados liberados.
     */
    public void keyReleased(
        KeyEvent k)
    {
        // Keeps the personal names and the company name mutually exclusive, reacting after each
        // released key in any of the four fields.
        if(k.getSource().equals(txtfld[2]) ||
           k.getSource().equals(txtfld[3]) ||
           k.getSource().equals(txtfld[4]) ||
           k.getSource().equals(txtfld[5]))
        {
            // Text in any personal field clears and disables the company name.
            if(txtfld[2].getText().length() > 0 ||
               txtfld[3].getText().length() > 0 ||
               txtfld[4].getText().length() > 0)
            {
                txtfld[5].setText("");
                txtfld[5].setEnabled(false);
            }
            else if(txtfld[5].getText().length() > 0)
            {
                // Otherwise, text in the company name clears and disables all three personal
                // fields.
                txtfld[2].setText("");
                txtfld[2].setEnabled(false);
                txtfld[3].setText("");
                txtfld[3].setEnabled(false);
                txtfld[4].setText("");
                txtfld[4].setEnabled(false);
            }
            else if(
                txtfld[2].getText().length() == 0 &&
                txtfld[3].getText().length() == 0 &&
                txtfld[4].getText().length() == 0 &&
                txtfld[5].getText().length() == 0)
            {
                // When all four fields are empty again, every one is re-enabled. Disabled fields
                // receive no keystrokes, so the group in use must be emptied before switching to
                // the other group.
                txtfld[2].setEnabled(true);
                txtfld[3].setEnabled(true);
                txtfld[4].setEnabled(true);
                txtfld[5].setEnabled(true);
            }
        }
    }

    /** Método principal. */
    public static void main(
        String args[])
    {
        // In the standalone run the panel is built directly, without going through init.
        VerificadorLlavePago vllp = new VerificadorLlavePago();
        Frame f = new Frame("Verificador de Llave de Pago");

        f.add(vllp.getComponentsPanel());

        f.addWindowListener(
            new WindowAdapter(){
                public void windowClosing(
                    WindowEvent we)
                {
                    // Closing the window ends the whole JVM.
                    System.exit(0);
                }
            });

        // The size is set before the location so that getWidth and getHeight already return 650 by
        // 260 when centering.
        f.setSize(650, 260);
        // A one-by-one grid makes the panel fill the frame.
        f.setLayout(new GridLayout(1, 1));
        // Centers the frame on the screen; for a screen 1920 pixels wide, x is (1920 - 650) / 2 =
        // 635.
        f.setLocation(
            (Toolkit.getDefaultToolkit().getScreenSize().width - f.getWidth()) /
            2,
            (Toolkit.getDefaultToolkit().getScreenSize().height - f.getHeight()) /
            2);
        f.setResizable(false);
        f.setVisible(true);
        f.requestFocus();
    }

}
