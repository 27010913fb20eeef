package PRISM_1_2;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionListener;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PRISM_1_2_2 implements ActionListener {

    private Thread application;

    // GUI components:
    public static final String[] HEX_OPTIONS = { "0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "A", "B", "C", "D", "E", "F" };

    private JFrame programmingWizardFrame;

    private JLabel showIR;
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

    private PRISMTableMainPanel MainTablePanel;

    private PRISMRAMTableMainPanel MainRAMTablePanel;

    private JFrame stateFrame2;

    // Internal registers of the CPU:
    private int addressBus = 0;
    private byte dataBus = 0; // a byte is the size a data bus would be
    // since each instruction is a byte.
    private byte opSel = 0;
    private byte accumulator = 0;
    private byte instructionRegister = 0;
    private byte MARHi = 0;
    private byte MARLo = 0;
    private int programCounter = 0; // must be int since there are 176 addresses

    // Data structures:
    public Object[][] PRISM_ROM_Obj = new Object[176][9];
    public Object[][] PRISM_RAM_Obj = new Object[80][4]; // second index:
                                                         // "Data", "Registers",
                                                         // "Value", "Which var"
    private int endOfProgramIndex = 0; // index of last instruction
    public String[] inPort = { "0", "0", "0", "0" }; // input buffer for input
                                                     // user instruction.

    public byte[] outPort = { 0, 0, 0, 0 }; // output buffer
    // when out instruction executes.
    public byte[] ALU = { 0, 0, 0, 0, 0, 0, 0, 0 }; // array to
                                                    // store
                                                    // all of
                                                    // the
                                                    // ALU
                                                    // values.
                                                    // index
                                                    // corresponds
                                                    // with
                                                    // operand
                                                    // select
                                                    // value.

    // flags:
    private boolean stopRun = true;

    public boolean getStopped() {
        return stopRun;
    }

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
        MainTablePanel.setSize(250, 400);
        MainTablePanel.setOpaque(false);
        MainTablePanel.setPosition();

        MainRAMTablePanel = new PRISMRAMTableMainPanel();// Holds the RAM area
                                                         // table and all of its
                                                         // sub components.
        MainRAMTablePanel.setLocation(625, 555);
        MainRAMTablePanel.setSize(275, 114);
        MainRAMTablePanel.setOpaque(false);

        showOpSel = new JLabel(" ");
        showOpSel.setText("" + convertToHex(opSel));
        showOpSel.setForeground(Color.BLUE);
        showOpSel.setFont(new Font("Serif", Font.BOLD, 16));
        opSelPanel.add(showOpSel);
    }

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

    public void turnOnStateWindow() {
        if (!stateFrame2.isShowing()) {
            stateFrame2.setVisible(true);
            stateFrame2.setAlwaysOnTop(true);
        } else {
            stateFrame2.setVisible(false);
        }
    }

    public void turnOnProgrammingWizardWindow() {
        if (!programmingWizardFrame.isShowing()) {
            programmingWizardFrame.setVisible(true);
        } else {
            programmingWizardFrame.setVisible(false);
        }
    }

    public void loadTestProgram() {
        inPort[1] = "3";
        showIn[1].setSelectedIndex(convertINToDecimal(inPort[1]));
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
        endOfProgramIndex = 50;
        for (int i = 0; i < 51; i++) {
            PRISM_ROM_Obj[i][0] = temp[i][0];
            for (int j = 1; j < 8; j++) {
                PRISM_ROM_Obj[i][j + 1] = temp[i][j];
            }
        }
        PRISM_RAM_Obj[0][0] = "var1";
        PRISM_RAM_Obj[0][2] = "   3";
        PRISM_RAM_Obj[0][3] = "var1";
        PRISM_RAM_Obj[16][0] = "var2";
        PRISM_RAM_Obj[16][2] = "   3";
        PRISM_RAM_Obj[16][3] = "var2";
        PRISM_RAM_Obj[1][0] = "var3";
        PRISM_RAM_Obj[1][2] = "   7";
        PRISM_RAM_Obj[1][3] = "var3";
        PRISM_Reset();
    }

    /**
     * sleep method to sleep certain amounts of time between each instruction.
     * 
     * @param millis
     */
    public void sleep(int millis) {
        synchronized (application) {
            try {
                application.sleep(millis);
            } catch (InterruptedException e) {}
        }
    }

    public class ALTZPanel extends JPanel {
        public void paint(Graphics g) {
            int thickness = 3;
            g.setColor(Color.RED);
            int arcCenterx1 = 200;
            int radiusOuterS = 10;
            int yCoord = 506;
            g.drawLine(451, 311, 451, 505);
            for (int i = 0; i < thickness; i++) {
                g.drawLine(209, yCoord + i, 452, yCoord + i);
                g.drawLine(30, yCoord + i, 200, yCoord + i);
                g.drawArc(arcCenterx1, yCoord - 2 - i, radiusOuterS, radiusOuterS, 15, 150);
            }
            thickness = 2;
            g.setColor(Color.BLUE);
            yCoord = 372;
            int arcCenterx3 = 447;
            for (int i = 0; i < thickness; i++) {
                g.drawArc(arcCenterx3, yCoord - i, radiusOuterS, radiusOuterS, 15, 150);
            }
        }
    }

    public class AEQZPanel extends JPanel {
        public void paint(Graphics g) {
            int thickness = 3;
            int arcCenterx1 = 200;
            int radiusOuterS = 10;
            int radiusOuter = 10;
            g.setColor(Color.RED);
            int yCoord = 488;
            for (int i = 0; i < thickness; i++) {
                g.drawLine(209, yCoord + i, 391, yCoord + i);
                g.drawLine(30, yCoord + i, 200, yCoord + i);
                g.drawArc(arcCenterx1, yCoord - 2 - i, radiusOuterS, radiusOuterS, 15, 150);
            }
        }
    }

    public class IRLdPanel extends JPanel {
        public void paint(Graphics g) {
            int yCoord = 40;
            int thickness = 3;
            g.setColor(Color.RED);
            for (int i = 0; i < thickness; i++) {
                g.drawLine(8, yCoord + i, 99, yCoord + i);
            }
        }
    }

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
                g.drawLine(196 + i, 127, 196 + i, 154);
                g.drawLine(197, yCoord + 26 + i, 204, yCoord + 26 + i);
                g.drawArc(arcCenterx1, yCoord - 2 - i, radiusOuterS, radiusOuterS, 15, 150);
                g.drawArc(arcCenterx2, yCoord - 6 - i, radiusOuterL, radiusOuterL, 10, 160);
                g.drawArc(arcCenterx3, yCoord - 2 - i, radiusOuterS, radiusOuterS, 15, 150);
            }
        }
    }

    public class MARHiLdPanel extends JPanel {
        public void paint(Graphics g) {
            int thickness = 3;
            int arcCenterx1 = 18;
            int arcCenterx2 = 73;
            int radiusOuterS = 10;
            int radiusOuterL = 16;
            g.setColor(Color.RED);
            int yCoord = 152;
            for (int i = 0; i < thickness; i++) {
                g.drawLine(11, yCoord + i, 18, yCoord + i);
                g.drawLine(27, yCoord + i, 72, yCoord + i);
                g.drawLine(88, yCoord + i, 99, yCoord + i);
                g.drawArc(arcCenterx1, yCoord - 2 - i, radiusOuterS, radiusOuterS, 15, 150);
                g.drawArc(arcCenterx2, yCoord - 6 - i, radiusOuterL, radiusOuterL, 10, 160);
            }
        }
    }

}
