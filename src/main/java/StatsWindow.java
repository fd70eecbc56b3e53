import java.applet.Applet;
import java.awt.Button;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class StatsWindow extends Frame implements ActionListener {
    
    protected String heading = null,  subheading = null;
    protected String[] itemNames;
    protected int[] firstHits,  firstTotals,  secondHits,  secondTotals;
    protected int allHits,  allTotals,  secondAllHits,  secondAllTotals;
    protected boolean showTotals = true;
    
    /** components */
    protected StatLabel[] nameLabels,  hitLabels,  percentLabels,  altNameLabels,  altHitLabels,  altPercentLabels;
    protected StatLabel totalNameLabel,  totalHitLabel,  totalPercentLabel,  altTotalNameLabel,  altTotalHitLabel,  altTotalPercentLabel;
    
    protected Button resetButton,  closeButton;
    
    protected boolean fontApplied = false;
    
    protected boolean hasApplet = false;
    public Applet applet;
    protected ActionListener listener;
    int labelWidth = 200;
    int lineWidth = 200;
    int extraWidth = 200;
    
    public static final String[] labels = {
        decryptString(toXorChars("#\u0017\u0013q&")),
        decryptString(toXorChars(",\u001d\u0017f/\u000c\u0006")),
        decryptString(toXorChars("?\u0017\u0017w/\u0001\u0006"))
    };
    
    boolean hasSecond = false;
    protected boolean recording = true;
    private static final String[] strings = {
        decryptString(toXorChars("=\u0017\u0016q>")),
        decryptString(toXorChars("\u000c\u0017\u000b`/\u001d")),
        decryptString(toXorChars("\u000c\u0017\u000b`/\u001d")),
        decryptString(toXorChars(",\u001e\ng/")),
        decryptString(toXorChars("_]U")),
        decryptString(toXorChars("\u0007\u001d\u0017}0\u0000\u001c\u0011u&")),
        decryptString(toXorChars("\u0015")),
        decryptString(toXorChars(";\u001d\u0011u&")),
        decryptString(toXorChars("\n\u0013\u0016`")),
        decryptString(toXorChars("\u0018\u0017\u0016`")),
        decryptString(toXorChars("\n")),
        decryptString(toXorChars(";\u001d\u0011u&")),
        decryptString(toXorChars("\u0018\u0017\u0016`")),
        decryptString(toXorChars("+\u001b\u0004x%\u0008"))
    };
    
    /** constructor */
    public StatsWindow(String[] in_itemNames, String in_title, boolean in_showTotals, Applet in_applet, ActionListener in_listener) {
        this(null, null, in_itemNames, in_title, in_showTotals, in_applet, in_listener, 200, 200);
    }
    
    public StatsWindow(String in_heading, String in_subheading, String[] in_itemNames, String in_title, boolean in_showTotals, Applet in_applet, ActionListener in_listener, int in_lineWidth, int in_extraWidth) {
        int breakFlag = OffscreenCanvas.breakFlag;
        hasSecond = false;
        if (in_heading != null) {
            hasSecond = true;
        }
        heading = in_heading;
        subheading = in_subheading;
        
        lineWidth = in_lineWidth;
        extraWidth = in_extraWidth;
        
        this.setTitle(in_title);
        itemNames = new String[in_itemNames.length];
        ;
        int i1 = 0;
        while (i1 < in_itemNames.length) {
            itemNames[i1] = in_itemNames[i1];
            i1++;
            if (breakFlag != 0) {
                break;
            }
        }
        ;
        showTotals = in_showTotals;
        
        firstHits = new int[in_itemNames.length];
        firstTotals = new int[firstHits.length];
        int i2 = 0;
        while (i2 < firstTotals.length) {
            firstTotals[i2] = 0;
            i2++;
            if (breakFlag != 0) {
                break;
            }
        }
        allHits = 0;
        allTotals = 0;
        if (hasSecond) {
            secondHits = new int[in_itemNames.length];
            secondTotals = new int[secondHits.length];
            int i3 = 0;
            while (i3 < secondTotals.length) {
                secondTotals[i3] = 0;
                i3++;
                if (breakFlag != 0) {
                    break;
                }
            }
            secondAllHits = 0;
            secondAllTotals = 0;
        }
        ;
        hasApplet = false;
        if (in_applet != null) {
            hasApplet = true;
            applet = in_applet;
        }
        ;
        if (in_listener != null) {
            listener = in_listener;
        }
        ;
        setResizable(true);
        labelWidth = 200;
        
        buildLayout();
        
        this.addWindowListener(new HideOnCloseListener(this));
        if (Counter.count != 0) {
            breakFlag++;
            OffscreenCanvas.breakFlag = breakFlag;
        }
        ;
    }
    
    public void recordHit(int in_index) {
        recordHit(in_index, true);
    }
    
    public void recordHit(int in_index, boolean in_refresh) {
        if (!recording) {
            return;
        }
        if (in_index >= firstHits.length) {
            return;
        }
        ;
        firstHits[in_index]++;
        firstTotals[in_index]++;
        allHits++;
        allTotals++;
        if (hasSecond) {
            secondHits[in_index]++;
            secondTotals[in_index]++;
            secondAllHits++;
            secondAllTotals++;
        }
        ;
        if (this.isShowing() && in_refresh) {
            refresh();
        }
        ;
    }
    
    public void recordAttempt(int in_index) {
        recordAttempt(in_index, true);
    }
    
    public void recordAttempt(int in_index, boolean in_refresh) {
        if (!recording) {
            return;
        }
        if (in_index >= firstHits.length) {
            return;
        }
        ;
        firstTotals[in_index]++;
        allTotals++;
        if (hasSecond) {
            secondTotals[in_index]++;
            secondAllTotals++;
        }
        ;
        if (this.isShowing() && in_refresh) {
            refresh();
        }
        ;
    }
    
    public void reset() {
        int breakFlag = OffscreenCanvas.breakFlag;
        int i1 = 0;
        while (i1 < firstHits.length) {
            firstHits[i1] = 0;
            firstTotals[i1] = 0;
            if (hasSecond) {
                secondHits[i1] = 0;
                secondTotals[i1] = 0;
            }
            ;
            i1++;
            if (breakFlag != 0) {
                break;
            }
        }
        ;
        allHits = 0;
        allTotals = 0;
        if (hasSecond) {
            secondAllHits = 0;
            secondAllTotals = 0;
        }
        ;
        refresh();
    }
    
    protected void refresh() {
        int breakFlag = OffscreenCanvas.breakFlag;
        int i1 = 0;
        while (i1 < itemNames.length) {
            hitLabels[i1].setLabelText(firstHits[i1] + strings[10] + firstTotals[i1]);
            int firstPercent = 0;
            if (firstTotals[i1] != 0) {
                firstPercent = (int) Math.round((double) firstHits[i1] / firstTotals[i1] * 100);
                if (breakFlag != 0) {
                    firstPercent = 0;
                }
                ;
            }
            ;
            percentLabels[i1].setLabelText(firstPercent + "");
            if (hasSecond) {
                altHitLabels[i1].setLabelText(secondHits[i1] + strings[10] + secondTotals[i1]);
                int secondPercent = 0;
                if (secondTotals[i1] != 0) {
                    secondPercent = (int) Math.round((double) secondHits[i1] / secondTotals[i1] * 100);
                    if (breakFlag != 0) {
                        secondPercent = 0;
                    }
                    ;
                }
                ;
                altPercentLabels[i1].setLabelText(secondPercent + "");
            }
            ;
            i1++;
            if (breakFlag != 0) {
                break;
            }
        }
        ;
        if (showTotals) {
            if (totalHitLabel != null) {
                totalHitLabel.setLabelText(allHits + strings[10] + allTotals);
            }
            ;
            int allPercent = 0;
            if (totalPercentLabel != null) {
                if (allTotals != 0) {
                    allPercent = (int) Math.round((double) allHits / allTotals * 100);
                    if (breakFlag != 0) {
                        allPercent = 0;
                    }
                    ;
                }
                ;
                totalPercentLabel.setLabelText(allPercent + "");
            }
            ;
            if (hasSecond) {
                if (altTotalHitLabel != null) {
                    altTotalHitLabel.setLabelText(secondAllHits + strings[10] + secondAllTotals);
                }
                ;
                int secondAllPercent = 0;
                if (altTotalPercentLabel != null) {
                    if (secondAllTotals != 0) {
                        secondAllPercent = (int) Math.round((double) secondAllHits / secondAllTotals * 100);
                        if (breakFlag != 0) {
                            secondAllPercent = 0;
                        }
                        ;
                    }
                    ;
                    altTotalPercentLabel.setLabelText(secondAllPercent + "");
                }
                ;
            }
            ;
        }
        ;
        this.validate();
        this.pack();
    }
    
    protected void buildLayout() {
        this.setLayout(new LayoutState(strings[1]));
        nameLabels = new StatLabel[itemNames.length];
        hitLabels = new StatLabel[itemNames.length];
        percentLabels = new StatLabel[itemNames.length];
        if (hasSecond) {
            buildLayoutOffset(buildSecondaryRows());
            if (OffscreenCanvas.breakFlag != 0) {
                buildRows();
            }
            ;
        } else {
            buildRows();
        }
        resetButton = new Button(strings[0]);
        resetButton.addActionListener(this);
        Panel buttonPanel = new Panel(new TitledFlowLayout(strings[1]));
        buttonPanel.add(strings[2], resetButton);
        closeButton = new Button(strings[3]);
        closeButton.addActionListener(this);
        buttonPanel.add(strings[2], closeButton);
        this.add(strings[2], buttonPanel);
        this.validate();
        this.pack();
    }
    
    protected int buildRows() {
        int breakFlag = OffscreenCanvas.breakFlag;
        int i1 = 0;
        if (itemNames.length > 1) {
            if (showTotals) {
                i1++;
            }
            ;
        }
        ;
        Panel rowPanel = new Panel(new GridAlignLayout(itemNames.length, 3));
        int i3 = 0;
        while (i3 < itemNames.length) {
            nameLabels[i3] = new StatLabel(itemNames[i3], labelWidth, 30, Label.LEFT);
            hitLabels[i3] = new StatLabel(strings[4], 101, 30, Label.CENTER);
            percentLabels[i3] = new StatLabel(strings[6], 51, 30, Label.CENTER);
            rowPanel.add(strings[9], nameLabels[i3]);
            rowPanel.add(strings[2], hitLabels[i3]);
            rowPanel.add(strings[8], percentLabels[i3]);
            i3++;
            if (breakFlag != 0) {
                break;
            }
        }
        ;
        this.add(strings[5], rowPanel);
        if (i1 != 0) {
            this.add(strings[5], new GrayBar());
            i3++;
            totalNameLabel = new StatLabel(strings[7], labelWidth, 30, Label.LEFT);
            totalHitLabel = new StatLabel(strings[4], 101, 30, Label.CENTER);
            totalPercentLabel = new StatLabel(strings[6], 51, 30, Label.CENTER);
            Panel totalPanel = new Panel(new GridAlignLayout(1, 3));
            totalPanel.add(strings[9], totalNameLabel);
            totalPanel.add(strings[2], totalHitLabel);
            totalPanel.add(strings[8], totalPercentLabel);
            this.add(strings[5], totalPanel);
            i3++;
        }
        ;
        return i3;
    }
    
    protected int buildSecondaryRows() {
        int breakFlag = OffscreenCanvas.breakFlag;
        int i1 = 0;
        this.add(strings[12], new StatLabel(heading, 20 + labelWidth + 101 + 51, 30, Label.LEFT));
        altNameLabels = new StatLabel[itemNames.length];
        altHitLabels = new StatLabel[itemNames.length];
        altPercentLabels = new StatLabel[itemNames.length];
        Panel rowPanel = new Panel(new GridAlignLayout(itemNames.length, 4));
        i1 = 0;
        while (i1 < itemNames.length) {
            altNameLabels[i1] = new StatLabel(itemNames[i1], labelWidth, 30, Label.LEFT);
            altHitLabels[i1] = new StatLabel(strings[4], 101, 30, Label.CENTER);
            altPercentLabels[i1] = new StatLabel(strings[6], 51, 30, Label.CENTER);
            rowPanel.add(strings[9], new StatLabel("", 20, 30, Label.RIGHT));
            rowPanel.add(strings[9], altNameLabels[i1]);
            rowPanel.add(strings[2], altHitLabels[i1]);
            rowPanel.add(strings[8], altPercentLabels[i1]);
            i1++;
            if (breakFlag != 0) {
                break;
            }
        }
        ;
        this.add(strings[5], rowPanel);
        if (itemNames.length > 1) {
            if (showTotals) {
                this.add(strings[5], new GrayBar());
                i1++;
                altTotalNameLabel = new StatLabel(strings[11], 20 + labelWidth, 30, Label.LEFT);
                altTotalHitLabel = new StatLabel(strings[4], 101, 30, Label.CENTER);
                altTotalPercentLabel = new StatLabel(strings[6], 51, 30, Label.CENTER);
                Panel totalPanel = new Panel(new TitledFlowLayout(strings[1]));
                totalPanel.add(strings[9], altTotalNameLabel);
                totalPanel.add(strings[2], altTotalHitLabel);
                totalPanel.add(strings[8], altTotalPercentLabel);
                this.add(strings[5], totalPanel);
            }
            ;
        }
        ;
        return i1 + 2;
    }
    
    protected int buildLayoutOffset(int in_offset) {
        int breakFlag = OffscreenCanvas.breakFlag;
        int i1 = 0;
        this.add(strings[12], new StatLabel(subheading, 20 + labelWidth + 101 + 51, 30, Label.LEFT));
        nameLabels = new StatLabel[itemNames.length];
        hitLabels = new StatLabel[itemNames.length];
        percentLabels = new StatLabel[itemNames.length];
        Panel rowPanel = new Panel(new GridAlignLayout(itemNames.length, 4));
        i1 = 0;
        while (i1 < itemNames.length) {
            nameLabels[i1] = new StatLabel(itemNames[i1], labelWidth, 30, Label.LEFT);
            hitLabels[i1] = new StatLabel(strings[4], 101, 30, Label.CENTER);
            percentLabels[i1] = new StatLabel(strings[6], 51, 30, Label.CENTER);
            rowPanel.add(strings[9], new StatLabel("", 20, 30, Label.RIGHT));
            rowPanel.add(strings[9], nameLabels[i1]);
            rowPanel.add(strings[2], hitLabels[i1]);
            rowPanel.add(strings[8], percentLabels[i1]);
            i1++;
            if (breakFlag != 0) {
                break;
            }
        }
        ;
        this.add(strings[5], rowPanel);
        if (itemNames.length > 1) {
            if (showTotals) {
                this.add(strings[5], new GrayBar());
                i1++;
                totalNameLabel = new StatLabel(strings[11], 20 + labelWidth, 30, Label.LEFT);
                totalHitLabel = new StatLabel(strings[4], 101, 30, Label.CENTER);
                totalPercentLabel = new StatLabel(strings[6], 51, 30, Label.CENTER);
                Panel totalPanel = new Panel(new TitledFlowLayout(strings[1]));
                totalPanel.add(strings[9], totalNameLabel);
                totalPanel.add(strings[2], totalHitLabel);
                totalPanel.add(strings[8], totalPercentLabel);
                this.add(strings[5], totalPanel);
            }
            ;
        }
        ;
        return i1 + in_offset + 2;
    }
    
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == resetButton) {
            reset();
            return;
        }
        ;
        if (e.getSource() == closeButton) {
            if (applet != null) {
                this.setVisible(false);
                return;
            }
            ;
            this.setVisible(false);
        }
        ;
    }
    
    public void setVisible(boolean in_vis) {
        Font boldFont;
        if (in_vis) {
            if (this.isShowing() || this.isVisible()) {
                setVisible(false);
            }
            ;
        }
        ;
        if (!fontApplied) {
            if (totalNameLabel != null) {
                boldFont = new Font(strings[13], Font.BOLD, 12);
                totalNameLabel.setLabelFont(boldFont);
                totalHitLabel.setLabelFont(boldFont);
                totalPercentLabel.setLabelFont(boldFont);
                if (hasSecond) {
                    if (altTotalNameLabel != null) {
                        altTotalNameLabel.setLabelFont(boldFont);
                        altTotalHitLabel.setLabelFont(boldFont);
                        altTotalPercentLabel.setLabelFont(boldFont);
                    }
                    ;
                }
                ;
                fontApplied = true;
            }
            ;
        }
        ;
        super.setVisible(in_vis);
        this.validate();
        this.pack();
        refresh();
    }
    
    public boolean getRecording() {
        return recording;
    }
    
    public void setRecording(boolean in_recording) {
        recording = in_recording;
    }

    /** first step of decoding a string table entry */
    private static char[] toXorChars(String string) {
        char[] chars = string.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x4a;
        }
        return chars;
    }
    
    /** xors each char with a five-key cycle and interns the result */
    private static String decryptString(char[] chars) {
        char[] xors = chars;
        for (int i = 0, x, len = (xors = chars).length; i < len; i++) {
            switch (i % 5) {
            default: x = 74; break;
            case 3: x = 20; break;
            case 0: x = 111; break;
            case 2: x = 101; break;
            case 1: x = 114; break;
            }
            xors[i] ^= x;
        }
        return new String(chars).intern();
    }

}
