/*
 * Starts the app connected to the set under native graphics, on a 480x800 dp mdpi screen. It lets
 * the app run for 1.5 s, prints the set's name, tab, source code, volume and title, and saves a
 * screenshot through AppHost.screenshot.
 */
package com.renvetro.audio.jacbr1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start in its host: `mvn -q test -Dtest=Start`. Robolectric plays the phone, the
 * stand-in in stubs/ plays the audio set. Prints what the main screen shows and writes
 * target/screens/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class Start {
	@Test
	public void start() throws Exception {
		AppHost host = new AppHost();
		MainControl main = host.startConnected();
		// The 1500 ms run lets the handshake's answers reach the fields printed below.
		AppHost.run(1500);
		System.out.println("connected set: " + PlayerView.deviceName);
		System.out.println("tab: " + PlayerView.activeSourceCode + ", source code: " + main.playerView.getPlayModeCode());
		System.out.println("volume: " + PlayerView.deviceLevel + " of " + PlayerView.volumeLevelMax);
		System.out.println("title: " + PlayerSlots.titleText.text);
		System.out.println("screenshot: " + AppHost.screenshot(main, "main"));
	}
}
