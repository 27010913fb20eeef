package PRISM_1_2;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionListener;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

public class PRISM_1_2_2 implements ActionListener {

	public static final String[] CIRCLE_TEXT_1 = { "", "", "Inherent", "Immediate", "Decode",
		"Decode", "Direct", "Direct", "Jump" };
	
	public static final String[] CIRCLE_TEXT_2 = { "Fetch", "Decode", "Execute", "Execute", "LoAddr",
		"HiAddr", "IO", "Memory", "Execute" };
	
	public static final String[] CIRCLE_TEXT_3 = { "", "", "", "", "", "", "Execute", "Execute", "" };
	
	public static final String[] STATE_LABELS = { "IR = NEG, NOT, ROR", "IR = ADDI, LDAI",
		"IR = NOP", "IR = IN, OUT", "IR = AND, OR, ADD, LDAD, STA",
		"IR = JMP, JZ, JN" };
	
	private JFrame frame;
	
	private JFrame programmingWizardFrame;
	private myWindowListener listenToClose;
	
	private JFrame confirmationFrame;
	
	private JButton resetButton;
	private JPanel resetPanel;
	
	private JButton stopButton;
	private JPanel stopPanel;
	
	private JButton singleClockButton;
	private JPanel singleCLKPanel;
	
	private JButton autoClockButton;
	private JPanel autoCLKPanel;
	private JButton animationBtn;
	
	private JPanel animationPanel;
	
	private JButton stateDiagramBtn;
	private JPanel statePanel;
	
	private JCheckBox editRAMCheck;
	
	private JLabel editText;
	private JPanel editTextPanel;
	private JPanel editRAMPanel;
	
	private JButton programWizardBtn;
	private JPanel programWizardPanel;
	
	private JPanel RAMWordPanel;
	private JButton RAMWord;
	
	private JPanel ROMWordPanel;
	private JButton ROMWord;
	
	private JButton saveFileBtn;
	private JPanel saveFilePanel;
	
	private JButton saveVHDLBtn;
	private JPanel saveVHDLPanel;
	
	private JButton loadFileBtn;
	private JPanel loadFilePanel;
	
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
	private InBoxPanel inputBoxPanel;
	private OutBoxPanel outputBoxPanel;
	private MARLoBPanel MARLoBusPanel;
	private MARHiBPanel MARHiBusPanel;
	private MAR2SelPanel MAR2SelectPanel;
	
	private JComboBox[] showIn;
	
	private JLayeredPane PRISMLayer;
	
	private JPanel backgroundPanel;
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
	private JPanel inPanel[];
	private JPanel outPanel[];
	private JPanel opSelPanel;
	private JPanel memoryLabelPanel;

	private PRISMTableMainPanel MainTablePanel;
	private PRISMRAMTableMainPanel MainRAMTablePanel;

	private PRISMTablePWPanel PWTablePanel;  
	
	private JPanel PWNonTableWrapperPanel;
	private JPanel PWNonTableWrapper2Panel;
	
	private JButton insertInstructionBtn;
	private JButton removeInstructionBtn;
	
	private JTextArea PWMessage;
	private JTextArea PWText;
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
		ALTZeroPanel.setSize(900, 673);
		ALTZeroPanel.setOpaque(false);
		
		//A Equals Zero Panel
		AEQZeroPanel = new AEQZPanel();
		AEQZeroPanel.setLocation(new Point(0, 0));
		AEQZeroPanel.setSize(900, 673);
		AEQZeroPanel.setOpaque(false);
		
		//IR Load Panel
		IRLoadPanel = new IRLdPanel();
		IRLoadPanel.setLocation(new Point(0, 0));
		IRLoadPanel.setSize(900, 673);
		IRLoadPanel.setOpaque(false);
		
		//MAR Load Low
		MARLoLoadPanel = new MARLoLdPanel();
		MARLoLoadPanel.setLocation(new Point(0, 0));
		MARLoLoadPanel.setSize(900, 673);
		MARLoLoadPanel.setOpaque(false);
		
		//MAR Load High
		MARHiLoadPanel = new MARHiLdPanel();
		MARHiLoadPanel.setLocation(new Point(0, 0));
		MARHiLoadPanel.setSize(900, 673);
		MARHiLoadPanel.setOpaque(false);
		
		//Jump Select
		jumpSelectPanel = new JumpSelPanel();
		jumpSelectPanel.setLocation(new Point(0, 0));
		jumpSelectPanel.setSize(900, 673);
		jumpSelectPanel.setOpaque(false);
		
		//PC Panel Load
		PCLoadPanel = new PCLdPanel();
		PCLoadPanel.setLocation(new Point(0, 0));
		PCLoadPanel.setSize(900, 673);
		PCLoadPanel.setOpaque(false);
		
		//Address Select Panel
		addrSelectPanel = new AddrSelPanel();
		addrSelectPanel.setLocation(new Point(0, 0));
		addrSelectPanel.setSize(900, 673);
		addrSelectPanel.setOpaque(false);
		
		//Decode Animation Panel
		decodePanel = new DecodeAniPanel();
		decodePanel.setLocation(new Point(0, 0));
		decodePanel.setSize(900, 673);
		decodePanel.setOpaque(false);

		//Instruction Register
		instrRegisterPanel = new InstrRegPanel();
		instrRegisterPanel.setLocation(new Point(0, 0));
		instrRegisterPanel.setSize(900, 673);
		instrRegisterPanel.setOpaque(false);
		
		//Accumulator Load
		accLoadPanel = new AccLdPanel();
		accLoadPanel.setLocation(new Point(0, 0));
		accLoadPanel.setSize(900, 673);
		accLoadPanel.setOpaque(false);

		//Enable Accumulator Buffer
		enAccBufferPanel = new EnAccBuffPanel();
		enAccBufferPanel.setLocation(new Point(0, 0));
		enAccBufferPanel.setSize(900, 673);
		enAccBufferPanel.setOpaque(false);
		
		//Operation Select Panel
		opSelectPanel = new OpSelPanel();
		opSelectPanel.setLocation(new Point(0, 0));
		opSelectPanel.setSize(900, 673);
		opSelectPanel.setOpaque(false);
		
		//Read/Write (red)
		readWriteRedPanel = new RWRedPanel();
		readWriteRedPanel.setLocation(new Point(0, 0));
		readWriteRedPanel.setSize(900, 673);
		readWriteRedPanel.setOpaque(false);
		
		//Read/Write (blue)
		readWriteBluePanel = new RWBluePanel();
		readWriteBluePanel.setLocation(new Point(0, 0));
		readWriteBluePanel.setSize(900, 673);
		readWriteBluePanel.setOpaque(false);
		
		//Memory Select
		memSelectPanel = new MemSelPanel();
		memSelectPanel.setLocation(new Point(0, 0));
		memSelectPanel.setSize(900, 673);
		memSelectPanel.setOpaque(false);
		
		//IO Select
		IOSelectPanel = new IOSelPanel();
		IOSelectPanel.setLocation(new Point(0, 0));
		IOSelectPanel.setSize(900, 673);
		IOSelectPanel.setOpaque(false);
		
		//Input Box
		inputBoxPanel = new InBoxPanel();
		inputBoxPanel.setLocation(new Point(0, 0));
		inputBoxPanel.setSize(900, 673);
		inputBoxPanel.setOpaque(false);
		
		//Output Box
		outputBoxPanel = new OutBoxPanel();
		outputBoxPanel.setLocation(new Point(0, 0));
		outputBoxPanel.setSize(900, 673);
		outputBoxPanel.setOpaque(false);
		
		//MAR Low to Bus
		MARLoBusPanel = new MARLoBPanel();
		MARLoBusPanel.setLocation(new Point(0, 0));
		MARLoBusPanel.setSize(900, 673);
		MARLoBusPanel.setOpaque(false);
		
		//MAR Hi to Bus
		MARHiBusPanel = new MARHiBPanel();
		MARHiBusPanel.setLocation(new Point(0, 0));
		MARHiBusPanel.setSize(900, 673);
		MARHiBusPanel.setOpaque(false);
		
		//MAR 2 Selector
		MAR2SelectPanel = new MAR2SelPanel();
		MAR2SelectPanel.setLocation(new Point(0, 0));
		MAR2SelectPanel.setSize(900, 673);
		MAR2SelectPanel.setOpaque(false);

		
		//Layered Pane To Fit Above Other Components
		PRISMLayer = new JLayeredPane();
		PRISMLayer.setLocation(new Point(0, 0));
		PRISMLayer.setBackground(Color.WHITE);
		PRISMLayer.setSize(900, 673);
		
		//Background Panel
		backgroundPanel = new JPanel();
		backgroundImage = loadBitmap("PRISM.png");
		bkGround.setIcon(new ImageIcon(backgroundImage));
		backgroundPanel.add(bkGround);
		backgroundPanel.setLocation(new Point(0, 0));	
		backgroundPanel.setBackground(Color.WHITE);
		backgroundPanel.setSize(900, 673);
		
		// Initialize the data and information of this program
		InitializeData();
		
		//Frame Initialize
		frame = new JFrame("PRISM 1.2 Beta");
		frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		frame.setLocation(new Point(0, 0));
		frame.setResizable(false);
		frame.setSize(new Dimension(908, 707));
		
		frame.add(PRISMLayer);
		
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
		programmingWizardFrame.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
		programmingWizardFrame.setLocation(850,50);
		programmingWizardFrame.setResizable(true);
		programmingWizardFrame.setVisible(false);

		listenToClose = new myWindowListener();

		programmingWizardFrame.addWindowListener(listenToClose);
		
		PWNonTableWrapperPanel = new JPanel();
		PWNonTableWrapper2Panel = new JPanel();
		PWNonTableWrapperPanel.setLayout(new GridLayout(5,2));
		PWNonTableWrapper2Panel.setLayout(new BorderLayout());
		PWNonTableWrapper2Panel.add("West",PWNonTableWrapperPanel);
		
		PWTablePanel = new PRISMTablePWPanel();
		PWTablePanel.setOpaque(false);
		PWTablePanel.setSize(new Dimension(400,600));
		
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
		PWMessageWrapperPanel.setLayout(null);
		
		PWMessage = new JTextArea("Messages:");
		PWMessagePanel = new JPanel();
		PWMessagePanel.setOpaque(true);
		PWMessagePanel.setBackground(Color.WHITE);
		PWMessagePanel.setLocation(new Point(10,5));
		PWMessagePanel.setSize(125,25);
		PWMessagePanel.add(PWMessage);
		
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
		confirmBtnsPanel.add("East",confirmYesBtn);
		confirmBtnsPanel.add("West", confirmCancelBtn);
		
		confirmTextPanel = new JPanel(new BorderLayout());
		confirmText = new JLabel();
		confirmTextPanel.add("East", confirmText);
		
		confirmationFrame.add("North", confirmTextPanel);		
		confirmationFrame.add("South",confirmBtnsPanel);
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
		
		stateFrame2 = new JFrame("PRISM State Machine");
		stateFrame2.setLayout(null); // NO LAYOUT BECAUSE THE PANEL POSITIONS FOR TEXT AND STATE LABELS ARE SET
		stateFrame2.setSize(new Dimension(236,337));
		stateFrame2.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
		stateFrame2.setLocation(new Point(20, 550));
		stateFrame2.setResizable(true);
		stateFrame2.setBackground(Color.WHITE);
		
		stateLines = new stateWiresPanel();
		stateLines.setLocation(new Point(0, 0));
		stateLines.setSize(228, 303);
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
			stateFrame2.add(textPanel[i]);
			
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
			stateFrame2.add(stateLabelPanel[i]);
		}
		
		stateFrame2.add(stateLines);
	}

}
