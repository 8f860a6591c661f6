/*
 * Holds one captured value for a form concept and validates it under one of seven modes before
 * storing it in three forms: the accepted value, a printable text and a CONCEPTO XML fragment. The
 * mode decides which constraint setters take effect. Each setter stores its argument only when it
 * fits the current mode, and otherwise clears the constraint to "", 0 or null. setMode clears
 * every constraint and the stored value, so call it first, then set constraints (the date format
 * before the date bounds that are checked against it), and only then call setValue. A failed
 * validation throws SATException with the description, a reason and the source component, and
 * leaves the previous value unchanged.
 */
package sat;

import java.awt.Component;
import java.io.Serializable;

public class ConceptSAT
    implements Serializable
{

    /**
     * One of the seven mode constants below; setMode replaces any other number with SINGLE_MODE.
     */
    private int mode;
    private String key;
    private String description;
    private Component source;
    /**
     * Allowed whole values, used only in MULTIPLE_STRING_MODE; setStringValues keeps the caller's
     * array itself rather than a copy.
     */
    private String stringValues[];
    /**
     * Allowed characters, used only in STRING_MODE; AMOUNT_MODE and DATE_MODE use
     * ToolkitSAT.NUMERIC instead.
     */
    private char charValues[];
    /**
     * Length limits apply to STRING_MODE, AMOUNT_MODE and AMOUNT_RANK_MODE, and 0 means unset.
     * With both limits at 0, setValue rejects every non-empty value in those modes, because the
     * equal-limits check then demands length 0.
     */
    private int maximumLength;
    private int minimumLength;
    /**
     * Amount bounds for AMOUNT_RANK_MODE, kept as the string form of the ToolkitSAT.getLongValue
     * result; "" means unset and makes setValue fail in that mode.
     */
    private String maximumAmount;
    private String minimumAmount;
    /**
     * Date pattern for DATE_MODE and DATE_RANK_MODE, kept only if ToolkitSAT.isDateFormatAccept
     * approves it; in DATE_MODE its length also serves as both length limits.
     */
    private String dateFormat;
    private String maximumDate;
    private String minimumDate;
    /**
     * The accepted value, printable text and XML fragment are written together, only after a value
     * passes validation. They are protected so a subclass can rewrite them after calling setValue.
     */
    protected String value;
    protected String printValue;
    protected String xmlValue;
    /**
     * Mode numbers run from 0 to 6. setMode checks each one explicitly, so a new mode needs an
     * entry there and its own branch in setValue.
     */
    public static final int SINGLE_MODE = 0;
    public static final int STRING_MODE = 1;
    public static final int MULTIPLE_STRING_MODE = 2;
    public static final int AMOUNT_MODE = 3;
    public static final int AMOUNT_RANK_MODE = 4;
    public static final int DATE_MODE = 5;
    public static final int DATE_RANK_MODE = 6;

    /**
     * A null key or description becomes "", and every constraint starts empty. Callers add
     * constraints afterwards with the setters that match the chosen mode.
     */
    public ConceptSAT(int mode, String key, String description, Component source)
    {
        stringValues = null;
        charValues = null;
        maximumLength = 0;
        minimumLength = 0;
        maximumAmount = "";
        minimumAmount = "";
        dateFormat = "";
        maximumDate = "";
        minimumDate = "";
        value = "";
        printValue = "";
        xmlValue = "";
        setMode(mode);
        setKey(key);
        setDescription(description);
        setSource(source);
    }

    public char[] getCharValues()
    {
        // AMOUNT_MODE and DATE_MODE report ToolkitSAT.NUMERIC whatever was passed to
        // setCharValues. Every other mode returns the stored set, which is null outside
        // STRING_MODE.
        if(mode == AMOUNT_MODE || mode == DATE_MODE)
            return ToolkitSAT.NUMERIC;
        else
            return charValues;
    }

    public String getDateFormat()
    {
        if(mode == DATE_MODE || mode == DATE_RANK_MODE)
            return dateFormat;
        else
            return "";
    }

    public String getDescription()
    {
        return description;
    }

    public String getKey()
    {
        return key;
    }

    public String getMaximumDate()
    {
        if(mode == DATE_RANK_MODE)
            return maximumDate;
        else
            return "";
    }

    public int getMaximumLength()
    {
        // In DATE_MODE the pattern length is both the minimum and the maximum: the pattern
        // "aaaammdd" gives 8 for each, and with no accepted pattern both are 0.
        if(mode == DATE_MODE)
            return dateFormat.length();
        else
            return maximumLength;
    }

    public String getMaximumAmount()
    {
        if(mode == AMOUNT_RANK_MODE)
            return maximumAmount;
        else
            return "";
    }

    public String getMinimumDate()
    {
        if(mode == DATE_RANK_MODE)
            return minimumDate;
        else
            return "";
    }

    public int getMinimumLength()
    {
        if(mode == DATE_MODE)
            return dateFormat.length();
        else
            return minimumLength;
    }

    public String getMinimumAmount()
    {
        if(mode == AMOUNT_RANK_MODE)
            return minimumAmount;
        else
            return "";
    }

    public int getMode()
    {
        return mode;
    }

    public Component getSource()
    {
        return source;
    }

    public String getValue()
    {
        return value;
    }

    public String getPrintValue()
    {
        return printValue;
    }

    public String[] getStringValues()
    {
        // Returns null outside MULTIPLE_STRING_MODE even if an array was offered.
        if(mode == MULTIPLE_STRING_MODE)
            return stringValues;
        else
            return null;
    }

    public String getXMLValue()
    {
        return xmlValue;
    }

    /**
     * Clears only the three stored forms of the value; the mode, constraints, key, description and
     * source stay as they are.
     */
    public void reset()
    {
        value = "";
        printValue = "";
        xmlValue = "";
    }

    public void setCharValues(char values[])
    {
        // A null or empty set is stored as null, and setValue in STRING_MODE then fails until a
        // non-empty set is given.
        if(mode != STRING_MODE || values == null || values.length == 0)
            charValues = null;
        else
            charValues = values;
    }

    public void setDateFormat(String dateFormat)
    {
        // Call this after setMode and before setMinimumDate or setMaximumDate, since those check
        // their argument against this pattern. A rejected pattern becomes "" and makes later date
        // validation fail.
        if((mode == DATE_MODE || mode == DATE_RANK_MODE) && ToolkitSAT.isDateFormatAccept(dateFormat))
            this.dateFormat = dateFormat;
        else
            this.dateFormat = "";
    }

    public void setDescription(String description)
    {
        if(description != null)
            this.description = description;
        else
            this.description = "";
    }

    public void setKey(String key)
    {
        if(key != null)
            this.key = key;
        else
            this.key = "";
    }

    public void setMaximumAmount(String maximumAmount)
    {
        // The bound may contain only ToolkitSAT.NUMERIC characters; it is stored as the string of
        // its getLongValue result.
        if(mode == AMOUNT_RANK_MODE && ToolkitSAT.isStringAccept(maximumAmount, ToolkitSAT.NUMERIC))
            this.maximumAmount = "" + ToolkitSAT.getLongValue(maximumAmount);
        else
            this.maximumAmount = "";
    }

    public void setMaximumDate(String maximumDate)
    {
        // The bound is checked against the current dateFormat, so a bound set before the pattern
        // is stored as "".
        if(mode == DATE_RANK_MODE && ToolkitSAT.isDateAccept(maximumDate, dateFormat))
            this.maximumDate = maximumDate;
        else
            this.maximumDate = "";
    }

    public void setMaximumLength(int maximumLength)
    {
        // A limit of zero or below, or a mode without length limits, stores 0.
        if((mode == STRING_MODE || mode == AMOUNT_MODE || mode == AMOUNT_RANK_MODE) && maximumLength > 0)
            this.maximumLength = maximumLength;
        else
            this.maximumLength = 0;
    }

    public void setMinimumAmount(String minimumAmount)
    {
        if(mode == AMOUNT_RANK_MODE && ToolkitSAT.isStringAccept(minimumAmount, ToolkitSAT.NUMERIC))
            this.minimumAmount = "" + ToolkitSAT.getLongValue(minimumAmount);
        else
            this.minimumAmount = "";
    }

    public void setMinimumDate(String minimumDate)
    {
        if(mode == DATE_RANK_MODE && ToolkitSAT.isDateAccept(minimumDate, dateFormat))
            this.minimumDate = minimumDate;
        else
            this.minimumDate = "";
    }

    public void setMinimumLength(int minimumLength)
    {
        if((mode == STRING_MODE || mode == AMOUNT_MODE || mode == AMOUNT_RANK_MODE) && minimumLength > 0)
            this.minimumLength = minimumLength;
        else
            this.minimumLength = 0;
    }

    public void setMode(int mode)
    {
        // Clearing the stored value first means a mode change never keeps a value that was
        // validated under other rules.
        reset();
        // Unknown modes fall back to SINGLE_MODE
        if(mode == SINGLE_MODE || mode == STRING_MODE || mode == MULTIPLE_STRING_MODE || mode == AMOUNT_MODE || mode == AMOUNT_RANK_MODE || mode == DATE_MODE || mode == DATE_RANK_MODE)
            this.mode = mode;
        else
            this.mode = SINGLE_MODE;
        // Every constraint is cleared too, so constraints must be set again after each mode
        // change.
        stringValues = null;
        charValues = null;
        maximumLength = 0;
        minimumLength = 0;
        maximumAmount = "";
        minimumAmount = "";
        dateFormat = "";
        maximumDate = "";
        minimumDate = "";
    }

    public void setSource(Component source)
    {
        this.source = source;
    }

    public void setStringValues(String values[])
    {
        // Because the array is kept by reference, later edits to the caller's array change the
        // allowed values.
        if(mode != MULTIPLE_STRING_MODE || ToolkitSAT.containsNullValues(values))
            stringValues = null;
        else
            stringValues = values;
    }

    public void setValue(String value)
        throws SATException
    {
        // Null or empty input is rejected in every mode before any mode-specific check. Every
        // message begins with the description followed by a newline.
        if(value == null || value.length() == 0)
            throw new SATException(description + "\nNo puede ser nulo.", source);
        if(mode == SINGLE_MODE)
        {
            // SINGLE_MODE accepts any non-empty text with no further checks, and the printed value
            // equals the stored value.
            this.value = ToolkitSAT.getTrimString(value);
            printValue = this.value;
            // Key, description, value and printValue each pass through ToolkitSAT.getXMLFormat
            // before being wrapped in CLAVE, DESCRIPCION, VALOR and VALORIMPRESION inside
            // CONCEPTO.
            xmlValue = "<CONCEPTO><CLAVE>" + ToolkitSAT.getXMLFormat(key) + "</CLAVE><DESCRIPCION>" + ToolkitSAT.getXMLFormat(description) + "</DESCRIPCION><VALOR>" + ToolkitSAT.getXMLFormat(this.value) + "</VALOR><VALORIMPRESION>" + ToolkitSAT.getXMLFormat(printValue) + "</VALORIMPRESION></CONCEPTO>";
        } else
        if(mode == STRING_MODE)
        {
            if(charValues == null)
                throw new SATException(description + "\nLos caracteres permitidos para el concepto no pueden ser nulos.", source);
            // Equal limits mean an exact length: with both set to 5, "ABCD" fails here with "Debe
            // contener 5 caracteres" before the range checks. Lengths are measured on the raw
            // input, while the stored value is the getTrimString result.
            if(minimumLength == maximumLength && value.length() != minimumLength)
                throw new SATException(description + "\nDebe contener " + minimumLength + " caracteres.", source);
            if(minimumLength > maximumLength)
                throw new SATException(description + "\nEl número mínimo de caracteres no puede ser mayor al número máximo de caracteres.", source);
            if(value.length() < minimumLength)
                throw new SATException(description + "\nNo debe ser menor a " + minimumLength + " caracteres.", source);
            if(value.length() > maximumLength)
                throw new SATException(description + "\nNo debe ser mayor a " + maximumLength + " caracteres.", source);
            // In STRING_MODE the character check runs last, after all length checks.
            if(!ToolkitSAT.isStringAccept(value, charValues))
                throw new SATException(description + "\nContiene caracteres no permitidos.", source);
            this.value = ToolkitSAT.getTrimString(value);
            printValue = this.value;
            xmlValue = "<CONCEPTO><CLAVE>" + ToolkitSAT.getXMLFormat(key) + "</CLAVE><DESCRIPCION>" + ToolkitSAT.getXMLFormat(description) + "</DESCRIPCION><VALOR>" + ToolkitSAT.getXMLFormat(this.value) + "</VALOR><VALORIMPRESION>" + ToolkitSAT.getXMLFormat(printValue) + "</VALORIMPRESION></CONCEPTO>";
        } else
        if(mode == MULTIPLE_STRING_MODE)
        {
            // The allowed list must have been set with setStringValues while in this mode;
            // ToolkitSAT.isStringAccept tests the input against the whole list.
            if(stringValues == null)
                throw new SATException(description + "\nLos valores permitidos para el concepto no pueden ser nulos.", source);
            if(!ToolkitSAT.isStringAccept(value, stringValues))
                throw new SATException(description + "\nNo corresponde a alguno de los valores permitidos.", source);
            this.value = ToolkitSAT.getTrimString(value);
            printValue = this.value;
            xmlValue = "<CONCEPTO><CLAVE>" + ToolkitSAT.getXMLFormat(key) + "</CLAVE><DESCRIPCION>" + ToolkitSAT.getXMLFormat(description) + "</DESCRIPCION><VALOR>" + ToolkitSAT.getXMLFormat(this.value) + "</VALOR><VALORIMPRESION>" + ToolkitSAT.getXMLFormat(printValue) + "</VALORIMPRESION></CONCEPTO>";
        } else
        if(mode == AMOUNT_MODE)
        {
            // Uses the same length rules as STRING_MODE, but the digit check runs before the range
            // checks. So with limits 1 and 5, "1234567X" is reported as containing disallowed
            // characters rather than as too long.
            if(minimumLength == maximumLength && value.length() != minimumLength)
                throw new SATException(description + "\nDebe contener " + minimumLength + " dígitos.", source);
            if(minimumLength > maximumLength)
                throw new SATException(description + "\nEl número mínimo de dígitos no puede ser mayor al número máximo de dígitos.", source);
            if(!ToolkitSAT.isStringAccept(value, ToolkitSAT.NUMERIC))
                throw new SATException(description + "\nContiene caracteres no permitidos.", source);
            if(value.length() < minimumLength)
                throw new SATException(description + "\nNo debe ser menor a " + minimumLength + " dígitos.", source);
            if(value.length() > maximumLength)
                throw new SATException(description + "\nNo debe ser mayor a " + maximumLength + " dígitos.", source);
            this.value = ToolkitSAT.getTrimString(value);
            // The printed form wraps ToolkitSAT.getAmount of the stored digits in a leading "$"
            // and a trailing ".00", and the XML carries both forms.
            printValue = "$" + ToolkitSAT.getAmount(this.value) + ".00";
            xmlValue = "<CONCEPTO><CLAVE>" + ToolkitSAT.getXMLFormat(key) + "</CLAVE><DESCRIPCION>" + ToolkitSAT.getXMLFormat(description) + "</DESCRIPCION><VALOR>" + ToolkitSAT.getXMLFormat(this.value) + "</VALOR><VALORIMPRESION>" + ToolkitSAT.getXMLFormat(printValue) + "</VALORIMPRESION></CONCEPTO>";
        } else
        if(mode == AMOUNT_RANK_MODE)
        {
            if(minimumLength == maximumLength && value.length() != minimumLength)
                throw new SATException(description + "\nDebe contener " + minimumLength + " dígitos.", source);
            if(minimumLength > maximumLength)
                throw new SATException(description + "\nEl número mínimo de dígitos no puede ser mayor al número máximo de dígitos.", source);
            if(value.length() < minimumLength)
                throw new SATException(description + "\nNo debe ser menor a " + minimumLength + " dígitos.", source);
            if(value.length() > maximumLength)
                throw new SATException(description + "\nNo debe ser mayor a " + maximumLength + " dígitos.", source);
            // Here the digit check follows the length checks, unlike in AMOUNT_MODE.
            if(!ToolkitSAT.isStringAccept(value, ToolkitSAT.NUMERIC))
                throw new SATException(description + "\nContiene caracteres no permitidos.", source);
            // Both bounds must have been set with setMinimumAmount and setMaximumAmount while in
            // this mode.
            if(maximumAmount.length() == 0)
                throw new SATException(description + "\nLa cantidad máxima no puede ser nula.", source);
            if(minimumAmount.length() == 0)
                throw new SATException(description + "\nLa cantidad mínima no puede ser nula.", source);
            if(ToolkitSAT.getLongValue(maximumAmount) < ToolkitSAT.getLongValue(minimumAmount))
                throw new SATException(description + "\nLa cantidad máxima debe ser mayor o igual a la cantidad mínima.", source);
            if(ToolkitSAT.getLongValue(minimumAmount) > ToolkitSAT.getLongValue(maximumAmount))
                throw new SATException(description + "\nLa cantidad mínima debe ser menor o igual a la cantidad máxima.", source);
            // With bounds 100 and 500 and input "600", getLongValue gives 600 > 500, and the
            // message names both bounds. With both bounds at 250 and input "300", the message is
            // "Debe ser igual a" followed by the single amount.
            if(ToolkitSAT.getLongValue(value) < ToolkitSAT.getLongValue(minimumAmount) || ToolkitSAT.getLongValue(value) > ToolkitSAT.getLongValue(maximumAmount))
            {
                if(ToolkitSAT.getLongValue(minimumAmount) == ToolkitSAT.getLongValue(maximumAmount))
                    throw new SATException(description + "\nDebe ser igual a $" + ToolkitSAT.getAmount(maximumAmount) + ".00", source);
                else
                    throw new SATException(description + "\nDebe estar comprendido entre $" + ToolkitSAT.getAmount(minimumAmount) + ".00" + " y $" + ToolkitSAT.getAmount(maximumAmount) + ".00", source);
            }
            // The stored value is the string of the getLongValue result rather than the raw
            // digits, and printValue is built from it.
            this.value = "" + ToolkitSAT.getLongValue(value);
            printValue = "$" + ToolkitSAT.getAmount(this.value) + ".00";
            xmlValue = "<CONCEPTO><CLAVE>" + ToolkitSAT.getXMLFormat(key) + "</CLAVE><DESCRIPCION>" + ToolkitSAT.getXMLFormat(description) + "</DESCRIPCION><VALOR>" + ToolkitSAT.getXMLFormat(this.value) + "</VALOR><VALORIMPRESION>" + ToolkitSAT.getXMLFormat(printValue) + "</VALORIMPRESION></CONCEPTO>";
        } else
        if(mode == DATE_MODE)
        {
            // The pattern is checked again here because setDateFormat leaves it "" when it was
            // rejected or never set in this mode.
            if(!ToolkitSAT.isDateFormatAccept(dateFormat))
                throw new SATException(description + "\nEl formato de fecha es incorrecto.", source);
            if(!ToolkitSAT.isDateAccept(value, dateFormat))
                throw new SATException(description + "\nNo corresponde al formato de fecha especificado o es incorrecto.", source);
            // Date values are stored exactly as given, without getTrimString, and printed through
            // ToolkitSAT.getDateTextualFormat with the same pattern.
            this.value = value;
            printValue = ToolkitSAT.getDateTextualFormat(this.value, dateFormat);
            xmlValue = "<CONCEPTO><CLAVE>" + ToolkitSAT.getXMLFormat(key) + "</CLAVE><DESCRIPCION>" + ToolkitSAT.getXMLFormat(description) + "</DESCRIPCION><VALOR>" + ToolkitSAT.getXMLFormat(this.value) + "</VALOR><VALORIMPRESION>" + ToolkitSAT.getXMLFormat(printValue) + "</VALORIMPRESION></CONCEPTO>";
        } else
        if(mode == DATE_RANK_MODE)
        {
            if(!ToolkitSAT.isDateFormatAccept(dateFormat))
                throw new SATException(description + "\nEl formato de fecha es incorrecto.", source);
            if(!ToolkitSAT.isDateAccept(value, dateFormat))
                throw new SATException(description + "\nNo corresponde al formato de fecha especificado o es incorrecto.", source);
            // Both bounds must be present and ordered, checked with isDateAfter and isDateBefore,
            // before the value is tested against the range.
            if(minimumDate.length() == 0)
                throw new SATException(description + "\nLa fecha mínima no puede ser nula.", source);
            if(maximumDate.length() == 0)
                throw new SATException(description + "\nLa fecha máxima no puede ser nula.", source);
            if(!ToolkitSAT.isDateAfter(maximumDate, dateFormat, minimumDate))
                throw new SATException(description + "\nLa fecha máxima debe ser mayor o igual a la fecha mínima.", source);
            if(!ToolkitSAT.isDateBefore(minimumDate, dateFormat, maximumDate))
                throw new SATException(description + "\nLa fecha mínima debe ser menor o igual a la fecha máxima.", source);
            // When the value is out of range, the message shows the bounds as text. Year-month
            // patterns are converted through getCalendar to "mm/aaaa", full-date patterns to
            // "dd/mm/aaaa", and any other pattern is formatted directly.
            if(!ToolkitSAT.isDateAccept(value, dateFormat, minimumDate, maximumDate))
                if(dateFormat.equals("aaaamm") || dateFormat.equals("aaaa/mm"))
                    throw new SATException(description + "\nDebe estar comprendida entre " + ToolkitSAT.getDateTextualFormat(ToolkitSAT.getStringDate(ToolkitSAT.getCalendar(minimumDate, dateFormat), "mm/aaaa"), "mm/aaaa") + " y " + ToolkitSAT.getDateTextualFormat(ToolkitSAT.getStringDate(ToolkitSAT.getCalendar(maximumDate, dateFormat), "mm/aaaa"), "mm/aaaa") + ".", source);
                else
                if(dateFormat.equals("aaaammdd") || dateFormat.equals("aaaa/mm/dd"))
                    throw new SATException(description + "\nDebe estar comprendida entre " + ToolkitSAT.getDateTextualFormat(ToolkitSAT.getStringDate(ToolkitSAT.getCalendar(minimumDate, dateFormat), "dd/mm/aaaa"), "dd/mm/aaaa") + " y " + ToolkitSAT.getDateTextualFormat(ToolkitSAT.getStringDate(ToolkitSAT.getCalendar(maximumDate, dateFormat), "dd/mm/aaaa"), "dd/mm/aaaa") + ".", source);
                else
                    throw new SATException(description + "\nDebe estar comprendida entre " + ToolkitSAT.getDateTextualFormat(minimumDate, dateFormat) + " y " + ToolkitSAT.getDateTextualFormat(maximumDate, dateFormat) + ".", source);
            this.value = value;
            // The printed value uses the same conversion as the range message, so the value and
            // the bounds read alike.
            if(dateFormat.equals("aaaamm") || dateFormat.equals("aaaa/mm"))
                printValue = ToolkitSAT.getDateTextualFormat(ToolkitSAT.getStringDate(ToolkitSAT.getCalendar(this.value, dateFormat), "mm/aaaa"), "mm/aaaa");
            else
            if(dateFormat.equals("aaaammdd") || dateFormat.equals("aaaa/mm/dd"))
                printValue = ToolkitSAT.getDateTextualFormat(ToolkitSAT.getStringDate(ToolkitSAT.getCalendar(this.value, dateFormat), "dd/mm/aaaa"), "dd/mm/aaaa");
            else
                printValue = ToolkitSAT.getDateTextualFormat(this.value, dateFormat);
            xmlValue = "<CONCEPTO><CLAVE>" + ToolkitSAT.getXMLFormat(key) + "</CLAVE><DESCRIPCION>" + ToolkitSAT.getXMLFormat(description) + "</DESCRIPCION><VALOR>" + ToolkitSAT.getXMLFormat(this.value) + "</VALOR><VALORIMPRESION>" + ToolkitSAT.getXMLFormat(printValue) + "</VALORIMPRESION></CONCEPTO>";
        }
    }
}
