package PRISM_1_2;
import java.awt.event.ActionListener;
import javax.swing.JFrame;
import javax.swing.JLayeredPane;

public class PRISM_1_2_2 implements ActionListener {
    
    // animation panels
    private ALTZPanel ALTZeroPanel;
    private AEQZPanel AEQZeroPanel;
    private IRLdPanel IRLoadPanel;
    private MARLoLdPanel MARLoLoadPanel;
    private MARHiLdPanel MARHiLoadPanel;
    private JumpSelPanel jumpSelectPanel;
    private PCLdPanel PCLoadPanel;
    private AddrSelPanel addrSelectPanel;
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
    private JLayeredPane PRISMLayer;
    
    // tables
    private PRISMTableMainPanel MainTablePanel;
    private PRISMRAMTableMainPanel MainRAMTablePanel;
    private PRISMTablePWPanel PWTablePanel;
    
    // state wires window
    private JFrame stateFrame2;
    private stateWiresPanel stateLines;
    
    // buses and output signals
    private int addressBus = 0;                 // address bus for decoder
    private byte dataBus = 0;                   // data bus for inputs/outputs
    private boolean memSel = true;              // memory select
    private boolean IOSel = false;              // I/O select
    private boolean read = true;                // read (true) or write (false)
    
    // control signals from control unit
    private boolean IRLd = true;                // instruction register load
    private boolean MARHiLd = false;            // MAR high load
    private boolean MARLoLd = false;            // MAR low load
    private boolean accumulatorLd = false;      // accumulator load
    private boolean enAccBuffer = false;        // enable accumulator buffer
    private boolean PCLd = true;                // program counter load
    private byte addressSel = 0;                // address bus select
    private byte jumpSel = 0;                   // jump select
    private byte opSel = 0;                     // operation select for ALU
    
    // flags
    private boolean accEQZero = true;           // accumulator equal to zero
    private boolean accLTZero = false;          // accumulator less than zero
    
    // Finite State Machine State
    private byte state = 0;

    // registers
    private byte accumulator = 0;               // accumulator
    private byte instructionRegister = 0;       // instruction register
    private byte MARHi = 0;                     // MAR high (high-order nibble of address)
    private byte MARLo = 0;                     // MAR low (low-order nibble of address)
    private int programCounter = 0;             // program counter
    
    // components
    public Object PRISM_ROM_Obj[][] = new Object[176][9];  // ROM
    public Object PRISM_RAM_Obj[][] = new Object[80][4];   // RAM
    public String inPort[] = {"0","0","0","0"}; // input port
    public byte outPort[] = {0,0,0,0};          // output port
    public byte ALU[] = {0,0,0,0,0,0,0,0};      // ALU
    
    private boolean stopRun = true;         //used to stop Run
    private boolean animation = true;

    //-------------------------------------------------------------------------
                    
    /* Clock Fire

    use: clockFire()
    
     */
    public void clockFire() {
        
        switch (state) {
            
            // Fetch Instruction
        case 0:
            
            // load instruction register
            instructionRegister = dataBus;
            
            // advance programCounter
            advancePC();
            
            // restore normal microprogrammed destinations
            addressBus = programCounter;
            memSel = false;
            PCLd = false;
            IRLd = false;
            dataBus = 16;
            
            // update ALU for immediate operations
            updateALU();
            
            // thus, end of Fetch
            state = 1;
            
        
        break;
            
            // Instruction Decoder State
        case 1:
            
            // set op select
            opSel = (byte)(instructionRegister & 7);
            
            
            
            // determine next state based on instruction byte
            switch (instructionRegister) {
               
                // next Instruction
                case 0 :
                    // NOP
                    fetchNext();
                break;
                    
                // case single-cycle accumulator operations
                case 1: case 2: case 3 :
                    
                    // signal accumulator load
                    state = 2;
                    accumulatorLd = true;
                    
                    // update ALU according to instruction
                    updateALU();
                    
                    // exit case
                break;
               
                // case Absolute Addressing
                default:
                    
                    // go to next state for Absolute Addressing
                    state = 4;
                    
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
                case 6: case 7:
                    
                    //skip state 4, because the operand is read directly
                    state = 3;
                    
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
            
        break;
            
            // special state for single-cycle accumulator instructions
        case 2:
            
            // accumulator load completed, now take ALU output and put into accumulator register
            switch (instructionRegister) {
                case 1: accumulator = ALU[1]; break;
                case 2: accumulator = ALU[2]; break;
                case 3: accumulator = ALU[3]; break;
            }
            
            
            // update ALU for normal operations and set flags
            updateALU();
            setFlags();
            
            // fetch next instruction
            fetchNext();
            
        
        break;

            //special state for Immediate Addressing Instructions
        case 3:
            
            // take ALU output and put into accumulator register
            switch (instructionRegister) {
                case 6: accumulator = ALU[6]; break;
                case 7: accumulator = ALU[7]; break;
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
        case 4:
            
            // load MARLo register
            MARLo = dataBus;
            
            // restore controls to prevent double-increment and miscue
            MARLoLd = false;
            
            // increment program counter
            advancePC();
            
            // multiplex address bus depending on instruction
            switch (instructionRegister) {
                case 4: case 5:
                    
                    // signal I/O state
                    state = 6;
                    
                    // set signals for I/O operation
                    IOSel = true;
                    memSel = false;
                    PCLd = false;
                    addressSel = 1;
                    addressBus = (MARHi * 16) + MARLo;
                    
                    // respond to input/output
                    if (instructionRegister == 5) {
                        
                        // signal read of data from address bus selected by address stored in MAR registers (put data into accumulator)
                        read = true;
                        
                        // signal accumulator buffer load
                        accumulatorLd = true;
                        
                        // input data for instruction
                        dataBus = convertINToDecimal(inPort[MARLo]);
                        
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
                    
                break;

                default: 
                    
                    // signal for second phase of Absolute Addressing
                    state = 5;
                    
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
        case 5:
            
            // load MARHi register
            MARHi = dataBus;
            
            // restore controls to appropriate values for next instruction
            
            // restore MARHiLd to prevent double-increment
            MARHiLd = false;
            //bring IOSel down before address changes
            IOSel = false;
            
            //shut off MemSel combine jump & load
            memSel = false;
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
            state = 8;
            
            
            // respond to branch, load, store
            switch (instructionRegister) {
                case 9:
                //restore jumpSel & load PC on a non-single clock execute
                    jumpSel = 1;
                    PCLd = true;
                break;
                case 10:
                    if (accEQZero) {
                    //restore jumpSel & load PC on a non-single clock execute
                        jumpSel = 1;
                        PCLd = true;
                    }
                break;
                case 11:
                    if (accLTZero ) {
                    //restore jumpSel & load PC on a non-single clock execute
                        jumpSel = 1;
                        PCLd = true;
                    }
                break;
                case 13:
                    
                    // signal memory write state and exit case
                    state = 7;
                    
                    // set controls for absolute address write
                    read = false;
                    memSel = true;
                    addressSel = 1;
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
                    state = 7;
                    
                    // set controls for address read
                    addressSel = 1;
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
        case 6:
            
            // input or output selected?
            if (instructionRegister == 5) {
                
                // load accumulator
                accumulator = ALU[5];
                setFlags();
                
            } else {
                
                // output value of accumulator to output port and set controls for next instruction
                outPort[MARLo] = dataBus;
                
            }
            
            // fetch next instruction
            fetchNext();
            
        break;
            
        // State for Memory Access, Update Accumulator
        case 7:
            
            // accumulator output enabled, now take ALU output and put into appropriate output registers
            switch (instructionRegister) {
                case 8: accumulator = ALU[0]; break;
                case 12: accumulator = ALU[4]; break;
                case 13: 
                    if (addressBus < 176) {
                        this.PRISM_ROM_Obj[addressBus][2] = "   " + convertToHex(dataBus);
                    } else {
                        this.PRISM_RAM_Obj[addressBus-176][2] = "   " + convertToHex(dataBus);
                    }
                    
                    break;
                case 14: accumulator = ALU[6]; break;
                case 15: accumulator = ALU[7]; break;
            }
            
            // set flags
            setFlags();
            
            // update ALU
            updateALU();
            
            //fetch next instruction
            fetchNext();
            
        break;
            
        // State for Applying Jump/Branch
        case 8:
            
            // apply jump/load/branch jump to low/high address
            switch (instructionRegister) {
                case 9:
                    
                    // load address for jump
                    programCounter = (MARHi * 16) + MARLo;
                    
                break;
                    
                case 10: 
                    
                    // load address for branch if z
                    if (accEQZero)
                        programCounter = (MARHi * 16) + MARLo;
                        
                break;
                    
                case 11:
                    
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
        if (stateFrame2.isShowing()) stateLines.repaint();
        
    }
    
    /* Advance PC

    use: advancePC()
    
    This method advances the program counter to the next instruction
     */
    public void advancePC() {
        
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
                
                if (memoryValue.equals("   X")) {
                    PWTablePanel.setPosition(addressBus-1);
                    PRISM_Reset();
                    turnOnProgrammingWizardWindow();
                    errorBox("Needed operand not present",
                             "Use Programming Wizard to provide needed operand/label");
                    stopRun = true;
                } else {
                    
                    // convert hex byte to decimal byte for processing
                    dataBus = convertToDecimal(memoryValue);
                    
                    updateALU();
                }
            } else {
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
            
            ALU[0] = accumulator;
            ALU[4] = 15;
            ALU[5] = 15;
            ALU[6] = (byte)((accumulator + 15) % 16);
            ALU[7] = 15;
            
        } else {
        
            ALU[0] = (byte)(accumulator & dataBus);
            ALU[4] = (byte)(accumulator | dataBus);
            ALU[5] = dataBus;
            ALU[6] = (byte)((accumulator + dataBus) % 16);
            ALU[7] = dataBus;
            
        }
    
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
        
        if (accEQZero) PRISMLayer.setLayer(AEQZeroPanel, new Integer(4).intValue());
        
        else PRISMLayer.setLayer(AEQZeroPanel, new Integer(0).intValue());
        
            // animate accumulator less than zero
        
        if (accLTZero) PRISMLayer.setLayer(ALTZeroPanel, new Integer(3).intValue());
        
        else PRISMLayer.setLayer(ALTZeroPanel, new Integer(0).intValue());
        
        // animate control signals, depending on present state
        
        switch (state) {
            
            // fetch instruction
            case 0:
                
                // turn off jump select
                PRISMLayer.setLayer(jumpSelectPanel, new Integer(0).intValue());
                
                // animate program counter load
                PRISMLayer.setLayer(PCLoadPanel, new Integer(4).intValue());
                System.out.println("turned on fetch PCLd");
                
                // animate IR load
                PRISMLayer.setLayer(IRLoadPanel, new Integer(4).intValue());
                
                // turn off accumulator load and address select
                PRISMLayer.setLayer(accLoadPanel, new Integer(0).intValue());
                PRISMLayer.setLayer(addrSelectPanel, new Integer(0).intValue());
                
                // animate read
                PRISMLayer.setLayer(readWriteRedPanel, new Integer(4).intValue());
                PRISMLayer.setLayer(readWriteBluePanel, new Integer(0).intValue());
                
                // turn off MAR buses, MAR2 select, accumulator buffer and I/O select
                PRISMLayer.setLayer(MARLoBusPanel, new Integer(0).intValue());
                PRISMLayer.setLayer(MARHiBusPanel, new Integer(0).intValue());
                PRISMLayer.setLayer(MAR2SelectPanel, new Integer(0).intValue());
                PRISMLayer.setLayer(enAccBufferPanel, new Integer(0).intValue());
                PRISMLayer.setLayer(IOSelectPanel, new Integer(0).intValue());
                
                // animate memory select
                PRISMLayer.setLayer(memSelectPanel, new Integer(4).intValue());
                
                // turn off op select and input/output data
                PRISMLayer.setLayer(opSelectPanel, new Integer(0).intValue());
                PRISMLayer.setLayer(inputBoxPanel, new Integer(0).intValue());
                PRISMLayer.setLayer(outputBoxPanel, new Integer(0).intValue());

                break;
                
            // Instruction Decoder
            case 1:
                
                // animate program counter
                PRISMLayer.setLayer(PCLoadPanel, new Integer(0).intValue());
                
                // animate instruction register
                PRISMLayer.setLayer(IRLoadPanel, new Integer(0).intValue());
                PRISMLayer.setLayer(instrRegisterPanel, new Integer(4).intValue());

                // animate read
                PRISMLayer.setLayer(readWriteRedPanel, new Integer(0).intValue());
                
                // animate memory select
                PRISMLayer.setLayer(memSelectPanel, new Integer(0).intValue());
                
                break;
                
            // Update Accumulator, Load accumulator
            case 2:
                
                // animate accumulator
                PRISMLayer.setLayer(accLoadPanel, new Integer(4).intValue());
                PRISMLayer.setLayer(instrRegisterPanel, new Integer(0).intValue());
                
                // animate op select
                PRISMLayer.setLayer(opSelectPanel, new Integer(4).intValue());
                
                break;
                

            // Update Accumulator, Load Immediate Operand
            case 3:
                
                // animate accumulator, PC, & read/write YELLOW
                PRISMLayer.setLayer(PCLoadPanel, new Integer(4).intValue());
                PRISMLayer.setLayer(accLoadPanel, new Integer(4).intValue());
                PRISMLayer.setLayer(instrRegisterPanel, new Integer(0).intValue());
                //animate read/write Yellow
                PRISMLayer.setLayer(readWriteRedPanel, new Integer(4).intValue());
                
                // animate memory select
                PRISMLayer.setLayer(memSelectPanel, new Integer(4).intValue());
                
                // animate op select
                PRISMLayer.setLayer(opSelectPanel, new Integer(4).intValue());
                
                break;
                
            // Update Absolute Address, Read Low-nibble of Address
            case 4:
                
                // animate MARLo
                PRISMLayer.setLayer(MARLoLoadPanel, new Integer(4).intValue());
                
                // animate read/write YELLOW
                PRISMLayer.setLayer(readWriteRedPanel, new Integer(4).intValue());
                
                // animate memory select
                PRISMLayer.setLayer(memSelectPanel, new Integer(4).intValue());
                
                // animate program counter
                PRISMLayer.setLayer(PCLoadPanel, new Integer(4).intValue());
                PRISMLayer.setLayer(instrRegisterPanel, new Integer(0).intValue());
                
                break;
                
            // Update Absolute Address, Read High-nibble of Address
            case 5:
                
                // animate MARLo
                PRISMLayer.setLayer(MARLoLoadPanel, new Integer(0).intValue());
                
                // animate MARHi
                PRISMLayer.setLayer(MARHiLoadPanel, new Integer(4).intValue());
                
                break;
                
            // State for Checking Input, Output
            case 6:
                
                // animate MARLo
                PRISMLayer.setLayer(MARLoLoadPanel, new Integer(0).intValue());
                
                // animate address select panel
                PRISMLayer.setLayer(addrSelectPanel, new Integer(4).intValue());
                
                // animate MARLoBusPanel & MAR2
                PRISMLayer.setLayer(MARLoBusPanel, new Integer(4).intValue());
                PRISMLayer.setLayer(MAR2SelectPanel, new Integer(4).intValue());
                
                //animate I/O & memory select
                PRISMLayer.setLayer(IOSelectPanel, new Integer(4).intValue());
                PRISMLayer.setLayer(memSelectPanel, new Integer(0).intValue());
                // shutoff PC
                PRISMLayer.setLayer(PCLoadPanel, new Integer(0).intValue());

                // input or output selected?
                if (instructionRegister == 5) {
                    
                    // animate read/write select RED
                    PRISMLayer.setLayer(readWriteRedPanel, new Integer(4).intValue());
                    
                    PRISMLayer.setLayer(readWriteBluePanel, new Integer(0).intValue());
                    
                    // animate opSel signal?
                    PRISMLayer.setLayer(opSelectPanel, new Integer(4).intValue());
                    
                    PRISMLayer.setLayer(accLoadPanel, new Integer(4).intValue());
                    
                    //animate presence of data on data bus?
                    PRISMLayer.setLayer(inputBoxPanel, new Integer(4).intValue());
                    
                } else {
                    System.out.println("thinks turned R/W Blue");
                    // animate read/write select YELLOW
                    PRISMLayer.setLayer(readWriteRedPanel, new Integer(0).intValue());
                    
                    PRISMLayer.setLayer(readWriteBluePanel, new Integer(4).intValue());
                    
                    // animate enable accumulator
                    PRISMLayer.setLayer(enAccBufferPanel, new Integer(4).intValue());
                    
                    //animate presence of data on data bus?
                    PRISMLayer.setLayer(outputBoxPanel, new Integer(4).intValue());
                    
                }
                
                break;
                
            // State for Memory Access, Accumulator Update
            case 7:
                
                // animate MARHiLoadPanel and program counter shutoff
                PRISMLayer.setLayer(MARHiLoadPanel, new Integer(0).intValue());
                PRISMLayer.setLayer(PCLoadPanel, new Integer(0).intValue());
                
                // animate address select panel
                PRISMLayer.setLayer(addrSelectPanel, new Integer(4).intValue());
                
                // animate MARLoBusPanel & MARHiBus & MAR2
                PRISMLayer.setLayer(MARLoBusPanel, new Integer(4).intValue());
                PRISMLayer.setLayer(MARHiBusPanel, new Integer(4).intValue());
                PRISMLayer.setLayer(MAR2SelectPanel, new Integer(4).intValue());
                
                if (instructionRegister == 13) {
                    
                    // animate read/write select Blue (write)
                    PRISMLayer.setLayer(readWriteBluePanel, new Integer(4).intValue());
                    PRISMLayer.setLayer(readWriteRedPanel, new Integer(0).intValue());
                    
                    // animate enable accumulator
                    PRISMLayer.setLayer(enAccBufferPanel, new Integer(4).intValue());
                    
                } else {
                    
                    // animate opSel signal?
                    PRISMLayer.setLayer(opSelectPanel, new Integer(4).intValue());
                    
                    PRISMLayer.setLayer(accLoadPanel, new Integer(4).intValue());
                }
                
                break;
                
            case 8:
                
                // animate MARhiLoadPanel
                PRISMLayer.setLayer(MARHiLoadPanel, new Integer(0).intValue());
                
                // shutoff read/write YELLOW
                PRISMLayer.setLayer(readWriteRedPanel, new Integer(0).intValue());

                // memSel?
                PRISMLayer.setLayer(memSelectPanel, new Integer(0).intValue());
                
                // JumpSel?
                if (jumpSel == 1) {             
                    PRISMLayer.setLayer(jumpSelectPanel, new Integer(4).intValue());
                    PRISMLayer.setLayer(MARLoBusPanel, new Integer(4).intValue());
                    PRISMLayer.setLayer(MARHiBusPanel, new Integer(4).intValue());
                    PRISMLayer.setLayer(PCLoadPanel, new Integer(4).intValue());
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
        PRISMLayer.setLayer(jumpSelectPanel, new Integer(0).intValue());
        
        // animate program counter
        PRISMLayer.setLayer(PCLoadPanel, new Integer(0).intValue());
        
        // animate instruction register
        PRISMLayer.setLayer(IRLoadPanel, new Integer(0).intValue());
        
        // animate accumulator update
        PRISMLayer.setLayer(accLoadPanel, new Integer(0).intValue());
        
        // animate addressSel
        PRISMLayer.setLayer(addrSelectPanel, new Integer(0).intValue());
        
        // animate read/write RED
        PRISMLayer.setLayer(readWriteRedPanel, new Integer(0).intValue());
        
        // animate read/write BLUE
        PRISMLayer.setLayer(readWriteBluePanel, new Integer(0).intValue());
        
        // animate MARLo bus panel
        PRISMLayer.setLayer(MARLoBusPanel, new Integer(0).intValue());
        
        // animate MARHi bus panel
        PRISMLayer.setLayer(MARHiBusPanel, new Integer(0).intValue());
        
        // animate MAR2 select
        PRISMLayer.setLayer(MAR2SelectPanel, new Integer(0).intValue());
        
        // animate enAccBuffer
        PRISMLayer.setLayer(enAccBufferPanel, new Integer(0).intValue());
        
        // animate I/O select
        PRISMLayer.setLayer(IOSelectPanel, new Integer(0).intValue());
        
        // animate mem select
        PRISMLayer.setLayer(memSelectPanel, new Integer(0).intValue());
        
        // animate op select
        PRISMLayer.setLayer(opSelectPanel, new Integer(0).intValue());
        
        //animate Input Data
        PRISMLayer.setLayer(inputBoxPanel, new Integer(0).intValue());
        
        //animate Output Data
        PRISMLayer.setLayer(outputBoxPanel, new Integer(0).intValue());
        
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
            MainTablePanel.setPosition();
            
            // initialize address bus
            addressBus = 176;
            MainRAMTablePanel.setPosition();

            addressBus = programCounter;

            // read memory
            readMemory();

            // select memory
            memSel = true;

            // set up read
            read = true;
            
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
            state = 0;
            
            // force output ports to 00
            for (int i=0; i < 4; i++) {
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
        state = 0;
        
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
            
        for (int i=0; i<80; i++)
        {  
            this.PRISM_RAM_Obj[i][0] = "";
            this.PRISM_RAM_Obj[i][2] = "   0";
            this.PRISM_RAM_Obj[i][3] = "";
        }
        
    }
    
    public void clearROM () {
        
        for (int i=0; i<176; i++)
        {  
            this.PRISM_ROM_Obj[i][0] = "";
            this.PRISM_ROM_Obj[i][2] = "   0";
            this.PRISM_ROM_Obj[i][3] = "NOP";
            this.PRISM_ROM_Obj[i][4] = "";
            this.PRISM_ROM_Obj[i][5] = "";
            this.PRISM_ROM_Obj[i][6] = "N";
            this.PRISM_ROM_Obj[i][7] = new String("0");
            this.PRISM_ROM_Obj[i][8] = new String("N");
        }
        
        
    }
    
}
