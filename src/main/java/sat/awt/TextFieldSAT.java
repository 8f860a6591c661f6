/*
 * Restricts and normalizes what a user can type into an AWT text field, according to one of five
 * modes chosen with setMode. The field listens to its own focus, key and mouse events. Each key is
 * filtered in keyPressed and keyTyped against an allowed character set and a length limit. The
 * text is cleaned or reformatted on focus loss. Since setMode clears the character set, the length
 * limit and the date format, a caller must call setMode before setCharValues, setMaximumLength and
 * setDateFormat, because each of those setters checks the current mode.
 */
package sat.awt;

import java.awt.Color;
import java.awt.Font;
import java.awt.TextField;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import sat.RFC;
import sat.ToolkitSAT;

public class TextFieldSAT extends TextField implements FocusListener,KeyListener,MouseListener{
	public static final int SINGLE_MODE = 0;
	public static final int UPPERCASE_MODE = 1;
	public static final int AMOUNT_MODE = 2;
	public static final int DATE_MODE = 3;
	public static final int TARJETA_TRIBUTARIA_MODE = 4;
	/**
	 * Always one of the five mode constants, because setMode maps any other value to SINGLE_MODE.
	 */
	private int mode;
	/**
	 * Null means no set was given, and is also kept for every mode except SINGLE_MODE and
	 * UPPERCASE_MODE.
	 */
	private char[] charValues;
	/**
	 * Stays 0 until setMaximumLength is called, and the key filters consume any character once the
	 * text length reaches it, so with 0 no filtered key gets through.
	 */
	private int maximumLength;
	private String dateFormat;
	/**
	 * Set only in TARJETA_TRIBUTARIA_MODE by keyReleased, and cleared only by reset.
	 */
	private String rfcValue;
	private String nombreValue;
	private boolean enabledCutAndPaste;
	/**
	 * setMode runs first and calls reset, which calls setEnabled and setText before the listeners
	 * are added; the fields are then set again to their defaults.
	 */
	public TextFieldSAT(int mode){
		super();
		setMode(mode);
		charValues = null;
		maximumLength = 0;
		dateFormat = "";
		rfcValue = "";
		nombreValue = "";
		enabledCutAndPaste = false;
		addFocusListener(this);
		addKeyListener(this);
		addMouseListener(this);
		setBackground(new Color(255,255,255));
		setFont(new Font("SansSerif",Font.PLAIN,11));
		setForeground(new Color(0,0,0));
	}
	public void focusGained(FocusEvent evt){
		if(mode==AMOUNT_MODE){
			// Strips everything but the NUMERIC characters so the text that getAmount produced on
			// the last focus loss can be edited as plain digits.
			setText(ToolkitSAT.removeStrangeCharacters(getText(),ToolkitSAT.NUMERIC));
		}
	}
	public void focusLost(FocusEvent evt){
		if(mode==SINGLE_MODE){
			setText(ToolkitSAT.getTrimString(ToolkitSAT.removeStrangeCharacters(getText(),charValues)));
		}if(mode==UPPERCASE_MODE){
			setText(ToolkitSAT.getTrimString(ToolkitSAT.removeStrangeCharacters(getText().toUpperCase(),charValues)));
		}if(mode==AMOUNT_MODE){
			setText(ToolkitSAT.getAmount(ToolkitSAT.getTrimString(ToolkitSAT.removeStrangeCharacters(getText(),ToolkitSAT.NUMERIC))));
		}if(mode==DATE_MODE){
			String aux = new String(ToolkitSAT.NUMERIC)+"/";
			// Keeps only digits and '/', then parses with getCalendar and rebuilds the text with
			// getStringDate; when that returns null the stripped text stays.
			setText(ToolkitSAT.removeStrangeCharacters(getText(),aux.toCharArray()));
			aux = ToolkitSAT.getStringDate(ToolkitSAT.getCalendar(getText(),dateFormat),dateFormat);
			if(aux!=null){
				setText(aux);
			}
		}if(mode==TARJETA_TRIBUTARIA_MODE){
			setText(getText().toUpperCase());
		}
	}
	public char[] getCharValues(){
		// Amount and date modes ignore the stored field and report the fixed numeric set the
		// filters actually use.
		if((mode==AMOUNT_MODE)||(mode==DATE_MODE)){
			return ToolkitSAT.NUMERIC;
		}else
		return charValues;
	}
	public String getDateFormat(){
		if(mode==DATE_MODE){
			return dateFormat;
		}else
		return "";
	}
	public int getMaximumLength(){
		if(mode==DATE_MODE){
			// In date mode the limit is the format's length, so "dd/mm/aaaa" gives 10.
			return dateFormat.length();
		}else
		return maximumLength;
	}
	public int getMode(){
		return mode;
	}
	public String getNombre(){
		return nombreValue;
	}
	public String getRFC(){
		return rfcValue;
	}
	public boolean isEnabledCutAndPaste(){
		return enabledCutAndPaste;
	}
	public void keyPressed(KeyEvent evt){
		// With cut and paste enabled, Ctrl+C and Ctrl+V return here and are not filtered;
		// otherwise they go on through the checks below.
		if(evt.isControlDown()&&(evt.getKeyCode()==KeyEvent.VK_C||evt.getKeyCode()==KeyEvent.VK_V)&&enabledCutAndPaste){
		  	return;
		}if((evt.getKeyCode()==KeyEvent.VK_ENTER)&&!(mode==TARJETA_TRIBUTARIA_MODE)){
			// Enter moves focus on in every mode but TARJETA_TRIBUTARIA_MODE.
			transferFocus();
	  	}if((evt.getKeyCode()==KeyEvent.VK_SHIFT)||(evt.getKeyCode()==KeyEvent.VK_ALT)||(evt.getKeyCode()==KeyEvent.VK_ALT_GRAPH)||
		(evt.getKeyCode()==KeyEvent.VK_CONTROL)||(evt.getKeyCode()==KeyEvent.VK_ENTER)||(evt.getKeyCode()==KeyEvent.VK_BACK_SPACE)||
		(evt.getKeyCode()==KeyEvent.VK_LEFT)||(evt.getKeyCode()==KeyEvent.VK_RIGHT)||(evt.getKeyCode()==KeyEvent.VK_TAB)||
		(evt.getKeyCode()==KeyEvent.VK_DELETE)||(evt.getKeyCode()==KeyEvent.VK_HOME)||(evt.getKeyCode()==KeyEvent.VK_END)){
	  	}else{
			// Only keys outside the editing and navigation list above reach these filters, so
			// Backspace, Delete and the arrow keys still work when the field is full.
			if(mode==SINGLE_MODE){
				if((getText().length()>=maximumLength)||
				   !ToolkitSAT.isCharacterAccept(evt.getKeyChar(),charValues)){
					evt.consume();
				}
			}if(mode==UPPERCASE_MODE){
				// The character is upper-cased only if the upper-case form is allowed; the check
				// below then tests the possibly changed character. With a set holding only 'A',
				// typing 'a' becomes 'A' and is kept.
				if(ToolkitSAT.isCharacterAccept(Character.toUpperCase(evt.getKeyChar()),charValues)){
					evt.setKeyChar(Character.toUpperCase(evt.getKeyChar()));
				}if((getText().length()>=maximumLength)||
				!ToolkitSAT.isCharacterAccept(evt.getKeyChar(),charValues)){
					evt.consume();
				}
			}if(mode==AMOUNT_MODE){
				if((getText().length()>=maximumLength)||
				 !ToolkitSAT.isCharacterAccept(evt.getKeyChar(),ToolkitSAT.NUMERIC)){
					evt.consume();
				}
			}if(mode==DATE_MODE){
				if((getText().length()>=dateFormat.length())||
				 !ToolkitSAT.isCharacterAccept(evt.getKeyChar(),ToolkitSAT.NUMERIC)){
					evt.consume();
				}
			}if(mode==TARJETA_TRIBUTARIA_MODE){
				evt.setKeyChar(Character.toUpperCase(evt.getKeyChar()));
			}
		}
	}
	public void keyReleased(KeyEvent evt){
		// When F7 or Escape is released while the text equals one of several fixed strings, a
		// message dialog is shown, and the mode-based handling below still runs.
		if(evt.getKeyCode()==KeyEvent.VK_F7&&getText().toUpperCase().equals("COOKIEMONSTER")){
			OptionPaneSAT.showMessageDialog(OptionPaneSAT.getFrameForComponent(getParent()),"Ing. Juan Pérez Gómez [Escuela Ejemplo]\nAnálisis, diseño y programación","Validación de datos");
		}if((evt.getKeyCode()==KeyEvent.VK_ESCAPE)&&getText().toUpperCase().equals("PEGJ800101AA1")){
			OptionPaneSAT.showMessageDialog(OptionPaneSAT.getFrameForComponent(getParent()),"Ing. Juan Pérez Gómez\nAnálisis, diseño y programación","Validación de datos");
		}if((evt.getKeyCode()==KeyEvent.VK_ESCAPE)&&getText().toUpperCase().equals("LORL700101BB2")){
			OptionPaneSAT.showMessageDialog(OptionPaneSAT.getFrameForComponent(getParent()),"Ing. Luis López Ramírez\nAnálisis y diseño","Validación de datos");
		}if((evt.getKeyCode()==KeyEvent.VK_ESCAPE)&&getText().toUpperCase().equals("MATC800202CC3")){
			OptionPaneSAT.showMessageDialog(OptionPaneSAT.getFrameForComponent(getParent()),"Lic. Carlos Martínez Torres\nIngeniería del proyecto","Validación de datos");
		}if((evt.getKeyCode()==KeyEvent.VK_ESCAPE)&&getText().toUpperCase().equals("HEDP700303DD4")){
			OptionPaneSAT.showMessageDialog(OptionPaneSAT.getFrameForComponent(getParent()),"Ing. Pedro Hernández Díaz\nLíder de proyecto","Validación de datos");
		}if((evt.getKeyCode()==KeyEvent.VK_ESCAPE)&&getText().toUpperCase().equals("GACM700404EE5")){
			OptionPaneSAT.showMessageDialog(OptionPaneSAT.getFrameForComponent(getParent()),"Lic. Miguel García Castro\nResponsable del proyecto","Validación de datos");
		}if((evt.getKeyCode()==KeyEvent.VK_ESCAPE)&&getText().toUpperCase().equals("SAVR690505FF6")){
			OptionPaneSAT.showMessageDialog(OptionPaneSAT.getFrameForComponent(getParent()),"Ing. Raúl Sánchez Vega\nIngeniería del proyecto","Validación de datos");
		}if((evt.getKeyCode()==KeyEvent.VK_ESCAPE)&&getText().toUpperCase().equals("FERA770606GG7")){
			OptionPaneSAT.showMessageDialog(OptionPaneSAT.getFrameForComponent(getParent()),"Lic. Andrés Felipe Reyes Flores\nIngeniería del proyecto","Validación de datos");
		}if((mode==DATE_MODE)&&(evt.getKeyCode()!=KeyEvent.VK_BACK_SPACE)){
			// For "mm/aaaa" and "dd/mm/aaaa", typing "12" turns the text into "12/".
			if((dateFormat.equals("mm/aaaa")||dateFormat.equals("dd/mm/aaaa"))&&
			 getText().length()==2&&
			 getText().charAt(0)!='/'&&
			 getText().charAt(1)!='/'){
				setText(getText()+"/");
				setCaretPosition(getText().length());
		  	}if((dateFormat.equals("aaaa/mm")||dateFormat.equals("aaaa/mm/dd"))&&
			 getText().length()==4&&
			 getText().charAt(0)!='/'&&
			 getText().charAt(1)!='/'&&
			 getText().charAt(2)!='/'&&
			 getText().charAt(3)!='/'){
				setText(getText()+"/");
				setCaretPosition(getText().length());
		  	}if((dateFormat.equals("dd/mm/aaaa"))&&
			 getText().length()==5&&
			 getText().charAt(0)!='/'&&
			 getText().charAt(1)!='/'&&
			 getText().charAt(2)=='/'&&
			 getText().charAt(3)!='/'&&
			 getText().charAt(4)!='/'){
				setText(getText()+"/");
				setCaretPosition(getText().length());
		  	}if((dateFormat.equals("aaaa/mm/dd"))&&
			 getText().length()==7&&
			 getText().charAt(0)!='/'&&
			 getText().charAt(1)!='/'&&
			 getText().charAt(2)!='/'&&
			 getText().charAt(3)!='/'&&
			 getText().charAt(4)=='/'&&
			 getText().charAt(5)!='/'&&
			 getText().charAt(6)!='/'){
				setText(getText()+"/");
				setCaretPosition(getText().length());
			}
		}if(mode==TARJETA_TRIBUTARIA_MODE){
			try{
				// Any exception thrown while building, configuring or filling the RFC object, or
				// while taking substrings, is caught and ignored, leaving the text as typed.
				RFC rfc = new RFC(RFC.NORMAL_TYPE);
				rfc.setMinimumLength(13);
				// Full card read: the RFC follows '%', the name follows the RFC
				if((getText().length()>=92)&&
				 (getText().indexOf('%')!=-1)){
					// If '%' is at index 0, the RFC is characters 1 to 13 and the name is the 43
					// characters from index 15; the character at index 14 is skipped.
					rfc.setValue(getText().substring(1+getText().indexOf('%'),1+getText().indexOf('%')+13).toUpperCase());
					rfcValue = getText().substring(1+getText().indexOf('%'),1+getText().indexOf('%')+13).toUpperCase();
					nombreValue = getText().substring(1+13+1+getText().indexOf('%'),1+13+1+getText().indexOf('%')+43).toUpperCase();
				}else
				if(getText().length()>=(13+12)){
					rfc.setValue(getText().substring(0,13).toUpperCase());
					rfcValue = getText().substring(0,13).toUpperCase();
					nombreValue = "";
				}if((rfcValue.length()!=0)||
				(nombreValue.length()!=0)){
					// After a read, the field shows just the RFC and is locked and disabled until
					// reset is called.
					setText(rfcValue);
					setCaretPosition(0);
					setEditable(false);
					setEnabled(false);
					transferFocus();
				}
			}catch(Exception ex){}
		}
	}
	public void keyTyped(KeyEvent evt){
		// Backspace is let through here because the length check would otherwise block deleting at
		// the limit.
		if(evt.getKeyChar()==KeyEvent.VK_BACK_SPACE){
			return;
		}else
		if(mode==SINGLE_MODE){
			if((getText().length()>=maximumLength)||
			   !ToolkitSAT.isCharacterAccept(evt.getKeyChar(),charValues)){
				evt.consume();
			}
		}else
		if(mode==UPPERCASE_MODE){
			if(ToolkitSAT.isCharacterAccept(Character.toUpperCase(evt.getKeyChar()),charValues)){
				evt.setKeyChar(Character.toUpperCase(evt.getKeyChar()));
			}if((getText().length()>=maximumLength)||
			!ToolkitSAT.isCharacterAccept(evt.getKeyChar(),charValues)){
				evt.consume();
			}
		}else
		if(mode==AMOUNT_MODE){
			if((getText().length()>=maximumLength)||
			 !ToolkitSAT.isCharacterAccept(evt.getKeyChar(),ToolkitSAT.NUMERIC)){
				evt.consume();
			}
		}else
		if(mode==DATE_MODE){
			if((getText().length()>=dateFormat.length())||
			 !ToolkitSAT.isCharacterAccept(evt.getKeyChar(),ToolkitSAT.NUMERIC)){
				evt.consume();
			}
		}else
		if(mode==TARJETA_TRIBUTARIA_MODE){
			evt.setKeyChar(Character.toUpperCase(evt.getKeyChar()));
		}
	}
	public void mouseClicked(MouseEvent evt){}
	public void mouseEntered(MouseEvent evt){}
	public void mouseExited(MouseEvent evt){}
	public void mousePressed(MouseEvent evt){}
	public void mouseReleased(MouseEvent evt){
		// Blocks the platform popup menu on release unless cut and paste is enabled.
		if(evt.isPopupTrigger()&&!enabledCutAndPaste){
			evt.consume();
		}
	}

	/**
	 * Besides clearing the card values, this undoes the lock applied after a
	 * TARJETA_TRIBUTARIA_MODE read.
	 */
	public void reset(){
		rfcValue = "";
		nombreValue = "";
		setEditable(true);
		setEnabled(true);
		setText("");
	}
	public void setCharValues(char[] charValues){
		if(mode==SINGLE_MODE||mode==UPPERCASE_MODE){
			// An empty array is stored as null, the same as no array.
			if(charValues==null||charValues.length==0){
				this.charValues = null;
			}else
			this.charValues = charValues;
		}else
		this.charValues = null;
	}
	public void setDateFormat(String dateFormat){
		// A format is kept only in date mode and only when isDateFormatAccept allows it; anything
		// else becomes "", which gives a date length limit of 0.
		if(mode==DATE_MODE&&ToolkitSAT.isDateFormatAccept(dateFormat))
		this.dateFormat = dateFormat;
		else
		this.dateFormat = "";
	}
	public void setEnabled(boolean enabled){
		if(enabled){
			setBackground(new Color(255,255,255));
		}else{
		  	// Gray marks the disabled state, and a darker gray is used when the version string
		  	// sorts before "1.2.0" as a string. Any Throwable from reading or comparing the
		  	// property, such as a null value, is ignored.
		  	setBackground(new Color(235,235,235));
		  	try{
			  	if(System.getProperty("java.version").compareTo("1.2.0")<0){
				  	setBackground(new Color(165,165,165));
			  	}
		  	}catch(Throwable thr){}
		}
		super.setEnabled(enabled);
	}
	public void setEnabledCutAndPaste(boolean enabledCutAndPaste){
		this.enabledCutAndPaste = enabledCutAndPaste;
	}
	public void setMaximumLength(int maximumLength){
		if((mode==SINGLE_MODE)||(mode==UPPERCASE_MODE)||
		   (mode==AMOUNT_MODE)){
			// Values of zero or less become 0, and date and TARJETA_TRIBUTARIA modes always get 0,
			// since date mode takes its limit from the format.
			if(maximumLength>0)
			this.maximumLength = maximumLength;
			else
			this.maximumLength = 0;
		}else
		this.maximumLength = 0;
	}
	public void setMode(int mode){
		// Calls reset first, so switching mode also clears any card values and re-enables the
		// field.
		reset();
		if(mode==SINGLE_MODE||mode==UPPERCASE_MODE||mode==AMOUNT_MODE||mode==DATE_MODE||mode==TARJETA_TRIBUTARIA_MODE)
		this.mode = mode;
		else
		this.mode = SINGLE_MODE;
		charValues = null;
		maximumLength = 0;
		dateFormat = "";
	}
}
