/*
 * Checks the entries of a two-page Swing form before they are accepted. Each failed check shows a
 * warning dialog and moves focus to the field or table cell at fault. ValidateForm runs the
 * page-one amount rules and then the page-two payment table rules, and it stops after the first
 * failure. The cross-page total checks, the applicant and trade-name checks and the duplicate-row
 * check are separate public methods that callers must invoke themselves. Page-one rules parse text
 * fields as doubles, recompute derived serials from earlier ones and round them, and on a mismatch
 * they write the expected amount back into the field. Payment rows are checked column by column,
 * and bank, branch and branch code are looked up in the BANK.xml classpath resource.
 */
package com.util;

import com.et3_ret.view.MainFormView;
import com.et3_ret.view.Page1;
import com.et3_ret.view.Page2;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Holds no form data of its own. Every check reads and writes the components of the Page1, Page2
 * and MainFormView objects it is given or reaches through their static members.
 */
public class FormValidation {
	
	/**
	 * One CommonUtility shared by all instances. Its formatNumber result is the text written back
	 * into corrected amount fields and cells. Its checkDt, isGreater and checkPeriod results
	 * decide the date and period checks on payment rows.
	 */
	public static CommonUtility CommUtil = new CommonUtility();
	
   /**
    * Result flag of checkEmptyTableData: 0 until a filled cell is seen, then 1. Only that method
    * assigns it, and it only ever assigns 1, so once one call on this instance has found data,
    * later calls on the same instance also return 1.
    */
   int winStatus_tab = 0;
    
	/**
	 * No setup is needed; the only state is the static CommUtil and the winStatus_tab field.
	 */
	public FormValidation(){
		
	}
	
	/**
	 * Short-circuits: the payment table is checked only if page one passed. Each of the two
	 * validators stops at its first problem, so at most one warning dialog appears per call.
	 */
	public boolean ValidateForm(){
		boolean status = true;
		
			// Page1.page1 and Page2.page2 are static instances held by the view classes; those are
			// the pages checked, not objects passed in by the caller.
			if(status) status = validateamounts(Page1.page1);
		
			// Skipped when page one failed, so the payment table cells are then neither checked
			// nor reformatted.
			if(status) status = validatePmtDtls(Page2.page2);
			
		return status;
	}

	/**
	 * Returns 1 when any cell outside the first column holds something other than null or the
	 * empty string; otherwise it returns the current flag. The index j runs from 0 to cCount-2 and
	 * reads column j+1, so with 11 columns it reads columns 1 to 10 and never column 0. Text is
	 * not trimmed, so a cell holding only spaces counts as filled. A non-String value never equals
	 * "" and also counts as filled.
	 */
	public int checkEmptyTableData(Page2 page2){
		JTable tab =  page2.Payment_details;
		int rCount = tab.getRowCount();
		int cCount = tab.getColumnCount();
		System.out.println(" rCount  "+rCount+"  cCount "+cCount);
		// Every row is scanned even after a filled cell is found; the flag just stays 1.
		for(int i=0;i<rCount;i++){
			for(int j=0;j<cCount-1;j++){
				if(tab.getValueAt(i, j+1)!=null && !tab.getValueAt(i, j+1).equals("")){
					winStatus_tab=1;
				}
				System.out.println("status=="+winStatus_tab);
			}	
		}
		return winStatus_tab;
	}
	
	
	
	// Validates the amounts of serial no 1 to 15
	public boolean validateamounts(Page1 page1){
		// Each block below tests status first, so checking stops at the first failure and exactly
		// one warning is shown. Serials 5, 7, 8, 11 and 15, and months 2 and 3 of serial 10, are
		// recomputed from fields that other blocks check. A blank or non-numeric input to one of
		// those formulas makes parseDouble throw, and the block's catch then reports the derived
		// field rather than the blank one.
		boolean status =true;
		// Serial 1 is checked only when all three months are filled; if any month is blank the
		// whole block is skipped. Parsing is the entire check: text such as "12a" throws
		// NumberFormatException, and focus goes to month 1 whichever month was bad.
		if(status && page1.serial_1_mon_1.getText()!=null && !page1.serial_1_mon_1.getText().equals("") &&
				page1.serial_1_mon_2.getText()!=null && !page1.serial_1_mon_2.getText().equals("")&&
					page1.serial_1_mon_3.getText()!=null && !page1.serial_1_mon_3.getText().equals("")){
			try{
				Double serial_1_mon_1_val = Double.parseDouble(page1.serial_1_mon_1.getText());
				Double serial_1_mon_2_val = Double.parseDouble(page1.serial_1_mon_2.getText());
				Double serial_1_mon_3_val = Double.parseDouble(page1.serial_1_mon_3.getText());
				// The sum only exercises the three parsed values; nothing later reads it.
				Double serial_1_sum = serial_1_mon_1_val+serial_1_mon_2_val+serial_1_mon_3_val;
				System.out.println("serial_1_mon_1"+serial_1_mon_1_val);
			}catch(Exception e){
				JOptionPane.showMessageDialog(null, "Please enter valid amount for serial no 1.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
				page1.serial_1_mon_1.grabFocus();
				status = false;
			}
		}
		
		// Serial 2 follows the same rule as serial 1: all three months must be filled before any
		// of them is parsed.
		if(status && page1.serial_2_mon_1.getText()!=null && !page1.serial_2_mon_1.getText().equals("") &&
				page1.serial_2_mon_2.getText()!=null && !page1.serial_2_mon_2.getText().equals("")&&
					page1.serial_2_mon_3.getText()!=null && !page1.serial_2_mon_3.getText().equals("")){
			try{
				Double serial_2_mon_1_val = Double.parseDouble(page1.serial_2_mon_1.getText());
				Double serial_2_mon_2_val = Double.parseDouble(page1.serial_2_mon_2.getText());
				Double serial_2_mon_3_val = Double.parseDouble(page1.serial_2_mon_3.getText());
				Double serial_2_sum = serial_2_mon_1_val+serial_2_mon_2_val+serial_2_mon_3_val;
			}catch(Exception e){
				JOptionPane.showMessageDialog(null, "Please enter valid amount for serial no 2.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
				page1.serial_2_mon_1.grabFocus();
				status = false;
			}
		}
		
		// Serial 3 follows the same rule. Its message names all three months because focus still
		// goes only to month 1.
		if(status && page1.serial_3_mon_1.getText()!=null && !page1.serial_3_mon_1.getText().equals("") &&
				page1.serial_3_mon_2.getText()!=null && !page1.serial_3_mon_2.getText().equals("")&&
					page1.serial_3_mon_3.getText()!=null && !page1.serial_3_mon_3.getText().equals("")){
			try{
				Double serial_3_mon_1_val = Double.parseDouble(page1.serial_3_mon_1.getText());
				Double serial_3_mon_2_val = Double.parseDouble(page1.serial_3_mon_2.getText());
				Double serial_3_mon_3_val = Double.parseDouble(page1.serial_3_mon_3.getText());
				Double serial_3_sum = serial_3_mon_1_val+serial_3_mon_2_val+serial_3_mon_3_val;
			}catch(Exception e){
				JOptionPane.showMessageDialog(null, "Please enter valid amount for serial no 3 and month 1 or month 2 or month 3", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
				page1.serial_3_mon_1.grabFocus();
				status = false;
			}
		}
		
		// Serial 4 follows the same rule: all three months must be filled and numeric.
		if(status && page1.serial_4_mon_1.getText()!=null && !page1.serial_4_mon_1.getText().equals("") &&
				page1.serial_4_mon_2.getText()!=null && !page1.serial_4_mon_2.getText().equals("")&&
					page1.serial_4_mon_3.getText()!=null && !page1.serial_4_mon_3.getText().equals("")){
			try{
				Double serial_4_mon_1_val = Double.parseDouble(page1.serial_4_mon_1.getText());
				Double serial_4_mon_2_val = Double.parseDouble(page1.serial_4_mon_2.getText());
				Double serial_4_mon_3_val = Double.parseDouble(page1.serial_4_mon_3.getText());
				Double serial_4_sum = serial_4_mon_1_val+serial_4_mon_2_val+serial_4_mon_3_val;
				System.out.println("serial_4_mon_1"+serial_4_mon_1_val);
			}catch(Exception e){
				JOptionPane.showMessageDialog(null, "Please enter valid amount for serial no 4 and month 1 or month 2 or month 3", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
				page1.serial_4_mon_1.grabFocus();
				status = false;
			}
		}	
		
		// Runs on every call that reaches it, not only when serial 4 is filled. A nonzero
		// three-month total needs text in the rule field: for example, 100 + 0 + 0 = 100 with an
		// empty rule fails. Blank or non-numeric serial 4 months make parseDouble throw, and the
		// catch shows the same rule message even when a rule is entered. An all-blank page
		// therefore stops here rather than passing.
		if(status){
			try{
				String serial_4_rule_str = page1.serial_4_rule.getText();
				Double serial_4_mon_1_val = Double.parseDouble(page1.serial_4_mon_1.getText());
				Double serial_4_mon_2_val = Double.parseDouble(page1.serial_4_mon_2.getText());
				Double serial_4_mon_3_val = Double.parseDouble(page1.serial_4_mon_3.getText());
				// Total is a Double, so the comparison with 0.00 below unboxes it. A total of -0.0
				// compares equal to zero and needs no rule.
				Double Total= (serial_4_mon_1_val+serial_4_mon_2_val+serial_4_mon_3_val);
				if(Total!=0.00 && (serial_4_rule_str.equals("") || serial_4_rule_str==null)){
					JOptionPane.showMessageDialog(null, "Please specify the rule in serial no 4", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					page1.serial_4_rule.grabFocus();
					status = false;
				}
			}catch(Exception e){
				JOptionPane.showMessageDialog(null, "Please specify the rule in serial no 4", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
				page1.serial_4_rule.grabFocus();
				status = false;
			}
		}
		
		// Serial 5 month 1 must equal serial 1 minus the sum of serials 2, 3 and 4 for month 1.
		// Example: 1000 - (200 + 300 + 0) = 500, so an entry of 500 passes, and 450 is replaced
		// with formatNumber applied to "500.00". All of serials 1 to 4 must be filled for the
		// month; otherwise the catch reports serial 5.
		if(status && page1.serial_5_mon_1.getText()!=null && !page1.serial_5_mon_1.getText().equals("") ){
			try{
				DecimalFormat df = new DecimalFormat("0.00");
				Double serial_5_mon_1_val = Double.parseDouble(page1.serial_5_mon_1.getText());
				Double serial_4_mon_1_val = Double.parseDouble(page1.serial_4_mon_1.getText());
				Double serial_3_mon_1_val = Double.parseDouble(page1.serial_3_mon_1.getText());
				Double serial_2_mon_1_val = Double.parseDouble(page1.serial_2_mon_1.getText());
				Double serial_1_mon_1_val = Double.parseDouble(page1.serial_1_mon_1.getText());
				Double sum1 = serial_1_mon_1_val-(serial_2_mon_1_val+serial_3_mon_1_val+serial_4_mon_1_val);
				// Formatting with the pattern "0.00" and parsing back rounds the result to two
				// decimals, so binary noise does not cause false mismatches. For example, 0.1 +
				// 0.2 gives 0.30000000000000004, which formats as "0.30" and parses back to 0.3.
				String sum_str = df.format(sum1);
				Double sum = Double.parseDouble(sum_str);
				System.out.println("serial_5_sum"+sum);
				System.out.println("serial_5_mon_1_val"+serial_5_mon_1_val);
				// Magnitudes are compared first. When they match, the next branch catches a sign
				// flip: with an expected -500.00 and an entry of 500, the magnitudes agree but the
				// signs differ. In every failing branch the field is overwritten with the expected
				// amount, as the dialog text announces.
				if(Math.abs(sum)!=Math.abs(serial_5_mon_1_val)){
					JOptionPane.showMessageDialog(null, "Amount in serial no 5 and month 1 is not correct.Click 'OK' to set the correct amount.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					page1.serial_5_mon_1.setText(CommUtil.formatNumber(sum_str));
					page1.serial_5_mon_1.grabFocus();
					status = false;
				}else if((sum<0 && serial_5_mon_1_val>0) || (sum>0 && serial_5_mon_1_val<0)){
					JOptionPane.showMessageDialog(null, "Amount in serial no 5 and month 1 is not correct.Click 'OK' to set the correct amount.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					page1.serial_5_mon_1.setText(CommUtil.formatNumber(sum_str));
					page1.serial_5_mon_1.grabFocus();
					status = false;
				}else if((sum<0 && serial_5_mon_1_val<0) && (Math.abs(sum)!=Math.abs(serial_5_mon_1_val))){
					JOptionPane.showMessageDialog(null, "Amount in serial no 5 and month 1 is not correct.Click 'OK' to set the correct amount.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					page1.serial_5_mon_1.setText(CommUtil.formatNumber(sum_str));
					page1.serial_5_mon_1.grabFocus();
					status = false;
				}
			}catch(Exception e){
				JOptionPane.showMessageDialog(null, "Please enter valid amount for serial no 5 and month 1", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
				page1.serial_5_mon_1.grabFocus();
				status = false;
			}
		}
		
		// Month 2 uses the same formula with month 2 fields: serial 1 minus serials 2, 3 and 4.
		if(status && page1.serial_5_mon_2.getText()!=null && !page1.serial_5_mon_2.getText().equals("")){
			try{
				DecimalFormat df = new DecimalFormat("0.00");
				Double serial_5_mon_2_val = Double.parseDouble(page1.serial_5_mon_2.getText());
				
				Double serial_4_mon_2_val = Double.parseDouble(page1.serial_4_mon_2.getText());
				Double serial_3_mon_2_val = Double.parseDouble(page1.serial_3_mon_2.getText());
				Double serial_2_mon_2_val = Double.parseDouble(page1.serial_2_mon_2.getText());
				Double serial_1_mon_2_val = Double.parseDouble(page1.serial_1_mon_2.getText());
				
				// Parenthesised so that serials 2 to 4 are added before the subtraction. For
				// example, 800 - (100 + 50 + 25) = 625.
				Double sum1 = serial_1_mon_2_val-(serial_2_mon_2_val+serial_3_mon_2_val+serial_4_mon_2_val);
				String sum_str = df.format(sum1);
				System.out.println("serial_5_sum2"+sum1);
				Double sum = Double.parseDouble(sum_str);
				System.out.println("sum .."+sum);
				System.out.println("serial_5_mon_2_val"+serial_5_mon_2_val);
				if(Math.abs(sum)!=Math.abs(serial_5_mon_2_val)){
					JOptionPane.showMessageDialog(null, "Amount in serial no 5 and month 2 is not correct.Click 'OK' to set the correct amount11.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					page1.serial_5_mon_2.setText(CommUtil.formatNumber(sum_str));
					page1.serial_5_mon_2.grabFocus();
					System.out.println("1111");
					status = false;
				}else if((sum<0 && serial_5_mon_2_val>0) || (sum>0 && serial_5_mon_2_val<0)){
					JOptionPane.showMessageDialog(null, "Amount in serial no 5 and month 2 is not correct.Click 'OK' to set the correct amount22.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					page1.serial_5_mon_2.setText(CommUtil.formatNumber(sum_str));
					page1.serial_5_mon_2.grabFocus();
					System.out.println("22222");
					status = false;
				}else if((sum<0 && serial_5_mon_2_val<0) && (Math.abs(sum)!=Math.abs(serial_5_mon_2_val))){
					JOptionPane.showMessageDialog(null, "Amount in serial no 5 and month 2 is not correct.Click 'OK' to set the correct amount333.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					page1.serial_5_mon_2.setText(CommUtil.formatNumber(sum_str));
					page1.serial_5_mon_2.grabFocus();
					System.out.println("333333");
					status = false;
				}
			}catch(Exception e){
				JOptionPane.showMessageDialog(null, "Please enter valid amount for serial no 5 and month 2", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
				page1.serial_5_mon_2.grabFocus();
				status = false;
			}
		}
		
		// Month 3 uses the same formula with month 3 fields. The expected value replaces the entry
		// on any mismatch.
		if(status && page1.serial_5_mon_3.getText()!=null && !page1.serial_5_mon_3.getText().equals("")){
			try{
				DecimalFormat df = new DecimalFormat("0.00");
				Double serial_5_mon_3_val = Double.parseDouble(page1.serial_5_mon_3.getText());
				
				Double serial_4_mon_3_val = Double.parseDouble(page1.serial_4_mon_3.getText());
				Double serial_3_mon_3_val = Double.parseDouble(page1.serial_3_mon_3.getText());
				Double serial_2_mon_3_val = Double.parseDouble(page1.serial_2_mon_3.getText());
				Double serial_1_mon_3_val = Double.parseDouble(page1.serial_1_mon_3.getText());
				Double sum1 = serial_1_mon_3_val-(serial_2_mon_3_val+serial_3_mon_3_val+serial_4_mon_3_val);
				String sum_str = df.format(sum1);
				Double sum = Double.parseDouble(sum_str);
				
				if(Math.abs(sum)!=Math.abs(serial_5_mon_3_val)){
					JOptionPane.showMessageDialog(null, "Amount in serial no 5 and month 3 is not correct.Click 'OK' to set the correct amount.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					page1.serial_5_mon_3.setText(CommUtil.formatNumber(sum_str));
					page1.serial_5_mon_3.grabFocus();
					status = false;
				}else if((sum<0 && serial_5_mon_3_val>0) || (sum>0 && serial_5_mon_3_val<0)){
					JOptionPane.showMessageDialog(null, "Amount in serial no 5 and month 3 is not correct.Click 'OK' to set the correct amount.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					page1.serial_5_mon_3.setText(CommUtil.formatNumber(sum_str));
					page1.serial_5_mon_3.grabFocus();
					status = false;
				}else if((sum<0 && serial_5_mon_3_val<0) && (Math.abs(sum)!=Math.abs(serial_5_mon_3_val))){
					JOptionPane.showMessageDialog(null, "Amount in serial no 5 and month 3 is not correct.Click 'OK' to set the correct amount.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					page1.serial_5_mon_3.setText(CommUtil.formatNumber(sum_str));
					page1.serial_5_mon_3.grabFocus();
					status = false;
				}
			}catch(Exception e){
				JOptionPane.showMessageDialog(null, "Please enter valid amount for serial no 5 and month 3", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
				page1.serial_5_mon_3.grabFocus();
				status = false;
			}
		}
		
		// Serial 6 months are only checked for being numbers, each month on its own; a blank month
		// is skipped. Serial 7 later reads these values, so a blank serial 6 month surfaces there
		// as a serial 7 error.
		if(status && page1.serial_6_mon_1.getText()!=null && !page1.serial_6_mon_1.getText().equals("")){
			try{
				Double serial_6_mon_1_val = Double.parseDouble(page1.serial_6_mon_1.getText());
			}catch(Exception e){
				JOptionPane.showMessageDialog(null, "Please enter valid amount for serial no 6 and month 1", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
				page1.serial_6_mon_1.grabFocus();
				status = false;
			}
		}
		
		// Month 2 of serial 6 is checked for being a number only.
		if(status && page1.serial_6_mon_2.getText()!=null && !page1.serial_6_mon_2.getText().equals("")){
			try{
				Double serial_6_mon_2_val = Double.parseDouble(page1.serial_6_mon_2.getText());
			}catch(Exception e){
				JOptionPane.showMessageDialog(null, "Please enter valid amount for serial no 6 and month 2", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
				page1.serial_6_mon_2.grabFocus();
				status = false;
			}
		}
		
		// Month 3 of serial 6 is checked for being a number only.
		if(status && page1.serial_6_mon_3.getText()!=null && !page1.serial_6_mon_3.getText().equals("")){
			try{
				Double serial_6_mon_3_val = Double.parseDouble(page1.serial_6_mon_3.getText());
			}catch(Exception e){
				JOptionPane.showMessageDialog(null, "Please enter valid amount for serial no 6 and month 3", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
				page1.serial_6_mon_3.grabFocus();
				status = false;
			}
		}
		
		// Serial 7 month 1 must equal serial 5 plus serial 6 for that month, rounded to two
		// decimals. Example: 500 + 25.5 = 525.5, which formats as "525.50", so an entry of 525.5
		// or 525.50 passes. A blank serial 5 or 6 month makes parseDouble throw, and the catch
		// reports serial 7.
		if(status && page1.serial_7_mon_1.getText()!=null && !page1.serial_7_mon_1.getText().equals("")){
			try{
				DecimalFormat df = new DecimalFormat("0.00");
				Double serial_7_mon_1_val = Double.parseDouble(page1.serial_7_mon_1.getText());
				Double serial_5_mon_1_val = Double.parseDouble(page1.serial_5_mon_1.getText());
				Double serial_6_mon_1_val = Double.parseDouble(page1.serial_6_mon_1.getText());
				Double sum1 = serial_5_mon_1_val+serial_6_mon_1_val;
				String sum_str = df.format(sum1);
				Double sum =  Double.parseDouble(sum_str);
				
				// When the magnitudes differ the expected sum is written back. When they are
				// equal, the sign is compared next, so -525.50 against an expected 525.50 also
				// fails.
				if(Math.abs(sum)!=Math.abs(serial_7_mon_1_val)){
					JOptionPane.showMessageDialog(null, "Amount in serial no 7 and month 1 is not correct.Click 'OK' to set the correct amount.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					page1.serial_7_mon_1.setText(CommUtil.formatNumber(sum_str));
					page1.serial_7_mon_1.grabFocus();
					status = false;
				}else if((sum<0 && serial_7_mon_1_val>0) || (sum>0 && serial_7_mon_1_val<0)){
					JOptionPane.showMessageDialog(null, "Amount in serial no 7 and month 1 is not correct.Click 'OK' to set the correct amount.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					page1.serial_7_mon_1.setText(CommUtil.formatNumber(sum_str));
					page1.serial_7_mon_1.grabFocus();
					status = false;
				}else if((sum<0 && serial_7_mon_1_val<0) && (Math.abs(sum)!=Math.abs(serial_7_mon_1_val))){
					JOptionPane.showMessageDialog(null, "Amount in serial no 7 and month 1 is not correct.Click 'OK' to set the correct amount.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					page1.serial_7_mon_1.setText(CommUtil.formatNumber(sum_str));
					page1.serial_7_mon_1.grabFocus();
					status = false;
				}
			}catch(Exception e){
				JOptionPane.showMessageDialog(null, "Please enter valid amount for serial no 7 and month 1", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
				page1.serial_7_mon_1.grabFocus();
				status = false;
			}
		}
		
		// Month 2 of serial 7 is serial 5 month 2 plus serial 6 month 2, with the same rounding
		// and sign checks.
		if(status && page1.serial_7_mon_2.getText()!=null && !page1.serial_7_mon_2.getText().equals("")){
			try{
				DecimalFormat df = new DecimalFormat("0.00");
				Double serial_7_mon_2_val = Double.parseDouble(page1.serial_7_mon_2.getText());
				Double serial_5_mon_2_val = Double.parseDouble(page1.serial_5_mon_2.getText());
				Double serial_6_mon_2_val = Double.parseDouble(page1.serial_6_mon_2.getText());
				Double sum1 = serial_5_mon_2_val+serial_6_mon_2_val;
				String sum_str = df.format(sum1);
				Double sum =  Double.parseDouble(sum_str);
				
				if(Math.abs(sum)!=Math.abs(serial_7_mon_2_val)){
					JOptionPane.showMessageDialog(null, "Amount in serial no 7 and month 2 is not correct.Click 'OK' to set the correct amount.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					page1.serial_7_mon_2.setText(CommUtil.formatNumber(sum_str));
					page1.serial_7_mon_2.grabFocus();
					status = false;
				}else if((sum<0 && serial_7_mon_2_val>0) || (sum>0 && serial_7_mon_2_val<0)){
					JOptionPane.showMessageDialog(null, "Amount in serial no 7 and month 2 is not correct.Click 'OK' to set the correct amount.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					page1.serial_7_mon_2.setText(CommUtil.formatNumber(sum_str));
					page1.serial_7_mon_2.grabFocus();
					status = false;
				}else if((sum<0 && serial_7_mon_2_val<0) && (Math.abs(sum)!=Math.abs(serial_7_mon_2_val))){
					JOptionPane.showMessageDialog(null, "Amount in serial no 7 and month 2 is not correct.Click 'OK' to set the correct amount.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					page1.serial_7_mon_2.setText(CommUtil.formatNumber(sum_str));
					page1.serial_7_mon_2.grabFocus();
					status = false;
				}
			}catch(Exception e){
				JOptionPane.showMessageDialog(null, "Please enter valid amount for serial no 7 and month 2", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
				page1.serial_7_mon_2.grabFocus();
				status = false;
			}
		}
		
		// Month 3 of serial 7 is serial 5 month 3 plus serial 6 month 3, with the same rounding
		// and sign checks.
		if(status && page1.serial_7_mon_3.getText()!=null && !page1.serial_7_mon_3.getText().equals("")){
			try{
				DecimalFormat df = new DecimalFormat("0.00");
				Double serial_7_mon_3_val = Double.parseDouble(page1.serial_7_mon_3.getText());
				Double serial_5_mon_3_val = Double.parseDouble(page1.serial_5_mon_3.getText());
				Double serial_6_mon_3_val = Double.parseDouble(page1.serial_6_mon_3.getText());
				Double sum1 = serial_5_mon_3_val+serial_6_mon_3_val;
				String sum_str = df.format(sum1);
				Double sum = Double.parseDouble(sum_str);
				if(Math.abs(sum)!=Math.abs(serial_7_mon_3_val)){
					JOptionPane.showMessageDialog(null, "Amount in serial no 7 and month 3 is not correct.Click 'OK' to set the correct amount.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					page1.serial_7_mon_3.setText(CommUtil.formatNumber(sum_str));
					page1.serial_7_mon_3.grabFocus();
					status = false;
				}else if((sum<0 && serial_7_mon_3_val>0) || (sum>0 && serial_7_mon_3_val<0)){
					JOptionPane.showMessageDialog(null, "Amount in serial no 7 and month 3 is not correct.Click 'OK' to set the correct amount.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					page1.serial_7_mon_3.setText(CommUtil.formatNumber(sum_str));
					page1.serial_7_mon_3.grabFocus();
					status = false;
				}else if((sum<0 && serial_7_mon_3_val<0) && (Math.abs(sum)!=Math.abs(serial_7_mon_3_val))){
					JOptionPane.showMessageDialog(null, "Amount in serial no 7 and month 3 is not correct.Click 'OK' to set the correct amount.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					page1.serial_7_mon_3.setText(CommUtil.formatNumber(sum_str));
					page1.serial_7_mon_3.grabFocus();
					status = false;
				}
			}catch(Exception e){
				JOptionPane.showMessageDialog(null, "Please enter valid amount for serial no 7 and month 3", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
				page1.serial_7_mon_3.grabFocus();
				status = false;
			}
		}
		
		// The percentage field must hold exactly the text "1". Because the string is compared
		// as-is, "1.0", "01" and " 1" all fail. A blank field skips this block, but the serial 8
		// month blocks below then fail to parse it.
		if(status && page1.serial_8_percntage.getText()!=null && !page1.serial_8_percntage.getText().equals("")){
			try{
				String serial_8_percntage_str = page1.serial_8_percntage.getText();
				
				if(!serial_8_percntage_str.equals("1")){
					JOptionPane.showMessageDialog(null, "Percentage value is not valid.Please enter percentage value as Rs. 1 for serial number 8.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					page1.serial_8_percntage.grabFocus();
					status = false;
				}
			}catch(Exception e){
				JOptionPane.showMessageDialog(null, "Please enter valid percentage value for serial number 8.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
				page1.serial_8_percntage.grabFocus();
				status = false;
			}
		}
		
		// Serial 8 month 1 is serial 7 month 1 times the percentage divided by 100, rounded to a
		// whole number. Example: 12345 * 1 / 100 = 123.45, which rounds to 123 and formats as
		// "123.00". An entry of 123 therefore passes, and 123.45 is replaced.
		if(status && page1.serial_8_mon_1.getText()!=null && !page1.serial_8_mon_1.getText().equals("")){
			try{
				String serial_8_percntage_str = page1.serial_8_percntage.getText();
				DecimalFormat df = new DecimalFormat("0.00");
				Double serial_8_percntage_val = Double.parseDouble(page1.serial_8_percntage.getText());
				Double serial_7_mon_1_val = Double.parseDouble(page1.serial_7_mon_1.getText());
				Double serial_8_mon_1_val = Double.parseDouble(page1.serial_8_mon_1.getText());
				
				// Math.round returns a long. Assigning it to a double keeps the whole number, so
				// the format step below only adds ".00"; for example, 123 becomes "123.00".
				double serial_8_mon_1_amt1 = Math.round(serial_7_mon_1_val*serial_8_percntage_val/100);
				String serial_8_mon_1_amt_str = df.format(serial_8_mon_1_amt1);
				Double serial_8_mon_1_amt = Double.parseDouble(serial_8_mon_1_amt_str);
				System.out.println("serial_8_mon_1_amt>>"+serial_8_mon_1_amt);
				System.out.println("serial_8_mon_1_val>>"+serial_8_mon_1_val);
				// A negative serial 7 amount is handled before the magnitude checks. The only
				// accepted entry is zero, and a nonzero entry is reset to "0.00". When this branch
				// is taken, none of the later branches run.
				if(serial_7_mon_1_val<0.00){
					if(serial_8_mon_1_val!=0.00){
						JOptionPane.showMessageDialog(null, "Amount in serial number 8 and month 1 is not correct.Click 'OK' to set the correct amount.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
						page1.serial_8_mon_1.setText("0.00");
						page1.serial_8_mon_1.grabFocus();
						status = false;
					}
				}else if(Math.abs(serial_8_mon_1_amt)!=Math.abs(serial_8_mon_1_val)){
					JOptionPane.showMessageDialog(null, "Amount in serial number 8 and month 1 is not correct.Click 'OK' to set the correct amount.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					page1.serial_8_mon_1.setText(CommUtil.formatNumber(serial_8_mon_1_amt_str));
					page1.serial_8_mon_1.grabFocus();
					status = false;
				}else if((serial_8_mon_1_amt<0 && serial_8_mon_1_val>0) || (serial_8_mon_1_amt>0 && serial_8_mon_1_val<0)){
					JOptionPane.showMessageDialog(null, "Amount in serial number 8 and month 1 is not correct.Click 'OK' to set the correct amount.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					page1.serial_8_mon_1.setText(CommUtil.formatNumber(serial_8_mon_1_amt_str));
					page1.serial_8_mon_1.grabFocus();
					status = false;
				}else if((serial_8_mon_1_amt<0 && serial_8_mon_1_val<0) && (Math.abs(serial_8_mon_1_amt)!=Math.abs(serial_8_mon_1_val))){
					JOptionPane.showMessageDialog(null, "Amount in serial number 8 and month 1 is not correct.Click 'OK' to set the correct amount.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					page1.serial_8_mon_1.setText(CommUtil.formatNumber(serial_8_mon_1_amt_str));
					page1.serial_8_mon_1.grabFocus();
					status = false;
				}
			}catch(Exception e){
				JOptionPane.showMessageDialog(null, "Please enter valid amount for serial no 8 and month 1", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
				page1.serial_8_mon_1.grabFocus();
				status = false;
			}
		}
		
		// Month 2 applies the same percentage rule to serial 7 month 2, including the zero-only
		// rule for a negative base.
		if(status && page1.serial_8_mon_2.getText()!=null && !page1.serial_8_mon_2.getText().equals("")){
			try{
				DecimalFormat df = new DecimalFormat("0.00");
				Double serial_8_percntage_val = Double.parseDouble(page1.serial_8_percntage.getText());
				Double serial_7_mon_2_val = Double.parseDouble(page1.serial_7_mon_2.getText());
				Double serial_8_mon_2_val = Double.parseDouble(page1.serial_8_mon_2.getText());
				
				// Example: a base of 2050 with 1 percent gives 20.5. Math.round rounds halves up,
				// so the expected amount is 21.
				double serial_8_mon_2_amt1 = Math.round(serial_7_mon_2_val*serial_8_percntage_val/100);
				String serial_8_mon_2_amt_str = df.format(serial_8_mon_2_amt1);
				Double serial_8_mon_2_amt = Double.parseDouble(serial_8_mon_2_amt_str);
				
				
				if(serial_7_mon_2_val<0.00){
					if(serial_8_mon_2_val!=0.00){
						JOptionPane.showMessageDialog(null, "Amount in serial number 8 and month 2 is not correct.Click 'OK' to set the correct amount.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
						page1.serial_8_mon_2.setText("0.00");
						page1.serial_8_mon_2.grabFocus();
						status = false;
					}
				}else if(Math.abs(serial_8_mon_2_amt)!=Math.abs(serial_8_mon_2_val)){
					JOptionPane.showMessageDialog(null, "Amount in serial number 8 and month 2 is not correct.Click 'OK' to set the correct amount.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					page1.serial_8_mon_2.setText(CommUtil.formatNumber(serial_8_mon_2_amt_str));
					page1.serial_8_mon_2.grabFocus();
					status = false;
				}else if((serial_8_mon_2_amt<0 && serial_8_mon_2_val>0) || (serial_8_mon_2_amt>0 && serial_8_mon_2_val<0)){
					JOptionPane.showMessageDialog(null, "Amount in serial number 8 and month 2 is not correct.Click 'OK' to set the correct amount.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					page1.serial_8_mon_2.setText(CommUtil.formatNumber(serial_8_mon_2_amt_str));
					page1.serial_8_mon_2.grabFocus();
					status = false;
				}else if((serial_8_mon_2_amt<0 && serial_8_mon_2_val<0) && (Math.abs(serial_8_mon_2_amt)!=Math.abs(serial_8_mon_2_val))){
					JOptionPane.showMessageDialog(null, "Amount in serial number 8 and month 2 is not correct.Click 'OK' to set the correct amount.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					page1.serial_8_mon_2.setText(CommUtil.formatNumber(serial_8_mon_2_amt_str));
					page1.serial_8_mon_2.grabFocus();
					status = false;
				}
			}catch(Exception e){
				JOptionPane.showMessageDialog(null, "Please enter valid amount for serial no 8 and month 2", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
				page1.serial_8_mon_2.grabFocus();
				status = false;
			}
		}
		
		// Month 3 applies the same percentage rule to serial 7 month 3.
		if(status && page1.serial_8_mon_3.getText()!=null && !page1.serial_8_mon_3.getText().equals("")){
			try{
				DecimalFormat df = new DecimalFormat("0.00");
				Double serial_8_percntage_val = Double.parseDouble(page1.serial_8_percntage.getText());
				Double serial_7_mon_3_val = Double.parseDouble(page1.serial_7_mon_3.getText());
				Double serial_8_mon_3_val = Double.parseDouble(page1.serial_8_mon_3.getText());
				
				double serial_8_mon_3_amt1 = Math.round(serial_7_mon_3_val*serial_8_percntage_val/100);
				String serial_8_mon_3_amt_str = df.format(serial_8_mon_3_amt1);
				Double serial_8_mon_3_amt = Double.parseDouble(serial_8_mon_3_amt_str);
				
				// A negative base again accepts only zero; for example, -300 for serial 7 month 3
				// requires serial 8 month 3 to be 0.
				if(serial_7_mon_3_val<0.00){
					if(serial_8_mon_3_val!=0.00){
						JOptionPane.showMessageDialog(null, "Amount in serial number 8 and month 3 is not correct.Click 'OK' to set the correct amount.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
						page1.serial_8_mon_3.setText("0.00");
						page1.serial_8_mon_3.grabFocus();
						status = false;
					}
				}else if(Math.abs(serial_8_mon_3_amt)!=Math.abs(serial_8_mon_3_val)){
					JOptionPane.showMessageDialog(null, "Amount in serial number 8 and month 3 is not correct.Click 'OK' to set the correct amount.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					page1.serial_8_mon_3.setText(CommUtil.formatNumber(serial_8_mon_3_amt_str));
					page1.serial_8_mon_3.grabFocus();
					status = false;
				}else if((serial_8_mon_3_amt<0 && serial_8_mon_3_val>0) || (serial_8_mon_3_amt>0 && serial_8_mon_3_val<0)){
					JOptionPane.showMessageDialog(null, "Amount in serial number 8 and month 3 is not correct.Click 'OK' to set the correct amount.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					page1.serial_8_mon_3.setText(CommUtil.formatNumber(serial_8_mon_3_amt_str));
					page1.serial_8_mon_3.grabFocus();
					status = false;
				}else if((serial_8_mon_3_amt<0 && serial_8_mon_3_val<0) && (Math.abs(serial_8_mon_3_amt)!=Math.abs(serial_8_mon_3_val))){
					JOptionPane.showMessageDialog(null, "Amount in serial number 8 and month 3 is not correct.Click 'OK' to set the correct amount.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					page1.serial_8_mon_3.setText(CommUtil.formatNumber(serial_8_mon_3_amt_str));
					page1.serial_8_mon_3.grabFocus();
					status = false;
				}
			}catch(Exception e){
				JOptionPane.showMessageDialog(null, "Please enter valid amount for serial no 8 and month 3", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
				page1.serial_8_mon_3.grabFocus();
				status = false;
			}
		}
		
		// Serial 9 is checked like serial 1: all three months must be filled and numeric, or the
		// block is skipped.
		if(status && page1.serial_9_mon_1.getText()!=null && !page1.serial_9_mon_1.getText().equals("") &&
				page1.serial_9_mon_2.getText()!=null && !page1.serial_9_mon_2.getText().equals("")&&
					page1.serial_9_mon_3.getText()!=null && !page1.serial_9_mon_3.getText().equals("")){
			try{
				Double serial_9_mon_1_val = Double.parseDouble(page1.serial_9_mon_1.getText());
				Double serial_9_mon_2_val = Double.parseDouble(page1.serial_9_mon_2.getText());
				Double serial_9_mon_3_val = Double.parseDouble(page1.serial_9_mon_3.getText());
				Double serial_9_sum = serial_9_mon_1_val+serial_9_mon_2_val+serial_9_mon_3_val;
			}catch(Exception e){
				JOptionPane.showMessageDialog(null, "Please enter valid amount for serial no 9.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
				page1.serial_9_mon_1.grabFocus();
				status = false;
			}
		}
		
		// Only month 1 is tested for being filled, but all three months of serial 10 are parsed. A
		// blank month 2 or 3 therefore throws, and the message names month 1.
		if(status && page1.serial_10_mon_1.getText()!=null && !page1.serial_10_mon_1.getText().equals("")){
			try{
				Double serial_10_mon_1_val = Double.parseDouble(page1.serial_10_mon_1.getText());
				Double serial_10_mon_2_val = Double.parseDouble(page1.serial_10_mon_2.getText());
				Double serial_10_mon_3_val = Double.parseDouble(page1.serial_10_mon_3.getText());
				Double serial_10_sum = serial_10_mon_1_val+serial_10_mon_2_val+serial_10_mon_3_val;
			}catch(Exception e){
				JOptionPane.showMessageDialog(null, "Please enter valid amount for serial no 10 and month 1.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
				page1.serial_10_mon_1.grabFocus();
				status = false;
			}
		}
		
		// Serial 10 month 2 must equal serial 15 month 1. Serial 15 is checked only further down,
		// so this compares against whatever serial 15 currently holds, and a blank serial 15 month
		// 1 throws into the catch that reports serial 10. The values are compared with
		// Double.equals after parsing, so 100 and 100.00 match; the entered value is not rounded.
		if(status && page1.serial_10_mon_2.getText()!=null && !page1.serial_10_mon_2.getText().equals("")){
			try{
				DecimalFormat df = new DecimalFormat("0.00");
				Double serial_10_mon_2_val = Double.parseDouble(page1.serial_10_mon_2.getText());
				Double serial_15_mon_1_val = Double.parseDouble(page1.serial_15_mon_1.getText());
				String serial_15_mon_1_val_str = df.format(serial_15_mon_1_val);
				if(!serial_10_mon_2_val.equals(serial_15_mon_1_val)){
					JOptionPane.showMessageDialog(null, "Amount in serial number 10 and month 2 is not correct.Click 'OK' to set the correct amount.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					// The serial 15 amount is formatted to two decimals before formatNumber, so
					// 817 is written back as formatNumber applied to "817.00".
					page1.serial_10_mon_2.setText(CommUtil.formatNumber(serial_15_mon_1_val_str));
					page1.serial_10_mon_2.grabFocus();
					status = false;
				}
			}catch(Exception e){
				JOptionPane.showMessageDialog(null, "Please enter valid amount for serial no 10 and month 2.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
				page1.serial_10_mon_2.grabFocus();
				status = false;
			}
		}
		
		// Month 3 of serial 10 is tied to month 2 of serial 15 in the same way, one month back.
		if(status && page1.serial_10_mon_3.getText()!=null && !page1.serial_10_mon_3.getText().equals("")){
			try{
				DecimalFormat df = new DecimalFormat("0.00");
				Double serial_10_mon_3_val = Double.parseDouble(page1.serial_10_mon_3.getText());
				Double serial_15_mon_2_val = Double.parseDouble(page1.serial_15_mon_2.getText());
				String serial_15_mon_2_val_str = df.format(serial_15_mon_2_val);
				if(!serial_10_mon_3_val.equals(serial_15_mon_2_val)){
					JOptionPane.showMessageDialog(null, "Amount in serial number 10 and month 3 is not correct.Click 'OK' to set the correct amount.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					page1.serial_10_mon_3.setText(CommUtil.formatNumber(serial_15_mon_2_val_str));
					page1.serial_10_mon_3.grabFocus();
					status = false;
				}
			}catch(Exception e){
				JOptionPane.showMessageDialog(null, "Please enter valid amount for serial no 10 and month 3.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
				page1.serial_10_mon_3.grabFocus();
				status = false;
			}
		}
		
		// Serial 11 month 1 is serial 8 plus serial 9 minus serial 10, rounded to a whole number.
		// Example: 123 + 50.4 - 0 = 173.4, which rounds to 173. An entry of 173 passes, and 173.40
		// is replaced with formatNumber applied to "173.00".
		if(status && page1.serial_11_mon_1.getText()!=null && !page1.serial_11_mon_1.getText().equals("")){
			try{
				DecimalFormat df = new DecimalFormat("0.00");
				Double serial_11_mon_1_val = Double.parseDouble(page1.serial_11_mon_1.getText());
				Double serial_8_mon_1_val = Double.parseDouble(page1.serial_8_mon_1.getText());
				Double serial_9_mon_1_val = Double.parseDouble(page1.serial_9_mon_1.getText());
				Double serial_10_mon_1_val = Double.parseDouble(page1.serial_10_mon_1.getText());
				// Here the rounding is to a whole amount, not to two decimals. Any paise left in
				// serials 9 or 10 disappear from the expected value.
				double sum1 = Math.round(serial_8_mon_1_val+serial_9_mon_1_val-serial_10_mon_1_val);
				String sum_str = df.format(sum1);
				Double sum =  Double.parseDouble(sum_str);
				if(Math.abs(sum)!=Math.abs(serial_11_mon_1_val)){
					JOptionPane.showMessageDialog(null, "Amount in serial no 11 and month 1 is not correct.Click 'OK' to set the correct amount.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					page1.serial_11_mon_1.setText(CommUtil.formatNumber(sum_str));
					page1.serial_11_mon_1.grabFocus();
					status = false;
				}else if((sum<0 && serial_11_mon_1_val>0) || (sum>0 && serial_11_mon_1_val<0)){
					JOptionPane.showMessageDialog(null, "Amount in serial no 11 and month 1 is not correct.Click 'OK' to set the correct amount.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					page1.serial_11_mon_1.setText(CommUtil.formatNumber(sum_str));
					page1.serial_11_mon_1.grabFocus();
					status = false;
				}else if((sum<0 && serial_11_mon_1_val<0) && (Math.abs(sum)!=Math.abs(serial_11_mon_1_val))){
					JOptionPane.showMessageDialog(null, "Amount in serial no 11 and month 1 is not correct.Click 'OK' to set the correct amount.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					page1.serial_11_mon_1.setText(CommUtil.formatNumber(sum_str));
					page1.serial_11_mon_1.grabFocus();
					status = false;
				}
			}catch(Exception e){
				JOptionPane.showMessageDialog(null, "Please enter valid amount for serial no 11 and month 1", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
				page1.serial_11_mon_1.grabFocus();
				status = false;
			}
		}
		
		// Month 2 of serial 11 is serial 8 plus serial 9 minus serial 10 for month 2, rounded to a
		// whole number.
		if(status && page1.serial_11_mon_2.getText()!=null && !page1.serial_11_mon_2.getText().equals("")){
			try{
				DecimalFormat df = new DecimalFormat("0.00");
				Double serial_11_mon_2_val = Double.parseDouble(page1.serial_11_mon_2.getText());
				Double serial_8_mon_2_val = Double.parseDouble(page1.serial_8_mon_2.getText());
				Double serial_9_mon_2_val = Double.parseDouble(page1.serial_9_mon_2.getText());
				Double serial_10_mon_2_val = Double.parseDouble(page1.serial_10_mon_2.getText());
				double sum1 = Math.round(serial_8_mon_2_val+serial_9_mon_2_val-serial_10_mon_2_val);
				String sum_str = df.format(sum1);
				Double sum =  Double.parseDouble(sum_str);
				if(Math.abs(sum)!=Math.abs(serial_11_mon_2_val)){
					JOptionPane.showMessageDialog(null, "Amount in serial no 11 and month 2 is not correct.Click 'OK' to set the correct amount.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					page1.serial_11_mon_2.setText(CommUtil.formatNumber(sum_str));
					page1.serial_11_mon_2.grabFocus();
					status = false;
				}else if((sum<0 && serial_11_mon_2_val>0) || (sum>0 && serial_11_mon_2_val<0)){
					JOptionPane.showMessageDialog(null, "Amount in serial no 11 and month 2 is not correct.Click 'OK' to set the correct amount.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					page1.serial_11_mon_2.setText(CommUtil.formatNumber(sum_str));
					page1.serial_11_mon_2.grabFocus();
					status = false;
				}else if((sum<0 && serial_11_mon_2_val<0) && (Math.abs(sum)!=Math.abs(serial_11_mon_2_val))){
					JOptionPane.showMessageDialog(null, "Amount in serial no 11 and month 2 is not correct.Click 'OK' to set the correct amount.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					page1.serial_11_mon_2.setText(CommUtil.formatNumber(sum_str));
					page1.serial_11_mon_2.grabFocus();
					status = false;
				}
			}catch(Exception e){
				JOptionPane.showMessageDialog(null, "Please enter valid amount for serial no 11 and month 2", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
				page1.serial_11_mon_2.grabFocus();
				status = false;
			}
		}
		
		// Month 3 of serial 11 follows the same rule with month 3 fields.
		if(status && page1.serial_11_mon_3.getText()!=null && !page1.serial_11_mon_3.getText().equals("")){
			try{
				DecimalFormat df = new DecimalFormat("0.00");
				Double serial_11_mon_3_val = Double.parseDouble(page1.serial_11_mon_3.getText());
				Double serial_8_mon_3_val = Double.parseDouble(page1.serial_8_mon_3.getText());
				Double serial_9_mon_3_val = Double.parseDouble(page1.serial_9_mon_3.getText());
				Double serial_10_mon_3_val = Double.parseDouble(page1.serial_10_mon_3.getText());
				double sum1 = Math.round(serial_8_mon_3_val+serial_9_mon_3_val-serial_10_mon_3_val);
				String sum_str = df.format(sum1);
				Double sum =  Double.parseDouble(sum_str);
				if(Math.abs(sum)!=Math.abs(serial_11_mon_3_val)){
					JOptionPane.showMessageDialog(null, "Amount in serial no 11 and month 3 is not correct.Click 'OK' to set the correct amount.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					page1.serial_11_mon_3.setText(CommUtil.formatNumber(sum_str));
					page1.serial_11_mon_3.grabFocus();
					status = false;
				}else if((sum<0 && serial_11_mon_3_val>0) || (sum>0 && serial_11_mon_3_val<0)){
					JOptionPane.showMessageDialog(null, "Amount in serial no 11 and month 3 is not correct.Click 'OK' to set the correct amount.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					page1.serial_11_mon_3.setText(CommUtil.formatNumber(sum_str));
					page1.serial_11_mon_3.grabFocus();
					status = false;
				}else if((sum<0 && serial_11_mon_3_val<0) && (Math.abs(sum)!=Math.abs(serial_11_mon_3_val))){
					JOptionPane.showMessageDialog(null, "Amount in serial no 11 and month 3 is not correct.Click 'OK' to set the correct amount.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					page1.serial_11_mon_3.setText(CommUtil.formatNumber(sum_str));
					page1.serial_11_mon_3.grabFocus();
					status = false;
				}
			}catch(Exception e){
				JOptionPane.showMessageDialog(null, "Please enter valid amount for serial no 11 and month 3", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
				page1.serial_11_mon_3.grabFocus();
				status = false;
			}
		}
		
		// Serial 12 is checked like serial 1: all three months must be filled before they are
		// parsed.
		if(status && page1.serial_12_mon_1.getText()!=null && !page1.serial_12_mon_1.getText().equals("") &&
				page1.serial_12_mon_2.getText()!=null && !page1.serial_12_mon_2.getText().equals("")&&
					page1.serial_12_mon_3.getText()!=null && !page1.serial_12_mon_3.getText().equals("")){
			try{
				Double serial_12_mon_1_val = Double.parseDouble(page1.serial_12_mon_1.getText());
				Double serial_12_mon_2_val = Double.parseDouble(page1.serial_12_mon_2.getText());
				Double serial_12_mon_3_val = Double.parseDouble(page1.serial_12_mon_3.getText());
				Double serial_12_sum = serial_12_mon_1_val+serial_12_mon_2_val+serial_12_mon_3_val;
			}catch(Exception e){
				JOptionPane.showMessageDialog(null, "Please enter valid amount for serial no 12", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
				page1.serial_12_mon_1.grabFocus();
				status = false;
			}
		}
		
		// Serial 13 is checked the same way; a partly filled serial 13 is skipped here.
		if(status && page1.serial_13_mon_1.getText()!=null && !page1.serial_13_mon_1.getText().equals("") &&
				page1.serial_13_mon_2.getText()!=null && !page1.serial_13_mon_2.getText().equals("")&&
					page1.serial_13_mon_3.getText()!=null && !page1.serial_13_mon_3.getText().equals("")){
			try{
				Double serial_13_mon_1_val = Double.parseDouble(page1.serial_13_mon_1.getText());
				Double serial_13_mon_2_val = Double.parseDouble(page1.serial_13_mon_2.getText());
				Double serial_13_mon_3_val = Double.parseDouble(page1.serial_13_mon_3.getText());
				Double serial_13_sum = serial_13_mon_1_val+serial_13_mon_2_val+serial_13_mon_3_val;
			}catch(Exception e){
				JOptionPane.showMessageDialog(null, "Please enter valid amount for serial no 13.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
				page1.serial_13_mon_1.grabFocus();
				status = false;
			}
		}
		
		// Serial 14 is checked the same way. Serial 15 below reads these months, so a blank serial
		// 14 month surfaces there.
		if(status && page1.serial_14_mon_1.getText()!=null && !page1.serial_14_mon_1.getText().equals("") &&
				page1.serial_14_mon_2.getText()!=null && !page1.serial_14_mon_2.getText().equals("")&&
					page1.serial_14_mon_3.getText()!=null && !page1.serial_14_mon_3.getText().equals("")){
			try{
				Double serial_14_mon_1 = Double.parseDouble(page1.serial_14_mon_1.getText());
				Double serial_14_mon_2 = Double.parseDouble(page1.serial_14_mon_2.getText());
				Double serial_14_mon_3 = Double.parseDouble(page1.serial_14_mon_3.getText());
				Double serial_14_sum = serial_14_mon_1+serial_14_mon_2+serial_14_mon_3;
			}catch(Exception e){
				JOptionPane.showMessageDialog(null, "Please enter valid amount for serial no 14.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
				page1.serial_14_mon_1.grabFocus();
				status = false;
			}
		}
		// Serial 15 month 1 is serial 14 minus the sum of serials 11, 12 and 13, rounded to two
		// decimals. Example: 1000 - (173 + 10 + 0) = 817, so 817 passes. An entry of -817 matches
		// in magnitude but fails the sign branch, and the field is set to the expected amount.
		if(status && page1.serial_15_mon_1.getText()!=null && !page1.serial_15_mon_1.getText().equals("") ){
			try{
				DecimalFormat df = new DecimalFormat("0.00");
				Double serial_15_mon_1_val = Double.parseDouble(page1.serial_15_mon_1.getText());
				Double serial_11_mon_1_val = Double.parseDouble(page1.serial_11_mon_1.getText());
				Double serial_12_mon_1_val = Double.parseDouble(page1.serial_12_mon_1.getText());
				Double serial_13_mon_1_val = Double.parseDouble(page1.serial_13_mon_1.getText());
				Double serial_14_mon_1_val = Double.parseDouble(page1.serial_14_mon_1.getText());
				Double sum1 = serial_14_mon_1_val-(serial_11_mon_1_val+serial_12_mon_1_val+serial_13_mon_1_val);
				String sum_str = df.format(sum1);
				Double sum =  Double.parseDouble(sum_str);
				
				if(Math.abs(sum)!=Math.abs(serial_15_mon_1_val)){
					JOptionPane.showMessageDialog(null, "Amount in serial no 15 and month 1 is not correct.Click 'OK' to set the correct amount.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					page1.serial_15_mon_1.setText(CommUtil.formatNumber(sum_str));
					page1.serial_15_mon_1.grabFocus();
					status = false;
				}else if((sum<0 && serial_15_mon_1_val>0) || (sum>0 && serial_15_mon_1_val<0)){
					JOptionPane.showMessageDialog(null, "Amount in serial no 15 and month 1 is not correct.Click 'OK' to set the correct amount.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					page1.serial_15_mon_1.setText(CommUtil.formatNumber(sum_str));
					page1.serial_15_mon_1.grabFocus();
					status = false;
				}else if((sum<0 && serial_15_mon_1_val<0) && (Math.abs(sum)!=Math.abs(serial_15_mon_1_val))){
					JOptionPane.showMessageDialog(null, "Amount in serial no 15 and month 1 is not correct.Click 'OK' to set the correct amount.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					page1.serial_15_mon_1.setText(CommUtil.formatNumber(sum_str));
					page1.serial_15_mon_1.grabFocus();
					status = false;
				}
			}catch(Exception e){
				JOptionPane.showMessageDialog(null, "Please enter valid amount for serial no 15 and month 1", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
				page1.serial_15_mon_1.grabFocus();
				status = false;
			}
		}
		
		// Month 2 of serial 15 uses the same formula with month 2 fields. Serial 10 month 3 was
		// already compared with this field above.
		if(status && page1.serial_15_mon_2.getText()!=null && !page1.serial_15_mon_2.getText().equals("")){
			try{
				DecimalFormat df = new DecimalFormat("0.00");
				Double serial_15_mon_2_val = Double.parseDouble(page1.serial_15_mon_2.getText());
				Double serial_11_mon_2_val = Double.parseDouble(page1.serial_11_mon_2.getText());
				Double serial_12_mon_2_val = Double.parseDouble(page1.serial_12_mon_2.getText());
				Double serial_13_mon_2_val = Double.parseDouble(page1.serial_13_mon_2.getText());
				Double serial_14_mon_2_val = Double.parseDouble(page1.serial_14_mon_2.getText());
				Double sum1 = serial_14_mon_2_val-(serial_11_mon_2_val+serial_12_mon_2_val+serial_13_mon_2_val);
				String sum_str = df.format(sum1);
				Double sum =  Double.parseDouble(sum_str);
				
				if(Math.abs(sum)!=Math.abs(serial_15_mon_2_val)){
					JOptionPane.showMessageDialog(null, "Amount in serial no 15 and month 2 is not correct.Click 'OK' to set the correct amount.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					page1.serial_15_mon_2.setText(CommUtil.formatNumber(sum_str));
					page1.serial_15_mon_2.grabFocus();
					status = false;
				}else if((sum<0 && serial_15_mon_2_val>0) || (sum>0 && serial_15_mon_2_val<0)){
					JOptionPane.showMessageDialog(null, "Amount in serial no 15 and month 2 is not correct.Click 'OK' to set the correct amount.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					page1.serial_15_mon_2.setText(CommUtil.formatNumber(sum_str));
					page1.serial_15_mon_2.grabFocus();
					status = false;
				}else if((sum<0 && serial_15_mon_2_val<0) && (Math.abs(sum)!=Math.abs(serial_15_mon_2_val))){
					JOptionPane.showMessageDialog(null, "Amount in serial no 15 and month 2 is not correct.Click 'OK' to set the correct amount.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					page1.serial_15_mon_2.setText(CommUtil.formatNumber(sum_str));
					page1.serial_15_mon_2.grabFocus();
					status = false;
				}
			}catch(Exception e){
				JOptionPane.showMessageDialog(null, "Please enter valid amount for serial no 15 and month 2", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
				page1.serial_15_mon_2.grabFocus();
				status = false;
			}
		}
		
		// Month 3 of serial 15 uses the same formula with month 3 fields.
		if(status && page1.serial_15_mon_3.getText()!=null && !page1.serial_15_mon_3.getText().equals("")){
			try{
				DecimalFormat df = new DecimalFormat("0.00");
				Double serial_15_mon_3_val = Double.parseDouble(page1.serial_15_mon_3.getText());
				Double serial_11_mon_3_val = Double.parseDouble(page1.serial_11_mon_3.getText());
				Double serial_12_mon_3_val = Double.parseDouble(page1.serial_12_mon_3.getText());
				Double serial_13_mon_3_val = Double.parseDouble(page1.serial_13_mon_3.getText());
				Double serial_14_mon_3_val = Double.parseDouble(page1.serial_14_mon_3.getText());
				Double sum1 = serial_14_mon_3_val-(serial_11_mon_3_val+serial_12_mon_3_val+serial_13_mon_3_val);
				String sum_str = df.format(sum1);
				Double sum =  Double.parseDouble(sum_str);
				
				if(Math.abs(sum)!=Math.abs(serial_15_mon_3_val)){
					JOptionPane.showMessageDialog(null, "Amount in serial no 15 and month 3 is not correct.Click 'OK' to set the correct amount.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					page1.serial_15_mon_3.setText(CommUtil.formatNumber(sum_str));
					page1.serial_15_mon_3.grabFocus();
					status = false;
				}else if((sum<0 && serial_15_mon_3_val>0) || (sum>0 && serial_15_mon_3_val<0)){
					JOptionPane.showMessageDialog(null, "Amount in serial no 15 and month 3 is not correct.Click 'OK' to set the correct amount.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					page1.serial_15_mon_3.setText(CommUtil.formatNumber(sum_str));
					page1.serial_15_mon_3.grabFocus();
					status = false;
				}else if((sum<0 && serial_15_mon_3_val<0) && (Math.abs(sum)!=Math.abs(serial_15_mon_3_val))){
					JOptionPane.showMessageDialog(null, "Amount in serial no 15 and month 3 is not correct.Click 'OK' to set the correct amount.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					page1.serial_15_mon_3.setText(CommUtil.formatNumber(sum_str));
					page1.serial_15_mon_3.grabFocus();
					status = false;
				}
			}catch(Exception e){
				JOptionPane.showMessageDialog(null, "Please enter valid amount for serial no 15 and month 3", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
				page1.serial_15_mon_3.grabFocus();
				status = false;
			}
		}
		// True only when every block that ran found no problem. Blocks whose guard fields are
		// blank were skipped rather than failed.
		return status;
	}
	
	/**
	 * The sum of the three serial 11 months, rounded to two decimals, must match the page-two tax
	 * total in magnitude. Example: 173 + 150 + 0 = 323, so a Tax_Tot of 323.00 passes, and -323
	 * passes too because only absolute values are compared. Any blank or non-numeric field throws
	 * and is reported by the catch.
	 */
	public boolean Tot_Tax_Chk(Page1 page1,Page2 page2){
		boolean status =true;
		try{
			DecimalFormat df = new DecimalFormat("0.00");
			Double serial_11_mon_1_val = Double.parseDouble(page1.serial_11_mon_1.getText());
			Double serial_11_mon_2_val = Double.parseDouble(page1.serial_11_mon_2.getText());
			Double serial_11_mon_3_val = Double.parseDouble(page1.serial_11_mon_3.getText());
			Double sum1 = serial_11_mon_1_val+serial_11_mon_2_val+serial_11_mon_3_val;
			String sum_str = df.format(sum1);
			Double sum_serial = Double.parseDouble(sum_str);
			
			// Tax_Tot is parsed as typed, without rounding, so a total with more than two decimals
			// cannot equal the rounded sum.
			Double Tax_Tot = Double.parseDouble(page2.Tax_Tot.getText());
			
			System.out.println("sum_serial in Tot_Tax_Chk== "+sum_serial);
			System.out.println("Tax_Tot in Tot_Tax_Chk== "+Tax_Tot);
			
			if(Math.abs(sum_serial)!=Math.abs(Tax_Tot)){
				JOptionPane.showMessageDialog(null, "Total of tax as shown details mismatch(Check serial number 11 in page 1 and total Tax in page 2).", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
				status = false;
			}
			
		}catch(Exception e){
			JOptionPane.showMessageDialog(null, "Total of tax as shown details mismatch(Check serial number 11 in page 1 and total in page 2).", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
			status = false;
		}
		
		return status;
	}
	
	/**
	 * Same pattern for interest: the sum of the three serial 12 months, rounded to two decimals,
	 * must match Interest_Tot in magnitude. For example, 10 + 0 + 2.5 = 12.5 matches an
	 * Interest_Tot of 12.50.
	 */
	public boolean Tot_Interest_Chk(Page1 page1,Page2 page2){
		boolean status =true;
		try{
			DecimalFormat df = new DecimalFormat("0.00");
			Double serial_12_mon_1_val = Double.parseDouble(page1.serial_12_mon_1.getText());
			Double serial_12_mon_2_val = Double.parseDouble(page1.serial_12_mon_2.getText());
			Double serial_12_mon_3_val = Double.parseDouble(page1.serial_12_mon_3.getText());
			Double sum1 = serial_12_mon_1_val+serial_12_mon_2_val+serial_12_mon_3_val;
			String sum_str = df.format(sum1);
			Double sum_serial = Double.parseDouble(sum_str);
			
			Double Interest_Tot = Double.parseDouble(page2.Interest_Tot.getText());
			
			System.out.println("sum_serial in Tot_Interest_Chk== "+sum_serial);
			System.out.println("Interest_Tot in Tot_Interest_Chk== "+Interest_Tot);
			
			if(Math.abs(sum_serial)!=Math.abs(Interest_Tot)){
				JOptionPane.showMessageDialog(null, "Total of Interest as shown details mismatch(Check serial number 12 in page 1 and total Tax in page 2).", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
				status = false;
			}
			
		}catch(Exception e){
			JOptionPane.showMessageDialog(null, "Total of Interest as shown details mismatch(Check serial number 12 in page 1 and total in page 2).", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
			status = false;
		}
		
		return status;
	}
	
	
	/**
	 * Same pattern for late fee: the sum of the serial 13 months must match LtFee_Tot in
	 * magnitude. A blank month or total makes parseDouble throw, which is reported as a mismatch.
	 */
	public boolean Tot_LateFee_Chk(Page1 page1,Page2 page2){
		boolean status =true;
		try{
			DecimalFormat df = new DecimalFormat("0.00");
			Double serial_13_mon_1_val = Double.parseDouble(page1.serial_13_mon_1.getText());
			Double serial_13_mon_2_val = Double.parseDouble(page1.serial_13_mon_2.getText());
			Double serial_13_mon_3_val = Double.parseDouble(page1.serial_13_mon_3.getText());
			Double sum1 = serial_13_mon_1_val+serial_13_mon_2_val+serial_13_mon_3_val;
			String sum_str = df.format(sum1);
			Double sum_serial = Double.parseDouble(sum_str);
			
			Double LtFee_Tot = Double.parseDouble(page2.LtFee_Tot.getText());
			
			System.out.println("sum_serial in Tot_LateFee_Chk== "+sum_serial);
			System.out.println("LtFee_Tot in Tot_LateFee_Chk== "+LtFee_Tot);
			
			if(Math.abs(sum_serial)!=Math.abs(LtFee_Tot)){
				JOptionPane.showMessageDialog(null, "Total of Late Fee paid as shown details mismatch(Check serial number 13 in page 1 and total Tax in page 2).", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
				status = false;
			}
			
		}catch(Exception e){
			JOptionPane.showMessageDialog(null, "Total of Late Fee paid as shown details mismatch(Check serial number 13 in page 1 and total in page 2).", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
			status = false;
		}
		return status;
	}
	
	/**
	 * The serial 14 three-month sum must equal the tax, interest, late fee and security totals of
	 * page two added together. Example: 323 + 12.5 + 0 + 5 = 340.5, so a serial 14 total of 340.50
	 * passes. All four page-two totals must be numeric, or the catch reports a mismatch.
	 */
	public boolean Tx_Int_LtFee_Sec_amt_Tot_Chk(Page1 page1,Page2 page2){
		boolean status =true;
		try{
			DecimalFormat df = new DecimalFormat("0.00");
			Double serial_14_mon_1_val = Double.parseDouble(page1.serial_14_mon_1.getText());
			Double serial_14_mon_2_val = Double.parseDouble(page1.serial_14_mon_2.getText());
			Double serial_14_mon_3_val = Double.parseDouble(page1.serial_14_mon_3.getText());
			Double sum1 = serial_14_mon_1_val+serial_14_mon_2_val+serial_14_mon_3_val;
			String sum_str = df.format(sum1);
			Double sum_serial = Double.parseDouble(sum_str);
			
			Double Tax_Tot = Double.parseDouble(page2.Tax_Tot.getText());
			Double Int_Tot = Double.parseDouble(page2.Interest_Tot.getText());
			Double LtFee_Tot = Double.parseDouble(page2.LtFee_Tot.getText());
			Double Security_Tot = Double.parseDouble(page2.Security_Tot.getText());
			
			// Both sides go through the same "0.00" format-and-parse, so floating-point noise in
			// either addition is rounded away before the comparison.
			Double Table_Tot1 = Tax_Tot+Int_Tot+LtFee_Tot+Security_Tot;
			String Table_Tot_str = df.format(Table_Tot1);
			Double Table_Tot = Double.parseDouble(Table_Tot_str);
			System.out.println("sum_serial== "+sum_serial);
			System.out.println("Table_Tot== "+Table_Tot);
			if(Math.abs(sum_serial)!=Math.abs(Table_Tot)){
				JOptionPane.showMessageDialog(null, "Total of tax, interest, late fee and security adjusted as shown details mismatch(Check serial number 14 in page 1 and total in page 2).", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
				status = false;
			}
			
		}catch(Exception e){
			JOptionPane.showMessageDialog(null, "Total of tax, interest, late fee and security adjusted as shown details mismatch(Check serial number 14 in page 1 and total in page 2).", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
			status = false;
		}
		
		return status;
	}
	
	/**
	 * Walks the payment table from top to bottom and stops at the first problem. It shows one
	 * warning, opens that cell for editing and focuses its editor. In each row, a missing required
	 * column is reported first, in column order. Only after that are formats checked: the date, a
	 * numeric challan, bank and branch against BANK.xml, the period and four amounts. Valid
	 * amounts are written back through CommUtil.formatNumber, so earlier rows may already be
	 * reformatted when a later row fails.
	 */
	private boolean validatePmtDtls(Page2 page2) {
		boolean status=true;
		JTable tab = page2.Payment_details;
		int nRows = tab.getRowCount();
		
		// An open cell editor still holds the typed text. Stopping it commits that text to the
		// model so getValueAt below sees it; otherwise the cell being edited would be checked with
		// its old value.
		if(tab.isEditing()){
			int eRow = tab.getEditingRow();
			int eCol = tab.getEditingColumn();
			tab.getCellEditor(eRow,eCol).stopCellEditing();
		}
		for(int i=0;i<nRows;i++){
			// trimString maps a null cell to "", so the null tests below never decide anything and
			// only the empty-string tests do. The (String) cast expects each cell in columns 0 to
			// 10 to hold a String or null.
			String pmtDt = trimString((String) tab.getValueAt(i,0));
			String HeadOfAcc = trimString((String) tab.getValueAt(i,1));
			String chlnNo = trimString((String) tab.getValueAt(i,2));
			String bnkNm = trimString((String) tab.getValueAt(i,3));
			String brnchNm = trimString((String) tab.getValueAt(i,4));
			String branchCd = trimString((String) tab.getValueAt(i,5));
			String pmtPrd = trimString((String) tab.getValueAt(i,6));
			String taxPd = trimString((String) tab.getValueAt(i,7));
			String intrstPd = trimString((String) tab.getValueAt(i,8));
			String ltFeePd = trimString((String) tab.getValueAt(i,9));
			String securityPd = trimString((String) tab.getValueAt(i,10));
			
			// A row without payment date is only checked when some other column of it is filled
			if(pmtDt == null || pmtDt.equals("")){
				// A row with no payment date counts as empty unless challan, bank, branch, branch
				// code or period is filled, or tax, interest or late fee holds a nonzero amount.
				// Head of account and security are not looked at here. An empty row raises no
				// message. Non-numeric text counts as zero here; the amount checks below report it.
				if((chlnNo != null && !chlnNo.equals("")) || (bnkNm != null && !bnkNm.equals("")) || (brnchNm != null && !brnchNm.equals("")) || (branchCd != null && !branchCd.equals("")) || (pmtPrd != null && !pmtPrd.equals("")) || (taxPd != null && !taxPd.equals("") && isNonZero(taxPd)) || (intrstPd != null && !intrstPd.equals("") && isNonZero(intrstPd)) || (ltFeePd != null && !ltFeePd.equals("") && isNonZero(ltFeePd)))
				{	
					// The row and column in the message are one-based, while editCellAt takes
					// zero-based indexes. The break ends the loop, so later rows are not examined.
					JOptionPane.showMessageDialog(null, "Please enter the payment date in Row " + (i+1) + " Column 1", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					// getEditorComponent returns the editor only while a cell is being edited, so
					// editCellAt must run before requestFocus.
					tab.editCellAt(i,0);
					tab.getEditorComponent().requestFocus();
					status = false;
					break;
				}
			}
			else if(HeadOfAcc == null || HeadOfAcc.equals("")){
				// A row with a date must have every other column filled, checked from left to
				// right. Security is required here, although the empty-row test above ignores it.
				JOptionPane.showMessageDialog(null, "Please enter the Head of Account no in Row " + (i+1) + " Column 2", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
				tab.editCellAt(i,1);
				tab.getEditorComponent().requestFocus();
				status = false;
				break;
			}
			else if(chlnNo == null || chlnNo.equals("")){
				// The challan only has to be present here; whether it is numeric is checked
				// further down.
				JOptionPane.showMessageDialog(null, "Please enter the challan no in Row " + (i+1) + " Column 3", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
				tab.editCellAt(i,2);
				tab.getEditorComponent().requestFocus();
				status = false;
				break;
			}
			else if(bnkNm == null || bnkNm.equals("")){
				// Bank, branch and branch code are each required in turn; their values are matched
				// against BANK.xml later.
				JOptionPane.showMessageDialog(null, "Please select the bank name in Row " + (i+1) + " Column 4", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
				tab.editCellAt(i,3);
				tab.getEditorComponent().requestFocus();
				status = false;
				break;
			}
			else if(brnchNm == null || brnchNm.equals("")){
				JOptionPane.showMessageDialog(null, "Please select the branch name in Row " + (i+1) + " Column 5", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
				tab.editCellAt(i,4);
				tab.getEditorComponent().requestFocus();
				status = false;
				break;
			}
			else if(branchCd == null || branchCd.equals("")){
				JOptionPane.showMessageDialog(null, "Please select the branch name in Row " + (i+1) + " Column 6", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
				tab.editCellAt(i,5);
				tab.getEditorComponent().requestFocus();
				status = false;
				break;
			}
			else if(pmtPrd == null || pmtPrd.equals("")){
				JOptionPane.showMessageDialog(null, "Please enter the period in Row " + (i+1) + " Column 7", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
				tab.editCellAt(i,6);
				tab.getEditorComponent().requestFocus();
				status = false;
				break;
			}
			else if(taxPd == null || taxPd.equals("")){
				// A zero amount such as 0 or 0.00 counts as filled; only empty text fails here.
				JOptionPane.showMessageDialog(null, "Please enter Tax Paid amount in Row " + (i+1) + "Column 8", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
				tab.editCellAt(i,7);
				tab.getEditorComponent().requestFocus();
				status = false;
				break;
			}
			else if(intrstPd == null || intrstPd.equals("")){
				JOptionPane.showMessageDialog(null, "Please enter Interest Paid in Row " + (i+1) + "Column 9", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
				tab.editCellAt(i,8);
				tab.getEditorComponent().requestFocus();
				status = false;
				break;
			}
			
			else if(ltFeePd == null || ltFeePd.equals("")){
				JOptionPane.showMessageDialog(null, "Please enter Late Fee Paid in Row " + (i+1) + "Column 10", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
				tab.editCellAt(i,9);
				tab.getEditorComponent().requestFocus();
				status = false;
				break;
			}
			else if(securityPd == null || securityPd.equals("")){
				JOptionPane.showMessageDialog(null, "Please enter Security Paid in Row " + (i+1) + "Column 11", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
				tab.editCellAt(i,10);
				tab.getEditorComponent().requestFocus();
				status = false;
				break;
			}
			// The date format and future-date checks run only for rows that have a date. A
			// dateless row that passed the empty-row test still reaches the amount blocks below,
			// so its zero amounts and any security entry are parsed and reformatted.
			if(status){
				if(pmtDt!=null && !pmtDt.equals("")){
					// CommonUtility decides which date text is accepted; this code only acts on
					// the boolean it returns.
					if(!CommUtil.checkDt(pmtDt)){
						JOptionPane.showMessageDialog(null, "Please enter valid payment date in Row " + (i+1) + " Column 1", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
						tab.editCellAt(i,0);
						tab.getEditorComponent().requestFocus();
						status = false;
						break;
					}else if(CommUtil.isGreater(pmtDt)){
						// Runs only after checkDt accepted the text, so isGreater always receives
						// a date that passed the format check.
						JOptionPane.showMessageDialog(null, "Date cannot be greater than current date in Row " + (i+1) + " Column 1", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
						tab.editCellAt(i,0);
						tab.getEditorComponent().requestFocus();
						status = false;
						break;
					}
				}				
			}
			
			// The challan must parse as a double, so "0012" and "12.5" pass and "12A" fails.
			// checkUnique_challanDt_challanNo_HeadOfAcc depends on this, because it compares
			// challans with parseDouble.
			if(status && chlnNo!= null && !chlnNo.equals("")){
				try{
					Double.parseDouble(chlnNo);
				}catch(Exception ex){
					JOptionPane.showMessageDialog(null, "Challan No should be numeric in Row " + (i+1) + " Column 3", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					tab.editCellAt(i,2);
					tab.getEditorComponent().requestFocus();
					status = false;
					break;
				}
				
			}
			if(status && bnkNm!= null && !bnkNm.equals("")){
				// The bank must appear as the name attribute of a bank element in BANK.xml; case
				// is ignored.
				if(!checkbanknm(bnkNm)){
					JOptionPane.showMessageDialog(null, "Bank name is not valid in Row " + (i+1) + " Column 4", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					tab.editCellAt(i,3);
					tab.getEditorComponent().requestFocus();
					status = false;
					break;
				}
			}
			// The branch is looked up only under the given bank, so a branch name that belongs to
			// a different bank fails.
			if(status && bnkNm!= null && !bnkNm.equals("") && brnchNm!= null && !brnchNm.equals("")){
				if(!CheckBankBranchData(bnkNm,brnchNm)){
					// The dialog asks for bank, then branch, then code, because each lookup here
					// depends on the value before it.
					JOptionPane.showMessageDialog(null, "Branch name is not valid in Row " + (i+1)+" Column 5.\nSelect Bank name then select Branch name and then select branch code.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					tab.editCellAt(i,4);
					tab.getEditorComponent().requestFocus();
					status = false;
					break;
				}
			}
			// The code is accepted only when it sits at the same position as the named branch
			// under the given bank.
			if(status && branchCd!= null && !branchCd.equals("") && brnchNm!= null && !brnchNm.equals("")){				
				if(!checkBranchCodeData(bnkNm,brnchNm,branchCd)){
					JOptionPane.showMessageDialog(null, "Branch Code is not valid in Row " + (i+1)+" Column 6.\nSelect Bank name then select Branch name and then select branch code.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					tab.editCellAt(i,5);
					tab.getEditorComponent().requestFocus();
					status = false;
					break;
				}
			}
			// CommUtil.checkPeriod alone decides which period text is accepted.
			if(status && pmtPrd!= null && !pmtPrd.equals("")){
				if(!CommUtil.checkPeriod(pmtPrd)){
					JOptionPane.showMessageDialog(null, "Given period does not match in Row " + (i+1) + " Column 7", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					tab.editCellAt(i,6);
					tab.getEditorComponent().requestFocus();
					status = false;
					break;
				}
						
			}

			// Each amount column has two blocks. This one reports a non-number. The next one
			// writes the formatNumber result back into the cell. If a later column fails, earlier
			// amount columns of the same row have already been rewritten.
			if(status && taxPd!= null && !taxPd.equals("")){
				try{
					Double.parseDouble(taxPd);
				}catch(Exception ex){
					JOptionPane.showMessageDialog(null, "Enter valid tax paid amount in Row " + (i+1) + " Column 8", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					tab.editCellAt(i,7);
					tab.getEditorComponent().requestFocus();
					status = false;
					break;
				}
			}
			// setValueAt replaces the cell with formatNumber applied to the trimmed text, so any
			// later read of this cell sees the formatted amount.
			if(status && taxPd!= null && !taxPd.equals("")){
				try{
					Double.parseDouble(taxPd);
					tab.setValueAt(CommUtil.formatNumber(taxPd),i,7);
				}catch(Exception ex){
					JOptionPane.showMessageDialog(null, "Enter valid tax paid amount in Row " + (i+1) + " Column 8", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					tab.editCellAt(i,7);
					tab.getEditorComponent().requestFocus();
					status = false;
					break;
				}
			}
			
			// The interest paid column must parse as a number.
			if(status && intrstPd!= null && !intrstPd.equals("")){
				try{
					Double.parseDouble(intrstPd);
				}catch(Exception ex){
					JOptionPane.showMessageDialog(null, "Enter valid interest paid amount in Row " + (i+1) + " Column 9", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					tab.editCellAt(i,8);
					tab.getEditorComponent().requestFocus();
					status = false;
					break;
				}
			}
			// A numeric interest amount is written back through formatNumber into column 8.
			if(status && intrstPd!= null && !intrstPd.equals("")){
				try{
					Double.parseDouble(intrstPd);
					tab.setValueAt(CommUtil.formatNumber(intrstPd),i,8);
				}catch(Exception ex){
					JOptionPane.showMessageDialog(null, "Enter valid interest paid amount in Row " + (i+1) + " Column 9", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					tab.editCellAt(i,8);
					tab.getEditorComponent().requestFocus();
					status = false;
					break;
				}
			}
			// The late fee paid column must parse as a number.
			if(status && ltFeePd!= null && !ltFeePd.equals("")){
				try{
					Double.parseDouble(ltFeePd);
				}catch(Exception ex){
					JOptionPane.showMessageDialog(null, "Enter valid late fee paid amount in Row " + (i+1) + " Column 10", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					tab.editCellAt(i,9);
					tab.getEditorComponent().requestFocus();
					status = false;
					break;
				}
			}
			// A numeric late fee amount is written back through formatNumber into column 9.
			if(status && ltFeePd!= null && !ltFeePd.equals("")){
				try{
					Double.parseDouble(ltFeePd);
					tab.setValueAt(CommUtil.formatNumber(ltFeePd),i,9);
				}catch(Exception ex){
					JOptionPane.showMessageDialog(null, "Enter valid late fee paid amount in Row " + (i+1) + " Column 10", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					tab.editCellAt(i,9);
					tab.getEditorComponent().requestFocus();
					status = false;
					break;
				}
			}
			// The security column must parse as a number. It is checked even on dateless rows,
			// because the empty-row test ignores security.
			if(status && securityPd!= null && !securityPd.equals("")){
				try{
					Double.parseDouble(securityPd);
				}catch(Exception ex){
					JOptionPane.showMessageDialog(null, "Enter valid security paid amount in Row " + (i+1) + " Column 11", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					tab.editCellAt(i,10);
					tab.getEditorComponent().requestFocus();
					status = false;
					break;
				}
			}
			// A numeric security amount is written back through formatNumber into column 10.
			if(status && securityPd!= null && !securityPd.equals("")){
				try{
					Double.parseDouble(securityPd);
					tab.setValueAt(CommUtil.formatNumber(securityPd),i,10);
				}catch(Exception ex){
					JOptionPane.showMessageDialog(null, "Enter valid security paid amount in Row " + (i+1) + " Column 11", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
					tab.editCellAt(i,10);
					tab.getEditorComponent().requestFocus();
					status = false;
					break;
				}				
			}
		}
		// True only when the loop passed every row without a break; an empty table returns true.
		return status;
	}
	
	// Returns true when the amount parses to a nonzero number.
	private boolean isNonZero(String amt){
		// Callers test for null and empty text before calling, so only NumberFormatException is
		// caught. Text that does not parse counts as zero.
		try{
			// -0 parses to -0.0, which compares equal to 0.00, so it counts as zero.
			return Double.parseDouble(amt)!=0.00;
		}catch(NumberFormatException e){
			return false;
		}
	}
	
	/**
	 * Requires a non-blank applicant name and then a non-blank status choice; only the first
	 * missing one is reported. perStatus is reached statically through MainFormView, while perName
	 * comes from the instance passed in.
	 */
	public boolean validateApplicantDtls(MainFormView mainForm){
		boolean status = true;
		if(mainForm.perName.getText().trim().equals("")){
			JOptionPane.showMessageDialog(null, "Please Enter the applicant name", "Error!!", JOptionPane.ERROR_MESSAGE);
    		mainForm.perName.grabFocus();
    		status= false;
		}
		else if(MainFormView.perStatus.getSelectedItem().toString().trim().equals("")){
			JOptionPane.showMessageDialog(null, "Please Enter the applicant status", "Error!!", JOptionPane.ERROR_MESSAGE);
			MainFormView.perStatus.grabFocus();
    		status= false;
		}
			
		return status;
	}
	/**
	 * Requires a charge or division choice and then a trade name on page one. The combo's selected
	 * item is turned into text with toString and trimmed, so a blank entry in the list counts as
	 * not selected.
	 */
	public boolean Vaidate_TrdNm_ChrgNm(Page1 page1){
		boolean status = true;
		if(page1.charge_combo.getSelectedItem().toString().trim().equals("")){
			JOptionPane.showMessageDialog(null, "Please select Name of the Charge/Corporate Division in page 1.", "Error!!", JOptionPane.ERROR_MESSAGE);
    		page1.charge_combo.grabFocus();
    		status= false;
		}
		else if(page1.trade_nm.getText().trim().equals("")){
			JOptionPane.showMessageDialog(null, "Please Enter Trade Name in page 1.", "Error!!", JOptionPane.ERROR_MESSAGE);
    		page1.trade_nm.grabFocus();
    		status= false;
		}
		return status;
	}
	/**
	 * Compares every pair of payment rows i < j and reports a pair whose payment date text, head
	 * of account text and challan number all match. Pairs in which either row has one of these
	 * blank are skipped. Challans are compared as doubles, so "12" and "12.0" count as the same
	 * challan, while dates and heads must match exactly as trimmed strings, including case.
	 */
	public boolean checkUnique_challanDt_challanNo_HeadOfAcc(Page2 page2)
	{	
		boolean status=true;
		
		SimpleDateFormat date_parser = new SimpleDateFormat("dd/MM/yyyy");
		
		JTable tab = page2.Payment_details;
		int nRows = tab.getRowCount();
		
		// Commits any open cell editor first, for the same reason as in validatePmtDtls, so a
		// just-typed duplicate is seen.
		if(tab.isEditing()){
			int eRow = tab.getEditingRow();
			int eCol = tab.getEditingColumn();
			tab.getCellEditor(eRow,eCol).stopCellEditing();
		}
		String pmtDt1="";
		String pmtDt2="";
		String HeadOfAcc1="";
		String HeadOfAcc2="";
		String chlnNo1="";
		String chlnNo2="";
		
		
		// The outer loop stops one row early because the inner loop supplies the later row of each
		// pair; with 3 rows the pairs are (0,1), (0,2) and (1,2).
		for(int i=0;i<nRows-1;i++){
			pmtDt1 = trimString((String) tab.getValueAt(i,0));
			HeadOfAcc1 = trimString((String) tab.getValueAt(i,1));
			chlnNo1 = trimString((String) tab.getValueAt(i,2));
			for(int j=i+1;j<nRows;j++){
				pmtDt2 = trimString((String) tab.getValueAt(j,0));
				HeadOfAcc2 = trimString((String) tab.getValueAt(j,1));
				chlnNo2 = trimString((String) tab.getValueAt(j,2));
				// trimString never returns null, so only the empty tests matter. The empty
				// if-branch skips any pair with a blank key field.
				if(((pmtDt1.equals("") || pmtDt1==null) || (HeadOfAcc1.equals("") || HeadOfAcc1==null) || (chlnNo1.equals("") || chlnNo1==null)) || ((pmtDt2.equals("") || pmtDt2==null) || (HeadOfAcc2.equals("") || HeadOfAcc2==null) || (chlnNo2.equals("") || chlnNo2==null))){
					
				}else{
						System.out.println("pmtDt1===="+pmtDt1+"--i--"+i);
						System.out.println("HeadOfAcc1===="+HeadOfAcc1+"--i--"+i);
						System.out.println("chlnNo1===="+chlnNo1+"--i--"+i);
						System.out.println("pmtDt2===="+pmtDt2+"--j--"+j);
						System.out.println("HeadOfAcc2===="+HeadOfAcc2+"--j--"+j);
						System.out.println("chlnNo2===="+chlnNo2+"--j--"+j);
						// parseDouble is not guarded here. A non-numeric challan in a complete
						// pair throws NumberFormatException out of this method, so callers rely on
						// the numeric challan check in validatePmtDtls having passed first.
						if(pmtDt1.equals(pmtDt2) && HeadOfAcc1.equals(HeadOfAcc2) && Double.parseDouble(chlnNo1)==Double.parseDouble(chlnNo2)){
							JOptionPane.showMessageDialog(null, "Payment Date, Head Description and Challan No./GRN No. should be unique.Same data inserted in Row "+(i+1)+"and in Row "+(j+1)+"[Check Payment Date, Head Description and Challan No./GRN No.]", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
							status = false;
							// break leaves only the inner loop. The outer loop continues with the
							// next i, so more than one duplicate pair can be reported in one call,
							// and status stays false.
							break;
						}
				}
			}
		}
		return status;
	}
	
	/**
	 * Looks for a bank element in the BANK.xml resource whose name attribute equals the given
	 * name, ignoring case. The resource is parsed again on every call. Any exception, including a
	 * missing resource that leaves parse with a null stream, is swallowed and leaves the result
	 * false.
	 */
	private boolean checkbanknm(String bankNm){
		boolean status = false;
		
		
		NodeList nList ;
		try{
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(getClass().getResourceAsStream("/com/xml/BANK.xml"));
			doc.getDocumentElement().normalize();
			nList = doc.getElementsByTagName("bank");
			for (int s = 0; s < nList.getLength(); s++) {
	 
				Node fstNode = nList.item(s);
	 
				if (fstNode.getNodeType() == Node.ELEMENT_NODE) { 
					
					NamedNodeMap nnMap = fstNode.getAttributes();				
				
					// Only the attribute called name is compared. The inner break and the later
					// status test stop both loops at the first match.
					for(int index=0;index<nnMap.getLength();index++){
						if(nnMap.item(index).getNodeName().equals("name")){
							if(bankNm.equalsIgnoreCase(fstNode.getAttributes().item(index).getNodeValue())){
								status=true;
								break;
							}
							else{
								System.out.println(fstNode.getAttributes().item(index).getNodeValue());
								status=false;
							}
						}
					}
					
					System.out.println(status);
					if(status)break;
					
				}
			}
		}catch(Exception e){}
		return status;
	}
	/**
	 * Finds a bank element that has any attribute equal to the bank name, ignoring case. It then
	 * compares the text children of that bank's branch elements with the branch name, also
	 * ignoring case. The XML branch text is not trimmed here, so whitespace around a branch name
	 * in the file prevents a match. Both names must be non-empty; otherwise, or on any exception,
	 * the result is false.
	 */
	public boolean CheckBankBranchData(String bankNm,String brnchNm){
		 boolean flag = false;
		 try{
			 
			 
			 if(bankNm!= null && !bankNm.equals("") && brnchNm!= null && !brnchNm.equals(""))
			 {
				    DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
					DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
					Document doc = dBuilder.parse(getClass().getResourceAsStream("/com/xml/BANK.xml"));
	 
					doc.getDocumentElement().normalize();
		 
					NodeList nList = doc.getElementsByTagName("bank");
		 
					for (int i = 0; i < nList.getLength(); i++) {
		 
						Node nNode = nList.item(i);
						NodeList chNlist = nNode.getChildNodes();
		 
						NamedNodeMap nnMap = nNode.getAttributes();
						for(int j=0;j<nnMap.getLength();j++){
							// Every attribute of the bank element is compared, not only name, so a
							// bank is matched by whichever attribute value equals bankNm.
							if(bankNm.equalsIgnoreCase(nnMap.item(j).getNodeValue())){
								// The bank node's child list is cast to Element so that its branch
								// descendants can be searched. If that cast fails, the exception
								// is caught below and the result stays false.
								Element chElem = (Element) chNlist;
								NodeList chElemList = chElem.getElementsByTagName("branch");
								
								for(int l=0;l<chElemList.getLength();l++){
									Node nNodeCh = chElemList.item(l);
									if (nNodeCh.getNodeType() == Node.ELEMENT_NODE) {
										Element fstNmElmnt = (Element) chElemList.item(l);
									  	NodeList fstNm = fstNmElmnt.getChildNodes();
									  	
									  	// Each text child of a branch element is compared. The
									  	// chain of flag breaks after each loop carries a match out
									  	// of all four loops.
									  	for(int k=0;k<fstNm.getLength();k++){
									  		System.out.println("bank>>>>"+bankNm);
									  		System.out.println("branch>>>>"+fstNm.item(k).getNodeValue());
									  		    if(brnchNm.equalsIgnoreCase(fstNm.item(k).getNodeValue())){
									  			   flag = true;
									  			   break;
									  		    }else flag=false;
									  		
									  	}
									  	if(flag)break;
									  		
									  	
									}
									if(flag)break;
								}
								if(flag)break;
								
							}
							if(flag)break;
						}
						
		 
					}
			 }
			}catch(Exception ex){}
			System.out.println("flag=="+flag);
		 return flag;
	}
	
	/**
	 * Uses the same bank lookup as CheckBankBranchData. It pairs the l-th branch element of the
	 * bank with its l-th branch_code element and the k-th child of each. A code is accepted only
	 * when the branch at that position matches and the code at the same position matches. Example:
	 * branches [A, B] with codes [101, 102] accept (B, 102) and reject (B, 101). Both sides are
	 * trimmed before the case-insensitive comparison.
	 */
	public boolean checkBranchCodeData(String bankNm,String branchNm,String branchCd){
		 boolean flag = false;
		 try{
			 
			 
			 // Only the bank name is tested for being empty here; validatePmtDtls calls this
			 // method only when the branch name and code are non-empty.
			 if(bankNm!= null && !bankNm.equals(""))
			 {
				    DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
					DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
					Document doc = dBuilder.parse(getClass().getResourceAsStream("/com/xml/BANK.xml"));
	 
					doc.getDocumentElement().normalize();
		 
					NodeList nList = doc.getElementsByTagName("bank");
		 
					for (int i = 0; i < nList.getLength(); i++) {
		 
						Node nNode = nList.item(i);
						NodeList chNlist = nNode.getChildNodes();
		 
						NamedNodeMap nnMap = nNode.getAttributes();
						for(int j=0;j<nnMap.getLength();j++){
							if(bankNm.equalsIgnoreCase(nnMap.item(j).getNodeValue())){
								Element chElem = (Element) chNlist;
								NodeList chElemList = chElem.getElementsByTagName("branch");
								NodeList chElemList1 = chElem.getElementsByTagName("branch_code");
							
								for(int l=0;l<chElemList.getLength();l++){
									Node nNodeCh = chElemList.item(l);
									if (nNodeCh.getNodeType() == Node.ELEMENT_NODE) {
										Element fstNmElmnt = (Element) chElemList.item(l);
										// Branch and branch_code elements are matched by position,
										// so the XML must list them in the same order. A missing
										// branch_code makes item(l) null, and the resulting
										// exception ends the search with false.
										Element fstNmElmnt1 = (Element) chElemList1.item(l);
									  	NodeList fstNm = fstNmElmnt.getChildNodes();
									  	NodeList fstNm1 = fstNmElmnt1.getChildNodes();
									  	for(int k=0;k<fstNm.getLength();k++){
									  		System.out.println("branchCd=="+branchCd);
									  		String nodevalue = fstNm1.item(k).getNodeValue().trim();
									  		String nodevalue1 = fstNm.item(k).getNodeValue().trim();
									  		System.out.println("nodevalue_len"+nodevalue.length());
									  		System.out.println("branch code11===>>>>"+nodevalue);
									  		// The code is compared only once the branch name at
									  		// this position matches; a matching code under a
									  		// different branch name is ignored.
									  		if(branchNm.trim().equalsIgnoreCase(nodevalue1)){
									  			System.out.println("nodevalue1=== "+nodevalue1);
									  			if(branchCd.trim().equalsIgnoreCase(nodevalue)){
									  				flag = true;
										  			break;
									  			}else{
									  				System.out.println("branch code===>>>>"+nodevalue);
										  			flag=false;
									  			}
									  			
							  		    	}
									  		
									  	}
									  	if(flag)break;
									  		
									  	
									}
									if(flag)break;
								}
								if(flag)break;
								
							}
							if(flag)break;
						}
						if(flag)break;
						
		 
					}
			 }
			}catch(Exception ex){}
			System.out.println("branch cd flag=="+flag);
		 return flag;
	}
	
		
	/**
	 * Returns the trimmed text, or "" when the value is null, so callers never receive null.
	 */
	private String trimString(String val){
		String str="";
		try{
			str=val.trim();
		}catch(Exception ex){
			str="";
		}
		return str;
	}
}
