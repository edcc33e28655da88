package COM.elrorio.util.customizer;

import java.awt.AWTEvent;
import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.io.Serializable;
import java.util.Date;
import java.util.EmptyStackException;

/**
 * The date textfield allows an applet or application to show a date. It creates an instance of date
 * textfield with month, day and year fields. The validation on any field is based on values set
 * in other fields.
 * <P>
 * The minimum and maximum values always get applied on the joint or combined date field having
 * format MM/DD/YY or DD/MM/YY or YY/MM/DD.
 */
public class CustomizerDateTextField extends CustomizerFormattedTextField implements Serializable {

   private static Font font = null;
   /**
    * When true, every typed digit runs validateNow.
    */
   private boolean bValidation = true;
   /**
    * Empty means no bound; otherwise the value is held as MM/DD/YY whatever dateFormat is.
    */
   private String min = "";
   private String max = "";

  /**
   * flag used as a bit mask for marking invalid day
   */
  public static final int INVALID_DAY = 1;
  /**
   * flag used as a bit mask for marking invalid month
   */
  public static final int INVALID_MONTH = 2;
  /**
   *  flag used as a bit mask for marking date beyond the range 
       of set minimum and maximum dates
  */
  public static final int DATE_OUT_OF_RANGE = 4;
  /**
   * flag used as a bit mask for marking incomplete date
   */
  public static final int INCOMPLETE_DATE = 8;
  /**
   * flag used as a bit mask for marking invalid year.
   */
  public static final int INVALID_YEAR = 16;

  private int dateFormat = 1000;
  /**
   * identifies display date as MM/DD/YY format
   */
  public static final int MM_DD_YY = 1000;
  /**
   * identifies displayed date as DD/MM/YY format
   */
  public static final int DD_MM_YY = 1001;
  /**
   * identifies displayed date as YY/MM/DD format
   */
  public static final int YY_MM_DD = 1002;
  /**
   * the user specified number(ID) associated with this text-field
   */
  public int nTextFieldId = -1;
  char widgetEchoChar;

 /**
  * constructs a default CustomizerDateTextField
  *
  */
  public CustomizerDateTextField() {
    // dateFormat is always MM_DD_YY here, and every case sets the same blank mask. The key
    // handling relies on its slashes being at 2 and 5 and on its length of 8.
    super("99/99/99");//NOI18N

    try {
      //date format
      switch (dateFormat){
        case MM_DD_YY:
          this.setText("  /  /  ");/*NOI18N*/
          mask = "  /  /  ";/*NOI18N*/
          break;
        case DD_MM_YY:
          this.setText("  /  /  ");/*NOI18N*/
          mask = "  /  /  ";/*NOI18N*/
          break;
        case YY_MM_DD:
          this.setText("  /  /  ");/*NOI18N*/
          mask = "  /  /  ";/*NOI18N*/
          break;
        default:
          this.setText("  /  /  ");/*NOI18N*/
          mask = "  /  /  ";/*NOI18N*/
        }//switch
    } catch(EmptyStackException e) {
      System.out.println("An exception occurred: " + e.getMessage()); //NOI18N
    }//catch
    // Makes processKeyEvent receive key events even when no KeyListener is registered.
    enableEvents(AWTEvent.KEY_EVENT_MASK);
  }//CustomizerDateTextField constructor

 /**
  * constructs a default CustomizerDateTextField
  * @param nTextFieldId identifies the user specified number(ID) associated with
  *               this text-field
  */
  public CustomizerDateTextField(int nTextFieldId) {
    super("99/99/99");//NOI18N

    try {
      //date format
      switch (dateFormat) {
        case MM_DD_YY:
          mask = "  /  /  ";/*NOI18N*/
          break;
        case DD_MM_YY:
          mask = "  /  /  ";/*NOI18N*/
          break;
        case YY_MM_DD:
          mask = "  /  /  ";/*NOI18N*/
          break;
        default:
          mask = "  /  /  ";/*NOI18N*/
        }//switch
    } catch (EmptyStackException e) {
      System.out.println("An exception occurred: " + e.getMessage()); //NOI18N
    }//catch
    this.nTextFieldId = nTextFieldId;
    enableEvents(AWTEvent.KEY_EVENT_MASK);
  }//CustomizerDateTextField constructor  

 /**
  * sets minimum date allowable for the date-text-field, takes year,
  * month and day into account when specifying minimum date
  * @param min specifies minimum date
  * @return  indicates if the operation was successful or not
  * @exception controls invalid dates
  */
  public boolean setMin(String min) throws Exception{
    return this.setMinimumDateImpl(min);
  }//setMin
  
 /**
  * sets minimum date allowable for the date-text-field, takes year,
  * month and day into account when specifying minimum date
  * @param min specifies minimum date
  * @return  indicates if the operation was successful or not
  * @exception controls invalid dates
  */
  public boolean setMinimumDate(String min) throws Exception{
    return this.setMinimumDateImpl(min);
  }//setMinimumDate
  
  // absorbs the impl in this private method
  private boolean setMinimumDateImpl(String min) throws Exception{
     // validate parses min in the current display order and also checks it against the min and max
     // already set. A new minimum outside the existing range is rejected, and nothing is stored.
     if (this.isValidDate(min)) {
    /*If Date Format is DD/MM/YY, then swap day and month of min*/
    switch (dateFormat){
    case DD_MM_YY:
      min = new String(min.substring(3, 5) + "/" + //NOI18N
        min.substring(0, 2) + "/" + min.substring(6)); //NOI18N
      break;
    /*If Date format is YY/MM/DD, order is rearranged*/
    case YY_MM_DD:
      // Example: "07/12/25" in YY/MM/DD is stored as "12/25/07".
      min = new String(min.substring(3, 5) + "/" + //NOI18N
        min.substring(6) + "/" + min.substring(0, 2)); //NOI18N
      break;
    }//switch
    // The bound is always stored as MM/DD/YY, whatever the display format; validate, validateNow
    // and the getters read it in that order. Example: with DD_MM_YY, "25/12/07" is stored as
    // "12/25/07".
    this.min = min;
    return true;
    }
    else {
      return false;
    }
  }
  
  
  
 /**
  * sets minimum date allowable using java.util.Date object.
  * @param date specifies minimum date
  */
  public void setMin(Date date) {
    setMinimumDateImpl(date);
  }//setMin(Date)
  
 /**
  * sets minimum date allowable using java.util.Date object.
  * @param date specifies minimum date
  */
  public void setMinimumDate(Date date) {
    setMinimumDateImpl(date);
  }//setMinimumDate(Date)

  /**
   * getMonth is zero-based and getYear counts from 1900, cut to two digits. Example: 5 March 2007
   * gives month 2 and year 107, stored as "03/05/07". This path skips validation and the range
   * check, and a null date throws NullPointerException.
   */
  private void setMinimumDateImpl(Date date) {
    String minim = "";
    if (date.getMonth()+1 > 9){
      minim = minim.concat(date.getMonth()+1 + "/");  //NOI18N
    }//if month
    else {
      minim = minim.concat("0" + (date.getMonth()+1) + "/"); //NOI18N
    }//else month
    if (date.getDate() > 9) {
      minim = minim.concat(date.getDate() + "/"); //NOI18N
    }//if day
    else {
      minim = minim.concat("0" + date.getDate() + "/"); //NOI18N
    }//else day
    if (date.getYear() % 100 > 9) {
      minim = minim.concat(date.getYear() % 100 + ""); //NOI18N
    }//if year
    else {
      minim = minim.concat("0" + date.getYear() % 100); //NOI18N
    }//else year
    min = minim;
  }//setMinimumDate(Date)

 /**
  * gets minimum date allowable for the date-text-field
  * @return String containing minimum date in the current format
  */
  public String getMin() {
    return getMinimumDateImpl();
  }
  
 /**
  * gets minimum date allowable for the date-text-field
  * @return String containing minimum date in the current format
  */
  public String getMinimumDate() {
    return getMinimumDateImpl();
  }
  
  // absorbs the impl in this private method
  private String getMinimumDateImpl(){
    if (!min.equals("")) { /*NOI18N*/
      /*If Date Format is DD/MM/YY, then swap day and month of min*/
      switch (dateFormat) {
      case DD_MM_YY:
        return new String( min.substring(3, 5) + "/" + min.substring(0, 2) + "/" + min.substring(6));/*NOI18N*/
      /*If Date Format is YY/MM/DD, then reverse the order of min*/
      case YY_MM_DD:
        return new String( min.substring(6) + "/" + min.substring(0, 2) + "/" + min.substring(3, 5));/*NOI18N*/
      }//switch
    }//if
    return min;
  }//getMinimumDate

 /**
  * sets flag for providing keystroke validation to each date-text-field
  * @param bValidation validation flag (y/n)
  */
  public void setValidation(boolean bValidation) {
    setKeyStrokeValidationImpl(bValidation);
  }//setValidation
  
 /**
  * sets flag for providing keystroke validation to each date-text-field
  * @param bValidation keystroke validation flag (y/n)
  */
  public void setKeyStrokeValidation(boolean bValidation) {
    setKeyStrokeValidationImpl(bValidation);
  }
  
  private void setKeyStrokeValidationImpl(boolean bValidation) {
    this.bValidation = bValidation;
  }

 /**
  * gets the keystroke validation status for each date-text-field
  * @return boolean indicating validation status (y/n)
  */
  public boolean getValidation() {
    return getKeyStrokeValidationImpl();
 }//getValidation
 
 /**
  * gets the keystroke validation status for each date-text-field
  * @return boolean indicating keystroke validation status (y/n)
  */
  public boolean getKeyStrokeValidation() {
    return getKeyStrokeValidationImpl();
  }//getKeyStrokeValidation
  
  private boolean getKeyStrokeValidationImpl() {
    return bValidation;
  }//getKeyStrokeValidation

 /**
  * returns a java.util.Date object based on the current date format and date
  * format of the date-text-field
  * @return Date of the date-text-field, return null if the date field is invalid
  * @exception controls invalid dates
  */
  public Date getDate() throws Exception{
   if (this.validateDateTextField() == 0) {
   // The Date(int, int, int) constructor takes the year as an offset from 1900 and a zero-based
   // month, hence the -1. The two-digit year field is passed unchanged, so "03/05/07" gives the
   // arguments 7, 2, 5.
   switch (dateFormat) {
      case MM_DD_YY:
/*Counting starts from 0; format is MM/DD/YY*/
        Date date = new Date(Integer.valueOf(getText().substring(6)).intValue(),//Year(YY)
          Integer.valueOf(getText().substring(0, 2)).intValue()-1,//Month(MM)
          Integer.valueOf(getText().substring(3, 5)).intValue());//Day(DD)
        return date;
      case DD_MM_YY:
/*Counting starts from 0; format is DD/MM/YY*/
        date = new Date(Integer.valueOf(getText().substring(6)).intValue(),//Year(YY)
          Integer.valueOf(getText().substring(3, 5)).intValue()-1,//Month(MM)
          Integer.valueOf(getText().substring(0, 2)).intValue());//Day(DD)
        return date;
      case YY_MM_DD:
/*Counting starts from 0; format is YY/MM/DD*/
        date = new Date(Integer.valueOf(getText().substring(0, 2)).intValue(),//Year(YY)
          Integer.valueOf(getText().substring(3, 5)).intValue()-1, //Month(MM)
          Integer.valueOf(getText().substring(6)).intValue());//Day(DD)
        return date;
      }//switch
  }//if
  else {
    return null;
  }//else    
  // Reached only when dateFormat is none of the three format constants.
  return null;
}
  
 /**
  * returns the date format for the date-text-field
  * @return date format
  */
  public int getDateFormat() {
    return dateFormat;
  }//getDateFormat

 /**
  * sets the date format for the date-text-field
  *
  */
  public void setDateFormat(int format) {
    dateFormat = format;
    // The text is not rearranged; validateNow rereads the same digits in the new field order. min
    // and max need no change, since they are kept as MM/DD/YY. With a value other than the three
    // constants, no field switch matches, the fields stay 0, and validate reports INVALID_DAY and
    // INVALID_MONTH.
    validateNow();
  }//setDateFormat
  
 /**
  * sets maximum date allowable for the date-text-field, takes year,
  * month and day into account when specifying maximum date
  * @param max specifies maximum date
  * @return  indicates if the operation was successful or not
  */
  public boolean setMax(String max) throws Exception{
    return this.setMaximumDateImpl(max);
  }
 
 /**
  * sets maximum date allowable for the date-text-field, takes year,
  * month and day into account when specifying maximum date
  * @param max specifies maximum date
  * @return  indicates if the operation was successful or not
  */
  public boolean setMaximumDate(String max) throws Exception{
    return this.setMaximumDateImpl(max);
  }
  
  // absorbs the impl. in this private method
  private boolean setMaximumDateImpl(String max) throws Exception{
      if(this.isValidDate(max)) {
    /*If Date Format is DD/MM/YY, then swap day and month of max*/
    switch (dateFormat){
    case DD_MM_YY:
      max = new String(max.substring(3, 5) + "/" + //NOI18N
        max.substring(0, 2) + "/" + max.substring(6)); //NOI18N
      break;
    /*If Date format is YY/MM/DD, order is rearranged*/
    case YY_MM_DD:
      max = new String(max.substring(3, 5) + "/" + //NOI18N
        max.substring(6) + "/" + max.substring(0, 2)); //NOI18N
      break;
    }//switch
    // The bound is stored as MM/DD/YY, the same as min, whatever the display format.
    this.max = max;
    return true;
    }//if
  else {
    return false;
  }//else
  }//setMax

 /**
  * sets maximum date allowable using java.util.Date object.
  * @param date specifies maximum date
  */
  public void setMax(Date date) {
    setMaximumDateImpl(date);
  }//setMax(Date)

 /**
  * sets maximum date allowable using java.util.Date object.
  * @param date specifies maximum date
  */
  public void setMaximumDate(Date date) {
    setMaximumDateImpl(date);
  }//setMaximumDate(Date)
  
  // absorbs the impl. in this private method  
  private void setMaximumDateImpl(Date date) {
    // Builds MM/DD/YY in the same way as setMinimumDateImpl(Date), with no validation or range
    // check.
    String maxim = "";
    if (date.getMonth()+1 > 9){
      maxim = maxim.concat(date.getMonth()+1 + "/"); //NOI18N
    }//if month
    else {
      maxim = maxim.concat("0" + (date.getMonth()+1) + "/"); //NOI18N
    }//else month
    if (date.getDate() > 9) {
      maxim = maxim.concat(date.getDate() + "/"); //NOI18N
    }//if day
    else {
      maxim = maxim.concat("0" + date.getDate() + "/"); //NOI18N
    }//else day
    if (date.getYear() % 100 > 9) {
      maxim = maxim.concat(date.getYear() % 100 + ""); //NOI18N
    }//if year
    else {
      maxim = maxim.concat("0" + date.getYear() % 100); //NOI18N
    }//else year
    max = maxim;
  }//setMaximumDate(Date)

 /**
  * gets maximum date allowable for the date-text-field
  * @return String containing maximum date in the current format
  */
  public String getMax() {
     return getMaximumDateImpl();
  }
  
 /**
  * gets maximum date allowable for the date-text-field
  * @return String containing maximum date in the current format
  */
  public String getMaximumDate() {
     return getMaximumDateImpl();
  }
  
  // absorbs the impl in this private method
  private String getMaximumDateImpl(){
      if (!max.equals("")){  //NOI18N
          /*If Date Format is DD/MM/YY, then swap day and month of Max*/
    switch (dateFormat){
    case DD_MM_YY:
      return new String( max.substring(3, 5) + "/" + max.substring(0, 2) + "/" + max.substring(6));/*NOI18N*/
    /* If Date Format is YY/MM/DD, then reverse the order of Max*/
    case YY_MM_DD:
      return new String( max.substring(6) + "/" + max.substring(0, 2) + "/" + max.substring(3, 5));/*NOI18N*/
    }//switch
  }//if
  return max;
  }

 /**
  * returns the month part of the current text
  * @return String containing current month
  */
  public String getCurrentMonth() {
    // Any format other than the two listed reads the MM/DD/YY positions.
    switch (dateFormat){
    case DD_MM_YY:
          /*format is ddmmyy*/
      return getText().substring(3, 5);
    case YY_MM_DD:
          /*format is yymmdd*/
      return getText().substring(3, 5);
    }//switch
    return getText().substring(0, 2);
  }//getCurrentMonth

 /**
  * returns the day part of the current text
  * @return String containing current day
  */
  public String getCurrentDay() {
    switch (dateFormat){
    case DD_MM_YY:
          /*format is ddmmyy*/
      return getText().substring(0, 2);
    case YY_MM_DD:
          /*format is yymmdd*/
      return getText().substring(6);
    }//switch
    return getText().substring(3, 5);
  }//getCurrentDay

 /**
  * returns the current year
  * @return String containing current year
  */
  public String getCurrentYear() {
    switch (dateFormat){
    case DD_MM_YY:
          /*format is ddmmyy*/
      return getText().substring(6);
    case YY_MM_DD:
          /*format is yymmdd*/
      return getText().substring(0, 2);
    }//switch
    return getText().substring(6);
  }//getCurrentYear

  // check whether the supplied date is valid
  private boolean isValidDate(String dateString) throws Exception{
    // Only a result of 0, meaning no flag set, counts as valid.
    int returnCode = this.validate(dateString);
    if (returnCode == 0) {
      return true;
    }//if
    else {
      return false;
    }//else
  }//isValidDate


/**
* perform the validation of this customizer text-field's content.  
* Call the validation method and derive its return code.
* @return integer - the validation result (0 if valid)
* <UL>
* <LI>0 = date is valid
* <LI>1 = day is invalid
* <LI>2 = month is invalid
* <LI>4 = date is out of range
* <LI>8 = one or more fields are negative
* <LI>9 = day is missing
* <LI>10 = month is missing
* <LI>24 = year is missing
* </UL>
* @exception controls invalid dates
*/
public int validateDateTextField() throws Exception{
    // Checks the displayed text in the current format against the min and max.
    return this.validate(getText());
  }//validateDateTextField

// validate all the three text fields and
 // return the bit field error code
 int validate(String currentText) throws Exception{
      int error = 0;
      int day = 0;
      int minDay = -1;
      int maxDay = -1;
      int month = 0;
      int minMonth = -1;
      int maxMonth = -1;
      int year = 0;
      int minYear = -1;
      int maxYear = -1;
    try{
    switch (dateFormat){

     case MM_DD_YY: //default format
      month = Integer.valueOf(currentText.substring(0, 2)).intValue();
      break;
    case DD_MM_YY:
      month = Integer.valueOf(currentText.substring(3, 5)).intValue();
      break;
    case YY_MM_DD:
      month = Integer.valueOf(currentText.substring(3, 5)).intValue();
      break;
    }//switch  
      }
      catch(Exception e){
        // 10 is INVALID_MONTH + INCOMPLETE_DATE. A field holding a blank, such as " 5", fails
        // Integer.valueOf and ends here. Fields are read month, day, year whatever the display
        // order, so only the first unreadable one is reported.
        return 10;
      }//catch
      try{
      switch (dateFormat){
      case MM_DD_YY: //default format
      day = Integer.valueOf(currentText.substring(3, 5)).intValue();
      break;
    case DD_MM_YY:
      day = Integer.valueOf(currentText.substring(0, 2)).intValue();
      break;
    case YY_MM_DD:
      day = Integer.valueOf(currentText.substring(6)).intValue();
      break;//switch
  }
      }
      catch(Exception e){
        // 9 is INVALID_DAY + INCOMPLETE_DATE.
        return 9;
      }//catch
      try{
      switch (dateFormat){
      case MM_DD_YY: //default format
      year = Integer.valueOf(currentText.substring(6)).intValue();   //format is yy
      break;
      case DD_MM_YY:
      year = Integer.valueOf(currentText.substring(6)).intValue();  //format is yy
      break;
      case YY_MM_DD:
      year = Integer.valueOf(currentText.substring(0, 2)).intValue();  //format is yymmdd
      break;
  }
      }
      catch(Exception e){
        // 24 is INVALID_YEAR + INCOMPLETE_DATE.
        return 24;
      }//catch

// validate the contents of the text fields
    if (day>=0 && month>=0 && year>=0) { 

          String minText = new String(this.min);
      if (!minText.equals("")){ //NOI18N
      minMonth = Integer.valueOf(minText.substring(0, 2)).intValue();
      minDay = Integer.valueOf(minText.substring(3, 5)).intValue();
      minYear = Integer.valueOf(minText.substring(6)).intValue();
      }//if

      String maxText = new String (this.max);
      if (!maxText.equals("")){ //NOI18N
      maxMonth = Integer.valueOf(maxText.substring(0, 2)).intValue();
      maxDay = Integer.valueOf(maxText.substring(3, 5)).intValue();
      maxYear = Integer.valueOf(maxText.substring(6)).intValue();
      }//if

      // Each flag is added at most once, so the sum equals the bitwise OR. Example: "02/30/07"
      // gives 1, and "13/32/07" gives 3.
      if (day>=1 && day<=31) {
        if (day==31 && (month==2 || month==4 || month==6 || month==9 || month==11)) {
          error = error+INVALID_DAY;
        }//if
        else if (day==30 && month==2) {
          error=error+INVALID_DAY;
        }//if
       else if (day==29 && month==2 && !isLeapYear(year)) {
          error=error+INVALID_DAY;
        }//if
      }//if
      else {
        error = error+INVALID_DAY;              //invalid day
      }//else

    if (month<1 || month>12) {
          error = error+INVALID_MONTH;              //invalid month
      }//if
    // The range test compares year, then month, then day, on two-digit values, so 99 counts as
    // later than 00. It returns on the first violation, keeping the day and month bits already
    // added. The maximum is not checked when the minimum fails.
    if (!minText.equals("")){ //NOI18N
     if (minYear>year) {
      return error+DATE_OUT_OF_RANGE;
    }//if
    else if (minYear==year && minMonth>month) {
        return error+DATE_OUT_OF_RANGE;
    }//if
    else if (minYear==year && minMonth==month && minDay>day) {
      return error+DATE_OUT_OF_RANGE;
    }//if
    }//if
    if (!maxText.equals("")) { //NOI18N
    if (maxYear<year) {
      return error+DATE_OUT_OF_RANGE;
    }//if
    else if (maxYear==year && maxMonth<month) {
        return error+DATE_OUT_OF_RANGE;
    }//if
    else if (maxYear==year && maxMonth==month && maxDay<day) {
      return error+DATE_OUT_OF_RANGE;
    }//if
    }//if
    return error;
    }//if
      else {
        error = error+INCOMPLETE_DATE;
      }//else
      return error;
  }//validate

 // check if the given year is a leap year
  boolean isLeapYear(int year) {
    // The year here is the two-digit field value, so 00 and 04 both count as leap years.
    if (year%4 == 0 && year!=2100) {
      return true;
    }//if
    else {
      return false;
    }//else
  }//isLeapYear


  // implements its own key event processing to support beeps and
  // prevent invalid characters
  protected void processKeyEvent(KeyEvent event) {
  int keyCode = event.getKeyCode();

  // KEY_TYPED is consumed so the character is not inserted again; all edits to the text happen on
  // KEY_PRESSED. The superclass handler is never called, so KeyListeners added to this field are
  // not notified of key events.
  switch (event.getID()) {
        case KeyEvent.KEY_TYPED:
             event.consume();
             break;
        case KeyEvent.KEY_PRESSED:
  if (event.getKeyChar()<'0'||event.getKeyChar()>'9') {
    if (keyCode == KeyEvent.VK_BACK_SPACE) { // backspace
         fieldtext=this.getText();

         // Clamps a caret beyond the text to its end before the caret is used as a substring
         // index.
         if(getSelectionStart()>(fieldtext.length())) {
           select(fieldtext.length(),fieldtext.length());
         }//if

         maskpointer=getSelectionStart();

         // Backspace at position 0 with no selection beeps, and the text is rewritten unchanged.
         if (maskpointer == 0 && getSelectionEnd() == maskpointer) {
           beep();
           }//if
        else if (maskpointer == 0 && getSelectionEnd() >= fieldtext.length() ) {
           fieldtext=new String("  /  /  ");
           }//else if
        else if (maskpointer == 0 && getSelectionEnd() > maskpointer) {
           // The selected characters are replaced by the mask characters at the same positions.
           // The slashes stay at 2 and 5, and the length stays 8.
           fieldtext=new String(mask.substring(0,getSelectionEnd()) + fieldtext.substring(getSelectionEnd()));
           }//else if
        else if (getSelectionEnd()>fieldtext.length()) {
           fieldtext=new String(fieldtext.substring(0,maskpointer) + mask.substring(maskpointer));
           }//else if
        else if (getSelectionEnd()>maskpointer) {
           fieldtext=new String(fieldtext.substring(0,maskpointer)+mask.substring(maskpointer,getSelectionEnd())+fieldtext.substring(getSelectionEnd()));
         }//else if 
          else if (maskpointer==3 || maskpointer==6) {
          fieldtext=new String(fieldtext.substring(0,maskpointer-2)+" "+fieldtext.substring(maskpointer-1));
           maskpointer=maskpointer-2;
         }//else if
         else {
           fieldtext=new String(fieldtext.substring(0,maskpointer-1)+" "+fieldtext.substring(maskpointer));
           maskpointer--;
         }//else
         setText(fieldtext);
         select(maskpointer, maskpointer);

       }//if
       else if (keyCode == KeyEvent.VK_DELETE) { // delete
         fieldtext=this.getText();

         if(getSelectionStart()>(fieldtext.length())) {
           select(fieldtext.length(),fieldtext.length());
         }//if

         maskpointer=getSelectionStart();

         // At the end of the text there is nothing to delete: beep, and the text is rewritten
         // unchanged.
         if (maskpointer == fieldtext.length()) {
           beep();
           }//if
        else if (maskpointer == 0 && getSelectionEnd() >= fieldtext.length() ) {
           fieldtext=new String("  /  /  ");
           }//else if
        else if (maskpointer == 0 && getSelectionEnd() > maskpointer) {
           fieldtext=new String(mask.substring(0,getSelectionEnd()) + fieldtext.substring(getSelectionEnd()));
           }//else if
        else if (getSelectionEnd()>fieldtext.length()) {
           fieldtext=new String(fieldtext.substring(0,maskpointer) + mask.substring(maskpointer));
           }//else if
        else if (getSelectionEnd()>maskpointer) {
           fieldtext=new String(fieldtext.substring(0,maskpointer)+mask.substring(maskpointer,getSelectionEnd())
                     +fieldtext.substring(getSelectionEnd()));
           }//else if
          else if (maskpointer==2 || maskpointer==5) {
          fieldtext=new String(fieldtext.substring(0,maskpointer+1)+" "+fieldtext.substring(maskpointer+2));
           maskpointer++;
          }//else if
         else {
           fieldtext=new String(fieldtext.substring(0,maskpointer)+" "+fieldtext.substring(maskpointer+1));
         }//else
         setText(fieldtext);
         select(maskpointer, maskpointer);
         event.consume();
      }//else if
       break;
    }//if
    else {

      String text=getText();

      // an empty field is always filled from the first position
      if (text.equals("  /  /  ")) {
        select(0,0);
      }//if

      int selectionStart = getSelectionStart();

      // a selected range is replaced by the typed digit followed by the mask
      if (getSelectionEnd() > getSelectionStart()) {
        int selectionEnd = getSelectionEnd();
        // A selection starting on a slash is moved to the next digit, so the typed digit never
        // overwrites a slash.
        if (selectionStart == 2 || selectionStart == 5) {
          selectionStart++;
        }//if
        if (selectionEnd == 2 || selectionEnd == 5) {
          selectionEnd--;
        }//if
        text=new String(text.substring(0,selectionStart) + event.getKeyChar()
                + mask.substring(selectionStart + 1, Math.max(selectionStart + 1, getSelectionEnd()))
                + text.substring(Math.max(selectionStart + 1, getSelectionEnd())));
        setText(text);
        select(selectionStart + 1, selectionStart + 1);
        if (bValidation) {
          validateNow();
        }//if
      }//if

      // determine the selected field in the date (month, day or year)
    switch (selectionStart) {
      case 0:
        if (text.substring(0,1).equals(" ")) {
          if (text.substring(1,2).equals(" ")) {
            text=new String(event.getKeyChar() + " " + text.substring(2));
          }//if
          else {
            text = new String(event.getKeyChar() + text.substring(1));
          }//else
        }//if
        else {
          text=new String(event.getKeyChar() + text.substring(1));
       }//else
        select(1,1);
        break;
       case 1:
       if (text.substring(0,1).equals(" ")) {
          if (text.substring(1,2).equals(" ")) {
            text=new String(" " + event.getKeyChar() + text.substring(2));
          }//if
          else {
            // If the first digit is blank and the second filled, the existing digit moves left and
            // the new one follows it, so a field fills right to left: " 1" plus 2 gives "12".
            text = new String(text.substring(1,2) + event.getKeyChar() + text.substring(2));
          }//else
        }//if
       else {
         text=new String(text.substring(0,1) + event.getKeyChar() + text.substring(2));
       }//else
         select(3,3);
         break;
       // No break: falls through so the digit lands at position 3.
       case 2:
         // if the cursor position is between 2 and 3, it's advanced to 3
         select(3,3);
       case 3:
         if (text.substring(3,4).equals(" ")) {
          if (text.substring(4,5).equals(" ")) { //NOI18N
            text=new String(text.substring(0,3) + event.getKeyChar() + text.substring(4));
          }//if
          else {
            text = new String(text.substring(0,3) + event.getKeyChar() + text.substring(4));
          }//else
        }//if
        else {
          text=new String(text.substring(0,3) + event.getKeyChar() + text.substring(4));
       }//else
        select(4,4);
        break;
      case 4:
        if (text.substring(3,4).equals(" ")) {
          if (text.substring(4,5).equals(" ")) { //NOI18N
            text=new String(text.substring(0,3) + " " + event.getKeyChar() + text.substring(5));
          }//if
          else {
            text = new String(text.substring(0,3) + text.substring(4,5) + event.getKeyChar() + text.substring(5));
          }//else
        }//if
        else {
          text=new String(text.substring(0,4) + event.getKeyChar() + text.substring(5));
       }//else
        select(6,6);
        break;
      // No break: falls through so the digit lands at position 6.
      case 5:
        // if the cursor position is between 5 and 6, it's advanced to 6
        select(6,6);
       case 6:
          if (text.substring(6,7).equals(" ")) {
          if (text.substring(7).equals(" ")) { //NOI18N
            text=new String(text.substring(0,6) + event.getKeyChar() + " ");
          }//if
          else {
            text = new String(text.substring(0,6) + event.getKeyChar() + text.substring(7));
          }//else
        }//if
        else {
          text=new String(text.substring(0,6) + event.getKeyChar() + text.substring(7));
       }//else
        select(7,7);
        break;
      case 7:
      case 8:
        if (text.substring(6,7).equals(" ")) {
          if (text.substring(7).equals(" ")) { //NOI18N
            text=new String(text.substring(0,6) + " " + event.getKeyChar());
          }//if
          else {
            text = new String(text.substring(0,6) + text.substring(7) + event.getKeyChar());
          }//else
        }//if
        else {
          text=new String(text.substring(0,7) + event.getKeyChar());
       }//else
        select(8,8);
        break;
    }//switch

      // Read before setText so the caret chosen in the switch is put back after the text is
      // replaced.
      int caretPosition=getSelectionStart();
      setText(text);
      select(caretPosition,caretPosition);
      // With keystroke validation off, out-of-range digits stay in the text until validate or
      // getDate is called.
      if (bValidation) {
        validateNow();
      }//if
      break;
    }//else
      case KeyEvent.KEY_RELEASED:
      event.consume();

    // dispatch an item event with id 10790 when the enter key is released
    if (event.getKeyCode() == KeyEvent.VK_ENTER) {
       // The ItemEvent is dispatched to this component itself, carrying the text as its item.
       dispatchEvent(new ItemEvent(this, 10790, getText(), ItemEvent.SELECTED));
       }

      break;
    }//switch
}

/**
 * performs keystroke validation
 */
      void validateNow() {

    int day=0,month=0,year=0;
    int maxday=-1, minday=-1;
    int maxmonth=-1, minmonth=-1;
    int maxyear=-1, minyear=-1;
    String str="";
    int maskpointer=0;

    String dayText="  "; //NOI18N
    String monthText="  "; //NOI18N
    String yearText="  "; //NOI18N

    str=this.getText();
    // The caret position decides whether a lone digit counts as a finished entry. The first field
    // accepts it when the caret is at 2 or beyond, the middle field when the caret is outside
    // 3..4, and the last field when the caret is at 5 or before. Example: "1 /" with the caret at
    // 3 gives month 1, shown as "01". Otherwise the value stays 0 and its text stays blank.
    maskpointer=this.getSelectionStart();

    switch (dateFormat) {
    //beyond 31 in date field & beyond 12 in month field & beyond 09 in year field
    case MM_DD_YY: //default format
    // validate the month
      if (str.substring(0,1).equals(" ") && !str.substring(1,2).equals(" ") && maskpointer >= 2) { //NOI18N
        month=Integer.valueOf(str.substring(1,2)).intValue();
        monthText = new String("0" + str.substring(1,2)); //NOI18N
        }//if
      if (str.substring(1,2).equals(" ") && !str.substring(0,1).equals(" ") && maskpointer >= 2) { //NOI18N
        month=Integer.valueOf(str.substring(0,1)).intValue();
        monthText = new String("0" + str.substring(0,1)); //NOI18N
        }//if
      if (!str.substring(1,2).equals(" ") && !str.substring(0,1).equals(" ")) { //NOI18N
        month=Integer.valueOf(str.substring(0,2)).intValue();
        monthText = new String(str.substring(0,2)); //NOI18N
      }//if
    // validate the day
     if (str.substring(3,4).equals(" ") && !str.substring(4,5).equals(" ") && ((maskpointer >= 5)||(maskpointer <=2))) { //NOI18N
       day=Integer.valueOf(str.substring(4,5)).intValue();
       dayText = new String("0" + str.substring(4,5)); //NOI18N
       }//if
     if (str.substring(4,5).equals(" ") && !str.substring(3,4).equals(" ") && ((maskpointer >= 5)||(maskpointer <=2))) { //NOI18N
       day=Integer.valueOf(str.substring(3,4)).intValue();
       dayText = new String("0" + str.substring(3,4)); //NOI18N
       }//if
    if (!str.substring(4,5).equals(" ") && !str.substring(3,4).equals(" ")) { //NOI18N
      day=Integer.valueOf(str.substring(3,5)).intValue();
      dayText = new String(str.substring(3,5)); //NOI18N
      }//if
    // validate the year
    if (str.substring(6,7).equals(" ") && !str.substring(7).equals(" ") && maskpointer<=5) { //NOI18N
     year=Integer.valueOf(str.substring(7)).intValue();
     yearText = new String("0" + str.substring(7)); //NOI18N
     }//if
    if (str.substring(7).equals(" ") && !str.substring(6,7).equals(" ") && maskpointer<=5) { //NOI18N
     year=Integer.valueOf(str.substring(6,7)).intValue();
     yearText = new String("0" + str.substring(6,7)); //NOI18N
     }//if
    if (!str.substring(7).equals(" ") && !str.substring(6,7).equals(" ")) { //NOI18N
    year=Integer.valueOf(str.substring(6)).intValue();
    yearText = new String(str.substring(6)); //NOI18N
    }//if

    break;

  case DD_MM_YY: //ddmmyy format
    // validate the day
  if (str.substring(0,1).equals(" ") && !str.substring(1,2).equals(" ") && maskpointer >= 2) { //NOI18N
    day=Integer.valueOf(str.substring(1,2)).intValue();
    dayText = new String("0" + str.substring(1,2)); //NOI18N
    }//if
  if (str.substring(1,2).equals(" ") && !str.substring(0,1).equals(" ") && maskpointer >= 2) { //NOI18N
    day=Integer.valueOf(str.substring(0,1)).intValue();
    dayText = new String("0" + str.substring(0,1)); //NOI18N
    }//if
  if (!str.substring(1,2).equals(" ") && !str.substring(0,1).equals(" ")) { //NOI18N
    day=Integer.valueOf(str.substring(0,2)).intValue();
    dayText = new String(str.substring(0,2)); //NOI18N
  }//if
  // validate the month
 if (str.substring(3,4).equals(" ") && !str.substring(4,5).equals(" ") && ((maskpointer >= 5)||(maskpointer <=2))) { //NOI18N
   month=Integer.valueOf(str.substring(4,5)).intValue();
   monthText = new String("0" + str.substring(4,5)); //NOI18N
   }//if
  if (str.substring(4,5).equals(" ") && !str.substring(3,4).equals(" ") && ((maskpointer >= 5)||(maskpointer <=2))) { //NOI18N
   month=Integer.valueOf(str.substring(3,4)).intValue();
   monthText = new String("0" + str.substring(3,4)); //NOI18N
   }//if
if (!str.substring(4,5).equals(" ") && !str.substring(3,4).equals(" ")) { //NOI18N
  month=Integer.valueOf(str.substring(3,5)).intValue();
  monthText = new String(str.substring(3,5)); //NOI18N
  }//if
// validate the year
if (str.substring(6,7).equals(" ") && !str.substring(7).equals(" ") && maskpointer<=5) { //NOI18N
 year=Integer.valueOf(str.substring(7)).intValue();
 yearText = new String("0" + str.substring(7)); //NOI18N
 }//if
if (str.substring(7).equals(" ") && !str.substring(6,7).equals(" ") && maskpointer<=5) { //NOI18N
 year=Integer.valueOf(str.substring(6,7)).intValue();
 yearText = new String("0" + str.substring(6,7)); //NOI18N
 }//if
if (!str.substring(7).equals(" ") && !str.substring(6,7).equals(" ")) { //NOI18N
year=Integer.valueOf(str.substring(6)).intValue();
yearText = new String(str.substring(6)); //NOI18N
}//if
break;

case YY_MM_DD: //yymmdd format
  // validate the year
if (str.substring(0,1).equals(" ") && !str.substring(1,2).equals(" ") && maskpointer >= 2) { //NOI18N
  year=Integer.valueOf(str.substring(1,2)).intValue();
  yearText = new String("0" + str.substring(1,2)); //NOI18N
  }//if
if (str.substring(1,2).equals(" ") && !str.substring(0,1).equals(" ") && maskpointer >= 2) { //NOI18N
  year=Integer.valueOf(str.substring(0,1)).intValue();
  yearText = new String("0" + str.substring(0,1)); //NOI18N
  }//if
if (!str.substring(1,2).equals(" ") && !str.substring(0,1).equals(" ")) { //NOI18N
  year=Integer.valueOf(str.substring(0,2)).intValue();
  yearText = new String(str.substring(0,2)); //NOI18N
  }//if
// validate the month
if (str.substring(3,4).equals(" ") && !str.substring(4,5).equals(" ") && ((maskpointer >= 5)||(maskpointer <=2))) { //NOI18N
 month=Integer.valueOf(str.substring(4,5)).intValue();
 monthText = new String("0" + str.substring(4,5)); //NOI18N
 }//if
if (str.substring(4,5).equals(" ") && !str.substring(3,4).equals(" ") && ((maskpointer >= 5)||(maskpointer <=2))) { //NOI18N
 month=Integer.valueOf(str.substring(3,4)).intValue();
 monthText = new String("0" + str.substring(3,4)); //NOI18N
 }//if
if (!str.substring(4,5).equals(" ") && !str.substring(3,4).equals(" ")) { //NOI18N
month=Integer.valueOf(str.substring(3,5)).intValue();
monthText = new String(str.substring(3,5)); //NOI18N
}//if
// validate the day
if (str.substring(6,7).equals(" ") && !str.substring(7).equals(" ") && maskpointer<=5) { //NOI18N
day=Integer.valueOf(str.substring(7)).intValue();
dayText = new String("0" + str.substring(7)); //NOI18N
}//if
if (str.substring(7).equals(" ") && !str.substring(6,7).equals(" ") && maskpointer<=5) { //NOI18N
day=Integer.valueOf(str.substring(6,7)).intValue();
dayText = new String("0" + str.substring(6,7)); //NOI18N
}//if
if (!str.substring(7).equals(" ") && !str.substring(6,7).equals(" ")) { //NOI18N
day=Integer.valueOf(str.substring(6)).intValue();
dayText = new String(str.substring(6)); //NOI18N
}//if
break;
}//switch 


// validate the day
 if (day>31) {
  dayText = new String("  "); //NOI18N
  }//if

String minText = new String(this.min);
if (!minText.equals("")) { //NOI18N
minmonth = Integer.valueOf(minText.substring(0, 2)).intValue();
minday = Integer.valueOf(minText.substring(3, 5)).intValue();
minyear = Integer.valueOf(minText.substring(6)).intValue();
}//if

String maxText = new String (this.max);
if (!maxText.equals("")){ //NOI18N
maxmonth = Integer.valueOf(maxText.substring(0, 2)).intValue();
maxday = Integer.valueOf(maxText.substring(3, 5)).intValue();
maxyear = Integer.valueOf(maxText.substring(6)).intValue();
}//if

// validate the month
 if (month<1 || month>12) {
    monthText = new String("  "); //NOI18N
    }//if
  else if (minyear==year  && minmonth>month && !minText.equals("")) { //NOI18N
    monthText = new String("  "); //NOI18N
  }//if
  else if (maxyear==year && maxmonth<month && !maxText.equals("")) { //NOI18N
    monthText = new String("  "); //NOI18N
  }//else if

// validate the day
  if (day==31 && (month==2 || month==4 || month==6 || month==9 || month==11)) {
  dayText = new String("  "); //NOI18N
  }//if
  else if (day==30 && month==2) {
  dayText = new String("  "); //NOI18N
 }//if
  else if (day==29 && month==2 && !isLeapYear(year)) {
  dayText = new String("  "); //NOI18N
 }//if
// validate the minimum and maximum date range
 else if (minyear==year  && minmonth==month && minday>day) {
  dayText = new String("  ");//NOI18N
 }//if
 else if ((maxyear==year && maxmonth==month && maxday<day) && !maxText.equals("")) { //NOI18N
  dayText = new String("  "); //NOI18N
}//else if

// validate the year
 if ((maxyear<year) && !maxText.equals("")) { //NOI18N
    yearText = new String("  "); //NOI18N
    }//if
else if (minyear>year) {
    yearText = new String("  "); //NOI18N
    }//if


switch (dateFormat){

    case MM_DD_YY: //default format

// validate the outcome
  if (monthText.equals("  ") && !str.substring(0,1).equals(" ")) { //NOI18N
      this.setText(str.substring(0,1) + " /" + dayText + "/" + yearText); //NOI18N
      select(1,1);
    }//if
  else if (monthText.equals("  ") && str.substring(0,1).equals(" ")) { //NOI18N
      this.setText(" " + str.substring(0,1) + "/" + dayText + "/" + yearText); //NOI18N
        select(0,0);
    }//else if
  else if (dayText.equals("  ") && !str.substring(3,4).equals(" ")) { //NOI18N
      this.setText(monthText + "/" + str.substring(3,4) + " /" + yearText); //NOI18N
      select(4,4);
    }//if
  else if (dayText.equals("  ") && str.substring(3,4).equals(" ")) { //NOI18N
      this.setText(monthText + "/ " + str.substring(4,5) + "/" + yearText); //NOI18N
        select(3,3);
    }//else if
  else if (yearText.equals("  ") && !str.substring(6,7).equals(" ")) { //NOI18N
      this.setText(monthText + "/" + dayText + "/" + str.substring(6,7) + " "); //NOI18N
      select(7,7);
    }//if
  else if (yearText.equals("  ") && str.substring(6,7).equals(" ")) { //NOI18N
      this.setText(monthText + "/" + dayText + "/ " + str.substring(7)); //NOI18N
        select(6,6);
    }//else if
      // give proper format to the display field, assign "0" if only one
          // number is present as year, day or month
  else {
      // Writes single-digit values with a leading zero, e.g. month 5 as "05", then restores the
      // caret.
      if (year < 10 && year > 0 && !yearText.equals("  ")) { //NOI18N
        yearText = new String("0" + Integer.toString(year)); //NOI18N
      }//if
      if (month < 10 && month > 0 && !monthText.equals("  ")) { //NOI18N
        monthText = new String("0" + Integer.toString(month)); //NOI18N
      }//if
      if (day < 10 && day > 0 && !dayText.equals("  ")) { //NOI18N
        dayText = new String("0" + Integer.toString(day)); //NOI18N
      }//if
    this.setText(monthText + "/" + dayText + "/" + yearText); //NOI18N
    // get back the caret position to the same place
    select(maskpointer, maskpointer);
     }//else
    break;

    case DD_MM_YY: //ddmmyy format

// validate the outcome
  if (dayText.equals("  ") && !str.substring(0,1).equals(" ")) { //NOI18N
      this.setText(str.substring(0,1) + " /" + monthText + "/" + yearText); //NOI18N
      select(1,1);
    }//if
  else if (dayText.equals("  ") && str.substring(0,1).equals(" ")) { //NOI18N
      this.setText(" " + str.substring(0,1) + "/" + monthText + "/" + yearText); //NOI18N
        select(0,0);
    }//else if
  else if (monthText.equals("  ") && !str.substring(3,4).equals(" ")) { //NOI18N
      this.setText(dayText + "/" + str.substring(3,4) + " /" + yearText); //NOI18N
      select(4,4);
    }//if
  else if (monthText.equals("  ") && str.substring(3,4).equals(" ")) { //NOI18N
      this.setText(dayText + "/ " + str.substring(4,5) + "/" + yearText); //NOI18N
        select(3,3);
    }//else if
  else if (yearText.equals("  ") && !str.substring(6,7).equals(" ")) { //NOI18N
      this.setText(dayText + "/" + monthText + "/" + str.substring(6,7) + " "); //NOI18N
      select(7,7);
    }//if
  else if (yearText.equals("  ") && str.substring(6,7).equals(" ")) { //NOI18N
      this.setText(dayText + "/" + monthText + "/ " + str.substring(7)); //NOI18N
        select(6,6);
    }//else if

      // give proper format to the display field, assign "0" if only one
          // number is present as year, day or month
      else {
          if (year < 10 && year > 0 && !yearText.equals("  ")) { //NOI18N
            yearText = new String("0" + Integer.toString(year)); //NOI18N
          }//if
          if (month < 10 && month > 0 && !monthText.equals("  ")) { //NOI18N
            monthText = new String("0" + Integer.toString(month)); //NOI18N
          }//if
          if (day < 10 && day > 0 && !dayText.equals("  ")) { //NOI18N
            dayText = new String("0" + Integer.toString(day)); //NOI18N
          }//if
        this.setText(dayText + "/" + monthText + "/" + yearText); //NOI18N
        // get back the caret position to the same place
        select(maskpointer, maskpointer);
         }//else
        break;

    case YY_MM_DD: //yymmdd format

// validate the outcome
  if (yearText.equals("  ") && !str.substring(0,1).equals(" ")) { //NOI18N
      this.setText(str.substring(0,1) + " /" + monthText + "/" + dayText); //NOI18N
      select(1,1);
    }//if
  else if (yearText.equals("  ") && str.substring(0,1).equals(" ")) { //NOI18N
      this.setText(" " + str.substring(0,1) + "/" + monthText + "/" + dayText); //NOI18N
        select(0,0);
    }//else if
  else if (monthText.equals("  ") && !str.substring(3,4).equals(" ")) { //NOI18N
      this.setText(yearText + "/" + str.substring(3,4) + " /" + dayText); //NOI18N
      select(4,4);
    }//if
  else if (monthText.equals("  ") && str.substring(3,4).equals(" ")) { //NOI18N
      this.setText(yearText + "/ " + str.substring(4,5) + "/" + dayText); //NOI18N
        select(3,3);
    }//else if
  else if (dayText.equals("  ") && !str.substring(6,7).equals(" ")) { //NOI18N
      this.setText(yearText + "/" + monthText + "/" + str.substring(6,7) + " "); //NOI18N
      select(7,7);
    }//if
  else if (dayText.equals("  ") && str.substring(6,7).equals(" ")) { //NOI18N
      this.setText(yearText + "/" + monthText + "/ " + str.substring(7)); //NOI18N
        select(6,6);
    }//else if

      // give proper format to the display field, assign "0" if only one
          // number is present as year, day or month
      else {
          if (year < 10 && year > 0 && !yearText.equals("  ")) { //NOI18N
            yearText = new String("0" + Integer.toString(year)); //NOI18N
          }//if
          if (month < 10 && month > 0 && !monthText.equals("  ")) { //NOI18N
            monthText = new String("0" + Integer.toString(month)); //NOI18N
          }//if
          if (day < 10 && day > 0 && !dayText.equals("  ")) { //NOI18N
            dayText = new String("0" + Integer.toString(day)); //NOI18N
          }//if
        this.setText(yearText + "/" + monthText + "/" + dayText); //NOI18N
        // get back the caret position to the same place
        select(maskpointer, maskpointer);
         }//else
        break;
    }//switch
}//validateNow
}//CustomizerDateTextField class
