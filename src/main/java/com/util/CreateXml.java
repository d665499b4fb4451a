/*
 * Serializes the form's current on-screen values as tagged text to a stream the caller supplies.
 * Values come from the static page instances Page1.page1 and Page2.page2, from static MainFormView
 * fields, and from one field of the passed form. Each value goes through CommUtil.replaceTxt and
 * is written in a fixed order: page one fields, payment table rows, page two totals, then
 * declaration and applicant details. Each tag's closing '>' is written at the start of the next
 * write, so a pair spans three lines, e.g. <VERSION, >1.0</VERSION, and a leading '>' on the next
 * line.
 */
package com.util;

import com.et3_ret.view.MainFormView;
import com.et3_ret.view.Page1;
import com.et3_ret.view.Page2;

import java.io.DataOutputStream;
import java.io.IOException;

import javax.swing.JTable;

public class CreateXml {

        /**
         * One static helper is shared by every instance, and every written value passes through
         * its replaceTxt.
         */
        public static CommonUtility  CommUtil = new CommonUtility();

        /**
         * Returns false when a write or a field value throws, with the output cut short. The
         * stream is neither flushed nor closed here. writeBytes keeps only the low eight bits of
         * each char.
         */
        public boolean saveMainForm(String FILE_PATH,MainFormView mf, DataOutputStream dOut){
          // Stays true unless one of the catch blocks below runs.
          boolean flag=true;
          try{
          // The root tag is left open here; the following write supplies its '>'. Keep this split
          // pattern when adding tags, or the stream's line layout changes.
          dOut.writeBytes("<FORM_ET_3"+"\n");

          /* ====================== PAGE1 FIELD'S VALUES =========================*/
          dOut.writeBytes(">"+"<P1"+"\n");

          dOut.writeBytes(">"+"<VERSION"+"\n");
          dOut.writeBytes(">"+ CommUtil.replaceTxt(MainFormView.VERSION)+"</VERSION"+"\n");

          dOut.writeBytes(">"+"<RET_FROM"+"\n");
          dOut.writeBytes(">"+ CommUtil.replaceTxt(Page1.page1.ret_frm.getText())+"</RET_FROM"+"\n");

          dOut.writeBytes(">"+"<RET_TO"+"\n");
          dOut.writeBytes(">"+ CommUtil.replaceTxt(Page1.page1.ret_to.getText())+"</RET_TO"+"\n");

          dOut.writeBytes(">"+"<RC_NO"+"\n");
          dOut.writeBytes(">"+ CommUtil.replaceTxt(Page1.page1.rc_no.getText())+"</RC_NO"+"\n");

          dOut.writeBytes(">"+"<CHARGE_NM"+"\n");
          // If no item is selected, getSelectedIndex returns -1, getItemAt returns null and
          // toString throws. The method then returns false with the output cut off at this point.
          dOut.writeBytes(">" + CommUtil.replaceTxt((Page1.page1.charge_combo.getItemAt(Page1.page1.charge_combo.getSelectedIndex())).toString()) + "</CHARGE_NM" + "\n");

          dOut.writeBytes(">"+"<TRADE_NM"+"\n");
          dOut.writeBytes(">"+ CommUtil.replaceTxt(Page1.page1.trade_nm.getText())+"</TRADE_NM"+"\n");

          dOut.writeBytes(">"+"<RET_NATURE"+"\n");
          // When neither radio button is selected, only the opening RET_NATURE tag is written, and
          // the next write's '>' closes it.
          if(Page1.page1.original.isSelected()){
            dOut.writeBytes(">"+"original</RET_NATURE"+"\n");
          }else if(Page1.page1.revised.isSelected()){
            dOut.writeBytes(">"+"revised</RET_NATURE"+"\n");
          }

          dOut.writeBytes(">"+"<SERIAL_1_MON_1"+"\n");
          // This is the only serial field that passes through formatNumber before replaceTxt; the
          // other serial fields are written as typed.
          dOut.writeBytes(">"+ CommUtil.replaceTxt(CommUtil.formatNumber(Page1.page1.serial_1_mon_1.getText()))+"</SERIAL_1_MON_1"+"\n");

          dOut.writeBytes(">"+"<SERIAL_1_MON_2"+"\n");
          dOut.writeBytes(">"+ CommUtil.replaceTxt(Page1.page1.serial_1_mon_2.getText())+"</SERIAL_1_MON_2"+"\n");

          dOut.writeBytes(">"+"<SERIAL_1_MON_3"+"\n");
          dOut.writeBytes(">"+ CommUtil.replaceTxt(Page1.page1.serial_1_mon_3.getText())+"</SERIAL_1_MON_3"+"\n");

          dOut.writeBytes(">"+"<SERIAL_2_MON_1"+"\n");
          dOut.writeBytes(">"+ CommUtil.replaceTxt(Page1.page1.serial_2_mon_1.getText())+"</SERIAL_2_MON_1"+"\n");

          dOut.writeBytes(">"+"<SERIAL_2_MON_2"+"\n");
          dOut.writeBytes(">"+ CommUtil.replaceTxt(Page1.page1.serial_2_mon_2.getText())+"</SERIAL_2_MON_2"+"\n");

          dOut.writeBytes(">"+"<SERIAL_2_MON_3"+"\n");
          dOut.writeBytes(">"+ CommUtil.replaceTxt(Page1.page1.serial_2_mon_3.getText())+"</SERIAL_2_MON_3"+"\n");

          dOut.writeBytes(">"+"<SERIAL_3_MON_1"+"\n");
          dOut.writeBytes(">"+ CommUtil.replaceTxt(Page1.page1.serial_3_mon_1.getText())+"</SERIAL_3_MON_1"+"\n");

          dOut.writeBytes(">"+"<SERIAL_3_MON_2"+"\n");
          dOut.writeBytes(">"+ CommUtil.replaceTxt(Page1.page1.serial_3_mon_2.getText())+"</SERIAL_3_MON_2"+"\n");

          dOut.writeBytes(">"+"<SERIAL_3_MON_3"+"\n");
          dOut.writeBytes(">"+ CommUtil.replaceTxt(Page1.page1.serial_3_mon_3.getText())+"</SERIAL_3_MON_3"+"\n");

          dOut.writeBytes(">"+"<SERIAL_4_MON_1"+"\n");
          dOut.writeBytes(">"+ CommUtil.replaceTxt(Page1.page1.serial_4_mon_1.getText())+"</SERIAL_4_MON_1"+"\n");

          dOut.writeBytes(">"+"<SERIAL_4_MON_2"+"\n");
          dOut.writeBytes(">"+ CommUtil.replaceTxt(Page1.page1.serial_4_mon_2.getText())+"</SERIAL_4_MON_2"+"\n");

          dOut.writeBytes(">"+"<SERIAL_4_MON_3"+"\n");
          dOut.writeBytes(">"+ CommUtil.replaceTxt(Page1.page1.serial_4_mon_3.getText())+"</SERIAL_4_MON_3"+"\n");

          dOut.writeBytes(">"+"<SERIAL_5_MON_1"+"\n");
          dOut.writeBytes(">"+ CommUtil.replaceTxt(Page1.page1.serial_5_mon_1.getText())+"</SERIAL_5_MON_1"+"\n");

          dOut.writeBytes(">"+"<SERIAL_5_MON_2"+"\n");
          dOut.writeBytes(">"+ CommUtil.replaceTxt(Page1.page1.serial_5_mon_2.getText())+"</SERIAL_5_MON_2"+"\n");

          dOut.writeBytes(">"+"<SERIAL_5_MON_3"+"\n");
          dOut.writeBytes(">"+ CommUtil.replaceTxt(Page1.page1.serial_5_mon_3.getText())+"</SERIAL_5_MON_3"+"\n");

          dOut.writeBytes(">"+"<SERIAL_6_MON_1"+"\n");
          dOut.writeBytes(">"+ CommUtil.replaceTxt(Page1.page1.serial_6_mon_1.getText())+"</SERIAL_6_MON_1"+"\n");

          dOut.writeBytes(">"+"<SERIAL_6_MON_2"+"\n");
          dOut.writeBytes(">"+ CommUtil.replaceTxt(Page1.page1.serial_6_mon_2.getText())+"</SERIAL_6_MON_2"+"\n");

          dOut.writeBytes(">"+"<SERIAL_6_MON_3"+"\n");
          dOut.writeBytes(">"+ CommUtil.replaceTxt(Page1.page1.serial_6_mon_3.getText())+"</SERIAL_6_MON_3"+"\n");

          dOut.writeBytes(">"+"<SERIAL_7_MON_1"+"\n");
          dOut.writeBytes(">"+ CommUtil.replaceTxt(Page1.page1.serial_7_mon_1.getText())+"</SERIAL_7_MON_1"+"\n");

          dOut.writeBytes(">"+"<SERIAL_7_MON_2"+"\n");
          dOut.writeBytes(">"+ CommUtil.replaceTxt(Page1.page1.serial_7_mon_2.getText())+"</SERIAL_7_MON_2"+"\n");

          dOut.writeBytes(">"+"<SERIAL_7_MON_3"+"\n");
          dOut.writeBytes(">"+ CommUtil.replaceTxt(Page1.page1.serial_7_mon_3.getText())+"</SERIAL_7_MON_3"+"\n");

          dOut.writeBytes(">"+"<SERIAL_8_MON_1"+"\n");
          dOut.writeBytes(">"+ CommUtil.replaceTxt(Page1.page1.serial_8_mon_1.getText())+"</SERIAL_8_MON_1"+"\n");

          dOut.writeBytes(">"+"<SERIAL_8_MON_2"+"\n");
          dOut.writeBytes(">"+ CommUtil.replaceTxt(Page1.page1.serial_8_mon_2.getText())+"</SERIAL_8_MON_2"+"\n");

          dOut.writeBytes(">"+"<SERIAL_8_MON_3"+"\n");
          dOut.writeBytes(">"+ CommUtil.replaceTxt(Page1.page1.serial_8_mon_3.getText())+"</SERIAL_8_MON_3"+"\n");

          dOut.writeBytes(">"+"<SERIAL_9_MON_1"+"\n");
          dOut.writeBytes(">"+ CommUtil.replaceTxt(Page1.page1.serial_9_mon_1.getText())+"</SERIAL_9_MON_1"+"\n");

          dOut.writeBytes(">"+"<SERIAL_9_MON_2"+"\n");
          dOut.writeBytes(">"+ CommUtil.replaceTxt(Page1.page1.serial_9_mon_2.getText())+"</SERIAL_9_MON_2"+"\n");

          dOut.writeBytes(">"+"<SERIAL_9_MON_3"+"\n");
          dOut.writeBytes(">"+ CommUtil.replaceTxt(Page1.page1.serial_9_mon_3.getText())+"</SERIAL_9_MON_3"+"\n");

          dOut.writeBytes(">"+"<SERIAL_10_MON_1"+"\n");
          dOut.writeBytes(">"+ CommUtil.replaceTxt(Page1.page1.serial_10_mon_1.getText())+"</SERIAL_10_MON_1"+"\n");

          dOut.writeBytes(">"+"<SERIAL_10_MON_2"+"\n");
          dOut.writeBytes(">"+ CommUtil.replaceTxt(Page1.page1.serial_10_mon_2.getText())+"</SERIAL_10_MON_2"+"\n");

          dOut.writeBytes(">"+"<SERIAL_10_MON_3"+"\n");
          dOut.writeBytes(">"+ CommUtil.replaceTxt(Page1.page1.serial_10_mon_3.getText())+"</SERIAL_10_MON_3"+"\n");

          dOut.writeBytes(">"+"<SERIAL_11_MON_1"+"\n");
          dOut.writeBytes(">"+ CommUtil.replaceTxt(Page1.page1.serial_11_mon_1.getText())+"</SERIAL_11_MON_1"+"\n");

          dOut.writeBytes(">"+"<SERIAL_11_MON_2"+"\n");
          dOut.writeBytes(">"+ CommUtil.replaceTxt(Page1.page1.serial_11_mon_2.getText())+"</SERIAL_11_MON_2"+"\n");

          dOut.writeBytes(">"+"<SERIAL_11_MON_3"+"\n");
          dOut.writeBytes(">"+ CommUtil.replaceTxt(Page1.page1.serial_11_mon_3.getText())+"</SERIAL_11_MON_3"+"\n");

          dOut.writeBytes(">"+"<SERIAL_12_MON_1"+"\n");
          dOut.writeBytes(">"+ CommUtil.replaceTxt(Page1.page1.serial_12_mon_1.getText())+"</SERIAL_12_MON_1"+"\n");

          dOut.writeBytes(">"+"<SERIAL_12_MON_2"+"\n");
          dOut.writeBytes(">"+ CommUtil.replaceTxt(Page1.page1.serial_12_mon_2.getText())+"</SERIAL_12_MON_2"+"\n");

          dOut.writeBytes(">"+"<SERIAL_12_MON_3"+"\n");
          dOut.writeBytes(">"+ CommUtil.replaceTxt(Page1.page1.serial_12_mon_3.getText())+"</SERIAL_12_MON_3"+"\n");

          dOut.writeBytes(">"+"<SERIAL_13_MON_1"+"\n");
          dOut.writeBytes(">"+ CommUtil.replaceTxt(Page1.page1.serial_13_mon_1.getText())+"</SERIAL_13_MON_1"+"\n");

          dOut.writeBytes(">"+"<SERIAL_13_MON_2"+"\n");
          dOut.writeBytes(">"+ CommUtil.replaceTxt(Page1.page1.serial_13_mon_2.getText())+"</SERIAL_13_MON_2"+"\n");

          dOut.writeBytes(">"+"<SERIAL_13_MON_3"+"\n");
          dOut.writeBytes(">"+ CommUtil.replaceTxt(Page1.page1.serial_13_mon_3.getText())+"</SERIAL_13_MON_3"+"\n");

          dOut.writeBytes(">"+"<SERIAL_14_MON_1"+"\n");
          dOut.writeBytes(">"+ CommUtil.replaceTxt(Page1.page1.serial_14_mon_1.getText())+"</SERIAL_14_MON_1"+"\n");

          dOut.writeBytes(">"+"<SERIAL_14_MON_2"+"\n");
          dOut.writeBytes(">"+ CommUtil.replaceTxt(Page1.page1.serial_14_mon_2.getText())+"</SERIAL_14_MON_2"+"\n");

          dOut.writeBytes(">"+"<SERIAL_14_MON_3"+"\n");
          dOut.writeBytes(">"+ CommUtil.replaceTxt(Page1.page1.serial_14_mon_3.getText())+"</SERIAL_14_MON_3"+"\n");

          dOut.writeBytes(">"+"<SERIAL_15_MON_1"+"\n");
          dOut.writeBytes(">"+ CommUtil.replaceTxt(Page1.page1.serial_15_mon_1.getText())+"</SERIAL_15_MON_1"+"\n");

          dOut.writeBytes(">"+"<SERIAL_15_MON_2"+"\n");
          dOut.writeBytes(">"+ CommUtil.replaceTxt(Page1.page1.serial_15_mon_2.getText())+"</SERIAL_15_MON_2"+"\n");

          dOut.writeBytes(">"+"<SERIAL_15_MON_3"+"\n");
          dOut.writeBytes(">"+ CommUtil.replaceTxt(Page1.page1.serial_15_mon_3.getText())+"</SERIAL_15_MON_3"+"\n");


         // These two fields follow the fifteen-by-three serial grid and sit inside P1 before its
         // closing tag.
         dOut.writeBytes(">"+"<SERIAL_4_RULE"+"\n");
          dOut.writeBytes(">"+ CommUtil.replaceTxt(Page1.page1.serial_4_rule.getText())+"</SERIAL_4_RULE"+"\n");

         dOut.writeBytes(">"+"<SERIAL_8_PERCENTAGE"+"\n");
          dOut.writeBytes(">"+ CommUtil.replaceTxt(Page1.page1.serial_8_percntage.getText())+"</SERIAL_8_PERCENTAGE"+"\n");

          dOut.writeBytes(">"+"</P1"+"\n");
          
         /*=======================PAGE2 FIELD'S VALUES====================*/
          dOut.writeBytes(">"+"<P2"+"\n");
          // This write ends with '>' so the first row tag can begin immediately. Unlike the other
          // tags, row and cell tags therefore end their lines with '>' rather than starting them
          // with it.
          dOut.writeBytes(">"+"<Payment_details"+"\n"+">");
          JTable tabPayDet = Page2.page2.Payment_details;
          int rCount= tabPayDet.getRowCount();
          int cCount= tabPayDet.getColumnCount();
          boolean tabFlag = false;
          // Numbers only the rows that are actually written, starting at 1. Blank rows between
          // filled ones leave no gaps: rows 0 and 2 filled with row 1 blank are written as row1
          // and row2.
          int counterValid=0;
          for (int i = 0; i < rCount; i++) {
            tabPayDet.setEditingColumn(0);
            tabPayDet.setEditingRow(tabPayDet.getSelectedColumn() + 1);

            String colm="";
            // a row is written only if at least one cell is non-empty
            for (int j = 0; j < cCount; j++) {
              // For a row [null, "", "5"], the scan reaches column 2 before tabFlag turns true and
              // stops. A row of only nulls and empty strings ends with tabFlag false.
              if (tabPayDet.getValueAt(i, j) == null || tabPayDet.getValueAt(i, j).toString().equals(""))
                    {
                tabFlag = false;
              } else {
                tabFlag = true;
                break;
              }
            }
            if (tabFlag) {

              counterValid++;
              // Row and cell tags carry counterValid as a suffix. The second written row's date
              // cell therefore appears as <DATE2, a newline, then >value</DATE2 and a newline.
              dOut.writeBytes("<row" + counterValid + "\n" + ">");
              for (int j = 0; j < cCount; j++) {

                // Tag names are tied to column positions 0 to 10. getValueAt takes view column
                // indexes, so if the user reorders the table's columns, the values move under
                // different tags.
                if (j==0){
                    colm="DATE";
                 }if (j==1){
                    colm="HEAD_OF_ACCOUNT";
                 }if (j==2){
                    colm="CHALLAN";
                 }if (j==3){
                    colm="BANK_NM";
                 }if (j==4){
                    colm="BANK_BRANCH";
                 }if (j==5){
                    colm="BRANCH_CD";
                 }if (j==6){
                    colm="PAY_PERIOD";
                 }if (j==7){
                    colm="TAX_PD";
                 }if (j==8){
                    colm="INT_PD";
                 }if (j==9){
                    colm="LT_FEE_PD";
                 }if (j==10){
                    colm="SECURITY_PD";
                 }

                //==============making the node empty which contains null===========
                if (tabPayDet.getValueAt(i, j) == null) {

                    // A null cell becomes a self-closing tag such as <DATE1 followed by /> on the
                    // next line. An empty string is not null, so it takes the else branch and
                    // writes an empty element.
                    dOut.writeBytes("<" + colm + counterValid + "\n" + "/>");
                } // ==============if the node contains non-null values
                else {
                    // A cell holding 100 in column 7 of the first written row gives <TAX_PD1, then
                    // >100</TAX_PD1, then the next line starting with '>'.
                    dOut.writeBytes("<" + colm + counterValid + "\n" + ">" + CommUtil.replaceTxt(tabPayDet.getValueAt(i, j).toString()) + "</" + colm + counterValid + "\n" + ">");
                }
              }
              // Closes the row with the same numbered suffix used when it was opened.
              dOut.writeBytes("</row" + counterValid + "\n" + ">");
            }

          }
          dOut.writeBytes("</Payment_details"+"\n");

         dOut.writeBytes(">"+"<TOT_TAX_PD"+"\n");
         // The totals are written from the text fields as displayed; they are not recomputed from
         // the table rows written above.
         dOut.writeBytes(">"+ CommUtil.replaceTxt(Page2.page2.Tax_Tot.getText())+"</TOT_TAX_PD"+"\n");
         dOut.writeBytes(">"+"<TOT_INT_PD"+"\n");
         dOut.writeBytes(">"+ CommUtil.replaceTxt(Page2.page2.Interest_Tot.getText())+"</TOT_INT_PD"+"\n");
         dOut.writeBytes(">"+"<TOT_LF_PD"+"\n");
         dOut.writeBytes(">"+ CommUtil.replaceTxt(Page2.page2.LtFee_Tot.getText())+"</TOT_LF_PD"+"\n");
         dOut.writeBytes(">"+"<TOT_SECURITY_PD"+"\n");
         dOut.writeBytes(">"+ CommUtil.replaceTxt(Page2.page2.Security_Tot.getText())+"</TOT_SECURITY_PD"+"\n");
         dOut.writeBytes(">"+"</P2"+"\n");

        /*======================= declaration and applicant details =====================*/

        dOut.writeBytes(">"+"<IDECLEARED"+"\n");
        // The declaration checkbox is stored as 1 when checked and 0 otherwise.
        dOut.writeBytes(">"+(MainFormView.declaratn_chk.isSelected()?"1":"0")+"</IDECLEARED"+"\n");

         // The applicant name is the only value this method reads from the mf argument; the status
         // and checkbox are read from static MainFormView fields.
         dOut.writeBytes(">"+"<APPLICANT_NM"+"\n"+">"+ CommUtil.replaceTxt(mf.perName.getText())+"</APPLICANT_NM"+"\n");

         // If no status item is selected, getSelectedItem returns null and toString throws, so the
         // method returns false.
         dOut.writeBytes(">"+"<APPLICANT_STATUS"+"\n"+">"+CommUtil.replaceTxt(MainFormView.perStatus.getSelectedItem().toString())+"</APPLICANT_STATUS"+"\n");


          dOut.writeBytes(">"+"<PARTIAL"+"\n");
          // Writes the shared static partial value from CommonUtility, which is not a form field.
          dOut.writeBytes(">" + CommUtil.replaceTxt(CommonUtility.partial) + "</PARTIAL" + "\n");


          dOut.writeBytes(">"+"</FORM_ET_3"+"\n");
          // This lone '>' closes the final FORM_ET_3 end tag opened on the line before.
          dOut.writeBytes(">");

          } catch(IOException ex){
              ex.printStackTrace();
              flag=false;
          }
          catch(Exception e){
              e.printStackTrace();
              flag=false;
          }
          // The outcome is printed to standard output as well as returned.
          System.out.println(flag);
          return flag;
        }
 }
