/*
 * Runs a screen-sized division drill for dividends up to 20 and divisors 3 to 10. A menu screen
 * shows per-problem success history read from a text file. A play screen poses a problem drawn by
 * lottery, weighted toward problems often failed or seldom tried, and takes the answer from ten
 * clickable digits. Three help modes animate the answer as a product, as repeated addition with
 * circles moved into boxes, and as circles dealt into boxes; a sketch mode lets the child move
 * circles by clicking. Animations run on their own threads over shared fields, and the wait flag
 * stops a second one from starting until the first clears it. Wrong answers, and right answers
 * given without help, are added to a per-user history file through the inner HistoryData class,
 * which rewrites every line each time.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.Formatter;
import java.util.Random;
import java.util.Scanner;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.MouseInputAdapter;

/**
 * Uses a null layout, so every component is placed by setBounds with coordinates from a 1366 by
 * 768 design grid scaled by xpixel and ypixel. Widgets are never removed: a screen change moves
 * them into view, or parks them off-screen at negative x or at zero size.
 */
class NewFrame extends JFrame implements ActionListener //actionlistener helps for listening to any action like clicking the button..!
{
	public static final String APP_ID = "Fdiero2";
 	/**
 	 * Shared reader for the history file. Methods that rewrite the file make a fresh HistoryData
 	 * instead, each with its own Formatter.
 	 */
 	public final HistoryData history = new HistoryData();
	
	/**
	 * Read once from system properties in the constructor and passed unchanged to
	 * AppLauncher.returnToEnLoaderAndExit when the window closes or exit is pressed; userId also
	 * picks the history file name.
	 */
	private final int level, case1, page, choice, fromwhereLoader, userId;		// for the loader 
	/**
	 * Path of the history file below Files/, one file per user id; for user 3 it is
	 * FData2/history3.txt.
	 */
	String filenameSt;
	private Formatter output;
	
   int counter;
   /**
    * Scale factors from the 1366 by 768 design grid to the chosen window, set by adjustscreen;
    * every layout value is a design number times one of these, cast to int.
    */
   float xpixel, ypixel;
   /**
    * xpos, ypos, xwidth and yheight are scratch outputs of findtheposition, and xIconWidth and
    * yIconHeight of findIconsizes. Read them right after the call, because the next call
    * overwrites them.
    */
   int fontSize, xpos, ypos, xwidth, yheight, xIconWidth, yIconHeight,
xpinakas, ypinakas, pinakaswidth, pinakasheight,
xpainting, ypainting, paintingwidth, paintingheight,
xtable1, ytable1, tablewidth, tableheight,
xtable2, ytable2, xflowers1, yflowers1, flowers1width, flowers1height,
xflowers2, yflowers2, flowers2width, flowers2height, theDivision,
previousnum1, previousnum2,screenW, screenH;
/**
 * 0.562225475841874 equals 768/1366, the same grid that xpixel and ypixel divide by, so it is the
 * target height-to-width ratio of the window.
 */
float ratio;

/**
 * Thin wrappers over the shared HistoryData. writeHistoryFile writes records 1 to counter-1, so
 * passing 28 writes all 27.
 */
public void readHistoryFile(){
history.readhistoryfile() ;}
public void writeHistoryFile(int counter){
history.writehistoryfile( counter) ;}
/**
 * Per-problem counts indexed by the problem number from sirainfile, 1 to 26. Index 0 is never
 * used; index 27 is read and written with the file's 27 lines, but no problem maps to it.
 */
int[] tries = new int[28];
int[] successes = new int[28];
/**
 * The current problem: theDivision (declared above) divided by number1ofDivision gives
 * number2ofDivision. thegivenanswer is the digit last clicked.
 */
int number1ofDivision, number2ofDivision, thegivenanswer;
/**
 * Maps a divisor and quotient to a problem number, filled in the constructor; pairs whose product
 * is 21 or more stay 0.
 */
int[][]sirainfile=new int[11][11];
/**
 * Inverse tables from problem number to divisor, quotient and dividend, filled in the same loop as
 * sirainfile.
 */
int[]  num1ofMult =new int[28];
int[]  num2ofMult =new int[28];
 int[]   productofNumbers= new int[28];
/**
 * Success ratio per problem, set by thenumbersOfDivision, with 2 used as the mark for never tried.
 */
float[] probabilitycorrect=new float[28];
/**
 * Weighted lottery list built by thenumbersOfDivision; each slot from 1 to the ticket count holds
 * a problem number.
 */
int[] siratochoice=new int[1000];
/**
 * Offsets of the circle slots inside one box, indexed by how many circles the box holds, filled by
 * imagesrun.
 */
int[] xpinakaspos=new int[11];
int[]  ypinakaspos=new int[11];


int xnum1Label, xnum2Label, xanswerLabel, xtimesLabel, xdivLabel, xequalLabel,
ynumLabel, ytimesLabel, ydivLabel, numLabelwidth, numLabelheight,
timesLabelwidth, timesLabelheight, xdivisionPanel, ydivisionPanel,
productPanelwidth, productPanelheight;
/**
 * themethod notes which help ran last, theinstruction picks the recording giveinstructions plays,
 * and opinakas is the box selected in sketch mode.
 */
int themethod,theinstruction,opinakas;
/**
 * Number of circles currently in each box 1 to 10, shared by sketch, givehelp3 and the
 * circle-moving threads.
 */
int[] pinakascounter=new int[11];
/**
 * Box that each circle label sits in, or 0 while the circle is in the gray row.
 */
int[] wherecircle = new int[21];
/**
 * Position of each circle label in the row, counted from 1 at the left; 0 while the circle sits in
 * a box.
 */
int[] siraofcircleLabel = new int[21];
int Level, fromwhere;
/**
 * Inverse of siraofcircleLabel, from row position to label, set only when sketch mode starts.
 */
int[] whichcircleLabel = new int[21];
/**
 * Number of circles out of the row. The rightmost circle still in the row has position theDivision
 * - movedcircles.
 */
int movedcircles;
/**
 * Order in which a circle entered its box. Only the circle whose order equals the box's count may
 * be taken back.
 */
int[] sirastopinaka= new int[21];
/**
 * Circle index handed to the movecirclestopinaka and takecircleback threads through this field.
 */
int labelnum;
/**
 * Slot capacity of a box in sketch mode, 10 or 6, set by imagesrun.
 */
int maxinthepinakas;
JButton playb,exitb, homeb,
teacher1b, teacher2b, teacher3b, sketchb,
instructions1b, instructions2b, instructions3b,
historyb, newhistoryb;
ImageIcon
blueIcon,lightblueIcon,byeIcon,playIcon, homeIcon, teacher1Icon, 
instructionsIcon,instructionsIcon1,paintingIcon,sketchIcon,tableIcon,
flowers1Icon,flowers2Icon,pinakasIcon,equalIcon,plusIcon,nullIconforaddG,
timesIcon,divIcon,
answerIcon, nullIconY,nullIconG,nullIconR,arcIcon,circleIcon,circleWIcon,
circledotIcon,speakingIcon,notspeakingIcon, pinakasPanelIcon;
ImageIcon[] pinakasPanel2Icon,circlesPanelIcon;

ImageIcon nottickIcon,tickIcon;
JLabel[] circleLabel;

JLabel speakingLabel, notspeakingLabel,circle1Label,circle2Label;
JLabel[] buttonLabel, numberLabel, foraddLabel,foraddnumberLabel, foraddplusLabel;
JLabel explainLabel;
JPanel explainPanel;
JLabel choiceLabel, choiceinfoLabel, pinakasLabel, paintingLabel, 
table1Label, table2Label,flowers1Label,flowers2Label;
JLabel[] productnumberLabel,numbersLabel, numsuccessLabel;
JLabel  num1OfDivisionLabel, timesLabel, 
divLabel, num2OfDivisionLabel, equalOfDivisionLabel, bequalOfDivisionLabel,
bnum1OfDivisionLabel,btimesLabel,bnum2OfDivisionLabel, answerOfDivisionLabel,
answerOfDivLabel,givenanswerLabel,explain2Label;
JLabel[]productchoiceLabel;
JLabel countLabel,numbercountLabel;
JLabel[] arcLabel;
JLabel circlesPanelLabel;
JLabel[] pinakasPanelLabel,choosepinakaLabel; 
JPanel choicePanel, choiceinfoPanel,textPanel;
JPanel[]numbersPanel,successPanel,triesPanel,numsuccessPanel;
JPanel backgroundPanel, historyPanel, divisionPanel, productPanel, explain2Panel;
JPanel[] productchoicePanel;
JPanel answersPanel;
JLabel wallPanelLabel;
JLabel floorPanelLabel;
/**
 * wait marks a running animation or answer; hastakenhelp stops a later right answer being
 * recorded; withsound gates most prompts; tosketch marks sketch mode; firsttime limits the opening
 * prompt to the first round.
 */
boolean hastakenhelp,withsound,tosketch,firsttime,iswritteninfile,wait; 
/**
 * Scanner shared by openfile and HistoryData.openfileRead; closefile and closefileRead close
 * whichever one was opened last.
 */
Scanner input;

public NewFrame(){
	// Each setting defaults to 0 when its property is absent. A non-numeric value makes
	// Integer.parseInt throw, and the frame is not built.
	level = Integer.parseInt(System.getProperty("lvl", "0"));	
		case1 = Integer.parseInt(System.getProperty("case", "0"));		
		page = Integer.parseInt(System.getProperty("page", "0"));		
		choice = Integer.parseInt(System.getProperty("choice", "0"));		
		fromwhereLoader = Integer.parseInt(System.getProperty("fromwhereLoader", "0"));	
		userId = Integer.parseInt(System.getProperty("usr", "0"));	
		filenameSt = "FData" + 2+ "/history" + Integer.toString(userId) + ".txt";
		// fromwhere records the visible screen, 1 for the menu and 2 for play; the close handler
		// below acts only for these two values.
		fromwhere = 1;
		// Swing does not close the window itself; the listener hands control to the loader, and
		// any exception from that call is swallowed.
		setDefaultCloseOperation (JFrame.DO_NOTHING_ON_CLOSE);
		addWindowListener (new WindowAdapter()
			{
			public void windowClosing (WindowEvent e_1)
			{
				switch (fromwhere)
				{
				case 1:
					try{AppLauncher.returnToEnLoaderAndExit (Fdiero2.class, level, case1, page, choice, fromwhereLoader, userId);}
					catch (Exception eee) {}
					break;
				case 2:
					try{AppLauncher.returnToEnLoaderAndExit (Fdiero2.class, level, case1, page, choice, fromwhereLoader, userId);}
					catch (Exception eee) {}
					break;
				}
			}
			}
			);
	// No previous problem yet, so the first draw in thenumbersOfDivision may pick any problem.
	previousnum1=0; previousnum2=0;
	ratio=0.562225475841874f;   //ypsos/mhkos
	// Must run before the layout values below, since they all multiply by xpixel and ypixel.
	adjustscreen();
	// Room layout in design units: pinakas image at (220, 20), 880 by 240, the painting to its
	// right, and a table and a vase of flowers on each side near the floor.
	xpinakas=(int) (220 *xpixel); 	ypinakas=(int)(20*ypixel);	pinakaswidth=(int)(880*xpixel); 	pinakasheight=(int)(240*ypixel);
	xpainting=(int) (1110*xpixel); 	ypainting=(int) (50*ypixel);paintingwidth=(int)(230*xpixel); paintingheight=(int)(171*ypixel);
	xtable1=(int) (10*xpixel); 	ytable1=(int) (450*ypixel);		xtable2=(int) (1080*xpixel); 	ytable2=(int) (450*ypixel);
	  tablewidth=(int) (250*xpixel); 	tableheight=(int) (250*ypixel);
	  xflowers1=(int) (65*xpixel); 	yflowers1=(int) (330*ypixel);flowers1width=(int) (150*xpixel); 	flowers1height=(int) (177*ypixel);
	  xflowers2=(int) (1100*xpixel); 	yflowers2=(int) (330*ypixel);flowers2width=(int) (193*xpixel); 	flowers2height=(int) (177*ypixel);
	  // Equation slots on the board: first number at x 490, second at 625, answer at 760, operator
	  // at 570 and equals at 705. The help lines reuse these x values on lower rows.
	  xnum1Label = (int) (490*xpixel); xnum2Label = (int) (625*xpixel); xanswerLabel=(int) (760*xpixel);xdivLabel=(int) (570*xpixel);
		xtimesLabel=(int) (570*xpixel);xequalLabel=(int) (705*xpixel);
		ynumLabel = (int) (75*ypixel); ydivLabel = (int) (85*ypixel); ytimesLabel= (int) (180*ypixel);
		numLabelwidth=(int) (60*xpixel); numLabelheight=(int) (60*ypixel);
		timesLabelwidth=(int) (40*xpixel); timesLabelheight=(int) (40*ypixel);
		 xdivisionPanel=(int) (470*xpixel); ydivisionPanel=(int) (70*ypixel);
		 productPanelwidth=(int) (370*xpixel); productPanelheight=(int) (70*ypixel);
	// Numbers every pair with divisor 3 to 10 and product at most 20, divisor first: 3x1 to 3x6
	// get 1 to 6, 4x1 to 4x5 get 7 to 11, and so on up to 10x2 as 26, so tr ends at 27. For
	// example, 12 divided by 4 is sirainfile[4][3] = 9.
	int tr=1;
	for(int tt1=3;tt1<11;tt1++){
	  for(int tt2=1;tt2<11;tt2++){
		if(tt1*tt2<21){
		  sirainfile[tt1][tt2]=tr;
		  num1ofMult[tr]=tt1; num2ofMult[tr]= tt2; productofNumbers[tr]=tt1*tt2;
		  tr=tr+1;
		}
	  }}
	   	   	 setVisible(true);
		     setSize(screenW,screenH);
	setLayout(null);//now for images.
	  // Each icon is scaled to the size stored by the most recent findIconsizes call.
	  // lightblueIcon reuses the 1400 by 800 size, and equalIcon reuses the 35 by 30 set for
	  // plusIcon, so reordering these lines changes icon sizes.
	  findIconsizes(1400,800);
	  blueIcon=new ImageIcon(new ImageIcon("Files/Pic/blue.gif").getImage().getScaledInstance (xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
	  lightblueIcon=new ImageIcon(new ImageIcon("Files/Pic/lightblue.gif").getImage().getScaledInstance (xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
	  pinakasIcon=new ImageIcon(new ImageIcon("Files/Pic/pinakas.gif").getImage().getScaledInstance (pinakaswidth, pinakasheight, Image.SCALE_SMOOTH));
	    paintingIcon=new ImageIcon(new ImageIcon("Files/Pic/painting2.gif").getImage().getScaledInstance (paintingwidth, paintingheight, Image.SCALE_SMOOTH));
  tableIcon=new ImageIcon(new ImageIcon("Files/Pic/table.gif").getImage().getScaledInstance (tablewidth, tableheight, Image.SCALE_SMOOTH));
  flowers1Icon=new ImageIcon(new ImageIcon("Files/Pic/flowers1.gif").getImage().getScaledInstance (flowers1width, flowers1height, Image.SCALE_SMOOTH));
  flowers2Icon=new ImageIcon(new ImageIcon("Files/Pic/flowers2.gif").getImage().getScaledInstance (flowers2width, flowers2height, Image.SCALE_SMOOTH));
  
  findIconsizes(65,55);    byeIcon=new ImageIcon(new ImageIcon("Files/Pic/bye.gif").getImage().getScaledInstance (xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
  findIconsizes(65,55);    playIcon=new ImageIcon(new ImageIcon("Files/Pic/play.gif").getImage().getScaledInstance (xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
  findIconsizes(65,55);    homeIcon=new ImageIcon(new ImageIcon("Files/Pic/home.gif").getImage().getScaledInstance (xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
  findIconsizes(65,55);    teacher1Icon=new ImageIcon(new ImageIcon("Files/Pic/teacherb.gif").getImage().getScaledInstance (xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
  
  findIconsizes(65,55);    	instructionsIcon1=new ImageIcon(new ImageIcon("Files/Pic/instructions.gif").getImage().getScaledInstance (xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
	 findIconsizes(50,40);    	 instructionsIcon=new ImageIcon(new ImageIcon("Files/Pic/instructions.gif").getImage().getScaledInstance (xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
   findIconsizes(65,55);  sketchIcon=new ImageIcon(new ImageIcon("Files/Pic/sketch.gif").getImage().getScaledInstance (xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
   findIconsizes(35,30);  plusIcon=new ImageIcon(new ImageIcon("Files/Pic/add.gif").getImage().getScaledInstance (xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
    // The times and division signs take the operator label size rather than the stored icon size.
    timesIcon=new ImageIcon(new ImageIcon("Files/Pic/times.gif").getImage().getScaledInstance (timesLabelwidth, timesLabelheight, Image.SCALE_SMOOTH));
    divIcon=new ImageIcon(new ImageIcon("Files/Pic/div.gif").getImage().getScaledInstance (timesLabelwidth, timesLabelheight, Image.SCALE_SMOOTH));
    equalIcon=new ImageIcon(new ImageIcon("Files/Pic/equal.gif").getImage().getScaledInstance (xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
    String ans1="Files/Pic/num1G.gif";
     findIconsizes(60,50);             answerIcon=new ImageIcon(new ImageIcon(ans1).getImage().getScaledInstance (xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
     findIconsizes(40,35);           nullIconforaddG=new ImageIcon(new ImageIcon(ans1).getImage().getScaledInstance (xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
     String ans2="Files/Pic/num1Y.gif";
     findIconsizes(60,55);          nullIconY=new ImageIcon(new ImageIcon(ans2).getImage().getScaledInstance (xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
     // The green and red variants share the 60 by 55 size set for the yellow one; they mark right
     // and wrong answer buttons.
     nullIconG=new ImageIcon(new ImageIcon("Files/Pic/num1G.gif").getImage().getScaledInstance (xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
     nullIconR=new ImageIcon(new ImageIcon("Files/Pic/num1R.gif").getImage().getScaledInstance (xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
    String ans3="Files/Pic/thearcdown.gif";
   findIconsizes(80,40);arcIcon=new ImageIcon(new ImageIcon(ans3).getImage().getScaledInstance (xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
     findIconsizes(30,30); circleWIcon=new ImageIcon(new ImageIcon("Files/Pic/circleW.gif").getImage().getScaledInstance (xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
   
     circledotIcon=new ImageIcon(new ImageIcon("Files/Pic/circledot.gif").getImage().getScaledInstance (xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
    
   findIconsizes(30,30);   circleIcon=new ImageIcon(new ImageIcon("Files/Pic/circleB.gif").getImage().getScaledInstance (xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
findIconsizes(50,50);    speakingIcon=new ImageIcon(new ImageIcon("Files/Pic/speaking.gif").getImage().getScaledInstance (xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
    notspeakingIcon=new ImageIcon(new ImageIcon("Files/Pic/notspeaking.gif").getImage().getScaledInstance (xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
    findIconsizes(210,90);    pinakasPanelIcon=new ImageIcon(new ImageIcon("Files/Pic/magenta.gif").getImage().getScaledInstance (xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
    // One box background per divisor t, 35*t+5 units wide. This matches the box width givehelp2
    // computes, so a box holds t slots 35 units apart.
    pinakasPanel2Icon=new ImageIcon[11];
for(int t=1; t<11; t++){
    findIconsizes(35*t+5,80);  pinakasPanel2Icon[t]=new ImageIcon(new ImageIcon("Files/Pic/magenta.gif").getImage().getScaledInstance (xIconWidth, yIconHeight, Image.SCALE_SMOOTH));}
     
findIconsizes(30,30);     tickIcon=new ImageIcon(new ImageIcon("Files/Pic/tick.gif").getImage().getScaledInstance (xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
    nottickIcon=new ImageIcon(new ImageIcon("Files/Pic/nottick.gif").getImage().getScaledInstance (xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
// One gray row background per dividend t, 40*t+10 units wide. This matches circlesPanelwidth in
// the help and sketch threads for a row of t circles 40 units apart.
circlesPanelIcon=new ImageIcon[21];
	for(int t=1; t<21; t++){
	findIconsizes(40*t+10,50);	circlesPanelIcon[t]=new ImageIcon(new ImageIcon("Files/Pic/gray.gif").getImage().getScaledInstance (xIconWidth, yIconHeight, Image.SCALE_SMOOTH));                 }
	
playb=new JButton(playIcon);
exitb = new JButton(byeIcon); 
homeb = new JButton(homeIcon);
teacher1b = new JButton(teacher1Icon);  
teacher2b = new JButton(teacher1Icon);
teacher3b = new JButton(teacher1Icon);
sketchb = new JButton(sketchIcon);
instructions1b = new JButton(instructionsIcon);
instructions2b = new JButton(instructionsIcon); 
instructions3b = new JButton(instructionsIcon1);
int t=(int) (18*xpixel);
     historyb= new JButton("HISTORY");
	   	  historyb.setFont(new Font("Serif", Font.PLAIN,t));
	   	    historyb.setForeground(Color.blue);
	historyb.addActionListener(this);
	   	    newhistoryb = new JButton("CLEAR HISTORY"); 
	   	 newhistoryb.setFont(new Font("Serif", Font.PLAIN,t));
	   	 newhistoryb.addActionListener(this);
	   	    newhistoryb.setForeground(Color.blue);
speakingLabel=new JLabel(speakingIcon);
	   	   	 notspeakingLabel=new JLabel(notspeakingIcon);
circle2Label=new JLabel(circleWIcon); withsound=true;
circle1Label=new JLabel(circledotIcon);
textPanel=new JPanel();
textPanel.setSize((int) (260*xpixel), (int) (90*ypixel));
textPanel.setBackground(Color.yellow);
 t=  (int) (20*xpixel);
explain2Label=new JLabel("CHOOSE DIVISOR");
explain2Label.setFont(new Font("Serif", Font.BOLD,t));
explain2Label.setForeground(Color.blue);
explain2Label.setHorizontalAlignment(SwingConstants.CENTER);
explain2Label.setVerticalAlignment(SwingConstants.CENTER);

circlesPanelLabel=new JLabel(); //X PANEL GIA to sxhma tou gkri kykloy
pinakasPanelLabel=new JLabel[11];
choosepinakaLabel=new JLabel[11]; 
numbersPanel = new JPanel[28];
numbersLabel = new JLabel[28];
numsuccessPanel= new JPanel[28];
numsuccessLabel = new JLabel[28];
successPanel= new JPanel[28];
triesPanel= new JPanel[28];
explain2Panel = new JPanel();
explain2Panel.setSize((int) (280*xpixel), (int) (30*ypixel));
productchoiceLabel= new JLabel[4];
productchoicePanel= new JPanel[4];
explain2Panel.setBackground(Color.pink);
 t=  (int) (18*xpixel);
String chlab = null;
  	   	   	   	 	 // Selectors 1 to 3 read 3 - 4, 5 - 6 and 7 - 10 and match the sl cases in
  	   	   	   	 	 // displayHistory; index 0 stays null.
  	   	   	   	 	 for (int k=1; k <4; k++){
  	   	   	   	 	productchoicePanel[k] = new JPanel();
  	   	   	   	 	 productchoicePanel[k].setSize((int) (60*xpixel), (int) (40*ypixel));
  	   	   	   	 	 if(k==1){chlab="3 - 4";}if(k==2){chlab="5 - 6";}if(k==3){chlab="7 - 10";}
  	   	   	   	 	productchoiceLabel[k]=new JLabel(chlab);
  	   	   	   	 	   	  productchoiceLabel[k].setFont(new Font("Serif", Font.BOLD,t));
  	   	   	   	 	   	productchoiceLabel[k].setForeground(Color.blue);
  	   	   	   	 	   	   	  productchoiceLabel[k].setHorizontalAlignment(SwingConstants.CENTER);
  	   	   	   	 	   	   	  productchoiceLabel[k].setVerticalAlignment(SwingConstants.CENTER);
  	   	   	   	 	productchoicePanel[k].setBackground(null);
}
  	   	   	   	  t=  (int) (25*xpixel);  	   	   	   	 
  	   	   	   	 for (int k=1; k <11; k++){
  	   	   	   		pinakasPanelLabel[k]=new JLabel(pinakasPanelIcon);
  	   	   	   		choosepinakaLabel[k]=new JLabel(nottickIcon); 
	   }
  	   	   	   	
  	   	   	   // One history row per index 1 to 27, labelled dividend:divisor, so problem 9 shows
  	   	   	   // 12:4. Index 27 reads 0:0 but matches no range in displayHistory, so it is not
  	   	   	   // shown.
  	   	   	   for (int k=1; k <28; k++){
  	   	   	numbersPanel [k] = new JPanel();
  	   	numbersPanel [k].setSize((int) (100*xpixel), (int) (40*ypixel));
  	   	numbersLabel[k] =new JLabel(Integer.toString(productofNumbers[k])+ ":" +Integer.toString(num1ofMult[k]));
           numbersLabel[k].setFont(new Font("Serif", Font.BOLD,t));
  	   	numbersLabel[k].setForeground(Color.blue);
  	   	numbersLabel[k].setHorizontalAlignment(SwingConstants.CENTER);  	   
  numbersLabel[k].setVerticalAlignment(SwingConstants.CENTER); 
  	numbersPanel [k].setBackground(Color.yellow);
  	
  	numsuccessPanel[k] = new JPanel();
  	numsuccessPanel[k].setSize((int) (150*xpixel), (int) (40*ypixel));
  	numsuccessLabel[k] =new JLabel();
       numsuccessLabel[k].setFont(new Font("Serif", Font.BOLD,t));
  	numsuccessLabel[k].setForeground(Color.blue);
  	numsuccessLabel[k].setHorizontalAlignment(SwingConstants.CENTER);
  	numsuccessLabel[k].setVerticalAlignment(SwingConstants.CENTER); 
  	numsuccessPanel[k].setBackground(Color.yellow);
     // successPanel is the green bar laid over the yellow or red triesPanel; displayHistory sizes
     // it to the success share.
     successPanel[k]= new JPanel(); 
     triesPanel[k]= new JPanel(); 
     triesPanel[k].setSize((int) (350*xpixel), (int) (40*ypixel));
     successPanel[k].setSize((int) (350*xpixel), (int) (40*ypixel));
     successPanel[k].setBackground(Color.green);
     triesPanel[k].setBackground(Color.yellow);
  	   	   	   }

numberLabel=new JLabel[21];
productnumberLabel= new JLabel[6];
  	   	for (int k=1; k <21; k++)                  {
  	   		numberLabel[k]=new JLabel();}
  	for (int p=1; p <6; p++)      {productnumberLabel[p]=new JLabel();}
 
  	foraddLabel=new JLabel[11]; 
  	foraddnumberLabel= new JLabel[11];
  	foraddplusLabel=new JLabel[11]; 
  	// Index 0 is created and added, but the help threads place only 1 to 10.
  	for (int i =0; i<11 ;i++)
  	   	   	  {
  	   	  	  foraddLabel[i]=new JLabel(nullIconforaddG);
  	   	  	  foraddnumberLabel[i]=new JLabel();
  	   	  	  foraddplusLabel[i]=new JLabel(plusIcon);
  	   	  	  }

  	// Twenty circle labels, enough for the largest dividend, 20; label 1 is the leftmost circle
  	// when the row is laid out.
  	circleLabel=new JLabel[21]; 
  	for (int i =1 ; i<21 ;i++) {
  		circleLabel[i]  =new JLabel(circleIcon); }//initially with right icon
  countLabel= new JLabel(answerIcon);
   	  t=  (int) (35*xpixel); numbercountLabel=new JLabel();
   	numbercountLabel.setFont(new Font("Serif", Font.BOLD,t));
   	numbercountLabel.setForeground(Color.blue);
   	numbercountLabel.setHorizontalAlignment(SwingConstants.CENTER);
   	numbercountLabel.setVerticalAlignment(SwingConstants.CENTER);
   	arcLabel=new JLabel[11]; 
	for (int w = 1; w < 11; w++){
	arcLabel[w]=new JLabel(arcIcon);   }
   	pinakasLabel=new JLabel(pinakasIcon);
   	paintingLabel=new JLabel(paintingIcon);
   	table1Label=new JLabel(tableIcon);
   	table2Label=new JLabel(tableIcon);
   	flowers1Label=new JLabel(flowers1Icon);
   	flowers2Label=new JLabel(flowers2Icon);

   wallPanelLabel=new JLabel(lightblueIcon);
   floorPanelLabel=new JLabel(blueIcon);
   backgroundPanel=new JPanel();
historyPanel=new JPanel();
choicePanel=new JPanel();  choiceinfoPanel=new JPanel();
choiceLabel=new JLabel();
choiceinfoLabel=new JLabel();
choicePanel.setBackground(Color.pink);
choiceinfoPanel.setBackground(Color.pink);
explainPanel=new JPanel();
explainPanel.setSize((int) (150*xpixel), (int) (30*ypixel));
explainPanel.setBackground(Color.pink);
t=  (int) (15*xpixel); 
explainLabel=new JLabel("SUCC./ TRIES");
explainLabel.setFont(new Font("Serif", Font.BOLD,t));
explainLabel.setForeground(Color.blue);  	    	
explainLabel.setHorizontalAlignment(SwingConstants.CENTER);
explainLabel.setVerticalAlignment(SwingConstants.CENTER);
t=  (int) (18*xpixel);  
divisionPanel=new JPanel();
divisionPanel.setSize((int) (500*xpixel), (int) (100*ypixel));
divisionPanel.setBackground(Color.magenta);
productPanel=new JPanel();
productPanel.setSize((int) (500*xpixel), (int) (100*ypixel));
productPanel.setBackground(Color.magenta);
 num1OfDivisionLabel= new JLabel(answerIcon); 
 num2OfDivisionLabel= new JLabel(answerIcon); 
bnum1OfDivisionLabel= new JLabel(answerIcon); 
bnum2OfDivisionLabel= new JLabel(answerIcon); 
timesLabel =new JLabel(); 
divLabel =new JLabel(); 
equalOfDivisionLabel= new JLabel();
bequalOfDivisionLabel= new JLabel();  	
answerOfDivisionLabel = new JLabel();  	
answerOfDivLabel= new JLabel();
givenanswerLabel=new JLabel();
timesLabel.setIcon(timesIcon);
divLabel.setIcon(divIcon);
equalOfDivisionLabel.setIcon(equalIcon);
bequalOfDivisionLabel.setIcon(equalIcon);
answerOfDivisionLabel.setIcon(answerIcon);
answerOfDivLabel.setIcon(answerIcon);
 btimesLabel = new JLabel();
  	answersPanel=new JPanel();
  	answersPanel.setBackground(Color.pink);  	   	 
  	   	buttonLabel=new JLabel[21]; 
  	   	// Swing paints components added earlier on top of those added later, so these add calls
  	   	// set the stacking order: labels first, their panels after, and the wall and floor last as
  	   	// the backdrop.
  	   	add(playb);
  	    		 playb.addActionListener(this);
  	   	add(exitb);
  	   	exitb.addActionListener(this);
  	   	add(homeb);
  	   	homeb.addActionListener(this);
   add(teacher1b); 
   add(teacher2b); 
  	   	add(teacher3b);   	
  	   	teacher1b.addActionListener(this);  	
  	   	teacher2b.addActionListener(this);  
  	   teacher3b.addActionListener(this);

 		add(speakingLabel);  add(notspeakingLabel); 
 		add(circle1Label);
 		circle1Label.addMouseListener (new theMouseListener()); add(circle2Label);
 		circle2Label.addMouseListener (new theMouseListener());
 		 add(textPanel);
 		 add(sketchb);
 		 sketchb.addActionListener(this); 
 		 add(instructions1b);
 		 instructions1b.addActionListener(this);
 		 add(instructions2b);
 		 instructions2b.addActionListener(this); 
 		 add(instructions3b);
 		 instructions3b.addActionListener(this);
  	   	add(textPanel);
  	   	  	for (int p=1; p <6; p++)      {add( productnumberLabel[p]); }
  	 add(num1OfDivisionLabel); 
  	add(num2OfDivisionLabel);
  	
  	 add(timesLabel); 
  	add( divLabel); 
  	 add(equalOfDivisionLabel);  	 
  	add(bequalOfDivisionLabel);
  	   	 
  	add(givenanswerLabel);  
  	add(answerOfDivisionLabel);  	
  	add(answerOfDivLabel);
  	add(bnum1OfDivisionLabel);
  	add(bnum2OfDivisionLabel);
  	 add(btimesLabel);        

  	for (int i =1 ; i<21 ;i++) {
  	add( circleLabel[i] );
  	   	   	circleLabel[i].addMouseListener (new theMouseListener()); }
  	    	 add(circlesPanelLabel); 
     for (int k=1; k <11; k++){
  	    add(pinakasPanelLabel[k]);
  	    add(choosepinakaLabel[k]);
  	    choosepinakaLabel[k].addMouseListener (new theMouseListener());
  	    	}
  	       	   	   	 // Each text label is added before its panel, so the text sits over the
  	       	   	   	 // coloured background.
  	       	   	   	 for (int k=1; k <28; k++){
  	   		 add( numbersLabel[k]);
  	   		 add( numbersPanel[k]);
  	   	add( numsuccessLabel[k]);
  	   	 add( numsuccessPanel[k]);
  	   	add(successPanel[k]);
  	   add(triesPanel[k]);
  	 }
   	   	 add(explain2Label);
   	   add(explain2Panel);
 	     for (int k=1; k <4; k++){ 
  	    	add(productchoiceLabel[k]);
  	    	productchoiceLabel[k].addMouseListener(new theMouseListener());
  	    	add(productchoicePanel[k]);}
 	     // Each digit label is added before its button icon, so the digit shows over the button.
 	     // The click listener sits on the digit label, not the icon.
 	     for (int i =1 ; i<21 ;i++) {
    	add( numberLabel[i] ); //  gia plhktra
    	buttonLabel[i] = new JLabel();
    	add( buttonLabel[i] );
    	numberLabel[i].addMouseListener (new theMouseListener());
    	                }

   for (int i =0; i<11 ;i++){
  	    		add(foraddnumberLabel[i]); 
  	    		add(foraddplusLabel[i]);  
  	    		add(foraddLabel[i]); 
  	    		}
   	  for (int w = 1; w < 11; w++){ 	add(arcLabel[w]);}
   	add(numbercountLabel); add(countLabel);
  	    	choicePanel.add(choiceLabel); 
  	    	choiceinfoPanel.add(choiceinfoLabel);
  	add(choicePanel); add(choiceinfoPanel);
  	add(historyb);
  	add( newhistoryb ); 
   	    add(explainLabel);
   	    add(explainPanel);
   	    add(productPanel);
   	    add(divisionPanel);
   	    add(backgroundPanel); add(historyPanel);
   	    add(flowers1Label);  add(flowers2Label);
   	    add(table1Label); add(table2Label);  	    add(pinakasLabel);
   	    add(paintingLabel);
   	    add(answersPanel);
   	    add(wallPanelLabel);
   	    add(floorPanelLabel);
   	 // Starts on the menu screen, then places the controls that both screens share.
   	 screenForChoices();
  // Each findtheposition call overwrites the shared position fields, so every setBounds must
  // follow its own call.
  t=  20;int t1=25;   	findtheposition(t, t1, 65, 55);
   	playb.setBounds(xpos, ypos, xwidth,yheight);
   	t=  20; t1=90;   	findtheposition(t, t1, 65, 55);
   	exitb.setBounds(xpos, ypos, xwidth,yheight);
  	  	t=  100; t1=0;
  	findtheposition(t, t1,  50, 50);
  	// Speaker icons with a radio-style pair of circles below them; circle1 starts dotted, to match
  	// withsound being true.
  	speakingLabel.setBounds(xpos, ypos,xwidth, yheight);
  	t=  110; t1=55;
  	findtheposition(t, t1,  30, 30);
  	circle1Label.setBounds(xpos, ypos,xwidth, yheight);
  	t=  160; t1=0;
  	findtheposition(t, t1,  50, 50);
  	 notspeakingLabel.setBounds(xpos, ypos,xwidth, yheight); 
  	t=  170; t1=55;
  	findtheposition(t, t1,  30, 30);
  	   circle2Label.setBounds(xpos, ypos,xwidth, yheight);
  	    withsound=true;
  	  firsttime=true;
    }


/**
 * Picks the largest 1366:768 window that fits the screen, then trims its height to 96%. On a 1920
 * by 1080 screen, h/w is 0.5625, which is not below ratio, so width rules: screenW is 1920,
 * screenH is 1079 and then 1035, xpixel is about 1.406 and ypixel about 1.348.
 */
public void adjustscreen( ){
	Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
	 int w=d.width; int h=d.height;
	 float hwratio=(float) h/w; float whratio=1.77864583f ;//gia HD
	 // A screen wider than the design shape is limited by height, and the width comes from
	 // 1.77864583, which equals 1366/768. On 2560 by 1080, screenW is 1920 and screenH is 1036.
	 if(hwratio<ratio){screenH=h; screenW=(int) (whratio*screenH); 
	      screenH=(int)(0.96* screenH);
	 xpixel=(float) screenW/1366; ypixel=(float) screenH/768;}
	 else{screenW=w;  screenH=(int) (ratio*screenW);

	 screenH=(int)(0.96* screenH);
	 xpixel=(float) screenW/1366; ypixel=(float) screenH/768;}
}

/**
 * Menu and play buttons act at once. Help, sketch and instruction buttons act only while wait is
 * false, and each sets wait before starting its thread, so a second one cannot start while one
 * runs.
 */
public void actionPerformed(ActionEvent event)
{
	// Loads counts into tries and successes and shows the range selectors; the table appears once
	// a range is clicked.
	if(event.getSource()==historyb){readhistory();displaysumchoices();        ;}	 	
	if(event.getSource()==newhistoryb){initialiseHistory(2);}
	// clearScreenOfplay enables play and home, so disabling them has to come after screenForPlay;
	// the ending thread enables them again.
	if(event.getSource()==playb)//play
	{
		fromwhere=2;
		clearScreenOfplay();
	    screenForPlay();	    
	   	    playb.setEnabled(false);
	    	 	homeb.setEnabled(false);
	   	   teacher1b.setEnabled(false);
	   	teacher2b.setEnabled(false);
	   	teacher3b.setEnabled(false);
	   	sketchb.setEnabled(false);
	}
	if(event.getSource()==homeb)//home
	{         fromwhere=1;
		clearScreenOfplay();
		screenForChoices();
	}
	if(!wait){
		if(event.getSource()==teacher1b)
		{
			wait=true;
			if(themethod==2){clearHelp();}
			themethod=1;
		      // Any help makes a later right answer in this round go unrecorded; see the digit
		      // handler in theMouseListener.
		      hastakenhelp=true;
		      tosketch=false;
		      clearHelp();
		  givehelp1 hthread=new givehelp1();
			  new Thread(hthread).start();
		  }
		}
	if(!wait){
	if(event.getSource()==teacher2b)
	{ tosketch=false;
		wait=true;
		clearHelp();
		themethod=2;
		hastakenhelp=true;
		givehelp2 hthread=new givehelp2();
		new Thread(hthread).start();
	}}
	if(!wait){
		if(event.getSource()==teacher3b)
		{ tosketch=false;
		wait=true;
		clearHelp();
			themethod=3;
			hastakenhelp=true;
			givehelp3 hthread=new givehelp3();
		new Thread(hthread).start();
		}}
	if(!wait){
		if(event.getSource()==sketchb)
		{
		// Sketch mode does not set hastakenhelp, so a right answer after sketching still counts as
		// a success.
		wait=true;
	
	     tosketch=true;
	   clearHelp();
	   instructions3b.setEnabled(true);
	   sketch hthread=new sketch();
	new Thread(hthread).start();
		}}
		if(!wait){
			if(event.getSource()==instructions1b)
			{
				wait=true;
				theinstruction=1;
				giveinstructions hthread=new giveinstructions();
				new Thread(hthread).start();
			}}
		if(!wait){
			if(event.getSource()==instructions2b)
			{
				wait=true;
				theinstruction=2;
				giveinstructions hthread=new giveinstructions();
				new Thread(hthread).start();
			}}
		if(!wait){
			if(event.getSource()==instructions3b)
			{
				wait=true;
		theinstruction=3;
				giveinstructions hthread=new giveinstructions();
				new Thread(hthread).start();
			}}
	// Same hand-off as closing the window; exceptions from it are ignored.
	if(event.getSource()==exitb){
		try {
        	AppLauncher.returnToEnLoaderAndExit (Fdiero2.class,
				level, case1, page, choice, fromwhereLoader, userId);
                }
			catch (Exception ee) {}
	}
}
 /**
  * Parks every widget used by the three help threads and by sketch mode: most go to x -1000, and
  * circles and boxes go to zero size at the origin. Callers run it before each new help, so one
  * mode's figures do not stay under the next.
  */
 public void clearHelp(){
	 int t=-1000;int t1=0; int t2=0; int t3=0;int t4 =0;

	     productPanel.setBounds(t, t1, t2, t3);
	     timesLabel.setBounds(t,t1,t2,t3); 
	     answerOfDivisionLabel.setBounds(t,t1,t2,t3);
	     bnum1OfDivisionLabel.setBounds(t,t1,t2,t3);
		  bnum2OfDivisionLabel.setBounds(t,t1,t2,t3);
		  bequalOfDivisionLabel.setBounds(t,t1,t2,t3); 
		   productnumberLabel[4].setBounds(t,t1,t2,t3);
		   productnumberLabel[5].setBounds(t,t1,t2,t3);
		  	for (int i = 1; i <11; ++i){
		  		
		  		foraddLabel[i].setBounds(t,t1,t2,t3); 
		  		foraddnumberLabel[i].setBounds(t,t1,t2,t3); 
		  		foraddplusLabel[i].setBounds(t,t1,t2,t3);  
		  		arcLabel[i].setBounds(t,t1,t2,t3);  }
		  	   for(int b = 1; b <21; ++b){
		  		circleLabel[b].setBounds(t1,t1,t2,t1);
		  	   }
		     	   circlesPanelLabel.setBounds(t1,t1,t4,t4);
		  for(int k=1; k <11; k++){
		  		pinakasPanelLabel[k].setBounds(t1,t1,t4,t4);
		  		choosepinakaLabel[k].setBounds(t1,t1,t4,t4);
		  }
		  	  countLabel.setBounds(t,t1,t2,t3);
			  numbercountLabel.setBounds(t,t1,t2,t3); 
}
	/**
	 * Clears the board after a right answer: resets the button icons, hides the help and equation,
	 * and enables play and home. The answer buttons stay where they are.
	 */
	public void clearScreenOfplay1(){
	   
	    		for (int i =1; i<11 ;i++)  {
	    	  	    	   	  	  buttonLabel[i].setIcon(nullIconY);
	    	  	    	   	  	  }  
		clearHelp();
		 divisionPanel.setBounds(-1000, 0, 0, 0);
		 num1OfDivisionLabel.setBounds(-1000, 0, 0, 0); 
		 num2OfDivisionLabel.setBounds(-1000, 0, 0, 0);
		 divLabel.setBounds(-1000, 0, 0, 0); 
		 answerOfDivLabel.setBounds(-1000, 0, 0, 0);
		 equalOfDivisionLabel.setBounds(-1000, 0, 0, 0);
		  productnumberLabel[1].setBounds(-1000,0,0,0); 
		  productnumberLabel[2].setBounds(-1000,0,0,0);
		   	productnumberLabel[3].setBounds(-1000,0,0,0);
		   	playb.setEnabled(true);
		   	 	homeb.setEnabled(true); 
		   	 	 givenanswerLabel.setBounds(-1000,0,0,0);
       }
  /**
   * Scales a design rectangle into the shared fields. For example, (20, 25, 65, 55) at xpixel
   * 1.406 and ypixel 1.348 gives x 28, y 33, width 91 and height 74.
   */
  public void findtheposition(int a, int b, int c, int d){
     xpos = (int) (a*xpixel);   ypos =  (int) (b*ypixel);   xwidth = (int) (c*xpixel);      yheight = (int) (d*ypixel);
  }
  /**
   * Same scaling for icon sizes; the result is used by the next getScaledInstance call.
   */
  public void findIconsizes(int x, int y){
	   	xIconWidth = (int) (x*xpixel);   yIconHeight =  (int) (y*ypixel); }
/**
 * True when t equals either t1 or t2, false otherwise.
 */
public boolean isnotperfect (int t, int t1, int t2){
	boolean comBaloon = false;
	if (t == t1 || t == t2){comBaloon=true;}
	return comBaloon;
}

/**
 * Picks the next problem by lottery. It reloads counts from the file, gives each of the 26
 * problems some tickets, draws one ticket, and redraws while the ticket names the previous
 * problem. The result goes to number1ofDivision, number2ofDivision, theDivision and
 * previousnum1/2.
 */
public void thenumbersOfDivision(){
 	
history.readhistoryfile() ;
int maxtries=0;
for(int i=1;i<27;i++){
	if(maxtries<tries[i]){maxtries=tries[i];}}	
		 float[] howtriesratio= new float[27];
			 for (int k=1;k<27;k++){
				 // Share of the busiest problem's tries. With nothing tried yet, every share is 1,
				 // so the extra tickets below come to 0.
				 if(maxtries>0){howtriesratio[k]=(float) tries[k]/maxtries;}else{howtriesratio[k]=1f;}}
		for (int k=1;k<27;k++){
			 // 2 marks never tried, because a real success ratio never exceeds 1.
			 probabilitycorrect[k]=2f;
			 if(tries[k]>0){probabilitycorrect[k]=(float) successes[k]/tries[k];}
			 }

		 // Clears the last round's tickets; t1 counts the tickets written this round.
		 for(int i=1; i<1000;i++){siratochoice[i]=0;}
		 int t1=0;
		 
			 // weight each problem by its failure rate; untried problems get 15 entries
			 for(int j=1;j<27;j++){ //for each problem
			if( probabilitycorrect[j]!=2f){
				// A tried problem gets 2 base tickets, up to 10 more for its failure rate, and up
				// to 9 more for being tried less than the busiest problem. For 1 success in 3
				// tries, with 6 tries the most: 2+(int)6.67 = 8, plus (int)(10*0.5) = 5, giving
				// 13. At most 26*21 = 546 tickets, within the 1000-slot list.
				int equalnumbers= 2+(int) (10*(1f- probabilitycorrect[j]));
				for (int k=1; k <equalnumbers+1; k++){
					siratochoice[t1+k]=j;}
				t1=t1+equalnumbers;

				int theothernumbers=(int)(10*(1f-howtriesratio[j]));

				for (int k=1; k <theothernumbers+1; k++){
					siratochoice[t1+k]=j;}
				t1=t1+theothernumbers;
				
			}
			   	
			   	 // Never-tried problems get a flat 15 tickets each, so with no history all 26 draw
			   	 // evenly from 390.
			   	 if(probabilitycorrect[j]==2f ){
			   		 for (int k=1; k <16; k++){
					siratochoice[t1+k]=j;}
				t1=t1+15;
			 }
			 }
			 Random generator = new Random();

			 int previousnum=0; int num;
			
		// Problem number of the last round, or 0 on the first call, which matches no ticket.
		if (previousnum1>0){
			previousnum=sirainfile[previousnum1][previousnum2];
		}
		num=28;
		int foundit=0; 
		//ama mou tixi idios arithmos tha sunexizei na epilegei
		while (foundit==0){
			// nextInt(t1)+1 spans exactly the filled slots 1 to t1. Every problem holds at least
			// two tickets, so tickets for other problems exist and the redraw loop can end.
			int  random = generator.nextInt(t1)+1;
			num=siratochoice[random];
			if( num!=previousnum){
			foundit=1;
			}
		}
			// Problem 9 gives divisor 4, quotient 3 and dividend 12; the pair is kept so the next
			// draw skips it.
			number1ofDivision=num1ofMult[num];
			number2ofDivision=num2ofMult[num];
			theDivision=number1ofDivision*number2ofDivision;
previousnum1=number1ofDivision;
previousnum2=number2ofDivision;

}


/**
 * Enables the icon labels 1 to 10 and turns their digits blue; buttonsnotenabled greys them. Only
 * the icons are disabled, and the digit labels carrying the listener just change colour, so
 * answers are held back by the wait flag.
 */
public void buttonsenabled(){
	for (int i =1 ; i<11 ;i++) {
    	  buttonLabel[i].setEnabled(true);
    		numberLabel[i].setForeground(Color.blue);}
}
	public void buttonsnotenabled(){
	for (int i =1 ; i<11 ;i++) {
	   	  buttonLabel[i].setEnabled(false);
	   		numberLabel[i].setForeground(Color.lightGray);}}
/**
 * Starts a round: draws a problem, lays out the box slots, resets the round's flags, and starts
 * writedivision to show the problem.
 */
public void imagesrun(){
	thenumbersOfDivision();
	int t,t1;
	maxinthepinakas=6;
	
	// Divisors below 7 get 10 slots in 2 rows of 5, 40 units apart. Slot t2 = (row-1)*5 + column,
	// so slot 7 is row 2, column 2, at design offset (50, 50).
	if(number1ofDivision<7){  //kai kikloi mesa stous pinakes
		for (int j=1;j<3;j++){
			for(int i=1;i<6;i++){
			int t2=(j-1)*5+(i);
				t=10+(i-1)*40;  t=(int)(t*xpixel); t1=10+(j-1)*40;t1=(int)(t1*ypixel); 
				xpinakaspos[t2]=t; ypinakaspos[t2]=t1;	                }
		} maxinthepinakas=10;
	}
 	 // Divisors above 6 have quotient at most 2 and 140-unit boxes, so 6 slots in 2 rows of 3 fit.
 	 // Slots 7 to 10 keep older values, but maxinthepinakas stays 6 and caps their use.
 	 if(number1ofDivision >6){
		for (int j=1;j<3;j++){
		  	for(int i=1;i<4;i++){            
		  		int t2=(j-1)*3+(i); 
		  		t=10+(i-1)*40;  t=(int)(t*xpixel);  t1=10+(j-1)*40;t1=(int)(t1*ypixel); 
		  		xpinakaspos[t2]=t; ypinakaspos[t2]=t1;	}				
		}
	}
	hastakenhelp=false;
	tosketch=false;
	iswritteninfile=false;
	wait=false;
	    instructions1b.setEnabled(false);
	    instructions2b.setEnabled(false);
	    instructions3b.setEnabled(false);
	themethod=1;
	pinakasLabel.setBounds(xpinakas, ypinakas, pinakaswidth, pinakasheight);
	paintingLabel.setBounds(xpainting, ypainting, paintingwidth, paintingheight);
	// Empties the answer slot left from the last round.
	productnumberLabel[3].setText("");
	writedivision hthread=new writedivision();
	new Thread(hthread).start();
}




/**
 * Only k equal to 1 does anything: it parks the history rows, the header and the range selectors.
 */
public void clearHistoryDisplay(int k){
	 if(k==1){	
	   			for(int t = 1; t < 28;t++) {    	 			  
	   			numbersPanel[t].setBounds(-400, 0, 50, 50);
    	  numbersLabel[t].setBounds(-400, 0, 50, 50);	
    	  numsuccessPanel[t].setBounds(-400, 0, 50, 50);
      	  numsuccessLabel[t].setBounds(-400, 0, 50, 50);	
      	successPanel[t].setBounds(-400, 0, 50, 50);
    	triesPanel[t].setBounds(-400, 0, 50, 50);
    		}
		 explainPanel.setBounds(-1000, 0, 0, 0);
		  explainLabel.setBounds(-1000, 0, 0, 0);
		    explain2Panel.setBounds(-1000, 0, 0, 0);
		     explain2Label.setBounds(-1000, 0, 0, 0);
		   			for (int k1=1; k1 <4; k1++){
		    	 	productchoicePanel[k1].setBounds(-1000, 0, 0, 0);
		    	productchoiceLabel[k1].setBounds(-1000, 0, 0, 0);}
return;}
	}
/**
 * Builds the menu: parks the play widgets, paints the left half gray and the right half light
 * gray, shows the title and range texts, and places the two history buttons.
 */
public void screenForChoices(){
	clearHistoryDisplay(1);
	playb.setEnabled(true);
	   	  	     	 teacher1b.setBounds(0, 0, 0, 0);
	 teacher2b.setBounds(0, 0, 0, 0);
	 teacher3b.setBounds(0, 0, 0, 0);
	sketchb.setBounds(0, 0, 0, 0);
   	   	 instructions1b.setBounds(0, 0, 0, 0);
   	  		  instructions2b.setBounds(0, 0, 0, 0);
   	  		   instructions3b.setBounds(0, 0, 0, 0);
   	  		textPanel.setBounds(-1000, 0, 200, 90);
  	    	 productPanel.setBounds(-1000, 0, 0, 0);
  	    	 	divisionPanel.setBounds(-1000, 0, 0, 0);
  	    	 num1OfDivisionLabel.setBounds(-1000, 0, 0, 0); 
  	    	num2OfDivisionLabel.setBounds(-1000, 0, 0, 0);
  	    	bnum1OfDivisionLabel.setBounds(-1000, 0, 0, 0); 
				 num1OfDivisionLabel.setBounds(-1000, 0, 0, 0); 
		 bnum2OfDivisionLabel.setBounds(-1000, 0, 0, 0);
  	    	for (int i = 1; i <21; ++i){
  	    		numberLabel[i].setBounds(-1000, 0, 0, 0); }
  	    	
  	    	for (int i = 0; i <11; ++i){   	    		
  	    		foraddLabel[i].setBounds(-1000, 0, 0, 0); 
  	    		foraddnumberLabel[i].setBounds(-1000, 0, 0, 0); 
  	    		            foraddplusLabel[i].setBounds(-1000, 0, 0, 0);  
  	    		}
  	    	
  	   circlesPanelLabel.setBounds(0, 0, 0, 0);
  	    for(int k=1; k <11; k++){
  	    		pinakasPanelLabel[k].setBounds(0, 0, 0, 0);
  	    		choosepinakaLabel[k].setBounds(0, 0, 0, 0);}
  	
  for(int i=1;i<21;i++){
  	circleLabel[i] .setBounds(0, 0, 0, 0);}
	backgroundPanel.setBounds(0,0,screenW/2,screenH); backgroundPanel.setBackground(Color.gray);
	
	historyPanel.setBounds(screenW/2,0,screenW/2,screenH); historyPanel.setBackground(Color.lightGray);
			
	int t=320; int t1=80;
   	findtheposition(t,t1,60, 55);
  	    t=120; t1=160;
  	    int t2=480, t3=40;
  	  findtheposition(t,t1,t2, t3);
  	 choicePanel.setBounds(xpos, ypos, xwidth, yheight);
   	    	  t=120; t1=200;
   	    		  findtheposition(t,t1,t2, t3);
  choiceinfoPanel.setBounds(xpos, ypos, xwidth, yheight);
  	     t=(int) (xpixel*24);
  	  	    choiceinfoLabel.setFont(new Font("Serif", Font.BOLD,t));
 	choiceLabel.setForeground(Color.blue);
    
   	  	   	    choiceLabel.setFont(new Font("Serif", Font.BOLD,t));
   	    	choiceLabel.setHorizontalAlignment(SwingConstants.CENTER);
   	    	choiceLabel.setVerticalAlignment(SwingConstants.CENTER);
   	    	choiceLabel.setText("DIVISION OF NUMBERS");
   	 
   	      	    	 choiceinfoLabel.setForeground(Color.blue);
   	 	   	    choiceinfoLabel.setFont(new Font("Serif", Font.BOLD,t));
   	    	choiceinfoLabel.setHorizontalAlignment(SwingConstants.CENTER);
   	    	choiceinfoLabel.setVerticalAlignment(SwingConstants.CENTER);
   	    	
   	    	choiceinfoLabel.setText("UP TO  20  BY 3-10");
   	    	  	     	 t=740; t1=20; t2=150; t3=30;
   	    	   	findtheposition(t,t1,t2, t3);
   	    historyb.setBounds(xpos, ypos, xwidth, yheight);
    t=910; t1=20; t2=250; t3=30;
   	    	   	findtheposition(t,t1,t2, t3);
   	    		newhistoryb.setBounds(xpos, ypos, xwidth, yheight); 
  // Parks the history table again, so the menu opens with only the buttons and texts showing.
  clearHistoryDisplay(1);}
	   
	
	/**
	 * Parks the play screen's equation, answer and room widgets, and enables play, home and the
	 * first two teacher buttons. teacher3 and home get zero size, so screenForPlay decides whether
	 * they show again.
	 */
	public void clearScreenOfplay(){

	 int t=-1000; int t1=0; int t2=0; int t3=0;
	for (int i =1; i<21 ;i++)  {
	    	  	    	   	  	  buttonLabel[i].setBounds(t,t1,t2,t3);
	    	  	    	   	  	buttonLabel[i].setIcon(nullIconY);}
				instructions1b.setBounds(0, 0, 0, 0);
			instructions2b.setBounds(0, 0, 0, 0);
			instructions3b.setBounds(0, 0, 0, 0);
					productPanel.setBounds(t,t1,t2,t3); 	
					    	 	divisionPanel.setBounds(t, t1, t2, t3);
					    	 num1OfDivisionLabel.setBounds(t,t1,t2,t3); 
					    	num2OfDivisionLabel.setBounds(t,t1,t2,t3);
					    equalOfDivisionLabel.setBounds(t,t1,t2,t3);
					    answerOfDivisionLabel.setBounds(t,t1,t2,t3); 
					    answerOfDivLabel.setBounds(t,t1,t2,t3); 
					     bnum1OfDivisionLabel.setBounds(t,t1,t2,t3); 
					    bnum2OfDivisionLabel.setBounds(t,t1,t2,t3);
					    bequalOfDivisionLabel.setBounds(t,t1,t2,t3);
					    floorPanelLabel.setBounds(t,t1,t2,t3);
					    pinakasLabel.setBounds(t,t1,t2,t3);
					    paintingLabel.setBounds(t,t1,t2,t3);
									    flowers1Label.setBounds(t,t1,t2,t3);
					   flowers2Label.setBounds(t,t1,t2,t3);
				    table1Label.setBounds(t,t1,t2,t3);
				    table2Label.setBounds(t,t1,t2,t3);
				 playb.setEnabled(true);
				   	 homeb.setEnabled(true);
				      teacher1b.setEnabled(true);
				             teacher2b.setEnabled(true);
				                // Zero size hides these even though other code enables them.
				                teacher3b.setBounds(0, 0, 0, 0);
				                 	 homeb.setBounds(0, 0, 0, 0); 
				                 	givenanswerLabel.setBounds(t,t1,t2,t3);
			}
	/**
	 * Hides the menu, draws the room, places the play controls, and starts a round through
	 * imagesrun.
	 */
	public void screenForPlay() {
		  clearHistoryDisplay(1);   backgroundPanel.setBounds(-3000, 0, 0, 0); 
		  historyPanel.setBounds(-3000, 0, 0, 0); 
	    	   	choicePanel.setBounds(-3000, 0, 0, 0);
	    	   	historyb.setBounds(-400, 0, 0, 0); 
	    	   	newhistoryb.setBounds(-400, 0, 0, 0);
	    	   	choiceinfoPanel.setBounds(-3000, 0, 0, 0);
	    		textPanel.setBounds(-1000, 0, 0, 0);  
	    		  backgroundPanel.setBounds(-1000, 0, 0, 0); 
	    		   historyPanel.setBounds(-1000, 0, 0, 0);  
	    		   // The wall takes the top three quarters and the floor the rest: at screenH
	    		   // 1035, the wall is 776 high and the floor starts at 776 and is 258 high.
	    		   wallPanelLabel.setBounds(0, 0, screenW,(int)(0.75*screenH));
	    		   floorPanelLabel.setBounds(0, (int)(0.75*screenH),screenW,(int)(0.25*screenH));
	    		   pinakasLabel.setBounds(xpinakas, ypinakas, pinakaswidth, pinakasheight);  
		    	   			   paintingLabel.setBounds(xpainting, ypainting, paintingwidth, paintingheight);
				       	    	 		   	    	flowers1Label.setBounds(xflowers1, yflowers1, flowers1width, flowers1height);
				      	    		   	   flowers2Label.setBounds(xflowers2, yflowers2, flowers2width, flowers2height);
				    table1Label.setBounds(xtable1, ytable1, tablewidth, tableheight);
				   table2Label.setBounds(xtable2, ytable2, tablewidth, tableheight);	    		   	   
	    		    int t=95; int t1=90; int t2=65, t3=55;  
	    	findtheposition(t, t1, t2, t3);	
	    	  	 homeb.setBounds(xpos, ypos, xwidth, yheight);  
	    	 t=20; t1=155;  
	    	  findtheposition(t, t1, t2, t3);	
	    	   teacher1b.setBounds(xpos, ypos, xwidth, yheight);
	    		t=20; t1=220;  
	    		   findtheposition(t, t1, t2, t3);	
	    	     teacher2b .setBounds(xpos, ypos, xwidth, yheight);
	    	t=20; t1=285; 
	    		 findtheposition(t, t1, t2, t3);	
	  teacher3b.setBounds(xpos, ypos, xwidth, yheight);
	   t=95; t1=285; 
	     		 findtheposition(t, t1, t2, t3);	
	    	sketchb.setBounds(xpos, ypos, xwidth, yheight);
	t=170; t1=285; 
			 findtheposition(t, t1, t2, t3);	
 instructions3b.setBounds(xpos, ypos, xwidth, yheight);
// Sketch instructions stay off until sketch mode is entered.
instructions3b.setEnabled(false);
	     	     		  imagesrun();
	}
	
/**
 * Opens a fixed history path under Files/FData2 for reading into input, not tied to the user id.
 * Returns 1 if the file is missing, 0 otherwise.
 */
public int openfile( ) {
        int doesitexist=0;
	try{
   input = new Scanner(new File("Files/FData2//history.txt"));}
   catch(FileNotFoundException fileNotFoundException){
  	 doesitexist=1;
}return doesitexist;}

	  	 /**
	  	  * Closes the scanner held in input.
	  	  */
	  	 public void closefile(){
	 	   	    	input.close();
	   	   	} 
	/**
	 * Hides the history table, zeroes all counts and writes 27 "0,0" lines over the file, then
	 * closes it.
	 */
	public void initialiseHistory(int p){
		for (int k=1; k<28;k++){
			numbersPanel[k].setBounds(-400, 0, 50, 50);
	    	  numbersLabel[k].setBounds(-400, 0, 50, 50);
	    	  numsuccessPanel[k].setBounds(-400, 0, 50, 50);
	      	  numsuccessLabel[k].setBounds(-400, 0, 50, 50);
	      	successPanel[k].setBounds(-400, 0, 50, 50);
	    	triesPanel[k].setBounds(-400, 0, 50, 50);
		}
	
    		 explainLabel.setBounds(-1000, 0, 0, 0);
    			   explainPanel.setBounds(-1000, 0, 0, 0);
    			    explain2Label.setBounds(-1000, 0, 0, 0);
    			   explain2Panel.setBounds(-1000, 0, 0, 0);
    	   			for (int j=1; j <4; j++){
    	    	 	productchoicePanel[j].setBounds(-1000, 0, 0, 0);
    	    	productchoiceLabel[j].setBounds(-1000, 0, 0, 0);}
		
		for(int e=1;e<28;e++){
			successes[e]=0;
			tries[e]=0;
		}
		for(int e=1;e<28;e++){	
		    numbersPanel [e].setBounds(-1000, 0, 0, 0);
	    	  numbersLabel[e].setBounds(-1000, 0, 0, 0);
	    	  }HistoryData gamesData = new HistoryData();
			
		// If the file cannot be opened, output stays null and addRecord returns at once, so
		// nothing is written and no message shows.
		gamesData.openfile();
		
		for(int i = 1;i <28;i+=1)
		{
			gamesData.addRecord(0,0);
		}
		gamesData.closefile();
		return;
	}
public void Dealwritehistoryfile(int s,int n){
history.readhistoryfile() ;
	tries[n]=tries[n]+1;
		
		  if(s==1){successes[n]=successes[n]+1;
		}
		// Formatter cuts the file to zero length on open, so every line is written again, not only
		// line n.
		HistoryData gamesData = new HistoryData();
		gamesData.openfile();
			for(int k=1;k<28;k++){
			gamesData.addRecord(tries[k], successes[k]);
		}
		gamesData.closefile();
	}

/**
 * Shows the CHOOSE DIVISOR label, then the three range selectors 70 units apart, starting 300
 * units right of the label: at label x 690 they sit near design x 990, 1060 and 1130, within
 * rounding.
 */
public void displaysumchoices(){
	int t,t1,t2,t3;
	t=690; t1=80; t2=280; t3=30;
	findtheposition(t, t1, t2, t3);
	explain2Panel.setBounds(xpos, ypos, xwidth, yheight);
	 explain2Label.setBounds(xpos, ypos, xwidth, yheight);
	 // Reuses the label's scaled position as the start of the selector row.
	 xpos=xpos+(int)(300*xpixel);
		xwidth=(int) (60*xpixel); yheight=(int)(30*ypixel);
   	    for (int k=1; k <4; k++){
   	        	productchoiceLabel[k].setBounds(xpos, ypos, xwidth, yheight);
   	        productchoicePanel[k].setBounds(xpos, ypos, xwidth, yheight);
   	xpos=xpos+(int)(70*xpixel);
   	         	}
clearsumresults();//CLEAR previous results
  return;}

 /**
  * Parks all history rows; the second loop leaves them at x -400 with a small size.
  */
 public void clearsumresults(){
     for(int k=1;k<28;k++){
   	  numbersPanel[k].setBounds(-1000, 0, 0, 0);
	   numbersLabel[k].setBounds(-1000, 0, 0, 0);
	   }	   	     	   
   	for(int k=1;k<28;k++){
   		numbersPanel[k].setBounds(-400, 0, 50, 50);
   	  numbersLabel[k].setBounds(-400, 0, 50, 50);
   	  numsuccessPanel[k].setBounds(-400, 0, 50, 50);
	   numsuccessLabel[k].setBounds(-400, 0, 50, 50);
	   	successPanel[k].setBounds(-400, 0, 50, 50);
   	triesPanel[k].setBounds(-400, 0, 50, 50);}
   	
}
/**
 * Shows the history table for one divisor range: sl 1 is 3 to 4, sl 2 is 5 to 6, sl 3 is 7 to 10.
 * Matching problems are stacked in problem order, with t4 counting the rows.
 */
public void displayHistory(int sl){
     for(int k=1;k<28;k++){
    	 // Zeroing first means lines missing from a short file show as 0 / 0 rather than older
    	 // numbers.
    	 tries[k]=0;
  			successes[k]=0;
  			}
             history.readhistoryfile() ;

             clearsumresults();
     int t,t1,t2,t3;
    	 t=790; t1=130; t2=150; t3=30;
	findtheposition(t, t1, t2, t3);
	explainPanel.setBounds(xpos, ypos, xwidth, yheight);
	  explainLabel.setBounds(xpos, ypos, xwidth, yheight);
		 // Rows are 42 design units apart; nexttry is not used in the layout below.
		 int add= (int) (42*ypixel);  int nexttry= (int) (28*xpixel);
   	    	int t4=0;
   	    	for(int k=1;k<28;k++){
   	    		boolean td=false;
	// sl 1 matches 11 problems, so its last row sits 10*42 = 420 units below the first; sl 2
	// matches 7 and sl 3 matches 8.
	if (sl==1){
		if(num1ofMult[k]==3||num1ofMult[k]==4) {td=true;t4=t4+1;}
	}
	if (sl==2){
		if(num1ofMult[k]==5||num1ofMult[k]==6) {td=true;t4=t4+1;}
									}
	if (sl==3){
		if(num1ofMult[k]>6) {td=true;t4=t4+1;}
	}							
if(td){
		t=690; t1=180; t2=80; t3=35;
		findtheposition(t, t1, t2, t3);
    numbersPanel[k].setBounds(xpos, ypos+add*(t4-1), xwidth, yheight);
    numbersLabel[k].setBounds(xpos, ypos+add*(t4-1), xwidth, yheight);
    t=790; t1=180; t2=150; t3=35;
  	findtheposition(t, t1, t2, t3);
    numsuccessPanel[k].setBounds(xpos,ypos+add*(t4-1),xwidth,yheight);
    // Reads successes / tries, for example 3 / 4.
    numsuccessLabel[k].setText(Integer.toString(successes[k])+" / "+Integer.toString(tries[k])+" "); 
    numsuccessLabel[k].setBounds(xpos, ypos+add*(t4-1), xwidth, yheight);
    
        t=960;
        t1=180; t2=350; t3=35;
   	
   	findtheposition(t, t1, t2, t3);
    triesPanel[k].setBounds(xpos, ypos+add*(t4-1), xwidth, yheight);
    // The green bar is parked first, so a never-tried problem shows only the yellow bar.
    successPanel[k].setBounds(-1000, 0,0, 0);
   triesPanel[k].setBackground(Color.yellow);
   // The bar turns red once any try has failed, and the green bar covers the success share of its
   // width: 3 of 4 correct on a 350-pixel bar gives a 262-pixel green part.
   if(tries[k]>0){
 float f2=successes[k];
  float f3=tries[k]; 
  if(f3>f2)   {
	     triesPanel[k].setBackground(Color.red);}
  xwidth=(int) ((f2/f3)*xwidth);
	     successPanel[k].setBounds(xpos, ypos+add*(t4-1),xwidth, yheight);
  }}
   	    }
}
/**
 * Loads counts into tries and successes without changing the display.
 */
public void readhistory() {  	    		  
	history.readhistoryfile() ;	
	return;}


 /**
  * One listener class serves every clickable label; mouseClicked tells them apart by event source,
  * and the other mouse methods do nothing.
  */
 class theMouseListener extends MouseInputAdapter{
	 public theMouseListener(){}
public void mouseClicked(MouseEvent e){  
		   // The two circles act as a radio pair. withsound gates the prompts in writedivision and
		   // the three help threads; ending, wrongAnswerAction and giveinstructions play their
		   // sounds either way.
		   if (e.getSource() == circle1Label) {circle1Label.setIcon(circledotIcon);circle2Label.setIcon(circleWIcon);withsound=true;
 	    	  }
		   if (e.getSource() == circle2Label) {circle1Label.setIcon(circleWIcon);circle2Label.setIcon(circledotIcon);withsound=false;
 	    	  }
		   // A circle can go into the selected box only in sketch mode and while that box holds
		   // fewer than maxinthepinakas circles. It must also be the circle whose row order equals
		   // theDivision-movedcircles, the rightmost one still in the row. The click ends there,
		   // or the take-back test below could match the circle the new thread is moving.
		   if(tosketch&pinakascounter[opinakas]<maxinthepinakas){
		   for (int i =1;i<21;i++){
		   if(e.getSource()== circleLabel[i]&(siraofcircleLabel[i]==theDivision-movedcircles)&wherecircle[i]==0){
			   labelnum=i; movecirclestopinaka hthread=new movecirclestopinaka(); 
			     new Thread(hthread).start(); return;
		   }}
		   }for (int i =1;i<21;i++){
			   // A circle leaves a box only in sketch mode, if it sits in the selected box and was
			   // the last one put there (sirastopinaka equals the box count), so boxes empty in
			   // reverse order.
			   if(tosketch&e.getSource()== circleLabel[i]&opinakas==(wherecircle[i])&wherecircle[i]>0&sirastopinaka[i]==pinakascounter[opinakas]){
				   labelnum=i;  takecircleback hthread=new takecircleback(); 
				     new Thread(hthread).start();
			   }}
		   // Ticks the clicked box and unticks all others; clicking the ticked box again changes
		   // nothing.
		   for (int j =1;j<11;j++){
		   if(e.getSource()== choosepinakaLabel[j]){
			   if (opinakas!=j){
			   opinakas=j; for(int t1=1;t1<11;t1++){choosepinakaLabel[t1].setIcon(nottickIcon);}
			     choosepinakaLabel[j].setIcon(tickIcon);
		   }}}
		 // Shows the history rows for the clicked divisor range.
		 for (int k=1; k <4; k++){
   	    if(e.getSource()== productchoiceLabel[k]){
   	    displayHistory(k);
   	    	        }}
		  
		 		// Digits act only while no thread holds wait. Setting wait here blocks further
		 		// answers until ending or wrongAnswerAction clears it.
		 		if( !wait){for (int s =1;s<11;s++){
		 			if(e.getSource()== numberLabel[s]){
		 				wait=true; thegivenanswer=s;
		 				// A right answer shows the digit in the answer slot and starts ending. It
		 				// counts as a success only if neither help nor an earlier wrong answer
		 				// came in this round.
		 				if(thegivenanswer==number2ofDivision){
   	playb.setEnabled(false);
 	 	homeb.setEnabled(false);
		 			buttonLabel[s].setIcon(nullIconG);givenanswerLabel.setBounds(xanswerLabel, ynumLabel, numLabelwidth, numLabelheight);
				 productnumberLabel[3].setText(Integer.toString(s));
				 		 	ending hthread=new ending();
		 			  new Thread(hthread).start();
		 			 if (!hastakenhelp){
		 			  Dealwritehistoryfile( 1,sirainfile[number1ofDivision][number2ofDivision]);
		 		  		}
				 }
				 // A wrong answer counts a try without a success and sets hastakenhelp, so a later
				 // right answer this round is not recorded; each further wrong click adds another
				 // try.
				 if(thegivenanswer!=number2ofDivision){
 					 hastakenhelp=true;
 					 	 buttonLabel[s].setIcon(nullIconR);
 					  	 	 Dealwritehistoryfile(2,sirainfile[number1ofDivision][number2ofDivision]);
 					 	 	 wrongAnswerAction hthread=new wrongAnswerAction();
 					 	    new Thread(hthread).start();
 		 			  }
		 		}
		 			}}
	    	       }
		   
  public void mouseEntered(MouseEvent e) { }
    public void mouseExited(MouseEvent e) { }	    	 
	   
 public void mousePressed (MouseEvent m)
{}
 public void mouseReleased (MouseEvent m)
{}
 
 public void mouseDragged (MouseEvent n)
 {}
 }

  /**
   * Shows the new problem on its own thread and holds wait the whole time. It lays out ten digits,
   * reveals dividend, division sign, divisor, equals and an empty answer slot with short pauses,
   * and places the instruction buttons. It then plays the opening prompt on the first round only,
   * if sound is on, and enables the controls.
   */
  class writedivision implements Runnable{//the object that implements Runnable and its method run
    public void run()
    {     wait=true;
        try{
    
    int t=(int) (320*xpixel); int t1=(int) (600*ypixel);
    int t2=(int) (60*xpixel), t3=(int) (55*ypixel);
	int addx=(int) (65*xpixel);
        // The backdrop spans ten 60-unit buttons 65 units apart: from x 305 it is 10*65+25 = 675
        // wide and ends at 980, 15 past the last button's right edge at 965.
        answersPanel.setBounds(t-(int) (15*xpixel),t1-(int) (10*ypixel),10*addx+(int) (25*xpixel),(int) (75*ypixel));
	  for (int z=1; z <11; z++){
         
              buttonLabel[z].setBounds(t, t1,t2, t3);
               int t6=(int) (40*xpixel); 
          numberLabel[z].setBounds(t, t1,t2, t3);
        numberLabel[z].setFont(new Font("Serif", Font.BOLD, t6));
   numberLabel[z].setForeground(Color.blue);
   numberLabel[z].setHorizontalAlignment(SwingConstants.CENTER);
   numberLabel[z].setVerticalAlignment(SwingConstants.CENTER);
   numberLabel[z].setText(Integer.toString(z));
  t=t+addx;}
   buttonsnotenabled();
      
              divisionPanel.setBounds(xdivisionPanel, ydivisionPanel, productPanelwidth, productPanelheight);
	
for(int k=1;k<6;k++){
		        int t6=(int) (40*xpixel); 
		        productnumberLabel[k].setFont(new Font("Serif", Font.BOLD, t6));
		       productnumberLabel[k].setForeground(Color.blue);
		        productnumberLabel[k].setHorizontalAlignment(SwingConstants.CENTER);
		        productnumberLabel[k].setVerticalAlignment(SwingConstants.CENTER);
}		   
// Dividend text goes up first, then waits half a second before its slot is shown.
productnumberLabel[1].setText(Integer.toString(theDivision));
Thread.sleep(500);
          num1OfDivisionLabel.setBounds(xnum1Label, ynumLabel, numLabelwidth, numLabelheight);
          
           productnumberLabel[1].setBounds(xnum1Label, ynumLabel, numLabelwidth, numLabelheight);
         		Thread.sleep(200);
        divLabel.setBounds(xdivLabel, ydivLabel, timesLabelwidth, timesLabelheight);
       	Thread.sleep(200);
          productnumberLabel[2].setText(Integer.toString(number1ofDivision));
          productnumberLabel[2].setBounds(xnum2Label, ynumLabel, numLabelwidth, numLabelheight);
            num2OfDivisionLabel.setBounds(xnum2Label, ynumLabel, numLabelwidth, numLabelheight); 
            Thread.sleep(200);
            num2OfDivisionLabel.setIcon(answerIcon);
           equalOfDivisionLabel.setBounds(xequalLabel, ydivLabel, timesLabelwidth, timesLabelheight);
           Thread.sleep(200);
           answerOfDivLabel.setBounds(xanswerLabel, ynumLabel, numLabelwidth, numLabelheight);
           productnumberLabel[3].setBounds(xanswerLabel, ynumLabel, numLabelwidth, numLabelheight);
         findtheposition(50, 480,  50,40);
     
           instructions1b.setBounds(xpos, ypos, xwidth, yheight);
           findtheposition(1100, 480,  50,40);
           
           instructions2b.setBounds(xpos, ypos, xwidth, yheight);
      
           // firsttime is cleared only after the prompt plays, so with sound off the prompt can
           // still come on a later round.
           if(withsound&firsttime){Sound.play("Files/Sounds/answerorbuttons.wav");
          Thread.sleep(2700);firsttime=false;}
           else {Thread.sleep(500);}
   	    instructions1b.setEnabled(true);
   	    instructions2b.setEnabled(true); 
   	    // Sketch instructions return only if sketch mode is active.
   	    if(tosketch){instructions3b.setEnabled(true);}
   	    teacher1b.setEnabled(true);
   	    teacher2b.setEnabled(true); 
   	    teacher3b.setEnabled(true); 
   	sketchb.setEnabled(true);
   	   buttonsenabled();
   	   wait=false;
    
        }catch (Exception exc) { } 
    } 
}
  
  /**
   * Help 1 writes the division as a multiplication on a second line, divisor times an empty slot
   * equals dividend, speaking each part when sound is on, then returns the controls.
   */
  class givehelp1 implements Runnable{
	    public void run()
	    {     
	        try{
	        	
	        	instructions1b.setEnabled(false);
	  	     	   instructions2b.setEnabled(false);
	  	   instructions3b.setEnabled(false);
	  	  	     	 teacher1b.setEnabled(false);
	  	   	teacher2b.setEnabled(false);
	  	   	teacher3b.setEnabled(false); 
	  	   	sketchb.setEnabled(false);
	 buttonsnotenabled();
	wait=true;
	  int ty=(int) (170*ypixel);
	  productPanel.setBounds(xdivisionPanel, ty-(int) (5*ypixel), productPanelwidth, productPanelheight);
 
	 if(withsound){Sound.play("Files/FSounds/thenumber.wav");
	 Thread.sleep(1500);}else {Thread.sleep(500);}
	  productnumberLabel[4].setText(Integer.toString(number1ofDivision));
	  Thread.sleep(500);
	   bnum1OfDivisionLabel.setBounds(xnum1Label, ty, numLabelwidth, numLabelheight); 
	   productnumberLabel[4].setBounds(xnum1Label, ty, numLabelwidth, numLabelheight); 
	   if(withsound){Sound.play("Files/Sounds/N"+Integer.toString(number1ofDivision)+".wav");
		 Thread.sleep(800);}
	   else{Thread.sleep(500);}
timesLabel.setBounds(xdivLabel, ytimesLabel, timesLabelwidth, timesLabelheight);
		    bnum2OfDivisionLabel.setBounds(xnum2Label, ty, numLabelwidth, numLabelheight); 
  	           bnum2OfDivisionLabel.setIcon(answerIcon);  
  	 	  	bequalOfDivisionLabel.setBounds(xequalLabel, ytimesLabel, timesLabelwidth, timesLabelheight);
	
  	 	 	if(withsound){Sound.play("Files/FSounds/tobe.wav");
  			Thread.sleep(1900);}else {Thread.sleep(500);}
		
		 productnumberLabel[5].setText(Integer.toString(theDivision));
		     answerOfDivisionLabel.setBounds(xanswerLabel, ty, numLabelwidth, numLabelheight);
		    	productnumberLabel[5].setBounds(xanswerLabel, ty, numLabelwidth, numLabelheight); 
		
		if(withsound){
			Sound.play("Files/Sounds/N"+Integer.toString(theDivision)+".wav");
			  Thread.sleep(900);
			 Sound.play("Files/Sounds/isanswer.wav");
			  Thread.sleep(900);
		}else {Thread.sleep(500);}
      // instructions3b stays off, since pressing this help button left sketch mode.
      instructions1b.setEnabled(true);
		instructions2b.setEnabled(true);
		   	    teacher1b.setEnabled(true);
		   	    teacher2b.setEnabled(true); 
		   	    teacher3b.setEnabled(true); 
		   	sketchb.setEnabled(true);
		   	buttonsenabled();
		wait=false;
	        }catch (Exception exc) { } 	      
		      }
		}

/**
 * Help 2 writes the dividend as the divisor added quotient times, with an arc and running total
 * under each step. For each term it moves divisor circles from the right end of the gray row into
 * a new box.
 */
class givehelp2 implements Runnable{
    public void run()
    {     
        try{
     	instructions1b.setEnabled(false);
 	     	   instructions2b.setEnabled(false);
 	instructions3b.setEnabled(false);
 	  	     	 teacher1b.setEnabled(false);
 	   	teacher2b.setEnabled(false);
 	   	teacher3b.setEnabled(false); 
 	   	sketchb.setEnabled(false);
 	   	 buttonsnotenabled();   
        
    wait=true;
      for (int i = 1; i <11 ;++i){
        foraddLabel[i].setBounds(-1000,0,0,0);
      foraddnumberLabel[i].setBounds(-1000,0,0,0);
      foraddplusLabel[i].setBounds(-1000,0,0,0);}
    
  	int thenumber1=number1ofDivision;
  	int quotient=number2ofDivision;
  	int dividend=theDivision;
  	int countLabelwidth=(int) (60*xpixel),countLabelheight=(int) (50*ypixel);
  	// Centres quotient+1 terms of 80 units on the 840-unit board, less 25; the first term sits one
  	// step right of xforadd. For 12 divided by 3 at xpixel 1: 220+(840-400)/2-25 = 415, so the
  	// four 3s sit at 495, 575, 655 and 735.
  	int xforadd=xpinakas+ (int) ((840*xpixel-(quotient+1)*80*xpixel)/2)-(int) (25*xpixel);
  	int xforaddplus=xforadd+(int) (40*xpixel);
	int ty=(int) (170*ypixel);
	int foraddLabelwidth=(int) (40*xpixel);
	int foraddLabelheight=(int) (35*ypixel);
	int termstep=(int) (80*xpixel);
	int circlestep=(int) (40*xpixel);
	int slotstep=(int) (35*xpixel);
	// Arcs and running totals step by termstep along with the terms; the total under term i is i
	// times the divisor, so 3, 6, 9 and 12.
	int xapanthsi=xforaddplus+(int) (55*xpixel);
	int yapanthsi=ty+(int) (25*ypixel);
	int yapanthsi1=(int) (40*ypixel);
	int ty1=ty+(int) (60*xpixel);
	int xapanthsi1=xforaddplus+(int) (35*xpixel);
	int pinakasPanelwidth=(int) ((thenumber1*35+5)*xpixel);
	int pinakasPanelstep=pinakasPanelwidth+(int) (10*xpixel);
	int pinakasPanelheight=(int) (40*xpixel);
	// Centres the quotient boxes, each pinakasPanelstep wide including a 10-unit gap, on design x 660.
	int xpinakasPanel=(int) (660*xpixel-quotient*pinakasPanelstep/2);
	int ypinakasPanel=(int) (405 *ypixel);
	int circlewidth=(int) (30*xpixel);
	int circleheight=(int) (30*xpixel);
	// The gray row is centred on design x 660, with circles from 10 units inside its left edge, 40
	// apart.
	int circlesPanelwidth=(int) ((dividend*40+10)*xpixel);
	int circlesPanelheight=(int) (50*ypixel);
	int xcirclesPanel=(int) (660*xpixel-circlesPanelwidth/2);
	int ycirclesPanel=(int) (300*ypixel);
	int xcircle=xcirclesPanel+(int) (10*xpixel);
	int ycircle=ycirclesPanel+(int) (10*ypixel);
       	circlesPanelLabel.setIcon(circlesPanelIcon[dividend]);	 	    	
	    	  	circlesPanelLabel.setBounds(xcirclesPanel,ycirclesPanel, circlesPanelwidth, circlesPanelheight);
  // Circle j goes to row slot j, so the highest-numbered circle is rightmost and is moved first.
  for (int j = 1; j <(dividend+1) ;j++){
    	    			circleLabel[j].setBounds(xcircle, ycircle, circlewidth, circleheight);
    	    			   xcircle=xcircle +circlestep;
    	    	}
   
  	if(withsound){
		Thread.sleep(1500);	Sound.play("Files/FSounds/iadd.wav");
	  Thread.sleep(750);
		Sound.play("Files/Sounds/N"+Integer.toString(thenumber1)+".wav");
	  Thread.sleep(900);
		Sound.play("Files/FSounds/untilapotelesma.wav");
		Thread.sleep(1850);
		Sound.play("Files/Sounds/N"+Integer.toString(theDivision)+".wav");
		Thread.sleep(900);
	}else {Thread.sleep(1500);}
  	
    // Box icons sized for the divisor, so a box holds exactly divisor slots.
    for (int k = 1; k <11;++k){
    	pinakasPanelLabel[k].setIcon(	pinakasPanel2Icon [thenumber1]);
    	}
    
       movedcircles=0;
    
    // Each pass shows one term, its plus sign and arc except on the last, and the running total,
    // then fills box i from the right end of the row. For 12 divided by 3, box 1 gets circles 12,
    // 11 and 10.
    for(int i = 1; i < (quotient+1); ++i){
    	    		  int txy =(int) (35*xpixel);
    			foraddnumberLabel[i].setFont(new Font("Serif", Font.BOLD,txy));
    			foraddnumberLabel[i].setForeground(Color.blue);
    			foraddnumberLabel[i].setHorizontalAlignment(SwingConstants.CENTER);
    			foraddnumberLabel[i].setVerticalAlignment(SwingConstants.CENTER);
    		      	   	  foraddLabel[i].setBounds(xforadd+termstep,ty, foraddLabelwidth, foraddLabelheight);
    		      	   foraddnumberLabel[i].setBounds(xforadd+termstep,ty, foraddLabelwidth, foraddLabelheight);
    		      	 foraddnumberLabel[i].setText(Integer.toString(thenumber1));
      if(i<quotient){foraddplusLabel[i].setBounds(xforaddplus+termstep,ty, foraddLabelwidth, foraddLabelheight);}
     if(i<quotient){ arcLabel[i].setBounds(xapanthsi,yapanthsi, termstep,	yapanthsi1);}
     xapanthsi=xapanthsi+termstep;
     numbercountLabel.setText(Integer.toString(i*number1ofDivision));
     countLabel.setBounds(xapanthsi1,ty1, countLabelwidth,countLabelheight);
     numbercountLabel.setBounds(xapanthsi1,ty1, countLabelwidth,countLabelheight);
   	 xapanthsi1=xapanthsi1+termstep;
    		       xforadd=xforadd+termstep; xforaddplus=xforaddplus+termstep;
    		       pinakasPanelLabel[i].setBounds(xpinakasPanel,ypinakasPanel,pinakasPanelwidth,pinakasPanelheight);
    			for (int j = 1; j <thenumber1+1;++j){
    				int xslot=xpinakasPanel+(j-1)*slotstep+(int) (5*xpixel);
    				int yslot=ypinakasPanel+(int) (5*ypixel);
    	circleLabel[dividend-movedcircles].setBounds(xslot, yslot, circlewidth, circleheight);
    		movedcircles++;
    	Thread.sleep(200);
       	 }
  xpinakasPanel=xpinakasPanel+pinakasPanelstep;
    	Thread.sleep(1500);
    	  }       
    	 if(withsound){
            Sound.play("Files/FSounds/aftercount.wav");
    		 Thread.sleep(1450);
    		Sound.play("Files/Sounds/N"+Integer.toString(thenumber1)+".wav");
    	    Thread.sleep(800);
    		Sound.play("Files/FSounds/orthomany.wav");
    		  Thread.sleep(2900);
    	 Sound.play("Files/Sounds/N"+Integer.toString(theDivision)+".wav"); 
    	 Thread.sleep(800);
    		  Sound.play("Files/FSounds/circles.wav");
    		  Thread.sleep(1900);
     		Sound.play("Files/Sounds/isanswer.wav");
    		  Thread.sleep(1900);
    	 }
    	 instructions1b.setEnabled(true);
    	 	  	instructions2b.setEnabled(true);
    	 	  	  	     	 teacher1b.setEnabled(true);
    	 	  	   	      teacher2b.setEnabled(true);
    	 	  	   	      teacher3b.setEnabled(true); 
    	 	  	   	  sketchb.setEnabled(true);
    	 	  	   	 	buttonsenabled();
    	 	  	     	wait=false;
        }catch (Exception exc) { } 	      
	      }}
/**
 * Help 3 deals the dividend into divisor boxes one circle at a time, pass after pass, so each box
 * ends up holding quotient circles.
 */
class givehelp3 implements Runnable{
    public void run()
    {     try{
	instructions1b.setEnabled(false);
   	     	   instructions2b.setEnabled(false);
   	instructions3b.setEnabled(false);
   	  	     	 teacher1b.setEnabled(false);
   	   	teacher2b.setEnabled(false);
   	   	teacher3b.setEnabled(false); 
   	   	sketchb.setEnabled(false);
   	   	 buttonsnotenabled();
   	   	wait=true;
    for (int k = 1; k <11;++k){
    	pinakasPanelLabel[k].setIcon(pinakasPanelIcon);}
    
    	int thenumber1=number1ofDivision;
    	 int quotient=number2ofDivision;
    	int dividend=theDivision;
    	int circlestep=(int) (40*xpixel);
      int circlewidth=(int) (30*xpixel);
      int circleheight=(int) (30*xpixel);
      int circlesPanelwidth=(int) ((dividend*40+10)*xpixel);
       int circlesPanelheight=(int) (50 *ypixel);
       int xcirclesPanel=(int) (660*xpixel-circlesPanelwidth/2);
       int ycirclesPanel=(int) (270 *ypixel);
       int xcircle=xcirclesPanel+(int) (10*xpixel);
       int ycircle=ycirclesPanel+(int) (10*ypixel);
       circlesPanelLabel.setIcon(circlesPanelIcon[dividend]);	
 	    	  	circlesPanelLabel.setBounds(xcirclesPanel,ycirclesPanel, circlesPanelwidth, circlesPanelheight);
       for (int j = 1; j <(dividend+1) ;j++){
       		circleLabel[j].setBounds(xcircle, ycircle, circlewidth, circleheight);
       			xcircle=xcircle +circlestep;
       	}
    	int[] tx=new int[11];
    	int[] ty=new int[11];
// Divisors below 4 get one row of 210-unit boxes 220 apart, starting at 660-110*n: for 3 boxes,
// 330, 550 and 770. Divisors 4 to 6 put three boxes on the first row and centre the rest the same
// way on a second row at y 460.
if(thenumber1<7){
	int pinakasPanelwidth=(int) (210 *xpixel);
	int pinakasPanelheight=(int) (90  *ypixel);
 	if(thenumber1<4){
 		int tx11=(int) ((660-thenumber1*110)*xpixel);
	 		for (int i = 1; i <(thenumber1+1);++i){
       tx[i]=tx11+ (int) ((i-1)*(220*xpixel));
       ty[i]=(int) (340*ypixel);
       pinakasPanelLabel[i].setBounds(tx[i], ty[i], pinakasPanelwidth, pinakasPanelheight);
     		      }}		    	     			   
else{
	        int tx11=(int) (330*xpixel);
 		for(int i=1;i<4;i++){
	         tx[i]=tx11 +(int) ((i-1)*(220*xpixel));
	         ty[i]=(int) (340*ypixel);
	          pinakasPanelLabel[i].setBounds(tx[i], ty[i], pinakasPanelwidth, pinakasPanelheight);
		            }
 	  int tx13=(int) ((660-(thenumber1-3)*110)*xpixel);
 	     for(int i=4;i<thenumber1+1;i++){
 	        	  tx[i]=tx13 +(int) ((i-4)*(220*xpixel));
 	        	  ty[i]=(int) (460*ypixel);
 		          pinakasPanelLabel[i].setBounds(tx[i], ty[i], pinakasPanelwidth, pinakasPanelheight);   	 	
    		     	}
	         }
	}
    // Divisors above 6 use 140-unit boxes 150 apart: five from x 280, and the rest from
    // 655-75*(n-5). For divisor 7 the second row has boxes at 505 and 655.
    if(thenumber1>6){
    	int pinakasPanelwidth=(int) (140 *xpixel);
    	int pinakasPanelheight=(int) (90  *ypixel);
    	   int tx11=(int) (280*xpixel);
    		for(int i=1;i<6;i++){
    		     tx[i]=tx11 +(int) ((i-1)*(150*xpixel));
    		     ty[i]=(int) (340*ypixel);
    		       pinakasPanelLabel[i].setBounds(tx[i], ty[i], pinakasPanelwidth, pinakasPanelheight);
    			}
    		   int tx13=(int) ((655-(thenumber1-5)*75)*xpixel);
    	     for(int i=6;i<thenumber1+1;i++){
    	        tx[i]=tx13 +(int) ((i-6)*(150*xpixel));
    	        ty[i]=(int) (460*ypixel);
    		   pinakasPanelLabel[i].setBounds(tx[i], ty[i], pinakasPanelwidth, pinakasPanelheight);  	 	
    	      }
}
    		if(withsound){
    			Sound.play("Files/FSounds/iput.wav");
    			Thread.sleep(1000);
    				Sound.play("Files/Sounds/N"+Integer.toString(theDivision)+".wav");
    		    	Thread.sleep(800);
    		    	Sound.play("Files/FSounds/circlesse.wav");
    				 Thread.sleep(650);
    			Sound.play("Files/Sounds/N"+Integer.toString(thenumber1)+".wav");
    				 Thread.sleep(800);
    					// The spoken sentence differs for a single box; the sleep matches the
    					// length of each recording.
    					if(thenumber1>1){Sound.play("Files/FSounds/rectanglesso.wav");Thread.sleep(7500);}
    					else{Sound.play("Files/FSounds/rectangleone.wav");Thread.sleep(4000);} 
    		}
    	else {Thread.sleep(1500);}
    	// Each pass adds one circle to every box, at the slot from imagesrun's table. For 12
    	// divided by 3, circles 12, 11 and 10 land in slot 1 of boxes 1 to 3, then 9, 8 and 7 in
    	// slot 2.
    	movedcircles=0;
    	for (int k = 1; k <11 ; ++k){
    		pinakascounter[k]=0;
    	}
    	for (int j = 1; j <quotient+1 ; ++j){
    		for (int k = 1; k <thenumber1+1 ; ++k){
    			pinakascounter[k]++;
    			int xslot=xpinakaspos[pinakascounter[k]]+tx[k];
    			int yslot=ypinakaspos[pinakascounter[k]]+ty[k];
    			circleLabel[dividend-movedcircles].setBounds(xslot, yslot, circlewidth, circleheight);
    			movedcircles++;
    			Thread.sleep(500);
    		}
    	}
    }catch (Exception exc) { } 
    // These run after the try block, so wait and the controls come back even if the animation
    // stops early on an exception.
    wait=false;
    instructions1b.setEnabled(true);
    instructions2b.setEnabled(true);
    teacher1b.setEnabled(true);
    teacher2b.setEnabled(true); 
    teacher3b.setEnabled(true); 
    sketchb.setEnabled(true);
    buttonsenabled();
	    }
	    }

/**
 * Returns circle labelnum from the selected box to the row, in the slot just right of the circles
 * still there. With dividend 12 and 3 moved, it lands in the tenth slot and gets row position 10,
 * so the next move to a box picks it first.
 */
class takecircleback implements Runnable{
    public void run()
	    {
       	  int dividend=theDivision;
           int circlestep=(int) (40*xpixel);
       	  int circlewidth=(int) (30*xpixel);
          int circleheight=(int) (30*xpixel);
          int circlesPanelwidth=(int) ((dividend*40+10)*xpixel);
           int xcirclesPanel=(int) (660*xpixel-circlesPanelwidth/2);
           int ycirclesPanel=(int) (270 *ypixel);
           // Row geometry here, y 270 and a width from the dividend, has to match the row drawn by
           // sketch.
           int xcircle=xcirclesPanel+(int) (10*xpixel)+(dividend-movedcircles)*circlestep;
           int ycircle=ycirclesPanel+(int) (10*ypixel);
           circleLabel[labelnum] .setBounds(xcircle, ycircle, circlewidth, circleheight); 
           pinakascounter[opinakas]=pinakascounter[opinakas]-1;
           movedcircles--;
           siraofcircleLabel[labelnum]=dividend-movedcircles;
           wherecircle[labelnum]=0;
	    }
}


/**
 * Puts circle labelnum into the next free slot of the selected box and updates the fields the
 * click handler checks. It recomputes box origins with the same formulas as sketch and givehelp3,
 * so a layout change must be made in all three.
 */
class movecirclestopinaka implements Runnable{
    public void run()
	    {
  	  int thenumber1=number1ofDivision;
  	  int circlewidth=(int) (30*xpixel);
      int circleheight=(int) (30*xpixel);
    	int[] tx=new int[11];
    	int[] ty=new int[11];
 if(thenumber1<7){
 	if(thenumber1<4){
 		int tx11=(int) ((660-thenumber1*110)*xpixel);
 		for (int i = 1; i <(thenumber1+1);++i){
 			tx[i]=tx11+(int) ((i-1)*(220*xpixel));
 			ty[i]=(int) (340*ypixel);
 	}
	}
 		else{
 			int tx11=(int) (330*xpixel);
 		for(int i=1;i<4;i++){
 			tx[i]=tx11+(int) ((i-1)*(220*xpixel));
 			ty[i]=(int) (340*ypixel);
    	}
 		int tx13=(int) ((660-(thenumber1-3)*110)*xpixel);
 		for(int i=4;i<thenumber1+1;i++){
 			tx[i]=tx13+(int) ((i-4)*(220*xpixel));
 			ty[i]=(int) (460*ypixel);
 	 	}
 	         }}
     
if(thenumber1>6){
	int tx11=(int) (280*xpixel);
 		for(int i=1;i<6;i++){
 			tx[i]=tx11+(int) ((i-1)*(150*xpixel));
 			ty[i]=(int) (340*ypixel);
 		}
 		int tx13=(int) ((655-(thenumber1-5)*75)*xpixel);
		for(int i=6;i<thenumber1+1;i++){
			tx[i]=tx13+(int) ((i-6)*(150*xpixel));
			ty[i]=(int) (460*ypixel);
	 	}
         }
  	   	// The counter rises first, so the first circle in a box uses slot 1.
  	   	pinakascounter[opinakas]=pinakascounter[opinakas]+1;
   int xslot=xpinakaspos[pinakascounter[opinakas]]+ tx[opinakas];
         int yslot=ypinakaspos[pinakascounter[opinakas]]+ ty[opinakas];
  	   wherecircle[labelnum]=opinakas;
  	   sirastopinaka[labelnum]=pinakascounter[opinakas];
  	   	  	circleLabel[labelnum].setBounds(xslot, yslot, circlewidth, circleheight); 
  	   	// Row position 0 keeps the move test from matching this circle while it sits in a box.
  	   	siraofcircleLabel[labelnum]=0;
        movedcircles++;
	    }}


/**
 * Ends a round after a right answer: disables the controls, speaks the quotient, praises with
 * bravo without help or correct otherwise, clears the board, and frees wait.
 */
class ending implements Runnable{
	    public void run()
	    {     
	        try{
	  	 	 	 teacher1b.setEnabled(false);
	  	   	teacher2b.setEnabled(false);
	  	   	teacher3b.setEnabled(false); 
	  	   	sketchb.setEnabled(false);
	  	     	   instructions1b.setEnabled(false);
	  	   	instructions2b.setEnabled(false);
	  	   	instructions3b.setEnabled(false);
	  	   buttonsnotenabled();
	  	  	 Sound.play("Files/Sounds/N"+Integer.toString(number2ofDivision)+".wav");
	  		  Thread.sleep(1000);
	  		 if(!hastakenhelp){
	  	   	 Sound.play("Files/Sounds/bravo.wav");
	  	   	 Thread.sleep(1500);
	  		   }
	  		 else {
		  	    	 Sound.play("Files/Sounds/correct.wav");
	  			  Thread.sleep(1500);
	  			 }
	      
	      clearScreenOfplay1();
	        	
	      wait=false;
	        }catch (Exception exc) { } 	      
	        // Play and home are enabled after the try, so a new round can start even if a sleep is
	        // interrupted.
	        playb.setEnabled(true);
	        homeb.setEnabled(true);
		      }}

/**
 * Enters sketch mode. It resets boxes and bookkeeping, selects box 1, lays out the full row with
 * circles in order 1 to dividend, and draws divisor boxes with a tick selector under each.
 * Clearing wait at the end lets clicks start moving circles.
 */
class sketch implements Runnable{
	 public void run()
	    {     try{ for (int k = 1; k <11;++k){
 	    	pinakasPanelLabel[k].setIcon(pinakasPanelIcon);}
 	    	opinakas=1; 
 	    	choosepinakaLabel[1].setIcon(tickIcon) ; 
 	    	 movedcircles=0;
 	    	
 	       	    	for (int k = 1; k <11 ; ++k){
 	       	    		pinakascounter[k]=0;
 	 	    		}	    
 	    	   	    	 // Only the circles in play need resetting; the rest stay at zero size
 	    	   	    	 // from clearHelp.
 	    	   	    	 for (int k = 1; k <theDivision+1 ; ++k){
 	       	       		wherecircle[k]=0;
 	       	       	         }
 	    	   	    	 // Label k starts at row position k, and whichcircleLabel holds the
 	    	   	    	 // inverse.
 	    	   	    	 for (int k = 1; k <21 ; ++k){
 	       	       	siraofcircleLabel[k]=k;
 	    	   	       		whichcircleLabel[siraofcircleLabel[k]]=k;
 	       	       	         }
		  int thenumber1=number1ofDivision;
       	  int dividend=theDivision;
          int circlestep=(int) (40*xpixel);
       	  int circlewidth=(int) (30*xpixel);
         int circleheight=(int) (30*xpixel);
         int circlesPanelwidth=(int) ((dividend*40+10) *xpixel);
         int circlesPanelheight=(int) (50 *ypixel);
          int xcirclesPanel=(int) (660*xpixel-circlesPanelwidth/2);
          int ycirclesPanel=(int) (270 *ypixel);
          int xcircle=xcirclesPanel+(int) (10*xpixel);
          int ycircle=ycirclesPanel+(int) (10*ypixel);
         	circlesPanelLabel.setIcon(circlesPanelIcon[dividend]);	    	  	
     	    	circlesPanelLabel.setBounds(xcirclesPanel,ycirclesPanel, circlesPanelwidth, circlesPanelheight);
         	  for (int j = 1; j <(dividend+1) ;j++){
         	    	circleLabel[j].setBounds(xcircle, ycircle, circlewidth, circleheight);
         	    			   xcircle=xcircle +circlestep;
     	    	            }
    	int[] tx=new int[11];
    	int[] ty=new int[11];
 		 if(thenumber1<7){
           int pinakasPanelwidth=(int) (210 *xpixel);
    	    int pinakasPanelheight=(int) (90  *ypixel);
   if(thenumber1<4){
 	   int tx11=(int) ((660-thenumber1*110)*xpixel);
 		for (int i = 1; i <(thenumber1+1);++i){
 			tx[i]=tx11+(int) ((i-1)*(220*xpixel));
 			ty[i]=(int) (340*ypixel);
 			pinakasPanelLabel[i].setBounds(tx[i], ty[i], pinakasPanelwidth, pinakasPanelheight);
 			// An x offset of 95 centres the 30-unit tick under a 210-unit box; the 55 used below
 			// does the same for 140-unit boxes.
 			int xtick=tx[i]+(int) (95*xpixel);
 			int ytick=ty[i]+(int) (90*ypixel);
 			choosepinakaLabel[i].setBounds(xtick, ytick, circlewidth, circleheight);
 	}}
   else{
	   int tx11=(int) (330*xpixel);
 		for(int i=1;i<4;i++){
 			tx[i]=tx11+(int) ((i-1)*(220*xpixel));
 			ty[i]=(int) (340*ypixel);
 			pinakasPanelLabel[i].setBounds(tx[i], ty[i], pinakasPanelwidth, pinakasPanelheight);
 			int xtick=tx[i]+(int) (95*xpixel);
 			int ytick=ty[i]+(int) (90*ypixel);
 			choosepinakaLabel[i].setBounds(xtick, ytick, circlewidth, circleheight);
 		}
 	   int tx13=(int) ((660-(thenumber1-3)*110)*xpixel);
 		for(int i=4;i<thenumber1+1;i++){
 			tx[i]=tx13+(int) ((i-4)*(220*xpixel));
 			ty[i]=(int) (460*ypixel);
 			pinakasPanelLabel[i].setBounds(tx[i], ty[i], pinakasPanelwidth, pinakasPanelheight);
 			int xtick=tx[i]+(int) (95*xpixel);
 			int ytick=ty[i]+(int) (90*ypixel);
 			choosepinakaLabel[i].setBounds(xtick, ytick, circlewidth, circleheight);
 	 	}
     }}
		   if(thenumber1>6){
			   int pinakasPanelwidth=(int) (140 *xpixel);
			   int pinakasPanelheight=(int) (90  *ypixel);
		     	   int tx11=(int) (280*xpixel);
		     		for(int i=1;i<6;i++){
		     			tx[i]=tx11+(int) ((i-1)*(150*xpixel));
		     			ty[i]=(int) (340*ypixel);
		     		       pinakasPanelLabel[i].setBounds(tx[i], ty[i], pinakasPanelwidth, pinakasPanelheight);
		     		       int xtick=tx[i]+(int) (55*xpixel);
		     		       int ytick=ty[i]+(int) (90*ypixel);
		 		 		  choosepinakaLabel[i].setBounds(xtick, ytick,circlewidth, circleheight);
		     			}
		      		   int tx13=(int) ((655-(thenumber1-5)*75)*xpixel);
		     	     for(int i=6;i<thenumber1+1;i++){
		     	    	 tx[i]=tx13+(int) ((i-6)*(150*xpixel));
		     	    	 ty[i]=(int) (460*ypixel);
		     		   pinakasPanelLabel[i].setBounds(tx[i], ty[i], pinakasPanelwidth, pinakasPanelheight);  	 	
		     		   int xtick=tx[i]+(int) (55*xpixel);
		     		   int ytick=ty[i]+(int) (90*ypixel);
		 		choosepinakaLabel[i].setBounds(xtick, ytick,circlewidth, circleheight);
		     	      }
            }
    }catch (Exception exc) { } 
	 // Cleared outside the try, so sketch clicks work even if the layout step throws.
	 wait=false;
	    }
	    }

/**
 * Holds the controls for about a second while the try-again prompt plays, then frees wait and
 * returns them; instructions3b returns only in sketch mode.
 */
class wrongAnswerAction implements Runnable{
    public void run()
    {     
       try{
	  wait=true;
 		 	 teacher1b.setEnabled(false);
 	   	teacher2b.setEnabled(false);
 	   	teacher3b.setEnabled(false); 
 	   	sketchb.setEnabled(false);
 	     	   instructions1b.setEnabled(false);
 	   	instructions2b.setEnabled(false);
 	   	instructions3b.setEnabled(false);
 	   buttonsnotenabled();
       		       		Sound.play("Files/Sounds/tryagain.wav");
        Thread.sleep(1100);
        }catch (Exception exc) { } 	      
        wait=false;
      instructions1b.setEnabled(true);
	instructions2b.setEnabled(true);
	if(tosketch){instructions3b.setEnabled(true);}
	    teacher1b.setEnabled(true);
	    teacher2b.setEnabled(true); 
	    teacher3b.setEnabled(true); 
	sketchb.setEnabled(true);
	buttonsenabled();
	       }
	}
	

/**
 * Plays the recording chosen by theinstruction, 1 and 2 for the two side buttons and 3 for sketch,
 * and keeps the controls off for 3, 4 or 14 seconds to match.
 */
class giveinstructions implements Runnable{
    public void run()
    {     
    	 try{ 
    		 wait=true;
    		   instructions1b.setEnabled(false);
    	   	instructions2b.setEnabled(false);
    	   	instructions3b.setEnabled(false);
    	   	 teacher1b.setEnabled(false);
    	   	teacher2b.setEnabled(false);
    		teacher3b.setEnabled(false);
    		sketchb.setEnabled(false);
    	       	 buttonsnotenabled();
    	Thread.sleep(100);
  		if(theinstruction==1){
            	Sound.play("Files/FSounds/forhelpFd1.wav");
     		  Thread.sleep(3000);
     	 }
    
    		 		if(theinstruction==2){
    		   	Sound.play("Files/FSounds/likethirdteacher.wav");
    		   		  Thread.sleep(4000);
    		    }
    	if(theinstruction==3){
    	 	Sound.play("Files/FSounds/move2instructions.wav");
    	   		  Thread.sleep(14000);
    	    }
    	
       instructions1b.setEnabled(true);
    	   instructions2b.setEnabled(true);
    	   	if(tosketch){instructions3b.setEnabled(true);}
    	   	    teacher1b.setEnabled(true);
    	   	    teacher2b.setEnabled(true); 
    	   	    teacher3b.setEnabled(true); 
    	   	sketchb.setEnabled(true);
    	   	buttonsenabled();
       		wait=false;
       	 }catch (Exception exc) { } wait=false;  }
    }
	
	
	 /**
	  * Reads and writes the history file, one line of tries,successes per problem in problem
	  * order. As an inner class it fills the frame's tries and successes arrays and its input
	  * scanner directly, and falls back to initialiseHistory when the file is missing or empty,
	  * which writes a zeroed file.
	  */
	 class HistoryData
	   {
	    private Formatter output;
	    /**
	     * Opens the user's file for writing; Formatter creates it or cuts it to zero length.
	     * Returns 1 and leaves output null on any failure.
	     */
	    public int openfile() {
			try		{
				File dataFile = DataPaths.getDataFile ("Files/" + filenameSt);
				output = new Formatter(dataFile);
				return 0;
			}
			catch(  Exception e )      {		
				output = null;
				return 1;
			}
		}
	    
		public void closefile(){
			if (output != null){
				output.close();
				output = null;
			}
		}

    	/**
    	 * Opens the same file for UTF-8 reading into the frame's input. Returns 1 and leaves input
    	 * null if the file is missing.
    	 */
    	public int openfileRead( ) {
           int doesitexist=0;
	try{
		File dataFile = DataPaths.getDataFile ("Files/" + filenameSt);
	input = new Scanner(dataFile, "UTF-8" );}
catch(FileNotFoundException f){
	 input = null;
	 doesitexist=1;
}
return doesitexist;
	}
		public void closefileRead(){
			if( input != null){
				input.close();
				input = null;
			}
		}

	    /**
	     * Reads through a fresh HistoryData, but the counts land in the frame's arrays either way.
	     */
	    public void readhistoryfile() {
	    HistoryData gamesData = new HistoryData();
		if (gamesData.openfileRead() == 0){
			gamesData.readRecords();
			gamesData.closefileRead();
		}	
				else{initialiseHistory(1);}	
		}

	    /**
	     * Writes records 1 to counter-1 from the frame's arrays, replacing the whole file.
	     */
	    public void writehistoryfile(int counter) {
		    openfile();
			for(int p = 1;p < counter;p+=1)
			{
				addRecord(tries[p], successes[p]);
			}
			closefile();
		}
	    
      /**
       * Line k, counting only non-blank lines, feeds index k of tries and successes.
       */
      public void readRecords() {
	    	int c = 0, nts = 0;
	    	
			/* Read records from a sequential file until EOF is reached. */
			/* Also empty file is possible */
			if(	input == null){
				initialiseHistory(1);
				return;
			}
			while(input.hasNextLine()) {
			String line = input.nextLine();
				// Blank lines use no index. A line without a comma uses up its index but leaves
				// those counts as they were. A ninth line of 5,3 sets tries[9] to 5 and
				// successes[9] to 3.
				if (line.length() != 0){
					c++;
					int pos = line.indexOf(',');
					if (pos < 0) continue;
					tries[c] = Integer.parseInt(line.substring(0 ,  pos).trim() );
					successes[c]  = Integer.parseInt(line.substring(1 + pos).  trim() );
				}
				}
				// A file with no non-blank lines is treated like a missing one and rewritten as
				// zeros.
				if (c == 0) initialiseHistory(1);

					return;

					}

		public void addRecord (int recPlaysL, int recSuccessesR )
		{
			try
			{
				/* Add a new record to the output file. If file was not opened, return quietly (no error message)*/
				if (output == null)
					return;

				// Writes one line such as 3,1; readRecords trims spaces around each number when
				// reading it back.
				output.format("%d,%d%n", recPlaysL,recSuccessesR);

			}
			catch (Exception e)
			{
				// A format failure shows a dialog and returns, so the remaining records still get
				// written.
				JOptionPane.showMessageDialog(null, "ERROR in addRecord:\n" + e.toString());
			}
		}

	    }class HistoryRecord
	    	   {
	    	   	private int tries; // tries for this problem
	    	   	private int successes;   //successes for this problem

	    	       // initialize a HR by assigning default values
	    	       public HistoryRecord()
	    	       {
	    	           this(0,0);
	    	       } // end no-arg HR constructor

	    	       // initialize a HR by assigning tries and successes
	    	       public HistoryRecord(int tries1,
	    	               int successes1)                           
	    	       {
	    	    	   setTries(tries1);
	    	    	   setSuccesses(successes1);
	    	       } // end 2-arg HR constructor

	    	       /**
	    	        * The setters store values as given, with no range check.
	    	        */
	    	       public void setTries(int pl)
	    	       {
	    	           tries = pl;
	    	       }
	    	   	public int getTries(){
	    	  		return tries;}
	    	       public void setSuccesses(int pgp)
	    	       {
	    	           successes = pgp;
	    	       }
	    	   	public int getSuccesses(){
	    	   		return successes;}
	    	   } // end class HistoryRecord
	}
