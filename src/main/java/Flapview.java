/*
 * Animates a flap and slat display in an applet. init loads five frame images, builds a panel with
 * a picture canvas above a scrollbar panel, and starts a background thread. The scrollbar handler
 * writes its position into the applet's counter under the applet's lock. Every 100 ms the thread
 * uses counter to pick a frame, requests a repaint and keeps counter in range. destroy interrupts
 * the thread to stop it.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;

public class Flapview extends Applet
{
	int counter;
	int count2;
	int inc;
	Dispnl dispnl;
	Image offscreenImg;
	Graphics offsGg;
	static class Conpnl extends Panel
	{
		private Dispnl dispnl;
		Flapview outerparent;
		Scrollbar s1;
		Conpnl(Dispnl dispnl)
		{
			this.dispnl=dispnl;
			setLayout(new GridLayout(2,3,5,5));
			// Starts at 0 with a visible amount of 1 and a range of 0 to 5, so the thumb can reach
			// values 0 to 4, one for each loaded frame.
			s1 = new Scrollbar(Scrollbar.HORIZONTAL,0,1,0,5);

			add(new Label("Flaps/Slats ",Label.RIGHT));
			add(s1);

			add(new Label(" ",Label.LEFT));
			add(new Label("Retract",Label.RIGHT));
			add(new Label("Partial",Label.CENTER));
			add(new Label("Full",Label.LEFT));

		}
		/**
		 * Action events and all six scroll event kinds go to handleBar and are reported as
		 * handled. Any other event returns false so AWT passes it on.
		 */
		public boolean handleEvent(Event e)
		{
			if (e.id == Event.ACTION_EVENT)
			{
				handleBar(e);
				return true;
			}

			if (e.id == Event.SCROLL_ABSOLUTE)
			{
				handleBar(e);
				return true;
			}

			if (e.id == Event.SCROLL_LINE_DOWN)
			{
				handleBar(e);
				return true;
			}

			if (e.id == Event.SCROLL_LINE_UP)
			{
				handleBar(e);
				return true;
			}
			if (e.id == Event.SCROLL_PAGE_DOWN)
			{
				handleBar(e);

				return true;
			}
			if (e.id == Event.SCROLL_PAGE_UP)
			{
				handleBar(e);
				return true;
			}


			return false;
		}
		public void handleBar(Event e)
		{
		// Takes the same lock as the animation thread, which adjusts counter.
		synchronized (dispnl.flapview)
		{
			dispnl.flapview.counter=s1.getValue();
		}
		}
	}
	static class Pic extends Canvas implements Runnable
	{
		private Dispnl dispnl;
		Flapview outerparent;
		Thread runner;
		Image displimg;
		Pic(Dispnl dispnl)
		{
			this.dispnl=dispnl;
			setBackground(Color.white);
			runner = null;
			// Shows a first frame until run replaces displimg with an entry from animg.
			displimg=this.dispnl.flapview.getImage(this.dispnl.flapview.getCodeBase(),"images/flp1.gif");
		}

		public void start()
		{
			if (runner == null)
			{
				runner = new Thread(this);
				runner.start();
			}
		}

		public void run()
		{
			for (;;)
			{

				// counter is kept between 0 and 4, so only the five filled slots of animg are
				// read.
				displimg=dispnl.flapview.animg[dispnl.flapview.counter];
				try
				{
					// Pauses 100 ms between repaints, giving about ten frames per second; the
					// interrupt sent by destroy ends the loop.
					Thread.sleep(100);
				}
				catch (InterruptedException e)
				{
					return;
				}
				dispnl.pic.repaint();
				// inc is set to 0 in init and never changed here, so the frame only moves when the
				// scrollbar sets counter.
				// handleBar writes counter on the event thread; the applet's lock keeps that update.
				synchronized (dispnl.flapview)
				{
					dispnl.flapview.counter=dispnl.flapview.counter+dispnl.flapview.inc;
					// keep the frame index within the five loaded images
					if (dispnl.flapview.counter==5)
					{
						dispnl.flapview.counter=4;
					}
					if (dispnl.flapview.counter==-1)
					{
						dispnl.flapview.counter=0;
					}
				}
			}
		}
		/**
		 * Calls paint directly, so the canvas is not cleared first. The copy from the offscreen
		 * image redraws the area without flicker.
		 */
		public void update(Graphics g)
		{
			dispnl.pic.paint(g);
		}
		public void paint(Graphics g)
		{
			dispnl.flapview.offsGg.drawImage(displimg, 0, 0, this);
			g.drawImage(dispnl.flapview.offscreenImg, 0, 0, this);
		}
	}



	static class Dispnl extends Panel
	{
		private Flapview flapview;
		Flapview outerparent;
		Pic pic;
		Conpnl conpnl;
		Dispnl(Flapview flapview,Flapview outerparent)
		{
			this.flapview=flapview;
			this.outerparent=outerparent;
			setLayout(new BorderLayout(5,5));

			pic=new Pic(this);
			conpnl=new Conpnl(this);

			add("Center",pic);
			add("South",conpnl);
		}
	}
	Image[] animg = new Image[10];
	public void init()
	{
		for (int z=1;z<=5;++z)
		{
		animg[z-1]=getImage(getCodeBase(),"images/flp"+z+".gif");
		}

		// The buffer takes the applet's size at init.
		offscreenImg = createImage(size().width,size().height);
		offsGg = offscreenImg.getGraphics();

		setLayout(new GridLayout(1,1,5,5));
		dispnl=new Dispnl(this,this);
		add(dispnl);
		counter = 0;
		inc=0;
		// Starts the thread last, after animg, the buffer and the panels it uses exist.
		dispnl.pic.start();
	}
	public void destroy()
	{
		// The interrupt wakes the thread from its sleep, and run then returns.
		dispnl.pic.runner.interrupt();
	}
}
