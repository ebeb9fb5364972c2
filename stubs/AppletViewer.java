// Stand-in for the applet host (appletviewer or a browser's Java plug-in, neither of which runs here).
// It does the host's part and no more: a stub and a context for Flapview, a window of the applet's
// size, then init and start.
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.Proxy;
import java.net.URL;

public class AppletViewer
{
	// The applet tag's width and height.
	static final int WIDTH = 400;
	static final int HEIGHT = 300;

	public static void main(String[] args) throws Exception
	{
		open();
	}

	static Flapview open() throws Exception
	{
		// Code base and document base: the folder that holds Flapview.class.
		URL base = new URL(Flapview.class.getResource("Flapview.class"), ".");
		Object host = Proxy.newProxyInstance(AppletViewer.class.getClassLoader(),
			new Class<?>[] {AppletStub.class, AppletContext.class},
			(proxy, method, args) ->
			{
				switch (method.getName())
				{
				case "getCodeBase":
				case "getDocumentBase":
					return base;
				case "getAppletContext":
					return proxy;
				case "getImage":
					return Toolkit.getDefaultToolkit().getImage((URL) args[0]);
				default:
					// isActive returns boolean, so null here throws NullPointerException; a real
					// host answers true while started.
					return null;
				}
			});
		Flapview applet = new Flapview();
		applet.setStub((AppletStub) host);
		applet.setPreferredSize(new Dimension(WIDTH, HEIGHT));
		Frame frame = new Frame("Flapview");
		frame.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				System.exit(0);
			}
		});
		frame.add(applet);
		// pack makes the applet displayable and sized, which init needs for its offscreen buffer.
		frame.pack();
		applet.init();
		frame.validate();
		applet.start();
		frame.setVisible(true);
		return applet;
	}
}
