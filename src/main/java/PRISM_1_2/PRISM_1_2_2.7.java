package PRISM_1_2;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

public class PRISM_1_2_2 implements ActionListener{
	
	public static final String [] MEMORY_HEX	= {	"   0","   1","   2","   3","   4","   5","   6","   7",
		"   8","   9","   A","   B","   C","   D","   E","   F" };
		
		private RedCellRenderer renderer = new RedCellRenderer();

private Color 	PWTableBackground;	
private int 	addressBus		= 0;
private int 	programCounter	= 0;
public Object [][] PRISM_ROM_Obj = new Object [176][9]; // [Rows][Cols]
public Object [][] PRISM_RAM_Obj = new Object [80][4]; // [Rows(fixed size for RAM)][Cols]
private boolean	editRAM	= false;
			
	/* Text cell editor that selects its content and clears the " ???" placeholder */
	class MyEditor extends DefaultCellEditor {
		  JTextField jtf;
		  public MyEditor() {
		    super(new JTextField());
		  }
		  public Component getTableCellEditorComponent(
		      JTable table, Object value, boolean isSelected, int row,
		      int column) {
		    Component c = super.getTableCellEditorComponent(table,value,
		        isSelected, row, column);
		    if (c instanceof JTextField) {
		      jtf = (JTextField) c;
			  jtf.selectAll();
		      if (" ???".equals(jtf.getText())) jtf.setText("");
		    }
		    return c;
		  }
		}
	
/*
 * Draws PRISM dynamic animation routes
 */
	public class DecodeAniPanel extends JPanel {
 		public void paint (Graphics g)
		{
			int thickness = 2;
			int arcCenterx = 200;
			int radiusOuterS = 10;
			int yCoord ;
 			
//// BLUE fixed wires and arrows
			g.setColor(Color.BLUE);
/// TOP line Gate0 
			yCoord = 488;
			for( int i=0 ; i<thickness ; i++ ){
				g.drawLine(209, yCoord+i,  391, yCoord+i );							// OpCode wire to Gate0
				g.drawLine(30, yCoord+i, 200, yCoord+i );							// mayWr wire to Gate0
				g.drawArc(arcCenterx, (yCoord-2-i), radiusOuterS, radiusOuterS, 15, 150); // right arrow
			}
/// BOTTOM line MayWr
			yCoord = 506;
			g.drawLine(451, 311, 451, 505);						// line up to RAM/ROM
			for( int i=0 ; i<thickness ; i++ ){
				g.drawLine(209, yCoord+i,  452, yCoord+i );		// OpCode wire to Gate1
				g.drawLine(30, yCoord+i, 200, yCoord+i );		// mayWr wire to Gate1
				g.drawArc(arcCenterx, (yCoord-2-i), radiusOuterS, radiusOuterS, 15, 150); // right arrow
			}
/// STEP LED Reg				
			yCoord = 40;
			for( int i=0 ; i<thickness ; i++ ){
				g.drawLine(8, yCoord+i,  99, yCoord+i );
			}
/// RAM / ROM wires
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
/// Address wires
			yCoord = 152;
			for( int i=0 ; i<thickness ; i++ ){
				g.drawLine(11, yCoord+i,  18, yCoord+i );	// in arrow
				g.drawLine(27, yCoord+i,  72, yCoord+i );	// Pacman Gate
				g.drawLine(88, yCoord+i,  99, yCoord+i );
				g.drawArc(arcCenterx1, (yCoord-2-i), radiusOuterS, radiusOuterS, 15, 150); // left out arrow
				g.drawArc(arcCenterx2, (yCoord-6-i),  radiusOuterL, radiusOuterL, 10, 160); // Pacman Gate
			}
/// CPU to Buses wires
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
/// REG C to Mux C wires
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
/// Reg A & B to Mux AB wires
			yCoord = 399; 
			for( int i=0 ; i<thickness ; i++ ){
				g.drawLine(11, yCoord+i,  18, yCoord+i );	// in arrow
				g.drawLine(27, yCoord+i,  72, yCoord+i );	// Pacman Gate
				g.drawLine(88, yCoord+i,  180, yCoord+i );
				g.drawArc(arcCenterx1, (yCoord-2-i), radiusOuterS, radiusOuterS, 15, 150); // left out arrow
				g.drawArc(arcCenterx2, (yCoord-6-i),  radiusOuterL, radiusOuterL, 10, 160); // Pacman Gate
			}
/// Rb and B to Mux ab wires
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
/// Mux ab to ALU wires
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
/// Mux bus to Reg IR wires
			arcCenterx1 = 231;
			arcCenterx2 = 238;
			yCoord = 624;
			for( int i=0 ; i<thickness ; i++ ){	
				g.drawLine(163, yCoord+i,  177, yCoord+i );
				g.drawLine(177+i,624,  177+i, 660 );
				g.drawLine(177,yCoord+36+i,  588, yCoord+36+i );
			}
/// IR to Control Gate wires RED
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
/// IR to Control Gate wires BLUE		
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

		PRISMTableMainModel	mainModel	= new PRISMTableMainModel();
		JTable			table			= new JTable(mainModel);
		Color tblBackground = table.getSelectionBackground();
		public JScrollPane	scrollPane 		= new JScrollPane(table);

		public PRISMTableMainPanel() {
			super(new GridLayout(1, 0));
			table.setLocation(600,118);
			table.setPreferredScrollableViewportSize(new Dimension(250, 400));
			table.setFillsViewportHeight(true);
			//colum set width
			TableColumn column = null;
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

		public Class getColumnClass(int column) {
			return getValueAt(0, column).getClass();
		}

		public void setValueAt(Object value, int row, int column) {
			rowData[row][column] = (Object) value;
		}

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
				TableColumn RAMColumn = RAMtable.getColumnModel().getColumn(2);
				JComboBox RAMComboBox = new JComboBox(MEMORY_HEX);
				RAMColumn.setCellEditor(new DefaultCellEditor(RAMComboBox));
			}
			add(RAMscrollPane);
		}
		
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
			RAMrowData[row][column] = (Object) value;
			fireTableCellUpdated(row, column);
		}

		public boolean isCellEditable(int row, int column) {
			if (column == 1)//Addr
				return false;
				else if (editRAM == false && column == 2)//allow RAM edit
					return false;
			return true;
		}

        public void tableChanged(TableModelEvent e) {
            int updateRow = e.getFirstRow();
            int updateColumn = e.getColumn();
	    /* register the edited RAM cell */
            RAMCellChanged(updateRow, updateColumn);
        }

	}
	
//-------------------------------------------------------------------//
/** Compiled file - User inserts Keyboard Input or Editable comment for each Operand (Platform Walker operation) **/
	public class PRISMTablePWPanel extends JPanel implements ActionListener {
		
		
		JComboBox				comboBox		= new JComboBox();
		PRISMTablePWModel			PWModel					= new PRISMTablePWModel();
		JTable					PWtable					= new JTable(PWModel);
		MyEditor PWEdit = new MyEditor();
		public JScrollPane PWscrollPane			= new JScrollPane(PWtable);

		public PRISMTablePWPanel() {
			super(new GridLayout(1, 0));
			PWModel.addTableModelListener(PWModel); // triggers an event whenever the data model changes
			PWtable.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			PWTableBackground = PWtable.getSelectionBackground();
			PWtable.setDefaultEditor(new Object().getClass(), PWEdit);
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

		public void deselectComboBox() {
			comboBox.setSelectedIndex(comboBox.getSelectedIndex());
		}

		public void setRange(int beginning, int end) {
			PWtable.changeSelection(beginning, 0, false, false);
			PWtable.changeSelection(end, 5, false, true);     
		}
		
		public void setPosition(int row) {
			PWtable.changeSelection(row, 3, false, false); 
		}
		
		public int getFirstRow() {
			return PWtable.getSelectedRow();
		}
		
		public int getLastRow() {
			return  PWtable.getSelectedRow() +  PWtable.getSelectedRowCount() - 1;
		}
	}
	
}
