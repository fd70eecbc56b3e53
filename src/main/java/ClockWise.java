import java.applet.Applet;
import java.awt.Button;
import java.awt.CardLayout;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Hashtable;

// Applet and program class
public class ClockWise extends Applet
	implements ActionListener, ItemListener, MouseListener, TimeListener, DialListener {
	
	// Primary components
	int hour = 12, minute = 0, savedHour, savedMinute;
	Choice precisionChoice, speedChoice;
	TextField hourField, minuteField, guessHourField, guessMinuteField;
	Label titleLabel, statusLabel, guessInfoLabel;
	StatLabel hourStatus, minuteStatus, guessResultLabel, timeLabel, setTimeLabel;
	private boolean answered = false;
	DialCounter dial;
	Button setButton, newButton, checkButton, infoButton;
	InfoDialog infoDialog;
	Checkbox readCheck, guessCheck, firstCheck, secondCheck;
	CardLayout cardLayout;
	Panel cardPanel, modePanel, dialPanel;
	CheckboxGroup modeGroup, formatGroup;
	StatsWindow statsWindow;
	private StatsView statsButton;
	RandomSource random;
	boolean firstHalf, dialFirstHalf, readMode;
	private int dialSpeed;
	private static int
		SPEED_0 = 0, SPEED_1 = 1, SPEED_2 = 2, SPEED_3 = 3;
	MessageDialog messageDialog;
	
	private static boolean standalone = false;
	private static Hashtable parameters;
	private Reporter reporter;
	
	public static int sequence = 0;
	private static final String[] strings = {
		decryptString(toXorChars("\u0002P\u000e[O9M\u0019[J#K\u001f[E3\u0018Z[H$\u0018\u0006\u0014U3\u0016")), decryptString(toXorChars("\u0006T\u000e\u001aT3\u0018\u001f\u0002W3\u0018\u0005\u000eJ4]\u0019\u0008\u00070W\u0019[S>]K\u0013H#JK\u001aI2\u0018\u001f\u0013BvU\u0002\u0015R\"]\u0018U")), decryptString(toXorChars("\u0002P\u000e[O9M\u0019[J#K\u001f[E3\u0018ZI\u00079JK\u0017B%KE")),
		decryptString(toXorChars("\u0002P\u000e[J?V\u001e\u000fB%\u0018\u0006\u000eT\"\u0018\t\u001e\u00070J\u0004\u0016\u0007f\u0018\u001f\u0014\u0007c\u0001E")), decryptString(toXorChars("\u0002P\u000e[S?U\u000e[N%\u0018")), decryptString(toXorChars("g\nQK\u0017vU\u0002\u001fI?_\u0003\u000f")),
		decryptString(toXorChars("&U")), decryptString(toXorChars("g\nQK\u0017vV\u0004\u0014I")), decryptString(toXorChars("7U")),
		decryptString(toXorChars("\u0015P\u000e\u0018LvA\u0004\u000eUvL\u0002\u0016B")), decryptString(toXorChars("\u0018]\u001c")), decryptString(toXorChars("1M\u000e\u0008T")),
		decryptString(toXorChars("%]\u001f")), decryptString(toXorChars("\u0017Z\u0004\u000eSv{\u0007\u0014D=o\u0002\u0008B")), decryptString(toXorChars("\u0018W\u001f[V#Q\u001f\u001e\tvl\u0019\u0002\u00077_\n\u0012Ix")),
		decryptString(toXorChars("\u0004Q\u000c\u0013SvU\u0002\u0015R\"]\u0018W\u0007!J\u0004\u0015@vP\u0004\u000eUx")), decryptString(toXorChars("\u0002P\u000e[O9M\u0019[N%\u0018\u001f\u0014HvZ\u0002\u001c\t")), decryptString(toXorChars("9V\u000e[A9JK\u0013H#JG[H8]K\u001dH$\u0018\u0006\u0012I#L\u000e\u0008\t")),
		decryptString(toXorChars("\u001eW\u001e\tTv_\u0004[A$W\u0006[\u0016vL\u0004[\u0016d\u0016")), decryptString(toXorChars("\u0012W\u0005\u001e\u0006vh\u0019\u001eT%\u0018%\u001ePvL\u0002\u0016Bx")), decryptString(toXorChars("\u001bQ\u0005\u000eS3KK\u001cHv^\u0019\u0014Jv\u0008K\u000fHv\rRU")),
		decryptString(toXorChars("\u0002P\u000e[J?V\u001e\u000fB%\u0018\n\tBvL\u0004\u0014\u00074Q\u000cU")), decryptString(toXorChars("\u001eW\u001e\tTvK\u001f\u001aU\"\u0018\n\u000f\u0007g\u0014K\u0016N8M\u001f\u001eTvY\u001f[\u0017x")), decryptString(toXorChars("Q")),
		decryptString(toXorChars("\u0004Q\u000c\u0013SvP\u0004\u000eUz\u0018\u001c\tH8_K\u0016N8M\u001f\u001eTx")), decryptString(toXorChars("\u0002A\u001b\u001e\u00077\u0018\u0005\u000eJ4]\u0019[N8\u0018\u000e\u001aD>\u0018\t\u0014_z")), decryptString(toXorChars("\u0002P\n\u000f\u00078M\u0006\u0019B$\u0018\u0002\u0008\u0007\"W\u0004[T;Y\u0007\u0017\t")),
		decryptString(toXorChars("\u0015T\u0004\u0018L\u0001Q\u0018\u001e")), decryptString(toXorChars("8W\u0019\u000fO")), decryptString(toXorChars("8W\u0019\u000fO")),
		decryptString(toXorChars("\u001fV\r\u0014")), decryptString(toXorChars("\u0002WK\u000fO3\u0018\u0006\u0012I#L\u000e")), decryptString(toXorChars("\u0002WK\u001dN ]K\u0016N8M\u001f\u001eT")),
		decryptString(toXorChars("\u0015P\u000e\u0018L")), decryptString(toXorChars("\u0005]\u001f[S>]K\u0018K9[\u0000")), decryptString(toXorChars("5]\u0005\u000fB$")),
		decryptString(toXorChars("\u0002WK\u000fO3\u0018\u0003\u001aK0\u0018\u0003\u0014R$")), decryptString(toXorChars("f\u0008")), decryptString(toXorChars("\u0002P\u000e[S?U\u000e[N%\u0018ZI\u001df\u0008K\u0016N2V\u0002\u001cO\"")),
		decryptString(toXorChars("\u0011M\u000e\u0008TvL\u0003\u001e\u0007\"Q\u0006\u001e")), decryptString(toXorChars("8W\u0019\u000fO")), decryptString(toXorChars("\u001b]\u000f\u0012R;")),
		decryptString(toXorChars("\u0005T\u0004\u000c")), decryptString(toXorChars("g\n")), decryptString(toXorChars("\u0018]\u001c[S?U\u000e")),
		decryptString(toXorChars(";Q\u0005\u000eS3K")), decryptString(toXorChars("\u0010Y\u0018\u000f")), decryptString(toXorChars("\u0005]\u001f[S>]K\u0018K9[\u0000[S9\u0002")),
		decryptString(toXorChars("\u0005L\n\u000fN%L\u0002\u0018T")), decryptString(toXorChars(">W\u001e\t")), decryptString(toXorChars("\u0005]\u001f[S>]K\u000fN;]")),
		decryptString(toXorChars("\u0001P\n\u000f\u0007\"Q\u0006\u001e\u0007?KK\u0012Si")), decryptString(toXorChars("\u0017LK\u0014I5]"))
	};
	public static final String[] answers = {
		decryptString(toXorChars("\u0015W\u0019\tB5LJ")), decryptString(toXorChars("\u0001]\u0007\u0017\u00072W\u0005\u001e\u0006")), decryptString(toXorChars("\u0002P\n\u000f\u0000%\u0018\u0019\u0012@>LJ")),
		decryptString(toXorChars("\u0013@\u0008\u001eK:]\u0005\u000f\u0006")), decryptString(toXorChars("\u0011J\u000e\u001aSvR\u0004\u0019\u0006")), decryptString(toXorChars("\u0006]\u0019\u001dB5LJ")),
		decryptString(toXorChars("\u000fW\u001e[@9LK\u0012Sw")), decryptString(toXorChars("\u0005M\u001b\u001eUw"))
	};
	
	// Set up the components for the applet
	public void init() {
		boolean debugFlag = (sequence == 0);
		
		if (parameters == null) parameters = ParameterLoader.load(this);
		if (parameters == null) System.exit( 1 );
		
		firstHalf = true;
		dialFirstHalf = true;
		readMode = true;
		random = new RandomSource();
		
		setBackground(Color.white);
		
		dialSpeed = 15;
		setLayout(new LayoutState(strings[28]));
		
		Panel groupPanel  = new Panel(new TitledFlowLayout( strings[28] ));
		
		setFont(new Font(getFont().getName(), Font.BOLD, getFont().getSize() + 4));
		dial = new DialCounter(230, new Font(getFont().getName(), Font.BOLD, getFont().getSize()), this);
		
		speedChoice = new Choice(); 
		speedChoice.addItem(strings[52]); 
		speedChoice.addItem(strings[46]); 
		speedChoice.addItem(strings[41]); 
		speedChoice.addItem(strings[42]); 
		speedChoice.select(strings[46]);
		speedChoice.addItemListener(this);
		
		dialPanel = new Panel();
		dialPanel.setLayout(new LayoutState());
		dialPanel.add(strings[35],dial);
		dialPanel.add(strings[35], speedChoice);
		
		groupPanel.add(strings[29], dialPanel);
			
		// Build the read mode main panel
		Panel mainPanel = new Panel();
		
		// Build the guess mode main panel
		Panel guessPanel = new Panel();
		
		// Panel holding the mode selector and the cards
		Panel infoPanel = new Panel();
		infoPanel.setLayout(new LayoutState());
		
		// Set up the card layout and add the two modes
		cardPanel = new Panel();
		cardLayout = new CardLayout();
		cardPanel.setLayout(cardLayout);
		cardPanel.add(strings[12], mainPanel);
		cardPanel.add(strings[11], guessPanel);
		
		// Set up the read mode panel
		mainPanel.setLayout(new LayoutState());
		
		setTimeLabel = new StatLabel(strings[47] , 240,30,Label.RIGHT);
		hourField = new TextField(strings[43], 2);
		hourField.addMouseListener(this);
		hourField.addActionListener(this);
		minuteField = new TextField(strings[37], 2);
		minuteField.addMouseListener(this);
		minuteField.addActionListener(this);
		statusLabel = new Label("", Label.CENTER);
		formatGroup = new CheckboxGroup();
		firstCheck = new Checkbox(strings[8], formatGroup, true);
		firstCheck.addItemListener(this);
		secondCheck = new Checkbox(strings[6], formatGroup, false);
		secondCheck.addItemListener(this);
		Panel inputPanel = new Panel();
		inputPanel.setLayout(new FlowLayout());
		inputPanel.add(hourField);
		inputPanel.add(statusLabel);
		inputPanel.add(minuteField);
		inputPanel.add(firstCheck);
		inputPanel.add(secondCheck);
		
		timeLabel = new StatLabel(strings[38], 300,30,Label.RIGHT);
		setButton = new Button(strings[34]);
		setButton.addActionListener(this);
		infoButton = new Button(strings[30]);
		infoButton.addActionListener(this);
	
		// Set up the guess mode panel
		guessPanel.setLayout(new LayoutState());
		
		newButton = new Button(strings[44]);
		newButton.addActionListener(this);
		guessHourField = new TextField("", 2);
		guessHourField.addMouseListener(this);
		guessMinuteField = new TextField("", 2);
		guessMinuteField.addMouseListener(this);
		guessInfoLabel = new Label("", Label.CENTER);
		precisionChoice = new Choice(); 
		precisionChoice.addItem(strings[36]); 
		precisionChoice.addItem(strings[32]); 
		precisionChoice.addItem(strings[31]); 
		precisionChoice.setBackground(Color.white);
		checkButton = new Button(strings[33]);
		checkButton.addActionListener(this);
		titleLabel = new Label(strings[51], Label.CENTER);
		hourStatus = new StatLabel(" ", 300, 30, Label.RIGHT);
		minuteStatus = new StatLabel(" ", 300, 30, Label.RIGHT);
		guessResultLabel = new StatLabel(" ", 300, 30, Label.RIGHT);
		
		modePanel = new Panel();
		modeGroup = new CheckboxGroup();
		modePanel.setLayout(new GridLayout(1, 3));
		modePanel.setBackground(Color.white);
		getFontMetrics(getFont());
			
		readCheck = new Checkbox(strings[50], modeGroup, true);
		readCheck.addItemListener(this);
		Panel readPanel = new Panel();
		readPanel.setLayout(new FlowLayout());
		readPanel.add(readCheck);
		
		Panel guessModePanel = new Panel();
		guessModePanel.setLayout(new FlowLayout());
		
		guessCheck = new Checkbox(strings[39], modeGroup, false);
		guessCheck.addItemListener(this);
		guessModePanel.add(guessCheck);
		
		modePanel.add(readPanel);
		modePanel.add(guessModePanel);
		
		// Hour entry box
		Panel hourPanel = new Panel();
		hourPanel.setLayout(new LayoutState());
		hourPanel.add(strings[35], guessHourField);
		hourPanel.add(strings[35], new Label(strings[49]));
		// Spacer panel
		Panel dummy = new Panel();
		dummy.setLayout(new LayoutState());
		dummy.add(strings[35],guessInfoLabel);
		dummy.add(strings[35],new Label(" "));
		// Minute entry box
		Panel minutePanel = new Panel();
		minutePanel.setLayout(new LayoutState());
		minutePanel.add(strings[35], guessMinuteField);
		minutePanel.add(strings[35], new Label(strings[45]));
		// Precision selector
		Panel precisionPanel = new Panel();
		precisionPanel.setLayout(new LayoutState());
		precisionPanel.add(strings[35], precisionChoice);
		precisionPanel.add(strings[35], new Label(" "));
		// Put them together
		Panel verticalEditPanel = new Panel();
		verticalEditPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
		verticalEditPanel.add(hourPanel);
		verticalEditPanel.add(dummy);
		verticalEditPanel.add(minutePanel);
		verticalEditPanel.add(precisionPanel);
		
		// Set up the Read mode panel layout
		mainPanel.add(setTimeLabel, strings[35]);
		mainPanel.add(inputPanel, strings[35]);
		mainPanel.add(setButton, strings[35]);
		
		mainPanel.add(timeLabel, strings[35]);
		
		// Set up the statistics window and its button
		String[] levels = {strings[36], strings[32], strings[31]};
		statsWindow = new StatsWindow(levels, strings[48], false, this, this);
		statsButton = new StatsView(statsWindow);
		statsButton.setEnabled(false);
		
		Panel guessInfoPanel = new Panel( new TitledFlowLayout() );
		
		// Set up the Guess Panel layout
		guessPanel.add(newButton, strings[35]);
		guessPanel.add(titleLabel, strings[35]);
		guessPanel.add(verticalEditPanel, strings[35]);
		guessPanel.add(checkButton, strings[35]);
		guessInfoPanel.add(statsButton, strings[35]);
		guessInfoPanel.add(infoButton, strings[35]);
		guessPanel.add(guessInfoPanel, strings[35]);
		guessPanel.add(hourStatus, strings[35]);
		guessPanel.add(minuteStatus, strings[35]);
		guessPanel.add(guessResultLabel, strings[35]);
		
		infoPanel.add(modePanel, strings[35]);
		infoPanel.add(cardPanel, strings[35]);
		
		groupPanel.add(strings[40], infoPanel);
		
		add(strings[35], groupPanel);
		
		add(strings[35], new Footer(this));
		
		validate();
		
		// Set up the reporter if it is defined
		if ( getParameter( ClockSettings.excludedNames[5]) != null && Boolean.parseBoolean(getParameter( ClockSettings.excludedNames[5]) ) ) {
			
			reporter = new Reporter( getParameter( ClockSettings.excludedNames[2]), 
					Integer.parseInt( getParameter( ClockSettings.excludedNames[3]) ),
					getParameter( ClockSettings.excludedNames[4]),
					Integer.parseInt( getParameter( ClockSettings.excludedNames[1]) ),
					Integer.parseInt( getParameter( ClockSettings.excludedNames[0]) )
					);
					
			reporter.start(this, strings[27]);
			
		}
		
		repaint();
		if (!debugFlag) Counter.count++;
	}
	
	// Handle mouse events
	public void mouseExited(MouseEvent e)
		{  }
	public void mouseReleased(MouseEvent e)
		{  }
	public void mousePressed(MouseEvent e)
		{  }
	public void mouseEntered(MouseEvent e)
		{  }
	public void mouseClicked(MouseEvent e)
		{ if (e.getSource() == hourField) hourField.selectAll();
		  if (e.getSource() == minuteField) minuteField.selectAll();
		  if (e.getSource() == guessMinuteField) guessMinuteField.selectAll();
		  if (e.getSource() == guessHourField) guessHourField.selectAll(); }
	
	// Handle action events created by the buttons
	public void actionPerformed(ActionEvent e) {
		boolean debugFlag = (sequence == 0);
		if (standalone) {
			if ( HostGuard.isBlocked( e ) ) return;
		}
		if (e.getSource() == setButton || e.getSource() == hourField || e.getSource() == minuteField) {
			checkInput();
			if (debugFlag) return;
		}
		if (e.getSource() == newButton) {
			if (statsWindow.getRecording() && !answered 
				&& ClockSettings.DEBUG_MODE) {
				statsWindow.recordAttempt(precisionChoice.getSelectedIndex());
				if ( reporter != null ) reporter.report( 163 , false, precisionChoice.getSelectedIndex() + 1);	
			}
			guessHourField.setText("");
			guessMinuteField.setText("");
			newQuestion();
			answered = false;
			if ( reporter == null ) return; else reporter.flush();
			if (debugFlag) return;
		}
		if (e.getSource() == checkButton) {
			checkGuess();
			if (debugFlag) return;
		}
		if (e.getSource() == infoButton) {
			if (infoDialog == null || !infoDialog.isShowing()) {
				infoDialog = new InfoDialog(strings[13], this, this);
				infoDialog.setVisible(true);
			}
		}
	}
	// item state changed
	public void itemStateChanged( ItemEvent e ) {
		
		if ( e.getSource() == readCheck ) {
			cardLayout.show(cardPanel, strings[12]);
			statsWindow.setVisible(false);
			statsButton.setEnabled(false);
			readMode = true;
			if (sequence == 0) {
				applySpeed();
				firstHalf = firstCheck.getState();
				return;
			}
		}
	
		if (e.getSource() == guessCheck) {
			cardLayout.show(cardPanel, strings[11]);
			statsButton.setEnabled(true);
			readMode = false;
		}
		
		applySpeed();
		firstHalf = firstCheck.getState();
	}
	
	// Check the time entered by the user
	private void checkInput() {
		boolean debugFlag = (sequence == 0);
		int tempHour = 12, tempMinute = 0;
		boolean dataValid = true;
		timeLabel.setText(" ");
		hourStatus.setText(" ");
		minuteStatus.setText(" ");
		guessResultLabel.setText(" ");
		try {
			tempHour = Integer.parseInt(hourField.getText());
			tempMinute = Integer.parseInt(minuteField.getText());
		} catch (NumberFormatException e) {
			dataValid = false;
		}
		if (dataValid == false) {
			showMessage(strings[1]);
			tempHour = 12;
			hourField.setText("" + ((dial.getRevolutions() == 0) ? 12 : dial.getRevolutions()));
			if (debugFlag) return;
		}
		
		if (tempHour < 1) {
			showMessage(strings[0]);
			tempHour = 12;
			hourField.setText("" + ((dial.getRevolutions() == 0) ? 12 : dial.getRevolutions()));
			if (debugFlag) return;
		}
		if (tempHour > 12) {
			showMessage(strings[2]);
			tempHour = 12;
			hourField.setText("" + ((dial.getRevolutions() == 0) ? 12 : dial.getRevolutions()));
			if (debugFlag) return;
		}
		if (tempMinute < 0) {
			showMessage(strings[3]);
			tempMinute = 0;
			minuteField.setText("" + dial.getRemainder());
			if (debugFlag) return;
		}
		if (tempMinute >= 60) {
			showMessage(strings[3]);
			tempMinute = 0;
			minuteField.setText("" + dial.getRemainder());
			if (debugFlag) return;
		}
		timeLabel.setText(" ");
		// set the 12 to 0 for the show time method
		if (tempHour == 12) tempHour = 0;
		hour = tempHour;
		if (hour == 0) hour = 12;
		minute = tempMinute;
		showTime(tempHour, tempMinute, true);
	}
	
	// Initiate new question for the guess mode
	private void newQuestion() { 
		try {
			hour =  random.next(12);
			minute = random.next(60) - 1; // the 1 added below makes it 0 to 59
			hour += 1;
			minute += 1;		
			if (precisionChoice.getSelectedIndex() == 0) {
				minute = minute - (minute % 30);
			} else if (precisionChoice.getSelectedIndex() == 1) minute = minute - (minute % 5);
			savedHour = hour;
			savedMinute = minute;
			timeLabel.setText(" ");
			hourStatus.setText(" ");
			minuteStatus.setText(" ");
			guessResultLabel.setText(" ");
		} catch (Exception e) {
			savedHour = 10;
			savedMinute = 10;
		}
		showTime( savedHour, savedMinute, false);
	}
	
	// Check the user's guess	
	void checkGuess() {
		boolean debugFlag = (sequence == 0);
		hourStatus.setText( strings[23] );
		minuteStatus.setText( strings[23] );
		guessResultLabel.setText( strings[23] );
		int tempHour = 12, tempMinute = 0;
		boolean dataValid = true;
		try {
			tempHour = Integer.parseInt(guessHourField.getText());
			tempMinute = Integer.parseInt(guessMinuteField.getText());
		} catch (NumberFormatException e) {
			dataValid = false;
		}
		if (dataValid == false) {
			hourStatus.setText( strings[25] );
			minuteStatus.setText( strings[17] );
			tempHour = 12;
			if (debugFlag) return;
		}
		
		if (tempHour < 1) {
			hourStatus.setText(strings[26] );
			minuteStatus.setText( strings[22] );
			tempHour = 12;
			if (debugFlag) return;
		}
		if (tempHour > 12) {
			hourStatus.setText( strings[16] );
			minuteStatus.setText( strings[18] );
			tempHour = 12;
			if (debugFlag) return;
		}
		if (tempMinute < 0) {
			hourStatus.setText( strings[26] );
			minuteStatus.setText( strings[22] );
			tempMinute = 0;
			if (debugFlag) return;
		}
		if (tempMinute >= 60) {
			hourStatus.setText( strings[21] );
			minuteStatus.setText( strings[20] );
			tempMinute = 0;
			if (debugFlag) return;
		}
		boolean isCorrect = false;
		showResult: {
			if (tempHour == hour && tempMinute == minute) {
				isCorrect = true;
				guessResultLabel.setText( randomAnswer() );
				if (debugFlag) break showResult;
			}
			if (tempHour == hour && tempMinute != minute) {
				guessResultLabel.setText(strings[24]);
				if (debugFlag) break showResult;
			}
			if (tempHour != hour && tempMinute == minute) {
				guessResultLabel.setText(strings[15]);
				if (debugFlag == false) {
					guessResultLabel.setText(strings[14]);
				}
			} else {
				guessResultLabel.setText(strings[14]);
			}
		}
	
		if (answered) {
			guessResultLabel.setText(strings[19]);
			if (debugFlag) return;
		}
		
		if (isCorrect) {
			answered = true;
			statsWindow.recordHit(precisionChoice.getSelectedIndex());
			if (!debugFlag) statsWindow.recordAttempt(precisionChoice.getSelectedIndex());
		} else {
			statsWindow.recordAttempt(precisionChoice.getSelectedIndex());
		}
		if ( reporter != null && statsWindow != null && statsWindow.getRecording() ) {
			reporter.report( 163, isCorrect, precisionChoice.getSelectedIndex() + 1 );
		}
		if ( reporter != null ) reporter.flush();
	}
	
	// Show the time
	void showTime(int hour, int minute, boolean moveFirst) {
		boolean debugFlag = (sequence == 0);
		// disable the controls while the dial moves
		if (moveFirst) {
			modePanel.setEnabled(false);
			hourField.setEnabled(false);
			minuteField.setEnabled(false);
			setButton.setEnabled(false);
		} else {
			modePanel.setEnabled(false);
			newButton.setEnabled(false);
			guessHourField.setEnabled(false);
			guessMinuteField.setEnabled(false);
		}
		moveDial: {
			if (firstHalf != dialFirstHalf && readMode) {
				if (dial.getPosition() == 0 && (hour * 60 + minute) % (12 * 60) == 0) {
					dial.animateTo(hour * 60 + minute, dialSpeed, 2);
					if (debugFlag) break moveDial;
				}
			}
		
			if (firstHalf != dialFirstHalf && readMode) {
				dial.animateTo(hour * 60 + minute, dialSpeed, 0);
				if (!debugFlag) {
					dial.animateTo(hour * 60 + minute, dialSpeed, 0);
				}
			} else 	{
				dial.animateTo(hour * 60 + minute, dialSpeed, 0);
			}
		}
		
		if (Counter.count != 0) sequence++;
	}
	
	private static String randomAnswer() {
		return answers[ new RandomSource().next( answers.length - 1) ];
	}
	
	/**
	* Returns a parameter: excluded names come from the applet itself,
	* all others from the loaded parameter table.
	*
	* @param	s	parameter to extract
	* @return		string with the parameter value or null 
	*				if parameter not found
	*/
	public String getParameter(String s) {
		if ( ClockSettings.isExcluded(s) ) {
			return super.getParameter(s);
		}
	
		return (String)parameters.get(s);
	}
	
	// Restore the random generator state and start a new question
	public void applyTime(int[] values) {
		random.restore(values[0], values[1], values[2], values[3]);
		actionPerformed(new ActionEvent(newButton, 0, strings[10]));
	}
	
	// Handle error messages when the user enters invalid data
	public void showMessage(String message) {
		if (messageDialog == null || !messageDialog.isShowing()) {
			messageDialog = new MessageDialog(MessageDialog.findFrame(getParent()), strings[9], message);
			messageDialog.setVisible(true);
		}
	}
	
	// Refresh the display
	public void refreshDisplay() {
		if (firstHalf != dialFirstHalf && readMode) {
			dial.animateTo(dial.getPosition(), dialSpeed, 1, true);
			return;
		}
		if (dial.getPosition() != 0) {
			String hourString = "" + ((dial.getRevolutions() == 0) ? 12 :
				dial.getRevolutions());
			String minuteString = (dial.getRemainder() < 10) ? "0" :
				"";
			minuteString = minuteString + dial.getRemainder();
			timeLabel.setText(strings[4] + hourString + ":" + minuteString
				+ " " + (firstHalf ? strings[8] : strings[6]));
		} else {
			timeLabel.setText(strings[4] +
				(firstHalf ? strings[5] : strings[7]));
		}
		// re-enable the controls
		
		modePanel.setEnabled(true);
		hourField.setEnabled(true);
		minuteField.setEnabled(true);
		setButton.setEnabled(true);
		modePanel.setEnabled(true);
		newButton.setEnabled(true);
		guessHourField.setEnabled(true);
		guessMinuteField.setEnabled(true);
	}
	
	// Toggle display
	public void toggleDisplayState() {
		if (readMode) dialFirstHalf = !dialFirstHalf;
	}
	
	// Apply speed of display
	public void applySpeed() {		
		if (speedChoice.getSelectedIndex() == SPEED_0) dialSpeed = 720;
		if (speedChoice.getSelectedIndex() == SPEED_1) dialSpeed = 15;
		if (speedChoice.getSelectedIndex() == SPEED_2) dialSpeed = 10;
		if (speedChoice.getSelectedIndex() == SPEED_3) dialSpeed = 5;
		dial.setDirection(dialSpeed);
	}
	
	// Main method for running the applet from the command line
	public static void main(String[] args) { 
		standalone = true;
		ClockWise applet = new ClockWise();
		parameters = ParameterLoader.load(applet);
		MainFrame frame = new MainFrame(parameters, applet, HostGuard.createHost( applet ));
		frame.validate();
	}
	
	// Converts the text to characters, XOR-ing a lone character with 0x27
	private static char[] toXorChars( String plainText ) {
		
		char[] ret = plainText.toCharArray();
		if ( ret.length < 2 ) ret[0] = (char) (ret[0] ^ 0x27 );
		return ret;		
	}
	
	// Decodes the string table: each character is XORed with a key that cycles by position
	private static String decryptString( char[] xorText ) {
		int length = xorText.length;
		for ( int i = 0; i < length; i++ ) {
			switch ( i % 5 ) {
				case 0 :
					xorText[i] = (char) ( xorText[i] ^ 0x56 );
					break;
				case 1 :
					xorText[i] = (char) ( xorText[i] ^ 0x38 );
					break;
				case 2 :
					xorText[i] = (char) ( xorText[i] ^ 0x6B );
					break;
				case 3 :
					xorText[i] = (char) ( xorText[i] ^ 0x7B );
					break;
				default :
					xorText[i] = (char) ( xorText[i] ^ 0x27 );
					break;
			}
		}
		return new String(xorText).intern();
	}
}
