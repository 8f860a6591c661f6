package sat;

import java.awt.Component;
import java.io.Serializable;

public class ConceptSAT
    implements Serializable
{

    private int mode;
    private String key;
    private String description;
    private Component source;
    private String stringValues[];
    private char charValues[];
    private int maximumLength;
    private int minimumLength;
    private String maximumAmount;
    private String minimumAmount;
    private String dateFormat;
    private String maximumDate;
    private String minimumDate;
    protected String value;
    protected String printValue;
    protected String xmlValue;
    public static final int SINGLE_MODE = 0;
    public static final int STRING_MODE = 1;
    public static final int MULTIPLE_STRING_MODE = 2;
    public static final int AMOUNT_MODE = 3;
    public static final int AMOUNT_RANK_MODE = 4;
    public static final int DATE_MODE = 5;
    public static final int DATE_RANK_MODE = 6;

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
        if(mode == MULTIPLE_STRING_MODE)
            return stringValues;
        else
            return null;
    }

    public String getXMLValue()
    {
        return xmlValue;
    }

    public void reset()
    {
        value = "";
        printValue = "";
        xmlValue = "";
    }

    public void setCharValues(char values[])
    {
        if(mode != STRING_MODE || values == null || values.length == 0)
            charValues = null;
        else
            charValues = values;
    }

    public void setDateFormat(String dateFormat)
    {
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
        if(mode == AMOUNT_RANK_MODE && ToolkitSAT.isStringAccept(maximumAmount, ToolkitSAT.NUMERIC))
            this.maximumAmount = (new StringBuffer()).append("").append(ToolkitSAT.getLongValue(maximumAmount)).toString();
        else
            this.maximumAmount = "";
    }

    public void setMaximumDate(String maximumDate)
    {
        if(mode == DATE_RANK_MODE && ToolkitSAT.isDateAccept(maximumDate, dateFormat))
            this.maximumDate = maximumDate;
        else
            this.maximumDate = "";
    }

    public void setMaximumLength(int maximumLength)
    {
        if((mode == STRING_MODE || mode == AMOUNT_MODE || mode == AMOUNT_RANK_MODE) && maximumLength > 0)
            this.maximumLength = maximumLength;
        else
            this.maximumLength = 0;
    }

    public void setMinimumAmount(String minimumAmount)
    {
        if(mode == AMOUNT_RANK_MODE && ToolkitSAT.isStringAccept(minimumAmount, ToolkitSAT.NUMERIC))
            this.minimumAmount = (new StringBuffer()).append("").append(ToolkitSAT.getLongValue(minimumAmount)).toString();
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
        reset();
        // Unknown modes fall back to SINGLE_MODE
        if(mode == SINGLE_MODE || mode == STRING_MODE || mode == MULTIPLE_STRING_MODE || mode == AMOUNT_MODE || mode == AMOUNT_RANK_MODE || mode == DATE_MODE || mode == DATE_RANK_MODE)
            this.mode = mode;
        else
            this.mode = SINGLE_MODE;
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
        if(mode != MULTIPLE_STRING_MODE || ToolkitSAT.containsNullValues(values))
            stringValues = null;
        else
            stringValues = values;
    }

    public void setValue(String value)
        throws SATException
    {
        if(value == null || value.length() == 0)
            throw new SATException((new StringBuffer()).append(description).append("\nNo puede ser nulo.").toString(), source);
        if(mode == SINGLE_MODE)
        {
            this.value = ToolkitSAT.getTrimString(value);
            printValue = this.value;
            xmlValue = (new StringBuffer()).append("<CONCEPTO><CLAVE>").append(ToolkitSAT.getXMLFormat(key)).append("</CLAVE><DESCRIPCION>").append(ToolkitSAT.getXMLFormat(description)).append("</DESCRIPCION><VALOR>").append(ToolkitSAT.getXMLFormat(this.value)).append("</VALOR><VALORIMPRESION>").append(ToolkitSAT.getXMLFormat(printValue)).append("</VALORIMPRESION></CONCEPTO>").toString();
        } else
        if(mode == STRING_MODE)
        {
            if(charValues == null)
                throw new SATException((new StringBuffer()).append(description).append("\nLos caracteres permitidos para el concepto no pueden ser nulos.").toString(), source);
            if(minimumLength == maximumLength && value.length() != minimumLength)
                throw new SATException((new StringBuffer()).append(description).append("\nDebe contener ").append(minimumLength).append(" caracteres.").toString(), source);
            if(minimumLength > maximumLength)
                throw new SATException((new StringBuffer()).append(description).append("\nEl n\372mero m\355nimo de caracteres no puede ser mayor al n\372mero m\341ximo de caracteres.").toString(), source);
            if(value.length() < minimumLength)
                throw new SATException((new StringBuffer()).append(description).append("\nNo debe ser menor a ").append(minimumLength).append(" caracteres.").toString(), source);
            if(value.length() > maximumLength)
                throw new SATException((new StringBuffer()).append(description).append("\nNo debe ser mayor a ").append(maximumLength).append(" caracteres.").toString(), source);
            if(!ToolkitSAT.isStringAccept(value, charValues))
                throw new SATException((new StringBuffer()).append(description).append("\nContiene caracteres no permitidos.").toString(), source);
            this.value = ToolkitSAT.getTrimString(value);
            printValue = this.value;
            xmlValue = (new StringBuffer()).append("<CONCEPTO><CLAVE>").append(ToolkitSAT.getXMLFormat(key)).append("</CLAVE><DESCRIPCION>").append(ToolkitSAT.getXMLFormat(description)).append("</DESCRIPCION><VALOR>").append(ToolkitSAT.getXMLFormat(this.value)).append("</VALOR><VALORIMPRESION>").append(ToolkitSAT.getXMLFormat(printValue)).append("</VALORIMPRESION></CONCEPTO>").toString();
        } else
        if(mode == MULTIPLE_STRING_MODE)
        {
            if(stringValues == null)
                throw new SATException((new StringBuffer()).append(description).append("\nLos valores permitidos para el concepto no pueden ser nulos.").toString(), source);
            if(!ToolkitSAT.isStringAccept(value, stringValues))
                throw new SATException((new StringBuffer()).append(description).append("\nNo corresponde a alguno de los valores permitidos.").toString(), source);
            this.value = ToolkitSAT.getTrimString(value);
            printValue = this.value;
            xmlValue = (new StringBuffer()).append("<CONCEPTO><CLAVE>").append(ToolkitSAT.getXMLFormat(key)).append("</CLAVE><DESCRIPCION>").append(ToolkitSAT.getXMLFormat(description)).append("</DESCRIPCION><VALOR>").append(ToolkitSAT.getXMLFormat(this.value)).append("</VALOR><VALORIMPRESION>").append(ToolkitSAT.getXMLFormat(printValue)).append("</VALORIMPRESION></CONCEPTO>").toString();
        } else
        if(mode == AMOUNT_MODE)
        {
            if(minimumLength == maximumLength && value.length() != minimumLength)
                throw new SATException((new StringBuffer()).append(description).append("\nDebe contener ").append(minimumLength).append(" d\355gitos.").toString(), source);
            if(minimumLength > maximumLength)
                throw new SATException((new StringBuffer()).append(description).append("\nEl n\372mero m\355nimo de d\355gitos no puede ser mayor al n\372mero m\341ximo de d\355gitos.").toString(), source);
            if(!ToolkitSAT.isStringAccept(value, ToolkitSAT.NUMERIC))
                throw new SATException((new StringBuffer()).append(description).append("\nContiene caracteres no permitidos.").toString(), source);
            if(value.length() < minimumLength)
                throw new SATException((new StringBuffer()).append(description).append("\nNo debe ser menor a ").append(minimumLength).append(" d\355gitos.").toString(), source);
            if(value.length() > maximumLength)
                throw new SATException((new StringBuffer()).append(description).append("\nNo debe ser mayor a ").append(maximumLength).append(" d\355gitos.").toString(), source);
            this.value = ToolkitSAT.getTrimString(value);
            printValue = (new StringBuffer()).append("$").append(ToolkitSAT.getAmount(this.value)).append(".00").toString();
            xmlValue = (new StringBuffer()).append("<CONCEPTO><CLAVE>").append(ToolkitSAT.getXMLFormat(key)).append("</CLAVE><DESCRIPCION>").append(ToolkitSAT.getXMLFormat(description)).append("</DESCRIPCION><VALOR>").append(ToolkitSAT.getXMLFormat(this.value)).append("</VALOR><VALORIMPRESION>").append(ToolkitSAT.getXMLFormat(printValue)).append("</VALORIMPRESION></CONCEPTO>").toString();
        } else
        if(mode == AMOUNT_RANK_MODE)
        {
            if(minimumLength == maximumLength && value.length() != minimumLength)
                throw new SATException((new StringBuffer()).append(description).append("\nDebe contener ").append(minimumLength).append(" d\355gitos.").toString(), source);
            if(minimumLength > maximumLength)
                throw new SATException((new StringBuffer()).append(description).append("\nEl n\372mero m\355nimo de d\355gitos no puede ser mayor al n\372mero m\341ximo de d\355gitos.").toString(), source);
            if(value.length() < minimumLength)
                throw new SATException((new StringBuffer()).append(description).append("\nNo debe ser menor a ").append(minimumLength).append(" d\355gitos.").toString(), source);
            if(value.length() > maximumLength)
                throw new SATException((new StringBuffer()).append(description).append("\nNo debe ser mayor a ").append(maximumLength).append(" d\355gitos.").toString(), source);
            if(!ToolkitSAT.isStringAccept(value, ToolkitSAT.NUMERIC))
                throw new SATException((new StringBuffer()).append(description).append("\nContiene caracteres no permitidos.").toString(), source);
            if(maximumAmount.length() == 0)
                throw new SATException((new StringBuffer()).append(description).append("\nLa cantidad m\341xima no puede ser nula.").toString(), source);
            if(minimumAmount.length() == 0)
                throw new SATException((new StringBuffer()).append(description).append("\nLa cantidad m\355nima no puede ser nula.").toString(), source);
            if(ToolkitSAT.getLongValue(maximumAmount) < ToolkitSAT.getLongValue(minimumAmount))
                throw new SATException((new StringBuffer()).append(description).append("\nLa cantidad m\341xima debe ser mayor o igual a la cantidad m\355nima.").toString(), source);
            if(ToolkitSAT.getLongValue(minimumAmount) > ToolkitSAT.getLongValue(maximumAmount))
                throw new SATException((new StringBuffer()).append(description).append("\nLa cantidad m\355nima debe ser menor o igual a la cantidad m\341xima.").toString(), source);
            if(ToolkitSAT.getLongValue(value) < ToolkitSAT.getLongValue(minimumAmount) || ToolkitSAT.getLongValue(value) > ToolkitSAT.getLongValue(maximumAmount))
            {
                if(ToolkitSAT.getLongValue(minimumAmount) == ToolkitSAT.getLongValue(maximumAmount))
                    throw new SATException((new StringBuffer()).append(description).append("\nDebe ser igual a $").append(ToolkitSAT.getAmount(maximumAmount)).append(".00").toString(), source);
                else
                    throw new SATException((new StringBuffer()).append(description).append("\nDebe estar comprendido entre $").append(ToolkitSAT.getAmount(minimumAmount)).append(".00").append(" y $").append(ToolkitSAT.getAmount(maximumAmount)).append(".00").toString(), source);
            }
            this.value = (new StringBuffer()).append("").append(ToolkitSAT.getLongValue(value)).toString();
            printValue = (new StringBuffer()).append("$").append(ToolkitSAT.getAmount(this.value)).append(".00").toString();
            xmlValue = (new StringBuffer()).append("<CONCEPTO><CLAVE>").append(ToolkitSAT.getXMLFormat(key)).append("</CLAVE><DESCRIPCION>").append(ToolkitSAT.getXMLFormat(description)).append("</DESCRIPCION><VALOR>").append(ToolkitSAT.getXMLFormat(this.value)).append("</VALOR><VALORIMPRESION>").append(ToolkitSAT.getXMLFormat(printValue)).append("</VALORIMPRESION></CONCEPTO>").toString();
        } else
        if(mode == DATE_MODE)
        {
            if(!ToolkitSAT.isDateFormatAccept(dateFormat))
                throw new SATException((new StringBuffer()).append(description).append("\nEl formato de fecha es incorrecto.").toString(), source);
            if(!ToolkitSAT.isDateAccept(value, dateFormat))
                throw new SATException((new StringBuffer()).append(description).append("\nNo corresponde al formato de fecha especificado o es incorrecto.").toString(), source);
            this.value = value;
            printValue = ToolkitSAT.getDateTextualFormat(this.value, dateFormat);
            xmlValue = (new StringBuffer()).append("<CONCEPTO><CLAVE>").append(ToolkitSAT.getXMLFormat(key)).append("</CLAVE><DESCRIPCION>").append(ToolkitSAT.getXMLFormat(description)).append("</DESCRIPCION><VALOR>").append(ToolkitSAT.getXMLFormat(this.value)).append("</VALOR><VALORIMPRESION>").append(ToolkitSAT.getXMLFormat(printValue)).append("</VALORIMPRESION></CONCEPTO>").toString();
        } else
        if(mode == DATE_RANK_MODE)
        {
            if(!ToolkitSAT.isDateFormatAccept(dateFormat))
                throw new SATException((new StringBuffer()).append(description).append("\nEl formato de fecha es incorrecto.").toString(), source);
            if(!ToolkitSAT.isDateAccept(value, dateFormat))
                throw new SATException((new StringBuffer()).append(description).append("\nNo corresponde al formato de fecha especificado o es incorrecto.").toString(), source);
            if(minimumDate.length() == 0)
                throw new SATException((new StringBuffer()).append(description).append("\nLa fecha m\355nima no puede ser nula.").toString(), source);
            if(maximumDate.length() == 0)
                throw new SATException((new StringBuffer()).append(description).append("\nLa fecha m\341xima no puede ser nula.").toString(), source);
            if(!ToolkitSAT.isDateAfter(maximumDate, dateFormat, minimumDate))
                throw new SATException((new StringBuffer()).append(description).append("\nLa fecha m\341xima debe ser mayor o igual a la fecha m\355nima.").toString(), source);
            if(!ToolkitSAT.isDateBefore(minimumDate, dateFormat, maximumDate))
                throw new SATException((new StringBuffer()).append(description).append("\nLa fecha m\355nima debe ser menor o igual a la fecha m\341xima.").toString(), source);
            if(!ToolkitSAT.isDateAccept(value, dateFormat, minimumDate, maximumDate))
                if(dateFormat.equals("aaaamm") || dateFormat.equals("aaaa/mm"))
                    throw new SATException((new StringBuffer()).append(description).append("\nDebe estar comprendida entre ").append(ToolkitSAT.getDateTextualFormat(ToolkitSAT.getStringDate(ToolkitSAT.getCalendar(minimumDate, dateFormat), "mm/aaaa"), "mm/aaaa")).append(" y ").append(ToolkitSAT.getDateTextualFormat(ToolkitSAT.getStringDate(ToolkitSAT.getCalendar(maximumDate, dateFormat), "mm/aaaa"), "mm/aaaa")).append(".").toString(), source);
                else
                if(dateFormat.equals("aaaammdd") || dateFormat.equals("aaaa/mm/dd"))
                    throw new SATException((new StringBuffer()).append(description).append("\nDebe estar comprendida entre ").append(ToolkitSAT.getDateTextualFormat(ToolkitSAT.getStringDate(ToolkitSAT.getCalendar(minimumDate, dateFormat), "dd/mm/aaaa"), "dd/mm/aaaa")).append(" y ").append(ToolkitSAT.getDateTextualFormat(ToolkitSAT.getStringDate(ToolkitSAT.getCalendar(maximumDate, dateFormat), "dd/mm/aaaa"), "dd/mm/aaaa")).append(".").toString(), source);
                else
                    throw new SATException((new StringBuffer()).append(description).append("\nDebe estar comprendida entre ").append(ToolkitSAT.getDateTextualFormat(minimumDate, dateFormat)).append(" y ").append(ToolkitSAT.getDateTextualFormat(maximumDate, dateFormat)).append(".").toString(), source);
            this.value = value;
            if(dateFormat.equals("aaaamm") || dateFormat.equals("aaaa/mm"))
                printValue = ToolkitSAT.getDateTextualFormat(ToolkitSAT.getStringDate(ToolkitSAT.getCalendar(this.value, dateFormat), "mm/aaaa"), "mm/aaaa");
            else
            if(dateFormat.equals("aaaammdd") || dateFormat.equals("aaaa/mm/dd"))
                printValue = ToolkitSAT.getDateTextualFormat(ToolkitSAT.getStringDate(ToolkitSAT.getCalendar(this.value, dateFormat), "dd/mm/aaaa"), "dd/mm/aaaa");
            else
                printValue = ToolkitSAT.getDateTextualFormat(this.value, dateFormat);
            xmlValue = (new StringBuffer()).append("<CONCEPTO><CLAVE>").append(ToolkitSAT.getXMLFormat(key)).append("</CLAVE><DESCRIPCION>").append(ToolkitSAT.getXMLFormat(description)).append("</DESCRIPCION><VALOR>").append(ToolkitSAT.getXMLFormat(this.value)).append("</VALOR><VALORIMPRESION>").append(ToolkitSAT.getXMLFormat(printValue)).append("</VALORIMPRESION></CONCEPTO>").toString();
        }
    }
}
