package PRISM_1_2;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import javax.swing.DefaultCellEditor;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class PRISM_1_2_2 implements ActionListener {

    //Hex convertor look-up-table matching Bytes to visible HEX
    public static final String HEX_OPTIONS[] = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "A", "B", "C", "D", "E", "F"};

    //Stores the current state
    private byte state = 0;

    private int endOfProgramIndex = 0;
    
    //Objects that hold the RAM data in rows and columns
    public Object[][] PRISM_RAM_Obj = new Object[80][4];

    //Objects that hold the PRISM_ROM data in rows and columns
    public Object[][] PRISM_ROM_Obj = new Object[176][9];

    //Tells what edit action is to be taken
    private byte editAction = 0;

    public Object[][] copiedCells;

    private boolean copyBufferLoaded = false;

    //Font size used when printing
    private int printFontSize;

    //A bunch of elements used by the program
    private PRISMTableMainPanel MainTablePanel;
    private PRISMTablePWPanel PWTablePanel;
    private JTextArea PWText;
    public static final double[] STATE_LABEL_LOCATION_X = {0.18266666666666667, 0.42, 0.72, 0.6666666666666666, 0.13333333333333333, 0.42};
    public static final double[] STATE_LABEL_LOCATION_Y = {0.23979591836734693, 0.35714285714285715, 0.2602040816326531, 0.3622448979591837, 0.673469387755102, 0.7653061224489796};
    public static final double[] circleCenterX = {0.5933333333333334, 0.5933333333333334, 0.18266666666666667, 0.38266666666666665, 0.5933333333333334, 0.5933333333333334, 0.8306666666666667, 0.18666666666666668, 0.388};
    public static final double[] circleCenterY = {0.09591836734693877, 0.3051020408163265, 0.4520408163265306, 0.4520408163265306, 0.5061224489795918, 0.6877551020408164, 0.5061224489795918, 0.8826530612244898, 0.8826530612244898};
    private JFrame stateFrame2;
    private JLabel[] text1Label;
    private JLabel[] text2Label;
    private JLabel[] text3Label;
    private JPanel[] textPanel;
    private JLabel[] stateDiagramLabel;
    private JPanel[] stateLabelPanel;


    public class stateWiresPanel extends JPanel {

        @Override
        public void paintComponent(Graphics g1) {
            int thickness, thickHeight, thickWidth, labelsize;
            int width = stateFrame2.getWidth() - 8, height = stateFrame2.getHeight() - 34, XDiameter, YDiameter;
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
            XDiameter = 2 * (int) (0.076 * width);
            YDiameter = 2 * (int) (0.058163265306122446 * height);
            labelsize = (int) (0.023 * Math.min(width, (int) (0.75 * height)));
            for (int i = 0; i < 9; i++) {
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
                textPanel[i].setLocation((int) ((circleCenterX[i] - 0.045599999999999995) * width), (int) ((circleCenterY[i] - 0.034897959183673465) * height));
                textPanel[i].setSize((int) (XDiameter * 0.6), (int) (YDiameter * 0.6));
            }
            for (int i = 0; i < 6; i++) {
                stateDiagramLabel[i].setFont(new Font("Serif", Font.BOLD, (int) (labelsize / 1.5)));
                stateLabelPanel[i].setLocation((int) (STATE_LABEL_LOCATION_X[i] * width), (int) (STATE_LABEL_LOCATION_Y[i] * height));
                stateLabelPanel[i].setSize(width / 7, height / 20);
            }
            stateLabelPanel[4].setSize(width / 5, height / 20);
        }
    }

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

    public void findDeleteInstruction(int row) {
        int index = findRealFirst(row);
        for (int i = convertINToDecimal((String) PRISM_ROM_Obj[index][7]); i >= 0; i--) {
            newNOP(index + i);
        }
    }

    public int findRealFirst(int firstRow) {
        int realFirstRow = firstRow;
        if (firstRow != -1) {
            if ("Y".equals((String) PRISM_ROM_Obj[realFirstRow][6])) {
                realFirstRow -= 1;
                if (realFirstRow < 0) {
                    PWText.replaceRange("      Major error          because first       location is locked       like it is an               operand!  ",
                            0, 110);
                } else if ("Y".equals((String) PRISM_ROM_Obj[realFirstRow][6])) {
                    realFirstRow -= 1;
                    if (realFirstRow < 0) {
                        PWText.replaceRange("      Major error          because first       location is locked       like it is an               operand!  ",
                                0, 110);
                    } else if ("Y".equals((String) PRISM_ROM_Obj[realFirstRow][6])) {
                        PWText.replaceRange("      Major error          because three          oprands in              rowInsRem!                          ",
                                0, 110);
                    }
                }
            }
        }
        return realFirstRow;
    }

    public int findRealLast(int lastRow) {
        int realLastRow = lastRow;
        if (lastRow != -1 && realLastRow != 175) {
            if ("Y".equals((String) PRISM_ROM_Obj[realLastRow + 1][6])) {
                realLastRow += 1;
                if (realLastRow != 175) {
                    if ("Y".equals((String) PRISM_ROM_Obj[realLastRow + 1][6])) {
                        realLastRow += 1;
                    }
                }
            }
        }
        return realLastRow;
    }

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

    public void LabelChecker() {
        int index, MSB, LSB, location;
        boolean found;
        int numOperands = 0;
        String operand;

        for (index = 0; index < endOfProgramIndex; index++) {
            numOperands = convertINToDecimal((String) PRISM_ROM_Obj[index][7]);
            if (numOperands == 2) {
                operand = new String((String) PRISM_ROM_Obj[index][4]);

                found = false;
                int count = 0;
                location = 0;
                for (int i = 0; i < 176; i++) {
                    if (operand.equals((String) PRISM_ROM_Obj[i][0])) {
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
                    if (operand.equals((String) PRISM_RAM_Obj[i][0])) {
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
            }
        }
    }

    class printPRISM implements Printable {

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
