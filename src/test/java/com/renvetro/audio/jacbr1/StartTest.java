/*
 * Checks the state right after AppHost.startConnected. It waits up to 5 s for the shown level and
 * title to match the set, then asserts the link, the set's name, the media tab (97) and the source
 * code. Last, it checks that each request of the handshake reached the set.
 */
package com.renvetro.audio.jacbr1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start as the host runs it: Intro, the main screen, the auto-connect and the handshake. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	final AppHost host = new AppHost();

	@After
	public void close() {
		host.close();
	}

	@Test
	public void startShowsTheConnectedSetWithItsSourceAndVolume() throws Exception {
		MainControl main = host.startConnected();
		AppHost.await(() -> PlayerView.deviceLevel == host.set.volume() && PlayerSlots.titleText.text.equals(host.set.title()), 5000);

		assertTrue(PlayerView.connected);
		assertEquals(AppHost.SET_NAME, PlayerView.deviceName);
		assertEquals(97, PlayerView.activeSourceCode);
		assertEquals(host.set.source(), main.playerView.getPlayModeCode() & 0xFF);
		// containsAll ignores order and repeats, so it only checks that each request was sent at
		// least once.
		assertTrue(host.set.received().containsAll(java.util.Arrays.asList("00 0F", "00 0A", "00 0B", "00 04", "00 06", "0D 08")));
	}
}
