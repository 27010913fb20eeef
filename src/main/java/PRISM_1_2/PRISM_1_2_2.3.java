package PRISM_1_2;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class PRISM_1_2_2 implements ActionListener
{

   public static final char[] HEX = {'0', '1', '2', '3', '4', '5',
         '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F', 'Z'};
   // instructions to the State Machine
   private int addressBus = 0x00;      // This is actually an unsigned short
   private byte dataBus = 0x00;        // this is unsigned
   private boolean memSel = true;      // False = Memory Selected
   private boolean IOSel = false;      // True  = IO Selected
   private boolean read = true;        // False = Write
   private boolean IRLd = true;        // The instruction is loaded into the IR
   private boolean MARHiLd = false;    // MARH Load Enable
   private boolean MARLoLd = false;    // MARL Load Enable
   private boolean accumulatorLd = false;
   private boolean enAccBuffer = false;
   private boolean PCLd = true;
   private byte addressSel = 0;        // MUX select: MAR=1/PC=0: always a memory opp
   private byte jumpSel = 0;           // Which register is the Jump Address Coming From
   private byte opSel = 0;             // Type of ALU Operation
   private boolean accEQZero = true;
   private boolean accLTZero = false;

   // These are additional Registers that the
   // ProcessorCore needs to operate.
   private byte state = 0x00;
   private byte accumulator = 0x00;
   private byte instructionRegister = 0x00;
   private byte MARHi = 0x00;
   private byte MARLo = 0x00;
   private int programCounter = 0x00; // This is actually an unsigned short
   public Object[][] PRISM_RAM_Obj = new Object[80][4];
   public String[] inPort = {"0","0","0","0"};
   public byte[] outPort = {0,0,0,0};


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
      tempString = tempString + " RAM [B0]:  " + PRISM_RAM_Obj[176][2] + "\n";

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
      tempString = tempString + "  ROM [00]:  " + PRISM_RAM_Obj[0][2] + "\n";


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


   public String convertToHex(byte number)
   {
      String tempString = "" + HEX[number];
      return tempString;
   }



   public String convertToHex(int number)
   {
      String tempString = "" + HEX[number / 16];
      tempString = tempString + HEX[number % 16];
      return tempString;
   }

   public byte convertToDecimal(String hex)
   {
      char exchanger = hex.charAt(3);
      byte result = (byte)exchanger;
      if (result < 65) return (byte)((result) - 48);
      return (byte)((result) - 55);
   }


   public byte convertINToDecimal(String hex)
   {
      char exchanger = hex.charAt(0);
      byte result = (byte)exchanger;
      if (result < 65) return (byte)((result) - 48);
      return (byte)((result) - 55);
   }

   public BufferedImage loadBitmap(String filename)
   {
      try
      {
         final BufferedImage image = ImageIO.read(new File(filename));
         return image;
         
      }
      catch (final IOException e)
      {
         System.err.println("Unable to read bitmap image:\n" + e);
         return null;
      }

         
   }
}
