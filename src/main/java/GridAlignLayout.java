import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.util.Vector;

public class GridAlignLayout implements LayoutManager
{
	private int cols, rows;
	private int rowCount, colCount;
	private int vgap, hgap;
	private Vector components, constraints;
	private String align;
	private boolean stretch=false;
	private static final String[] strings;
	private int[] colWidths, rowHeights;
	static {
		String str;
		String[] strngs;
		strngs=new String[15];
		str="U(P\u0007,@,N^ B>V";
		char[] ctmpstr = str.toCharArray();
		for (int i = 0, len = ctmpstr.length; i < len; i++)
		{
			switch (i % 5)
			{
				case 0 : ctmpstr[i] ^= (char)35; break;
				case 1 : ctmpstr[i] ^= (char)77; break;
				case 2 : ctmpstr[i] ^= (char)34; break;
				case 3 : ctmpstr[i] ^= (char)115; break;
				default : ctmpstr[i] ^= (char)69; break;
			}
		}
		str=(new String(ctmpstr)).intern();
		strngs[0]=str;
		str="M\"P\u0007-";
		ctmpstr = str.toCharArray();
		for (int i = 0, len = ctmpstr.length; i < len; i++)
		{
			switch (i % 5)
			{
				case 0 : ctmpstr[i] ^= (char)35; break;
				case 1 : ctmpstr[i] ^= (char)77; break;
				case 2 : ctmpstr[i] ^= (char)34; break;
				case 3 : ctmpstr[i] ^= (char)115; break;
				default : ctmpstr[i] ^= (char)69; break;
			}
		}
		str=(new String(ctmpstr)).intern();
		strngs[1]=str;
		str="K\"P\u001a?L#V\u0012)";
		ctmpstr = str.toCharArray();
		for (int i = 0, len = ctmpstr.length; i < len; i++)
		{
			switch (i % 5)
			{
				case 0 : ctmpstr[i] ^= (char)35; break;
				case 1 : ctmpstr[i] ^= (char)77; break;
				case 2 : ctmpstr[i] ^= (char)34; break;
				case 3 : ctmpstr[i] ^= (char)115; break;
				default : ctmpstr[i] ^= (char)69; break;
			}
		}
		str=(new String(ctmpstr)).intern();
		strngs[2]=str;
		str="@(L\u0007 Q";
		ctmpstr = str.toCharArray();
		for (int i = 0, len = ctmpstr.length; i < len; i++)
		{
			switch (i % 5)
			{
				case 0 : ctmpstr[i] ^= (char)35; break;
				case 1 : ctmpstr[i] ^= (char)77; break;
				case 2 : ctmpstr[i] ^= (char)34; break;
				case 3 : ctmpstr[i] ^= (char)115; break;
				default : ctmpstr[i] ^= (char)69; break;
			}
		}
		str=(new String(ctmpstr)).intern();
		strngs[3]=str;
		str="P\"W\u0007-F,Q\u0007";
		ctmpstr = str.toCharArray();
		for (int i = 0, len = ctmpstr.length; i < len; i++)
		{
			switch (i % 5)
			{
				case 0 : ctmpstr[i] ^= (char)35; break;
				case 1 : ctmpstr[i] ^= (char)77; break;
				case 2 : ctmpstr[i] ^= (char)34; break;
				case 3 : ctmpstr[i] ^= (char)115; break;
				default : ctmpstr[i] ^= (char)69; break;
			}
		}
		str=(new String(ctmpstr)).intern();
		strngs[4]=str;
		str="K\"P\u001a?L#V\u0012)\u000e#M\u00011K";
		ctmpstr = str.toCharArray();
		for (int i = 0, len = ctmpstr.length; i < len; i++)
		{
			switch (i % 5)
			{
				case 0 : ctmpstr[i] ^= (char)35; break;
				case 1 : ctmpstr[i] ^= (char)77; break;
				case 2 : ctmpstr[i] ^= (char)34; break;
				case 3 : ctmpstr[i] ^= (char)115; break;
				default : ctmpstr[i] ^= (char)69; break;
			}
		}
		str=(new String(ctmpstr)).intern();
		strngs[5]=str;
		str="M\"P\u0007-F,Q\u0007";
		ctmpstr = str.toCharArray();
		for (int i = 0, len = ctmpstr.length; i < len; i++)
		{
			switch (i % 5)
			{
				case 0 : ctmpstr[i] ^= (char)35; break;
				case 1 : ctmpstr[i] ^= (char)77; break;
				case 2 : ctmpstr[i] ^= (char)34; break;
				case 3 : ctmpstr[i] ^= (char)115; break;
				default : ctmpstr[i] ^= (char)69; break;
			}
		}
		str=(new String(ctmpstr)).intern();
		strngs[6]=str;
		str="E$N\u001f";
		ctmpstr = str.toCharArray();
		for (int i = 0, len = ctmpstr.length; i < len; i++)
		{
			switch (i % 5)
			{
				case 0 : ctmpstr[i] ^= (char)35; break;
				case 1 : ctmpstr[i] ^= (char)77; break;
				case 2 : ctmpstr[i] ^= (char)34; break;
				case 3 : ctmpstr[i] ^= (char)115; break;
				default : ctmpstr[i] ^= (char)69; break;
			}
		}
		str=(new String(ctmpstr)).intern();
		strngs[7]=str;
		str="U(P\u0007,@,N^2F>V";
		ctmpstr = str.toCharArray();
		for (int i = 0, len = ctmpstr.length; i < len; i++)
		{
			switch (i % 5)
			{
				case 0 : ctmpstr[i] ^= (char)35; break;
				case 1 : ctmpstr[i] ^= (char)77; break;
				case 2 : ctmpstr[i] ^= (char)34; break;
				case 3 : ctmpstr[i] ^= (char)115; break;
				default : ctmpstr[i] ^= (char)69; break;
			}
		}
		str=(new String(ctmpstr)).intern();
		strngs[8]=str;
		str="F,Q\u0007";
		ctmpstr = str.toCharArray();
		for (int i = 0, len = ctmpstr.length; i < len; i++)
		{
			switch (i % 5)
			{
				case 0 : ctmpstr[i] ^= (char)35; break;
				case 1 : ctmpstr[i] ^= (char)77; break;
				case 2 : ctmpstr[i] ^= (char)34; break;
				case 3 : ctmpstr[i] ^= (char)115; break;
				default : ctmpstr[i] ^= (char)69; break;
			}
		}
		str=(new String(ctmpstr)).intern();
		strngs[9]=str;
		str="M\"P\u0007-T(Q\u0007";
		ctmpstr = str.toCharArray();
		for (int i = 0, len = ctmpstr.length; i < len; i++)
		{
			switch (i % 5)
			{
				case 0 : ctmpstr[i] ^= (char)35; break;
				case 1 : ctmpstr[i] ^= (char)77; break;
				case 2 : ctmpstr[i] ^= (char)34; break;
				case 3 : ctmpstr[i] ^= (char)115; break;
				default : ctmpstr[i] ^= (char)69; break;
			}
		}
		str=(new String(ctmpstr)).intern();
		strngs[10]=str;
		str="T(Q\u0007";
		ctmpstr = str.toCharArray();
		for (int i = 0, len = ctmpstr.length; i < len; i++)
		{
			switch (i % 5)
			{
				case 0 : ctmpstr[i] ^= (char)35; break;
				case 1 : ctmpstr[i] ^= (char)77; break;
				case 2 : ctmpstr[i] ^= (char)34; break;
				case 3 : ctmpstr[i] ^= (char)115; break;
				default : ctmpstr[i] ^= (char)69; break;
			}
		}
		str=(new String(ctmpstr)).intern();
		strngs[11]=str;
		str="P\"W\u0007-T(Q\u0007";
		ctmpstr = str.toCharArray();
		for (int i = 0, len = ctmpstr.length; i < len; i++)
		{
			switch (i % 5)
			{
				case 0 : ctmpstr[i] ^= (char)35; break;
				case 1 : ctmpstr[i] ^= (char)77; break;
				case 2 : ctmpstr[i] ^= (char)34; break;
				case 3 : ctmpstr[i] ^= (char)115; break;
				default : ctmpstr[i] ^= (char)69; break;
			}
		}
		str=(new String(ctmpstr)).intern();
		strngs[12]=str;
		str="K\"P\u001a?L#V\u0012)\u000e>M\u00061K";
		ctmpstr = str.toCharArray();
		for (int i = 0, len = ctmpstr.length; i < len; i++)
		{
			switch (i % 5)
			{
				case 0 : ctmpstr[i] ^= (char)35; break;
				case 1 : ctmpstr[i] ^= (char)77; break;
				case 2 : ctmpstr[i] ^= (char)34; break;
				case 3 : ctmpstr[i] ^= (char)115; break;
				default : ctmpstr[i] ^= (char)69; break;
			}
		}
		str=(new String(ctmpstr)).intern();
		strngs[13]=str;
		str="P\"W\u0007-";
		ctmpstr = str.toCharArray();
		for (int i = 0, len = ctmpstr.length; i < len; i++)
		{
			switch (i % 5)
			{
				case 0 : ctmpstr[i] ^= (char)35; break;
				case 1 : ctmpstr[i] ^= (char)77; break;
				case 2 : ctmpstr[i] ^= (char)34; break;
				case 3 : ctmpstr[i] ^= (char)115; break;
				default : ctmpstr[i] ^= (char)69; break;
			}
		}
		str=(new String(ctmpstr)).intern();
		strngs[14]=str;
		strings=strngs;
	}
	public GridAlignLayout( int iRows, int iCols )
	{
		this(iRows,iCols,2,2,false,GridAlignLayout.strings[3]);
	}
public GridAlignLayout( int iRows, int iCols, int ihgap, int ivgap, boolean bStretch, String sAlign )
	{ 
		if ( (iRows==0) && (iCols==0) ) iRows=1;
		rows=iRows; cols=iCols;     
		hgap=ihgap; vgap=ivgap;
		stretch=bStretch;
		align=sAlign;
		components=new Vector();
		constraints=new Vector();
	}
	public void addLayoutComponent( String name, Component comp ) 
	{
		if (name==null) name=new String(GridAlignLayout.strings[7]);
		components.addElement(comp);
		constraints.addElement(name);
	}
public Dimension preferredLayoutSize( Container target )
	{       
		int gmode;
		gmode=LayoutState.mode;
		Insets insets = target.getInsets();
		int ncomponents = target.getComponentCount();
		int x=0;
		gridSize:
		{
			if ( rows==0 )
			{
				// We need to populate the row/col lists here, so calculate how many rows.
				rowCount=(int) Math.ceil((double)ncomponents/(double)cols );
				colCount=cols;
				if (gmode==0) break gridSize;
				Counter.count++;
			}
			if ( cols==0 )
			{
				// We need to populate the row/col lists here, so calculate how many columns.
				colCount=(int) Math.ceil((double)ncomponents/(double)rows );
				rowCount=rows;
				if (gmode==0) break gridSize;
			}
			if ( rows*cols < ncomponents )
			{
				// We need to populate the row/col lists here, so calculate alternative sizes.
				colCount=(int) Math.ceil((double)ncomponents/(double)rows );
				rowCount=rows;
				if (!(gmode==0))
				{
					colCount=cols;
					rowCount=rows;
				}
			}
			else
			{
				colCount=cols;
				rowCount=rows;
			}
		}
		// Set up the empty arrays to hold max col widths and row heights.
		colWidths = new int[ colCount ];
		for ( int i=0; i < colCount; ++i ) 
		{
			colWidths[ i ] = 0;
			if (!(gmode==0)) break;
		}
		rowHeights = new int[ rowCount ];
		for ( int i=0; i < rowCount; ++i ) 
		{
			rowHeights[ i ] = 0;
			if (!(gmode==0)) break;
		}
		// First pass, check sizes of all components.
		for ( int n=0; n < rowCount; ++n )
		{
			for ( int m=0; m < colCount; ++m )
			{
				x=(n*colCount)+m;
				if ( ( x >= ncomponents ) && (gmode==0) ) break;
				Component current=target.getComponent((n*colCount)+m);
				Dimension ps=current.getPreferredSize();
				if ( colWidths[ m ] < ps.width )  colWidths [ m ]=ps.width;
				if ( rowHeights[ n ] < ps.height ) rowHeights[ n ]=ps.height;
				if (!(gmode==0)) break;
			}
			if ( ( x >= ncomponents ) && (gmode==0) ) break;
			if (!(gmode==0)) break;
		}
		// Now we know all maximum widths and heights, we can get preferred size of container.
		int prefWidth=0;
		for ( int i=0; i < colCount; ++i ) 
		{
			prefWidth+=colWidths[ i ];
			if (!(gmode==0)) break;
		}
		int prefHeight=0;
		for ( int i=0; i < rowCount; ++i ) 
		{
			prefHeight+=rowHeights[ i ];
			if (!(gmode==0)) break;
		}
		prefWidth+=(insets.left + insets.right + ( (colCount-1)*hgap));
		prefHeight+=(insets.top + insets.bottom + ( (rowCount-1)*vgap) );
		return new Dimension( prefWidth, prefHeight );
	}
public void layoutContainer( Container target ) {
		int gmode;
		gmode=LayoutState.mode;
		Insets insets = target.getInsets();
		int ncomponents = target.getComponentCount();
		int x=0;
		int y=0;
		Dimension tdim=target.getSize();
		int availableWidth=tdim.width - insets.left - insets.right;
		int availableHeight=tdim.height - insets.top - insets.bottom;
		Dimension pdim=preferredLayoutSize( target );
		int prefWidth=pdim.width-insets.left - insets.right;
		int prefHeight=pdim.height-insets.top - insets.bottom;
		// Calculate any extra space from target layout to give to sub-components.
		distributeSpare( target, pdim );
		// Calculate size of application to layout, choosing already calculated
		// preferred size or available space as appropriate.
		int appWidth=0;
		if ( ( prefWidth > availableWidth ) && (gmode==0) )
		{
			appWidth=prefWidth;
		}
		else 
		{
			if ( stretch )
			{
				appWidth=availableWidth;
				if (!(gmode==0)) appWidth=prefWidth;
			}
			else 
			{
				appWidth=prefWidth;
			}
		}
		int appHeight=0;
		if ( ( prefHeight > availableHeight ) && (gmode==0) )
		{
			appHeight=prefHeight;
		}
		else
		{
			if ( stretch )
			{
				appHeight=availableHeight;
				if (!(gmode==0)) appHeight=prefHeight;
			}
			else appHeight=prefHeight;
		}
		// Now set up top-left origin for layout based on alignment parameter.
		int xorigin=0;
		origin:
		{
			if ( align.equals(GridAlignLayout.strings[1]) )
			{
				xorigin= insets.left+( (availableWidth-appWidth)/2 );
				y= insets.top;
				if (gmode==0) break origin;
			}
			if ( align.equals(GridAlignLayout.strings[14]) )
			{
				xorigin= insets.left+( (availableWidth-appWidth)/2);
				y= insets.top + availableHeight - appHeight;
				if (gmode==0) break origin;
			}
			if ( align.equals(GridAlignLayout.strings[9]) )
			{
				xorigin= insets.left + availableWidth - appWidth;
				y= insets.top + ( (availableHeight-appHeight)/2 );
				if (gmode==0) break origin;
			}
			if ( align.equals(GridAlignLayout.strings[11]) )
			{
				xorigin= insets.left;
				y= insets.top + ( (availableHeight-appHeight)/2 );
				if (gmode==0) break origin;
			}
			if ( align.equals(GridAlignLayout.strings[6]) )
			{
				xorigin= insets.left + availableWidth - appWidth;
				y= insets.top;
				if (gmode==0) break origin;
			}
			if ( align.equals(GridAlignLayout.strings[10]) )
			{
				xorigin= insets.left;
				y= insets.top;
				if (gmode==0) break origin;
			}
			if ( align.equals(GridAlignLayout.strings[4]) )
			{
				xorigin= insets.left + availableWidth - appWidth;
				y= insets.top + availableHeight - appHeight;
				if (gmode==0) break origin;
			}
			if ( align.equals(GridAlignLayout.strings[12]) )
			{
				xorigin= insets.left;
				y= insets.top + availableHeight - appHeight;
				if (!(gmode==0))
				{
					xorigin= insets.left + ( (availableWidth-appWidth)/2 );
					y= insets.top + ( (availableHeight-appHeight)/2 );
				}
			}
			else	// Center alignment
			{	
				xorigin= insets.left + ( (availableWidth-appWidth)/2 );
				y= insets.top + ( (availableHeight-appHeight)/2 );
			}
		}
		// We have the origin, now lay out each cell individually.
		int coord=0;
		for ( int m=0; m < rowCount; ++m )
		{
			x=xorigin;
			int rowHeight=rowHeights[m];
			for ( int n=0; n < colCount; ++n )
			{
				int colWidth=colWidths[n];
				coord=(m*colCount)+n;
				if ( ( coord >= ncomponents ) && (gmode==0) ) break;
				Component current=target.getComponent((m*colCount)+n);
				String ctrl;
				Dimension ps=current.getPreferredSize();
				int compIdx = components.indexOf(current);
				if ( compIdx != -1 ) {
					ctrl = (String)constraints.elementAt(compIdx);
					if (!(gmode==0)) ctrl=GridAlignLayout.strings[7];
				} else ctrl = GridAlignLayout.strings[7];
				place:
				{
					if ( ctrl.equals(GridAlignLayout.strings[7]) )
					{
						current.setBounds(x,y,colWidth,rowHeight);
						if (gmode==0) break place;
					}
					if ( ctrl.equals(GridAlignLayout.strings[3]) )
					{
						current.setBounds(x + ((colWidth-ps.width)/2),y+ ((rowHeight- ps.height)/2),ps.width,ps.height);
						if (gmode==0) break place;
					}
					if ( ctrl.equals(GridAlignLayout.strings[1]) )
					{
						current.setBounds(x + ((colWidth-ps.width)/2),y,ps.width,ps.height);
						if (gmode==0) break place;
					}
					if ( ctrl.equals(GridAlignLayout.strings[14]) )
					{
						current.setBounds(x + ((colWidth-ps.width)/2),y + rowHeight - ps.height,ps.width,ps.height);
						if (gmode==0) break place;
					}
					if ( ctrl.equals(GridAlignLayout.strings[9]) )
					{
						current.setBounds(x + colWidth - ps.width,y+((rowHeight-ps.height)/2),ps.width,ps.height);
						if (gmode==0) break place;
					}
					if ( ctrl.equals(GridAlignLayout.strings[11]) )
					{
						current.setBounds(x,y+((rowHeight-ps.height)/2),ps.width,ps.height);
						if (gmode==0) break place;
					}
					if ( ctrl.equals(GridAlignLayout.strings[6]) )
					{
						current.setBounds(x+colWidth-ps.width,y,ps.width,ps.height);
						if (gmode==0) break place;
					}
					if ( ctrl.equals(GridAlignLayout.strings[10]) )
					{
						current.setBounds(x,y,ps.width,ps.height);
						if (gmode==0) break place;
					}
					if ( ctrl.equals(GridAlignLayout.strings[4]) )
					{
						current.setBounds(x + colWidth - ps.width,y+ rowHeight-ps.height,ps.width,ps.height);
						if (gmode==0) break place;
					}
					if ( ctrl.equals(GridAlignLayout.strings[12]) )
					{
						current.setBounds(x,y + rowHeight - ps.height,ps.width,ps.height);
						if (gmode==0) break place;
					}
					if ( ctrl.equals(GridAlignLayout.strings[5]) )
					{
						current.setBounds(x,y,colWidth,ps.height);
						if (gmode==0) break place;
					}
					if ( ctrl.equals(GridAlignLayout.strings[13]) )
					{
						current.setBounds(x,y+( rowHeight-ps.height ),colWidth,ps.height);
						if (gmode==0) break place;
					}
					if ( ctrl.equals(GridAlignLayout.strings[2]) )
					{
						current.setBounds(x,y+ ((rowHeight-ps.height)/2),colWidth,ps.height);
						if (gmode==0) break place;
					}
					if ( ctrl.equals(GridAlignLayout.strings[0]) )
					{
						current.setBounds(x + colWidth - ps.width,y,ps.width,rowHeight);
						if (gmode==0) break place;
					}
					if ( ctrl.equals(GridAlignLayout.strings[8]) )
					{
						current.setBounds(x,y,ps.width,rowHeight);
						if (!(gmode==0))
						{
							current.setBounds(x + ( (colWidth-ps.width)/2),y,ps.width,rowHeight);
						}
					}
					else
					{
						current.setBounds(x + ( (colWidth-ps.width)/2),y,ps.width,rowHeight);
					}
				}
				x+=colWidth + hgap;
				if (!(gmode==0)) break;
			}
			y+=rowHeight+vgap;
			if ( (coord >= ncomponents) && (gmode==0) ) break;
			
			if (!(gmode==0)) break;
		}
		if (!(Counter.count==0)) LayoutState.mode=gmode+1;
	}
	private void distributeSpare( Container target, Dimension pdim )
	{
		
		int gmode;
		gmode=LayoutState.mode;
		Insets insets = target.getInsets();
		int availableWidth=target.getSize().width - insets.left - insets.right;
		int availableHeight=target.getSize().height - insets.top - insets.bottom;
		int prefWidth=pdim.width-insets.left - insets.right;
		int prefHeight=pdim.height-insets.top - insets.bottom;
		int recWidth=availableWidth-( ( colCount-1)*hgap );
		int recHeight=availableHeight-( ( rowCount-1)*vgap );
		int recPrefWidth=prefWidth-( ( colCount-1)*hgap );
		int recPrefHeight=prefHeight-( ( rowCount-1)*vgap );
		if ( !stretch )
		{
			return;
		}
		// Hand out the spare pixels one at a time, cycling over the columns and rows.
		if ( ( recWidth > recPrefWidth ) && ( colCount > 0 ) )
		{
			int idx=0; int spare=recWidth - recPrefWidth;
			while ( spare > 0 )
			{
				if ( idx >= colCount )
				{
					idx=0;
				}
				colWidths[idx]++; spare--; idx++;
				if (!(gmode==0)) break;
			}
		}
		if ( ( recHeight > recPrefHeight ) && ( rowCount > 0 ) )
		{
			int idx=0; int spare=recHeight-recPrefHeight;
			while ( spare > 0 )
			{
				if ( idx >= rowCount )
				{
					idx=0;
				}
				rowHeights[idx]++;
				spare--; idx++;
				if (!(gmode==0)) break;
			}
		}
	}
	public Dimension minimumLayoutSize( Container target )
	{
		return preferredLayoutSize( target );
	}
	public void removeLayoutComponent( Component comp )
	{
		int i=components.indexOf(comp);
		if (i!=-1)
		{
			components.removeElementAt(i);
			constraints.removeElementAt(i);
		}
	}
}
