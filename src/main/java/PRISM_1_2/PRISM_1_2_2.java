/*
 * Drives a nine-state control machine for a 4-bit processor. Each clockFire call moves data
 * between the shared bus, register and control-flag fields, then sets the signals and state for
 * the next tick; animate then raises or lowers wire overlay panels in the JLayeredPane, and
 * updateData copies the fields into the labels over the background picture. Program memory lives
 * in PRISM_ROM_Obj (176 rows) and PRISM_RAM_Obj (80 rows, addresses 176 to 255), and the same
 * arrays back the main ROM table, the RAM table and the Programming Wizard table, so an edit in
 * one appears in the others after a repaint. Wizard edits reach PWCellChanged and RAMCellChanged
 * through table-model events; these add or remove operand rows, keep endOfProgramIndex current
 * and, through LabelChecker, turn label references into address nibbles. The constructor must fill
 * both arrays before initializeBoard builds the tables, and programs can be saved and loaded as
 * tab-separated text, exported as a VHDL ROM description or printed.
 */
package PRISM_1_2;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Scanner;
import javax.imageio.ImageIO;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/*
 * Simulator for the PRISM computer: the drawing panels for the control-signal
 * wires, the machine state and clock, the main window, the ROM and RAM tables,
 * the state diagram and the Programming Wizard.
 */
public class PRISM_1_2_2 implements ActionListener {

    //-------------------------
    // These panels draw the Accumulator Outputs < 0 to OR Line
    public class ALTZPanel extends JPanel
    {
        /**
         * Paints the accumulator-less-than-zero flag wire in red. Each loop pass draws the same
         * shape one pixel lower, so three passes make a three-pixel wire. The panel covers the
         * whole window and fills nothing, so only these strokes show over the background picture;
         * animate makes them visible by lifting the panel to layer 3, above the background at
         * layer 1.
         */
        @Override
        public void paint(Graphics g) {

            int i = 0;
            int thickness = 3;
            g.setColor(Color.RED);

            // An arc is given a rectangle to fit inside, and parameters xPos,yPos, startAngle and arcLength
            int arcCenterx1 = 200;
            // The 10-pixel arc box starts 2 pixels above the wire and spans angles 15 to 165, so
            // it draws a hump over the gap the wire leaves between x 200 and 209, where it hops a
            // crossing line; with yCoord 506 and i 0 the box top is at y 504.
            int radiusOuterS = 10;   // Small arc

            //   Jumps from Accumulator Outputs < 0
            int yCoord = 506;
            // Drawn once, outside the loop, so this vertical run stays one pixel wide while the
            // horizontal runs are three.
            g.drawLine(451, 311, 451, 505);
            for(i=0; i < thickness; i++){
                // the horizontals
                g.drawLine(209, yCoord+i, 452, yCoord+i);
                g.drawLine(30, yCoord+i, 200, yCoord+i);

                g.drawArc(arcCenterx1, yCoord-2-i,radiusOuterS,radiusOuterS, 15,150);
            }

            //   Jump to OR Arrow from Accumulator Outputs <0
            thickness = 2;
            // With thickness now 2, the blue hop at x 447 gets two passes and comes out thinner
            // than the red wire above.
            g.setColor(Color.BLUE);


            yCoord = 372;
            int arcCenterx3 = 447;
            for(i=0; i < thickness; i++){


                g.drawArc(arcCenterx3, yCoord-i,radiusOuterS,radiusOuterS, 15,150);
            }
        }
    }


    /**
     * Paints only the red accumulator-equals-zero wire at y 488, with the same hop gap at x 200 to
     * 209 as the less-than-zero wire; animate lifts it to layer 4 whenever accEQZero is true.
     */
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

    /**
     * Paints the instruction-register load signal as one red three-pixel line from x 8 to 99 at y
     * 40; animate shows it during FETCH, when IRLd is high.
     */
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
        /**
         * Paints the MAR high load wire at y 152 as three segments, 11 to 18, 27 to 72 and 88 to
         * 99; the small arc at x 18 and the 16-pixel arc at x 73, raised 6 pixels and spanning 10
         * to 170 degrees, bridge the two gaps. animate shows it in DECODE_HI_ADDRESS and hides it
         * in the following state.
         */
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
        /**
         * Paints the address-select wire at y 399 with the same two bridging arcs as the MAR load
         * wires but running on to x 180; animate shows it in IO_EXECUTE and DIRECT_EXECUTE, the
         * states that set addressSel to 1.
         */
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

    /**
     * Attached to the Programming Wizard frame through listenToClose. Both handled events call
     * readMemory, so that when memSel and read are both set, dataBus picks up any value just
     * edited at the current addressBus, and then repaint the main ROM table, which shares its
     * array with the wizard table.
     */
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
                // Resetting only when the program counter is 0 means a program that has not
                // started is reloaded with its freshly edited first instruction, while a program
                // part way through keeps its registers and state. PRISM_Reset reads ROM row 0 onto
                // dataBus, updateData copies every field into the labels, and animate redraws the
                // wires for FETCH.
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

    /**
     * Text that PWCellChanged and RAMCellChanged write into a label cell in place of " ???";
     * RedCellRenderer gives any cell holding exactly this text the extraColor background.
     */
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

    /**
     * Choices for the RAM table's value editor. Each digit carries three leading spaces to match
     * the four-character "   d" cell format, because convertToDecimal reads only the character at
     * index 3.
     */
    public static final String[] MEMORY_HEX = {"   0","   1","   2","   3","   4","   5","   6","   7","   8","   9","   A","   B","   C","   D","   E","   F"};

    // Constants for showing Text on State Diagram
    // in the state Diagram PRISM Tree
    public static final String[] CIRCLE_TEXT_1 = {"","","Inherent","Immediate","Decode","Decode","Direct","Direct","Jump"};
    /**
     * The three CIRCLE_TEXT arrays give the top, middle and bottom lines of the nine state ovals,
     * indexed by state number; entry 6 reads Direct, IO, Execute for IO_EXECUTE.
     */
    public static final String[] CIRCLE_TEXT_2 = {"Fetch","Decode","Execute", "Execute", "LoAddr", "HiAddr","IO","Memory","Execute"};
    public static final String[] CIRCLE_TEXT_3 = {"","","", "", "", "", "Execute", "Execute",""};
    /**
     * Six transition labels drawn on the state diagram; the matching X and Y arrays hold each
     * label's top-left corner as a fraction of the diagram's width and height.
     */
    public static final String[] STATE_LABELS = {"IR = NEG, NOT, ROR", "IR = ADDI, LDAI", "IR = NOP", "IR = IN, OUT", "IR = AND, OR, ADD, LDAD, STA", "IR = JMP, JZ, JN"};
    public static final double[] STATE_LABEL_LOCATION_X = {0.18266666666666667, 0.42, 0.72, 0.6666666666666666, 0.13333333333333333, 0.42};
    public static final double[] STATE_LABEL_LOCATION_Y = {0.23979591836734693, 0.35714285714285715, 0.2602040816326531, 0.3622448979591837, 0.673469387755102, 0.7653061224489796};

    // these statuses control the tree branching of the states
    public static final byte FETCH = 0;
    /**
     * These values double as array indexes: stateWiresPanel paints oval i red when state equals i,
     * and circleCenterX, circleCenterY and the CIRCLE_TEXT arrays are all in this order.
     */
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
    /**
     * Each opcode is the hex digit stored in a ROM instruction row, so LDAI (7) is stored as "
     * 7". The low three bits pick the ALU result slot: AND 8 & 7 = 0, NEG 1, NOT 2, ROR 3, OR 12 &
     * 7 = 4, IN 5, ADDI 6 and ADDD 14 & 7 = 6 share the adder slot, and LDAI 7 and LDAD 15 & 7 = 7
     * share the load slot.
     */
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
    /**
     * Half-width and half-height of every state oval as fractions of the diagram size;
     * paintComponent doubles them to get the oval diameters.
     */
    public static final double stateCircleRadiusY = 0.058163265306122446;

    // Centers of the state ovals, relative to the window size
    public static final double[] circleCenterX = {0.5933333333333334, 0.5933333333333334, 0.18266666666666667, 0.38266666666666665, 0.5933333333333334, 0.5933333333333334, 0.8306666666666667, 0.18666666666666668, 0.388};
    /**
     * Oval centres as fractions of the diagram's width and height, one per state, in state-number
     * order.
     */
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
    private JButton stopButton; /* Button for stopping processing */
    private JPanel  stopPanel;
    private JButton singleClockButton;
    private JPanel  singleCLKPanel;
    private JButton autoClockButton; /* Button for starting processing */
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
    /**
     * Each of these panels draws one control wire across the whole window area. animate shows a
     * panel by moving it to layer 3 or 4 and hides it on layer 0, beneath the opaque background
     * panel on layer 1.
     */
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
    /**
     * Value labels laid over the background picture; updateData rewrites all of them from the
     * machine fields after a step.
     */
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
    /**
     * One combo box per input port, each holding a single hex digit; a selection is copied into
     * inPort at the same index.
     */
    private JComboBox showIn[]; /* ComboBoxes for the input port values */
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
    /**
     * RAM table at the bottom right of the main window; its model passes user edits to
     * RAMCellChanged.
     */
    private PRISMRAMTableMainPanel MainRAMTablePanel;

    private PRISMTablePWPanel PWTablePanel;

    /**
     * One renderer instance serves both the wizard table's Op and Operand columns, so unresolved
     * cells in either show in red.
     */
    private RedCellRenderer renderer = new RedCellRenderer();

    // Controls on the Program Wizard JFrame
    private JPanel PWNonTableWrapperPanel;
    private JPanel PWNonTableWrapper2Panel;
    private JButton insertInstructionBtn; /* Button for inserting an Ins */
    private JButton removeInstructionBtn; /* Button for removing an Ins */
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
    private JButton printButton; /* Button for printing ROM */

    private JPanel PWMessageWrapperPanel;
    private JPanel PWMessagePanel;
    private JPanel PWTextPanel;
    private JPanel PWEditRAMWrapperPanel;

    // Confirmation Frame panels
    private JPanel confirmBtnsPanel;
    private JPanel confirmTextPanel;
    private JButton confirmYesBtn;
    private JButton confirmCancelBtn;
    private JLabel confirmText; /* To be change when box appears (insert/remov) */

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

    private JFrame stateFrame;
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
    /**
     * Holds 0 to 15 while a value is driven; 16 marks an idle bus, which updateALU treats as all
     * four bits set and convertToHex shows as Z.
     */
    private byte dataBus = 0;                   // data bus for inputs/outputs
    private boolean memSel = true;       // memory or IO - true is memory
    private boolean IOSel = false;      // True  = IO Selected
    private boolean read = true;                // read (true) or write (false)
    private boolean IRLd = true;        // The instruction is loaded into the IR
    private boolean MARHiLd = false;    // MARH Load Enable
    private boolean MARLoLd = false;    // MARL Load Enable
    private boolean accumulatorLd = false;      // accumulator load
    private boolean enAccBuffer = false;        // enable accumulator buffer
    private boolean PCLd = true;                // program counter load
    /**
     * Becomes 1 only in the I/O and direct-memory states, where addressBus is built as MARHi * 16
     * + MARLo instead of from the program counter; fetchNext and PRISM_Reset return it to 0.
     */
    private byte addressSel = 0;        // MUX select: MAR=1/PC=0: always a memory opp
    /**
     * Set to 1 in DECODE_HI_ADDRESS only when a jump will be taken; animate reads it in
     * JUMP_EXECUTE to light the jump-select, MAR bus and PC load wires.
     */
    private byte jumpSel = 0;           // Which register is the Jump Address Coming From
    /**
     * ALU slot shown as the ALU output, set to instructionRegister & 7 in DECODE.
     */
    private byte opSel = 0;                     // operation select for ALU
    /**
     * Both flags are recomputed by setFlags after every accumulator change and tested by JZ and JN
     * in DECODE_HI_ADDRESS and JUMP_EXECUTE.
     */
    private boolean accEQZero = true;           // accumulator equal to zero
    private boolean accLTZero = false;          // accumulator less than zero

   // complete machine state
   private byte state             = 0x00;
   /**
    * Holds a 4-bit value from 0 to 15; setFlags counts 8 to 15 as negative, the top-bit-set half.
    */
   private byte accumulator = 0;               // accumulator
   private byte instructionRegister = 0;       // instruction register
   private byte MARHi = 0;                     // MAR high (high-order nibble of address)
   private byte MARLo = 0;                     // MAR low (low-order nibble of address)
   /**
    * Runs from 0 to 255 and wraps in advancePC; 0 to 175 address ROM rows and 176 to 255 address
    * RAM rows.
    */
   private int programCounter = 0; // must be int since there are 176 addresses

    // PRISM memory: 176 ROM locations and 80 RAM locations
    public Object[][] PRISM_ROM_Obj = new Object[176][9];  // PRISM ROM
    /**
     * RAM rows have four columns: label, address text, value as "   d", and comment. Row r answers
     * address r + 176.
     */
    public Object[][] PRISM_RAM_Obj = new Object[80][4]; // PRISM RAM
    /**
     * Index of the last row counted as program. It decides which wizard cells are editable, how
     * many rows LabelChecker scans and how many pages print, and insertInstruction and insertRow
     * refuse to add rows once it reaches 175.
     */
    private int endOfProgramIndex = 0; // index of last instruction

    /**
     * Row chosen by verifyLocation for a pending insert or remove, kept here because the work runs
     * later, when the confirmation dialog's Yes button fires.
     */
    private int rowInsRem = 0; //M used by actionPerformed and verify location etc.

    /**
     * Both stay empty until a load or save dialog is approved; after that the dialogs open on the
     * last chosen file.
     */
    private String filename = "";
    private String path = "";
    /**
     * Starting choice for the VHDL export dialog; getVHDLFilename replaces both with the user's
     * last pick.
     */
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

    /**
     * True while automatic clocking is stopped. The Auto Clock button clears it; Stop, Single Step
     * and an unresolved operand met by readMemory set it; getStopped reports it.
     */
    private boolean stopRun = true;         //used to stop Run
    /**
     * When false, clockFire skips animate and the background panel sits above every wire overlay.
     */
    private boolean animation = true;
    /**
     * Mirrors the Allow RAM check box and decides whether the RAM table's value column accepts
     * edits.
     */
    private boolean editRAM = false; /* Set from the edit RAM check box */
    /**
     * Wizard action waiting for the confirmation dialog, using the codes below; 0 means nothing is
     * pending.
     */
    private byte editAction = 0;
    public static final byte PASTE = 1;
    public static final byte CLEAR_SELECTION = 2;
    public static final byte CLEAR_ALL  =      3;
    public static final byte REMOVE_SELECTION = 4;
    public static final byte INSERT_COMMAND = 5;
    public static final byte REMOVE_COMMAND = 6;
    public static final byte PASTE_OVERWRITE = 7;
    /**
     * Set once Copy Selection fills copiedCells; Paste Selection shows a message instead of asking
     * for confirmation until then.
     */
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
            // ROM rows use nine columns: 0 label, 1 address text, 2 the stored hex digit as "
            // d", 3 mnemonic, 4 operand text, 5 comment, 6 "Y" for an operand row and "N" for an
            // instruction row, 7 the instruction's operand count as one digit, and 8 a flag
            // column. Only column 2 is executed; the rest feed the tables and the wizard.
            PRISM_ROM_Obj[row][0] = "";    // break point
            // Address text is three spaces plus two hex digits, so row 31 gives "   1F";
            // verifyLocation later cuts characters 3 to 5 back out to name the row.
            PRISM_ROM_Obj[row][1] = MEMORY_SPACE+(convertToHex(row));
            PRISM_ROM_Obj[row][2] = "   0"; // data
            PRISM_ROM_Obj[row][3] = "NOP"; // Instruction
            PRISM_ROM_Obj[row][4] = "";    // Data Label
            PRISM_ROM_Obj[row][5] = "";    // Data Value
            PRISM_ROM_Obj[row][6] = "N";   // editable
            PRISM_ROM_Obj[row][7] = "0";   // cell hex value - just a copy
            PRISM_ROM_Obj[row][8] = "Y"; // ROM
        }

        // complete the RAM array
        for(int row = 0;row < 80;row++)
        {
            PRISM_RAM_Obj[row][0] = "";    // break point
            // RAM continues the address space after ROM: row 0 gets convertToHex(176), which is
            // "B0" because 176 / 16 = 11 and 176 % 16 = 0.
            PRISM_RAM_Obj[row][1] = MEMORY_SPACE+(convertToHex(row+176));
            PRISM_RAM_Obj[row][2] = "   0"; // data
            PRISM_RAM_Obj[row][3] = "";    // Data Label
        }

        // remember the current thread
        application = Thread.currentThread();

        //-------------------------------------------
        // Construct GUI for Main Screen
        initializeBoard();

        // Only the main frame is shown; the wizard, state diagram, confirmation and error frames
        // stay hidden until a button asks for them.
        frame.setVisible(true);
    }

    //-------------------------------------------------------------------------
                    
    /* Clock Fire

    use: clockFire()
    
     */
    public void clockFire() {
        
        // One clock tick: each case finishes the transfer for the current state, then sets the
        // control fields and state for the next. NOP runs FETCH, DECODE, FETCH; NEG, NOT and ROR
        // add INHERENT_EXECUTE; ADDI and LDAI add IMMEDIATE_EXECUTE; IN and OUT go through
        // DECODE_LO_ADDRESS and IO_EXECUTE; JMP, JZ and JN through DECODE_LO_ADDRESS,
        // DECODE_HI_ADDRESS and JUMP_EXECUTE; AND, OR, ADDD, LDAD and STA take the same first two
        // address states but end in DIRECT_EXECUTE.
        switch (state) {
            
            // Fetch Instruction
        case FETCH:
            
            // load instruction register
            instructionRegister = dataBus;
            
            // advance programCounter
            advancePC();
            
            // restore normal microprogrammed destinations
            addressBus = programCounter;
            // After advancePC the address bus points at the row following the opcode, where any
            // operand sits. memSel and PCLd go low for the decode tick, and readMemory does
            // nothing while memSel is false.
            memSel = false;
            PCLd = false;
            IRLd = false;
            // Marks the data bus idle for DECODE, so the updateALU call below fills the slots as
            // if the bus read F.
            dataBus = 16;
            
            // update ALU for immediate operations
            updateALU();
            
            // thus, end of Fetch
            state = DECODE;
            
        
        break;
            
            // Instruction Decoder State
        case DECODE:
            
            // set op select
            opSel = (byte)(instructionRegister & 7);
            
            
            
            // determine next state based on instruction byte
            switch (instructionRegister) {
               
                // next Instruction
                case NOP:
                    // NOP
                    fetchNext();
                // NOP needs no execute tick: fetchNext, called inside DECODE, already reads the
                // next opcode, so the following tick is FETCH.
                break;
                    
                // case single-cycle accumulator operations
                case NEG: case NOT: case ROR:
                    
                    // signal accumulator load
                    state = INHERENT_EXECUTE;
                    // dataBus is still the idle 16 here; NEG, NOT and ROR results in slots 1 to 3
                    // depend only on the accumulator, so updateALU can prepare them now for
                    // INHERENT_EXECUTE.
                    accumulatorLd = true;
                    
                    // update ALU according to instruction
                    updateALU();
                    
                    // exit case
                break;
               
                // case Absolute Addressing
                default:
                    
                    // go to next state for Absolute Addressing
                    state = DECODE_LO_ADDRESS;
                    
                    // select memory
                    memSel = true;
                    
                    // load MAR low to get low-order nibble of address
                    MARLoLd = true;
                    
                    // increment program counter
                    PCLd = true;
                    
                    // read memory
                    readMemory();
                    
                    //exit case
                break;
                    
                // case Immediate Addressing
                case ADDI: case LDAI:
                    
                    //skip state 4, because the operand is read directly
                    state = IMMEDIATE_EXECUTE;
                    
                    // select memory
                    memSel = true;
                    
                    // load Accumulator from the operand
                    accumulatorLd = true;
                    
                    // increment program counter
                    PCLd = true;
                    
                    // read memory
                    readMemory();
                    
                    //exit case
                break;
            }
            
        // In the switch above the default label comes before the ADDI and LDAI case, but Java
        // matches explicit labels wherever they appear, so only OUT, IN, AND, JMP, JZ, JN, OR,
        // STA, ADDD and LDAD reach default. Those read the low address nibble from the row at the
        // program counter; ADDI and LDAI read their immediate operand from that same row into
        // dataBus.
        break;
            
            // special state for single-cycle accumulator instructions
        case INHERENT_EXECUTE:
            
            // accumulator load completed, now take ALU output and put into accumulator register
            switch (instructionRegister) {
                // Copies the slot DECODE computed from the old accumulator: with accumulator 3,
                // NEG gives 13, NOT gives 12 and ROR gives 1 + 8 = 9.
                case NEG: accumulator = ALU[1]; break;
                case NOT: accumulator = ALU[2]; break;
                case ROR: accumulator = ALU[3]; break;
            }
            
            
            // update ALU for normal operations and set flags
            updateALU();
            // updateALU runs first so the displayed slots follow the new accumulator; setFlags
            // then sets the zero and negative flags that JZ and JN test later.
            setFlags();
            
            // fetch next instruction
            fetchNext();
            
        
        break;

            //special state for Immediate Addressing Instructions
        case IMMEDIATE_EXECUTE:
            
            // take ALU output and put into accumulator register
            switch (instructionRegister) {
                // The operand reached dataBus during DECODE, so ALU[6] already holds accumulator
                // plus operand mod 16 and ALU[7] the operand itself; accumulator 12 with ADDI 6
                // gives 18 % 16 = 2. The advancePC below steps over the single operand row, since
                // FETCH already moved past the opcode, and fetchNext then reads the next
                // instruction.
                case ADDI: accumulator = ALU[6]; break;
                case LDAI: accumulator = ALU[7]; break;
            }
            
            // update ALU
            updateALU();
            
            //setting flags
            setFlags();
            
            //increment program counter
            advancePC();
            
            //Fetching next instruction
            fetchNext();
            
        break;
            
        // Absolute Addressing: Determine Low-order Nibble of Absolute Address
        case DECODE_LO_ADDRESS:
            
            // load MARLo register
            MARLo = dataBus;
            
            // restore controls to prevent double-increment and miscue
            MARLoLd = false;
            
            // increment program counter
            advancePC();
            
            // multiplex address bus depending on instruction
            switch (instructionRegister) {
                // MARLo now holds the first operand digit and advancePC has moved past it; IN and
                // OUT need only this one nibble.
                case OUT: case IN:
                    
                    // signal I/O state
                    state = IO_EXECUTE;
                    
                    // set signals for I/O operation
                    IOSel = true;
                    memSel = false;
                    PCLd = false;
                    addressSel = 1;
                    // MARHi is not reloaded for I/O, so it keeps what the last direct instruction
                    // or reset left; only MARLo & 3 chooses the port, so an operand of 2 selects
                    // port 2.
                    addressBus = (MARHi * 16) + MARLo;
                    
                    // respond to input/output
                    if (instructionRegister == IN) {
                        
                        // signal read of data from address bus selected by address stored in MAR registers (put data into accumulator)
                        read = true;
                        
                        // signal accumulator buffer load
                        accumulatorLd = true;
                        
                        // input data for instruction
                        dataBus = convertINToDecimal(inPort[MARLo & 3]);
                        
                    } else {
                        
                        // signal write of data to address bus selected by address stored in MAR registers (put data into at address pointed to by address bus)
                        read = false;
                        
                        // signal accumulator buffer enable
                        enAccBuffer = true;
                        
                        // output accumulator to data bus
                        dataBus = accumulator;

                    }
                    
                    // update ALU and exit case
                    updateALU();
                    
                // For IN the port value goes straight onto dataBus and updateALU copies it into
                // ALU[5]; for OUT dataBus carries the accumulator, which IO_EXECUTE writes to the
                // port.
                break;

                // Jumps and direct memory instructions need a second nibble: addressBus is the
                // already advanced program counter, so readMemory puts the high nibble on dataBus
                // for DECODE_HI_ADDRESS to latch.
                default: 
                    
                    // signal for second phase of Absolute Addressing
                    state = DECODE_HI_ADDRESS;
                    
                    // load MARHi register to prepare for next absolute addressing sub-state
                    MARHiLd = true;
                    
                    // set absolute addressing state control signals
                    addressBus = programCounter;
                    
                    // read memory
                    readMemory();
                    
                break;
            }
            
        break;

        // Absolute Addressing: Determine High-order Nibble of Absolute Address
        case DECODE_HI_ADDRESS:
            
            // load MARHi register
            MARHi = dataBus;
            
            // restore controls to appropriate values for next instruction
            
            // restore MARHiLd to prevent double-increment
            MARHiLd = false;
            //bring IOSel down before address changes
            IOSel = false;
            
            //shut off MemSel combine jump & load
            memSel = false;
            // The high nibble is already latched into MARHi, so the bus is marked idle and
            // updateALU fills the slots with the idle-bus values.
            dataBus = 16;
            
            // update ALU
            updateALU();
            
            //shutoff PCLd before a non-single clock execute
            PCLd = false;
            
            // increment program counter
            advancePC();
            
            // restore or set other controls for next instruction
            addressBus = programCounter;
            
            // next state for jump, branch, load, store
            state = JUMP_EXECUTE;
            
            
            // respond to branch, load, store
            switch (instructionRegister) {
                // The second advancePC above leaves the program counter on the row after the
                // three-row instruction, where execution continues unless a jump is taken.
                // JUMP_EXECUTE is the default next state, and STA and the load and logic opcodes
                // replace it below. For JZ and JN the flag is tested now, so jumpSel and PCLd rise
                // only when the branch will be taken.
                case JMP:
                //restore jumpSel & load PC on a non-single clock execute
                    jumpSel = 1;
                    PCLd = true;
                break;
                case JZ:
                    if (accEQZero) {
                    //restore jumpSel & load PC on a non-single clock execute
                        jumpSel = 1;
                        PCLd = true;
                    }
                break;
                case JN:
                    if (accLTZero ) {
                    //restore jumpSel & load PC on a non-single clock execute
                        jumpSel = 1;
                        PCLd = true;
                    }
                break;
                case STA:
                    
                    // signal memory write state and exit case
                    state = DIRECT_EXECUTE;
                    
                    // set controls for absolute address write
                    read = false;
                    memSel = true;
                    addressSel = 1;
                    // Operand nibbles combine low first: rows "   0" and "   B" give MARLo 0 and
                    // MARHi 11, so the address is 11 * 16 + 0 = 176, RAM row 0, and the RAM table
                    // selection follows it.
                    addressBus = (MARHi * 16) + MARLo;
                    MainRAMTablePanel.setPosition();
                    
                    // restore or set other controls for next instruction
                    enAccBuffer = true;
                    
                    // output accumulator to data bus
                    dataBus = accumulator;
                    
                    // update ALU and exit case
                    updateALU();
                    
                break;
                default:

                    //bring MemSel back up mid-cycle
                    memSel = true;
                    
                    //loading from indicated address sub-state
                    state = DIRECT_EXECUTE;
                    
                    // set controls for address read
                    addressSel = 1;
                    // Same address formation as STA; readMemory then loads the memory operand from
                    // ROM or RAM into dataBus, and updateALU prepares the AND, OR, add and load
                    // slots that DIRECT_EXECUTE picks from.
                    addressBus = (MARHi * 16) + MARLo;
                    MainRAMTablePanel.setPosition();
                    
                    // restore load accumulator for next instruction
                    accumulatorLd = true;
                    
                    // read memory
                    readMemory();
                    
                    // exit case
                break;
            }
            
        break;
            
        // State for Checking Input, Output
        case IO_EXECUTE:
            
            // input or output selected?
            if (instructionRegister == IN) {
                
                // load accumulator
                accumulator = ALU[5];
                // ALU[5] equals the port value put on dataBus in DECODE_LO_ADDRESS, or a newer one
                // if an input combo box changed while in this state.
                setFlags();
                
            } else {
                
                // output value of accumulator to output port and set controls for next instruction
                outPort[MARLo & 3] = dataBus;
                
            }
            
            // fetch next instruction
            fetchNext();
            
        // For OUT the accumulator carried on dataBus lands in port MARLo & 3, so a MARLo of 6 also
        // writes port 2.
        break;
            
        // State for Memory Access, Update Accumulator
        case DIRECT_EXECUTE:
            
            // accumulator output enabled, now take ALU output and put into appropriate output registers
            switch (instructionRegister) {
                // AND, OR, ADDD and LDAD take the slot that DECODE_HI_ADDRESS filled from the
                // memory read; for accumulator 3 and a memory value of 6 these give 2, 7, 9 and 6.
                case AND: accumulator = ALU[0]; break;
                case OR: accumulator = ALU[4]; break;
                case STA: 
                    // STA writes the accumulator digit back as "   d" text. Addresses below 176
                    // overwrite the ROM instruction column itself, so a program can change its own
                    // code; higher addresses go to RAM row addressBus - 176.
                    if (addressBus < 176) {
                        this.PRISM_ROM_Obj[addressBus][2] = "   " + convertToHex(dataBus);
                    } else {
                        this.PRISM_RAM_Obj[addressBus-176][2] = "   " + convertToHex(dataBus);
                    }
                    
                    break;
                case ADDD: accumulator = ALU[6]; break;
                case LDAD: accumulator = ALU[7]; break;
            }
            
            // set flags
            setFlags();
            
            // update ALU
            updateALU();
            
            //fetch next instruction
            fetchNext();
            
        break;
            
        // State for Applying Jump/Branch
        case JUMP_EXECUTE:
            
            // apply jump/load/branch jump to low/high address
            switch (instructionRegister) {
                // No step since DECODE_HI_ADDRESS changes the accumulator, so these flag tests
                // match the ones made there and the counter moves exactly when jumpSel was raised;
                // otherwise it keeps the value pointing past the jump.
                case JMP:
                    
                    // load address for jump
                    programCounter = (MARHi * 16) + MARLo;
                    
                break;
                    
                case JZ: 
                    
                    // load address for branch if z
                    if (accEQZero)
                        programCounter = (MARHi * 16) + MARLo;
                        
                break;
                    
                case JN:
                    
                    // load address for branch if < 0
                    if (accLTZero)
                        programCounter = (MARHi * 16) + MARLo;
                        
                break;

            }
            
            // fetch next instruction
            fetchNext();
            
        
        break;
        }
        
        // animate
        if (animation) animate();

        // update table if address is within ROM
        if (addressBus < 176) MainTablePanel.setPosition();
        
        // repaint state wires
        if (stateFrame.isShowing()) stateLines.repaint();
        
    }
    
    /* Advance PC

    use: advancePC()
    
    This method advances the program counter to the next instruction
     */
    public void advancePC() {
        
        // The wrap keeps the counter inside the 0 to 255 address space, so advancing from 255
        // returns to row 0.
        programCounter++;
        
        // check program counter in case it exceeds available memory
        if (programCounter == 256) programCounter = 0;
        
    }
    
    /* Read Memory

    use: readMemory()
    
     */
    public void readMemory () {
        
        // select memory
        if (memSel & read) {
            
            // is the address within ROM or RAM?
            if (addressBus < 176) {
                
                // get next machine language instruction to hex byte
                String memoryValue = (String)PRISM_ROM_Obj[addressBus][2];
                
                // Nothing happens unless memSel and read are both true, so calls in write or I/O
                // states leave dataBus alone. A "   X" cell is an operand row not yet resolved,
                // written by newOperand and by rejected operands; instead of running it, the
                // wizard opens with the row above selected, the machine resets, an error is shown
                // and automatic clocking stops.
                if (memoryValue.equals("   X")) {
                    PWTablePanel.setPosition(addressBus-1);
                    PRISM_Reset();
                    programmingWizardFrame.setVisible(true);
                    errorBox("Needed operand not present",
                             "Use Programming Wizard to provide needed operand/label");
                    stopRun = true;
                } else {
                    
                    // convert hex byte to decimal byte for processing
                    dataBus = convertToDecimal(memoryValue);
                    
                    updateALU();
                }
            } else {
                // RAM rows are offset by 176, so address 177 reads PRISM_RAM_Obj row 1.
                dataBus = convertToDecimal((String)this.PRISM_RAM_Obj[addressBus-176][2]);
                
                updateALU();
            }
            
        }
        
    }
    
    /* Set Flags

    use: setFlags()
    
     */
    public void setFlags() {
        
        // zero flag?
        if (accumulator == 0)
            accEQZero = true;
           
        else
            accEQZero = false;
        
        // lt 0 flag?
        if (accumulator > 7)
            accLTZero = true;
            
        else
            accLTZero = false;
        
    }
    
    /* Update ALU

    use: updateALU()
    
     */
    public void updateALU() {
        
        // a data bus value of 16 means no data on the bus
        if (dataBus == 16) {
            
            // With an idle bus the slots are computed as if it read F: AND with F keeps the
            // accumulator, OR gives F, and the sum is accumulator + 15 mod 16, so accumulator 3
            // shows 2.
            ALU[0] = accumulator;
            ALU[4] = 15;
            ALU[5] = 15;
            ALU[6] = (byte)((accumulator + 15) % 16);
            ALU[7] = 15;
            
        } else {
        
            // With a driven bus, accumulator 3 and dataBus 6 give AND 2, OR 7, sum 9 and load 6;
            // slot 5 carries the raw bus value for IN.
            ALU[0] = (byte)(accumulator & dataBus);
            ALU[4] = (byte)(accumulator | dataBus);
            ALU[5] = dataBus;
            ALU[6] = (byte)((accumulator + dataBus) % 16);
            ALU[7] = dataBus;
            
        }
    
        // These slots depend only on the accumulator: negation as (16 - a) mod 16, so 3 gives 13
        // and 0 stays 0; complement as 15 - a; and rotate right, moving bit 0 to bit 3, so 3
        // becomes 1 + 8 = 9. All results stay in 0 to 15.
        ALU[1] = (byte)((16 - accumulator) % 16);
        ALU[2] = (byte)(15 - accumulator);
        ALU[3] = (byte)((accumulator / 2) + (8 * (accumulator % 2)));
        
    }
    
    /* Animate

    use: animate()
    
     */
    public void animate() {
        
        // animate flags
            
            // animate accumulator equals zero
        
        if (accEQZero) PRISMLayer.setLayer(AEQZeroPanel, 4);
        
        else PRISMLayer.setLayer(AEQZeroPanel, 0);
        
            // animate accumulator less than zero
        
        if (accLTZero) PRISMLayer.setLayer(ALTZeroPanel, 3);
        
        else PRISMLayer.setLayer(ALTZeroPanel, 0);
        
        // animate control signals, depending on present state
        
        switch (state) {
            
            // fetch instruction
            case FETCH:
                
                // turn off jump select
                PRISMLayer.setLayer(jumpSelectPanel, 0);
                
                // animate program counter load
                PRISMLayer.setLayer(PCLoadPanel, 4);
                // Above, the two flag panels follow accEQZero and accLTZero on every call. Each
                // case below only raises or lowers the panels whose signals change on entry to
                // that state; the rest keep the layers earlier states gave them, which is why
                // FETCH lowers every panel a previous instruction may have lit. Layer 4 puts a
                // panel above the background at 1 and the decode panel at 2; layer 0 hides it
                // underneath.
                System.out.println("turned on fetch PCLd");
                
                // animate IR load
                PRISMLayer.setLayer(IRLoadPanel, 4);
                
                // turn off accumulator load and address select
                PRISMLayer.setLayer(accLoadPanel, 0);
                PRISMLayer.setLayer(addrSelectPanel, 0);
                
                // animate read
                PRISMLayer.setLayer(readWriteRedPanel, 4);
                PRISMLayer.setLayer(readWriteBluePanel, 0);
                
                // turn off MAR buses, MAR2 select, accumulator buffer and I/O select
                PRISMLayer.setLayer(MARLoBusPanel, 0);
                PRISMLayer.setLayer(MARHiBusPanel, 0);
                PRISMLayer.setLayer(MAR2SelectPanel, 0);
                PRISMLayer.setLayer(enAccBufferPanel, 0);
                PRISMLayer.setLayer(IOSelectPanel, 0);
                
                // animate memory select
                PRISMLayer.setLayer(memSelectPanel, 4);
                
                // turn off op select and input/output data
                PRISMLayer.setLayer(opSelectPanel, 0);
                PRISMLayer.setLayer(inputBoxPanel, 0);
                PRISMLayer.setLayer(outputBoxPanel, 0);

                break;
                
            // Instruction Decoder
            case DECODE:
                
                // animate program counter
                PRISMLayer.setLayer(PCLoadPanel, 0);
                
                // animate instruction register
                PRISMLayer.setLayer(IRLoadPanel, 0);
                // In DECODE the instruction-register output wire replaces the IR load wire, and
                // the read and memory-select wires go dark.
                PRISMLayer.setLayer(instrRegisterPanel, 4);

                // animate read
                PRISMLayer.setLayer(readWriteRedPanel, 0);
                
                // animate memory select
                PRISMLayer.setLayer(memSelectPanel, 0);
                
                break;
                
            // Update Accumulator, Load accumulator
            case INHERENT_EXECUTE:
                
                // animate accumulator
                PRISMLayer.setLayer(accLoadPanel, 4);
                PRISMLayer.setLayer(instrRegisterPanel, 0);
                
                // animate op select
                PRISMLayer.setLayer(opSelectPanel, 4);
                
                break;
                

            // Update Accumulator, Load Immediate Operand
            case IMMEDIATE_EXECUTE:
                
                // animate accumulator, PC, & read/write YELLOW
                PRISMLayer.setLayer(PCLoadPanel, 4);
                // Immediate execution reads the operand row, so the PC load, red read and
                // memory-select wires show together with accumulator load and op select.
                PRISMLayer.setLayer(accLoadPanel, 4);
                PRISMLayer.setLayer(instrRegisterPanel, 0);
                //animate read/write Yellow
                PRISMLayer.setLayer(readWriteRedPanel, 4);
                
                // animate memory select
                PRISMLayer.setLayer(memSelectPanel, 4);
                
                // animate op select
                PRISMLayer.setLayer(opSelectPanel, 4);
                
                break;
                
            // Update Absolute Address, Read Low-nibble of Address
            case DECODE_LO_ADDRESS:
                
                // animate MARLo
                PRISMLayer.setLayer(MARLoLoadPanel, 4);
                
                // animate read/write YELLOW
                PRISMLayer.setLayer(readWriteRedPanel, 4);
                
                // animate memory select
                PRISMLayer.setLayer(memSelectPanel, 4);
                
                // animate program counter
                PRISMLayer.setLayer(PCLoadPanel, 4);
                PRISMLayer.setLayer(instrRegisterPanel, 0);
                
                break;
                
            // Update Absolute Address, Read High-nibble of Address
            case DECODE_HI_ADDRESS:
                
                // animate MARLo
                PRISMLayer.setLayer(MARLoLoadPanel, 0);
                
                // animate MARHi
                PRISMLayer.setLayer(MARHiLoadPanel, 4);
                
                break;
                
            // State for Checking Input, Output
            case IO_EXECUTE:
                
                // animate MARLo
                PRISMLayer.setLayer(MARLoLoadPanel, 0);
                
                // animate address select panel
                PRISMLayer.setLayer(addrSelectPanel, 4);
                
                // animate MARLoBusPanel & MAR2
                PRISMLayer.setLayer(MARLoBusPanel, 4);
                // I/O lights the MAR low bus and the MAR-to-select path but not the MAR high bus,
                // while DIRECT_EXECUTE below lights both buses.
                PRISMLayer.setLayer(MAR2SelectPanel, 4);
                
                //animate I/O & memory select
                PRISMLayer.setLayer(IOSelectPanel, 4);
                PRISMLayer.setLayer(memSelectPanel, 0);
                // shutoff PC
                PRISMLayer.setLayer(PCLoadPanel, 0);

                // input or output selected?
                if (instructionRegister == IN) {
                    
                    // animate read/write select RED
                    PRISMLayer.setLayer(readWriteRedPanel, 4);
                    
                    PRISMLayer.setLayer(readWriteBluePanel, 0);
                    
                    // animate opSel signal?
                    PRISMLayer.setLayer(opSelectPanel, 4);
                    
                    PRISMLayer.setLayer(accLoadPanel, 4);
                    
                    //animate presence of data on data bus?
                    PRISMLayer.setLayer(inputBoxPanel, 4);
                    
                } else {
                    System.out.println("thinks turned R/W Blue");
                    // animate read/write select YELLOW
                    PRISMLayer.setLayer(readWriteRedPanel, 0);
                    
                    // OUT is a write, so the blue read/write wire replaces the red one, the
                    // accumulator buffer is enabled and the output box is outlined.
                    PRISMLayer.setLayer(readWriteBluePanel, 4);
                    
                    // animate enable accumulator
                    PRISMLayer.setLayer(enAccBufferPanel, 4);
                    
                    //animate presence of data on data bus?
                    PRISMLayer.setLayer(outputBoxPanel, 4);
                    
                }
                
                break;
                
            // State for Memory Access, Accumulator Update
            case DIRECT_EXECUTE:
                
                // animate MARHiLoadPanel and program counter shutoff
                PRISMLayer.setLayer(MARHiLoadPanel, 0);
                PRISMLayer.setLayer(PCLoadPanel, 0);
                
                // animate address select panel
                PRISMLayer.setLayer(addrSelectPanel, 4);
                
                // animate MARLoBusPanel & MARHiBus & MAR2
                PRISMLayer.setLayer(MARLoBusPanel, 4);
                PRISMLayer.setLayer(MARHiBusPanel, 4);
                PRISMLayer.setLayer(MAR2SelectPanel, 4);
                
                // STA writes, so it shows blue read/write and the accumulator buffer; the other
                // direct instructions load the accumulator through the selected ALU slot.
                if (instructionRegister == STA) {
                    
                    // animate read/write select Blue (write)
                    PRISMLayer.setLayer(readWriteBluePanel, 4);
                    PRISMLayer.setLayer(readWriteRedPanel, 0);
                    
                    // animate enable accumulator
                    PRISMLayer.setLayer(enAccBufferPanel, 4);
                    
                } else {
                    
                    // animate opSel signal?
                    PRISMLayer.setLayer(opSelectPanel, 4);
                    
                    PRISMLayer.setLayer(accLoadPanel, 4);
                }
                
                break;
                
            case JUMP_EXECUTE:
                
                // animate MARhiLoadPanel
                PRISMLayer.setLayer(MARHiLoadPanel, 0);
                
                // shutoff read/write YELLOW
                PRISMLayer.setLayer(readWriteRedPanel, 0);

                // memSel?
                PRISMLayer.setLayer(memSelectPanel, 0);
                
                // JumpSel?
                if (jumpSel == 1) {             
                    // Only a taken jump lights the jump path; otherwise the wires stay as the
                    // earlier states left them apart from the two lowered above.
                    PRISMLayer.setLayer(jumpSelectPanel, 4);
                    PRISMLayer.setLayer(MARLoBusPanel, 4);
                    PRISMLayer.setLayer(MARHiBusPanel, 4);
                    PRISMLayer.setLayer(PCLoadPanel, 4);
                }
                break;
                
            default: break;
            
        }
        
    }
    
    /*
     
    use: animateAllOff()
     
     */
    public void animateAllOff() {
        
        // animate jump select
        PRISMLayer.setLayer(jumpSelectPanel, 0);
        
        // animate program counter
        PRISMLayer.setLayer(PCLoadPanel, 0);
        
        // animate instruction register
        PRISMLayer.setLayer(IRLoadPanel, 0);
        
        // animate accumulator update
        PRISMLayer.setLayer(accLoadPanel, 0);
        
        // animate addressSel
        PRISMLayer.setLayer(addrSelectPanel, 0);
        
        // animate read/write RED
        PRISMLayer.setLayer(readWriteRedPanel, 0);
        
        // animate read/write BLUE
        PRISMLayer.setLayer(readWriteBluePanel, 0);
        
        // animate MARLo bus panel
        PRISMLayer.setLayer(MARLoBusPanel, 0);
        
        // animate MARHi bus panel
        PRISMLayer.setLayer(MARHiBusPanel, 0);
        
        // animate MAR2 select
        PRISMLayer.setLayer(MAR2SelectPanel, 0);
        
        // animate enAccBuffer
        PRISMLayer.setLayer(enAccBufferPanel, 0);
        
        // animate I/O select
        PRISMLayer.setLayer(IOSelectPanel, 0);
        
        // animate mem select
        PRISMLayer.setLayer(memSelectPanel, 0);
        
        // animate op select
        PRISMLayer.setLayer(opSelectPanel, 0);
        
        //animate Input Data
        PRISMLayer.setLayer(inputBoxPanel, 0);
        
        //animate Output Data
        PRISMLayer.setLayer(outputBoxPanel, 0);
        
    }
    
    /* Reset

    use: PRISM_Reset()
    
     */
    public void PRISM_Reset() {
        
        // initialize global variables
            
            // initialize register values
            accumulator = 0;
            instructionRegister = 0;
            MARHi = 0;
            MARLo = 0;

            // initialize program counter
            programCounter = 0;
            // setPosition reads programCounter, so it is called only after the counter is back at
            // 0.
            MainTablePanel.setPosition();
            
            // initialize address bus
            addressBus = 176;
            // addressBus is set to 176 just long enough for MainRAMTablePanel.setPosition, which
            // acts only on addresses above 175, to select RAM row 0.
            MainRAMTablePanel.setPosition();

            // With addressBus back at the program counter and memSel and read set just below,
            // readMemory puts the opcode at row 0 on dataBus, which the first FETCH tick loads
            // into the instruction register.
            addressBus = programCounter;

            // select memory
            memSel = true;

            // set up read
            read = true;

            // read memory
            readMemory();
            
            // turn off I/O
            IOSel = false;
            
            // load instruction register
            IRLd = true;
            
            // do not load MAR high
            MARHiLd = false;
            
            // do not load MAR low
            MARLoLd = false;
            
            // do not load accumulator buffer
            accumulatorLd = false;
            
            // do not enable accumulator buffer
            enAccBuffer = false;
            
            // load program counter
            PCLd = true;
            
            // address select
            addressSel = 0;
            
            // set jump select such that data bus principally controls address bus
            jumpSel = 0;
            
            // operation select
            opSel = 0;

            // set accumulator equal to zero flag
            accEQZero = true;
            
            // set accumulator less than zero flag
            accLTZero = false;
            
            // set state to initial state
            state = FETCH;
            
            // force output ports to 00
            for (int i=0; i < 4; i++) {
                // Output ports are cleared but input port selections are kept. This method redraws
                // the wires through animate but not the value labels, so callers follow it with
                // updateData.
                outPort[i] = 0;
            }
            
            // update ALU
            updateALU();
        
        // initialize flag panel lights
        animate();
            
    }
    
    /* Fetch Next Instruction

    use: 1) state = 0;
         2) addressBus = programCounter;
         3) read memory;
     */
    public void fetchNext() {
        
        // set next state
        state = FETCH;
        
        // set up address bus for PC
        addressBus = programCounter;
        
        // select memory
        memSel = true;
        
        // select read
        read = true;
        
        // keep I/O low
        IOSel = false;
        
        // load IR
        IRLd = true;
        
        // do not load MARHi
        MARHiLd = false;
        
        // do not load MARLo
        MARLoLd = false;
        
        // do not load accumulator
        accumulatorLd = false;
        
        // do not enable accumulator buffer
        enAccBuffer = false;
        
        // load program counter
        PCLd = true;
        
        // address select
        addressSel = 0;
        
        // set jump select such that data bus principally controls address bus
        jumpSel = 0;
        
        // read memory
        readMemory();
        
    }
    
    /* Initialize/Clear Datastore

    use: 1) clearRAM();
         2) clearROM();
     */
    public void clearRAM () {
            
        // Clears labels, values and comments but keeps column 1, each row's fixed address text.
        for (int i=0; i<80; i++)
        {  
            this.PRISM_RAM_Obj[i][0] = "";
            this.PRISM_RAM_Obj[i][2] = "   0";
            this.PRISM_RAM_Obj[i][3] = "";
        }
        
    }
    
    /**
     * Resets every ROM row to a NOP with no operand while column 1 keeps each row's address;
     * callers reset endOfProgramIndex themselves, as the CLEAR_ALL action does.
     */
    public void clearROM () {
        
        for (int i=0; i<176; i++)
        {  
            this.PRISM_ROM_Obj[i][0] = "";
            this.PRISM_ROM_Obj[i][2] = "   0";
            this.PRISM_ROM_Obj[i][3] = "NOP";
            this.PRISM_ROM_Obj[i][4] = "";
            this.PRISM_ROM_Obj[i][5] = "";
            this.PRISM_ROM_Obj[i][6] = "N";
            this.PRISM_ROM_Obj[i][7] = "0";
            this.PRISM_ROM_Obj[i][8] = "N";
        }
        
        
    }


   /**
    * Builds a five-line text dump of buses, registers and control signals. Byte fields print as
    * one hex digit and int fields as two, following the convertToHex overloads; RAM [B0] is
    * PRISM_RAM_Obj row 0 and ROM [00] is ROM row 0.
    */
   public String toString()
   {
      String tempString = "";
      tempString = tempString + "Address Bus: " + convertToHex(addressBus) + "   IR:      " + convertToHex(instructionRegister) + "   memSel:      ";
      if (memSel)
         tempString = tempString + "1";
      else
         tempString = tempString + "0";
      tempString = tempString + "   accumultrLd: ";
      if (accumulatorLd)
         tempString = tempString + "1   ";
      else
         tempString = tempString + "0   ";
      tempString = tempString + " AccLTZero: ";
      if (accLTZero)
         tempString = tempString + "1";
      else
         tempString = tempString + "0";
      tempString = tempString + "\n";

      tempString = tempString + "Data Bus:     " + convertToHex(dataBus) + "   MARLo:   " + convertToHex(MARLo) + "   IOSel:       ";
      if (IOSel)
         tempString = tempString + "1";
      else
         tempString = tempString + "0";
      tempString = tempString + "   PCLd:        ";
      if (PCLd)
         tempString = tempString + "1   ";
      else
         tempString = tempString + "0   ";
      tempString = tempString + " AccEQZero: ";
      if (accEQZero)
         tempString = tempString + "1";
      else
         tempString = tempString + "0";
      tempString = tempString + "\n";

      tempString = tempString + "Accumulator:  " + convertToHex(accumulator) + "   MARHi:   " + convertToHex(MARHi) + "   Read:        ";
      if (read)
         tempString = tempString + "1";
      else
         tempString = tempString + "0";
      tempString = tempString + "   addressSel:  ";
      if (addressSel == 0)
         tempString = tempString + "PC ";
      else
         tempString = tempString + "MAR";
      tempString = tempString + " RAM [B0]:  " + PRISM_RAM_Obj[0][2] + "\n";

      tempString = tempString + "Program Cntr:" + convertToHex(programCounter) + "   MARLoLd: ";
      if (MARLoLd)
         tempString = tempString + "1";
      else
         tempString = tempString + "0";
      tempString = tempString + "   enAccBuffer: ";
      if (enAccBuffer)
         tempString = tempString + "1";
      else
         tempString = tempString + "0";
      tempString = tempString + "   jumpSel:     ";
      if (jumpSel == 0)
         tempString = tempString + "PC ";
      else
         tempString = tempString + "MAR";
      tempString = tempString + "  ROM [00]:  " + PRISM_ROM_Obj[0][2] + "\n";


      tempString = tempString + "State:        " + convertToHex(state) + "   MARHiLd: ";
      if (MARHiLd)
         tempString = tempString + "1";
      else
         tempString = tempString + "0";
      tempString = tempString + "   IRLd       : ";
      if (IRLd)
         tempString = tempString + "1";
      else
         tempString = tempString + "0";
      tempString = tempString + "   OpSel:       " + convertToHex(opSel);
      tempString = tempString + "    Out 2:     " + convertToHex(outPort[2]) + "   IN 1:     " + inPort[1] + "\n";

      return tempString;
   }


   /**
    * Byte values 0 to 16 index HEX directly; 16, the idle bus marker, prints as Z, and any value
    * outside 0 to 16 would run past the array.
    */
   public String convertToHex(byte number)
   {
      return "" + HEX[number];
   }



   /**
    * Splits into high and low digits: 176 gives "B0", and 256, shown for PC+1 when the counter is
    * 255, gives "Z0" because HEX[16] is Z.
    */
   public String convertToHex(int number)
   {
      String tempString = "" + HEX[number / 16];
      tempString = tempString + HEX[number % 16];
      return tempString;
   }

   /**
    * Expects a four-character cell such as "   C" and reads only index 3. Characters below code 65
    * ('A') are decimal digits and lose 48; upper-case letters lose 55, so 'C' (67) gives 12.
    */
   public byte convertToDecimal(String hex)
   {
      char hexDigit = hex.charAt(3);
      byte result = (byte)hexDigit;
      if (result < 65) return (byte)((result) - 48);
      return (byte)((result) - 55);
   }


   /**
    * Same conversion applied to the first character; used for input port strings and for the
    * one-digit operand count in ROM column 7.
    */
   public byte convertINToDecimal(String hex)
   {
      char hexDigit = hex.charAt(0);
      byte result = (byte)hexDigit;
      if (result < 65) return (byte)((result) - 48);
      return (byte)((result) - 55);
   }

   /**
    * Reads the image relative to the working directory; on an IOException it logs to standard
    * error and returns null, which initializeBoard checks before setting the icon.
    */
   public BufferedImage loadBitmap(String filename)
   {
      try
      {
         return ImageIO.read(new File(filename));
         
      }
      catch (final IOException e)
      {
         System.err.println("Unable to read bitmap image:\n" + e);
         return null;
      }

         
   }
	/**
	 * Builds every window in one pass: the main frame's controls and wire overlays on PRISMLayer,
	 * then the Programming Wizard, confirmation, error and state diagram frames. Positions are
	 * absolute pixel coordinates matched to the background picture, since the layered pane places
	 * its children only where setLocation and setSize put them. The constructor shows the main
	 * frame afterwards.
	 */
	public void initializeBoard()
	{
		//Reset Button
		resetButton = new JButton("Reset");
		resetPanel = new JPanel();
		resetPanel.add(resetButton);
		resetPanel.setLocation(new Point(235, 15));
		resetPanel.setSize(70, 35);
		resetPanel.setOpaque(false);
		
		//Stop Button
		stopButton = new JButton("Stop");
		stopPanel = new JPanel();
		stopPanel.add(stopButton);
		stopPanel.setLocation(new Point(810, 62));
		stopPanel.setOpaque(false);
		stopPanel.setSize(60, 32);
		
		singleClockButton = new JButton("Single Step");
		singleCLKPanel = new JPanel();
		singleCLKPanel.add(singleClockButton);
		singleCLKPanel.setLocation(new Point(703, 62));
		singleCLKPanel.setOpaque(false);
		singleCLKPanel.setSize(98, 32);
		
		autoClockButton = new JButton("Auto Clock");
		autoCLKPanel = new JPanel();
		autoCLKPanel.add(autoClockButton);
		autoCLKPanel.setLocation(new Point(600, 62));
		autoCLKPanel.setOpaque(false);
		autoCLKPanel.setSize(95, 32);
		
		animationBtn = new JButton("Animation OFF");
		animationPanel = new JPanel();
		animationPanel.add(animationBtn);
		animationPanel.setLocation(new Point(210, 50));
		animationPanel.setOpaque(false);
		animationPanel.setSize(125, 32);
		
		stateDiagramBtn = new JButton("State Diagram");
		statePanel = new JPanel();
		statePanel.add(stateDiagramBtn);
		statePanel.setLocation(new Point(30, 640));
		statePanel.setOpaque(false);
		statePanel.setSize(115, 32);
		
		//Programming Wizard
		programWizardPanel = new JPanel();
		programWizardPanel.setLocation(new Point(875, 150));
		programWizardPanel.setOpaque(false);
		programWizardPanel.setSize(25, 370);
		
		programWizardBtn = new JButton();
		
		//Programming Wizard vertical word panel, one letter per row
		JPanel wordPWPanel = new JPanel(new GridLayout(20,1)); 
		// The button holds a 20-row grid with one letter per row, so the caption reads top to
		// bottom down the narrow strip at the window's right edge.
		wordPWPanel.setSize(25,360);
		wordPWPanel.setOpaque(false);
		
		String wordPW = " Programming Wizard  ";
		for(int i=0; i<20; i++)
		{
			JLabel letter = new JLabel();
			letter.setText( " "+wordPW.charAt(i) );
			letter.setFont( new Font("Serif", Font.BOLD,12));
			wordPWPanel.add( letter );
		}
		programWizardBtn.add(wordPWPanel);
		programWizardPanel.add(programWizardBtn);
		
		//Save File Button
		saveFileBtn = new JButton();
		saveFilePanel = new JPanel();
		
		// A BorderLayout inside the button lets a two-line caption sit in it, first label north
		// and second south.
		saveFileBtn.setLayout(new BorderLayout());
		JLabel saveLabel1 = new JLabel("Save");
		saveLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		JLabel fileLabel = new JLabel("File");
		fileLabel.setHorizontalAlignment(SwingConstants.CENTER);
		saveFileBtn.add("North",saveLabel1);
		saveFileBtn.add("South",fileLabel);
		saveFilePanel.setOpaque(false);
		saveFilePanel.setLocation(new Point(610, 15));
		saveFilePanel.setSize(75, 75);
		saveFilePanel.add(saveFileBtn);

		//Load File Button
		loadFileBtn = new JButton();
		loadFilePanel = new JPanel();
		
		loadFileBtn.setLayout(new BorderLayout());
		
		JLabel loadLabel1 = new JLabel("Load");
		loadLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		JLabel fileLabel2 = new JLabel("File");
		fileLabel2.setHorizontalAlignment(SwingConstants.CENTER);
		loadFileBtn.add("North",loadLabel1);
		loadFileBtn.add("South",fileLabel2);
		loadFilePanel.setOpaque(false);
		loadFilePanel.setLocation(new Point(685, 15));
		loadFilePanel.setSize(75, 75);
		loadFilePanel.add(loadFileBtn);

		//Save VHDL File Button
		saveVHDLBtn = new JButton();
		saveVHDLPanel = new JPanel();
		saveVHDLBtn.setLayout(new BorderLayout());
		
		JLabel saveVHDLLabel1 = new JLabel("Save File as");
		saveVHDLLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		JLabel fileVHDLLabel = new JLabel(" VHDL ROM File ");
		fileVHDLLabel.setHorizontalAlignment(SwingConstants.CENTER);
		saveVHDLBtn.add("North",saveVHDLLabel1);
		saveVHDLBtn.add("South",fileVHDLLabel);
		saveVHDLPanel.setOpaque(false);
		saveVHDLPanel.setLocation(new Point(760, 15));
		saveVHDLPanel.setSize(140, 75);
		saveVHDLPanel.add(saveVHDLBtn);

		//ROM Button
		ROMWord = new JButton("            Read Only Memory (ROM)            ");
		ROMWordPanel = new JPanel();
		ROMWordPanel.add(ROMWord);
		ROMWordPanel.setLocation(new Point(624, 100));
		ROMWordPanel.setSize(250, 31);
		ROMWordPanel.setOpaque(false);

		//RAM Button
		RAMWord = new JButton("          Random Access Memory (RAM)          ");
		RAMWordPanel = new JPanel();
		RAMWordPanel.add(RAMWord);
		RAMWordPanel.setLocation(new Point(624, 525));
		RAMWordPanel.setSize(275, 31);
		RAMWordPanel.setOpaque(false);
		
		//A Less Than Zero Panel
		ALTZeroPanel = new ALTZPanel();
		ALTZeroPanel.setLocation(new Point(0, 0));
		// Every overlay spans the whole window from 0,0 so its paint method can use the same
		// coordinates as the background picture; setOpaque(false) leaves everything but its
		// strokes transparent.
		ALTZeroPanel.setSize(WINDOW_WIDTH, WINDOW_HEIGHT);
		ALTZeroPanel.setOpaque(false);
		
		//A Equals Zero Panel
		AEQZeroPanel = new AEQZPanel();
		AEQZeroPanel.setLocation(new Point(0, 0));
		AEQZeroPanel.setSize(WINDOW_WIDTH, WINDOW_HEIGHT);
		AEQZeroPanel.setOpaque(false);
		
		//IR Load Panel
		IRLoadPanel = new IRLdPanel();
		IRLoadPanel.setLocation(new Point(0, 0));
		IRLoadPanel.setSize(WINDOW_WIDTH, WINDOW_HEIGHT);
		IRLoadPanel.setOpaque(false);
		
		//MAR Load Low
		MARLoLoadPanel = new MARLoLdPanel();
		MARLoLoadPanel.setLocation(new Point(0, 0));
		MARLoLoadPanel.setSize(WINDOW_WIDTH, WINDOW_HEIGHT);
		MARLoLoadPanel.setOpaque(false);
		
		//MAR Load High
		MARHiLoadPanel = new MARHiLdPanel();
		MARHiLoadPanel.setLocation(new Point(0, 0));
		MARHiLoadPanel.setSize(WINDOW_WIDTH, WINDOW_HEIGHT);
		MARHiLoadPanel.setOpaque(false);
		
		//Jump Select
		jumpSelectPanel = new JumpSelPanel();
		jumpSelectPanel.setLocation(new Point(0, 0));
		jumpSelectPanel.setSize(WINDOW_WIDTH, WINDOW_HEIGHT);
		jumpSelectPanel.setOpaque(false);
		
		//PC Panel Load
		PCLoadPanel = new PCLdPanel();
		PCLoadPanel.setLocation(new Point(0, 0));
		PCLoadPanel.setSize(WINDOW_WIDTH, WINDOW_HEIGHT);
		PCLoadPanel.setOpaque(false);
		
		//Address Select Panel
		addrSelectPanel = new AddrSelPanel();
		addrSelectPanel.setLocation(new Point(0, 0));
		addrSelectPanel.setSize(WINDOW_WIDTH, WINDOW_HEIGHT);
		addrSelectPanel.setOpaque(false);
		
		//Decode Animation Panel
		decodePanel = new DecodeAniPanel();
		decodePanel.setLocation(new Point(0, 0));
		decodePanel.setSize(WINDOW_WIDTH, WINDOW_HEIGHT);
		decodePanel.setOpaque(false);

		//Instruction Register
		instrRegisterPanel = new InstrRegPanel();
		instrRegisterPanel.setLocation(new Point(0, 0));
		instrRegisterPanel.setSize(WINDOW_WIDTH, WINDOW_HEIGHT);
		instrRegisterPanel.setOpaque(false);
		
		//Accumulator Load
		accLoadPanel = new AccLdPanel();
		accLoadPanel.setLocation(new Point(0, 0));
		accLoadPanel.setSize(WINDOW_WIDTH, WINDOW_HEIGHT);
		accLoadPanel.setOpaque(false);

		//Enable Accumulator Buffer
		enAccBufferPanel = new EnAccBuffPanel();
		enAccBufferPanel.setLocation(new Point(0, 0));
		enAccBufferPanel.setSize(WINDOW_WIDTH, WINDOW_HEIGHT);
		enAccBufferPanel.setOpaque(false);
		
		//Operation Select Panel
		opSelectPanel = new OpSelPanel();
		opSelectPanel.setLocation(new Point(0, 0));
		opSelectPanel.setSize(WINDOW_WIDTH, WINDOW_HEIGHT);
		opSelectPanel.setOpaque(false);
		
		//Read/Write (red)
		readWriteRedPanel = new RWRedPanel();
		readWriteRedPanel.setLocation(new Point(0, 0));
		readWriteRedPanel.setSize(WINDOW_WIDTH, WINDOW_HEIGHT);
		readWriteRedPanel.setOpaque(false);
		
		//Read/Write (blue)
		readWriteBluePanel = new RWBluePanel();
		readWriteBluePanel.setLocation(new Point(0, 0));
		readWriteBluePanel.setSize(WINDOW_WIDTH, WINDOW_HEIGHT);
		readWriteBluePanel.setOpaque(false);
		
		//Memory Select
		memSelectPanel = new MemSelPanel();
		memSelectPanel.setLocation(new Point(0, 0));
		memSelectPanel.setSize(WINDOW_WIDTH, WINDOW_HEIGHT);
		memSelectPanel.setOpaque(false);
		
		//IO Select
		IOSelectPanel = new IOSelPanel();
		IOSelectPanel.setLocation(new Point(0, 0));
		IOSelectPanel.setSize(WINDOW_WIDTH, WINDOW_HEIGHT);
		IOSelectPanel.setOpaque(false);
		
		//Input Box
		inputBoxPanel = new InBoxPanel();
		inputBoxPanel.setLocation(new Point(0, 0));
		inputBoxPanel.setSize(WINDOW_WIDTH, WINDOW_HEIGHT);
		inputBoxPanel.setOpaque(false);
		
		//Output Box
		outputBoxPanel = new OutBoxPanel();
		outputBoxPanel.setLocation(new Point(0, 0));
		outputBoxPanel.setSize(WINDOW_WIDTH, WINDOW_HEIGHT);
		outputBoxPanel.setOpaque(false);
		
		//MAR Low to Bus
		MARLoBusPanel = new MARLoBPanel();
		MARLoBusPanel.setLocation(new Point(0, 0));
		MARLoBusPanel.setSize(WINDOW_WIDTH, WINDOW_HEIGHT);
		MARLoBusPanel.setOpaque(false);
		
		//MAR Hi to Bus
		MARHiBusPanel = new MARHiBPanel();
		MARHiBusPanel.setLocation(new Point(0, 0));
		MARHiBusPanel.setSize(WINDOW_WIDTH, WINDOW_HEIGHT);
		MARHiBusPanel.setOpaque(false);
		
		//MAR 2 Selector
		MAR2SelectPanel = new MAR2SelPanel();
		MAR2SelectPanel.setLocation(new Point(0, 0));
		MAR2SelectPanel.setSize(WINDOW_WIDTH, WINDOW_HEIGHT);
		MAR2SelectPanel.setOpaque(false);

		
		//Layered Pane To Fit Above Other Components
		PRISMLayer = new JLayeredPane();
		PRISMLayer.setLocation(new Point(0, 0));
		PRISMLayer.setBackground(Color.WHITE);
		PRISMLayer.setSize(WINDOW_WIDTH, WINDOW_HEIGHT);
		
		//Background Panel
		backgroundPanel = new JPanel();
		// If the picture cannot be read the label stays without an icon and the white background
		// panel shows instead.
		backgroundImage = loadBitmap("PRISM.png");
		if (backgroundImage != null) bkGround.setIcon(new ImageIcon(backgroundImage));
		backgroundPanel.add(bkGround);
		backgroundPanel.setLocation(new Point(0, 0));	
		backgroundPanel.setBackground(Color.WHITE);
		backgroundPanel.setSize(WINDOW_WIDTH, WINDOW_HEIGHT);
		
		// Initialize the data and information of this program
		InitializeData();
		
		//Frame Initialize
		frame = new JFrame("PRISM 1.2 Beta");
		// Closing the main window ends the program, while the other frames only hide.
		frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		frame.setLocation(new Point(0, 0));
		frame.setResizable(false);
		frame.setSize(new Dimension(908, 707));
		
		// IRPanel and the other value panels added below were created by InitializeData, called
		// earlier in this method, so that call has to stay before these adds.
		frame.add(PRISMLayer);
		
		// Controls and value labels go on layer 9 and the memory tables on 8, so they stay above
		// the background even when the Animation button lifts it to layer 6.
		PRISMLayer.add(statePanel, new Integer(9));
		PRISMLayer.add(animationPanel, new Integer(9));
		PRISMLayer.add(resetPanel, new Integer(9));
		PRISMLayer.add(stopPanel, new Integer(9));
		PRISMLayer.add(singleCLKPanel, new Integer(9));
		PRISMLayer.add(autoCLKPanel, new Integer(9));
		PRISMLayer.add(programWizardPanel, new Integer(9));
		PRISMLayer.add(saveFilePanel, new Integer(9));
		PRISMLayer.add(loadFilePanel, new Integer(9));
		PRISMLayer.add(saveVHDLPanel, new Integer(9));
		
		PRISMLayer.add(IRPanel, new Integer(9));
		PRISMLayer.add(MARLoPanel, new Integer(9));
		PRISMLayer.add(MARHiPanel, new Integer(9));
		PRISMLayer.add(PCPanel, new Integer(9));
		PRISMLayer.add(PCIncPanel, new Integer(9));
		PRISMLayer.add(accumulatorPanel, new Integer(9));
		PRISMLayer.add(accumulatorPanel2, new Integer(9));
		for(int i=0; i<8; i++)
			PRISMLayer.add(ALUInternalPanel[i], new Integer(9));
		PRISMLayer.add(ALUPanel, new Integer(9));
		PRISMLayer.add(addressBusPanel, new Integer(9));
		PRISMLayer.add(dataBusPanel, new Integer(9));
		PRISMLayer.add(dataBusPanel2, new Integer(9));
		PRISMLayer.add(MainTablePanel, new Integer(8));
		PRISMLayer.add(MainRAMTablePanel, new Integer(8));
		
		for(int i=0; i<4; i++)
		{
			PRISMLayer.add(inPanel[i], new Integer(9));
			PRISMLayer.add(outPanel[i], new Integer(9));
		}
		
		PRISMLayer.add(opSelPanel, new Integer(9));
		// The background on layer 1 covers everything below it, which is how overlays on layer 0
		// are hidden.
		PRISMLayer.add(backgroundPanel, new Integer(1));
		
		//Animation Panels
		PRISMLayer.add(ALTZeroPanel, new Integer(0));
		PRISMLayer.add(AEQZeroPanel, new Integer(4));
		PRISMLayer.add(IRLoadPanel, new Integer(4));
		PRISMLayer.add(MARLoLoadPanel, new Integer(0));
		PRISMLayer.add(MARHiLoadPanel, new Integer(0));
		PRISMLayer.add(jumpSelectPanel, new Integer(0));
		PRISMLayer.add(PCLoadPanel, new Integer(0));
		PRISMLayer.add(addrSelectPanel, new Integer(0));
		PRISMLayer.add(instrRegisterPanel, new Integer(0));
		PRISMLayer.add(readWriteRedPanel, new Integer(4));
		PRISMLayer.add(readWriteBluePanel, new Integer(0));
		PRISMLayer.add(MARLoBusPanel, new Integer(0));
		PRISMLayer.add(MARHiBusPanel, new Integer(0));
		PRISMLayer.add(MAR2SelectPanel, new Integer(0));
		PRISMLayer.add(enAccBufferPanel, new Integer(0));
		PRISMLayer.add(IOSelectPanel, new Integer(0));
		PRISMLayer.add(memSelectPanel, new Integer(4));
		PRISMLayer.add(opSelectPanel, new Integer(0));
		PRISMLayer.add(inputBoxPanel, new Integer(0));
		PRISMLayer.add(outputBoxPanel, new Integer(0));
		PRISMLayer.add(accLoadPanel, new Integer(0));
		// The decode panel on layer 2 sits above the background and below active wires on 3 and 4,
		// so it draws the idle wiring that an active overlay then covers.
		PRISMLayer.add(decodePanel, new Integer(2));
		
		PRISMLayer.add(memoryLabelPanel, new Integer(9));
		PRISMLayer.add(RAMWordPanel, new Integer(9));
		PRISMLayer.add(ROMWordPanel, new Integer(9));
		
		resetButton.addActionListener(this);
		stopButton.addActionListener(this);
		singleClockButton.addActionListener(this);
		autoClockButton.addActionListener(this);
		stateDiagramBtn.addActionListener(this);
		animationBtn.addActionListener(this);
		saveFileBtn.addActionListener(this);
		loadFileBtn.addActionListener(this);
		saveVHDLBtn.addActionListener(this);
		
		for(int i=0;i<4; i++)
			showIn[i].addActionListener(this);
		
		programWizardBtn.addActionListener(this);
		
		/******************************************************************************************************************
		 * CREATES A NEW FRAME FOR THE PROGRAMMING WIZARD AND ALL ITS ELEMENTS
		 * 
		 */
		programmingWizardFrame = new JFrame("PRISM Programming Wizard");
		programmingWizardFrame.setLayout(new BorderLayout());
		programmingWizardFrame.setSize(new Dimension(583,634));
		// Hiding rather than disposing keeps the wizard's table and selection for the next time it
		// is opened.
		programmingWizardFrame.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
		programmingWizardFrame.setLocation(850,50);
		programmingWizardFrame.setResizable(true);
		programmingWizardFrame.setVisible(false);

		listenToClose = new myWindowListener();

		// This listener refreshes the main window from memory whenever the wizard loses focus or
		// closes.
		programmingWizardFrame.addWindowListener(listenToClose);
		
		PWNonTableWrapperPanel = new JPanel();
		PWNonTableWrapper2Panel = new JPanel();
		// Five rows by two columns, filled in add order by the button groups, the message area and
		// the RAM and print controls.
		PWNonTableWrapperPanel.setLayout(new GridLayout(5,2));
		PWNonTableWrapper2Panel.setLayout(new BorderLayout());
		PWNonTableWrapper2Panel.add("West",PWNonTableWrapperPanel);
		
		PWTablePanel = new PRISMTablePWPanel();
		PWTablePanel.setOpaque(false);
		PWTablePanel.setSize(new Dimension(PW_WIDTH,PW_HEIGHT));
		
		programmingWizardFrame.add("Center",PWTablePanel);
		programmingWizardFrame.add("East",PWNonTableWrapper2Panel);
		
		copyPasteSelectionPanel = new JPanel();
		clearPanel = new JPanel();
		
		//insert instruction button setup and adding to window
		insertInstructionBtn = new JButton();
		insertInstructionPanel = new JPanel();
		
		insertInstructionBtn.setLayout(new BorderLayout());
		JLabel insertLabel1 = new JLabel("Insert");
		insertLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		JLabel insertLabel2 = new JLabel("    Instruction    ");
		insertLabel2.setHorizontalAlignment(SwingConstants.CENTER);
		insertInstructionBtn.add("North",insertLabel1);
		insertInstructionBtn.add("South",insertLabel2);
		insertInstructionPanel.setOpaque(false);
		insertInstructionPanel.setSize(125,125);
		insertInstructionPanel.add(insertInstructionBtn);
		
		//remove instruction button setup and adding to window
		removeInstructionBtn = new JButton();
		removeInstructionPanel = new JPanel();
		
		removeInstructionBtn.setLayout(new BorderLayout());
		JLabel removeLabel1 = new JLabel("Remove");
		removeLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		JLabel removeLabel2 = new JLabel("    Instruction    ");
		removeLabel2.setHorizontalAlignment(SwingConstants.CENTER);
		removeInstructionBtn.add("North",removeLabel1);
		removeInstructionBtn.add("South",removeLabel2);
		removeInstructionPanel.setOpaque(false);
		removeInstructionPanel.setSize(125,125);
		removeInstructionPanel.add(removeInstructionBtn);
		
		insertInstructionBtn.addActionListener(this);
		removeInstructionBtn.addActionListener(this);
		
		insertRemoveInstructionPanel = new JPanel(new GridLayout(2, 1));
		insertRemoveInstructionPanel.add(insertInstructionPanel);
		insertRemoveInstructionPanel.add(removeInstructionPanel);
		
		//Copy Selection button setup and adding to window
		copySelectionButton = new JButton("Copy Selection");
		copySelectionPanel = new JPanel();
		copySelectionPanel.setOpaque(false);
		copySelectionPanel.setSize(175,125);
		copySelectionPanel.add(copySelectionButton);
		
		//Paste Selection button setup and adding to window
		pasteSelectionButton = new JButton("Paste Selection");
		pasteSelectionPanel = new JPanel();
		pasteSelectionPanel.setOpaque(false);
		pasteSelectionPanel.setSize(175,125);
		pasteSelectionPanel.add(pasteSelectionButton);
		
		//Remove Selection button setup and adding to window
		removeSelectionButton = new JButton("Remove Selection");
		removeSelectionPanel = new JPanel();
		removeSelectionPanel.setOpaque(false);
		removeSelectionPanel.setSize(175,125);
		removeSelectionPanel.add(removeSelectionButton);

		copySelectionButton.addActionListener(this);
		pasteSelectionButton.addActionListener(this);
		removeSelectionButton.addActionListener(this);
		
		copyPasteSelectionPanel = new JPanel(new GridLayout(3, 1));
		copyPasteSelectionPanel.add(copySelectionPanel);
		copyPasteSelectionPanel.add(pasteSelectionPanel);
		copyPasteSelectionPanel.add(removeSelectionPanel);
		
		//Clear Selection button setup and adding to window
		clearSelectionButton = new JButton("Clear Selection");
		clearSelectionPanel = new JPanel();
		clearSelectionPanel.setOpaque(false);
		clearSelectionPanel.setSize(175,125);
		clearSelectionPanel.add(clearSelectionButton);
		
		//Clear All button setup and adding to window
		clearAllButton = new JButton("Clear All");
		clearAllPanel = new JPanel();
		clearAllPanel.setOpaque(false);
		clearAllPanel.setSize(175,125);
		clearAllPanel.add(clearAllButton);
		
		clearSelectionButton.addActionListener(this);
		clearAllButton.addActionListener(this);
		
		clearPanel = new JPanel(new GridLayout(2,1));
		clearPanel.add(clearSelectionPanel);
		clearPanel.add(clearAllPanel);
		
		//Adding all the button panels to the non table panel
		PWNonTableWrapperPanel.add(copyPasteSelectionPanel);
		PWNonTableWrapperPanel.add(clearPanel);
		PWNonTableWrapperPanel.add(insertRemoveInstructionPanel);
		
		//Setting up programming wizard message panel
		PWMessageWrapperPanel = new JPanel();
		// No layout manager, so the message label and text area keep the positions set on them
		// below.
		PWMessageWrapperPanel.setLayout(null);
		
		PWMessage = new JTextArea("Messages:");
		PWMessagePanel = new JPanel();
		PWMessagePanel.setOpaque(true);
		PWMessagePanel.setBackground(Color.WHITE);
		PWMessagePanel.setLocation(new Point(10,5));
		PWMessagePanel.setSize(125,25);
		PWMessagePanel.add(PWMessage);
		
		// Starts as 110 spaces because every message update replaces characters 0 to 110, and
		// JTextArea.replaceRange throws if the text is shorter than that range.
		PWText = new JTextArea("                                                                                                              ");
		PWText.setLineWrap(true);
		
		PWTextPanel = new JPanel();
		PWTextPanel.setOpaque(true);
		PWTextPanel.setBackground(Color.WHITE);
		PWTextPanel.setLocation(new Point(10,30));
		PWTextPanel.setSize(125,125);
		PWTextPanel.add(PWText);
		
		PWMessageWrapperPanel.add(PWMessagePanel);
		PWMessageWrapperPanel.add(PWTextPanel);
		
		PWNonTableWrapperPanel.add(PWMessageWrapperPanel);
		
		//Setting up Edit RAM checkbox and "to be edited?" text panel
		PWEditRAMWrapperPanel = new JPanel();
		PWEditRAMWrapperPanel.setLayout(null);
		// Its state is copied into editRAM by actionPerformed each time it is clicked.
		editRAMCheck = new JCheckBox("Allow RAM values");
		
		FlowLayout thisFlow = new FlowLayout();
		editRAMPanel = new JPanel(thisFlow);
		
		thisFlow.setAlignment(FlowLayout.LEFT);
		
		editRAMPanel.setLocation(new Point(0,30));
		editRAMPanel.setOpaque(false);
		editRAMPanel.setSize(175, 125);
		editRAMPanel.add(editRAMCheck);
		
		editRAMCheck.addActionListener(this);
		
		editText = new JLabel(" to be edited?");
		editTextPanel = new JPanel();
		editTextPanel.setOpaque(false);
		editTextPanel.setLocation(new Point(15,50));
		editTextPanel.setSize(125,125);
		editTextPanel.add(editText);
		
		printButton = new JButton("Print");
		printPanel = new JPanel();
		printPanel.setOpaque(false);
		printPanel.setSize(125, 125);
		printPanel.add(printButton);
		printPanel.setLocation(new Point(0,75));
		printButton.addActionListener(this);
		
		PWEditRAMWrapperPanel.add(editRAMPanel);
		PWEditRAMWrapperPanel.add(editTextPanel);
		PWEditRAMWrapperPanel.add(printPanel);
		
		PWNonTableWrapperPanel.add(PWEditRAMWrapperPanel);
		blank2Panel = new JPanel();
		PWNonTableWrapper2Panel.add("East", blank2Panel);
		
		//CREATES THE PANEL FOR THE CONFIRMATION OF PROGRAMMING WIZARD CALLED ACTIVITIES
		confirmationFrame = new JFrame("PRISM Action Confirmation");
		confirmationFrame.setLayout(new BorderLayout());
		confirmationFrame.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
		confirmationFrame.setLocation(400, 200);
		confirmationFrame.setResizable(false);
		confirmationFrame.setVisible(false);
		
		confirmBtnsPanel = new JPanel(new FlowLayout());
		confirmYesBtn = new JButton("Yes");
		confirmCancelBtn = new JButton("No");
		// FlowLayout ignores the East and West strings, so the buttons appear in add order, Yes
		// before No.
		confirmBtnsPanel.add("East",confirmYesBtn);
		confirmBtnsPanel.add("West", confirmCancelBtn);
		
		confirmTextPanel = new JPanel(new BorderLayout());
		confirmText = new JLabel();
		confirmTextPanel.add("East", confirmText);
		
		confirmationFrame.add("North", confirmTextPanel);		
		confirmationFrame.add("South",confirmBtnsPanel);
		// Packed here with empty text; each caller sets confirmText and packs again before showing
		// the dialog.
		confirmationFrame.pack();
		
		confirmYesBtn.addActionListener(this);
		confirmCancelBtn.addActionListener(this);
		
		//CREATES THE FRAME FOR THE ERROR MESSAGES THAT CAN BE FED IN FROM ANY TYPE OF ERROR
		errorFrame = new JFrame("Warning");
		errorFrame.setLayout(new GridLayout(4, 1));
		errorFrame.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
		errorFrame.setLocation(400, 200);
		errorFrame.setMinimumSize(new Dimension(400, 100));
		errorFrame.setResizable(false);
		errorText0Panel = new JPanel(new FlowLayout());
		errorText1Panel = new JPanel(new FlowLayout());
		errorText1 = new JLabel();
		errorText1Panel.add(errorText1);
		errorText2Panel = new JPanel(new FlowLayout());
		errorText2 = new JLabel();
		errorText2Panel.add(errorText2);
		
		errorBtnPanel = new JPanel(new FlowLayout());
		errorOKBtn = new JButton("OK");
		errorBtnPanel.add(errorOKBtn);
		
		errorFrame.add(errorText0Panel);
		errorFrame.add(errorText1Panel);
		errorFrame.add(errorText2Panel);
		errorFrame.add(errorBtnPanel);
		
		errorFrame.pack();
		errorFrame.setVisible(false);
		
		errorOKBtn.addActionListener(this);
		
		 /*******************************************************************************************************
		 * CREATES THE STATE DIAGRAM, TEXT, CIRCLES, AND LINES USING CREATED PANELS.
		 *  THE USER CAN SEE THIS BY SELECTING THE
		 * STATE DIAGRAM BUTTON.
		 ******************************************************************************************************/
		
		stateFrame = new JFrame("PRISM State Machine");
		stateFrame.setLayout(null); // NO LAYOUT BECAUSE THE PANEL POSITIONS FOR TEXT AND STATE LABELS ARE SET
		stateFrame.setSize(new Dimension(236,337));
		stateFrame.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
		stateFrame.setLocation(new Point(20, 550));
		stateFrame.setResizable(true);
		stateFrame.setBackground(Color.WHITE);
		
		// Added to stateFrame after the text panels; in a container without a layout the earliest
		// added child paints on top, so the oval text stays visible over the wires.
		stateLines = new stateWiresPanel();
		stateLines.setLocation(new Point(0, 0));
		stateLines.setSize(STATE_WIDTH, STATE_HEIGHT);
		stateLines.setBackground(Color.WHITE);
		
		//Initialize the text for the circles in the state machine
		text1Label = new JLabel[9];
		text2Label = new JLabel[9];
		text3Label = new JLabel[9];
		textPanel = new JPanel[9];
		
		for(int i=0; i< 9; i++)
		{
			
			//Strings for the state machine text
			
			text1Label[i] = new JLabel(CIRCLE_TEXT_1[i]);
			text2Label[i] = new JLabel(CIRCLE_TEXT_2[i]);
			text3Label[i] = new JLabel(CIRCLE_TEXT_3[i]);
			
			// Three centred rows per oval; stateWiresPanel moves and resizes each panel on every
			// paint.
			textPanel[i] = new JPanel(new GridLayout(3, 1));
			textPanel[i].setBackground(Color.WHITE);
			text1Label[i].setHorizontalAlignment(SwingConstants.CENTER);
			text2Label[i].setHorizontalAlignment(SwingConstants.CENTER);
			text3Label[i].setHorizontalAlignment(SwingConstants.CENTER);
			text1Label[i].setOpaque(false);
			text2Label[i].setOpaque(false);
			text3Label[i].setOpaque(false);
			textPanel[i].add(text1Label[i]);
			textPanel[i].add(text2Label[i]);
			textPanel[i].add(text3Label[i]);
			stateFrame.add(textPanel[i]);
			
		}

		//////Initialize the label text for the state machine
		stateDiagramLabel = new JLabel[6];
		stateLabelPanel = new JPanel[6];
		
		for(int i=0; i<6; i++)
		{
			//Strings for the state diagram labels
			
			stateDiagramLabel[i] = new JLabel(STATE_LABELS[i]);
			stateLabelPanel[i] = new JPanel(new GridLayout(3,1));
			stateLabelPanel[i].setBackground(Color.WHITE);
			stateLabelPanel[i].setOpaque(false);
			stateDiagramLabel[i].setOpaque(false);
			stateLabelPanel[i].add(stateDiagramLabel[i]);
			stateFrame.add(stateLabelPanel[i]);
		}
		
		stateFrame.add(stateLines);
	}

    public boolean getStopped() {
        return stopRun;
    }

    /**
     * Creates the value labels and memory tables placed over the background picture, filled from
     * the current field values. It must run before updateData, which rewrites these labels, and
     * before any PRISM_Reset, which moves the tables' selection.
     */
    public void InitializeData() {
        IRPanel = new JPanel();// Holds data for instruction register.
        IRPanel.setLocation(new Point(145, 66));
        IRPanel.setOpaque(false);
        IRPanel.setSize(30, 25);
        showIR = new JLabel(" ");
        showIR.setText("" + convertToHex(instructionRegister));
        showIR.setForeground(Color.BLUE);
        showIR.setFont(new Font("Serif", Font.BOLD, 16));
        IRPanel.add(showIR);

        MARLoPanel = new JPanel();// Holds data for MARLo.
        MARLoPanel.setLocation(new Point(251, 175));
        MARLoPanel.setOpaque(false);
        MARLoPanel.setSize(30, 25);
        showMARLo = new JLabel(" ");
        showMARLo.setText("" + convertToHex(MARLo));
        showMARLo.setForeground(Color.BLUE);
        showMARLo.setFont(new Font("Serif", Font.BOLD, 16));
        MARLoPanel.add(showMARLo);

        MARHiPanel = new JPanel();// Holds data for MARHi.
        MARHiPanel.setLocation(new Point(145, 175));
        MARHiPanel.setOpaque(false);
        MARHiPanel.setSize(30, 25);
        showMARHi = new JLabel(" ");
        showMARHi.setText("" + convertToHex(MARHi));
        showMARHi.setForeground(Color.BLUE);
        showMARHi.setFont(new Font("Serif", Font.BOLD, 16));
        MARHiPanel.add(showMARHi);

        PCPanel = new JPanel();// Holds data for program counter.
        PCPanel.setLocation(new Point(260, 343));
        PCPanel.setOpaque(false);
        PCPanel.setSize(30, 25);
        showPC = new JLabel(" ");
        showPC.setText("" + convertToHex(programCounter));
        showPC.setForeground(Color.BLUE);
        showPC.setFont(new Font("Serif", Font.BOLD, 16));
        PCPanel.add(showPC);

        PCIncPanel = new JPanel();// Holds data of program counter plus one.
        PCIncPanel.setLocation(new Point(329, 298));
        PCIncPanel.setOpaque(false);
        PCIncPanel.setSize(30, 25);
        showPCInc = new JLabel(" ");
        // Shows the counter plus one without wrapping.
        showPCInc.setText("" + convertToHex(programCounter + 1));
        showPCInc.setForeground(Color.BLUE);
        showPCInc.setFont(new Font("Serif", Font.BOLD, 16));
        PCIncPanel.add(showPCInc);

        accumulatorPanel = new JPanel();// Holds data for accumulator
        // register.
        accumulatorPanel.setLocation(new Point(462, 286));
        accumulatorPanel.setOpaque(false);
        accumulatorPanel.setSize(30, 25);
        showAccumulator = new JLabel(" ");
        showAccumulator.setText("" + convertToHex(accumulator));
        showAccumulator.setForeground(Color.BLUE);
        showAccumulator.setFont(new Font("Serif", Font.BOLD, 16));
        accumulatorPanel.add(showAccumulator);

        accumulatorPanel2 = new JPanel();// Holds data for accumulator
        // register.
        accumulatorPanel2.setLocation(new Point(365, 58));
        accumulatorPanel2.setOpaque(false);
        accumulatorPanel2.setSize(30, 25);
        showAccumulator2 = new JLabel(" ");
        showAccumulator2.setText("" + convertToHex(accumulator));
        showAccumulator2.setForeground(Color.BLUE);
        showAccumulator2.setFont(new Font("Serif", Font.BOLD, 16));
        accumulatorPanel2.add(showAccumulator2);

        ALUInternalPanel = new JPanel[8];// Holds data internally of ALU.
        showALUInternal = new JLabel[8];
        for (int i = 0; i < 8; i++) {
            ALUInternalPanel[i] = new JPanel();
            // ALU slots are laid right to left 35 pixels apart: slot 0 at x 545 and slot 7 at x
            // 545 - 245 = 300.
            ALUInternalPanel[i].setLocation(new Point(545 - (35 * i), 175));
            ALUInternalPanel[i].setOpaque(false);
            ALUInternalPanel[i].setSize(30, 25);
            showALUInternal[i] = new JLabel(" ");
            showALUInternal[i].setText("" + convertToHex(ALU[i]));
            showALUInternal[i].setForeground(Color.BLUE);
            showALUInternal[i].setFont(new Font("Serif", Font.BOLD, 16));
            ALUInternalPanel[i].add(showALUInternal[i]);
        }
        ALUPanel = new JPanel();// Holds data of ALU.
        ALUPanel.setLocation(new Point(445, 230));
        ALUPanel.setOpaque(false);
        ALUPanel.setSize(30, 25);
        showALU = new JLabel(" ");
        showALU.setText("" + convertToHex(ALU[opSel]));
        showALU.setForeground(Color.BLUE);
        showALU.setFont(new Font("Serif", Font.BOLD, 16));
        ALUPanel.add(showALU);

        addressBusPanel = new JPanel();// Holds data for address bus.
        addressBusPanel.setLocation(new Point(535, 497));
        addressBusPanel.setOpaque(false);
        addressBusPanel.setSize(30, 25);
        showAddressBus = new JLabel(" ");
        showAddressBus.setText("" + convertToHex(addressBus));
        showAddressBus.setForeground(Color.BLUE);
        showAddressBus.setFont(new Font("Serif", Font.BOLD, 16));
        addressBusPanel.add(showAddressBus);

        dataBusPanel = new JPanel();// Holds data for data bus.
        dataBusPanel.setLocation(new Point(535, 570));
        dataBusPanel.setOpaque(false);
        dataBusPanel.setSize(30, 25);
        showDataBus = new JLabel(" ");
        showDataBus.setText("" + convertToHex(dataBus));
        showDataBus.setForeground(Color.BLUE);
        showDataBus.setFont(new Font("Serif", Font.BOLD, 16));
        dataBusPanel.add(showDataBus);

        dataBusPanel2 = new JPanel();// Holds data for data bus.
        dataBusPanel2.setLocation(new Point(245, 90));
        dataBusPanel2.setOpaque(false);
        dataBusPanel2.setSize(30, 25);
        showDataBus2 = new JLabel(" ");
        showDataBus2.setText("" + convertToHex(dataBus));
        showDataBus2.setForeground(Color.BLUE);
        showDataBus2.setFont(new Font("Serif", Font.BOLD, 16));
        dataBusPanel2.add(showDataBus2);

        inPanel = new JPanel[4];// Holds receiving port input from keys.
        showIn = new JComboBox[4];
        outPanel = new JPanel[4];// Holds outputed data.
        showOut = new JLabel[4];
        for (int i = 0; i < 4; i++) {
            inPanel[i] = new JPanel();
            // Input boxes sit 50 pixels apart from x 310 and output labels 38 apart from x 325,
            // one of each per port.
            inPanel[i].setLocation(new Point(310 + (i * 50), 555));
            inPanel[i].setOpaque(false);
            inPanel[i].setSize(40, 24);
            showIn[i] = new JComboBox(HEX_OPTIONS);
            showIn[i].addActionListener(this);
            inPanel[i].add(showIn[i]);
            outPanel[i] = new JPanel();
            outPanel[i].setLocation(new Point(325 + (i * 38), 605));
            outPanel[i].setOpaque(false);
            outPanel[i].setSize(30, 25);
            showOut[i] = new JLabel(" ");
            showOut[i].setText("" + convertToHex(outPort[i]));
            showOut[i].setForeground(Color.BLUE);
            showOut[i].setFont(new Font("Serif", Font.BOLD, 16));
            outPanel[i].add(showOut[i]);
        }
        opSelPanel = new JPanel();// Holds data for operand select.
        opSelPanel.setLocation(new Point(370, 230));
        opSelPanel.setOpaque(false);
        opSelPanel.setSize(30, 25);

        memoryLabelPanel = new JPanel();// Holds data for memory label on
                                        // GUI.
        memoryLabelPanel.setLocation(new Point(600, 105));
        memoryLabelPanel.setOpaque(true);
        memoryLabelPanel.setSize(25, 563);
        memoryLabelPanel.setLayout(new BorderLayout());
        // Eighteen rows, one per character of the space-padded word, so it reads top to bottom in
        // the grey strip beside the tables.
        JPanel wordMem = new JPanel(new GridLayout(18, 1));
        String wordMemory = "      MEMORY      ";

        for (int i = 0; i < 18; i++) {
            JLabel letter = new JLabel();
            letter.setText(" " + wordMemory.charAt(i));
            letter.setFont(new Font("Serif", Font.BOLD, 20));
            wordMem.add(letter);
        }
        memoryLabelPanel.add(wordMem, BorderLayout.CENTER);
        memoryLabelPanel.setBackground(new Color(200, 200, 200));

        MainTablePanel = new PRISMTableMainPanel();// Holds the memory table and
                                               // all of its sub components.
        MainTablePanel.setLocation(625, 130);
        MainTablePanel.setSize(MAIN_TABLE_WIDTH, MAIN_TABLE_HEIGHT);
        MainTablePanel.setOpaque(false);
        // The counter is 0 at this point, so this selects ROM row 0.
        MainTablePanel.setPosition();

        MainRAMTablePanel = new PRISMRAMTableMainPanel();// Holds the RAM area
                                                         // table and all of its
                                                         // sub components.
        MainRAMTablePanel.setLocation(625, 555);
        MainRAMTablePanel.setSize(RAM_TABLE_WIDTH, RAM_TABLE_HEIGHT);
        MainRAMTablePanel.setOpaque(false);

        showOpSel = new JLabel(" ");
        showOpSel.setText("" + convertToHex(opSel));
        showOpSel.setForeground(Color.BLUE);
        showOpSel.setFont(new Font("Serif", Font.BOLD, 16));
        opSelPanel.add(showOpSel);
    }

    /**
     * Copies every displayed field into its label. clockFire does not call it, so the button
     * handlers call it after each step; the ALU output label follows opSel, and the input combo
     * boxes are left as the user set them.
     */
    public void updateData() {
        showIR.setText("" + convertToHex(instructionRegister));
        showMARLo.setText("" + convertToHex(MARLo));
        showMARHi.setText("" + convertToHex(MARHi));
        showPC.setText("" + convertToHex(programCounter));
        showPCInc.setText("" + convertToHex(programCounter + 1));
        showAccumulator.setText("" + convertToHex(accumulator));
        showAccumulator2.setText("" + convertToHex(accumulator));
        for (int i = 0; i < 8; i++) {
            showALUInternal[i].setText("" + convertToHex(ALU[i]));
        }
        showALU.setText("" + convertToHex(ALU[opSel]));
        showAddressBus.setText("" + convertToHex(addressBus));
        showDataBus.setText("" + convertToHex(dataBus));
        showDataBus2.setText("" + convertToHex(dataBus));

        for (int i = 0; i < 4; i++) {
            showOut[i].setText("" + convertToHex(outPort[i]));
        }

        showOpSel.setText("" + convertToHex(opSel));
    }

    /**
     * Toggles the state diagram; always-on-top keeps the small window visible over the main frame
     * while stepping.
     */
    public void turnOnStateWindow() {
        if (!stateFrame.isShowing()) {
            stateFrame.setVisible(true);
            stateFrame.setAlwaysOnTop(true);
        } else {
            stateFrame.setVisible(false);
        }
    }

    /**
     * Toggles the wizard frame; its window listener then refreshes the main window when it loses
     * focus.
     */
    public void turnOnProgrammingWizardWindow() {
        if (!programmingWizardFrame.isShowing()) {
            programmingWizardFrame.setVisible(true);
        } else {
            programmingWizardFrame.setVisible(false);
        }
    }

    /**
     * Loads a 51-row sample program that exercises every opcode, with three RAM variables, and
     * resets the machine to run it.
     */
    public void loadTestProgram() {
        inPort[1] = "3";
        showIn[1].setSelectedIndex(convertINToDecimal(inPort[1]));
        // Each entry lists ROM columns 0 and 2 to 8, skipping the address column; the copy loop
        // below maps entry j to column j + 1. Operand rows already hold resolved nibbles: the
        // label "here" is row 32, hex 20, so its JZ operand rows read "   0" then "   2".
        Object[][] temp = {{ "", "   7", "LDAI", "F", "", "N", "1", "Y" },
        { "", "   F", "", "", "", "Y", "0", "Y" }, { "", "   D", "STA",
                "var2", "", "N", "2", "Y" }, { "", "   0", "", "", "", "Y",
        "0", "Y" }, { "", "   C", "", "", "", "Y", "0", "Y" }, { "",
        "   7", "LDAI", "C", "", "N", "1", "Y" }, { "", "   C", "", "",
        "", "Y", "0", "Y" }, { "", "   6", "ADDI", "6", "gives 2", "N",
        "1", "Y" }, { "", "   6", "", "", "", "Y", "0", "Y" }, { "",
        "   1", "NEG", "", "gives E", "N", "0", "Y" }, { "", "   0",
        "NOP", "", "", "N", "0", "Y" }, { "", "   2", "NOT", "",
        "gives1", "N", "0", "Y" }, { "", "   E", "ADDD", "var1",
        "gives 0", "N", "2", "Y" }, { "", "   0", "", "", "", "Y", "0",
        "Y" }, { "", "   B", "", "", "", "Y", "0", "Y" }, { "", "   F",
        "LDAD", "var3", "gives F", "N", "2", "Y" }, { "", "   1", "",
        "", "", "Y", "0", "Y" }, { "", "   B", "", "", "", "Y", "0",
        "Y" }, { "", "   6", "ADDI", "6", "gives 5", "N", "1", "Y" }, {
        "", "   6", "", "", "", "Y", "0", "Y" }, { "", "   3", "ROR",
        "", "gives 10", "N", "0", "Y" }, { "", "   4", "OUT", "2", "",
        "N", "1", "Y" }, { "", "   2", "", "", "", "Y", "0", "Y" }, {
        "", "   5", "IN", "1", "", "N", "1", "Y" }, { "", "   1", "", "",
        "", "Y", "0", "Y" }, { "", "   7", "LDAI", "0", "", "N", "1",
        "Y" }, { "", "   0", "", "", "", "Y", "0", "Y" }, { "", "   A",
        "JZ", "here", "", "N", "2", "Y" }, { "", "   0", "", "", "", "Y",
        "0", "Y" }, { "", "   2", "", "", "", "Y", "0", "Y" }, { "",
        "   0", "NOP", "", "", "N", "0", "Y" }, { "", "   0", "NOP", "",
        "", "N", "0", "Y" }, { "here", "   7", "LDAI", "7", "", "N", "1",
        "Y" }, { "", "   7", "", "", "", "Y", "0", "Y" }, { "", "   A",
        "JZ", "here", "shouldn't jump", "N", "2", "Y" }, { "", "   0",
        "", "", "", "Y", "0", "Y" }, { "", "   2", "", "", "", "Y", "0",
        "Y" }, { "", "   B", "JN", "here", "shouldn't jump", "N", "2",
        "Y" }, { "", "   0", "", "", "", "Y", "0", "Y" }, { "", "   2",
        "", "", "", "Y", "0", "Y" }, { "", "   7", "LDAI", "B", "", "N",
        "1", "Y" }, { "", "   B", "", "", "", "Y", "0", "Y" }, { "",
        "   B", "JN", "end", "", "N", "2", "Y" }, { "", "   0", "", "",
        "", "Y", "0", "Y" }, { "", "   3", "", "", "", "Y", "0", "Y" }, {
        "", "   0", "NOP", "", "", "N", "0", "Y" }, { "", "   0", "NOP",
        "", "", "N", "0", "Y" }, { "", "   0", "NOP", "", "", "N", "0",
        "Y" }, { "end", "   9", "JMP", "F", "", "N", "2", "Y" }, { "",
        "   0", "", "", "", "Y", "0", "Y" }, { "", "   3", "", "", "",
        "Y", "0", "Y" } };
        // Row 50 is the second operand row of the final JMP, the last row of the program.
        endOfProgramIndex = 50;
        for (int i = 0; i < 51; i++) {
            PRISM_ROM_Obj[i][0] = temp[i][0];
            for (int j = 1; j < 8; j++) {
                PRISM_ROM_Obj[i][j + 1] = temp[i][j];
            }
        }
        // RAM labels: var1 at row 0 is address 176 (B0), var3 at row 1 is B1 and var2 at row 16 is
        // C0, matching the low-then-high nibble pairs in the ADDD, LDAD and STA operand rows
        // above.
        PRISM_RAM_Obj[0][0] = "var1";
        PRISM_RAM_Obj[0][2] = "   3";
        PRISM_RAM_Obj[0][3] = "var1";
        PRISM_RAM_Obj[16][0] = "var2";
        PRISM_RAM_Obj[16][2] = "   3";
        PRISM_RAM_Obj[16][3] = "var2";
        PRISM_RAM_Obj[1][0] = "var3";
        PRISM_RAM_Obj[1][2] = "   7";
        PRISM_RAM_Obj[1][3] = "var3";
        // Reset puts the first opcode on dataBus and returns the program counter and tables to row
        // 0.
        PRISM_Reset();
    }

    /**
     * sleep method to sleep certain amounts of time between each instruction.
     * 
     * @param millis
     */
    public void sleep(int millis) {
        // Thread.sleep is static, so this pauses whichever thread calls it, not necessarily
        // application, while holding application's monitor; an interrupt ends the pause early and
        // is ignored.
        synchronized (application) {
            try {
                application.sleep(millis);
            } catch (InterruptedException e) {}
        }
    }

    /**
     * Paints the MAR low load wire at y 127 with three hops, then drops at x 196 to y 154 and
     * steps right to x 204; animate shows it in DECODE_LO_ADDRESS.
     */
    public class MARLoLdPanel extends JPanel {
        public void paint(Graphics g) {
            int thickness = 3;
            g.setColor(Color.RED);
            int yCoord = 127;
            int arcCenterx1 = 18;
            int arcCenterx2 = 73;
            int arcCenterx3 = 130;
            int radiusOuterS = 10;
            int radiusOuterL = 16;
            for (int i = 0; i < thickness; i++) {
                g.drawLine(11, yCoord + i, 18, yCoord + i);
                g.drawLine(27, yCoord + i, 72, yCoord + i);
                g.drawLine(88, yCoord + i, 130, yCoord + i);
                g.drawLine(139, yCoord + i, 197, yCoord + i);
                // The vertical drop is thickened along x instead of y, at x 196, 197 and 198.
                g.drawLine(196 + i, 127, 196 + i, 154);
                g.drawLine(197, yCoord + 26 + i, 204, yCoord + 26 + i);
                g.drawArc(arcCenterx1, yCoord - 2 - i, radiusOuterS, radiusOuterS, 15, 150);
                g.drawArc(arcCenterx2, yCoord - 6 - i, radiusOuterL, radiusOuterL, 10, 160);
                g.drawArc(arcCenterx3, yCoord - 2 - i, radiusOuterS, radiusOuterS, 15, 150);
            }
        }
    }
	
	/** 
	 * PANEL EXTENSION DEFINITIONS
	 */
	
	public class InstrRegPanel extends JPanel{
				
		/**
		 * Paints, in purple, the instruction register output wire at y 100 with one large hop at x
		 * 73, turning up at x 134 to y 91; animate shows it during DECODE.
		 */
		public void paint(Graphics g) {
			
			g.setColor( new Color( 162, 38, 112) );
			
			int t = 3; // thickness of line
			int signextln_y = 100; // y-cord of the line
			int arc_x2 = 73;
			int oval_b = 16;
			
			
			
			for(int i=0; i <t; i++)
				g.drawLine(22, signextln_y + i, 72, signextln_y +i);
			
			for(int i=0; i <t; i++)
				g.drawArc(arc_x2,( signextln_y -6 -i),oval_b,oval_b,10,160);
			
			
			for(int i=0; i <t; i++)
				g.drawLine(88, signextln_y + i, 136, signextln_y +i);
			
			for(int i=0; i <t; i++)
				g.drawLine(134+i, 100, 134 + i, 91);
						
		}

		
	}
	
	public class MARLoBPanel extends JPanel{
				
		/**
		 * Paints the green MAR low bus as a three-pixel vertical at x 241 from y 202 to 261; shown
		 * in the I/O, direct and taken-jump states.
		 */
		public void paint(Graphics g) {
			
			int t = 3; // thickness of line
			
			g.setColor( new Color( 0, 153, 0) );
			for(int i=0; i < t; i++)
				g.drawLine(241 + i, 202, 241+i, 261);
		}		
	}

	// MAR Hi Branch
	public class MARHiBPanel extends JPanel{
				
		/**
		 * Paints the green MAR high bus: down at x 134 from y 201 to 236, then right along y 235
		 * to x 242 with a hop at x 174; shown in the direct and taken-jump states.
		 */
		public void paint(Graphics g) {
			
			int t = 3; // thickness of line
			int mar_y = 235; // y-cord of mar out lines
			int arc_x2 = 174;
			int oval_b = 10;
			
			g.setColor( new Color( 0, 153, 0) );
			
			for(int i=0; i <t; i++)
				g.drawLine(134+i, 201, 134 + i, 236);
			
			for(int i=0; i < t; i++)
				g.drawLine(134, mar_y + i, 174, mar_y +i);
			
			for(int i=0; i < t; i++)
				g.drawArc(arc_x2, (mar_y -2 -i), oval_b,oval_b,15,150);
			
			for(int i=0; i < t; i++)
				g.drawLine(183, mar_y + i, 242, mar_y +i);
		}		
	}
	
	//mar to select
	public class MAR2SelPanel extends JPanel{
				
		/**
		 * Paints the green MAR-to-select path: a horizontal at y 263 from x 192 to 238 and a
		 * vertical at x 192 running 120 pixels down, plus a small arc whose box sits at x 1.
		 */
		public void paint(Graphics g) {
			
			int t = 3; // thickness of line
			int alu_y = 263; // y-cord of the horizontal line
			int oval_a = 10;
			int arc_x1 = 1;
			g.setColor( new Color( 0, 153, 0) );
			
			for(int i=0; i < t; i++)
				g.drawLine(192,alu_y +i ,238 ,alu_y +i);
			
			for(int i=0; i < t; i++)
				g.drawArc( arc_x1,(alu_y -2 -i),oval_a,oval_a,15,150 );
			
			for(int i=0 ; i < t ; i++)
				g.drawLine(192+i, alu_y, 192 + i , alu_y +120 );
		}		
	}

	
	// AR out, AR in, Op Select
	public class OpSelPanel extends JPanel{
				
		/**
		 * Paints the purple op-select wire along y 417 with hops at x 18, 73 and 200, up at x 369
		 * to y 222, and across to x 396 at y 417 - 195 = 222.
		 */
		public void paint(Graphics g) {
			
			int arsel_y = 417; // y-cord of ar in and out lines
			int arcCenterx1 = 18;
			int arcCenterx2 = 73;
			int arcCenterx4 = 200;
			int radiusOuterS = 10;
			int radiusOuterL = 16;
			
			int t = 3; // thickness of line
			
			//AR out, AR in, Op Select
			g.setColor( new Color( 162, 38, 112) );
			for(int i=0; i < t; i++)
				g.drawLine(11, arsel_y + i, 18, arsel_y +i);
				
			for(int i=0; i < t; i++)
				g.drawArc(  arcCenterx1,( arsel_y -2 -i),radiusOuterS,radiusOuterS,15,150 );
			
			for(int i=0; i < t; i++)
				g.drawLine(27, arsel_y + i, 72, arsel_y +i);
			
			for(int i=0; i < t; i++)
				g.drawArc(  arcCenterx2,( arsel_y -6 -i),radiusOuterL,radiusOuterL,10,160 );
			
			// line from AR to ALU
			for(int i=0; i <t; i++)
				g.drawLine(88, arsel_y + i, 200, arsel_y +i);
			
			for(int i=0; i <t; i++)
				g.drawArc(  arcCenterx4,( arsel_y -2 -i),radiusOuterS,radiusOuterS,15,150 );
			
			// extra line from AR to ALU
			for(int i=0; i <t; i++)
				g.drawLine(209, arsel_y + i, 370, arsel_y +i);
			
			for(int i=0; i < t; i++)
				g.drawLine(369+i, arsel_y ,369 + i,222 );
			
			for(int i=0; i < t; i++)
				g.drawLine(369, (arsel_y-195) +i, (369 + 27), (arsel_y-195) +i);
		}		
	}
	
	// Enable Acc buffer
	public class EnAccBuffPanel extends JPanel{
				
		/**
		 * Paints the red accumulator-buffer enable wire along y 471 with hops at x 18 and 200, up
		 * at x 422 to y 375 (471 - 96), right to x 446, a hop at 447, on to x 544 and down to y
		 * 381.
		 */
		public void paint(Graphics g) {
			
			int acc_y = 471; // y-cord of acc 
			int arcCenterx1 = 18;
			int arcCenterx3 = 447;
			int arcCenterx4 = 200;
			int radiusOuterS = 10;
			
			int t = 3; // thickness of line

			
			// line from ALU out to the acc buffer
			g.setColor( Color.RED );
			for(int i=0; i < t; i++)
				g.drawLine(11, acc_y + i, 18, acc_y +i);
			
			// oval part of above line
			for(int i=0; i < t; i++)
				g.drawArc(  arcCenterx1,( acc_y -2 -i),radiusOuterS,radiusOuterS,15,150 );
			
			// long horizontal part of above line
			for(int i=0; i <t; i++)
				g.drawLine(27, acc_y + i, 200, acc_y +i);
			
			// first alu out arc
			for(int i=0; i <t; i++)
				g.drawArc(  arcCenterx4,( acc_y -2 -i),radiusOuterS,radiusOuterS,15,150 );
			
			// continuation of long, first branch, of alu out
			for(int i=0; i <t; i++)
				g.drawLine(209, acc_y+ i, 422, acc_y +i);
			for(int i=0; i <t; i++)
				g.drawLine(422 +i, acc_y+1, 422+ i, (acc_y - 96));
			for(int i=0; i <t; i++)
				g.drawLine(422, (acc_y - 96) +i, 446, (acc_y - 96) +i);
			
			// arc to continue alu out
			for(int i=0; i <t; i++)
				g.drawArc(  arcCenterx3,( acc_y -99 -i),radiusOuterS,radiusOuterS,15,150 );
			
			// line to complete second alu out
			for(int i=0; i < t; i++)
				g.drawLine(455, (acc_y - 96) +i, 544, (acc_y - 96) +i);
			
			// line to data in
			for(int i=0; i < t; i++)
				g.drawLine((544 + i), (acc_y -96), (544 + i), (acc_y - 90));

		}		
	}

	// PC load branch
	public class PCLdPanel extends JPanel{
				
		/**
		 * Paints the red PC load wire along y 319 with hops at x 18, 73, 174 and 188, ending at x
		 * 218.
		 */
		public void paint(Graphics g) {

			int pc_y = 319; // y-cord of pc load line
			int thickness = 3; // thickness of line
			int arcCenterx1 = 18;
			int arcCenterx2 = 73;
			int arcCenterx3 = 174;
			int arcCenterx4 = 188;
			int radiusOuterS = 10;
			int radiusOuterL = 16;
			
			// line from ALU out to the PC Load
			g.setColor( Color.RED );
			for(int i=0; i < thickness; i++)
				g.drawLine(11, pc_y + i, 18, pc_y +i);
			
			for(int i=0; i < thickness; i++)
				g.drawArc(  arcCenterx1,( pc_y -2 -i),radiusOuterS,radiusOuterS,15,150 );
			
			for(int i=0; i < thickness; i++)
				g.drawLine(27, pc_y + i, 72, pc_y +i);
			
			for(int i=0; i < thickness; i++)
				g.drawArc(  arcCenterx2,( pc_y -6 -i),radiusOuterL,radiusOuterL,10,160 );
			
			for(int i=0; i <thickness; i++)
				g.drawLine(88, pc_y + i, 175, pc_y +i);
			
			
			for(int i=0; i <thickness; i++)
				g.drawArc(  arcCenterx3,( pc_y -2 -i),radiusOuterS,radiusOuterS,15,150 );
			
			for(int i=0; i <thickness; i++)
				g.drawLine(182, pc_y + i, 189, pc_y +i);
			
			for(int i=0; i <thickness; i++)
				g.drawArc(  arcCenterx4,( pc_y -2 -i),radiusOuterS,radiusOuterS,15,150 );
			
			for(int i=0; i <thickness; i++)
				g.drawLine(198, pc_y + i, 218, pc_y +i);

		
		}		
	}
	
	public class JumpSelPanel extends JPanel{
			
		/**
		 * Same outline as the PC load wire, 42 pixels higher at y 277 and reaching x 228; shown
		 * only for a taken jump.
		 */
		public void paint(Graphics g) {

			int pc_y = 277; // y-cord of jump select line
			int thickness = 3; // thickness of line
			int arcCenterx1 = 18;
			int arcCenterx2 = 73;
			int arcCenterx3 = 174;
			int arcCenterx4 = 188;
			int radiusOuterS = 10;
			int radiusOuterL = 16;
			
			g.setColor( Color.RED );
			for(int i=0; i < thickness; i++)
				g.drawLine(11, pc_y + i, 18, pc_y +i);
			
			for(int i=0; i < thickness; i++)
				g.drawArc(  arcCenterx1,( pc_y -2 -i),radiusOuterS,radiusOuterS,15,150 );
			
			for(int i=0; i < thickness; i++)
				g.drawLine(27, pc_y + i, 72, pc_y +i);
			
			for(int i=0; i < thickness; i++)
				g.drawArc(  arcCenterx2,( pc_y -6 -i),radiusOuterL,radiusOuterL,10,160 );
			
			for(int i=0; i <thickness; i++)
				g.drawLine(88, pc_y + i, 175, pc_y +i);
			
			
			for(int i=0; i <thickness; i++)
				g.drawArc(  arcCenterx3,( pc_y -2 -i),radiusOuterS,radiusOuterS,15,150 );
			
			for(int i=0; i <thickness; i++)
				g.drawLine(182, pc_y + i, 189, pc_y +i);
			
			for(int i=0; i <thickness; i++)
				g.drawArc(  arcCenterx4,( pc_y -2 -i),radiusOuterS,radiusOuterS,15,150 );
			
			for(int i=0; i <thickness; i++)
				g.drawLine(198, pc_y + i, 228, pc_y +i);

			
		}		
	}

	// Acc Load Branch
	public class AccLdPanel extends JPanel {
				
		/**
		 * Paints the red accumulator load wire along y 433 with hops at x 18, 73 and 200, up at x
		 * 379 to y 264 (433 - 169) and across to x 415.
		 */
		public void paint(Graphics g) {
			
			int ld_y = 433; // y-cord of LD
			int t = 3; // thickness of line
			int arcCenterx1 = 18;
			int arcCenterx2 = 73;
			int arcCenterx4 = 200;
			int radiusOuterS = 10;
			int radiusOuterL = 16;

			g.setColor( Color.RED );
			
				for(int i=0; i < t; i++)
					g.drawLine(11, ld_y + i, 18, ld_y +i);
				
				for(int i=0; i < t; i++)
					g.drawArc(  arcCenterx1,( ld_y -2 -i),radiusOuterS,radiusOuterS,15,150 );
				
				for(int i=0; i < t; i++)
					g.drawLine(27, ld_y + i, 72, ld_y +i);
				
				for(int i=0; i < t; i++)
					g.drawArc(  arcCenterx2,( ld_y -6 -i),radiusOuterL,radiusOuterL,10,160 );
				
				for(int i=0; i <t; i++)
					g.drawLine(88, ld_y + i, 200, ld_y +i);
				
				//line to acc buffer
				for(int i=0; i <t; i++)
					g.drawArc(  arcCenterx4,( ld_y -2 -i),radiusOuterS,radiusOuterS,15,150 );
				
				// long line to acc buffer
				for(int i=0; i <t; i++)
					g.drawLine( (200 +9), ld_y + i, 379, ld_y +i);
				for(int i=0; i <t; i++)
					g.drawLine(379+i, ld_y + 1, 379 + i, ld_y - 169);
				for(int i=0; i <t; i++)
					g.drawLine(380, ((ld_y) - 169) +i, (380 + 35), ((ld_y)-169) +i);
		}		
	}
	
	
	//Bus Selection EnableRepresentation.
	// Shows how 3 buses (Address, Data, Control) relate with each other
	public class IOSelPanel extends JPanel {

		/**
		 * Paints the red I/O select wire: along y 595 to x 225, a vertical from y 569 to 620, and
		 * two branches with hops, one along y 620 and one along y 569, both ending at x 262.
		 */
		public void paint(Graphics g) {

			int t = 3; // thickness of line
			int radiusOuterS = 10;
			int radiusOuterL = 16;

			// line from addr out to ad bus
			g.setColor( Color.RED );
			int arcCenterx1 = 231;
			int arcCenterx2 = 238;
			int IOSelLevel = 595;
			for(int i=0; i <t; i++)
				g.drawLine(163, IOSelLevel + i, 225, IOSelLevel +i);

			// line from above to down to Select

			for(int i=0; i <t; i++)
				g.drawLine(225 + i , 569, 225 + i, 620);

			// line to Select
			for(int i=0; i <t; i++)
				g.drawLine(225, (IOSelLevel + 25) + i, 231, (IOSelLevel +25) + i);

			for(int i=0; i <t; i++)
				g.drawArc(  arcCenterx1,(IOSelLevel +22 -i),radiusOuterS,radiusOuterS,15,150 );

			// line to the Select mux
			for(int i=0; i <t; i++)
				g.drawLine(240, (IOSelLevel + 25) + i, 262, (IOSelLevel +25) + i);

			
			
			
			// line from control bus to select
			
			// straight line
			for(int i=0; i <t; i++)
				g.drawLine(225, (IOSelLevel - 26) + i, 238, (IOSelLevel -26) + i);
			
		

			for(int i=0; i <t; i++)
				g.drawArc(  arcCenterx2,(IOSelLevel -29 -i),radiusOuterS,radiusOuterS,15,150 );

			// extra line to control select
			for(int i=0; i < t; i++)
				g.drawLine(246, (IOSelLevel -26) + i, 262, (IOSelLevel -26) + i);
		}
	}
	
	//Mem Select Representation
	public class MemSelPanel extends JPanel {

		/**
		 * Paints the red memory-select wire along y 624 to x 177, down to y 660, then across to x
		 * 588.
		 */
		public void paint(Graphics g) {

			int t = 3; // thickness of line

			g.setColor( Color.RED );
			int memSelLevel = 624;
			for(int i=0; i <t; i++)
				g.drawLine(163, memSelLevel + i, 177, memSelLevel +i);

			// line from above to down to Select

			for(int i=0; i <t; i++)
				g.drawLine(177 + i , memSelLevel , 177 + i, memSelLevel + 36 );

			// line to Select
			for(int i=0; i <t; i++)
				g.drawLine(177, (memSelLevel + 36) + i, 588, (memSelLevel+36) + i);

		}
	}
	
	// LineForReadAndWriteRepresentation
	public class RWBluePanel extends JPanel {

		/**
		 * Paints the read/write wire in blue along y 609 with branches to the select multiplexer,
		 * the memory multiplexer at y 651 and the control bus; animate shows it for writes, OUT
		 * and STA.
		 */
		public void paint(Graphics g) {

			int t = 3; // thickness of line
			int arcCenterx2 = 238;
			int radiusOuterS = 10;

			g.setColor( Color.BLUE );
			int IOSelLevel = 609;
			for(int i=0; i <t; i++)
				g.drawLine(163, IOSelLevel + i, 204, IOSelLevel +i);

			// line from above to down to Select

			for(int i=0; i <t; i++)
				g.drawLine(204 + i , IOSelLevel, 204 + i, IOSelLevel + 42 );

			// line to Select
			for(int i=0; i <t; i++)
				g.drawLine(205, (IOSelLevel + 17) + i, 262, (IOSelLevel+17) + i);


			// data bus memory mux select
			for(int i=0; i <t; i++)
				g.drawLine(204, (IOSelLevel + 42) + i, 588, (IOSelLevel +42) + i);

			// control bus TO the Select mux
			for(int i=0; i <t; i++)
				g.drawLine((235 + i), IOSelLevel + 17, (235 + i), IOSelLevel - 34);

			// control bus TO memory
			for(int i=0; i <t; i++)
				g.drawLine(235, (IOSelLevel - 34) + i, 238, (IOSelLevel -34) + i);

			for(int i=0; i <t; i++)
				g.drawArc(  arcCenterx2,(IOSelLevel -37 -i),radiusOuterS,radiusOuterS,15,150 );

			// extra line to memory
			for(int i=0; i < t; i++)
				g.drawLine(246, (IOSelLevel - 34) + i, 262, (IOSelLevel -34) + i);
		}
	}

	public class RWRedPanel extends JPanel {

		/**
		 * Same geometry as RWBluePanel in red, shown for reads; it then redraws in blue the hop of
		 * the I/O select wire at x 231, y 617, where that wire crosses the red one.
		 */
		public void paint(Graphics g) {

			int t = 3; // thickness of line
			int arcCenterx2 = 238;
			int radiusOuterS = 10;

			g.setColor( Color.RED );
			int IOSelLevel = 609;
			for(int i=0; i <t; i++)
				g.drawLine(163, IOSelLevel + i, 204, IOSelLevel +i);

			// line from above to down to Select

			for(int i=0; i <t; i++)
				g.drawLine(204 + i , IOSelLevel, 204 + i, IOSelLevel + 42 );

			// line to Select
			for(int i=0; i <t; i++)
				g.drawLine(205, (IOSelLevel + 17) + i, 262, (IOSelLevel+17) + i);


			// data bus memory mux select
			for(int i=0; i <t; i++)
				g.drawLine(204, (IOSelLevel + 42) + i, 588, (IOSelLevel +42) + i);

			// control bus TO the Select mux
			for(int i=0; i <t; i++)
				g.drawLine((235 + i), IOSelLevel + 17, (235 + i), IOSelLevel - 34);

			// control bus TO memory
			for(int i=0; i <t; i++)
				g.drawLine(235, (IOSelLevel - 34) + i, 238, (IOSelLevel -34) + i);

			for(int i=0; i <t; i++)
				g.drawArc(  arcCenterx2,(IOSelLevel -37 -i),radiusOuterS,radiusOuterS,15,150 );

			// extra line to memory
			for(int i=0; i < t; i++)
				g.drawLine(246, (IOSelLevel - 34) + i, 262, (IOSelLevel -34) + i);

			// control bus TO the Select mux read control
					g.setColor( Color.BLUE );

					int arcCenterx1 = 231;
					IOSelLevel = 595;

					// t - 1 gives two passes, matching the two-pixel thickness of the idle wires
					// in DecodeAniPanel.
					for(int i=0; i <t-1; i++)
						g.drawArc(  arcCenterx1,(IOSelLevel +22 -i),radiusOuterS,radiusOuterS,15,150 );

		}
	}

	// Input Box Representation
	public class InBoxPanel extends JPanel{
				
		/**
		 * Paints an orange three-pixel frame around the input box: each pass moves the corner in
		 * by one pixel and shrinks width and height by two, so the frame grows inward from 32 by
		 * 22.
		 */
		public void paint(Graphics g) {
			
			g.setColor(new Color( 255, 153, 0));
			int t = 3;
		
			for( int i=0; i < t; i++ )	
				g.drawRect( 261+i, 558+ i, 32-2*i, 22-2*i);

		}		
	}
	
	// Output Box Representation
	public class OutBoxPanel extends JPanel{
				
		/**
		 * Same orange frame 51 pixels lower, at y 609, around the output box.
		 */
		public void paint(Graphics g) {
			g.setColor(new Color( 255, 153, 0));
			int t = 3;
		
			
				for( int i=0; i < t; i++ )	
				g.drawRect( 261+i, 609 + i, 32-2*i, 22-2*i);
		}		
	}
	
/*
 * Draws PRISM dynamic animation routes
 */
	public class DecodeAniPanel extends JPanel {
 		/**
 		 * Paints every control wire in its idle colour at two-pixel thickness, blue for most and
 		 * red for read/write. It sits on layer 2, so an active overlay drawn at three pixels on
 		 * layer 3 or 4 covers the matching idle wire.
 		 */
 		public void paint (Graphics g)
		{
			int thickness = 2;
			int arcCenterx = 200;
			int radiusOuterS = 10;
			int yCoord ;
 			
//// BLUE fixed wires and arrows
			g.setColor(Color.BLUE);
/// Accumulator = 0 line
			yCoord = 488;
			for( int i=0 ; i<thickness ; i++ ){
				g.drawLine(209, yCoord+i,  391, yCoord+i );							// OpCode wire to Gate0
				g.drawLine(30, yCoord+i, 200, yCoord+i );							// mayWr wire to Gate0
				g.drawArc(arcCenterx, (yCoord-2-i), radiusOuterS, radiusOuterS, 15, 150); // right arrow
			}
/// Accumulator < 0 line
			yCoord = 506;
			g.drawLine(451, 311, 451, 505);						// line up to RAM/ROM
			for( int i=0 ; i<thickness ; i++ ){
				g.drawLine(209, yCoord+i,  452, yCoord+i );		// OpCode wire to Gate1
				g.drawLine(30, yCoord+i, 200, yCoord+i );		// mayWr wire to Gate1
				g.drawArc(arcCenterx, (yCoord-2-i), radiusOuterS, radiusOuterS, 15, 150); // right arrow
			}
/// IR Load line
			yCoord = 40;
			for( int i=0 ; i<thickness ; i++ ){
				g.drawLine(8, yCoord+i,  99, yCoord+i );
			}
/// MAR Lo Load wires
			yCoord = 127;
			int arcCenterx1 = 18;
			int arcCenterx2 = 73;
			int arcCenterx3 = 130;
			int radiusOuterL = 16; //pacman arc Large
			for( int i=0 ; i<thickness ; i++ ){
				g.drawLine(11, yCoord+i,  18, yCoord+i );	// in arrow
				g.drawLine(27, yCoord+i,  72, yCoord+i );	// Pacman Gate
				g.drawLine(88, yCoord+i,  130, yCoord+i );
				g.drawLine(139, yCoord+i, 197, yCoord+i );
				g.drawLine(196+i, 127, 196+i, 154 );
				g.drawLine(197, yCoord+26+i, 204, yCoord+26+i );
				g.drawArc(arcCenterx1, (yCoord-2-i), radiusOuterS, radiusOuterS, 15, 150); // left out arrow
				g.drawArc(arcCenterx2, (yCoord-6-i),  radiusOuterL, radiusOuterL, 10, 160); // Pacman Gate
				g.drawArc(arcCenterx3, (yCoord-2-i), radiusOuterS, radiusOuterS, 15, 150); // right out arrow
			}
/// MAR Hi Load wires
			yCoord = 152;
			for( int i=0 ; i<thickness ; i++ ){
				g.drawLine(11, yCoord+i,  18, yCoord+i );	// in arrow
				g.drawLine(27, yCoord+i,  72, yCoord+i );	// Pacman Gate
				g.drawLine(88, yCoord+i,  99, yCoord+i );
				g.drawArc(arcCenterx1, (yCoord-2-i), radiusOuterS, radiusOuterS, 15, 150); // left out arrow
				g.drawArc(arcCenterx2, (yCoord-6-i),  radiusOuterL, radiusOuterL, 10, 160); // Pacman Gate
			}
/// Jump Select wires
			yCoord = 277;
			arcCenterx3 = 174;
			int arcCenterx4 = 188;
			for( int i=0 ; i<thickness ; i++ ){
				g.drawLine(11, yCoord+i,  18, yCoord+i );	// in arrow
				g.drawLine(27, yCoord+i,  72, yCoord+i );	// Pacman Gate
				g.drawLine(88, yCoord+i,  175, yCoord+i );
				g.drawLine(182, yCoord+i,  189, yCoord+i );
				g.drawLine(198, yCoord+i,  228, yCoord+i );
				g.drawArc(arcCenterx1, (yCoord-2-i), radiusOuterS, radiusOuterS, 15, 150); // left out arrow
				g.drawArc(arcCenterx2, (yCoord-6-i),  radiusOuterL, radiusOuterL, 10, 160); // Pacman Gate
				g.drawArc(arcCenterx3, (yCoord-2-i), radiusOuterS, radiusOuterS, 15, 150); // left out arrow
				g.drawArc(arcCenterx4, (yCoord-2-i), radiusOuterS, radiusOuterS, 15, 150); // left out arrow
			}				
/// PC Load wires
			yCoord = 319;
			for( int i=0 ; i<thickness ; i++ ){
				g.drawLine(11, yCoord+i,  18, yCoord+i );	// in arrow
				g.drawLine(27, yCoord+i,  72, yCoord+i );	// Pacman Gate
				g.drawLine(88, yCoord+i,  175, yCoord+i );
				g.drawLine(182, yCoord+i,  189, yCoord+i );
				g.drawLine(198, yCoord+i,  218, yCoord+i );
				g.drawArc(arcCenterx1, (yCoord-2-i), radiusOuterS, radiusOuterS, 15, 150); // left out arrow
				g.drawArc(arcCenterx2, (yCoord-6-i),  radiusOuterL, radiusOuterL, 10, 160); // Pacman Gate
				g.drawArc(arcCenterx3, (yCoord-2-i), radiusOuterS, radiusOuterS, 15, 150); // left out arrow
				g.drawArc(arcCenterx4, (yCoord-2-i), radiusOuterS, radiusOuterS, 15, 150); // left out arrow
			}
/// Address Select wires
			yCoord = 399; 
			for( int i=0 ; i<thickness ; i++ ){
				g.drawLine(11, yCoord+i,  18, yCoord+i );	// in arrow
				g.drawLine(27, yCoord+i,  72, yCoord+i );	// Pacman Gate
				g.drawLine(88, yCoord+i,  180, yCoord+i );
				g.drawArc(arcCenterx1, (yCoord-2-i), radiusOuterS, radiusOuterS, 15, 150); // left out arrow
				g.drawArc(arcCenterx2, (yCoord-6-i),  radiusOuterL, radiusOuterL, 10, 160); // Pacman Gate
			}
/// Accumulator Load wires
			yCoord = 433; 
			arcCenterx4 = 200;
			for( int i=0 ; i<thickness ; i++ ){								// left arrows Rb & Rc
				g.drawLine(11, yCoord+i,  18, yCoord+i );	// in arrow
				g.drawLine(27, yCoord+i,  72, yCoord+i );	// Pacman Gate IR
				g.drawLine(88,yCoord+i,  200, yCoord+i );
				g.drawLine(209,yCoord+i,  379, yCoord+i );
				g.drawLine(379+i,434,  379+i, 264 );
				g.drawLine(380,(yCoord-169+i),  415, (yCoord-169+i) );
				g.drawArc(arcCenterx1, (yCoord-2-i), radiusOuterS, radiusOuterS, 15, 150); // left out arrow
				g.drawArc(arcCenterx2, (yCoord-6-i),  radiusOuterL, radiusOuterL, 10, 160); // Pacman Gate IR
				g.drawArc(arcCenterx4, (yCoord-2-i), radiusOuterS, radiusOuterS, 15, 150); // left out arrow
			}
/// Enable Accumulator Buffer wires
			yCoord = 471; //wires start from the mid-point between gates ab
			arcCenterx3 = 447;
			for( int i=0 ; i<thickness ; i++ ){	
				g.drawLine(11, yCoord+i,  18, yCoord+i );	// in arrow
				g.drawLine(27,yCoord+i,  200, yCoord+i );
				g.drawLine(209,yCoord+i,  422, yCoord+i );
				g.drawLine(422+i, 472,  422+i, 375 );
				g.drawLine(422,(yCoord-96+i),  446, (yCoord-96+i) );
				g.drawArc(arcCenterx1, (yCoord-2-i), radiusOuterS, radiusOuterS, 15, 150); // left out arrow
				g.drawArc(arcCenterx4, (yCoord-2-i), radiusOuterS, radiusOuterS, 15, 150); // left out arrow
				g.drawArc(arcCenterx3, (yCoord-99-i), radiusOuterS, radiusOuterS, 15, 150); // right out arrow
				g.drawLine(455,(yCoord-96+i),  544, (yCoord-96+i) );
				g.drawLine(544+i, 375,  544+i, 381 );
			}
/// Memory Select wires
			arcCenterx1 = 231;
			arcCenterx2 = 238;
			yCoord = 624;
			for( int i=0 ; i<thickness ; i++ ){	
				g.drawLine(163, yCoord+i,  177, yCoord+i );
				g.drawLine(177+i,624,  177+i, 660 );
				g.drawLine(177,yCoord+36+i,  588, yCoord+36+i );
			}
/// Read/Write wires RED
			g.setColor(Color.RED);
			yCoord = 609;
			for( int i=0 ; i<thickness ; i++ ){
				g.drawLine(163, yCoord+i,  204, yCoord+i );			// line from busA: 2 -left
				g.drawLine(204+i, 609,  204+i, 651 );				// line from busA: 2 -up
				g.drawLine(205, yCoord+17+i,  262, yCoord+17+i );
				g.drawLine(204, yCoord+42+i,  588, yCoord+42+i );
				g.drawLine(235+i,626,  235+i, 575 );				// line from IR 0 -up
				g.drawLine(235, yCoord-34+i,  238, yCoord-34+i );	// line from IR:0 -left
				g.drawArc(arcCenterx2, (yCoord-37-i), radiusOuterS, radiusOuterS, 15, 150); // left arrow
				g.drawLine(246, (yCoord-34+i),  262, (yCoord-34+i) );
			}
/// I/O Select wires BLUE
			g.setColor(Color.BLUE);
///extra Control wires			
			yCoord = 595;
			for( int i=0 ; i<thickness ; i++ ){
				g.drawLine(163, yCoord+i,  225, yCoord+i );			// line from busA: 2 -left
				g.drawLine(225+i, 569,  225+i, 620 );				// line from busA: 2 -up
				g.drawLine(225, yCoord+25+i,  231, yCoord+25+i );	// line from busA: 2&1 -left
				g.drawArc(arcCenterx1, (yCoord+22-i), radiusOuterS, radiusOuterS, 15, 150); // down arrow
				g.drawLine(240, yCoord+25+i,  262, yCoord+25+i );
				g.drawLine(225, yCoord-26+i,  238, yCoord-26+i );	// line from IR:1 -left
				g.drawArc(arcCenterx2, (yCoord-29-i), radiusOuterS, radiusOuterS, 15, 150); // left arrow
				g.drawLine(246, (yCoord-26+i),  262, (yCoord-26+i) );
			}

		}
	}
	
	/* ROM table panel */
	public class PRISMTableMainPanel extends JPanel {

		/**
		 * The model reads PRISM_ROM_Obj directly, so this table shows ROM columns 0 to 4 and any
		 * change to the array after a repaint.
		 */
		PRISMTableMainModel	mainModel	= new PRISMTableMainModel();
		JTable			table			= new JTable(mainModel);
		/**
		 * The default selection colour, saved so setPosition can restore it after its temporary
		 * white selection.
		 */
		Color tblBackground = table.getSelectionBackground();
		public JScrollPane	scrollPane 		= new JScrollPane(table);

		public PRISMTableMainPanel() {
			super(new GridLayout(1, 0));
			table.setLocation(600,118);
			table.setPreferredScrollableViewportSize(new Dimension(MAIN_TABLE_WIDTH, MAIN_TABLE_HEIGHT));
			table.setFillsViewportHeight(true);
			//colum set width
			TableColumn column = null;
			// Widths for the five visible columns; the loop stops at 5 because the model reports
			// only five.
			for (int i = 0; i < 5; i++) {
				column = table.getColumnModel().getColumn(i);
				switch (i) {
				case 0:
					column.setPreferredWidth(60);
					break;
				case 1:
					column.setPreferredWidth(40);
					break;
				case 2:
					column.setPreferredWidth(30);
					break;
				case 3:
					column.setPreferredWidth(40);
					break;
				case 4:
					column.setPreferredWidth(80); //Operand
					break;
				}
			}
			add(scrollPane);
		}
		
		/**
		 * Highlights the row at the program counter. Above 10 it first selects the row 14 further
		 * down with a white highlight, which scrolls the view down; selecting the real row then
		 * leaves it visible with rows below it, so counter 20 first selects row 34. Counters above
		 * 175 point into RAM and clear the selection.
		 */
		public void setPosition()
		{	
			if (programCounter > 10){//set temporarily all on top of current row
				table.setSelectionBackground(Color.WHITE);
				table.changeSelection((programCounter + 14), 2, false, false);
			}
			table.setSelectionBackground(tblBackground);
			table.changeSelection(programCounter, 2, false, false);
			if (programCounter > 175){// set not selected
				table.clearSelection();
			}
		}

	}

	
	/* Inner class PRISMTableMainModel */
	class PRISMTableMainModel extends AbstractTableModel {

		/**
		 * Same array object as PRISM_ROM_Obj, so direct writes elsewhere and setValueAt here
		 * change the same data.
		 */
		Object[][] rowData = PRISM_ROM_Obj;
		String[] ROMcolumnNamesMain = { "Label", "Addr", "Op", "Instr", "Operand"};// Name of Columns, displayed on Top of table

		public int getColumnCount() {
			return ROMcolumnNamesMain.length;// return the number of Columns
		}

		public String getColumnName(int column)	{
			return ROMcolumnNamesMain[column];// Name of Columns, displayed on Top of table
		}

		public int getRowCount() {
			return rowData.length;// number of rows
		}

		public Object getValueAt(int row, int column) {
			return rowData[row][column];// return row and column for specific cell
		}

		/**
		 * The column class comes from row 0; every cell holds a String.
		 */
		public Class getColumnClass(int column) {
			return getValueAt(0, column).getClass();
		}

		public void setValueAt(Object value, int row, int column) {
			rowData[row][column] = value;
		}

		/**
		 * The main ROM table is read-only; program edits go through the wizard table.
		 */
		public boolean isCellEditable(int row, int column) {
		return false;
		}
	}

	///////////////////////
	/** PRISMRAMTableModel included at bottom Right **/
	public class PRISMRAMTableMainPanel extends JPanel {

		PRISMRAMTableMainModel	mainRAMModel	= new PRISMRAMTableMainModel();
		JTable			RAMtable		= new JTable(mainRAMModel);
		Color RAMtblBackground = RAMtable.getSelectionBackground();
		public JScrollPane	RAMscrollPane	= new JScrollPane(RAMtable);

		public PRISMRAMTableMainPanel() {
			super(new GridLayout(1, 0));
			// The model listens to itself: setValueAt fires a cell update, tableChanged receives
			// it and passes the row and column to RAMCellChanged.
			mainRAMModel.addTableModelListener(mainRAMModel); // triggers an event whenever the data model changes
			RAMtable.setFillsViewportHeight(true);
			//colum set width
			TableColumn RAMcolumn = null;
			for (int i = 0; i < 4; i++) {
				RAMcolumn = RAMtable.getColumnModel().getColumn(i);
				switch (i) {
				case 0: //Label
					RAMcolumn.setPreferredWidth(58);
					break;
				case 1: //Addr
					RAMcolumn.setPreferredWidth(40);
					break;
				case 2: //Val
					RAMcolumn.setPreferredWidth(45);
					break;
				case 3: //Comment
					RAMcolumn.setPreferredWidth(132);
					break;
				}
				// The value column is edited through a combo box of padded digits, so an edit
				// always stores a four-character "   d" cell that convertToDecimal can read.
				TableColumn RAMColumn = RAMtable.getColumnModel().getColumn(2);
				JComboBox RAMComboBox = new JComboBox(MEMORY_HEX);
				RAMColumn.setCellEditor(new DefaultCellEditor(RAMComboBox));
			}
			add(RAMscrollPane);
		}
		
		/**
		 * Acts only for RAM addresses. Above 181 it first selects, in white, the row three below
		 * the target (addressBus - 173) to scroll the view, then selects the real row; address 190
		 * selects row 17, then row 14.
		 */
		public void setPosition()
		{
			if (addressBus > 175){ // RAM starts after the ROM rows
				if (addressBus > 181){//set temporarily all on top of current row
					RAMtable.setSelectionBackground(Color.WHITE);
					RAMtable.changeSelection((addressBus - 180 + 7), 2, false, false);
				}
				RAMtable.setSelectionBackground(RAMtblBackground);
				RAMtable.changeSelection((addressBus - 176), 2, false, false);
			}
		}

	}


	///////////////////////
	/* Inner class PRISMRAMTableMainModel */
	class PRISMRAMTableMainModel extends AbstractTableModel implements TableModelListener {

		/**
		 * Same array object as PRISM_RAM_Obj, so the simulator's STA writes show here after a
		 * repaint.
		 */
		Object[][] RAMrowData = PRISM_RAM_Obj;
		String[] RAMcolumnNamesMain = { "Label", "Addr", "Value", "Comment"};// Name of Columns, displayed on Top of table

		public int getColumnCount() {
			return RAMcolumnNamesMain.length;// return the number of Columns
		}

		public String getColumnName(int column)	{
			return RAMcolumnNamesMain[column];// Name of Columns, displayed on Top of table
		}

		public int getRowCount() {
			return RAMrowData.length;// number of rows
		}

		public Object getValueAt(int row, int column) {
			return RAMrowData[row][column];// return row and column for specific cell
		}

		public Class getColumnClass(int column) {
			return getValueAt(0, column).getClass();
		}

		/* Firing the update triggers tableChanged(), which passes the edit to RAMCellChanged() */
		public void setValueAt(Object value, int row, int column) {
			RAMrowData[row][column] = value;
			fireTableCellUpdated(row, column);
		}

		/**
		 * The address column is never editable, the value column only while the Allow RAM box is
		 * checked, and label and comment always.
		 */
		public boolean isCellEditable(int row, int column) {
			if (column == 1)//Addr
				return false;
				else if (editRAM == false && column == 2)//allow RAM edit
					return false;
			return true;
		}

        /**
         * e.getColumn gives the single edited column for a cell update.
         */
        public void tableChanged(TableModelEvent e) {
            int updateRow = e.getFirstRow();
            int updateColumn = e.getColumn();
	    /* register the edited RAM cell */
            RAMCellChanged(updateRow, updateColumn);
        }

	}
	
//-------------------------------------------------------------------//
/** Programming Wizard table - User inserts Keyboard Input or Editable comment for each Operand **/
	public class PRISMTablePWPanel extends JPanel implements ActionListener {
		
		
		/**
		 * Cell editor for the Instr column; choosing an item writes the mnemonic into column 3,
		 * which PWCellChanged then acts on.
		 */
		JComboBox				comboBox		= new JComboBox();
		PRISMTablePWModel			PWModel					= new PRISMTablePWModel();
		JTable					PWtable					= new JTable(PWModel);
		/**
		 * Text editor used for every other editable cell.
		 */
		MyEditor PWEdit = new MyEditor();
		public JScrollPane PWscrollPane			= new JScrollPane(PWtable);

		public PRISMTablePWPanel() {
			super(new GridLayout(1, 0));
			PWModel.addTableModelListener(PWModel); // triggers an event whenever the data model changes
			// A single contiguous selection lets getFirstRow and getLastRow describe one block of
			// rows.
			PWtable.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			// Stores the default selection colour in the outer PWTableBackground field.
			PWTableBackground = PWtable.getSelectionBackground();
			PWtable.setDefaultEditor(Object.class, PWEdit);
			// One click starts editing instead of the default two.
			PWEdit.setClickCountToStart(1);
			//colum set width
			TableColumn PWcolumn = null;
			for (int i = 0; i < 6; i++) {
				PWcolumn = PWtable.getColumnModel().getColumn(i);
				switch (i) {
				case 0:
					PWcolumn.setPreferredWidth(90);
					PWcolumn.setMaxWidth(150);
					break;
				case 1:
					PWcolumn.setPreferredWidth(40);
					PWcolumn.setMaxWidth(40);
					PWcolumn.setMinWidth(30);
					break;
				case 2:
					PWcolumn.setPreferredWidth(30);
					PWcolumn.setCellRenderer(renderer);
					PWcolumn.setMaxWidth(30);
					PWcolumn.setMinWidth(20);
					break;
				case 3: //Instr
					PWcolumn.setPreferredWidth(55);
					PWcolumn.setMaxWidth(55);
					PWcolumn.setMinWidth(38);
					break;
				case 4:
					PWcolumn.setPreferredWidth(90);
					PWcolumn.setCellRenderer(renderer);
					PWcolumn.setMaxWidth(150);
					break;
				case 5:
					PWcolumn.setPreferredWidth(135);
					break;
				}
			}

/** Instruction combo box as cell editor of the Instr column **/
			TableColumn instrColumn = PWtable.getColumnModel().getColumn(3);
				// Items are added in opcode order, so an item's index equals its opcode number.
				comboBox.addItem("NOP");
				comboBox.addItem("NEG");
				comboBox.addItem("NOT");
				comboBox.addItem("ROR");
				comboBox.addItem("OUT");                
				comboBox.addItem("IN");
				comboBox.addItem("ADDI");
				comboBox.addItem("LDAI");
				comboBox.addItem("AND");
				comboBox.addItem("JMP");
				comboBox.addItem("JZ");
				comboBox.addItem("JN");
				comboBox.addItem("OR");
				comboBox.addItem("STA");
				comboBox.addItem("ADDD");
				comboBox.addItem("LDAD");
			instrColumn.setCellEditor(new DefaultCellEditor(comboBox));

			add(PWscrollPane);
		}
		
		public void actionPerformed(ActionEvent PWEvent) {
		}
		
		public int getRow() {
			return PWtable.getSelectedRow();
		}
		
		public int getColumn() {
			return PWtable.getSelectedColumn();
		}

		/**
		 * Reselecting the current item fires the combo's action event, which makes its
		 * DefaultCellEditor stop editing, so a pending Instr edit is committed before rows move.
		 */
		public void deselectComboBox() {
			comboBox.setSelectedIndex(comboBox.getSelectedIndex());
		}

		/**
		 * Selects from the first row's column 0, then extends to the last row's column 5, covering
		 * whole rows.
		 */
		public void setRange(int beginning, int end) {
			PWtable.changeSelection(beginning, 0, false, false);
			PWtable.changeSelection(end, 5, false, true);     
		}
		
		/**
		 * Selects the Instr cell of the row and scrolls it into view.
		 */
		public void setPosition(int row) {
			PWtable.changeSelection(row, 3, false, false); 
		}
		
		public int getFirstRow() {
			return PWtable.getSelectedRow();
		}
		
		/**
		 * With nothing selected this returns -1 + 0 - 1 = -2; callers check getFirstRow for -1
		 * before using it.
		 */
		public int getLastRow() {
			return  PWtable.getSelectedRow() +  PWtable.getSelectedRowCount() - 1;
		}
	}
  
  
  //-----------------Table Model Subclasses ------------------
  
  /***
   * Table model of the programming wizard table. It works directly on the
   * ROM data array and reports its own changes back to the program.
   */
  class PRISMTablePWModel extends AbstractTableModel implements TableModelListener
  {
    /**
     * Same array object as PRISM_ROM_Obj, shared with the main ROM table.
     */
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
      // With endOfProgramIndex 50, row 20's comment is editable even on an operand row; row 60's
      // Instr column is editable so a new instruction can be started there, but its operand column
      // is not.
      if(((row <= endOfProgramIndex)&(column == 5)))
      {
        System.out.println(row+" vs"+endOfProgramIndex);
        return true;
      }
      else if("Y".equals(rowData[row][6]))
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
    
    /**
     * Every cell update, whether from the editors or from setValueAt, goes to PWCellChanged.
     */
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
    // Clears the message area, then reacts to the edited column. The cell already holds the new
    // value, since setValueAt stored it before firing; every write below goes straight to
    // PRISM_ROM_Obj without firing an event, so this method does not re-enter itself.
    PWText.replaceRange("                                                                                                              ",0,110);
    if(column == 0)//label updated
    {
      // A label left as " ???" is replaced by extraMessage.
      if(" ???".equals(PRISM_ROM_Obj[row][0])) //Default without text so replace.
      {
        PRISM_ROM_Obj[row][0] = extraMessage;
      }
      // Clearing a label may leave trailing NOPs at the program end, so the end index is trimmed;
      // a new label beyond the end extends the program to this row. LabelChecker then re-resolves
      // every reference, since a renamed label can move or break them.
      if("".equals(PRISM_ROM_Obj[row][0]))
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
      // Column 7 still holds the old operand count, because only column 3 has changed, so
      // numOperands says how many operand rows follow this instruction now.
      int numOperands = convertINToDecimal((String)PRISM_ROM_Obj[row][7]);
      String newCommand = (String)PRISM_ROM_Obj[row][3];
      if(("NOP".equals(newCommand))||("NOT".equals(newCommand))||
         ("NEG".equals(newCommand))||("ROR".equals(newCommand)))
      {
          // Each removeInstruction(row + 1) shifts the rows below up by one, so the same index
          // removes the next operand row every time.
          for(int i=0; i<numOperands; i++)
          {
            removeInstruction(row+1);
          }
          PRISM_ROM_Obj[row][4] = "";
          PRISM_ROM_Obj[row][7]="0";
             
          // The Op column takes the opcode digit: NOP 0, NEG 1, NOT 2, ROR 3.
          if("NOP".equals(newCommand)) PRISM_ROM_Obj[row][2] = "   0";
          else if("NEG".equals(newCommand)) PRISM_ROM_Obj[row][2] = "   1";
          else if("NOT".equals(newCommand)) PRISM_ROM_Obj[row][2] = "   2";
          else PRISM_ROM_Obj[row][2] = "   3";
          
          // Only a non-NOP can extend the program; a NOP at the end may shorten it.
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
        // One-operand instructions: from none, one operand row is inserted; if insertRow refuses
        // because memory is full, the row becomes a NOP and canDoIt stops the Op digit from being
        // written.
        if(numOperands == 0)
        {
            if(!insertRow(row+1))
            {
              replaceWithNOP(row);
              canDoIt = false;
            }
            else
            {
              PRISM_ROM_Obj[row][7] = "1";
              PRISM_ROM_Obj[row][4] = " ???";
            }
        }
        else if(numOperands==2)
        {
            // From two operand rows, both are removed and one fresh operand row is inserted,
            // leaving " ???" for the user to fill. From one operand row nothing changes and the
            // old operand stays.
            removeInstruction(row+1);
            removeInstruction(row+1);
            insertRow(row+1);
            PRISM_ROM_Obj[row][7] = "1";
            PRISM_ROM_Obj[row][4] = " ???";
        }
        // When canDoIt is false the row is already a NOP, so its Op digit is left at 0.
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
        // The remaining opcodes, AND, JMP, JZ, JN, OR, STA, ADDD and LDAD, take two operand rows
        // holding an address.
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
              // If the second insert fails, the first new operand row is removed again before the
              // row becomes a NOP, so no operand row is left without its instruction.
              removeInstruction(row+1);
              replaceWithNOP(row);
              canDoIt = false;
            }
            else
            {
              PRISM_ROM_Obj[row][7] = "2";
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
              // From one operand row: after inserting at row + 1 the old operand row sits at row +
              // 2, so it is removed and a second fresh row inserted, giving two unresolved operand
              // rows.
              removeInstruction(row+2);
              insertRow(row+1);
              PRISM_ROM_Obj[row][7] = "2";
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
      // An operand edit fills the operand rows below the instruction; the number of rows comes
      // from column 7.
      String newOperand = (String)PRISM_ROM_Obj[row][4];
      boolean found = false; 
      int numOperands = convertINToDecimal((String)PRISM_ROM_Obj[row][7]);
      // Instructions without operands take no operand text; anything typed is cleared and the
      // reason shown.
      if(numOperands == 0 )
      {
        PRISM_ROM_Obj[row][4] = "";
        PWText.replaceRange("      Inherently             Addressed:            No Operand             allowed                             ", 0, 110);
      }
      else if(numOperands == 1 )
      {
        boolean isItHex = false;
        String command = (String)PRISM_ROM_Obj[row][3];
        if(("IN".equals(command)||("OUT".equals(command)))) //This is a I/O operation
        {
          // Port operands must be exactly "0" to "3", the first four HEX_OPTIONS; a match is
          // written into the operand row's value column.
          for(int j = 0; j < 4; j++)
          {
            if(HEX_OPTIONS[j].equals(newOperand))
            {
              isItHex = true;
              PRISM_ROM_Obj[row+1][2] = "   "+HEX_OPTIONS[j];
            }
          }
          // A rejected operand becomes " ???" and its operand row "   X", which readMemory refuses
          // to execute.
          if(!isItHex)
          {
              PRISM_ROM_Obj[row][4] = " ???";
              PRISM_ROM_Obj[row+1][2] = "   X";
              PWText.replaceRange("    I/O Operation:       Port address             must be           between 0 and 3                           ", 0, 110);
          }
        }
        else //This is an immediate operation
        {
          // Immediate operands accept one hex digit in either case and are stored upper case: "b"
          // becomes "B" and the operand row "   B".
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
        // An empty operand becomes " ???" and is then searched for like any label.
        if(newOperand.equals(""))
        {
          PRISM_ROM_Obj[row][4] = " ???";
          newOperand = " ???";
        }
        // ROM labels are searched before RAM labels and the first match wins; count only records
        // duplicates for the warning below.
        for(int i = 0; i < 176; i++)
        {
          if(newOperand.equals(PRISM_ROM_Obj[i][0]))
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
          if(newOperand.equals(PRISM_RAM_Obj[i][0]))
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
            // Location 177 gives MSB 11 and LSB 1, so row + 1 gets "   1" and row + 2 "   B", the
            // order in which DECODE_LO_ADDRESS and DECODE_HI_ADDRESS read them.
            int LSB = location -(MSB*16);
            PRISM_ROM_Obj[row+1][2] = "   "+HEX_OPTIONS[LSB];
            PRISM_ROM_Obj[row+2][2] = "   "+HEX_OPTIONS[MSB];
        }
        else
        {  
          PWText.replaceRange("        Label not                  found                                                                      ", 0, 110);
          // An unresolved label leaves both operand rows as "   X", so a run stops there instead
          // of jumping to a wrong address.
          PRISM_ROM_Obj[row+1][2] = "   X";
          PRISM_ROM_Obj[row+2][2] = "   X";
        }
      }
    }
    // Repaints the wizard table to show rows this method changed without firing table events.
    PWTablePanel.repaint();
  }
  
  public void RAMCellChanged(int row, int column)
  {
    // Only a label change needs work: a RAM label can be the target of ROM operands, so
    // LabelChecker re-resolves them and both tables are repainted. Value and comment edits are
    // already in the array.
    PWText.replaceRange("                                                                                                              ",0,110);
    if(column == 0)//label updated
    {
      // A label left as " ???" is replaced by extraMessage, as for ROM labels.
      if(" ???".equals(PRISM_RAM_Obj[row][0])) //Default without text so replace.
      {
        PRISM_RAM_Obj[row][0] = extraMessage;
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
    // Asks for a file name and writes the whole memory as text.
    JFileChooser chooser = new JFileChooser();
    FileNameExtensionFilter filter = new FileNameExtensionFilter("PRISM Files", PRISM_FILE_L_S_EXTENSION);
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
    // The open-style dialog is shown with its approve button retitled Save.
    int returnValue = chooser.showOpenDialog(frame);
    boolean cancel = false;
    if (returnValue == JFileChooser.APPROVE_OPTION) 
    {
      
      path = chooser.getCurrentDirectory().toString();
      filename = chooser.getSelectedFile().getName();
      String extension, endName;
      // Names whose last four characters are not ".psm" get it appended: "prog" becomes
      // "prog.psm", while "prog.psm" is kept.
      if(filename.length() > 4)
      {
        extension = "."+PRISM_FILE_L_S_EXTENSION;
        endName = filename.substring(filename.length()-4, filename.length());
        if(!endName.equals(extension))
        {
          filename = filename+"."+PRISM_FILE_L_S_EXTENSION;
        }
      }
      else
      {
        filename = filename+"."+PRISM_FILE_L_S_EXTENSION;
      }
      File setFile = new File(path,filename);
      // An existing file is overwritten only if the user does not answer Cancel.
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
        
        // One line per ROM row with nine fields, then one line per RAM row with four, each field
        // preceded by a tab; loadPRISMFile reads them back in the same order.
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
        // A write failure is shown in the error frame and the file may be left partly written.
        errorBox("File not saved", error.getMessage());
      }
    }
  }
  
  /**
   * Chooses a file and records it in path and filename; returns true only when the user approves,
   * and does not open the file.
   */
  public boolean getPRISMFilenameLoad()
  {
    JFileChooser chooser = new JFileChooser();
    FileNameExtensionFilter filter = new FileNameExtensionFilter("PRISM Files", PRISM_FILE_L_S_EXTENSION);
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
      // Same extension rule as saving, so a chosen "prog.txt" becomes "prog.txt.psm".
      if(filename.length() >4)
      {
        extension = "."+PRISM_FILE_L_S_EXTENSION;
        endName = filename.substring(filename.length()-4, filename.length());
        if(!endName.equals(extension))
        {
          filename = filename+"."+PRISM_FILE_L_S_EXTENSION;
        }
    }
    else
    {
      filename = filename+"."+PRISM_FILE_L_S_EXTENSION;
    }
      
      
      
    }
    return returnValue == JFileChooser.APPROVE_OPTION;
  }
  
  /**
   * Writes the ROM contents as a VHDL entity with a 176-entry, 4-bit ROM array.
   */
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
      // Names not ending in ".vhd" get it appended, as for PRISM files.
      if(VHDLfilename.length() > 4)
      {
        String endName = VHDLfilename.substring(VHDLfilename.length()-4, 
                                                        VHDLfilename.length());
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
        // One constant assignment per ROM address, taking the digit at index 3 of column 2, so row
        // 0 holding "   7" writes ROM(0) <= X"7";.
        for(int i=0; i< 176; i++)
        {
          String value = (String)PRISM_ROM_Obj[i][2];
          saveStream.println("ROM("+i+") <= X\""+(value.charAt(3))+"\";");
        }
        // The emitted process drives Data from the ROM array while Clock is '0' and CS_L is '0'
        // with R_W '1', and high impedance otherwise.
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
        errorBox("File not saved", error.getMessage());
      }
    }
  }
  
  
  /**
   * Reads back the layout written by getPRISMFilenameSave, then rebuilds the end index, resets the
   * machine and refreshes the display.
   */
  public void loadPRISMFile()
  {
    File loadFile = new File(path, filename);
    // With a tab delimiter, each line's leading tab is skipped before its first field and an empty
    // field comes back as an empty token; try-with-resources closes the scanner.
    try (Scanner loadStream = new Scanner(loadFile).useDelimiter("\t"))
    {
      
      for(int i=0; i< 176; i++)
      {
        for(int j=0; j<8; j++)
        {
          PRISM_ROM_Obj[i][j]=(loadStream.next());
        }
        //The last field of a line still carries the line break.
        String lastField = loadStream.next();
        // The newline after a line's last field is not a delimiter, so it stays on that token and
        // is stripped here; the optional \r also covers Windows line endings.
        PRISM_ROM_Obj[i][8]=lastField.replaceAll("\\r?\\n$","");
      }
      for(int i=0; i< 80; i++)
      {
        for(int j=0; j<3; j++)
        {
          PRISM_RAM_Obj[i][j]=(loadStream.next());
        }
        String lastField = loadStream.next();
        PRISM_RAM_Obj[i][3]=lastField.replaceAll("\\r?\\n$","");
      }
    }
    catch(IOException error)
    {
      System.out.println("File not found due to "+error);
      errorBox("File not loaded", error.getMessage());
      return;
    }
    // Walks back from row 175 over trailing NOP rows; operand rows have an empty mnemonic, so they
    // stop the walk and stay inside the program.
    endOfProgramIndex = 175;
    while((endOfProgramIndex > 0)&("NOP".equals(PRISM_ROM_Obj[endOfProgramIndex][3])))
    {
        endOfProgramIndex--;
    }
    if(endOfProgramIndex == -1)
    {
      endOfProgramIndex = 0;
    }
    // Reset puts the loaded first opcode on dataBus; updateData and the repaints show the new
    // memory.
    PRISM_Reset();
    updateData();
    MainTablePanel.repaint();
    MainRAMTablePanel.repaint();
    if(programmingWizardFrame.isShowing())
        PWTablePanel.repaint();
  }
  
  //---------End Save and Load Functions ---------------------




    public void actionPerformed(ActionEvent event)
    {
      
		// One handler for every button, combo box and check box; each block tests the event source
		// on its own, so only the matching blocks run. Wizard actions that need confirmation only
		// set editAction and open the dialog; their work happens in the confirmYesBtn block.
		if (event.getSource() == resetButton)
    	{
    		PRISM_Reset();
    		// PRISM_Reset refreshes the wires but not the labels, so updateData follows.
    		updateData();
    	}

		if ((event.getSource() == showIn[0])||
			(event.getSource() == showIn[1])||
			(event.getSource() == showIn[2])||
			(event.getSource() == showIn[3]))
		{
			// During IO_EXECUTE the port value is put back on dataBus and through the ALU straight
			// away, and the labels and layered pane are redrawn.
			if (state == IO_EXECUTE)
			{
				dataBus = convertINToDecimal(inPort[MARLo & 3]);
				updateALU();
				updateData();
				PRISMLayer.repaint();
				System.out.println("Hit listener");
			}
		}

	    	if (event.getSource() == stopButton)
	    	{
	    		stopRun = true;
			}
		    
	    	if (event.getSource() == singleClockButton)
	    	{
	    		// Single stepping also stops automatic clocking before running one tick.
	    		stopRun = true;
				clockFire();
	    	    updateData();
    		}

	    	if (event.getSource() == autoClockButton)
	    	{
	    		stopRun = false;
			}
				
			
			if (event.getSource() == stateDiagramBtn)
			{
				turnOnStateWindow();
			}

    		if (event.getSource() == programWizardBtn)
			{
	            turnOnProgrammingWizardWindow();
			}
	
	        if (event.getSource() == animationBtn)
	        {
	            // Turning animation off lifts the background panel to layer 6, above every wire
	            // overlay but below the tables and controls on 8 and 9; turning it on drops it
	            // back to 1 and clears the signal wires, which return from the next clockFire.
	            if (animation)
	            {
	                animation = false;
	                animationBtn.setText(" Animation ON ");
			    	PRISMLayer.setLayer(backgroundPanel, 6);
	            }
	            else
	            {
	                animation = true;
	                animationBtn.setText("Animation OFF");
					PRISMLayer.setLayer(backgroundPanel, 1);
					animateAllOff();		
				}
			}
			
	                                                                
			if (event.getSource() == saveFileBtn) getPRISMFilenameSave();
	        if (event.getSource() == loadFileBtn) 
	        {
	        	// Commits any open Instr edit before the load overwrites the array.
	        	PWTablePanel.deselectComboBox();
	        	if (getPRISMFilenameLoad()) loadPRISMFile();
	        }
			if (event.getSource() == saveVHDLBtn) getVHDLFilename();
 
				                                                              
            // The selected digit becomes the port value.
            if (event.getSource() == showIn[0]) inPort[0] = (String)showIn[0].getSelectedItem();
            if (event.getSource() == showIn[1]) inPort[1] = (String)showIn[1].getSelectedItem();
            if (event.getSource() == showIn[2]) inPort[2] = (String)showIn[2].getSelectedItem();
            if (event.getSource() == showIn[3]) inPort[3] = (String)showIn[3].getSelectedItem();
                   
			if (event.getSource() == insertInstructionBtn)
			{
			    PWTablePanel.deselectComboBox();
			    editAction = INSERT_COMMAND;
			    // verifyLocation either inserts at once or opens the confirmation dialog;
			    // LabelChecker then updates addresses shifted by the insertion.
			    verifyLocation(true);
				MainTablePanel.repaint();
				LabelChecker();
			}

			if (event.getSource() == removeInstructionBtn)
			{
				editAction = REMOVE_COMMAND;
				verifyLocation(true);
				LabelChecker();
			}
				
			if (event.getSource() == confirmYesBtn){	
				confirmationFrame.setVisible(false);
				// Yes runs the action stored in editAction.
				if(editAction == INSERT_COMMAND){insertInstruction(rowInsRem); LabelChecker();}  //M Insert Instruction
				else if (editAction == REMOVE_COMMAND) //M Remove Instruction
				{
					PWTablePanel.deselectComboBox();
					// The removal count is the operand count plus one, and each removeInstruction
					// at the same row pulls the next row up, so a JMP with its two operand rows
					// takes three calls.
					byte operands = convertINToDecimal((String)PRISM_ROM_Obj[rowInsRem][7]);
					for (int i = 0; i <= operands; i++)
				    {
						removeInstruction(rowInsRem);
					}
					checkIfNOPAtEndOfProgram();
					LabelChecker();
					
				} else if(editAction == PASTE){ //M Paste Instruction
				    if(PWTablePanel.getFirstRow() !=  -1){
				    	int first = findRealFirst(PWTablePanel.getFirstRow());
				    	PWTablePanel.deselectComboBox();
				    	PWTablePanel.setPosition(first);
						// fit is the last row the paste would fill, and lastlocation the program
						// end after shifting the existing code down.
						int fit = first + copiedCells.length - 1;
						int lastlocation = copiedCells.length + endOfProgramIndex;
						// If the paste itself runs past row 175 nothing changes; if only the
						// shifted program would, the user is asked about overwriting and
						// editAction becomes PASTE_OVERWRITE.
						if(fit > 175) PWText.replaceRange("      Insufficient               space to               paste code                                            ",0,110);
							else if (lastlocation > 175){ //M Insufficient space for code without overwriting
								confirmText.setText("     Insufficient space in ROM without overwriting code - Overwrite existing code where necessary?   ");
								confirmationFrame.pack();
								confirmationFrame.setVisible(true);
								editAction = PASTE_OVERWRITE;
							}else{ //M Copy passed in Code
								//M -----------
								//M adjust from Start Location
								for(int i = endOfProgramIndex; i >= first; i--){
									// Rows move from the program end backwards, so each is copied
									// before anything overwrites it, and column 1 is skipped so
									// addresses stay with row numbers. With end 10, first 4 and
									// three copied rows, rows 4 to 10 move to 7 to 13 and the copy
									// fills 4 to 6.
									PRISM_ROM_Obj[i + copiedCells.length][0] = PRISM_ROM_Obj[i][0];
									for (int j=2; j<9; j++) PRISM_ROM_Obj[i + copiedCells.length][j] = PRISM_ROM_Obj[i][j];
								}
								//M -----------
								//M insert array
								for(int i = 0; i < copiedCells.length; i++){
									PRISM_ROM_Obj[first + i][0] = copiedCells[i][0];
									for (int j=2; j<9; j++) PRISM_ROM_Obj[first + i][j] = copiedCells[i][j];
								}
								// Pasting past the program makes the last pasted row the end;
								// pasting inside it grows the end by the copied length, to 13 in
								// the example above.
								if(first > endOfProgramIndex) endOfProgramIndex = fit;
								else endOfProgramIndex = lastlocation;
							}
				    }
					LabelChecker();
				}else if(editAction == PASTE_OVERWRITE){ //M If there's no space, overwrite existing code where necessary
				    if(PWTablePanel.getFirstRow() !=  -1){
				    	int first = findRealFirst(PWTablePanel.getFirstRow());
				    	PWTablePanel.deselectComboBox();
				    	PWTablePanel.setPosition(first);
						// shiftCells is the number of free rows after the program: an end of 170
						// leaves 5.
						int shiftCells = 175 - endOfProgramIndex; //M This could overwrite ROM operands!!! NOTE
                                			//M -----------
						//M adjust from Start Location
						if((shiftCells) >= copiedCells.length) System.out.println("Weird error - Says can't fit cells but seem to be able to");
						else{
							for(int i = endOfProgramIndex; i >= (endOfProgramIndex - shiftCells); i--){
								PRISM_ROM_Obj[i + shiftCells][0] = PRISM_ROM_Obj[i][0];
								for (int j=2; j<9; j++) PRISM_ROM_Obj[i + shiftCells][j] = PRISM_ROM_Obj[i][j];
							}
							//M -----------
							//M Insert array
							for(int i = 0; i < copiedCells.length; i++){
								PRISM_ROM_Obj[first + i][0] = copiedCells[i][0];
								for (int j=2; j<9; j++) PRISM_ROM_Obj[first + i][j] = copiedCells[i][j];
							}
							//M Replace up to two leftover operand cells after the pasted code with NOPs
							int nextCell = first + copiedCells.length + 1;
							if(nextCell < 176 && "Y".equals(PRISM_ROM_Obj[nextCell][6])){
								newNOP(nextCell);
								if(++nextCell < 176 && "Y".equals(PRISM_ROM_Obj[nextCell][6])) newNOP(nextCell);
							}
							endOfProgramIndex = 175;
						}
					}else System.out.println("thinks there is no selection");
					LabelChecker();
				}else if(editAction == REMOVE_SELECTION){ //M Remove Selection
				    PWTablePanel.deselectComboBox();
				    int first = findRealFirst(PWTablePanel.getFirstRow());
				    int last = findRealLast(PWTablePanel.getLastRow());
				    // howMany counts the selection after it has been widened to whole
				    // instructions.
				    int howMany = 1 + last - first;
				    
					
				    if(first!=-1){
				        // A selection reaching row 175 is turned into NOPs and the end moves to
				        // just before it; otherwise the rows below slide up by howMany and the
				        // freed rows at the bottom become NOPs.
				        if(last==175){ //M if its at the bottom make new NOPs
				            newNOPRange(first,175);
							if(first == 0) endOfProgramIndex= 0;
							else endOfProgramIndex= first -1;
				        }
				        else{
				            //M replace upper section
				            for(int i = last +1; i < 176; i ++){
				                PRISM_ROM_Obj[i-howMany][0] = PRISM_ROM_Obj[i][0];
				                for (int j=2; j<9; j++) PRISM_ROM_Obj[i-howMany][j] = PRISM_ROM_Obj[i][j];
				            }
				            //M add new lower section
				            for (int i = howMany ;i>0;i--){
				                newNOP(176-i);
							}
						checkIfNOPAtEndOfProgram();
				        }
				        LabelChecker();
				    }
				}else if(editAction == CLEAR_SELECTION){ //M Clear Selection
					// Clear Selection writes NOPs over the selected rows in place, without
					// shifting anything.
					newNOPRange(PWTablePanel.getFirstRow(), PWTablePanel.getLastRow());
				}else if(editAction == CLEAR_ALL){ //M Clear All cells
					// Clear All empties the ROM only; RAM values and labels stay.
					clearROM();
					endOfProgramIndex=0;

				}
				PWTablePanel.repaint();
				MainTablePanel.repaint();
                // PASTE_OVERWRITE is kept so the next Yes, answering the overwrite question, runs
                // that branch; every other action clears the pending code.
                if(editAction != PASTE_OVERWRITE) editAction=0;
			}
        
	        // No or closing the question drops the pending action.
	        if (event.getSource() == confirmCancelBtn){
				confirmationFrame.setVisible(false);
				editAction = 0;
			}	
	
	        if (event.getSource() == errorOKBtn)
	        {
				errorFrame.setVisible(false);
			}
				
	        if (event.getSource() == printButton){
				printIt();
			}	
			if (event.getSource() == copySelectionButton){ //M copy selection button
				PWText.replaceRange("                                                                                                              ",0,110);
				if(PWTablePanel.getFirstRow() != -1){//M check that user has selected something
					// Copy widens the selection to whole instructions, reselects that range so the
					// user sees it, and copies all nine columns of each row.
					int first = findRealFirst(PWTablePanel.getFirstRow());
					int last = findRealLast(PWTablePanel.getLastRow());
					PWTablePanel.deselectComboBox();
					PWTablePanel.setRange(first,last);
					copyInstructions(PWTablePanel.getFirstRow(),PWTablePanel.getLastRow());
				}else{
					PWText.replaceRange("     No Instructions           Selected                                                                       ",0,110);
					editAction = 0;
				}
			}
			
			if (event.getSource() == pasteSelectionButton){
				PWText.replaceRange("                                                                                                              ",0,110);
				// Paste needs both a target row and a filled copy buffer before it asks for
				// confirmation.
				if(PWTablePanel.getFirstRow() !=  -1){ //M check for selection to paste to
					int first = findRealFirst(PWTablePanel.getFirstRow());
					PWTablePanel.deselectComboBox();
					PWTablePanel.setPosition(first);
					if(copyBufferLoaded){ //M check for code in buffer to paste
						editAction = PASTE;	
						confirmText.setText("     Are you sure you want to insert the cells at the selected location?     ");
						confirmationFrame.pack();
						confirmationFrame.setVisible(true);
					}else PWText.replaceRange("   No Instructions       on clipboard              to paste                                                   ",0,110);
				} else PWText.replaceRange("     No Location         selected to              paste to                                                    ",0,110);
			}	
			
			if (event.getSource() == removeSelectionButton){
				PWText.replaceRange("                                                                                                              ",0,110);
				if(PWTablePanel.getFirstRow() !=  -1){ //M check that user has selected something
					int first = findRealFirst(PWTablePanel.getFirstRow());
				    int last = findRealLast(PWTablePanel.getLastRow());
                    PWTablePanel.deselectComboBox();
					PWTablePanel.setRange(first,last);
					confirmText.setText("     Are you sure you want to remove the selected cells?     ");
                    confirmationFrame.pack();
					confirmationFrame.setVisible(true);
					editAction = REMOVE_SELECTION;
				}else{
					PWText.replaceRange("     No Instructions           Selected                                                                       ",0,110);
					editAction = 0;
				}
			}

			if (event.getSource() == clearSelectionButton){
				PWText.replaceRange("                                                                                                              ",0,110);
				if(PWTablePanel.getFirstRow() !=  -1){
					int first = findRealFirst(PWTablePanel.getFirstRow());
					int last = findRealLast(PWTablePanel.getLastRow());
                    PWTablePanel.deselectComboBox();
					PWTablePanel.setRange(first,last);
					confirmText.setText("     Are you sure you want to clear the selected cells?     ");
					confirmationFrame.pack();
					confirmationFrame.setVisible(true);
					editAction = CLEAR_SELECTION;
				}else{
					PWText.replaceRange("     No Instructions           Selected                                                                       ",0,110);
					editAction = 0;
				}
			} 
			
			if (event.getSource() == clearAllButton){
				PWText.replaceRange("                                                                                                              ",0,110);
				confirmText.setText("     Are you sure you want to Clear All?     ");
                confirmationFrame.pack();
				confirmationFrame.setVisible(true);
				editAction = CLEAR_ALL;
			}

	        // The check box decides whether the RAM table's value column is editable.
	        if (event.getSource() == editRAMCheck) editRAM = editRAMCheck.isSelected();
		}
               
    /**
     * Finds the row for Insert or Remove Instruction and stores it in rowInsRem. On an operand row
     * it moves back to the owning instruction and both actions ask for confirmation; on an
     * instruction row an insert runs at once and only a removal asks.
     */
    public void verifyLocation(boolean insertInstr){ 
		String location = "";
		rowInsRem = PWTablePanel.getRow();
        if(rowInsRem == -1){
            PWText.replaceRange("     No Instruction            Selected                                                                       ",0,110);
            editAction = 0;
        }else{
			if("Y".equals(PRISM_ROM_Obj[rowInsRem][6])){
				rowInsRem = findRealFirst(rowInsRem);
				location = (String)PRISM_ROM_Obj[rowInsRem][1];
				if(editAction == INSERT_COMMAND){ //M Insert Instruction
					// location.substring(3, 5) takes the two hex digits after the three spaces, so
					// "   1F" gives "1F".
					confirmText.setText("     Do you want to insert an instruction before the " + PRISM_ROM_Obj[rowInsRem][3] + " at " + location.substring(3,5) + "?     ");
					confirmationFrame.pack();
				}else if(editAction == REMOVE_COMMAND){ //M Remove Instruction
					confirmText.setText("            Are you sure want to remove the " + PRISM_ROM_Obj[rowInsRem][3] + " at " + location.substring(3,5) + "?            ");
					confirmationFrame.pack();
				}
				confirmationFrame.setVisible(true);
			}else{
				if(editAction == INSERT_COMMAND){ //M Insert Instruction
					insertInstruction(rowInsRem);
					editAction = 0; //M insertion done, no confirmation needed
				}else{ //M Remove Instruction
                    location = (String)PRISM_ROM_Obj[rowInsRem][1];					
					confirmText.setText("            Are you sure want to remove the " + PRISM_ROM_Obj[rowInsRem][3] + " at " + location.substring(3,5) + "?            ");
					confirmationFrame.pack();
					confirmationFrame.setVisible(true);
				}
				// A direct insert can leave NOPs at the program end, so the end index is trimmed.
				checkIfNOPAtEndOfProgram();
			}
        }
	}
    
    public void insertInstruction(int row){
        // Refuses once the last ROM row already belongs to the program.
        if(endOfProgramIndex == 175) PWText.replaceRange("     Cannot insert                                      Program already      fills Memory                     ",0,110);
        else{   //M cycle thru and add each from row to 175 to one in front
			// Copies from the bottom up so each row is read before it is overwritten; the old row
			// 175 is dropped and column 1 stays with its row.
			for(int i=175; i>row; i--){
				PRISM_ROM_Obj[i][0] = PRISM_ROM_Obj[i-1][0];
				for (int j=2; j<9; j++) PRISM_ROM_Obj[i][j] = PRISM_ROM_Obj[i-1][j];
			}
	        newNOP(row);
			// Inserting past the end makes this row the end; inside the program the end moves down
			// one, so end 10 becomes 11.
			if(row > endOfProgramIndex) endOfProgramIndex= row;
			else endOfProgramIndex++;
			PWTablePanel.repaint();
		}
	}
	
	/**
	 * Same shift as insertInstruction but opens an operand row and reports success, so
	 * PWCellChanged can undo an instruction change that has no room; row 176 would mean an
	 * instruction in the last row with nowhere for its operand.
	 */
	public boolean insertRow(int row){ //M insert a row at row without overwriting the current one
		boolean successful = true;
        if(endOfProgramIndex == 175){
			 PWText.replaceRange("     Cannot insert                                      Program already      fills Memory                     ",0,110);	
			 successful = false;	
		}else if(row == 176){PWText.replaceRange("    Cannot insert                                       No room for the        operand                        ",0,110); successful = false;
		}else{   //M cycle thru and add each from row to 175 to one in front
			for(int i=175; i>row; i--){
				PRISM_ROM_Obj[i][0] = PRISM_ROM_Obj[i-1][0];
				for (int j=2; j<9; j++) PRISM_ROM_Obj[i][j] = PRISM_ROM_Obj[i-1][j];
			}
	        newOperand(row);
			if(successful){
				if(row > endOfProgramIndex) endOfProgramIndex= row;
				else endOfProgramIndex++;
			}
			PWTablePanel.repaint();
		}
        return successful;						
    }
    
    /**
     * Moves every later row up by one over the removed row and puts a NOP in row 175; the end
     * index drops by one but not below 0.
     */
    public  void removeInstruction(int row){
        for(int i = row; i<175; i++){
			PRISM_ROM_Obj[i][0] = PRISM_ROM_Obj[i+1][0];
			for (int j=2; j<9; j++) PRISM_ROM_Obj[i][j] = PRISM_ROM_Obj[i+1][j];
		}
	    newNOP(175);
	    if(endOfProgramIndex >0) endOfProgramIndex--;
	}

	/**
	 * Turns the row into an empty NOP; column 1, the address, is left alone.
	 */
	public  void newNOP(int NOProw){ 	
        PRISM_ROM_Obj[NOProw][0] = "";   //M Comment Box   
	    PRISM_ROM_Obj[NOProw][2] = "   0"; //M JMP X Location
	    PRISM_ROM_Obj[NOProw][3] = "NOP"; //M Instruction
	    PRISM_ROM_Obj[NOProw][4] = "";   //M Operand X
	    PRISM_ROM_Obj[NOProw][5] = "";   //M Operand Y
	    PRISM_ROM_Obj[NOProw][6] = "N";  //M Needs Operands
	    PRISM_ROM_Obj[NOProw][7] = "0";  //M # Operands
	    PRISM_ROM_Obj[NOProw][8] = "N";  //M Logging      	
	}

    /**
     * Marks the row as an operand slot with the value "   X" until an operand resolves it;
     * readMemory stops a run that reaches such a row.
     */
    public  void newOperand(int operandRow){
        PRISM_ROM_Obj[operandRow][0] = "";   //M Comment Box
        PRISM_ROM_Obj[operandRow][2] = "   X"; //M JMP X Location
        PRISM_ROM_Obj[operandRow][3] = "";   //M Instruction
        PRISM_ROM_Obj[operandRow][4] = "";   //M Operand X
        PRISM_ROM_Obj[operandRow][5] = "";   //M Operand Y
        PRISM_ROM_Obj[operandRow][6] = "Y";  //M Needs Operands
        PRISM_ROM_Obj[operandRow][7] = "0";  //M # Operands
        PRISM_ROM_Obj[operandRow][8] = "N";  //M Logging      
    }

    /**
     * Removing and then inserting at the same row leaves a NOP there with the rows below as they
     * were, then trims trailing NOPs from the end index.
     */
    public void replaceWithNOP(int replaceRow){
        removeInstruction(replaceRow); 
        insertInstruction(replaceRow);
	    checkIfNOPAtEndOfProgram();
	}
	
	/**
	 * Moves the end back over rows that hold opcode 0 and are not operand rows. An operand row
	 * holding 0, such as the operand of LDAI 0, has column 6 "Y" and stops the walk; walking past
	 * row 0 gives -1, which is clamped back to 0.
	 */
	public void checkIfNOPAtEndOfProgram(){
		if(("   0".equals(PRISM_ROM_Obj[endOfProgramIndex][2]))&&
		   ("N".equals(PRISM_ROM_Obj[endOfProgramIndex][6]))){
			endOfProgramIndex--;
			while((endOfProgramIndex>=0)&&
			      ("   0".equals(PRISM_ROM_Obj[endOfProgramIndex][2]))&&
                  ("N".equals(PRISM_ROM_Obj[endOfProgramIndex][6]))) endOfProgramIndex--;
		}
		if(endOfProgramIndex == -1) endOfProgramIndex=0;
	}

	/**
	 * Reuses the single error frame: the two lines replace any earlier message before it is shown.
	 */
	public void errorBox(String input1, String input2){
		errorText1.setText(input1);
		errorText2.setText(input2);
		errorFrame.setVisible(true);
	}
    
    /**
     * Used for both lists and tables; each path lets the default renderer set up the label for the
     * cell and then adjusts the colours from the cell text.
     */
    class RedCellRenderer implements ListCellRenderer, TableCellRenderer{
		DefaultListCellRenderer listRenderer = new DefaultListCellRenderer();
		DefaultTableCellRenderer tableRenderer = new DefaultTableCellRenderer();
		
		private void configureRenderer(JLabel renderer, Object value){
			// Every cell this renderer draws must hold a String, or the cast fails.
			String thatCell = (String)value;
			renderer.setText((String)value);
			// "   X" and " ???" are the unresolved markers, drawn bold red so the user can see
			// what still needs an operand.
			if((thatCell.equals("   X"))||
			   (thatCell.equals(" ???"))){
				renderer.setFont(new Font("Serif", Font.BOLD, 12));
				renderer.setForeground(Color.RED);
			}else renderer.setForeground(Color.BLACK);
			// Only cells holding extraMessage get the extraColor background.
			if(thatCell.equals(extraMessage)){
				System.out.println("hit it");
				renderer.setBackground(extraColor);
			}		
		}
		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus){
			listRenderer =(DefaultListCellRenderer)listRenderer.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
			configureRenderer(listRenderer, value);
			return listRenderer;
		}
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column){
			tableRenderer =(DefaultTableCellRenderer)tableRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row,column);
			configureRenderer(tableRenderer, value);
			return tableRenderer;
		}
	}


    public class stateWiresPanel extends JPanel {

        /**
         * Redraws the whole diagram for the current frame size: every coordinate is a fraction
         * times width or height, so resizing the frame rescales it. The panel resizes itself to
         * the frame less 8 by 34 pixels, clears to its background, draws the connecting lines,
         * arcs and filled triangle arrowheads in black, then the nine ovals and their text panels.
         */
        @Override
        public void paintComponent(Graphics g1) {
            int thickness, thickHeight, thickWidth, labelsize;
            int width = stateFrame.getWidth() - 8, height = stateFrame.getHeight() - 34, XDiameter, YDiameter;
            setSize(width, height);
            Color c = g1.getColor();
            g1.setColor(this.getBackground());
            g1.fillRect(0, 0, width, height);
            g1.setColor(c);
            g1.setColor(Color.BLACK);
            thickHeight = height;
            thickWidth = width;
            g1.drawLine((int) (0.050666666666666665 * width), (int) (0.09591836734693877 * thickHeight), (int) (0.5186666666666667 * width), (int) (0.09591836734693877 * thickHeight));
            int[] coordsX = {(int) (0.5186666666666667 * width), (int) (0.5066666666666667 * width), (int) (0.5066666666666667 * width)};
            int[] coordsY = {(int) (0.09591836734693877 * height), (int) (0.08979591836734693 * height), (int) (0.10204081632653061 * height)};
            g1.fillPolygon(coordsX, coordsY, 3);
            g1.drawLine((int) (0.9466666666666667 * width), (int) (0.09591836734693877 * thickHeight), (int) (0.6666666666666666 * width), (int) (0.09591836734693877 * thickHeight));
            coordsX[0] = (int) (0.6666666666666666 * width);
            coordsX[1] = (int) (0.6786666666666666 * width);
            coordsX[2] = (int) (0.6786666666666666 * width);
            coordsY[0] = (int) (0.09591836734693877 * height);
            coordsY[1] = (int) (0.08979591836734693 * height);
            coordsY[2] = (int) (0.10204081632653061 * height);
            g1.fillPolygon(coordsX, coordsY, 3);
            g1.drawLine((int) (0.38266666666666665 * width), (int) (0.5316326530612245 * thickHeight), (int) (0.050666666666666665 * width), (int) (0.5316326530612245 * thickHeight));
            coordsX[0] = (int) (0.050666666666666665 * width);
            coordsX[1] = (int) (0.042666666666666665 * width);
            coordsX[2] = (int) (0.058666666666666666 * width);
            coordsY[0] = (int) (0.5316326530612245 * height);
            coordsY[1] = (int) (0.5408163265306123 * height);
            coordsY[2] = (int) (0.5408163265306123 * height);
            g1.fillPolygon(coordsX, coordsY, 3);
            g1.drawLine((int) (0.8306666666666667 * width), (int) (0.5806122448979592 * thickHeight), (int) (0.9466666666666667 * width), (int) (0.5806122448979592 * thickHeight));
            g1.drawLine((int) (0.388 * width), (int) (0.9622448979591837 * thickHeight), (int) (0.050666666666666665 * width), (int) (0.9622448979591837 * thickHeight));
            g1.drawLine((int) (0.6666666666666666 * width), (int) (0.3051020408163265 * thickHeight), (int) (0.9466666666666667 * width), (int) (0.3051020408163265 * thickHeight));
            g1.drawLine((int) (0.050666666666666665 * thickWidth), (int) (0.09591836734693877 * height), (int) (0.050666666666666665 * thickWidth), (int) (0.9622448979591837 * height));
            g1.drawLine((int) (0.9466666666666667 * thickWidth), (int) (0.5806122448979592 * height), (int) (0.9466666666666667 * thickWidth), (int) (0.09591836734693877 * height));
            g1.drawLine((int) (0.9466666666666667 * thickWidth), (int) (0.5806122448979592 * height), (int) (0.9466666666666667 * thickWidth), (int) (0.09591836734693877 * height));
            g1.drawLine((int) (0.38266666666666665 * thickWidth), (int) (0.5081632653061224 * height), (int) (0.38266666666666665 * thickWidth), (int) (0.5316326530612245 * height));
            g1.drawLine((int) (0.18266666666666667 * thickWidth), (int) (0.5081632653061224 * height), (int) (0.18266666666666667 * thickWidth), (int) (0.5316326530612245 * height));
            g1.drawLine((int) (0.8306666666666667 * thickWidth), (int) (0.5622448979591836 * height), (int) (0.8306666666666667 * thickWidth), (int) (0.5806122448979592 * height));
            g1.drawLine((int) (0.388 * thickWidth), (int) (0.9387755102040817 * height), (int) (0.388 * thickWidth), (int) (0.9622448979591837 * height));
            g1.drawLine((int) (0.18666666666666668 * thickWidth), (int) (0.9387755102040817 * height), (int) (0.18666666666666668 * thickWidth), (int) (0.9622448979591837 * height));
            g1.drawLine((int) (0.5933333333333334 * thickWidth), (int) (0.1520408163265306 * height), (int) (0.5933333333333334 * thickWidth), (int) (0.24897959183673468 * height));
            coordsX[0] = (int) (0.5933333333333334 * width);
            coordsX[1] = (int) (0.5853333333333334 * width);
            coordsX[2] = (int) (0.6013333333333334 * width);
            coordsY[0] = (int) (0.24897959183673468 * height);
            coordsY[1] = (int) (0.23979591836734693 * height);
            coordsY[2] = (int) (0.23979591836734693 * height);
            g1.fillPolygon(coordsX, coordsY, 3);
            g1.drawLine((int) (0.5933333333333334 * thickWidth), (int) (0.363265306122449 * height), (int) (0.5933333333333334 * thickWidth), (int) (0.45 * height));
            coordsY[0] = (int) (0.45 * height);
            coordsY[1] = (int) (0.44081632653061226 * height);
            coordsY[2] = (int) (0.44081632653061226 * height);
            g1.fillPolygon(coordsX, coordsY, 3);
            g1.drawLine((int) (0.5933333333333334 * thickWidth), (int) (0.5622448979591836 * height), (int) (0.5933333333333334 * thickWidth), (int) (0.6316326530612245 * height));
            coordsY[0] = (int) (0.6316326530612245 * height);
            coordsY[1] = (int) (0.6224489795918368 * height);
            coordsY[2] = (int) (0.6224489795918368 * height);
            g1.fillPolygon(coordsX, coordsY, 3);
            g1.drawArc((int) (0.19733333333333333 * width), (int) (0.2530612244897959 * height), (int) (0.5133333333333333 * width), (int) (0.28775510204081634 * height), 70, 105);
            g1.drawArc((int) (0.37066666666666664 * width), (int) (0.2826530612244898 * height), (int) (0.25866666666666666 * width), (int) (0.45408163265306123 * height), 80, 70);
            g1.drawArc((int) (0.568 * width), (int) (0.4 * height), (int) (0.288 * width), (int) (0.45408163265306123 * height), 52, 78);
            g1.drawArc((int) (0.2 * width), (int) (0.6479591836734694 * height), (int) (0.6173333333333333 * width), (int) (0.4897959183673469 * height), 85, 80);
            coordsX[0] = (int) (0.212 * width);
            coordsX[1] = (int) (0.212 * width);
            coordsX[2] = (int) (0.22 * width);
            coordsY[0] = (int) (0.8275510204081633 * height);
            coordsY[1] = (int) (0.8132653061224491 * height);
            coordsY[2] = (int) (0.8183673469387756 * height);
            g1.fillPolygon(coordsX, coordsY, 3);
            g1.drawArc((int) (0.37066666666666664 * width), (int) (0.6938775510204082 * height), (int) (0.256 * width), (int) (0.5224489795918368 * height), 80, 70);
            coordsX[0] = (int) (0.388 * width);
            coordsX[1] = (int) (0.388 * width);
            coordsX[2] = (int) (0.396 * width);
            g1.fillPolygon(coordsX, coordsY, 3);
            coordsY[0] = (int) (0.3948979591836735 * height);
            coordsY[1] = (int) (0.3806122448979592 * height);
            coordsY[2] = (int) (0.38571428571428573 * height);
            g1.fillPolygon(coordsX, coordsY, 3);
            coordsX[0] = (int) (0.196 * width);
            coordsX[1] = (int) (0.196 * width);
            coordsX[2] = (int) (0.20400000000000001 * width);
            coordsY[1] = (int) (0.3806122448979592 * height);
            g1.fillPolygon(coordsX, coordsY, 3);
            coordsX[0] = (int) (0.8013333333333333 * width);
            coordsX[1] = (int) (0.8013333333333333 * width);
            coordsX[2] = (int) (0.7933333333333333 * width);
            coordsY[0] = (int) (0.45408163265306123 * height);
            coordsY[1] = (int) (0.43979591836734694 * height);
            coordsY[2] = (int) (0.4448979591836735 * height);
            g1.fillPolygon(coordsX, coordsY, 3);
            // Oval sizes are twice the radius fractions: a 228-pixel panel width gives 2 *
            // (int)17.3 = 34 pixels.
            XDiameter = 2 * (int) (0.076 * width);
            YDiameter = 2 * (int) (0.058163265306122446 * height);
            // The label font is 2.3% of the smaller of width and three quarters of height; 228 by
            // 303 gives min(228, 227) = 227 and a font size of 5.
            labelsize = (int) (0.023 * Math.min(width, (int) (0.75 * height)));
            for (int i = 0; i < 9; i++) {
                // The current state gets a red ring 4 pixels thick and the others a black ring of
                // 2, drawn as a filled outer oval covered by a white oval inset by that thickness.
                if (state == i) {
                    thickness = 4;
                    g1.setColor(Color.RED);
                } else {
                    thickness = 2;
                    g1.setColor(Color.BLACK);
                }
                g1.fillOval((int) ((circleCenterX[i] - 0.076) * width), (int) ((circleCenterY[i] - 0.058163265306122446) * height), XDiameter, YDiameter);
                g1.setColor(Color.WHITE);
                g1.fillOval((int) ((circleCenterX[i] - 0.076) * width) + thickness, (int) ((circleCenterY[i] - 0.058163265306122446) * height) + thickness, XDiameter - 2 * thickness, YDiameter - 2 * thickness);
                text1Label[i].setFont(new Font("Serif", Font.BOLD, labelsize));
                text2Label[i].setFont(new Font("Serif", Font.BOLD, labelsize));
                text3Label[i].setFont(new Font("Serif", Font.BOLD, labelsize));
                // The text offsets are 0.6 times the radii (0.0456 = 0.6 * 0.076), so the box,
                // sized at 60% of the diameters, is centred in its oval.
                textPanel[i].setLocation((int) ((circleCenterX[i] - 0.045599999999999995) * width), (int) ((circleCenterY[i] - 0.034897959183673465) * height));
                textPanel[i].setSize((int) (XDiameter * 0.6), (int) (YDiameter * 0.6));
            }
            for (int i = 0; i < 6; i++) {
                stateDiagramLabel[i].setFont(new Font("Serif", Font.BOLD, (int) (labelsize / 1.5)));
                stateLabelPanel[i].setLocation((int) (STATE_LABEL_LOCATION_X[i] * width), (int) (STATE_LABEL_LOCATION_Y[i] * height));
                stateLabelPanel[i].setSize(width / 7, height / 20);
            }
            // Label 4 holds the longest transition text, so its panel gets a fifth of the width
            // instead of a seventh.
            stateLabelPanel[4].setSize(width / 5, height / 20);
        }
    }

    /**
     * Before filling the range with NOPs, the instructions at both ends are cleared whole, so a
     * range cutting through an instruction leaves none of its rows behind; -1 means nothing is
     * selected.
     */
    public void newNOPRange(int firstRow, int lastRow) {
        if (firstRow != -1) {
            findDeleteInstruction(firstRow);
            findDeleteInstruction(lastRow);
            for (int row = firstRow; row <= lastRow; row++) {
                newNOP(row);
            }
            checkIfNOPAtEndOfProgram();
            PWTablePanel.repaint();
            MainTablePanel.repaint();
        }
    }

    /**
     * NOPs the instruction owning the row and its operand rows; column 7 gives the count, so a
     * two-operand instruction clears three rows.
     */
    public void findDeleteInstruction(int row) {
        int index = findRealFirst(row);
        for (int i = convertINToDecimal((String) PRISM_ROM_Obj[index][7]); i >= 0; i--) {
            newNOP(index + i);
        }
    }

    /**
     * Walks back over at most two operand rows to reach the instruction, since instructions carry
     * up to two operands; a third operand row, or a walk past row 0, puts an error in the message
     * area, and the latter returns -1.
     */
    public int findRealFirst(int firstRow) {
        int realFirstRow = firstRow;
        if (firstRow != -1) {
            if ("Y".equals(PRISM_ROM_Obj[realFirstRow][6])) {
                realFirstRow -= 1;
                if (realFirstRow < 0) {
                    PWText.replaceRange("      Major error          because first       location is locked       like it is an               operand!  ",
                            0, 110);
                } else if ("Y".equals(PRISM_ROM_Obj[realFirstRow][6])) {
                    realFirstRow -= 1;
                    if (realFirstRow < 0) {
                        PWText.replaceRange("      Major error          because first       location is locked       like it is an               operand!  ",
                                0, 110);
                    } else if ("Y".equals(PRISM_ROM_Obj[realFirstRow][6])) {
                        PWText.replaceRange("      Major error          because three          oprands in              rowInsRem!                          ",
                                0, 110);
                    }
                }
            }
        }
        return realFirstRow;
    }

    /**
     * Extends forward over up to two operand rows so a selection ends on the last row of its
     * instruction, never past row 175.
     */
    public int findRealLast(int lastRow) {
        int realLastRow = lastRow;
        if (lastRow != -1 && realLastRow != 175) {
            if ("Y".equals(PRISM_ROM_Obj[realLastRow + 1][6])) {
                realLastRow += 1;
                if (realLastRow != 175) {
                    if ("Y".equals(PRISM_ROM_Obj[realLastRow + 1][6])) {
                        realLastRow += 1;
                    }
                }
            }
        }
        return realLastRow;
    }

    /**
     * Copies all nine columns of each row from firstRow to lastRow into a new copiedCells array,
     * replacing any earlier copy, and marks the buffer as loaded.
     */
    public void copyInstructions(int firstRow, int lastRow) {
        if (firstRow == -1) {
            PWText.replaceRange("     No Instructions           Selected                                                                       ",
                    0, 110);
            editAction = 0;
        } else {
            int numberToCopy = 1 + lastRow - firstRow;
            copiedCells = new Object[numberToCopy][9];
            for (int i = 0; i < numberToCopy; i++) {
                for (int j = 0; j < 9; j++) {
                    copiedCells[i][j] = PRISM_ROM_Obj[firstRow + i][j];
                }
            }
            copyBufferLoaded = true;
        }
    }

    /**
     * Re-resolves every two-operand instruction before endOfProgramIndex against the current ROM
     * and RAM labels, with the same search and nibble split as the operand branch of
     * PWCellChanged; unresolved references get "   X" in both operand rows.
     */
    public void LabelChecker() {
        int index, MSB, LSB, location;
        boolean found;
        int numOperands = 0;
        String operand;

        // Rows are checked in order, and column 7 is read on every row, including operand rows,
        // which hold 0 and are skipped.
        for (index = 0; index < endOfProgramIndex; index++) {
            numOperands = convertINToDecimal((String) PRISM_ROM_Obj[index][7]);
            if (numOperands == 2) {
                operand = (String) PRISM_ROM_Obj[index][4];

                found = false;
                int count = 0;
                location = 0;
                for (int i = 0; i < 176; i++) {
                    if (operand.equals(PRISM_ROM_Obj[i][0])) {
                        if (!found) {
                            count = 1;
                            found = true;
                            location = i;
                        } else {
                            count++;
                        }
                    }
                }
                for (int i = 0; i < 80; i++) {
                    if (operand.equals(PRISM_RAM_Obj[i][0])) {
                        if (!found) {
                            count = 1;
                            found = true;
                            location = i + 176;
                        } else {
                            count++;
                        }
                    }
                }
                if (count > 1) {
                    PWText.replaceRange(" Multiple versions       of some labels              found                 First instance           was used  ",
                            0, 110);
                }
                if (found) {
                    // A label at ROM row 32 gives MSB 2 and LSB 0, so the operand rows get "   0"
                    // and "   2".
                    MSB = location / 16;
                    LSB = location - (MSB * 16);
                    PRISM_ROM_Obj[index + 1][2] = "   " + HEX_OPTIONS[LSB];
                    PRISM_ROM_Obj[index + 2][2] = "   " + HEX_OPTIONS[MSB];
                } else {
                    PWText.replaceRange("     Some labels             not found                                                                        ",
                            0, 110);
                    PRISM_ROM_Obj[index + 1][2] = "   X";
                    PRISM_ROM_Obj[index + 2][2] = "   X";
                }
            }
        }
    }   //end LabelChecker

    /**
     * Prints only if the user confirms the print dialog; a PrinterException is shown in the error
     * frame.
     */
    public void printIt() {
        PrinterJob printJob;
        boolean doPrint;
        printJob = PrinterJob.getPrinterJob();
        printJob.setPrintable(new printPRISM());
        doPrint = printJob.printDialog();
        if (doPrint) {
            try {
                printJob.print();
            } catch (PrinterException pe) {
                errorBox("Program not printed", pe.getMessage());
            }
        }
    }

    class printPRISM implements Printable {

        /**
         * Prints ROM rows 0 to endOfProgramIndex, 90 rows per page. With end 100, page 0 prints
         * rows 0 to 89, page 1 prints 90 to 100 since maxLine is min(10, 89), and page 2 returns
         * NO_SUCH_PAGE because 2 > 100 / 90.
         */
        public int print(Graphics g, PageFormat pf, int page) throws
                PrinterException {
            int i1, maxLine, linesPerPage;
            Graphics2D g2d;

            printFontSize = 8;
            linesPerPage = 90;
            if (page > endOfProgramIndex / linesPerPage) {
                return NO_SUCH_PAGE;
            }
            maxLine = Math.min(endOfProgramIndex - linesPerPage * page, linesPerPage - 1);
            g2d = (Graphics2D) g;
            g2d.translate(pf.getImageableX(), pf.getImageableY());
            g.setFont(new Font("Serif", Font.BOLD, printFontSize));
            for (i1 = 0; i1 <= maxLine; i1++) {
                // Six columns at fixed x positions, 7 points per row from y 100, with a dashed
                // line under every sixteenth row on the page.
                g.drawString((String) PRISM_ROM_Obj[i1 + page * linesPerPage][0], 40, 100 + i1 * 7);
                g.drawString((String) PRISM_ROM_Obj[i1 + page * linesPerPage][1], 90, 100 + i1 * 7);
                g.drawString((String) PRISM_ROM_Obj[i1 + page * linesPerPage][2], 110, 100 + i1 * 7);
                g.drawString((String) PRISM_ROM_Obj[i1 + page * linesPerPage][3], 130, 100 + i1 * 7);
                g.drawString((String) PRISM_ROM_Obj[i1 + page * linesPerPage][4], 160, 100 + i1 * 7);
                g.drawString((String) PRISM_ROM_Obj[i1 + page * linesPerPage][5], 210, 100 + i1 * 7);
                if ((i1 + 1) % 16 == 0) {
                    g.drawString("---------------------------------------------------------------------------------------------------------", 30, 103 + i1 * 7);
                }
            }
            return PAGE_EXISTS;
        }
    } /* end printPRISM       */

    class MyEditor extends DefaultCellEditor {

        JTextField jtf;

        public MyEditor() {
            super(new JTextField());
        }

        /**
         * Selects the cell text when editing starts so typing replaces it, and empties a " ???"
         * marker so the user never types around it.
         */
        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
            // The textfield is stored for selection later.
            Component c = super.getTableCellEditorComponent(table, value, isSelected, row, column);
            if (c instanceof JTextField) {
                jtf = (JTextField) c;
                jtf.selectAll();

                // If the cell holds the placeholder " ???", clear it ready
                // to be typed over.
                if (" ???".equals(jtf.getText())) {
                    jtf.setText("");
                }
            }
            // Return the modified component.
            return c;
        }
    }

} /* End PRISM_1_2_2   */
