/*
 * Tests Flapview as AppletViewer.open leaves it, after init and start in a real window. One test
 * waits with a MediaTracker for animg slots 0 to 4 to load and checks that slots 5 to 9 stay null.
 * The other drives the scrollbar with each kind of adjustment and uses assertShows to confirm that
 * the picture follows.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.MediaTracker;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import org.junit.Test;

public class FlapviewTest
{
	// Waits, bounded, for the animation thread to put frame index into the picture.
	static void assertShows(Flapview applet, int index) throws InterruptedException
	{
		// Polls at most 50 times at 20 ms, about one second, because another thread swaps the
		// frame; the assertSame below reports a timeout.
		for (int i = 0; i < 50 && applet.dispnl.pic.displimg != applet.animg[index]; ++i)
		{
			Thread.sleep(20);
		}
		assertSame(applet.animg[index], applet.dispnl.pic.displimg);
	}

	@Test
	public void startLoadsFiveFramesAndShowsFrameOne() throws Exception
	{
		Flapview applet = AppletViewer.open();
		MediaTracker tracker = new MediaTracker(applet);
		for (int z = 0; z < 5; ++z)
		{
			tracker.addImage(applet.animg[z], z);
		}
		// waitForAll returns false if five seconds pass before every frame has loaded.
		assertTrue(tracker.waitForAll(5000));
		assertFalse(tracker.isErrorAny());
		for (int z = 5; z < 10; ++z)
		{
			assertNull(applet.animg[z]);
		}
		assertTrue(applet.dispnl.conpnl.s1.isShowing());
		assertEquals(0, applet.counter);
		assertShows(applet, 0);
	}

	@Test
	public void scrollbarSelectsFrame() throws Exception
	{
		Flapview applet = AppletViewer.open();
		Scrollbar s1 = applet.dispnl.conpnl.s1;
		int[][] steps = {
			{AdjustmentEvent.TRACK, 2},
			{AdjustmentEvent.UNIT_INCREMENT, 3},
			{AdjustmentEvent.UNIT_DECREMENT, 2},
			{AdjustmentEvent.BLOCK_INCREMENT, 4},
			{AdjustmentEvent.BLOCK_DECREMENT, 0}};
		for (int[] step : steps)
		{
			// The value is set first so the scrollbar's own position matches the one the event
			// carries.
			s1.setValue(step[1]);
			// isAdjusting is true only for TRACK, as during a drag.
			s1.dispatchEvent(new AdjustmentEvent(s1, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,
				step[0], step[1], step[0] == AdjustmentEvent.TRACK));
			assertShows(applet, step[1]);
		}
	}
}
