package PRISM_1_2;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionListener;
import javax.swing.JPanel;

public class PRISM_1_2_2  implements ActionListener{
	
	/** 
	 * PANEL EXTENSION DEFINITIONS
	 */
	
	public class InstrRegPanel extends JPanel{
				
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
				
		public void paint(Graphics g) {
			
			int t = 3; // thickness of line
			
			g.setColor( new Color( 0, 153, 0) );
			for(int i=0; i < t; i++)
				g.drawLine(241 + i, 202, 241+i, 261);
		}		
	}

	// MAR Hi Branch
	public class MARHiBPanel extends JPanel{
				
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
	
	
	
	//Address selection for select lines
	public class AddrSelPanel extends JPanel{
				
		public void paint(Graphics g) {
			
			int addrsel_y = 399; // y-cord of addr selection line
			int t = 3; // thickness of line
			int arcCenterx1 = 18;
			int arcCenterx2 = 73;
			int radiusOuterS = 10;
			int radiusOuterL = 16;
			
			//addr selection
			g.setColor( Color.RED );
			
			addrsel_y = 399;
			
			for(int i=0; i < t; i++)
				g.drawLine(11, addrsel_y + i, 18, addrsel_y +i);
			
			for(int i=0; i < t; i++)
				g.drawArc(  arcCenterx1,( addrsel_y -2 -i),radiusOuterS,radiusOuterS,15,150 );
			
			for(int i=0; i < t; i++)
				g.drawLine(27, addrsel_y + i, 72, addrsel_y +i);
			
			for(int i=0; i < t; i++)
				g.drawArc(  arcCenterx2,( addrsel_y -6 -i),radiusOuterL,radiusOuterL,10,160 );
			
			for(int i=0; i <t; i++)
				g.drawLine(88, addrsel_y + i, 180, addrsel_y +i);
		}		
	}

	// Acc Load Branch
	public class AccLdPanel extends JPanel {
				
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

					for(int i=0; i <t-1; i++)
						g.drawArc(  arcCenterx1,(IOSelLevel +22 -i),radiusOuterS,radiusOuterS,15,150 );

		}
	}

	// Input Box Representation
	public class InBoxPanel extends JPanel{
				
		public void paint(Graphics g) {
			
			g.setColor(new Color( 255, 153, 0));
			int t = 3;
		
			for( int i=0; i < t; i++ )	
				g.drawRect( 261+i, 558+ i, 32-2*i, 22-2*i);

		}		
	}
	
	// Output Box Representation
	public class OutBoxPanel extends JPanel{
				
		public void paint(Graphics g) {
			g.setColor(new Color( 255, 153, 0));
			int t = 3;
		
			
				for( int i=0; i < t; i++ )	
				g.drawRect( 261+i, 609 + i, 32-2*i, 22-2*i);
		}		
	}


}
