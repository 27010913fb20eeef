package PRISM_1_2;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.image.BufferedImage;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/*
 * Simulator for the PRISM computer: the drawing panels for the control-signal
 * wires, the window listener, and the shared constants, fields and constructor.
 */
public class PRISM_1_2_2 implements ActionListener {

    //-------------------------
    // These panels draw the Accumulator Outputs < 0 to OR Line
    public class ALTZPanel extends JPanel
    {
        @Override
        public void paint(Graphics g) {

            int i = 0;
            int thickness = 3;
            g.setColor(Color.RED);

            // An arc is given a rectangle to fit inside, and parameters xPos,yPos, startAngle and arcLength
            int arcCenterx1 = 200;
            int radiusOuterS = 10;   // Small arc

            //   Jumps from Accumulator Outputs < 0
            int yCoord = 506;
            g.drawLine(451, 311, 451, 505);
            for(i=0; i < thickness; i++){
                // the horizontals
                g.drawLine(209, yCoord+i, 452, yCoord+i);
                g.drawLine(30, yCoord+i, 200, yCoord+i);

                g.drawArc(arcCenterx1, yCoord-2-i,radiusOuterS,radiusOuterS, 15,150);
            }

            //   Jump to OR Arrow from Accumulator Outputs <0
            thickness = 2;
            g.setColor(Color.BLUE);


            yCoord = 372;
            int arcCenterx3 = 447;
            for(i=0; i < thickness; i++){


                g.drawArc(arcCenterx3, yCoord-i,radiusOuterS,radiusOuterS, 15,150);
            }
        }
    }


    public class AEQZPanel extends JPanel
    {
        @Override
        public void paint(Graphics g) {

            int i = 0;
            int thickness = 3;

            // An arc is given a rectangle to fit inside, and parameters xPos,yPos, startAngle and arcLength
            int arcCenterx1 = 200;
            int radiusOuterS = 10;   // Small arc
            int radiusOuter = 10;

            //   Jump Selection Line
            g.setColor(Color.RED);
            int yCoord = 488;
            for(i=0; i < thickness; i++){


                // horizontal lines
                g.drawLine(209, yCoord+i, 391, yCoord+i);
                g.drawLine(30, yCoord+i, 200, yCoord+i);

                g.drawArc(arcCenterx1, yCoord-2-i,radiusOuterS,radiusOuterS, 15,150);
            }

        }
    }

    public class IRLdPanel extends JPanel
    {
        @Override
        public void paint(Graphics g) {

            int i = 0;
            int yCoord = 40;
            int thickness = 3;
            g.setColor(Color.RED);
            for(i=0; i < thickness; i++){

                g.drawLine(8, yCoord+i, 99, yCoord+i);

            }
        }
    }


    //-------------------------
    // These panels draw the MAR Hi Load Line

    public class MARHiLdPanel extends JPanel
    {
        @Override
        public void paint(Graphics g) {

            int i = 0;
            int thickness = 3;

            // An arc is given a rectangle to fit inside, and parameters xPos,yPos, startAngle and arcLength
            int arcCenterx1 = 18;
            int arcCenterx2 = 73;
            int radiusOuterS = 10;   // Small arc
            int radiusOuterL = 16;  // Large arc

            g.setColor(Color.RED);
            int yCoord = 152;
            for(i=0; i < thickness; i++){

                // Address Load
                g.drawLine(11, yCoord+i, 18, yCoord+i);
                g.drawLine(27, yCoord+i, 72, yCoord+i);
                g.drawLine(88, yCoord+i, 99, yCoord+i);

                // Load area
                g.drawArc(arcCenterx1, yCoord-2-i,radiusOuterS,radiusOuterS, 15,150);
                g.drawArc(arcCenterx2, yCoord-6-i,radiusOuterL,radiusOuterL, 10,160);

            }
        }
    }

    public class AddrSelPanel extends JPanel
    {
        @Override
        public void paint(Graphics g) {

            int i = 0;
            int yCoord = 399;
            int thickness = 3;

            // An arc is given a rectangle to fit inside, and parameters xPos,yPos, startAngle and arcLength
            int arcCenterx1 = 18;
            int arcCenterx2 = 73;
            int radiusOuterS = 10;   // Small arc
            int radiusOuterL = 16;  // Large arc

            g.setColor(Color.RED);
            yCoord = 399;
            for(i=0; i < thickness; i++){

                // Address Select
                g.drawLine(11, yCoord+i, 18, yCoord+i);
                g.drawLine(27, yCoord+i, 72, yCoord+i);
                g.drawLine(88, yCoord+i, 180, yCoord+i);

                // mux area around zero
                g.drawArc(arcCenterx1, yCoord-2-i,radiusOuterS,radiusOuterS, 15,150);
                g.drawArc(arcCenterx2, yCoord-6-i,radiusOuterL,radiusOuterL, 10,160);

            }
        }
    }

    public class InBoxPanel extends JPanel
    {
        @Override
        public void paint(Graphics g) {

            g.setColor(new Color(255,153,0));
            int i = 0;
            int thickness = 3;

            for(i=0; i < thickness; i++){

                g.drawRect(261+i, 558+i, 32-2*i,22-2*i);

            }
        }
    }

    public class myWindowListener implements WindowListener
    {
        public void windowClosing(WindowEvent e)
        {
            // Someone pressed the X to close the window
            // Need to update changes from RAM Table
            readMemory();
            MainTablePanel.repaint();



        };

        public void windowDeactivated(WindowEvent e)
        {
            // Need to update changes from RAM window in the main window
            readMemory();
            MainTablePanel.repaint();

            // If the program counter is at zero, reset and redraw the simulation
            if(programCounter == 0)
            {
                PRISM_Reset();        // reset ALU, Data paths and Control to reset state
                updateData();         // update data paths to the program counter values 0
                animate();            // redraw the animation
            }

        };

        // do nothing for these events
        public void windowActivated(WindowEvent e){};
        public void windowDeiconified(WindowEvent e){};
        public void windowIconified(WindowEvent e){};
        public void windowOpened(WindowEvent e){};
        public void windowClosed(WindowEvent e){};
    }

    //-------------------------
    // Program variables

    private Thread application;

    // Filename extension for PRISM Load / Save files
    public static final String PRISM_FILE_L_S_EXTENSION = "psm";

    public static final String extraMessage = "BOLD GOLD 1991!";
    public static final Color extraColor = Color.YELLOW;

    // Image file types
    public static final String PRISM_FILE_TYPE = "png";
    public static final String STATE_FILE_TYPE = "png";

    // Special numeric constants
    public static final String MEMORY_SPACE = "   "; // three spaces -- used for memory columns
    public static final int MEMORY_NUMBER_SPACES = 3;  // Number of blank spaces for displaying memory location in table.

    public static final byte PC = 0;   // Program Counter  Display
    public static final byte MAR = 1;  // Memory Address Register  Display


    // Hex digits for programming
    public static final char[] HEX = {'0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F','Z'};

    // Hex Option String
    public static final String[] HEX_OPTIONS = {"0","1","2","3","4","5","6","7","8","9","A","B","C","D","E","F"};

    public static final String[] MEMORY_HEX = {"   0","   1","   2","   3","   4","   5","   6","   7","   8","   9","   A","   B","   C","   D","   E","   F"};

    // Constants for showing Text on State Diagram
    // in the state Diagram PRISM Tree
    public static final String[] CIRCLE_TEXT_1 = {"","","Inherent","Immediate","Decode","Decode","Direct","Direct","Jump"};
    public static final String[] CIRCLE_TEXT_2 = {"Fetch","Decode","Execute", "Execute", "LoAddr", "HiAddr","IO","Memory","Execute"};
    public static final String[] CIRCLE_TEXT_3 = {"","","", "", "", "", "Execute", "Execute",""};
    public static final String[] STATE_LABELS = {"IR = NEG, NOT, ROR", "IR = ADDI, LDAI", "IR = NOP", "IR = IN, OUT", "IR = AND, OR, ADD, LDAD, STA", "IR = JMP, JZ, JN"};
    public static final double[] STATE_LABEL_LOCATION_X = {0.18266666666666667, 0.42, 0.72, 0.6666666666666666, 0.13333333333333333, 0.42};
    public static final double[] STATE_LABEL_LOCATION_Y = {0.23979591836734693, 0.35714285714285715, 0.2602040816326531, 0.3622448979591837, 0.673469387755102, 0.7653061224489796};

    // these statuses control the tree branching of the states
    public static final byte FETCH = 0;
    public static final byte DECODE = 1;
    public static final byte INHERENT_EXECUTE = 2;
    public static final byte IMMEDIATE_EXECUTE = 3;
    public static final byte DECODE_LO_ADDRESS = 4;
    public static final byte DECODE_HI_ADDRESS = 5;
    public static final byte IO_EXECUTE = 6;
    public static final byte DIRECT_EXECUTE = 7;
    public static final byte JUMP_EXECUTE = 8;

    // OpCodes for PRISM
    public static final byte NOP = 0;
    public static final byte NEG = 1;
    public static final byte NOT = 2;
    public static final byte ROR = 3;
    public static final byte OUT = 4;
    public static final byte IN  = 5;
    public static final byte ADDI = 6;
    public static final byte LDAI = 7;
    public static final byte AND = 8;
    public static final byte JMP = 9;
    public static final byte JZ  = 10;
    public static final byte JN  = 11;
    public static final byte OR  = 12;
    public static final byte STA  = 13;
    public static final byte ADDD = 14;
    public static final byte LDAD = 15;

    // stuff for State Picture / Diagram
    // For the state ovals the ovals have text in them (relative sizes to window size)
    public static final double stateCircleRadiusX = 0.076;
    public static final double stateCircleRadiusY = 0.058163265306122446;

    // Centers of the state ovals, relative to the window size
    public static final double[] circleCenterX = {0.5933333333333334, 0.5933333333333334, 0.18266666666666667, 0.38266666666666665, 0.5933333333333334, 0.5933333333333334, 0.8306666666666667, 0.18666666666666668, 0.388};
    public static final double[] circleCenterY = {0.09591836734693877, 0.3051020408163265, 0.4520408163265306, 0.4520408163265306, 0.5061224489795918, 0.6877551020408164, 0.5061224489795918, 0.8826530612244898, 0.8826530612244898};

    public static final double L1xa = 0.050666666666666665;
    public static final double L1xb = 0.5186666666666667;
    public static final double L1y = 0.09591836734693877;
    public static final double L2xa = 0.9466666666666667;
    public static final double L2xb = 0.6666666666666666;
    public static final double L3xa = 0.38266666666666665;
    public static final double L3y = 0.5316326530612245;
    public static final double L4xa = 0.8306666666666667;
    public static final double L4y = 0.5806122448979592;
    public static final double L5xa = 0.388;
    public static final double L5y = 0.9622448979591837;
    public static final double L6y = 0.3051020408163265;
    public static final double L7y = 0.5081632653061224;
    public static final double L8x = 0.18266666666666667;
    public static final double L9y = 0.5622448979591836;
    public static final double L10y = 0.9387755102040817;
    public static final double L11x = 0.18666666666666668;
    public static final double L12x = 0.5933333333333334;
    public static final double L12ya = 0.1520408163265306;
    public static final double L12yb = 0.24897959183673468;
    public static final double L13ya = 0.363265306122449;
    public static final double L13yb = 0.45;
    public static final double L14yb = 0.6316326530612245;

    public static final double arrowHX = 0.012;
    public static final double arrowHY = 0.006122448979591836;
    public static final double arrowVX = 0.008;
    public static final double arrowVY = 0.009183673469387756;
    public static final double arrowD1 = 0.014285714285714285;   // drop for triangles

    public static final double arc1x = 0.19733333333333333;
    public static final double arc1y = 0.2530612244897959;
    public static final double arc1w = 0.5133333333333333;
    public static final double arc1h = 0.28775510204081634;
    public static final double arc2x = 0.37066666666666664;
    public static final double arc2y = 0.2826530612244898;
    public static final double arc2w = 0.25866666666666666;
    public static final double arc2h = 0.45408163265306123;
    public static final double arc3x = 0.568;
    public static final double arc3y = 0.4;
    public static final double arc3w = 0.288;
    public static final double arc3h = 0.45408163265306123;
    public static final double arc4x = 0.2;
    public static final double arc4y = 0.6479591836734694;
    public static final double arc4w = 0.6173333333333333;
    public static final double arc4h = 0.4897959183673469;
    public static final double arc5x = 0.37066666666666664;
    public static final double arc5y = 0.6938775510204082;
    public static final double arc5w = 0.256;
    public static final double arc5h = 0.5224489795918368;

    public static final double arrow1x = 0.212;
    public static final double arrow1y = 0.8275510204081633;
    public static final double arrow2x = 0.388;
    public static final double arrow3y = 0.3948979591836735;
    public static final double arrow4x = 0.196;
    public static final double arrow5x = 0.8013333333333333;
    public static final double arrow5y = 0.45408163265306123;

    private JFrame frame;                 // the program frame

    private JFrame programmingWizardFrame;       // the frame where the user enters instructions
    private myWindowListener listenToClose;      // needed to add and remove the window listener

    private JFrame confirmationFrame;     // confirmation dialog box


     // these controls operate the application
    private JButton resetButton;
    private JPanel  resetPanel;
    private JButton stopButton;
    private JPanel  stopPanel;
    private JButton singleClockButton;
    private JPanel  singleCLKPanel;
    private JButton autoClockButton;
    private JPanel  autoCLKPanel;
    private JButton animationBtn;
    private JPanel  animationPanel;
    private JButton stateDiagramBtn;      // state diagram control
    private JPanel  statePanel;
    private JCheckBox editRAMCheck;
    private JLabel   editText;
    private JPanel  editTextPanel;
    private JPanel  editRAMPanel;
    private JButton programWizardBtn;
    private JPanel  programWizardPanel;
    private JPanel  RAMWordPanel;
    private JButton RAMWord;
    private JPanel  ROMWordPanel;
    private JButton ROMWord;

    // Register Label (IR)
    private JLabel  showIR;

    private JButton saveFileBtn;
    private JPanel  saveFilePanel;
    private JButton saveVHDLBtn;
    private JPanel  saveVHDLPanel;
    private JButton loadFileBtn;
    private JPanel  loadFilePanel;

    // these controls draw the control lines on the image on the background panel
    private ALTZPanel ALTZeroPanel;
    private AEQZPanel AEQZeroPanel;
    private IRLdPanel IRLoadPanel;
    private MARLoLdPanel MARLoLoadPanel;
    private MARHiLdPanel MARHiLoadPanel;
    private JumpSelPanel jumpSelectPanel;
    private PCLdPanel PCLoadPanel;
    private AddrSelPanel addrSelectPanel;
    private DecodeAniPanel decodePanel;
    private InstrRegPanel instrRegisterPanel;
    private AccLdPanel accLoadPanel;
    private EnAccBuffPanel enAccBufferPanel;
    private OpSelPanel opSelectPanel;
    private RWRedPanel readWriteRedPanel;
    private RWBluePanel readWriteBluePanel;
    private MemSelPanel memSelectPanel;
    private IOSelPanel IOSelectPanel;
    private InBoxPanel inputBoxPanel;          // drawn in orange
    private OutBoxPanel outputBoxPanel;

    private MARLoBPanel MARLoBusPanel;
    private MARHiBPanel MARHiBusPanel;
    private MAR2SelPanel MAR2SelectPanel;

    // the numbers on the image
    private JLabel showMARLo;
    private JLabel showMARHi;
    private JLabel showPC;
    private JLabel showPCInc;
    private JLabel showAccumulator;
    private JLabel showAccumulator2;
    private JLabel[] showALUInternal;
    private JLabel showALU;
    private JLabel showAddressBus;
    private JLabel showDataBus;
    private JLabel showDataBus2;
    private JComboBox[] showIn;
    private JLabel[] showOut;
    private JLabel showOpSel;

    // The layered pane that contains the image and the labels above it
    private JLayeredPane PRISMLayer;

    // The background picture
    private JPanel backgroundPanel;

    // the internal panels on the background
    private JPanel IRPanel;
    private JPanel MARLoPanel;
    private JPanel MARHiPanel;
    private JPanel PCPanel;
    private JPanel PCIncPanel;
    private JPanel accumulatorPanel;
    private JPanel accumulatorPanel2;
    private JPanel[] ALUInternalPanel;
    private JPanel ALUPanel;
    private JPanel addressBusPanel;
    private JPanel dataBusPanel;
    private JPanel dataBusPanel2;
    private JPanel[] inPanel;
    private JPanel[] outPanel;
    private JPanel opSelPanel;
    private JPanel memoryLabelPanel;

    // The table panels
    private PRISMTableMainPanel MainTablePanel;
    private PRISMRAMTableMainPanel MainRAMTablePanel;

    private PRISMTablePWPanel PWTablePanel;

    private RedCellRenderer renderer = new RedCellRenderer();

    // Controls on the Program Wizard JFrame
    private JPanel PWNonTableWrapperPanel;
    private JPanel PWNonTableWrapper2Panel;
    private JButton insertInstructionBtn;
    private JButton removeInstructionBtn;
    private JTextArea PWMessage;   // used for viewing messages when student presses keys
    private JTextArea PWText;      // This is the text in the PW Window when you click the RAM button
    private JPanel blank2Panel;

    private JPanel insertInstructionPanel;
    private JPanel removeInstructionPanel;
    private JPanel insertRemoveInstructionPanel;
    private JPanel copyPasteSelectionPanel;
    private JPanel copySelectionPanel;
    private JPanel pasteSelectionPanel;
    private JPanel clearPanel;
    private JPanel clearSelectionPanel;
    private JPanel clearAllPanel;
    private JPanel removeSelectionPanel;
    private JPanel printPanel;

    private JButton copySelectionButton;
    private JButton pasteSelectionButton;
    private JButton clearSelectionButton;
    private JButton clearAllButton;
    private JButton removeSelectionButton;
    private JButton printButton;

    private JPanel PWMessageWrapperPanel;
    private JPanel PWMessagePanel;
    private JPanel PWTextPanel;
    private JPanel PWEditRAMWrapperPanel;

    // Confirmation Frame panels
    private JPanel confirmBtnsPanel;
    private JPanel confirmTextPanel;
    private JButton confirmYesBtn;
    private JButton confirmCancelBtn;
    private JLabel confirmText;

    // Error Frame
    private JFrame errorFrame;
    private JButton errorOKBtn;
    private JPanel errorBtnPanel;
    private JPanel errorText0Panel;
    private JPanel errorText1Panel;
    private JPanel errorText2Panel;
    private JLabel errorText1;
    private JLabel errorText2;

    //----------------------------
    // State Diagram Frame

    private JFrame stateFrame2;
    private stateWiresPanel stateLines;

    // the labels in the ovals
    private JLabel[] text1Label;
    private JLabel[] text2Label;
    private JLabel[] text3Label;

    // Panel for text in circles for states
    private JPanel[] textPanel;

    // Labels on the State Pic
    private JLabel[] stateDiagramLabel;
    private JPanel[] stateLabelPanel;



    // PW table background color
    private Color PWTableBackground;



    // The value of the wires carrying bits around the computer
    private int addressBus = 0x000;
    private byte dataBus = 0x00;
    private boolean memSel = true;       // memory or IO - true is memory
    private boolean IOSel = false;
    private boolean read = true;
    private boolean IRLd = true;
    private boolean MARHiLd = false;
    private boolean MARLoLd = false;
    private boolean accumulatorLd = false;
    private boolean enAccBuffer = false;
    private boolean PCLd = true;
    private byte addressSel = 0x00;
    private byte jumpSel = 0x00;
    private byte   opSel = 0x00;
    private boolean accEQZero = true;
    private boolean accLTZero = false;

   // complete machine state
   private byte state             = 0x00;
   private byte accumulator       = 0x00;
   private byte instructionRegister = 0x00;
   private byte MARHi             = 0x00;
   private byte MARLo             = 0x00;
   private int  programCounter    = 0x000;

    // PRISM memory: 176 ROM locations and 80 RAM locations
    public Object[][] PRISM_ROM_Obj = new Object[176][9];  // PRISM ROM
    public Object[][] PRISM_RAM_Obj = new Object[80][4]; // PRISM RAM
    private int endOfProgramIndex = 0;

    private int rowInsRem = 0;

    private String filename = "";
    private String path = "";
    private String VHDLfilename = "ROM_176x4";
    private String VHDLpath = "C:\\My_Designs";

    // These are the input ports (hex values)
    public String[] inPort = {"0","0","0","0"};

    // These are the 4 output ports
    public byte[] outPort = {0,0,0,0};

    // these are the ALU internal registers (values in hex)
    public byte[] ALU = {0,0,0,0,0,0,0,0};

    public static final int WINDOW_WIDTH      = 900;
    public static final int WINDOW_HEIGHT     = 673;

    public static final int STATE_WIDTH       = 228;
    public static final int STATE_HEIGHT      = 303;

    public static final int PW_WIDTH          = 400;
    public static final int PW_HEIGHT         = 600;

    // Controls the sizes of table windows off the main window
    public static final int MAIN_TABLE_WIDTH  = 250;
    public static final int MAIN_TABLE_HEIGHT = 400;
    public static final int RAM_TABLE_WIDTH   = 275;
    public static final int RAM_TABLE_HEIGHT  = 114;  // 4 Rows with header


    // background image the size of the main window
    public static BufferedImage backgroundImage = new BufferedImage(WINDOW_WIDTH, WINDOW_HEIGHT, BufferedImage.TYPE_INT_ARGB);

    private JLabel bkGround = new JLabel();

    private boolean stopRun = true;
    private boolean animation = true;
    private boolean editRAM = false;
    private byte editAction = 0;
    public static final byte PASTE = 1;
    public static final byte CLEAR_SELECTION = 2;
    public static final byte CLEAR_ALL  =      3;
    public static final byte REMOVE_SELECTION = 4;
    public static final byte INSERT_COMMAND = 5;
    public static final byte REMOVE_COMMAND = 6;
    public static final byte PASTE_OVERWRITE = 7;
    private boolean copyBufferLoaded = false;


    // font size for printing
    private int printFontSize;

    // store Copied cells for function paste
    public Object[][] copiedCells;


    // the constructor for the class
    public PRISM_1_2_2() {

        // complete the ROM program array
        for(int row = 0;row < 176;row++)
        {
            PRISM_ROM_Obj[row][0] = new String("");    // break point
            PRISM_ROM_Obj[row][1] = MEMORY_SPACE+(convertToHex(row));
            PRISM_ROM_Obj[row][2] = new String("   0"); // data
            PRISM_ROM_Obj[row][3] = new String("NOP"); // Instruction
            PRISM_ROM_Obj[row][4] = new String("");    // Data Label
            PRISM_ROM_Obj[row][5] = new String("");    // Data Value
            PRISM_ROM_Obj[row][6] = new String("N");   // editable
            PRISM_ROM_Obj[row][7] = new String("0");   // cell hex value - just a copy
            PRISM_ROM_Obj[row][8] = new String("Y"); // ROM
        }

        // complete the RAM array
        for(int row = 0;row < 80;row++)
        {
            PRISM_RAM_Obj[row][0] = new String("");    // break point
            PRISM_RAM_Obj[row][1] = MEMORY_SPACE+(convertToHex(row+176));
            PRISM_RAM_Obj[row][2] = new String("   0"); // data
            PRISM_RAM_Obj[row][3] = new String("");    // Data Label
        }

        // remember the current thread
        application = Thread.currentThread();

        //-------------------------------------------
        // Construct GUI for Main Screen
        initializeBoard();

        frame.setVisible(true);
    }

}
