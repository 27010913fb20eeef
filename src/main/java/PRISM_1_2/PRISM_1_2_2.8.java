package PRISM_1_2;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Scanner;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.AbstractTableModel;

public class PRISM_1_2_2 implements ActionListener
{
  
  public static final String[] HEX_OPTIONS = {"0", "1", "2", "3",
                                              "4", "5", "6", "7",
                                              "8", "9", "A", "B", 
                                              "C", "D", "E", "F"};
  
  private JFrame frame;
  private JFrame programmingWizardFrame ;
  
  private PRISMTableMainPanel MainTablePanel;
  private PRISMRAMTableMainPanel MainRAMTablePanel;
  private PRISMTablePWPanel PWTablePanel;
  private JTextArea PWText;
  
  public Object[][] PRISM_ROM_Obj = new Object[176][9];
  public Object[][] PRISM_RAM_Obj = new Object[80][4];
  
  private int endOfProgramIndex = 0;
  
  private String filename = "";
  private String path = "";
  private String VHDLfilename = "ROM_176x4";
  private String VHDLpath = "C:\\My_Designs";
  
  
  //-----------------Table Model Subclasses ------------------
  
  /***
   * Table model of the programming wizard table. It works directly on the
   * ROM data array and reports its own changes back to the program.
   */
  class PRISMTablePWModel extends AbstractTableModel implements TableModelListener
  {
    Object[][] rowData = PRISM_ROM_Obj;
    String[] PWcolumnNames = {"Label", "Addr", "Op", "Instr", "Operand", "Comment"};
    public int getColumnCount(){return PWcolumnNames.length;}
    
    
    public String getColumnName(int column) {return PWcolumnNames[column];}
    public int getRowCount() { return rowData.length;}
    public Object getValueAt(int row, int column)
    {
        return rowData[row][column];
    }
    public Class getColumnClass(int column)
    {
      return getValueAt(0, column).getClass();
    }
    
    public void setValueAt(Object value, int row, int column) 
    {
      rowData[row][column] = value;
      fireTableCellUpdated(row, column);
    }
    
    //Comments inside the program are always editable; operand rows, the
    //address and opcode columns and most cells past the program end are not.
    public boolean isCellEditable(int row, int column) 
    { 
      System.out.println("Col:"+ column);
      if(((row <= endOfProgramIndex)&(column == 5)))
      {
        System.out.println(row+" vs"+endOfProgramIndex);
        return true;
      }
      else if("Y".equals((String)rowData[row][6]))
      {
        System.out.println(row+" Operand"+endOfProgramIndex);
        return false;
      }
      else if((column > 0)&&(column < 3))
      {
        System.out.println(row+" first 4"+endOfProgramIndex);
        return false;
      }
      else if((row > endOfProgramIndex)&&(column != 3)&&(column != 0))
      {
        System.out.println(row+" leftover"+endOfProgramIndex);
        return false;
      }
      else
      {
        System.out.println(row+" in program"+endOfProgramIndex);
        return true;
      }
    }
    
    public void tableChanged(TableModelEvent e) 
    {
      int updateRow =  e.getFirstRow();
      int updateColumn = e.getColumn();
      PWCellChanged(updateRow, updateColumn);
    }
      
    
    }
    
  
  //------------End Table Model Subclasses ------------------
  
  
  //------------AutoRow Additions and Removals ---------------
   
  
  public void PWCellChanged(int row, int column)
  {
    PWText.replaceRange("                                                                                                              ",0,110);
    if(column == 0)//label updated
    {
      if(" ???".equals((String)PRISM_ROM_Obj[row][0])) //Default without text so replace.
      {
        PRISM_ROM_Obj[row][0] = "BOLD GOLD 1991!";
      }
      if("".equals((String)PRISM_ROM_Obj[row][0]))
      {
        checkIfNOPAtEndOfProgram();
      }
      else if(row > endOfProgramIndex)
      {
        endOfProgramIndex = row;
      }
      LabelChecker();
      
    }
    else if(column == 3)//Command updated
    {
      int numOperands = convertINToDecimal((String)PRISM_ROM_Obj[row][7]);
      String newCommand = (String)PRISM_ROM_Obj[row][3];
      if(("NOP".equals(newCommand))||("NOT".equals(newCommand))||
         ("NEG".equals(newCommand))||("ROR".equals(newCommand)))
      {
          for(int i=0; i<numOperands; i++)
          {
            removeInstruction(row+1);
          }
          PRISM_ROM_Obj[row][4] = "";
          PRISM_ROM_Obj[row][7]="0";
             
          if("NOP".equals(newCommand)) PRISM_ROM_Obj[row][2] = "   0";
          else if("NEG".equals(newCommand)) PRISM_ROM_Obj[row][2] = "   1";
          else if("NOT".equals(newCommand)) PRISM_ROM_Obj[row][2] = "   2";
          else PRISM_ROM_Obj[row][2] = "   3";
          
          if(!"NOP".equals(newCommand))
          {
            if(row > endOfProgramIndex)
            {
              endOfProgramIndex = row;
            }
          }
          else
          {
            checkIfNOPAtEndOfProgram();
          }
          
      }
      else if(("IN".equals(newCommand))||("OUT".equals(newCommand))||
              ("LDAI".equals(newCommand))||("ADDI".equals(newCommand)))
      {
        boolean canDoIt = true;
        if(numOperands == 0)
        {
            if(!insertRow(row+1))
            {
              replaceWithNOP(row);
              canDoIt = false;
            }
            else
            {
              PRISM_ROM_Obj[row][7] = new String("1");
              PRISM_ROM_Obj[row][4] = " ???";
            }
        }
        else if(numOperands==2)
        {
            removeInstruction(row+1);
            removeInstruction(row+1);
            insertRow(row+1);
            PRISM_ROM_Obj[row][7] = new String("1");
            PRISM_ROM_Obj[row][4] = " ???";
        }
        if(canDoIt)
        {
          if("OUT".equals(newCommand))
          {
            PRISM_ROM_Obj[row][2] = "   4";
          }
          else if("IN".equals(newCommand))
          {
            PRISM_ROM_Obj[row][2] = "   5";
          }
          else if("ADDI".equals(newCommand))
          {
            PRISM_ROM_Obj[row][2] = "   6";
          }
          else
          {
            PRISM_ROM_Obj[row][2] = "   7";
          }
        }
      }
      else 
      {
        boolean canDoIt = true;
        if(numOperands == 0)
        {
            if(!insertRow(row+1))
            {
              replaceWithNOP(row);
              canDoIt = false;
            }
            else if(!insertRow(row+1))
            {
              removeInstruction(row+1);
              replaceWithNOP(row);
              canDoIt = false;
            }
            else
            {
              PRISM_ROM_Obj[row][7] = new String("2");
              PRISM_ROM_Obj[row][4] = " ???";
            }
        }
        else if(numOperands==1)
        {
            if(!insertRow(row+1))
            {
              replaceWithNOP(row);
              canDoIt = false;
            }
            else
            {
              removeInstruction(row+2);
              insertRow(row+1);
              PRISM_ROM_Obj[row][7] = new String("2");
              PRISM_ROM_Obj[row][4] = " ???";
            }
        }
        if(canDoIt)
        {
          if("AND".equals(newCommand)) PRISM_ROM_Obj[row][2] = "   8";
          else if("JMP".equals(newCommand)) PRISM_ROM_Obj[row][2] = "   9";
          else if("JZ".equals(newCommand)) PRISM_ROM_Obj[row][2] = "   A";
          else if("JN".equals(newCommand)) PRISM_ROM_Obj[row][2] = "   B";
          else if("OR".equals(newCommand)) PRISM_ROM_Obj[row][2] = "   C";
          else if("STA".equals(newCommand)) PRISM_ROM_Obj[row][2] = "   D";
          else if("ADDD".equals(newCommand)) PRISM_ROM_Obj[row][2] = "   E";
          else PRISM_ROM_Obj[row][2] = "   F";
        }
        
      }
    }
    else if(column == 4)//Operand text field updated
    {
      String newOperand = new String((String)PRISM_ROM_Obj[row][4]);
      boolean found = false; 
      int numOperands = convertINToDecimal((String)PRISM_ROM_Obj[row][7]);
      if(numOperands == 0 )
      {
        PRISM_ROM_Obj[row][4] = "";
        PWText.replaceRange("      Inherently             Addressed:            No Operand             allowed                             ", 0, 110);
      }
      else if(numOperands == 1 )
      {
        boolean isItHex = false;
        String command = new String((String)PRISM_ROM_Obj[row][3]);
        if(("IN".equals(command)||("OUT".equals(command)))) //This is a I/O operation
        {
          for(int j = 0; j < 4; j++)
          {
            if(HEX_OPTIONS[j].equals(newOperand))
            {
              isItHex = true;
              PRISM_ROM_Obj[row+1][2] = "   "+HEX_OPTIONS[j];
            }
          }
          if(!isItHex)
          {
              PRISM_ROM_Obj[row][4] = " ???";
              PRISM_ROM_Obj[row+1][2] = "   X";
              PWText.replaceRange("    I/O Operation:       Port address             must be           between 0 and 3                           ", 0, 110);
          }
        }
        else //This is an immediate operation
        {
          for(int j = 0; j < 16; j++)
          {
            if(HEX_OPTIONS[j].equals(newOperand.toUpperCase()))
            {
              isItHex = true;
              PRISM_ROM_Obj[row+1][2] = "   "+HEX_OPTIONS[j];
              PRISM_ROM_Obj[row][4] = newOperand.toUpperCase();
            }
          }
          if(!isItHex)
          {
              PRISM_ROM_Obj[row][4] = " ???";
              PRISM_ROM_Obj[row+1][2] = "   X";
              PWText.replaceRange("      Immediately            Addressed:         Operand must           be a single             hex value      ", 0, 110);
          }
        }
      }
      else
      {
        int count = 0;
        int location = 0;
        if(newOperand.equals(""))
        {
          PRISM_ROM_Obj[row][4] = " ???";
          newOperand = " ???";
        }
        for(int i = 0; i < 176; i++)
        {
          if(newOperand.equals((String)PRISM_ROM_Obj[i][0]))
          {
            
            if(!found)
            {
              count = 1;
              found = true;
              location = i;
            }
            else count++;
          }
        }
        //RAM labels are addressed after the 176 ROM rows.
        for(int i = 0; i < 80; i++)
        {
          if(newOperand.equals((String)PRISM_RAM_Obj[i][0]))
          {
            
            if(!found)
            {
              count = 1;
              found = true;
              location = i+176;
            }
            else count++;
          }
        }
        if( count >1)
        {
          PWText.replaceRange(" Multiple versions       of that label               found                 First instance           was used  ", 0, 110);
        }
        if(found)
        {
            //Split the address into low and high nibble operand rows.
            int MSB = location / 16;
            int LSB = location -(MSB*16);
            PRISM_ROM_Obj[row+1][2] = "   "+HEX_OPTIONS[LSB];
            PRISM_ROM_Obj[row+2][2] = "   "+HEX_OPTIONS[MSB];
        }
        else
        {  
          PWText.replaceRange("        Label not                  found                                                                      ", 0, 110);
          PRISM_ROM_Obj[row+1][2] = "   X";
          PRISM_ROM_Obj[row+2][2] = "   X";
        }
      }
    }
    PWTablePanel.repaint();
  }
  
  public void RAMCellChanged(int row, int column)
  {
    PWText.replaceRange("                                                                                                              ",0,110);
    if(column == 0)//label updated
    {
      if(" ???".equals((String)PRISM_ROM_Obj[row][0])) //Default without text so replace.
      {
        PRISM_ROM_Obj[row][0] = "BOLD GOLD 1991!";
      }
      LabelChecker();
      
    }
    PWTablePanel.repaint();
    MainTablePanel.repaint();
  }
  
  //------------End AutoRow Additions & Removals--------------
  
  
  //-------------Save and Load Functions ---------------------
  
  public void getPRISMFilenameSave()
  {
    JFileChooser chooser = new JFileChooser();
    FileNameExtensionFilter filter = new FileNameExtensionFilter("PRISM Files", "psm");
    chooser.addChoosableFileFilter(filter);
    chooser.setDialogTitle("Save PRISM File");
    chooser.setApproveButtonText("Save");
    chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
    if(!(filename == ""))
    {
      File setFile = new File(path,filename);
      chooser.setCurrentDirectory(setFile);
      chooser.setSelectedFile(setFile);
      
    }
    int returnValue = chooser.showOpenDialog(frame);
    boolean cancel = false;
    if (returnValue == JFileChooser.APPROVE_OPTION) 
    {
      
      path = chooser.getCurrentDirectory().toString();
      filename = chooser.getSelectedFile().getName();
      String extension, endName;
      if(filename.length() > 4)
      {
        extension = new String(".psm");
        endName = new String(filename.substring(filename.length()-4, filename.length()));
        if(!endName.equals(extension))
        {
          filename = filename+".psm";
        }
      }
      else
      {
        filename = filename+".psm";
      }
      File setFile = new File(path,filename);
      if(setFile.exists())
      {
        int response =  JOptionPane.showConfirmDialog (null, 
                                                      "Overwrite existing file?",
                                                      "Confirm Overwrite",
                                                       JOptionPane.OK_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE);
        if(response == JOptionPane.CANCEL_OPTION)
        {
          cancel = true;
        }
      }
      
    }
    else
    {
      cancel = true;
    }
    if(!cancel)
    {
      try
      {
        File saveFile = new File(path, filename);
        saveFile.createNewFile();
        
        PrintStream saveStream = new PrintStream(saveFile);
        
        for(int i=0; i< 176; i++)
        {
          for(int j=0; j<9; j++)
          {
            saveStream.print(("\t"+PRISM_ROM_Obj[i][j]));
          }
          saveStream.println("");
        }
        for(int i=0; i< 80; i++)
        {
          for(int j=0; j<3; j++)
          {
            saveStream.print(("\t"+PRISM_RAM_Obj[i][j]));
          }
          saveStream.println(("\t"+PRISM_RAM_Obj[i][3]));
        }
        saveStream.close();
        
      }
      catch(IOException error)
      {
        System.out.println("File not found due to "+error);
      }
    }
  }
  
  public void getPRISMFilenameLoad()
  {
    JFileChooser chooser = new JFileChooser();
    FileNameExtensionFilter filter = new FileNameExtensionFilter("PRISM Files", "psm");
    chooser.addChoosableFileFilter(filter);
    chooser.setDialogTitle("Load PRISM File");
    chooser.setApproveButtonText("Load");
    chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
    if(!(filename == ""))
    {
      File setFile = new File(path,filename);
      chooser.setCurrentDirectory(setFile);
      chooser.setSelectedFile(setFile);
      
    }
    int returnValue = chooser.showOpenDialog(frame);
    if (returnValue == JFileChooser.APPROVE_OPTION) 
    {
      path = chooser.getCurrentDirectory().toString();
      filename = chooser.getSelectedFile().getName();
      String extension, endName;
      if(filename.length() >4)
      {
        extension = new String(".psm");
        endName = new String(filename.substring(filename.length()-4, filename.length()));
        if(!endName.equals(extension))
        {
          filename = filename+".psm";
        }
    }
    else
    {
      filename = filename+".psm";
    }
      
      
      
    }
  }
  
  public void getVHDLFilename()
  {
    JFileChooser chooser = new JFileChooser();
    FileNameExtensionFilter filter = new FileNameExtensionFilter("VHDL Files", "vhd");
    chooser.addChoosableFileFilter(filter);
    chooser.setDialogTitle("Save VHDL ROM File");
    chooser.setApproveButtonText("Save");
    chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
    File setFile = new File(VHDLpath,VHDLfilename);
    chooser.setCurrentDirectory(setFile);
    chooser.setSelectedFile(setFile);
    boolean cancel = false;
    int returnValue = chooser.showOpenDialog(frame);
    if (returnValue == JFileChooser.APPROVE_OPTION) 
    {
      
      VHDLpath = chooser.getCurrentDirectory().toString();
      VHDLfilename = chooser.getSelectedFile().getName();
      if(VHDLfilename.length() > 4)
      {
        String endName = new String(VHDLfilename.substring(VHDLfilename.length()-4, 
                                                        VHDLfilename.length()));
        if(!endName.equals(".vhd"))
        {
          VHDLfilename = VHDLfilename+".vhd";
        }
      }
      else
      {
        VHDLfilename = VHDLfilename+".vhd";
      }
      setFile = new File(VHDLpath,VHDLfilename);
      
      if(setFile.exists())
      {
        int response =  JOptionPane.showConfirmDialog (null, 
                                                      "Overwrite existing file?",
                                                      "Confirm Overwrite",
                                                       JOptionPane.OK_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE);
        if(response == JOptionPane.CANCEL_OPTION)
        {
          cancel = true;
        }
      }
      
    }
    else
    {
      cancel = true;
    }
    
    if(!cancel)
    {
      try
      {
        File saveFile = new File(VHDLpath, VHDLfilename);
        saveFile.createNewFile();
        PrintStream saveStream = new PrintStream(saveFile);
        
        saveStream.println("library ieee;");
        saveStream.println("use ieee.std_logic_1164.all; ");
        saveStream.println("use ieee.std_logic_unsigned.all;\n");
        saveStream.println("entity ROM_176x4 is");
        saveStream.println("  port (Clock : in std_logic;");
        saveStream.println("  \t\tCS_L : in std_logic;");
        saveStream.println("        R_W  : in std_logic;");
        saveStream.println("        Addr   : in std_logic_vector(7 downto 0);");
        saveStream.println("        Data  : out std_logic_vector(3 downto 0));");
        saveStream.println("end ROM_176x4;\n");
        saveStream.println("architecture ROM_176x4_Arch of ROM_176x4 is");
        saveStream.println("  type rom_type is array (0 to 175)");
        saveStream.println("        of std_logic_vector (3 downto 0);");
        saveStream.println("  signal ROM : rom_type;");
        saveStream.println("  signal Read_Enable : std_logic;");
        saveStream.println("begin\n");
        for(int i=0; i< 176; i++)
        {
          String value = new String((String)PRISM_ROM_Obj[i][2]);
          saveStream.println("ROM("+i+") <= X\""+(value.charAt(3))+"\";");
        }
        saveStream.println("\tRead_Enable <=  '0' when(CS_L='0' and R_W = '1') else '1';\n");
        saveStream.println("\tprocess (Clock)");
        saveStream.println("\tbegin");
        saveStream.println("\t\tif(Clock='0') then");
        saveStream.println("\t\t\tif(Read_Enable = '0') then");
        saveStream.println("\t\t\t  Data  <= ROM(conv_integer(Addr));");
        saveStream.println("\t\t  \telse");
        saveStream.println("\t\t\t  Data <= \"ZZZZ\";");
        saveStream.println("\t      \tend if;");
        saveStream.println("\t\telse Data <= \"ZZZZ\";");
        saveStream.println("\t\tend if;\n");
        saveStream.println("\tend process;\n");
        saveStream.println("\tend ROM_176x4_Arch;");
        saveStream.close();
      } 
      catch(IOException error)
      {
        System.out.println("File not found due to "+error);
      }
    }
  }
  
  
  public void loadPRISMFile()
  {
    try
    {
      File loadFile = new File(path, filename);
      Scanner loadStream = new Scanner(loadFile).useDelimiter("\t");
      
      for(int i=0; i< 176; i++)
      {
        for(int j=0; j<8; j++)
        {
          PRISM_ROM_Obj[i][j]=(loadStream.next());
        }
        //The last field of a line still carries the line break.
        String stripper = new String(loadStream.next());
        PRISM_ROM_Obj[i][8]=stripper.substring(0,stripper.length()-2);
      }
      for(int i=0; i< 80; i++)
      {
        for(int j=0; j<3; j++)
        {
          PRISM_RAM_Obj[i][j]=(loadStream.next());
        }
        String stripper = new String(loadStream.next());
        PRISM_RAM_Obj[i][3]=stripper.substring(0,stripper.length()-2);
      }
      loadStream.close();
    }
    catch(IOException error)
    {
      System.out.println("File not found due to "+error);
    }
    String tempInstr = "NOP";
    endOfProgramIndex = 175;
    while((endOfProgramIndex > 0)&(tempInstr.equals((String)PRISM_ROM_Obj[endOfProgramIndex][3])))
    {
        endOfProgramIndex--;
    }
    if(endOfProgramIndex == -1)
    {
      endOfProgramIndex = 0;
    }
    PRISM_Reset();
    updateData();
    MainTablePanel.repaint();
    MainRAMTablePanel.repaint();
    if(programmingWizardFrame.isShowing())
        PWTablePanel.repaint();
  }
  
  //---------End Save and Load Functions ---------------------
  
}
