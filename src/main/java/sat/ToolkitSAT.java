package sat;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * ToolkitSAT holds the character sets, keys and the string, amount and date
 * functions shared by the SAT components.
 */
public class ToolkitSAT {

	/**
	 * Numeric characters.
	 */
	public static final char[] NUMERIC = {
		'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};

	/**
	 * Hexadecimal characters.
	 */
	public static final char[] HEXADECIMAL = {
		'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
		'A', 'B', 'C', 'D', 'E', 'F'};

	/**
	 * Tipo contribuyente keys: persona física, persona moral.
	 */
	public static final String[] CONTRIBUTOR_TYPE_KEYS = {"F", "M"};

	// Accepted date formats.
	private static final String[] DATE_FORMATS = {
		"aammdd", "aaaamm", "aaaa/mm", "aaaammdd", "aaaa/mm/dd",
		"mm/aaaa", "dd/mm/aaaa"};

	// Month names.
	private static final String[] MONTH_NAMES = {
		"enero", "febrero", "marzo", "abril", "mayo", "junio", "julio",
		"agosto", "septiembre", "octubre", "noviembre", "diciembre"};

	/**
	 * Tells if a string contains null values.
	 * @param values Values.
	 * @return True if the array or one of its values is null.
	 */
	public static boolean containsNullValues(
		String[] values) {

		if(values == null) {

			return true;

		}

		return getStringIndex(null, values) != -1;

	}

	/**
	 * Gets an amount grouped by thousands.
	 * @param value Digits.
	 * @return Amount.
	 */
	public static String getAmount(
		String value) {

		int start = 0;

		while(
			start < value.length() - 1 &&
			value.charAt(start) == '0') {

			start++;

		}

		String digits = value.substring(start);
		StringBuffer amount = new StringBuffer();

		for(int i = 0; i < digits.length(); i++) {

			if(
				i > 0 &&
				(digits.length() - i) % 3 == 0) {

				amount.append(',');

			}

			amount.append(digits.charAt(i));

		}

		return amount.toString();

	}

	/**
	 * Gets the calendar of a date.
	 * @param date Date.
	 * @param format Date format.
	 * @return Calendar, null if the date is incorrect.
	 */
	public static Calendar getCalendar(
		String date,
		String format) {

		if(
			date == null ||
			!isDateFormatAccept(format) ||
			date.length() != format.length()) {

			return null;

		}

		for(int i = 0; i < format.length(); i++) {

			if(
				(format.charAt(i) == '/') != (date.charAt(i) == '/') ||
				(date.charAt(i) != '/' &&
				!isCharacterAccept(date.charAt(i), NUMERIC))) {

				return null;

			}

		}

		int year = getDateField(date, format, "aaaa");

		if(year == -1) {

			year = 2000 + getDateField(date, format, "aa");

			if(year > Calendar.getInstance().get(Calendar.YEAR)) {

				year -= 100;

			}

		}

		int day = getDateField(date, format, "dd");

		Calendar calendar = new GregorianCalendar();
		calendar.clear();
		calendar.setLenient(false);
		calendar.set(
			year, getDateField(date, format, "mm") - 1, day == -1 ? 1 : day);

		try {

			calendar.getTime();

		} catch(IllegalArgumentException illegalArgumentException) {

			return null;

		}

		return calendar;

	}

	/**
	 * Gets a date in words.
	 * @param date Date.
	 * @param format Date format.
	 * @return Date in words, empty if the date is incorrect.
	 */
	public static String getDateTextualFormat(
		String date,
		String format) {

		Calendar calendar = getCalendar(date, format);

		if(calendar == null) {

			return "";

		}

		String textualDate =
			MONTH_NAMES[calendar.get(Calendar.MONTH)] + " de " +
			calendar.get(Calendar.YEAR);

		if(format.indexOf("dd") != -1) {

			textualDate =
				calendar.get(Calendar.DAY_OF_MONTH) + " de " + textualDate;

		}

		return textualDate;

	}

	/**
	 * Gets the long value of a digit string.
	 * @param value Digits.
	 * @return Long value, 0 if the string is not numeric.
	 */
	public static long getLongValue(
		String value) {

		if(!isStringAccept(value, NUMERIC)) {

			return 0;

		}

		return Long.parseLong(value);

	}

	/**
	 * Gets a calendar written in a date format.
	 * @param calendar Calendar.
	 * @param format Date format.
	 * @return Date, null if the calendar is null.
	 */
	public static String getStringDate(
		Calendar calendar,
		String format) {

		if(calendar == null) {

			return null;

		}

		int year = calendar.get(Calendar.YEAR);

		return format.
			replace("aaaa", String.format("%04d", year)).
			replace("aa", String.format("%02d", year % 100)).
			replace("mm", String.format("%02d", calendar.get(Calendar.MONTH) + 1)).
			replace("dd", String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH)));

	}

	/**
	 * Gets the index of a string in an array.
	 * @param value String.
	 * @param values Values.
	 * @return Index, -1 if the string is not in the array.
	 */
	public static int getStringIndex(
		String value,
		String[] values) {

		for(int i = 0; i < values.length; i++) {

			if(
				value == null ?
				values[i] == null :
				value.equals(values[i])) {

				return i;

			}

		}

		return -1;

	}

	/**
	 * Gets a string without leading and trailing spaces and with single
	 * spaces between words.
	 * @param value String.
	 * @return Trimmed string.
	 */
	public static String getTrimString(
		String value) {

		return value.trim().replaceAll(" +", " ");

	}

	/**
	 * Gets a string with the XML special characters as entities.
	 * @param value String.
	 * @return XML string.
	 */
	public static String getXMLFormat(
		String value) {

		return value.
			replace("&", "&amp;").
			replace("<", "&lt;").
			replace(">", "&gt;").
			replace("\"", "&quot;").
			replace("'", "&apos;");

	}

	/**
	 * Tells if a character is one of the values.
	 * @param character Character.
	 * @param values Values.
	 * @return True if the character is accepted.
	 */
	public static boolean isCharacterAccept(
		char character,
		char[] values) {

		if(values == null) {

			return false;

		}

		for(int i = 0; i < values.length; i++) {

			if(values[i] == character) {

				return true;

			}

		}

		return false;

	}

	/**
	 * Tells if a date is correct.
	 * @param date Date.
	 * @param format Date format.
	 * @return True if the date is correct.
	 */
	public static boolean isDateAccept(
		String date,
		String format) {

		return getCalendar(date, format) != null;

	}

	/**
	 * Tells if a date is correct and between two dates.
	 * @param date Date.
	 * @param format Date format.
	 * @param minimumDate Minimum date.
	 * @param maximumDate Maximum date.
	 * @return True if the date is correct and between the two dates.
	 */
	public static boolean isDateAccept(
		String date,
		String format,
		String minimumDate,
		String maximumDate) {

		return
			isDateAfter(date, format, minimumDate) &&
			isDateBefore(date, format, maximumDate);

	}

	/**
	 * Tells if a date is the same as or after another date.
	 * @param date Date.
	 * @param format Date format.
	 * @param otherDate Other date.
	 * @return True if the date is the same or after.
	 */
	public static boolean isDateAfter(
		String date,
		String format,
		String otherDate) {

		Calendar calendar = getCalendar(date, format);
		Calendar otherCalendar = getCalendar(otherDate, format);

		return
			calendar != null && otherCalendar != null &&
			calendar.compareTo(otherCalendar) >= 0;

	}

	/**
	 * Tells if a date is the same as or before another date.
	 * @param date Date.
	 * @param format Date format.
	 * @param otherDate Other date.
	 * @return True if the date is the same or before.
	 */
	public static boolean isDateBefore(
		String date,
		String format,
		String otherDate) {

		return isDateAfter(otherDate, format, date);

	}

	/**
	 * Tells if a date format is accepted.
	 * @param format Date format.
	 * @return True if the format is accepted.
	 */
	public static boolean isDateFormatAccept(
		String format) {

		return isStringAccept(format, DATE_FORMATS);

	}

	/**
	 * Tells if a string is not empty and all its characters are values.
	 * @param value String.
	 * @param values Values.
	 * @return True if the string is accepted.
	 */
	public static boolean isStringAccept(
		String value,
		char[] values) {

		if(
			value == null ||
			value.length() == 0) {

			return false;

		}

		for(int i = 0; i < value.length(); i++) {

			if(!isCharacterAccept(value.charAt(i), values)) {

				return false;

			}

		}

		return true;

	}

	/**
	 * Tells if a string is one of the values.
	 * @param value String.
	 * @param values Values.
	 * @return True if the string is accepted.
	 */
	public static boolean isStringAccept(
		String value,
		String[] values) {

		return getStringIndex(value, values) != -1;

	}

	/**
	 * Removes a character from a string.
	 * @param value String.
	 * @param character Character.
	 * @return String without the character.
	 */
	public static String removeSpecifiedCharacters(
		String value,
		char character) {

		return value.replace(String.valueOf(character), "");

	}

	/**
	 * Removes the characters that are not values from a string.
	 * @param value String.
	 * @param values Values.
	 * @return String with only the values.
	 */
	public static String removeStrangeCharacters(
		String value,
		char[] values) {

		StringBuffer string = new StringBuffer();

		for(int i = 0; i < value.length(); i++) {

			if(isCharacterAccept(value.charAt(i), values)) {

				string.append(value.charAt(i));

			}

		}

		return string.toString();

	}

	/**
	 * Gets the number of a date field.
	 * @param date Date.
	 * @param format Date format.
	 * @param field Field: aaaa, aa, mm or dd.
	 * @return Number, -1 if the format has not the field.
	 */
	private static int getDateField(
		String date,
		String format,
		String field) {

		int index = format.indexOf(field);

		if(index == -1) {

			return -1;

		}

		return Integer.parseInt(
			date.substring(index, index + field.length()));

	}

}
